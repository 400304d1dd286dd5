/*
 * Holds two kinds of public static lookup data: int fields that each hold a position from 0 to 73,
 * and int[] fields that each list ids. A position only means something against an array long
 * enough to contain it, and one id can sit at different positions in different arrays, so an index
 * has to be read against the array it was worked out for. No field is final, so users read the
 * current value of one shared static slot at run time, and an assignment or element write made
 * anywhere is seen by every later reader. The class is abstract and has only static members, so it
 * is reached through its name and cannot be created with new.
 */
package app.resource.ids;

/**样式属性在属性数组中的下标（int）与属性id数组（int[]）。*/
public abstract class StyleableIds
{
    /**
     * With index_u at 0 and index_v to index_z at 1 to 5, the single-letter fields index_A to
     * index_U count on from 6 to 26, one value each. Together these 27 fields name the positions 0
     * through 26 with no gap and no repeat, so changing one value without the others breaks that
     * one-to-one run.
     */
    public static int index_A = 6;
    /**
     * index_A1 and index_B1 give 1 and 2, while index_R1 and index_S1 give 0 and 1, and index_U1
     * to index_Z1 give 0 to 5. Equal suffixes therefore do not put fields in one sequence; compare
     * the values, not the names.
     */
    public static int index_A1 = 1;
    public static int index_A3 = 3;
    public static int index_A4 = 2;
    /**
     * index_A6 to index_D6 carry on the lowercase run that starts at index_d6 = 0 and climbs by
     * one to index_z6 = 22. So d6 through D6 name the positions 0 through 26 once each, the same
     * span as the single-letter fields.
     */
    public static int index_A6 = 23;
    /**
     * The 7 and 8 suffixes form one long run: index_a7 = 5 up to index_z7 = 30, then index_A7 = 31
     * up to index_Z7 = 56, then index_a8 = 57 up to index_e8 = 61. index_f8 jumps to 64, so no
     * field of this run holds 62 or 63, and the run ends at index_o8 = 73, the largest index value
     * in the class.
     */
    public static int index_A7 = 31;
    public static int index_B = 7;
    /**
     * No initializer, so this field holds the Java default 0 and names the first entry of whatever
     * array it is read against. Every other uninitialized int field here behaves the same way.
     */
    public static int index_B0;
    public static int index_B1 = 2;
    public static int index_B3 = 4;
    public static int index_B6 = 24;
    public static int index_B7 = 32;
    public static int index_C = 8;
    public static int index_C3 = 5;
    /**
     * index_C4 = 0, index_D4 = 1 and index_E4 = 2 form a three-step run. index_H4 then restarts at
     * 0 and climbs to index_L4 = 4, so the uppercase 4 fields hold two separate zero-based
     * sequences.
     */
    public static int index_C4;
    /**
     * index_C5 = 2 through index_G5 = 6 step by one per letter. A separate uppercase 5 sequence
     * restarts at index_K5 = 0.
     */
    public static int index_C5 = 2;
    public static int index_C6 = 25;
    public static int index_C7 = 33;
    public static int index_D = 9;
    /**
     * index_A3 = 3, index_B3 = 4 and index_C3 = 5 are followed by 7 here, so 6 is skipped;
     * index_E3 = 8 to index_G3 = 10 then step by one again.
     */
    public static int index_D3 = 7;
    public static int index_D4 = 1;
    public static int index_D5 = 3;
    public static int index_D6 = 26;
    public static int index_D7 = 34;
    public static int index_E = 10;
    /**
     * index_E0 = 0 starts a run that goes index_F0 = 1 through index_Z0 = 21 and continues into
     * the lowercase 1 fields, index_a1 = 22 up to index_p1 = 37. index_q1 then jumps to 39,
     * leaving 38 without a name in that run, and index_r1 and index_s1 follow with 40 and 41.
     */
    public static int index_E0;
    public static int index_E3 = 8;
    public static int index_E4 = 2;
    public static int index_E5 = 4;
    public static int index_E7 = 35;
    public static int index_F = 11;
    public static int index_F0 = 1;
    public static int index_F3 = 9;
    public static int index_F5 = 5;
    public static int index_F6;
    public static int index_F7 = 36;
    public static int index_G = 12;
    public static int index_G0 = 2;
    public static int index_G3 = 10;
    public static int index_G5 = 6;
    public static int index_G6 = 1;
    public static int index_G7 = 37;
    public static int index_H = 13;
    public static int index_H0 = 3;
    public static int index_H4;
    public static int index_H6 = 2;
    public static int index_H7 = 38;
    public static int index_I = 14;
    public static int index_I0 = 4;
    public static int index_I3;
    public static int index_I4 = 1;
    public static int index_I6 = 3;
    public static int index_I7 = 39;
    public static int index_J = 15;
    public static int index_J0 = 5;
    /**
     * index_J2 = 0 to index_N2 = 4 and index_Q2 = 0 to index_W2 = 6 are two runs that each restart
     * at zero. The same number in both, such as 2, can be read against different arrays to give
     * different ids.
     */
    public static int index_J2;
    public static int index_J3 = 1;
    public static int index_J4 = 2;
    public static int index_J6 = 4;
    public static int index_J7 = 40;
    public static int index_K = 16;
    public static int index_K0 = 6;
    public static int index_K2 = 1;
    public static int index_K3 = 2;
    public static int index_K4 = 3;
    /**
     * index_K5 = 0 through index_T5 = 9 climb by one per letter (index_L5 = 1, index_M5 = 2, and
     * so on). The lowercase run index_q5 = 0, index_r5 = 1 through index_z5 = 9 has the same
     * shape.
     */
    public static int index_K5;
    public static int index_K6 = 5;
    public static int index_K7 = 41;
    public static int index_L = 17;
    public static int index_L0 = 7;
    public static int index_L2 = 2;
    public static int index_L3 = 3;
    public static int index_L4 = 4;
    public static int index_L5 = 1;
    public static int index_L6 = 6;
    public static int index_L7 = 42;
    public static int index_M = 18;
    public static int index_M0 = 8;
    public static int index_M2 = 3;
    public static int index_M3 = 4;
    public static int index_M5 = 2;
    public static int index_M6 = 7;
    public static int index_M7 = 43;
    public static int index_N = 19;
    public static int index_N0 = 9;
    public static int index_N2 = 4;
    public static int index_N3 = 5;
    public static int index_N5 = 3;
    public static int index_N6 = 8;
    public static int index_N7 = 44;
    public static int index_O = 20;
    public static int index_O0 = 10;
    public static int index_O3 = 6;
    public static int index_O5 = 4;
    public static int index_O6 = 9;
    public static int index_O7 = 45;
    public static int index_P = 21;
    public static int index_P0 = 11;
    public static int index_P3 = 7;
    public static int index_P5 = 5;
    public static int index_P6 = 10;
    public static int index_P7 = 46;
    public static int index_Q = 22;
    public static int index_Q0 = 12;
    public static int index_Q2;
    public static int index_Q3 = 8;
    public static int index_Q5 = 6;
    /**
     * The uppercase 6 fields run index_F6 = 0 through index_P6 = 10. Then index_Q6 = 12 and
     * index_R6 = 14 skip 11 and 13. The same numbers also appear as index_p6 and index_r6, and
     * nothing in the class stops two fields from holding equal values.
     */
    public static int index_Q6 = 12;
    public static int index_Q7 = 47;
    public static int index_R = 23;
    public static int index_R0 = 13;
    public static int index_R1;
    public static int index_R2 = 1;
    public static int index_R3 = 9;
    public static int index_R5 = 7;
    public static int index_R6 = 14;
    public static int index_R7 = 48;
    public static int index_S = 24;
    public static int index_S0 = 14;
    public static int index_S1 = 1;
    public static int index_S2 = 2;
    public static int index_S5 = 8;
    public static int index_S7 = 49;
    public static int index_T = 25;
    public static int index_T0 = 15;
    public static int index_T2 = 3;
    public static int index_T3;
    public static int index_T5 = 9;
    /**
     * index_T6 and index_V6 both stay at the default 0, and index_W6 to index_Z6 count 1 to 4.
     * This field therefore shares its value with index_F6 and index_d6 as well.
     */
    public static int index_T6;
    public static int index_T7 = 50;
    public static int index_U = 26;
    public static int index_U0 = 16;
    public static int index_U1;
    public static int index_U2 = 4;
    public static int index_U3 = 1;
    public static int index_U7 = 51;
    public static int index_V0 = 17;
    public static int index_V1 = 1;
    public static int index_V2 = 5;
    public static int index_V3 = 2;
    public static int index_V6;
    public static int index_V7 = 52;
    public static int index_W0 = 18;
    public static int index_W1 = 2;
    public static int index_W2 = 6;
    public static int index_W3 = 3;
    public static int index_W6 = 1;
    public static int index_W7 = 53;
    public static int index_X0 = 19;
    public static int index_X1 = 3;
    public static int index_X3 = 4;
    public static int index_X6 = 2;
    public static int index_X7 = 54;
    public static int index_Y0 = 20;
    public static int index_Y1 = 4;
    /**
     * index_Y2 = 0 and index_Z2 = 1. Then index_a2 jumps to 6, the lowercase 2 fields climb by one
     * to index_g2 = 12, and index_h2 jumps to 15. In this sequence, positions 2 to 5 and 13 to 14
     * have no name.
     */
    public static int index_Y2;
    public static int index_Y3 = 5;
    public static int index_Y6 = 3;
    public static int index_Y7 = 55;
    public static int index_Z;
    public static int index_Z0 = 21;
    public static int index_Z1 = 5;
    public static int index_Z2 = 1;
    public static int index_Z3 = 6;
    public static int index_Z6 = 4;
    public static int index_Z7 = 56;
    /**
     * index_a0 = 1 through index_u0 = 21 step by one per letter, and then index_v0 = 23 skips 22.
     * index_z0 = 3 lies outside this run.
     */
    public static int index_a0 = 1;
    public static int index_a1 = 22;
    public static int index_a2 = 6;
    public static int index_a3 = 2;
    public static int index_a4 = 7;
    public static int index_a7 = 5;
    public static int index_a8 = 57;
    public static int index_b0 = 2;
    public static int index_b1 = 23;
    public static int index_b2 = 7;
    public static int index_b3 = 3;
    /**
     * index_a4 = 7, index_b4 = 11 and index_c4 = 12 do not follow the lowercase 4 run below
     * (index_e4 = 0 upward), so the alphabetical order of names does not give numeric order.
     */
    public static int index_b4 = 11;
    public static int index_b7 = 6;
    public static int index_b8 = 58;
    public static int index_c0 = 3;
    public static int index_c1 = 24;
    public static int index_c2 = 8;
    public static int index_c3 = 4;
    public static int index_c4 = 12;
    public static int index_c7 = 7;
    public static int index_c8 = 59;
    public static int index_d0 = 4;
    public static int index_d1 = 25;
    public static int index_d2 = 9;
    public static int index_d3 = 5;
    public static int index_d6;
    public static int index_d7 = 8;
    public static int index_d8 = 60;
    public static int index_e0 = 5;
    public static int index_e1 = 26;
    public static int index_e2 = 10;
    public static int index_e3 = 6;
    public static int index_e4;
    public static int index_e6 = 1;
    public static int index_e7 = 9;
    public static int index_e8 = 61;
    public static int index_f0 = 6;
    public static int index_f1 = 27;
    public static int index_f2 = 11;
    public static int index_f3 = 7;
    public static int index_f4 = 1;
    public static int index_f5;
    public static int index_f6 = 2;
    public static int index_f7 = 10;
    public static int index_f8 = 64;
    public static int index_g0 = 7;
    public static int index_g1 = 28;
    public static int index_g2 = 12;
    public static int index_g3 = 8;
    public static int index_g4 = 2;
    public static int index_g6 = 3;
    public static int index_g7 = 11;
    public static int index_g8 = 65;
    public static int index_h0 = 8;
    public static int index_h1 = 29;
    public static int index_h2 = 15;
    public static int index_h3 = 9;
    public static int index_h4 = 3;
    public static int index_h6 = 4;
    public static int index_h7 = 12;
    public static int index_h8 = 66;
    public static int index_i0 = 9;
    public static int index_i1 = 30;
    public static int index_i2 = 16;
    public static int index_i3 = 10;
    public static int index_i4 = 4;
    public static int index_i6 = 5;
    public static int index_i7 = 13;
    public static int index_i8 = 67;
    public static int index_j0 = 10;
    public static int index_j1 = 31;
    public static int index_j3 = 11;
    /**
     * index_e4 = 0 through index_i4 = 4 step by one. This field is 6, skipping 5, and index_k4 to
     * index_n4 go on from 7 to 10. index_j6 also holds 6.
     */
    public static int index_j4 = 6;
    public static int index_j5;
    public static int index_j6 = 6;
    public static int index_j7 = 14;
    public static int index_j8 = 68;
    public static int index_k0 = 11;
    public static int index_k1 = 32;
    public static int index_k2;
    public static int index_k3 = 12;
    public static int index_k4 = 7;
    public static int index_k6 = 7;
    public static int index_k7 = 15;
    public static int index_k8 = 69;
    public static int index_l0 = 12;
    public static int index_l1 = 33;
    public static int index_l3 = 13;
    public static int index_l4 = 8;
    public static int index_l6 = 8;
    public static int index_l7 = 16;
    public static int index_l8 = 70;
    public static int index_m0 = 13;
    public static int index_m1 = 34;
    public static int index_m3 = 14;
    public static int index_m4 = 9;
    public static int index_m5;
    public static int index_m6 = 9;
    public static int index_m7 = 17;
    public static int index_m8 = 71;
    public static int index_n0 = 14;
    public static int index_n1 = 35;
    public static int index_n3 = 15;
    public static int index_n4 = 10;
    public static int index_n6 = 10;
    public static int index_n7 = 18;
    public static int index_n8 = 72;
    public static int index_o0 = 15;
    public static int index_o1 = 36;
    public static int index_o3 = 16;
    public static int index_o6 = 11;
    public static int index_o7 = 19;
    public static int index_o8 = 73;
    public static int index_p0 = 16;
    public static int index_p1 = 37;
    public static int index_p2;
    /**
     * Lowercase 3 fields climb from index_a3 = 2 to index_o3 = 16. This one jumps to 19, and
     * index_q3 and index_r3 give 20 and 21.
     */
    public static int index_p3 = 19;
    public static int index_p6 = 12;
    public static int index_p7 = 20;
    public static int index_q0 = 17;
    public static int index_q1 = 39;
    public static int index_q2 = 1;
    public static int index_q3 = 20;
    public static int index_q5;
    public static int index_q6 = 13;
    public static int index_q7 = 21;
    /**
     * index_q8 = 0, index_r8 = 1 and index_s8 = 2 restart from zero instead of extending the 8 run
     * that ended at index_o8 = 73. A suffix alone does not place a field in a run.
     */
    public static int index_q8;
    public static int index_r0 = 18;
    public static int index_r1 = 40;
    public static int index_r2 = 2;
    public static int index_r3 = 21;
    public static int index_r4;
    public static int index_r5 = 1;
    public static int index_r6 = 14;
    public static int index_r7 = 22;
    public static int index_r8 = 1;
    public static int index_s0 = 19;
    public static int index_s1 = 41;
    public static int index_s4 = 1;
    public static int index_s5 = 2;
    public static int index_s6 = 15;
    public static int index_s7 = 23;
    public static int index_s8 = 2;
    public static int index_t0 = 20;
    public static int index_t3;
    public static int index_t5 = 3;
    public static int index_t6 = 16;
    public static int index_t7 = 24;
    /**
     * This is the default 0 at the head of the single-letter sequence. Values read against an
     * array must stay below its length, and 0 only fails on an empty array such as styleable_d or
     * styleable_n.
     */
    public static int index_u;
    public static int index_u0 = 21;
    public static int index_u3 = 1;
    public static int index_u4;
    public static int index_u5 = 4;
    public static int index_u6 = 17;
    public static int index_u7 = 25;
    public static int index_v = 1;
    public static int index_v0 = 23;
    public static int index_v3 = 2;
    public static int index_v4 = 1;
    public static int index_v5 = 5;
    public static int index_v6 = 18;
    public static int index_v7 = 26;
    public static int index_w = 2;
    /**
     * index_w1 and index_z1 are both the default 0, and index_x1 is 1. These sit apart from the
     * index_U1 to index_Z1 run above.
     */
    public static int index_w1;
    public static int index_w3 = 3;
    public static int index_w5 = 6;
    public static int index_w6 = 19;
    public static int index_w7 = 27;
    public static int index_x = 3;
    public static int index_x1 = 1;
    public static int index_x5 = 7;
    public static int index_x6 = 20;
    public static int index_x7 = 28;
    public static int index_y = 4;
    /**
     * index_t3 = 0 up to index_w3 = 3 climb by one, but index_y3 and index_z3 drop back to 1 and
     * 2, so the lowercase 3 fields from t onward do not form one unbroken run.
     */
    public static int index_y3 = 1;
    public static int index_y4;
    public static int index_y5 = 8;
    public static int index_y6 = 21;
    public static int index_y7 = 29;
    public static int index_z = 5;
    public static int index_z0 = 3;
    public static int index_z1;
    public static int index_z3 = 2;
    public static int index_z4 = 1;
    public static int index_z5 = 9;
    public static int index_z6 = 22;
    public static int index_z7 = 30;
    /**
     * Each array is its own index space. The id 2130968982 sits at position 12 here (count
     * 2130968650 as 0), at 3 in styleable_k, at 2 in styleable_W and at 0 in styleable_O1. An
     * index read against the wrong array returns a different id, or throws
     * ArrayIndexOutOfBoundsException once it passes that array's end; this one holds 29 ids,
     * positions 0 to 28.
     */
    public static int[] styleable_a = {2130968650, 2130968658, 2130968659, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968921, 2130968947, 2130968948, 2130968982, 2130969106, 2130969114, 2130969120, 2130969121, 2130969125, 2130969137, 2130969161, 2130969280, 2130969403, 2130969456, 2130969475, 2130969476, 2130969591, 2130969595, 2130969721, 2130969735};
    /**
     * Single-entry array, so only index 0 is valid here. Any field holding 1 or more throws
     * ArrayIndexOutOfBoundsException when read against it. 16842931 is also position 0 of
     * styleable_F2, styleable_L1 and styleable_Y4.
     */
    public static int[] styleable_b = {16842931};
    public static int[] styleable_c = {16843071};
    /**
     * Zero-length array, like styleable_n. A loop over it does nothing, but reading any element,
     * even position 0, throws ArrayIndexOutOfBoundsException. Each new int[0] makes its own
     * object, so the two are not the same instance.
     */
    public static int[] styleable_d = new int[0];
    /**
     * The first two ids match the first two of styleable_a, after which the arrays diverge.
     * 2130969106, 2130969595 and 2130969735 are at 3, 4 and 5 here but at 13, 26 and 28 in
     * styleable_a.
     */
    public static int[] styleable_e = {2130968650, 2130968658, 2130968793, 2130969106, 2130969595, 2130969735};
    public static int[] styleable_f = {2130969013, 2130969143};
    public static int[] styleable_g = {16842994, 2130968723, 2130968726, 2130969269, 2130969270, 2130969399, 2130969535, 2130969543};
    /**
     * Holds the same six ids in the same order as styleable_W5, so one index gives the same id in
     * either. They are still two distinct array objects, and writing an element of one leaves the
     * other unchanged.
     */
    public static int[] styleable_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleable_i = {16842960, 16843161};
    /**
     * 16843161 is at position 1 of styleable_i, position 0 here, and is the only entry of
     * styleable_X5. A position found for it in one of these arrays is wrong in the others.
     */
    public static int[] styleable_j = {16843161, 16843849, 16843850, 16843851};
    public static int[] styleable_k = {16842964, 16843919, 16844096, 2130968982, 2130969014, 2130969258, 2130969259, 2130969260, 2130969581};
    public static int[] styleable_l = {2130969572, 2130969573, 2130969577, 2130969578};
    public static int[] styleable_m = {2130969255, 2130969256, 2130969257};
    public static int[] styleable_n = new int[0];
    public static int[] styleable_o = {16843033, 2130969561, 2130969718, 2130969719};
    public static int[] styleable_p = {16843074, 2130969712, 2130969713, 2130969714};
    public static int[] styleable_q = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] styleable_r = {16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968960, 2130968961, 2130968962, 2130968963, 2130968965, 2130968966, 2130968967, 2130968968, 2130968986, 2130969048, 2130969084, 2130969093, 2130969190, 2130969262, 2130969644, 2130969693};
    /**
     * Holds well over 74 ids, so even index_o8 = 73 falls inside it. The two smaller ids at
     * positions 0 and 1 are followed by a long block starting at 2130968576, which puts that id at
     * position 2.
     */
    public static int[] styleable_s = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968641, 2130968696, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968727, 2130968728, 2130968746, 2130968757, 2130968806, 2130968807, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813, 2130968838, 2130968840, 2130968861, 2130968890, 2130968938, 2130968943, 2130968944, 2130968950, 2130968955, 2130968973, 2130968974, 2130968978, 2130968979, 2130968981, 2130969120, 2130969135, 2130969265, 2130969266, 2130969267, 2130969268, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969432, 2130969433, 2130969434, 2130969455, 2130969457, 2130969480, 2130969482, 2130969483, 2130969484, 2130969502, 2130969507, 2130969509, 2130969510, 2130969554, 2130969555, 2130969607, 2130969667, 2130969669, 2130969670, 2130969671, 2130969673, 2130969674, 2130969675, 2130969676, 2130969682, 2130969683, 2130969738, 2130969739, 2130969741, 2130969742, 2130969778, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797};
    public static int[] styleable_t = {2130968640, 2130968651, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130969122, 2130969123, 2130969189, 2130969338, 2130969342, 2130969410, 2130969412, 2130969776, 2130969777};
    public static int[] styleable_V = {16843065, 2130969111, 2130969138, 2130969351, 2130969527, 2130969529, 2130969750, 2130969753, 2130969758};
    public static int[] styleable_W = {2130968616, 2130968660, 2130968982, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969115, 2130969347, 2130969402, 2130969424, 2130969426, 2130969427, 2130969490};
    public static int[] styleable_X = {16843072, 2130968867, 2130969155, 2130969513, 2130969521};
    public static int[] styleable_Y = {16843039, 16843040, 16843840, 2130968660, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130969101, 2130969285, 2130969286, 2130969287, 2130969424, 2130969426, 2130969427, 2130969431, 2130969513, 2130969521, 2130969526};
    public static int[] styleable_w0 = {2130968625};
    public static int[] styleable_x0 = {2130969479, 2130969524};
    public static int[] styleable_y0 = {16843071, 16843072, 2130968731, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737, 2130968881, 2130968882, 2130968884, 2130968885, 2130968887};
    public static int[] styleable_A0 = {2130968739};
    public static int[] styleable_C0 = {16843016, 2130968743, 2130968744, 2130968745};
    public static int[] styleable_D0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968749, 2130968750, 2130968754, 2130968755, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968773, 2130968774, 2130968775, 2130968777, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130969000, 2130969112, 2130969126, 2130969131, 2130969492, 2130969513, 2130969521, 2130969531, 2130969684, 2130969694};
    public static int[] styleable_t1 = {2130968748, 2130968769, 2130968770, 2130968771, 2130969511, 2130969544, 2130969546};
    public static int[] styleable_u1 = {2130969139, 2130969141, 2130969142};
    public static int[] styleable_v1 = {2130968782, 2130968785};
    public static int[] styleable_y1 = {2130968783, 2130969316, 2130969512};
    public static int[] styleable_C1 = {2130968797, 2130968798, 2130968799, 2130968888, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969031, 2130969095, 2130969341, 2130969496, 2130969498, 2130969582, 2130969721, 2130969723, 2130969724, 2130969731, 2130969734, 2130969737};
    public static int[] styleable_D1 = {2130969199, 2130969200};
    public static int[] styleable_E1 = {16843173, 16843551, 16844359, 2130968626, 2130969185};
    public static int[] styleable_F1 = {16843015, 2130968720, 2130968729, 2130968730};
    /**
     * Shares its first thirteen entries with styleable_J1. styleable_J1 then inserts 16843189 and
     * 16843190, so 16843551 is at position 13 here but at 15 there, and every shared id after that
     * point is shifted by at least two.
     */
    public static int[] styleable_G1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968680, 2130968681, 2130968682, 2130968741, 2130968871, 2130968959, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969393, 2130969394, 2130969440, 2130969448, 2130969762, 2130969764, 2130969779};
    /**
     * Overlaps styleable_G1 and styleable_J1 but brings in 16842965 to 16842969 at positions 1 to
     * 5. As a result, 16843039 is at 7 here and at 9 in styleable_G1.
     */
    public static int[] styleable_H1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968680, 2130968681, 2130968682, 2130968741, 2130968868, 2130968871, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969193, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969254};
    public static int[] styleable_I1 = {2130968873, 2130969453};
    public static int[] styleable_J1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968680, 2130968681, 2130968682, 2130968741, 2130968871, 2130968937, 2130968959, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969393, 2130969394, 2130969440, 2130969448, 2130969762, 2130969764};
    public static int[] styleable_K1 = {2130969184, 2130969580};
    public static int[] styleable_L1 = {16842931, 2130969196, 2130969197, 2130969198, 2130969243, 2130969252, 2130969253};
    public static int[] styleable_M1 = {2130968639, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968922, 2130968923};
    public static int[] styleable_N1 = {2130968637, 2130968638, 2130968679, 2130968805, 2130968964, 2130969100, 2130969553, 2130969696};
    public static int[] styleable_O1 = {2130968982};
    public static int[] styleable_P1 = {2130968796, 2130968982, 2130969024, 2130969025, 2130969112, 2130969531, 2130969536};
    public static int[] styleable_Q1 = {2130968683, 2130968684};
    public static int[] styleable_T1 = {16842766, 2130968660, 2130968661, 2130968695, 2130968982, 2130969000, 2130969039, 2130969040, 2130969112, 2130969124, 2130969340, 2130969473, 2130969492, 2130969513, 2130969521, 2130969531, 2130969771};
    /**
     * styleable_j2 is a one-entry prefix of styleable_Q1. Index 0 gives 2130968683 in both, but
     * index 1 exists only in styleable_Q1.
     */
    public static int[] styleable_j2 = {2130968683};
    public static int[] styleable_l2 = {2130969172, 2130969263};
    public static int[] styleable_m2 = {2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091};
    public static int[] styleable_n2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969083, 2130969092, 2130969093, 2130969094, 2130969769};
    public static int[] styleable_o2 = {16843017, 16843264, 2130969097};
    /**
     * styleable_t2 drops the middle entry of this array, so 16842961 is at position 2 here and at
     * position 1 in styleable_t2.
     */
    public static int[] styleable_s2 = {16842755, 16842960, 16842961};
    public static int[] styleable_t2 = {16842755, 16842961};
    public static int[] styleable_u2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] styleable_v2 = {16843173, 16844052};
    public static int[] styleable_w2 = {2130968628, 2130968714, 2130968889, 2130968910, 2130969422, 2130969493, 2130969494, 2130969495, 2130969781};
    public static int[] styleable_x2 = {2130969285, 2130969286, 2130969287, 2130969424, 2130969426, 2130969427, 2130969429, 2130969431};
    /**
     * Compared with styleable_z2, this array adds 16843552 and 16843553 at positions 1 and 2. As a
     * result, 16843554 sits at 3 here but at 1 in styleable_z2.
     */
    public static int[] styleable_y2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969099, 2130969393, 2130969395, 2130969762, 2130969764};
    public static int[] styleable_z2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969099, 2130969393, 2130969395, 2130969762, 2130969764, 2130969783, 2130969784, 2130969785, 2130969786};
    public static int[] styleable_A2 = {2130968914, 2130968959, 2130969099, 2130969182, 2130969395, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969547, 2130969762};
    /**
     * Identical to styleable_z2 for positions 0 to 15, then the tails differ. Index 16 gives
     * 2130969782 here but 2130969783 in styleable_z2, so a shared index is only safe below 16.
     */
    public static int[] styleable_B2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968914, 2130969099, 2130969393, 2130969395, 2130969762, 2130969764, 2130969782, 2130969783, 2130969784, 2130969785};
    public static int[] styleable_C2 = {2130969099, 2130969395, 2130969396, 2130969397, 2130969413, 2130969415, 2130969416, 2130969766, 2130969767, 2130969768};
    public static int[] styleable_D2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968680, 2130968681, 2130968682, 2130968741, 2130968871, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969339, 2130969344, 2130969350, 2130969354};
    public static int[] styleable_E2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968948, 2130968953, 2130969345, 2130969530};
    public static int[] styleable_F2 = {16842931, 16842996, 16842997, 16843137};
    public static int[] styleable_G2 = {2130969136, 2130969140};
    public static int[] styleable_H2 = {16843436, 16843437};
    public static int[] styleable_I2 = {2130968652, 2130968653, 2130968654, 2130968655, 2130968660};
    public static int[] styleable_O2 = {2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293};
    public static int[] styleable_P2 = {16843296, 16843916, 2130968972, 2130969539, 2130969540, 2130969541, 2130969542};
    public static int[] styleable_X2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661, 2130968898, 2130968982, 2130969125, 2130969127, 2130969128, 2130969129, 2130969132, 2130969133, 2130969492, 2130969513, 2130969521, 2130969583, 2130969584, 2130969736};
    public static int[] styleable_s3 = {16842766, 2130968747, 2130969511, 2130969546};
    public static int[] styleable_x3 = {16843277, 2130968660, 2130968924, 2130968925, 2130968926, 2130968927, 2130969409, 2130969481, 2130969798, 2130969799, 2130969800};
    public static int[] styleable_H3 = {16843191, 16843192, 16843193, 16843194, 2130969153, 2130969165, 2130969166, 2130969173, 2130969174, 2130969179};
    public static int[] styleable_S3 = {16843237, 2130968734, 2130968749, 2130968751, 2130968752, 2130968753, 2130968754, 2130969492, 2130969513, 2130969521, 2130969574, 2130969583, 2130969584};
    public static int[] styleable_d4 = {16843015, 2130968720, 2130968722, 2130968724, 2130968725, 2130968729, 2130968740, 2130968756, 2130969003, 2130969010, 2130969773};
    public static int[] styleable_o4 = {2130969575, 2130969576};
    public static int[] styleable_p4 = {2130968949, 2130968951, 2130968952, 2130968954, 2130969191};
    public static int[] styleable_q4 = {2130968729, 2130969773};
    /**
     * Only indexes 0 and 1 are valid. The pair 2130969513, 2130969521 also appears side by side
     * inside styleable_X, styleable_Y and styleable_D0, at different positions in each.
     */
    public static int[] styleable_t4 = {2130969513, 2130969521};
    public static int[] styleable_w4 = {2130969699, 2130969700, 2130969701, 2130969702, 2130969754, 2130969755, 2130969756};
    public static int[] styleable_x4 = {16843958, 16844159, 2130969262};
    public static int[] styleable_B4 = {16842804, 16844159, 2130969262};
    public static int[] styleable_F4 = {2130968660, 2130968784, 2130969183};
    public static int[] styleable_G4 = {2130969281, 2130969283, 2130969402, 2130969592, 2130969722};
    public static int[] styleable_M4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleable_N4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968627, 2130968874, 2130969132, 2130969133, 2130969411, 2130969528, 2130969744};
    public static int[] styleable_O4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969472, 2130969585};
    public static int[] styleable_P4 = {2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360};
    public static int[] styleable_Q4 = {2130968632, 2130968959, 2130969392, 2130969394, 2130969440, 2130969762};
    public static int[] styleable_R4 = {2130969414, 2130969417};
    public static int[] styleable_S4 = {2130968635, 2130968911, 2130969193, 2130969361, 2130969393, 2130969532};
    public static int[] styleable_T4 = {2130968928, 2130969194};
    public static int[] styleable_U4 = {2130969641, 2130969642, 2130969643};
    public static int[] styleable_V4 = {16843093, 16843097, 16843173, 2130969284, 2130969513};
    public static int[] styleable_W4 = {2130968612, 2130968660, 2130968982, 2130969151, 2130969152, 2130969157, 2130969158, 2130969162, 2130969163, 2130969164, 2130969176, 2130969177, 2130969178, 2130969179, 2130969188, 2130969346};
    public static int[] styleable_X4 = {2130969105, 2130969160, 2130969348, 2130969424, 2130969429, 2130969431, 2130969513, 2130969521};
    public static int[] styleable_Y4 = {16842931, 16842964, 16842973, 16843039, 2130968698, 2130968951, 2130968952, 2130968970, 2130968982, 2130969105, 2130969152, 2130969154, 2130969156, 2130969157, 2130969158, 2130969159, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969175, 2130969177, 2130969179, 2130969180, 2130969346, 2130969513, 2130969521, 2130969586, 2130969587, 2130969588, 2130969589, 2130969745};
    public static int[] styleable_Z4 = {2130968781, 2130969640};
    public static int[] styleable_a5 = {2130968956, 2130968957, 2130968958, 2130969261, 2130969335, 2130969343, 2130969398, 2130969407, 2130969418, 2130969746, 2130969747, 2130969748};
    public static int[] styleable_b5 = {16843126, 16843465, 2130969421};
    public static int[] styleable_c5 = {2130969571};
    public static int[] styleable_d5 = {16842972, 16843551, 2130969232, 2130969393, 2130969779};
    public static int[] styleable_e5 = {2130969316};
    public static int[] styleable_g5 = {2130969352, 2130969775};
    public static int[] styleable_h5 = {2130969423, 2130969430};
    public static int[] styleable_i5 = {16842948, 16842987, 16842993, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969195, 2130969491, 2130969552, 2130969562};
    public static int[] styleable_k5 = {2130969145};
    public static int[] styleable_l5 = {2130968690};
    public static int[] styleable_n5 = {16842804, 16843087, 16843088, 2130968660, 2130968929, 2130968931, 2130968982, 2130969096, 2130969113, 2130969402, 2130969583, 2130969584, 2130969720};
    public static int[] styleable_o5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631, 2130968642, 2130968649, 2130968660, 2130968786, 2130968866, 2130968930, 2130969102, 2130969105, 2130969113, 2130969134, 2130969192, 2130969477, 2130969478, 2130969499, 2130969500, 2130969501, 2130969590, 2130969599, 2130969772, 2130969780};
    public static int[] styleable_p5 = {2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903};
    public static int[] styleable_A5 = {2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130969513, 2130969521, 2130969583, 2130969584};
    public static int[] styleable_B5 = {16843039, 16843040, 16843840, 2130968660, 2130968685, 2130968892, 2130969513, 2130969521};
    public static int[] styleable_H5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969103, 2130969104, 2130969186, 2130969187, 2130969353, 2130969697, 2130969698, 2130969703, 2130969704, 2130969705, 2130969709, 2130969710, 2130969711, 2130969715, 2130969716, 2130969717, 2130969750, 2130969751, 2130969752, 2130969757};
    public static int[] styleable_I5 = {2130969549, 2130969550, 2130969551};
    public static int[] styleable_J5 = {16843039, 2130968610, 2130968633, 2130968656, 2130968660, 2130968661, 2130968982, 2130969336, 2130969513, 2130969521};
    public static int[] styleable_U5 = {16842930, 16843126, 16843131, 16843362, 2130969456};
    public static int[] styleable_V5 = {16842960, 2130968872};
    /**
     * Same contents as styleable_h but a separate object, so an element written in one array is
     * not seen through the other.
     */
    public static int[] styleable_W5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleable_X5 = {16843161};
    public static int[] styleable_Y5 = {2130968932};
    public static int[] styleable_Z5 = {16843044, 16843045, 16843074, 2130969534, 2130969560, 2130969603, 2130969604, 2130969608, 2130969706, 2130969707, 2130969708, 2130969749, 2130969759, 2130969760};
    public static int[] styleable_a6 = {2130969773};
    public static int[] styleable_b6 = {16842754, 16842994, 16843087};
    /**
     * Holds 27 ids, positions 0 to 26, the same length as styleable_t. Its ids climb from
     * 2130969611 with two gaps, at 2130969633 and 2130969636.
     */
    public static int[] styleable_c6 = {2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969634, 2130969635, 2130969637, 2130969638, 2130969639};
    public static int[] styleable_E6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969084, 2130969093, 2130969644, 2130969693};
    public static int[] styleable_S6 = {2130969688};
    /**
     * Holds 74 ids, positions 0 to 73, so index_o8 = 73, the largest index value in the class,
     * falls exactly on its last entry.
     */
    public static int[] styleable_U6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968912, 2130968913, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969011, 2130969012, 2130969015, 2130969107, 2130969108, 2130969109, 2130969110, 2130969116, 2130969117, 2130969118, 2130969119, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969450, 2130969451, 2130969452, 2130969469, 2130969470, 2130969471, 2130969513, 2130969521, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969596, 2130969597, 2130969598};
    public static int[] styleable_p8 = {16842804, 2130968998, 2130968999};
    /**
     * Holds 2130968875 through 2130968880 at positions 5 to 10, while styleable_a holds the same
     * six ids at 3 to 8. Each array needs its own set of positions for them.
     */
    public static int[] styleable_t8 = {16842927, 16843072, 2130968721, 2130968794, 2130968795, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130969280, 2130969282, 2130969337, 2130969346, 2130969400, 2130969401, 2130969456, 2130969591, 2130969593, 2130969594, 2130969721, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733};
    public static int[] styleable_u8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968660};
    public static int[] styleable_v8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static int[] styleable_w8 = {16842960, 2130968648, 2130968869, 2130968870, 2130968976, 2130969194, 2130969390, 2130969440, 2130969563, 2130969761, 2130969763};
    public static int[] styleable_x8 = {2130968872, 2130969486, 2130969487, 2130969488, 2130969489};
    public static int[] styleable_y8 = {16842752, 16842970, 2130969425, 2130969428, 2130969695};
    public static int[] styleable_z8 = {16842964, 2130968660, 2130968661};
    /**
     * One entry, 16842948, which is also position 0 of styleable_G1, styleable_H1, styleable_J1,
     * styleable_D2 and styleable_i5, and position 1 of styleable_E2.
     */
    public static int[] styleable_A8 = {16842948};
    /**
     * 16842960 is at position 0 here, as in styleable_i, styleable_V5 and styleable_w8. It is at
     * position 1 in styleable_G1, styleable_J1, styleable_s2 and styleable_M4, so the same id
     * needs a different index depending on the array.
     */
    public static int[] styleable_B8 = {16842960, 16842994, 16842995};
}
