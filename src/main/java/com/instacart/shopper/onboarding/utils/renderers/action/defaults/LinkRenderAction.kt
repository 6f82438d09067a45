/*
 * Carries the link string for LinkRenderActionHandler to open.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction

data class LinkRenderAction(
    val link: String
) : RenderAction
