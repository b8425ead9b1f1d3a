/*
 * Checks that each SessionsAndLectures wrapper exposes only the model it was built from:
 * ConcatSession sets session and leaves lecture null, and ConcatLecture does the reverse.
 */
package com.dalnobex.event.ui.session

import com.dalnobex.event.networking.response.syncresponse.lectures.RMLecture
import com.dalnobex.event.networking.response.syncresponse.sessions.RMSession
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SessionsAndLecturesTest {

    @Test
    fun eachWrapperCarriesOneOfTheTwo() {
        val session = RMSession()
        val lecture = RMLecture()
        val items: List<SessionsAndLectures> = listOf(ConcatSession(session), ConcatLecture(lecture))

        // assertSame checks object identity rather than equality.
        assertSame(session, items[0].session)
        assertNull(items[0].lecture)
        assertSame(lecture, items[1].lecture)
        assertNull(items[1].session)
    }
}
