/*
 * Holds 55 named int values in public static fields for lookup by name. The class is abstract and
 * has no methods, so it serves only as a holder and cannot be instantiated directly.
 */
package app.resource.ids;

/**
 * Silences the IDE inspection that proposes narrower visibility for these public members.
 */
@SuppressWarnings("WeakerAccess")
public abstract class AttrIds {
    /**
     * These fields are not final, so none is a compile-time constant. Other classes read each
     * field at run time instead of inlining its value, it cannot be a switch case label, and any
     * code can reassign it for every reader.
     */
    public static int ID_7F0402F3 = 2130969331;
    public static int ID_7F040317 = 2130969367;
    public static int ID_7F04031A = 2130969370;
    public static int ID_7F04031B = 2130969371;
    public static int ID_7F04031D = 2130969373;
    public static int ID_7F04031E = 2130969374;
    public static int ID_7F04031F = 2130969375;
    public static int ID_7F040320 = 2130969376;
    public static int ID_7F040321 = 2130969377;
    public static int ID_7F040325 = 2130969381;
    public static int ID_7F040326 = 2130969382;
    public static int ID_7F040327 = 2130969383;
    public static int ID_7F040329 = 2130969385;
    public static int ID_7F04032C = 2130969388;
    public static int ID_7F040341 = 2130969409;
    public static int ID_7F040388 = 2130969480;
    public static int ID_7F0403CD = 2130969549;
    public static int ID_7F0403CE = 2130969550;
    public static int ID_7F0403CF = 2130969551;
    public static int ID_7F0403E6 = 2130969574;
    public static int ID_7F0403E7 = 2130969575;
    public static int ID_7F0403E8 = 2130969576;
    public static int ID_7F040424 = 2130969636;
    public static int ID_7F040432 = 2130969650;
    public static int ID_7F040444 = 2130969668;
    public static int ID_7F040451 = 2130969681;
    /**
     * Declaration order does not follow value order: from here through ID_7F04048B, lower and
     * higher values alternate, and the fields after that ascend. Nothing in the class depends on
     * the order.
     */
    public static int ID_7F04002C = 2130968620;
    public static int ID_7F04045C = 2130969692;
    public static int ID_7F040041 = 2130968641;
    public static int ID_7F04045F = 2130969695;
    public static int ID_7F04005B = 2130968667;
    public static int ID_7F04048B = 2130969739;
    public static int ID_7F04007E = 2130968702;
    public static int ID_7F0400AA = 2130968746;
    public static int ID_7F0400C8 = 2130968776;
    public static int ID_7F0400EA = 2130968810;
    public static int ID_7F0400EB = 2130968811;
    public static int ID_7F0400ED = 2130968813;
    public static int ID_7F0400FD = 2130968829;
    public static int ID_7F040106 = 2130968838;
    public static int ID_7F04010D = 2130968845;
    public static int ID_7F040113 = 2130968851;
    public static int ID_7F040195 = 2130968981;
    public static int ID_7F040197 = 2130968983;
    public static int ID_7F040198 = 2130968984;
    public static int ID_7F040199 = 2130968985;
    public static int ID_7F0401E5 = 2130969061;
    public static int ID_7F04023C = 2130969148;
    public static int ID_7F04023D = 2130969149;
    public static int ID_7F0402CA = 2130969290;
    public static int ID_7F0402CF = 2130969295;
    public static int ID_7F0402D0 = 2130969296;
    public static int ID_7F0402DD = 2130969309;
    public static int ID_7F0402E3 = 2130969315;
    public static int ID_7F0402E5 = 2130969317;
}
