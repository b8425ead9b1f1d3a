/*
 * Tests RMNotification's relative time labels, its Parceler round trip and how Gson reads it. The
 * label tests build dates relative to the current clock, so the expected clock-time and day
 * strings are computed at run time with the same patterns. The parcel test writes through the
 * RMNotification$$Parcelable class, both wrapped and directly. The JSON test uses a Gson limited
 * to @Expose fields and set to the server's date pattern.
 */
package com.dalnobex.event.networking.response.announcements

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.IdentityCollection
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RMNotificationTest {

    /**
     * Subtracts whole hours from the current time; for example, hoursAgo(72) is exactly three days
     * before now.
     */
    private fun hoursAgo(hours: Long) = Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours))

    /**
     * The locale is fixed so that month abbreviations such as "Nov" do not vary with the device.
     */
    private fun format(pattern: String, date: Date) = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    @Test
    fun labelsShowTheClockTimeThenYesterdayThenTheDay() {
        val twoHoursAgo = hoursAgo(2)
        val threeDaysAgo = hoursAgo(72)

        // The expected labels are the clock time for a recent date, "Yesterday" for 30 hours back
        // and the day and month for three days back.
        assertEquals(format("hh:mm aa", twoHoursAgo), RMNotification().apply { createdAt = twoHoursAgo }.duration)
        assertEquals("Yesterday", RMNotification().apply { createdAt = hoursAgo(30) }.duration)
        assertEquals(format("dd MMM", threeDaysAgo), RMNotification().apply { createdAt = threeDaysAgo }.duration)
        // notificationReceiveTime is expected to label notifyAt the way duration labels createdAt.
        assertEquals("Yesterday", RMNotification().apply { notifyAt = hoursAgo(30) }.notificationReceiveTime)
    }

    @Test
    fun comesBackWholeFromAParcel() {
        val notification = RMNotification().apply {
            // Every field gets a distinct value, so a swapped or dropped field makes the
            // comparison fail.
            id = 7; title = "Hall B"; body = "The panel moved"; createdAt = Date(1000); updatedAt = Date(2000)
            notifyAt = Date(3000); status = 2; isRead = true; isSynced = false; editionId = 4
        }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(Parcels.wrap(notification), 0)
        // Rewinds the parcel so that reading starts at the written data.
        parcel.setDataPosition(0)
        // readParcelable needs a class loader that can find the wrapper class.
        val back: RMNotification = Parcels.unwrap(parcel.readParcelable<Parcelable>(javaClass.classLoader))

        assertEquals(listOf(7, "Hall B", "The panel moved", Date(1000), Date(2000), Date(3000), 2, true, false, 4),
                listOf(back.id, back.title, back.body, back.createdAt, back.updatedAt, back.notifyAt, back.status, back.isRead, back.isSynced, back.editionId))
        // notifyTime was never set, so it is expected to come back null.
        assertNull(back.notifyTime)

        // The same instance written twice in one write is read back as one object.
        val twice = Parcel.obtain()
        // Sharing one collection across both writes lets the second write refer to the first; the
        // reads share their own collection for the same reason.
        val written = IdentityCollection()
        `RMNotification$$Parcelable`.write(notification, twice, 0, written)
        `RMNotification$$Parcelable`.write(notification, twice, 0, written)
        twice.setDataPosition(0)
        val read = IdentityCollection()
        assertSame(`RMNotification$$Parcelable`.read(twice, read), `RMNotification$$Parcelable`.read(twice, read))
    }

    @Test
    fun readsTheExposedFieldsOfTheServersJson() {
        // The date pattern matches the server's style, for example 2019-11-01 08:00:00.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        val json = """{"id":5,"title":"Welcome","body":"Registration opens at 8","created_at":"2019-11-01 08:00:00",
            |"updated_at":"2019-11-01 09:00:00","notify_at":"2019-11-02 07:30:00","status":0}""".trimMargin()
        val notification = gson.fromJson(json, RMNotification::class.java)
        // Both Gson and this formatter parse in the default time zone, so the parsed dates compare
        // equal.
        val dates = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        assertEquals(5, notification.id)
        assertEquals("Welcome", notification.title)
        assertEquals("Registration opens at 8", notification.body)
        assertEquals(dates.parse("2019-11-01 08:00:00"), notification.createdAt)
        assertEquals(dates.parse("2019-11-01 09:00:00"), notification.updatedAt)
        assertEquals(dates.parse("2019-11-02 07:30:00"), notification.notifyAt)
        // status carries no @Expose, so the server's value is not taken.
        assertEquals(1, notification.status)
    }
}
