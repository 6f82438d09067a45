/*
 * Maps the view state to a navigation effect toward the customer-MIA support route for the state's
 * batch, and logs the legacy return-sheet analytics before doing so.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.picking.utils.getSupportRoute
import io.reactivex.rxjava3.functions.Function

class SheetContactCareMapper(private val vm: CustomerMiaToUnattendedVM) : Function<ViewState, CustomerMiaToUnattendedResult> {
    override fun apply(state: ViewState): CustomerMiaToUnattendedResult {
        // This path always logs the sheet as confirmed, as the footer's contact-care button does.
        vm.customerMiaAnalytics.legacyReturnSheet(displayed = false, confirmed = true, dismissed = false)
        // The batch is passed straight to getSupportRoute; SheetContactCarePredicate has already
        // checked it is non-null on this path.
        return CustomerMiaToUnattendedResult.Effect(
            CustomerMiaToUnattendedEffect.Navigate(getSupportRoute(state.batch, BatchSupportType.CUSTOMER_MIA))
        )
    }
}
