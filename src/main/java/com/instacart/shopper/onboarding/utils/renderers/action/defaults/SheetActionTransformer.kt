/*
 * Converts a decoded Sheet message into a SheetRenderAction. Each information or confirmation
 * sheet that is present is rendered, with the action handler passed to its toRender; absent sheets
 * stay null.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import android.os.Bundle
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction
import com.instacart.shopper.onboarding.utils.renderers.toRender
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.Sheet

class SheetActionTransformer : ProtoActionTransformer<Sheet, RenderAction>(Sheet.ADAPTER) {
    override fun decodeToRenderAction(message: Sheet, handler: (action: Action) -> Unit, arguments: Bundle?): RenderAction {
        return SheetRenderAction(
            infoSheet = message.information_sheet?.toRender(handler),
            confirmSheet = message.confirmation_sheet?.toRender(handler),
        )
    }
}
