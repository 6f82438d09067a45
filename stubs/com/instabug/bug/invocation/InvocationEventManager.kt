// Stand-in for the bug-reporting SDK's InvocationEventManager: the events that open the report
// screens; none are set here.
package com.instabug.bug.invocation

import com.instabug.library.invocation.InstabugInvocationEvent

class InvocationEventManager private constructor() {
    @Volatile
    var invocationEvents: Array<InstabugInvocationEvent>? = null

    companion object {
        private val instance = InvocationEventManager()

        @JvmStatic
        fun getInstance(): InvocationEventManager = instance
    }
}
