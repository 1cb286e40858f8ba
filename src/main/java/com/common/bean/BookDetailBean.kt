/*
 * Carries a book's detail data, with Gson mapping the "AudioList" key to audioList, and passes it
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, passing each read straight into
 * a constructor argument by position. Any change to the fields must therefore be made identically
 * on both sides. Booleans are sent as ints, and the audio list is preceded by a presence flag and
 * a count.
 */
package com.common.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BookDetailBean(
    @SerializedName("AudioList")
    var audioList: ArrayList<AudioBean>? = null,
    val author: String? = null,
    val category: String? = null,
    val cover: String? = null,
    val id: String? = null,
    val intro: String? = null,
    val lastUpdateDate: String? = null,
    val length: Int = 0,
    val state: Int = 0,
    val freeNum: Int = 0,
    var isFavorite: Boolean = false,
    var currentFree: Boolean = false,
    val freeType: Int = 0,
    val title: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetailBean> = object : Parcelable.Creator<BookDetailBean> {
            override fun createFromParcel(source: Parcel): BookDetailBean {
                return BookDetailBean(
                    (if (source.readInt() == 0) null else ArrayList<AudioBean>().apply {
                        repeat(source.readInt()) {
                            this.add(parcelableCreator<AudioBean>().createFromParcel(source))
                        }
                    }), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readInt(), source.readInt(), source.readInt() != 0, source.readInt() != 0, source.readInt(), source.readString()
                )
            }

            override fun newArray(size: Int): Array<BookDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Flag 0 marks a null list, so it comes back as null rather than empty. An empty list
            // writes 1 and then a size of 0.
            if (audioList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(audioList!!.size)
                audioList!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(author)
            writeString(category)
            writeString(cover)
            writeString(id)
            writeString(intro)
            writeString(lastUpdateDate)
            writeInt(length)
            writeInt(state)
            writeInt(freeNum)
            // isFavorite and currentFree are sent as 1 or 0, and the reader turns any nonzero int
            // back into true.
            writeInt(if (isFavorite) 1 else 0)
            writeInt(if (currentFree) 1 else 0)
            writeInt(freeType)
            writeString(title)
        }
    }
}
