/*
 * Renders a navigation bar's trailing actions. The list overload places them end-aligned in one
 * row and sends each spec to a cart button, an icon button or a clickable text link. A deprecated
 * overload renders a single actions spec instead. Both overloads share the gap and label-style
 * constants.
 */
package com.instacart.design.compose.organisms.navigation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.trim
import com.instacart.design.compose.molecules.buttons.CartButton
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec

/**
 * Trimmed body-link text style used by every link-button label.
 */
internal val LabelStyle = TextStyleSpec.BodyLink.trim()
/**
 * Horizontal gap used between list actions and before the optional second icon in the deprecated
 * overload.
 */
internal val ActionsGap = 8.dp

@Composable
internal fun NavigationActions(
    list: List<NavigationActionSpec>,
    modifier: Modifier = Modifier,
    config: IconButtonConfig = IconButtonConfig.IconOnly,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A spacer goes only before actions after the first, so n actions get n-1 gaps; three
        // actions give two 8dp gaps, and an empty list leaves an empty row.
        list.forEachIndexed { index, action ->
            if (index > 0) {
                SpacerIconGap()
            }

            // Icon and cart branches receive the shared config, while link buttons use only their
            // label and click handler.
            when (action) {
                is NavigationActionSpec.Cart -> CartNavigationAction(action, config)
                is NavigationActionSpec.Icon -> IconButton(action.icon, config)
                is NavigationActionSpec.LinkButton -> LinkButtonAction(action.label, action.onClick)
            }
        }
    }
}

@Composable
internal fun SpacerIconGap() {
    Spacer(Modifier.width(ActionsGap))
}

@Deprecated("Old API no longer used.")
@Composable
internal fun NavigationActions(
    spec: NavigationActionsSpec,
    modifier: Modifier = Modifier,
    config: IconButtonConfig = IconButtonConfig.IconOnly,
) {
    // The caller's modifier goes to whichever composable the spec selects. Icons here are start-
    // and top-aligned, unlike the end-aligned list layout.
    when (spec) {
        is NavigationActionsSpec.Cart -> CartButton(modifier)
        is NavigationActionsSpec.Icons -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(spec.icon1, config)
            // A missing second icon adds no gap, since the gap is its own start padding rather
            // than a spacer.
            spec.icon2?.let { IconButton(it, config, modifier = Modifier.padding(start = ActionsGap)) }
        }
        is NavigationActionsSpec.LinkButton -> LinkButtonAction(
            label = spec.label,
            onClick = spec.onClick,
            modifier = modifier
        )
    }
}

@Composable
internal fun CartNavigationAction(
    action: NavigationActionSpec.Cart,
    config: IconButtonConfig,
) {
    CartButton()
}

@Composable
internal fun LinkButtonAction(
    label: ResourceText,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because clickable comes before padding, the 8dp horizontal and 4dp vertical padding is part
    // of the tap area.
    Text(
        text = label,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = LabelStyle,
    )
}
