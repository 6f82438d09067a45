/*
 * Draws a MetricsFlexibleRowSpec by converting it to a DsRowSpec and handing that to DsRow. The
 * conversion keeps the row's single action and attaches it to whichever leading or trailing option
 * is chosen.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * Draws the row through the design system's row: the leading part needs a first label, the
 * trailing part may have none. An icon wins over an image.
 */
@Composable
fun MetricsFlexibleRow(
    spec: MetricsFlexibleRowSpec,
    modifier: Modifier = Modifier,
) {
    // The spec is converted again on every recomposition of this function.
    DsRow(spec = spec.toDsRowSpec(), modifier = modifier)
}

/**
 * The id is the data class toString, so it changes with every field, including the action lambda.
 * A leading part without label1 is dropped entirely, even if it has an icon or image. The trailing
 * part uses only leadingIcon and ignores image. Example: leading holds an image and no icon, and
 * action is set, so the option becomes Image(image, action). With neither icon nor image, a set
 * action gives Clickable and a null action gives no option.
 */
internal fun MetricsFlexibleRowSpec.toDsRowSpec(): DsRowSpec = DsRowSpec(
    id = toString(),
    leading = leading?.let { content ->
        content.label1?.let { label ->
            DsRowSpec.Leading(
                label = label.toLabel(),
                label2 = content.label2?.toLabel(),
                label3 = content.label3?.toLabel(),
                leadingOption = content.leadingIcon?.let { DsRowSpec.LeadingOption.Icon(it, action) }
                    ?: content.image?.let { DsRowSpec.LeadingOption.Image(it, action) }
                    ?: action?.let { DsRowSpec.LeadingOption.Clickable(it) },
            )
        }
    },
    trailing = trailing?.let { content ->
        DsRowSpec.Trailing(
            label = content.label1?.toLabel(),
            label2 = content.label2?.toLabel(),
            label3 = content.label3?.toLabel(),
            trailingOption = content.leadingIcon?.let { DsRowSpec.TrailingOption.Icon(it, action) }
                ?: action?.let { DsRowSpec.TrailingOption.Clickable(it) },
        )
    },
)
