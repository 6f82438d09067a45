/*
 * Turns a decoded Link message into a LinkRenderAction holding only its link string; the handler
 * callback and the arguments bundle are ignored.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import android.os.Bundle
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.Link

class LinkActionTransformer : ProtoActionTransformer<Link, RenderAction>(Link.ADAPTER) {
    override fun decodeToRenderAction(message: Link, handler: (action: Action) -> Unit, arguments: Bundle?): RenderAction {
        return LinkRenderAction(message.link)
    }
}
