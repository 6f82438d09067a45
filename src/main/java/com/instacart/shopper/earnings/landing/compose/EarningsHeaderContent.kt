package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.earnings.cashout.R
import com.instacart.shopper.earnings.landing.EarningsState
import com.instacart.shopper.rls.EarningsHeader

/**
 * Earnings headline showing the current balance.
 *
 * Wraps the shared [EarningsHeader].
 */
internal class EarningsHeaderContent(private val state: EarningsState) {
    /**
     * Only the title follows state; the subtitle is always the fixed is_current_balance string
     * resource, whatever the balance.
     */
    @Composable
    fun LazyItemScope.Content() {
        // A missing total amount is shown as empty text.
        EarningsHeader(
            title = (state.totalAmount ?: "").toTextSpec(),
            subtitle = ResourceText(R.string.is_current_balance)
        )
    }
}
