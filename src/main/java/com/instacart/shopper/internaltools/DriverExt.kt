/*
 * Maps a driver's role strings to an internal tools visibility level.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.data.driver.ISDriver

fun ISDriver.getVisibilityRole(): InternalToolsVisibilityRole = when {
    // Checks run in this order, so a driver holding both developer and tester gets DEVELOPER.
    roles.contains("developer") -> InternalToolsVisibilityRole.DEVELOPER
    roles.contains("tester") -> InternalToolsVisibilityRole.TESTER
    roles.contains("admin") -> InternalToolsVisibilityRole.ADMIN
    else -> InternalToolsVisibilityRole.NORMAL
}
