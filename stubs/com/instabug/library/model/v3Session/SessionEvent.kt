// Stand-in for the bug-reporting SDK's v3 session events: a session starts (with its start reason),
// stops (whether the app was killed), or a rating dialog was seen.
package com.instabug.library.model.v3Session

import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogData

sealed class SessionEvent {
    data class Start(val reason: Int) : SessionEvent()

    data class Stop(val appKilled: Boolean) : SessionEvent()

    data class RatingDialog(val data: RatingDialogData) : SessionEvent()
}
