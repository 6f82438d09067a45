/*
 * Passes each event straight to the view model's processInput, as the nearby item spec's event
 * callback.
 */
package com.instacart.shopper.picking.item.details

/**
 * Forwards item details events to [ItemDetailsVM.processInput].
 */
internal class ItemDetailsVMObserveOngoingTranslations2NewData1(
    private val vm: ItemDetailsVM,
) : Function1<ItemDetailsEvent, Unit> {
    override fun invoke(event: ItemDetailsEvent) {
        vm.processInput(event)
    }
}
