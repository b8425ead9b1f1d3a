/*
 * Wraps a lecture as SessionsAndLectures, whose session stays null.
 */
package com.dalnobex.event.ui.session

import com.dalnobex.event.networking.response.syncresponse.lectures.RMLecture

data class ConcatLecture(override val lecture: RMLecture) : SessionsAndLectures(lecture = lecture) {
}
