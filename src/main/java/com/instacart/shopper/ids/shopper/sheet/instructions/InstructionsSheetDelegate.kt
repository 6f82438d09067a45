/*
 * Builds the body of a Compose bottom sheet from an InstructionsSheetSpec. The body holds a drag
 * handle and a headline title, then an optional subtitle, collapsible sections of numbered
 * instructions, an optional brand-colored link-style action and a primary button footer.
 * SheetContent calls the other composables in that fixed order inside one vertically scrolling
 * column. Both actions run their spec callback when one is set and then call the hideSheet lambda
 * passed into SheetContent, so the sheet closes even when the callback is null. Each delegate gets
 * a random uuid that takes part in equals and hashCode.
 */
package com.instacart.shopper.ids.shopper.sheet.instructions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.bottom.sheet.DragHandle
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

import java.util.UUID

class InstructionsSheetDelegate(
    val data: InstructionsSheetSpec,
) : SheetDelegate {

    /**
     * A new random value is made for each instance, so two delegates built from equal data still
     * compare unequal.
     */
    val uuid: String = UUID.randomUUID().toString()
    /**
     * Does nothing; the sheet's own buttons close it through hideSheet instead.
     */
    override val onDismissRequest: () -> Unit = {}

    @Composable
    override fun ColumnScope.SheetContent(
        hideSheet: () -> Unit
    ) {
        // Remembered so the scroll position survives recomposition; the column has to scroll
        // because expanded sections can make the content taller than the sheet.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // align comes from the inner Column's scope; it centers only the handle while the
            // other children stay start-aligned.
            DragHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
            // Title row with "title" as its first argument, a headline label in grayscale and null
            // for its last argument.
            DsRow(
                spec = DsRowSpec(
                    "title",
                    DsRowSpec.Leading(
                        DsRowSpec.Label(data.title, TextStyleSpec.Headline, ColorSpec.SystemGrayscale99)
                    ),
                    null
                )
            )
            SubTitle()
            Sections()
            DetrimentalAction(hideSheet)
            Footer(hideSheet)
        }
    }

    @Composable
    fun DetrimentalAction(hideSheet: () -> Unit) {
        // When detrimentalAction is null, nothing is drawn.
        data.detrimentalAction?.let { action ->
            DsRow(
                spec = RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyRegular,
                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                    remainingLabelStyle = TextStyleSpec.BodyRegular,
                    actionLabelStyle = TextStyleSpec.BodyEmphasized
                ).apply {
                    leading(
                        label(action.label, color = ColorSpec.BrandPrimaryRegular),
                        option = DsRowSpec.LeadingOption.Clickable {
                            // The callback is optional; hideSheet still runs after it, or alone
                            // when it is null.
                            action.onClick?.invoke()
                            hideSheet()
                        })
                }.build("")
            )
        }
    }

    @Composable
    fun Footer(hideSheet: () -> Unit) {
        // primaryAction is read without a null check, so this button is always shown.
        ButtonFooter(
            buttonSpec = ButtonSpec(
                text = data.primaryAction.label,
                onClick = {
                    data.primaryAction.onClick?.invoke()
                    hideSheet()
                },
                type = ButtonType.Primary,
            )
        )
    }

    @Composable
    fun SubTitle() {
        // The subtitle row and the divider under it appear only when subTitle is non-null.
        data.subTitle?.let { subTitle ->
            DsRow(
                spec = RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyRegular,
                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                    remainingLabelStyle = TextStyleSpec.BodyRegular,
                    actionLabelStyle = TextStyleSpec.BodyRegular
                ).apply {
                    leading(
                        label = label(subTitle),
                    )
                }.build("")
            )
            SectionDivider()
        }

    }

    @Composable
    fun Sections() {
        // Each section keeps its own expanded flag, seeded from the spec and keyed on
        // section.expanded. A user toggle lasts until the spec's value for that section changes,
        // which resets the flag to the new value.
        data.sections.forEachIndexed { index, section ->
            var expanded by remember(section.expanded) { mutableStateOf(section.expanded) }

            // Expanded shows ChevronDown and collapsed shows ChevronUp.
            val expandIcon = when (expanded) {
                true -> Icons.ChevronDown
                false -> Icons.ChevronUp
                else -> null
            }

            // A header row is drawn only for a non-empty label. A section with an empty label has
            // no toggle, so its instructions show only if it started expanded.
            if (expandIcon != null && section.label.stringValue()
                    .isNotEmpty()
            ) { // Indicates the row is expandable
                DsRow(
                    spec = RowBuilder(
                        leadingLabelStyle = TextStyleSpec.BodyRegular,
                        trailingLabelStyle = TextStyleSpec.BodyRegular,
                        remainingLabelStyle = TextStyleSpec.BodyRegular,
                        actionLabelStyle = TextStyleSpec.BodyEmphasized
                    ).apply {
                        // Tapping the label flips the remembered flag, which recomposes this
                        // section.
                        leading(
                            label = label(section.label),
                            option = DsRowSpec.LeadingOption.Clickable(
                                onClick = { expanded = !expanded },
                            )
                        )

                        // Trailing Icon
                        trailing(
                            trailing = null,
                            option = DsRowSpec.TrailingOption.Icon(expandIcon, null)
                        )
                    }.build("")
                )
            }

            // A collapsed section shows only its header, with no instructions and no divider after
            // it.
            if (expanded) {
                // This index shadows the section index. Badges count from one within each section,
                // so the first instruction shows "1".
                section.instructions.forEachIndexed { index, instruction ->
                    DsRow(
                        spec = RowBuilder(
                            leadingLabelStyle = TextStyleSpec.BodyRegular,
                            trailingLabelStyle = TextStyleSpec.BodyRegular,
                            remainingLabelStyle = TextStyleSpec.BodyRegular,
                            actionLabelStyle = TextStyleSpec.BodyRegular
                        ).apply {
                            leading(
                                label = label(instruction),
                                option = DsRowSpec.LeadingOption.Icon(
                                    BadgeCustomIcon(
                                        text = ValueText((index + 1).toString()),
                                        spec = ColorSpec.SystemGrayscale80
                                    ),
                                    null
                                )
                            )
                        }
                            .build("")
                    )
                }

                // Every section except the last ends with a SubSectionDivider, and the last one
                // ends with a SectionDivider. With 3 sections, indices 0 and 1 get the sub divider
                // and index 2 gets the full one.
                if (index < data.sections.size - 1) {
                    SubSectionDivider()
                } else {
                    SectionDivider()
                }
            }
        }
    }

    /**
     * Equality needs both equal data and the same uuid. Because the uuid is random per instance,
     * only a delegate compared with itself is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstructionsSheetDelegate) return false
        if (data != other.data) return false
        if (uuid != other.uuid) return false
        return true
    }

    /**
     * Combines the same two fields that equals checks, so equal delegates hash the same.
     */
    override fun hashCode(): Int = data.hashCode() * 31 + uuid.hashCode()

    override fun toString(): String = "InstructionsSheetDelegate(data=$data, uuid=$uuid)"
}
