/*
 * Builds drivers from role strings and checks the order of precedence: developer, then tester,
 * then admin. Any other role, or no role at all, gives NORMAL without access.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.data.driver.ISDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Who may open the internal tools: the driver's roles decide the visibility role, and only the
 * listed roles grant access.
 */
@RunWith(RobolectricTestRunner::class)
class InternalToolsVisibilityRoleTest {

    /**
     * The id is fixed at 1 because only the roles affect the result.
     */
    private fun driver(vararg roles: String) = ISDriver(id = 1L, roles = roles.toList())

    @Test
    fun developerWinsOverTheOtherRoles() {
        val role = driver("admin", "tester", "developer").getVisibilityRole()

        assertEquals(InternalToolsVisibilityRole.DEVELOPER, role)
        assertTrue(role.hasInternalToolsAccess())
    }

    @Test
    fun testerWinsOverAdmin() {
        assertEquals(InternalToolsVisibilityRole.TESTER, driver("admin", "tester").getVisibilityRole())
        assertEquals(InternalToolsVisibilityRole.ADMIN, driver("admin").getVisibilityRole())
    }

    @Test
    fun otherOrDifferentlyCasedRolesGetNoAccess() {
        // "Developer" with a capital D does not count, so the test expects the role names to match
        // case-sensitively.
        val role = driver("shopper", "Developer").getVisibilityRole()

        assertEquals(InternalToolsVisibilityRole.NORMAL, role)
        assertFalse(role.hasInternalToolsAccess())
        assertFalse(driver().getVisibilityRole().hasInternalToolsAccess())
    }
}
