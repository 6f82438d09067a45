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
import com.instacart.design.compose.molecules.rows.specs.ActionRowClickArea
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
    // The whole row is clickable only for ActionRowClickArea.WholeRow. Any other click area leaves
    // that flag false.
    val isClickableRow = spec.clickArea == ActionRowClickArea.WholeRow
    // When the trailing option is a button, endOnClick is null, so only the button's own onClick
    // responds in the end area.
    val rowOnClick = onClick.takeUnless { spec.trailing.option is RowButtonSpec }
    BaseRow(
        leading = {
            val alignment = when {
                // With one label, content is centred vertically. A second label switches to top
                // alignment so the leading option lines up with the first label.
                spec.leading.label2 == null -> Alignment.CenterVertically
                else -> Alignment.Top
            }
            Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = alignment) {
                // The 8dp end gap applies only when a leading option exists. Otherwise the labels
                // start flush.
                spec.leading.option?.let { option ->
                    RowLeadingOption(
                        modifier = Modifier.padding(end = 8.dp),
                        enabled = interactionEnabled,
                        option = option
                    )
                }

                RowLabels(
                    spec = spec.leading.label,
                    spec2 = spec.leading.label2,
                    spec2Prefix = null,
                    enabled = interactionEnabled
                )
            }
        },

        center = null,
        end = {
            when (val endOption = spec.trailing.option) {
                is RowLabelOptionSpec -> RowLabel(
                    spec = endOption.label,
                    enabled = interactionEnabled,
                    textAlign = TextAlign.End
                )
                is RowIconSpec -> RowIcon(spec = endOption, enabled = interactionEnabled)
                is RowButtonSpec -> RowButton(spec = endOption, ctaPosition = spec, enabled = interactionEnabled)
            }
        },

        modifier = modifier,
        layoutPolicy = spec.layoutPolicy,
        wholeRowClickable = isClickableRow,
        centerOnClick = null,
        endOnClick = rowOnClick,
        padding = padding
    )
}

@Composable
fun RowButton(
    spec: RowButtonSpec,
    ctaPosition: ActionRowSpec,
    enabled: Boolean
) {
    // Builds a new ActionButtonSpec from the row button fields. The label goes through toTextSpec.
    ActionButton(
        modifier = Modifier,
        spec = ActionButtonSpec(
            label = spec.label.toTextSpec(),
            style = spec.style,
            labelPadding = spec.labelPadding,
            minHeight = spec.minHeight,
            onClick = spec.onClick
        ),
        enabled = enabled
    )
}

@Composable
fun RowLeadingOption(
    option: ActionRowSpec.LeadingOption,
    enabled: Boolean,
    modifier: Modifier
) {
    // The avatar variants take no enabled flag, so they look the same whether or not the row is
    // enabled.
    when(option) {
        is RowIconSpec -> RowIcon(modifier = modifier, enabled = enabled, spec = option)
        is RowImageSpec -> RowImage(modifier = modifier, enabled = enabled, spec = option)
        is RowCustomIconSpec -> RowCustomIcon(modifier = modifier, enabled = enabled, spec = option)
        is RowImageAvatarSpec -> RowImageAvatar(modifier = modifier, spec = option)
        is RowFamilyAvatarSpec -> RowFamilyAvatar(modifier = modifier, spec = option)
        is RowRetailerAvatarSpec -> RowRetailerAvatar(modifier = modifier, spec = option)
    }
}
