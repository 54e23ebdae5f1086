/*
 * Holds the ImageType enum, whose only value, RECTANGULAR_IMAGE, is MCImageView's default shape.
 */
package com.zaldevo.base.asyncimage;

/**
 * Definitions shared by the async image views.
 */
public class MCAsyncImageDefine {

	/**
	 * Shape an image is shown in; handed to ImageTransformer.transform.
	 */
	public enum ImageType {
		RECTANGULAR_IMAGE
	}
}
