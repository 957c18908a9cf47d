/*
 * Keeps string resource ids in mutable static ints, most as hex literals and two read from
 * R.string when the class initializes.
 */
package res;

/**
 * All values share the upper half 0x7f0e, and each name repeats its value.
 */
public final class StringIds {

    public static int string_7f0e0001 = 0x7f0e0001;
    public static int string_7f0e0008 = 0x7f0e0008;
    public static int string_7f0e0009 = 0x7f0e0009;
    public static int string_7f0e000a = 0x7f0e000a;
    public static int string_7f0e000b = 0x7f0e000b;
    public static int string_7f0e000c = 0x7f0e000c;
    public static int string_7f0e000d = 0x7f0e000d;
    public static int string_7f0e000e = 0x7f0e000e;
    public static int string_7f0e000f = 0x7f0e000f;
    public static int string_7f0e0010 = 0x7f0e0010;
    public static int string_7f0e0011 = 0x7f0e0011;
    public static int string_7f0e0015 = 0x7f0e0015;

    /**
     * These take their values from R.string instead of a literal, so no hex value sits in their
     * names to keep in step.
     */
    public static int appName = com.brimero.hanami.R.string.app_name;
    public static int preferencesName = com.brimero.hanami.R.string.prefs_name;
}
