/*
 * Holds twelve named int values in mutable public static fields, declared in ascending value
 * order.
 */
package app.resource.ids;

@SuppressWarnings("WeakerAccess")
public abstract class ColorIds {
    /**
     * Not final, so any code can reassign a value for every reader, and none can be a switch case
     * label.
     */
    public static int ID_7F08002B = 2131230763;
    public static int ID_7F08002C = 2131230764;
    public static int ID_7F080085 = 2131230853;
    public static int ID_7F0800C0 = 2131230912;
    public static int ID_7F0800C2 = 2131230914;
    public static int ID_7F0800CA = 2131230922;
    public static int ID_7F0800CB = 2131230923;
    public static int ID_7F0800CC = 2131230924;
    public static int ID_7F0800D5 = 2131230933;
    public static int ID_7F0800D6 = 2131230934;
    public static int ID_7F0800D8 = 2131230936;
    public static int ID_7F0800EE = 2131230958;
}
