/*
 * Holds layout resource ids as mutable static ints. Most are fixed hex literals, and the last two
 * are copied from the R class when LayoutIds is initialized, so they follow whatever that class
 * holds.
 */
package res;

/**
 * All values share the upper half 0x7f0c, and each field name repeats its value. The fields are
 * not final, so any code can reassign them.
 */
public final class LayoutIds {

    public static int layout_7f0c0000 = 0x7f0c0000;
    public static int layout_7f0c0002 = 0x7f0c0002;
    public static int layout_7f0c0003 = 0x7f0c0003;
    public static int layout_7f0c0005 = 0x7f0c0005;
    public static int layout_7f0c000b = 0x7f0c000b;
    public static int layout_7f0c000c = 0x7f0c000c;
    public static int layout_7f0c000d = 0x7f0c000d;
    public static int layout_7f0c000e = 0x7f0c000e;
    public static int layout_7f0c000f = 0x7f0c000f;
    public static int layout_7f0c0010 = 0x7f0c0010;
    public static int layout_7f0c0011 = 0x7f0c0011;
    public static int layout_7f0c0012 = 0x7f0c0012;
    public static int layout_7f0c0013 = 0x7f0c0013;
    public static int layout_7f0c0015 = 0x7f0c0015;
    public static int layout_7f0c0016 = 0x7f0c0016;
    public static int layout_7f0c0017 = 0x7f0c0017;
    public static int layout_7f0c0018 = 0x7f0c0018;
    public static int layout_7f0c0019 = 0x7f0c0019;
    public static int layout_7f0c001b = 0x7f0c001b;
    public static int layout_7f0c0042 = 0x7f0c0042;

    /**
     * Unlike the literal fields above, these two read R.layout fields, so no value is written here
     * and the rule that a name repeats its value does not apply to them.
     */
    public static int appRedirection = com.brimero.hanami.R.layout.app_redirection;
    public static int settings = com.brimero.hanami.R.layout.settings;
}
