/*
 * Emits grouped earnings line items into a Compose lazy list, drawing each row by inflating a
 * classic view layout and binding it through EarningsReceiptRow. renderRls places spacing and
 * separators around each group and hands the rows to renderRows, which adds one lazy item per line
 * item after converting it with toItemSpec. RenderRow inflates the layout once in the AndroidView
 * factory and binds the spec in update. Space is the full-width blank used between groups.
 */
package com.instacart.shopper.rls

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.earnings.endpoint.models.ISEarningsLineItem
import com.instacart.shopper.earnings.rls.R

/**
 * An empty group list emits no items in either mode.
 */
internal fun LazyListScope.renderRls(
    stackRows: Boolean,
    lineItemGroups: List<List<ISEarningsLineItem>>,
    rlsActionListener: (RlsAction) -> Unit,
) {
    // Stacked mode puts 8dp above the first group only, then after each group a 12dp spacer if it
    // is the last and a divider otherwise; e.g. three groups give space, rows, divider, rows,
    // divider, rows, spacer.
    if (stackRows) {
        lineItemGroups.forEachIndexed { i, group ->
            if (i == 0) {
                item { Space(8.dp) }
            }
            renderRows(group, rlsActionListener)
            item {
                if (i == lineItemGroups.lastIndex) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                    )
                } else {
                    // The key includes the group index, so each divider gets its own key.
                    Divider(DividerSpec.SubSection(key = "rls-divider-below-$i"))
                }
            }
        }
        // The early return keeps the unstacked spacing below from also running.
        return
    }

    // Unstacked mode wraps every group in 10dp above and 5dp below, with no dividers.
    lineItemGroups.forEach { group ->
        item { Space(10.dp) }
        renderRows(group, rlsActionListener)
        item { Space(5.dp) }
    }
}

internal fun LazyListScope.renderRows(
    lineItems: List<ISEarningsLineItem>,
    rlsActionListener: (RlsAction) -> Unit,
) {
    lineItems.forEach { lineItem ->
        item {
            RenderRow(lineItem.toItemSpec(), rlsActionListener)
        }
    }
}

@Composable
private fun RenderRow(
    spec: EarningsRowSpec,
    rlsActionListener: (RlsAction) -> Unit
) {
    // The factory only inflates and checks the layout, while update binds the spec from the latest
    // composition, so data binding belongs in update.
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            val inflater = LayoutInflater.from(context)
            val root = inflater.inflate(
                R.layout.item_earnings_receipt_row,
                /* root = */ null,
                /* attachToRoot = */ false
            )
            val layout = root as ConstraintLayout
            // Every view the row binds to must be present in the inflated layout
            val missingId = when {
                // The when stops at the first absent view in this order, so only that one ID is
                // reported.
                ViewBindings.findChildViewById<ImageView>(root, R.id.earnings_receipt_row_info_icon) == null ->
                    R.id.earnings_receipt_row_info_icon
                ViewBindings.findChildViewById<DesignTextView>(root, R.id.earnings_receipt_row_original_value) == null ->
                    R.id.earnings_receipt_row_original_value
                ViewBindings.findChildViewById<DesignTextView>(root, R.id.earnings_receipt_row_text) == null ->
                    R.id.earnings_receipt_row_text
                ViewBindings.findChildViewById<DesignTextView>(root, R.id.earnings_receipt_row_value) == null ->
                    R.id.earnings_receipt_row_value
                ViewBindings.findChildViewById<Barrier>(root, R.id.rhs_barrier) == null ->
                    R.id.rhs_barrier
                else -> null
            }
            if (missingId != null) {
                // The message carries the resource name, so a layout lacking any of the five views
                // fails here at inflation.
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId)
                )
            }
            layout
        },
        update = { view ->
            EarningsReceiptRow(spec).also {
                // A new EarningsReceiptRow is built on each update and carries the listener passed
                // to this composition.
                it.rlsActionListener = rlsActionListener
            }.bind(view)
        }
    )
}

/**
 * Blank space of [height] across the list's width.
 */
@Composable
internal fun Space(height: Dp) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
    )
}
