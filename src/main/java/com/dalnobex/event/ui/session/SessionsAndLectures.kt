/*
 * Sealed parent letting one list hold sessions and lectures, where each subclass fills one
 * nullable field.
 */
package com.dalnobex.event.ui.session

import com.dalnobex.event.networking.response.syncresponse.lectures.RMLecture
import com.dalnobex.event.networking.response.syncresponse.sessions.RMSession

sealed class SessionsAndLectures(open val session: RMSession? = null, open val lecture: RMLecture? = null)
