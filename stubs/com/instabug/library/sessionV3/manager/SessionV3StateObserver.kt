// Stand-in for the bug-reporting SDK's observer of v3 session state changes.
package com.instabug.library.sessionV3.manager

import com.instabug.library.model.v3Session.SessionV3State

interface SessionV3StateObserver {
    fun updateState(state: SessionV3State)
}
