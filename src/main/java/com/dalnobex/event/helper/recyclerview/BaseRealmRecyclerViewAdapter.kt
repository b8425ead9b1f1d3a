/*
 * Adds a Realm entry point to the generic list adapter: updateData hands an ordered Realm
 * collection to setItems, which keeps it by reference and redraws.
 */
package com.dalnobex.event.helper.recyclerview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.RealmModel

/**
 * A list adapter over Realm results or an unmanaged RealmList.
 */
abstract class BaseRealmRecyclerViewAdapter<T : RealmModel, VH : RecyclerView.ViewHolder>(context: Context, onRecyclerViewClickListener: OnRecyclerViewClickListener?) : BaseRecyclerViewAdapter<T, VH>(context, onRecyclerViewClickListener) {

    fun updateData(data: OrderedRealmCollection<T>) {
        setItems(data)
    }
}
