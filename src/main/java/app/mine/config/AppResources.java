/*
 * Declares 2632 int resource identifiers in twelve nested groups, one per Android resource type,
 * and tags each one with the matching AndroidX resource annotation so lint can flag an id passed
 * where a different type is expected. The values form one gapless counter from 1 to 2632 that runs
 * across the whole file in declaration order. Anim takes 1 to 37, and each later group starts one
 * past where the group before it stopped, ending with Styleable at 2632. No code runs here and no
 * state changes: every member is a compile-time constant that javac copies into the classes that
 * read it, so an edited value reaches a caller only after that caller is recompiled. Because no
 * two values are equal, ids from different groups can share one int space, for example as labels
 * of a single switch.
 */
package app.mine.config;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * A final holder with no fields or methods of its own; callers reach the constants through the
 * nested classes, as in AppResources.Anim.a. Inside this class body the nested class Integer hides
 * java.lang.Integer, so any code added here that needs the boxed type must write java.lang.Integer
 * in full.
 */
public final class AppResources {

    /**
     * Thirty-seven animation ids, 1 through 37, which open the file-wide counter. Here a field's
     * value equals its position in declaration order, so the first field holds 1 and the 37th
     * holds 37.
     */
    public static final class Anim {
        @AnimRes
        public static final int a = 1;
        @AnimRes
        public static final int b = 2;
        @AnimRes
        public static final int c = 3;
        @AnimRes
        public static final int d = 4;
        @AnimRes
        public static final int e = 5;
        @AnimRes
        public static final int f = 6;
        @AnimRes
        public static final int g = 7;
        @AnimRes
        public static final int h = 8;
        @AnimRes
        public static final int i = 9;
        @AnimRes
        public static final int j = 10;
        @AnimRes
        public static final int k = 11;
        @AnimRes
        public static final int l = 12;
        @AnimRes
        public static final int m = 13;
        @AnimRes
        public static final int n = 14;
        @AnimRes
        public static final int o = 15;
        @AnimRes
        public static final int p = 16;
        /**
         * Reading any of these constants from another class does not load or initialize this
         * nested class, because Java resolves a reference to a constant variable at compile time.
         */
        @AnimRes
        public static final int q = 17;
        @AnimRes
        public static final int r = 18;
        @AnimRes
        public static final int s = 19;
        @AnimRes
        public static final int t = 20;
        @AnimRes
        public static final int u = 21;
        @AnimRes
        public static final int v = 22;
        @AnimRes
        public static final int w = 23;
        @AnimRes
        public static final int x = 24;
        @AnimRes
        public static final int y = 25;
        @AnimRes
        public static final int z = 26;
        /**
         * The uppercase names come after the 26 lowercase ones, so A is the 27th field and holds
         * 27.
         */
        @AnimRes
        public static final int A = 27;
        @AnimRes
        public static final int B = 28;
        @AnimRes
        public static final int C = 29;
        @AnimRes
        public static final int D = 30;
        @AnimRes
        public static final int E = 31;
        @AnimRes
        public static final int F = 32;
        @AnimRes
        public static final int G = 33;
        @AnimRes
        public static final int H = 34;
        @AnimRes
        public static final int I = 35;
        @AnimRes
        public static final int J = 36;
        /**
         * This is the last Anim value. The next number, 38, already belongs to Attr.a, so a new
         * Anim constant cannot take it without making two ids equal, and two equal ids used as
         * labels in one switch fail to compile as a duplicate case.
         */
        @AnimRes
        public static final int K = 37;
    }

    /**
     * Holds 344 attribute ids from 38 to 381, continuing right after Anim.K at 37; the count is
     * 381 - 38 + 1. The names fill six full blocks of 52 and then a partial seventh, and each
     * block adds 52 to the value where the block before it began.
     */
    public static final class Attr {
        @AttrRes
        public static final int a = 38;
        @AttrRes
        public static final int b = 39;
        @AttrRes
        public static final int c = 40;
        @AttrRes
        public static final int d = 41;
        @AttrRes
        public static final int e = 42;
        @AttrRes
        public static final int f = 43;
        @AttrRes
        public static final int g = 44;
        @AttrRes
        public static final int h = 45;
        @AttrRes
        public static final int i = 46;
        @AttrRes
        public static final int j = 47;
        @AttrRes
        public static final int k = 48;
        @AttrRes
        public static final int l = 49;
        @AttrRes
        public static final int m = 50;
        @AttrRes
        public static final int n = 51;
        @AttrRes
        public static final int o = 52;
        @AttrRes
        public static final int p = 53;
        @AttrRes
        public static final int q = 54;
        @AttrRes
        public static final int r = 55;
        @AttrRes
        public static final int s = 56;
        @AttrRes
        public static final int t = 57;
        @AttrRes
        public static final int u = 58;
        @AttrRes
        public static final int v = 59;
        @AttrRes
        public static final int w = 60;
        @AttrRes
        public static final int x = 61;
        @AttrRes
        public static final int y = 62;
        @AttrRes
        public static final int z = 63;
        /**
         * The first uppercase field of the first block sits 26 places after a, so it holds 38 + 26
         * = 64.
         */
        @AttrRes
        public static final int A = 64;
        @AttrRes
        public static final int B = 65;
        @AttrRes
        public static final int C = 66;
        @AttrRes
        public static final int D = 67;
        @AttrRes
        public static final int E = 68;
        @AttrRes
        public static final int F = 69;
        @AttrRes
        public static final int G = 70;
        @AttrRes
        public static final int H = 71;
        @AttrRes
        public static final int I = 72;
        @AttrRes
        public static final int J = 73;
        @AttrRes
        public static final int K = 74;
        @AttrRes
        public static final int L = 75;
        @AttrRes
        public static final int M = 76;
        @AttrRes
        public static final int N = 77;
        @AttrRes
        public static final int O = 78;
        @AttrRes
        public static final int P = 79;
        @AttrRes
        public static final int Q = 80;
        @AttrRes
        public static final int R = 81;
        @AttrRes
        public static final int S = 82;
        @AttrRes
        public static final int T = 83;
        @AttrRes
        public static final int U = 84;
        @AttrRes
        public static final int V = 85;
        @AttrRes
        public static final int W = 86;
        @AttrRes
        public static final int X = 87;
        @AttrRes
        public static final int Y = 88;
        @AttrRes
        public static final int Z = 89;
        /**
         * The first suffixed block starts here: a0 comes 52 places after a, one full run of
         * lowercase and uppercase names, so it holds 38 + 52 = 90.
         */
        @AttrRes
        public static final int a0 = 90;
        @AttrRes
        public static final int b0 = 91;
        @AttrRes
        public static final int c0 = 92;
        @AttrRes
        public static final int d0 = 93;
        @AttrRes
        public static final int e0 = 94;
        @AttrRes
        public static final int f0 = 95;
        @AttrRes
        public static final int g0 = 96;
        @AttrRes
        public static final int h0 = 97;
        @AttrRes
        public static final int i0 = 98;
        @AttrRes
        public static final int j0 = 99;
        @AttrRes
        public static final int k0 = 100;
        @AttrRes
        public static final int l0 = 101;
        @AttrRes
        public static final int m0 = 102;
        @AttrRes
        public static final int n0 = 103;
        @AttrRes
        public static final int o0 = 104;
        @AttrRes
        public static final int p0 = 105;
        @AttrRes
        public static final int q0 = 106;
        @AttrRes
        public static final int r0 = 107;
        @AttrRes
        public static final int s0 = 108;
        @AttrRes
        public static final int t0 = 109;
        @AttrRes
        public static final int u0 = 110;
        @AttrRes
        public static final int v0 = 111;
        @AttrRes
        public static final int w0 = 112;
        @AttrRes
        public static final int x0 = 113;
        @AttrRes
        public static final int y0 = 114;
        @AttrRes
        public static final int z0 = 115;
        @AttrRes
        public static final int A0 = 116;
        @AttrRes
        public static final int B0 = 117;
        @AttrRes
        public static final int C0 = 118;
        @AttrRes
        public static final int D0 = 119;
        @AttrRes
        public static final int E0 = 120;
        @AttrRes
        public static final int F0 = 121;
        @AttrRes
        public static final int G0 = 122;
        @AttrRes
        public static final int H0 = 123;
        @AttrRes
        public static final int I0 = 124;
        @AttrRes
        public static final int J0 = 125;
        @AttrRes
        public static final int K0 = 126;
        @AttrRes
        public static final int L0 = 127;
        @AttrRes
        public static final int M0 = 128;
        @AttrRes
        public static final int N0 = 129;
        @AttrRes
        public static final int O0 = 130;
        @AttrRes
        public static final int P0 = 131;
        @AttrRes
        public static final int Q0 = 132;
        @AttrRes
        public static final int R0 = 133;
        @AttrRes
        public static final int S0 = 134;
        @AttrRes
        public static final int T0 = 135;
        @AttrRes
        public static final int U0 = 136;
        @AttrRes
        public static final int V0 = 137;
        @AttrRes
        public static final int W0 = 138;
        @AttrRes
        public static final int X0 = 139;
        @AttrRes
        public static final int Y0 = 140;
        @AttrRes
        public static final int Z0 = 141;
        /**
         * Each further block adds another 52, so a1 = 90 + 52 = 142.
         */
        @AttrRes
        public static final int a1 = 142;
        @AttrRes
        public static final int b1 = 143;
        @AttrRes
        public static final int c1 = 144;
        @AttrRes
        public static final int d1 = 145;
        @AttrRes
        public static final int e1 = 146;
        @AttrRes
        public static final int f1 = 147;
        @AttrRes
        public static final int g1 = 148;
        @AttrRes
        public static final int h1 = 149;
        @AttrRes
        public static final int i1 = 150;
        @AttrRes
        public static final int j1 = 151;
        @AttrRes
        public static final int k1 = 152;
        @AttrRes
        public static final int l1 = 153;
        @AttrRes
        public static final int m1 = 154;
        @AttrRes
        public static final int n1 = 155;
        @AttrRes
        public static final int o1 = 156;
        @AttrRes
        public static final int p1 = 157;
        @AttrRes
        public static final int q1 = 158;
        @AttrRes
        public static final int r1 = 159;
        @AttrRes
        public static final int s1 = 160;
        @AttrRes
        public static final int t1 = 161;
        @AttrRes
        public static final int u1 = 162;
        @AttrRes
        public static final int v1 = 163;
        @AttrRes
        public static final int w1 = 164;
        @AttrRes
        public static final int x1 = 165;
        @AttrRes
        public static final int y1 = 166;
        @AttrRes
        public static final int z1 = 167;
        @AttrRes
        public static final int A1 = 168;
        @AttrRes
        public static final int B1 = 169;
        @AttrRes
        public static final int C1 = 170;
        @AttrRes
        public static final int D1 = 171;
        @AttrRes
        public static final int E1 = 172;
        @AttrRes
        public static final int F1 = 173;
        @AttrRes
        public static final int G1 = 174;
        @AttrRes
        public static final int H1 = 175;
        @AttrRes
        public static final int I1 = 176;
        @AttrRes
        public static final int J1 = 177;
        @AttrRes
        public static final int K1 = 178;
        @AttrRes
        public static final int L1 = 179;
        @AttrRes
        public static final int M1 = 180;
        @AttrRes
        public static final int N1 = 181;
        @AttrRes
        public static final int O1 = 182;
        @AttrRes
        public static final int P1 = 183;
        @AttrRes
        public static final int Q1 = 184;
        @AttrRes
        public static final int R1 = 185;
        @AttrRes
        public static final int S1 = 186;
        @AttrRes
        public static final int T1 = 187;
        @AttrRes
        public static final int U1 = 188;
        @AttrRes
        public static final int V1 = 189;
        @AttrRes
        public static final int W1 = 190;
        @AttrRes
        public static final int X1 = 191;
        @AttrRes
        public static final int Y1 = 192;
        @AttrRes
        public static final int Z1 = 193;
        /**
         * Third suffixed block: a2 = 142 + 52 = 194.
         */
        @AttrRes
        public static final int a2 = 194;
        @AttrRes
        public static final int b2 = 195;
        @AttrRes
        public static final int c2 = 196;
        @AttrRes
        public static final int d2 = 197;
        @AttrRes
        public static final int e2 = 198;
        @AttrRes
        public static final int f2 = 199;
        @AttrRes
        public static final int g2 = 200;
        @AttrRes
        public static final int h2 = 201;
        @AttrRes
        public static final int i2 = 202;
        @AttrRes
        public static final int j2 = 203;
        @AttrRes
        public static final int k2 = 204;
        @AttrRes
        public static final int l2 = 205;
        @AttrRes
        public static final int m2 = 206;
        @AttrRes
        public static final int n2 = 207;
        @AttrRes
        public static final int o2 = 208;
        @AttrRes
        public static final int p2 = 209;
        @AttrRes
        public static final int q2 = 210;
        @AttrRes
        public static final int r2 = 211;
        @AttrRes
        public static final int s2 = 212;
        @AttrRes
        public static final int t2 = 213;
        @AttrRes
        public static final int u2 = 214;
        @AttrRes
        public static final int v2 = 215;
        @AttrRes
        public static final int w2 = 216;
        @AttrRes
        public static final int x2 = 217;
        @AttrRes
        public static final int y2 = 218;
        @AttrRes
        public static final int z2 = 219;
        @AttrRes
        public static final int A2 = 220;
        @AttrRes
        public static final int B2 = 221;
        @AttrRes
        public static final int C2 = 222;
        @AttrRes
        public static final int D2 = 223;
        @AttrRes
        public static final int E2 = 224;
        @AttrRes
        public static final int F2 = 225;
        @AttrRes
        public static final int G2 = 226;
        @AttrRes
        public static final int H2 = 227;
        @AttrRes
        public static final int I2 = 228;
        @AttrRes
        public static final int J2 = 229;
        @AttrRes
        public static final int K2 = 230;
        @AttrRes
        public static final int L2 = 231;
        @AttrRes
        public static final int M2 = 232;
        @AttrRes
        public static final int N2 = 233;
        @AttrRes
        public static final int O2 = 234;
        @AttrRes
        public static final int P2 = 235;
        @AttrRes
        public static final int Q2 = 236;
        @AttrRes
        public static final int R2 = 237;
        @AttrRes
        public static final int S2 = 238;
        @AttrRes
        public static final int T2 = 239;
        @AttrRes
        public static final int U2 = 240;
        @AttrRes
        public static final int V2 = 241;
        @AttrRes
        public static final int W2 = 242;
        @AttrRes
        public static final int X2 = 243;
        @AttrRes
        public static final int Y2 = 244;
        @AttrRes
        public static final int Z2 = 245;
        /**
         * Fourth suffixed block: a3 = 194 + 52 = 246.
         */
        @AttrRes
        public static final int a3 = 246;
        @AttrRes
        public static final int b3 = 247;
        @AttrRes
        public static final int c3 = 248;
        @AttrRes
        public static final int d3 = 249;
        @AttrRes
        public static final int e3 = 250;
        @AttrRes
        public static final int f3 = 251;
        @AttrRes
        public static final int g3 = 252;
        @AttrRes
        public static final int h3 = 253;
        @AttrRes
        public static final int i3 = 254;
        @AttrRes
        public static final int j3 = 255;
        @AttrRes
        public static final int k3 = 256;
        @AttrRes
        public static final int l3 = 257;
        @AttrRes
        public static final int m3 = 258;
        @AttrRes
        public static final int n3 = 259;
        @AttrRes
        public static final int o3 = 260;
        @AttrRes
        public static final int p3 = 261;
        @AttrRes
        public static final int q3 = 262;
        @AttrRes
        public static final int r3 = 263;
        @AttrRes
        public static final int s3 = 264;
        @AttrRes
        public static final int t3 = 265;
        @AttrRes
        public static final int u3 = 266;
        @AttrRes
        public static final int v3 = 267;
        @AttrRes
        public static final int w3 = 268;
        @AttrRes
        public static final int x3 = 269;
        @AttrRes
        public static final int y3 = 270;
        @AttrRes
        public static final int z3 = 271;
        @AttrRes
        public static final int A3 = 272;
        @AttrRes
        public static final int B3 = 273;
        @AttrRes
        public static final int C3 = 274;
        @AttrRes
        public static final int D3 = 275;
        @AttrRes
        public static final int E3 = 276;
        @AttrRes
        public static final int F3 = 277;
        @AttrRes
        public static final int G3 = 278;
        @AttrRes
        public static final int H3 = 279;
        @AttrRes
        public static final int I3 = 280;
        @AttrRes
        public static final int J3 = 281;
        @AttrRes
        public static final int K3 = 282;
        @AttrRes
        public static final int L3 = 283;
        @AttrRes
        public static final int M3 = 284;
        @AttrRes
        public static final int N3 = 285;
        @AttrRes
        public static final int O3 = 286;
        @AttrRes
        public static final int P3 = 287;
        @AttrRes
        public static final int Q3 = 288;
        @AttrRes
        public static final int R3 = 289;
        @AttrRes
        public static final int S3 = 290;
        @AttrRes
        public static final int T3 = 291;
        @AttrRes
        public static final int U3 = 292;
        @AttrRes
        public static final int V3 = 293;
        @AttrRes
        public static final int W3 = 294;
        @AttrRes
        public static final int X3 = 295;
        @AttrRes
        public static final int Y3 = 296;
        @AttrRes
        public static final int Z3 = 297;
        /**
         * Fifth suffixed block: a4 = 246 + 52 = 298.
         */
        @AttrRes
        public static final int a4 = 298;
        @AttrRes
        public static final int b4 = 299;
        @AttrRes
        public static final int c4 = 300;
        @AttrRes
        public static final int d4 = 301;
        @AttrRes
        public static final int e4 = 302;
        @AttrRes
        public static final int f4 = 303;
        @AttrRes
        public static final int g4 = 304;
        @AttrRes
        public static final int h4 = 305;
        @AttrRes
        public static final int i4 = 306;
        @AttrRes
        public static final int j4 = 307;
        @AttrRes
        public static final int k4 = 308;
        @AttrRes
        public static final int l4 = 309;
        @AttrRes
        public static final int m4 = 310;
        @AttrRes
        public static final int n4 = 311;
        @AttrRes
        public static final int o4 = 312;
        @AttrRes
        public static final int p4 = 313;
        @AttrRes
        public static final int q4 = 314;
        @AttrRes
        public static final int r4 = 315;
        @AttrRes
        public static final int s4 = 316;
        @AttrRes
        public static final int t4 = 317;
        @AttrRes
        public static final int u4 = 318;
        @AttrRes
        public static final int v4 = 319;
        @AttrRes
        public static final int w4 = 320;
        @AttrRes
        public static final int x4 = 321;
        @AttrRes
        public static final int y4 = 322;
        @AttrRes
        public static final int z4 = 323;
        @AttrRes
        public static final int A4 = 324;
        @AttrRes
        public static final int B4 = 325;
        @AttrRes
        public static final int C4 = 326;
        @AttrRes
        public static final int D4 = 327;
        @AttrRes
        public static final int E4 = 328;
        @AttrRes
        public static final int F4 = 329;
        @AttrRes
        public static final int G4 = 330;
        @AttrRes
        public static final int H4 = 331;
        @AttrRes
        public static final int I4 = 332;
        @AttrRes
        public static final int J4 = 333;
        @AttrRes
        public static final int K4 = 334;
        @AttrRes
        public static final int L4 = 335;
        @AttrRes
        public static final int M4 = 336;
        @AttrRes
        public static final int N4 = 337;
        @AttrRes
        public static final int O4 = 338;
        @AttrRes
        public static final int P4 = 339;
        @AttrRes
        public static final int Q4 = 340;
        @AttrRes
        public static final int R4 = 341;
        @AttrRes
        public static final int S4 = 342;
        @AttrRes
        public static final int T4 = 343;
        @AttrRes
        public static final int U4 = 344;
        @AttrRes
        public static final int V4 = 345;
        @AttrRes
        public static final int W4 = 346;
        @AttrRes
        public static final int X4 = 347;
        @AttrRes
        public static final int Y4 = 348;
        @AttrRes
        public static final int Z4 = 349;
        /**
         * The last block is partial. It runs from a5 at 350 to F5 at 381, which is 26 lowercase
         * plus 6 uppercase names, or 32 fields. Six full blocks of 52 (312) plus these 32 give the
         * group's 344.
         */
        @AttrRes
        public static final int a5 = 350;
        @AttrRes
        public static final int b5 = 351;
        @AttrRes
        public static final int c5 = 352;
        @AttrRes
        public static final int d5 = 353;
        @AttrRes
        public static final int e5 = 354;
        @AttrRes
        public static final int f5 = 355;
        @AttrRes
        public static final int g5 = 356;
        @AttrRes
        public static final int h5 = 357;
        @AttrRes
        public static final int i5 = 358;
        @AttrRes
        public static final int j5 = 359;
        @AttrRes
        public static final int k5 = 360;
        @AttrRes
        public static final int l5 = 361;
        @AttrRes
        public static final int m5 = 362;
        @AttrRes
        public static final int n5 = 363;
        @AttrRes
        public static final int o5 = 364;
        @AttrRes
        public static final int p5 = 365;
        @AttrRes
        public static final int q5 = 366;
        @AttrRes
        public static final int r5 = 367;
        @AttrRes
        public static final int s5 = 368;
        @AttrRes
        public static final int t5 = 369;
        @AttrRes
        public static final int u5 = 370;
        @AttrRes
        public static final int v5 = 371;
        @AttrRes
        public static final int w5 = 372;
        @AttrRes
        public static final int x5 = 373;
        @AttrRes
        public static final int y5 = 374;
        @AttrRes
        public static final int z5 = 375;
        @AttrRes
        public static final int A5 = 376;
        @AttrRes
        public static final int B5 = 377;
        @AttrRes
        public static final int C5 = 378;
        @AttrRes
        public static final int D5 = 379;
        @AttrRes
        public static final int E5 = 380;
        /**
         * Ends the Attr range; Bool.a takes the next number, 382.
         */
        @AttrRes
        public static final int F5 = 381;
    }

    /**
     * Eight boolean-resource ids, 382 to 389. Only Integer, with six, is smaller.
     */
    public static final class Bool {
        @BoolRes
        public static final int a = 382;
        @BoolRes
        public static final int b = 383;
        @BoolRes
        public static final int c = 384;
        @BoolRes
        public static final int d = 385;
        @BoolRes
        public static final int e = 386;
        @BoolRes
        public static final int f = 387;
        @BoolRes
        public static final int g = 388;
        /**
         * Last Bool value, 389; Color.a continues at 390.
         */
        @BoolRes
        public static final int h = 389;
    }

    /**
     * Holds 127 color ids from 390 to 516, in two full blocks of 52 and then a partial block of 23
     * (52 + 52 + 23 = 127).
     */
    public static final class Color {
        @ColorRes
        public static final int a = 390;
        @ColorRes
        public static final int b = 391;
        @ColorRes
        public static final int c = 392;
        @ColorRes
        public static final int d = 393;
        @ColorRes
        public static final int e = 394;
        @ColorRes
        public static final int f = 395;
        @ColorRes
        public static final int g = 396;
        @ColorRes
        public static final int h = 397;
        @ColorRes
        public static final int i = 398;
        @ColorRes
        public static final int j = 399;
        @ColorRes
        public static final int k = 400;
        @ColorRes
        public static final int l = 401;
        @ColorRes
        public static final int m = 402;
        @ColorRes
        public static final int n = 403;
        @ColorRes
        public static final int o = 404;
        @ColorRes
        public static final int p = 405;
        @ColorRes
        public static final int q = 406;
        @ColorRes
        public static final int r = 407;
        @ColorRes
        public static final int s = 408;
        @ColorRes
        public static final int t = 409;
        @ColorRes
        public static final int u = 410;
        @ColorRes
        public static final int v = 411;
        @ColorRes
        public static final int w = 412;
        @ColorRes
        public static final int x = 413;
        @ColorRes
        public static final int y = 414;
        @ColorRes
        public static final int z = 415;
        /**
         * First uppercase Color field: 390 + 26 = 416.
         */
        @ColorRes
        public static final int A = 416;
        @ColorRes
        public static final int B = 417;
        @ColorRes
        public static final int C = 418;
        @ColorRes
        public static final int D = 419;
        @ColorRes
        public static final int E = 420;
        @ColorRes
        public static final int F = 421;
        @ColorRes
        public static final int G = 422;
        @ColorRes
        public static final int H = 423;
        @ColorRes
        public static final int I = 424;
        @ColorRes
        public static final int J = 425;
        @ColorRes
        public static final int K = 426;
        @ColorRes
        public static final int L = 427;
        @ColorRes
        public static final int M = 428;
        @ColorRes
        public static final int N = 429;
        @ColorRes
        public static final int O = 430;
        @ColorRes
        public static final int P = 431;
        @ColorRes
        public static final int Q = 432;
        @ColorRes
        public static final int R = 433;
        @ColorRes
        public static final int S = 434;
        @ColorRes
        public static final int T = 435;
        @ColorRes
        public static final int U = 436;
        @ColorRes
        public static final int V = 437;
        @ColorRes
        public static final int W = 438;
        @ColorRes
        public static final int X = 439;
        @ColorRes
        public static final int Y = 440;
        @ColorRes
        public static final int Z = 441;
        /**
         * The first suffixed Color block starts 52 after a: 390 + 52 = 442.
         */
        @ColorRes
        public static final int a0 = 442;
        @ColorRes
        public static final int b0 = 443;
        @ColorRes
        public static final int c0 = 444;
        @ColorRes
        public static final int d0 = 445;
        @ColorRes
        public static final int e0 = 446;
        @ColorRes
        public static final int f0 = 447;
        @ColorRes
        public static final int g0 = 448;
        @ColorRes
        public static final int h0 = 449;
        @ColorRes
        public static final int i0 = 450;
        @ColorRes
        public static final int j0 = 451;
        @ColorRes
        public static final int k0 = 452;
        @ColorRes
        public static final int l0 = 453;
        @ColorRes
        public static final int m0 = 454;
        @ColorRes
        public static final int n0 = 455;
        @ColorRes
        public static final int o0 = 456;
        @ColorRes
        public static final int p0 = 457;
        @ColorRes
        public static final int q0 = 458;
        @ColorRes
        public static final int r0 = 459;
        @ColorRes
        public static final int s0 = 460;
        @ColorRes
        public static final int t0 = 461;
        @ColorRes
        public static final int u0 = 462;
        @ColorRes
        public static final int v0 = 463;
        @ColorRes
        public static final int w0 = 464;
        @ColorRes
        public static final int x0 = 465;
        @ColorRes
        public static final int y0 = 466;
        @ColorRes
        public static final int z0 = 467;
        @ColorRes
        public static final int A0 = 468;
        @ColorRes
        public static final int B0 = 469;
        @ColorRes
        public static final int C0 = 470;
        @ColorRes
        public static final int D0 = 471;
        @ColorRes
        public static final int E0 = 472;
        @ColorRes
        public static final int F0 = 473;
        @ColorRes
        public static final int G0 = 474;
        @ColorRes
        public static final int H0 = 475;
        @ColorRes
        public static final int I0 = 476;
        @ColorRes
        public static final int J0 = 477;
        @ColorRes
        public static final int K0 = 478;
        @ColorRes
        public static final int L0 = 479;
        @ColorRes
        public static final int M0 = 480;
        @ColorRes
        public static final int N0 = 481;
        @ColorRes
        public static final int O0 = 482;
        @ColorRes
        public static final int P0 = 483;
        @ColorRes
        public static final int Q0 = 484;
        @ColorRes
        public static final int R0 = 485;
        @ColorRes
        public static final int S0 = 486;
        @ColorRes
        public static final int T0 = 487;
        @ColorRes
        public static final int U0 = 488;
        @ColorRes
        public static final int V0 = 489;
        @ColorRes
        public static final int W0 = 490;
        @ColorRes
        public static final int X0 = 491;
        @ColorRes
        public static final int Y0 = 492;
        @ColorRes
        public static final int Z0 = 493;
        /**
         * The second suffixed block starts at 442 + 52 = 494. It holds only a1 through w1, which
         * is 23 names, so it ends at 494 + 22 = 516.
         */
        @ColorRes
        public static final int a1 = 494;
        @ColorRes
        public static final int b1 = 495;
        @ColorRes
        public static final int c1 = 496;
        @ColorRes
        public static final int d1 = 497;
        @ColorRes
        public static final int e1 = 498;
        @ColorRes
        public static final int f1 = 499;
        @ColorRes
        public static final int g1 = 500;
        @ColorRes
        public static final int h1 = 501;
        @ColorRes
        public static final int i1 = 502;
        @ColorRes
        public static final int j1 = 503;
        @ColorRes
        public static final int k1 = 504;
        @ColorRes
        public static final int l1 = 505;
        @ColorRes
        public static final int m1 = 506;
        @ColorRes
        public static final int n1 = 507;
        @ColorRes
        public static final int o1 = 508;
        @ColorRes
        public static final int p1 = 509;
        @ColorRes
        public static final int q1 = 510;
        @ColorRes
        public static final int r1 = 511;
        @ColorRes
        public static final int s1 = 512;
        @ColorRes
        public static final int t1 = 513;
        @ColorRes
        public static final int u1 = 514;
        @ColorRes
        public static final int v1 = 515;
        /**
         * Last Color value, 516; Dimen.a continues at 517.
         */
        @ColorRes
        public static final int w1 = 516;
    }

    /**
     * Holds 141 dimension ids from 517 to 657: two full blocks of 52 and then 37 fields running
     * from a1 to K1 (104 + 37 = 141).
     */
    public static final class Dimen {
        @DimenRes
        public static final int a = 517;
        @DimenRes
        public static final int b = 518;
        @DimenRes
        public static final int c = 519;
        @DimenRes
        public static final int d = 520;
        @DimenRes
        public static final int e = 521;
        @DimenRes
        public static final int f = 522;
        @DimenRes
        public static final int g = 523;
        @DimenRes
        public static final int h = 524;
        @DimenRes
        public static final int i = 525;
        @DimenRes
        public static final int j = 526;
        @DimenRes
        public static final int k = 527;
        @DimenRes
        public static final int l = 528;
        @DimenRes
        public static final int m = 529;
        @DimenRes
        public static final int n = 530;
        @DimenRes
        public static final int o = 531;
        @DimenRes
        public static final int p = 532;
        @DimenRes
        public static final int q = 533;
        @DimenRes
        public static final int r = 534;
        @DimenRes
        public static final int s = 535;
        @DimenRes
        public static final int t = 536;
        @DimenRes
        public static final int u = 537;
        @DimenRes
        public static final int v = 538;
        @DimenRes
        public static final int w = 539;
        @DimenRes
        public static final int x = 540;
        @DimenRes
        public static final int y = 541;
        @DimenRes
        public static final int z = 542;
        /**
         * First uppercase Dimen field: 517 + 26 = 543.
         */
        @DimenRes
        public static final int A = 543;
        @DimenRes
        public static final int B = 544;
        @DimenRes
        public static final int C = 545;
        @DimenRes
        public static final int D = 546;
        @DimenRes
        public static final int E = 547;
        @DimenRes
        public static final int F = 548;
        @DimenRes
        public static final int G = 549;
        @DimenRes
        public static final int H = 550;
        @DimenRes
        public static final int I = 551;
        @DimenRes
        public static final int J = 552;
        @DimenRes
        public static final int K = 553;
        @DimenRes
        public static final int L = 554;
        @DimenRes
        public static final int M = 555;
        @DimenRes
        public static final int N = 556;
        @DimenRes
        public static final int O = 557;
        @DimenRes
        public static final int P = 558;
        @DimenRes
        public static final int Q = 559;
        @DimenRes
        public static final int R = 560;
        @DimenRes
        public static final int S = 561;
        @DimenRes
        public static final int T = 562;
        @DimenRes
        public static final int U = 563;
        @DimenRes
        public static final int V = 564;
        @DimenRes
        public static final int W = 565;
        @DimenRes
        public static final int X = 566;
        @DimenRes
        public static final int Y = 567;
        @DimenRes
        public static final int Z = 568;
        /**
         * First suffixed Dimen block: 517 + 52 = 569.
         */
        @DimenRes
        public static final int a0 = 569;
        @DimenRes
        public static final int b0 = 570;
        @DimenRes
        public static final int c0 = 571;
        @DimenRes
        public static final int d0 = 572;
        @DimenRes
        public static final int e0 = 573;
        @DimenRes
        public static final int f0 = 574;
        @DimenRes
        public static final int g0 = 575;
        @DimenRes
        public static final int h0 = 576;
        @DimenRes
        public static final int i0 = 577;
        @DimenRes
        public static final int j0 = 578;
        @DimenRes
        public static final int k0 = 579;
        @DimenRes
        public static final int l0 = 580;
        @DimenRes
        public static final int m0 = 581;
        @DimenRes
        public static final int n0 = 582;
        @DimenRes
        public static final int o0 = 583;
        @DimenRes
        public static final int p0 = 584;
        @DimenRes
        public static final int q0 = 585;
        @DimenRes
        public static final int r0 = 586;
        @DimenRes
        public static final int s0 = 587;
        @DimenRes
        public static final int t0 = 588;
        @DimenRes
        public static final int u0 = 589;
        @DimenRes
        public static final int v0 = 590;
        @DimenRes
        public static final int w0 = 591;
        @DimenRes
        public static final int x0 = 592;
        @DimenRes
        public static final int y0 = 593;
        @DimenRes
        public static final int z0 = 594;
        @DimenRes
        public static final int A0 = 595;
        @DimenRes
        public static final int B0 = 596;
        @DimenRes
        public static final int C0 = 597;
        @DimenRes
        public static final int D0 = 598;
        @DimenRes
        public static final int E0 = 599;
        @DimenRes
        public static final int F0 = 600;
        @DimenRes
        public static final int G0 = 601;
        @DimenRes
        public static final int H0 = 602;
        @DimenRes
        public static final int I0 = 603;
        @DimenRes
        public static final int J0 = 604;
        @DimenRes
        public static final int K0 = 605;
        @DimenRes
        public static final int L0 = 606;
        @DimenRes
        public static final int M0 = 607;
        @DimenRes
        public static final int N0 = 608;
        @DimenRes
        public static final int O0 = 609;
        @DimenRes
        public static final int P0 = 610;
        @DimenRes
        public static final int Q0 = 611;
        @DimenRes
        public static final int R0 = 612;
        @DimenRes
        public static final int S0 = 613;
        @DimenRes
        public static final int T0 = 614;
        @DimenRes
        public static final int U0 = 615;
        @DimenRes
        public static final int V0 = 616;
        @DimenRes
        public static final int W0 = 617;
        @DimenRes
        public static final int X0 = 618;
        @DimenRes
        public static final int Y0 = 619;
        @DimenRes
        public static final int Z0 = 620;
        /**
         * Second suffixed block: 569 + 52 = 621. It runs through the 26 lowercase names and 11
         * uppercase ones, up to K1.
         */
        @DimenRes
        public static final int a1 = 621;
        @DimenRes
        public static final int b1 = 622;
        @DimenRes
        public static final int c1 = 623;
        @DimenRes
        public static final int d1 = 624;
        @DimenRes
        public static final int e1 = 625;
        @DimenRes
        public static final int f1 = 626;
        @DimenRes
        public static final int g1 = 627;
        @DimenRes
        public static final int h1 = 628;
        @DimenRes
        public static final int i1 = 629;
        @DimenRes
        public static final int j1 = 630;
        @DimenRes
        public static final int k1 = 631;
        @DimenRes
        public static final int l1 = 632;
        @DimenRes
        public static final int m1 = 633;
        @DimenRes
        public static final int n1 = 634;
        @DimenRes
        public static final int o1 = 635;
        @DimenRes
        public static final int p1 = 636;
        @DimenRes
        public static final int q1 = 637;
        @DimenRes
        public static final int r1 = 638;
        @DimenRes
        public static final int s1 = 639;
        @DimenRes
        public static final int t1 = 640;
        @DimenRes
        public static final int u1 = 641;
        @DimenRes
        public static final int v1 = 642;
        @DimenRes
        public static final int w1 = 643;
        @DimenRes
        public static final int x1 = 644;
        @DimenRes
        public static final int y1 = 645;
        @DimenRes
        public static final int z1 = 646;
        @DimenRes
        public static final int A1 = 647;
        @DimenRes
        public static final int B1 = 648;
        @DimenRes
        public static final int C1 = 649;
        @DimenRes
        public static final int D1 = 650;
        @DimenRes
        public static final int E1 = 651;
        @DimenRes
        public static final int F1 = 652;
        @DimenRes
        public static final int G1 = 653;
        @DimenRes
        public static final int H1 = 654;
        @DimenRes
        public static final int I1 = 655;
        @DimenRes
        public static final int J1 = 656;
        /**
         * Last Dimen value, K1 = 621 + 36 = 657; Drawable.a continues at 658.
         */
        @DimenRes
        public static final int K1 = 657;
    }

    /**
     * Holds 232 drawable ids from 658 to 889: four full blocks of 52 (208) and then 24 fields from
     * a3 to x3.
     */
    public static final class Drawable {
        @DrawableRes
        public static final int a = 658;
        @DrawableRes
        public static final int b = 659;
        @DrawableRes
        public static final int c = 660;
        @DrawableRes
        public static final int d = 661;
        @DrawableRes
        public static final int e = 662;
        @DrawableRes
        public static final int f = 663;
        @DrawableRes
        public static final int g = 664;
        @DrawableRes
        public static final int h = 665;
        @DrawableRes
        public static final int i = 666;
        @DrawableRes
        public static final int j = 667;
        @DrawableRes
        public static final int k = 668;
        @DrawableRes
        public static final int l = 669;
        @DrawableRes
        public static final int m = 670;
        @DrawableRes
        public static final int n = 671;
        @DrawableRes
        public static final int o = 672;
        @DrawableRes
        public static final int p = 673;
        @DrawableRes
        public static final int q = 674;
        @DrawableRes
        public static final int r = 675;
        @DrawableRes
        public static final int s = 676;
        @DrawableRes
        public static final int t = 677;
        @DrawableRes
        public static final int u = 678;
        @DrawableRes
        public static final int v = 679;
        @DrawableRes
        public static final int w = 680;
        @DrawableRes
        public static final int x = 681;
        @DrawableRes
        public static final int y = 682;
        @DrawableRes
        public static final int z = 683;
        /**
         * First uppercase Drawable field: 658 + 26 = 684.
         */
        @DrawableRes
        public static final int A = 684;
        @DrawableRes
        public static final int B = 685;
        @DrawableRes
        public static final int C = 686;
        @DrawableRes
        public static final int D = 687;
        @DrawableRes
        public static final int E = 688;
        @DrawableRes
        public static final int F = 689;
        @DrawableRes
        public static final int G = 690;
        @DrawableRes
        public static final int H = 691;
        @DrawableRes
        public static final int I = 692;
        @DrawableRes
        public static final int J = 693;
        @DrawableRes
        public static final int K = 694;
        @DrawableRes
        public static final int L = 695;
        @DrawableRes
        public static final int M = 696;
        @DrawableRes
        public static final int N = 697;
        @DrawableRes
        public static final int O = 698;
        @DrawableRes
        public static final int P = 699;
        @DrawableRes
        public static final int Q = 700;
        @DrawableRes
        public static final int R = 701;
        @DrawableRes
        public static final int S = 702;
        @DrawableRes
        public static final int T = 703;
        @DrawableRes
        public static final int U = 704;
        @DrawableRes
        public static final int V = 705;
        @DrawableRes
        public static final int W = 706;
        @DrawableRes
        public static final int X = 707;
        @DrawableRes
        public static final int Y = 708;
        @DrawableRes
        public static final int Z = 709;
        /**
         * First suffixed Drawable block: 658 + 52 = 710.
         */
        @DrawableRes
        public static final int a0 = 710;
        @DrawableRes
        public static final int b0 = 711;
        @DrawableRes
        public static final int c0 = 712;
        @DrawableRes
        public static final int d0 = 713;
        @DrawableRes
        public static final int e0 = 714;
        @DrawableRes
        public static final int f0 = 715;
        @DrawableRes
        public static final int g0 = 716;
        @DrawableRes
        public static final int h0 = 717;
        @DrawableRes
        public static final int i0 = 718;
        @DrawableRes
        public static final int j0 = 719;
        @DrawableRes
        public static final int k0 = 720;
        @DrawableRes
        public static final int l0 = 721;
        @DrawableRes
        public static final int m0 = 722;
        @DrawableRes
        public static final int n0 = 723;
        @DrawableRes
        public static final int o0 = 724;
        @DrawableRes
        public static final int p0 = 725;
        @DrawableRes
        public static final int q0 = 726;
        @DrawableRes
        public static final int r0 = 727;
        @DrawableRes
        public static final int s0 = 728;
        @DrawableRes
        public static final int t0 = 729;
        @DrawableRes
        public static final int u0 = 730;
        @DrawableRes
        public static final int v0 = 731;
        @DrawableRes
        public static final int w0 = 732;
        @DrawableRes
        public static final int x0 = 733;
        @DrawableRes
        public static final int y0 = 734;
        @DrawableRes
        public static final int z0 = 735;
        @DrawableRes
        public static final int A0 = 736;
        @DrawableRes
        public static final int B0 = 737;
        @DrawableRes
        public static final int C0 = 738;
        @DrawableRes
        public static final int D0 = 739;
        @DrawableRes
        public static final int E0 = 740;
        @DrawableRes
        public static final int F0 = 741;
        @DrawableRes
        public static final int G0 = 742;
        @DrawableRes
        public static final int H0 = 743;
        @DrawableRes
        public static final int I0 = 744;
        @DrawableRes
        public static final int J0 = 745;
        @DrawableRes
        public static final int K0 = 746;
        @DrawableRes
        public static final int L0 = 747;
        @DrawableRes
        public static final int M0 = 748;
        @DrawableRes
        public static final int N0 = 749;
        @DrawableRes
        public static final int O0 = 750;
        @DrawableRes
        public static final int P0 = 751;
        @DrawableRes
        public static final int Q0 = 752;
        @DrawableRes
        public static final int R0 = 753;
        @DrawableRes
        public static final int S0 = 754;
        @DrawableRes
        public static final int T0 = 755;
        @DrawableRes
        public static final int U0 = 756;
        @DrawableRes
        public static final int V0 = 757;
        @DrawableRes
        public static final int W0 = 758;
        @DrawableRes
        public static final int X0 = 759;
        @DrawableRes
        public static final int Y0 = 760;
        @DrawableRes
        public static final int Z0 = 761;
        /**
         * Second suffixed block: 710 + 52 = 762.
         */
        @DrawableRes
        public static final int a1 = 762;
        @DrawableRes
        public static final int b1 = 763;
        @DrawableRes
        public static final int c1 = 764;
        @DrawableRes
        public static final int d1 = 765;
        @DrawableRes
        public static final int e1 = 766;
        @DrawableRes
        public static final int f1 = 767;
        @DrawableRes
        public static final int g1 = 768;
        @DrawableRes
        public static final int h1 = 769;
        @DrawableRes
        public static final int i1 = 770;
        @DrawableRes
        public static final int j1 = 771;
        @DrawableRes
        public static final int k1 = 772;
        @DrawableRes
        public static final int l1 = 773;
        @DrawableRes
        public static final int m1 = 774;
        @DrawableRes
        public static final int n1 = 775;
        @DrawableRes
        public static final int o1 = 776;
        @DrawableRes
        public static final int p1 = 777;
        @DrawableRes
        public static final int q1 = 778;
        @DrawableRes
        public static final int r1 = 779;
        @DrawableRes
        public static final int s1 = 780;
        @DrawableRes
        public static final int t1 = 781;
        @DrawableRes
        public static final int u1 = 782;
        @DrawableRes
        public static final int v1 = 783;
        @DrawableRes
        public static final int w1 = 784;
        @DrawableRes
        public static final int x1 = 785;
        @DrawableRes
        public static final int y1 = 786;
        @DrawableRes
        public static final int z1 = 787;
        @DrawableRes
        public static final int A1 = 788;
        @DrawableRes
        public static final int B1 = 789;
        @DrawableRes
        public static final int C1 = 790;
        @DrawableRes
        public static final int D1 = 791;
        @DrawableRes
        public static final int E1 = 792;
        @DrawableRes
        public static final int F1 = 793;
        @DrawableRes
        public static final int G1 = 794;
        @DrawableRes
        public static final int H1 = 795;
        @DrawableRes
        public static final int I1 = 796;
        @DrawableRes
        public static final int J1 = 797;
        @DrawableRes
        public static final int K1 = 798;
        @DrawableRes
        public static final int L1 = 799;
        @DrawableRes
        public static final int M1 = 800;
        @DrawableRes
        public static final int N1 = 801;
        @DrawableRes
        public static final int O1 = 802;
        @DrawableRes
        public static final int P1 = 803;
        @DrawableRes
        public static final int Q1 = 804;
        @DrawableRes
        public static final int R1 = 805;
        @DrawableRes
        public static final int S1 = 806;
        @DrawableRes
        public static final int T1 = 807;
        @DrawableRes
        public static final int U1 = 808;
        @DrawableRes
        public static final int V1 = 809;
        @DrawableRes
        public static final int W1 = 810;
        @DrawableRes
        public static final int X1 = 811;
        @DrawableRes
        public static final int Y1 = 812;
        @DrawableRes
        public static final int Z1 = 813;
        /**
         * Third suffixed block: 762 + 52 = 814.
         */
        @DrawableRes
        public static final int a2 = 814;
        @DrawableRes
        public static final int b2 = 815;
        @DrawableRes
        public static final int c2 = 816;
        @DrawableRes
        public static final int d2 = 817;
        @DrawableRes
        public static final int e2 = 818;
        @DrawableRes
        public static final int f2 = 819;
        @DrawableRes
        public static final int g2 = 820;
        @DrawableRes
        public static final int h2 = 821;
        @DrawableRes
        public static final int i2 = 822;
        @DrawableRes
        public static final int j2 = 823;
        @DrawableRes
        public static final int k2 = 824;
        @DrawableRes
        public static final int l2 = 825;
        @DrawableRes
        public static final int m2 = 826;
        @DrawableRes
        public static final int n2 = 827;
        @DrawableRes
        public static final int o2 = 828;
        @DrawableRes
        public static final int p2 = 829;
        @DrawableRes
        public static final int q2 = 830;
        @DrawableRes
        public static final int r2 = 831;
        @DrawableRes
        public static final int s2 = 832;
        @DrawableRes
        public static final int t2 = 833;
        @DrawableRes
        public static final int u2 = 834;
        @DrawableRes
        public static final int v2 = 835;
        @DrawableRes
        public static final int w2 = 836;
        @DrawableRes
        public static final int x2 = 837;
        @DrawableRes
        public static final int y2 = 838;
        @DrawableRes
        public static final int z2 = 839;
        @DrawableRes
        public static final int A2 = 840;
        @DrawableRes
        public static final int B2 = 841;
        @DrawableRes
        public static final int C2 = 842;
        @DrawableRes
        public static final int D2 = 843;
        @DrawableRes
        public static final int E2 = 844;
        @DrawableRes
        public static final int F2 = 845;
        @DrawableRes
        public static final int G2 = 846;
        @DrawableRes
        public static final int H2 = 847;
        @DrawableRes
        public static final int I2 = 848;
        @DrawableRes
        public static final int J2 = 849;
        @DrawableRes
        public static final int K2 = 850;
        @DrawableRes
        public static final int L2 = 851;
        @DrawableRes
        public static final int M2 = 852;
        @DrawableRes
        public static final int N2 = 853;
        @DrawableRes
        public static final int O2 = 854;
        @DrawableRes
        public static final int P2 = 855;
        @DrawableRes
        public static final int Q2 = 856;
        @DrawableRes
        public static final int R2 = 857;
        @DrawableRes
        public static final int S2 = 858;
        @DrawableRes
        public static final int T2 = 859;
        @DrawableRes
        public static final int U2 = 860;
        @DrawableRes
        public static final int V2 = 861;
        @DrawableRes
        public static final int W2 = 862;
        @DrawableRes
        public static final int X2 = 863;
        @DrawableRes
        public static final int Y2 = 864;
        @DrawableRes
        public static final int Z2 = 865;
        /**
         * The fourth suffixed block starts at 814 + 52 = 866 and stops after 24 names, at 866 + 23
         * = 889.
         */
        @DrawableRes
        public static final int a3 = 866;
        @DrawableRes
        public static final int b3 = 867;
        @DrawableRes
        public static final int c3 = 868;
        @DrawableRes
        public static final int d3 = 869;
        @DrawableRes
        public static final int e3 = 870;
        @DrawableRes
        public static final int f3 = 871;
        @DrawableRes
        public static final int g3 = 872;
        @DrawableRes
        public static final int h3 = 873;
        @DrawableRes
        public static final int i3 = 874;
        @DrawableRes
        public static final int j3 = 875;
        @DrawableRes
        public static final int k3 = 876;
        @DrawableRes
        public static final int l3 = 877;
        @DrawableRes
        public static final int m3 = 878;
        @DrawableRes
        public static final int n3 = 879;
        @DrawableRes
        public static final int o3 = 880;
        @DrawableRes
        public static final int p3 = 881;
        @DrawableRes
        public static final int q3 = 882;
        @DrawableRes
        public static final int r3 = 883;
        @DrawableRes
        public static final int s3 = 884;
        @DrawableRes
        public static final int t3 = 885;
        @DrawableRes
        public static final int u3 = 886;
        @DrawableRes
        public static final int v3 = 887;
        @DrawableRes
        public static final int w3 = 888;
        /**
         * Last Drawable value, 889; Id.a continues at 890.
         */
        @DrawableRes
        public static final int x3 = 889;
    }

    /**
     * Holds 379 view ids from 890 to 1268: seven full blocks of 52 (364) and then 15 fields from
     * a6 to o6. Every value here is positive, so none matches View.NO_ID, which is -1.
     */
    public static final class Id {
        @IdRes
        public static final int a = 890;
        @IdRes
        public static final int b = 891;
        @IdRes
        public static final int c = 892;
        @IdRes
        public static final int d = 893;
        @IdRes
        public static final int e = 894;
        @IdRes
        public static final int f = 895;
        @IdRes
        public static final int g = 896;
        @IdRes
        public static final int h = 897;
        @IdRes
        public static final int i = 898;
        @IdRes
        public static final int j = 899;
        @IdRes
        public static final int k = 900;
        @IdRes
        public static final int l = 901;
        @IdRes
        public static final int m = 902;
        @IdRes
        public static final int n = 903;
        @IdRes
        public static final int o = 904;
        @IdRes
        public static final int p = 905;
        @IdRes
        public static final int q = 906;
        @IdRes
        public static final int r = 907;
        @IdRes
        public static final int s = 908;
        @IdRes
        public static final int t = 909;
        @IdRes
        public static final int u = 910;
        @IdRes
        public static final int v = 911;
        @IdRes
        public static final int w = 912;
        @IdRes
        public static final int x = 913;
        @IdRes
        public static final int y = 914;
        @IdRes
        public static final int z = 915;
        /**
         * First uppercase Id field: 890 + 26 = 916.
         */
        @IdRes
        public static final int A = 916;
        @IdRes
        public static final int B = 917;
        @IdRes
        public static final int C = 918;
        @IdRes
        public static final int D = 919;
        @IdRes
        public static final int E = 920;
        @IdRes
        public static final int F = 921;
        @IdRes
        public static final int G = 922;
        @IdRes
        public static final int H = 923;
        @IdRes
        public static final int I = 924;
        @IdRes
        public static final int J = 925;
        @IdRes
        public static final int K = 926;
        @IdRes
        public static final int L = 927;
        @IdRes
        public static final int M = 928;
        @IdRes
        public static final int N = 929;
        @IdRes
        public static final int O = 930;
        @IdRes
        public static final int P = 931;
        @IdRes
        public static final int Q = 932;
        @IdRes
        public static final int R = 933;
        @IdRes
        public static final int S = 934;
        @IdRes
        public static final int T = 935;
        @IdRes
        public static final int U = 936;
        @IdRes
        public static final int V = 937;
        @IdRes
        public static final int W = 938;
        @IdRes
        public static final int X = 939;
        @IdRes
        public static final int Y = 940;
        @IdRes
        public static final int Z = 941;
        /**
         * First suffixed Id block: 890 + 52 = 942.
         */
        @IdRes
        public static final int a0 = 942;
        @IdRes
        public static final int b0 = 943;
        @IdRes
        public static final int c0 = 944;
        @IdRes
        public static final int d0 = 945;
        @IdRes
        public static final int e0 = 946;
        @IdRes
        public static final int f0 = 947;
        @IdRes
        public static final int g0 = 948;
        @IdRes
        public static final int h0 = 949;
        @IdRes
        public static final int i0 = 950;
        @IdRes
        public static final int j0 = 951;
        @IdRes
        public static final int k0 = 952;
        @IdRes
        public static final int l0 = 953;
        @IdRes
        public static final int m0 = 954;
        @IdRes
        public static final int n0 = 955;
        @IdRes
        public static final int o0 = 956;
        @IdRes
        public static final int p0 = 957;
        @IdRes
        public static final int q0 = 958;
        @IdRes
        public static final int r0 = 959;
        @IdRes
        public static final int s0 = 960;
        @IdRes
        public static final int t0 = 961;
        @IdRes
        public static final int u0 = 962;
        @IdRes
        public static final int v0 = 963;
        @IdRes
        public static final int w0 = 964;
        @IdRes
        public static final int x0 = 965;
        @IdRes
        public static final int y0 = 966;
        @IdRes
        public static final int z0 = 967;
        @IdRes
        public static final int A0 = 968;
        @IdRes
        public static final int B0 = 969;
        @IdRes
        public static final int C0 = 970;
        @IdRes
        public static final int D0 = 971;
        @IdRes
        public static final int E0 = 972;
        @IdRes
        public static final int F0 = 973;
        @IdRes
        public static final int G0 = 974;
        @IdRes
        public static final int H0 = 975;
        @IdRes
        public static final int I0 = 976;
        @IdRes
        public static final int J0 = 977;
        @IdRes
        public static final int K0 = 978;
        @IdRes
        public static final int L0 = 979;
        @IdRes
        public static final int M0 = 980;
        @IdRes
        public static final int N0 = 981;
        @IdRes
        public static final int O0 = 982;
        @IdRes
        public static final int P0 = 983;
        @IdRes
        public static final int Q0 = 984;
        @IdRes
        public static final int R0 = 985;
        @IdRes
        public static final int S0 = 986;
        @IdRes
        public static final int T0 = 987;
        @IdRes
        public static final int U0 = 988;
        @IdRes
        public static final int V0 = 989;
        @IdRes
        public static final int W0 = 990;
        @IdRes
        public static final int X0 = 991;
        @IdRes
        public static final int Y0 = 992;
        @IdRes
        public static final int Z0 = 993;
        /**
         * Second suffixed block: 942 + 52 = 994.
         */
        @IdRes
        public static final int a1 = 994;
        @IdRes
        public static final int b1 = 995;
        @IdRes
        public static final int c1 = 996;
        @IdRes
        public static final int d1 = 997;
        @IdRes
        public static final int e1 = 998;
        @IdRes
        public static final int f1 = 999;
        @IdRes
        public static final int g1 = 1000;
        @IdRes
        public static final int h1 = 1001;
        @IdRes
        public static final int i1 = 1002;
        @IdRes
        public static final int j1 = 1003;
        @IdRes
        public static final int k1 = 1004;
        @IdRes
        public static final int l1 = 1005;
        @IdRes
        public static final int m1 = 1006;
        @IdRes
        public static final int n1 = 1007;
        @IdRes
        public static final int o1 = 1008;
        @IdRes
        public static final int p1 = 1009;
        @IdRes
        public static final int q1 = 1010;
        @IdRes
        public static final int r1 = 1011;
        @IdRes
        public static final int s1 = 1012;
        @IdRes
        public static final int t1 = 1013;
        @IdRes
        public static final int u1 = 1014;
        @IdRes
        public static final int v1 = 1015;
        @IdRes
        public static final int w1 = 1016;
        @IdRes
        public static final int x1 = 1017;
        @IdRes
        public static final int y1 = 1018;
        @IdRes
        public static final int z1 = 1019;
        @IdRes
        public static final int A1 = 1020;
        @IdRes
        public static final int B1 = 1021;
        @IdRes
        public static final int C1 = 1022;
        @IdRes
        public static final int D1 = 1023;
        @IdRes
        public static final int E1 = 1024;
        @IdRes
        public static final int F1 = 1025;
        @IdRes
        public static final int G1 = 1026;
        @IdRes
        public static final int H1 = 1027;
        @IdRes
        public static final int I1 = 1028;
        @IdRes
        public static final int J1 = 1029;
        @IdRes
        public static final int K1 = 1030;
        @IdRes
        public static final int L1 = 1031;
        @IdRes
        public static final int M1 = 1032;
        @IdRes
        public static final int N1 = 1033;
        @IdRes
        public static final int O1 = 1034;
        @IdRes
        public static final int P1 = 1035;
        @IdRes
        public static final int Q1 = 1036;
        @IdRes
        public static final int R1 = 1037;
        @IdRes
        public static final int S1 = 1038;
        @IdRes
        public static final int T1 = 1039;
        @IdRes
        public static final int U1 = 1040;
        @IdRes
        public static final int V1 = 1041;
        @IdRes
        public static final int W1 = 1042;
        @IdRes
        public static final int X1 = 1043;
        @IdRes
        public static final int Y1 = 1044;
        @IdRes
        public static final int Z1 = 1045;
        /**
         * Third suffixed block: 994 + 52 = 1046.
         */
        @IdRes
        public static final int a2 = 1046;
        @IdRes
        public static final int b2 = 1047;
        @IdRes
        public static final int c2 = 1048;
        @IdRes
        public static final int d2 = 1049;
        @IdRes
        public static final int e2 = 1050;
        @IdRes
        public static final int f2 = 1051;
        @IdRes
        public static final int g2 = 1052;
        @IdRes
        public static final int h2 = 1053;
        @IdRes
        public static final int i2 = 1054;
        @IdRes
        public static final int j2 = 1055;
        @IdRes
        public static final int k2 = 1056;
        @IdRes
        public static final int l2 = 1057;
        @IdRes
        public static final int m2 = 1058;
        @IdRes
        public static final int n2 = 1059;
        @IdRes
        public static final int o2 = 1060;
        @IdRes
        public static final int p2 = 1061;
        @IdRes
        public static final int q2 = 1062;
        @IdRes
        public static final int r2 = 1063;
        @IdRes
        public static final int s2 = 1064;
        @IdRes
        public static final int t2 = 1065;
        @IdRes
        public static final int u2 = 1066;
        @IdRes
        public static final int v2 = 1067;
        @IdRes
        public static final int w2 = 1068;
        @IdRes
        public static final int x2 = 1069;
        @IdRes
        public static final int y2 = 1070;
        @IdRes
        public static final int z2 = 1071;
        @IdRes
        public static final int A2 = 1072;
        @IdRes
        public static final int B2 = 1073;
        @IdRes
        public static final int C2 = 1074;
        @IdRes
        public static final int D2 = 1075;
        @IdRes
        public static final int E2 = 1076;
        @IdRes
        public static final int F2 = 1077;
        @IdRes
        public static final int G2 = 1078;
        @IdRes
        public static final int H2 = 1079;
        @IdRes
        public static final int I2 = 1080;
        @IdRes
        public static final int J2 = 1081;
        @IdRes
        public static final int K2 = 1082;
        @IdRes
        public static final int L2 = 1083;
        @IdRes
        public static final int M2 = 1084;
        @IdRes
        public static final int N2 = 1085;
        @IdRes
        public static final int O2 = 1086;
        @IdRes
        public static final int P2 = 1087;
        @IdRes
        public static final int Q2 = 1088;
        @IdRes
        public static final int R2 = 1089;
        @IdRes
        public static final int S2 = 1090;
        @IdRes
        public static final int T2 = 1091;
        @IdRes
        public static final int U2 = 1092;
        @IdRes
        public static final int V2 = 1093;
        @IdRes
        public static final int W2 = 1094;
        @IdRes
        public static final int X2 = 1095;
        @IdRes
        public static final int Y2 = 1096;
        @IdRes
        public static final int Z2 = 1097;
        /**
         * Fourth suffixed block: 1046 + 52 = 1098.
         */
        @IdRes
        public static final int a3 = 1098;
        @IdRes
        public static final int b3 = 1099;
        @IdRes
        public static final int c3 = 1100;
        @IdRes
        public static final int d3 = 1101;
        @IdRes
        public static final int e3 = 1102;
        @IdRes
        public static final int f3 = 1103;
        @IdRes
        public static final int g3 = 1104;
        @IdRes
        public static final int h3 = 1105;
        @IdRes
        public static final int i3 = 1106;
        @IdRes
        public static final int j3 = 1107;
        @IdRes
        public static final int k3 = 1108;
        @IdRes
        public static final int l3 = 1109;
        @IdRes
        public static final int m3 = 1110;
        @IdRes
        public static final int n3 = 1111;
        @IdRes
        public static final int o3 = 1112;
        @IdRes
        public static final int p3 = 1113;
        @IdRes
        public static final int q3 = 1114;
        @IdRes
        public static final int r3 = 1115;
        @IdRes
        public static final int s3 = 1116;
        @IdRes
        public static final int t3 = 1117;
        @IdRes
        public static final int u3 = 1118;
        @IdRes
        public static final int v3 = 1119;
        @IdRes
        public static final int w3 = 1120;
        @IdRes
        public static final int x3 = 1121;
        @IdRes
        public static final int y3 = 1122;
        @IdRes
        public static final int z3 = 1123;
        @IdRes
        public static final int A3 = 1124;
        @IdRes
        public static final int B3 = 1125;
        @IdRes
        public static final int C3 = 1126;
        @IdRes
        public static final int D3 = 1127;
        @IdRes
        public static final int E3 = 1128;
        @IdRes
        public static final int F3 = 1129;
        @IdRes
        public static final int G3 = 1130;
        @IdRes
        public static final int H3 = 1131;
        @IdRes
        public static final int I3 = 1132;
        @IdRes
        public static final int J3 = 1133;
        @IdRes
        public static final int K3 = 1134;
        @IdRes
        public static final int L3 = 1135;
        @IdRes
        public static final int M3 = 1136;
        @IdRes
        public static final int N3 = 1137;
        @IdRes
        public static final int O3 = 1138;
        @IdRes
        public static final int P3 = 1139;
        @IdRes
        public static final int Q3 = 1140;
        @IdRes
        public static final int R3 = 1141;
        @IdRes
        public static final int S3 = 1142;
        @IdRes
        public static final int T3 = 1143;
        @IdRes
        public static final int U3 = 1144;
        @IdRes
        public static final int V3 = 1145;
        @IdRes
        public static final int W3 = 1146;
        @IdRes
        public static final int X3 = 1147;
        @IdRes
        public static final int Y3 = 1148;
        @IdRes
        public static final int Z3 = 1149;
        /**
         * Fifth suffixed block: 1098 + 52 = 1150.
         */
        @IdRes
        public static final int a4 = 1150;
        @IdRes
        public static final int b4 = 1151;
        @IdRes
        public static final int c4 = 1152;
        @IdRes
        public static final int d4 = 1153;
        @IdRes
        public static final int e4 = 1154;
        @IdRes
        public static final int f4 = 1155;
        @IdRes
        public static final int g4 = 1156;
        @IdRes
        public static final int h4 = 1157;
        @IdRes
        public static final int i4 = 1158;
        @IdRes
        public static final int j4 = 1159;
        @IdRes
        public static final int k4 = 1160;
        @IdRes
        public static final int l4 = 1161;
        @IdRes
        public static final int m4 = 1162;
        @IdRes
        public static final int n4 = 1163;
        @IdRes
        public static final int o4 = 1164;
        @IdRes
        public static final int p4 = 1165;
        @IdRes
        public static final int q4 = 1166;
        @IdRes
        public static final int r4 = 1167;
        @IdRes
        public static final int s4 = 1168;
        @IdRes
        public static final int t4 = 1169;
        @IdRes
        public static final int u4 = 1170;
        @IdRes
        public static final int v4 = 1171;
        @IdRes
        public static final int w4 = 1172;
        @IdRes
        public static final int x4 = 1173;
        @IdRes
        public static final int y4 = 1174;
        @IdRes
        public static final int z4 = 1175;
        @IdRes
        public static final int A4 = 1176;
        @IdRes
        public static final int B4 = 1177;
        @IdRes
        public static final int C4 = 1178;
        @IdRes
        public static final int D4 = 1179;
        @IdRes
        public static final int E4 = 1180;
        @IdRes
        public static final int F4 = 1181;
        @IdRes
        public static final int G4 = 1182;
        @IdRes
        public static final int H4 = 1183;
        @IdRes
        public static final int I4 = 1184;
        @IdRes
        public static final int J4 = 1185;
        @IdRes
        public static final int K4 = 1186;
        @IdRes
        public static final int L4 = 1187;
        @IdRes
        public static final int M4 = 1188;
        @IdRes
        public static final int N4 = 1189;
        @IdRes
        public static final int O4 = 1190;
        @IdRes
        public static final int P4 = 1191;
        @IdRes
        public static final int Q4 = 1192;
        @IdRes
        public static final int R4 = 1193;
        @IdRes
        public static final int S4 = 1194;
        @IdRes
        public static final int T4 = 1195;
        @IdRes
        public static final int U4 = 1196;
        @IdRes
        public static final int V4 = 1197;
        @IdRes
        public static final int W4 = 1198;
        @IdRes
        public static final int X4 = 1199;
        @IdRes
        public static final int Y4 = 1200;
        @IdRes
        public static final int Z4 = 1201;
        /**
         * Sixth suffixed block: 1150 + 52 = 1202.
         */
        @IdRes
        public static final int a5 = 1202;
        @IdRes
        public static final int b5 = 1203;
        @IdRes
        public static final int c5 = 1204;
        @IdRes
        public static final int d5 = 1205;
        @IdRes
        public static final int e5 = 1206;
        @IdRes
        public static final int f5 = 1207;
        @IdRes
        public static final int g5 = 1208;
        @IdRes
        public static final int h5 = 1209;
        @IdRes
        public static final int i5 = 1210;
        @IdRes
        public static final int j5 = 1211;
        @IdRes
        public static final int k5 = 1212;
        @IdRes
        public static final int l5 = 1213;
        @IdRes
        public static final int m5 = 1214;
        @IdRes
        public static final int n5 = 1215;
        @IdRes
        public static final int o5 = 1216;
        @IdRes
        public static final int p5 = 1217;
        @IdRes
        public static final int q5 = 1218;
        @IdRes
        public static final int r5 = 1219;
        @IdRes
        public static final int s5 = 1220;
        @IdRes
        public static final int t5 = 1221;
        @IdRes
        public static final int u5 = 1222;
        @IdRes
        public static final int v5 = 1223;
        @IdRes
        public static final int w5 = 1224;
        @IdRes
        public static final int x5 = 1225;
        @IdRes
        public static final int y5 = 1226;
        @IdRes
        public static final int z5 = 1227;
        @IdRes
        public static final int A5 = 1228;
        @IdRes
        public static final int B5 = 1229;
        @IdRes
        public static final int C5 = 1230;
        @IdRes
        public static final int D5 = 1231;
        @IdRes
        public static final int E5 = 1232;
        @IdRes
        public static final int F5 = 1233;
        @IdRes
        public static final int G5 = 1234;
        @IdRes
        public static final int H5 = 1235;
        @IdRes
        public static final int I5 = 1236;
        @IdRes
        public static final int J5 = 1237;
        @IdRes
        public static final int K5 = 1238;
        @IdRes
        public static final int L5 = 1239;
        @IdRes
        public static final int M5 = 1240;
        @IdRes
        public static final int N5 = 1241;
        @IdRes
        public static final int O5 = 1242;
        @IdRes
        public static final int P5 = 1243;
        @IdRes
        public static final int Q5 = 1244;
        @IdRes
        public static final int R5 = 1245;
        @IdRes
        public static final int S5 = 1246;
        @IdRes
        public static final int T5 = 1247;
        @IdRes
        public static final int U5 = 1248;
        @IdRes
        public static final int V5 = 1249;
        @IdRes
        public static final int W5 = 1250;
        @IdRes
        public static final int X5 = 1251;
        @IdRes
        public static final int Y5 = 1252;
        @IdRes
        public static final int Z5 = 1253;
        /**
         * The seventh suffixed block starts at 1202 + 52 = 1254 and holds 15 names, so it ends at
         * 1254 + 14 = 1268.
         */
        @IdRes
        public static final int a6 = 1254;
        @IdRes
        public static final int b6 = 1255;
        @IdRes
        public static final int c6 = 1256;
        @IdRes
        public static final int d6 = 1257;
        @IdRes
        public static final int e6 = 1258;
        @IdRes
        public static final int f6 = 1259;
        @IdRes
        public static final int g6 = 1260;
        @IdRes
        public static final int h6 = 1261;
        @IdRes
        public static final int i6 = 1262;
        @IdRes
        public static final int j6 = 1263;
        @IdRes
        public static final int k6 = 1264;
        @IdRes
        public static final int l6 = 1265;
        @IdRes
        public static final int m6 = 1266;
        @IdRes
        public static final int n6 = 1267;
        /**
         * Last Id value, 1268; Integer.a continues at 1269.
         */
        @IdRes
        public static final int o6 = 1268;
    }

    /**
     * Six integer-resource ids, 1269 to 1274. A file that imports AppResources.Integer by its
     * simple name also shadows java.lang.Integer, since a single-type import takes precedence over
     * the implicit java.lang import.
     */
    public static final class Integer {
        @IntegerRes
        public static final int a = 1269;
        @IntegerRes
        public static final int b = 1270;
        @IntegerRes
        public static final int c = 1271;
        @IntegerRes
        public static final int d = 1272;
        @IntegerRes
        public static final int e = 1273;
        /**
         * Last Integer value, 1274; Layout.a continues at 1275.
         */
        @IntegerRes
        public static final int f = 1274;
    }

    /**
     * Holds 85 layout ids from 1275 to 1359: one full block of 52 and then 33 fields from a0 to
     * G0.
     */
    public static final class Layout {
        @LayoutRes
        public static final int a = 1275;
        @LayoutRes
        public static final int b = 1276;
        @LayoutRes
        public static final int c = 1277;
        @LayoutRes
        public static final int d = 1278;
        @LayoutRes
        public static final int e = 1279;
        @LayoutRes
        public static final int f = 1280;
        @LayoutRes
        public static final int g = 1281;
        @LayoutRes
        public static final int h = 1282;
        @LayoutRes
        public static final int i = 1283;
        @LayoutRes
        public static final int j = 1284;
        @LayoutRes
        public static final int k = 1285;
        @LayoutRes
        public static final int l = 1286;
        @LayoutRes
        public static final int m = 1287;
        @LayoutRes
        public static final int n = 1288;
        @LayoutRes
        public static final int o = 1289;
        @LayoutRes
        public static final int p = 1290;
        @LayoutRes
        public static final int q = 1291;
        @LayoutRes
        public static final int r = 1292;
        @LayoutRes
        public static final int s = 1293;
        @LayoutRes
        public static final int t = 1294;
        @LayoutRes
        public static final int u = 1295;
        @LayoutRes
        public static final int v = 1296;
        @LayoutRes
        public static final int w = 1297;
        @LayoutRes
        public static final int x = 1298;
        @LayoutRes
        public static final int y = 1299;
        @LayoutRes
        public static final int z = 1300;
        /**
         * First uppercase Layout field: 1275 + 26 = 1301.
         */
        @LayoutRes
        public static final int A = 1301;
        @LayoutRes
        public static final int B = 1302;
        @LayoutRes
        public static final int C = 1303;
        @LayoutRes
        public static final int D = 1304;
        @LayoutRes
        public static final int E = 1305;
        @LayoutRes
        public static final int F = 1306;
        @LayoutRes
        public static final int G = 1307;
        @LayoutRes
        public static final int H = 1308;
        @LayoutRes
        public static final int I = 1309;
        @LayoutRes
        public static final int J = 1310;
        @LayoutRes
        public static final int K = 1311;
        @LayoutRes
        public static final int L = 1312;
        @LayoutRes
        public static final int M = 1313;
        @LayoutRes
        public static final int N = 1314;
        @LayoutRes
        public static final int O = 1315;
        @LayoutRes
        public static final int P = 1316;
        @LayoutRes
        public static final int Q = 1317;
        @LayoutRes
        public static final int R = 1318;
        @LayoutRes
        public static final int S = 1319;
        @LayoutRes
        public static final int T = 1320;
        @LayoutRes
        public static final int U = 1321;
        @LayoutRes
        public static final int V = 1322;
        @LayoutRes
        public static final int W = 1323;
        @LayoutRes
        public static final int X = 1324;
        @LayoutRes
        public static final int Y = 1325;
        @LayoutRes
        public static final int Z = 1326;
        /**
         * The one suffixed Layout block starts at 1275 + 52 = 1327 and holds 26 lowercase plus 7
         * uppercase names.
         */
        @LayoutRes
        public static final int a0 = 1327;
        @LayoutRes
        public static final int b0 = 1328;
        @LayoutRes
        public static final int c0 = 1329;
        @LayoutRes
        public static final int d0 = 1330;
        @LayoutRes
        public static final int e0 = 1331;
        @LayoutRes
        public static final int f0 = 1332;
        @LayoutRes
        public static final int g0 = 1333;
        @LayoutRes
        public static final int h0 = 1334;
        @LayoutRes
        public static final int i0 = 1335;
        @LayoutRes
        public static final int j0 = 1336;
        @LayoutRes
        public static final int k0 = 1337;
        @LayoutRes
        public static final int l0 = 1338;
        @LayoutRes
        public static final int m0 = 1339;
        @LayoutRes
        public static final int n0 = 1340;
        @LayoutRes
        public static final int o0 = 1341;
        @LayoutRes
        public static final int p0 = 1342;
        @LayoutRes
        public static final int q0 = 1343;
        @LayoutRes
        public static final int r0 = 1344;
        @LayoutRes
        public static final int s0 = 1345;
        @LayoutRes
        public static final int t0 = 1346;
        @LayoutRes
        public static final int u0 = 1347;
        @LayoutRes
        public static final int v0 = 1348;
        @LayoutRes
        public static final int w0 = 1349;
        @LayoutRes
        public static final int x0 = 1350;
        @LayoutRes
        public static final int y0 = 1351;
        @LayoutRes
        public static final int z0 = 1352;
        @LayoutRes
        public static final int A0 = 1353;
        @LayoutRes
        public static final int B0 = 1354;
        @LayoutRes
        public static final int C0 = 1355;
        @LayoutRes
        public static final int D0 = 1356;
        @LayoutRes
        public static final int E0 = 1357;
        @LayoutRes
        public static final int F0 = 1358;
        /**
         * Last Layout value, G0 = 1327 + 32 = 1359; Strings.a continues at 1360.
         */
        @LayoutRes
        public static final int G0 = 1359;
    }

    /**
     * Holds 274 string ids from 1360 to 1633: five full blocks of 52 (260) and then 14 fields from
     * a4 to n4. The class is named Strings, so java.lang.String stays visible everywhere in this
     * file.
     */
    public static final class Strings {
        @StringRes
        public static final int a = 1360;
        @StringRes
        public static final int b = 1361;
        @StringRes
        public static final int c = 1362;
        @StringRes
        public static final int d = 1363;
        @StringRes
        public static final int e = 1364;
        @StringRes
        public static final int f = 1365;
        @StringRes
        public static final int g = 1366;
        @StringRes
        public static final int h = 1367;
        @StringRes
        public static final int i = 1368;
        @StringRes
        public static final int j = 1369;
        @StringRes
        public static final int k = 1370;
        @StringRes
        public static final int l = 1371;
        @StringRes
        public static final int m = 1372;
        @StringRes
        public static final int n = 1373;
        @StringRes
        public static final int o = 1374;
        @StringRes
        public static final int p = 1375;
        @StringRes
        public static final int q = 1376;
        @StringRes
        public static final int r = 1377;
        @StringRes
        public static final int s = 1378;
        @StringRes
        public static final int t = 1379;
        @StringRes
        public static final int u = 1380;
        @StringRes
        public static final int v = 1381;
        @StringRes
        public static final int w = 1382;
        @StringRes
        public static final int x = 1383;
        @StringRes
        public static final int y = 1384;
        @StringRes
        public static final int z = 1385;
        /**
         * First uppercase Strings field: 1360 + 26 = 1386.
         */
        @StringRes
        public static final int A = 1386;
        @StringRes
        public static final int B = 1387;
        @StringRes
        public static final int C = 1388;
        @StringRes
        public static final int D = 1389;
        @StringRes
        public static final int E = 1390;
        @StringRes
        public static final int F = 1391;
        @StringRes
        public static final int G = 1392;
        @StringRes
        public static final int H = 1393;
        @StringRes
        public static final int I = 1394;
        @StringRes
        public static final int J = 1395;
        @StringRes
        public static final int K = 1396;
        @StringRes
        public static final int L = 1397;
        @StringRes
        public static final int M = 1398;
        @StringRes
        public static final int N = 1399;
        @StringRes
        public static final int O = 1400;
        @StringRes
        public static final int P = 1401;
        @StringRes
        public static final int Q = 1402;
        @StringRes
        public static final int R = 1403;
        @StringRes
        public static final int S = 1404;
        @StringRes
        public static final int T = 1405;
        @StringRes
        public static final int U = 1406;
        @StringRes
        public static final int V = 1407;
        @StringRes
        public static final int W = 1408;
        @StringRes
        public static final int X = 1409;
        @StringRes
        public static final int Y = 1410;
        @StringRes
        public static final int Z = 1411;
        /**
         * First suffixed Strings block: 1360 + 52 = 1412.
         */
        @StringRes
        public static final int a0 = 1412;
        @StringRes
        public static final int b0 = 1413;
        @StringRes
        public static final int c0 = 1414;
        @StringRes
        public static final int d0 = 1415;
        @StringRes
        public static final int e0 = 1416;
        @StringRes
        public static final int f0 = 1417;
        @StringRes
        public static final int g0 = 1418;
        @StringRes
        public static final int h0 = 1419;
        @StringRes
        public static final int i0 = 1420;
        @StringRes
        public static final int j0 = 1421;
        @StringRes
        public static final int k0 = 1422;
        @StringRes
        public static final int l0 = 1423;
        @StringRes
        public static final int m0 = 1424;
        @StringRes
        public static final int n0 = 1425;
        @StringRes
        public static final int o0 = 1426;
        @StringRes
        public static final int p0 = 1427;
        @StringRes
        public static final int q0 = 1428;
        @StringRes
        public static final int r0 = 1429;
        @StringRes
        public static final int s0 = 1430;
        @StringRes
        public static final int t0 = 1431;
        @StringRes
        public static final int u0 = 1432;
        @StringRes
        public static final int v0 = 1433;
        @StringRes
        public static final int w0 = 1434;
        @StringRes
        public static final int x0 = 1435;
        @StringRes
        public static final int y0 = 1436;
        @StringRes
        public static final int z0 = 1437;
        @StringRes
        public static final int A0 = 1438;
        @StringRes
        public static final int B0 = 1439;
        @StringRes
        public static final int C0 = 1440;
        @StringRes
        public static final int D0 = 1441;
        @StringRes
        public static final int E0 = 1442;
        @StringRes
        public static final int F0 = 1443;
        @StringRes
        public static final int G0 = 1444;
        @StringRes
        public static final int H0 = 1445;
        @StringRes
        public static final int I0 = 1446;
        @StringRes
        public static final int J0 = 1447;
        @StringRes
        public static final int K0 = 1448;
        @StringRes
        public static final int L0 = 1449;
        @StringRes
        public static final int M0 = 1450;
        @StringRes
        public static final int N0 = 1451;
        @StringRes
        public static final int O0 = 1452;
        @StringRes
        public static final int P0 = 1453;
        @StringRes
        public static final int Q0 = 1454;
        @StringRes
        public static final int R0 = 1455;
        @StringRes
        public static final int S0 = 1456;
        @StringRes
        public static final int T0 = 1457;
        @StringRes
        public static final int U0 = 1458;
        @StringRes
        public static final int V0 = 1459;
        @StringRes
        public static final int W0 = 1460;
        @StringRes
        public static final int X0 = 1461;
        @StringRes
        public static final int Y0 = 1462;
        @StringRes
        public static final int Z0 = 1463;
        /**
         * Second suffixed block: 1412 + 52 = 1464.
         */
        @StringRes
        public static final int a1 = 1464;
        @StringRes
        public static final int b1 = 1465;
        @StringRes
        public static final int c1 = 1466;
        @StringRes
        public static final int d1 = 1467;
        @StringRes
        public static final int e1 = 1468;
        @StringRes
        public static final int f1 = 1469;
        @StringRes
        public static final int g1 = 1470;
        @StringRes
        public static final int h1 = 1471;
        @StringRes
        public static final int i1 = 1472;
        @StringRes
        public static final int j1 = 1473;
        @StringRes
        public static final int k1 = 1474;
        @StringRes
        public static final int l1 = 1475;
        @StringRes
        public static final int m1 = 1476;
        @StringRes
        public static final int n1 = 1477;
        @StringRes
        public static final int o1 = 1478;
        @StringRes
        public static final int p1 = 1479;
        @StringRes
        public static final int q1 = 1480;
        @StringRes
        public static final int r1 = 1481;
        @StringRes
        public static final int s1 = 1482;
        @StringRes
        public static final int t1 = 1483;
        @StringRes
        public static final int u1 = 1484;
        @StringRes
        public static final int v1 = 1485;
        @StringRes
        public static final int w1 = 1486;
        @StringRes
        public static final int x1 = 1487;
        @StringRes
        public static final int y1 = 1488;
        @StringRes
        public static final int z1 = 1489;
        @StringRes
        public static final int A1 = 1490;
        @StringRes
        public static final int B1 = 1491;
        @StringRes
        public static final int C1 = 1492;
        @StringRes
        public static final int D1 = 1493;
        @StringRes
        public static final int E1 = 1494;
        @StringRes
        public static final int F1 = 1495;
        @StringRes
        public static final int G1 = 1496;
        @StringRes
        public static final int H1 = 1497;
        @StringRes
        public static final int I1 = 1498;
        @StringRes
        public static final int J1 = 1499;
        @StringRes
        public static final int K1 = 1500;
        @StringRes
        public static final int L1 = 1501;
        @StringRes
        public static final int M1 = 1502;
        @StringRes
        public static final int N1 = 1503;
        @StringRes
        public static final int O1 = 1504;
        @StringRes
        public static final int P1 = 1505;
        @StringRes
        public static final int Q1 = 1506;
        @StringRes
        public static final int R1 = 1507;
        @StringRes
        public static final int S1 = 1508;
        @StringRes
        public static final int T1 = 1509;
        @StringRes
        public static final int U1 = 1510;
        @StringRes
        public static final int V1 = 1511;
        @StringRes
        public static final int W1 = 1512;
        @StringRes
        public static final int X1 = 1513;
        @StringRes
        public static final int Y1 = 1514;
        @StringRes
        public static final int Z1 = 1515;
        /**
         * Third suffixed block: 1464 + 52 = 1516.
         */
        @StringRes
        public static final int a2 = 1516;
        @StringRes
        public static final int b2 = 1517;
        @StringRes
        public static final int c2 = 1518;
        @StringRes
        public static final int d2 = 1519;
        @StringRes
        public static final int e2 = 1520;
        @StringRes
        public static final int f2 = 1521;
        @StringRes
        public static final int g2 = 1522;
        @StringRes
        public static final int h2 = 1523;
        @StringRes
        public static final int i2 = 1524;
        @StringRes
        public static final int j2 = 1525;
        @StringRes
        public static final int k2 = 1526;
        @StringRes
        public static final int l2 = 1527;
        @StringRes
        public static final int m2 = 1528;
        @StringRes
        public static final int n2 = 1529;
        @StringRes
        public static final int o2 = 1530;
        @StringRes
        public static final int p2 = 1531;
        @StringRes
        public static final int q2 = 1532;
        @StringRes
        public static final int r2 = 1533;
        @StringRes
        public static final int s2 = 1534;
        @StringRes
        public static final int t2 = 1535;
        @StringRes
        public static final int u2 = 1536;
        @StringRes
        public static final int v2 = 1537;
        @StringRes
        public static final int w2 = 1538;
        @StringRes
        public static final int x2 = 1539;
        @StringRes
        public static final int y2 = 1540;
        @StringRes
        public static final int z2 = 1541;
        @StringRes
        public static final int A2 = 1542;
        @StringRes
        public static final int B2 = 1543;
        @StringRes
        public static final int C2 = 1544;
        @StringRes
        public static final int D2 = 1545;
        @StringRes
        public static final int E2 = 1546;
        @StringRes
        public static final int F2 = 1547;
        @StringRes
        public static final int G2 = 1548;
        @StringRes
        public static final int H2 = 1549;
        @StringRes
        public static final int I2 = 1550;
        @StringRes
        public static final int J2 = 1551;
        @StringRes
        public static final int K2 = 1552;
        @StringRes
        public static final int L2 = 1553;
        @StringRes
        public static final int M2 = 1554;
        @StringRes
        public static final int N2 = 1555;
        @StringRes
        public static final int O2 = 1556;
        @StringRes
        public static final int P2 = 1557;
        @StringRes
        public static final int Q2 = 1558;
        @StringRes
        public static final int R2 = 1559;
        @StringRes
        public static final int S2 = 1560;
        @StringRes
        public static final int T2 = 1561;
        @StringRes
        public static final int U2 = 1562;
        @StringRes
        public static final int V2 = 1563;
        @StringRes
        public static final int W2 = 1564;
        @StringRes
        public static final int X2 = 1565;
        @StringRes
        public static final int Y2 = 1566;
        @StringRes
        public static final int Z2 = 1567;
        /**
         * Fourth suffixed block: 1516 + 52 = 1568.
         */
        @StringRes
        public static final int a3 = 1568;
        @StringRes
        public static final int b3 = 1569;
        @StringRes
        public static final int c3 = 1570;
        @StringRes
        public static final int d3 = 1571;
        @StringRes
        public static final int e3 = 1572;
        @StringRes
        public static final int f3 = 1573;
        @StringRes
        public static final int g3 = 1574;
        @StringRes
        public static final int h3 = 1575;
        @StringRes
        public static final int i3 = 1576;
        @StringRes
        public static final int j3 = 1577;
        @StringRes
        public static final int k3 = 1578;
        @StringRes
        public static final int l3 = 1579;
        @StringRes
        public static final int m3 = 1580;
        @StringRes
        public static final int n3 = 1581;
        @StringRes
        public static final int o3 = 1582;
        @StringRes
        public static final int p3 = 1583;
        @StringRes
        public static final int q3 = 1584;
        @StringRes
        public static final int r3 = 1585;
        @StringRes
        public static final int s3 = 1586;
        @StringRes
        public static final int t3 = 1587;
        @StringRes
        public static final int u3 = 1588;
        @StringRes
        public static final int v3 = 1589;
        @StringRes
        public static final int w3 = 1590;
        @StringRes
        public static final int x3 = 1591;
        @StringRes
        public static final int y3 = 1592;
        @StringRes
        public static final int z3 = 1593;
        @StringRes
        public static final int A3 = 1594;
        @StringRes
        public static final int B3 = 1595;
        @StringRes
        public static final int C3 = 1596;
        @StringRes
        public static final int D3 = 1597;
        @StringRes
        public static final int E3 = 1598;
        @StringRes
        public static final int F3 = 1599;
        @StringRes
        public static final int G3 = 1600;
        @StringRes
        public static final int H3 = 1601;
        @StringRes
        public static final int I3 = 1602;
        @StringRes
        public static final int J3 = 1603;
        @StringRes
        public static final int K3 = 1604;
        @StringRes
        public static final int L3 = 1605;
        @StringRes
        public static final int M3 = 1606;
        @StringRes
        public static final int N3 = 1607;
        @StringRes
        public static final int O3 = 1608;
        @StringRes
        public static final int P3 = 1609;
        @StringRes
        public static final int Q3 = 1610;
        @StringRes
        public static final int R3 = 1611;
        @StringRes
        public static final int S3 = 1612;
        @StringRes
        public static final int T3 = 1613;
        @StringRes
        public static final int U3 = 1614;
        @StringRes
        public static final int V3 = 1615;
        @StringRes
        public static final int W3 = 1616;
        @StringRes
        public static final int X3 = 1617;
        @StringRes
        public static final int Y3 = 1618;
        @StringRes
        public static final int Z3 = 1619;
        /**
         * The fifth suffixed block starts at 1568 + 52 = 1620 and holds 14 names, so it ends at
         * 1620 + 13 = 1633.
         */
        @StringRes
        public static final int a4 = 1620;
        @StringRes
        public static final int b4 = 1621;
        @StringRes
        public static final int c4 = 1622;
        @StringRes
        public static final int d4 = 1623;
        @StringRes
        public static final int e4 = 1624;
        @StringRes
        public static final int f4 = 1625;
        @StringRes
        public static final int g4 = 1626;
        @StringRes
        public static final int h4 = 1627;
        @StringRes
        public static final int i4 = 1628;
        @StringRes
        public static final int j4 = 1629;
        @StringRes
        public static final int k4 = 1630;
        @StringRes
        public static final int l4 = 1631;
        @StringRes
        public static final int m4 = 1632;
        /**
         * Last Strings value, 1633; Style.a continues at 1634.
         */
        @StringRes
        public static final int n4 = 1633;
    }

    /**
     * Holds 390 style ids from 1634 to 2023: seven full blocks of 52 (364) and then all 26
     * lowercase names from a6 to z6.
     */
    public static final class Style {
        @StyleRes
        public static final int a = 1634;
        @StyleRes
        public static final int b = 1635;
        @StyleRes
        public static final int c = 1636;
        @StyleRes
        public static final int d = 1637;
        @StyleRes
        public static final int e = 1638;
        @StyleRes
        public static final int f = 1639;
        @StyleRes
        public static final int g = 1640;
        @StyleRes
        public static final int h = 1641;
        @StyleRes
        public static final int i = 1642;
        @StyleRes
        public static final int j = 1643;
        @StyleRes
        public static final int k = 1644;
        @StyleRes
        public static final int l = 1645;
        @StyleRes
        public static final int m = 1646;
        @StyleRes
        public static final int n = 1647;
        @StyleRes
        public static final int o = 1648;
        @StyleRes
        public static final int p = 1649;
        @StyleRes
        public static final int q = 1650;
        @StyleRes
        public static final int r = 1651;
        @StyleRes
        public static final int s = 1652;
        @StyleRes
        public static final int t = 1653;
        @StyleRes
        public static final int u = 1654;
        @StyleRes
        public static final int v = 1655;
        @StyleRes
        public static final int w = 1656;
        @StyleRes
        public static final int x = 1657;
        @StyleRes
        public static final int y = 1658;
        @StyleRes
        public static final int z = 1659;
        /**
         * First uppercase Style field: 1634 + 26 = 1660.
         */
        @StyleRes
        public static final int A = 1660;
        @StyleRes
        public static final int B = 1661;
        @StyleRes
        public static final int C = 1662;
        @StyleRes
        public static final int D = 1663;
        @StyleRes
        public static final int E = 1664;
        @StyleRes
        public static final int F = 1665;
        @StyleRes
        public static final int G = 1666;
        @StyleRes
        public static final int H = 1667;
        @StyleRes
        public static final int I = 1668;
        @StyleRes
        public static final int J = 1669;
        @StyleRes
        public static final int K = 1670;
        @StyleRes
        public static final int L = 1671;
        @StyleRes
        public static final int M = 1672;
        @StyleRes
        public static final int N = 1673;
        @StyleRes
        public static final int O = 1674;
        @StyleRes
        public static final int P = 1675;
        @StyleRes
        public static final int Q = 1676;
        @StyleRes
        public static final int R = 1677;
        @StyleRes
        public static final int S = 1678;
        @StyleRes
        public static final int T = 1679;
        @StyleRes
        public static final int U = 1680;
        @StyleRes
        public static final int V = 1681;
        @StyleRes
        public static final int W = 1682;
        @StyleRes
        public static final int X = 1683;
        @StyleRes
        public static final int Y = 1684;
        @StyleRes
        public static final int Z = 1685;
        /**
         * First suffixed Style block: 1634 + 52 = 1686.
         */
        @StyleRes
        public static final int a0 = 1686;
        @StyleRes
        public static final int b0 = 1687;
        @StyleRes
        public static final int c0 = 1688;
        @StyleRes
        public static final int d0 = 1689;
        @StyleRes
        public static final int e0 = 1690;
        @StyleRes
        public static final int f0 = 1691;
        @StyleRes
        public static final int g0 = 1692;
        @StyleRes
        public static final int h0 = 1693;
        @StyleRes
        public static final int i0 = 1694;
        @StyleRes
        public static final int j0 = 1695;
        @StyleRes
        public static final int k0 = 1696;
        @StyleRes
        public static final int l0 = 1697;
        @StyleRes
        public static final int m0 = 1698;
        @StyleRes
        public static final int n0 = 1699;
        @StyleRes
        public static final int o0 = 1700;
        @StyleRes
        public static final int p0 = 1701;
        @StyleRes
        public static final int q0 = 1702;
        @StyleRes
        public static final int r0 = 1703;
        @StyleRes
        public static final int s0 = 1704;
        @StyleRes
        public static final int t0 = 1705;
        @StyleRes
        public static final int u0 = 1706;
        @StyleRes
        public static final int v0 = 1707;
        @StyleRes
        public static final int w0 = 1708;
        @StyleRes
        public static final int x0 = 1709;
        @StyleRes
        public static final int y0 = 1710;
        @StyleRes
        public static final int z0 = 1711;
        @StyleRes
        public static final int A0 = 1712;
        @StyleRes
        public static final int B0 = 1713;
        @StyleRes
        public static final int C0 = 1714;
        @StyleRes
        public static final int D0 = 1715;
        @StyleRes
        public static final int E0 = 1716;
        @StyleRes
        public static final int F0 = 1717;
        @StyleRes
        public static final int G0 = 1718;
        @StyleRes
        public static final int H0 = 1719;
        @StyleRes
        public static final int I0 = 1720;
        @StyleRes
        public static final int J0 = 1721;
        @StyleRes
        public static final int K0 = 1722;
        @StyleRes
        public static final int L0 = 1723;
        @StyleRes
        public static final int M0 = 1724;
        @StyleRes
        public static final int N0 = 1725;
        @StyleRes
        public static final int O0 = 1726;
        @StyleRes
        public static final int P0 = 1727;
        @StyleRes
        public static final int Q0 = 1728;
        @StyleRes
        public static final int R0 = 1729;
        @StyleRes
        public static final int S0 = 1730;
        @StyleRes
        public static final int T0 = 1731;
        @StyleRes
        public static final int U0 = 1732;
        @StyleRes
        public static final int V0 = 1733;
        @StyleRes
        public static final int W0 = 1734;
        @StyleRes
        public static final int X0 = 1735;
        @StyleRes
        public static final int Y0 = 1736;
        @StyleRes
        public static final int Z0 = 1737;
        /**
         * Second suffixed block: 1686 + 52 = 1738.
         */
        @StyleRes
        public static final int a1 = 1738;
        @StyleRes
        public static final int b1 = 1739;
        @StyleRes
        public static final int c1 = 1740;
        @StyleRes
        public static final int d1 = 1741;
        @StyleRes
        public static final int e1 = 1742;
        @StyleRes
        public static final int f1 = 1743;
        @StyleRes
        public static final int g1 = 1744;
        @StyleRes
        public static final int h1 = 1745;
        @StyleRes
        public static final int i1 = 1746;
        @StyleRes
        public static final int j1 = 1747;
        @StyleRes
        public static final int k1 = 1748;
        @StyleRes
        public static final int l1 = 1749;
        @StyleRes
        public static final int m1 = 1750;
        @StyleRes
        public static final int n1 = 1751;
        @StyleRes
        public static final int o1 = 1752;
        @StyleRes
        public static final int p1 = 1753;
        @StyleRes
        public static final int q1 = 1754;
        @StyleRes
        public static final int r1 = 1755;
        @StyleRes
        public static final int s1 = 1756;
        @StyleRes
        public static final int t1 = 1757;
        @StyleRes
        public static final int u1 = 1758;
        @StyleRes
        public static final int v1 = 1759;
        @StyleRes
        public static final int w1 = 1760;
        @StyleRes
        public static final int x1 = 1761;
        @StyleRes
        public static final int y1 = 1762;
        @StyleRes
        public static final int z1 = 1763;
        @StyleRes
        public static final int A1 = 1764;
        @StyleRes
        public static final int B1 = 1765;
        @StyleRes
        public static final int C1 = 1766;
        @StyleRes
        public static final int D1 = 1767;
        @StyleRes
        public static final int E1 = 1768;
        @StyleRes
        public static final int F1 = 1769;
        @StyleRes
        public static final int G1 = 1770;
        @StyleRes
        public static final int H1 = 1771;
        @StyleRes
        public static final int I1 = 1772;
        @StyleRes
        public static final int J1 = 1773;
        @StyleRes
        public static final int K1 = 1774;
        @StyleRes
        public static final int L1 = 1775;
        @StyleRes
        public static final int M1 = 1776;
        @StyleRes
        public static final int N1 = 1777;
        @StyleRes
        public static final int O1 = 1778;
        @StyleRes
        public static final int P1 = 1779;
        @StyleRes
        public static final int Q1 = 1780;
        @StyleRes
        public static final int R1 = 1781;
        @StyleRes
        public static final int S1 = 1782;
        @StyleRes
        public static final int T1 = 1783;
        @StyleRes
        public static final int U1 = 1784;
        @StyleRes
        public static final int V1 = 1785;
        @StyleRes
        public static final int W1 = 1786;
        @StyleRes
        public static final int X1 = 1787;
        @StyleRes
        public static final int Y1 = 1788;
        @StyleRes
        public static final int Z1 = 1789;
        /**
         * Third suffixed block: 1738 + 52 = 1790.
         */
        @StyleRes
        public static final int a2 = 1790;
        @StyleRes
        public static final int b2 = 1791;
        @StyleRes
        public static final int c2 = 1792;
        @StyleRes
        public static final int d2 = 1793;
        @StyleRes
        public static final int e2 = 1794;
        @StyleRes
        public static final int f2 = 1795;
        @StyleRes
        public static final int g2 = 1796;
        @StyleRes
        public static final int h2 = 1797;
        @StyleRes
        public static final int i2 = 1798;
        @StyleRes
        public static final int j2 = 1799;
        @StyleRes
        public static final int k2 = 1800;
        @StyleRes
        public static final int l2 = 1801;
        @StyleRes
        public static final int m2 = 1802;
        @StyleRes
        public static final int n2 = 1803;
        @StyleRes
        public static final int o2 = 1804;
        @StyleRes
        public static final int p2 = 1805;
        @StyleRes
        public static final int q2 = 1806;
        @StyleRes
        public static final int r2 = 1807;
        @StyleRes
        public static final int s2 = 1808;
        @StyleRes
        public static final int t2 = 1809;
        @StyleRes
        public static final int u2 = 1810;
        @StyleRes
        public static final int v2 = 1811;
        @StyleRes
        public static final int w2 = 1812;
        @StyleRes
        public static final int x2 = 1813;
        @StyleRes
        public static final int y2 = 1814;
        @StyleRes
        public static final int z2 = 1815;
        @StyleRes
        public static final int A2 = 1816;
        @StyleRes
        public static final int B2 = 1817;
        @StyleRes
        public static final int C2 = 1818;
        @StyleRes
        public static final int D2 = 1819;
        @StyleRes
        public static final int E2 = 1820;
        @StyleRes
        public static final int F2 = 1821;
        @StyleRes
        public static final int G2 = 1822;
        @StyleRes
        public static final int H2 = 1823;
        @StyleRes
        public static final int I2 = 1824;
        @StyleRes
        public static final int J2 = 1825;
        @StyleRes
        public static final int K2 = 1826;
        @StyleRes
        public static final int L2 = 1827;
        @StyleRes
        public static final int M2 = 1828;
        @StyleRes
        public static final int N2 = 1829;
        @StyleRes
        public static final int O2 = 1830;
        @StyleRes
        public static final int P2 = 1831;
        @StyleRes
        public static final int Q2 = 1832;
        @StyleRes
        public static final int R2 = 1833;
        @StyleRes
        public static final int S2 = 1834;
        @StyleRes
        public static final int T2 = 1835;
        @StyleRes
        public static final int U2 = 1836;
        @StyleRes
        public static final int V2 = 1837;
        @StyleRes
        public static final int W2 = 1838;
        @StyleRes
        public static final int X2 = 1839;
        @StyleRes
        public static final int Y2 = 1840;
        @StyleRes
        public static final int Z2 = 1841;
        /**
         * Fourth suffixed block: 1790 + 52 = 1842.
         */
        @StyleRes
        public static final int a3 = 1842;
        @StyleRes
        public static final int b3 = 1843;
        @StyleRes
        public static final int c3 = 1844;
        @StyleRes
        public static final int d3 = 1845;
        @StyleRes
        public static final int e3 = 1846;
        @StyleRes
        public static final int f3 = 1847;
        @StyleRes
        public static final int g3 = 1848;
        @StyleRes
        public static final int h3 = 1849;
        @StyleRes
        public static final int i3 = 1850;
        @StyleRes
        public static final int j3 = 1851;
        @StyleRes
        public static final int k3 = 1852;
        @StyleRes
        public static final int l3 = 1853;
        @StyleRes
        public static final int m3 = 1854;
        @StyleRes
        public static final int n3 = 1855;
        @StyleRes
        public static final int o3 = 1856;
        @StyleRes
        public static final int p3 = 1857;
        @StyleRes
        public static final int q3 = 1858;
        @StyleRes
        public static final int r3 = 1859;
        @StyleRes
        public static final int s3 = 1860;
        @StyleRes
        public static final int t3 = 1861;
        @StyleRes
        public static final int u3 = 1862;
        @StyleRes
        public static final int v3 = 1863;
        @StyleRes
        public static final int w3 = 1864;
        @StyleRes
        public static final int x3 = 1865;
        @StyleRes
        public static final int y3 = 1866;
        @StyleRes
        public static final int z3 = 1867;
        @StyleRes
        public static final int A3 = 1868;
        @StyleRes
        public static final int B3 = 1869;
        @StyleRes
        public static final int C3 = 1870;
        @StyleRes
        public static final int D3 = 1871;
        @StyleRes
        public static final int E3 = 1872;
        @StyleRes
        public static final int F3 = 1873;
        @StyleRes
        public static final int G3 = 1874;
        @StyleRes
        public static final int H3 = 1875;
        @StyleRes
        public static final int I3 = 1876;
        @StyleRes
        public static final int J3 = 1877;
        @StyleRes
        public static final int K3 = 1878;
        @StyleRes
        public static final int L3 = 1879;
        @StyleRes
        public static final int M3 = 1880;
        @StyleRes
        public static final int N3 = 1881;
        @StyleRes
        public static final int O3 = 1882;
        @StyleRes
        public static final int P3 = 1883;
        @StyleRes
        public static final int Q3 = 1884;
        @StyleRes
        public static final int R3 = 1885;
        @StyleRes
        public static final int S3 = 1886;
        @StyleRes
        public static final int T3 = 1887;
        @StyleRes
        public static final int U3 = 1888;
        @StyleRes
        public static final int V3 = 1889;
        @StyleRes
        public static final int W3 = 1890;
        @StyleRes
        public static final int X3 = 1891;
        @StyleRes
        public static final int Y3 = 1892;
        @StyleRes
        public static final int Z3 = 1893;
        /**
         * Fifth suffixed block: 1842 + 52 = 1894.
         */
        @StyleRes
        public static final int a4 = 1894;
        @StyleRes
        public static final int b4 = 1895;
        @StyleRes
        public static final int c4 = 1896;
        @StyleRes
        public static final int d4 = 1897;
        @StyleRes
        public static final int e4 = 1898;
        @StyleRes
        public static final int f4 = 1899;
        @StyleRes
        public static final int g4 = 1900;
        @StyleRes
        public static final int h4 = 1901;
        @StyleRes
        public static final int i4 = 1902;
        @StyleRes
        public static final int j4 = 1903;
        @StyleRes
        public static final int k4 = 1904;
        @StyleRes
        public static final int l4 = 1905;
        @StyleRes
        public static final int m4 = 1906;
        @StyleRes
        public static final int n4 = 1907;
        @StyleRes
        public static final int o4 = 1908;
        @StyleRes
        public static final int p4 = 1909;
        @StyleRes
        public static final int q4 = 1910;
        @StyleRes
        public static final int r4 = 1911;
        @StyleRes
        public static final int s4 = 1912;
        @StyleRes
        public static final int t4 = 1913;
        @StyleRes
        public static final int u4 = 1914;
        @StyleRes
        public static final int v4 = 1915;
        @StyleRes
        public static final int w4 = 1916;
        @StyleRes
        public static final int x4 = 1917;
        @StyleRes
        public static final int y4 = 1918;
        @StyleRes
        public static final int z4 = 1919;
        @StyleRes
        public static final int A4 = 1920;
        @StyleRes
        public static final int B4 = 1921;
        @StyleRes
        public static final int C4 = 1922;
        @StyleRes
        public static final int D4 = 1923;
        @StyleRes
        public static final int E4 = 1924;
        @StyleRes
        public static final int F4 = 1925;
        @StyleRes
        public static final int G4 = 1926;
        @StyleRes
        public static final int H4 = 1927;
        @StyleRes
        public static final int I4 = 1928;
        @StyleRes
        public static final int J4 = 1929;
        @StyleRes
        public static final int K4 = 1930;
        @StyleRes
        public static final int L4 = 1931;
        @StyleRes
        public static final int M4 = 1932;
        @StyleRes
        public static final int N4 = 1933;
        @StyleRes
        public static final int O4 = 1934;
        @StyleRes
        public static final int P4 = 1935;
        @StyleRes
        public static final int Q4 = 1936;
        @StyleRes
        public static final int R4 = 1937;
        @StyleRes
        public static final int S4 = 1938;
        @StyleRes
        public static final int T4 = 1939;
        @StyleRes
        public static final int U4 = 1940;
        @StyleRes
        public static final int V4 = 1941;
        @StyleRes
        public static final int W4 = 1942;
        @StyleRes
        public static final int X4 = 1943;
        @StyleRes
        public static final int Y4 = 1944;
        @StyleRes
        public static final int Z4 = 1945;
        /**
         * Sixth suffixed block: 1894 + 52 = 1946.
         */
        @StyleRes
        public static final int a5 = 1946;
        @StyleRes
        public static final int b5 = 1947;
        @StyleRes
        public static final int c5 = 1948;
        @StyleRes
        public static final int d5 = 1949;
        @StyleRes
        public static final int e5 = 1950;
        @StyleRes
        public static final int f5 = 1951;
        @StyleRes
        public static final int g5 = 1952;
        @StyleRes
        public static final int h5 = 1953;
        @StyleRes
        public static final int i5 = 1954;
        @StyleRes
        public static final int j5 = 1955;
        @StyleRes
        public static final int k5 = 1956;
        @StyleRes
        public static final int l5 = 1957;
        @StyleRes
        public static final int m5 = 1958;
        @StyleRes
        public static final int n5 = 1959;
        @StyleRes
        public static final int o5 = 1960;
        @StyleRes
        public static final int p5 = 1961;
        @StyleRes
        public static final int q5 = 1962;
        @StyleRes
        public static final int r5 = 1963;
        @StyleRes
        public static final int s5 = 1964;
        @StyleRes
        public static final int t5 = 1965;
        @StyleRes
        public static final int u5 = 1966;
        @StyleRes
        public static final int v5 = 1967;
        @StyleRes
        public static final int w5 = 1968;
        @StyleRes
        public static final int x5 = 1969;
        @StyleRes
        public static final int y5 = 1970;
        @StyleRes
        public static final int z5 = 1971;
        @StyleRes
        public static final int A5 = 1972;
        @StyleRes
        public static final int B5 = 1973;
        @StyleRes
        public static final int C5 = 1974;
        @StyleRes
        public static final int D5 = 1975;
        @StyleRes
        public static final int E5 = 1976;
        @StyleRes
        public static final int F5 = 1977;
        @StyleRes
        public static final int G5 = 1978;
        @StyleRes
        public static final int H5 = 1979;
        @StyleRes
        public static final int I5 = 1980;
        @StyleRes
        public static final int J5 = 1981;
        @StyleRes
        public static final int K5 = 1982;
        @StyleRes
        public static final int L5 = 1983;
        @StyleRes
        public static final int M5 = 1984;
        @StyleRes
        public static final int N5 = 1985;
        @StyleRes
        public static final int O5 = 1986;
        @StyleRes
        public static final int P5 = 1987;
        @StyleRes
        public static final int Q5 = 1988;
        @StyleRes
        public static final int R5 = 1989;
        @StyleRes
        public static final int S5 = 1990;
        @StyleRes
        public static final int T5 = 1991;
        @StyleRes
        public static final int U5 = 1992;
        @StyleRes
        public static final int V5 = 1993;
        @StyleRes
        public static final int W5 = 1994;
        @StyleRes
        public static final int X5 = 1995;
        @StyleRes
        public static final int Y5 = 1996;
        @StyleRes
        public static final int Z5 = 1997;
        /**
         * The seventh suffixed block starts at 1946 + 52 = 1998 and holds only lowercase names,
         * ending at 1998 + 25 = 2023.
         */
        @StyleRes
        public static final int a6 = 1998;
        @StyleRes
        public static final int b6 = 1999;
        @StyleRes
        public static final int c6 = 2000;
        @StyleRes
        public static final int d6 = 2001;
        @StyleRes
        public static final int e6 = 2002;
        @StyleRes
        public static final int f6 = 2003;
        @StyleRes
        public static final int g6 = 2004;
        @StyleRes
        public static final int h6 = 2005;
        @StyleRes
        public static final int i6 = 2006;
        @StyleRes
        public static final int j6 = 2007;
        @StyleRes
        public static final int k6 = 2008;
        @StyleRes
        public static final int l6 = 2009;
        @StyleRes
        public static final int m6 = 2010;
        @StyleRes
        public static final int n6 = 2011;
        @StyleRes
        public static final int o6 = 2012;
        @StyleRes
        public static final int p6 = 2013;
        @StyleRes
        public static final int q6 = 2014;
        @StyleRes
        public static final int r6 = 2015;
        @StyleRes
        public static final int s6 = 2016;
        @StyleRes
        public static final int t6 = 2017;
        @StyleRes
        public static final int u6 = 2018;
        @StyleRes
        public static final int v6 = 2019;
        @StyleRes
        public static final int w6 = 2020;
        @StyleRes
        public static final int x6 = 2021;
        @StyleRes
        public static final int y6 = 2022;
        /**
         * Last Style value, 2023; Styleable.a continues at 2024.
         */
        @StyleRes
        public static final int z6 = 2023;
    }

    /**
     * The largest group: 609 styleable ids from 2024 to 2632. It fills eleven blocks of 52, the
     * unsuffixed one plus those with suffixes 0 through 9 (572 fields), and then 37 more from aa
     * to Ka.
     */
    public static final class Styleable {
        @StyleableRes
        public static final int a = 2024;
        @StyleableRes
        public static final int b = 2025;
        @StyleableRes
        public static final int c = 2026;
        @StyleableRes
        public static final int d = 2027;
        @StyleableRes
        public static final int e = 2028;
        @StyleableRes
        public static final int f = 2029;
        @StyleableRes
        public static final int g = 2030;
        @StyleableRes
        public static final int h = 2031;
        @StyleableRes
        public static final int i = 2032;
        @StyleableRes
        public static final int j = 2033;
        @StyleableRes
        public static final int k = 2034;
        @StyleableRes
        public static final int l = 2035;
        @StyleableRes
        public static final int m = 2036;
        @StyleableRes
        public static final int n = 2037;
        @StyleableRes
        public static final int o = 2038;
        @StyleableRes
        public static final int p = 2039;
        @StyleableRes
        public static final int q = 2040;
        @StyleableRes
        public static final int r = 2041;
        @StyleableRes
        public static final int s = 2042;
        @StyleableRes
        public static final int t = 2043;
        @StyleableRes
        public static final int u = 2044;
        @StyleableRes
        public static final int v = 2045;
        @StyleableRes
        public static final int w = 2046;
        @StyleableRes
        public static final int x = 2047;
        @StyleableRes
        public static final int y = 2048;
        @StyleableRes
        public static final int z = 2049;
        /**
         * First uppercase Styleable field: 2024 + 26 = 2050.
         */
        @StyleableRes
        public static final int A = 2050;
        @StyleableRes
        public static final int B = 2051;
        @StyleableRes
        public static final int C = 2052;
        @StyleableRes
        public static final int D = 2053;
        @StyleableRes
        public static final int E = 2054;
        @StyleableRes
        public static final int F = 2055;
        @StyleableRes
        public static final int G = 2056;
        @StyleableRes
        public static final int H = 2057;
        @StyleableRes
        public static final int I = 2058;
        @StyleableRes
        public static final int J = 2059;
        @StyleableRes
        public static final int K = 2060;
        @StyleableRes
        public static final int L = 2061;
        @StyleableRes
        public static final int M = 2062;
        @StyleableRes
        public static final int N = 2063;
        @StyleableRes
        public static final int O = 2064;
        @StyleableRes
        public static final int P = 2065;
        @StyleableRes
        public static final int Q = 2066;
        @StyleableRes
        public static final int R = 2067;
        @StyleableRes
        public static final int S = 2068;
        @StyleableRes
        public static final int T = 2069;
        @StyleableRes
        public static final int U = 2070;
        @StyleableRes
        public static final int V = 2071;
        @StyleableRes
        public static final int W = 2072;
        @StyleableRes
        public static final int X = 2073;
        @StyleableRes
        public static final int Y = 2074;
        @StyleableRes
        public static final int Z = 2075;
        /**
         * First suffixed Styleable block: 2024 + 52 = 2076.
         */
        @StyleableRes
        public static final int a0 = 2076;
        @StyleableRes
        public static final int b0 = 2077;
        @StyleableRes
        public static final int c0 = 2078;
        @StyleableRes
        public static final int d0 = 2079;
        @StyleableRes
        public static final int e0 = 2080;
        @StyleableRes
        public static final int f0 = 2081;
        @StyleableRes
        public static final int g0 = 2082;
        @StyleableRes
        public static final int h0 = 2083;
        @StyleableRes
        public static final int i0 = 2084;
        @StyleableRes
        public static final int j0 = 2085;
        @StyleableRes
        public static final int k0 = 2086;
        @StyleableRes
        public static final int l0 = 2087;
        @StyleableRes
        public static final int m0 = 2088;
        @StyleableRes
        public static final int n0 = 2089;
        @StyleableRes
        public static final int o0 = 2090;
        @StyleableRes
        public static final int p0 = 2091;
        @StyleableRes
        public static final int q0 = 2092;
        @StyleableRes
        public static final int r0 = 2093;
        @StyleableRes
        public static final int s0 = 2094;
        @StyleableRes
        public static final int t0 = 2095;
        @StyleableRes
        public static final int u0 = 2096;
        @StyleableRes
        public static final int v0 = 2097;
        @StyleableRes
        public static final int w0 = 2098;
        @StyleableRes
        public static final int x0 = 2099;
        @StyleableRes
        public static final int y0 = 2100;
        @StyleableRes
        public static final int z0 = 2101;
        @StyleableRes
        public static final int A0 = 2102;
        @StyleableRes
        public static final int B0 = 2103;
        @StyleableRes
        public static final int C0 = 2104;
        @StyleableRes
        public static final int D0 = 2105;
        @StyleableRes
        public static final int E0 = 2106;
        @StyleableRes
        public static final int F0 = 2107;
        @StyleableRes
        public static final int G0 = 2108;
        @StyleableRes
        public static final int H0 = 2109;
        @StyleableRes
        public static final int I0 = 2110;
        @StyleableRes
        public static final int J0 = 2111;
        @StyleableRes
        public static final int K0 = 2112;
        @StyleableRes
        public static final int L0 = 2113;
        @StyleableRes
        public static final int M0 = 2114;
        @StyleableRes
        public static final int N0 = 2115;
        @StyleableRes
        public static final int O0 = 2116;
        @StyleableRes
        public static final int P0 = 2117;
        @StyleableRes
        public static final int Q0 = 2118;
        @StyleableRes
        public static final int R0 = 2119;
        @StyleableRes
        public static final int S0 = 2120;
        @StyleableRes
        public static final int T0 = 2121;
        @StyleableRes
        public static final int U0 = 2122;
        @StyleableRes
        public static final int V0 = 2123;
        @StyleableRes
        public static final int W0 = 2124;
        @StyleableRes
        public static final int X0 = 2125;
        @StyleableRes
        public static final int Y0 = 2126;
        @StyleableRes
        public static final int Z0 = 2127;
        /**
         * Second suffixed block: 2076 + 52 = 2128.
         */
        @StyleableRes
        public static final int a1 = 2128;
        @StyleableRes
        public static final int b1 = 2129;
        @StyleableRes
        public static final int c1 = 2130;
        @StyleableRes
        public static final int d1 = 2131;
        @StyleableRes
        public static final int e1 = 2132;
        @StyleableRes
        public static final int f1 = 2133;
        @StyleableRes
        public static final int g1 = 2134;
        @StyleableRes
        public static final int h1 = 2135;
        @StyleableRes
        public static final int i1 = 2136;
        @StyleableRes
        public static final int j1 = 2137;
        @StyleableRes
        public static final int k1 = 2138;
        @StyleableRes
        public static final int l1 = 2139;
        @StyleableRes
        public static final int m1 = 2140;
        @StyleableRes
        public static final int n1 = 2141;
        @StyleableRes
        public static final int o1 = 2142;
        @StyleableRes
        public static final int p1 = 2143;
        @StyleableRes
        public static final int q1 = 2144;
        @StyleableRes
        public static final int r1 = 2145;
        @StyleableRes
        public static final int s1 = 2146;
        @StyleableRes
        public static final int t1 = 2147;
        @StyleableRes
        public static final int u1 = 2148;
        @StyleableRes
        public static final int v1 = 2149;
        @StyleableRes
        public static final int w1 = 2150;
        @StyleableRes
        public static final int x1 = 2151;
        @StyleableRes
        public static final int y1 = 2152;
        @StyleableRes
        public static final int z1 = 2153;
        @StyleableRes
        public static final int A1 = 2154;
        @StyleableRes
        public static final int B1 = 2155;
        @StyleableRes
        public static final int C1 = 2156;
        @StyleableRes
        public static final int D1 = 2157;
        @StyleableRes
        public static final int E1 = 2158;
        @StyleableRes
        public static final int F1 = 2159;
        @StyleableRes
        public static final int G1 = 2160;
        @StyleableRes
        public static final int H1 = 2161;
        @StyleableRes
        public static final int I1 = 2162;
        @StyleableRes
        public static final int J1 = 2163;
        @StyleableRes
        public static final int K1 = 2164;
        @StyleableRes
        public static final int L1 = 2165;
        @StyleableRes
        public static final int M1 = 2166;
        @StyleableRes
        public static final int N1 = 2167;
        @StyleableRes
        public static final int O1 = 2168;
        @StyleableRes
        public static final int P1 = 2169;
        @StyleableRes
        public static final int Q1 = 2170;
        @StyleableRes
        public static final int R1 = 2171;
        @StyleableRes
        public static final int S1 = 2172;
        @StyleableRes
        public static final int T1 = 2173;
        @StyleableRes
        public static final int U1 = 2174;
        @StyleableRes
        public static final int V1 = 2175;
        @StyleableRes
        public static final int W1 = 2176;
        @StyleableRes
        public static final int X1 = 2177;
        @StyleableRes
        public static final int Y1 = 2178;
        @StyleableRes
        public static final int Z1 = 2179;
        /**
         * Third suffixed block: 2128 + 52 = 2180.
         */
        @StyleableRes
        public static final int a2 = 2180;
        @StyleableRes
        public static final int b2 = 2181;
        @StyleableRes
        public static final int c2 = 2182;
        @StyleableRes
        public static final int d2 = 2183;
        @StyleableRes
        public static final int e2 = 2184;
        @StyleableRes
        public static final int f2 = 2185;
        @StyleableRes
        public static final int g2 = 2186;
        @StyleableRes
        public static final int h2 = 2187;
        @StyleableRes
        public static final int i2 = 2188;
        @StyleableRes
        public static final int j2 = 2189;
        @StyleableRes
        public static final int k2 = 2190;
        @StyleableRes
        public static final int l2 = 2191;
        @StyleableRes
        public static final int m2 = 2192;
        @StyleableRes
        public static final int n2 = 2193;
        @StyleableRes
        public static final int o2 = 2194;
        @StyleableRes
        public static final int p2 = 2195;
        @StyleableRes
        public static final int q2 = 2196;
        @StyleableRes
        public static final int r2 = 2197;
        @StyleableRes
        public static final int s2 = 2198;
        @StyleableRes
        public static final int t2 = 2199;
        @StyleableRes
        public static final int u2 = 2200;
        @StyleableRes
        public static final int v2 = 2201;
        @StyleableRes
        public static final int w2 = 2202;
        @StyleableRes
        public static final int x2 = 2203;
        @StyleableRes
        public static final int y2 = 2204;
        @StyleableRes
        public static final int z2 = 2205;
        @StyleableRes
        public static final int A2 = 2206;
        @StyleableRes
        public static final int B2 = 2207;
        @StyleableRes
        public static final int C2 = 2208;
        @StyleableRes
        public static final int D2 = 2209;
        @StyleableRes
        public static final int E2 = 2210;
        @StyleableRes
        public static final int F2 = 2211;
        @StyleableRes
        public static final int G2 = 2212;
        @StyleableRes
        public static final int H2 = 2213;
        @StyleableRes
        public static final int I2 = 2214;
        @StyleableRes
        public static final int J2 = 2215;
        @StyleableRes
        public static final int K2 = 2216;
        @StyleableRes
        public static final int L2 = 2217;
        @StyleableRes
        public static final int M2 = 2218;
        @StyleableRes
        public static final int N2 = 2219;
        @StyleableRes
        public static final int O2 = 2220;
        @StyleableRes
        public static final int P2 = 2221;
        @StyleableRes
        public static final int Q2 = 2222;
        @StyleableRes
        public static final int R2 = 2223;
        @StyleableRes
        public static final int S2 = 2224;
        @StyleableRes
        public static final int T2 = 2225;
        @StyleableRes
        public static final int U2 = 2226;
        @StyleableRes
        public static final int V2 = 2227;
        @StyleableRes
        public static final int W2 = 2228;
        @StyleableRes
        public static final int X2 = 2229;
        @StyleableRes
        public static final int Y2 = 2230;
        @StyleableRes
        public static final int Z2 = 2231;
        /**
         * Fourth suffixed block: 2180 + 52 = 2232.
         */
        @StyleableRes
        public static final int a3 = 2232;
        @StyleableRes
        public static final int b3 = 2233;
        @StyleableRes
        public static final int c3 = 2234;
        @StyleableRes
        public static final int d3 = 2235;
        @StyleableRes
        public static final int e3 = 2236;
        @StyleableRes
        public static final int f3 = 2237;
        @StyleableRes
        public static final int g3 = 2238;
        @StyleableRes
        public static final int h3 = 2239;
        @StyleableRes
        public static final int i3 = 2240;
        @StyleableRes
        public static final int j3 = 2241;
        @StyleableRes
        public static final int k3 = 2242;
        @StyleableRes
        public static final int l3 = 2243;
        @StyleableRes
        public static final int m3 = 2244;
        @StyleableRes
        public static final int n3 = 2245;
        @StyleableRes
        public static final int o3 = 2246;
        @StyleableRes
        public static final int p3 = 2247;
        @StyleableRes
        public static final int q3 = 2248;
        @StyleableRes
        public static final int r3 = 2249;
        @StyleableRes
        public static final int s3 = 2250;
        @StyleableRes
        public static final int t3 = 2251;
        @StyleableRes
        public static final int u3 = 2252;
        @StyleableRes
        public static final int v3 = 2253;
        @StyleableRes
        public static final int w3 = 2254;
        @StyleableRes
        public static final int x3 = 2255;
        @StyleableRes
        public static final int y3 = 2256;
        @StyleableRes
        public static final int z3 = 2257;
        @StyleableRes
        public static final int A3 = 2258;
        @StyleableRes
        public static final int B3 = 2259;
        @StyleableRes
        public static final int C3 = 2260;
        @StyleableRes
        public static final int D3 = 2261;
        @StyleableRes
        public static final int E3 = 2262;
        @StyleableRes
        public static final int F3 = 2263;
        @StyleableRes
        public static final int G3 = 2264;
        @StyleableRes
        public static final int H3 = 2265;
        @StyleableRes
        public static final int I3 = 2266;
        @StyleableRes
        public static final int J3 = 2267;
        @StyleableRes
        public static final int K3 = 2268;
        @StyleableRes
        public static final int L3 = 2269;
        @StyleableRes
        public static final int M3 = 2270;
        @StyleableRes
        public static final int N3 = 2271;
        @StyleableRes
        public static final int O3 = 2272;
        @StyleableRes
        public static final int P3 = 2273;
        @StyleableRes
        public static final int Q3 = 2274;
        @StyleableRes
        public static final int R3 = 2275;
        @StyleableRes
        public static final int S3 = 2276;
        @StyleableRes
        public static final int T3 = 2277;
        @StyleableRes
        public static final int U3 = 2278;
        @StyleableRes
        public static final int V3 = 2279;
        @StyleableRes
        public static final int W3 = 2280;
        @StyleableRes
        public static final int X3 = 2281;
        @StyleableRes
        public static final int Y3 = 2282;
        @StyleableRes
        public static final int Z3 = 2283;
        /**
         * Fifth suffixed block: 2232 + 52 = 2284.
         */
        @StyleableRes
        public static final int a4 = 2284;
        @StyleableRes
        public static final int b4 = 2285;
        @StyleableRes
        public static final int c4 = 2286;
        @StyleableRes
        public static final int d4 = 2287;
        @StyleableRes
        public static final int e4 = 2288;
        @StyleableRes
        public static final int f4 = 2289;
        @StyleableRes
        public static final int g4 = 2290;
        @StyleableRes
        public static final int h4 = 2291;
        @StyleableRes
        public static final int i4 = 2292;
        @StyleableRes
        public static final int j4 = 2293;
        @StyleableRes
        public static final int k4 = 2294;
        @StyleableRes
        public static final int l4 = 2295;
        @StyleableRes
        public static final int m4 = 2296;
        @StyleableRes
        public static final int n4 = 2297;
        @StyleableRes
        public static final int o4 = 2298;
        @StyleableRes
        public static final int p4 = 2299;
        @StyleableRes
        public static final int q4 = 2300;
        @StyleableRes
        public static final int r4 = 2301;
        @StyleableRes
        public static final int s4 = 2302;
        @StyleableRes
        public static final int t4 = 2303;
        @StyleableRes
        public static final int u4 = 2304;
        @StyleableRes
        public static final int v4 = 2305;
        @StyleableRes
        public static final int w4 = 2306;
        @StyleableRes
        public static final int x4 = 2307;
        @StyleableRes
        public static final int y4 = 2308;
        @StyleableRes
        public static final int z4 = 2309;
        @StyleableRes
        public static final int A4 = 2310;
        @StyleableRes
        public static final int B4 = 2311;
        @StyleableRes
        public static final int C4 = 2312;
        @StyleableRes
        public static final int D4 = 2313;
        @StyleableRes
        public static final int E4 = 2314;
        @StyleableRes
        public static final int F4 = 2315;
        @StyleableRes
        public static final int G4 = 2316;
        @StyleableRes
        public static final int H4 = 2317;
        @StyleableRes
        public static final int I4 = 2318;
        @StyleableRes
        public static final int J4 = 2319;
        @StyleableRes
        public static final int K4 = 2320;
        @StyleableRes
        public static final int L4 = 2321;
        @StyleableRes
        public static final int M4 = 2322;
        @StyleableRes
        public static final int N4 = 2323;
        @StyleableRes
        public static final int O4 = 2324;
        @StyleableRes
        public static final int P4 = 2325;
        @StyleableRes
        public static final int Q4 = 2326;
        @StyleableRes
        public static final int R4 = 2327;
        @StyleableRes
        public static final int S4 = 2328;
        @StyleableRes
        public static final int T4 = 2329;
        @StyleableRes
        public static final int U4 = 2330;
        @StyleableRes
        public static final int V4 = 2331;
        @StyleableRes
        public static final int W4 = 2332;
        @StyleableRes
        public static final int X4 = 2333;
        @StyleableRes
        public static final int Y4 = 2334;
        @StyleableRes
        public static final int Z4 = 2335;
        /**
         * Sixth suffixed block: 2284 + 52 = 2336.
         */
        @StyleableRes
        public static final int a5 = 2336;
        @StyleableRes
        public static final int b5 = 2337;
        @StyleableRes
        public static final int c5 = 2338;
        @StyleableRes
        public static final int d5 = 2339;
        @StyleableRes
        public static final int e5 = 2340;
        @StyleableRes
        public static final int f5 = 2341;
        @StyleableRes
        public static final int g5 = 2342;
        @StyleableRes
        public static final int h5 = 2343;
        @StyleableRes
        public static final int i5 = 2344;
        @StyleableRes
        public static final int j5 = 2345;
        @StyleableRes
        public static final int k5 = 2346;
        @StyleableRes
        public static final int l5 = 2347;
        @StyleableRes
        public static final int m5 = 2348;
        @StyleableRes
        public static final int n5 = 2349;
        @StyleableRes
        public static final int o5 = 2350;
        @StyleableRes
        public static final int p5 = 2351;
        @StyleableRes
        public static final int q5 = 2352;
        @StyleableRes
        public static final int r5 = 2353;
        @StyleableRes
        public static final int s5 = 2354;
        @StyleableRes
        public static final int t5 = 2355;
        @StyleableRes
        public static final int u5 = 2356;
        @StyleableRes
        public static final int v5 = 2357;
        @StyleableRes
        public static final int w5 = 2358;
        @StyleableRes
        public static final int x5 = 2359;
        @StyleableRes
        public static final int y5 = 2360;
        @StyleableRes
        public static final int z5 = 2361;
        @StyleableRes
        public static final int A5 = 2362;
        @StyleableRes
        public static final int B5 = 2363;
        @StyleableRes
        public static final int C5 = 2364;
        @StyleableRes
        public static final int D5 = 2365;
        @StyleableRes
        public static final int E5 = 2366;
        @StyleableRes
        public static final int F5 = 2367;
        @StyleableRes
        public static final int G5 = 2368;
        @StyleableRes
        public static final int H5 = 2369;
        @StyleableRes
        public static final int I5 = 2370;
        @StyleableRes
        public static final int J5 = 2371;
        @StyleableRes
        public static final int K5 = 2372;
        @StyleableRes
        public static final int L5 = 2373;
        @StyleableRes
        public static final int M5 = 2374;
        @StyleableRes
        public static final int N5 = 2375;
        @StyleableRes
        public static final int O5 = 2376;
        @StyleableRes
        public static final int P5 = 2377;
        @StyleableRes
        public static final int Q5 = 2378;
        @StyleableRes
        public static final int R5 = 2379;
        @StyleableRes
        public static final int S5 = 2380;
        @StyleableRes
        public static final int T5 = 2381;
        @StyleableRes
        public static final int U5 = 2382;
        @StyleableRes
        public static final int V5 = 2383;
        @StyleableRes
        public static final int W5 = 2384;
        @StyleableRes
        public static final int X5 = 2385;
        @StyleableRes
        public static final int Y5 = 2386;
        @StyleableRes
        public static final int Z5 = 2387;
        /**
         * Seventh suffixed block: 2336 + 52 = 2388.
         */
        @StyleableRes
        public static final int a6 = 2388;
        @StyleableRes
        public static final int b6 = 2389;
        @StyleableRes
        public static final int c6 = 2390;
        @StyleableRes
        public static final int d6 = 2391;
        @StyleableRes
        public static final int e6 = 2392;
        @StyleableRes
        public static final int f6 = 2393;
        @StyleableRes
        public static final int g6 = 2394;
        @StyleableRes
        public static final int h6 = 2395;
        @StyleableRes
        public static final int i6 = 2396;
        @StyleableRes
        public static final int j6 = 2397;
        @StyleableRes
        public static final int k6 = 2398;
        @StyleableRes
        public static final int l6 = 2399;
        @StyleableRes
        public static final int m6 = 2400;
        @StyleableRes
        public static final int n6 = 2401;
        @StyleableRes
        public static final int o6 = 2402;
        @StyleableRes
        public static final int p6 = 2403;
        @StyleableRes
        public static final int q6 = 2404;
        @StyleableRes
        public static final int r6 = 2405;
        @StyleableRes
        public static final int s6 = 2406;
        @StyleableRes
        public static final int t6 = 2407;
        @StyleableRes
        public static final int u6 = 2408;
        @StyleableRes
        public static final int v6 = 2409;
        @StyleableRes
        public static final int w6 = 2410;
        @StyleableRes
        public static final int x6 = 2411;
        @StyleableRes
        public static final int y6 = 2412;
        @StyleableRes
        public static final int z6 = 2413;
        @StyleableRes
        public static final int A6 = 2414;
        @StyleableRes
        public static final int B6 = 2415;
        @StyleableRes
        public static final int C6 = 2416;
        @StyleableRes
        public static final int D6 = 2417;
        @StyleableRes
        public static final int E6 = 2418;
        @StyleableRes
        public static final int F6 = 2419;
        @StyleableRes
        public static final int G6 = 2420;
        @StyleableRes
        public static final int H6 = 2421;
        @StyleableRes
        public static final int I6 = 2422;
        @StyleableRes
        public static final int J6 = 2423;
        @StyleableRes
        public static final int K6 = 2424;
        @StyleableRes
        public static final int L6 = 2425;
        @StyleableRes
        public static final int M6 = 2426;
        @StyleableRes
        public static final int N6 = 2427;
        @StyleableRes
        public static final int O6 = 2428;
        @StyleableRes
        public static final int P6 = 2429;
        @StyleableRes
        public static final int Q6 = 2430;
        @StyleableRes
        public static final int R6 = 2431;
        @StyleableRes
        public static final int S6 = 2432;
        @StyleableRes
        public static final int T6 = 2433;
        @StyleableRes
        public static final int U6 = 2434;
        @StyleableRes
        public static final int V6 = 2435;
        @StyleableRes
        public static final int W6 = 2436;
        @StyleableRes
        public static final int X6 = 2437;
        @StyleableRes
        public static final int Y6 = 2438;
        @StyleableRes
        public static final int Z6 = 2439;
        /**
         * Eighth suffixed block: 2388 + 52 = 2440.
         */
        @StyleableRes
        public static final int a7 = 2440;
        @StyleableRes
        public static final int b7 = 2441;
        @StyleableRes
        public static final int c7 = 2442;
        @StyleableRes
        public static final int d7 = 2443;
        @StyleableRes
        public static final int e7 = 2444;
        @StyleableRes
        public static final int f7 = 2445;
        @StyleableRes
        public static final int g7 = 2446;
        @StyleableRes
        public static final int h7 = 2447;
        @StyleableRes
        public static final int i7 = 2448;
        @StyleableRes
        public static final int j7 = 2449;
        @StyleableRes
        public static final int k7 = 2450;
        @StyleableRes
        public static final int l7 = 2451;
        @StyleableRes
        public static final int m7 = 2452;
        @StyleableRes
        public static final int n7 = 2453;
        @StyleableRes
        public static final int o7 = 2454;
        @StyleableRes
        public static final int p7 = 2455;
        @StyleableRes
        public static final int q7 = 2456;
        @StyleableRes
        public static final int r7 = 2457;
        @StyleableRes
        public static final int s7 = 2458;
        @StyleableRes
        public static final int t7 = 2459;
        @StyleableRes
        public static final int u7 = 2460;
        @StyleableRes
        public static final int v7 = 2461;
        @StyleableRes
        public static final int w7 = 2462;
        @StyleableRes
        public static final int x7 = 2463;
        @StyleableRes
        public static final int y7 = 2464;
        @StyleableRes
        public static final int z7 = 2465;
        @StyleableRes
        public static final int A7 = 2466;
        @StyleableRes
        public static final int B7 = 2467;
        @StyleableRes
        public static final int C7 = 2468;
        @StyleableRes
        public static final int D7 = 2469;
        @StyleableRes
        public static final int E7 = 2470;
        @StyleableRes
        public static final int F7 = 2471;
        @StyleableRes
        public static final int G7 = 2472;
        @StyleableRes
        public static final int H7 = 2473;
        @StyleableRes
        public static final int I7 = 2474;
        @StyleableRes
        public static final int J7 = 2475;
        @StyleableRes
        public static final int K7 = 2476;
        @StyleableRes
        public static final int L7 = 2477;
        @StyleableRes
        public static final int M7 = 2478;
        @StyleableRes
        public static final int N7 = 2479;
        @StyleableRes
        public static final int O7 = 2480;
        @StyleableRes
        public static final int P7 = 2481;
        @StyleableRes
        public static final int Q7 = 2482;
        @StyleableRes
        public static final int R7 = 2483;
        @StyleableRes
        public static final int S7 = 2484;
        @StyleableRes
        public static final int T7 = 2485;
        @StyleableRes
        public static final int U7 = 2486;
        @StyleableRes
        public static final int V7 = 2487;
        @StyleableRes
        public static final int W7 = 2488;
        @StyleableRes
        public static final int X7 = 2489;
        @StyleableRes
        public static final int Y7 = 2490;
        @StyleableRes
        public static final int Z7 = 2491;
        /**
         * Ninth suffixed block: 2440 + 52 = 2492.
         */
        @StyleableRes
        public static final int a8 = 2492;
        @StyleableRes
        public static final int b8 = 2493;
        @StyleableRes
        public static final int c8 = 2494;
        @StyleableRes
        public static final int d8 = 2495;
        @StyleableRes
        public static final int e8 = 2496;
        @StyleableRes
        public static final int f8 = 2497;
        @StyleableRes
        public static final int g8 = 2498;
        @StyleableRes
        public static final int h8 = 2499;
        @StyleableRes
        public static final int i8 = 2500;
        @StyleableRes
        public static final int j8 = 2501;
        @StyleableRes
        public static final int k8 = 2502;
        @StyleableRes
        public static final int l8 = 2503;
        @StyleableRes
        public static final int m8 = 2504;
        @StyleableRes
        public static final int n8 = 2505;
        @StyleableRes
        public static final int o8 = 2506;
        @StyleableRes
        public static final int p8 = 2507;
        @StyleableRes
        public static final int q8 = 2508;
        @StyleableRes
        public static final int r8 = 2509;
        @StyleableRes
        public static final int s8 = 2510;
        @StyleableRes
        public static final int t8 = 2511;
        @StyleableRes
        public static final int u8 = 2512;
        @StyleableRes
        public static final int v8 = 2513;
        @StyleableRes
        public static final int w8 = 2514;
        @StyleableRes
        public static final int x8 = 2515;
        @StyleableRes
        public static final int y8 = 2516;
        @StyleableRes
        public static final int z8 = 2517;
        @StyleableRes
        public static final int A8 = 2518;
        @StyleableRes
        public static final int B8 = 2519;
        @StyleableRes
        public static final int C8 = 2520;
        @StyleableRes
        public static final int D8 = 2521;
        @StyleableRes
        public static final int E8 = 2522;
        @StyleableRes
        public static final int F8 = 2523;
        @StyleableRes
        public static final int G8 = 2524;
        @StyleableRes
        public static final int H8 = 2525;
        @StyleableRes
        public static final int I8 = 2526;
        @StyleableRes
        public static final int J8 = 2527;
        @StyleableRes
        public static final int K8 = 2528;
        @StyleableRes
        public static final int L8 = 2529;
        @StyleableRes
        public static final int M8 = 2530;
        @StyleableRes
        public static final int N8 = 2531;
        @StyleableRes
        public static final int O8 = 2532;
        @StyleableRes
        public static final int P8 = 2533;
        @StyleableRes
        public static final int Q8 = 2534;
        @StyleableRes
        public static final int R8 = 2535;
        @StyleableRes
        public static final int S8 = 2536;
        @StyleableRes
        public static final int T8 = 2537;
        @StyleableRes
        public static final int U8 = 2538;
        @StyleableRes
        public static final int V8 = 2539;
        @StyleableRes
        public static final int W8 = 2540;
        @StyleableRes
        public static final int X8 = 2541;
        @StyleableRes
        public static final int Y8 = 2542;
        @StyleableRes
        public static final int Z8 = 2543;
        /**
         * The block with suffix 9 starts at 2492 + 52 = 2544. It is the last full block and ends
         * at 2595.
         */
        @StyleableRes
        public static final int a9 = 2544;
        @StyleableRes
        public static final int b9 = 2545;
        @StyleableRes
        public static final int c9 = 2546;
        @StyleableRes
        public static final int d9 = 2547;
        @StyleableRes
        public static final int e9 = 2548;
        @StyleableRes
        public static final int f9 = 2549;
        @StyleableRes
        public static final int g9 = 2550;
        @StyleableRes
        public static final int h9 = 2551;
        @StyleableRes
        public static final int i9 = 2552;
        @StyleableRes
        public static final int j9 = 2553;
        @StyleableRes
        public static final int k9 = 2554;
        @StyleableRes
        public static final int l9 = 2555;
        @StyleableRes
        public static final int m9 = 2556;
        @StyleableRes
        public static final int n9 = 2557;
        @StyleableRes
        public static final int o9 = 2558;
        @StyleableRes
        public static final int p9 = 2559;
        @StyleableRes
        public static final int q9 = 2560;
        @StyleableRes
        public static final int r9 = 2561;
        @StyleableRes
        public static final int s9 = 2562;
        @StyleableRes
        public static final int t9 = 2563;
        @StyleableRes
        public static final int u9 = 2564;
        @StyleableRes
        public static final int v9 = 2565;
        @StyleableRes
        public static final int w9 = 2566;
        @StyleableRes
        public static final int x9 = 2567;
        @StyleableRes
        public static final int y9 = 2568;
        @StyleableRes
        public static final int z9 = 2569;
        @StyleableRes
        public static final int A9 = 2570;
        @StyleableRes
        public static final int B9 = 2571;
        @StyleableRes
        public static final int C9 = 2572;
        @StyleableRes
        public static final int D9 = 2573;
        @StyleableRes
        public static final int E9 = 2574;
        @StyleableRes
        public static final int F9 = 2575;
        @StyleableRes
        public static final int G9 = 2576;
        @StyleableRes
        public static final int H9 = 2577;
        @StyleableRes
        public static final int I9 = 2578;
        @StyleableRes
        public static final int J9 = 2579;
        @StyleableRes
        public static final int K9 = 2580;
        @StyleableRes
        public static final int L9 = 2581;
        @StyleableRes
        public static final int M9 = 2582;
        @StyleableRes
        public static final int N9 = 2583;
        @StyleableRes
        public static final int O9 = 2584;
        @StyleableRes
        public static final int P9 = 2585;
        @StyleableRes
        public static final int Q9 = 2586;
        @StyleableRes
        public static final int R9 = 2587;
        @StyleableRes
        public static final int S9 = 2588;
        @StyleableRes
        public static final int T9 = 2589;
        @StyleableRes
        public static final int U9 = 2590;
        @StyleableRes
        public static final int V9 = 2591;
        @StyleableRes
        public static final int W9 = 2592;
        @StyleableRes
        public static final int X9 = 2593;
        @StyleableRes
        public static final int Y9 = 2594;
        @StyleableRes
        public static final int Z9 = 2595;
        /**
         * The names here take a letter suffix. This last block starts 572 places after a, at 2024
         * + 572 = 2596, and runs for 26 lowercase plus 11 uppercase names.
         */
        @StyleableRes
        public static final int aa = 2596;
        @StyleableRes
        public static final int ba = 2597;
        @StyleableRes
        public static final int ca = 2598;
        @StyleableRes
        public static final int da = 2599;
        @StyleableRes
        public static final int ea = 2600;
        @StyleableRes
        public static final int fa = 2601;
        @StyleableRes
        public static final int ga = 2602;
        @StyleableRes
        public static final int ha = 2603;
        @StyleableRes
        public static final int ia = 2604;
        @StyleableRes
        public static final int ja = 2605;
        @StyleableRes
        public static final int ka = 2606;
        @StyleableRes
        public static final int la = 2607;
        @StyleableRes
        public static final int ma = 2608;
        @StyleableRes
        public static final int na = 2609;
        @StyleableRes
        public static final int oa = 2610;
        @StyleableRes
        public static final int pa = 2611;
        @StyleableRes
        public static final int qa = 2612;
        @StyleableRes
        public static final int ra = 2613;
        @StyleableRes
        public static final int sa = 2614;
        @StyleableRes
        public static final int ta = 2615;
        @StyleableRes
        public static final int ua = 2616;
        @StyleableRes
        public static final int va = 2617;
        @StyleableRes
        public static final int wa = 2618;
        @StyleableRes
        public static final int xa = 2619;
        @StyleableRes
        public static final int ya = 2620;
        @StyleableRes
        public static final int za = 2621;
        @StyleableRes
        public static final int Aa = 2622;
        @StyleableRes
        public static final int Ba = 2623;
        @StyleableRes
        public static final int Ca = 2624;
        @StyleableRes
        public static final int Da = 2625;
        @StyleableRes
        public static final int Ea = 2626;
        @StyleableRes
        public static final int Fa = 2627;
        @StyleableRes
        public static final int Ga = 2628;
        @StyleableRes
        public static final int Ha = 2629;
        @StyleableRes
        public static final int Ia = 2630;
        @StyleableRes
        public static final int Ja = 2631;
        /**
         * Last value in the file, Ka = 2596 + 36 = 2632, which is also the total number of
         * constants, because the counter began at 1 and never skips. A constant added after this
         * one would take 2633 to keep every value distinct.
         */
        @StyleableRes
        public static final int Ka = 2632;
    }
}
