/*
 * Holds top bar state: title, nav icon, menu icons, collapse and drag flags (both false by
 * default), and a no-op Action handler.
 */
package com.instacart.shopper.onboarding.utils.renderers

import com.instacart.shopper.onboarding.utils.renderers.icon.IconRender
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

data class TopBarRender(
    val title: String?,
    val collapsed: Boolean = false,
    val draggable: Boolean = false,
    val navIcon: IconRender?,
    val menuIcons: ArrayList<IconRender>,
    val onAction: (Action) -> Unit = { }
)
