/*
 * Defines fixed lazy-list item bodies for the earnings landing screen: section header rows,
 * vertical spacers, dividers and a loading placeholder. Each is a top-level property, so its
 * lambda is built once and the same instance is reused wherever it is placed. None reads
 * parameters or shared state, and each runs only as the body of a lazy list item.
 */
@file:JvmName("ComposableSingletons\$EarningsLandingScreenKt")

package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.shopper.earnings.landing.impl.R
import com.instacart.shopper.ids.shopper.loading.LoadingText
import com.instacart.shopper.rls.EarningsHeaderRow

/**
 * The title string comes from the transaction history module's R class, not from the imported R
 * used by the other headers.
 */
internal val `lambda$522839840`: @Composable LazyItemScope.() -> Unit = {
    EarningsHeaderRow(
        text = ResourceText(com.instacart.shopper.earnings.transaction.history.R.string.is_earnings_transaction_history_title)
    )
}

/**
 * Vertical padding adds 12.dp above and below an otherwise empty spacer, so it takes 24.dp of
 * height.
 */
internal val `lambda$114521624`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(vertical = 12.dp))
}

/**
 * PaddingValues() gives the divider spec zero padding on every side, and the test tag lets UI
 * tests locate this divider.
 */
internal val `lambda$-915130648`: @Composable LazyItemScope.() -> Unit = {
    Divider(
        spec = DividerSpec.SubSection(
            testTag = "transaction_history_divider",
            padding = PaddingValues()
        )
    )
}

/**
 * Same zero-padding spec as the transaction history divider, with 16.dp of space above it added
 * through the modifier.
 */
internal val `lambda$-178423037`: @Composable LazyItemScope.() -> Unit = {
    Divider(
        spec = DividerSpec.SubSection(
            testTag = "rls_details_divider",
            padding = PaddingValues()
        ),
        modifier = Modifier.padding(top = 16.dp)
    )
}

internal val `lambda$1481429694`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
}

internal val `lambda$1115413544`: @Composable LazyItemScope.() -> Unit = {
    EarningsHeaderRow(
        text = ResourceText(R.string.is_earnings_weekly_earnings)
    )
}

internal val `lambda$663333635`: @Composable LazyItemScope.() -> Unit = {
    LoadingText(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

internal val `lambda$1337019999`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * With 8.dp above and below, this spacer takes 16.dp of height.
 */
internal val `lambda$1757616225`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(vertical = 8.dp))
}

internal val `lambda$1304582390`: @Composable LazyItemScope.() -> Unit = {
    EarningsHeaderRow(
        text = ResourceText(R.string.peak_pay_earnings_title)
    )
}
