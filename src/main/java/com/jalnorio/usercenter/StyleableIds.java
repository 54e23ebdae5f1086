/*
 * Pairs int arrays of attribute ids with int constants that index into them. Each constant named
 * Array_attr holds the position of that attribute in the array with the same prefix. Every array
 * has exactly one index constant per element, and the indexes 0 to length minus one are each used
 * once.
 */
package com.jalnorio.usercenter;

/**
 * Fields containing styleable ids
 */
public final class StyleableIds {

    /**
     * final fixes only the array reference, so the elements can still be written and every reader
     * sees the change. Unlike the int constants, the array is not inlined into callers.
     */
    public static final int[] BaseTitleView = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
    };

    /**
     * The index constants are listed by name, not by position: righttext is 1 while rightimgicon
     * is 2, so BaseTitleView[BaseTitleView_rightimgicon] reads 0x7f010004.
     */
    public static final int BaseTitleView_middle_title = 0;

    public static final int BaseTitleView_rightimgicon = 2;

    public static final int BaseTitleView_rightimgvisible = 3;

    public static final int BaseTitleView_righttext = 1;

    public static final int BaseTitleView_righttextvisible = 4;

    public static final int[] CircleImageView = {
            0x7f010007, 0x7f010008
    };

    /**
     * border_color is index 1 (0x7f010008) and border_width is index 0 (0x7f010007), the reverse
     * of the order in which they are listed.
     */
    public static final int CircleImageView_border_color = 1;

    public static final int CircleImageView_border_width = 0;

    public static final int[] CircularProgressBar = {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f, 0x7f010010
    };

    public static final int CircularProgressBar_cpb_backgroundColor = 2;

    public static final int CircularProgressBar_cpb_hasShadow = 0;

    public static final int CircularProgressBar_cpb_progressColor = 1;

    /**
     * 7 is the last slot of the eight-element array, holding 0x7f010010; an index of 8 or more
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int CircularProgressBar_cpb_strokeWidth = 7;

    public static final int CircularProgressBar_cpb_subtitle = 5;

    public static final int CircularProgressBar_cpb_subtitleColor = 6;

    public static final int CircularProgressBar_cpb_title = 3;

    public static final int CircularProgressBar_cpb_titleColor = 4;

    public static final int[] ComposerView = {
            0x7f010011, 0x7f010012
    };

    public static final int ComposerView_myicon = 1;

    public static final int ComposerView_mytitle = 0;

    public static final int[] MySlidingDrawer = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
    };

    public static final int MySlidingDrawer_content = 2;

    public static final int MySlidingDrawer_handle = 0;

    public static final int MySlidingDrawer_handle_hide = 3;

    public static final int MySlidingDrawer_orientation = 1;

    public static final int[] RoundImageView = {
            0x7f010000, 0x7f010001
    };

    public static final int RoundImageView_borderRadius = 0;

    public static final int RoundImageView_type = 1;

    public static final int[] Themes = {
            0x7f01001d
    };

    /**
     * Themes has a single element, so 0 is its only valid index.
     */
    public static final int Themes_numberProgressBarStyle = 0;

    public static final int[] com_mooc_uikit_refreshview_MCPullToRefreshView = {
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
            0x7f010023, 0x7f010024
    };

    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_allowFooterPull = 3;

    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_allowHeaderPull = 2;

    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_allowSwipe = 4;

    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_hasVerticalScrollbars = 6;

    /**
     * rowCount is index 0 (0x7f01001e). A new attribute added to this seven-element array needs
     * its own index constant at the next free position, 7.
     */
    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_rowCount = 0;

    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_supportLoadMore = 5;

    public static final int com_mooc_uikit_refreshview_MCPullToRefreshView_swipelistOffsetLeft = 1;

}
