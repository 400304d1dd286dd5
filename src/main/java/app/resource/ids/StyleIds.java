/*
 * Holds a single named int value in a mutable public static field.
 */
package app.resource.ids;

@SuppressWarnings("WeakerAccess")
public abstract class StyleIds {
    public static int ID_7F0F0000 = 2131689472;
}
