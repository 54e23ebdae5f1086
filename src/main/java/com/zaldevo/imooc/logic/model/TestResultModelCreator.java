/*
 * Recreates MCTestResultModel objects from a Parcel by passing it to their Parcel constructor and
 * allocates MCTestResultModel arrays; the raw Creator methods only forward to these typed helpers.
 */
package com.zaldevo.imooc.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TestResultModelCreator implements Parcelable.Creator{
	@Override
	public Object createFromParcel(Parcel source) {
		return readTestResultModel(source);
	}
	
	public MCTestResultModel readTestResultModel(Parcel source){
		return new MCTestResultModel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newTestResultModelArray(size);
	}
	
	public MCTestResultModel[] newTestResultModelArray(int size){
		return new MCTestResultModel[size];
	}

}
