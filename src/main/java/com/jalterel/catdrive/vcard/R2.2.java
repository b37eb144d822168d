package com.jalterel.catdrive.vcard;
import android.support.annotation.DimenRes;

/**
 * Holds the dimension resource identifiers for this package as compile-time constants. Because
 * every field is static final int with a literal value, the Java compiler copies each number into
 * the classes that use it. If a value here changes, every class that reads it must be recompiled,
 * or it keeps the old number.
 */
public final class R2 {

/**
 * The 360 fields in this class cover every value from 0x7f08019b to 0x7f080302 exactly once, with
 * no gaps and no duplicates. That is 0x302 - 0x19b + 1 = 360. The count is x3 to x6 (4), plus x29
 * to x61 (33), plus x290 to x612 (323). A field added or removed here without shifting its
 * neighbours would break that one-to-one run.
 */
public static final class dimen {

        @DimenRes
        public static final int x3 = 0x7f0801a6;
        /**
         * The number after "x" does not predict the identifier. Values follow the names in string
         * order, not numeric order. So x4 (0x7f080215) comes right after x399 (0x7f080214) and
         * right before x40 (0x7f080216).
         */
        @DimenRes
        public static final int x4 = 0x7f080215;
        @DimenRes
        public static final int x5 = 0x7f080284;
        @DimenRes
        public static final int x6 = 0x7f0802f3;
        /**
         * x29 holds the lowest value in the block. Its string-order successors x290 to x299 take
         * the next ten values (0x7f08019c to 0x7f0801a5). Only then come x3 (0x7f0801a6) and x30
         * (0x7f0801a7). Declaration order in this file is not value order.
         */
        @DimenRes
        public static final int x29 = 0x7f08019b;
        @DimenRes
        public static final int x30 = 0x7f0801a7;
        @DimenRes
        public static final int x31 = 0x7f0801b2;
        @DimenRes
        public static final int x32 = 0x7f0801bd;
        @DimenRes
        public static final int x33 = 0x7f0801c8;
        @DimenRes
        public static final int x34 = 0x7f0801d3;
        @DimenRes
        public static final int x35 = 0x7f0801de;
        @DimenRes
        public static final int x36 = 0x7f0801e9;
        @DimenRes
        public static final int x37 = 0x7f0801f4;
        @DimenRes
        public static final int x38 = 0x7f0801ff;
        @DimenRes
        public static final int x39 = 0x7f08020a;
        @DimenRes
        public static final int x40 = 0x7f080216;
        @DimenRes
        public static final int x41 = 0x7f080221;
        @DimenRes
        public static final int x42 = 0x7f08022c;
        @DimenRes
        public static final int x43 = 0x7f080237;
        @DimenRes
        public static final int x44 = 0x7f080242;
        @DimenRes
        public static final int x45 = 0x7f08024d;
        @DimenRes
        public static final int x46 = 0x7f080258;
        @DimenRes
        public static final int x47 = 0x7f080263;
        @DimenRes
        public static final int x48 = 0x7f08026e;
        @DimenRes
        public static final int x49 = 0x7f080279;
        /**
         * x50 (0x7f080285) sits between x499 (0x7f080284 is x5) and x500 (0x7f080286). This is the
         * same string ordering, so x5, x50 and x500 take three consecutive values.
         */
        @DimenRes
        public static final int x50 = 0x7f080285;
        @DimenRes
        public static final int x51 = 0x7f080290;
        @DimenRes
        public static final int x52 = 0x7f08029b;
        @DimenRes
        public static final int x53 = 0x7f0802a6;
        @DimenRes
        public static final int x54 = 0x7f0802b1;
        @DimenRes
        public static final int x55 = 0x7f0802bc;
        @DimenRes
        public static final int x56 = 0x7f0802c7;
        @DimenRes
        public static final int x57 = 0x7f0802d2;
        @DimenRes
        public static final int x58 = 0x7f0802dd;
        @DimenRes
        public static final int x59 = 0x7f0802e8;
        @DimenRes
        public static final int x60 = 0x7f0802f4;
        @DimenRes
        public static final int x61 = 0x7f0802ff;
        /**
         * From here each run of ten names, such as x290 to x299, x300 to x309 and x310 to x319,
         * gets consecutive values. The one exception is where a two-digit or one-digit name sorts
         * into the middle of the run. For example, x31 (0x7f0801b2) falls between x309
         * (0x7f0801b1) and x310 (0x7f0801b3).
         */
        @DimenRes
        public static final int x290 = 0x7f08019c;
        @DimenRes
        public static final int x291 = 0x7f08019d;
        @DimenRes
        public static final int x292 = 0x7f08019e;
        @DimenRes
        public static final int x293 = 0x7f08019f;
        @DimenRes
        public static final int x294 = 0x7f0801a0;
        @DimenRes
        public static final int x295 = 0x7f0801a1;
        @DimenRes
        public static final int x296 = 0x7f0801a2;
        @DimenRes
        public static final int x297 = 0x7f0801a3;
        @DimenRes
        public static final int x298 = 0x7f0801a4;
        @DimenRes
        public static final int x299 = 0x7f0801a5;
        /**
         * x300 starts at 0x7f0801a8, after x3 and x30 took 0x7f0801a6 and 0x7f0801a7. Each
         * hundred-series begins two slots after the end of the previous one for this reason.
         */
        @DimenRes
        public static final int x300 = 0x7f0801a8;
        @DimenRes
        public static final int x301 = 0x7f0801a9;
        @DimenRes
        public static final int x302 = 0x7f0801aa;
        @DimenRes
        public static final int x303 = 0x7f0801ab;
        @DimenRes
        public static final int x304 = 0x7f0801ac;
        @DimenRes
        public static final int x305 = 0x7f0801ad;
        @DimenRes
        public static final int x306 = 0x7f0801ae;
        @DimenRes
        public static final int x307 = 0x7f0801af;
        @DimenRes
        public static final int x308 = 0x7f0801b0;
        @DimenRes
        public static final int x309 = 0x7f0801b1;
        @DimenRes
        public static final int x310 = 0x7f0801b3;
        @DimenRes
        public static final int x311 = 0x7f0801b4;
        @DimenRes
        public static final int x312 = 0x7f0801b5;
        @DimenRes
        public static final int x313 = 0x7f0801b6;
        @DimenRes
        public static final int x314 = 0x7f0801b7;
        @DimenRes
        public static final int x315 = 0x7f0801b8;
        @DimenRes
        public static final int x316 = 0x7f0801b9;
        @DimenRes
        public static final int x317 = 0x7f0801ba;
        @DimenRes
        public static final int x318 = 0x7f0801bb;
        @DimenRes
        public static final int x319 = 0x7f0801bc;
        @DimenRes
        public static final int x320 = 0x7f0801be;
        @DimenRes
        public static final int x321 = 0x7f0801bf;
        @DimenRes
        public static final int x322 = 0x7f0801c0;
        @DimenRes
        public static final int x323 = 0x7f0801c1;
        @DimenRes
        public static final int x324 = 0x7f0801c2;
        @DimenRes
        public static final int x325 = 0x7f0801c3;
        @DimenRes
        public static final int x326 = 0x7f0801c4;
        @DimenRes
        public static final int x327 = 0x7f0801c5;
        @DimenRes
        public static final int x328 = 0x7f0801c6;
        @DimenRes
        public static final int x329 = 0x7f0801c7;
        @DimenRes
        public static final int x330 = 0x7f0801c9;
        @DimenRes
        public static final int x331 = 0x7f0801ca;
        @DimenRes
        public static final int x332 = 0x7f0801cb;
        @DimenRes
        public static final int x333 = 0x7f0801cc;
        @DimenRes
        public static final int x334 = 0x7f0801cd;
        @DimenRes
        public static final int x335 = 0x7f0801ce;
        @DimenRes
        public static final int x336 = 0x7f0801cf;
        @DimenRes
        public static final int x337 = 0x7f0801d0;
        @DimenRes
        public static final int x338 = 0x7f0801d1;
        @DimenRes
        public static final int x339 = 0x7f0801d2;
        @DimenRes
        public static final int x340 = 0x7f0801d4;
        @DimenRes
        public static final int x341 = 0x7f0801d5;
        @DimenRes
        public static final int x342 = 0x7f0801d6;
        @DimenRes
        public static final int x343 = 0x7f0801d7;
        @DimenRes
        public static final int x344 = 0x7f0801d8;
        @DimenRes
        public static final int x345 = 0x7f0801d9;
        @DimenRes
        public static final int x346 = 0x7f0801da;
        @DimenRes
        public static final int x347 = 0x7f0801db;
        @DimenRes
        public static final int x348 = 0x7f0801dc;
        @DimenRes
        public static final int x349 = 0x7f0801dd;
        @DimenRes
        public static final int x350 = 0x7f0801df;
        @DimenRes
        public static final int x351 = 0x7f0801e0;
        @DimenRes
        public static final int x352 = 0x7f0801e1;
        @DimenRes
        public static final int x353 = 0x7f0801e2;
        @DimenRes
        public static final int x354 = 0x7f0801e3;
        @DimenRes
        public static final int x355 = 0x7f0801e4;
        @DimenRes
        public static final int x356 = 0x7f0801e5;
        @DimenRes
        public static final int x357 = 0x7f0801e6;
        @DimenRes
        public static final int x358 = 0x7f0801e7;
        @DimenRes
        public static final int x359 = 0x7f0801e8;
        @DimenRes
        public static final int x360 = 0x7f0801ea;
        @DimenRes
        public static final int x361 = 0x7f0801eb;
        @DimenRes
        public static final int x362 = 0x7f0801ec;
        @DimenRes
        public static final int x363 = 0x7f0801ed;
        @DimenRes
        public static final int x364 = 0x7f0801ee;
        @DimenRes
        public static final int x365 = 0x7f0801ef;
        @DimenRes
        public static final int x366 = 0x7f0801f0;
        @DimenRes
        public static final int x367 = 0x7f0801f1;
        @DimenRes
        public static final int x368 = 0x7f0801f2;
        @DimenRes
        public static final int x369 = 0x7f0801f3;
        @DimenRes
        public static final int x370 = 0x7f0801f5;
        @DimenRes
        public static final int x371 = 0x7f0801f6;
        @DimenRes
        public static final int x372 = 0x7f0801f7;
        @DimenRes
        public static final int x373 = 0x7f0801f8;
        @DimenRes
        public static final int x374 = 0x7f0801f9;
        @DimenRes
        public static final int x375 = 0x7f0801fa;
        @DimenRes
        public static final int x376 = 0x7f0801fb;
        @DimenRes
        public static final int x377 = 0x7f0801fc;
        @DimenRes
        public static final int x378 = 0x7f0801fd;
        @DimenRes
        public static final int x379 = 0x7f0801fe;
        @DimenRes
        public static final int x380 = 0x7f080200;
        @DimenRes
        public static final int x381 = 0x7f080201;
        @DimenRes
        public static final int x382 = 0x7f080202;
        @DimenRes
        public static final int x383 = 0x7f080203;
        @DimenRes
        public static final int x384 = 0x7f080204;
        @DimenRes
        public static final int x385 = 0x7f080205;
        @DimenRes
        public static final int x386 = 0x7f080206;
        @DimenRes
        public static final int x387 = 0x7f080207;
        @DimenRes
        public static final int x388 = 0x7f080208;
        @DimenRes
        public static final int x389 = 0x7f080209;
        @DimenRes
        public static final int x390 = 0x7f08020b;
        @DimenRes
        public static final int x391 = 0x7f08020c;
        @DimenRes
        public static final int x392 = 0x7f08020d;
        @DimenRes
        public static final int x393 = 0x7f08020e;
        @DimenRes
        public static final int x394 = 0x7f08020f;
        @DimenRes
        public static final int x395 = 0x7f080210;
        @DimenRes
        public static final int x396 = 0x7f080211;
        @DimenRes
        public static final int x397 = 0x7f080212;
        @DimenRes
        public static final int x398 = 0x7f080213;
        @DimenRes
        public static final int x399 = 0x7f080214;
        /**
         * The x400 series begins at 0x7f080217. That is just past x399 (0x7f080214), x4
         * (0x7f080215) and x40 (0x7f080216).
         */
        @DimenRes
        public static final int x400 = 0x7f080217;
        @DimenRes
        public static final int x401 = 0x7f080218;
        @DimenRes
        public static final int x402 = 0x7f080219;
        @DimenRes
        public static final int x403 = 0x7f08021a;
        @DimenRes
        public static final int x404 = 0x7f08021b;
        @DimenRes
        public static final int x405 = 0x7f08021c;
        @DimenRes
        public static final int x406 = 0x7f08021d;
        @DimenRes
        public static final int x407 = 0x7f08021e;
        @DimenRes
        public static final int x408 = 0x7f08021f;
        @DimenRes
        public static final int x409 = 0x7f080220;
        @DimenRes
        public static final int x410 = 0x7f080222;
        @DimenRes
        public static final int x411 = 0x7f080223;
        @DimenRes
        public static final int x412 = 0x7f080224;
        @DimenRes
        public static final int x413 = 0x7f080225;
        @DimenRes
        public static final int x414 = 0x7f080226;
        @DimenRes
        public static final int x415 = 0x7f080227;
        @DimenRes
        public static final int x416 = 0x7f080228;
        @DimenRes
        public static final int x417 = 0x7f080229;
        @DimenRes
        public static final int x418 = 0x7f08022a;
        @DimenRes
        public static final int x419 = 0x7f08022b;
        @DimenRes
        public static final int x420 = 0x7f08022d;
        @DimenRes
        public static final int x421 = 0x7f08022e;
        @DimenRes
        public static final int x422 = 0x7f08022f;
        @DimenRes
        public static final int x423 = 0x7f080230;
        @DimenRes
        public static final int x424 = 0x7f080231;
        @DimenRes
        public static final int x425 = 0x7f080232;
        @DimenRes
        public static final int x426 = 0x7f080233;
        @DimenRes
        public static final int x427 = 0x7f080234;
        @DimenRes
        public static final int x428 = 0x7f080235;
        @DimenRes
        public static final int x429 = 0x7f080236;
        @DimenRes
        public static final int x430 = 0x7f080238;
        @DimenRes
        public static final int x431 = 0x7f080239;
        @DimenRes
        public static final int x432 = 0x7f08023a;
        @DimenRes
        public static final int x433 = 0x7f08023b;
        @DimenRes
        public static final int x434 = 0x7f08023c;
        @DimenRes
        public static final int x435 = 0x7f08023d;
        @DimenRes
        public static final int x436 = 0x7f08023e;
        @DimenRes
        public static final int x437 = 0x7f08023f;
        @DimenRes
        public static final int x438 = 0x7f080240;
        @DimenRes
        public static final int x439 = 0x7f080241;
        @DimenRes
        public static final int x440 = 0x7f080243;
        @DimenRes
        public static final int x441 = 0x7f080244;
        @DimenRes
        public static final int x442 = 0x7f080245;
        @DimenRes
        public static final int x443 = 0x7f080246;
        @DimenRes
        public static final int x444 = 0x7f080247;
        @DimenRes
        public static final int x445 = 0x7f080248;
        @DimenRes
        public static final int x446 = 0x7f080249;
        @DimenRes
        public static final int x447 = 0x7f08024a;
        @DimenRes
        public static final int x448 = 0x7f08024b;
        @DimenRes
        public static final int x449 = 0x7f08024c;
        @DimenRes
        public static final int x450 = 0x7f08024e;
        @DimenRes
        public static final int x451 = 0x7f08024f;
        @DimenRes
        public static final int x452 = 0x7f080250;
        @DimenRes
        public static final int x453 = 0x7f080251;
        @DimenRes
        public static final int x454 = 0x7f080252;
        @DimenRes
        public static final int x455 = 0x7f080253;
        @DimenRes
        public static final int x456 = 0x7f080254;
        @DimenRes
        public static final int x457 = 0x7f080255;
        @DimenRes
        public static final int x458 = 0x7f080256;
        @DimenRes
        public static final int x459 = 0x7f080257;
        @DimenRes
        public static final int x460 = 0x7f080259;
        @DimenRes
        public static final int x461 = 0x7f08025a;
        @DimenRes
        public static final int x462 = 0x7f08025b;
        @DimenRes
        public static final int x463 = 0x7f08025c;
        @DimenRes
        public static final int x464 = 0x7f08025d;
        @DimenRes
        public static final int x465 = 0x7f08025e;
        @DimenRes
        public static final int x466 = 0x7f08025f;
        @DimenRes
        public static final int x467 = 0x7f080260;
        @DimenRes
        public static final int x468 = 0x7f080261;
        @DimenRes
        public static final int x469 = 0x7f080262;
        @DimenRes
        public static final int x470 = 0x7f080264;
        @DimenRes
        public static final int x471 = 0x7f080265;
        @DimenRes
        public static final int x472 = 0x7f080266;
        @DimenRes
        public static final int x473 = 0x7f080267;
        @DimenRes
        public static final int x474 = 0x7f080268;
        @DimenRes
        public static final int x475 = 0x7f080269;
        @DimenRes
        public static final int x476 = 0x7f08026a;
        @DimenRes
        public static final int x477 = 0x7f08026b;
        @DimenRes
        public static final int x478 = 0x7f08026c;
        @DimenRes
        public static final int x479 = 0x7f08026d;
        @DimenRes
        public static final int x480 = 0x7f08026f;
        @DimenRes
        public static final int x481 = 0x7f080270;
        @DimenRes
        public static final int x482 = 0x7f080271;
        @DimenRes
        public static final int x483 = 0x7f080272;
        @DimenRes
        public static final int x484 = 0x7f080273;
        @DimenRes
        public static final int x485 = 0x7f080274;
        @DimenRes
        public static final int x486 = 0x7f080275;
        @DimenRes
        public static final int x487 = 0x7f080276;
        @DimenRes
        public static final int x488 = 0x7f080277;
        @DimenRes
        public static final int x489 = 0x7f080278;
        @DimenRes
        public static final int x490 = 0x7f08027a;
        @DimenRes
        public static final int x491 = 0x7f08027b;
        @DimenRes
        public static final int x492 = 0x7f08027c;
        @DimenRes
        public static final int x493 = 0x7f08027d;
        @DimenRes
        public static final int x494 = 0x7f08027e;
        @DimenRes
        public static final int x495 = 0x7f08027f;
        @DimenRes
        public static final int x496 = 0x7f080280;
        @DimenRes
        public static final int x497 = 0x7f080281;
        @DimenRes
        public static final int x498 = 0x7f080282;
        @DimenRes
        public static final int x499 = 0x7f080283;
        @DimenRes
        public static final int x500 = 0x7f080286;
        @DimenRes
        public static final int x501 = 0x7f080287;
        @DimenRes
        public static final int x502 = 0x7f080288;
        @DimenRes
        public static final int x503 = 0x7f080289;
        @DimenRes
        public static final int x504 = 0x7f08028a;
        @DimenRes
        public static final int x505 = 0x7f08028b;
        @DimenRes
        public static final int x506 = 0x7f08028c;
        @DimenRes
        public static final int x507 = 0x7f08028d;
        @DimenRes
        public static final int x508 = 0x7f08028e;
        @DimenRes
        public static final int x509 = 0x7f08028f;
        @DimenRes
        public static final int x510 = 0x7f080291;
        @DimenRes
        public static final int x511 = 0x7f080292;
        @DimenRes
        public static final int x512 = 0x7f080293;
        @DimenRes
        public static final int x513 = 0x7f080294;
        @DimenRes
        public static final int x514 = 0x7f080295;
        @DimenRes
        public static final int x515 = 0x7f080296;
        @DimenRes
        public static final int x516 = 0x7f080297;
        @DimenRes
        public static final int x517 = 0x7f080298;
        @DimenRes
        public static final int x518 = 0x7f080299;
        @DimenRes
        public static final int x519 = 0x7f08029a;
        @DimenRes
        public static final int x520 = 0x7f08029c;
        @DimenRes
        public static final int x521 = 0x7f08029d;
        @DimenRes
        public static final int x522 = 0x7f08029e;
        @DimenRes
        public static final int x523 = 0x7f08029f;
        @DimenRes
        public static final int x524 = 0x7f0802a0;
        @DimenRes
        public static final int x525 = 0x7f0802a1;
        @DimenRes
        public static final int x526 = 0x7f0802a2;
        @DimenRes
        public static final int x527 = 0x7f0802a3;
        @DimenRes
        public static final int x528 = 0x7f0802a4;
        @DimenRes
        public static final int x529 = 0x7f0802a5;
        @DimenRes
        public static final int x530 = 0x7f0802a7;
        @DimenRes
        public static final int x531 = 0x7f0802a8;
        @DimenRes
        public static final int x532 = 0x7f0802a9;
        @DimenRes
        public static final int x533 = 0x7f0802aa;
        @DimenRes
        public static final int x534 = 0x7f0802ab;
        @DimenRes
        public static final int x535 = 0x7f0802ac;
        @DimenRes
        public static final int x536 = 0x7f0802ad;
        @DimenRes
        public static final int x537 = 0x7f0802ae;
        @DimenRes
        public static final int x538 = 0x7f0802af;
        @DimenRes
        public static final int x539 = 0x7f0802b0;
        @DimenRes
        public static final int x540 = 0x7f0802b2;
        @DimenRes
        public static final int x541 = 0x7f0802b3;
        @DimenRes
        public static final int x542 = 0x7f0802b4;
        @DimenRes
        public static final int x543 = 0x7f0802b5;
        @DimenRes
        public static final int x544 = 0x7f0802b6;
        @DimenRes
        public static final int x545 = 0x7f0802b7;
        @DimenRes
        public static final int x546 = 0x7f0802b8;
        @DimenRes
        public static final int x547 = 0x7f0802b9;
        @DimenRes
        public static final int x548 = 0x7f0802ba;
        @DimenRes
        public static final int x549 = 0x7f0802bb;
        @DimenRes
        public static final int x550 = 0x7f0802bd;
        @DimenRes
        public static final int x551 = 0x7f0802be;
        @DimenRes
        public static final int x552 = 0x7f0802bf;
        @DimenRes
        public static final int x553 = 0x7f0802c0;
        @DimenRes
        public static final int x554 = 0x7f0802c1;
        @DimenRes
        public static final int x555 = 0x7f0802c2;
        @DimenRes
        public static final int x556 = 0x7f0802c3;
        @DimenRes
        public static final int x557 = 0x7f0802c4;
        @DimenRes
        public static final int x558 = 0x7f0802c5;
        @DimenRes
        public static final int x559 = 0x7f0802c6;
        @DimenRes
        public static final int x560 = 0x7f0802c8;
        @DimenRes
        public static final int x561 = 0x7f0802c9;
        @DimenRes
        public static final int x562 = 0x7f0802ca;
        @DimenRes
        public static final int x563 = 0x7f0802cb;
        @DimenRes
        public static final int x564 = 0x7f0802cc;
        @DimenRes
        public static final int x565 = 0x7f0802cd;
        @DimenRes
        public static final int x566 = 0x7f0802ce;
        @DimenRes
        public static final int x567 = 0x7f0802cf;
        @DimenRes
        public static final int x568 = 0x7f0802d0;
        @DimenRes
        public static final int x569 = 0x7f0802d1;
        @DimenRes
        public static final int x570 = 0x7f0802d3;
        @DimenRes
        public static final int x571 = 0x7f0802d4;
        @DimenRes
        public static final int x572 = 0x7f0802d5;
        @DimenRes
        public static final int x573 = 0x7f0802d6;
        @DimenRes
        public static final int x574 = 0x7f0802d7;
        @DimenRes
        public static final int x575 = 0x7f0802d8;
        @DimenRes
        public static final int x576 = 0x7f0802d9;
        @DimenRes
        public static final int x577 = 0x7f0802da;
        @DimenRes
        public static final int x578 = 0x7f0802db;
        @DimenRes
        public static final int x579 = 0x7f0802dc;
        @DimenRes
        public static final int x580 = 0x7f0802de;
        @DimenRes
        public static final int x581 = 0x7f0802df;
        @DimenRes
        public static final int x582 = 0x7f0802e0;
        @DimenRes
        public static final int x583 = 0x7f0802e1;
        @DimenRes
        public static final int x584 = 0x7f0802e2;
        @DimenRes
        public static final int x585 = 0x7f0802e3;
        @DimenRes
        public static final int x586 = 0x7f0802e4;
        @DimenRes
        public static final int x587 = 0x7f0802e5;
        @DimenRes
        public static final int x588 = 0x7f0802e6;
        @DimenRes
        public static final int x589 = 0x7f0802e7;
        @DimenRes
        public static final int x590 = 0x7f0802e9;
        @DimenRes
        public static final int x591 = 0x7f0802ea;
        @DimenRes
        public static final int x592 = 0x7f0802eb;
        @DimenRes
        public static final int x593 = 0x7f0802ec;
        @DimenRes
        public static final int x594 = 0x7f0802ed;
        @DimenRes
        public static final int x595 = 0x7f0802ee;
        @DimenRes
        public static final int x596 = 0x7f0802ef;
        @DimenRes
        public static final int x597 = 0x7f0802f0;
        @DimenRes
        public static final int x598 = 0x7f0802f1;
        @DimenRes
        public static final int x599 = 0x7f0802f2;
        /**
         * The x600 series begins at 0x7f0802f5. That is after x599 (0x7f0802f2), x6 (0x7f0802f3)
         * and x60 (0x7f0802f4). x61 (0x7f0802ff) is later placed between x609 and x610.
         */
        @DimenRes
        public static final int x600 = 0x7f0802f5;
        @DimenRes
        public static final int x601 = 0x7f0802f6;
        @DimenRes
        public static final int x602 = 0x7f0802f7;
        @DimenRes
        public static final int x603 = 0x7f0802f8;
        @DimenRes
        public static final int x604 = 0x7f0802f9;
        @DimenRes
        public static final int x605 = 0x7f0802fa;
        @DimenRes
        public static final int x606 = 0x7f0802fb;
        @DimenRes
        public static final int x607 = 0x7f0802fc;
        @DimenRes
        public static final int x608 = 0x7f0802fd;
        @DimenRes
        public static final int x609 = 0x7f0802fe;
        /**
         * x610 to x612 hold the three highest values in the block, ending at 0x7f080302. A name
         * that sorts after "x612" would extend the range beyond this value.
         */
        @DimenRes
        public static final int x610 = 0x7f080300;
        @DimenRes
        public static final int x611 = 0x7f080301;
        @DimenRes
        public static final int x612 = 0x7f080302;
    }

}
