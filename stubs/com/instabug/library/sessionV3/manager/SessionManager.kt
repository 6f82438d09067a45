// Stand-in for the bug-reporting SDK's v3 SessionManager: keeps whether a v3 session runs (start and
// stop events), and the other events reported while it runs.
package com.instabug.library.sessionV3.manager

import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.model.v3Session.SessionV3State

object SessionManager {
    private val reported = mutableListOf<SessionEvent>()

    @Volatile
    var state: SessionV3State = SessionV3State.FinishedState
        private set

    @Synchronized
    fun handleEvent(event: SessionEvent, fromBackground: Boolean) {
        when (event) {
            is SessionEvent.Start -> if (state !is SessionV3State.StartedState) {
                reported.clear()
                state = SessionV3State.StartedState(System.currentTimeMillis())
            }
            is SessionEvent.Stop -> state = SessionV3State.FinishedState
            else -> report(event, fromBackground)
        }
    }

    @Synchronized
    fun report(event: SessionEvent, fromBackground: Boolean) {
        if (state is SessionV3State.StartedState) reported.add(event)
    }
}
