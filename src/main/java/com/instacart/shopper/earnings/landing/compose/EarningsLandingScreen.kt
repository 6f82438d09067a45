/*
 * Renders the earnings landing screen from an EarningsState and passes user actions back through
 * eventReceiver. The scaffold shows the loading and toast state. The body appears only once
 * totalBatchCount is non-null. It holds an optional in-app redirect block above a lazy list, whose
 * items EarningsLandingListBuilder builds from the same state, callback and currency formatter.
 * InAppRedirect draws that block as a header row and a footer row split by a divider.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.EarningsState
import com.instacart.shopper.earnings.landing.InAppRedirectSpec
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRow
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun EarningsLandingScreen(
    state: EarningsState,
    currencyUtil: CurrencyUtil,
    eventReceiver: (EarningsEvent) -> Unit
) {
    // The loading flag becomes the scaffold's loading spec, which the scaffold receives even while
    // totalBatchCount is still null and the body is hidden.
    val loadingSpec = state.isLoading.toLoadingSpec()
    ShopperScaffold(
        loadingSpec = loadingSpec,
        toastEffectSpec = state.toastSpec
    ) {
        // Content is only shown once the batch count has been loaded
        if (state.totalBatchCount != null) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The redirect sits in the Column outside the LazyColumn, so it does not scroll
                // away with the list items.
                state.inAppRedirect?.let { inAppRedirectSpec ->
                    InAppRedirect(inAppRedirectSpec = inAppRedirectSpec)
                }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("Test lazy column"),
                    content = EarningsLandingListBuilder(state, eventReceiver, currencyUtil)
                )
            }
        }
    }
}

@Composable
internal fun InAppRedirect(inAppRedirectSpec: InAppRedirectSpec) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DsRow(spec = inAppRedirectSpec.header)
        // An empty PaddingValues gives the divider no padding, so it sits directly between the
        // header and footer rows.
        Divider(
            spec = DividerSpec.SubSection(
                key = "in_app_redirect_earnings_divider",
                padding = PaddingValues()
            )
        )
        DsRow(spec = inAppRedirectSpec.footer)
    }
}
