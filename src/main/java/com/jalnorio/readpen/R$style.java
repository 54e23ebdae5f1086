package com.jalnorio.readpen;

/**
 * Style resource ids, one constant per style, used by name from code and layouts. These are
 * compile-time constants, so Java callers copy the number into their own class files. A changed
 * value reaches those callers only after they are rebuilt.
 */
public final class R$style {
    /**
     * From here the ids rise by one per entry in name order. AppBaseTheme below holds the lowest
     * value, 2131230720, even though it sorts later. No two constants in this class share a value.
     */
    public static final int  AddressDialog =  2131230721;
    public static final int  AlertDialog =  2131230722;
    public static final int  AlertDialogStyle =  2131230723;
    /**
     * This is one below AddressDialog. The last entry, wrap_theme_text, is 2131230813, so the
     * range covers 94 consecutive values with no gaps.
     */
    public static final int  AppBaseTheme =  2131230720;
    public static final int  AppTheme =  2131230724;
    public static final int  ChangeDurationTextStyle =  2131230725;
    public static final int  ChapterNameTextStyle =  2131230726;
    public static final int  ChooseGoodStyle =  2131230727;
    public static final int  CopyRightTextStyle =  2131230728;
    public static final int  CourseChoicedTextStyle =  2131230729;
    public static final int  CourseDetialTextStyle =  2131230730;
    public static final int  CourseLeanedTextStyle =  2131230731;
    public static final int  CourseNameTextChoiceStyle =  2131230732;
    public static final int  CourseNameTextStyle =  2131230733;
    public static final int  CourseTalkTextStyle =  2131230734;
    public static final int  CourseTeacherTextChoiceStyle =  2131230735;
    public static final int  DialogShowStyle =  2131230736;
    public static final int  DurationTextStyle =  2131230737;
    public static final int  EditHintTextStyle =  2131230738;
    public static final int  EvaluateAnswStyle =  2131230739;
    public static final int  EvaluateNewAnswerStyle =  2131230740;
    public static final int  EvaluateProblemStyle =  2131230741;
    public static final int  EvaluateQuesStyle =  2131230742;
    public static final int  FriendsLableTextStyle =  2131230743;
    public static final int  GuidanceLineStyle =  2131230744;
    public static final int  GuidanceTextStyle =  2131230745;
    public static final int  LineStyle =  2131230746;
    public static final int  LoadDialog =  2131230747;
    public static final int  LoginLoadDialog =  2131230748;
    public static final int  MediaController_SeekBar =  2131230749;
    public static final int  MediaController_Text =  2131230750;
    public static final int  MyCourseShareTextStyle =  2131230751;
    public static final int  MyDialogStyle =  2131230752;
    public static final int  MyIsconsendTextStyle =  2131230753;
    public static final int  NetworkDialogStyle =  2131230754;
    public static final int  NewVersionTextStyle =  2131230755;
    public static final int  NickNameTextStyle =  2131230756;
    public static final int  NoNetworkTextStyle =  2131230757;
    public static final int  NoteDetialBottomTextStyle =  2131230758;
    public static final int  NoteNameTextStyle =  2131230759;
    public static final int  PersonDialogStyle =  2131230760;
    public static final int  PersonLineStyle =  2131230761;
    public static final int  PersonTextStyle =  2131230762;
    public static final int  PersonalJobTextStyle =  2131230763;
    public static final int  PersonalMarkTextStyle =  2131230764;
    public static final int  PersonalNameTextStyle =  2131230765;
    public static final int  PopwindowStyle =  2131230766;
    public static final int  ProgressBar_bg =  2131230767;
    public static final int  ScoreTextStyle =  2131230768;
    public static final int  SdcardSpaceTextStyle =  2131230769;
    public static final int  SectionNameTextStyle =  2131230770;
    public static final int  SectionPopwindowStyle =  2131230771;
    public static final int  SectionSelectNameTextStyle =  2131230772;
    public static final int  SectionSizeTextStyle =  2131230773;
    public static final int  SelectStyle =  2131230774;
    public static final int  SettingUserNameTextStyle =  2131230775;
    public static final int  ShowMoocTabsLineStyle =  2131230776;
    public static final int  SlidingItemTextStyle =  2131230777;
    public static final int  SlidingTitleTextStyle =  2131230778;
    public static final int  SwitchLineStyle =  2131230779;
    public static final int  TalkDetailLineStyle =  2131230780;
    public static final int  TalkDetailReplyTextStyle =  2131230781;
    public static final int  TeacherInfoTextStyle =  2131230782;
    public static final int  TimeTextStyle =  2131230783;
    public static final int  TimeTextStyleGreen =  2131230784;
    public static final int  UserNameTextStyle =  2131230785;
    public static final int  VersionTextStyle =  2131230786;
    public static final int  VideoTimeTextStyle =  2131230787;
    public static final int  Widget =  2131230788;
    public static final int  Widget_ProgressBar_CircularProgressBar =  2131230789;
    public static final int  Widget_ProgressBar_Holo_CircularProgressBar =  2131230790;
    /**
     * The order is case-sensitive: every name starting with a lowercase letter comes after all the
     * capitalised ones. So around_padding_12_dp (2131230791) follows the Widget entries directly.
     */
    public static final int  around_padding_12_dp =  2131230791;
    public static final int  bottom_tag_style =  2131230792;
    public static final int  common_dialog_message_button =  2131230793;
    public static final int  common_dialog_message_content =  2131230794;
    public static final int  dialog =  2131230795;
    public static final int  dialog_message_button =  2131230796;
    public static final int  dialog_message_content =  2131230797;
    public static final int  fillall =  2131230798;
    public static final int  fillx =  2131230799;
    public static final int  filly =  2131230800;
    public static final int  homework_content_style =  2131230801;
    public static final int  homework_time_style =  2131230802;
    public static final int  homework_title_style =  2131230803;
    public static final int  list_item_content_sty =  2131230804;
    public static final int  list_item_title_sty =  2131230805;
    /**
     * loading_dialog is a separate id from LoadDialog (2131230747) and LoginLoadDialog
     * (2131230748). Picking one of these by its similar name gives a different style.
     */
    public static final int  loading_dialog =  2131230806;
    public static final int  over_time_tip_style =  2131230807;
    public static final int  sfp_item_current_name =  2131230808;
    public static final int  sfp_item_name =  2131230809;
    public static final int  test_desc_text =  2131230810;
    public static final int  test_desc_value =  2131230811;
    public static final int  wrap =  2131230812;
    public static final int  wrap_theme_text =  2131230813;

}
