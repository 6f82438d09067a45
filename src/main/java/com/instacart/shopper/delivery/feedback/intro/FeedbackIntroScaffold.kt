/*
 * Wraps the feedback intro in a ShopperScaffold whose body is empty, handing it the state's sheet
 * delegate.
 */
package com.instacart.shopper.delivery.feedback.intro

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.ShopperScaffold

@Composable
fun FeedbackIntroScaffold(viewState: FeedbackIntroState) {
    ShopperScaffold(
        {},
        modalSheetDelegate = viewState.sheetDelegate,
    ) {
    }
}
