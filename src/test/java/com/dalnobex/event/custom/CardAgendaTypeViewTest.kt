/*
 * Checks under Robolectric how CardAgendaTypeView shows its title and left icon. The tests cover
 * what the XML attributes set, what the setters change, and how visibility follows an empty title
 * or a missing icon. Both tests build the view on a bare AppCompatActivity. JUnit creates a new
 * instance for each test method, so each test gets a fresh activity.
 */
package com.dalnobex.event.custom

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalnobex.event.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardAgendaTypeViewTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun showsTheAttributesOfItsLayoutAndTakesTheSetters() {
        // Attribute values are strings resolved as they would be in a layout; "30px" is a raw
        // pixel size, so textSize reads back as exactly 30.
        val attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cat_title, "Workshop")
                .addAttribute(R.attr.cat_titleColor, "#FF0000")
                .addAttribute(R.attr.cat_titleSize, "30px")
                .addAttribute(R.attr.cat_leftIcon, "@drawable/speakers_place_holder")
                .build()
        val card = CardAgendaTypeView(activity, attrs)
        val title = card.findViewById<TextView>(R.id.txt_card_agenda_type)
        val icon = card.findViewById<ImageView>(R.id.img_icon)

        assertEquals("Workshop", title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        assertEquals(30f, title.textSize)
        assertEquals(View.VISIBLE, icon.visibility)
        assertNotNull(icon.drawable)

        // The colour argument is a resource id, so the expected value is resolved through the
        // activity.
        card.setTitle("Lecture", R.color.md_grey_700)
        assertEquals("Lecture", title.text.toString())
        assertEquals(activity.getColor(R.color.md_grey_700), title.currentTextColor)
        card.applyCustomPrimaryTint(Color.BLUE)
        assertEquals(Color.BLUE, icon.imageTintList!!.defaultColor)
        // applyCustomTint takes a colour resource id, whereas applyCustomPrimaryTint takes a
        // colour int.
        card.applyCustomTint(R.color.md_grey_700)
        assertEquals(activity.getColor(R.color.md_grey_700), icon.imageTintList!!.defaultColor)
    }

    @Test
    fun hidesAnEmptyTitleAndLeavesAMissingIconInvisible() {
        val card = CardAgendaTypeView(activity)
        val title = card.findViewById<TextView>(R.id.txt_card_agenda_type)

        // With no attributes, the title starts gone and the icon starts invisible rather than
        // gone.
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.INVISIBLE, card.findViewById<View>(R.id.img_icon).visibility)
        card.setTitle("Keynote")
        assertEquals(View.VISIBLE, title.visibility)
        card.setSpannableText(null)
        assertEquals(View.GONE, title.visibility)
    }
}
