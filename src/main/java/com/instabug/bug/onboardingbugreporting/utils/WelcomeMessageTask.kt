package com.instabug.bug.onboardingbugreporting.utils

import com.instabug.bug.settings.BugSettings
import com.instabug.bug.invocation.InvocationEventManager
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.util.InstabugSDKLogger

/**
 * A [Runnable] that shows the welcome message when its state is not DISABLED
 * and an invocation event other than NONE is set.
 */
internal class WelcomeMessageTask(private val manager: WelcomeMessageManager) : Runnable {
    override fun run() {
        // Check if the event is NONE avoiding NPE
        val events = InvocationEventManager.getInstance().invocationEvents

        // Same gate as showWelcomeMessage. State 2 (DISABLED), null or empty events, or NONE as
        // the only event skip the call.
        if (BugSettings.getInstance().welcomeMessageState != 2 && !events.isNullOrEmpty()) {
            val currentEvents = InvocationEventManager.getInstance().invocationEvents
            if (currentEvents != null && ((currentEvents.size != 1) || currentEvents[0] != InstabugInvocationEvent.NONE)) {
                InstabugSDKLogger.v(
                    "IBG-BR",
                    "get welcome message " + BugSettings.getInstance().welcomeMessageState,
                )
                // The state is read again here, so a change since the check above is the value
                // passed.
                manager.showWelcomeMessage(BugSettings.getInstance().welcomeMessageState)
            }
        }
    }
}
