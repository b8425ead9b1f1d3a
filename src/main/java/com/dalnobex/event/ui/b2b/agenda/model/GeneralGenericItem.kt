/*
 * Wraps any value as a list row of type 1; getData returns the wrapped value.
 */
package com.dalnobex.event.ui.b2b.agenda.model

class GeneralGenericItem(private val item: Any?) : ListItem {
    override val type: Int = 1

    fun getData(): Any? = item
}
