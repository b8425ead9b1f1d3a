package com.dalnobex.event.ui.b2b.agenda.model

/**
 * A section header of a mixed list.
 */
class DateGenericItem(val date: Any?) : ListItem {
    override val type: Int = 0
}
