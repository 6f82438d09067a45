/*
 * Builds the display state for a system check from its categories: each category becomes an
 * expandable header row, and each of its host checks becomes a content row under it. Both row
 * kinds get their status icon from toIconSlot. Expanding a header only sends a
 * ToggleCategoryExpansion event carrying the category id to the caller.
 */
package com.instacart.shopper.system.check

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.ExpandableRowSpec
import com.instacart.design.compose.molecules.rows.specs.ExpandableRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.shopper.ids.compose.icon.EmptyIconSlot

class SystemCheckTransformerImpl {
    /**
     * PASSED, WARNING and FAILED each get a distinct icon and colour, while NONE and PENDING show
     * an empty slot.
     */
    private fun CategoryStatus.toIconSlot(): IconSlot = when (this) {
        CategoryStatus.PASSED -> Icons.Confirm.customize(ColorSpec.BrandPrimaryRegular)
        CategoryStatus.WARNING -> Icons.Issue.customize(ColorSpec.SystemFeedbackAlertRegular)
        CategoryStatus.FAILED -> Icons.Clear.customize(ColorSpec.SystemDetrimentalRegular)
        CategoryStatus.NONE, CategoryStatus.PENDING -> EmptyIconSlot
    }

    fun transform(input: List<CategoryDetails>, events: (SystemCheckEvent) -> Unit): UiState {
        // Rows keep the input order, and an empty input yields no rows.
        return UiState(false, input.map { category ->
            val isExpanded = category.isExpanded
            ExpandableCategoryRowSpec(
                category.toExpandableRowSpec(isExpanded, events),
                category.checks.map { check -> check.toContentRowSpec() },
            )
        })
    }

    private fun CategoryDetails.toExpandableRowSpec(
        isExpanded: Boolean,
        events: (SystemCheckEvent) -> Unit,
    ): ExpandableRowSpec {
        val builder = ExpandableRowSpecBuilder().apply {
            leading {
                option = icon(status.toIconSlot())
                label = richLabel { text = ResourceText(displayNameResId) }
            }
            trailing {
                onExpand {
                    // The expanded flag is copied from the category on every transform, so the
                    // header's state changes only when the caller passes in updated details.
                    expanded = isExpanded
                    onExpand = { events(SystemCheckEvent.ToggleCategoryExpansion(id)) }
                }
            }
        }
        // Assemble the spec from the builder; a leading label is mandatory.
        val onExpand = builder.trailing.onExpand
        // The callback is assembled from the values that the trailing block set above.
        val expandable = RowCallback.Expandable(onExpand.expanded, onExpand.onExpand)
        val leading = builder.leading
        val label = leading.label?.buildPrimary() ?: throw IllegalStateException("label is required")
        return ExpandableRowSpec(ExpandableRowSpec.Leading(label, leading.option?.build()), expandable)
    }

    private fun HostCheck.toContentRowSpec(): ContentRowSpec = ContentRowSpec {
        leading {
            option = icon(status.toIconSlot())
            // The host is the primary label and the message is the secondary label.
            label = label { text = host }
            label2 = label { text = message }
        }
    }
}
