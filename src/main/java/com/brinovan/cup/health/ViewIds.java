/*
 * Declares a fixed table of named int constants and nothing else: there are no methods, no mutable
 * state and no required order of calls, so other code simply reads a value such as
 * ViewIds.action_bar, which is 2131558504. Each field is a static final int set from a literal,
 * which makes it a compile-time constant. The Java compiler copies such a value into every class
 * that uses it, so a changed number only reaches callers once they are recompiled. The same
 * property lets the constants serve as switch case labels, where every label in one switch must
 * hold a different number.
 */
package com.brinovan.cup.health;

/**
 * Every member is a public static final int, so the class is used only through its name and never
 * needs an instance; final stops subclasses. Nothing here checks that two constants hold different
 * values, so whoever edits a number must keep it distinct from the others. The declarations are
 * listed in character-code order of their names, which puts names starting with an uppercase
 * letter ahead of all lowercase ones; placing new entries by the same rule keeps a given name easy
 * to find.
 */
public final class ViewIds {
	/**
	 * This name starts with an uppercase letter, so it sorts before every lowercase name. If a
	 * caller static-imports these fields, a bare ExpandableListView in an expression means this
	 * int and hides any type of the same simple name. Writing ViewIds.ExpandableListView avoids
	 * that ambiguity.
	 */
	public static final int ExpandableListView = 2131558623;
	public static final int MedicareInsuranceCard_container = 2131558850;
	public static final int MedicareInsuranceCard_number = 2131558851;
	public static final int PullToRefreshListView_collection = 2131558565;
	public static final int PullToRefreshListView_doctor_plan = 2131558762;
	public static final int PullToRefreshListView_selectDoctor = 2131558805;
	/**
	 * Values do not follow name order. account is 2131558542, while the next two names hold
	 * 2131558625 and 2131558624, so accountRel sorts after accountEdittext but is one lower. Code
	 * must never compute one constant from another by adding or subtracting.
	 */
	public static final int account = 2131558542;
	public static final int accountEdittext = 2131558625;
	public static final int accountRel = 2131558624;
	public static final int action0 = 2131558990;
	public static final int action_bar = 2131558504;
	public static final int action_bar_activity_content = 2131558400;
	public static final int action_bar_container = 2131558503;
	public static final int action_bar_root = 2131558499;
	public static final int action_bar_spinner = 2131558401;
	public static final int action_bar_subtitle = 2131558476;
	public static final int action_bar_title = 2131558475;
	public static final int action_context_bar = 2131558505;
	public static final int action_divider = 2131558994;
	public static final int action_menu_divider = 2131558402;
	public static final int action_menu_presenter = 2131558403;
	public static final int action_mode_bar = 2131558501;
	public static final int action_mode_bar_stub = 2131558500;
	public static final int action_mode_close_button = 2131558477;
	/**
	 * An int literal above 2147483647 does not compile. At 2131559070, this value sits 15924577
	 * below that limit, so any new number must stay within that bound.
	 */
	public static final int action_settings = 2131559070;
	public static final int activity_chooser_view_content = 2131558478;
	public static final int activity_main_radioGroup = 2131558615;
	public static final int ad_image = 2131559031;
	public static final int add_card = 2131558849;
	public static final int add_content = 2131558597;
	public static final int add_feedback = 2131558603;
	public static final int add_inscard = 2131558852;
	public static final int admitDate = 2131558908;
	public static final int age = 2131558714;
	public static final int agree = 2131559009;
	public static final int alertTitle = 2131558488;
	public static final int alignBounds = 2131558447;
	public static final int alignMargins = 2131558448;
	/**
	 * Short generic names such as always and never are easy to collide with. After a static
	 * import, a local variable or parameter with the same name shadows the field inside that
	 * method, and the compiler gives no warning.
	 */
	public static final int always = 2131558451;
	public static final int anim_shake = 2131558748;
	public static final int applyDate = 2131558717;
	public static final int applyDrName = 2131558716;
	public static final int area_root = 2131558729;
	public static final int arrow = 2131558893;
	public static final int attention = 2131558761;
	public static final int attention_root = 2131558760;
	public static final int auto_content = 2131558772;
	public static final int back = 2131558593;
	public static final int balance = 2131558540;
	public static final int bar_code = 2131558767;
	public static final int begin_date = 2131558676;
	/**
	 * beginning, middle and end are separate constants: 2131558449, 2131558450 and 2131558436.
	 * They are not a numeric sequence, so code must not assume middle lies between the other two.
	 */
	public static final int beginning = 2131558449;
	public static final int bithday_layout = 2131558773;
	public static final int both = 2131558456;
	/**
	 * bottom, left, right and top hold 2131558430, 2131558440, 2131558441 and 2131558443. Under a
	 * static import, a method that declares its own int top or left silently uses the local
	 * instead of these fields.
	 */
	public static final int bottom = 2131558430;
	public static final int bt_add_card = 2131558632;
	public static final int bt_add_medicalcard = 2131558635;
	public static final int bt_getEnsureCode = 2131558604;
	public static final int btn_cancel_schedule = 2131558561;
	public static final int btn_commit = 2131558530;
	public static final int btn_edit_schedule = 2131558560;
	public static final int btn_schedule = 2131558977;
	public static final int btn_schedule_check = 2131558967;
	public static final int btn_schedule_check_cancel = 2131558770;
	public static final int btn_schedule_check_sure = 2131558771;
	public static final int btn_schedule_detail = 2131558968;
	public static final int btn_schedulecheck_pop_cancel = 2131559029;
	public static final int btn_schedulecheck_pop_confirm = 2131559030;
	public static final int btn_select_treatpatient = 2131558581;
	public static final int btn_send = 2131558600;
	public static final int button = 2131558649;
	public static final int buttonPanel = 2131558494;
	public static final int calendar = 2131558594;
	public static final int calendar_grid = 2131558989;
	/**
	 * call is 2131558531, call_root is 2131558533, and call_1 and call_2 follow at 2131558535 and
	 * 2131558536. The numeric suffix is part of the name and does not equal an offset from call.
	 */
	public static final int call = 2131558531;
	public static final int call_1 = 2131558535;
	public static final int call_2 = 2131558536;
	public static final int call_root = 2131558533;
	public static final int cancel = 2131558721;
	public static final int cancel_action = 2131558991;
	public static final int cardNo = 2131558712;
	public static final int cardNo_root = 2131558753;
	public static final int cardNumber = 2131558768;
	public static final int categoryAmount = 2131558906;
	public static final int categoryName = 2131558905;
	public static final int center = 2131558431;
	public static final int center_horizontal = 2131558432;
	public static final int center_vertical = 2131558433;
	public static final int change_pay_password = 2131558739;
	/**
	 * checkBox (2131558978) and checkbox (2131558496) differ only in letter case. Java treats them
	 * as unrelated fields, so mistyping the case still compiles but yields a different number.
	 */
	public static final int checkBox = 2131558978;
	public static final int check_desc = 2131558827;
	public static final int check_root = 2131558705;
	public static final int check_root_arrow = 2131558708;
	public static final int checkbox = 2131558496;
	public static final int checked = 2131558936;
	public static final int chronometer = 2131558995;
	/**
	 * The three city_arrow constants step by 3: 2131558520, 2131558523 and 2131558526. Other
	 * constants fill the numbers in between, for example tv_areaName at 2131558521.
	 */
	public static final int city_arrow = 2131558520;
	public static final int city_arrow2 = 2131558523;
	public static final int city_arrow3 = 2131558526;
	public static final int civ_item_hospital_icon = 2131558896;
	public static final int civ_leave_hospital_patient = 2131558900;
	public static final int civ_selectpatient_doctor_icon = 2131558570;
	public static final int clear = 2131558728;
	public static final int clip_horizontal = 2131558434;
	public static final int clip_vertical = 2131558435;
	public static final int close = 2131558622;
	public static final int close_root = 2131559007;
	public static final int closedAmount = 2131558911;
	public static final int collapseActionView = 2131558452;
	public static final int collect_root = 2131558869;
	public static final int commit = 2131558613;
	public static final int contact_doctor = 2131558895;
	public static final int contact_service = 2131558787;
	public static final int content = 2131558641;
	public static final int contentPanel = 2131558489;
	public static final int currentNo = 2131558952;
	public static final int current_area = 2131558730;
	public static final int custom = 2131558493;
	public static final int customPanel = 2131558492;
	public static final int dataMsg = 2131558662;
	public static final int data_info = 2131558566;
	public static final int data_root = 2131558686;
	public static final int datainfo = 2131558674;
	public static final int date = 2131558643;
	public static final int day = 2131558778;
	public static final int decor_content_parent = 2131558502;
	public static final int default_activity_button = 2131558481;
	public static final int deptName = 2131558715;
	public static final int dept_name = 2131558882;
	public static final int dept_root = 2131558878;
	public static final int desc = 2131558876;
	public static final int desc_tv = 2131558780;
	public static final int detail = 2131558549;
	public static final int detail_order = 2131558939;
	public static final int dialog = 2131558465;
	public static final int disableHome = 2131558417;
	public static final int disabled = 2131558457;
	/**
	 * divider1 is 2131558640 and divider2 is 2131558642. The number between them, 2131558641,
	 * belongs to content, so the dividers are not adjacent values.
	 */
	public static final int divider1 = 2131558640;
	public static final int divider2 = 2131558642;
	public static final int doctor = 2131558883;
	public static final int doctor_collect_icon = 2131558870;
	public static final int doctor_info = 2131558872;
	public static final int dot = 2131559060;
	public static final int dots_container = 2131558808;
	public static final int dropdown = 2131558466;
	public static final int edit_query = 2131558506;
	public static final int empty_view = 2131558988;
	/**
	 * end (2131558436) and start (2131558442) sort far apart by name. Their values are also not
	 * ordered as the words suggest.
	 */
	public static final int end = 2131558436;
	/**
	 * begin_date at 2131558676 and end_date at 2131558677 are consecutive. Nothing enforces that,
	 * so code should name each constant rather than derive one from the other.
	 */
	public static final int end_date = 2131558677;
	public static final int end_padder = 2131559000;
	public static final int enterAlways = 2131558424;
	public static final int enterAlwaysCollapsed = 2131558425;
	public static final int et_addpatient_medicalcard_no = 2131558688;
	/**
	 * et_enSurePassWord and et_enSure_passWord differ by an underscore and by letter case. They
	 * hold 2131558612 and 2131558701, so confusing them compiles and silently selects the other
	 * value.
	 */
	public static final int et_enSurePassWord = 2131558612;
	public static final int et_enSure_passWord = 2131558701;
	public static final int et_ensure_new_password = 2131558546;
	public static final int et_new_password = 2131558544;
	public static final int et_old_password = 2131558543;
	/**
	 * et_passWord (2131558608) and et_password (2131558545) differ only in the case of one letter.
	 * They are distinct fields with distinct numbers.
	 */
	public static final int et_passWord = 2131558608;
	public static final int et_password = 2131558545;
	public static final int et_phoneNumber = 2131558605;
	public static final int et_recommend = 2131558703;
	public static final int et_sendmessage = 2131558601;
	public static final int et_validateCode = 2131558606;
	public static final int examItemCode = 2131558914;
	public static final int examItemName = 2131558915;
	public static final int examItems = 2131558557;
	public static final int examItems_name = 2131558556;
	public static final int executeDate = 2131558718;
	public static final int executeDrName = 2131558719;
	/**
	 * exitBtn0 and exitBtn1 are 2131558785 and 2131558786, and exit_layout sorts after them at
	 * 2131558784.
	 */
	public static final int exitBtn0 = 2131558785;
	public static final int exitBtn1 = 2131558786;
	public static final int exitUntilCollapsed = 2131558426;
	public static final int exit_layout = 2131558784;
	public static final int expand_activities_button = 2131558479;
	public static final int expanded_menu = 2131558495;
	public static final int fee_root = 2131558656;
	public static final int feed_tag = 2131558880;
	public static final int feedback = 2131558742;
	public static final int feedback_root = 2131558741;
	public static final int fill = 2131558437;
	public static final int fill_horizontal = 2131558438;
	public static final int fill_vertical = 2131558439;
	public static final int find_password = 2131558630;
	public static final int find_radio_btn = 2131558618;
	public static final int first_password_info = 2131558702;
	public static final int fixed = 2131558467;
	public static final int fl_inner = 2131559011;
	public static final int flip = 2131558463;
	public static final int forget_pay_password = 2131558740;
	/**
	 * frameLayout (2131558614) and framelayout (2131558731) differ only in case. Each must be
	 * referenced with the exact spelling.
	 */
	public static final int frameLayout = 2131558614;
	public static final int framelayout = 2131558731;
	public static final int gridview = 2131558404;
	public static final int head = 2131559005;
	public static final int header_image = 2131558845;
	public static final int hint = 2131558894;
	public static final int history_root = 2131558724;
	public static final int home = 2131558405;
	public static final int homeAsUp = 2131558418;
	public static final int home_radio_btn = 2131558616;
	public static final int horizontal = 2131558445;
	public static final int hospitalName = 2131558956;
	public static final int hospital_name = 2131558881;
	public static final int icon = 2131558483;
	public static final int icon_check = 2131558828;
	public static final int icon_diet = 2131558844;
	public static final int icon_drugstore = 2131558842;
	public static final int icon_hospitalize = 2131558840;
	public static final int icon_more = 2131558834;
	public static final int icon_pay = 2131558824;
	public static final int icon_register = 2131558817;
	public static final int icon_report = 2131558831;
	public static final int icon_root = 2131558788;
	public static final int icon_same_day = 2131558820;
	public static final int icon_setting = 2131558866;
	/**
	 * A field may share its name with nothing else in this class, so id is legal and is read as
	 * ViewIds.id, giving 2131558907.
	 */
	public static final int id = 2131558907;
	public static final int id_tv_loadingmsg = 2131558783;
	public static final int ifRoom = 2131558453;
	public static final int image = 2131558480;
	public static final int info = 2131558999;
	/**
	 * info_1 is 2131558532 and info_3 is 2131558534, a gap of 2. Suffixes here are labels only and
	 * give no way to compute a value.
	 */
	public static final int info_1 = 2131558532;
	public static final int info_3 = 2131558534;
	public static final int ins_card_icon = 2131558669;
	public static final int ins_card_name = 2131558670;
	public static final int ins_card_root = 2131558668;
	public static final int is_set_payPwd = 2131558738;
	public static final int item_category_desc = 2131558792;
	public static final int item_category_name = 2131558791;
	public static final int item_detail = 2131558720;
	public static final int item_doctors_deptName = 2131558960;
	public static final int item_doctors_hospitalName = 2131558875;
	public static final int item_doctors_icon = 2131558871;
	public static final int item_doctors_name = 2131558873;
	public static final int item_doctors_title = 2131558874;
	public static final int item_icon = 2131558789;
	public static final int item_left = 2131558986;
	public static final int iv_balance_pay = 2131558694;
	public static final int iv_check = 2131558937;
	public static final int iv_delete = 2131558723;
	public static final int iv_item_icon = 2131559038;
	public static final int iv_item_medicalcard_icon = 2131558541;
	public static final int iv_leave_hospital_arrow = 2131558899;
	public static final int iv_medical_insurance_card_pay = 2131558698;
	public static final int iv_message_hint = 2131558860;
	public static final int iv_msg_icon = 2131558812;
	public static final int iv_open = 2131558781;
	public static final int iv_re_selectpatient = 2131558579;
	public static final int iv_schedulecheck_poparrow_apm = 2131559027;
	public static final int iv_schedulecheck_poparrow_area = 2131559022;
	public static final int iv_schedulecheck_poparrow_date = 2131559024;
	public static final int iv_search = 2131558563;
	public static final int iv_select_date = 2131558678;
	public static final int iv_unionpay = 2131558696;
	public static final int leave_name = 2131558964;
	public static final int leave_num = 2131558965;
	public static final int left = 2131558440;
	public static final int line = 2131558633;
	/**
	 * line1, line2 and line3 hold 2131558970, 2131558726 and 2131558997. The suffix order does not
	 * match the value order, since line2 is the smallest of the three.
	 */
	public static final int line1 = 2131558970;
	public static final int line2 = 2131558726;
	public static final int line3 = 2131558997;
	public static final int listMode = 2131558414;
	/**
	 * listView (2131558595), list_view (2131558564) and listview (2131558634) differ only by case
	 * or an underscore. They are three separate constants.
	 */
	public static final int listView = 2131558595;
	public static final int listView_history = 2131558727;
	public static final int list_item = 2131558482;
	public static final int list_view = 2131558564;
	public static final int listview = 2131558634;
	public static final int listview_root = 2131558734;
	public static final int ll = 2131558917;
	public static final int ll_balance = 2131559037;
	public static final int ll_bear_medicalCard = 2131558836;
	public static final int ll_check = 2131558826;
	public static final int ll_check_result = 2131558680;
	public static final int ll_connect = 2131558837;
	public static final int ll_container = 2131558585;
	public static final int ll_detail = 2131558709;
	public static final int ll_diet = 2131558843;
	public static final int ll_doctorslist_root = 2131558969;
	public static final int ll_drugstore = 2131558841;
	public static final int ll_form = 2131558925;
	public static final int ll_hospital_service_list = 2131559042;
	public static final int ll_hospital_service_note = 2131559043;
	public static final int ll_hospital_service_recharge = 2131559041;
	public static final int ll_hospitalize = 2131558839;
	public static final int ll_main = 2131558567;
	public static final int ll_medical_insurance_card = 2131559036;
	public static final int ll_medicalcard = 2131559035;
	public static final int ll_medicalcard_patient = 2131558576;
	public static final int ll_more = 2131558832;
	public static final int ll_patient_info = 2131558901;
	public static final int ll_payinfo_root = 2131558801;
	public static final int ll_report = 2131558829;
	public static final int ll_root = 2131558650;
	public static final int ll_schedule_check_pop = 2131559016;
	public static final int ll_test_result = 2131558683;
	public static final int loading = 2131558750;
	public static final int loading_view = 2131558987;
	public static final int locate_city = 2131559002;
	public static final int location = 2131558809;
	public static final int location_arrow = 2131558810;
	public static final int mall_radio_btn = 2131558617;
	public static final int manualOnly = 2131558458;
	public static final int map_icon = 2131558733;
	public static final int media_actions = 2131558993;
	/**
	 * medicalCardNo is 2131558529 and medical_cardNo is 2131558955. The underscore alone separates
	 * two unrelated values.
	 */
	public static final int medicalCardNo = 2131558529;
	public static final int medicalCard_container = 2131558847;
	public static final int medicalCard_number = 2131558848;
	public static final int medical_cardNo = 2131558955;
	public static final int medical_insurance = 2131558658;
	public static final int message_root = 2131558857;
	public static final int middle = 2131558450;
	public static final int mine_balance_container = 2131558853;
	public static final int mine_balance_number = 2131558854;
	public static final int mine_listView = 2131558793;
	public static final int mine_radio_btn = 2131558621;
	public static final int mine_username = 2131558846;
	public static final int mini = 2131558444;
	/**
	 * year, month and day hold 2131558776, 2131558777 and 2131558778, three consecutive numbers
	 * even though the names sort far apart.
	 */
	public static final int month = 2131558777;
	public static final int more_desc = 2131558833;
	public static final int more_schedule_root = 2131558971;
	public static final int msgContent = 2131558923;
	public static final int msg_root = 2131558811;
	public static final int msg_type = 2131558922;
	public static final int multiply = 2131558470;
	public static final int my_icon_message = 2131558858;
	public static final int my_icon_order = 2131558862;
	public static final int my_icon_pay = 2131558864;
	public static final int my_icon_registration = 2131558856;
	public static final int my_queue_num = 2131558959;
	public static final int my_radio_btn = 2131558619;
	public static final int name = 2131558916;
	public static final int navBar_name = 2131558647;
	public static final int nav_icon_back = 2131558639;
	public static final int nav_message_hint = 2131558813;
	public static final int never = 2131558454;
	public static final int next = 2131558548;
	public static final int none = 2131558419;
	public static final int normal = 2131558415;
	public static final int not_read_feedback = 2131558790;
	public static final int note = 2131558700;
	public static final int notice = 2131558759;
	public static final int notice_root = 2131558758;
	public static final int order_root = 2131558861;
	public static final int paitent_info = 2131558736;
	public static final int parallax = 2131558428;
	public static final int parentPanel = 2131558485;
	public static final int password_info = 2131558547;
	public static final int patState = 2131558909;
	public static final int patientName = 2131558711;
	public static final int patient_root = 2131558584;
	public static final int pay_desc = 2131558823;
	public static final int pay_detail_icon = 2131558672;
	public static final int pay_detail_name = 2131558673;
	public static final int pay_detail_root = 2131558671;
	public static final int pay_msg_hint = 2131558825;
	public static final int pay_password = 2131558737;
	public static final int pay_root = 2131558863;
	public static final int performDeptName = 2131558755;
	public static final int performDeptName_root = 2131558754;
	public static final int personName = 2131558528;
	public static final int phone_info = 2131558607;
	public static final int phone_sign_in_button = 2131558629;
	public static final int pick_up = 2131558782;
	public static final int pin = 2131558429;
	public static final int preview_view = 2131559003;
	public static final int price = 2131558921;
	public static final int progress_circular = 2131558406;
	public static final int progress_frame = 2131559033;
	public static final int progress_horizontal = 2131558407;
	public static final int promoter_frame = 2131559032;
	public static final int pullDownFromTop = 2131558459;
	public static final int pullFromEnd = 2131558460;
	public static final int pullFromStart = 2131558461;
	public static final int pullUpFromBottom = 2131558462;
	/**
	 * pull_refresh_list (2131559001) and pulltoRefreshlistview (2131558589) are separate constants
	 * despite similar spelling.
	 */
	public static final int pull_refresh_list = 2131559001;
	public static final int pull_to_refresh_image = 2131559012;
	public static final int pull_to_refresh_progress = 2131559013;
	public static final int pull_to_refresh_sub_text = 2131559015;
	public static final int pull_to_refresh_text = 2131559014;
	public static final int pulltoRefreshlistview = 2131558589;
	public static final int pulltoRefreshlistview_registerform = 2131558648;
	public static final int pulltoRefreshlistview_select_person = 2131558537;
	public static final int pwd = 2131558628;
	public static final int pwdEdittext = 2131558626;
	public static final int pwdRel = 2131558627;
	/**
	 * queueName at 2131558751 and queueNo at 2131558752 are consecutive values.
	 */
	public static final int queueName = 2131558751;
	public static final int queueNo = 2131558752;
	public static final int queue_down_root = 2131558954;
	public static final int queue_up_root = 2131558951;
	public static final int radio = 2131558498;
	public static final int ratingBar = 2131558596;
	public static final int recently_doctor = 2131558838;
	public static final int recently_patient = 2131558583;
	public static final int recently_root = 2131558582;
	public static final int reference = 2131558920;
	public static final int reg_date = 2131558884;
	public static final int reg_service = 2131558704;
	public static final int reg_time = 2131558957;
	public static final int register = 2131558598;
	public static final int registration_root = 2131558855;
	public static final int reply_hint = 2131558743;
	public static final int reportDate = 2131558961;
	public static final int report_desc = 2131558830;
	public static final int reserve = 2131558963;
	public static final int result = 2131558918;
	public static final int right = 2131558441;
	public static final int right_root = 2131558879;
	public static final int rl = 2131558744;
	public static final int rl_agree = 2131559008;
	public static final int rl_area_root = 2131558519;
	public static final int rl_balance_pay = 2131558691;
	public static final int rl_bear_patient = 2131558835;
	public static final int rl_bottom = 2131558599;
	public static final int rl_city_root = 2131558732;
	public static final int rl_hospital_root = 2131558522;
	public static final int rl_medical_insurance_card_pay = 2131558697;
	public static final int rl_pay = 2131558822;
	public static final int rl_pop = 2131558689;
	public static final int rl_register = 2131558816;
	public static final int rl_schedulecheck_pop_apm = 2131559025;
	public static final int rl_schedulecheck_pop_area = 2131559020;
	public static final int rl_schedulecheck_pop_date = 2131559023;
	public static final int rl_searchRoot = 2131558814;
	public static final int rl_selectpatient = 2131558577;
	public static final int rl_todayRegister = 2131558819;
	public static final int rl_type_root = 2131558525;
	public static final int rl_unionpay = 2131558695;
	/**
	 * root, rootView and root_layout sort in that order because 'V' has a lower character code
	 * than '_'. They hold 2131558539, 2131558645 and 2131558538.
	 */
	public static final int root = 2131558539;
	public static final int rootView = 2131558645;
	public static final int root_layout = 2131558538;
	public static final int rotate = 2131558464;
	public static final int row_title = 2131559004;
	public static final int safe_exit = 2131558747;
	public static final int sample_content_fragment = 2131558631;
	public static final int scheduleDate = 2131558756;
	public static final int scheduleTime = 2131558757;
	public static final int schedule_root = 2131558966;
	public static final int screen = 2131558471;
	/**
	 * scroll, scrollView, scrollable and scrollview show the character-code ordering: uppercase V
	 * sorts before lowercase a, which sorts before lowercase v. scrollView (2131558490) and
	 * scrollview (2131558408) differ only in case.
	 */
	public static final int scroll = 2131558427;
	public static final int scrollView = 2131558490;
	public static final int scrollable = 2131558468;
	public static final int scrollview = 2131558408;
	public static final int search_badge = 2131558508;
	public static final int search_bar = 2131558507;
	public static final int search_button = 2131558509;
	public static final int search_close_btn = 2131558514;
	public static final int search_edit_frame = 2131558510;
	public static final int search_go_btn = 2131558516;
	public static final int search_history = 2131558725;
	public static final int search_mag_icon = 2131558511;
	public static final int search_plate = 2131558512;
	public static final int search_src_text = 2131558513;
	public static final int search_view = 2131558562;
	public static final int search_voice_btn = 2131558517;
	public static final int searchbox = 2131558722;
	public static final int see_detail = 2131558644;
	public static final int select_date_root = 2131558675;
	public static final int select_date_type = 2131558774;
	public static final int select_dialog_listview = 2131558518;
	public static final int select_doctor_icon = 2131558766;
	public static final int select_doctor_root = 2131558765;
	public static final int select_root = 2131558636;
	public static final int service = 2131558646;
	public static final int setting_root = 2131558865;
	public static final int sex = 2131558713;
	public static final int shake_phone = 2131558749;
	public static final int shortcut = 2131558497;
	public static final int showCustom = 2131558420;
	public static final int showHome = 2131558421;
	public static final int showTitle = 2131558422;
	public static final int sliding_tabs = 2131558806;
	public static final int snackbar_action = 2131558985;
	public static final int snackbar_text = 2131558984;
	public static final int split_action_bar = 2131558409;
	/**
	 * src_atop, src_in and src_over hold the consecutive values 2131558472, 2131558473 and
	 * 2131558474.
	 */
	public static final int src_atop = 2131558472;
	public static final int src_in = 2131558473;
	public static final int src_over = 2131558474;
	public static final int staff_content = 2131558892;
	public static final int staff_head = 2131558891;
	public static final int staff_root = 2131558889;
	public static final int staff_sendtime = 2131558890;
	public static final int start = 2131558442;
	public static final int status_bar_latest_event_content = 2131558992;
	public static final int status_msg = 2131559034;
	public static final int subListView = 2131558735;
	public static final int submit = 2131558775;
	public static final int submit_area = 2131558515;
	public static final int sure = 2131558779;
	public static final int swear_note = 2131558663;
	public static final int tabMode = 2131558416;
	public static final int testName = 2131558706;
	/**
	 * text is 2131558998 and text2 is 2131558996, so the suffixed name holds the lower number.
	 */
	public static final int text = 2131558998;
	public static final int text2 = 2131558996;
	public static final int textSpacerNoButtons = 2131558491;
	public static final int time = 2131558962;
	public static final int timeFlag = 2131559006;
	public static final int title = 2131558484;
	public static final int title_template = 2131558487;
	public static final int toolbar = 2131558591;
	public static final int top = 2131558443;
	public static final int topPanel = 2131558486;
	public static final int top_root = 2131558660;
	public static final int totalAmount = 2131558913;
	public static final int totalDeposit = 2131558910;
	public static final int total_fee = 2131558657;
	public static final int total_orders = 2131558690;
	public static final int total_root = 2131558944;
	public static final int total_self_fee = 2131558659;
	public static final int triage_icon = 2131558764;
	public static final int triage_root = 2131558763;
	public static final int tv_area = 2131559021;
	public static final int tv_areaName = 2131558521;
	public static final int tv_balance_numbers = 2131558693;
	public static final int tv_balance_pay = 2131558692;
	public static final int tv_city_name = 2131558868;
	public static final int tv_confirm_pay = 2131558699;
	public static final int tv_data_info = 2131558590;
	public static final int tv_date = 2131558973;
	public static final int tv_department_name = 2131558877;
	public static final int tv_hospitalName = 2131558524;
	public static final int tv_hospital_address = 2131558898;
	/**
	 * The seven tv_hospital_service constants together cover 2131558794 through 2131558800. Name
	 * order places remain_deposit (2131558800) before totalamount (2131558798), so their values
	 * run out of order in this listing.
	 */
	public static final int tv_hospital_service_admitdate = 2131558794;
	public static final int tv_hospital_service_deptname = 2131558795;
	public static final int tv_hospital_service_intime = 2131558796;
	public static final int tv_hospital_service_patstate = 2131558797;
	public static final int tv_hospital_service_remain_deposit = 2131558800;
	public static final int tv_hospital_service_totalamount = 2131558798;
	public static final int tv_hospital_service_totaldeposit = 2131558799;
	public static final int tv_item_desc = 2131559040;
	public static final int tv_item_hospital_title = 2131558897;
	public static final int tv_item_medical_card_hospitalname = 2131558587;
	public static final int tv_item_medical_card_medicalCardNo = 2131558588;
	public static final int tv_item_medical_card_name = 2131558586;
	public static final int tv_item_name = 2131559039;
	public static final int tv_leave_hospital_cardNo = 2131558904;
	public static final int tv_leave_hospital_hospitalname = 2131558903;
	public static final int tv_leave_hospital_patientname = 2131558902;
	public static final int tv_message = 2131558859;
	public static final int tv_more_schedule = 2131558972;
	public static final int tv_name = 2131558867;
	public static final int tv_not_pay = 2131558652;
	public static final int tv_not_read = 2131558637;
	public static final int tv_notpay_pay = 2131558804;
	public static final int tv_notpay_total_order = 2131558802;
	public static final int tv_notpay_totalamount = 2131558803;
	public static final int tv_pay = 2131558653;
	public static final int tv_pay_type = 2131558602;
	public static final int tv_payment_amount = 2131558950;
	public static final int tv_payment_count = 2131558948;
	public static final int tv_payment_deptname = 2131558941;
	public static final int tv_payment_doctorname = 2131558942;
	public static final int tv_payment_hospitalname = 2131558940;
	public static final int tv_payment_informk = 2131558943;
	public static final int tv_payment_itemname = 2131558947;
	public static final int tv_payment_medicareamount = 2131558946;
	public static final int tv_payment_patientname = 2131558687;
	public static final int tv_payment_paystatus = 2131558938;
	public static final int tv_payment_selfpay = 2131558664;
	public static final int tv_payment_totalamount = 2131558945;
	public static final int tv_payment_unit = 2131558949;
	public static final int tv_payment_visitno = 2131558661;
	public static final int tv_personType = 2131558527;
	public static final int tv_query_checkresult = 2131558681;
	public static final int tv_query_checkresult_desc = 2131558682;
	public static final int tv_query_testresult = 2131558684;
	public static final int tv_query_testresult_desc = 2131558685;
	public static final int tv_queue_info = 2131558953;
	public static final int tv_read = 2131558638;
	public static final int tv_register = 2131558818;
	public static final int tv_register_fee = 2131558976;
	/**
	 * The eleven tv_registrationform constants cover 2131558924 through 2131558935, with
	 * 2131558925 held by ll_form. orderid is the lowest at 2131558924, although its name sorts
	 * between hospitalname and ordernum.
	 */
	public static final int tv_registrationform_deptname = 2131558927;
	public static final int tv_registrationform_doctorname = 2131558928;
	public static final int tv_registrationform_doctortime = 2131558930;
	public static final int tv_registrationform_hospitalname = 2131558926;
	public static final int tv_registrationform_orderid = 2131558924;
	public static final int tv_registrationform_ordernum = 2131558932;
	public static final int tv_registrationform_ordertime = 2131558934;
	public static final int tv_registrationform_personcardnumber = 2131558933;
	public static final int tv_registrationform_personname = 2131558929;
	public static final int tv_registrationform_status1 = 2131558931;
	public static final int tv_registrationform_statuslast = 2131558935;
	public static final int tv_reportdate = 2131558707;
	public static final int tv_same_day = 2131558821;
	public static final int tv_schedule_check_examclass = 2131558550;
	public static final int tv_schedule_check_hospitalname = 2131558552;
	public static final int tv_schedule_check_iccard = 2131558554;
	public static final int tv_schedule_check_name = 2131558553;
	public static final int tv_schedule_check_pay_attention = 2131558558;
	public static final int tv_schedule_check_scheduledate = 2131558555;
	public static final int tv_schedule_check_schedulestatus = 2131558551;
	public static final int tv_schedule_check_warm_note = 2131558559;
	public static final int tv_schedule_time = 2131558975;
	public static final int tv_schedulecheck_pop_examclass = 2131559017;
	public static final int tv_schedulecheck_pop_hospitalname = 2131559019;
	public static final int tv_schedulecheck_pop_name = 2131559018;
	public static final int tv_schedulecheck_pop_notice = 2131559028;
	public static final int tv_search = 2131558815;
	public static final int tv_select_doctor = 2131558592;
	public static final int tv_selectpatient_deptName = 2131558572;
	public static final int tv_selectpatient_doctor = 2131558569;
	public static final int tv_selectpatient_doctortitle = 2131558571;
	public static final int tv_selectpatient_hospital = 2131558568;
	public static final int tv_selectpatient_medicalcardno = 2131558580;
	public static final int tv_selectpatient_name = 2131558578;
	public static final int tv_selectpatient_regfee = 2131558573;
	public static final int tv_selectpatient_treatfee = 2131558574;
	public static final int tv_selectpatient_treattime = 2131558575;
	public static final int tv_sendtime_user = 2131558886;
	public static final int tv_time = 2131559026;
	/**
	 * The five tv_userpay_record constants hold each value from 2131558979 to 2131558983 once.
	 * ordertype has the lowest number even though it sorts fourth by name.
	 */
	public static final int tv_userpay_record_amount = 2131558981;
	public static final int tv_userpay_record_orderid = 2131558980;
	public static final int tv_userpay_record_ordertime = 2131558983;
	public static final int tv_userpay_record_ordertype = 2131558979;
	public static final int tv_userpay_record_status = 2131558982;
	public static final int tv_weekDay = 2131558974;
	public static final int type_root = 2131558679;
	/**
	 * The sixteen constants below that share this name prefix hold each value from 2131559044 to
	 * 2131559059 exactly once. Within that block, name order and value order differ: the
	 * notification entry is 2131559048, while the controller entry after it is 2131559045.
	 */
	public static final int umeng_common_icon_view = 2131559044;
	public static final int umeng_common_notification = 2131559048;
	public static final int umeng_common_notification_controller = 2131559045;
	public static final int umeng_common_progress_bar = 2131559051;
	public static final int umeng_common_progress_text = 2131559050;
	public static final int umeng_common_rich_notification_cancel = 2131559047;
	public static final int umeng_common_rich_notification_continue = 2131559046;
	public static final int umeng_common_title = 2131559049;
	public static final int umeng_update_content = 2131559055;
	public static final int umeng_update_frame = 2131559052;
	public static final int umeng_update_id_cancel = 2131559058;
	public static final int umeng_update_id_check = 2131559056;
	public static final int umeng_update_id_close = 2131559054;
	public static final int umeng_update_id_ignore = 2131559059;
	public static final int umeng_update_id_ok = 2131559057;
	public static final int umeng_update_wifi_indicator = 2131559053;
	public static final int uncoveredDeposit = 2131558912;
	public static final int union_pay__name = 2131558667;
	public static final int union_pay_icon = 2131558666;
	public static final int union_pay_root = 2131558665;
	public static final int unit = 2131558919;
	public static final int up = 2131558410;
	public static final int useLogo = 2131558423;
	public static final int user_content = 2131558888;
	public static final int user_root = 2131558885;
	public static final int userhead = 2131558887;
	public static final int validateCode_info = 2131558609;
	/**
	 * version is 2131558745 and version_number is 2131558746.
	 */
	public static final int version = 2131558745;
	public static final int version_number = 2131558746;
	public static final int vertical = 2131558446;
	public static final int view_offset_helper = 2131558411;
	public static final int viewpager = 2131558412;
	public static final int viewpager_home = 2131558620;
	public static final int visitNO = 2131558710;
	public static final int voice = 2131558610;
	public static final int vp_banner = 2131558807;
	public static final int waitNum = 2131558958;
	/**
	 * webView, webView2, webView3 and webview hold 2131558611, 2131558654, 2131558655 and
	 * 2131558413. The last differs from the first only in case.
	 */
	public static final int webView = 2131558611;
	public static final int webView2 = 2131558654;
	public static final int webView3 = 2131558655;
	public static final int webview = 2131558413;
	public static final int webview_bear = 2131558769;
	public static final int weekday = 2131559010;
	public static final int withText = 2131558455;
	public static final int wrap_content = 2131558469;
	public static final int wv_orderdetail = 2131558651;
	/**
	 * The nine xlistview constants cover 2131559061 through 2131559069: the three footer entries
	 * take 2131559061 to 2131559063, and the six header entries take 2131559064 to 2131559069.
	 */
	public static final int xlistview_footer_content = 2131559061;
	public static final int xlistview_footer_hint_textview = 2131559063;
	public static final int xlistview_footer_progressbar = 2131559062;
	public static final int xlistview_header_arrow = 2131559068;
	public static final int xlistview_header_content = 2131559064;
	public static final int xlistview_header_hint_textview = 2131559066;
	public static final int xlistview_header_progressbar = 2131559069;
	public static final int xlistview_header_text = 2131559065;
	public static final int xlistview_header_time = 2131559067;
	/**
	 * year is the last name in character-code order. A new lowercase name sorting after it would
	 * go below this line.
	 */
	public static final int year = 2131558776;
}
