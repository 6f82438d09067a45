/*
 * Builds a TopBarRender from a Header and applies it to a TopNavigationLayout. The Header
 * conversions map the title and each icon, and one of them passes an Action handler through.
 * setRender then sets the title and collapse state, installs an app bar behavior that follows the
 * draggable flag, and rebuilds the icons through applyIcon.
 */
package com.instacart.shopper.onboarding.utils.renderers

import com.google.android.material.appbar.AppBarLayout
import com.instacart.design.R
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.onboarding.utils.renderers.icon.IconRender
import com.instacart.shopper.onboarding.utils.renderers.icon.toRender
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.Header
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Passes null as the handler to every icon conversion and keeps the no-op default onAction.
 */
internal fun Header.toRender(): TopBarRender {
    return TopBarRender(
        title = title,
        navIcon = navigation_icon?.toRender(null),
        menuIcons = menu_icons.mapTo(ArrayList(menu_icons.size)) { it.toRender(null) }
    )
}

internal fun Header.toRender(onAction: (Action) -> Unit): TopBarRender {
    return TopBarRender(
        title = title,
        navIcon = navigation_icon?.toRender(onAction),
        menuIcons = menu_icons.mapTo(ArrayList(menu_icons.size)) { it.toRender(onAction) },
        onAction = onAction
    )
}

internal fun TopNavigationLayout.setRender(render: TopBarRender) {
    setTitle(render.title)
    setCollapsed(render.collapsed)

    // Replace the app bar behavior so the user cannot drag the bar
    val params = findViewById<AppBarLayout>(R.id.ds_appbar)!!.layoutParams as CoordinatorLayout.LayoutParams
    // A new Behavior is installed on every call, and its callback keeps this call's draggable
    // value.
    val behavior = AppBarLayout.Behavior()
    val draggable = render.draggable
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = draggable
    })
    params.behavior = behavior

    render.navIcon?.let { applyIcon(it, false) }
    // Clearing first stops repeated setRender calls from duplicating menu items; a null navIcon
    // leaves the existing navigation icon as it is.
    toolbar.menu.clear()
    for (icon in render.menuIcons) {
        applyIcon(icon, true)
    }
}

internal fun TopNavigationLayout.applyIcon(iconRender: IconRender, isMenuItem: Boolean) {
    if (isMenuItem) {
        // The item is titled with the icon's name; returning true marks the click as consumed.
        addMenuItem(iconRender.idsIcon.name)
            .setIcon(iconRender.idsIcon.resId)
            .setOnMenuItemClickListener {
                iconRender.click()
                true
            }
        return
    }
    setNavigationOnClickListener(iconRender.click)
    setNavigationIcon(iconRender.idsIcon)
}
