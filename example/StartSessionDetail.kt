package com.dalnobex.event.example

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnobex.event.R
import com.dalnobex.event.ui.session.detail.SessionDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Example runner, not a test: starts the app under Robolectric as the launcher does, with the
 * speakers JSON of the file that -Dspeakers names and the session type of -DsessionType, and
 * prints what the screen shows (a tall one, so that every row is laid out). `mvn test` leaves it
 * out; the README gives its command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StartSessionDetail {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                .putExtra(SessionDetailActivity.EXTRA_SESSION_TYPE, System.getProperty("sessionType", "Session"))
                .putExtra(SessionDetailActivity.EXTRA_SPEAKERS, System.getProperty("speakers")?.let { File(it).readText() })
        val activity = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        println(activity.findViewById<TextView>(R.id.txt_card_agenda_type).text)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_speakers)
        for (position in 0 until list.childCount) {
            val row = list.getChildAt(position)
            val texts = listOf(R.id.text_section_title, R.id.text_name, R.id.text_title, R.id.text_role)
                    .mapNotNull { row.findViewById<TextView>(it)?.text }
            println("  " + texts.joinToString(" | "))
        }
    }
}
