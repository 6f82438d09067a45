package com.instacart.shopper.internaltools

/**
 * Represents a shopper's role of tester, developer, etc. for the app's purpose of allowing / denying access to internal
 * tools.
 */
enum class InternalToolsVisibilityRole(val key: String = "") {
    DEVELOPER(key = "developer"),
    TESTER(key = "tester"),
    ADMIN(key = "admin"),
    NORMAL(key = "normal");

    /**
     * Only NORMAL lacks access; a newly added role is denied until listed in INTERNAL_TOOLS_ROLES.
     */
    fun hasInternalToolsAccess(): Boolean = INTERNAL_TOOLS_ROLES.contains(this)

    companion object {
        private val INTERNAL_TOOLS_ROLES = setOf(DEVELOPER, TESTER, ADMIN)
    }
}
