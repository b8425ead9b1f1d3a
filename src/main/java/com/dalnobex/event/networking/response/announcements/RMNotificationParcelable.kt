/*
 * Flattens an RMNotification into an Android Parcel and rebuilds it, so it can travel in Intents
 * or Bundles. write and read share an IdentityCollection: an instance met for the first time is
 * written as a new key followed by its fields, and a repeat as its key alone, which read resolves
 * to the object already built. read must consume values in exactly the order write emits them, so
 * any field added or moved in one must be matched in the other.
 */
package com.dalnobex.event.networking.response.announcements

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `RMNotification$$Parcelable`(private var rMNotification: RMNotification?) : Parcelable, ParcelWrapper<RMNotification> {
    override fun getParcel(): RMNotification? {
        return rMNotification
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing a wrapper that holds null throws on the non-null assertion; each top-level write
        // starts a fresh identity map.
        `RMNotification$$Parcelable`.write(rMNotification!!, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`RMNotification$$Parcelable`> = object : Parcelable.Creator<`RMNotification$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `RMNotification$$Parcelable` {
                return `RMNotification$$Parcelable`(`RMNotification$$Parcelable`.read(parcel, IdentityCollection()))

            }

            override fun newArray(size: Int): Array<`RMNotification$$Parcelable`?> {
                return arrayOfNulls<`RMNotification$$Parcelable`>(size)
            }

        }

        @JvmStatic
        fun write(rMNotification: RMNotification, dest: Parcel, flags: Int, identityMap: IdentityCollection?) {
            // getKey gives -1 for an instance not yet in the map; any other key means it was
            // already written in this parcel.
            val id = identityMap!!.getKey(rMNotification)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.put(rMNotification))
                dest.writeSerializable(rMNotification.createdAt)
                dest.writeSerializable(rMNotification.notifyAt)
                dest.writeInt(if (rMNotification.isRead) 1 else 0)
                dest.writeInt(if (rMNotification.isSynced) 1 else 0)
                dest.writeSerializable(rMNotification.notifyTime)
                dest.writeInt(rMNotification.editionId)
                dest.writeInt(rMNotification.id)
                dest.writeString(rMNotification.title)
                dest.writeString(rMNotification.body)
                dest.writeSerializable(rMNotification.updatedAt)
                dest.writeInt(rMNotification.status)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): RMNotification {
            val id = source.readInt()
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as RMNotification
            }

            // The new object is registered under a reserved key before its fields are read, then
            // under the parcel's own id once complete, so later references to that id return this
            // same instance.
            val key = identityMap.reserve()
            val rMNotification = RMNotification()
            identityMap.put(key, rMNotification)
            rMNotification.createdAt = source.readSerializable() as Date
            rMNotification.notifyAt = source.readSerializable() as Date
            rMNotification.isRead = (source.readInt() == 1)
            rMNotification.isSynced = (source.readInt() == 1)
            // notifyTime is the only nullable Date, hence the cast to Date?.
            rMNotification.notifyTime = source.readSerializable() as Date?
            rMNotification.editionId = (source.readInt())
            rMNotification.id = (source.readInt())

            // Throws if the parcel held null here; write always sends the non-null title and body.
            rMNotification.title = (source.readString()!!)
            rMNotification.body = (source.readString()!!)
            rMNotification.updatedAt = (source.readSerializable() as Date)
            rMNotification.status = (source.readInt())

            identityMap.put(id, rMNotification)
            return rMNotification
        }
    }
}
