/*
 * Describes a tile by image URL, title and Action; onAction defaults to a no-op.
 */
package com.instacart.shopper.onboarding.utils.renderers

import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

data class RenderTile(
    val imageUrl: String?,
    val title: String?,
    val onAction: (Action) -> Unit = { },
    val action: Action?
)
