/*
 * Holds layout ids as public static final int compile-time constants, which javac inlines into
 * reading classes, so callers must be recompiled to see a new value. Names are in character order
 * throughout, the values rise with them, and each value is distinct.
 */
package com.jalnorio.usercenter;

/**
 * Fields containing layout ids
 */
public final class LayoutIds {

    /**
     * The values leave gaps, 2130968580 then 2130968582, so no id can be worked out from a
     * neighbour; use the named field.
     */
    public static final int activity_webview_pictxt = 2130968580;

    public static final int allcourse_search_item_layout = 2130968582;

    public static final int app_download_notification_view = 2130968583;

    public static final int base_titlebar = 2130968584;

    public static final int common_dialog_layout = 2130968588;

    public static final int common_list_activity = 2130968589;

    public static final int common_list_fragment = 2130968590;

    public static final int common_search_layout = 2130968591;

    public static final int customdialog_layout = 2130968594;

    /**
     * The gap from 2130968594 to 2130968606 is the widest here: the eleven numbers between these
     * two have no field in this class.
     */
    public static final int exit_dialog_layout = 2130968606;

    /**
     * fullplay_section_layout through guidance_layout_view form an unbroken run, 2130968610 to
     * 2130968615.
     */
    public static final int fullplay_section_layout = 2130968610;

    /**
     * The trailing underscore is part of the name, so code must refer to fullscreen_pic_item_
     * exactly.
     */
    public static final int fullscreen_pic_item_ = 2130968611;

    public static final int fullscreen_pic_pager = 2130968612;

    public static final int gridview = 2130968613;

    public static final int guidance_layout = 2130968614;

    public static final int guidance_layout_view = 2130968615;

    public static final int item_composer = 2130968621;

    public static final int listview = 2130968622;

    public static final int listview_dialog = 2130968623;

    public static final int listview_dialog_img_textview_items = 2130968624;

    public static final int listview_dialog_textview_items = 2130968625;

    public static final int load_dialog = 2130968626;

    public static final int loading_dialog = 2130968628;

    public static final int login_load_dialog = 2130968630;

    public static final int multi_image_layout = 2130968633;

    public static final int my_refresh_header = 2130968635;

    public static final int normal_exit_dialog = 2130968639;

    public static final int ok_dialog = 2130968640;

    public static final int okcancel_dialog = 2130968641;

    public static final int page_empty = 2130968643;

    public static final int person_dialog_layout = 2130968646;

    public static final int person_sex_dialog_layout = 2130968648;

    public static final int pic_choice_view_layout = 2130968649;

    public static final int pic_item_layout = 2130968650;

    public static final int refresh_footer = 2130968653;

    public static final int refresh_framelayout = 2130968654;

    public static final int refresh_header = 2130968656;

    public static final int score_view_layout = 2130968657;

    public static final int show_big_image = 2130968664;

    public static final int sliding_title_layout = 2130968665;

    public static final int toast_style_center = 2130968667;

    /**
     * uc_edittext comes before ucalter_pwd_activity because the underscore sorts before lowercase
     * letters. From here to ucregister_activity the values run unbroken, 2130968668 to 2130968680.
     */
    public static final int uc_edittext = 2130968668;

    public static final int ucalter_pwd_activity = 2130968669;

    public static final int ucbind_phone_activity = 2130968670;

    public static final int ucbind_phone_verify_activity = 2130968671;

    public static final int ucfind_password_activity = 2130968672;

    public static final int uclistview_dialog = 2130968673;

    public static final int uclistview_dialog_textview_items = 2130968674;

    public static final int uclogin_activity = 2130968675;

    public static final int ucpersonal_info_activity = 2130968676;

    public static final int ucpersonal_info_item = 2130968677;

    public static final int ucpersonal_set_activity = 2130968678;

    public static final int ucprogressdialog = 2130968679;

    public static final int ucregister_activity = 2130968680;

    public static final int upgrade_dialog_layout = 2130968682;

    /**
     * verify_code_activity, 2130968683, is the largest layout id; 2130968681 is skipped before
     * upgrade_dialog_layout.
     */
    public static final int verify_code_activity = 2130968683;

}
