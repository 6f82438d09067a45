// Stand-in for the bug-reporting SDK's OnboardingMessageHandler: shows the welcome message for a
// welcome state.
package com.instabug.bug.onboardingbugreporting.utils

interface OnboardingMessageHandler {
    fun showWelcomeMessage(welcomeState: Int)
}
