/*
 * Holds two named int values in mutable public static fields.
 */
package app.resource.ids;

@SuppressWarnings("WeakerAccess")
public abstract class BoolIds {
    public static int ID_7F0A0026 = 2131361830;
    public static int ID_7F0A0032 = 2131361842;
}
