/*
 * Passes each event straight to the view model's processInput and keeps no other state.
 */
package com.instacart.shopper.picking.item.details

/**
 * Forwards item details events to [ItemDetailsVM.processInput].
 */
internal class ItemDetailsVMObserveOngoingTranslations11(
    private val vm: ItemDetailsVM,
) : Function1<ItemDetailsEvent, Unit> {
    override fun invoke(event: ItemDetailsEvent) {
        vm.processInput(event)
    }
}
