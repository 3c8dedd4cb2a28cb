/*
 * Holds an advertisement's display fields and makes them Parcelable. The Parcel constructor reads
 * two ints and then four strings in the same order that writeToParcel writes them, so a new field
 * must be added at the same position in both.
 */
package com.pribezo.chebaobaoinstaller.model

import android.os.Parcel
import android.os.Parcelable
import com.pribezo.chebaobaoinstaller.manager.AppData
import kotlin.jvm.JvmField

class AdInfo(
        var open_in_app: Int = 0,
        var use_post_url:Int = 0,
        var title: String? = "",
        var ad_text: String? = "",
        var image_url: String? = "",
        var link: String? = ""
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(open_in_app)
        dest.writeInt(use_post_url)
        dest.writeString(title)
        dest.writeString(ad_text)
        dest.writeString(image_url)
        dest.writeString(link)
    }
    fun openAsImage():Boolean{
        // Requires the flag to equal 1 and a logged-in user with a non-empty post_url; when no
        // user is logged in the value is null, which counts as empty.
        return use_post_url == 1 && !(AppData.loginUserInfo?.post_url.isNullOrEmpty())
    }

    fun openAsUrl():Boolean{
        // True only when a link exists and open_in_app is exactly 1.
        return (!link.isNullOrEmpty()) && open_in_app == 1
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdInfo> = object : Parcelable.Creator<AdInfo> {
            override fun createFromParcel(source: Parcel): AdInfo = AdInfo(source)
            override fun newArray(size: Int): Array<AdInfo?> = arrayOfNulls(size)
        }

        fun createShareInfo(): AdInfo {
            // Setting use_post_url to 1 means openAsImage then depends only on the user's
            // post_url.
            return AdInfo().also {
                it.use_post_url = 1
                it.image_url = AppData.loginUserInfo?.post_url
            }
        }
    }
}
