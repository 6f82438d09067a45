package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate

/**
 * Builds the warning sheet shown when a location row has items but no labels. It also holds the
 * navigator and delivery id that the click handlers reuse.
 */
class BagPreparationTransformer(
    val navigationData: BagPreparationNavigationData,
    val bagStagingNavigator: BagStagingNavigatorImpl,
) {

    /**
     * Both buttons follow one rule. If the screen data gives no navigation, they send
     * ModalSheet(null), the same event the dismiss action sends. Otherwise they resolve the
     * navigation for this delivery and move forward.
     */
    fun createSheetDelegate(
        screenData: BagPreparationScreenDetails,
        locationRows: List<AssignLabelsLocationRowSpec>,
        eventConsumer: (BagPreparationEvent) -> Unit
    ): SheetDelegate {
        // All sheet text comes from screenData.warningSheet, and the sheet has no image.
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
                            eventConsumer(
                                BagPreparationEvent.ModalSheet(sheet = null)
                            )
                        } else {
                            // Navigation is resolved at click time, and rowData is the
                            // locationRows list captured when the sheet was built.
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
}
