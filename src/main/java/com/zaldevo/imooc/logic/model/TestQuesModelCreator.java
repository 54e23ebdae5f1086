/*
 * Recreates MCTestQuesModel objects from a Parcel by passing it to their Parcel constructor and
 * allocates MCTestQuesModel arrays; the raw Creator methods forward to these typed helpers.
 */
package com.zaldevo.imooc.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TestQuesModelCreator implements Parcelable.Creator{

	@Override
	public Object createFromParcel(Parcel source) {
		return readTestQuesModel(source);
	}
	
	public MCTestQuesModel readTestQuesModel(Parcel source){
		return new MCTestQuesModel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newTestQuesModelArray(size);
	}
	
	public MCTestQuesModel[] newTestQuesModelArray(int size){
		return new MCTestQuesModel[size];
	}

}
