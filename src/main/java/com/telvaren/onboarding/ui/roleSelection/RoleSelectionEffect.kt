/*
 * Effects of role selection; ShopperChosen carries the chosen role and action string.
 */
package com.telvaren.onboarding.ui.roleSelection

sealed interface RoleSelectionEffect {
    data class ShopperChosen(val role: RoleType, val action: String) : RoleSelectionEffect
}
