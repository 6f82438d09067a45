/*
 * Handles the next button of the screen-data flow: it either opens the missing-labels warning
 * sheet or resolves the next route and moves forward.
 */
package com.instacart.shopper.picking.bag.preparation

class ButtonSpecClickHandler(
    private val transformer: BagPreparationTransformer,
    private val locationRows: List<AssignLabelsLocationRowSpec>,
    private val eventConsumer: (BagPreparationEvent) -> Unit,
    private val screenData: BagPreparationScreenDetails
) : () -> Unit {
    override fun invoke() {
        // A row that has items but no labels shows the warning sheet instead of moving on
        val missingLabels = locationRows.any { it.itemSpecs.isNotEmpty() && it.labelCount == 0 }
        // For example, rows with (2 items, 0 labels) and (0 items, 0 labels) open the sheet
        // because of the first row, while an empty row list never does.
        if (missingLabels) {
            val sheetDelegate = transformer.createSheetDelegate(screenData, locationRows, eventConsumer)
            eventConsumer(BagPreparationEvent.ModalSheet(sheetDelegate))
        } else {
            val navigation = screenData.nextButton.navigation
            // With no missing labels and no next navigation, the click does nothing.
            if (navigation != null) {
                val result = transformer.bagStagingNavigator.getNavigationResult(
                    navigation,
                    transformer.navigationData.deliveryId,
                    false
                )
                eventConsumer(
                    BagPreparationEvent.MoveForward(
                        route = result,
                        locationRows = locationRows,
                    )
                )
            }
        }
    }
}
