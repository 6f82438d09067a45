/*
 * Shows an EarningsHeader, with its first text taken from the pair's first element and its second
 * text from the pair's second element.
 */
package com.instacart.shopper.earnings.cashout

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.rls.EarningsHeader

@Composable
internal fun CashoutEarningsHeader(pair: Pair<TextSpec, TextSpec>) {
	EarningsHeader(pair.first, pair.second)
}
