/*
 * Holds 168 named int constants covering every integer from 2131165184 to 2131165351 exactly once,
 * so no two names share a value. Declarations are grouped by name rather than sorted by value: the
 * block near the end holds the lowest numbers, and one constant sits apart from its numeric
 * neighbours. Each field is a static final int set from a literal, so it is a compile-time
 * constant. Its value is built into each class that reads it, and changing a number means
 * rebuilding those classes too.
 */
package com.brinovan.cup.health;

public final class StringIds {
	/**
	 * This first run goes up by one per line, from 2131165200 here to 2131165234 at
	 * abc_action_bar_home_subtitle_description_format: 35 constants with no gap.
	 */
	public static final int invalid_date = 2131165200;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131165201;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165202;
	public static final int pull_to_refresh_from_bottom_release_label = 2131165203;
	public static final int month_name_format = 2131165204;
	public static final int UMAppUpdate = 2131165205;
	public static final int UMBreak_Network = 2131165206;
	public static final int UMDialog_InstallAPK = 2131165207;
	public static final int UMGprsCondition = 2131165208;
	public static final int UMIgnore = 2131165209;
	public static final int UMNewVersion = 2131165210;
	public static final int UMNotNow = 2131165211;
	public static final int UMTargetSize = 2131165212;
	public static final int UMToast_IsUpdating = 2131165213;
	public static final int UMUpdateContent = 2131165214;
	public static final int UMUpdateNow = 2131165215;
	public static final int UMUpdateSize = 2131165216;
	public static final int UMUpdateTitle = 2131165217;
	/**
	 * The umeng_common_ names continue the same count without a break, from 2131165218 here to
	 * 2131165231 at umeng_common_start_patch_notification.
	 */
	public static final int umeng_common_action_cancel = 2131165218;
	public static final int umeng_common_action_continue = 2131165219;
	public static final int umeng_common_action_info_exist = 2131165220;
	public static final int umeng_common_action_pause = 2131165221;
	public static final int umeng_common_download_failed = 2131165222;
	public static final int umeng_common_download_finish = 2131165223;
	public static final int umeng_common_download_notification_prefix = 2131165224;
	public static final int umeng_common_info_interrupt = 2131165225;
	public static final int umeng_common_network_break_alert = 2131165226;
	public static final int umeng_common_patch_finish = 2131165227;
	public static final int umeng_common_pause_notification_prefix = 2131165228;
	public static final int umeng_common_silent_download_finish = 2131165229;
	public static final int umeng_common_start_download_notification = 2131165230;
	public static final int umeng_common_start_patch_notification = 2131165231;
	/**
	 * Takes the next number in the run, 2131165232, although the other UM-prefixed names are
	 * declared further up. Declaration order never changes a value, so moving this line would not
	 * change what it holds.
	 */
	public static final int UMUpdateCheck = 2131165232;
	public static final int abc_action_bar_home_description_format = 2131165233;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165234;

	/**
	 * The run skips one number here. The line before ends at 2131165234 and this one starts at
	 * 2131165236, because 2131165235 belongs to abc_search_hint at the bottom of the class. From
	 * here each line adds one up to 2131165351 at xlistview_header_last_time: 116 constants.
	 */
	public static final int abc_toolbar_collapse_description = 2131165236;
	public static final int abnormalinfo = 2131165237;
	public static final int action_settings = 2131165238;
	public static final int action_sign_in = 2131165239;
	public static final int add_medicalcard = 2131165240;
	public static final int app_exception = 2131165241;
	public static final int app_name = 2131165242;
	public static final int appbar_scrolling_view_behavior = 2131165243;
	public static final int area = 2131165244;
	public static final int balance = 2131165245;
	public static final int balance_pay = 2131165246;
	public static final int bt_addpatient = 2131165247;
	public static final int collectiondoctors = 2131165248;
	public static final int commit = 2131165249;
	public static final int common_cancel = 2131165250;
	public static final int common_confirm = 2131165251;
	public static final int data_error = 2131165252;
	public static final int day_name_format = 2131165253;
	public static final int delete_medicalcard = 2131165254;
	public static final int empty_list_msg = 2131165255;
	public static final int ensurepassword = 2131165256;
	public static final int error_field_required = 2131165257;
	public static final int error_incorrect_password = 2131165258;
	public static final int error_invalid_email = 2131165259;
	public static final int error_invalid_password = 2131165260;
	public static final int find = 2131165261;
	public static final int hello_blank_fragment = 2131165262;
	public static final int hello_world = 2131165263;
	public static final int home = 2131165264;
	public static final int hospital = 2131165265;
	public static final int html_footer = 2131165266;
	public static final int html_head = 2131165267;
	public static final int loading = 2131165268;
	public static final int locate_city = 2131165269;
	public static final int locating = 2131165270;
	public static final int mall = 2131165271;
	public static final int medicalPersonType = 2131165272;
	public static final int medical_card = 2131165273;
	public static final int medical_card_no = 2131165274;
	public static final int medical_insurance_card = 2131165275;
	public static final int medical_insurance_card_pay = 2131165276;
	public static final int medicalcard = 2131165277;
	public static final int message = 2131165278;
	public static final int mine = 2131165279;
	public static final int module_find = 2131165280;
	public static final int module_home = 2131165281;
	public static final int module_mall = 2131165282;
	public static final int module_my = 2131165283;
	public static final int name = 2131165284;
	public static final int nextstep = 2131165285;
	public static final int nodata = 2131165286;
	public static final int order_details = 2131165287;
	public static final int orderdetails = 2131165288;
	public static final int password = 2131165289;
	public static final int phoneNumber = 2131165290;
	public static final int problems_refresh = 2131165291;
	public static final int prompt_password = 2131165292;
	public static final int prompt_phone_num = 2131165293;
	public static final int recommened_code = 2131165294;
	public static final int reg_service = 2131165295;
	public static final int register = 2131165296;
	public static final int resetpassword = 2131165297;
	public static final int search_city = 2131165298;
	public static final int search_doctor = 2131165299;
	public static final int search_note = 2131165300;
	public static final int security_code = 2131165301;
	public static final int securitycode = 2131165302;
	public static final int select_departments = 2131165303;
	public static final int select_hospitals = 2131165304;
	public static final int select_treatpatient = 2131165305;
	public static final int service_title = 2131165306;
	public static final int special_first = 2131165307;
	public static final int special_second = 2131165308;
	public static final int special_three = 2131165309;
	public static final int status_bar_notification_info_overflow = 2131165310;
	public static final int sweat_note = 2131165311;
	/**
	 * This run is sorted by name in ASCII order, so medicalPersonType comes before medical_card
	 * and order_details before orderdetails, and tb_munion_ and umeng_ names fall in among the
	 * rest. A value is still fixed by its place in the run: this is the 77th entry, so 2131165236
	 * + 76 = 2131165312.
	 */
	public static final int tb_munion_tip_download_prefix = 2131165312;
	public static final int three_guide = 2131165313;
	public static final int title_activity_city_selection = 2131165314;
	public static final int title_activity_login = 2131165315;
	public static final int title_activity_outpatient_payment = 2131165316;
	public static final int title_activity_setting = 2131165317;
	public static final int title_activity_test = 2131165318;
	public static final int title_fragment_my = 2131165319;
	public static final int total_orders = 2131165320;
	public static final int treatmentcard = 2131165321;
	public static final int tv_confirm = 2131165322;
	public static final int tv_delpatients = 2131165323;
	public static final int umeng_common_icon = 2131165324;
	public static final int unionpay = 2131165325;
	public static final int unsign_in = 2131165326;
	public static final int utils_administrative_area_text = 2131165327;
	public static final int utils_area_text = 2131165328;
	public static final int utils_autonomous_region_text = 2131165329;
	public static final int utils_city_text = 2131165330;
	public static final int utils_county_text = 2131165331;
	public static final int utils_day_text = 2131165332;
	public static final int utils_friday_text = 2131165333;
	public static final int utils_monday_text = 2131165334;
	public static final int utils_month_and_day = 2131165335;
	public static final int utils_month_text = 2131165336;
	public static final int utils_overseas_text = 2131165337;
	public static final int utils_pattern_administrative_area_text = 2131165338;
	public static final int utils_pattern_autonomous_region_text = 2131165339;
	public static final int utils_saturday_text = 2131165340;
	public static final int utils_sunday_text = 2131165341;
	public static final int utils_thursday_text = 2131165342;
	public static final int utils_tuesday_text = 2131165343;
	public static final int utils_unknown = 2131165344;
	public static final int utils_wednesday_text = 2131165345;
	/**
	 * The xlistview_ names close the run with 2131165346 to 2131165351, the highest values in the
	 * class.
	 */
	public static final int xlistview_footer_hint_normal = 2131165346;
	public static final int xlistview_footer_hint_ready = 2131165347;
	public static final int xlistview_header_hint_loading = 2131165348;
	public static final int xlistview_header_hint_normal = 2131165349;
	public static final int xlistview_header_hint_ready = 2131165350;
	public static final int xlistview_header_last_time = 2131165351;



	/**
	 * This block holds the lowest values, 2131165184 up to 2131165196 at
	 * abc_shareactionprovider_share_with_application, even though it is declared after the
	 * 2131165351 entry.
	 */
	public static final int abc_action_bar_home_description = 2131165184;
	public static final int abc_action_bar_up_description = 2131165185;
	public static final int abc_action_menu_overflow_description = 2131165186;
	public static final int abc_action_mode_done = 2131165187;
	public static final int abc_activity_chooser_view_see_all = 2131165188;
	public static final int abc_activitychooserview_choose_application = 2131165189;
	public static final int abc_searchview_description_clear = 2131165190;
	public static final int abc_searchview_description_query = 2131165191;
	public static final int abc_searchview_description_search = 2131165192;
	public static final int abc_searchview_description_submit = 2131165193;
	public static final int abc_searchview_description_voice = 2131165194;
	public static final int abc_shareactionprovider_share_with = 2131165195;
	public static final int abc_shareactionprovider_share_with_application = 2131165196;

	/**
	 * These three fill 2131165197 to 2131165199, the gap between the block above and invalid_date
	 * at 2131165200.
	 */
	public static final int pull_to_refresh_pull_label = 2131165197;
	public static final int pull_to_refresh_refreshing_label = 2131165198;
	public static final int pull_to_refresh_release_label = 2131165199;

	/**
	 * This is the one value, 2131165235, left out of the middle run. With it every integer from
	 * 2131165184 to 2131165351 is taken, so a new constant needs a number outside that range to
	 * stay unique.
	 */
	public static final int abc_search_hint = 2131165235;
}
