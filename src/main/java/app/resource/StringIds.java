/*
 * String identifiers as named int constants, with no methods or mutable state. A short block of
 * seven entries comes first and a long list follows. Each entry in the first block fits into a gap
 * of the long list, and it lands at the same place whether the list is sorted by name (ASCII
 * order, so uppercase comes first) or by value. Because every field is a compile-time constant,
 * Java copies its number into each class that reads it, so changing a value here does not affect
 * classes that are already compiled until they are rebuilt.
 */
package app.resource;

public final class StringIds {
	/**
	 * Fills the gap in the main list between answer_wrong (2131558437) and applink (2131558439).
	 * By name it also sorts there, since '_' (95) comes before 'l' (108).
	 */
	public static final int app_name = 2131558438;
	/**
	 * Its value 2131558695 lies between no_network_addfriend_label (2131558694) and
	 * no_network_label (2131558696). By name, "alert" also sorts between "addfriend" and "label".
	 * A new constant must not take a number already held by one of these separated entries,
	 * because the list below skips them.
	 */
	public static final int no_network_alert_label = 2131558695;
	/**
	 * Within this block these four are not in value order: pull is 2131558774, release 2131558776,
	 * loading_more 2131558773 and refreshing 2131558775. Merged with the footer entries
	 * (2131558770 to 2131558772) and tap (2131558777) below, they form one unbroken run from
	 * 2131558770 through 2131558777.
	 */
	public static final int pull_to_refresh_pull_label = 2131558774;
	public static final int pull_to_refresh_release_label = 2131558776;
	public static final int pull_to_refresh_loading_more = 2131558773;
	public static final int pull_to_refresh_refreshing_label = 2131558775;
	/**
	 * The value 2131558649 falls after mook_login_page_name (2131558648) and before
	 * my_course_page_name (2131558652). By name, "mu" also sorts between "mook" and "my".
	 * 2131558650 and 2131558651 stay unused.
	 */
	public static final int mu_title_label = 2131558649;

	/**
	 * Uppercase names head the list because ASCII orders 'V' before every lowercase letter. Their
	 * values, 2131558401 through 2131558404, are the lowest in the class.
	 */
	public static final int VideoView_error_button = 2131558401;
	public static final int VideoView_error_text_invalid_progressive_playback = 2131558402;
	public static final int VideoView_error_text_unknown = 2131558403;
	public static final int VideoView_error_title = 2131558404;
	/**
	 * The numbering skips values. After VideoView_error_title (2131558404) the next is 2131558407,
	 * so 2131558405 and 2131558406 belong to no field here. A gap only shows that no field in this
	 * class uses that number.
	 */
	public static final int about_label = 2131558407;
	public static final int about_me_tip = 2131558408;
	public static final int about_mooc_label = 2131558409;
	public static final int about_mooc_page_name = 2131558410;
	public static final int action_settings = 2131558414;
	public static final int add_to_download_success = 2131558415;
	/**
	 * address_edit_lable (2131558418) and address_label (2131558419) are separate fields whose
	 * values differ by one. Referring code must spell each exactly as written.
	 */
	public static final int address_edit_lable = 2131558418;
	public static final int address_label = 2131558419;
	public static final int alert_title_label = 2131558421;
	public static final int all_course_page_name = 2131558425;
	public static final int allcourse = 2131558426;
	public static final int allcourse_kind_label = 2131558427;
	public static final int allcourse_reload_label = 2131558428;
	public static final int answer_next = 2131558433;
	public static final int answer_next_item = 2131558434;
	public static final int answer_number = 2131558435;
	public static final int answer_right = 2131558436;
	public static final int answer_wrong = 2131558437;
	public static final int applink = 2131558439;
	public static final int area_page_name = 2131558440;
	/**
	 * area_page_name is 2131558440 and this field is 2131558458, so the seventeen numbers
	 * 2131558441 to 2131558457 are not used in this class.
	 */
	public static final int cache_details_page_name = 2131558458;
	/**
	 * Being a constant variable, cancel (2131558459) can serve as a switch case label. The
	 * compiler rejects a switch that lists two fields with equal values, which catches duplicates
	 * among any fields used together there.
	 */
	public static final int cancel = 2131558459;
	public static final int cancel_all = 2131558460;
	public static final int cancel_focus_label = 2131558461;
	public static final int cancel_option_label = 2131558462;
	public static final int chapter_download_checkedall = 2131558466;
	public static final int chapter_download_confirm = 2131558467;
	public static final int chapter_download_label = 2131558468;
	public static final int chapter_download_uncheckedall = 2131558469;
	public static final int chat_brower_label = 2131558470;
	public static final int chat_camera = 2131558471;
	public static final int chat_msg_pic = 2131558472;
	public static final int chat_picture = 2131558473;
	public static final int chat_send_msg_hint = 2131558474;
	public static final int check_update_label = 2131558475;
	public static final int choice_course = 2131558476;
	public static final int choice_course_error = 2131558477;
	public static final int choice_course_success = 2131558478;
	public static final int choice_dialog_error = 2131558479;
	public static final int choice_dialog_loading = 2131558480;
	public static final int choice_dialog_success = 2131558481;
	public static final int city_label = 2131558483;
	public static final int clear_cache_label = 2131558486;
	public static final int clear_cache_success_label = 2131558487;
	public static final int clear_dialog_msg = 2131558488;
	public static final int clear_label = 2131558489;
	public static final int clear_note_msg = 2131558490;
	public static final int clear_search_history = 2131558491;
	public static final int contact_error = 2131558498;
	public static final int contact_tip_null = 2131558499;
	public static final int continue_label = 2131558500;
	public static final int conversation_page_name = 2131558501;
	public static final int copy = 2131558502;
	public static final int copyright_label = 2131558503;
	public static final int course_chapter_label = 2131558504;
	public static final int course_choice_count_label = 2131558505;
	public static final int course_choiced = 2131558506;
	public static final int course_detail_label = 2131558507;
	public static final int course_details_page_name = 2131558508;
	public static final int course_info_label = 2131558509;
	public static final int course_main_teacher_label = 2131558510;
	public static final int course_note_label = 2131558511;
	public static final int course_notedetail_label = 2131558512;
	public static final int course_question_label = 2131558513;
	public static final int course_start_date_label = 2131558514;
	public static final int course_talk_label = 2131558515;
	public static final int course_target_label = 2131558516;
	public static final int course_time_credit_label = 2131558517;
	public static final int cpu_unavailable_msg = 2131558518;
	public static final int crash_msg_label = 2131558519;
	public static final int crash_msg_success_label = 2131558520;
	public static final int current_num = 2131558524;
	public static final int delete_download_label = 2131558529;
	public static final int delete_learned_course = 2131558530;
	public static final int dialog_load_error = 2131558532;
	public static final int dialog_load_success = 2131558533;
	public static final int dialog_loading = 2131558534;
	public static final int dialog_send_error = 2131558535;
	public static final int dialog_send_success = 2131558536;
	public static final int dialog_sendding = 2131558537;
	public static final int download = 2131558541;
	public static final int download_alert_label = 2131558542;
	public static final int download_all = 2131558543;
	public static final int download_edit_delete = 2131558544;
	public static final int download_edit_label = 2131558545;
	public static final int download_network_title = 2131558546;
	public static final int download_nonetwork_label = 2131558547;
	public static final int download_title_label = 2131558548;
	public static final int download_walan_label = 2131558549;
	public static final int download_wifi_label = 2131558550;
	public static final int downloading_update_label = 2131558551;
	public static final int downloading_update_tip = 2131558552;
	public static final int edit_error = 2131558553;
	public static final int edit_success = 2131558554;
	public static final int email = 2131558555;
	public static final int email_bound_edit_lable = 2131558556;
	public static final int email_bound_error = 2131558557;
	public static final int email_bound_lable = 2131558558;
	public static final int email_bound_success = 2131558559;
	public static final int email_error = 2131558560;
	public static final int email_lable = 2131558561;
	public static final int email_name_msg = 2131558562;
	public static final int email_null_error = 2131558563;
	public static final int email_psw_msg = 2131558564;
	public static final int email_tip = 2131558565;
	public static final int evaluate_lable = 2131558568;
	public static final int evaluate_result = 2131558569;
	public static final int evaluate_tip_context = 2131558570;
	public static final int evaluate_tip_title = 2131558571;
	public static final int exercise_page_name = 2131558572;
	public static final int exit_dialog_msg = 2131558573;
	public static final int exit_label = 2131558574;
	public static final int exitwarn = 2131558575;
	public static final int feedback_page_name = 2131558577;
	public static final int focus_alert_label = 2131558579;
	public static final int focus_cancel_msg = 2131558580;
	public static final int focus_label = 2131558581;
	public static final int focus_success_msg = 2131558582;
	public static final int forget = 2131558584;
	/**
	 * forget_title sorts before forgetpwd_email_null_error because '_' (95) comes before 'p'
	 * (112), and their values 2131558586 and 2131558587 follow the same order. The number
	 * 2131558585, after forget, is unused.
	 */
	public static final int forget_title = 2131558586;
	public static final int forgetpwd_email_null_error = 2131558587;
	public static final int forgetpwd_lable = 2131558588;
	public static final int foursquare = 2131558589;
	public static final int friend_detail_page_name = 2131558591;
	public static final int friend_info_lable = 2131558592;
	public static final int friend_list_page_name = 2131558593;
	public static final int friend_no_verification = 2131558594;
	public static final int friend_page_name = 2131558595;
	public static final int friend_verification = 2131558596;
	public static final int friends_label = 2131558597;
	/**
	 * After friends_label (2131558597) the numbers 2131558598 and 2131558599 go unused, and this
	 * field takes 2131558600.
	 */
	public static final int google_plus_client_inavailable = 2131558600;
	public static final int googleplus = 2131558601;
	public static final int grade = 2131558602;
	public static final int head_cancel = 2131558605;
	public static final int head_lable = 2131558606;
	public static final int head_localphoto = 2131558607;
	public static final int head_photograph = 2131558608;
	public static final int hello_world = 2131558610;
	public static final int homework_comment_time = 2131558612;
	public static final int homework_commit_time = 2131558613;
	public static final int homework_detail_time = 2131558614;
	public static final int homework_title = 2131558615;
	/**
	 * init_decoders (2131558618) and vitamio_init_decoders (2131558982) are different fields with
	 * different values, even though one name ends with the other.
	 */
	public static final int init_decoders = 2131558618;
	public static final int job_choice = 2131558620;
	public static final int job_choice_page_name = 2131558621;
	public static final int linkedin = 2131558623;
	/**
	 * The values jump from linkedin (2131558623) to this field's 2131558629, so 2131558624 through
	 * 2131558628 are absent.
	 */
	public static final int login = 2131558629;
	public static final int login_canceled = 2131558630;
	public static final int login_completed = 2131558631;
	public static final int login_failed = 2131558632;
	public static final int login_label = 2131558633;
	public static final int login_title = 2131558634;
	public static final int logout_label = 2131558636;
	public static final int mail_inexistence = 2131558638;
	public static final int mail_login_label = 2131558639;
	public static final int mediacontroller_play_pause = 2131558640;
	public static final int message = 2131558641;
	public static final int message_list_page_name = 2131558642;
	public static final int message_page_name = 2131558643;
	public static final int modify_nickname_page_name = 2131558647;
	public static final int mook_login_page_name = 2131558648;
	public static final int my_course_page_name = 2131558652;
	public static final int my_discussion_page_name = 2131558653;
	public static final int my_note_page_name = 2131558654;
	public static final int mycourse = 2131558655;
	public static final int mycourse_delete_label = 2131558656;
	public static final int mycourse_share_label = 2131558657;
	public static final int mycourse_study_step_label = 2131558658;
	public static final int mymessage = 2131558659;
	public static final int mynote = 2131558660;
	public static final int mynote_collect_label = 2131558661;
	public static final int mynote_original_label = 2131558662;
	public static final int myquestion = 2131558663;
	public static final int mytalk = 2131558664;
	public static final int mytalk_comment_label = 2131558665;
	public static final int mytalk_reply_label = 2131558666;
	public static final int navigation_page_name = 2131558667;
	public static final int new_friend_page_name = 2131558668;
	public static final int new_friends_added = 2131558669;
	public static final int new_friends_consent = 2131558670;
	public static final int new_friends_label = 2131558671;
	public static final int nickname_edit_lable = 2131558675;
	public static final int nickname_error = 2131558676;
	public static final int nickname_error_tip = 2131558677;
	public static final int nickname_label = 2131558678;
	public static final int nickname_null_tip = 2131558679;
	/**
	 * After nickname_null_tip (2131558679) the next value is 2131558686, so six numbers,
	 * 2131558680 to 2131558685, are skipped.
	 */
	public static final int no_answer_label = 2131558686;
	public static final int no_course_label = 2131558687;
	public static final int no_download_label = 2131558688;
	public static final int no_download_res_label = 2131558689;
	public static final int no_focus_course_label = 2131558690;
	public static final int no_forum_label = 2131558691;
	public static final int no_forum_reply = 2131558692;
	public static final int no_homework_label = 2131558693;
	public static final int no_network_addfriend_label = 2131558694;
	public static final int no_network_label = 2131558696;
	public static final int no_network_test_label = 2131558697;
	public static final int no_network_upgrade_label = 2131558698;
	public static final int no_newfriend_label = 2131558699;
	public static final int no_note_label = 2131558700;
	public static final int no_notice_label = 2131558701;
	public static final int no_question_label = 2131558702;
	public static final int no_search_course_label = 2131558703;
	public static final int no_search_note_label = 2131558704;
	public static final int no_search_question_label = 2131558705;
	public static final int no_talk_label = 2131558706;
	public static final int no_teacher_info_label = 2131558707;
	public static final int no_test_label = 2131558708;
	public static final int no_update_label = 2131558709;
	public static final int not_support_current_picture = 2131558710;
	public static final int note_collect = 2131558712;
	public static final int note_details_page_name = 2131558713;
	public static final int note_page_name = 2131558714;
	public static final int note_praise = 2131558715;
	public static final int note_title = 2131558716;
	public static final int note_title_my = 2131558717;
	public static final int nowifi_download_label = 2131558718;
	public static final int occupation_edit_lable = 2131558721;
	public static final int occupation_label = 2131558722;
	public static final int occupation_text = 2131558723;
	public static final int offline_download_page_name = 2131558724;
	public static final int only_wifi_download = 2131558727;
	public static final int only_wifi_download_illustrate = 2131558728;
	public static final int option_focus_label = 2131558731;
	public static final int over = 2131558732;
	public static final int password_error = 2131558735;
	/**
	 * The digit suffix makes this a separate constant, one above password_error. The shorter name
	 * sorts first, so names and values keep the same order.
	 */
	public static final int password_error2 = 2131558736;
	public static final int password_lable = 2131558737;
	public static final int password_tip = 2131558738;
	public static final int permission_group_tools_description = 2131558742;
	public static final int permission_group_tools_label = 2131558743;
	public static final int permission_receive_messages_description = 2131558744;
	public static final int permission_receive_messages_label = 2131558745;
	public static final int permission_write_providers_description = 2131558746;
	public static final int permission_write_providers_label = 2131558747;
	public static final int person_email_hint = 2131558748;
	public static final int person_info_lable = 2131558749;
	public static final int person_password_error = 2131558750;
	public static final int person_password_hint = 2131558751;
	public static final int person_repassword_hint = 2131558752;
	public static final int personal_addfriend_alert_label = 2131558753;
	public static final int personal_come_frome_lable = 2131558754;
	public static final int personal_info_page_name = 2131558755;
	/**
	 * The values skip 2131558756 before this field and 2131558758 after it, before
	 * personal_unkonw_city at 2131558759.
	 */
	public static final int personal_sendmsg_alert_label = 2131558757;
	public static final int personal_unkonw_city = 2131558759;
	public static final int pictext_info_lable = 2131558764;
	public static final int play_list_label = 2131558765;
	public static final int problem_mine = 2131558767;
	public static final int problem_new = 2131558768;
	public static final int pull_to_refresh_footer_pull_label = 2131558770;
	public static final int pull_to_refresh_footer_refreshing_label = 2131558771;
	public static final int pull_to_refresh_footer_release_label = 2131558772;
	public static final int pull_to_refresh_tap_label = 2131558777;
	public static final int push_courseupdate = 2131558778;
	public static final int push_label = 2131558779;
	public static final int push_setting_allday_lable = 2131558780;
	public static final int push_setting_starttime = 2131558781;
	public static final int push_setting_stoptime = 2131558782;
	public static final int push_setting_warm = 2131558783;
	public static final int pwd_error_tip = 2131558784;
	public static final int qq = 2131558785;
	public static final int qq_client_inavailable = 2131558786;
	public static final int qq_group_label = 2131558787;
	public static final int qq_lable = 2131558788;
	/**
	 * qzone (2131558791) follows qq_lable (2131558788) with two numbers skipped. The next field,
	 * regist_title, jumps to 2131558800, leaving 2131558792 to 2131558799 unused.
	 */
	public static final int qzone = 2131558791;
	/**
	 * regist_title sorts before register because '_' (95) comes before 'e' (101) at the seventh
	 * character. That matches their values, 2131558800 and 2131558801.
	 */
	public static final int regist_title = 2131558800;
	public static final int register = 2131558801;
	public static final int register_hinttip_email = 2131558803;
	public static final int register_hinttip_nickname = 2131558804;
	public static final int register_hinttip_password = 2131558805;
	public static final int register_null_tip = 2131558806;
	public static final int register_over = 2131558807;
	public static final int reload_data_label = 2131558810;
	public static final int repassword_lable = 2131558811;
	public static final int request_completed = 2131558812;
	public static final int request_failed = 2131558813;
	public static final int request_friend = 2131558814;
	public static final int request_friend_failed = 2131558815;
	public static final int request_friend_success = 2131558816;
	public static final int resend = 2131558817;
	public static final int reset_password = 2131558818;
	public static final int right_answers_lable = 2131558821;
	public static final int right_answers_tip_lable = 2131558822;
	public static final int runback_label = 2131558823;
	public static final int save_image = 2131558825;
	public static final int save_image_error = 2131558826;
	public static final int save_image_path_tip = 2131558827;
	public static final int sdcard_label = 2131558829;
	public static final int sdcard_not_enough = 2131558830;
	public static final int sdcard_size_label = 2131558831;
	public static final int search = 2131558832;
	public static final int search_course_page_name = 2131558833;
	public static final int section_name_label = 2131558834;
	public static final int section_no_seq_label = 2131558835;
	public static final int section_page_name = 2131558836;
	public static final int section_seq_label = 2131558837;
	public static final int send_longstring_tip = 2131558838;
	public static final int send_null_tip = 2131558839;
	public static final int send_nullstring_tip = 2131558840;
	public static final int send_success = 2131558841;
	public static final int sendto_msg_error = 2131558842;
	public static final int session = 2131558843;
	public static final int session_page_name = 2131558844;
	/**
	 * After session_page_name (2131558844) the values skip 2131558845 through 2131558851, then run
	 * from this field's 2131558852 onward.
	 */
	public static final int setting = 2131558852;
	public static final int setting_page_name = 2131558853;
	public static final int setting_phone_label = 2131558854;
	public static final int setting_sdcard_label = 2131558855;
	public static final int sex_label = 2131558856;
	public static final int sex_man = 2131558857;
	public static final int sex_no = 2131558858;
	public static final int sex_page_name = 2131558859;
	public static final int sex_woman = 2131558860;
	public static final int share_canceled = 2131558861;
	public static final int share_completed = 2131558862;
	public static final int share_content = 2131558863;
	public static final int share_dialog_load_error = 2131558864;
	public static final int share_dialog_load_success = 2131558865;
	public static final int share_dialog_loading = 2131558866;
	public static final int share_edit_tip = 2131558867;
	public static final int share_email_label = 2131558868;
	public static final int share_email_title = 2131558869;
	public static final int share_failed = 2131558870;
	public static final int share_label = 2131558871;
	public static final int share_msg_label = 2131558872;
	public static final int share_qqzone_label = 2131558873;
	public static final int share_send_tip = 2131558874;
	public static final int share_weibo_label = 2131558875;
	public static final int share_weixin_label = 2131558876;
	public static final int share_wxfriends_label = 2131558877;
	public static final int shareing = 2131558878;
	public static final int shortmessage = 2131558880;
	public static final int signature_edit_lable = 2131558881;
	public static final int signature_label = 2131558882;
	public static final int signature_page_name = 2131558883;
	public static final int sinaweibo = 2131558884;
	public static final int space_label = 2131558887;
	public static final int submit = 2131558890;
	public static final int suggest_contact_label = 2131558891;
	public static final int suggest_contract_null = 2131558892;
	public static final int suggest_fail = 2131558893;
	public static final int suggest_hint_label = 2131558894;
	public static final int suggest_label = 2131558895;
	public static final int suggest_success = 2131558896;
	public static final int suggest_tip_long = 2131558897;
	public static final int suggest_tip_null = 2131558898;
	/**
	 * Java identifiers are case-sensitive, so references must write the capital A in bestAnswer.
	 * This field still sorts before talk_detail_reply_collect, because 'b' precedes 'c', and its
	 * value 2131558901 is one lower.
	 */
	public static final int talk_detail_reply_bestAnswer = 2131558901;
	public static final int talk_detail_reply_collect = 2131558902;
	public static final int talk_detail_reply_support = 2131558903;
	public static final int talk_detail_replynum = 2131558904;
	public static final int talk_details_page_name = 2131558905;
	public static final int talk_istop = 2131558906;
	public static final int talk_page_name = 2131558907;
	public static final int talk_reply = 2131558908;
	public static final int teacher_label = 2131558909;
	public static final int theme_talk = 2131558911;
	public static final int time_format = 2131558912;
	/**
	 * From time_format (2131558912) to this field's 2131558961 is the widest jump in the class:
	 * forty-eight numbers, 2131558913 through 2131558960, belong to no field here.
	 */
	public static final int update = 2131558961;
	public static final int update_backgrounder = 2131558962;
	public static final int update_cancel = 2131558963;
	public static final int update_dialog_content = 2131558964;
	public static final int update_dialog_title = 2131558965;
	public static final int update_download_cancel = 2131558966;
	public static final int update_download_over = 2131558967;
	public static final int update_failed = 2131558968;
	public static final int update_label = 2131558969;
	public static final int update_no_file = 2131558970;
	public static final int update_service_error = 2131558971;
	public static final int user_nickname = 2131558974;
	public static final int user_zone_page_name = 2131558975;
	public static final int userdetail = 2131558976;
	public static final int version_label = 2131558979;
	public static final int video_play_page_name = 2131558980;
	public static final int visitor_label = 2131558981;
	public static final int vitamio_init_decoders = 2131558982;
	/**
	 * vitamio_library_app_name (2131558983) is distinct from app_name (2131558438). The two share
	 * only part of a name.
	 */
	public static final int vitamio_library_app_name = 2131558983;
	public static final int website = 2131558984;
	public static final int wechat = 2131558985;
	public static final int wechat_client_inavailable = 2131558986;
	public static final int wechat_tip = 2131558987;
	public static final int wechatmoments = 2131558988;
	public static final int weibo_lable = 2131558989;
	/**
	 * Between weibo_lable (2131558989) and this field's 2131558991, the number 2131558990 is
	 * unused.
	 */
	public static final int weibo_oauth_regiseter = 2131558991;
	public static final int weibo_tip = 2131558992;
	public static final int weibo_upload_content = 2131558993;
	public static final int wifi_alert_label = 2131558997;
	public static final int wifi_not_use_alert = 2131558998;
	public static final int write_prompt = 2131558999;
	/**
	 * This is the highest value in the class, 2131559006, and 2131559000 to 2131559005 before it
	 * are unused. Together with the lowest value, 2131558401, the fields span 606 numbers. The
	 * class holds 399 fields, so 207 numbers in that range appear in no field here.
	 */
	public static final int yes_label = 2131559006;
}
