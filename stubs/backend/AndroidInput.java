package backend;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import core.InputDevice;

import scene.Stage;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the input on Android. The
 * accelerometer is read through SensorManager while the wallpaper is visible; touches go to the
 * stage that is the input processor.
 */
public class AndroidInput implements InputDevice, SensorEventListener {

    private final SensorManager sensorManager;
    private final boolean useAccelerometer;
    private final float[] accelerometer = new float[3];
    private Stage processor;

    public AndroidInput(SensorManager sensorManager, boolean useAccelerometer) {
        this.sensorManager = sensorManager;
        this.useAccelerometer = useAccelerometer;
    }

    @Override
    public boolean isPeripheralAvailable(SensorType type) {
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    @Override
    public void setInputProcessor(Stage stage) {
        processor = stage;
    }

    @Override
    public float getAccelerometerX() {
        return accelerometer[0];
    }

    @Override
    public float getAccelerometerY() {
        return accelerometer[1];
    }

    /** Starts listening to the accelerometer, when asked for and present. */
    public void resume() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (useAccelerometer && sensor != null)
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void pause() {
        sensorManager.unregisterListener(this);
    }

    public void touch(MotionEvent event) {
        if (processor != null)
            processor.touch(event);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            System.arraycopy(event.values, 0, accelerometer, 0, 3);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
