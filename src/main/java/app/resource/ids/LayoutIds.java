/*
 * Holds 24 named int values in mutable public static fields, declared in ascending value order.
 */
package app.resource.ids;

@SuppressWarnings("WeakerAccess")
public abstract class LayoutIds {

    /**
     * Not final, so reads happen at run time, none can be a switch case label, and any
     * reassignment is seen by every reader.
     */
    public static int ID_7F0C0021 = 2131492897;
    public static int ID_7F0C0022 = 2131492898;
    public static int ID_7F0C0023 = 2131492899;
    public static int ID_7F0C0024 = 2131492900;
    public static int ID_7F0C002B = 2131492907;
    public static int ID_7F0C002C = 2131492908;
    public static int ID_7F0C002D = 2131492909;
    public static int ID_7F0C003D = 2131492925;
    public static int ID_7F0C003E = 2131492926;
    public static int ID_7F0C003F = 2131492927;
    public static int ID_7F0C0041 = 2131492929;
    public static int ID_7F0C0042 = 2131492930;
    public static int ID_7F0C0043 = 2131492931;
    public static int ID_7F0C004C = 2131492940;
    public static int ID_7F0C004D = 2131492941;
    public static int ID_7F0C004E = 2131492942;
    public static int ID_7F0C0050 = 2131492944;
    public static int ID_7F0C0052 = 2131492946;
    public static int ID_7F0C0055 = 2131492949;
    public static int ID_7F0C0056 = 2131492950;
    public static int ID_7F0C0057 = 2131492951;
    public static int ID_7F0C0058 = 2131492952;
    public static int ID_7F0C005B = 2131492955;
    public static int ID_7F0C005C = 2131492956;
}
