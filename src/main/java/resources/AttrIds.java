/*
 * Holds integer attribute identifiers as public static fields in two groups, attrA to attrL and
 * attrSetA to attrSetZ, each listed in ascending order of value.
 */
package resources;

public abstract class AttrIds
{
    /**
     * The fields are not final, so code may reassign them at run time, and each read fetches the
     * current value rather than a constant fixed at compile time.
     */
    public static int attrA = 2130969271;

    public static int attrB = 2130969272;

    public static int attrC = 2130969433;

    public static int attrD = 2130969480;

    public static int attrE = 2130969482;

    public static int attrF = 2130969502;

    public static int attrG = 2130969507;

    public static int attrH = 2130969555;
    public static int attrI = 2130969607;
    public static int attrJ = 2130969683;

    public static int attrK = 2130969738;

    public static int attrL = 2130969739;

    /**
     * Every value in this group is smaller than every value in the attrA group.
     */
    public static int attrSetA = 2130968578;
    public static int attrSetB = 2130968579;
    public static int attrSetC = 2130968581;
    public static int attrSetD = 2130968585;
    public static int attrSetE = 2130968586;
    public static int attrSetF = 2130968600;
    public static int attrSetG = 2130968604;
    public static int attrSetH = 2130968607;
    public static int attrSetI = 2130968608;

    public static int attrSetJ = 2130968619;

    public static int attrSetK = 2130968620;

    public static int attrSetL = 2130968621;

    public static int attrSetM = 2130968641;
    public static int attrSetN = 2130968727;

    public static int attrSetO = 2130968746;

    public static int attrSetP = 2130968757;

    public static int attrSetQ = 2130968806;

    public static int attrSetR = 2130968808;

    public static int attrSetS = 2130968810;

    public static int attrSetT = 2130968811;

    public static int attrSetU = 2130968812;
    public static int attrSetV = 2130968861;
    public static int attrSetW = 2130968944;

    public static int attrSetX = 2130968973;

    public static int attrSetY = 2130968981;

    public static int attrSetZ = 2130969135;
}
