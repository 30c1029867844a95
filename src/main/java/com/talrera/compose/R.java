package com.talrera.compose;

public final class R {

    public static final class string {

        public static int check_ordering = 2131624024;

        public static int http_data_explain_error = 2131624072;

        public static int http_network_error = 2131624073;

        public static int http_request_cancel = 2131624074;

        public static int http_request_error = 2131624075;

        public static int http_response_error = 2131624076;

        public static int http_response_md5_error = 2131624077;

        public static int http_response_null_body = 2131624078;

        public static int http_server_error = 2131624079;

        public static int http_server_out_time = 2131624080;

        public static int http_token_error = 2131624081;

        public static int http_unknown_error = 2131624082;

        public static int im_network_error1 = 2131624087;

        public static int im_network_error2 = 2131624088;

        public static int payment_exception = 2131624167;

    }

    public static final class dimen {

        public static int s0_5 = 2131100254;

        public static int s1 = 2131100256;

        public static int s10 = 2131100257;

        public static int s100 = 2131100259;

        public static int s101 = 2131100260;

        public static int s102 = 2131100261;

        public static int s103 = 2131100262;

        public static int s104 = 2131100263;

        public static int s105 = 2131100264;

        public static int s106 = 2131100265;

        public static int s107 = 2131100266;

        public static int s108 = 2131100267;

        public static int s109 = 2131100268;

        public static int s10_5 = 2131100258;

        public static int s11 = 2131100269;

        public static int s110 = 2131100271;

        public static int s111 = 2131100272;

        public static int s112 = 2131100273;

        public static int s113 = 2131100274;

        public static int s114 = 2131100275;

        public static int s115 = 2131100276;

        public static int s116 = 2131100277;

        public static int s117 = 2131100278;

        public static int s118 = 2131100279;

        public static int s119 = 2131100280;

        public static int s11_5 = 2131100270;

        public static int s12 = 2131100281;

        public static int s120 = 2131100282;

        public static int s121 = 2131100283;

        public static int s122 = 2131100284;

        public static int s123 = 2131100285;

        public static int s124 = 2131100286;

        public static int s125 = 2131100287;

        public static int s126 = 2131100288;

        public static int s127 = 2131100289;

        public static int s128 = 2131100290;

        public static int s129 = 2131100291;

        public static int s13 = 2131100292;

        public static int s130 = 2131100294;

        public static int s131 = 2131100295;

        public static int s132 = 2131100296;

        public static int s133 = 2131100297;

        public static int s134 = 2131100298;

        public static int s135 = 2131100299;

        public static int s136 = 2131100300;

        public static int s137 = 2131100301;

        public static int s138 = 2131100302;

        public static int s139 = 2131100303;

        public static int s13_5 = 2131100293;

        public static int s14 = 2131100304;

        public static int s140 = 2131100306;

        public static int s141 = 2131100307;

        public static int s142 = 2131100308;

        public static int s143 = 2131100309;

        public static int s144 = 2131100310;

        public static int s145 = 2131100311;

        public static int s146 = 2131100312;

        public static int s147 = 2131100313;

        public static int s148 = 2131100314;

        public static int s149 = 2131100315;

        public static int s14_5 = 2131100305;

        public static int s15 = 2131100316;

        public static int s150 = 2131100318;

        public static int s151 = 2131100319;

        public static int s152 = 2131100320;

        public static int s153 = 2131100321;

        public static int s154 = 2131100322;

        public static int s155 = 2131100323;

        public static int s156 = 2131100324;

        public static int s157 = 2131100325;

        public static int s158 = 2131100326;

        public static int s159 = 2131100327;

        public static int s15_5 = 2131100317;

        public static int s16 = 2131100328;

        public static int s160 = 2131100329;

        public static int s161 = 2131100330;

        public static int s162 = 2131100331;

        public static int s163 = 2131100332;

        public static int s164 = 2131100333;

        public static int s165 = 2131100334;

        public static int s166 = 2131100335;

        public static int s167 = 2131100336;

        public static int s168 = 2131100337;

        public static int s169 = 2131100338;

        public static int s17 = 2131100339;

        public static int s170 = 2131100341;

        public static int s171 = 2131100342;

        public static int s172 = 2131100343;

        public static int s173 = 2131100344;

        public static int s174 = 2131100345;

        public static int s175 = 2131100346;

        public static int s176 = 2131100347;

        public static int s177 = 2131100348;

        public static int s178 = 2131100349;

        public static int s179 = 2131100350;

        public static int s17_5 = 2131100340;

        public static int s18 = 2131100351;

        public static int s180 = 2131100353;

        public static int s181 = 2131100354;

        public static int s182 = 2131100355;

        public static int s183 = 2131100356;

        public static int s184 = 2131100357;

        public static int s185 = 2131100358;

        public static int s186 = 2131100359;

        public static int s187 = 2131100360;

        public static int s188 = 2131100361;

        public static int s189 = 2131100362;

        public static int s18_5 = 2131100352;

        public static int s19 = 2131100363;

        public static int s190 = 2131100365;

        public static int s191 = 2131100366;

        public static int s192 = 2131100367;

        public static int s193 = 2131100368;

        public static int s194 = 2131100369;

        public static int s195 = 2131100370;

        public static int s196 = 2131100371;

        public static int s197 = 2131100372;

        public static int s198 = 2131100373;

        public static int s199 = 2131100374;

        public static int s19_5 = 2131100364;

        public static int s2 = 2131100376;

        public static int s20 = 2131100377;

        public static int s200 = 2131100378;

        public static int s201 = 2131100379;

        public static int s202 = 2131100380;

        public static int s203 = 2131100381;

        public static int s204 = 2131100382;

        public static int s205 = 2131100383;

        public static int s206 = 2131100384;

        public static int s207 = 2131100385;

        public static int s208 = 2131100386;

        public static int s209 = 2131100387;

        public static int s21 = 2131100388;

        public static int s210 = 2131100390;

        public static int s211 = 2131100391;

        public static int s212 = 2131100392;

        public static int s213 = 2131100393;

        public static int s214 = 2131100394;

        public static int s215 = 2131100395;

        public static int s216 = 2131100396;

        public static int s217 = 2131100397;

        public static int s218 = 2131100398;

        public static int s219 = 2131100399;

        public static int s21_5 = 2131100389;

        public static int s22 = 2131100400;

        public static int s220 = 2131100401;

        public static int s221 = 2131100402;

        public static int s222 = 2131100403;

        public static int s223 = 2131100404;

        public static int s224 = 2131100405;

        public static int s225 = 2131100406;

        public static int s226 = 2131100407;

        public static int s227 = 2131100408;

        public static int s228 = 2131100409;

        public static int s229 = 2131100410;

        public static int s23 = 2131100411;

        public static int s230 = 2131100412;

        public static int s231 = 2131100413;

        public static int s232 = 2131100414;

        public static int s233 = 2131100415;

        public static int s234 = 2131100416;

        public static int s235 = 2131100417;

        public static int s236 = 2131100418;

        public static int s237 = 2131100419;

        public static int s238 = 2131100420;

        public static int s239 = 2131100421;

        public static int s24 = 2131100422;

        public static int s240 = 2131100423;

        public static int s241 = 2131100424;

        public static int s242 = 2131100425;

        public static int s243 = 2131100426;

        public static int s244 = 2131100427;

        public static int s245 = 2131100428;

        public static int s246 = 2131100429;

        public static int s247 = 2131100430;

        public static int s248 = 2131100431;

        public static int s249 = 2131100432;

        public static int s25 = 2131100433;

        public static int s250 = 2131100434;

        public static int s251 = 2131100435;

        public static int s252 = 2131100436;

        public static int s253 = 2131100437;

        public static int s254 = 2131100438;

        public static int s255 = 2131100439;

        public static int s256 = 2131100440;

        public static int s257 = 2131100441;

        public static int s258 = 2131100442;

        public static int s259 = 2131100443;

        public static int s26 = 2131100444;

        public static int s260 = 2131100445;

        public static int s261 = 2131100446;

        public static int s262 = 2131100447;

        public static int s263 = 2131100448;

        public static int s264 = 2131100449;

        public static int s265 = 2131100450;

        public static int s266 = 2131100451;

        public static int s267 = 2131100452;

        public static int s268 = 2131100453;

        public static int s269 = 2131100454;

        public static int s27 = 2131100455;

        public static int s270 = 2131100457;

        public static int s271 = 2131100458;

        public static int s272 = 2131100459;

        public static int s273 = 2131100460;

        public static int s274 = 2131100461;

        public static int s275 = 2131100462;

        public static int s276 = 2131100463;

        public static int s277 = 2131100464;

        public static int s278 = 2131100465;

        public static int s279 = 2131100466;

        public static int s27_5 = 2131100456;

        public static int s28 = 2131100467;

        public static int s280 = 2131100468;

        public static int s281 = 2131100469;

        public static int s282 = 2131100470;

        public static int s283 = 2131100471;

        public static int s284 = 2131100472;

        public static int s285 = 2131100473;

        public static int s286 = 2131100474;

        public static int s287 = 2131100475;

        public static int s288 = 2131100476;

        public static int s289 = 2131100477;

        public static int s29 = 2131100478;

        public static int s290 = 2131100479;

        public static int s291 = 2131100480;

        public static int s292 = 2131100481;

        public static int s293 = 2131100482;

        public static int s294 = 2131100483;

        public static int s295 = 2131100484;

        public static int s296 = 2131100485;

        public static int s297 = 2131100486;

        public static int s298 = 2131100487;

        public static int s299 = 2131100488;

        public static int s3 = 2131100490;

        public static int s30 = 2131100491;

        public static int s300 = 2131100492;

        public static int s301 = 2131100493;

        public static int s302 = 2131100494;

        public static int s303 = 2131100495;

        public static int s304 = 2131100496;

        public static int s305 = 2131100497;

        public static int s306 = 2131100498;

        public static int s307 = 2131100499;

        public static int s308 = 2131100500;

        public static int s309 = 2131100501;

        public static int s31 = 2131100502;

        public static int s310 = 2131100503;

        public static int s311 = 2131100504;

        public static int s312 = 2131100505;

        public static int s313 = 2131100506;

        public static int s314 = 2131100507;

        public static int s315 = 2131100508;

        public static int s316 = 2131100509;

        public static int s317 = 2131100510;

        public static int s318 = 2131100511;

        public static int s319 = 2131100512;

        public static int s32 = 2131100513;

        public static int s320 = 2131100514;

        public static int s321 = 2131100515;

        public static int s322 = 2131100516;

        public static int s323 = 2131100517;

        public static int s324 = 2131100518;

        public static int s325 = 2131100519;

        public static int s326 = 2131100520;

        public static int s327 = 2131100521;

        public static int s328 = 2131100522;

        public static int s329 = 2131100523;

        public static int s33 = 2131100524;

        public static int s330 = 2131100526;

        public static int s331 = 2131100527;

        public static int s332 = 2131100528;

        public static int s333 = 2131100529;

        public static int s334 = 2131100530;

        public static int s335 = 2131100531;

        public static int s336 = 2131100532;

        public static int s337 = 2131100533;

        public static int s338 = 2131100534;

        public static int s339 = 2131100535;

        public static int s33_5 = 2131100525;

        public static int s34 = 2131100536;

        public static int s340 = 2131100537;

        public static int s341 = 2131100538;

        public static int s342 = 2131100539;

        public static int s343 = 2131100540;

        public static int s344 = 2131100541;

        public static int s345 = 2131100542;

        public static int s346 = 2131100543;

        public static int s347 = 2131100544;

        public static int s348 = 2131100545;

        public static int s349 = 2131100546;

        public static int s35 = 2131100547;

        public static int s350 = 2131100549;

        public static int s351 = 2131100550;

        public static int s352 = 2131100551;

        public static int s353 = 2131100552;

        public static int s354 = 2131100553;

        public static int s355 = 2131100554;

        public static int s356 = 2131100555;

        public static int s357 = 2131100556;

        public static int s358 = 2131100557;

        public static int s359 = 2131100558;

        public static int s35_5 = 2131100548;

        public static int s36 = 2131100559;

        public static int s360 = 2131100560;

        public static int s365 = 2131100561;

        public static int s37 = 2131100562;

        public static int s370 = 2131100563;

        public static int s38 = 2131100564;

        public static int s39 = 2131100566;

        public static int s4 = 2131100568;

        public static int s40 = 2131100569;

        public static int s400 = 2131100570;

        public static int s41 = 2131100571;

        public static int s410 = 2131100572;

        public static int s42 = 2131100573;

        public static int s422 = 2131100574;

        public static int s43 = 2131100575;

        public static int s44 = 2131100576;

        public static int s45 = 2131100577;

        public static int s46 = 2131100578;

        public static int s47 = 2131100579;

        public static int s472 = 2131100580;

        public static int s48 = 2131100581;

        public static int s49 = 2131100582;

        public static int s5 = 2131100585;

        public static int s50 = 2131100587;

        public static int s500 = 2131100588;

        public static int s51 = 2131100590;

        public static int s52 = 2131100591;

        public static int s53 = 2131100592;

        public static int s54 = 2131100593;

        public static int s55 = 2131100594;

        public static int s56 = 2131100595;

        public static int s57 = 2131100596;

        public static int s58 = 2131100597;

        public static int s59 = 2131100598;

        public static int s5_5 = 2131100586;

        public static int s6 = 2131100599;

        public static int s60 = 2131100601;

        public static int s600 = 2131100602;

        public static int s61 = 2131100603;

        public static int s62 = 2131100604;

        public static int s63 = 2131100605;

        public static int s64 = 2131100606;

        public static int s640 = 2131100607;

        public static int s65 = 2131100608;

        public static int s66 = 2131100609;

        public static int s67 = 2131100610;

        public static int s68 = 2131100611;

        public static int s69 = 2131100612;

        public static int s7 = 2131100613;

        public static int s70 = 2131100615;

        public static int s71 = 2131100616;

        public static int s72 = 2131100617;

        public static int s720 = 2131100618;

        public static int s73 = 2131100619;

        public static int s74 = 2131100620;

        public static int s75 = 2131100621;

        public static int s76 = 2131100622;

        public static int s77 = 2131100623;

        public static int s78 = 2131100624;

        public static int s79 = 2131100625;

        public static int s7_5 = 2131100614;

        public static int s8 = 2131100626;

        public static int s80 = 2131100628;

        public static int s81 = 2131100629;

        public static int s82 = 2131100630;

        public static int s83 = 2131100631;

        public static int s84 = 2131100632;

        public static int s85 = 2131100633;

        public static int s86 = 2131100634;

        public static int s87 = 2131100635;

        public static int s88 = 2131100636;

        public static int s89 = 2131100637;

        public static int s8_5 = 2131100627;

        public static int s9 = 2131100638;

        public static int s90 = 2131100639;

        public static int s91 = 2131100640;

        public static int s92 = 2131100641;

        public static int s93 = 2131100642;

        public static int s94 = 2131100643;

        public static int s95 = 2131100644;

        public static int s96 = 2131100645;

        public static int s97 = 2131100646;

        public static int s98 = 2131100647;

        public static int s99 = 2131100648;

    }

    public static final class drawable {

        public static int shape_toast = 2131165383;

    }

    public static final class style {

        public static int DialogStyle = 2131689756;

        public static int TranslucentTheme = 2131690208;

    }

    public static final class id {

        public static int tv_toast = 2131296896;

    }

    public static final class layout {

        public static int dialog_toast_view = 2131492921;

        public static int empty_view = 2131492923;

    }

    public static final class xml {

        public static int filepaths = 2131820544;

    }
}
