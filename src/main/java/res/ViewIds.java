/*
 * Lists view id values as mutable static ints in one flat class with no methods. Most are hex
 * literals in two runs: one from 0x7f0900a6 up to 0x7f0900d7, and a second from 0x7f090028 up to
 * 0x7f0900a5, which lies wholly below the first. The last four fields are read from R.id when the
 * class is initialized.
 */
package res;

/**
 * All values share the upper half 0x7f09, and each name repeats its value. The fields are not
 * final, so they are not constants usable as switch labels.
 */
public final class ViewIds {

    public static int id_7f0900a6 = 0x7f0900a6;
    public static int id_7f0900a7 = 0x7f0900a7;
    public static int id_7f0900a8 = 0x7f0900a8;
    public static int id_7f0900a9 = 0x7f0900a9;
    public static int id_7f0900aa = 0x7f0900aa;
    public static int id_7f0900af = 0x7f0900af;
    public static int id_7f0900b3 = 0x7f0900b3;
    public static int id_7f0900b6 = 0x7f0900b6;
    public static int id_7f0900bb = 0x7f0900bb;
    public static int id_7f0900bc = 0x7f0900bc;
    public static int id_7f0900ce = 0x7f0900ce;
    public static int id_7f0900cf = 0x7f0900cf;
    public static int id_7f0900d3 = 0x7f0900d3;
    public static int id_7f0900d4 = 0x7f0900d4;
    public static int id_7f0900d5 = 0x7f0900d5;
    public static int id_7f0900d7 = 0x7f0900d7;
    /**
     * The order restarts at a lower value here. Nothing depends on the list being sorted.
     */
    public static int id_7f090028 = 0x7f090028;
    public static int id_7f090029 = 0x7f090029;
    public static int id_7f09002a = 0x7f09002a;
    public static int id_7f09002d = 0x7f09002d;
    public static int id_7f09002e = 0x7f09002e;
    public static int id_7f090030 = 0x7f090030;
    public static int id_7f090034 = 0x7f090034;
    public static int id_7f090036 = 0x7f090036;
    public static int id_7f090037 = 0x7f090037;
    public static int id_7f09003c = 0x7f09003c;
    public static int id_7f090046 = 0x7f090046;
    public static int id_7f090052 = 0x7f090052;
    public static int id_7f090053 = 0x7f090053;
    public static int id_7f090054 = 0x7f090054;
    public static int id_7f090055 = 0x7f090055;
    public static int id_7f090056 = 0x7f090056;
    public static int id_7f09005a = 0x7f09005a;
    public static int id_7f090067 = 0x7f090067;
    public static int id_7f09007c = 0x7f09007c;
    public static int id_7f090087 = 0x7f090087;
    public static int id_7f09009e = 0x7f09009e;
    public static int id_7f09009f = 0x7f09009f;
    public static int id_7f0900a0 = 0x7f0900a0;
    public static int id_7f0900a3 = 0x7f0900a3;
    public static int id_7f0900a4 = 0x7f0900a4;
    /**
     * 0x7f0900a5 closes the second run, one below 0x7f0900a6 where the first run begins, so no
     * value appears in both runs.
     */
    public static int id_7f0900a5 = 0x7f0900a5;

    /**
     * These four differ from the rest: their values come from R.id rather than a literal. A rename
     * in R.id needs a matching change here, and the hex naming rule does not apply.
     */
    public static int progressBar = com.brimero.hanami.R.id.progress_bar;
    public static int setWallpaperButton = com.brimero.hanami.R.id.set_wallpaper_button;
    public static int settingsButton = com.brimero.hanami.R.id.settings_button;
    public static int settingsContainer = com.brimero.hanami.R.id.settings_container;
}
