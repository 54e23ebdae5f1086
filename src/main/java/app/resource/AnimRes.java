/*
 * Holds integer identifiers for animations as compile-time constants in a final class with no
 * instance members, so callers read them statically.
 */
package app.resource;

public final class AnimRes {
	/**
	 * Values rise by one in declaration order, but some integers in the run are skipped, so a
	 * value can't be worked out from a constant's position in the list.
	 */
	public static final int animation_andone = 2131034112,
			   close_like_comment = 2131034113,
			   course_type_view_anim_in = 2131034114,
			   course_type_view_anim_out = 2131034115,
			   dialog_loading_anim = 2131034116,
			   dialog_pop_anim = 2131034117,
			   dialog_quit_anim = 2131034118,
			   msg_sending_anim = 2131034120,
			   open_like_comment = 2131034121,
			   push_bottom_in = 2131034122,
			   push_bottom_out = 2131034123,
			   section_push_bottom_in = 2131034126,
			   section_push_bottom_out = 2131034127,
			   show_image_in = 2131034128,
			   show_image_out = 2131034129;
}
