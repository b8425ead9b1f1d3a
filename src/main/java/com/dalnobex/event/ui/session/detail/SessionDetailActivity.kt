/*
 * Fills the session screen from two intent extras: the type string goes to the header card, and
 * the shape of the speakers JSON decides which of two adapters is used. A JSON object becomes a
 * flat list of role headers, each followed by that role's speakers, for the per-role adapter. A
 * JSON array becomes an unmanaged RealmList for the plain adapter. Both adapters report taps back
 * to this activity, which shows the tapped speaker's name in a toast.
 */
package com.dalnobex.event.ui.session.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnobex.event.R
import com.dalnobex.event.custom.CardAgendaTypeView
import com.dalnobex.event.helper.recyclerview.OnRecyclerViewClickListener
import com.dalnobex.event.networking.response.syncresponse.speakers.RMSpeaker
import com.dalnobex.event.ui.b2b.agenda.model.DateGenericItem
import com.dalnobex.event.ui.b2b.agenda.model.GeneralGenericItem
import com.dalnobex.event.ui.b2b.agenda.model.ListItem
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import io.realm.RealmList

/**
 * Shows a session's type and its speakers. The speakers come as JSON: an array of speakers, or an
 * object whose keys are roles and whose values are arrays of speakers.
 */
class SessionDetailActivity : AppCompatActivity(), OnRecyclerViewClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_detail)
        findViewById<CardAgendaTypeView>(R.id.card_session_type).setTitle(intent.getStringExtra(EXTRA_SESSION_TYPE))

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_speakers)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Only @Expose fields are read, which matches the annotations on RMSpeaker.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        // A missing extra is parsed as an empty JSON array, so the screen opens with no rows.
        val speakers = JsonParser.parseString(intent.getStringExtra(EXTRA_SPEAKERS) ?: "[]")
        if (speakers.isJsonObject) {
            val items = ArrayList<ListItem>()
            // Roles keep the key order of the JSON object; for example,
            // {"Chair":[A],"Panelists":[B]} gives the rows Chair, A, Panelists, B.
            for ((role, roleSpeakers) in speakers.asJsonObject.entrySet()) {
                items.add(DateGenericItem(role))
                // Each role's value must be a JSON array; asJsonArray throws IllegalStateException
                // for anything else.
                roleSpeakers.asJsonArray.mapTo(items) { GeneralGenericItem(gson.fromJson(it, RMSpeaker::class.java)) }
            }
            recyclerView.adapter = SessionSpeakerListPerRoleAdapter(this, this).apply { setItems(items) }
        } else {
            val list = RealmList<RMSpeaker>()
            speakers.asJsonArray.mapTo(list) { gson.fromJson(it, RMSpeaker::class.java) }
            recyclerView.adapter = SessionSpeakerListAdapter(this, this).apply { updateData(list) }
        }
    }

    override fun onItemViewClick(item: Any?, parent: ViewGroup?, view: View, position: Int) {
        // Per-role rows pass the GeneralGenericItem wrapper and plain rows pass the speaker
        // itself, so the wrapper is unwrapped first.
        val speaker = (if (item is GeneralGenericItem) item.getData() else item) as RMSpeaker
        Toast.makeText(this, speaker.fullNameWithSalutation, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val EXTRA_SESSION_TYPE = "session_type"
        // The speakers as JSON.
        const val EXTRA_SPEAKERS = "speakers"
    }
}
