/*
 * Holds two Compose lambdas as vals inside nested objects, so each lambda instance is built once
 * and shared by every caller. The divider lambda draws a section divider inside a lazy list item.
 * The preview lambda gives CheckoutIntroScaffold a fixed UiState, a default TopNavViewState and a
 * callback that does nothing.
 */
package com.instacart.shopper.checkout.intro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.shopper.checkout.intro.impl.R
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

object ComposableSingletons {
    object CheckoutIntroScreenKt {
        /**
         * The receiver is LazyItemScope, so this lambda can only be invoked as item content inside
         * a lazy list.
         */
        val dividerLambda: (@Composable LazyItemScope.() -> Unit) = {
            Divider(DividerSpec.Section("divider-instructions"))
        }

        /**
         * Sample state: a title resource, three instructions built from resources, one delivery
         * with a single image badge, and a literal number passed through as it is.
         */
        val previewLambda: (@Composable () -> Unit) = {
            CheckoutIntroScaffold(UiState(
                ResourceText(R.string.checkout_intro_title),
                listOf(
                    IntroInstruction(ResIntroInstruction.SkipPayment(0, 3)),
                    IntroInstruction(ResIntroInstruction.ScanCode(0)),
                    IntroInstruction(ResIntroInstruction.NoCard(0)))
                    ,
                    listOf(CheckoutIntroDelivery(1, 1, "Alex R", 1, listOf(
                        ImageBadgeSpec("url", null, null, "url")
                    ))),
                    26441
                ),
                TopNavViewState(),
                {})
        }
    }
}
