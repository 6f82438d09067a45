/*
 * Either sheet may be null, and when both are set the handler shows only the information sheet.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import com.instacart.shopper.onboarding.utils.renderers.RenderConfirmationSheet
import com.instacart.shopper.onboarding.utils.renderers.RenderInformationSheet
import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction

data class SheetRenderAction(
    val infoSheet: RenderInformationSheet?,
    val confirmSheet: RenderConfirmationSheet?,
) : RenderAction
