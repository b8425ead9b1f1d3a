/*
 * Base for row holders: subclasses fill rows in onBindView, and onClickPerform reports a click,
 * with the row's parent and adapter position, to the listener passed in.
 */
package com.dalnobex.event.helper.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder<T>(itemView: View, private val onViewClickListener: OnViewClickListener) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBindView(item: T, position: Int)

    /**
     * Hands the click and this row's position to the adapter.
     */
    fun onClickPerform(view: View) {
        onViewClickListener.onViewClick(itemView.parent as? ViewGroup, view, bindingAdapterPosition)
    }
}
