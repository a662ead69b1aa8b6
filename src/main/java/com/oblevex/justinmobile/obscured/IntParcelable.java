/*
 * Carries one int through a Parcel: writeToParcel writes value, and CREATOR rebuilds an instance
 * by reading the value back with readInt, so both sides must keep this single-int layout. The only
 * constructor reads from a Parcel.
 */
package com.oblevex.justinmobile.obscured;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper for an integral value.
 *
 */
public class IntParcelable implements Parcelable {

    public static final Parcelable.Creator<IntParcelable> CREATOR = new Parcelable.Creator<IntParcelable>() {
        public IntParcelable createFromParcel(Parcel in) {
            return new IntParcelable(in);
        }

        public IntParcelable[] newArray(int size) {
            return new IntParcelable[size];
        }
    };
    public int value;

    public IntParcelable(Parcel source) {
        this.value = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        destination.writeInt(value);
    }
}
