/*
 * Lays out a list row: BaseRow wraps card styling, click handling and accessibility semantics in a
 * Column, then places a two-slot RowLayout above optional bottom content. BaseRow decides whether
 * one callback becomes the click target for the whole row. RowLayout makes the same decision
 * again, so that each slot gets its own click only when no single target was chosen. RowLayout's
 * measure policy splits the available width between the leading and trailing slots, which it finds
 * by layout id, and gives both slots the same height.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.rows.specs.alt.stringValue
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import kotlin.math.max
import kotlin.math.min

@Composable
public fun BaseRow(
    leading: @Composable () -> Unit,
    trailing: @Composable (() -> Unit)?,
    modifier: Modifier = Modifier,
    card: Boolean = false,
    callback: RowCallback? = null,
    /**
     * For clicking on the trailing
     */
    click: RowCallback.Click? = null,
    padding: RowPadding = RowPadding.Standard,
    policy: LayoutPolicy = LayoutPolicy.FavorLeading,
    exclusive: Boolean = true,
    contentDescription: String? = null,
    alignment: BiasAlignment = Alignment.CenterEnd as BiasAlignment,
    content: @Composable (() -> Unit)? = null,
) {
    // True if either callback is set, even when neither ends up as the single row target; it
    // drives the rounded corners and the card clip.
    val isClick = (callback != null) || (click != null)
    // can only set one click target, not both
    val clickCallback: RowCallback? =
        if (!exclusive || (callback != null && click != null)) {
            // Neither callback becomes the row-wide target when exclusive is false or when both
            // are set; RowLayout then attaches each callback to its own slot.
            null
        } else {
            // Only one callback can be non-null at this point, so the elvis operator just picks
            // whichever one exists.
            click ?: callback
        }
    // When true, the click moves from the row onto the whole Column, so the bottom content is part
    // of the clickable area.
    val extendToBottomContent = clickCallback?.extendToBottomContent == true

    @Suppress("NAME_SHADOWING")
    var modifier = if (card) {
        modifier.then(CardRowModifier)
    } else {
        modifier
    }

    if (extendToBottomContent) {
        modifier = modifier.then(
            if (card) {
                // A card clips the click to its shape; a plain row uses the padding around the
                // click instead.
                Modifier.clip(CardShape)
            } else {
                Modifier.paddingAroundClick(padding, isClick, fullBleed = false)
            }.onClick(clickCallback?.apply {
                this.contentDescription?.let { contentDescription -> contentDescription.stringValue() }
            })
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on contentDescription, so the semantics block is rebuilt only when the description
        // changes.
        val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(contentDescription) {
            {
                contentDescription?.let { this.contentDescription = it }
            }
        }
        // Merging descendants makes accessibility services treat the row and its slots as one
        // node.
        val contentModifier = Modifier.semantics(mergeDescendants = true, properties = semanticsProperties).run {
            // The card shape is clipped only when clickable, which keeps the click indication
            // inside the card's corners.
            if (card && isClick) {
                this.then(Modifier.clip(CardShape))
            } else {
                this
            }
        }.paddingAroundClick(
            rowPadding = padding,
            roundedCorners = isClick,
            fullBleed = card
        ).let {
            // The click is attached here only when it was not already placed on the Column, so the
            // row never gets two handlers for it.
            if (!extendToBottomContent) {
                it.then(Modifier.onClick(clickCallback?.apply {
                    this.contentDescription?.let { contentDescription -> contentDescription.stringValue() }
                }))
            } else {
                it
            }
        }.run {
            // inset the row content horizontally inside a card
            if (card) {
                // Because this padding comes after the click modifier, the horizontal inset falls
                // inside the clickable and clipped area.
                this.then(Modifier.padding(horizontal = RowHorizontalPaddingAroundClick))
            } else {
                this
            }
        }

        // RowLayout receives the raw callbacks rather than clickCallback, so it can repeat the
        // exclusivity choice for each slot.
        RowLayout(
            leading = leading,
            trailing = trailing,
            modifier = contentModifier,
            leadingCallback = callback,
            trailingCallback = click,
            padding = padding,
            policy = policy,
            alignment = alignment,
            exclusive = exclusive
        )

        content?.invoke()
    }
}

@Composable
fun RowLayout(
    leading: @Composable () -> Unit,
    trailing: @Composable (() -> Unit)?,
    modifier: Modifier,
    leadingCallback: RowCallback?,
    trailingCallback: RowCallback?,
    padding: RowPadding,
    policy: LayoutPolicy,
    alignment: Alignment,
    exclusive: Boolean
) {
    // can only set one click target, not both
    val bothClick = (leadingCallback != null) && (trailingCallback != null)
    // A non-null value here means BaseRow already made the whole row clickable; the takeIf checks
    // on the slot boxes then drop their own callbacks.
    val clickCallback: RowCallback? =
        if (exclusive) {
            if (bothClick) {
                null
            } else {
                trailingCallback ?: leadingCallback
            }
        } else {
            null
        }

    // The policy is rebuilt only when policy changes; all other inputs reach it through the
    // measurables and constraints.
    val measurePolicy = remember(policy) {
        MeasurePolicy { measurables, constraints ->
            val leadingMeasure = requireNotNull(measurables.firstOrNull { it.layoutId == "leading" })
            val trailingMeasure = requireNotNull(measurables.firstOrNull { it.layoutId == "trailing" })
            // Intrinsic widths are used only to set each slot's preferred width before any child
            // is measured.
            val leadingMaxPref = leadingMeasure.maxIntrinsicWidth(constraints.maxHeight)
            val trailingMaxPref = trailingMeasure.maxIntrinsicWidth(constraints.maxHeight)

            // while the other item has content, leading may take up to 3/4 and trailing up to 2/3 of the width
            val leadingMaxWidth = if (trailingMaxPref == 0) constraints.maxWidth else (constraints.maxWidth * 3 / 4)
            // With maxWidth 400, leading may take up to 300 and trailing up to 266, unless the
            // other slot reports an intrinsic width of 0.
            val trailingMaxWidth = if (leadingMaxPref == 0) constraints.maxWidth else (constraints.maxWidth * 2 / 3)
            val leadingPrefWidth = leadingMaxPref.coerceIn(0, leadingMaxWidth)
            val trailingPrefWidth = trailingMaxPref.coerceIn(0, trailingMaxWidth)

            // The favoured slot takes all the slack. With maxWidth 400 and both preferences 100,
            // FavorLeading gives 300 to leading and 100 to trailing, and FavorTrailing gives the
            // reverse.
            val (leadingWidth, trailingWidth) = when (policy) {
                LayoutPolicy.FavorLeading -> {
                    val leadingW = max(leadingPrefWidth, constraints.maxWidth - trailingPrefWidth)
                    val trailingW = min(trailingPrefWidth, constraints.maxWidth - leadingW)
                    leadingW to trailingW
                }
                LayoutPolicy.FavorTrailing -> {
                    val trailingW = max(trailingPrefWidth, constraints.maxWidth - leadingPrefWidth)
                    val leadingW = min(leadingPrefWidth, constraints.maxWidth - trailingW)
                    leadingW to trailingW
                }
            }

            // Each slot's minimum height is taken at its assigned width, and the taller one sets
            // the row height so both slots are equal.
            val height = kotlin.math.max(
                trailingMeasure.minIntrinsicHeight(trailingWidth),
                leadingMeasure.minIntrinsicHeight(leadingWidth)
            )
            val leadingPlaceable = leadingMeasure.measure(
                Constraints.fixed(
                    width = leadingWidth,
                    height = height
                )
            )
            // The trailing slot is measured with the rest of the width, not trailingWidth, so it
            // always reaches the right edge; trailingWidth only affects the height.
            val trailingPlaceable = trailingMeasure.measure(
                Constraints.fixed(
                    width = constraints.maxWidth - leadingWidth,
                    height = height
                )
            )

            val width = constraints.maxWidth
            layout(width, height) {
                leadingPlaceable.placeRelative(
                    0,
                    0
                )
                // Since the trailing width is maxWidth minus leadingWidth, this x equals
                // leadingWidth, and the two slots sit side by side without overlap.
                trailingPlaceable.placeRelative(
                    width - trailingPlaceable.width,
                    0
                )
            }
        }
    }
    // Both slots use the same vertical padding for a given RowPadding.
    val lPadding = when (padding) {
        RowPadding.Standard -> RowVerticalPaddingStandard
        RowPadding.Compact -> RowVerticalPaddingCompact
    }
    val tPadding = when (padding) {
        RowPadding.Standard -> RowVerticalPaddingStandard
        RowPadding.Compact -> RowVerticalPaddingCompact
    }
    val content = @Composable {
        // Both boxes are always emitted, even when trailing is null, because the measure policy
        // requires both layout ids.
        Box(
            modifier = Modifier
                .layoutId("leading")
                .onClick(leadingCallback?.apply {
                    this.contentDescription?.let { contentDescription -> contentDescription.stringValue() }
                }.takeIf { clickCallback == null })
                .padding(start = RowHorizontalPaddingInsideClick)
                .padding(vertical = lPadding),
            contentAlignment = Alignment.TopStart
        ) {
            leading()
        }
        // the start padding sets the leading and trailing items apart; without a trailing item it is not applied
        Box(
            modifier = Modifier.layoutId("trailing")
                .onClick(trailingCallback?.apply {
                    this.contentDescription?.let { contentDescription -> contentDescription.stringValue() }
                }.takeIf { clickCallback == null })
                .padding(
                    start = if (trailing != null) PaddingBetweenLeadingAndTrailing else 0.dp,
                    end = RowHorizontalPaddingInsideClick
                ).padding(vertical = tPadding),
            contentAlignment = alignment
        ) {
            trailing?.invoke()
        }
    }
    // The modifier built by BaseRow wraps the whole layout, while each slot's click and padding
    // sit on its own Box.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
