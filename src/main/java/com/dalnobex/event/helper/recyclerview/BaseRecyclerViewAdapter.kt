/*
 * Holds the shared state of a list adapter: a layout inflater, the click listener, the storage
 * base URL and the current item list. setItems replaces the whole list, and getItem and
 * getItemCount read it.
 */
package com.dalnobex.event.helper.recyclerview

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.dalnobex.event.R

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(context: Context, onRecyclerViewClickListener: OnRecyclerViewClickListener?) : RecyclerView.Adapter<VH>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    var recyclerViewClickListener: OnRecyclerViewClickListener? = onRecyclerViewClickListener
    // Speaker images are paths under this URL.
    protected val baseStorageURL: String = context.getString(R.string.base_storage_url)
    /**
     * The list is empty until setItems is called, so a new adapter shows no rows.
     */
    private var items: List<T> = emptyList()

    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size
}
