/*
 * A row holder calls this with its list, the tapped view and its adapter position.
 */
package com.dalnobex.event.helper.recyclerview

import android.view.View
import android.view.ViewGroup

interface OnViewClickListener {
    fun onViewClick(parent: ViewGroup?, view: View, position: Int)
}
