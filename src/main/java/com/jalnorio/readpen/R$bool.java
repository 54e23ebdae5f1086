package com.jalnorio.readpen;

/**
 * Type byte 0x0a, with four entries from 0x0000 to 0x0003. The true or false value lives in the
 * resource table, not in this field.
 */
public final class R$bool {
    public static final int foruminfo_img = 0x7f0a0000;
    public static final int istextview = 0x7f0a0001;
    public static final int showtalk = 0x7f0a0002;
    public static final int unusethemcolor = 0x7f0a0003;
}
