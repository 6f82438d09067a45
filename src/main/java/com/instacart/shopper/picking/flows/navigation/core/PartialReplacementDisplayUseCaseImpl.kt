package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_coreimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Combines a stored one-time completion flag with the eligibility checks. The eligibility check
 * runs only when the flag is not set, and failures on either path are logged and never reach
 * callers.
 */
class PartialReplacementDisplayUseCaseImpl(
  private val partialReplacementEligibilityChecker: PartialReplacementEligibilityCheckerImpl,
  private val partialReplacementFlowCompletionRepo: PartialReplacementFlowCompletionRepoImpl) {

  /**
   * Determines if partial replacement messaging should be shown for this order item.
   * Returns true only if:
   * - partialReplacementFlow exists (actual partial fulfillment is happening)
   * - Shopper has NEVER completed the flow for this order item (first-time only)
   * - Config eligibility checks pass (thresholds are met for partial fulfillment)
   *
   * This is an async operation that checks the stored completion status.
   */
  fun shouldShowPartialReplacement(
    orderItem: ISOrderItem,
    pickedItem: ISItem,
    pickedQuantity: Double?,
    pickedWeight: Double?,
  ): Single<Boolean> {
    // Early return if no partial replacement flow exists - no need to check the stored status
    if (orderItem.partialReplacementFlow == null) {
      return Single.just(false)
    }

    // Check whether the partial replacement flow was already completed for this order item
    return partialReplacementFlowCompletionRepo.hasCompletedPartialReplacementFlow(orderItem.id)
      .map { hasCompleted ->
      // If already completed, return false - don't show the flow again
      !hasCompleted &&
        partialReplacementEligibilityChecker.canUsePartialReplacement(
          orderItem,
          pickedItem,
          pickedQuantity,
          pickedWeight,
        )
    }
      .doOnError {
        // This also catches an exception thrown by the eligibility check inside map, so any
        // failure makes the stream emit false.
        val team = Codeowner_sharedshopper_picking_flows_navigation_coreimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(
          it,
          "Failed to check partial replacement eligibility for orderItemId=${orderItem.id}, " +
            "defaulting to false",
        )
      }
      .onErrorReturnItem(false)
  }

  /**
   * Marks that the partial replacement flow has been completed for this order item.
   */
  fun markPartialReplacementDisplayCompleted(orderItemId: Long): Completable {
    // Marking is best-effort. A failed write still completes normally, so the flag stays unset and
    // the flow can show again for this item.
    return partialReplacementFlowCompletionRepo.markPartialReplacementFlowCompleted(orderItemId)
      .doOnError {
        val team = Codeowner_sharedshopper_picking_flows_navigation_coreimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(
          it,
          "Failed to mark partial replacement as completed for orderItemId=$orderItemId, " +
            "continuing since this should not block shoppers",
        )
      }
      // Don't propagate error, partial replacement persistence should not block shoppers
      .onErrorComplete()
  }
}
