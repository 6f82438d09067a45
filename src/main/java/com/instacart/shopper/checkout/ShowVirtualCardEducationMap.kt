/*
 * Builds the informational sheet that explains the virtual card. It has a title, a description, a
 * full-width image with rounded corners and one dismiss button, and is wrapped into a sheet
 * delegate inside a ModalSheet result. Nothing from the event itself is used; the view model is
 * needed only for the callbacks.
 */
package com.instacart.shopper.checkout

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.telvaren.fulfillment_utils.R
import io.reactivex.rxjava3.functions.Function

class ShowVirtualCardEducationMap(private val vm: CheckoutVM) :
  Function<CheckoutEvent.ShowVirtualCardEducation, CheckoutResult.ModalSheet> {
  override fun apply(t: CheckoutEvent.ShowVirtualCardEducation):
    CheckoutResult.ModalSheet {
    val title = ResourceText(R.string.is_checkout_virtualCard_eduTitle)
    val description = ResourceText(R.string.is_checkout_virtualCard_eduDescription)
    val image = ResourceImage(
        R.drawable.is_gpay_info,
        contentScale = ContentScale.FillWidth,
        shape = RoundedCornerShape(12.dp),
    )
    // The dismiss button and the sheet's onDismiss both send ClearSheet to the view model, so
    // tapping the button and dismissing the sheet reach the same input.
    val dismiss = SheetSpec.StandardSheet.InformationSheet.InformationButton(
        button = SheetSpec.Button(
            text = ResourceText(com.instacart.shopper.core.utils.android.R.string.text_dismiss),
            onClick = { vm.processInput(CheckoutEvent.ClearSheet()) },
            loading = false
        )
    )
    return CheckoutResult.ModalSheet(
      sheetDelegate = SheetSpec.StandardSheet.InformationSheet(
        title = title,
        description = description,
        image = image,
        button = dismiss,
        onDismiss = { vm.processInput(CheckoutEvent.ClearSheet()) }
      ).toSheetDelegate()
    )
  }
}
