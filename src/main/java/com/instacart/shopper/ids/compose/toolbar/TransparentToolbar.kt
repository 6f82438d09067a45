/*
 * Draws a full-width toolbar with no fill: an optional navigation icon pinned to the start and up
 * to two action icons grouped at the end, each drawn through the MenuIcon overloads.
 */
package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec

@Composable
fun MenuIcon(spec: ClickableIconSpec) {
    // Only plain clickable specs are drawn; a Toggleable spec yields no icon, so it takes no slot
    // in the end row.
    when (spec) {
        is ClickableIconSpec.Toggleable -> { /* pass */ }
        is ClickableIconSpec.Clickable -> MenuIcon(spec.icon, spec.onClick)
    }
}

@Composable
fun TransparentToolbar(
    startIcon: NavigationIconSpec? = null,
    modifier: Modifier = Modifier,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null
) {
    // Status bar padding is applied before the 4dp top and keyline insets, so the icons sit below
    // the system bar rather than under it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Unspecified, shape = RectangleShape)
            .statusBarsPadding()
            .padding(top = 4.dp, start = Keyline, end = Keyline),
        contentAlignment = Alignment.TopStart
    ) {
        startIcon?.run {
            // The icon image comes from the navigation spec itself; only the click handler is
            // taken from its clickable form.
            val icon = startIcon.toClickableIconSpec()
            MenuIcon(startIcon.icon, icon.onClick, Modifier.align(Alignment.CenterStart))
        }

        // End icons share one row aligned to the end, so if the first is null the second moves
        // into its place.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            content = {
                endIcon1?.let {
                    MenuIcon(it)
                }
                endIcon2?.let {
                    MenuIcon(it)
                }
            }
        )
    }
}
