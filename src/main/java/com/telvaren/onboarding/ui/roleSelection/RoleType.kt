/*
 * Roles, each paired with the lowercase string compared against the content's defaultRole.
 */
package com.telvaren.onboarding.ui.roleSelection

enum class RoleType(val value: String) {
    ISS("iss"),
    FSS("fss")
}
