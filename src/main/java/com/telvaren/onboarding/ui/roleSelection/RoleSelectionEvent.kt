/*
 * Role selection inputs: plain markers for choosing ISS or FSS, a click and a confirmation that
 * each carry an action string, and a screen load with content, country code and optional message.
 */
package com.telvaren.onboarding.ui.roleSelection

import com.telvaren.onboarding.model.ISRoleSelectionContent

sealed interface RoleSelectionEvent {
    object ISSChosen : RoleSelectionEvent
    object FSSChosen : RoleSelectionEvent
    data class RoleChoiceClicked(val action: String) : RoleSelectionEvent
    data class RoleChoiceConfirmed(val action: String) : RoleSelectionEvent
    data class ScreenLoad(
        val content: ISRoleSelectionContent,
        val countryIso3Code: String,
        val message: String?,
    ) : RoleSelectionEvent
}
