package com.dalnobex.event.ui.b2b.agenda.model

/**
 * A row of a mixed list; its type picks the row's view.
 */
interface ListItem {
    val type: Int
}
