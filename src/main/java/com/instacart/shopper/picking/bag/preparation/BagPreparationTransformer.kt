/*
 * Maps bag preparation state into the screen's UI state and builds the warning sheet shown when a
 * location is left without labels. transform fills the screen-data-driven UI and wires each
 * clickable element to a small handler object that holds the event consumer and the data it needs.
 * transformLegacy fills the step-based UI with fixed next and back actions. The handlers call back
 * into this class for createSheetDelegate, bagStagingNavigator and navigationData, so every route
 * lookup uses one navigator and one delivery id. State never changes here: user actions leave only
 * as BagPreparationEvents passed to eventConsumer.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.bag.staging.core.BagStagingNavigationText
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.core.toBagStagingOrderItemSpecs
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate

/**
 * Both properties are read by the handler classes through the transformer reference they receive,
 * which keeps their route resolution tied to this navigator and this delivery id.
 */
class BagPreparationTransformer(
    val navigationData: BagPreparationNavigationData,
    val bagStagingNavigator: BagStagingNavigatorImpl,
) {

    /**
     * Builds the two-button warning sheet from screenData.warningSheet. locationRows is captured
     * so that a forward move from the sheet carries the same rows the next button was checking.
     */
    fun createSheetDelegate(
        screenData: BagPreparationScreenDetails,
        locationRows: List<AssignLabelsLocationRowSpec>,
        eventConsumer: (BagPreparationEvent) -> Unit
    ): SheetDelegate {
        return SheetSpec.StandardSheet.InformationSheet(
            title = ValueText(screenData.warningSheet.title),
            description = ValueText(screenData.warningSheet.description),
            button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                buttonType = ButtonType.Primary,
                button = SheetSpec.Button(
                    text = ValueText(screenData.warningSheet.primaryButton.text),
                    onClick = {
                        val navigation = screenData.warningSheet.primaryButton.navigation
                        if (navigation == null) {
                            // A button without navigation only closes the sheet by sending
                            // ModalSheet with a null sheet, which is the same event onDismiss
                            // sends.
                            eventConsumer(
                                BagPreparationEvent.ModalSheet(sheet = null)
                            )
                        } else {
                            // With navigation, the route is resolved at click time, not when the
                            // sheet is built. No close event is sent on this path; MoveForward
                            // carries both the route and the rows.
                            val result = bagStagingNavigator.getNavigationResult(
                                navigation,
                                navigationData.deliveryId,
                                false
                            )
                            eventConsumer(
                                BagPreparationEvent.MoveForward(
                                    route = result,
                                    locationRows = locationRows
                                )
                            )
                        }
                    },
                    loading = false
                )
            ),
            secondaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                buttonType = ButtonType.Secondary,
                button = SheetSpec.Button(
                    text = ValueText(screenData.warningSheet.secondaryButton.text),
                    onClick = {
                        val navigation = screenData.warningSheet.secondaryButton.navigation
                        if (navigation == null) {
                            // The secondary button follows the same rule as the primary one: no
                            // navigation closes the sheet, otherwise it moves forward with its own
                            // resolved route.
                            eventConsumer(
                                BagPreparationEvent.ModalSheet(sheet = null)
                            )
                        } else {
                            val result = bagStagingNavigator.getNavigationResult(
                                navigation,
                                navigationData.deliveryId,
                                false
                            )
                            eventConsumer(
                                BagPreparationEvent.MoveForward(
                                    route = result,
                                    locationRows = locationRows
                                )
                            )
                        }
                    },
                    loading = false
                ),
            ),
            onDismiss = {
                eventConsumer(
                    BagPreparationEvent.ModalSheet(sheet = null)
                )
            },
            image = null
        ).toSheetDelegate()
    }

    /**
     * Builds the UI of the screenData-driven flow. Without screen data the UI state stays as it is.
     */
    fun transform(
        state: BagPreparationState,
        eventConsumer: (BagPreparationEvent) -> Unit
    ): BagPreparationState.UIState {
        // The early return means none of the handlers below are created for a state that has no
        // screen data.
        val screenData = state.screenData ?: return state.uiState
        val assignment = screenData.labelAssignmentData
        // Builds one row spec per location section, in the order screenData lists them, and every
        // row gets the same totalLabelsToAssign. The increment and decrement handlers capture the
        // section and this screenData, so a tap reports that section's locationType along with the
        // labelAssignmentData held when the rows were built.
        val locationRows = assignment.locationRows.map { section ->
            AssignLabelsLocationRowSpec(
                locationType = section.locationType,
                name = ValueText(section.name),
                labelCount = section.assignedLabelCount,
                totalLabelsToAssign = assignment.totalLabelsToAssign,
                itemSpecs = section.orderItems.toBagStagingOrderItemSpecs(),
                onIncrement = LocationIncrementHandler(eventConsumer, section, screenData),
                onDecrement = LocationDecrementHandler(eventConsumer, section, screenData),
            )
        }
        // Fields not set here carry over from the previous uiState. onBackClicked is null when
        // screenData has no prevNavigation, so then no back handler is offered.
        return state.uiState.copy(
            batchRankIcon = screenData.batchRank,
            title = ValueText(screenData.title),
            subtitle = ValueText(screenData.subtitle),
            labelsToAssignRowSpec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                // Only the leading slot is filled: the title label, plus an Icon option when
                // screenData supplies an icon, otherwise null.
                leading(
                    label(screenData.labelsToAssignRow.title),
                    screenData.labelsToAssignRow.icon?.let { DsRowSpec.LeadingOption.Icon(it, null) },
                )
            }.build(""),
            changeLabelsActionTextSpec = BagStagingNavigationText(
                text = screenData.changeLabelsAction.text,
                onClick = NavigationTextHandler(eventConsumer, screenData, this),
            ),
            locationRows = locationRows,
            nextButtonSpec = ButtonSpec(
                text = ValueText(screenData.nextButton.text),
                onClick = ButtonSpecClickHandler(this, locationRows, eventConsumer, screenData),
                loading = screenData.nextButton.isLoading,
                type = ButtonType.Primary,
            ),
            onBackClicked = screenData.prevNavigation?.let { BackNavigationHandler(eventConsumer, it, this) },
        )
    }

    /**
     * Builds the UI of the legacy step flow from the current step: its title and subtitle, a next
     * button that moves one step forward and a back action that moves one step back.
     */
    fun transformLegacy(
        state: BagPreparationState,
        eventConsumer: (BagPreparationEvent) -> Unit
    ): BagPreparationState.UIState {
        // currentStepSpec may be null, and then the title and subtitle keep their earlier values.
        val stepSpec = state.currentStepSpec
        // The next label comes from a string resource rather than screen data. batchRankIcon
        // becomes null when no legacy data is loaded. Unlike transform, this leaves locationRows
        // and the labels row as they were in uiState.
        return state.uiState.copy(
            batchRankIcon = state.legacyBagPreparationData?.batchRank,
            title = stepSpec?.titleSpec ?: state.uiState.title,
            subtitle = stepSpec?.subTitleSpec ?: state.uiState.subtitle,
            nextButtonSpec = ButtonSpec(
                text = ResourceText(com.instacart.shopper.core.utils.android.R.string.next),
                onClick = LegacyMoveForwardAction(eventConsumer),
                type = ButtonType.Primary,
            ),
            onBackClicked = MoveBackwardAction(eventConsumer),
        )
    }
}
