package com.jalnorio.readpen;

/**
 * Each ID packs three fields. The top byte 0x7f is the package, the next byte is the type (0x05
 * here), and the low 16 bits are the entry index. For example, 0x7f050007 is entry 7, the eighth
 * animation.
 */
public final class R$anim {
    public static final int animation_andone = 0x7f050000;
    public static final int close_like_comment = 0x7f050001;
    public static final int course_type_view_anim_in = 0x7f050002;
    public static final int course_type_view_anim_out = 0x7f050003;
    public static final int dialog_loading_anim = 0x7f050004;
    public static final int dialog_pop_anim = 0x7f050005;
    public static final int dialog_quit_anim = 0x7f050006;
    public static final int downloading_roat = 0x7f050007;
    public static final int msg_sending_anim = 0x7f050008;
    public static final int open_like_comment = 0x7f050009;
    public static final int push_bottom_in = 0x7f05000a;
    public static final int push_bottom_out = 0x7f05000b;
    public static final int reverse_anim = 0x7f05000c;
    public static final int rotating = 0x7f05000d;
    public static final int section_push_bottom_in = 0x7f05000e;
    public static final int section_push_bottom_out = 0x7f05000f;
    public static final int show_image_in = 0x7f050010;
    public static final int show_image_out = 0x7f050011;
}
