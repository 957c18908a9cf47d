/*
 * Int constants, each named after its own hexadecimal value, all sharing the 0x7f07 high half.
 * Being non-final, they cannot be used as switch case labels and can be reassigned at run time.
 */
package res;

public final class DimenIds {

    public static int dimen_7f070009 = 0x7f070009;
    public static int dimen_7f07000a = 0x7f07000a;
    public static int dimen_7f070016 = 0x7f070016;
    public static int dimen_7f070017 = 0x7f070017;
    public static int dimen_7f070029 = 0x7f070029;
    public static int dimen_7f07002a = 0x7f07002a;
    public static int dimen_7f070036 = 0x7f070036;
    public static int dimen_7f070037 = 0x7f070037;
    public static int dimen_7f07007f = 0x7f07007f;
    public static int dimen_7f070080 = 0x7f070080;
    public static int dimen_7f070082 = 0x7f070082;
    public static int dimen_7f070083 = 0x7f070083;
}
