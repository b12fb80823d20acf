/*
 * Maps 123 names to int constants that other code reads by name. The values run from 2130903040 to
 * 2130903162 with no gaps, one higher on each line, and the names rise in ASCII order, so a name's
 * position and its value move together and no two entries share a number. There is no state and no
 * method, and every field is a compile-time constant that the Java compiler copies into each class
 * that reads it.
 */
package com.brinovan.cup.health;

/**
 * Declared final, so the class can't be extended, and every member is static, so callers read each
 * field through the class name.
 */
public final class DrawableRes {
    /**
     * Base of the block: each entry equals 2130903040 plus its zero-based position, so icon_heart,
     * the 46th entry, is 2130903040 + 45 = 2130903085. Because these are compile-time constants, a
     * changed value reaches other classes only when they are recompiled, and inserting a name in
     * sorted place would shift every value after it.
     */
    public static final int add = 2130903040;
    public static final int add_card = 2130903041;
    public static final int arrow = 2130903042;
    public static final int bear = 2130903043;
    public static final int btn_disabled = 2130903044;
    public static final int btn_register = 2130903045;
    public static final int btn_register_click = 2130903046;
    public static final int calendar = 2130903047;
    public static final int checkbox_normal = 2130903048;
    public static final int checkbox_selected = 2130903049;
    public static final int date_arrow_left = 2130903050;
    public static final int date_arrow_left_click = 2130903051;
    public static final int date_arrow_rlight = 2130903052;
    public static final int date_arrow_rlight_click = 2130903053;
    public static final int date_box = 2130903054;
    public static final int default_head = 2130903055;
    public static final int del_icon_normal = 2130903056;
    public static final int delete = 2130903057;
    public static final int detail_btn_spec_nor = 2130903058;
    public static final int detail_btn_spec_pre = 2130903059;
    public static final int detail_flippoint_nor = 2130903060;
    public static final int detail_flippoint_pre = 2130903061;
    public static final int detail_icon_add = 2130903062;
    public static final int detail_icon_collect_nor = 2130903063;
    /**
     * Differs from detail_icon_collect_nor only by the trailing underscore; Java treats it as a
     * separate field, one value higher at 2130903064.
     */
    public static final int detail_icon_collect_nor_ = 2130903064;
    public static final int detail_icon_cuts_no = 2130903065;
    public static final int detail_icon_cuts_yes = 2130903066;
    public static final int detail_icon_share = 2130903067;
    public static final int down = 2130903068;
    public static final int dropdown_arrow = 2130903069;
    public static final int error = 2130903070;
    public static final int health_chat = 2130903071;
    public static final int homepage_banner = 2130903072;
    /**
     * The four ic_ entries, 2130903073 to 2130903076, sort ahead of every icon_ name because the
     * underscore (code 95) comes before the letter o (code 111), so icon_cancel follows at
     * 2130903077.
     */
    public static final int ic_delete = 2130903073;
    public static final int ic_launcher = 2130903074;
    public static final int ic_orderlist = 2130903075;
    public static final int ic_pinnedheader_arrow = 2130903076;
    public static final int icon_cancel = 2130903077;
    public static final int icon_card = 2130903078;
    public static final int icon_check = 2130903079;
    public static final int icon_consult = 2130903080;
    public static final int icon_delete = 2130903081;
    public static final int icon_diet = 2130903082;
    public static final int icon_drugstore = 2130903083;
    public static final int icon_feedback = 2130903084;
    public static final int icon_heart = 2130903085;
    public static final int icon_heart_click = 2130903086;
    public static final int icon_hospital_cir = 2130903087;
    public static final int icon_hospitalize = 2130903088;
    public static final int icon_lineup_cir = 2130903089;
    public static final int icon_more = 2130903090;
    /**
     * icon_orders_ and icon_orders_pre below are two separate fields; the shorter name sorts
     * first, giving them 2130903091 and 2130903092.
     */
    public static final int icon_orders_ = 2130903091;
    public static final int icon_orders_pre = 2130903092;
    public static final int icon_pay = 2130903093;
    public static final int icon_register = 2130903094;
    public static final int icon_report = 2130903095;
    public static final int icon_same_day = 2130903096;
    public static final int icon_search = 2130903097;
    public static final int icon_shake = 2130903098;
    public static final int icon_star_halve = 2130903099;
    public static final int icon_star_nor = 2130903100;
    public static final int icon_star_pre = 2130903101;
    public static final int icon_triage = 2130903102;
    public static final int list = 2130903103;
    public static final int list_arrow = 2130903104;
    public static final int location = 2130903105;
    public static final int main_rb_tab_home_checked = 2130903106;
    public static final int mall_coming = 2130903107;
    public static final int message = 2130903108;
    public static final int my_icon_message = 2130903109;
    public static final int my_icon_order = 2130903110;
    public static final int my_icon_pay = 2130903111;
    public static final int my_icon_registration = 2130903112;
    public static final int my_icon_set = 2130903113;
    public static final int nav_icon_back = 2130903114;
    public static final int nav_icon_search = 2130903115;
    public static final int nav_message = 2130903116;
    public static final int nav_message_hint = 2130903117;
    public static final int navbar_left = 2130903118;
    public static final int navbar_right = 2130903119;
    public static final int order_all = 2130903120;
    public static final int order_detail = 2130903121;
    public static final int order_done = 2130903122;
    public static final int order_pending = 2130903123;
    public static final int packup_arrow = 2130903124;
    public static final int page_marker_nor = 2130903125;
    public static final int page_marker_pre = 2130903126;
    public static final int pay_checked_normal = 2130903127;
    public static final int pay_checked_pressed = 2130903128;
    public static final int pulldown_arrow = 2130903129;
    public static final int rating_empty = 2130903130;
    public static final int rating_full = 2130903131;
    public static final int reply_icon = 2130903132;
    public static final int screen = 2130903133;
    public static final int search_icon = 2130903134;
    public static final int select_doctor_icon = 2130903135;
    public static final int service = 2130903136;
    public static final int shake_bg = 2130903137;
    public static final int shake_phone = 2130903138;
    public static final int shake_phone_bg = 2130903139;
    public static final int start = 2130903140;
    public static final int store_price_box = 2130903141;
    public static final int success_notification = 2130903142;
    /**
     * The six tabbar_icon_ entries pair a _nor and a _pre name for each of home, my and store,
     * taking 2130903143 through 2130903148 in that sorted order.
     */
    public static final int tabbar_icon_home_nor = 2130903143;
    public static final int tabbar_icon_home_pre = 2130903144;
    public static final int tabbar_icon_my_nor = 2130903145;
    public static final int tabbar_icon_my_pre = 2130903146;
    public static final int tabbar_icon_store_nor = 2130903147;
    public static final int tabbar_icon_store_pre = 2130903148;
    /**
     * The eight umeng_update_ entries from here to umeng_update_close_bg_tap take 2130903149
     * through 2130903156, with off sorting before on because f precedes n.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130903149;
    public static final int umeng_update_btn_check_off_holo_light = 2130903150;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130903151;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130903152;
    public static final int umeng_update_btn_check_on_holo_light = 2130903153;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130903154;
    public static final int umeng_update_close_bg_normal = 2130903155;
    public static final int umeng_update_close_bg_tap = 2130903156;
    public static final int union_pay = 2130903157;
    public static final int up = 2130903158;
    public static final int user_chat = 2130903159;
    public static final int user_feedback = 2130903160;
    public static final int user_icon = 2130903161;
    /**
     * Last and highest entry, 2130903040 + 122 = 2130903162; LayoutRes begins at 2130968576 and
     * MenuRes uses 2131623936, so no value here appears in either of those classes.
     */
    public static final int xlistview_arrow = 2130903162;
}
