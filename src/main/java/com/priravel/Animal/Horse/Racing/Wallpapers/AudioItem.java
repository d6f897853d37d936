/*
 * Parcelable with no state: writeToParcel writes nothing and CREATOR builds a fresh instance
 * without reading the parcel. A round trip therefore yields an equivalent empty object. The
 * private constructor leaves CREATOR as the only source of instances.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioItem implements Parcelable
{
	public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>()
	{
		@Override
		public AudioItem createFromParcel(Parcel source)
		{
			return new AudioItem();
		}
		
		@Override
		public AudioItem[] newArray(int size)
		{
			return new AudioItem[size];
		}
	};
	
	private AudioItem()
	{
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
	}
}
