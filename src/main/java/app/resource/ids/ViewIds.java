/*
 * Holds 46 named int values in mutable public static fields for lookup by name. The class is
 * abstract and has no methods, so it only holds them.
 */
package app.resource.ids;

/**
 * Silences the IDE inspection that proposes narrower visibility for these public members.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ViewIds {
    /**
     * These fields are not final, so none is a compile-time constant. Reads happen at run time,
     * none can be a switch case label, and any code can reassign one for every reader.
     */
    public static int ID_7F090126 = 2131296550;
    public static int ID_7F090129 = 2131296553;
    public static int ID_7F09012A = 2131296554;
    public static int ID_7F09012B = 2131296555;
    public static int ID_7F09012C = 2131296556;
    public static int ID_7F090130 = 2131296560;
    public static int ID_7F090132 = 2131296562;
    public static int ID_7F090136 = 2131296566;
    public static int ID_7F0901A4 = 2131296676;
    public static int ID_7F0901AE = 2131296686;
    public static int ID_7F0901AF = 2131296687;
    public static int ID_7F0901E4 = 2131296740;
    public static int ID_7F0901E5 = 2131296741;
    public static int ID_7F0901E7 = 2131296743;
    public static int ID_7F0901E8 = 2131296744;
    public static int ID_7F0901E9 = 2131296745;
    public static int ID_7F0901EA = 2131296746;
    public static int ID_7F0901EB = 2131296747;
    public static int ID_7F0901EC = 2131296748;
    public static int ID_7F090206 = 2131296774;
    /**
     * A second ascending run starts here, and every value in it is below every value in the first
     * run. Nothing depends on declaration order.
     */
    public static int ID_7F09006A = 2131296362;
    public static int ID_7F090074 = 2131296372;
    public static int ID_7F090076 = 2131296374;
    public static int ID_7F090081 = 2131296385;
    public static int ID_7F090099 = 2131296409;
    public static int ID_7F09009A = 2131296410;
    public static int ID_7F0900CB = 2131296459;
    public static int ID_7F0900E3 = 2131296483;
    public static int ID_7F090102 = 2131296514;
    public static int ID_7F090103 = 2131296515;
    public static int ID_7F090104 = 2131296516;
    public static int ID_7F090107 = 2131296519;
    public static int ID_7F090109 = 2131296521;
    public static int ID_7F09010A = 2131296522;
    public static int ID_7F09010C = 2131296524;
    public static int ID_7F090113 = 2131296531;
    public static int ID_7F09011A = 2131296538;
    public static int ID_7F09011C = 2131296540;
    public static int ID_7F09011D = 2131296541;
    public static int ID_7F09011E = 2131296542;
    public static int ID_7F09011F = 2131296543;
    public static int ID_7F090121 = 2131296545;
    public static int ID_7F090122 = 2131296546;
    public static int ID_7F090123 = 2131296547;
    public static int ID_7F090124 = 2131296548;
    public static int ID_7F090125 = 2131296549;
}
