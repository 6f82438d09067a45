package com.instacart.shopper.staging.add.bag.locations

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.shopper.bag.BagLabelSpec
import com.instacart.shopper.picking.bagstaging.R
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.staging.add.bag.locations.impl.R as ImplR
import java.math.BigDecimal

class StagingAddBagLocationsLegacyScreenDetailsTransformerImpl {
    fun toLegacyScreenDetails(
        state: StagingAddBagLocationsState,
        onEvent: (StagingAddBagLocationsEvent) -> Unit
    ): UiState {
        // The UiState arguments are, in order: title row, subtitle row, one section per location
        // type, the Next button, the progress label "current of total bags", and the batch-rank
        // icon (null when batchRank is null).
        return UiState(
            RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).run {
                leading(label(ResourceText(ImplR.string.add_bag_locations_title), TextStyleSpec.Headline))
                build("")
            },
            RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).run {
                leading(label(ResourceText(ImplR.string.add_bag_locations_subtitle)))
                build("")
            },
            (if (state.separateHotItems) {
                // HOT_BOX is appended only when hot items are staged separately. Otherwise it gets
                // no section.
                ISBagLocation.BagLocationType.commonTypes + ISBagLocation.BagLocationType.HOT_BOX
            } else {
                ISBagLocation.BagLocationType.commonTypes
            }).map { type ->
                val count = state.enteredLocations
                    .filter { it.bagLocationType == type }
                    .sumOf { it.editableCount }
                val text = ResourceText(type.labelResId)
                // count adds up editableCount across every entry of this type. For example,
                // entries of 2 and 3 give 5. HOT_BOX is edited with a stepper instead of a bottom
                // sheet.
                if (type == ISBagLocation.BagLocationType.HOT_BOX) {
                    // The stepper is enabled only while count is above zero, but increment stays
                    // enabled even at zero.
                    LocationSectionAction.Stepper(
                        row = RowBuilder(
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            ActionLabelStyle
                        ).run {
                            leading(label(text, TextStyleSpec.BodyEmphasized))
                            build("")
                        },
                        stepperSpec = StepperSpec(
                            quantity = BigDecimal.valueOf(count.toLong()),
                            minimumQuantity = BigDecimal.ZERO,
                            onAction = { action ->
                                when (action) {
                                    // Each tap adds or removes exactly one unlabelled bag, so the
                                    // count changes by 1 per action.
                                    StepperSpec.Action.Increment -> {
                                        onEvent(
                                            StagingAddBagLocationsEvent.EntryAdded(
                                                entry = BagLocationEntry(type, "", 1)
                                            )
                                        )
                                    }
                                    StepperSpec.Action.Decrement -> {
                                        onEvent(
                                            StagingAddBagLocationsEvent.EntryRemoved(
                                                entry = BagLocationEntry(type, "", 1)
                                            )
                                        )
                                    }
                                    else -> {
                                        // no op
                                    }
                                }
                            },
                            enabled = count > 0,
                            incrementEnabled = true
                        )
                    )
                } else {
                    // The button reads "edit" once any entry of this type has a positive count,
                    // and "add" otherwise.
                    val actionText = ResourceText(
                        if (state.enteredLocations.any {
                                it.bagLocationType == type && it.editableCount > 0
                            }) {
                            R.string.bag_staging_text_edit
                        } else {
                            R.string.bag_staging_text_add
                        }
                    )
                    LocationSectionAction.NavigationButton(
                        row = RowBuilder(
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            ActionLabelStyle
                        ).run {
                            leading(label(text, TextStyleSpec.BodyEmphasized))
                            action(
                                label(actionText),
                                {
                                    // isEdit is passed as false here whichever label the button
                                    // shows.
                                    onEvent(
                                        StagingAddBagLocationsEvent.OpenBottomSheet(
                                            locationType = type,
                                            isEdit = false,
                                        )
                                    )
                                },
                                null
                            )
                            build("")
                        },
                        labels = state.enteredLocations
                            .filter { it.bagLocationType == type && StringExt.isNotEmptyNorNull(it.label) }
                            .flatMap { entry ->
                                (0 until entry.editableCount).map {
                                    // Each labelled entry produces one badge per bag, numbered
                                    // from 0. For example, label "A" with count 3 gives badges 0,
                                    // 1 and 2. Entries with a null or empty label produce no
                                    // badges.
                                    BagLabelSpec(
                                        title = entry.label,
                                        isLeadingBadge = true,
                                        type = entry.bagLocationType,
                                        number = it
                                    )
                                }
                            }
                    )
                }
            },
            ButtonSpec(
                text = ResourceText(CoreR.string.next),
                onClick = {
                    onEvent(StagingAddBagLocationsEvent.MoveForward(route = null))
                },
                enabled = state.isMoveForwardEnabled,
                type = ButtonType.Primary,
            ),
            LabelSpec(
                text = ResourceTextWithFormatArgs(
                    formatResId = ImplR.string.add_bag_locations_progress,
                    formatArgs = listOf(
                        state.currentBagCount,
                        state.numOfBags,
                    ),
                ),
                color = ColorSpec.BrandPrimaryExtraDark,
            ),
            state.batchRank?.let { largeIdentifierIconsId(it.toInt()) },
            null
        )
    }
}
