package com.didichuxing.pkg.download.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The download module's update answer; PkgsBean is one package of it, stored by
 * storage.MMKVUtils (as JSON, formerly as a parcel) and placed on disk by j20.PkgCache.
 */
class UpdateBean {

    data class PkgsBean(
        var key: String = "",
        var type: String? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(type)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PkgsBean> {
                override fun createFromParcel(source: Parcel): PkgsBean =
                    PkgsBean(source.readString() ?: "", source.readString())

                override fun newArray(size: Int): Array<PkgsBean?> = arrayOfNulls(size)
            }
        }
    }
}
