/*
 * Holds no state; building one from a Parcel reads nothing from it.
 */
package com.zaldevo.imooc.logic.model;

import android.os.Parcel;

/**
 * Read back from a parcel by its creator; the parcel carries no fields.
 */
public class MCTestQuesModel {

	public MCTestQuesModel(Parcel source) {
	}
}
