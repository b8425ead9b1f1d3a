/*
 * Turns HTML that may be null into styled text, treating null as an empty string.
 */
package com.dalnobex.event.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

object ViewUtils {

    @JvmStatic
    fun fromHtml(html: String?): Spanned {
        return HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
