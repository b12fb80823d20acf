/*
 * Holds named int constants for drawable entries. Each is a hexadecimal literal whose upper
 * sixteen bits are 0x7f02, unlike the 0x7f05 of the dimension constants, so no value here can
 * equal one there. Declaration order and value order agree: starting at 0x7f020000, each field is
 * one above the one before, with a single exception at notification_template_icon_bg. Both classes
 * expose plain ints, so passing a drawable id where a dimension id is expected still compiles. As
 * static final ints set from literals, they are inlined into callers at compile time, and there
 * are no methods or mutable state.
 */
package com.brinovan.cup.health;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
	/**
	 * First in the list and lowest in value, 0x7f020000. Until notification_template_icon_bg, a
	 * field's place in the list equals its offset from this base; for example,
	 * abc_btn_borderless_material is one place down and holds 0x7f020001.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;

	public static final int abc_btn_borderless_material=0x7f020001;

	public static final int abc_btn_check_material=0x7f020002;

	public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;

	public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;

	public static final int abc_btn_default_mtrl_shape=0x7f020005;

	public static final int abc_btn_radio_material=0x7f020006;

	public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;

	public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;

	public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;

	public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;

	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;

	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;

	public static final int abc_cab_background_internal_bg=0x7f02000d;

	public static final int abc_cab_background_top_material=0x7f02000e;

	public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;

	public static final int abc_dialog_material_background_dark=0x7f020010;

	public static final int abc_dialog_material_background_light=0x7f020011;

	public static final int abc_edit_text_material=0x7f020012;

	public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;

	public static final int abc_ic_clear_mtrl_alpha=0x7f020014;

	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;

	public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;

	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;

	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;

	public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;

	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;

	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;

	public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;

	public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;

	public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;

	public static final int abc_item_background_holo_dark=0x7f02001f;

	public static final int abc_item_background_holo_light=0x7f020020;

	public static final int abc_list_divider_mtrl_alpha=0x7f020021;

	public static final int abc_list_focused_holo=0x7f020022;

	public static final int abc_list_longpressed_holo=0x7f020023;

	public static final int abc_list_pressed_holo_dark=0x7f020024;

	public static final int abc_list_pressed_holo_light=0x7f020025;

	public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;

	public static final int abc_list_selector_background_transition_holo_light=0x7f020027;

	public static final int abc_list_selector_disabled_holo_dark=0x7f020028;

	public static final int abc_list_selector_disabled_holo_light=0x7f020029;

	public static final int abc_list_selector_holo_dark=0x7f02002a;

	public static final int abc_list_selector_holo_light=0x7f02002b;

	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;

	public static final int abc_popup_background_mtrl_mult=0x7f02002d;

	public static final int abc_ratingbar_full_material=0x7f02002e;

	public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;

	public static final int abc_spinner_textfield_background_material=0x7f020030;

	public static final int abc_switch_thumb_material=0x7f020031;

	public static final int abc_switch_track_mtrl_alpha=0x7f020032;

	public static final int abc_tab_indicator_material=0x7f020033;

	public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;

	public static final int abc_text_cursor_mtrl_alpha=0x7f020035;

	public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;

	public static final int abc_textfield_default_mtrl_alpha=0x7f020037;

	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;

	public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;

	public static final int abc_textfield_search_material=0x7f02003a;

	/**
	 * The abc_ fields end just before this one at 0x7f02003a, so in this class they fill one
	 * unbroken block, 0x7f020000 through 0x7f02003a. The other names continue the count from
	 * 0x7f02003b here.
	 */
	public static final int alertdialog_cancel_schedule=0x7f02003b;

	public static final int android_find_selector=0x7f02003c;

	public static final int android_home_selector=0x7f02003d;

	public static final int android_mall_selector=0x7f02003e;

	public static final int android_mine_selector=0x7f02003f;

	public static final int back_pressed_selector=0x7f020040;

	public static final int below_main_color_new_shape=0x7f020041;

	public static final int bg_dialog_selector=0x7f020042;

	public static final int bt_add_medicalcard_shape=0x7f020043;

	/**
	 * The four bt_time_shape fields hold the consecutive values 0x7f020044 through 0x7f020047 in
	 * the order listed; each is a separate id, not a variant derived from another.
	 */
	public static final int bt_time_shape=0x7f020044;

	public static final int bt_time_shape_pressed=0x7f020045;

	public static final int bt_time_shape_seletor=0x7f020046;

	public static final int bt_time_shape_unavailable=0x7f020047;

	public static final int bt_treatmentcard_selector=0x7f020048;

	public static final int btn_buy=0x7f020049;

	public static final int btn_ctiy=0x7f02004a;

	public static final int btn_gray_color_shape=0x7f02004b;

	public static final int btn_main_color_shape=0x7f02004c;

	public static final int btn_main_color_shape_half=0x7f02004d;

	public static final int btn_main_color_shape_normal=0x7f02004e;

	public static final int btn_red_shape=0x7f02004f;

	public static final int btn_red_shape_half=0x7f020050;

	public static final int btn_reserve_resource=0x7f020051;

	public static final int btn_reserve_resource_noleavenums=0x7f020052;

	public static final int btn_schedule_shape_cancel=0x7f020053;

	public static final int btn_schedule_shape_sure=0x7f020054;

	/**
	 * A separate id from times_square_calendar_bg_selector, which holds 0x7f020080; the two names
	 * share a suffix, but this one holds 0x7f020055.
	 */
	public static final int calendar_bg_selector=0x7f020055;

	public static final int checkbox_style=0x7f020056;

	public static final int circle_bg=0x7f020057;

	public static final int close_selector=0x7f020058;

	public static final int com_ttshrk_view_scroll_picker_background=0x7f020059;

	public static final int com_ttshrk_view_scroll_picker_bar=0x7f02005a;

	public static final int content_main_color_new_shape=0x7f02005b;

	public static final int default_ptr_flip=0x7f02005c;

	public static final int default_ptr_rotate=0x7f02005d;

	public static final int dot_focused=0x7f02005e;

	public static final int dot_normal=0x7f02005f;

	public static final int fab_background=0x7f020060;

	public static final int health_chat=0x7f020061;

	public static final int homepage_search_box=0x7f020062;

	public static final int indicator_arrow=0x7f020063;

	public static final int indicator_bg_bottom=0x7f020064;

	public static final int indicator_bg_top=0x7f020065;

	public static final int ll_query_report=0x7f020066;

	public static final int ll_rectangle=0x7f020067;

	public static final int loading_bg=0x7f020068;

	public static final int my_chat=0x7f020069;

	public static final int not_read_feedback=0x7f02006a;

	/**
	 * The one field out of sequence: it holds 0x7f02009f, the largest value in the class, while
	 * the fields on either side hold 0x7f02006a and 0x7f02006b.
	 */
	public static final int notification_template_icon_bg=0x7f02009f;

	/**
	 * From here on, position and offset differ by one: pay_check_selector is 108 places below the
	 * first field but holds 0x7f02006b, which is 107 above the base.
	 */
	public static final int pay_check_selector=0x7f02006b;

	public static final int pinnedheader_listview_rounded_rectangle_shape=0x7f02006c;

	public static final int pop_guide_shape=0x7f02006d;

	public static final int pop_select_plansource=0x7f02006e;

	public static final int queue_shape=0x7f02006f;

	public static final int rectangle_selector=0x7f020070;

	public static final int rectangle_selector_pressed=0x7f020071;

	public static final int reg_success_bg=0x7f020072;

	public static final int room_rating_bar=0x7f020073;

	public static final int searchbox=0x7f020074;

	public static final int selector_clear=0x7f020075;

	public static final int selector_pressed_click=0x7f020076;

	public static final int selector_text=0x7f020077;

	public static final int shape_border_line=0x7f020078;

	public static final int shape_card_balance=0x7f020079;

	public static final int snackbar_background=0x7f02007a;

	public static final int tab_textcolor_selector=0x7f02007b;

	public static final int tb_munion_icon=0x7f02007c;

	public static final int tb_munion_item_selector=0x7f02007d;

	public static final int text_treatmentcard_selector=0x7f02007e;

	public static final int time_text_colorseletor=0x7f02007f;

	public static final int times_square_calendar_bg_selector=0x7f020080;

	public static final int title_main_color_new_shape=0x7f020081;

	public static final int top_bg=0x7f020082;

	/**
	 * The sixteen umeng_ fields take the unbroken run 0x7f020083 through 0x7f020092 in the order
	 * listed.
	 */
	public static final int umeng_common_gradient_green=0x7f020083;

	public static final int umeng_common_gradient_orange=0x7f020084;

	public static final int umeng_common_gradient_red=0x7f020085;

	public static final int umeng_update_button_cancel_bg_focused=0x7f020086;

	public static final int umeng_update_button_cancel_bg_normal=0x7f020087;

	public static final int umeng_update_button_cancel_bg_selector=0x7f020088;

	public static final int umeng_update_button_cancel_bg_tap=0x7f020089;

	public static final int umeng_update_button_check_selector=0x7f02008a;

	public static final int umeng_update_button_close_bg_selector=0x7f02008b;

	public static final int umeng_update_button_ok_bg_focused=0x7f02008c;

	public static final int umeng_update_button_ok_bg_normal=0x7f02008d;

	public static final int umeng_update_button_ok_bg_selector=0x7f02008e;

	public static final int umeng_update_button_ok_bg_tap=0x7f02008f;

	public static final int umeng_update_dialog_bg=0x7f020090;

	public static final int umeng_update_title_bg=0x7f020091;

	public static final int umeng_update_wifi_disable=0x7f020092;

	/**
	 * The ten weixin_ fields follow at 0x7f020093 through 0x7f02009c. The chatfrom and chatto
	 * names each have bg, bg_focused, bg_normal and bg_pressed entries, and each of these has its
	 * own id.
	 */
	public static final int weixin_chatfrom_bg=0x7f020093;

	public static final int weixin_chatfrom_bg_focused=0x7f020094;

	public static final int weixin_chatfrom_bg_normal=0x7f020095;

	public static final int weixin_chatfrom_bg_pressed=0x7f020096;

	public static final int weixin_chatto_bg=0x7f020097;

	public static final int weixin_chatto_bg_focused=0x7f020098;

	public static final int weixin_chatto_bg_normal=0x7f020099;

	public static final int weixin_chatto_bg_pressed=0x7f02009a;

	public static final int weixin_edittext1=0x7f02009b;

	public static final int weixin_layout_bg1=0x7f02009c;

	public static final int wheel_bg=0x7f02009d;

	/**
	 * Last in the list, with 0x7f02009e, but not the largest value, since
	 * notification_template_icon_bg holds 0x7f02009f. The class declares 160 fields, the same
	 * count as the numbers from 0x7f020000 to 0x7f02009f.
	 */
	public static final int wheel_val=0x7f02009e;

}
