/*
 * Holds named int constants for dimension entries. Each is a hexadecimal literal whose upper
 * sixteen bits are 0x7f05, and the values run from 0x7f050000 up to 0x7f0500cb. Fields are listed
 * by name, not by value, so neighbouring declarations rarely hold neighbouring numbers. Because
 * they are static final ints set from literals, they are constant variables: callers compile the
 * number into their own code, so a changed value reaches them only after they are recompiled, and
 * any field can serve as a switch case label. There are no methods and no mutable state, so no
 * call order matters.
 */
package com.brinovan.cup.health;

/**
 * Dimension resource ids.
 */
public final class DimenIds {
	/**
	 * Declarations follow ASCII name order, in which capital letters come before lowercase ones,
	 * so the capitalised CircleImageView_ and RadioButton_ names lead the list. Their values,
	 * 0x7f05002b to 0x7f05002d, lie mid-range, which shows that a field's numeric value cannot be
	 * inferred from where it is declared.
	 */
	public static final int CircleImageView_WidAndHgt=0x7f05002b;

	public static final int CircleImageView_marLeftAndTop=0x7f05002c;

	public static final int RadioButton_textSize=0x7f05002d;

	/**
	 * The abc_ fields form one unbroken run of names but not of numbers. Their values jump between
	 * low entries such as 0x7f050009 and 0x7f050015 and a later block from 0x7f05002e upward, so a
	 * numeric range check would not pick out exactly this group.
	 */
	public static final int abc_action_bar_content_inset_material=0x7f050015;

	public static final int abc_action_bar_default_height_material=0x7f05000a;

	public static final int abc_action_bar_default_padding_material=0x7f05000b;

	public static final int abc_action_bar_icon_vertical_padding_material=0x7f05002e;

	public static final int abc_action_bar_navigation_padding_start_material=0x7f050016;

	public static final int abc_action_bar_overflow_padding_end_material=0x7f050017;

	public static final int abc_action_bar_overflow_padding_start_material=0x7f05002f;

	public static final int abc_action_bar_progress_bar_size=0x7f05000c;

	public static final int abc_action_bar_stacked_max_height=0x7f050030;

	public static final int abc_action_bar_stacked_tab_max_width=0x7f050031;

	public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f050032;

	public static final int abc_action_bar_subtitle_top_margin_material=0x7f050033;

	public static final int abc_action_button_min_height_material=0x7f050034;

	public static final int abc_action_button_min_width_material=0x7f050035;

	public static final int abc_action_button_min_width_overflow_material=0x7f050036;

	/**
	 * At 0x7f050009 this is the smallest value held by any abc_ field; every lower number belongs
	 * to a field further down the list.
	 */
	public static final int abc_alert_dialog_button_bar_height=0x7f050009;

	public static final int abc_button_inset_horizontal_material=0x7f050037;

	public static final int abc_button_inset_vertical_material=0x7f050038;

	public static final int abc_button_padding_horizontal_material=0x7f050039;

	public static final int abc_button_padding_vertical_material=0x7f05003a;

	public static final int abc_config_prefDialogWidth=0x7f05000f;

	public static final int abc_control_corner_material=0x7f05003b;

	public static final int abc_control_inset_material=0x7f05003c;

	public static final int abc_control_padding_material=0x7f05003d;

	public static final int abc_dialog_list_padding_vertical_material=0x7f05003e;

	public static final int abc_dialog_min_width_major=0x7f05003f;

	public static final int abc_dialog_min_width_minor=0x7f050040;

	public static final int abc_dialog_padding_material=0x7f050041;

	public static final int abc_dialog_padding_top_material=0x7f050042;

	public static final int abc_disabled_alpha_material_dark=0x7f050043;

	public static final int abc_disabled_alpha_material_light=0x7f050044;

	public static final int abc_dropdownitem_icon_width=0x7f050045;

	public static final int abc_dropdownitem_text_padding_left=0x7f050046;

	public static final int abc_dropdownitem_text_padding_right=0x7f050047;

	public static final int abc_edit_text_inset_bottom_material=0x7f050048;

	public static final int abc_edit_text_inset_horizontal_material=0x7f050049;

	public static final int abc_edit_text_inset_top_material=0x7f05004a;

	public static final int abc_floating_window_z=0x7f05004b;

	public static final int abc_list_item_padding_horizontal_material=0x7f05004c;

	public static final int abc_panel_menu_list_width=0x7f05004d;

	public static final int abc_search_view_preferred_width=0x7f05004e;

	public static final int abc_search_view_text_min_width=0x7f050010;

	public static final int abc_switch_padding=0x7f05001f;

	public static final int abc_text_size_body_1_material=0x7f05004f;

	public static final int abc_text_size_body_2_material=0x7f050050;

	public static final int abc_text_size_button_material=0x7f050051;

	public static final int abc_text_size_caption_material=0x7f050052;

	public static final int abc_text_size_display_1_material=0x7f050053;

	public static final int abc_text_size_display_2_material=0x7f050054;

	public static final int abc_text_size_display_3_material=0x7f050055;

	public static final int abc_text_size_display_4_material=0x7f050056;

	public static final int abc_text_size_headline_material=0x7f050057;

	public static final int abc_text_size_large_material=0x7f050058;

	public static final int abc_text_size_medium_material=0x7f050059;

	public static final int abc_text_size_menu_material=0x7f05005a;

	public static final int abc_text_size_small_material=0x7f05005b;

	public static final int abc_text_size_subhead_material=0x7f05005c;

	public static final int abc_text_size_subtitle_material_toolbar=0x7f05000d;

	public static final int abc_text_size_title_material=0x7f05005d;

	public static final int abc_text_size_title_material_toolbar=0x7f05000e;

	/**
	 * Paired by name with activity_vertical_margin, but this holds 0x7f05002a while the vertical
	 * one holds 0x7f05005e. Both are plain ints, so passing one where the other is meant compiles
	 * without complaint and simply names a different entry.
	 */
	public static final int activity_horizontal_margin=0x7f05002a;

	public static final int activity_vertical_margin=0x7f05005e;

	public static final int add_medical_person_height=0x7f05005f;

	public static final int add_medical_person_margin=0x7f050060;

	public static final int add_medical_person_vertical=0x7f050061;

	public static final int appbar_elevation=0x7f050062;

	/**
	 * Holds the smallest value in the class, 0x7f050000. The next eight values, 0x7f050001 to
	 * 0x7f050008, go to home_banner_height, home_four_height, home_schedule_height,
	 * list_item_marginTopAndBottom, list_item_margin_setting, mine_icon_height, mine_listView_item
	 * and nor_height_divider, which are scattered through the list.
	 */
	public static final int bear_height=0x7f050000;

	public static final int calendar_day_headers_paddingbottom=0x7f050063;

	public static final int calendar_month_title_bottommargin=0x7f050064;

	public static final int calendar_month_topmargin=0x7f050065;

	public static final int calendar_text_medium=0x7f050066;

	public static final int calendar_text_small=0x7f050067;

	public static final int cardview_compat_inset_shadow=0x7f050068;

	public static final int cardview_default_elevation=0x7f050069;

	public static final int cardview_default_radius=0x7f05006a;

	public static final int custom_NavBar_height=0x7f050020;

	public static final int default_gap=0x7f05006b;

	public static final int dialog_fixed_height_major=0x7f050011;

	public static final int dialog_fixed_height_minor=0x7f050012;

	public static final int dialog_fixed_width_major=0x7f050013;

	public static final int dialog_fixed_width_minor=0x7f050014;

	/**
	 * A separate id from abc_disabled_alpha_material_dark, which holds 0x7f050043, even though the
	 * two names differ only by the abc_ prefix; this one holds 0x7f05006c.
	 */
	public static final int disabled_alpha_material_dark=0x7f05006c;

	public static final int disabled_alpha_material_light=0x7f05006d;

	public static final int doctorCollect_marTopAndRht=0x7f05006e;

	public static final int dot_margin_vertical=0x7f05006f;

	public static final int dots_marginBottom=0x7f050070;

	public static final int ensure_order_vertical_margin=0x7f050071;

	public static final int fab_border_width=0x7f050072;

	public static final int fab_content_size=0x7f050073;

	public static final int fab_elevation=0x7f050074;

	public static final int fab_margin=0x7f050075;

	public static final int fab_size_mini=0x7f050076;

	public static final int fab_size_normal=0x7f050077;

	public static final int fab_translation_z_pressed=0x7f050078;

	public static final int find_item_marginTop=0x7f050079;

	public static final int header_footer_left_right_padding=0x7f05007a;

	public static final int header_footer_top_bottom_padding=0x7f05007b;

	public static final int home_arrow_left=0x7f05007c;

	public static final int home_banner_height=0x7f050001;

	public static final int home_four_height=0x7f050002;

	public static final int home_four_marginBottom=0x7f05007d;

	public static final int home_four_marginVertical=0x7f05007e;

	public static final int home_icon_register_marginLeft=0x7f05007f;

	public static final int home_icon_register_margintop=0x7f050080;

	public static final int home_icon_register_textSize=0x7f050081;

	public static final int home_location_left=0x7f050082;

	public static final int home_location_textSize=0x7f050083;

	public static final int home_nav_message_right=0x7f050084;

	public static final int home_schedule_height=0x7f050003;

	public static final int home_search_box_horizontal=0x7f050085;

	public static final int home_search_box_vertical=0x7f050086;

	public static final int home_search_height=0x7f050087;

	/**
	 * The only home_search_ field outside its neighbours' run: it holds 0x7f050021, while the
	 * home_search_ fields declared around it use 0x7f050085 through 0x7f050089.
	 */
	public static final int home_search_margin_vertical=0x7f050021;

	public static final int home_search_textSize=0x7f050088;

	public static final int home_search_width=0x7f050089;

	public static final int home_toolbar_height=0x7f050022;

	public static final int home_viewpager_height=0x7f050023;

	public static final int icon_search_left=0x7f05008a;

	public static final int index_bar_view_margin=0x7f05008b;

	public static final int index_bar_view_text_size=0x7f05008c;

	public static final int index_bar_view_width=0x7f05008d;

	public static final int indicator_corner_radius=0x7f05008e;

	public static final int indicator_internal_padding=0x7f05008f;

	public static final int indicator_right_padding=0x7f050090;

	public static final int item_payment_marginL=0x7f050091;

	public static final int item_payment_marginT=0x7f050092;

	/**
	 * The 15 in the name does not appear in the stored value, which is 0x7f050093; the field
	 * carries only an id.
	 */
	public static final int item_textSize_15=0x7f050093;

	public static final int list_item_avatar_size=0x7f050094;

	public static final int list_item_height=0x7f050095;

	public static final int list_item_marginTopAndBottom=0x7f050004;

	public static final int list_item_margin_setting=0x7f050005;

	public static final int location_arrow_margin_horizontal=0x7f050096;

	public static final int main_body_textSize=0x7f050097;

	public static final int mall_textSize=0x7f050098;

	public static final int mall_three_MarginTopAndBottom=0x7f050099;

	public static final int mall_three_textMargin=0x7f05009a;

	public static final int message_hint_right=0x7f05009b;

	public static final int mine_CircleImageView_height=0x7f05009c;

	public static final int mine_CircleImageView_marginTop=0x7f05009d;

	/**
	 * Distinct from mine_CircleImageView_marginTop, which holds 0x7f05009d; this variant holds
	 * 0x7f050024, so callers pick an entry only by which of the two constants they name.
	 */
	public static final int mine_CircleImageView_marginTop_new=0x7f050024;

	public static final int mine_arrow=0x7f05009e;

	public static final int mine_balance=0x7f05009f;

	public static final int mine_category_marginTop=0x7f0500a0;

	public static final int mine_category_textSize=0x7f0500a1;

	public static final int mine_container_marginLeft=0x7f0500a2;

	public static final int mine_icon_backgroud_height=0x7f0500a3;

	public static final int mine_icon_height=0x7f050006;

	public static final int mine_listView_icon=0x7f0500a4;

	public static final int mine_listView_icon_left=0x7f0500a5;

	public static final int mine_listView_item=0x7f050007;

	public static final int mine_listView_name_left=0x7f0500a6;

	public static final int mine_margin=0x7f0500a7;

	public static final int mine_medicalCard_left=0x7f0500a8;

	public static final int mine_medicalCard_marginTop=0x7f0500a9;

	public static final int mine_message_hint=0x7f0500aa;

	public static final int mine_number_textSize=0x7f0500ab;

	public static final int navigation_elevation=0x7f0500ac;

	public static final int navigation_icon_padding=0x7f0500ad;

	public static final int navigation_icon_size=0x7f0500ae;

	public static final int navigation_max_width=0x7f0500af;

	public static final int navigation_padding_bottom=0x7f0500b0;

	public static final int navigation_padding_top_default=0x7f050029;

	public static final int navigation_separator_vertical_padding=0x7f0500b1;

	public static final int nor_height_divider=0x7f050008;

	public static final int notification_large_icon_height=0x7f0500b2;

	public static final int notification_large_icon_width=0x7f0500b3;

	public static final int notification_subtext_size=0x7f0500b4;

	public static final int order_item_horizontal_margin=0x7f0500b5;

	public static final int order_item_vertical_height=0x7f0500b6;

	public static final int pay_detail_margin_horizontal=0x7f0500b7;

	public static final int radioGroup_height=0x7f0500b8;

	public static final int radioGroup_paddingLeft=0x7f0500b9;

	public static final int radioGroup_paddingRight=0x7f0500ba;

	public static final int regist_form_vertical_margin=0x7f0500bb;

	public static final int register_et_margin=0x7f0500bc;

	public static final int search_text_left=0x7f0500bd;

	public static final int shake_success_content_margin=0x7f0500be;

	public static final int shake_success_content_margin_long=0x7f0500bf;

	public static final int shake_success_margin=0x7f0500c0;

	/**
	 * The snackbar_ fields are split across two value runs: 0x7f050018 to 0x7f05001d, and
	 * 0x7f0500c1 to 0x7f0500c4. In the listing the two runs interleave, as snackbar_elevation at
	 * 0x7f0500c1 sits between entries at 0x7f050019 and 0x7f05001a.
	 */
	public static final int snackbar_action_inline_max_width=0x7f050018;

	public static final int snackbar_background_corner_radius=0x7f050019;

	public static final int snackbar_elevation=0x7f0500c1;

	public static final int snackbar_extra_spacing_horizontal=0x7f05001a;

	public static final int snackbar_max_width=0x7f05001b;

	public static final int snackbar_min_width=0x7f05001c;

	public static final int snackbar_padding_horizontal=0x7f0500c2;

	public static final int snackbar_padding_vertical=0x7f0500c3;

	public static final int snackbar_padding_vertical_2lines=0x7f05001d;

	public static final int snackbar_text_size=0x7f0500c4;

	public static final int tab_max_width=0x7f0500c5;

	public static final int tab_min_width=0x7f05001e;

	/**
	 * Holds 0x7f0500c6, while textSize_28 and textSize_36 hold 0x7f050025 and 0x7f050026. The
	 * three are adjacent by name but not by value, and none of the figures in the names appears in
	 * its value.
	 */
	public static final int textSize_24=0x7f0500c6;

	public static final int textSize_28=0x7f050025;

	public static final int textSize_36=0x7f050026;

	public static final int title_list_key_textSize=0x7f0500c7;

	public static final int toolbar_padding_top=0x7f050027;

	public static final int toolbar_padding_top_home=0x7f050028;

	public static final int top_back_marginLeft=0x7f0500c8;

	public static final int username_marginTop=0x7f0500c9;

	public static final int username_textSize=0x7f0500ca;

	/**
	 * Holds the largest value, 0x7f0500cb. The class declares 204 fields, the same count as the
	 * numbers from 0x7f050000 to 0x7f0500cb.
	 */
	public static final int view_margin=0x7f0500cb;

}
