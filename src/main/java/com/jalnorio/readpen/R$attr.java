package com.jalnorio.readpen;

/**
 * Type byte 0x01. Entries follow declaration order, not name order: borderRadius is 0x0000 and
 * type is 0x0001, while allowFooterPull near the top of the list is 0x0021.
 */
public final class R$attr {
    public static final int allowFooterPull = 0x7f010021;
    public static final int allowHeaderPull = 0x7f010020;
    public static final int allowSwipe = 0x7f010022;
    public static final int borderRadius = 0x7f010000;
    public static final int border_color = 0x7f010008;
    public static final int border_width = 0x7f010007;
    /**
     * Generic names such as color, duration, orientation, radius, scale and type carry package
     * byte 0x7f. They are distinct from framework attributes of the same name, whose IDs start
     * with 0x01.
     */
    public static final int color = 0x7f010017;
    public static final int content = 0x7f010015;
    public static final int cpb_backgroundColor = 0x7f01000b;
    public static final int cpb_hasShadow = 0x7f010009;
    public static final int cpb_progressColor = 0x7f01000a;
    public static final int cpb_strokeWidth = 0x7f010010;
    public static final int cpb_subtitle = 0x7f01000e;
    public static final int cpb_subtitleColor = 0x7f01000f;
    public static final int cpb_title = 0x7f01000c;
    public static final int cpb_titleColor = 0x7f01000d;
    public static final int duration = 0x7f01001a;
    public static final int handle = 0x7f010013;
    public static final int handle_hide = 0x7f010016;
    public static final int hasVerticalScrollbars = 0x7f010024;
    public static final int middle_title = 0x7f010002;
    public static final int myicon = 0x7f010012;
    public static final int mytitle = 0x7f010011;
    public static final int numberProgressBarStyle = 0x7f01001d;
    public static final int orientation = 0x7f010014;
    public static final int radius = 0x7f010019;
    public static final int rightimgicon = 0x7f010004;
    public static final int rightimgvisible = 0x7f010005;
    public static final int righttext = 0x7f010003;
    public static final int righttextvisible = 0x7f010006;
    public static final int rippleNums = 0x7f01001b;
    public static final int rowCount = 0x7f01001e;
    public static final int scale = 0x7f01001c;
    public static final int strokeWidth = 0x7f010018;
    public static final int supportLoadMore = 0x7f010023;
    public static final int swipelistOffsetLeft = 0x7f01001f;
    public static final int type = 0x7f010001;
}
