/*
 * Wraps a session as SessionsAndLectures, whose lecture stays null.
 */
package com.dalnobex.event.ui.session

import com.dalnobex.event.networking.response.syncresponse.sessions.RMSession

data class ConcatSession(override val session: RMSession) : SessionsAndLectures(session = session) {
}
