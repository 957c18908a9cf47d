/*
 * Non-final int constants, each named after its own 0x7f0f value.
 */
package res;

public final class StyleIds {

    public static int style_7f0f0004 = 0x7f0f0004;
    public static int style_7f0f0117 = 0x7f0f0117;
    public static int style_7f0f0123 = 0x7f0f0123;
}
