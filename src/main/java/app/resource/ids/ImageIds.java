/*
 * Holds four named int values, consecutive integers, in mutable public static fields.
 */
package app.resource.ids;

@SuppressWarnings("WeakerAccess")
public abstract class ImageIds {
    public static int ID_7F02001E = 2130837534;
    public static int ID_7F02001F = 2130837535;
    public static int ID_7F020020 = 2130837536;
    public static int ID_7F020021 = 2130837537;
}
