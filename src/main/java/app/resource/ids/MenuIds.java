/*
 * Holds 28 named int values in mutable public static fields for lookup by name.
 */
package app.resource.ids;

@SuppressWarnings("WeakerAccess")
public abstract class MenuIds {
    /**
     * These first two values exceed every value declared after them, so declaration order does not
     * follow value order.
     */
    public static int ID_7F1000B8 = 2131755192;
    public static int ID_7F1000CF = 2131755215;

    /**
     * From here the values ascend to the end of the class.
     */
    public static int ID_7F100028 = 2131755048;
    public static int ID_7F100033 = 2131755059;
    public static int ID_7F100034 = 2131755060;
    public static int ID_7F100035 = 2131755061;
    public static int ID_7F100036 = 2131755062;
    public static int ID_7F10003E = 2131755070;
    public static int ID_7F100041 = 2131755073;
    public static int ID_7F100049 = 2131755081;
    public static int ID_7F10004D = 2131755085;
    public static int ID_7F100074 = 2131755124;
    public static int ID_7F10007D = 2131755133;
    public static int ID_7F10007E = 2131755134;
    public static int ID_7F10007F = 2131755135;
    public static int ID_7F100080 = 2131755136;
    public static int ID_7F100081 = 2131755137;
    public static int ID_7F100082 = 2131755138;
    public static int ID_7F10008D = 2131755149;
    public static int ID_7F10008E = 2131755150;
    public static int ID_7F100093 = 2131755155;
    public static int ID_7F100094 = 2131755156;
    public static int ID_7F10009C = 2131755164;
    public static int ID_7F1000A3 = 2131755171;
    public static int ID_7F1000A4 = 2131755172;
    public static int ID_7F1000A5 = 2131755173;
    public static int ID_7F1000A6 = 2131755174;
    public static int ID_7F1000A7 = 2131755175;
}
