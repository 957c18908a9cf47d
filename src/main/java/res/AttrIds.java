/*
 * Holds int constants, each named after its own hexadecimal value, and every value shares the
 * 0x7f04 high half. The fields are public static but not final, so they are not compile-time
 * constants: they cannot serve as switch case labels, and any code can reassign them.
 */
package res;

public final class AttrIds {

    public static int attr_7f04008b = 0x7f04008b;
    public static int attr_7f0400b3 = 0x7f0400b3;
    public static int attr_7f0400cd = 0x7f0400cd;
    public static int attr_7f0400ed = 0x7f0400ed;
    public static int attr_7f040106 = 0x7f040106;
    public static int attr_7f040107 = 0x7f040107;
    public static int attr_7f04010d = 0x7f04010d;
    public static int attr_7f040112 = 0x7f040112;
    public static int attr_7f040122 = 0x7f040122;
    public static int attr_7f04013a = 0x7f04013a;
    public static int attr_7f040148 = 0x7f040148;
    public static int attr_7f04015e = 0x7f04015e;
    public static int attr_7f04015f = 0x7f04015f;
    /**
     * The entries are not in numeric order, since the list restarts here at a lower value. Order
     * in the file has no effect on any value.
     */
    public static int attr_7f040002 = 0x7f040002;
    public static int attr_7f040003 = 0x7f040003;
    public static int attr_7f040005 = 0x7f040005;
    public static int attr_7f040007 = 0x7f040007;
    public static int attr_7f040008 = 0x7f040008;
    public static int attr_7f040009 = 0x7f040009;
    public static int attr_7f04000a = 0x7f04000a;
    public static int attr_7f04000c = 0x7f04000c;
    public static int attr_7f040017 = 0x7f040017;
    public static int attr_7f04001b = 0x7f04001b;
    public static int attr_7f04001d = 0x7f04001d;
    public static int attr_7f04001e = 0x7f04001e;
    public static int attr_7f040026 = 0x7f040026;
    public static int attr_7f040027 = 0x7f040027;
    public static int attr_7f040028 = 0x7f040028;
    public static int attr_7f040032 = 0x7f040032;
    public static int attr_7f040048 = 0x7f040048;
    public static int attr_7f04004d = 0x7f04004d;
    public static int attr_7f040055 = 0x7f040055;
    public static int attr_7f040057 = 0x7f040057;
    public static int attr_7f040058 = 0x7f040058;
    public static int attr_7f040059 = 0x7f040059;
    public static int attr_7f04005a = 0x7f04005a;
    public static int attr_7f04005e = 0x7f04005e;
    public static int attr_7f040073 = 0x7f040073;
    public static int attr_7f040085 = 0x7f040085;
}
