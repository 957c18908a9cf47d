package core;

import scene.Stage;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the input the app reads, the
 * accelerometer, and where touches go.
 */
public interface InputDevice {

    enum SensorType {
        Accelerometer
    }

    boolean isPeripheralAvailable(SensorType type);

    void setInputProcessor(Stage stage);

    float getAccelerometerX();

    float getAccelerometerY();
}
