/*
 * Converts icon and action specs into lists of toolbar navigation actions. Clickable icons become
 * enabled icon buttons wrapped as nav actions. A NavigationActionsSpec expands to a single cart
 * action, up to two icon actions, or one link button.
 */
package com.instacart.shopper.ids.compose.toolbar

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.design.compose.organisms.navigation.spec.asNavAction

/**
 * Order is kept, and an empty list gives an empty ArrayList.
 */
fun List<ClickableIconSpec>.toActions(): ArrayList<NavigationActionSpec> = mapTo(ArrayList()) {
    it.toIconButtonSpec().asNavAction()
}

/**
 * A null receiver falls to the else branch, as does any subtype other than the two named, and both
 * give the loading button.
 */
fun ClickableIconSpec?.toIconButtonSpec(): IconButtonSpec = when (this) {
    is ClickableIconSpec.Clickable -> IconButtonSpec.Button(
        icon,
        IconButtonSpec.ClickOption.OnClick(onClick),
        contentDescription,
        true,
        badge,
        coachmark,
    )
    // Toggleable icons can't be turned into a toolbar button
    is ClickableIconSpec.Toggleable -> throw NullPointerException()
    else -> IconButtonSpec.Loading
}

fun NavigationActionsSpec.toActions() = buildList<NavigationActionSpec> {
    when (this@toActions) {
        is NavigationActionsSpec.Cart -> {
            add(NavigationActionSpec.Cart())
        }
        is NavigationActionsSpec.Icons -> {
            // listOfNotNull drops absent icons, so this adds zero, one or two actions, in
            // icon1-then-icon2 order.
            addAll(listOfNotNull(icon1, icon2).map { it.asNavAction() })
        }
        is NavigationActionsSpec.LinkButton -> {
            add(NavigationActionSpec.LinkButton(label, onClick))
        }
    }
}
