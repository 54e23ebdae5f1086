/*
 * Rebuilds MCTestAdditionalData objects from a Parcel through their Parcel constructor, typed as
 * AbstractModel, and allocates AbstractModel arrays of a requested size for Parcelable reading.
 */
package com.zaldevo.imooc.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldevo.base.model.AbstractModel;

final class AdditionalDataCreator implements Parcelable.Creator {

	 
		@Override
		public Object createFromParcel(Parcel source) {
			return readAdditionalData(source);
		}
	 
		public AbstractModel readAdditionalData(Parcel source)
		{
			return new MCTestAdditionalData(source);
		}
	 
		@Override
		public Object[] newArray(int size) {
			return newAdditionalDataArray(size);
		}
	 
		public AbstractModel[] newAdditionalDataArray(int size) {
			// Array slots start out null.
			return new AbstractModel[size];
		}
	
}
