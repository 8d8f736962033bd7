/*
 * Packs the two selection indices into a Parcel for saving and restoring state. writeToParcel and
 * createFromParcel must keep the same order: overlay first, then texture.
 */
package com.bramerel.frame.collageFunction.helper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mask screen's selections (0 = none), kept across recreation.
 */
public class Parameter implements Parcelable {
    public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
        @Override
        public Parameter createFromParcel(Parcel in) {
            Parameter parameter = new Parameter();
            parameter.selectedOverlayIndex = in.readInt();
            parameter.selectedTextureIndex = in.readInt();
            return parameter;
        }

        @Override
        public Parameter[] newArray(int size) {
            return new Parameter[size];
        }
    };

    public int selectedOverlayIndex;
    public int selectedTextureIndex;

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.selectedOverlayIndex);
        dest.writeInt(this.selectedTextureIndex);
    }
}
