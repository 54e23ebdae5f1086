/*
 * Holds drawable ids as public static final int constants, one per name, with no methods or other
 * state. Each is a compile-time constant, so javac copies the value into every class that reads
 * it, and a changed value only takes effect in callers that are recompiled. Up to weixin_ico the
 * names run in character order and the values rise with them; the last four entries break that
 * order.
 */
package com.jalnorio.usercenter;

/**
 * Fields containing drawable ids
 */
public final class DrawableIds {

    /**
     * The values skip numbers, 2130837510 here and 2130837517 next, so an id can't be worked out
     * from a neighbour by adding an offset; read the named field.
     */
    public static final int alertdialog = 2130837510;

    public static final int allcourse_type_bg = 2130837517;

    public static final int back = 2130837521;

    public static final int bg_progress = 2130837523;

    public static final int bg_secondaryprogress = 2130837524;

    /**
     * bird1 to bird3 happen to be consecutive, 2130837527 to 2130837529, but other numbered names
     * do not always follow that pattern (see num0 below).
     */
    public static final int bird1 = 2130837527;

    public static final int bird2 = 2130837528;

    public static final int bird3 = 2130837529;

    public static final int btn_login_selector = 2130837537;

    public static final int btn_logout_selector = 2130837538;

    /**
     * check1, check2 and check_box_selector take 2130837552 to 2130837554 in that order, because
     * digits sort before the underscore.
     */
    public static final int check1 = 2130837552;

    public static final int check2 = 2130837553;

    public static final int check_box_selector = 2130837554;

    public static final int cmposer_bg = 2130837558;

    public static final int comment_background = 2130837559;

    public static final int comment_muen = 2130837561;

    public static final int common_dialog_btn = 2130837562;

    public static final int composer_camera = 2130837563;

    public static final int corner_learn = 2130837564;

    public static final int corner_white = 2130837565;

    public static final int corners_webtrn = 2130837566;

    public static final int course_type_arrowdown = 2130837567;

    public static final int crop_view_background = 2130837568;

    public static final int data_loading_anim = 2130837569;

    public static final int dialog_liner = 2130837570;

    public static final int dialog_load_success = 2130837571;

    public static final int dialog_loading = 2130837572;

    public static final int dmt_music_btn02_active_down = 2130837573;

    public static final int dmt_music_btn02_unactive = 2130837574;

    /**
     * The run that began at composer_camera, 2130837563, breaks here: 2130837575 is skipped, so
     * download_seekbar_bg is 2130837576, not 2130837575.
     */
    public static final int download_seekbar_bg = 2130837576;

    public static final int duration_adance = 2130837577;

    public static final int duration_back = 2130837578;

    public static final int duration_bg = 2130837579;

    public static final int edit_background = 2130837580;

    public static final int edit_bottom_background = 2130837581;

    public static final int edit_delete = 2130837582;

    public static final int edit_noradius_background = 2130837583;

    public static final int edit_pwd = 2130837584;

    public static final int edit_top_background = 2130837585;

    public static final int exittext_round = 2130837586;

    public static final int focus_click_bg = 2130837589;

    public static final int focus_course_check_bg = 2130837590;

    public static final int focus_course_click = 2130837591;

    public static final int focus_course_unclick = 2130837592;

    public static final int forum_dialogue_bg = 2130837598;

    public static final int forum_discuss_btn = 2130837599;

    public static final int forum_talk = 2130837600;

    public static final int forum_talk_m_h = 2130837601;

    public static final int forum_talk_menu = 2130837602;

    public static final int fullscress_duration_advance = 2130837603;

    public static final int fullscress_duration_back = 2130837604;

    public static final int gth_140_140 = 2130837607;

    public static final int guide_view = 2130837608;

    public static final int guide_view_check_icon = 2130837609;

    public static final int guide_view_uncheck_icon = 2130837610;

    public static final int head_image_background = 2130837612;

    public static final int head_image_fire = 2130837613;

    /**
     * ico_pwd sits at 2130837618; ico_mail, ico_phone and ico_user at the bottom hold 2130837616,
     * 2130837617 and 2130837619, the numbers around it, even though they are declared far below.
     */
    public static final int ico_pwd = 2130837618;

    public static final int icon = 2130837620;

    public static final int image_edit_bg = 2130837621;

    public static final int item_bg_selector = 2130837622;

    public static final int loading_anim = 2130837627;

    public static final int loading_more = 2130837628;

    public static final int loading_more_anim = 2130837629;

    public static final int loading_pic = 2130837630;

    public static final int log_delete = 2130837631;

    public static final int log_pwd_focus = 2130837633;

    public static final int log_user_focus = 2130837635;

    public static final int logo = 2130837637;

    public static final int menu = 2130837638;

    public static final int menu_back = 2130837639;

    public static final int message_list_click = 2130837640;

    public static final int myseekbar_drawable = 2130837643;

    public static final int no_course_icon = 2130837650;

    public static final int no_network_icon = 2130837651;

    public static final int nonetowrk_line = 2130837652;

    public static final int notice_circle = 2130837655;

    /**
     * num0 to num9 are not one unbroken run. num100 sorts between num1 and num2 by character and
     * takes 2130837662, so num2 is 2130837663. That means num0 + 2 gives num100's id, and each
     * digit from 2 up is num0 + digit + 1 (num9 = 2130837660 + 10 = 2130837670).
     */
    public static final int num0 = 2130837660;

    public static final int num1 = 2130837661;

    public static final int num100 = 2130837662;

    public static final int num2 = 2130837663;

    public static final int num3 = 2130837664;

    public static final int num4 = 2130837665;

    public static final int num5 = 2130837666;

    public static final int num6 = 2130837667;

    public static final int num7 = 2130837668;

    public static final int num8 = 2130837669;

    public static final int num9 = 2130837670;

    public static final int onclick_foruminfo = 2130837671;

    public static final int pause_button = 2130837672;

    public static final int person_center_edit_icon = 2130837678;

    public static final int person_center_send_msg = 2130837679;

    public static final int personal_edit_bg = 2130837680;

    public static final int personal_img = 2130837681;

    public static final int personl_center_add_friend = 2130837682;

    public static final int pic_load_fail_big = 2130837683;

    public static final int pic_selector_current = 2130837684;

    public static final int pic_selector_normal = 2130837685;

    public static final int player_loading_bg = 2130837686;

    public static final int progress_drawable = 2130837687;

    public static final int progressbar_anim = 2130837688;

    public static final int progressbar_refresh_anim = 2130837689;

    public static final int qq_ico = 2130837694;

    public static final int refresh_down = 2130837697;

    public static final int refresh_ing = 2130837700;

    public static final int refresh_up = 2130837702;

    public static final int right_arrow = 2130837705;

    public static final int round_corners_shape = 2130837706;

    public static final int sand_edittext = 2130837707;

    public static final int sb_1 = 2130837708;

    public static final int score_line_green = 2130837709;

    /**
     * scrubber_control_disabled_holo through scrubber_secondary_holo fill the unbroken run
     * 2130837710 to 2130837717: eight ids, in the character order of their names.
     */
    public static final int scrubber_control_disabled_holo = 2130837710;

    public static final int scrubber_control_focused_holo = 2130837711;

    public static final int scrubber_control_normal_holo = 2130837712;

    public static final int scrubber_control_pressed_holo = 2130837713;

    public static final int scrubber_control_selector_holo = 2130837714;

    public static final int scrubber_primary_holo = 2130837715;

    public static final int scrubber_progress_horizontal_holo_dark = 2130837716;

    public static final int scrubber_secondary_holo = 2130837717;

    public static final int sdcard_check_bg = 2130837718;

    public static final int sdcard_checked_bg = 2130837719;

    public static final int sdcard_unchecked_bg = 2130837720;

    public static final int search = 2130837721;

    public static final int search_bg = 2130837722;

    public static final int search_delete = 2130837723;

    public static final int search_icon = 2130837725;

    public static final int seek_answer_drawable = 2130837727;

    public static final int seekbar_bg = 2130837728;

    public static final int seekbar_secondaryprogress_bg = 2130837729;

    public static final int seekbar_style = 2130837730;

    public static final int selector_dialog_prompt = 2130837731;

    public static final int setting_click_gray = 2130837737;

    public static final int shape_corner = 2130837738;

    public static final int small_next = 2130837744;

    public static final int startup_point_sec = 2130837745;

    public static final int test_green_point = 2130837747;

    public static final int text_press_selector = 2130837748;

    public static final int toast_common_bg = 2130837750;

    public static final int toast_exclamation = 2130837751;

    public static final int toast_tick = 2130837752;

    /**
     * update_app jumps to 2130837761, past toast_tick's 2130837752; the number in between,
     * 2130837760, belongs to uc_progressdialog_anim, which is declared at the bottom.
     */
    public static final int update_app = 2130837761;

    public static final int upgrade_seekbar_drawable = 2130837763;

    public static final int upload_img_del = 2130837764;

    public static final int upload_img_photo = 2130837765;

    public static final int upload_img_pic = 2130837766;

    public static final int user_img = 2130837767;

    public static final int webview_progress_color = 2130837768;

    public static final int weibo_ico = 2130837770;

    /**
     * The largest value here, 2130837771, is still below Integer.MAX_VALUE (2147483647), so every
     * literal fits an int without a long suffix.
     */
    public static final int weixin_ico = 2130837771;

    /**
     * This entry is out of character order: its name would fall between toast_tick and update_app,
     * and its value 2130837760 lies between theirs too.
     */
    public static final int uc_progressdialog_anim = 2130837760;

    /**
     * Every value in the class, including these late entries, is distinct, so no two names share
     * an id.
     */
    public static final int ico_mail = 2130837616;

    public static final int ico_phone = 2130837617;

    public static final int ico_user = 2130837619;

}
