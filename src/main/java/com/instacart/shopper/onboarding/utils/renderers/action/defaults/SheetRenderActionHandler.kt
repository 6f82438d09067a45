/*
 * Shows at most one sheet over the host activity for each action.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import androidx.activity.ComponentActivity
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandler
import com.instacart.shopper.onboarding.utils.renderers.show

class SheetRenderActionHandler(
    private val activity: ComponentActivity
) : RenderActionHandler<SheetRenderAction> {
    override fun handleAction(action: SheetRenderAction) {
        val infoSheet = action.infoSheet
        // The information sheet takes precedence, the confirmation sheet is shown only when there
        // is no information sheet, and an action with neither sheet does nothing.
        if (infoSheet != null) {
            infoSheet.show(activity)
        } else {
            val confirmSheet = action.confirmSheet
            if (confirmSheet != null) {
                confirmSheet.show(activity)
            }
        }
    }

    override val type: Class<SheetRenderAction> = SheetRenderAction::class.java
}
