/*
 * Holds four integer string identifiers as mutable public static fields, listed in ascending
 * order.
 */
package resources;

public abstract class StringIds
{
    public static int stringA = 2131820548;

    public static int stringB = 2131821102;

    public static int stringC = 2131821114;

    public static int stringD = 2131821115;
}
