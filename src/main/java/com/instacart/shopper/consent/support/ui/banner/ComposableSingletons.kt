/*
 * Holds ready-made composable lambdas as fields of nested singleton objects, so each lambda is
 * created once and then reused. Two of the lambdas build a ConsentBannerSheetDelegate from a fixed
 * Spec, keep a bottom sheet state across recompositions, and draw the delegate's SheetContent in a
 * top-start Column inside a BottomSheet. These two differ only in their text: the first passes a
 * null title and the second passes a real one. The third lambda runs in a lazy list item scope and
 * adds vertical spacing.
 */
package com.instacart.shopper.consent.support.ui.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.sheet.BottomSheet
import com.instacart.design.compose.foundation.sheet.rememberBottomSheetState
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

object ComposableSingletons {

    // Sample consent sheets whose buttons do nothing.
    object ConsentBannerSheetDelegateSamples {
        /**
         * Banner variant with no title, where the long description introduces the three button
         * choices that follow.
         */
        val lambdaAcceptAll: @Composable () -> Unit = @Composable {
            val delegate = ConsentBannerSheetDelegate(
                spec = ConsentBannerSheetDelegate.Spec(
                    title = null,
                    description = "We use technologies to collect data relating to you so as to keep the app working correctly, improve its functionality and analyze its usage. By clicking on “Accept All”, you consent to the above and the sharing of this data with our partners. For more information or to customize your preferences, click on Configure.".toTextSpec(),
                    buttons = listOf(
                        ButtonSpec(
                            text = "Accept All".toTextSpec(),
                            onClick = { },
                        ),
                        ButtonSpec(
                            text = "Reject Non-Essential".toTextSpec(),
                            onClick = { },
                        ),
                        ButtonSpec(
                            text = "Configure".toTextSpec(),
                            onClick = { },
                        ),
                    ),
                )
            )

            // rememberBottomSheetState keeps the same state object across recompositions, so the
            // sheet's state does not reset each time this lambda runs again.
            val sheetState = rememberBottomSheetState()
            BottomSheet(
                state = sheetState,
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // with(delegate) makes the delegate the receiver, so SheetContent resolves
                        // on it; the lambda passed to SheetContent is empty.
                        with(delegate) { SheetContent { } }
                    }
                },
            )
        }

        /**
         * Uses the same layout as the accept-all sample but sets a title, so it shows the sheet
         * when Spec.title is not null.
         */
        val lambdaConsentPreferences: @Composable () -> Unit = @Composable {
            val delegate = ConsentBannerSheetDelegate(
                spec = ConsentBannerSheetDelegate.Spec(
                    title = "Consent preferences".toTextSpec(),
                    description = "You can change your consent preferences at any time.".toTextSpec(),
                    buttons = listOf(
                        ButtonSpec(
                            text = "Accept".toTextSpec(),
                            onClick = { },
                        ),
                        ButtonSpec(
                            text = "Reject".toTextSpec(),
                            onClick = { },
                        ),
                        ButtonSpec(
                            text = "Configure".toTextSpec(),
                            onClick = { },
                        ),
                    ),
                )
            )

            val bottomSheetState = rememberBottomSheetState()

            BottomSheet(
                state = bottomSheetState,
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Same call as in the first sample, so the Spec is the only thing that
                        // differs between the two sheets.
                        with(delegate) { SheetContent { } }
                    }
                },
            )
        }

        /**
         * The LazyItemScope receiver means this can only run as the content of a lazy list item.
         */
        val lambdaSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
            // The Spacer has no size of its own, so the 16.dp top padding becomes its whole height
            // and acts as a vertical gap.
            Spacer(Modifier.padding(top = 16.dp))
        }
    }
}
