package app.resource;

public final class StyleIds {
	/**
	 * Attribute ids of the BaseTitleView styleable; the index constants point into this array.
	 */
	public static final int[] BaseTitleView = {
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
	};
	public static final int BaseTitleView_middle_title = 0,
			   BaseTitleView_righttext = 1,
			   BaseTitleView_rightimgicon = 2,
			   BaseTitleView_rightimgvisible = 3,
			   BaseTitleView_righttextvisible = 4;

	public static final int[] CircleImageView = {
			0x7f010007, 0x7f010008
	};
	public static final int CircleImageView_border_width = 0,
			   CircleImageView_border_color = 1;

	public static final int DialogShowStyle = 2131230736;
}
