/*
 * Tests SessionDetailActivity end to end under Robolectric. launch builds the intent with a fixed
 * session type and the given speakers JSON, and rows reads back the visible text of each laid-out
 * row. One test covers both JSON shapes and the click toast; the other covers a missing speakers
 * extra.
 */
package com.dalnobex.event.ui.session.detail

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnobex.event.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SessionDetailActivityTest {

    // Launches the app the way the launcher does, through its MAIN/LAUNCHER entry.
    private fun launch(speakers: String?): SessionDetailActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                .putExtra(SessionDetailActivity.EXTRA_SESSION_TYPE, "Panel Discussion")
                .putExtra(SessionDetailActivity.EXTRA_SPEAKERS, speakers)
        val activity = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        // Runs the queued main-thread work so the RecyclerView lays out its rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun rows(activity: SessionDetailActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_speakers)
        // Only rows laid out as children are read; these short lists fit on the screen.
        return (0 until list.childCount).map {
            // A speaker row has text_name and a header row has only text_section_title, so the
            // first id found decides which text is read.
            val row = list.getChildAt(it)
            (row.findViewById<TextView>(R.id.text_name) ?: row.findViewById(R.id.text_section_title)).text.toString()
        }
    }

    @Test
    fun showsTheSessionTypeAndItsSpeakersPerRoleOrAsAList() {
        val perRole = launch("""{"Chair":[{"salutation":"Dr.","full_name":"Ann Lee"}],"Panelists":[{"full_name":"Bo Chen"}]}""")
        assertEquals("Panel Discussion", perRole.findViewById<TextView>(R.id.txt_card_agenda_type).text.toString())
        assertEquals(listOf("Chair", "Dr. Ann Lee", "Panelists", "Bo Chen"), rows(perRole))
        // Child 1 is the Chair's speaker, which sits under the Chair header at child 0.
        perRole.findViewById<RecyclerView>(R.id.recycler_speakers).getChildAt(1).performClick()
        assertEquals("Dr. Ann Lee", ShadowToast.getTextOfLatestToast())

        val plain = launch("""[{"salutation":"Prof.","full_name":"Cy Diaz"},{"full_name":"Di Egan"}]""")
        assertEquals(listOf("Prof. Cy Diaz", "Di Egan"), rows(plain))
        // Child 1 of the plain list is the second speaker, whose name has no salutation.
        plain.findViewById<RecyclerView>(R.id.recycler_speakers).getChildAt(1).performClick()
        assertEquals("Di Egan", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun opensWithAnEmptyListWithoutSpeakers() {
        // A null extra falls back to an empty JSON array in the activity.
        assertEquals(emptyList<String>(), rows(launch(null)))
    }
}
