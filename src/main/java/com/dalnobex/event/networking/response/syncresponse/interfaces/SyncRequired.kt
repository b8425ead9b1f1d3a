/*
 * Marks a model that has a settable integer status and a synced flag.
 */
package com.dalnobex.event.networking.response.syncresponse.interfaces

interface SyncRequired {
    var status: Int
    var isSynced: Boolean
}
