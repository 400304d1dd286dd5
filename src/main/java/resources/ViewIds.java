/*
 * Holds integer view identifiers as public static fields in two groups, viewA to viewP and
 * viewSetA to viewSetZ, each ascending in value.
 */
package resources;

public abstract class ViewIds
{
    /**
     * The fields are not final, so code may reassign them, and each read sees the current value
     * rather than a constant fixed at compile time.
     */
    public static int viewA = 2131296664;

    public static int viewB = 2131296665;

    public static int viewC = 2131296666;

    public static int viewD = 2131296667;

    public static int viewE = 2131296668;

    public static int viewF = 2131296679;

    public static int viewG = 2131296690;

    public static int viewH = 2131296694;

    public static int viewI = 2131296713;

    public static int viewJ = 2131296714;

    public static int viewK = 2131296735;

    public static int viewL = 2131296736;

    public static int viewM = 2131296756;

    public static int viewN = 2131296757;

    public static int viewO = 2131296758;

    public static int viewP = 2131296762;

    /**
     * The viewSet values end at viewSetZ, one below viewA, so the two groups do not overlap.
     */
    public static int viewSetA = 2131296304;

    public static int viewSetB = 2131296305;

    public static int viewSetC = 2131296306;

    public static int viewSetD = 2131296309;

    public static int viewSetE = 2131296310;

    public static int viewSetF = 2131296312;

    public static int viewSetG = 2131296316;

    public static int viewSetH = 2131296318;
    public static int viewSetI = 2131296319;

    public static int viewSetJ = 2131296329;

    public static int viewSetK = 2131296361;

    public static int viewSetL = 2131296387;

    public static int viewSetM = 2131296388;
    public static int viewSetN = 2131296394;

    public static int viewSetO = 2131296395;

    public static int viewSetP = 2131296403;

    public static int viewSetQ = 2131296431;

    public static int viewSetR = 2131296465;

    public static int viewSetS = 2131296533;

    public static int viewSetT = 2131296610;

    public static int viewSetU = 2131296655;

    public static int viewSetV = 2131296656;

    public static int viewSetW = 2131296657;

    public static int viewSetX = 2131296661;

    public static int viewSetY = 2131296662;

    public static int viewSetZ = 2131296663;
}
