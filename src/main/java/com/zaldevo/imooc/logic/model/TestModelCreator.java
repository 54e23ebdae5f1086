/*
 * Recreates MCTestModel objects from a Parcel through their Parcel constructor, returned as
 * DataModel, and allocates DataModel arrays, so the slots are typed to the base class.
 */
package com.zaldevo.imooc.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldevo.base.model.DataModel;

final class TestModelCreator implements Parcelable.Creator{

	@Override
	public Object createFromParcel(Parcel source) {
		return readTestModel(source);
	}
	
	public DataModel readTestModel(Parcel source){
		return new MCTestModel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newTestModelArray(size);
	}
	
	public DataModel[] newTestModelArray(int size){
		return new DataModel[size];
	}

}
