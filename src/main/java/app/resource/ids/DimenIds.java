/*
 * Holds 66 named int values in mutable public static fields for lookup by name. The class is
 * abstract and has no methods, so it serves only as a holder.
 */
package app.resource.ids;

/**
 * Silences the IDE inspection that proposes narrower visibility for these public members.
 */
@SuppressWarnings("WeakerAccess")
public abstract class DimenIds {
    /**
     * These fields are not final, so none is a compile-time constant. Other classes read each
     * field at run time rather than inlining it, it cannot be a switch case label, and any code
     * can reassign it for every reader.
     */
    public static int ID_7F070232 = 2131165746;
    public static int ID_7F070233 = 2131165747;
    public static int ID_7F070234 = 2131165748;
    public static int ID_7F070235 = 2131165749;
    public static int ID_7F070236 = 2131165750;
    public static int ID_7F070237 = 2131165751;
    public static int ID_7F070238 = 2131165752;
    public static int ID_7F070239 = 2131165753;
    public static int ID_7F07023A = 2131165754;
    public static int ID_7F07023B = 2131165755;
    public static int ID_7F07023F = 2131165759;
    public static int ID_7F070240 = 2131165760;
    public static int ID_7F070241 = 2131165761;
    public static int ID_7F070242 = 2131165762;
    public static int ID_7F070243 = 2131165763;
    public static int ID_7F070244 = 2131165764;
    public static int ID_7F070246 = 2131165766;
    public static int ID_7F070247 = 2131165767;
    public static int ID_7F070249 = 2131165769;
    public static int ID_7F07026F = 2131165807;
    public static int ID_7F070270 = 2131165808;
    public static int ID_7F070272 = 2131165810;
    public static int ID_7F070276 = 2131165814;
    public static int ID_7F070277 = 2131165815;
    public static int ID_7F070278 = 2131165816;
    public static int ID_7F070284 = 2131165828;
    /**
     * From here through ID_7F0702FB the declarations alternate between two ascending runs, one
     * below and one above the values declared so far. Order has no effect, because fields are read
     * by name.
     */
    public static int ID_7F07006E = 2131165294;
    public static int ID_7F070285 = 2131165829;
    public static int ID_7F070072 = 2131165298;
    public static int ID_7F070286 = 2131165830;
    public static int ID_7F070073 = 2131165299;
    public static int ID_7F070287 = 2131165831;
    public static int ID_7F070078 = 2131165304;
    public static int ID_7F070288 = 2131165832;
    public static int ID_7F070087 = 2131165319;
    public static int ID_7F07029E = 2131165854;
    public static int ID_7F070088 = 2131165320;
    public static int ID_7F0702A0 = 2131165856;
    public static int ID_7F07008B = 2131165323;
    public static int ID_7F0702B2 = 2131165874;
    public static int ID_7F07008D = 2131165325;
    public static int ID_7F0702BD = 2131165885;
    public static int ID_7F07008E = 2131165326;
    public static int ID_7F0702DF = 2131165919;
    public static int ID_7F0700AD = 2131165357;
    public static int ID_7F0702EB = 2131165931;
    public static int ID_7F0700AE = 2131165358;
    public static int ID_7F0702F8 = 2131165944;
    public static int ID_7F0700B1 = 2131165361;
    public static int ID_7F0702F9 = 2131165945;
    public static int ID_7F0700B2 = 2131165362;
    public static int ID_7F0702FA = 2131165946;
    public static int ID_7F0700B3 = 2131165363;
    public static int ID_7F0702FB = 2131165947;
    /**
     * The lower run continues from here in ascending order to the end of the class.
     */
    public static int ID_7F0700B6 = 2131165366;
    public static int ID_7F0700BA = 2131165370;
    public static int ID_7F0700BC = 2131165372;
    public static int ID_7F0700EE = 2131165422;
    public static int ID_7F0700F0 = 2131165424;
    public static int ID_7F0700F2 = 2131165426;
    public static int ID_7F0700F3 = 2131165427;
    public static int ID_7F070150 = 2131165520;
    public static int ID_7F070222 = 2131165730;
    public static int ID_7F070223 = 2131165731;
    public static int ID_7F070224 = 2131165732;
    public static int ID_7F07022A = 2131165738;
}
