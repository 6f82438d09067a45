/*
 * Reads a driver's internal tools visibility role, so a stream of drivers can be mapped to roles.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.functions.Function

object VisibilityRoleFunction : Function<ISDriver, InternalToolsVisibilityRole> {
    override fun apply(t: ISDriver): InternalToolsVisibilityRole {
        return t.getVisibilityRole()
    }
}
