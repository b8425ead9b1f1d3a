/*
 * Receives a tapped row's item, its list, the tapped view and the row's position.
 */
package com.dalnobex.event.helper.recyclerview

import android.view.View
import android.view.ViewGroup

interface OnRecyclerViewClickListener {
    fun onItemViewClick(item: Any?, parent: ViewGroup?, view: View, position: Int)
}
