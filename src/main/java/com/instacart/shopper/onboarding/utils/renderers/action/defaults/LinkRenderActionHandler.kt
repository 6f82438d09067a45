/*
 * Handles link actions by wrapping the link in a deep-link route, asking the intent provider for
 * its intent and starting that intent from the host activity.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import androidx.activity.ComponentActivity
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandler

/**
 * Opens the link of a [LinkRenderAction] as a [Route.DeepLink] through the intent provider.
 */
class LinkRenderActionHandler(
    private val activity: ComponentActivity,
    private val intentProvider: DefaultIntentProvider,
) : RenderActionHandler<LinkRenderAction> {
    /**
     * RenderActionHandlers uses this class as the key that routes LinkRenderAction instances here.
     */
    override val type: Class<LinkRenderAction> = LinkRenderAction::class.java

    override fun handleAction(action: LinkRenderAction) {
        val route = Route.DeepLink(url = action.link)
        activity.startActivity(intentProvider.intentFor(route))
    }
}
