/*
 * Compound view that shows an optional left icon beside an optional title. Construction inflates
 * the layout into this FrameLayout and reads the CardAgendaTypeView styled attributes into fields.
 * It then applies them through the same setters that callers use later. The icon's visibility is
 * decided once, from the XML drawable; later calls only swap the drawable or its tint.
 */
package com.dalnobex.event.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.dalnobex.event.R

class CardAgendaTypeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var txtAgendaType: TextView
    private lateinit var imgIcon: AppCompatImageView
    private var mTitle: String? = null
    private var mLeftIconDrawable: Drawable? = null
    private var mLeftTintColor: Int = 0
    private var titleColor: Int = 0
    private var titleSize: Int = 0

    /**
     * Runs during construction, so both lateinit views are bound before any public setter can use
     * them.
     */
    init {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val view = View.inflate(context, R.layout.card_agenda_type_view, this)
        imgIcon = view.findViewById(com.dalnobex.otology112019.R.id.img_icon)
        txtAgendaType = view.findViewById(R.id.txt_card_agenda_type)
        // Unset attributes fall back to grey_700 for both colors and to 0 for the size, and
        // setTitleSize takes 0 to mean the layout's size is kept.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardAgendaTypeView)
        mLeftTintColor = typedArray.getColor(R.styleable.CardAgendaTypeView_cat_leftIconTint, ContextCompat.getColor(context, R.color.md_grey_700))
        mTitle = typedArray.getString(R.styleable.CardAgendaTypeView_cat_title)
        titleSize = typedArray.getDimensionPixelSize(R.styleable.CardAgendaTypeView_cat_titleSize,0)
        titleColor = typedArray.getColor(R.styleable.CardAgendaTypeView_cat_titleColor, ContextCompat.getColor(context, R.color.md_grey_700))
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mLeftIconDrawable = typedArray.getDrawable(R.styleable.CardAgendaTypeView_cat_leftIcon)
        } else {
            // Before Lollipop the raw resource id is read and loaded through AppCompatResources.
            // The -1 default means the attribute is absent, and the drawable then stays null.
            val leftIconResId = typedArray.getResourceId(R.styleable.CardAgendaTypeView_cat_leftIcon, -1)
            if (leftIconResId > 0) {
                mLeftIconDrawable = AppCompatResources.getDrawable(context, leftIconResId)
            }
        }
        // Every attribute must be read before this line, because the array is handed back here.
        typedArray.recycle()
        setTitle(mTitle)
        setTitleColor()
        setTitleSize()
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        imgIcon.visibility = if (mLeftIconDrawable != null) View.VISIBLE else View.INVISIBLE
        imgIcon.setImageDrawable(mLeftIconDrawable)
        setLeftIconColor(mLeftTintColor)
    }

    // The given color is only stored; the icon is always tinted with a fixed grey.
    private fun setLeftIconColor(color: Int) {
        mLeftTintColor = color
        ImageViewCompat.setImageTintList(imgIcon, ColorStateList.valueOf(Color.parseColor("#78787E")))
    }

    fun setIconColor(color: Int) {
        setLeftIconColor(color)
    }

    /**
     * Leaves visibility alone, so an icon hidden at construction stays invisible after this call.
     */
    fun setLeftIcon(leftIcon: Int) {
        mLeftIconDrawable = AppCompatResources.getDrawable(context, leftIcon)
        imgIcon.setImageDrawable(mLeftIconDrawable)
    }

    /**
     * Takes a color resource id and resolves it, whereas applyCustomPrimaryTint takes a ready
     * color int.
     */
    fun applyCustomTint(tintColor: Int) {
        mLeftTintColor = tintColor
        ImageViewCompat.setImageTintList(imgIcon, ColorStateList.valueOf(ContextCompat.getColor(context, tintColor)))
    }

    fun applyCustomPrimaryTint(tintColor: Int) {
        mLeftTintColor = tintColor
        ImageViewCompat.setImageTintList(imgIcon, ColorStateList.valueOf(tintColor))
    }

    fun setTitle(title: String?) {
        mTitle = title
        txtAgendaType.text = title
        // A null or empty title removes the text view from the layout with GONE.
        txtAgendaType.visibility = if (title != null && title.isNotEmpty()) View.VISIBLE else View.GONE
    }
    fun setSpannableText(title: SpannableString?) {
        mTitle = title.toString()
        txtAgendaType.text = title
        txtAgendaType.visibility = if (title != null && title.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * textColor is a color resource id. A value of 0 keeps the current color, and an id that
     * cannot be resolved is logged while the color stays as it was.
     */
    fun setTitle(title: String?, textColor: Int) {
        mTitle = title
        txtAgendaType.text = title
        txtAgendaType.visibility = if (title != null && title.isNotEmpty()) View.VISIBLE else View.GONE
        if (textColor != 0) {
            try {
                txtAgendaType.setTextColor(ContextCompat.getColor(context, textColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun setTitleSize(){
        if(titleSize > 0) {
            // titleSize is already in pixels from getDimensionPixelSize, so PX avoids scaling it a
            // second time; for example, 14sp at a scale of 2 arrives as 28.
            txtAgendaType.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        }
    }

    private fun setTitleColor() {
        // 0 is fully transparent black. Because the default is grey_700, this check only skips an
        // attribute that was explicitly set to that value.
        if (titleColor != 0) {
            try {
                txtAgendaType.setTextColor(titleColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
