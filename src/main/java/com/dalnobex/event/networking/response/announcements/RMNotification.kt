/*
 * Holds one notification record that Realm stores, Gson fills from JSON and Parceler passes
 * between Android components; it also carries status, sync state and an edition id for the two
 * interfaces it implements. Two display strings are derived on first read from createdAt and
 * notifyAt by the same rule: a clock time for recent items, "Yesterday", or a day-month date.
 * Being lazy, each is computed once per instance and ignores later changes to the dates or the
 * clock.
 */
package com.dalnobex.event.networking.response.announcements

import android.text.TextUtils
import android.util.Log

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnobex.event.networking.response.syncresponse.interfaces.SaveEditionId
import com.dalnobex.event.networking.response.syncresponse.interfaces.SyncRequired
import com.dalnobex.event.utils.DateTimeUtil

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
open class RMNotification
    : RealmObject(),
        SyncRequired,
        SaveEditionId {
    // Realm primary key, so ids must be unique among stored notifications.
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("body")
    @Expose
    var body: String = ""

    @SerializedName("created_at")
    @Expose
    var createdAt: Date = Date()

    @SerializedName("updated_at")
    @Expose
    var updatedAt: Date = Date()

    @SerializedName("notify_at")
    @Expose
    var notifyAt: Date = Date()

    // @delegate:Ignore puts Realm's Ignore on the hidden lazy delegate field, keeping it out of
    // the stored schema.
    @delegate:Ignore
    val duration: String by lazy { calculateDuration() }

    @delegate:Ignore
    val notificationReceiveTime: String by lazy { calculateNotificationTime() }

    // A new instance starts with status 1, unread and counted as synced.
    override var status: Int = 1
    var isRead: Boolean = false
    override var isSynced: Boolean = true
    var notifyTime: Date? = null
    override var editionId: Int = 0

    // Returns "" when either formatted day is empty or parsing fails. Otherwise the truncated
    // elapsed units are tested in order; the first three all return the hh:mm aa time, so anything
    // under 23 whole hours gets it, up to one whole day gives "Yesterday", older gives dd MMM.
    // Example: 23h30m truncates to 23 hours, failing the hour test, and to 0 days, so it returns
    // "Yesterday".
    private fun calculateDuration(): String {
        try {
            val notificationDate = DateTimeUtil.getInstance().getDate("dd-MM-yyyy", createdAt.time)
            val todayDate = DateTimeUtil.getInstance().getTodayDate("dd-MM-yyyy")

            if (TextUtils.isEmpty(notificationDate) || TextUtils.isEmpty(todayDate)) {
                return ""
            } else {
                val createdTime = DateTimeUtil.getInstance().getServiceDateAsString(createdAt, "hh:mm aa", false)
                val currentTime = Calendar.getInstance().time
                // A createdAt in the future makes diff negative, which passes the first test and
                // yields the clock time.
                val diff = currentTime.time - createdAt.time
                if (TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS) < 59) {
                    return createdTime
                } else if (TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) < 59) {
                    return createdTime
                } else if (TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) < 23) {
                    return createdTime
                } else if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) <= 1) {
                    return "Yesterday"
                } else {
                    return DateTimeUtil.getInstance().getServiceDateAsString(createdAt, "dd MMM", false)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }

    // Same rule as calculateDuration measured from notifyAt; for example 50 hours elapsed is 2
    // whole days, past the one-day limit, so the dd MMM form is returned.
    private fun calculateNotificationTime(): String {
        try {
            val notificationDate = DateTimeUtil.getInstance().getDate("dd-MM-yyyy", notifyAt.time)
            val todayDate = DateTimeUtil.getInstance().getTodayDate("dd-MM-yyyy")

            if (TextUtils.isEmpty(notificationDate) || TextUtils.isEmpty(todayDate)) {
                return ""
            } else {
                val createdTime = DateTimeUtil.getInstance().getServiceDateAsString(notifyAt, "hh:mm aa", false)
                val currentTime = Calendar.getInstance().time
                val diff = currentTime.time - notifyAt.time
                Log.d("ALEX_MORGAN", "calculateDuration Created Time: $notifyAt")
                if (TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS) < 59) {
                    return createdTime
                } else if (TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) < 59) {
                    return createdTime
                } else if (TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) < 23) {
                    return createdTime
                } else if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) <= 1) {
                    return "Yesterday"
                } else {
                    return DateTimeUtil.getInstance().getServiceDateAsString(notifyAt, "dd MMM", false)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }
}
