/*
 * Builds an action row from an ActionRowSpec and hands both sides to BaseRow. The start side holds
 * an optional leading option and the first and optional second label. The end side holds a label,
 * an icon or a button. RowLeadingOption picks the composable for each leading option type, and
 * RowButton turns a trailing button spec into a small button. The spec's click area decides
 * whether BaseRow gets the click for the whole row or only for the end area. Every child that
 * takes an enabled flag gets the same one, read from the spec's click.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.components.RowCustomIcon
import com.instacart.design.compose.molecules.rows.components.RowFamilyAvatar
import com.instacart.design.compose.molecules.rows.components.RowIcon
import com.instacart.design.compose.molecules.rows.components.RowImage
import com.instacart.design.compose.molecules.rows.components.RowImageAvatar
import com.instacart.design.compose.molecules.rows.components.RowLabel
import com.instacart.design.compose.molecules.rows.components.RowLabels
import com.instacart.design.compose.molecules.rows.components.RowRetailerAvatar
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.rows.specs.ActionRowClickArea
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.design.compose.molecules.rows.specs.ActionRowSpec
import com.instacart.design.compose.molecules.rows.specs.RowButtonSpec
import com.instacart.design.compose.molecules.rows.specs.RowCustomIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowFamilyAvatarSpec
import com.instacart.design.compose.molecules.rows.specs.RowIconSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageAvatarSpec
import com.instacart.design.compose.molecules.rows.specs.RowImageSpec
import com.instacart.design.compose.molecules.rows.specs.RowLabelOptionSpec
import com.instacart.design.compose.molecules.rows.specs.RowRetailerAvatarSpec

@Composable
fun ActionRow(
    spec: ActionRowSpec,
    modifier: Modifier = Modifier,
    padding: RowPadding = RowPadding.Standard
) {
    val onClick = spec.onClick
    val interactionEnabled = onClick.enabled
    // True only for ActionRowClickArea.WholeRow; it selects between callback and click and sets
    // exclusive in the BaseRow call below.
    val isClickableRow = spec.clickArea == ActionRowClickArea.WholeRow
    // When the trailing option is a RowButtonSpec, this is null, leaving the click to the button,
    // which itself runs onClick.onClick.
    val rowOnClick = onClick.takeUnless { spec.trailing.option is RowButtonSpec }
    // At most one of callback and click is non-null. For WholeRow, callback is onClick and click
    // is null. Otherwise callback is null and click is rowOnClick, which is also null when the end
    // holds a button.
    BaseRow(
        leading = {
            val alignment = when {
                // With a second label the leading content is top-aligned; with a single label it
                // is centered vertically.
                spec.leading.label2 == null -> Alignment.CenterVertically
                else -> Alignment.Top
            }
            Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = alignment) {
                // The leading option may be absent; when present it is followed by an 8 dp gap
                // before the labels.
                spec.leading.option?.let { option ->
                    RowLeadingOption(
                        modifier = Modifier.padding(end = 8.dp),
                        enabled = interactionEnabled,
                        option = option
                    )
                }

                // thirdLabel is always null here, so at most two label lines are shown.
                RowLabels(
                    firstLabel = spec.leading.label,
                    secondLabel = spec.leading.label2,
                    thirdLabel = null,
                    enabled = interactionEnabled
                )
            }
        },

        trailing = {
            when (val endOption = spec.trailing.option) {
                is RowLabelOptionSpec -> RowLabel(
                    label = endOption.label,
                    enabled = interactionEnabled,
                    textAlign = TextAlign.End
                )
                is RowIconSpec -> RowIcon(option = endOption, enabled = interactionEnabled)
                is RowButtonSpec -> RowButton(spec = endOption, ctaPosition = spec, enabled = interactionEnabled)
            }
        },

        modifier = modifier,
        policy = spec.layoutPolicy,
        // A whole-row click goes on the row; otherwise only the end area takes the click.
        callback = onClick.takeIf { isClickableRow },
        click = rowOnClick.takeUnless { isClickableRow },
        exclusive = isClickableRow,
        padding = padding
    )
}

/**
 * Only onClick is read from ctaPosition. A null onClick.onClick becomes an empty lambda, so the
 * button still renders but does nothing when tapped. Its enabled state comes from the caller, not
 * from the button spec.
 */
@Composable
fun RowButton(
    spec: RowButtonSpec,
    ctaPosition: ActionRowSpec,
    enabled: Boolean
) {
    // A small button built from the row button fields; it runs the row's click. The label goes
    // through toTextSpec.
    SmallButton(
        spec = SmallButtonSpec(
            text = spec.label.toTextSpec(),
            onClick = ctaPosition.onClick.onClick ?: {},
            loading = spec.loading,
            enabled = enabled,
            type = spec.type
        ),
        modifier = Modifier
    )
}

/**
 * The three avatar variants receive no enabled flag, so they render the same whether or not the
 * row is enabled. The family avatar is given only its variant.
 */
@Composable
fun RowLeadingOption(
    option: ActionRowSpec.LeadingOption,
    enabled: Boolean,
    modifier: Modifier
) {
    when(option) {
        is RowIconSpec -> RowIcon(modifier = modifier, enabled = enabled, option = option)
        is RowImageSpec -> RowImage(modifier = modifier, enabled = enabled, option = option)
        is RowCustomIconSpec -> RowCustomIcon(modifier = modifier, enabled = enabled, content = option.content)
        is RowImageAvatarSpec -> RowImageAvatar(modifier = modifier, option = option)
        is RowFamilyAvatarSpec -> RowFamilyAvatar(modifier = modifier, variant = option.variant)
        is RowRetailerAvatarSpec -> RowRetailerAvatar(modifier = modifier, option = option)
    }
}
