package com.jalnorio.readpen;

/**
 * Attribute ids grouped per custom view, plus index constants. Each NAME_attr index is the
 * position of that attribute's id inside the NAME array, for use with the TypedArray returned by
 * obtainStyledAttributes. Reading with the wrong index returns another attribute's value.
 */
public final class R$styleable {
    /** 
     * Attribute: color.
     */
    public static final int RippleLayout_color =  0;
    /** 
     * Attribute: middle_title.
     */
    public static final int BaseTitleView_middle_title =  0;
    /** 
     * Attribute: border_width.
     */
    public static final int CircleImageView_border_width =  0;
    /** 
     * Attribute: cpb_hasShadow.
     */
    public static final int CircularProgressBar_cpb_hasShadow =  0;
    /** 
     * Attribute: strokeWidth.
     */
    public static final int RippleLayout_strokeWidth =  1;
    /** 
     * Attribute: righttext.
     */
    public static final int BaseTitleView_righttext =  1;
    /** 
     * Attribute: type.
     */
    public static final int RoundImageView_type =  1;
    /** 
     * Attribute: border_color.
     */
    public static final int CircleImageView_border_color =  1;
    /** 
     * Attribute: cpb_progressColor.
     */
    public static final int CircularProgressBar_cpb_progressColor =  1;
    /** 
     * Attribute: radius.
     */
    public static final int RippleLayout_radius =  2;
    /** 
     * Attribute: rightimgicon.
     */
    public static final int BaseTitleView_rightimgicon =  2;
    /** 
     * Attribute: cpb_backgroundColor.
     */
    public static final int CircularProgressBar_cpb_backgroundColor =  2;
    /** 
     * Attribute: duration.
     */
    public static final int RippleLayout_duration =  3;
    /** 
     * Attribute: rightimgvisible.
     */
    public static final int BaseTitleView_rightimgvisible =  3;
    /** 
     * Attribute: cpb_title.
     */
    public static final int CircularProgressBar_cpb_title =  3;
    /** 
     * Attribute: rippleNums.
     */
    public static final int RippleLayout_rippleNums =  4;
    /** 
     * Attribute: righttextvisible.
     */
    public static final int BaseTitleView_righttextvisible =  4;
    /** 
     * Attribute: cpb_titleColor.
     */
    public static final int CircularProgressBar_cpb_titleColor =  4;
    /** 
     * Attribute: scale.
     */
    public static final int RippleLayout_scale =  5;
    /** 
     * Attribute: cpb_subtitle.
     */
    public static final int CircularProgressBar_cpb_subtitle =  5;
    /** 
     * Attribute: cpb_subtitleColor.
     */
    public static final int CircularProgressBar_cpb_subtitleColor =  6;
    /** 
     * Attribute: cpb_strokeWidth.
     */
    public static final int CircularProgressBar_cpb_strokeWidth =  7;
    /** 
     * Attribute: mytitle.
     */
    public static final int ComposerView_mytitle =  0;
    /** 
     * Attribute: myicon.
     */
    public static final int ComposerView_myicon =  1;
    /** 
     * Attribute: handle.
     */
    public static final int MySlidingDrawer_handle =  0;
    /** 
     * Attribute: orientation.
     */
    public static final int MySlidingDrawer_orientation =  1;
    /** 
     * Attribute: content.
     */
    public static final int MySlidingDrawer_content =  2;
    /** 
     * Attribute: handle_hide.
     */
    public static final int MySlidingDrawer_handle_hide =  3;
    /** 
     * Attribute: borderRadius.
     */
    public static final int RoundImageView_borderRadius =  0;
    /**
     * BaseTitleView indices 0 to 4 map middle_title to 0x7f010002 through righttextvisible to
     * 0x7f010006. Adding or reordering an entry here means renumbering its index constants to
     * match.
     */
    public static final int[] BaseTitleView = {
        0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 
        0x7f010006
    };
    public static final int[] CircleImageView = {
        0x7f010007, 0x7f010008
    };
    /**
     * There are eight entries, so CircularProgressBar_cpb_strokeWidth = 7 is the last valid index
     * and selects 0x7f010010.
     */
    public static final int[] CircularProgressBar = {
        0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 
        0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
    };
    public static final int[] ComposerView = {
        0x7f010011, 0x7f010012
    };
    public static final int[] MySlidingDrawer = {
        0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
    };
    public static final int[] RippleLayout = {
        0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 
        0x7f01001b, 0x7f01001c
    };
    /**
     * Its ids are the lowest in the set: borderRadius is index 0 (0x7f010000) and type is index 1
     * (0x7f010001).
     */
    public static final int[] RoundImageView = {
        0x7f010000, 0x7f010001
    };
    /**
     * This array has a single entry, so Themes_numberProgressBarStyle = 0 is its only valid index.
     */
    public static final int[] Themes = {
        0x7f01001d
    };
    /**
     * Seven attributes in the com.mooc.uikit.refreshview namespace. Indices run from rowCount = 0
     * to hasVerticalScrollbars = 6, in the same order as the ids 0x7f01001e to 0x7f010024.
     */
    public static final int[] com_mooc_uikit_refreshview_MCPullToRefreshView = {
        0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 
        0x7f010022, 0x7f010023, 0x7f010024
    };
    /** 
     * Attribute: com.mooc.uikit.refreshview:rowCount
     */
    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_rowCount =  0;
    /** 
     * Attribute: com.mooc.uikit.refreshview:swipelistOffsetLeft
     */
    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_swipelistOffsetLeft =  1;
    /** 
     * Attribute: com.mooc.uikit.refreshview:allowHeaderPull
     */
    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_allowHeaderPull =  2;
    /** 
     * Attribute: com.mooc.uikit.refreshview:allowFooterPull
     */
    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_allowFooterPull =  3;
    /** 
     * Attribute: com.mooc.uikit.refreshview:allowSwipe
     */
    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_allowSwipe =  4;
    /** 
     * Attribute: com.mooc.uikit.refreshview:supportLoadMore
     */
    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_supportLoadMore =  5;
    /** 
     * Attribute: com.mooc.uikit.refreshview:hasVerticalScrollbars
     */
    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_hasVerticalScrollbars =  6;
    /** 
     * Attribute: numberProgressBarStyle.
     */
    public static final int Themes_numberProgressBarStyle =  0;
}
