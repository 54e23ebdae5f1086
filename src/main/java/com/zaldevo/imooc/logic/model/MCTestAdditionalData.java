package com.zaldevo.imooc.logic.model;

import android.os.Parcel;

import com.zaldevo.base.model.AbstractModel;

/**
 * Read back from a parcel by AdditionalDataCreator; the parcel carries no fields.
 */
public class MCTestAdditionalData extends AbstractModel {

	public MCTestAdditionalData(Parcel source) {
	}
}
