/*
 * Events the requirements list sends out: a tapped link's URI, a tapped action string, and whether
 * every requirement checkbox is now checked.
 */
package com.telvaren.onboarding.ui.roleSelectionV2

sealed class ConfirmRoleRequirementsEvent {
    data class DeeplinkClicked(val uri: String) : ConfirmRoleRequirementsEvent()
    data class ButtonClicked(val action: String) : ConfirmRoleRequirementsEvent()
    data class RoleRequirementSelected(val isAllChecked: Boolean = false) : ConfirmRoleRequirementsEvent()
}
