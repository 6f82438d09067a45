/*
 * Outcomes the role selection flow can produce: a role tab chosen, the screen loaded with content,
 * a country code and an optional message, a role choice clicked with an optional action sheet, or
 * a choice confirmed.
 */
package com.telvaren.onboarding.ui.roleSelection

import com.telvaren.onboarding.model.ISRoleSelectionContent

sealed interface RoleSelectionResult {
    object FSSChosen : RoleSelectionResult
    object ISSChosen : RoleSelectionResult
    data class ScreenLoad(val content: ISRoleSelectionContent, val countryIso3Code: String, val message: String?) :
        RoleSelectionResult

    data class RoleChoiceClickedResult(val action: String, val actionSheet: ActionSheetMessage?) :
        RoleSelectionResult

    data class RoleChoiceConfirmed(val action: String) : RoleSelectionResult
}
