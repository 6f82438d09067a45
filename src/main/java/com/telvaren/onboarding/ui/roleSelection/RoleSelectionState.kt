package com.telvaren.onboarding.ui.roleSelection

/**
 * The defaults mean the FSS page is selected and no action sheet is shown.
 */
data class RoleSelectionState(
    val isFSS: Boolean = true,
    val actionSheetMessage: ActionSheetMessage? = null
) {
    // The output also lists content and message, which are always null here
    override fun toString(): String =
        "RoleSelectionState(content=null, message=null, isFSS=$isFSS, actionSheetMessage=$actionSheetMessage)"
}
