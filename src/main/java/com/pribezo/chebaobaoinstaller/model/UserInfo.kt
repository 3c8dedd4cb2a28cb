package com.pribezo.chebaobaoinstaller.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * A user as the server sends it: id_2 and id are the user's id, car_id the user's car, step how far
 * the user has come (1 registered, 2 with a device bound). The shop fields and agent come from
 * shop/update.
 */
class UserInfo(
    var id: Int? = null,
    var id_2: Int? = null,
    var car_id: Int? = null,
    var step: Int? = null,
    var phone: String? = null,
    var token: String? = null,
    var post_url: String? = null,
    var account_type: String? = null,
    var account_number: String? = null,
    var name: String? = null,
    var address: String? = null,
    var contacts: String? = null,
    var image_url: String? = null,
    var partner_code: String? = null,
    var agent: AgentInfo? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()?.let { AgentInfo(contacts = it, contact_phone = source.readString() ?: "") }
    )

    /**
     * The agent's contact as the store screen shows it; null without an agent.
     */
    fun getAgentString(): String? = agent?.let { "联系人：${it.contacts}\n联系电话：${it.contact_phone}" }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(id_2)
        dest.writeValue(car_id)
        dest.writeValue(step)
        dest.writeString(phone)
        dest.writeString(token)
        dest.writeString(post_url)
        dest.writeString(account_type)
        dest.writeString(account_number)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(contacts)
        dest.writeString(image_url)
        dest.writeString(partner_code)
        dest.writeString(agent?.contacts)
        agent?.let { dest.writeString(it.contact_phone) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(source: Parcel): UserInfo = UserInfo(source)
            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }
}
