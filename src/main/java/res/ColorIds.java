/*
 * Int constants, each named after its own value, all starting with 0x7f06; they are static but not
 * final, so they can be reassigned.
 */
package res;

public final class ColorIds {

    public static int color_7f060007 = 0x7f060007;
    public static int color_7f060012 = 0x7f060012;
    public static int color_7f060013 = 0x7f060013;
    public static int color_7f060014 = 0x7f060014;
    public static int color_7f060015 = 0x7f060015;
    public static int color_7f060016 = 0x7f060016;
    public static int color_7f060017 = 0x7f060017;
}
