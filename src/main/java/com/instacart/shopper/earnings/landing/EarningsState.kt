/*
 * Holds the immutable state of the earnings landing screen. Its defaults describe a screen that is
 * still loading, holds no data and expects more weekly pages. Values in the class body are
 * computed once from earningsBalance when the state is built. Because copy calls the constructor,
 * a copy with a new balance recomputes them.
 */
package com.instacart.shopper.earnings.landing

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.earnings.banner.OpportunitiesBannerSpec
import com.instacart.shopper.earnings.endpoint.models.EarningsSection
import com.instacart.shopper.earnings.endpoint.models.ISEarningsBalance
import com.instacart.shopper.earnings.endpoint.models.ISEarningsLineItem
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning
import com.instacart.shopper.earnings.landing.compose.ReferralData
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRowSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

data class EarningsState(
    val isLoading: Boolean = true,
    val isPaginationLoading: Boolean = false,
    val driver: ISDriver? = null,
    val instantCashoutEligible: Boolean = false,
    val totalBatchCount: Int? = null,
    val inAppRedirect: InAppRedirectSpec? = null,
    val referralData: ReferralData? = null,
    val earningsBalance: ISEarningsBalance? = null,
    val currentWeekLineItems: List<List<ISEarningsLineItem>>? = null,
    val priorWeeklyEarnings: List<ISWeeklyEarning> = emptyList(),
    val hasMoreWeeklyEarnings: Boolean = true,
    val hasPeakPayOpportunityBanner: Boolean = false,
    val cashoutButtonEnabledSubtext: TextSpec? = null,
    val addDebitCard: PaymentMethodRowSpec? = null,
    val opportunities: List<OpportunitiesBannerSpec> = emptyList(),
    val toastSpec: ToastEffectSpec? = null,
    val showPeakPayCoachmark: Boolean = false
) {
    /**
     * A null balance gives false.
     */
    val cashoutEnabled: Boolean = earningsBalance?.cashoutEnabled ?: false
    /**
     * Reads only the first recent transaction; an empty list leaves these null or false.
     */
    val dateText: String? = earningsBalance?.recentTransactions?.firstOrNull()?.date
    val amountText: String? = earningsBalance?.recentTransactions?.firstOrNull()?.amount
    val shouldShowInstantCashoutIcon: Boolean =
        earningsBalance?.recentTransactions?.firstOrNull()?.isInstantPayout ?: false
    /**
     * Null when there is no balance or the balance carries no error.
     */
    val errorMessageText: String? = earningsBalance?.error?.message
    /**
     * Passed through as the balance's own string, with no formatting here.
     */
    val totalAmount: String? = earningsBalance?.currentBalance

    /**
     * True whenever the list exists, even when it is empty, so the history can show while dateText
     * and amountText stay null.
     */
    val showTransactionHistory: Boolean = earningsBalance?.recentTransactions != null

    val currentWeekSummary: EarningsSection? = earningsBalance?.currentBalanceSummary
}
