package com.jalterel.catdrive.sambasetting;

import android.support.annotation.DimenRes;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. Java copies the number into every class that reads it, and such a class
 * keeps the old number until it is recompiled. Because they are constants, these fields can also
 * be used in annotation arguments and in switch case labels, where a non-final field would be
 * rejected.
 */
public final class R2 {

    /**
     * Nesting gives references the form R2.dimen.<name>. All values here share the upper half
     * 0x7f08, and the lower 16 bits go up by one per entry, from 0x0302 at x612 to 0x0461 at y118,
     * which makes 352 entries.
     */
    public static final class dimen {
        @DimenRes
        public static final int x612=0x7f080302;

        /**
         * No two values in this class are equal. Code that compares these ids depends on that, and
         * a switch with two equal case labels does not compile.
         */
        @DimenRes
        public static final int x613=0x7f080303;

        @DimenRes
        public static final int x614=0x7f080304;

        @DimenRes
        public static final int x615=0x7f080305;

        @DimenRes
        public static final int x616=0x7f080306;

        @DimenRes
        public static final int x617=0x7f080307;

        @DimenRes
        public static final int x618=0x7f080308;

        @DimenRes
        public static final int x619=0x7f080309;

        /**
         * Entries are sorted by comparing names as text, not as numbers, so x62 falls between x619
         * and x620. The values follow the same order, 0x7f080309, 0x7f08030a and 0x7f08030b, so a
         * name's number says nothing about where its value lies.
         */
        @DimenRes
        public static final int x62=0x7f08030a;

        @DimenRes
        public static final int x620=0x7f08030b;

        @DimenRes
        public static final int x621=0x7f08030c;

        @DimenRes
        public static final int x622=0x7f08030d;

        @DimenRes
        public static final int x623=0x7f08030e;

        @DimenRes
        public static final int x624=0x7f08030f;

        @DimenRes
        public static final int x625=0x7f080310;

        @DimenRes
        public static final int x626=0x7f080311;

        @DimenRes
        public static final int x627=0x7f080312;

        @DimenRes
        public static final int x628=0x7f080313;

        @DimenRes
        public static final int x629=0x7f080314;

        /**
         * This is the same text ordering again: x63 comes right after x629 and takes 0x7f080315,
         * one above x629's 0x7f080314.
         */
        @DimenRes
        public static final int x63=0x7f080315;

        @DimenRes
        public static final int x630=0x7f080316;

        @DimenRes
        public static final int x631=0x7f080317;

        @DimenRes
        public static final int x632=0x7f080318;

        @DimenRes
        public static final int x633=0x7f080319;

        @DimenRes
        public static final int x634=0x7f08031a;

        @DimenRes
        public static final int x635=0x7f08031b;

        @DimenRes
        public static final int x636=0x7f08031c;

        @DimenRes
        public static final int x637=0x7f08031d;

        @DimenRes
        public static final int x638=0x7f08031e;

        @DimenRes
        public static final int x639=0x7f08031f;

        @DimenRes
        public static final int x64=0x7f080320;

        @DimenRes
        public static final int x640=0x7f080321;

        @DimenRes
        public static final int x641=0x7f080322;

        @DimenRes
        public static final int x642=0x7f080323;

        @DimenRes
        public static final int x643=0x7f080324;

        @DimenRes
        public static final int x644=0x7f080325;

        @DimenRes
        public static final int x645=0x7f080326;

        @DimenRes
        public static final int x646=0x7f080327;

        @DimenRes
        public static final int x647=0x7f080328;

        @DimenRes
        public static final int x648=0x7f080329;

        @DimenRes
        public static final int x649=0x7f08032a;

        @DimenRes
        public static final int x65=0x7f08032b;

        @DimenRes
        public static final int x650=0x7f08032c;

        @DimenRes
        public static final int x651=0x7f08032d;

        @DimenRes
        public static final int x652=0x7f08032e;

        @DimenRes
        public static final int x653=0x7f08032f;

        @DimenRes
        public static final int x654=0x7f080330;

        @DimenRes
        public static final int x655=0x7f080331;

        @DimenRes
        public static final int x656=0x7f080332;

        @DimenRes
        public static final int x657=0x7f080333;

        @DimenRes
        public static final int x658=0x7f080334;

        @DimenRes
        public static final int x659=0x7f080335;

        @DimenRes
        public static final int x66=0x7f080336;

        @DimenRes
        public static final int x660=0x7f080337;

        @DimenRes
        public static final int x661=0x7f080338;

        @DimenRes
        public static final int x662=0x7f080339;

        @DimenRes
        public static final int x663=0x7f08033a;

        @DimenRes
        public static final int x664=0x7f08033b;

        @DimenRes
        public static final int x665=0x7f08033c;

        @DimenRes
        public static final int x666=0x7f08033d;

        @DimenRes
        public static final int x667=0x7f08033e;

        @DimenRes
        public static final int x668=0x7f08033f;

        @DimenRes
        public static final int x669=0x7f080340;

        @DimenRes
        public static final int x67=0x7f080341;

        @DimenRes
        public static final int x670=0x7f080342;

        @DimenRes
        public static final int x671=0x7f080343;

        @DimenRes
        public static final int x672=0x7f080344;

        @DimenRes
        public static final int x673=0x7f080345;

        @DimenRes
        public static final int x674=0x7f080346;

        @DimenRes
        public static final int x675=0x7f080347;

        @DimenRes
        public static final int x676=0x7f080348;

        @DimenRes
        public static final int x677=0x7f080349;

        @DimenRes
        public static final int x678=0x7f08034a;

        @DimenRes
        public static final int x679=0x7f08034b;

        @DimenRes
        public static final int x68=0x7f08034c;

        @DimenRes
        public static final int x680=0x7f08034d;

        @DimenRes
        public static final int x681=0x7f08034e;

        @DimenRes
        public static final int x682=0x7f08034f;

        @DimenRes
        public static final int x683=0x7f080350;

        @DimenRes
        public static final int x684=0x7f080351;

        @DimenRes
        public static final int x685=0x7f080352;

        @DimenRes
        public static final int x686=0x7f080353;

        @DimenRes
        public static final int x687=0x7f080354;

        @DimenRes
        public static final int x688=0x7f080355;

        @DimenRes
        public static final int x689=0x7f080356;

        @DimenRes
        public static final int x69=0x7f080357;

        @DimenRes
        public static final int x690=0x7f080358;

        @DimenRes
        public static final int x691=0x7f080359;

        @DimenRes
        public static final int x692=0x7f08035a;

        @DimenRes
        public static final int x693=0x7f08035b;

        @DimenRes
        public static final int x694=0x7f08035c;

        @DimenRes
        public static final int x695=0x7f08035d;

        @DimenRes
        public static final int x696=0x7f08035e;

        @DimenRes
        public static final int x697=0x7f08035f;

        @DimenRes
        public static final int x698=0x7f080360;

        @DimenRes
        public static final int x699=0x7f080361;

        /**
         * x7 sorts after x699 because at the second character '7' is greater than '6'. Its value
         * 0x7f080362 is one above x699's 0x7f080361.
         */
        @DimenRes
        public static final int x7=0x7f080362;

        @DimenRes
        public static final int x70=0x7f080363;

        @DimenRes
        public static final int x700=0x7f080364;

        @DimenRes
        public static final int x701=0x7f080365;

        @DimenRes
        public static final int x702=0x7f080366;

        @DimenRes
        public static final int x703=0x7f080367;

        @DimenRes
        public static final int x704=0x7f080368;

        @DimenRes
        public static final int x705=0x7f080369;

        @DimenRes
        public static final int x706=0x7f08036a;

        @DimenRes
        public static final int x707=0x7f08036b;

        @DimenRes
        public static final int x708=0x7f08036c;

        @DimenRes
        public static final int x709=0x7f08036d;

        @DimenRes
        public static final int x71=0x7f08036e;

        @DimenRes
        public static final int x710=0x7f08036f;

        @DimenRes
        public static final int x711=0x7f080370;

        @DimenRes
        public static final int x712=0x7f080371;

        @DimenRes
        public static final int x713=0x7f080372;

        @DimenRes
        public static final int x714=0x7f080373;

        @DimenRes
        public static final int x715=0x7f080374;

        @DimenRes
        public static final int x716=0x7f080375;

        @DimenRes
        public static final int x717=0x7f080376;

        @DimenRes
        public static final int x718=0x7f080377;

        @DimenRes
        public static final int x719=0x7f080378;

        @DimenRes
        public static final int x72=0x7f080379;

        @DimenRes
        public static final int x720=0x7f08037a;

        /**
         * No three-digit x name sorts after x720, so x73 follows it directly, with 0x7f08037b one
         * above x720's 0x7f08037a.
         */
        @DimenRes
        public static final int x73=0x7f08037b;

        @DimenRes
        public static final int x74=0x7f08037c;

        @DimenRes
        public static final int x75=0x7f08037d;

        @DimenRes
        public static final int x76=0x7f08037e;

        @DimenRes
        public static final int x77=0x7f08037f;

        @DimenRes
        public static final int x78=0x7f080380;

        @DimenRes
        public static final int x79=0x7f080381;

        /**
         * x8 comes after x79 for the same reason as x7 after x699: 0x7f080382 follows 0x7f080381.
         */
        @DimenRes
        public static final int x8=0x7f080382;

        @DimenRes
        public static final int x80=0x7f080383;

        @DimenRes
        public static final int x81=0x7f080384;

        @DimenRes
        public static final int x82=0x7f080385;

        @DimenRes
        public static final int x83=0x7f080386;

        @DimenRes
        public static final int x84=0x7f080387;

        @DimenRes
        public static final int x85=0x7f080388;

        @DimenRes
        public static final int x86=0x7f080389;

        @DimenRes
        public static final int x87=0x7f08038a;

        @DimenRes
        public static final int x88=0x7f08038b;

        @DimenRes
        public static final int x89=0x7f08038c;

        @DimenRes
        public static final int x9=0x7f08038d;

        @DimenRes
        public static final int x90=0x7f08038e;

        @DimenRes
        public static final int x91=0x7f08038f;

        @DimenRes
        public static final int x92=0x7f080390;

        @DimenRes
        public static final int x93=0x7f080391;

        @DimenRes
        public static final int x94=0x7f080392;

        @DimenRes
        public static final int x95=0x7f080393;

        @DimenRes
        public static final int x96=0x7f080394;

        @DimenRes
        public static final int x97=0x7f080395;

        @DimenRes
        public static final int x98=0x7f080396;

        /**
         * x99 is the last x entry, at 0x7f080397.
         */
        @DimenRes
        public static final int x99=0x7f080397;

        /**
         * The y entries continue the same sequence with no gap. y1 takes 0x7f080398, one above
         * x99, because 'x' sorts before 'y'.
         */
        @DimenRes
        public static final int y1=0x7f080398;

        @DimenRes
        public static final int y10=0x7f080399;

        /**
         * y100 comes before y1000 because a name that is a prefix of another sorts first. The
         * values are 0x7f08039a and 0x7f08039b.
         */
        @DimenRes
        public static final int y100=0x7f08039a;

        @DimenRes
        public static final int y1000=0x7f08039b;

        @DimenRes
        public static final int y1001=0x7f08039c;

        @DimenRes
        public static final int y1002=0x7f08039d;

        @DimenRes
        public static final int y1003=0x7f08039e;

        @DimenRes
        public static final int y1004=0x7f08039f;

        @DimenRes
        public static final int y1005=0x7f0803a0;

        @DimenRes
        public static final int y1006=0x7f0803a1;

        @DimenRes
        public static final int y1007=0x7f0803a2;

        @DimenRes
        public static final int y1008=0x7f0803a3;

        @DimenRes
        public static final int y1009=0x7f0803a4;

        /**
         * y101 follows y1009 in text order, so its value 0x7f0803a5 is eleven above y100's
         * 0x7f08039a, not one.
         */
        @DimenRes
        public static final int y101=0x7f0803a5;

        @DimenRes
        public static final int y1010=0x7f0803a6;

        @DimenRes
        public static final int y1011=0x7f0803a7;

        @DimenRes
        public static final int y1012=0x7f0803a8;

        @DimenRes
        public static final int y1013=0x7f0803a9;

        @DimenRes
        public static final int y1014=0x7f0803aa;

        @DimenRes
        public static final int y1015=0x7f0803ab;

        @DimenRes
        public static final int y1016=0x7f0803ac;

        @DimenRes
        public static final int y1017=0x7f0803ad;

        @DimenRes
        public static final int y1018=0x7f0803ae;

        @DimenRes
        public static final int y1019=0x7f0803af;

        @DimenRes
        public static final int y102=0x7f0803b0;

        @DimenRes
        public static final int y1020=0x7f0803b1;

        @DimenRes
        public static final int y1021=0x7f0803b2;

        @DimenRes
        public static final int y1022=0x7f0803b3;

        @DimenRes
        public static final int y1023=0x7f0803b4;

        @DimenRes
        public static final int y1024=0x7f0803b5;

        @DimenRes
        public static final int y1025=0x7f0803b6;

        @DimenRes
        public static final int y1026=0x7f0803b7;

        @DimenRes
        public static final int y1027=0x7f0803b8;

        @DimenRes
        public static final int y1028=0x7f0803b9;

        @DimenRes
        public static final int y1029=0x7f0803ba;

        @DimenRes
        public static final int y103=0x7f0803bb;

        @DimenRes
        public static final int y1030=0x7f0803bc;

        @DimenRes
        public static final int y1031=0x7f0803bd;

        @DimenRes
        public static final int y1032=0x7f0803be;

        @DimenRes
        public static final int y1033=0x7f0803bf;

        @DimenRes
        public static final int y1034=0x7f0803c0;

        @DimenRes
        public static final int y1035=0x7f0803c1;

        @DimenRes
        public static final int y1036=0x7f0803c2;

        @DimenRes
        public static final int y1037=0x7f0803c3;

        @DimenRes
        public static final int y1038=0x7f0803c4;

        @DimenRes
        public static final int y1039=0x7f0803c5;

        @DimenRes
        public static final int y104=0x7f0803c6;

        @DimenRes
        public static final int y1040=0x7f0803c7;

        @DimenRes
        public static final int y1041=0x7f0803c8;

        @DimenRes
        public static final int y1042=0x7f0803c9;

        @DimenRes
        public static final int y1043=0x7f0803ca;

        @DimenRes
        public static final int y1044=0x7f0803cb;

        @DimenRes
        public static final int y1045=0x7f0803cc;

        @DimenRes
        public static final int y1046=0x7f0803cd;

        @DimenRes
        public static final int y1047=0x7f0803ce;

        @DimenRes
        public static final int y1048=0x7f0803cf;

        @DimenRes
        public static final int y1049=0x7f0803d0;

        @DimenRes
        public static final int y105=0x7f0803d1;

        @DimenRes
        public static final int y1050=0x7f0803d2;

        @DimenRes
        public static final int y1051=0x7f0803d3;

        @DimenRes
        public static final int y1052=0x7f0803d4;

        @DimenRes
        public static final int y1053=0x7f0803d5;

        @DimenRes
        public static final int y1054=0x7f0803d6;

        @DimenRes
        public static final int y1055=0x7f0803d7;

        @DimenRes
        public static final int y1056=0x7f0803d8;

        @DimenRes
        public static final int y1057=0x7f0803d9;

        @DimenRes
        public static final int y1058=0x7f0803da;

        @DimenRes
        public static final int y1059=0x7f0803db;

        @DimenRes
        public static final int y106=0x7f0803dc;

        @DimenRes
        public static final int y1060=0x7f0803dd;

        @DimenRes
        public static final int y1061=0x7f0803de;

        @DimenRes
        public static final int y1062=0x7f0803df;

        @DimenRes
        public static final int y1063=0x7f0803e0;

        @DimenRes
        public static final int y1064=0x7f0803e1;

        @DimenRes
        public static final int y1065=0x7f0803e2;

        @DimenRes
        public static final int y1066=0x7f0803e3;

        @DimenRes
        public static final int y1067=0x7f0803e4;

        @DimenRes
        public static final int y1068=0x7f0803e5;

        @DimenRes
        public static final int y1069=0x7f0803e6;

        @DimenRes
        public static final int y107=0x7f0803e7;

        @DimenRes
        public static final int y1070=0x7f0803e8;

        @DimenRes
        public static final int y1071=0x7f0803e9;

        @DimenRes
        public static final int y1072=0x7f0803ea;

        @DimenRes
        public static final int y1073=0x7f0803eb;

        @DimenRes
        public static final int y1074=0x7f0803ec;

        @DimenRes
        public static final int y1075=0x7f0803ed;

        @DimenRes
        public static final int y1076=0x7f0803ee;

        @DimenRes
        public static final int y1077=0x7f0803ef;

        @DimenRes
        public static final int y1078=0x7f0803f0;

        @DimenRes
        public static final int y1079=0x7f0803f1;

        @DimenRes
        public static final int y108=0x7f0803f2;

        @DimenRes
        public static final int y1080=0x7f0803f3;

        @DimenRes
        public static final int y1081=0x7f0803f4;

        @DimenRes
        public static final int y1082=0x7f0803f5;

        @DimenRes
        public static final int y1083=0x7f0803f6;

        @DimenRes
        public static final int y1084=0x7f0803f7;

        @DimenRes
        public static final int y1085=0x7f0803f8;

        @DimenRes
        public static final int y1086=0x7f0803f9;

        @DimenRes
        public static final int y1087=0x7f0803fa;

        @DimenRes
        public static final int y1088=0x7f0803fb;

        @DimenRes
        public static final int y1089=0x7f0803fc;

        @DimenRes
        public static final int y109=0x7f0803fd;

        @DimenRes
        public static final int y1090=0x7f0803fe;

        @DimenRes
        public static final int y1091=0x7f0803ff;

        /**
         * The low byte carries over here. y1091 is 0x7f0803ff and y1092 is 0x7f080400, still a
         * step of one.
         */
        @DimenRes
        public static final int y1092=0x7f080400;

        @DimenRes
        public static final int y1093=0x7f080401;

        @DimenRes
        public static final int y1094=0x7f080402;

        @DimenRes
        public static final int y1095=0x7f080403;

        @DimenRes
        public static final int y1096=0x7f080404;

        @DimenRes
        public static final int y1097=0x7f080405;

        @DimenRes
        public static final int y1098=0x7f080406;

        @DimenRes
        public static final int y1099=0x7f080407;

        /**
         * y11 follows y1099 at 0x7f080408. Two-digit, three-digit and four-digit y names are
         * interleaved by text order, just like the x names.
         */
        @DimenRes
        public static final int y11=0x7f080408;

        @DimenRes
        public static final int y110=0x7f080409;

        @DimenRes
        public static final int y1100=0x7f08040a;

        @DimenRes
        public static final int y1101=0x7f08040b;

        @DimenRes
        public static final int y1102=0x7f08040c;

        @DimenRes
        public static final int y1103=0x7f08040d;

        @DimenRes
        public static final int y1104=0x7f08040e;

        @DimenRes
        public static final int y1105=0x7f08040f;

        @DimenRes
        public static final int y1106=0x7f080410;

        @DimenRes
        public static final int y1107=0x7f080411;

        @DimenRes
        public static final int y1108=0x7f080412;

        @DimenRes
        public static final int y1109=0x7f080413;

        @DimenRes
        public static final int y111=0x7f080414;

        @DimenRes
        public static final int y1110=0x7f080415;

        @DimenRes
        public static final int y1111=0x7f080416;

        @DimenRes
        public static final int y1112=0x7f080417;

        @DimenRes
        public static final int y1113=0x7f080418;

        @DimenRes
        public static final int y1114=0x7f080419;

        @DimenRes
        public static final int y1115=0x7f08041a;

        @DimenRes
        public static final int y1116=0x7f08041b;

        @DimenRes
        public static final int y1117=0x7f08041c;

        @DimenRes
        public static final int y1118=0x7f08041d;

        @DimenRes
        public static final int y1119=0x7f08041e;

        @DimenRes
        public static final int y112=0x7f08041f;

        @DimenRes
        public static final int y1120=0x7f080420;

        @DimenRes
        public static final int y1121=0x7f080421;

        @DimenRes
        public static final int y1122=0x7f080422;

        @DimenRes
        public static final int y1123=0x7f080423;

        @DimenRes
        public static final int y1124=0x7f080424;

        @DimenRes
        public static final int y1125=0x7f080425;

        @DimenRes
        public static final int y1126=0x7f080426;

        @DimenRes
        public static final int y1127=0x7f080427;

        @DimenRes
        public static final int y1128=0x7f080428;

        @DimenRes
        public static final int y1129=0x7f080429;

        @DimenRes
        public static final int y113=0x7f08042a;

        @DimenRes
        public static final int y1130=0x7f08042b;

        @DimenRes
        public static final int y1131=0x7f08042c;

        @DimenRes
        public static final int y1132=0x7f08042d;

        @DimenRes
        public static final int y1133=0x7f08042e;

        @DimenRes
        public static final int y1134=0x7f08042f;

        @DimenRes
        public static final int y1135=0x7f080430;

        @DimenRes
        public static final int y1136=0x7f080431;

        @DimenRes
        public static final int y1137=0x7f080432;

        @DimenRes
        public static final int y1138=0x7f080433;

        @DimenRes
        public static final int y1139=0x7f080434;

        @DimenRes
        public static final int y114=0x7f080435;

        @DimenRes
        public static final int y1140=0x7f080436;

        @DimenRes
        public static final int y1141=0x7f080437;

        @DimenRes
        public static final int y1142=0x7f080438;

        @DimenRes
        public static final int y1143=0x7f080439;

        @DimenRes
        public static final int y1144=0x7f08043a;

        @DimenRes
        public static final int y1145=0x7f08043b;

        @DimenRes
        public static final int y1146=0x7f08043c;

        @DimenRes
        public static final int y1147=0x7f08043d;

        @DimenRes
        public static final int y1148=0x7f08043e;

        @DimenRes
        public static final int y1149=0x7f08043f;

        @DimenRes
        public static final int y115=0x7f080440;

        @DimenRes
        public static final int y1150=0x7f080441;

        @DimenRes
        public static final int y1151=0x7f080442;

        @DimenRes
        public static final int y1152=0x7f080443;

        @DimenRes
        public static final int y1153=0x7f080444;

        @DimenRes
        public static final int y1154=0x7f080445;

        @DimenRes
        public static final int y1155=0x7f080446;

        @DimenRes
        public static final int y1156=0x7f080447;

        @DimenRes
        public static final int y1157=0x7f080448;

        @DimenRes
        public static final int y1158=0x7f080449;

        @DimenRes
        public static final int y1159=0x7f08044a;

        @DimenRes
        public static final int y116=0x7f08044b;

        @DimenRes
        public static final int y1160=0x7f08044c;

        @DimenRes
        public static final int y1161=0x7f08044d;

        @DimenRes
        public static final int y1162=0x7f08044e;

        @DimenRes
        public static final int y1163=0x7f08044f;

        @DimenRes
        public static final int y1164=0x7f080450;

        @DimenRes
        public static final int y1165=0x7f080451;

        @DimenRes
        public static final int y1166=0x7f080452;

        @DimenRes
        public static final int y1167=0x7f080453;

        @DimenRes
        public static final int y1168=0x7f080454;

        @DimenRes
        public static final int y1169=0x7f080455;

        @DimenRes
        public static final int y117=0x7f080456;

        @DimenRes
        public static final int y1170=0x7f080457;

        @DimenRes
        public static final int y1171=0x7f080458;

        @DimenRes
        public static final int y1172=0x7f080459;

        @DimenRes
        public static final int y1173=0x7f08045a;

        @DimenRes
        public static final int y1174=0x7f08045b;

        @DimenRes
        public static final int y1175=0x7f08045c;

        @DimenRes
        public static final int y1176=0x7f08045d;

        @DimenRes
        public static final int y1177=0x7f08045e;

        @DimenRes
        public static final int y1178=0x7f08045f;

        @DimenRes
        public static final int y1179=0x7f080460;

        /**
         * y118 sorts after y1179 and holds the highest value in this class, 0x7f080461. Any value
         * given to an added entry must not equal one already used here, or comparisons between ids
         * stop telling the two apart.
         */
        @DimenRes
        public static final int y118=0x7f080461;
    }
}
