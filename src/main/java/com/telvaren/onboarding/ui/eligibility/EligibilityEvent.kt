/*
 * User and lifecycle inputs the eligibility screen feeds into its view model.
 */
package com.telvaren.onboarding.ui.eligibility

sealed class EligibilityEvent {
    object ScreenLoad : EligibilityEvent()
    object MeetRequirementsClicked : EligibilityEvent()
    object DoNotMeetRequirementsClicked : EligibilityEvent()
}
