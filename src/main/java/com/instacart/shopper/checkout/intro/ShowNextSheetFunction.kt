/*
 * Builds the information sheet for the requested modal sheet from loaded intro data. An
 * Announcement request shows the announcement, and both its button and its dismissal queue
 * SelectCheckoutType. Without an announcement, the request goes straight back to the view model
 * for SelectCheckoutType. A SelectCheckoutType request shows a sheet whose two buttons report a
 * self or cashier choice through the view model. It emits nothing when the selection data is
 * missing.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.shopper.image.NetworkImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ShowNextSheetFunction(
    private val vm: CheckoutIntroVM,
    private val nextModalSheet: CheckoutModalSheet
) : Function<IntroData, Observable<SheetSpec.StandardSheet.InformationSheet>> {
    override fun apply(introData: IntroData): Observable<SheetSpec.StandardSheet.InformationSheet> {
       return when(nextModalSheet) {
           CheckoutModalSheet.Announcement -> {
               // The announcement always leads to the checkout-type selection, however the user
               // leaves it.
               val nextSheet =  CheckoutModalSheet.SelectCheckoutType
               val announcementSheet = introData.announcement
               if (announcementSheet != null) {
                   // One action instance serves both the button and onDismiss, so tapping the
                   // button and dismissing the sheet send the same ShowNextModalSheet event.
                   val onDismissRequest = DismissNextSheetAction(vm = vm, nextModalSheet = nextSheet)
                   // The title stays null when the announcement has none, while missing details
                   // fall back to an empty text spec through orEmpty.
                   Observable.just(
                       SheetSpec.StandardSheet.InformationSheet(
                           title = announcementSheet.title?.toTextSpec(),
                           description = announcementSheet.details?.toTextSpec().orEmpty(),
                           image = NetworkImage(announcementSheet.image_url, null),
                           button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                               button = SheetSpec.Button(
                                   title = announcementSheet.primary_button.toTextSpec(),
                                   action = onDismissRequest,
                                   false
                               )
                           ),
                           onDismiss = onDismissRequest
                       )
                   )
               } else {
                   // With no announcement, the request is forwarded to the view model as if the
                   // announcement had already been dismissed, and whatever that call emits becomes
                   // this function's result.
                   vm.showNextOrientation(nextModalSheet = nextSheet)
               }
           }
           CheckoutModalSheet.SelectCheckoutType -> {
               val selectCheckoutType = introData.selectCheckoutTypeModal
               if (selectCheckoutType != null) {
                   // Self checkout is the primary button and cashier the secondary one. Unlike the
                   // announcement, this sheet sets no onDismiss action and passes no image.
                   Observable.just(
                       SheetSpec.StandardSheet.InformationSheet(
                           title = ValueText(selectCheckoutType.title),
                           description = ValueText(selectCheckoutType.description),
                           button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                               button = SheetSpec.Button(
                                   title = ValueText(selectCheckoutType.self_checkout_button_title),
                                   action = SelectSelfInstructionsAction(vm = vm),
                                   false
                               )
                           ),
                           secondaryButton =  SheetSpec.StandardSheet.InformationSheet.InformationButton(
                               button = SheetSpec.Button(
                                   title = ValueText(selectCheckoutType.cashier_checkout_button_title),
                                   action = SelectCashierInstructionsAction(vm = vm),
                                   false
                               )
                           )
                       )
                   )
               } else {
                   // No data.
                   Observable.empty()
               }
           }
       }
    }
}
