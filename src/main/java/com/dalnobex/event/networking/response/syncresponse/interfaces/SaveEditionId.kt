/*
 * Marks a model that has a settable integer edition id.
 */
package com.dalnobex.event.networking.response.syncresponse.interfaces

interface SaveEditionId {
    var editionId: Int
}
