/*
 * Converts a NavigationIconSpec into an IconButtonSpec.Button, copying the icon and description
 * and mapping each click option to its same-named IconButtonSpec counterpart.
 */
package com.instacart.design.compose.atoms.icons.spec

import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec

/**
 * Unlike toClickableIconSpec, this is not composable, so the back-press options stay declarative
 * rather than being bound to a Context.
 */
fun NavigationIconSpec.toIconButtonSpec() = IconButtonSpec.Button(
    icon = this.icon,
    onClick = when (this.onClick) {
        is NavigationIconSpec.ClickOption.ActionThenInvokeOnBackPressed -> {
            IconButtonSpec.ClickOption.ActionThenInvokeOnBackPressed(this.onClick.onClick)
        }

        is NavigationIconSpec.ClickOption.InvokeOnBackPressed -> {
            IconButtonSpec.ClickOption.InvokeOnBackPressed
        }

        is NavigationIconSpec.ClickOption.OnClick -> {
            IconButtonSpec.ClickOption.OnClick(this.onClick.onClick)
        }
    },
    contentDescription = this.contentDescription,
)
