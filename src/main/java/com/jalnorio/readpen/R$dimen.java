package com.jalnorio.readpen;

/**
 * Type byte 0x07, with 178 entries from 0x0000 to 0x00b1 without a gap. activity_horizontal_margin
 * holds 0x0000 although it sorts after the two about_ names, which take 0x0001 and 0x0002.
 */
public final class R$dimen {
    public static final int about_item_padding = 0x7f070001;
    public static final int about_logo_top_margin = 0x7f070002;
    public static final int activity_horizontal_margin = 0x7f070000;
    public static final int activity_vertical_margin = 0x7f070003;
    public static final int chat_item_image_height = 0x7f070004;
    public static final int chat_item_image_width = 0x7f070005;
    public static final int file_list_detail_text_size = 0x7f070006;
    public static final int file_list_divider_height = 0x7f070007;
    public static final int file_list_empty_text_size = 0x7f070008;
    public static final int file_list_icon_height = 0x7f070009;
    public static final int file_list_icon_margin_left = 0x7f07000a;
    public static final int file_list_item_height = 0x7f07000b;
    public static final int file_list_title_margin_left = 0x7f07000c;
    public static final int file_list_title_text_size = 0x7f07000d;
    public static final int fuwu_beizhu_textSize = 0x7f07000e;
    public static final int fuwu_textSize = 0x7f07000f;
    public static final int group_list_item_height = 0x7f070010;
    public static final int list_padding = 0x7f070011;
    public static final int main_bottom_line = 0x7f070012;
    /**
     * The number in names like mooc_100_dp is text in the name, not the stored size. The dimension
     * is read at run time, for example with getDimensionPixelSize, which converts it to pixels for
     * the current screen density.
     */
    public static final int mooc_0_dp = 0x7f070013;
    public static final int mooc_100_dp = 0x7f070014;
    public static final int mooc_101_dp = 0x7f070015;
    public static final int mooc_102_dp = 0x7f070016;
    public static final int mooc_105_dp = 0x7f070017;
    public static final int mooc_108_dp = 0x7f070018;
    /**
     * Names sort as strings, so mooc_10_dp comes after mooc_108_dp and gets a higher index. The
     * index tracks the name, never the size.
     */
    public static final int mooc_10_dp = 0x7f070019;
    public static final int mooc_110_dp = 0x7f07001a;
    public static final int mooc_114_dp = 0x7f07001b;
    public static final int mooc_11_dp = 0x7f07001c;
    public static final int mooc_120_dp = 0x7f07001d;
    public static final int mooc_122_dp = 0x7f07001e;
    public static final int mooc_125_dp = 0x7f07001f;
    public static final int mooc_128_dp = 0x7f070020;
    public static final int mooc_12_dp = 0x7f070021;
    public static final int mooc_130_dp = 0x7f070022;
    public static final int mooc_135_dp = 0x7f070023;
    public static final int mooc_13_dp = 0x7f070024;
    public static final int mooc_140_dp = 0x7f070025;
    public static final int mooc_14_dp = 0x7f070026;
    public static final int mooc_150_dp = 0x7f070027;
    public static final int mooc_152_dp = 0x7f070028;
    public static final int mooc_157_dp = 0x7f070029;
    public static final int mooc_15_dp = 0x7f07002a;
    public static final int mooc_160_dp = 0x7f07002b;
    public static final int mooc_16_dp = 0x7f07002c;
    public static final int mooc_17_dp = 0x7f07002d;
    public static final int mooc_180_dp = 0x7f07002e;
    public static final int mooc_187_dp = 0x7f07002f;
    public static final int mooc_18_dp = 0x7f070030;
    public static final int mooc_192_dp = 0x7f070031;
    public static final int mooc_19_dp = 0x7f070032;
    public static final int mooc_1_dp = 0x7f070033;
    public static final int mooc_200_dp = 0x7f070034;
    public static final int mooc_202_dp = 0x7f070035;
    public static final int mooc_20_dp = 0x7f070036;
    public static final int mooc_217_dp = 0x7f070037;
    public static final int mooc_22_dp = 0x7f070038;
    public static final int mooc_233_dp = 0x7f070039;
    public static final int mooc_237_dp = 0x7f07003a;
    public static final int mooc_23_dp = 0x7f07003b;
    public static final int mooc_25_dp = 0x7f07003c;
    public static final int mooc_26_dp = 0x7f07003d;
    public static final int mooc_270_dp = 0x7f07003e;
    public static final int mooc_27_dp = 0x7f07003f;
    public static final int mooc_287_dp = 0x7f070040;
    public static final int mooc_28_dp = 0x7f070041;
    public static final int mooc_29_dp = 0x7f070042;
    public static final int mooc_2_dp = 0x7f070043;
    public static final int mooc_300_dp = 0x7f070044;
    public static final int mooc_30_dp = 0x7f070045;
    public static final int mooc_33_dp = 0x7f070046;
    public static final int mooc_34_dp = 0x7f070047;
    public static final int mooc_35_dp = 0x7f070048;
    public static final int mooc_36_dp = 0x7f070049;
    public static final int mooc_3_dp = 0x7f07004a;
    public static final int mooc_40_dp = 0x7f07004b;
    public static final int mooc_41_dp = 0x7f07004c;
    public static final int mooc_42_dp = 0x7f07004d;
    public static final int mooc_44_dp = 0x7f07004e;
    public static final int mooc_450_dp = 0x7f07004f;
    public static final int mooc_45_dp = 0x7f070050;
    public static final int mooc_46_dp = 0x7f070051;
    public static final int mooc_47_dp = 0x7f070052;
    public static final int mooc_48_dp = 0x7f070053;
    public static final int mooc_49_dp = 0x7f070054;
    public static final int mooc_4_dp = 0x7f070055;
    public static final int mooc_500_dp = 0x7f070056;
    public static final int mooc_50_dp = 0x7f070057;
    public static final int mooc_51_dp = 0x7f070058;
    public static final int mooc_54_dp = 0x7f070059;
    public static final int mooc_55_dp = 0x7f07005a;
    public static final int mooc_5_dp = 0x7f07005b;
    public static final int mooc_60_dp = 0x7f07005c;
    public static final int mooc_61_dp = 0x7f07005d;
    public static final int mooc_65_dp = 0x7f07005e;
    public static final int mooc_68_dp = 0x7f07005f;
    public static final int mooc_6_dp = 0x7f070060;
    public static final int mooc_70_dp = 0x7f070061;
    public static final int mooc_75_dp = 0x7f070062;
    public static final int mooc_7_dp = 0x7f070063;
    public static final int mooc_80_dp = 0x7f070064;
    public static final int mooc_83_dp = 0x7f070065;
    public static final int mooc_84_dp = 0x7f070066;
    public static final int mooc_87_dp = 0x7f070067;
    public static final int mooc_88_dp = 0x7f070068;
    public static final int mooc_8_dp = 0x7f070069;
    public static final int mooc_90_dp = 0x7f07006a;
    public static final int mooc_91_dp = 0x7f07006b;
    public static final int mooc_93_dp = 0x7f07006c;
    public static final int mooc_9_dp = 0x7f07006d;
    public static final int normal_beizhu_textSize = 0x7f07006e;
    public static final int normal_margin = 0x7f07006f;
    public static final int progress_height = 0x7f070070;
    public static final int progressbar_max_height = 0x7f070071;
    public static final int progressbar_min_height = 0x7f070072;
    public static final int protocol_logo_top_margin = 0x7f070073;
    public static final int shadow_width = 0x7f070074;
    public static final int share_border = 0x7f070075;
    public static final int slidingmenu_offset = 0x7f070076;
    public static final int startup_pg_margin_bot = 0x7f070077;
    public static final int startup_pg_padding = 0x7f070078;
    /**
     * The text_ sizes follow the same string order: text_7_size and text_9_size come last, with
     * the highest indexes.
     */
    public static final int text_10_size = 0x7f070079;
    public static final int text_11_size = 0x7f07007a;
    public static final int text_12_size = 0x7f07007b;
    public static final int text_13_size = 0x7f07007c;
    public static final int text_14_size = 0x7f07007d;
    public static final int text_15_size = 0x7f07007e;
    public static final int text_16_size = 0x7f07007f;
    public static final int text_17_size = 0x7f070080;
    public static final int text_18_size = 0x7f070081;
    public static final int text_20_size = 0x7f070082;
    public static final int text_22_size = 0x7f070083;
    public static final int text_24_size = 0x7f070084;
    public static final int text_25_size = 0x7f070085;
    public static final int text_27_size = 0x7f070086;
    public static final int text_28_size = 0x7f070087;
    public static final int text_30_size = 0x7f070088;
    public static final int text_36_size = 0x7f070089;
    public static final int text_45_size = 0x7f07008a;
    public static final int text_54_size = 0x7f07008b;
    public static final int text_60_size = 0x7f07008c;
    public static final int text_7_size = 0x7f07008d;
    public static final int text_9_size = 0x7f07008e;
    public static final int top_title_textSize = 0x7f07008f;
    /**
     * The uc_ names form a separate set with their own IDs. uc_100_dp and mooc_100_dp are
     * different entries and may resolve to different values.
     */
    public static final int uc_100_dp = 0x7f070090;
    public static final int uc_102_dp = 0x7f070091;
    public static final int uc_106_dp = 0x7f070092;
    public static final int uc_10_dp = 0x7f070093;
    public static final int uc_130_dp = 0x7f070094;
    public static final int uc_135_dp = 0x7f070095;
    public static final int uc_13_dp = 0x7f070096;
    public static final int uc_15_dp = 0x7f070097;
    public static final int uc_17_dp = 0x7f070098;
    public static final int uc_1_dp = 0x7f070099;
    public static final int uc_20_dp = 0x7f07009a;
    public static final int uc_22_dp = 0x7f07009b;
    public static final int uc_23_dp = 0x7f07009c;
    public static final int uc_25_dp = 0x7f07009d;
    public static final int uc_26_dp = 0x7f07009e;
    public static final int uc_28_dp = 0x7f07009f;
    public static final int uc_2_dp = 0x7f0700a0;
    public static final int uc_30_dp = 0x7f0700a1;
    public static final int uc_335_dp = 0x7f0700a2;
    public static final int uc_40_dp = 0x7f0700a3;
    public static final int uc_42_dp = 0x7f0700a4;
    public static final int uc_44_dp = 0x7f0700a5;
    public static final int uc_45_dp = 0x7f0700a6;
    public static final int uc_47_dp = 0x7f0700a7;
    public static final int uc_48_dp = 0x7f0700a8;
    public static final int uc_49_dp = 0x7f0700a9;
    public static final int uc_50_dp = 0x7f0700aa;
    public static final int uc_51_dp = 0x7f0700ab;
    public static final int uc_52_dp = 0x7f0700ac;
    public static final int uc_55_dp = 0x7f0700ad;
    public static final int uc_60_dp = 0x7f0700ae;
    public static final int uc_8_dp = 0x7f0700af;
    public static final int uc_90_dp = 0x7f0700b0;
    public static final int uc_95_dp = 0x7f0700b1;
}
