package com.instacart.shopper.delivering.customer.mia

/**
 * The footer sheet's primary button: records the sheet as confirmed and asks for customer care.
 */
class CustomerMiaFooterPrimaryAction(
    private val viewModel: CustomerMiaVM
) : () -> Unit {
    override fun invoke() {
        viewModel.customerMiaAnalytics.legacyReturnSheet(displayed = false, confirmed = true, dismissed = false)
        viewModel.processInput(CustomerMiaEvent.SheetContactCare())
    }
}

/**
 * The footer sheet's close button: records the sheet as dismissed and goes back.
 */
class CustomerMiaFooterSecondaryAction(
    private val viewModel: CustomerMiaVM
) : () -> Unit {
    override fun invoke() {
        viewModel.customerMiaAnalytics.legacyReturnSheet(displayed = false, confirmed = false, dismissed = true)
        viewModel.processInput(CustomerMiaEvent.SheetGoBack())
    }
}

/**
 * Dismissing the footer sheet by a swipe or a tap outside leaves the screen as it is.
 */
object CustomerMiaFooterDismiss : () -> Unit {
    override fun invoke() {}
}
