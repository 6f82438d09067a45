// Stand-in for the bug-reporting SDK's v3 SessionManager: turns session start and stop events into
// the shared session state; other reported events are kept only while a session runs.
package com.instabug.library.sessionV3.manager

import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.model.v3Session.SessionV3State

object SessionManager {
    private val reported = mutableListOf<SessionEvent>()

    @Synchronized
    fun handleEvent(event: SessionEvent, fromBackground: Boolean) {
        when (event) {
            is SessionEvent.Start -> if (SessionV3Manager.currentState !is SessionV3State.StartedState) {
                reported.clear()
                SessionV3Manager.instance.updateState(SessionV3State.StartedState(System.currentTimeMillis()))
            }
            is SessionEvent.Stop -> if (SessionV3Manager.currentState is SessionV3State.StartedState) {
                SessionV3Manager.instance.updateState(SessionV3State.FinishedState)
            }
            else -> report(event, fromBackground)
        }
    }

    @Synchronized
    fun report(event: SessionEvent, fromBackground: Boolean) {
        if (SessionV3Manager.currentState is SessionV3State.StartedState) reported.add(event)
    }
}
