package app.resource;

public final class StyleRes {
	public static final int PopwindowStyle = 2131230766;
}
