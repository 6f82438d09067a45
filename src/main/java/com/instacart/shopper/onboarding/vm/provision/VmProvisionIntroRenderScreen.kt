/*
 * Holds the three optional render parts of the intro screen. The observer hides the content body
 * when contentRender is null and collapses the top bar when topBarRender is null.
 */
package com.instacart.shopper.onboarding.vm.provision

import com.instacart.shopper.onboarding.utils.renderers.RenderFooter
import com.instacart.shopper.onboarding.utils.renderers.TopBarRender
import com.instacart.shopper.onboarding.vm.provision.renders.VmProvisionIntroContentRender

data class VmProvisionIntroRenderScreen(
    val topBarRender: TopBarRender?,
    val contentRender: VmProvisionIntroContentRender?,
    val footerRender: RenderFooter?
)
