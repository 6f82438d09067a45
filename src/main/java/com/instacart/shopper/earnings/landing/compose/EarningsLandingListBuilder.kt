/*
 * Fills a LazyColumn scope with the Earnings Landing rows in a fixed top-to-bottom order, read
 * from one EarningsState snapshot. Optional sections are emitted only when their data is present
 * or their flag is set. The weekly earnings header, its list, the spacer and the footer are always
 * added. Interactive rows get eventReceiver so their clicks flow back as EarningsEvent values.
 * When a shown section is missing data, the error is logged, not thrown.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.EarningsState
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_landingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rls.renderRls

/**
 * Builds the LazyColumn `content` lambda for the Earnings Landing screen.
 */
internal class EarningsLandingListBuilder(
  private val state: EarningsState,
  private val eventReceiver: (EarningsEvent) -> Unit,
  private val currencyUtil: CurrencyUtil,
) : (LazyListScope) -> Unit {
  override operator fun invoke(scope: LazyListScope) {
    // A banner without a title is never rendered; it is only logged as an error.
    state.earningsBalance?.warningBanner?.let { banner ->
      if (banner.title != null) {
        scope.item {
          WarningBannerContent(banner, eventReceiver)
        }
      } else {
        // Logs to the owning team's logger when one is registered
        val team: Team? = Codeowner_sharedshopper_earnings_landingimpl.CODEOWNER
        // The !! requires every non-null CODEOWNER team to have an entry in teamTimberLoggers; a
        // missing entry throws NullPointerException here.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.e("EarningsLanding: Warning banner title is null")
      }
    }

    scope.item {
      EarningsHeader(state)
    }

    if (state.instantCashoutEligible) {
      scope.item {
        CashoutButton(eventReceiver, state)
      }
    }

    state.addDebitCard?.let { addDebitCard ->
      scope.item {
        AddDebitCardRow(addDebitCard)
      }
    }

    // A null summary hides the whole current-week section, even when line items exist; with a
    // summary, the header always shows and the line items only when present.
    state.currentWeekSummary?.let { summary ->
      scope.item {
        CurrentWeekHeader()
      }
      state.currentWeekLineItems?.let { lineItems ->
        scope.renderRls(summary.showDividers, lineItems, rlsActionListener(eventReceiver))
      }
      summary.sectionFooter?.let { footer ->
        scope.item {
          CurrentWeekDetailsFooter(footer)
        }
      }
    }

    // An empty opportunities list emits none of the header, subtitle, items or footer.
    if (state.opportunities.isNotEmpty()) {
      scope.item {
        OpportunitiesHeader()
      }
      scope.item {
        OpportunitiesSubtitle()
      }
      val opportunities = state.opportunities
      // items passes only the row index, so OpportunityItem gets the whole list to look up its
      // entry.
      scope.items(
        count = opportunities.size,
        itemContent = { index ->
          OpportunityItem(opportunities, index)
        },
      )
      scope.item {
        OpportunitiesFooter()
      }
    }

    if (state.showTransactionHistory) {
      scope.item {
        TransactionHistoryHeader()
      }

      val dateText = state.dateText
      val amountText = state.amountText
      // After logging, the history row is still emitted with the null values, so
      // TransactionHistory must handle a missing date or amount.
      if (dateText == null || amountText == null) {
        // Logs to the owning team's logger when one is registered
        val team: Team? = Codeowner_sharedshopper_earnings_landingimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        logger.e("We're showing Transaction History Row but don't have date($dateText) or amount($amountText)")
      }

      scope.item {
        TransactionHistory(
          dateText = dateText,
          amountText = amountText,
          state = state
        )
      }
      scope.item {
        TransactionHistoryDivider()
      }
      scope.item {
        TransactionHistoryButton(eventReceiver)
      }
    }

    scope.item {
      WeeklyEarningsHeader()
    }

    val weeklyEarnings = state.priorWeeklyEarnings
    // The index in the key keeps keys unique when two weeks are equal, since Compose requires
    // distinct keys.
    scope.items(
      count = weeklyEarnings.size,
      key = WeeklyEarningsKeySelector(WeeklyEarningsKey, weeklyEarnings),
      contentType = WeeklyEarningsContentTypeSelector(weeklyEarnings),
      itemContent = { index ->
        WeeklyEarningItem(
          earnings = weeklyEarnings,
          index = index,
          state = state,
          eventReceiver = eventReceiver,
          currencyUtil = currencyUtil,
        )
      },
    )

    // Loading takes priority over load-more, so at most one of the two rows appears; their fixed
    // keys keep each row's identity across recompositions.
    if (state.isPaginationLoading) {
      scope.item(key = "pagination_loading") {
        PaginationLoadingRow()
      }
    } else if (state.hasMoreWeeklyEarnings) {
      scope.item(key = "has_more_weekly_earnings") {
        LoadMoreWeeklyEarnings(state, eventReceiver)
      }
    }

    val earningsBalance = state.earningsBalance
    val additionalSummary = earningsBalance?.additionalSummary
    val additionalLineItems = earningsBalance?.additionalSummary?.lineItems
    // Both the summary and its lineItems must be non-null; a summary without line items emits
    // nothing, not even its header or footer.
    if (additionalSummary != null && additionalLineItems != null) {
      additionalSummary.sectionHeader?.let { header ->
        scope.item {
          RlsSectionHeader(header)
        }
      }
      scope.renderRls(additionalSummary.showDividers, additionalLineItems, rlsActionListener(eventReceiver))
      additionalSummary.sectionFooter?.let { footer ->
        scope.item {
          RlsSectionFooter(footer)
        }
      }
    }

    val savableReceipt = state.earningsBalance?.savableReceipt
    if (savableReceipt != null) {
      scope.item {
        SaveReceipt(savableReceipt, eventReceiver)
      }
    }

    // This keyed spacer always sits between the data sections and the bottom buttons.
    scope.item(key = "earnings landing spacer") {
      LandingSpacer()
    }

    // When a peak pay opportunity banner is present, both the referral and the promotion buttons
    // are left out.
    if (!state.hasPeakPayOpportunityBanner) {
      state.referralData?.let { referralData ->
        scope.item {
          ReferrerButton(referralData, eventReceiver)
        }
      }

      scope.item {
        PromotionButton(eventReceiver)
      }
    }

    // The footer is always the last row, whatever sections appear above it.
    scope.item {
      LandingFooter()
    }
  }
}
