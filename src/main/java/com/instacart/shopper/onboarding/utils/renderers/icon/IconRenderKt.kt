/*
 * Converts an API Icon into an IconRender by mapping its type to a design-system icon and wrapping
 * its action in a click callback that forwards to onAction.
 */
@file:JvmName("IconRenderKt")

package com.instacart.shopper.onboarding.utils.renderers.icon

import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.Icon
import instacart.fulfillment.public_apis.onboarding.shared.v1.IconType

fun Icon.toRender(onAction: ((Action) -> Unit)?): IconRender {
    // The click does nothing when the icon has no action or onAction is null.
    return IconRender(
        idsIcon = when (type) {
            IconType.ICON_TYPE_CLOSE -> com.instacart.design.icon.Icon.CLOSE
            IconType.ICON_TYPE_HELP -> com.instacart.design.icon.Icon.HELP
            // BACK and every unlisted type both map to ARROW_LEFT.
            IconType.ICON_TYPE_BACK -> com.instacart.design.icon.Icon.ARROW_LEFT
            else -> com.instacart.design.icon.Icon.ARROW_LEFT
        },
        click = { action?.let { onAction?.invoke(it) } },
    )
}
