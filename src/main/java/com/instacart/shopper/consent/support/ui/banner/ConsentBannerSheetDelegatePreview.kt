/*
 * Builds a ConsentBannerSheetDelegate from a fixed Spec with a description and three buttons. It
 * then draws that delegate's sheet content inside a Column, which serves as a BottomSheet's
 * content.
 */
package com.instacart.shopper.consent.support.ui.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.sheet.BottomSheet
import com.instacart.design.compose.foundation.sheet.rememberBottomSheetState
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

/**
 * A sample consent banner sheet for the previews, with or without a title; its buttons do nothing.
 */
@Composable
internal fun PreviewConsentBannerSheetDelegate(title: String? = null) {
    // A null title stays null in the Spec, which gives the variant without a title.
    val delegate = ConsentBannerSheetDelegate(
        spec = ConsentBannerSheetDelegate.Spec(
            title = title?.toTextSpec(),
            description = "You can change your consent preferences at any time.".toTextSpec(),
            buttons = listOf(
                ButtonSpec(text = "Accept All".toTextSpec(), onClick = { }),
                ButtonSpec(text = "Reject Non-Essential".toTextSpec(), onClick = { }),
                ButtonSpec(text = "Configure".toTextSpec(), onClick = { }),
            ),
        )
    )
    BottomSheet(
        state = rememberBottomSheetState(),
        content = {
            Column {
                // SheetContent needs the delegate as its receiver, which with supplies; the lambda
                // handed to it is empty.
                with(delegate) { SheetContent { } }
            }
        },
    )
}
