/*
 * Defines one composable row function per landing list entry, each an extension on LazyItemScope.
 * Each function hands its arguments to a content object, an item composable or one of the
 * backtick-named singletons. None of them keeps state; whatever state and eventReceiver they get
 * arrive as parameters and are passed on unchanged.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.earnings.banner.OpportunitiesBannerSpec
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning
import com.instacart.shopper.earnings.endpoint.models.SavableReceipt
import com.instacart.shopper.earnings.endpoint.models.WarningBanner
import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.EarningsState
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRow
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRowSpec
import com.instacart.shopper.rls.RlsAction

/**
 * The rows that EarningsLandingListBuilder adds, each drawn by the landing screen's item pieces
 * beside this file (their content classes and the screen's composable singletons).
 */
@Composable
internal fun LazyItemScope.WarningBannerContent(banner: WarningBanner, eventReceiver: (EarningsEvent) -> Unit) {
  // A new WarningBannerItem is built on each call and invoked with this scope as its argument.
  WarningBannerItem(banner, eventReceiver).invoke(this)
}

@Composable
internal fun LazyItemScope.EarningsHeader(state: EarningsState) {
  // with makes the content object the receiver, so its Content() member runs inside this
  // composable call.
  with(EarningsHeaderContent(state)) { Content() }
}

@Composable
internal fun LazyItemScope.CashoutButton(eventReceiver: (EarningsEvent) -> Unit, state: EarningsState) {
  with(CashoutButtonContent(eventReceiver, state)) { Content() }
}

@Composable
internal fun LazyItemScope.AddDebitCardRow(spec: PaymentMethodRowSpec) {
  // The LazyItemScope receiver goes unused; the shared payment method row draws everything from
  // spec.
  PaymentMethodRow(spec)
}

@Composable
internal fun LazyItemScope.CurrentWeekHeader() {
  // Like the other backtick-named calls below, this passes no arguments, so nothing from this
  // file's parameters reaches the row.
  `lambda$-178423037`()
}

internal fun rlsActionListener(eventReceiver: (EarningsEvent) -> Unit): (RlsAction) -> Unit = RlsActionListener(eventReceiver)

@Composable
internal fun LazyItemScope.CurrentWeekDetailsFooter(footer: String) {
  with(CurrentWeekFooterContent(footer)) { Content() }
}

@Composable
internal fun LazyItemScope.OpportunitiesHeader() {
  `lambda$1304582390`()
}

@Composable
internal fun LazyItemScope.OpportunitiesSubtitle() {
  `lambda$1481429694`()
}

@Composable
internal fun LazyItemScope.OpportunityItem(opportunities: List<OpportunitiesBannerSpec>, index: Int) {
  // The content object gets the whole list, and index goes to Content unchanged to choose the
  // position.
  with(EarningsOpportunitiesItemContent(opportunities)) { Content(index) }
}

@Composable
internal fun LazyItemScope.OpportunitiesFooter() {
  `lambda$1757616225`()
}

@Composable
internal fun LazyItemScope.TransactionHistoryHeader() {
  `lambda$522839840`()
}

@Composable
internal fun LazyItemScope.TransactionHistory(dateText: String?, amountText: String?, state: EarningsState) {
  // dateText and amountText may be null and are passed on as they are, together with state.
  TransactionHistoryItem(dateText, amountText, state)
}

@Composable
internal fun LazyItemScope.TransactionHistoryDivider() {
  `lambda$-915130648`()
}

@Composable
internal fun LazyItemScope.TransactionHistoryButton(eventReceiver: (EarningsEvent) -> Unit) {
  TransactionHistoryViewAllItem(eventReceiver)
}

@Composable
internal fun LazyItemScope.WeeklyEarningsHeader() {
  `lambda$1115413544`()
}

@Composable
internal fun LazyItemScope.WeeklyEarningItem(
  earnings: List<ISWeeklyEarning>,
  index: Int,
  state: EarningsState,
  eventReceiver: (EarningsEvent) -> Unit,
  currencyUtil: CurrencyUtil,
) {
  // Calls invoke with this scope and index; earnings, state, eventReceiver and currencyUtil are
  // the same for every row.
  WeeklyEarningsItem(earnings, state, eventReceiver, currencyUtil).invoke(this, index)
}

@Composable
internal fun LazyItemScope.PaginationLoadingRow() {
  `lambda$663333635`()
}

@Composable
internal fun LazyItemScope.LoadMoreWeeklyEarnings(state: EarningsState, eventReceiver: (EarningsEvent) -> Unit) {
  // Uses the same construct-then-invoke pattern as WarningBannerContent.
  LoadMoreItem(state, eventReceiver).invoke(this)
}

@Composable
internal fun LazyItemScope.RlsSectionHeader(header: String) {
  RlsEarningsHeaderItem(header)
}

@Composable
internal fun LazyItemScope.RlsSectionFooter(footer: String) {
  RlsEarningsFooterItem(footer)
}

@Composable
internal fun LazyItemScope.SaveReceipt(receipt: SavableReceipt, eventReceiver: (EarningsEvent) -> Unit) {
  SaveReceiptItem(receipt, eventReceiver)
}

@Composable
internal fun LazyItemScope.LandingSpacer() {
  `lambda$114521624`()
}

@Composable
internal fun LazyItemScope.ReferrerButton(referralData: ReferralData, eventReceiver: (EarningsEvent) -> Unit) {
  ReferrerButtonItem(referralData, eventReceiver)
}

@Composable
internal fun LazyItemScope.PromotionButton(eventReceiver: (EarningsEvent) -> Unit) {
  // Unlike CashoutButton, this content object gets only eventReceiver and no state.
  with(PromotionButtonContent(eventReceiver)) { Content() }
}

@Composable
internal fun LazyItemScope.LandingFooter() {
  `lambda$1337019999`()
}
