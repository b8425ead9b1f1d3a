/*
 * Tests both speaker adapters in a bare activity. show installs an adapter in a fresh RecyclerView
 * and idles the main looper so the rows exist. Every click the adapters pass on is logged in taps
 * as an item and position pair. The plain adapter is checked for name, entity, plain-text title
 * and photo request. The per-role adapter is checked for its header and speaker rows, and for not
 * passing on a header tap.
 */
package com.dalnobex.event.ui.session.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnobex.event.R
import com.dalnobex.event.helper.recyclerview.OnRecyclerViewClickListener
import com.dalnobex.event.networking.response.syncresponse.speakers.RMSpeaker
import com.dalnobex.event.ui.b2b.agenda.model.DateGenericItem
import com.dalnobex.event.ui.b2b.agenda.model.GeneralGenericItem
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionSpeakerListAdaptersTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty log.
     */
    private val taps = ArrayList<Pair<Any?, Int>>()
    private val listener = object : OnRecyclerViewClickListener {
        override fun onItemViewClick(item: Any?, parent: ViewGroup?, view: View, position: Int) {
            taps.add(item to position)
        }
    }

    /**
     * Fills every field so each bound view has something to show; the title holds HTML markup.
     */
    private fun speaker(salutation: String?, name: String) = RMSpeaker().apply {
        this.salutation = salutation; fullName = name; entity = "ENT Hospital"
        speakerTitle = "<b>Professor</b> of Otology"; speakerImage = "speakers/$name.jpg"
    }

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // The list must be attached to a window before it can be measured and laid out.
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * Fails with a NullPointerException when the position has no laid-out holder.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsEachSpeakerWithItsPhotoAndHandsATapOn() {
        val speakers = RealmList(speaker("Dr.", "Ann Lee"), speaker(null, "Bo Chen"))
        val list = show(SessionSpeakerListAdapter(activity, listener).apply { updateData(speakers) })
        val row = list.row(0)

        assertEquals("Dr. Ann Lee", row.text(R.id.text_name))
        assertEquals("Bo Chen", list.row(1).text(R.id.text_name))
        assertEquals("ENT Hospital", row.text(R.id.text_role))
        // The HTML title is expected to appear without its tags.
        assertEquals("Professor of Otology", row.text(R.id.text_title))
        val photo = row.findViewById<ImageView>(R.id.img_speaker)
        assertNotNull(photo.drawable)
        // Glide keeps the view's request in this tag; its model field, read by reflection, holds
        // the address that was requested.
        val request = photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        val model = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
        // The image path is expected to be appended to the storage URL with nothing in between,
        // for example "speakers/Ann Lee.jpg".
        assertEquals(activity.getString(R.string.base_storage_url) + "speakers/Ann Lee.jpg", model)

        list.row(1).performClick()
        // The plain adapter passes the RMSpeaker itself, with position 1.
        assertEquals(listOf<Pair<Any?, Int>>(speakers[1] to 1), taps)
    }

    @Test
    fun showsRoleHeadersAndHandsOnlyASpeakerRowsTapOn() {
        val items = listOf(DateGenericItem("Chair"), GeneralGenericItem(speaker("Prof.", "Ann Lee")), DateGenericItem("Panelists"), GeneralGenericItem(speaker(null, "Bo Chen")))
        val list = show(SessionSpeakerListPerRoleAdapter(activity, listener).apply { setItems(items) })

        assertEquals("Chair", list.row(0).text(R.id.text_section_title))
        assertEquals("Prof. Ann Lee", list.row(1).text(R.id.text_name))
        assertEquals("Professor of Otology", list.row(1).text(R.id.text_title))
        assertEquals("Panelists", list.row(2).text(R.id.text_section_title))
        assertEquals("Bo Chen", list.row(3).text(R.id.text_name))

        list.row(0).performClick()
        list.row(3).performClick()
        // The header tap at 0 adds nothing; the speaker tap passes the GeneralGenericItem wrapper
        // rather than the speaker.
        assertEquals(listOf<Pair<Any?, Int>>(items[3] to 3), taps)
    }
}
