/*
 * Describes one role-selection action sheet entry as a role, an action and its consequence, each
 * with a default. Every instance draws a random uid at construction, and equals includes it, so
 * two separately built instances with identical values are unequal unless their UUIDs match.
 */
package com.telvaren.onboarding.ui.roleSelection

import java.util.UUID

class ActionSheetMessage(
    val role: RoleType = RoleType.FSS,
    val action: String = "",
    val consequence: String = ""
) {
    val uid = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSheetMessage) return false

        if (role != other.role) return false
        if (action != other.action) return false
        if (consequence != other.consequence) return false
        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the same four fields as equals with the usual 31 multiplier, so equal
        // instances hash alike.
        var result = role.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + consequence.hashCode()
        result = 31 * result + uid.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSheetMessage(role=$role, action=$action, consequence=$consequence, uid=$uid)"
    }

}
