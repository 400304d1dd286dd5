/*
 * Holds ten named int values in mutable public static fields, declared in ascending value order.
 */
package app.resource.ids;

@SuppressWarnings("WeakerAccess")
public abstract class StringIds {
    public static int ID_7F06004D = 2131099725;
    public static int ID_7F060051 = 2131099729;
    public static int ID_7F060052 = 2131099730;
    public static int ID_7F060053 = 2131099731;
    public static int ID_7F060054 = 2131099732;
    public static int ID_7F0602B4 = 2131100340;
    public static int ID_7F0602CD = 2131100365;
    public static int ID_7F0602E8 = 2131100392;
    public static int ID_7F0602E9 = 2131100393;
    public static int ID_7F0602EC = 2131100396;
}
