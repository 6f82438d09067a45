/*
 * Draws a medium chevron-down icon in a grayscale customer color. The chevron rotates with
 * animation as the expanded flag changes. Its accessibility semantics are replaced with a
 * localized expanded or collapsed description, so the icon reports the current state and not its
 * own image.
 */
package com.instacart.design.compose.molecules.internal

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons

@Composable
internal fun RowExpandCollapseIcon(
    expanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // The target is 180 degrees when expanded, which turns the down chevron to point up; 0 leaves
    // it pointing down. Flipping the flag animates from the current angle, not from a fixed start.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f)
    val cd = if (expanded) {
        stringResource(R.string.cp_expanded)
    } else {
        stringResource(R.string.cp_collapsed)
    }
    IconBox(
        icon = Icons.ChevronDown,
        size = IconSize.Medium,
        color = LocalCustomerColors.current.systemGrayscale30,
        modifier = modifier
            .rotate(rotation)
            .clearAndSetSemantics {
                // clearAndSetSemantics removes any other semantics on this node and its children,
                // so only this state text is announced.
                contentDescription = cd
            },
    )
}
