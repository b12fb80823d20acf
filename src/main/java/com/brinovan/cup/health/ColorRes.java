/*
 * Holds a flat table of 293 named int keys for colours. It has no methods and no instance state:
 * other code reads a field by name and passes the number on wherever such a key is expected. Each
 * field is a compile-time constant, so the Java compiler copies its value into every class that
 * reads it, and a changed value only reaches those classes once they are recompiled. The values
 * run from 2131427328 to 2131427620, and their order by value does not follow the order of the
 * names, so no key should be derived from another by adding or subtracting.
 */
package com.brinovan.cup.health;

/**
 * Being final, the class cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static. The
 * constants can serve as case labels in a switch, because each is a static final int set from a
 * literal.
 */
public final class ColorRes {
    /**
     * Although listed first, this key and the next are 2131427608 and 2131427609, above yellow's
     * 2131427607 at the end of the file. The same holds for the abc_ entries on the other text and
     * search lines below, apart from navigation_guard and the three search_url_text states.
     * Position in the file therefore says nothing about value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131427608;
    public static final int abc_background_cache_hint_selector_material_light = 2131427609;
    /**
     * At 2131427329 this key is one above divider, which at 2131427328 is the lowest value in the
     * class.
     */
    public static final int abc_input_method_navigation_guard = 2131427329;
    public static final int abc_primary_text_disable_only_material_dark = 2131427610;
    public static final int abc_primary_text_disable_only_material_light = 2131427611;
    public static final int abc_primary_text_material_dark = 2131427612;
    public static final int abc_primary_text_material_light = 2131427613;
    public static final int abc_search_url_text = 2131427614;
    /**
     * This key and the pressed and selected keys on the next two lines take 2131427330, 2131427331
     * and 2131427332. Nothing here groups them, and each is read on its own.
     */
    public static final int abc_search_url_text_normal = 2131427330;
    public static final int abc_search_url_text_pressed = 2131427331;
    public static final int abc_search_url_text_selected = 2131427332;
    public static final int abc_secondary_text_material_dark = 2131427615;
    public static final int abc_secondary_text_material_light = 2131427616;
    /**
     * From this key at 2131427333 onward, each line's value is one above the line before, ending
     * with yellow at 2131427607. The exceptions are divider, calendar_text_selector,
     * select_dept_selector and the two switch_thumb_material keys, which are placed by name but
     * numbered elsewhere.
     */
    public static final int accent_material_dark = 2131427333;
    public static final int accent_material_light = 2131427334;
    public static final int add_person = 2131427335;
    /**
     * Like every field here, this holds only a key, 2131427336, and not a colour component.
     * Arithmetic on it yields another key or nothing meaningful, never a shade.
     */
    public static final int aliceblue = 2131427336;
    public static final int antiquewhite = 2131427337;
    public static final int aqua = 2131427338;
    public static final int aquamarine = 2131427339;
    public static final int azure = 2131427340;
    public static final int background_floating_material_dark = 2131427341;
    public static final int background_floating_material_light = 2131427342;
    public static final int background_material_dark = 2131427343;
    public static final int background_material_light = 2131427344;
    public static final int beige = 2131427345;
    public static final int bg_color = 2131427346;
    public static final int bisque = 2131427347;
    public static final int black = 2131427348;
    public static final int blanchedalmond = 2131427349;
    public static final int blue = 2131427350;
    public static final int blueviolet = 2131427351;
    public static final int bright_foreground_disabled_material_dark = 2131427352;
    public static final int bright_foreground_disabled_material_light = 2131427353;
    public static final int bright_foreground_inverse_material_dark = 2131427354;
    public static final int bright_foreground_inverse_material_light = 2131427355;
    public static final int bright_foreground_material_dark = 2131427356;
    public static final int bright_foreground_material_light = 2131427357;
    public static final int brown = 2131427358;
    public static final int burlywood = 2131427359;
    public static final int button_material_dark = 2131427360;
    public static final int button_material_light = 2131427361;
    public static final int cadetblue = 2131427362;
    public static final int calendar_active_month_bg = 2131427363;
    public static final int calendar_bg = 2131427364;
    public static final int calendar_divider = 2131427365;
    public static final int calendar_highlighted_day_bg = 2131427366;
    public static final int calendar_inactive_month_bg = 2131427367;
    public static final int calendar_selected_day_bg = 2131427368;
    public static final int calendar_selected_range_bg = 2131427369;
    public static final int calendar_text_active = 2131427370;
    public static final int calendar_text_inactive = 2131427371;
    public static final int calendar_text_selected = 2131427372;
    /**
     * Its value of 2131427617 sits in the high block. So calendar_text_selected at 2131427372 and
     * calendar_text_unselectable at 2131427373 are adjacent in value, even though this line falls
     * between them in the file.
     */
    public static final int calendar_text_selector = 2131427617;
    public static final int calendar_text_unselectable = 2131427373;
    public static final int cardview_dark_background = 2131427374;
    public static final int cardview_light_background = 2131427375;
    public static final int cardview_shadow_end_color = 2131427376;
    public static final int cardview_shadow_start_color = 2131427377;
    public static final int chartreuse = 2131427378;
    public static final int chocolate = 2131427379;
    /**
     * colorPrimary at 2131427380 and primary_color at 2131427523 are separate keys. Code must name
     * the one it wants, because comparing the two with == gives false.
     */
    public static final int colorPrimary = 2131427380;
    public static final int contents_text = 2131427381;
    public static final int coral = 2131427382;
    public static final int cornflowerblue = 2131427383;
    public static final int cornsilk = 2131427384;
    public static final int crimson = 2131427385;
    public static final int cyan = 2131427386;
    public static final int darkblue = 2131427387;
    public static final int darkcyan = 2131427388;
    public static final int darkgoldenrod = 2131427389;
    /**
     * darkgray at 2131427390 and darkgrey at 2131427392 are distinct keys. The same split applies
     * to dimgray and dimgrey, gray and grey, lightgray and lightgrey, lightslategray and
     * lightslategrey, and slategray and slategrey. A lookup by one spelling never matches the
     * other.
     */
    public static final int darkgray = 2131427390;
    public static final int darkgreen = 2131427391;
    public static final int darkgrey = 2131427392;
    public static final int darkkhaki = 2131427393;
    public static final int darkmagenta = 2131427394;
    public static final int darkolivegreen = 2131427395;
    public static final int darkorange = 2131427396;
    public static final int darkorchid = 2131427397;
    public static final int darkred = 2131427398;
    public static final int darksalmon = 2131427399;
    public static final int darkseagreen = 2131427400;
    public static final int darkslateblue = 2131427401;
    public static final int darkslategray = 2131427402;
    public static final int darkslategrey = 2131427403;
    public static final int darkturquoise = 2131427404;
    public static final int darkviolet = 2131427405;
    public static final int deeppink = 2131427406;
    public static final int deepskyblue = 2131427407;
    public static final int dim_foreground_disabled_material_dark = 2131427408;
    public static final int dim_foreground_disabled_material_light = 2131427409;
    public static final int dim_foreground_material_dark = 2131427410;
    public static final int dim_foreground_material_light = 2131427411;
    public static final int dimgray = 2131427412;
    public static final int dimgrey = 2131427413;
    /**
     * Although placed by name, this holds the lowest value, 2131427328, so it does not fit the
     * one-per-line run around it. divider_color on the next line, at 2131427414, is a different
     * key.
     */
    public static final int divider = 2131427328;
    public static final int divider_color = 2131427414;
    public static final int dodgerblue = 2131427415;
    public static final int encode_view = 2131427416;
    public static final int error_color = 2131427417;
    public static final int fab_stroke_end_inner_color = 2131427418;
    public static final int fab_stroke_end_outer_color = 2131427419;
    public static final int fab_stroke_top_inner_color = 2131427420;
    public static final int fab_stroke_top_outer_color = 2131427421;
    public static final int firebrick = 2131427422;
    public static final int floralwhite = 2131427423;
    public static final int forestgreen = 2131427424;
    public static final int fuchsia = 2131427425;
    public static final int gainsboro = 2131427426;
    public static final int ghostwhite = 2131427427;
    public static final int gold = 2131427428;
    public static final int goldenrod = 2131427429;
    public static final int gray = 2131427430;
    public static final int green = 2131427431;
    public static final int greenyellow = 2131427432;
    public static final int grey = 2131427433;
    /**
     * Unlike its neighbours, the name uses mixed case. Java field names are case sensitive, so a
     * reference must match this exact spelling to compile.
     */
    public static final int halfTransparent = 2131427434;
    public static final int header = 2131427435;
    public static final int help_button_view = 2131427436;
    public static final int help_view = 2131427437;
    public static final int highlighted_text_material_dark = 2131427438;
    public static final int highlighted_text_material_light = 2131427439;
    public static final int hint_foreground_material_dark = 2131427440;
    public static final int hint_foreground_material_light = 2131427441;
    public static final int home_list_color = 2131427442;
    public static final int honeydew = 2131427443;
    public static final int hospital_body_textColor = 2131427444;
    public static final int hotpink = 2131427445;
    public static final int indianred = 2131427446;
    public static final int indigo = 2131427447;
    public static final int item_first_background = 2131427448;
    public static final int ivory = 2131427449;
    public static final int khaki = 2131427450;
    public static final int lavender = 2131427451;
    public static final int lavenderblush = 2131427452;
    public static final int lawngreen = 2131427453;
    public static final int lemonchiffon = 2131427454;
    public static final int lightblue = 2131427455;
    public static final int lightcoral = 2131427456;
    public static final int lightcyan = 2131427457;
    public static final int lightgoldenrodyellow = 2131427458;
    public static final int lightgray = 2131427459;
    public static final int lightgreen = 2131427460;
    public static final int lightgrey = 2131427461;
    public static final int lightpink = 2131427462;
    public static final int lightsalmon = 2131427463;
    public static final int lightseagreen = 2131427464;
    public static final int lightskyblue = 2131427465;
    public static final int lightslategray = 2131427466;
    public static final int lightslategrey = 2131427467;
    public static final int lightsteelblue = 2131427468;
    public static final int lightyellow = 2131427469;
    public static final int lime = 2131427470;
    public static final int limegreen = 2131427471;
    public static final int linen = 2131427472;
    public static final int link_text_material_dark = 2131427473;
    public static final int link_text_material_light = 2131427474;
    public static final int listviewcolor = 2131427475;
    public static final int magenta = 2131427476;
    /**
     * main_color, main_color_half and main_color_new take 2131427477, 2131427478 and 2131427479.
     * They are three independent keys, and the half and new variants are not computed from this
     * one.
     */
    public static final int main_color = 2131427477;
    public static final int main_color_half = 2131427478;
    public static final int main_color_new = 2131427479;
    public static final int maroon = 2131427480;
    public static final int material_blue_grey_800 = 2131427481;
    public static final int material_blue_grey_900 = 2131427482;
    public static final int material_blue_grey_950 = 2131427483;
    public static final int material_deep_teal_200 = 2131427484;
    public static final int material_deep_teal_500 = 2131427485;
    public static final int mediumaquamarine = 2131427486;
    public static final int mediumblue = 2131427487;
    public static final int mediumorchid = 2131427488;
    public static final int mediumpurple = 2131427489;
    public static final int mediumseagreen = 2131427490;
    public static final int mediumslateblue = 2131427491;
    public static final int mediumspringgreen = 2131427492;
    public static final int mediumturquoise = 2131427493;
    public static final int mediumvioletred = 2131427494;
    public static final int message_circle_color = 2131427495;
    public static final int midnightblue = 2131427496;
    public static final int mintcream = 2131427497;
    public static final int mistyrose = 2131427498;
    public static final int moccasin = 2131427499;
    public static final int navajowhite = 2131427500;
    public static final int navy = 2131427501;
    /**
     * This is a nonzero key, 2131427502, like the others. A test that compares a key with 0 to
     * spot an absent entry will not treat this field as absent.
     */
    public static final int no_resource = 2131427502;
    public static final int normal_button_select_bg = 2131427503;
    public static final int oldlace = 2131427504;
    public static final int olive = 2131427505;
    public static final int olivedrab = 2131427506;
    public static final int orange = 2131427507;
    public static final int orangered = 2131427508;
    public static final int orchid = 2131427509;
    public static final int palegoldenrod = 2131427510;
    public static final int palegreen = 2131427511;
    public static final int paleturquoise = 2131427512;
    public static final int palevioletred = 2131427513;
    public static final int papayawhip = 2131427514;
    /**
     * pay_button at 2131427515 stays in sequence between papayawhip at 2131427514 and peachpuff at
     * 2131427516.
     */
    public static final int pay_button = 2131427515;
    public static final int peachpuff = 2131427516;
    public static final int peru = 2131427517;
    public static final int pink = 2131427518;
    public static final int plum = 2131427519;
    public static final int possible_result_points = 2131427520;
    public static final int powderblue = 2131427521;
    public static final int pressed_click = 2131427522;
    /**
     * See colorPrimary above. This key, 2131427523, is distinct from it despite the similar name.
     */
    public static final int primary_color = 2131427523;
    public static final int primary_dark_material_dark = 2131427524;
    public static final int primary_dark_material_light = 2131427525;
    public static final int primary_material_dark = 2131427526;
    public static final int primary_material_light = 2131427527;
    public static final int primary_text_default_material_dark = 2131427528;
    public static final int primary_text_default_material_light = 2131427529;
    public static final int primary_text_disabled_material_dark = 2131427530;
    public static final int primary_text_disabled_material_light = 2131427531;
    public static final int purple = 2131427532;
    public static final int radioGroup_text_normal = 2131427533;
    public static final int red = 2131427534;
    /**
     * red_half at 2131427535 directly follows red at 2131427534. As with main_color_half, the
     * pairing exists only in the names and the adjacent values.
     */
    public static final int red_half = 2131427535;
    public static final int result_image_border = 2131427536;
    public static final int result_minor_text = 2131427537;
    public static final int result_points = 2131427538;
    public static final int result_text = 2131427539;
    public static final int result_view = 2131427540;
    public static final int ripple_material_dark = 2131427541;
    public static final int ripple_material_light = 2131427542;
    public static final int rivercolor = 2131427543;
    public static final int riverfontcolor = 2131427544;
    public static final int rosybrown = 2131427545;
    public static final int royalblue = 2131427546;
    public static final int saddlebrown = 2131427547;
    public static final int salmon = 2131427548;
    public static final int sandybrown = 2131427549;
    /**
     * The six sbc_ keys run consecutively from 2131427550 to 2131427555, in the same order as
     * their names.
     */
    public static final int sbc_header_text = 2131427550;
    public static final int sbc_header_view = 2131427551;
    public static final int sbc_layout_view = 2131427552;
    public static final int sbc_list_item = 2131427553;
    public static final int sbc_page_number_text = 2131427554;
    public static final int sbc_snippet_text = 2131427555;
    public static final int seagreen = 2131427556;
    public static final int seashell = 2131427557;
    public static final int secondary_text_default_material_dark = 2131427558;
    public static final int secondary_text_default_material_light = 2131427559;
    public static final int secondary_text_disabled_material_dark = 2131427560;
    public static final int secondary_text_disabled_material_light = 2131427561;
    public static final int select_dept = 2131427562;
    /**
     * At 2131427618 this is in the high block, while select_dept on the line before is 2131427562.
     * The two are separate keys and not a base plus an offset.
     */
    public static final int select_dept_selector = 2131427618;
    public static final int shadow_end_color = 2131427563;
    public static final int shadow_mid_color = 2131427564;
    public static final int shadow_start_color = 2131427565;
    public static final int share_text = 2131427566;
    public static final int share_view = 2131427567;
    public static final int sienna = 2131427568;
    public static final int silver = 2131427569;
    public static final int skyblue = 2131427570;
    public static final int slateblue = 2131427571;
    public static final int slategray = 2131427572;
    public static final int slategrey = 2131427573;
    /**
     * snackbar_background_color at 2131427574 is an ordinary member of the run, between slategrey
     * at 2131427573 and snow at 2131427575.
     */
    public static final int snackbar_background_color = 2131427574;
    public static final int snow = 2131427575;
    public static final int springgreen = 2131427576;
    public static final int status_text = 2131427577;
    public static final int status_view = 2131427578;
    public static final int steelblue = 2131427579;
    /**
     * The two disabled and two normal switch_thumb keys stay in the run at 2131427580 to
     * 2131427583. The two plain switch_thumb_material keys between them jump to the top of the
     * range.
     */
    public static final int switch_thumb_disabled_material_dark = 2131427580;
    public static final int switch_thumb_disabled_material_light = 2131427581;
    /**
     * switch_thumb_material_dark is 2131427619, and switch_thumb_material_light on the next line
     * is 2131427620, the highest value in the class.
     */
    public static final int switch_thumb_material_dark = 2131427619;
    public static final int switch_thumb_material_light = 2131427620;
    public static final int switch_thumb_normal_material_dark = 2131427582;
    public static final int switch_thumb_normal_material_light = 2131427583;
    public static final int tan = 2131427584;
    /**
     * tb_munion_item_force at 2131427585 stays in sequence between tan at 2131427584 and teal at
     * 2131427586.
     */
    public static final int tb_munion_item_force = 2131427585;
    public static final int teal = 2131427586;
    /**
     * textColor_24, textColor_26 and textColor_28 hold 2131427587, 2131427588 and 2131427589. The
     * numeric suffixes step by two, but the values step by one, so the suffix cannot be used to
     * compute the key.
     */
    public static final int textColor_24 = 2131427587;
    public static final int textColor_26 = 2131427588;
    public static final int textColor_28 = 2131427589;
    public static final int text_background = 2131427590;
    public static final int text_gray = 2131427591;
    public static final int text_hint_color = 2131427592;
    public static final int thistle = 2131427593;
    public static final int tomato = 2131427594;
    /**
     * translucence at 2131427595 and transparent at 2131427596 are separate keys, so code
     * expecting one will not match the other.
     */
    public static final int translucence = 2131427595;
    public static final int transparent = 2131427596;
    public static final int turquoise = 2131427597;
    public static final int username_textColor = 2131427598;
    /**
     * The three viewfinder_ keys take 2131427599 to 2131427601 in name order.
     */
    public static final int viewfinder_frame = 2131427599;
    public static final int viewfinder_laser = 2131427600;
    public static final int viewfinder_mask = 2131427601;
    public static final int violet = 2131427602;
    public static final int wheat = 2131427603;
    public static final int white = 2131427604;
    public static final int whitesmoke = 2131427605;
    public static final int window_background = 2131427606;
    /**
     * yellow closes the one-per-line run at 2131427607. The thirteen keys above it, from
     * 2131427608 to 2131427620, are the out-of-order entries noted earlier.
     */
    public static final int yellow = 2131427607;
}
