/*
 * Holds Android resource ids as int constants, split into four nested classes by kind: dimensions,
 * drawables, theme attributes and view ids. Nothing here runs; code reads a field such as
 * R2.id.mRecyclerView and hands the number to whatever needs an id of that kind. Within each
 * nested class the values rise in character-code order of the field names, not in the order a
 * reader might expect from the numbers inside the names. Every field carries a support-library
 * annotation naming its kind, which lets lint reject, say, a drawable id passed where a dimension
 * id is expected. There is no mutable state and no call order to respect.
 */
package com.jalterel.catdrive.vcard;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;


/**
 * No constructor is declared, so Java supplies a public no-argument one; an R2 object would carry
 * no data, and each constant is reached through a nested class, as in R2.drawable.rect_white.
 * Being final, R2 cannot be subclassed, and its nested classes are static, so none needs an
 * enclosing R2 instance. Every field is a static final int with a constant initializer, so Java
 * copies the number into each class that reads it; after a value here changes, those classes must
 * be recompiled or they keep the old number.
 */
public final class R2 {

    /**
     * Dimension ids come in two runs. The first has 83 fields written in decimal, 2131230721
     * through 2131230803, which is 0x7f080001 through 0x7f080053. The second has 360 fields named
     * x plus digits, written in hex from 0x7f08019b through 0x7f080302. Both runs share the upper
     * half 0x7f08. The highest value, 0x7f080302 or 2131231490, is still below the lowest drawable
     * id, 2131296257, so no number appears in both classes.
     */
    public static final class dimen {
        /**
         * The base of the decimal run is 0x7f080000, which is 2131230720, so this first value,
         * 2131230721, is 0x7f080001. Each later field in the run adds exactly one, so a field's
         * offset from that base equals its position in the run, counted from one.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        /**
         * This name precedes abc_action_bar_content_inset_with_nav because, at the first character
         * where they differ, 'm' sorts before 'w'; the values 2131230721 and 2131230722 keep that
         * order. The run holds consecutive numbers, so a value inserted by name in the middle
         * would collide with an existing one unless every later value moved up by one.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        /**
         * The padding pair follows letter order, not meaning: padding_end_material, at 2131230724,
         * sorts before padding_start_material, at 2131230725, because 'e' precedes 's'. The
         * overflow padding pair further down repeats the same pattern at 2131230728 and
         * 2131230729.
         */
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        /**
         * All abc_action_bar_ fields, 2131230721 to 2131230734, come before this one because after
         * the shared prefix abc_action_b the next letters are 'a' in bar and 'u' in button. That
         * places abc_action_button_min_height_material at 2131230735, immediately after the last
         * bar field.
         */
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        /**
         * The alert dialog fields follow the whole abc_action group because "abc_al" sorts after
         * "abc_ac" at the sixth character. The value 2131230738 is 0x7f080012, eighteen steps
         * above the base.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131230739;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;
        /**
         * The mixed-case name stays in the same order: abc_config_prefDialogWidth, at 2131230745,
         * sits between abc_cascading_menus_min_smallest_width (2131230744) and
         * abc_control_corner_material (2131230746). "abc_ca" sorts before "abc_co", and "abc_conf"
         * sorts before "abc_cont" because 'f' precedes 't'.
         */
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;
        @DimenRes
        public static final int abc_control_corner_material = 2131230746;
        @DimenRes
        public static final int abc_control_inset_material = 2131230747;
        @DimenRes
        public static final int abc_control_padding_material = 2131230748;
        /**
         * The four fixed-size dialog fields take 2131230749 through 2131230752 in the order
         * height_major, height_minor, width_major, width_minor. 'h' sorts before 'w', and "major"
         * sorts before "minor" because 'a' precedes 'i'.
         */
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230751;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230752;
        /**
         * The list padding fields, 2131230753 to 2131230755, order themselves by the word after
         * padding_: bottom, then top, then vertical. This is plain letter order; it is not a
         * geometric order.
         */
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230755;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230756;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230757;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230758;
        /**
         * Here a name is not a prefix of its neighbour: abc_dialog_padding_material (2131230758)
         * precedes abc_dialog_padding_top_material (2131230759) because, after "padding_", 'm'
         * sorts before 't'.
         */
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230759;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230760;
        /**
         * The name mentions alpha, but the annotation marks the number as a dimension id. The int
         * is only a lookup key; what it resolves to depends on the resource tables the platform
         * loads, not on anything in this class. Its dark and light variants sit at 2131230761 and
         * 2131230762.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230761;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230762;
        /**
         * The drop-down item fields start at 2131230763, right after the disabled-alpha pair,
         * because "abc_di" sorts before "abc_dr". Within the group, icon_width sorts before
         * text_padding_left, which sorts before text_padding_right.
         */
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230764;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230767;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230768;
        /**
         * 2131230769 minus the base 2131230720 is 49, which is 0x31, so this id is 0x7f080031 in
         * the hex notation that the x-named fields below use. The two notations compare as equal
         * numbers in Java.
         */
        @DimenRes
        public static final int abc_floating_window_z = 2131230769;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230770;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230771;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230772;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230773;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230774;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131230775;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230776;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230777;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230778;
        @DimenRes
        public static final int abc_switch_padding = 2131230779;
        /**
         * The text size fields run from 2131230780 to 2131230797. The body_1 and body_2 entries
         * follow digit order: '1' before '2' gives 2131230780 and 2131230781.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230783;
        /**
         * display_1 through display_4 take 2131230784 to 2131230787, in the same order as their
         * numbers. That holds only because each suffix is a single digit; the multi-digit
         * refreshheader drawables further down do not keep numeric order.
         */
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230790;
        /**
         * menu_header_material (2131230791) precedes menu_material (2131230792) because, after
         * "menu_", 'h' sorts before 'm'. Callers must not assume the plainer name gets the lower
         * value.
         */
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230794;
        /**
         * subtitle_material_toolbar sorts after subhead_material because "subh" precedes "subt".
         * It takes 2131230795, one before the title fields.
         */
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230795;
        /**
         * A name that is a prefix of another sorts first: abc_text_size_title_material gets
         * 2131230796, and abc_text_size_title_material_toolbar, which extends it, gets 2131230797.
         */
        @DimenRes
        public static final int abc_text_size_title_material = 2131230796;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230797;
        /**
         * The compat_ fields follow every abc_ field because 'c' sorts after 'a' at the first
         * letter. The first compat value, 2131230798, is one past the last abc value, 2131230797,
         * so the run stays consecutive across the prefix change.
         */
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230798;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230799;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230800;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230801;
        @DimenRes
        public static final int compat_control_corner_material = 2131230802;
        /**
         * This is the last field of the decimal run. 2131230803 minus 2131230720 is 83, or 0x53,
         * so the run covers 0x7f080001 through 0x7f080053, 83 values with none skipped and none
         * repeated.
         */
        @DimenRes
        public static final int design_appbar_elevation = 2131230803;

        /**
         * The x fields are listed by numeric suffix, but their values follow character order of
         * the names. x29 is 0x7f08019b, x290 through x299 take 0x19c through 0x1a5, and only then
         * comes x3, at 0x7f0801a6, because the string "x3" sorts after "x299". In decimal,
         * 0x7f0801a6 is 2131231142.
         */
        @DimenRes
        public static final int x3 = 0x7f0801a6;
        /**
         * x4 is 0x7f080215, one past x399 at 0x214 and one before x40 at 0x216. Its place is fixed
         * by the string "x4" sorting after "x399" and before "x40".
         */
        @DimenRes
        public static final int x4 = 0x7f080215;
        /**
         * x5 is 0x7f080284, between x499 at 0x283 and x50 at 0x285. The pattern is the same as for
         * x3 and x4: the one-digit name sits after the last three-digit name of the previous
         * hundred.
         */
        @DimenRes
        public static final int x5 = 0x7f080284;
        /**
         * x6 is 0x7f0802f3, between x599 at 0x2f2 and x60 at 0x2f4. Among the one-digit names,
         * only x3 to x6 are declared, and each one sits in the same relative position.
         */
        @DimenRes
        public static final int x6 = 0x7f0802f3;
        /**
         * x29 holds the lowest value of the x run, 0x7f08019b, because "x29" sorts before every
         * other x name declared here. From there the run climbs without a gap to x612 at
         * 0x7f080302: 0x302 minus 0x19b plus one is 360, exactly the number of x fields.
         */
        @DimenRes
        public static final int x29 = 0x7f08019b;
        /**
         * x30 is 0x7f0801a7, directly after x3 at 0x1a6. Because a name sorts before any name it
         * is a prefix of, the order is x3, then x30, then x300.
         */
        @DimenRes
        public static final int x30 = 0x7f0801a7;
        /**
         * From x30 to x31 the value jumps by 11, from 0x1a7 to 0x1b2, because x300 through x309
         * occupy 0x1a8 through 0x1b1 between them. Inside one decade the two-digit names therefore
         * sit 11 apart: x32 is 0x1bd and x33 is 0x1c8.
         */
        @DimenRes
        public static final int x31 = 0x7f0801b2;
        /**
         * x32 at 0x7f0801bd is 0x1b2 + 11, following the step described at x31. x320 through x329
         * then fill 0x1be to 0x1c7 before x33 takes 0x1c8.
         */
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
        /**
         * From x39 to x40 the step is 12 instead of 11. After x390 to x399 at 0x20b to 0x214, the
         * name x4 takes 0x215, and only then does x40 take 0x216. The step from x29 to x30 is 12
         * for the same reason, with x3 slipping in.
         */
        @DimenRes
        public static final int x39 = 0x7f08020a;
        /**
         * x40 is 0x7f080216. Adding 11 per step gives x41 at 0x221 and x42 at 0x22c, which match
         * the declarations, until x49 at 0x279, where the jump to x50 grows to 12 because x5
         * intervenes.
         */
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
         * x50 is 0x7f080285, one past x5 at 0x284. The decade x500 to x509 follows it directly,
         * starting at 0x286.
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
        /**
         * x60 is 0x7f0802f4, one past x6 at 0x2f3. x600 to x609 then take 0x2f5 through 0x2fe.
         */
        @DimenRes
        public static final int x60 = 0x7f0802f4;
        /**
         * x61 is 0x7f0802ff, between x609 at 0x2fe and x610 at 0x300. Only x610 to x612 sort after
         * it, so the run ends three places later, at 0x7f080302.
         */
        @DimenRes
        public static final int x61 = 0x7f0802ff;
        /**
         * The three-digit fields begin here and are listed in numeric order. Each decade sits just
         * after the two-digit name that is its prefix: x29 holds 0x19b, and x290 through x299
         * follow at 0x19c through 0x1a5.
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
        /**
         * x299 is 0x7f0801a5, but x300 is 0x7f0801a8, not 0x1a6. Two values lie between them,
         * taken by x3 (0x1a6) and x30 (0x1a7), because both names sort between "x299" and "x300".
         */
        @DimenRes
        public static final int x299 = 0x7f0801a5;
        /**
         * x300 begins the 300s decade at 0x7f0801a8. Within a decade of three-digit names the
         * values step by exactly one, so x305 is 0x1a8 + 5 = 0x1ad, as declared two fields below.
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
        /**
         * x309 ends at 0x1b1 and x310 starts at 0x1b3; 0x1b2 belongs to x31. Every move from one
         * decade of three-digit names to the next skips one value in the same way.
         */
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
        /**
         * x320 is 0x7f0801be, one past x32 at 0x1bd. To find the value of any three-digit xN from
         * the declared data alone, take the two-digit field whose name is N without its last
         * digit, add one, then add that last digit. For x325 that gives 0x1bd + 1 + 5 = 0x1c3,
         * which matches.
         */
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
        /**
         * x330 is 0x7f0801c9, one past x33 at 0x1c8. Code that needs a range of these ids cannot
         * count up from one name to another by value, because the two-digit names interleave with
         * the three-digit ones.
         */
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
        /**
         * x350 is 0x7f0801df, one past x35 at 0x1de. Across a hundred of three-digit names the
         * total width is 100 plus the ten two-digit names between them, 110 values in all.
         */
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
        /**
         * x370 is 0x7f0801f5; x37 sits just before it at 0x1f4. Applying the rule given at x320,
         * x377 comes to 0x1f4 + 1 + 7 = 0x1fc, which matches the declaration below.
         */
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
        /**
         * x399 is 0x7f080214, but x400 is 0x7f080217. Three values lie between them, taken by x4
         * (0x215), x40 (0x216), and the start of the next decade. This is the widest step from one
         * three-digit name to the next in the run, and it recurs at x499 to x500 and x599 to x600.
         */
        @DimenRes
        public static final int x399 = 0x7f080214;
        /**
         * x400 begins the 400s at 0x7f080217, two past x4. The same arithmetic as in the 300s then
         * holds: x410 is x41 at 0x221 plus one, which is 0x222.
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
        /**
         * x440 is 0x7f080243, one past x44 at 0x242. For a quick check with decimal numbers, 0x243
         * is 579, so x440 is 2131230720 + 579 = 2131231299.
         */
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
        /**
         * x456 is 0x7f080254, reached as x45 at 0x24d, plus one, plus the last digit, 6: 0x24d + 7
         * = 0x254.
         */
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
        /**
         * x499 is 0x7f080283 and x500 is 0x7f080286. x5 at 0x284 and x50 at 0x285 fill the space
         * between them, as at the 300 and 400 boundaries.
         */
        @DimenRes
        public static final int x499 = 0x7f080283;
        /**
         * x500 is 0x7f080286. The 500s decades then advance by 11 each: x510 is 0x291 and x520 is
         * 0x29c. The two-digit names x51 and x52 sit one below each of them.
         */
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
        /**
         * x550 is 0x7f0802bd, one past x55 at 0x2bc. The sum 0x2bc + 1 + 9 = 0x2c6 gives x559, the
         * last of this decade.
         */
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
        /**
         * x599 is 0x7f0802f2 and x600 is 0x7f0802f5. The two values in between belong to x6 and
         * x60, matching the pattern at the earlier hundred boundaries.
         */
        @DimenRes
        public static final int x599 = 0x7f0802f2;
        /**
         * x600 opens the last decade of the run at 0x7f0802f5, and x609 closes it at 0x2fe. Only
         * x61 and x610 to x612 remain after it.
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
         * x610 is 0x7f080300, one past x61 at 0x2ff. In decimal that is 2131230720 + 768 =
         * 2131231488.
         */
        @DimenRes
        public static final int x610 = 0x7f080300;
        @DimenRes
        public static final int x611 = 0x7f080301;
        /**
         * x612 holds the highest dimension value, 0x7f080302, which is 2131231490. Every value
         * from 0x7f08019b up to here is used exactly once.
         */
        @DimenRes
        public static final int x612 = 0x7f080302;
    }

    /**
     * Drawable ids form one run of 165 fields, all written in decimal, from 2131296257 to
     * 2131296421. The base is 0x7f090000, which is 2131296256, so the run covers 0x7f090001
     * through 0x7f0900a5. The values rise in character order of the names, with no number skipped
     * or repeated.
     */
    public static final class drawable {
        /**
         * 2131296257 is base 2131296256 plus one, the first value of this class. Because the upper
         * half is 0x7f09, not 0x7f08, this number can never equal a dimension id above, even
         * though both are plain ints.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        /**
         * The zero-padded suffixes 000 and 015 keep numeric order, 2131296261 and then 2131296262,
         * because both have the same width. Equal-width digit suffixes sort by value; unequal
         * widths do not, as the refreshheader fields show.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;
        /**
         * The five-digit suffixes 00001 and 00012 also sort numerically, giving 2131296270 and
         * 2131296271, because the padding makes every digit line up.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296272;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296273;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296274;
        @DrawableRes
        public static final int abc_control_background_material = 2131296275;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296276;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296277;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2131296278;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296279;
        /**
         * abc_ic_ab_back_material (2131296280) precedes abc_ic_ab_back_mtrl_am_alpha (2131296281)
         * because, after "abc_ic_ab_back_m", 'a' sorts before 't'. The same split between material
         * and mtrl names recurs in the clear and search icons below.
         */
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296286;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296291;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296295;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296296;
        /**
         * The star icons take 2131296297 through 2131296302: first all black sizes, 16dp, 36dp and
         * 48dp, then all half_black sizes. "black" sorts before "half", so the grouping is by
         * word, not by size.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296297;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296298;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296299;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296300;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296301;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296302;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296303;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296305;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296306;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296308;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296309;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296310;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296311;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296312;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296313;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296314;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296315;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296316;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296317;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296319;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2131296320;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296321;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296322;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296323;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296328;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296329;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296330;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296331;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296332;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296333;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296334;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296336;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296338;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296339;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296340;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296341;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296342;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296343;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296344;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296345;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296346;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296347;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296348;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296349;
        /**
         * abc_vector_test holds 2131296350, the last abc_ drawable. The next name,
         * avd_hide_password at 2131296351, follows because "ab" sorts before "av" at the second
         * letter.
         */
        @DrawableRes
        public static final int abc_vector_test = 2131296350;
        @DrawableRes
        public static final int avd_hide_password = 2131296351;
        @DrawableRes
        public static final int avd_show_password = 2131296352;
        /**
         * The basetitlebar pair puts bottom (2131296353) before top (2131296354); 'b' sorts before
         * 't'. The choosetime_wheel pair just below follows the same rule.
         */
        @DrawableRes
        public static final int basetitlebar_background_black_bottom = 2131296353;
        @DrawableRes
        public static final int basetitlebar_background_black_top = 2131296354;
        @DrawableRes
        public static final int choosetime_wheel_bottomshadwer = 2131296355;
        @DrawableRes
        public static final int choosetime_wheel_topshadwer = 2131296356;
        @DrawableRes
        public static final int commdecorationdrawable = 2131296357;
        @DrawableRes
        public static final int contact_select_bg_selector = 2131296358;
        @DrawableRes
        public static final int contact_selector = 2131296359;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296360;
        @DrawableRes
        public static final int design_fab_background = 2131296361;
        /**
         * design_ic_visibility (2131296362) precedes design_ic_visibility_off (2131296363) because
         * the shorter name is a prefix of the longer one.
         */
        @DrawableRes
        public static final int design_ic_visibility = 2131296362;
        @DrawableRes
        public static final int design_ic_visibility_off = 2131296363;
        @DrawableRes
        public static final int design_password_eye = 2131296364;
        @DrawableRes
        public static final int design_snackbar_background = 2131296365;
        @DrawableRes
        public static final int dialog_catdrive_more_bg = 2131296366;
        @DrawableRes
        public static final int loading_background_50 = 2131296367;
        @DrawableRes
        public static final int navigation_empty_icon = 2131296368;
        @DrawableRes
        public static final int notification_action_background = 2131296369;
        /**
         * The notification_bg names run 2131296370 to 2131296375 in the order bg, bg_low,
         * bg_low_normal, bg_low_pressed, bg_normal, bg_normal_pressed. Each prefix comes before
         * its extensions, and "low" sorts before "normal".
         */
        @DrawableRes
        public static final int notification_bg = 2131296370;
        @DrawableRes
        public static final int notification_bg_low = 2131296371;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296372;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296373;
        @DrawableRes
        public static final int notification_bg_normal = 2131296374;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296375;
        @DrawableRes
        public static final int notification_icon_background = 2131296376;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296377;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296378;
        @DrawableRes
        public static final int notification_tile_bg = 2131296379;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296380;
        @DrawableRes
        public static final int operate_small_bg = 2131296381;
        @DrawableRes
        public static final int picture_checkbox_select = 2131296382;
        @DrawableRes
        public static final int popup_tips_content_bg = 2131296383;
        @DrawableRes
        public static final int popup_tips_triangle_down = 2131296384;
        @DrawableRes
        public static final int popup_tips_triangle_up = 2131296385;
        @DrawableRes
        public static final int progress_normal_bg = 2131296386;
        @DrawableRes
        public static final int rect_white = 2131296387;
        @DrawableRes
        public static final int refresh_progress = 2131296388;
        /**
         * refreshheader, with no suffix, takes 2131296389 and comes first because it is a prefix
         * of every numbered frame after it.
         */
        @DrawableRes
        public static final int refreshheader = 2131296389;
        /**
         * The numbered frames do not sit in numeric order. refreshheader_1 is 2131296390, but
         * refreshheader_10 through refreshheader_19 follow at 2131296391 to 2131296400, so
         * refreshheader_2 lands at 2131296401. Code that steps through frames by adding one to an
         * id would visit them in the wrong order.
         */
        @DrawableRes
        public static final int refreshheader_1 = 2131296390;
        @DrawableRes
        public static final int refreshheader_10 = 2131296391;
        @DrawableRes
        public static final int refreshheader_11 = 2131296392;
        @DrawableRes
        public static final int refreshheader_12 = 2131296393;
        @DrawableRes
        public static final int refreshheader_13 = 2131296394;
        @DrawableRes
        public static final int refreshheader_14 = 2131296395;
        @DrawableRes
        public static final int refreshheader_15 = 2131296396;
        @DrawableRes
        public static final int refreshheader_16 = 2131296397;
        @DrawableRes
        public static final int refreshheader_17 = 2131296398;
        @DrawableRes
        public static final int refreshheader_18 = 2131296399;
        @DrawableRes
        public static final int refreshheader_19 = 2131296400;
        /**
         * refreshheader_2 is 2131296401, eleven above refreshheader_1, and refreshheader_20 comes
         * right after it at 2131296402.
         */
        @DrawableRes
        public static final int refreshheader_2 = 2131296401;
        @DrawableRes
        public static final int refreshheader_20 = 2131296402;
        /**
         * From refreshheader_3 on, the frames are one apart, 2131296403 through 2131296409 for _3
         * to _9, because no two-digit frame name beginning with 3 to 9 is declared.
         */
        @DrawableRes
        public static final int refreshheader_3 = 2131296403;
        @DrawableRes
        public static final int refreshheader_4 = 2131296404;
        @DrawableRes
        public static final int refreshheader_5 = 2131296405;
        @DrawableRes
        public static final int refreshheader_6 = 2131296406;
        @DrawableRes
        public static final int refreshheader_7 = 2131296407;
        @DrawableRes
        public static final int refreshheader_8 = 2131296408;
        /**
         * refreshheader_9 ends the frame series at 2131296409. Listing frames 1 to 20 by number
         * means reading these fields by name, since their values run 1, 10 to 19, 2, 20, 3 to 9.
         */
        @DrawableRes
        public static final int refreshheader_9 = 2131296409;
        @DrawableRes
        public static final int round_dialog = 2131296410;
        /**
         * The shape names take 2131296411 to 2131296415: shape_blue_rectangle_frame,
         * shape_blue_round, shape_round_blue, shape_round_gray, shape_toast_bg. The second word
         * decides first, so both blue names precede both round names.
         */
        @DrawableRes
        public static final int shape_blue_rectangle_frame = 2131296411;
        @DrawableRes
        public static final int shape_blue_round = 2131296412;
        @DrawableRes
        public static final int shape_round_blue = 2131296413;
        @DrawableRes
        public static final int shape_round_gray = 2131296414;
        @DrawableRes
        public static final int shape_toast_bg = 2131296415;
        @DrawableRes
        public static final int thumb_bar_black = 2131296416;
        @DrawableRes
        public static final int thumb_bar_white = 2131296417;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296418;
        @DrawableRes
        public static final int tooltip_frame_light = 2131296419;
        @DrawableRes
        public static final int track_bar = 2131296420;
        /**
         * un_select closes the run at 2131296421, which is 0x7f0900a5. 0xa5 is 165, matching the
         * 165 fields of this class.
         */
        @DrawableRes
        public static final int un_select = 2131296421;
    }
    /**
     * Theme attribute ids form one run of 292 fields, written in hex from 0x7f0400a3 to
     * 0x7f0401c6, all sharing the upper half 0x7f04. The order is plain character-code order, so
     * uppercase letters sort before the underscore and both sort before lowercase letters.
     * 0x7f0400a3 is 2130968739, which is below every dimension id, so attr values are the smallest
     * of the four classes.
     */
    public static final class attr {
        /**
         * This holds the lowest value in the class, 0x7f0400a3. From here each field adds one, up
         * to zjun_textSize at 0x7f0401c6: 0x1c6 minus 0xa3 plus one is 292.
         */
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400a3;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400a4;
        @AttrRes
        public static final int goIcon = 0x7f0400a5;
        /**
         * The gv_ names take 0x7f0400a6 to 0x7f0400b1 in letter order of what follows the prefix:
         * currentValue, gradationGap, gradationNumberGap, gradationUnit, and so on. Reading the
         * ids in order therefore does not follow any layout order of the attributes.
         */
        @AttrRes
        public static final int gv_currentValue = 0x7f0400a6;
        @AttrRes
        public static final int gv_gradationGap = 0x7f0400a7;
        @AttrRes
        public static final int gv_gradationNumberGap = 0x7f0400a8;
        @AttrRes
        public static final int gv_gradationUnit = 0x7f0400a9;
        @AttrRes
        public static final int gv_indicatorLineLen = 0x7f0400aa;
        @AttrRes
        public static final int gv_longGradationLen = 0x7f0400ab;
        @AttrRes
        public static final int gv_longLineWidth = 0x7f0400ac;
        @AttrRes
        public static final int gv_maxValue = 0x7f0400ad;
        @AttrRes
        public static final int gv_minValue = 0x7f0400ae;
        @AttrRes
        public static final int gv_numberPerCount = 0x7f0400af;
        @AttrRes
        public static final int gv_shortGradationLen = 0x7f0400b0;
        @AttrRes
        public static final int gv_shortLineWidth = 0x7f0400b1;
        /**
         * headerLayout (0x7f0400b2) precedes height (0x7f0400b3) because, after "he", 'a' sorts
         * before 'i'.
         */
        @AttrRes
        public static final int headerLayout = 0x7f0400b2;
        @AttrRes
        public static final int height = 0x7f0400b3;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400b4;
        /**
         * hintAnimationEnabled (0x7f0400b5) precedes hintEnabled (0x7f0400b6) because the
         * uppercase letters compared are 'A' and 'E'.
         */
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400b5;
        @AttrRes
        public static final int hintEnabled = 0x7f0400b6;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400b7;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400b8;
        @AttrRes
        public static final int homeLayout = 0x7f0400b9;
        @AttrRes
        public static final int icon = 0x7f0400ba;
        @AttrRes
        public static final int iconTint = 0x7f0400bb;
        @AttrRes
        public static final int iconTintMode = 0x7f0400bc;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400bd;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400be;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400bf;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400c0;
        @AttrRes
        public static final int insetForeground = 0x7f0400c1;
        @AttrRes
        public static final int isLightTheme = 0x7f0400c2;
        @AttrRes
        public static final int isLoop = 0x7f0400c3;
        @AttrRes
        public static final int itemBackground = 0x7f0400c4;
        @AttrRes
        public static final int itemIconTint = 0x7f0400c5;
        @AttrRes
        public static final int itemPadding = 0x7f0400c6;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400c7;
        @AttrRes
        public static final int itemTextColor = 0x7f0400c8;
        @AttrRes
        public static final int itemVisibleNum = 0x7f0400c9;
        @AttrRes
        public static final int keylines = 0x7f0400ca;
        /**
         * The field named layout (0x7f0400cb) comes first, then layoutManager (0x7f0400cc), then
         * layout_anchor (0x7f0400cd). 'M' has character code 0x4D and '_' has 0x5F, so the
         * camel-case name sorts before every underscored one.
         */
        @AttrRes
        public static final int layout = 0x7f0400cb;
        @AttrRes
        public static final int layoutManager = 0x7f0400cc;
        @AttrRes
        public static final int layout_anchor = 0x7f0400cd;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400ce;
        @AttrRes
        public static final int layout_behavior = 0x7f0400cf;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400d0;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400d1;
        /**
         * The constraint names order by side, then by the word after it: Baseline_creator (0xd2)
         * and Baseline_toBaselineOf (0xd3), then Bottom_creator (0xd4). "Ba" sorts before "Bo",
         * and within a side "creator" sorts before "to".
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f0400d2;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400d3;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f0400d4;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f0400d5;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f0400d6;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f0400d7;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f0400d8;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f0400d9;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f0400da;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f0400db;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f0400dc;
        /**
         * Height_default, Height_max and Height_min take 0xdd, 0xde and 0xdf. Here "max" sorts
         * before "min" because 'a' precedes 'i', which is also why min comes last.
         */
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f0400dd;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f0400de;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f0400df;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f0400e0;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f0400e1;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f0400e2;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f0400e3;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f0400e4;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f0400e5;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f0400e6;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f0400e7;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f0400e8;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f0400e9;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f0400ea;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f0400eb;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f0400ec;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f0400ed;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f0400ee;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f0400ef;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f0400f0;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f0400f1;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f0400f2;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f0400f3;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400f4;
        /**
         * layout_editor_absoluteX (0xf5) and layout_editor_absoluteY (0xf6) differ only in the
         * final uppercase letter, and 'X' precedes 'Y'.
         */
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f0400f5;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f0400f6;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f0400f7;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f0400f8;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f0400f9;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f0400fa;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f0400fb;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f0400fc;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0400fd;
        @AttrRes
        public static final int layout_keyline = 0x7f0400fe;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f0400ff;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f040100;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f040101;
        @AttrRes
        public static final int lineColor = 0x7f040102;
        @AttrRes
        public static final int lineSpaceingDimens = 0x7f040103;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040104;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040105;
        @AttrRes
        public static final int listItemLayout = 0x7f040106;
        @AttrRes
        public static final int listLayout = 0x7f040107;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040108;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040109;
        /**
         * listPreferredItemHeight (0x10a) precedes its Large (0x10b) and Small (0x10c) variants,
         * because it is a prefix of both and 'L' sorts before 'S'.
         */
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f04010a;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f04010b;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f04010c;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f04010d;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f04010e;
        @AttrRes
        public static final int logo = 0x7f04010f;
        @AttrRes
        public static final int logoDescription = 0x7f040110;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040111;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040112;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040113;
        @AttrRes
        public static final int menu = 0x7f040114;
        /**
         * The msrv_ names span 0x7f040115 to 0x7f040124, sixteen consecutive values. They sort
         * among the other fields by their full names, so the group ends up between menu and
         * multiChoiceItemLayout.
         */
        @AttrRes
        public static final int msrv_balanceGap = 0x7f040115;
        @AttrRes
        public static final int msrv_balanceText = 0x7f040116;
        /**
         * msrv_balanceText (0x116) precedes msrv_balanceTextSize (0x117) as a prefix, and
         * msrv_balanceTextSize precedes msrv_balanceValue (0x118) because 'T' sorts before 'V'.
         */
        @AttrRes
        public static final int msrv_balanceTextSize = 0x7f040117;
        @AttrRes
        public static final int msrv_balanceValue = 0x7f040118;
        @AttrRes
        public static final int msrv_currentValue = 0x7f040119;
        @AttrRes
        public static final int msrv_gradationHeight = 0x7f04011a;
        @AttrRes
        public static final int msrv_gradationLongLen = 0x7f04011b;
        @AttrRes
        public static final int msrv_gradationLongWidth = 0x7f04011c;
        @AttrRes
        public static final int msrv_gradationShortLen = 0x7f04011d;
        @AttrRes
        public static final int msrv_gradationShortWidth = 0x7f04011e;
        @AttrRes
        public static final int msrv_gradationTextSize = 0x7f04011f;
        @AttrRes
        public static final int msrv_gradationValueGap = 0x7f040120;
        @AttrRes
        public static final int msrv_maxValue = 0x7f040121;
        @AttrRes
        public static final int msrv_unitGap = 0x7f040122;
        @AttrRes
        public static final int msrv_valuePerCount = 0x7f040123;
        @AttrRes
        public static final int msrv_valueUnit = 0x7f040124;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040125;
        @AttrRes
        public static final int navigationContentDescription = 0x7f040126;
        @AttrRes
        public static final int navigationIcon = 0x7f040127;
        @AttrRes
        public static final int navigationMode = 0x7f040128;
        @AttrRes
        public static final int numericModifiers = 0x7f040129;
        @AttrRes
        public static final int overlapAnchor = 0x7f04012a;
        /**
         * The padding names run 0x12b to 0x12e in the order BottomNoButtons, End, Start,
         * TopNoTitle, which is the letter order of the first capital after "padding".
         */
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f04012b;
        @AttrRes
        public static final int paddingEnd = 0x7f04012c;
        @AttrRes
        public static final int paddingStart = 0x7f04012d;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f04012e;
        @AttrRes
        public static final int panelBackground = 0x7f04012f;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040130;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040131;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040132;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040133;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040134;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040135;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040136;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040137;
        @AttrRes
        public static final int popupTheme = 0x7f040138;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040139;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f04013a;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f04013b;
        @AttrRes
        public static final int progressBarPadding = 0x7f04013c;
        @AttrRes
        public static final int progressBarStyle = 0x7f04013d;
        @AttrRes
        public static final int queryBackground = 0x7f04013e;
        @AttrRes
        public static final int queryHint = 0x7f04013f;
        @AttrRes
        public static final int radioButtonStyle = 0x7f040140;
        @AttrRes
        public static final int ratingBarStyle = 0x7f040141;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f040142;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f040143;
        @AttrRes
        public static final int reverseLayout = 0x7f040144;
        @AttrRes
        public static final int rippleColor = 0x7f040145;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f040146;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f040147;
        @AttrRes
        public static final int searchHintIcon = 0x7f040148;
        @AttrRes
        public static final int searchIcon = 0x7f040149;
        @AttrRes
        public static final int searchViewStyle = 0x7f04014a;
        @AttrRes
        public static final int seekBarStyle = 0x7f04014b;
        /**
         * selectableItemBackground (0x14c) precedes selectableItemBackgroundBorderless (0x14d)
         * because the shorter name is a prefix of the longer one.
         */
        @AttrRes
        public static final int selectableItemBackground = 0x7f04014c;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f04014d;
        @AttrRes
        public static final int showAsAction = 0x7f04014e;
        @AttrRes
        public static final int showDividers = 0x7f04014f;
        @AttrRes
        public static final int showText = 0x7f040150;
        @AttrRes
        public static final int showTitle = 0x7f040151;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f040152;
        @AttrRes
        public static final int spanCount = 0x7f040153;
        @AttrRes
        public static final int spinBars = 0x7f040154;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040155;
        @AttrRes
        public static final int spinnerStyle = 0x7f040156;
        @AttrRes
        public static final int splitTrack = 0x7f040157;
        @AttrRes
        public static final int srcCompat = 0x7f040158;
        @AttrRes
        public static final int stackFromEnd = 0x7f040159;
        @AttrRes
        public static final int state_above_anchor = 0x7f04015a;
        @AttrRes
        public static final int state_collapsed = 0x7f04015b;
        @AttrRes
        public static final int state_collapsible = 0x7f04015c;
        @AttrRes
        public static final int statusBarBackground = 0x7f04015d;
        @AttrRes
        public static final int statusBarScrim = 0x7f04015e;
        @AttrRes
        public static final int subMenuArrow = 0x7f04015f;
        @AttrRes
        public static final int submitBackground = 0x7f040160;
        @AttrRes
        public static final int subtitle = 0x7f040161;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f040162;
        @AttrRes
        public static final int subtitleTextColor = 0x7f040163;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f040164;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040165;
        @AttrRes
        public static final int switchMinWidth = 0x7f040166;
        @AttrRes
        public static final int switchPadding = 0x7f040167;
        @AttrRes
        public static final int switchStyle = 0x7f040168;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040169;
        @AttrRes
        public static final int tabBackground = 0x7f04016a;
        @AttrRes
        public static final int tabContentStart = 0x7f04016b;
        @AttrRes
        public static final int tabGravity = 0x7f04016c;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f04016d;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f04016e;
        @AttrRes
        public static final int tabMaxWidth = 0x7f04016f;
        @AttrRes
        public static final int tabMinWidth = 0x7f040170;
        @AttrRes
        public static final int tabMode = 0x7f040171;
        @AttrRes
        public static final int tabPadding = 0x7f040172;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040173;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040174;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040175;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040176;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f040177;
        @AttrRes
        public static final int tabTextAppearance = 0x7f040178;
        @AttrRes
        public static final int tabTextColor = 0x7f040179;
        @AttrRes
        public static final int textAllCaps = 0x7f04017a;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04017b;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04017c;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04017d;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04017e;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f04017f;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040180;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040181;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040182;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040183;
        @AttrRes
        public static final int textColorCenter = 0x7f040184;
        @AttrRes
        public static final int textColorError = 0x7f040185;
        @AttrRes
        public static final int textColorOuter = 0x7f040186;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040187;
        @AttrRes
        public static final int textSizeCenter = 0x7f040188;
        @AttrRes
        public static final int textSizeOuter = 0x7f040189;
        @AttrRes
        public static final int theme = 0x7f04018a;
        @AttrRes
        public static final int thickness = 0x7f04018b;
        @AttrRes
        public static final int thumbTextPadding = 0x7f04018c;
        @AttrRes
        public static final int thumbTint = 0x7f04018d;
        @AttrRes
        public static final int thumbTintMode = 0x7f04018e;
        @AttrRes
        public static final int tickMark = 0x7f04018f;
        @AttrRes
        public static final int tickMarkTint = 0x7f040190;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040191;
        @AttrRes
        public static final int tint = 0x7f040192;
        @AttrRes
        public static final int tintMode = 0x7f040193;
        @AttrRes
        public static final int title = 0x7f040194;
        @AttrRes
        public static final int titleEnabled = 0x7f040195;
        /**
         * titleMargin is 0x196, and its Bottom, End, Start and Top variants follow at 0x197 to
         * 0x19a, sorted by their capital letters.
         */
        @AttrRes
        public static final int titleMargin = 0x7f040196;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040197;
        @AttrRes
        public static final int titleMarginEnd = 0x7f040198;
        @AttrRes
        public static final int titleMarginStart = 0x7f040199;
        @AttrRes
        public static final int titleMarginTop = 0x7f04019a;
        /**
         * titleMargins, at 0x19b, comes after titleMarginTop, at 0x19a. The comparison is
         * case-sensitive: lowercase 's' (0x73) sorts after uppercase 'T' (0x54), so the plural
         * lands after every capitalized variant.
         */
        @AttrRes
        public static final int titleMargins = 0x7f04019b;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04019c;
        @AttrRes
        public static final int titleTextColor = 0x7f04019d;
        @AttrRes
        public static final int titleTextStyle = 0x7f04019e;
        @AttrRes
        public static final int toolbarId = 0x7f04019f;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f0401a0;
        @AttrRes
        public static final int toolbarStyle = 0x7f0401a1;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f0401a2;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f0401a3;
        @AttrRes
        public static final int tooltipText = 0x7f0401a4;
        @AttrRes
        public static final int track = 0x7f0401a5;
        @AttrRes
        public static final int trackTint = 0x7f0401a6;
        @AttrRes
        public static final int trackTintMode = 0x7f0401a7;
        /**
         * The trv_ names take 0x1a8 to 0x1b2, eleven values. trv_currentTime sorts first because
         * 'c' precedes 'g', 'h', 'i', 'm', 'p' and 's'.
         */
        @AttrRes
        public static final int trv_currentTime = 0x7f0401a8;
        @AttrRes
        public static final int trv_gradationTextColor = 0x7f0401a9;
        @AttrRes
        public static final int trv_gradationTextGap = 0x7f0401aa;
        @AttrRes
        public static final int trv_gradationTextSize = 0x7f0401ab;
        @AttrRes
        public static final int trv_gradationWidth = 0x7f0401ac;
        @AttrRes
        public static final int trv_hourLen = 0x7f0401ad;
        @AttrRes
        public static final int trv_indicatorTriangleSideLen = 0x7f0401ae;
        @AttrRes
        public static final int trv_minuteLen = 0x7f0401af;
        @AttrRes
        public static final int trv_partColor = 0x7f0401b0;
        @AttrRes
        public static final int trv_partHeight = 0x7f0401b1;
        @AttrRes
        public static final int trv_secondLen = 0x7f0401b2;
        @AttrRes
        public static final int useCompatPadding = 0x7f0401b3;
        @AttrRes
        public static final int viewInflaterClass = 0x7f0401b4;
        @AttrRes
        public static final int voiceIcon = 0x7f0401b5;
        @AttrRes
        public static final int wheelGravity = 0x7f0401b6;
        @AttrRes
        public static final int windowActionBar = 0x7f0401b7;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0401b8;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0401b9;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0401ba;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0401bb;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0401bc;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0401bd;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0401be;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0401bf;
        @AttrRes
        public static final int windowNoTitle = 0x7f0401c0;
        /**
         * The zjun_ fields sit at the top of the run, 0x1c1 to 0x1c6, because 'z' sorts after
         * every other first letter used here. windowNoTitle, at 0x1c0, is the value just below
         * them.
         */
        @AttrRes
        public static final int zjun_bgColor = 0x7f0401c1;
        @AttrRes
        public static final int zjun_gradationColor = 0x7f0401c2;
        @AttrRes
        public static final int zjun_indicatorLineColor = 0x7f0401c3;
        @AttrRes
        public static final int zjun_indicatorLineWidth = 0x7f0401c4;
        @AttrRes
        public static final int zjun_textColor = 0x7f0401c5;
        @AttrRes
        public static final int zjun_textSize = 0x7f0401c6;
    }

    /**
     * View ids form one run of 18 fields, 0x7f0c0001 through 0x7f0c0012, with upper half 0x7f0c.
     * 0x7f0c0000 is 2131492864, so these are the largest values in the file. The top byte 0x7f is
     * below 0x80, so every value here, and in the other classes, is a positive int, and comparing
     * them as signed numbers keeps their order.
     */
    public static final class id {
        @IdRes
        public static final int appLinear = 0x7f0c0001;
        @IdRes
        public static final int app_back = 0x7f0c0002;
        @IdRes
        public static final int app_title = 0x7f0c0003;
        /**
         * The mContact names take 0x04 through 0x0c in the order of the word after the prefix:
         * AutoBackupIV, BackupEmptyTV, CatDriveCount, Navigation, PhoneCount, RecoverLoadingRL,
         * RecoverPercentTV, RecoverRL, SyncTV.
         */
        @IdRes
        public static final int mContactAutoBackupIV = 0x7f0c0004;
        @IdRes
        public static final int mContactBackupEmptyTV = 0x7f0c0005;
        @IdRes
        public static final int mContactCatDriveCount = 0x7f0c0006;
        @IdRes
        public static final int mContactNavigation = 0x7f0c0007;
        @IdRes
        public static final int mContactPhoneCount = 0x7f0c0008;
        /**
         * mContactRecoverLoadingRL (0x09), mContactRecoverPercentTV (0x0a) and mContactRecoverRL
         * (0x0b) share the prefix mContactRecover and are then split by 'L', 'P' and 'R'.
         */
        @IdRes
        public static final int mContactRecoverLoadingRL = 0x7f0c0009;
        @IdRes
        public static final int mContactRecoverPercentTV = 0x7f0c000a;
        @IdRes
        public static final int mContactRecoverRL = 0x7f0c000b;
        @IdRes
        public static final int mContactSyncTV = 0x7f0c000c;
        /**
         * mLastBackupTime, at 0x0d, follows every mContact name because 'L' sorts after 'C'.
         */
        @IdRes
        public static final int mLastBackupTime = 0x7f0c000d;
        /**
         * mRecoverTV (0x0e) precedes mRecyclerView (0x0f) because, after "mRec", 'o' sorts before
         * 'y'.
         */
        @IdRes
        public static final int mRecoverTV = 0x7f0c000e;
        @IdRes
        public static final int mRecyclerView = 0x7f0c000f;
        /**
         * mRecyclerViewInclude, at 0x10, follows mRecyclerView because the shorter name is its
         * prefix. In decimal it is 2131492864 + 16 = 2131492880.
         */
        @IdRes
        public static final int mRecyclerViewInclude = 0x7f0c0010;
        /**
         * mSwipeRefreshLayout (0x11) precedes mSyncAnimIV (0x12) because, after "mS", 'w' sorts
         * before 'y'.
         */
        @IdRes
        public static final int mSwipeRefreshLayout = 0x7f0c0011;
        /**
         * mSyncAnimIV closes the run at 0x7f0c0012, which is 2131492882, the largest id declared
         * in R2. 0x12 is 18, matching the 18 fields of this class.
         */
        @IdRes
        public static final int mSyncAnimIV = 0x7f0c0012;
    }
}
