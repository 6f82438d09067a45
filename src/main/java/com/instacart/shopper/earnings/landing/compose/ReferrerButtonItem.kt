/*
 * Places the view-based referrer button inside a lazy list item. AndroidView builds a
 * ConstraintLayout holding the inflated button layout, and ReferrerButtonBinder serves as its
 * update callback.
 */
package com.instacart.shopper.earnings.landing.compose

import android.view.LayoutInflater

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.impl.R

@Composable
fun LazyItemScope.ReferrerButtonItem(
  referralData: ReferralData,
  eventReceiver: (EarningsEvent) -> Unit) {
  val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()
  AndroidView(
    factory = { context -> ConstraintLayout(context).apply { LayoutInflater.from(context).inflate(R.layout.item_earnings_referrer_btn, this, true) } },
    modifier = modifier,
    update = remember(referralData, eventReceiver) { ReferrerButtonBinder(referralData, eventReceiver) }
  )
}
