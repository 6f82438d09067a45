/*
 * Renders one content row from a ContentRowSpec. Three ContentRow overloads lead to the one that
 * takes padding, which hands BaseRow the spec's click callback, an optional trailing label stack
 * and a leading slot. The leading slot shows the spec's optional icon, image or avatar, picked by
 * RowLeadingOption, then a label stack. An enabled flag is worked out once from the callback and
 * passed to every label and to the icon, image and custom-icon pieces.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.molecules.rows.components.RowCustomIcon
import com.instacart.design.compose.molecules.rows.components.RowImageAvatar
import com.instacart.design.compose.molecules.rows.components.RowFamilyAvatar
import com.instacart.design.compose.molecules.rows.components.RowImage
import com.instacart.design.compose.molecules.rows.components.RowIcon
import com.instacart.design.compose.molecules.rows.components.RowLabels
import com.instacart.design.compose.molecules.rows.components.RowRetailerAvatar
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.RowCustomIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowFamilyAvatarSpec
import com.instacart.design.compose.molecules.rows.specs.RowIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageAvatarSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageSpec
import com.instacart.design.compose.molecules.rows.specs.RowRetailerAvatarSpec

/**
 * The row with its spec under the name most callers give it.
 */
@Composable
fun ContentRow(
    contentRowSpec: ContentRowSpec,
    modifier: Modifier = Modifier,
) {
    // Because the argument is named spec and no showDivider is given, this call resolves to the
    // overload that takes padding, with standard padding and selected false.
    ContentRow(spec = contentRowSpec, modifier = modifier)
}

/**
 * The row with a divider under it when [showDivider] is set.
 */
@Composable
fun ContentRow(
    spec: ContentRowSpec,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    Column {
        // The modifier applies only to the row, not to the Column that also holds the divider.
        ContentRow(spec = spec, modifier = modifier)
        if (showDivider) Divider()
    }
}

@Composable
fun ContentRow(
    spec: ContentRowSpec,
    modifier: Modifier = Modifier,
    padding: RowPadding = RowPadding.Standard,
    selected: Boolean = false
) {
    // A row without a click callback is always shown as enabled.
    val enabled = spec.onClick?.enabled ?: true

    // When the spec has no trailing content, trailing is null and BaseRow gets no trailing slot.
    BaseRow(
        modifier = modifier,
        padding = padding,
        callback = spec.onClick,
        trailing = spec.trailing?.let {
            // The annotation is needed so that let yields a composable function value rather than
            // a plain lambda.
            @Composable {
                // The trailing labels fill the row's height and align to its end edge.
                RowLabels(
                    firstLabel = it.label,
                    secondLabel = it.label2,
                    thirdLabel = it.label3,
                    modifier = Modifier.fillMaxHeight(),
                    enabled = enabled,
                    horizontalAlignment = Alignment.End
                )
            }
        },
        leading = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A present option is pinned to the top of the row with an 8dp gap before the
                // labels, and a null option draws nothing.
                spec.leading.option?.let {
                    RowLeadingOption(
                        option = it,
                        enabled = enabled,
                        modifier = Modifier
                            .align(Alignment.Top)
                            .padding(end = 8.dp)
                    )
                }
                // The label stack is drawn if any one label is set. For example, only label2 being
                // non-null still draws the stack.
                if (spec.leading.label != null
                    || spec.leading.label2 != null
                    || spec.leading.label3 != null) {
                    RowLabels(
                        firstLabel = spec.leading.label,
                        secondLabel = spec.leading.label2,
                        thirdLabel = spec.leading.label3,
                        modifier = Modifier.align(spec.leading.labelsAlignment),
                        enabled = enabled
                    )
                }
            }
        }
    )
}

/**
 * Maps each leading option subtype to its component, and only the icon, image and custom-icon
 * pieces receive enabled.
 */
@Composable
fun RowLeadingOption(
    option: ContentRowSpec.LeadingOption,
    enabled: Boolean,
    modifier: Modifier
) {
    // A when expression with no else compiles only when these branches cover every subtype, so
    // each new LeadingOption subtype needs a branch here.
    return when (option) {
        is RowIconSpec -> RowIcon(option, enabled, modifier)
        is RowImageSpec -> RowImage(option, enabled, modifier)
        is RowCustomIconSpec -> RowCustomIcon(enabled, modifier, option.content)
        is RowImageAvatarSpec -> RowImageAvatar(option, modifier)
        is RowFamilyAvatarSpec -> RowFamilyAvatar(option.variant, modifier)
        is RowRetailerAvatarSpec -> RowRetailerAvatar(option, modifier)
    }
}
