/*
 * Maps an API Footer to a RenderFooter holding up to two buttons and applies it to a FooterButtons
 * view, where each button is shown or hidden separately.
 */
package com.instacart.shopper.onboarding.utils.renderers

import android.view.View
import com.instacart.shopper.onboarding.utils.views.FooterButtons
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.Footer

fun FooterButtons.setRenderOrHide(buttons: RenderFooter?) {
    // A null footer hides the whole container. A footer whose two buttons are both null stays
    // visible, with both of its buttons hidden.
    if (buttons == null) {
        visibility = View.GONE
    } else {
        topButton.setRenderOrHide(buttons.topButton)
        bottomButton.setRenderOrHide(buttons.bottomButton)
        visibility = View.VISIBLE
    }
}

fun Footer.toRender(onAction: (Action) -> Unit): RenderFooter {
    return RenderFooter(
        topButton = top_button?.toRenderButton(onAction),
        bottomButton = bottom_button?.toRenderButton(onAction),
    )
}
