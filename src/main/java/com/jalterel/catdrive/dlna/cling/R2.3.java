package com.jalterel.catdrive.dlna.cling;
import android.support.annotation.DimenRes;

/**
 * Holds dimension resource IDs as int constants under the names used elsewhere in the module. Each
 * value has to equal the ID the app's resource table gives the dimension of the same name. A wrong
 * value either resolves a different dimension with no error, or makes the resource lookup throw
 * Resources.NotFoundException if no resource has that ID. Every field is static final and set from
 * a literal, so javac copies the number into each class that reads it. After a value changes here,
 * those classes keep the old ID until they are recompiled.
 */
public final class R2 {
	//@formatter:off
	
	public static final class dimen{
		@DimenRes public static final int y12 = 2131231862;

		@DimenRes public static final int y13 = 2131231954;

		@DimenRes public static final int y14 = 2131231965;

		@DimenRes public static final int y15 = 2131231976;

		@DimenRes public static final int y16 = 2131231987;

		@DimenRes public static final int y17 = 2131231998;

		@DimenRes public static final int y18 = 2131232009;
		/**
		 * IDs rise in the string order of the names, not their numeric order. That is why y19
		 * (2131232020) is followed by y2 (2131232031): the ten IDs in between belong to y190
		 * through y199.
		 */
		@DimenRes public static final int y19 = 2131232020;
		/**
		 * "y199" < "y2" < "y20" as strings, so y2 = 2131232031 falls between y199 (2131232030) and
		 * y20 (2131232032).
		 */
		@DimenRes public static final int y2 = 2131232031;

		@DimenRes public static final int y20 = 2131232032;

		@DimenRes public static final int y21 = 2131232043;

		@DimenRes public static final int y22 = 2131232054;

		@DimenRes public static final int y23 = 2131232065;

		@DimenRes public static final int y24 = 2131232076;

		@DimenRes public static final int y25 = 2131232087;

		@DimenRes public static final int y26 = 2131232098;

		@DimenRes public static final int y27 = 2131232109;

		@DimenRes public static final int y28 = 2131232120;

		@DimenRes public static final int y29 = 2131232131;
		/**
		 * Same rule as y2. "y299" < "y3" < "y30", so y3 = 2131232142 falls between y299
		 * (2131232141) and y30 (2131232143).
		 */
		@DimenRes public static final int y3 = 2131232142;

		@DimenRes public static final int y30 = 2131232143;

		@DimenRes public static final int y31 = 2131232154;

		@DimenRes public static final int y32 = 2131232165;

		@DimenRes public static final int y33 = 2131232176;

		@DimenRes public static final int y34 = 2131232187;

		@DimenRes public static final int y35 = 2131232198;

		/**
		 * This block and the y1186 block below interleave by ID. y119 = 2131231851 sits between
		 * y1189 (2131231850) and y1190 (2131231852), and y120 = 2131231863 sits after y12
		 * (2131231862). Reading the file top to bottom does not give ascending IDs.
		 */
		@DimenRes public static final int y119 = 2131231851;
		@DimenRes public static final int y120 = 2131231863;
		@DimenRes public static final int y121 = 2131231874;
		@DimenRes public static final int y122 = 2131231885;
		@DimenRes public static final int y123 = 2131231896;
		@DimenRes public static final int y124 = 2131231907;
		@DimenRes public static final int y125 = 2131231918;
		@DimenRes public static final int y126 = 2131231929;
		@DimenRes public static final int y127 = 2131231940;
		@DimenRes public static final int y128 = 2131231951;
		@DimenRes public static final int y129 = 2131231953;
		@DimenRes public static final int y130 = 2131231955;
		@DimenRes public static final int y131 = 2131231956;
		@DimenRes public static final int y132 = 2131231957;
		@DimenRes public static final int y133 = 2131231958;
		@DimenRes public static final int y134 = 2131231959;
		@DimenRes public static final int y135 = 2131231960;
		@DimenRes public static final int y136 = 2131231961;
		@DimenRes public static final int y137 = 2131231962;
		@DimenRes public static final int y138 = 2131231963;
		@DimenRes public static final int y139 = 2131231964;
		@DimenRes public static final int y140 = 2131231966;
		@DimenRes public static final int y141 = 2131231967;
		@DimenRes public static final int y142 = 2131231968;
		@DimenRes public static final int y143 = 2131231969;
		@DimenRes public static final int y144 = 2131231970;
		@DimenRes public static final int y145 = 2131231971;
		@DimenRes public static final int y146 = 2131231972;
		@DimenRes public static final int y147 = 2131231973;
		@DimenRes public static final int y148 = 2131231974;
		@DimenRes public static final int y149 = 2131231975;
		@DimenRes public static final int y150 = 2131231977;
		@DimenRes public static final int y151 = 2131231978;
		@DimenRes public static final int y152 = 2131231979;
		@DimenRes public static final int y153 = 2131231980;
		@DimenRes public static final int y154 = 2131231981;
		@DimenRes public static final int y155 = 2131231982;
		@DimenRes public static final int y156 = 2131231983;
		@DimenRes public static final int y157 = 2131231984;
		@DimenRes public static final int y158 = 2131231985;
		@DimenRes public static final int y159 = 2131231986;
		@DimenRes public static final int y160 = 2131231988;
		@DimenRes public static final int y161 = 2131231989;
		@DimenRes public static final int y162 = 2131231990;
		@DimenRes public static final int y163 = 2131231991;
		@DimenRes public static final int y164 = 2131231992;
		@DimenRes public static final int y165 = 2131231993;
		@DimenRes public static final int y166 = 2131231994;
		@DimenRes public static final int y167 = 2131231995;
		@DimenRes public static final int y168 = 2131231996;
		@DimenRes public static final int y169 = 2131231997;
		@DimenRes public static final int y170 = 2131231999;
		@DimenRes public static final int y171 = 2131232000;
		@DimenRes public static final int y172 = 2131232001;
		@DimenRes public static final int y173 = 2131232002;
		@DimenRes public static final int y174 = 2131232003;
		@DimenRes public static final int y175 = 2131232004;
		@DimenRes public static final int y176 = 2131232005;
		@DimenRes public static final int y177 = 2131232006;
		@DimenRes public static final int y178 = 2131232007;
		@DimenRes public static final int y179 = 2131232008;
		@DimenRes public static final int y180 = 2131232010;
		@DimenRes public static final int y181 = 2131232011;
		@DimenRes public static final int y182 = 2131232012;
		@DimenRes public static final int y183 = 2131232013;
		@DimenRes public static final int y184 = 2131232014;
		@DimenRes public static final int y185 = 2131232015;
		@DimenRes public static final int y186 = 2131232016;
		@DimenRes public static final int y187 = 2131232017;
		@DimenRes public static final int y188 = 2131232018;
		@DimenRes public static final int y189 = 2131232019;
		@DimenRes public static final int y190 = 2131232021;
		@DimenRes public static final int y191 = 2131232022;
		@DimenRes public static final int y192 = 2131232023;
		@DimenRes public static final int y193 = 2131232024;
		@DimenRes public static final int y194 = 2131232025;
		@DimenRes public static final int y195 = 2131232026;
		@DimenRes public static final int y196 = 2131232027;
		@DimenRes public static final int y197 = 2131232028;
		@DimenRes public static final int y198 = 2131232029;
		@DimenRes public static final int y199 = 2131232030;
		@DimenRes public static final int y200 = 2131232033;
		@DimenRes public static final int y201 = 2131232034;
		@DimenRes public static final int y202 = 2131232035;
		@DimenRes public static final int y203 = 2131232036;
		@DimenRes public static final int y204 = 2131232037;
		@DimenRes public static final int y205 = 2131232038;
		@DimenRes public static final int y206 = 2131232039;
		@DimenRes public static final int y207 = 2131232040;
		@DimenRes public static final int y208 = 2131232041;
		@DimenRes public static final int y209 = 2131232042;
		@DimenRes public static final int y210 = 2131232044;
		@DimenRes public static final int y211 = 2131232045;
		@DimenRes public static final int y212 = 2131232046;
		@DimenRes public static final int y213 = 2131232047;
		@DimenRes public static final int y214 = 2131232048;
		@DimenRes public static final int y215 = 2131232049;
		@DimenRes public static final int y216 = 2131232050;
		@DimenRes public static final int y217 = 2131232051;
		@DimenRes public static final int y218 = 2131232052;
		@DimenRes public static final int y219 = 2131232053;
		@DimenRes public static final int y220 = 2131232055;
		@DimenRes public static final int y221 = 2131232056;
		@DimenRes public static final int y222 = 2131232057;
		@DimenRes public static final int y223 = 2131232058;
		@DimenRes public static final int y224 = 2131232059;
		@DimenRes public static final int y225 = 2131232060;
		@DimenRes public static final int y226 = 2131232061;
		@DimenRes public static final int y227 = 2131232062;
		@DimenRes public static final int y228 = 2131232063;
		@DimenRes public static final int y229 = 2131232064;
		@DimenRes public static final int y230 = 2131232066;
		@DimenRes public static final int y231 = 2131232067;
		@DimenRes public static final int y232 = 2131232068;
		@DimenRes public static final int y233 = 2131232069;
		@DimenRes public static final int y234 = 2131232070;
		@DimenRes public static final int y235 = 2131232071;
		@DimenRes public static final int y236 = 2131232072;
		@DimenRes public static final int y237 = 2131232073;
		@DimenRes public static final int y238 = 2131232074;
		@DimenRes public static final int y239 = 2131232075;
		@DimenRes public static final int y240 = 2131232077;
		@DimenRes public static final int y241 = 2131232078;
		@DimenRes public static final int y242 = 2131232079;
		@DimenRes public static final int y243 = 2131232080;
		@DimenRes public static final int y244 = 2131232081;
		@DimenRes public static final int y245 = 2131232082;
		@DimenRes public static final int y246 = 2131232083;
		@DimenRes public static final int y247 = 2131232084;
		@DimenRes public static final int y248 = 2131232085;
		@DimenRes public static final int y249 = 2131232086;
		@DimenRes public static final int y250 = 2131232088;
		@DimenRes public static final int y251 = 2131232089;
		@DimenRes public static final int y252 = 2131232090;
		@DimenRes public static final int y253 = 2131232091;
		@DimenRes public static final int y254 = 2131232092;
		@DimenRes public static final int y255 = 2131232093;
		@DimenRes public static final int y256 = 2131232094;
		@DimenRes public static final int y257 = 2131232095;
		@DimenRes public static final int y258 = 2131232096;
		@DimenRes public static final int y259 = 2131232097;
		@DimenRes public static final int y260 = 2131232099;
		@DimenRes public static final int y261 = 2131232100;
		@DimenRes public static final int y262 = 2131232101;
		@DimenRes public static final int y263 = 2131232102;
		@DimenRes public static final int y264 = 2131232103;
		@DimenRes public static final int y265 = 2131232104;
		@DimenRes public static final int y266 = 2131232105;
		@DimenRes public static final int y267 = 2131232106;
		@DimenRes public static final int y268 = 2131232107;
		@DimenRes public static final int y269 = 2131232108;
		@DimenRes public static final int y270 = 2131232110;
		@DimenRes public static final int y271 = 2131232111;
		@DimenRes public static final int y272 = 2131232112;
		@DimenRes public static final int y273 = 2131232113;
		@DimenRes public static final int y274 = 2131232114;
		@DimenRes public static final int y275 = 2131232115;
		@DimenRes public static final int y276 = 2131232116;
		@DimenRes public static final int y277 = 2131232117;
		@DimenRes public static final int y278 = 2131232118;
		@DimenRes public static final int y279 = 2131232119;
		@DimenRes public static final int y280 = 2131232121;
		@DimenRes public static final int y281 = 2131232122;
		@DimenRes public static final int y282 = 2131232123;
		@DimenRes public static final int y283 = 2131232124;
		@DimenRes public static final int y284 = 2131232125;
		@DimenRes public static final int y285 = 2131232126;
		@DimenRes public static final int y286 = 2131232127;
		@DimenRes public static final int y287 = 2131232128;
		@DimenRes public static final int y288 = 2131232129;
		@DimenRes public static final int y289 = 2131232130;
		@DimenRes public static final int y290 = 2131232132;
		@DimenRes public static final int y291 = 2131232133;
		@DimenRes public static final int y292 = 2131232134;
		@DimenRes public static final int y293 = 2131232135;
		@DimenRes public static final int y294 = 2131232136;
		@DimenRes public static final int y295 = 2131232137;
		@DimenRes public static final int y296 = 2131232138;
		@DimenRes public static final int y297 = 2131232139;
		@DimenRes public static final int y298 = 2131232140;
		@DimenRes public static final int y299 = 2131232141;
		@DimenRes public static final int y300 = 2131232144;
		@DimenRes public static final int y301 = 2131232145;
		@DimenRes public static final int y302 = 2131232146;
		@DimenRes public static final int y303 = 2131232147;
		@DimenRes public static final int y304 = 2131232148;
		@DimenRes public static final int y305 = 2131232149;
		@DimenRes public static final int y306 = 2131232150;
		@DimenRes public static final int y307 = 2131232151;
		@DimenRes public static final int y308 = 2131232152;
		@DimenRes public static final int y309 = 2131232153;
		@DimenRes public static final int y310 = 2131232155;
		@DimenRes public static final int y311 = 2131232156;
		@DimenRes public static final int y312 = 2131232157;
		@DimenRes public static final int y313 = 2131232158;
		@DimenRes public static final int y314 = 2131232159;
		@DimenRes public static final int y315 = 2131232160;
		@DimenRes public static final int y316 = 2131232161;
		@DimenRes public static final int y317 = 2131232162;
		@DimenRes public static final int y318 = 2131232163;
		@DimenRes public static final int y319 = 2131232164;
		@DimenRes public static final int y320 = 2131232166;
		@DimenRes public static final int y321 = 2131232167;
		@DimenRes public static final int y322 = 2131232168;
		@DimenRes public static final int y323 = 2131232169;
		@DimenRes public static final int y324 = 2131232170;
		@DimenRes public static final int y325 = 2131232171;
		@DimenRes public static final int y326 = 2131232172;
		@DimenRes public static final int y327 = 2131232173;
		@DimenRes public static final int y328 = 2131232174;
		@DimenRes public static final int y329 = 2131232175;
		@DimenRes public static final int y330 = 2131232177;
		@DimenRes public static final int y331 = 2131232178;
		@DimenRes public static final int y332 = 2131232179;
		@DimenRes public static final int y333 = 2131232180;
		@DimenRes public static final int y334 = 2131232181;
		@DimenRes public static final int y335 = 2131232182;
		@DimenRes public static final int y336 = 2131232183;
		@DimenRes public static final int y337 = 2131232184;
		@DimenRes public static final int y338 = 2131232185;
		@DimenRes public static final int y339 = 2131232186;
		@DimenRes public static final int y340 = 2131232188;
		@DimenRes public static final int y341 = 2131232189;
		@DimenRes public static final int y342 = 2131232190;
		@DimenRes public static final int y343 = 2131232191;
		@DimenRes public static final int y344 = 2131232192;
		@DimenRes public static final int y345 = 2131232193;
		@DimenRes public static final int y346 = 2131232194;
		@DimenRes public static final int y347 = 2131232195;
		@DimenRes public static final int y348 = 2131232196;
		@DimenRes public static final int y349 = 2131232197;
		@DimenRes public static final int y350 = 2131232199;
		@DimenRes public static final int y351 = 2131232200;
		/**
		 * y1186 = 2131231847 is the lowest value in the class, although it is declared near the
		 * end. The block runs up to y1280. Its IDs skip one number at each y119 to y128 name,
		 * which takes that slot in string order.
		 */
		@DimenRes public static final int y1186 = 2131231847;
		@DimenRes public static final int y1187 = 2131231848;
		@DimenRes public static final int y1188 = 2131231849;
		@DimenRes public static final int y1189 = 2131231850;
		@DimenRes public static final int y1190 = 2131231852;
		@DimenRes public static final int y1191 = 2131231853;
		@DimenRes public static final int y1192 = 2131231854;
		@DimenRes public static final int y1193 = 2131231855;
		@DimenRes public static final int y1194 = 2131231856;
		@DimenRes public static final int y1195 = 2131231857;
		@DimenRes public static final int y1196 = 2131231858;
		@DimenRes public static final int y1197 = 2131231859;
		@DimenRes public static final int y1198 = 2131231860;
		@DimenRes public static final int y1199 = 2131231861;
		@DimenRes public static final int y1200 = 2131231864;
		@DimenRes public static final int y1201 = 2131231865;
		@DimenRes public static final int y1202 = 2131231866;
		@DimenRes public static final int y1203 = 2131231867;
		@DimenRes public static final int y1204 = 2131231868;
		@DimenRes public static final int y1205 = 2131231869;
		@DimenRes public static final int y1206 = 2131231870;
		@DimenRes public static final int y1207 = 2131231871;
		@DimenRes public static final int y1208 = 2131231872;
		@DimenRes public static final int y1209 = 2131231873;
		@DimenRes public static final int y1210 = 2131231875;
		@DimenRes public static final int y1211 = 2131231876;
		@DimenRes public static final int y1212 = 2131231877;
		@DimenRes public static final int y1213 = 2131231878;
		@DimenRes public static final int y1214 = 2131231879;
		@DimenRes public static final int y1215 = 2131231880;
		@DimenRes public static final int y1216 = 2131231881;
		@DimenRes public static final int y1217 = 2131231882;
		@DimenRes public static final int y1218 = 2131231883;
		@DimenRes public static final int y1219 = 2131231884;
		@DimenRes public static final int y1220 = 2131231886;
		@DimenRes public static final int y1221 = 2131231887;
		@DimenRes public static final int y1222 = 2131231888;
		@DimenRes public static final int y1223 = 2131231889;
		@DimenRes public static final int y1224 = 2131231890;
		@DimenRes public static final int y1225 = 2131231891;
		@DimenRes public static final int y1226 = 2131231892;
		@DimenRes public static final int y1227 = 2131231893;
		@DimenRes public static final int y1228 = 2131231894;
		@DimenRes public static final int y1229 = 2131231895;
		@DimenRes public static final int y1230 = 2131231897;
		@DimenRes public static final int y1231 = 2131231898;
		@DimenRes public static final int y1232 = 2131231899;
		@DimenRes public static final int y1233 = 2131231900;
		@DimenRes public static final int y1234 = 2131231901;
		@DimenRes public static final int y1235 = 2131231902;
		@DimenRes public static final int y1236 = 2131231903;
		@DimenRes public static final int y1237 = 2131231904;
		@DimenRes public static final int y1238 = 2131231905;
		@DimenRes public static final int y1239 = 2131231906;
		@DimenRes public static final int y1240 = 2131231908;
		@DimenRes public static final int y1241 = 2131231909;
		@DimenRes public static final int y1242 = 2131231910;
		@DimenRes public static final int y1243 = 2131231911;
		@DimenRes public static final int y1244 = 2131231912;
		@DimenRes public static final int y1245 = 2131231913;
		@DimenRes public static final int y1246 = 2131231914;
		@DimenRes public static final int y1247 = 2131231915;
		@DimenRes public static final int y1248 = 2131231916;
		@DimenRes public static final int y1249 = 2131231917;
		@DimenRes public static final int y1250 = 2131231919;
		@DimenRes public static final int y1251 = 2131231920;
		@DimenRes public static final int y1252 = 2131231921;
		@DimenRes public static final int y1253 = 2131231922;
		@DimenRes public static final int y1254 = 2131231923;
		@DimenRes public static final int y1255 = 2131231924;
		@DimenRes public static final int y1256 = 2131231925;
		@DimenRes public static final int y1257 = 2131231926;
		@DimenRes public static final int y1258 = 2131231927;
		@DimenRes public static final int y1259 = 2131231928;
		@DimenRes public static final int y1260 = 2131231930;
		@DimenRes public static final int y1261 = 2131231931;
		@DimenRes public static final int y1262 = 2131231932;
		@DimenRes public static final int y1263 = 2131231933;
		@DimenRes public static final int y1264 = 2131231934;
		@DimenRes public static final int y1265 = 2131231935;
		@DimenRes public static final int y1266 = 2131231936;
		@DimenRes public static final int y1267 = 2131231937;
		@DimenRes public static final int y1268 = 2131231938;
		@DimenRes public static final int y1269 = 2131231939;
		@DimenRes public static final int y1270 = 2131231941;
		@DimenRes public static final int y1271 = 2131231942;
		@DimenRes public static final int y1272 = 2131231943;
		@DimenRes public static final int y1273 = 2131231944;
		@DimenRes public static final int y1274 = 2131231945;
		@DimenRes public static final int y1275 = 2131231946;
		@DimenRes public static final int y1276 = 2131231947;
		@DimenRes public static final int y1277 = 2131231948;
		@DimenRes public static final int y1278 = 2131231949;
		@DimenRes public static final int y1279 = 2131231950;
		/**
		 * y1280 = 2131231952 lies between y128 (2131231951) and y129 (2131231953) because "y128" <
		 * "y1280" < "y129". It is the last of the 354 contiguous values.
		 */
		@DimenRes public static final int y1280 = 2131231952;

	}
	//@formatter:on
}
