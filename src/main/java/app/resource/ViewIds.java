/*
 * Maps view names to fixed int IDs, one public static final field per view, so other code can
 * refer to a view by field name instead of a raw number. Each field is set from an int literal,
 * which makes it a compile-time constant. Java copies the value into every class that reads it,
 * and the field can serve as a switch case label. The class has no methods and no mutable state.
 * It is final and declares no constructor, so Java supplies a public no-argument one, but nothing
 * needs an instance because every member is static. Fields are listed in code-point order of their
 * names. Most values rise by one from entry to entry, and a set of higher values is placed in
 * among them.
 */
package app.resource;

/**
 * Resource IDs of type view.
 */
public final class ViewIds {
	
	/**
	 * This entry starts the main ascending run, and each later entry in that run adds one. For
	 * example, about is 2131492865, and bt_agin, twenty-eight entries on, is 2131492892. QQ sorts
	 * ahead of every lowercase name because uppercase letters come before lowercase ones in
	 * code-point order.
	 */
	public static final int QQ = 2131492864;
	/**
	 * Readers of these fields get the literal copied into their own class files when they compile.
	 * If a value here changes, any class not recompiled against the new value keeps the old
	 * number.
	 */
	public static final int about = 2131492865;
	public static final int action_settings = 2131492866;
	/**
	 * Entries that share a prefix, such as these address_ names, sit together only because of
	 * sorting. The class records no link between them, and each one is an independent ID.
	 */
	public static final int address_label = 2131492867;
	public static final int address_layout = 2131492868;
	public static final int address_name = 2131492869;
	public static final int address_text = 2131492870;
	public static final int address_title = 2131492871;
	/**
	 * addresslist sorts after address_title because the underscore (code point 95) comes before
	 * the letter l (108). Names are compared character by character, not by word.
	 */
	public static final int addresslist = 2131492872;
	public static final int allcourse_icon = 2131492873;
	public static final int allcourse_img = 2131492874;
	public static final int allcourse_layout = 2131492875;
	public static final int answer_analyze = 2131492876;
	public static final int answer_content = 2131492877;
	/**
	 * References must use the identifier exactly as it is spelled here, answer_lable included. A
	 * name that differs by even one letter is either another field with another value or no field
	 * at all, and the second case is a compile error.
	 */
	public static final int answer_lable = 2131492878;
	public static final int answer_number = 2131492879;
	public static final int answer_tip = 2131492880;
	public static final int answer_tip_content = 2131492881;
	public static final int answer_tip_lable = 2131492882;
	public static final int arrow_image = 2131492883;
	public static final int back = 2131492884;
	public static final int back_image = 2131492885;
	/**
	 * back_image is 2131492885 and back_img is 2131492886. Both are plain ints, so using one where
	 * the other was meant still compiles and silently targets a different view ID.
	 */
	public static final int back_img = 2131492886;
	public static final int back_layout = 2131492887;
	public static final int bg = 2131492888;
	public static final int bottom_layout = 2131492889;
	public static final int bottom_line = 2131492890;
	public static final int bottom_view = 2131492891;
	public static final int bt_agin = 2131492892;
	/**
	 * bt_cancel is 2131493500, far above its neighbours. The main run picks up again at bt_look,
	 * which is 2131492893, one above bt_agin. For entries like this one, position in the list does
	 * not predict the value, so a value cannot be worked out from the line above or below.
	 */
	public static final int bt_cancel = 2131493500;
	public static final int bt_commit = 2131493501;
	public static final int bt_look = 2131492893;
	public static final int bt_save = 2131492894;
	public static final int bt_start = 2131492895;
	/**
	 * button_content is 2131493499, one below bt_cancel. The higher values form their own series,
	 * spread across the alphabet: loading_dialog is 2131493494, then loading_pic, loading_message,
	 * tip_dialog, dialog_message, this entry, bt_cancel and bt_commit rise one at a time up to
	 * 2131493501.
	 */
	public static final int button_content = 2131493499;
	public static final int camera = 2131492896;
	public static final int camera_img = 2131493686;
	public static final int cancel = 2131492897;
	/**
	 * cancelButton comes before cancel_tv because the uppercase B (66) sorts below the underscore
	 * (95).
	 */
	public static final int cancelButton = 2131492898;
	public static final int cancel_tv = 2131492899;
	public static final int cancel_update = 2131492900;
	/**
	 * cancel_tv is 2131492899 and cancle_tv is 2131492901, so they are two separate IDs. Because
	 * the values differ, both can appear as case labels in the same switch. Equal values there
	 * would be rejected at compile time as duplicate labels.
	 */
	public static final int cancle_tv = 2131492901;
	public static final int center_layout = 2131492902;
	public static final int center_tv = 2131492903;
	public static final int change_tv = 2131492904;
	public static final int chapter_layout = 2131492905;
	public static final int chapter_name = 2131492906;
	public static final int chapter_tv = 2131492907;
	public static final int chat_accept = 2131492908;
	public static final int chat_listview = 2131492909;
	public static final int chat_root_layout = 2131492910;
	public static final int chat_time = 2131492911;
	public static final int check = 2131492912;
	/**
	 * A name that is a strict prefix of another sorts first, so check comes before checkedAll_tv,
	 * and its value is one lower.
	 */
	public static final int checkedAll_tv = 2131492913;
	public static final int choice_course = 2131492914;
	/**
	 * choice_img is 2131493687 and belongs to the higher series that runs from camera_img
	 * (2131493686) through content_img, root_content and show_pic to del_pic (2131493691), even
	 * though those names are spread far apart alphabetically.
	 */
	public static final int choice_img = 2131493687;
	public static final int choose_pic = 2131492915;
	public static final int clear = 2131492916;
	public static final int clear_history = 2131492917;
	public static final int clear_size = 2131492918;
	public static final int color_bg = 2131492919;
	/**
	 * commit is 2131493509 and bt_commit is 2131493501. Both lie outside the main run and are
	 * eight apart, so similar names give no hint about how close their values are.
	 */
	public static final int commit = 2131493509;
	public static final int contact_content = 2131492920;
	public static final int content = 2131492921;
	public static final int content_frame = 2131492922;
	public static final int content_img = 2131493688;
	public static final int content_layout = 2131492923;
	public static final int content_view_image = 2131492924;
	public static final int content_view_progress = 2131492925;
	public static final int content_view_text1 = 2131492926;
	public static final int continue_tv = 2131492927;
	public static final int controll_layout = 2131492928;
	public static final int copyright = 2131492929;
	public static final int course_info = 2131492930;
	public static final int course_name = 2131492931;
	public static final int course_num = 2131492932;
	public static final int course_type_image = 2131492933;
	public static final int course_type_item_layout = 2131492934;
	public static final int course_type_listview = 2131492935;
	public static final int course_type_selected = 2131492936;
	public static final int course_type_view_content = 2131492937;
	public static final int courseinfo_layout = 2131492938;
	public static final int coursename = 2131492939;
	public static final int crop_layout = 2131492940;
	public static final int crop_view = 2131492941;
	public static final int current_test = 2131492942;
	public static final int custombg = 2131492943;
	public static final int del_pic = 2131493691;
	public static final int delete_layout = 2131492944;
	public static final int delete_tv = 2131492945;
	public static final int desc = 2131492946;
	public static final int detail_layout = 2131492947;
	public static final int detail_tv = 2131492948;
	public static final int diagtv = 2131493627;
	/**
	 * Names starting with dialog are spread over three ranges. dialog is 2131492949 in the main
	 * run, dialog_message is 2131493498, and dialogiv is 2131493626. Code that groups views by
	 * prefix cannot assume their IDs are contiguous.
	 */
	public static final int dialog = 2131492949;
	public static final int dialog_content = 2131492950;
	public static final int dialog_image = 2131492951;
	public static final int dialog_message = 2131493498;
	public static final int dialog_title = 2131492952;
	public static final int dialog_title_lable = 2131492953;
	public static final int dialog_view = 2131492954;
	public static final int dialogiv = 2131493626;
	public static final int dialogtitle = 2131492955;
	/**
	 * divid_line is 2131493669 and divide_line is 2131492956, so these are two distinct IDs that
	 * differ by one letter in the name.
	 */
	public static final int divid_line = 2131493669;
	public static final int divide_line = 2131492956;
	public static final int download_checked = 2131492957;
	public static final int download_controll = 2131492958;
	public static final int download_icon = 2131492959;
	public static final int download_img = 2131492960;
	public static final int download_layout = 2131492961;
	public static final int download_tv = 2131492962;
	public static final int downloading_img = 2131492963;
	public static final int dropImg = 2131492964;
	public static final int duration_bg = 2131492965;
	public static final int duration_icon = 2131492966;
	public static final int duration_layout = 2131492967;
	public static final int duration_tv = 2131492968;
	public static final int edit = 2131492969;
	public static final int edit_img = 2131492970;
	public static final int email = 2131492971;
	public static final int email_bound_lable = 2131492972;
	public static final int email_bound_layout = 2131492973;
	public static final int email_bound_text = 2131492974;
	public static final int email_bound_title = 2131492975;
	public static final int email_delete = 2131492976;
	public static final int email_edit = 2131492977;
	public static final int email_image = 2131492978;
	public static final int email_lable = 2131492979;
	public static final int email_layout = 2131492980;
	public static final int evaluate_answer_list = 2131492981;
	public static final int evaluate_ques = 2131492982;
	public static final int evaluation_answer_layout = 2131492983;
	public static final int exit = 2131492984;
	public static final int expression_image = 2131492985;
	public static final int expression_layout = 2131492986;
	public static final int finish = 2131492987;
	/**
	 * first_num is 2131493697, second_num is 2131493698 and score_line is 2131493699. These three
	 * are consecutive in value even though their names sort far apart.
	 */
	public static final int first_num = 2131493697;
	public static final int fl_line = 2131492988;
	public static final int fltime = 2131492989;
	public static final int focus_alert = 2131492990;
	public static final int focus_click_img = 2131492991;
	public static final int focus_img = 2131492992;
	public static final int focus_img_point = 2131492993;
	public static final int focus_tv = 2131492994;
	public static final int forget_lable = 2131492995;
	public static final int forget_pwd_tip = 2131492996;
	public static final int frame = 2131492997;
	public static final int friend_info_title = 2131492998;
	public static final int friend_item = 2131492999;
	public static final int friend_nickname = 2131493000;
	public static final int friend_response_view = 2131493001;
	public static final int friends_layout = 2131493002;
	public static final int from_layout = 2131493003;
	public static final int from_tv = 2131493004;
	public static final int fromcourseitem = 2131493005;
	public static final int front = 2131493006;
	public static final int full_screen = 2131493007;
	public static final int guidance_img = 2131493008;
	public static final int guidance_label = 2131493009;
	public static final int guidance_layout = 2131493010;
	public static final int head_image = 2131493011;
	public static final int head_lable = 2131493012;
	public static final int head_layout = 2131493013;
	public static final int headimage = 2131493014;
	public static final int ibcomposer = 2131493015;
	public static final int ibcomposer_point = 2131493016;
	public static final int image = 2131493017;
	/**
	 * image1 through image7 currently hold consecutive values from 2131493018 to 2131493024, so
	 * image1 + 3 equals image4 (2131493021). Nothing in this class ties the fields to that
	 * arithmetic. The image_2 family is a separate set, starting at 2131493025.
	 */
	public static final int image1 = 2131493018;
	public static final int image2 = 2131493019;
	public static final int image3 = 2131493020;
	public static final int image4 = 2131493021;
	public static final int image5 = 2131493022;
	public static final int image6 = 2131493023;
	public static final int image7 = 2131493024;
	public static final int image_2 = 2131493025;
	public static final int image_3 = 2131493026;
	public static final int image_4 = 2131493027;
	public static final int image_6 = 2131493028;
	public static final int image_7 = 2131493029;
	public static final int imageview = 2131493030;
	public static final int info_layout = 2131493031;
	public static final int infos_layout = 2131493032;
	public static final int isconsend_text = 2131493033;
	public static final int isconsent_layout = 2131493034;
	public static final int item_layout = 2131493035;
	public static final int iv_edit = 2131493036;
	public static final int iv_icon = 2131493037;
	public static final int iv_recmd = 2131493038;
	public static final int iv_start = 2131493039;
	public static final int iv_test_finger = 2131493040;
	public static final int iv_test_know = 2131493041;
	/**
	 * jd_toast_image (2131493725) and jd_toast_txt (2131493726) are in the higher series. Every
	 * literal in the table begins 213149, so each value is positive and well below
	 * Integer.MAX_VALUE (2147483647). No entry is 0 or negative.
	 */
	public static final int jd_toast_image = 2131493725;
	public static final int jd_toast_txt = 2131493726;
	public static final int job_tv = 2131493042;
	public static final int label = 2131493043;
	public static final int label_2 = 2131493044;
	public static final int label_3 = 2131493045;
	public static final int label_4 = 2131493046;
	public static final int label_6 = 2131493047;
	public static final int label_7 = 2131493048;
	public static final int layout = 2131493049;
	public static final int learned_count = 2131493050;
	public static final int learned_status = 2131493051;
	public static final int learned_time = 2131493052;
	public static final int learnedcount_tv = 2131493053;
	public static final int learnedtime_tv = 2131493054;
	public static final int left_img = 2131493055;
	public static final int left_view = 2131493056;
	public static final int letter = 2131493057;
	public static final int line = 2131493058;
	/**
	 * In code-point order, line10 comes between line1 and line2. That gives line1 2131493059,
	 * line10 2131493060 and line2 2131493061, so the numeric suffix does not follow the value
	 * order.
	 */
	public static final int line1 = 2131493059;
	public static final int line10 = 2131493060;
	public static final int line2 = 2131493061;
	public static final int line3 = 2131493062;
	public static final int line4 = 2131493063;
	public static final int line5 = 2131493064;
	public static final int line6 = 2131493065;
	public static final int line7 = 2131493066;
	public static final int line8 = 2131493067;
	public static final int line9 = 2131493068;
	public static final int line_1 = 2131493069;
	public static final int list_item_layout = 2131493070;
	public static final int listview = 2131493071;
	/**
	 * listviewdialog (2131493625), dialogiv (2131493626), diagtv (2131493627) and onlytextview
	 * (2131493628) form one consecutive block of the higher series, while listview itself is
	 * 2131493071 in the main run.
	 */
	public static final int listviewdialog = 2131493625;
	public static final int ll = 2131493072;
	public static final int ll_tab = 2131493073;
	public static final int loading_bottom = 2131493074;
	public static final int loading_data = 2131493075;
	public static final int loading_dialog = 2131493494;
	public static final int loading_image = 2131493076;
	public static final int loading_layout = 2131493077;
	public static final int loading_message = 2131493496;
	public static final int loading_pic = 2131493495;
	public static final int lock = 2131493078;
	public static final int login = 2131493079;
	public static final int login_layout = 2131493080;
	public static final int login_pic = 2131493081;
	public static final int logo_lable = 2131493082;
	public static final int logout = 2131493083;
	public static final int logout_label = 2131493084;
	public static final int lv_resource = 2131493085;
	/**
	 * mListView sorts after lv_resource and before mail_login because the uppercase L (76) comes
	 * before the lowercase a (97). mSeekbar follows for the same reason.
	 */
	public static final int mListView = 2131493086;
	public static final int mSeekbar = 2131493087;
	public static final int mail_login = 2131493088;
	public static final int mail_login_layout = 2131493089;
	public static final int mark_tv = 2131493090;
	public static final int media_duration = 2131493091;
	public static final int media_size = 2131493092;
	public static final int mediacontroller_file_name = 2131493093;
	public static final int mediacontroller_play_pause = 2131493094;
	public static final int mediacontroller_seekbar = 2131493095;
	public static final int mediacontroller_time_current = 2131493096;
	public static final int mediacontroller_time_total = 2131493097;
	public static final int mediathumb = 2131493098;
	public static final int mediathumb_delete = 2131493099;
	public static final int mediathumb_layout = 2131493100;
	public static final int menu_frame = 2131493101;
	public static final int message = 2131493102;
	public static final int mid_layout = 2131493103;
	public static final int mid_tv = 2131493104;
	public static final int msg_content = 2131493105;
	public static final int msg_content_layout = 2131493106;
	public static final int msg_copy = 2131493107;
	public static final int msg_divide_line = 2131493108;
	public static final int msg_head_image = 2131493109;
	public static final int msg_listview = 2131493110;
	public static final int msg_num = 2131493111;
	public static final int msg_resend = 2131493112;
	public static final int msg_time = 2131493113;
	public static final int mu_label = 2131493114;
	public static final int mu_layout = 2131493115;
	public static final int mu_tv = 2131493116;
	public static final int my_note_class = 2131493117;
	public static final int my_note_layout = 2131493118;
	public static final int my_talk_class = 2131493119;
	public static final int my_talk_layout = 2131493120;
	public static final int mycourse_icon = 2131493121;
	public static final int mycourse_img = 2131493122;
	public static final int mycourse_layout = 2131493123;
	public static final int mymessage_icon = 2131493124;
	public static final int mymessage_img = 2131493125;
	public static final int mymessage_layout = 2131493126;
	public static final int mynote_icon = 2131493127;
	public static final int mynote_img = 2131493128;
	public static final int mynote_layout = 2131493129;
	public static final int name = 2131493130;
	public static final int name_layout = 2131493131;
	public static final int name_tv = 2131493132;
	public static final int new_friend_content = 2131493133;
	public static final int new_friend_head_image = 2131493134;
	public static final int new_friend_nickname = 2131493135;
	public static final int new_friend_tv = 2131493136;
	public static final int new_friends = 2131493137;
	public static final int new_friends_listview = 2131493138;
	public static final int new_image = 2131493139;
	public static final int new_layout = 2131493140;
	public static final int next = 2131493141;
	public static final int next_section = 2131493142;
	public static final int nickname = 2131493143;
	public static final int nickname_edit = 2131493144;
	public static final int nickname_image = 2131493145;
	public static final int nickname_label = 2131493146;
	/**
	 * nickname_label (2131493146) and nickname_lable (2131493147) are separate fields with
	 * adjacent values. A view looked up through one is not found through the other.
	 */
	public static final int nickname_lable = 2131493147;
	public static final int nickname_layout = 2131493148;
	public static final int nickname_text = 2131493149;
	public static final int nickname_title = 2131493150;
	public static final int nickname_tv = 2131493151;
	public static final int no_info = 2131493152;
	public static final int no_network = 2131493153;
	public static final int nonetwork_layout = 2131493154;
	public static final int note_collect_layout = 2131493155;
	public static final int note_collect_num = 2131493156;
	public static final int note_collect_tv = 2131493157;
	public static final int note_content = 2131493158;
	public static final int note_content_layout = 2131493159;
	public static final int note_detail_collect_icon = 2131493160;
	public static final int note_detail_collect_tv = 2131493161;
	public static final int note_detail_content = 2131493162;
	public static final int note_detail_content_layout = 2131493163;
	public static final int note_detail_headimage = 2131493164;
	public static final int note_detail_name = 2131493165;
	public static final int note_detail_praise_icon = 2131493166;
	public static final int note_detail_praise_tv = 2131493167;
	public static final int note_detail_screenshot = 2131493168;
	public static final int note_detail_screenshot_time = 2131493169;
	public static final int note_detail_time = 2131493170;
	public static final int note_detail_title = 2131493171;
	public static final int note_detail_view = 2131493172;
	public static final int note_headimage = 2131493173;
	public static final int note_img = 2131493174;
	public static final int note_name = 2131493175;
	public static final int note_praise_layout = 2131493176;
	public static final int note_praise_num = 2131493177;
	public static final int note_praise_tv = 2131493178;
	public static final int note_screenshot_time_layout = 2131493179;
	public static final int note_time = 2131493180;
	public static final int note_tv = 2131493181;
	public static final int note_user_name = 2131493182;
	public static final int notif_name = 2131493183;
	public static final int notif_time = 2131493184;
	public static final int notify_middle = 2131493185;
	public static final int notify_right = 2131493186;
	public static final int occupation_icon = 2131493187;
	public static final int occupation_label = 2131493188;
	public static final int occupation_layout = 2131493189;
	public static final int occupation_line = 2131493190;
	public static final int occupation_name = 2131493191;
	public static final int occupation_text = 2131493192;
	public static final int occupation_title = 2131493193;
	public static final int occupationlist = 2131493194;
	public static final int onlytextview = 2131493628;
	public static final int over = 2131493195;
	public static final int password = 2131493196;
	public static final int password_edit = 2131493197;
	public static final int password_image = 2131493198;
	public static final int password_lable = 2131493199;
	public static final int password_layout = 2131493200;
	public static final int pb = 2131493201;
	public static final int pb_refresh = 2131493202;
	public static final int person_info_title = 2131493203;
	public static final int phone_check_img = 2131493204;
	public static final int phone_layout = 2131493205;
	public static final int phone_mgs = 2131493206;
	public static final int phone_size = 2131493207;
	public static final int pic = 2131493208;
	public static final int pic_image = 2131493209;
	public static final int pic_layout = 2131493210;
	public static final int pinnedListview = 2131493211;
	public static final int player_layout = 2131493212;
	public static final int player_title_layout = 2131493213;
	public static final int pull_to_load_progress = 2131493214;
	public static final int pull_to_load_text = 2131493215;
	public static final int pull_to_refresh_header = 2131493216;
	public static final int push = 2131493217;
	public static final int push_setting_allday = 2131493218;
	public static final int push_setting_starttime = 2131493219;
	public static final int push_setting_stoptime = 2131493220;
	public static final int push_setting_switch = 2131493221;
	public static final int push_setting_time = 2131493222;
	public static final int push_setting_warm = 2131493223;
	public static final int push_starttime_text = 2131493224;
	public static final int push_stoptime_text = 2131493225;
	public static final int qq_login = 2131493226;
	public static final int qq_login_layout = 2131493227;
	public static final int qqzone = 2131493228;
	public static final int refreshview = 2131493229;
	public static final int regist = 2131493230;
	public static final int register_lable = 2131493231;
	public static final int reload_label = 2131493232;
	public static final int reload_layout = 2131493233;
	public static final int reload_tv = 2131493234;
	public static final int repassword = 2131493235;
	public static final int repassword_lable = 2131493236;
	public static final int repassword_layout = 2131493237;
	public static final int replay = 2131493238;
	public static final int reply_bestanswer_icon = 2131493239;
	public static final int reply_content = 2131493240;
	public static final int reply_content_layout = 2131493241;
	public static final int reply_headimage = 2131493242;
	public static final int reply_item = 2131493243;
	public static final int reply_name = 2131493244;
	public static final int reply_support_layout = 2131493245;
	public static final int reply_supportnum_icon = 2131493246;
	public static final int reply_supportnum_tv = 2131493247;
	public static final int reply_time = 2131493248;
	public static final int reset_pwd = 2131493249;
	public static final int response_flag_image = 2131493250;
	public static final int response_text = 2131493251;
	public static final int right_image = 2131493252;
	public static final int right_img = 2131493253;
	/**
	 * right_title_tv is 2131493723, far from right_tv at 2131493254. Matching names in this list
	 * guarantee nothing about matching values.
	 */
	public static final int right_title_tv = 2131493723;
	public static final int right_tv = 2131493254;
	public static final int right_view = 2131493255;
	public static final int rl_content = 2131493256;
	public static final int rl_fraction = 2131493257;
	public static final int rl_guide = 2131493258;
	public static final int rl_limit_time = 2131493259;
	public static final int rl_relation = 2131493260;
	public static final int rl_time = 2131493261;
	/**
	 * rl_titile is 2131493262 and rl_title is 2131493263, two distinct IDs that are one apart.
	 */
	public static final int rl_titile = 2131493262;
	public static final int rl_title = 2131493263;
	public static final int root_content = 2131493689;
	public static final int runback_tv = 2131493264;
	public static final int saveimage = 2131493265;
	public static final int score_line = 2131493699;
	public static final int sdcard = 2131493266;
	public static final int sdcard_check_img = 2131493267;
	public static final int sdcard_layout = 2131493268;
	public static final int sdcard_size = 2131493269;
	public static final int sdcard_space = 2131493270;
	public static final int search_cancel = 2131493271;
	public static final int search_content = 2131493272;
	public static final int search_delete = 2131493273;
	public static final int search_delete_layout = 2131493274;
	public static final int search_icon = 2131493275;
	public static final int search_layout = 2131493276;
	public static final int search_listview = 2131493277;
	public static final int search_title = 2131493278;
	public static final int second_num = 2131493698;
	public static final int section_layout = 2131493279;
	public static final int section_line = 2131493280;
	public static final int section_list = 2131493281;
	public static final int section_name = 2131493282;
	public static final int seekbar = 2131493283;
	public static final int selected_view = 2131493284;
	public static final int self_head_image = 2131493285;
	public static final int self_image = 2131493286;
	public static final int self_image_local = 2131493287;
	public static final int self_layout = 2131493288;
	public static final int self_msg_layout = 2131493289;
	public static final int self_msg_status_img = 2131493290;
	public static final int self_msg_txt = 2131493291;
	public static final int send = 2131493292;
	public static final int send_btn = 2131493293;
	public static final int send_layout = 2131493294;
	public static final int sender_head_image = 2131493295;
	public static final int sender_image = 2131493296;
	public static final int sender_layout = 2131493297;
	public static final int sender_msg_txt = 2131493298;
	public static final int setting_content = 2131493299;
	public static final int setting_icon = 2131493300;
	public static final int setting_img = 2131493301;
	public static final int setting_layout = 2131493302;
	public static final int sex_img = 2131493303;
	public static final int sex_label = 2131493304;
	public static final int sex_layout = 2131493305;
	public static final int sex_text = 2131493306;
	public static final int share_img = 2131493307;
	public static final int share_layout = 2131493308;
	public static final int show_pic = 2131493690;
	public static final int sidrbar = 2131493309;
	public static final int signature_label = 2131493310;
	public static final int signature_layout = 2131493311;
	public static final int signature_text = 2131493312;
	public static final int signature_title = 2131493313;
	public static final int sina_login = 2131493314;
	public static final int sliding_item_layout = 2131493315;
	public static final int slidingmenumain = 2131493316;
	public static final int space_layout = 2131493317;
	public static final int starthour = 2131493318;
	public static final int stophour = 2131493319;
	public static final int submmit = 2131493320;
	public static final int suggest = 2131493321;
	public static final int swipelist = 2131493322;
	public static final int system_setting = 2131493323;
	public static final int tab_chapter_img = 2131493324;
	public static final int tab_detail_img = 2131493325;
	public static final int tab_note_img = 2131493326;
	public static final int tabs = 2131493327;
	public static final int tabs_layout = 2131493328;
	public static final int talk_content = 2131493329;
	public static final int talk_content_layout = 2131493330;
	public static final int talk_detail_content = 2131493331;
	public static final int talk_detail_content_layout = 2131493332;
	public static final int talk_detail_headimage = 2131493333;
	public static final int talk_detail_name = 2131493334;
	public static final int talk_detail_screenshot = 2131493335;
	public static final int talk_detail_screenshot_layout = 2131493336;
	public static final int talk_detail_screenshot_time = 2131493337;
	public static final int talk_detail_time = 2131493338;
	public static final int talk_detail_title = 2131493339;
	public static final int talk_headimage = 2131493340;
	public static final int talk_img = 2131493341;
	public static final int talk_name = 2131493342;
	public static final int talk_reply = 2131493343;
	public static final int talk_replynum = 2131493344;
	public static final int talk_short_line = 2131493345;
	public static final int talk_time = 2131493346;
	public static final int talk_top = 2131493347;
	public static final int teacher_info = 2131493348;
	public static final int teacher_layout = 2131493349;
	public static final int teacher_name = 2131493350;
	public static final int teacher_pic = 2131493351;
	public static final int test_view = 2131493352;
	public static final int test_vp = 2131493353;
	/**
	 * text is 2131493671, but text1, which sorts right after it, is 2131493354. A prefix name can
	 * carry a much larger value than the names that extend it.
	 */
	public static final int text = 2131493671;
	public static final int text1 = 2131493354;
	public static final int text2 = 2131493355;
	public static final int text3 = 2131493356;
	public static final int thumbtime_layout = 2131493357;
	public static final int timePicker1 = 2131493358;
	public static final int tip_dialog = 2131493497;
	public static final int title = 2131493359;
	public static final int title_label = 2131493360;
	public static final int title_layout = 2131493361;
	public static final int top_view = 2131493362;
	public static final int touchview = 2131493363;
	public static final int tv_1 = 2131493364;
	public static final int tv_2 = 2131493365;
	public static final int tv_commit = 2131493366;
	public static final int tv_constitute = 2131493367;
	public static final int tv_constitute_title = 2131493368;
	public static final int tv_content = 2131493369;
	public static final int tv_desc_icontv = 2131493370;
	public static final int tv_desc_tv = 2131493371;
	public static final int tv_gxnote = 2131493372;
	public static final int tv_limit_time = 2131493373;
	public static final int tv_line = 2131493374;
	public static final int tv_mynote = 2131493375;
	public static final int tv_name = 2131493376;
	public static final int tv_num = 2131493377;
	public static final int tv_progress = 2131493378;
	public static final int tv_push = 2131493379;
	public static final int tv_refresh = 2131493380;
	public static final int tv_relation = 2131493381;
	public static final int tv_relation_title = 2131493382;
	public static final int tv_sdcard = 2131493383;
	public static final int tv_start = 2131493384;
	public static final int tv_stop = 2131493385;
	public static final int tv_time = 2131493386;
	public static final int tv_title = 2131493387;
	public static final int tvcomposer = 2131493388;
	public static final int type_name = 2131493389;
	public static final int update = 2131493390;
	public static final int updateButton = 2131493391;
	public static final int update_backgrounder = 2131493392;
	public static final int update_cancel = 2131493393;
	public static final int upgrade_label = 2131493394;
	public static final int upgrade_layout = 2131493395;
	public static final int upgrade_progress = 2131493396;
	public static final int upgrade_tv = 2131493397;
	public static final int used_img = 2131493398;
	public static final int user_nickname = 2131493399;
	public static final int usermessage = 2131493400;
	public static final int usermessage_layout = 2131493401;
	public static final int usermessage_layout1 = 2131493402;
	public static final int usermessage_layout2 = 2131493403;
	public static final int usermessage_layout3 = 2131493404;
	public static final int usermessage_layout4 = 2131493405;
	public static final int verification = 2131493406;
	public static final int verification_label = 2131493407;
	public static final int verification_layout = 2131493408;
	public static final int version = 2131493409;
	public static final int video_fragment = 2131493410;
	public static final int video_layout = 2131493411;
	public static final int video_loading = 2131493412;
	public static final int videothumb = 2131493413;
	public static final int videoview = 2131493414;
	public static final int viewGroup = 2131493415;
	/**
	 * view_idx_layout (2131493610) sorts between viewGroup and view_line because the uppercase G
	 * (71) comes before the underscore (95). Its value comes from the higher series rather than
	 * from the run around it.
	 */
	public static final int view_idx_layout = 2131493610;
	public static final int view_line = 2131493416;
	public static final int view_pager = 2131493417;
	/**
	 * viewpager is 2131493418 and view_pager is 2131493417, so the underscore alone makes them two
	 * different IDs.
	 */
	public static final int viewpager = 2131493418;
	public static final int vp_note = 2131493419;
	public static final int wb_pictxt = 2131493420;
	public static final int webview = 2131493421;
	public static final int weibo = 2131493422;
	public static final int weibo_login_layout = 2131493423;
	public static final int weixin = 2131493424;
	public static final int weixin_friends = 2131493425;
	public static final int wifi = 2131493426;
	public static final int wifi_switch = 2131493427;
	public static final int write_prompt = 2131493428;
	/**
	 * wv_notice closes the main run at 2131493429, which is 565 above QQ. Any field added later
	 * needs a value that no other field here already holds, or code that compares or switches on
	 * these IDs would be unable to tell the views apart.
	 */
	public static final int wv_notice = 2131493429;
}
