package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.setting.OrderItemSettingsDao
import com.instacart.shopper.dao.setting.OrderItemSettingsDaoImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Tracks whether a shopper has completed the partial replacement flow.
 *
 * This coordinates:
 * - Checking if a shopper has completed the flow for an order item
 * - Marking the flow as completed
 */
@Suppress("ConstructorParameterNaming")
class PartialReplacementFlowCompletionRepoImpl(
  private val settingsDao: OrderItemSettingsDaoImpl) {

  /**
   * Checks if the shopper has completed the partial replacement flow for this order item.
   *
   * Returns true if flag is explicitly set to true, false otherwise (defaults to false).
   * This ensures the first encounter returns false (not completed), to show the flow.
   */
  fun hasCompletedPartialReplacementFlow(orderItemId: Long): Single<Boolean> = settingsDao.forId(orderItemId)
    .get(OrderItemSettingsDao.HAS_COMPLETED_PARTIAL_REPLACEMENT_FLOW)
    .map { entry ->
      entry.value as Boolean? ?: false
    }

  /**
   * Marks the partial replacement flow as completed for this order item.
   * Once marked, the flow will not be shown again for this order item.
   */
  fun markPartialReplacementFlowCompleted(orderItemId: Long): Completable = settingsDao.forId(orderItemId)
    .set(OrderItemSettingsDao.HAS_COMPLETED_PARTIAL_REPLACEMENT_FLOW, true)
}
