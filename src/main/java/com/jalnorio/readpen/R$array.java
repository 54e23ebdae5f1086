package com.jalnorio.readpen;

/**
 * Type byte 0x09. The eleven entries run from 0x0000 to 0x000a without a gap. Each ID names a
 * whole array resource, not a single element of it.
 */
public final class R$array {
    public static final int expression_list = 0x7f090000;
    public static final int fileEndingAudio = 0x7f090001;
    public static final int fileEndingExcel = 0x7f090002;
    public static final int fileEndingImage = 0x7f090003;
    public static final int fileEndingPPT = 0x7f090004;
    public static final int fileEndingPackage = 0x7f090005;
    public static final int fileEndingPdf = 0x7f090006;
    public static final int fileEndingText = 0x7f090007;
    public static final int fileEndingVideo = 0x7f090008;
    public static final int fileEndingWebText = 0x7f090009;
    public static final int fileEndingWord = 0x7f09000a;
}
