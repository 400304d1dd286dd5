/*
 * Holds 24 named int values in mutable public static fields, declared in ascending value order.
 */
package app.resource.ids;

@SuppressWarnings("WeakerAccess")
public abstract class TextIds {
    /**
     * Not final, so other classes read each value at run time, none can be a switch case label,
     * and any code can reassign it.
     */
    public static int ID_7F110121 = 2131820833;
    public static int ID_7F11012E = 2131820846;
    public static int ID_7F11018A = 2131820938;
    public static int ID_7F1101B8 = 2131820984;
    public static int ID_7F1101F3 = 2131821043;
    public static int ID_7F110218 = 2131821080;
    public static int ID_7F110311 = 2131821329;
    public static int ID_7F110354 = 2131821396;
    public static int ID_7F110356 = 2131821398;
    public static int ID_7F11035A = 2131821402;
    public static int ID_7F11035B = 2131821403;
    public static int ID_7F11035C = 2131821404;
    public static int ID_7F1103E5 = 2131821541;
    public static int ID_7F11040D = 2131821581;
    public static int ID_7F11040E = 2131821582;
    public static int ID_7F110416 = 2131821590;
    public static int ID_7F110422 = 2131821602;
    public static int ID_7F110424 = 2131821604;
    public static int ID_7F11042E = 2131821614;
    public static int ID_7F11042F = 2131821615;
    public static int ID_7F110436 = 2131821622;
    public static int ID_7F110437 = 2131821623;
    public static int ID_7F110472 = 2131821682;
    public static int ID_7F11047A = 2131821690;
}
