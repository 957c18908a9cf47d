/*
 * Int constants whose names repeat their own hexadecimal values, all starting with 0x7f08. The
 * fields are public static and not final, so every reader sees the same mutable value, and they
 * cannot be used as switch case labels. Values stay fixed only as long as no code assigns to them.
 */
package res;

public final class DrawableIds {

    public static int drawable_7f080041 = 0x7f080041;
    public static int drawable_7f080042 = 0x7f080042;
    public static int drawable_7f080043 = 0x7f080043;
    public static int drawable_7f080044 = 0x7f080044;
    public static int drawable_7f080045 = 0x7f080045;
    public static int drawable_7f080046 = 0x7f080046;
    public static int drawable_7f080047 = 0x7f080047;
    public static int drawable_7f080048 = 0x7f080048;
    public static int drawable_7f08004a = 0x7f08004a;
    public static int drawable_7f08004b = 0x7f08004b;
    public static int drawable_7f08004c = 0x7f08004c;
    public static int drawable_7f08004d = 0x7f08004d;
    public static int drawable_7f08004e = 0x7f08004e;
    public static int drawable_7f08004f = 0x7f08004f;
    public static int drawable_7f080050 = 0x7f080050;
    public static int drawable_7f080051 = 0x7f080051;
    public static int drawable_7f080052 = 0x7f080052;
    public static int drawable_7f080053 = 0x7f080053;
    public static int drawable_7f080054 = 0x7f080054;
    public static int drawable_7f080055 = 0x7f080055;
    /**
     * From here the values start again at a lower number, so the list is not sorted. Lookups by
     * name are unaffected by this order.
     */
    public static int drawable_7f080001 = 0x7f080001;
    public static int drawable_7f080003 = 0x7f080003;
    public static int drawable_7f080004 = 0x7f080004;
    public static int drawable_7f080005 = 0x7f080005;
    public static int drawable_7f080008 = 0x7f080008;
    public static int drawable_7f080009 = 0x7f080009;
    public static int drawable_7f08000a = 0x7f08000a;
    public static int drawable_7f08000b = 0x7f08000b;
    public static int drawable_7f080010 = 0x7f080010;
    public static int drawable_7f080011 = 0x7f080011;
    public static int drawable_7f080012 = 0x7f080012;
    public static int drawable_7f080014 = 0x7f080014;
    public static int drawable_7f080015 = 0x7f080015;
    public static int drawable_7f080016 = 0x7f080016;
    public static int drawable_7f080019 = 0x7f080019;
    public static int drawable_7f08001b = 0x7f08001b;
    public static int drawable_7f08001c = 0x7f08001c;
    public static int drawable_7f08001e = 0x7f08001e;
    public static int drawable_7f08001f = 0x7f08001f;
    public static int drawable_7f080020 = 0x7f080020;
    public static int drawable_7f08002c = 0x7f08002c;
    public static int drawable_7f080037 = 0x7f080037;
    public static int drawable_7f080038 = 0x7f080038;
    public static int drawable_7f080039 = 0x7f080039;
    public static int drawable_7f08003a = 0x7f08003a;
    public static int drawable_7f08003b = 0x7f08003b;
}
