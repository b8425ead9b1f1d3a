/*
 * Holds one speaker as Gson reads it from JSON. Only fields marked @Expose are filled when Gson is
 * built with that filter, and each field maps to the key named in its @SerializedName.
 */
package com.dalnobex.event.networking.response.syncresponse.speakers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class RMSpeaker : RealmObject() {
    @SerializedName("salutation")
    @Expose
    var salutation: String? = null

    @SerializedName("full_name")
    @Expose
    var fullName: String = ""

    @SerializedName("entity")
    @Expose
    var entity: String = ""

    // HTML, as the server sends it.
    @SerializedName("speaker_title")
    @Expose
    var speakerTitle: String = ""

    // A path under the storage URL.
    @SerializedName("speaker_image")
    @Expose
    var speakerImage: String = ""

    /**
     * A null, empty or blank salutation is dropped, so the name gets no leading space; "Dr." and
     * "Ann Lee" give "Dr. Ann Lee".
     */
    val fullNameWithSalutation: String
        get() = if (salutation.isNullOrBlank()) fullName else "$salutation $fullName"
}
