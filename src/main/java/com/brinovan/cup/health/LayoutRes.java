/*
 * Maps 202 names to int constants read by other code, in the same pattern as DrawableRes uses for
 * its own set. The values run from 2130968576 to 2130968777 with no gaps, rising by one per line
 * while the names rise in ASCII order, so a name's position gives its value and no two fields
 * share one. The whole block lies above the highest DrawableRes value, 2130903162, and below the
 * MenuRes value, 2131623936. Every field is a static compile-time constant that the compiler
 * copies into reading classes, and there is no state and no method.
 */
package com.brinovan.cup.health;

/**
 * Final with only static members, so it can't be extended, and callers read each field through the
 * class name.
 */
public final class LayoutRes {
    /**
     * Base value: the entry at zero-based position n is 2130968576 + n. The 25 abc_ entries from
     * here through abc_simple_dropdown_hint take the first values, 2130968576 to 2130968600,
     * because abc_ sorts ahead of activity_ (b before c).
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * The 69 activity_ entries from here through activity_webview hold 2130968601 to 2130968669;
     * for example activity_main, the 54th entry of the class, is 2130968576 + 53 = 2130968629.
     * Near-duplicate names such as activity_home and activity_home_2, or activity_findpassword and
     * activity_findpassword2, are separate fields with adjacent values.
     */
    public static final int activity_add_medicalperson = 2130968601;
    public static final int activity_add_medicalperson_data = 2130968602;
    public static final int activity_base = 2130968603;
    public static final int activity_bear_agents = 2130968604;
    public static final int activity_card_balance = 2130968605;
    public static final int activity_change_tran_pwd = 2130968606;
    public static final int activity_check_detail = 2130968607;
    public static final int activity_check_schedule_ticket = 2130968608;
    public static final int activity_city_selection = 2130968609;
    public static final int activity_collection_doctors = 2130968610;
    public static final int activity_confirm_order = 2130968611;
    public static final int activity_custom_toolbar = 2130968612;
    public static final int activity_doc_feedback = 2130968613;
    public static final int activity_doctor_allplans = 2130968614;
    public static final int activity_evaluation = 2130968615;
    /**
     * activity_fd_detail_new sorts before activity_fee_detail because d precedes e, giving them
     * 2130968616 and 2130968617.
     */
    public static final int activity_fd_detail_new = 2130968616;
    public static final int activity_fee_detail = 2130968617;
    public static final int activity_feedback_commit = 2130968618;
    public static final int activity_feedback_history = 2130968619;
    public static final int activity_findpassword = 2130968620;
    public static final int activity_findpassword2 = 2130968621;
    public static final int activity_home = 2130968622;
    public static final int activity_home_2 = 2130968623;
    public static final int activity_hospital_message = 2130968624;
    public static final int activity_hospital_service_new = 2130968625;
    public static final int activity_in_amount_detail = 2130968626;
    public static final int activity_inhospital_list = 2130968627;
    public static final int activity_login_new = 2130968628;
    public static final int activity_main = 2130968629;
    public static final int activity_mcard_manager = 2130968630;
    public static final int activity_medicalcard = 2130968631;
    public static final int activity_medicla_card = 2130968632;
    public static final int activity_messages = 2130968633;
    public static final int activity_more_service = 2130968634;
    public static final int activity_msg_content = 2130968635;
    public static final int activity_myregistrationform = 2130968636;
    public static final int activity_orderdetails = 2130968637;
    public static final int activity_pay = 2130968638;
    public static final int activity_payed = 2130968639;
    public static final int activity_payment_detail = 2130968640;
    public static final int activity_payment_detail_new = 2130968641;
    public static final int activity_payment_item = 2130968642;
    /**
     * activity_query_checkresults precedes activity_queue_number (r before u), so they hold
     * 2130968643 and 2130968644.
     */
    public static final int activity_query_checkresults = 2130968643;
    public static final int activity_queue_number = 2130968644;
    public static final int activity_recharge_deposit = 2130968645;
    public static final int activity_reg_detail = 2130968646;
    public static final int activity_register_new = 2130968647;
    public static final int activity_report_details = 2130968648;
    public static final int activity_schedule_check = 2130968649;
    public static final int activity_schedule_detail = 2130968650;
    public static final int activity_search_detail = 2130968651;
    public static final int activity_search_new = 2130968652;
    /**
     * The seven activity_select_ entries take 2130968653 to 2130968659, and activity_set_trans_pwd
     * follows at 2130968660 because l sorts before t.
     */
    public static final int activity_select_city = 2130968653;
    public static final int activity_select_departments = 2130968654;
    public static final int activity_select_doctors_new = 2130968655;
    public static final int activity_select_hospital = 2130968656;
    public static final int activity_select_jinan_dept = 2130968657;
    public static final int activity_select_patient = 2130968658;
    public static final int activity_select_schedulepop = 2130968659;
    public static final int activity_set_trans_pwd = 2130968660;
    public static final int activity_setting = 2130968661;
    public static final int activity_shake_check = 2130968662;
    public static final int activity_shake_result = 2130968663;
    public static final int activity_single_doctor_plan = 2130968664;
    public static final int activity_special_dept = 2130968665;
    public static final int activity_splash = 2130968666;
    public static final int activity_userpay_details = 2130968667;
    public static final int activity_userpay_records = 2130968668;
    public static final int activity_webview = 2130968669;
    /**
     * From here the names no longer share one prefix; alertdialog_cancel_schedule at 2130968670
     * follows directly after activity_webview, so the run stays gapless across the change.
     */
    public static final int alertdialog_cancel_schedule = 2130968670;
    public static final int auto_seach_list_item = 2130968671;
    public static final int birthday = 2130968672;
    public static final int cancel_collect_dialog = 2130968673;
    public static final int collapsible_textview = 2130968674;
    public static final int custom_toolbar_layout = 2130968675;
    public static final int customprogressdialog = 2130968676;
    /**
     * The five design_navigation_ entries take 2130968677 to 2130968681; design_navigation_item
     * comes before its _header, _separator and _subheader forms because the shorter name sorts
     * first, and design_navigation_menu ends the group since m follows i.
     */
    public static final int design_navigation_item = 2130968677;
    public static final int design_navigation_item_header = 2130968678;
    public static final int design_navigation_item_separator = 2130968679;
    public static final int design_navigation_item_subheader = 2130968680;
    public static final int design_navigation_menu = 2130968681;
    public static final int error_dialog = 2130968682;
    public static final int exit_app_dialog = 2130968683;
    public static final int exit_dialog = 2130968684;
    /**
     * Ten fragment_ entries, 2130968685 to 2130968694; fragment_tab_mall and fragment_tab_mall2
     * are separate fields one value apart.
     */
    public static final int fragment_find = 2130968685;
    public static final int fragment_leave_hospital = 2130968686;
    public static final int fragment_notpay = 2130968687;
    public static final int fragment_payed = 2130968688;
    public static final int fragment_select_dcotor = 2130968689;
    public static final int fragment_slidingtabs = 2130968690;
    public static final int fragment_tab_home2 = 2130968691;
    public static final int fragment_tab_mall = 2130968692;
    public static final int fragment_tab_mall2 = 2130968693;
    public static final int fragment_tab_mine = 2130968694;
    /**
     * The 36 item_ entries from here through item_userpay_record form the largest group after
     * activity_, holding 2130968695 to 2130968730.
     */
    public static final int item_city = 2130968695;
    public static final int item_collection_doctor = 2130968696;
    public static final int item_department = 2130968697;
    public static final int item_department_left = 2130968698;
    public static final int item_department_right = 2130968699;
    public static final int item_doctor_feedback = 2130968700;
    public static final int item_feedback_detail = 2130968701;
    public static final int item_feedback_history = 2130968702;
    public static final int item_find_margin = 2130968703;
    public static final int item_find_normal = 2130968704;
    public static final int item_hospitallist = 2130968705;
    public static final int item_hospitalservice_patientinfo = 2130968706;
    public static final int item_inhospital_items = 2130968707;
    public static final int item_inhospital_order = 2130968708;
    public static final int item_insreport_detail = 2130968709;
    public static final int item_labreport_detail = 2130968710;
    public static final int item_mall_list = 2130968711;
    public static final int item_medical_card = 2130968712;
    public static final int item_message = 2130968713;
    public static final int item_mine_listview = 2130968714;
    public static final int item_myregistrationform = 2130968715;
    public static final int item_not_payment = 2130968716;
    public static final int item_payfee_detail = 2130968717;
    /**
     * item_payment sorts after item_payfee_detail (f before m) and before item_payment_detail and
     * item_payment_new, so the three item_payment names hold 2130968718, 2130968719 and
     * 2130968720.
     */
    public static final int item_payment = 2130968718;
    public static final int item_payment_detail = 2130968719;
    public static final int item_payment_new = 2130968720;
    public static final int item_queue_num = 2130968721;
    public static final int item_recent_doctor = 2130968722;
    public static final int item_report = 2130968723;
    public static final int item_reserve_source = 2130968724;
    public static final int item_schedule_check = 2130968725;
    public static final int item_select_doctor = 2130968726;
    public static final int item_select_doctor_middle = 2130968727;
    public static final int item_select_medical_card_data = 2130968728;
    public static final int item_select_patient = 2130968729;
    public static final int item_userpay_record = 2130968730;
    /**
     * layout_snackbar and layout_snackbar_include are two fields, 2130968731 and 2130968732, with
     * the name that has no suffix sorting first.
     */
    public static final int layout_snackbar = 2130968731;
    public static final int layout_snackbar_include = 2130968732;
    public static final int list_item_minsurance_card = 2130968733;
    public static final int loading_empty_view = 2130968734;
    public static final int month = 2130968735;
    /**
     * The eight notification_ entries, 2130968736 to 2130968743, split into two media_ names
     * followed by six template_ names, since media sorts before template.
     */
    public static final int notification_media_action = 2130968736;
    public static final int notification_media_cancel_action = 2130968737;
    public static final int notification_template_big_media = 2130968738;
    public static final int notification_template_big_media_narrow = 2130968739;
    public static final int notification_template_lines = 2130968740;
    public static final int notification_template_media = 2130968741;
    public static final int notification_template_part_chronometer = 2130968742;
    public static final int notification_template_part_time = 2130968743;
    public static final int pager_item = 2130968744;
    /**
     * Five pinnedheader_listview_ entries, 2130968745 to 2130968749, ordered by the word after the
     * shared prefix: customheader, indexbar, preview, row, section.
     */
    public static final int pinnedheader_listview_customheader_view = 2130968745;
    public static final int pinnedheader_listview_indexbar_view = 2130968746;
    public static final int pinnedheader_listview_preview_view = 2130968747;
    public static final int pinnedheader_listview_row_view = 2130968748;
    public static final int pinnedheader_listview_section_row_view = 2130968749;
    /**
     * pop_ names come before pophead and popview because the underscore (code 95) sorts below the
     * letters h and v, so pop_cancel_order through popview_item_half hold 2130968750 to
     * 2130968757.
     */
    public static final int pop_cancel_order = 2130968750;
    public static final int pop_select_item = 2130968751;
    public static final int pop_special_guide = 2130968752;
    public static final int pophead = 2130968753;
    public static final int pophead_half = 2130968754;
    public static final int popview_guide = 2130968755;
    public static final int popview_item = 2130968756;
    public static final int popview_item_half = 2130968757;
    public static final int pull_to_refresh_header_horizontal = 2130968758;
    public static final int pull_to_refresh_header_vertical = 2130968759;
    public static final int schedule_select_pop = 2130968760;
    /**
     * The three select_dialog_ entries take 2130968761 to 2130968763 in the order item,
     * multichoice, singlechoice.
     */
    public static final int select_dialog_item_material = 2130968761;
    public static final int select_dialog_multichoice_material = 2130968762;
    public static final int select_dialog_singlechoice_material = 2130968763;
    public static final int support_simple_spinner_dropdown_item = 2130968764;
    /**
     * tb_munion_aditem and tb_munion_adview are distinct fields, 2130968765 and 2130968766,
     * because i sorts before v.
     */
    public static final int tb_munion_aditem = 2130968765;
    public static final int tb_munion_adview = 2130968766;
    /**
     * textview, three, three_hospital_service and three_inhospital_detail run 2130968767 to
     * 2130968770; three without a suffix sorts ahead of its longer forms.
     */
    public static final int textview = 2130968767;
    public static final int three = 2130968768;
    public static final int three_hospital_service = 2130968769;
    public static final int three_inhospital_detail = 2130968770;
    public static final int toolbar_layout = 2130968771;
    /**
     * The two umeng_ entries here, 2130968772 and 2130968773, belong to this block, so they never
     * match the values of the similarly named DrawableRes entries.
     */
    public static final int umeng_common_download_notification = 2130968772;
    public static final int umeng_update_dialog = 2130968773;
    public static final int view_dot = 2130968774;
    public static final int week = 2130968775;
    public static final int xlistview_footer = 2130968776;
    /**
     * Last and highest entry, 2130968576 + 201 = 2130968777, which makes 202 entries in all.
     */
    public static final int xlistview_header = 2130968777;
}
