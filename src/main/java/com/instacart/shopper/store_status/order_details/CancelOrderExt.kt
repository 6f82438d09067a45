/*
 * Shows two order-cancellation sheets on a Context. One is a confirmation sheet whose confirm
 * button runs the caller's action. The other is an information sheet with a title, description,
 * illustration and close button. Neither function returns anything, so the caller learns of a
 * confirmation only through the passed lambda, and both sheets are set to close on an outside
 * touch.
 */
package com.instacart.shopper.store_status.order_details

import android.content.Context
import android.widget.ImageView
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.core.utils.android.R as CoreR

/**
 * The dismiss and link actions are empty lambdas, so confirmAction runs only from the
 * detriment-styled confirm button.
 */
internal fun Context.showOrderCancellationConfirmation(confirmAction: () -> Unit) {
    // title, description, dismiss label/action, confirm label/style/action, dismiss on outside touch, extra callback
    ConfirmationSheet(
        Label(Text.fromResource(R.string.store_status_delivery_details_cancel_order_confirmation_title)),
        Label(Text.fromResource(R.string.store_status_delivery_details_cancel_order_confirmation_description)),
        Label(Text.fromResource(CoreR.string.text_dismiss)),
        {},
        Label(Text.fromResource(R.string.store_status_delivery_details_cancel_order_confirmation_confirm_action)),
        Button.Style.DETRIMENT,
        { confirmAction() },
        true,
        linkAction = {},
    ).show(this)
}

/**
 * Fills the builder's properties inside apply, then build() creates the sheet and show(this)
 * displays it on this Context; it takes no callback, and its close and link actions are all empty
 * lambdas.
 */
internal fun Context.showOrderCancellationInformation() {
    InformationSheetBuilder().apply {
        closeAction = {}
        linkAction = {}
        dismissOnOutsideTouch = true
        description = Label(Text.fromResource(R.string.store_status_delivery_details_cancel_order_information_description))
        closeAction(Label(Text.fromResource(R.string.store_status_delivery_details_cancel_order_information_close_action))) {}
        // The illustration is an anonymous Image that sets a drawable resource on whichever
        // ImageView it is applied to.
        illustration(object : Image {
            override fun apply(view: ImageView) {
                view.setImageResource(R.drawable.store_status_delivery_details_cancel_order_information_illustration)
            }
        })
        title = Label(Text.fromResource(R.string.store_status_delivery_details_cancel_order_information_title))
    }
        .build()
        .show(this)
}
