/*
 * Role selection actions, each paired with its string identifier.
 */
package com.telvaren.onboarding.ui.roleSelection

internal enum class RoleSelectionActionType(val value: String) {
    CHOOSE("choose_role"),
    WAITLIST("join_waitlist"),
}
