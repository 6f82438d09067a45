// Stand-in for the bug-reporting SDK's v3 session state: started (with its start time) or finished.
package com.instabug.library.model.v3Session

sealed class SessionV3State {
    data class StartedState(val startTime: Long) : SessionV3State()

    object FinishedState : SessionV3State()
}
