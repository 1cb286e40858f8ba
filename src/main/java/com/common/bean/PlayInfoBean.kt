/*
 * Holds a playback setup (a BookDetailBean, a lossless flag and a speed defaulting to 1) and
 * flattens it into an Android Parcel and back, with both directions using one fixed field order.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PlayInfoBean(
    var bookDetailBean: BookDetailBean? = null, //音频信息
    var isOpenLossless: Boolean = false, //无损音质
    var playingSpeed: Float = 1f//倍速
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks presence: 0 means bookDetailBean is null, and 1 means its fields
        // follow inline, which tells the reader whether to call BookDetailBean.CREATOR.
        if (bookDetailBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookDetailBean?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isOpenLossless) 1 else 0)
        parcel.writeFloat(playingSpeed)
    }

    companion object CREATOR : Parcelable.Creator<PlayInfoBean> {
        override fun createFromParcel(parcel: Parcel): PlayInfoBean {
            // Reads in exactly the write order, and any non-zero int comes back as true.
            return PlayInfoBean(
                if (parcel.readInt() == 0) null else BookDetailBean.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<PlayInfoBean?> {
            return arrayOfNulls(size)
        }
    }


}
