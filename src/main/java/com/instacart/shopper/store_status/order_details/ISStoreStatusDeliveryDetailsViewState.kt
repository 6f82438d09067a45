/*
 * Turns a batch and one of its order deliveries into display-ready values for a store-status
 * delivery detail screen. The companion `create` maps the batch workflow state (and, for staged
 * batches, the delivery workflow state) to a `PresentableDeliveryState` carrying a localized label
 * and shopper-action line. That state then drives the other flags: manual handoff, shopper
 * visibility and bag-location visibility. Text is resolved from the theme wrapper's resources, and
 * unmapped states are logged before the view state is built.
 */
package com.instacart.shopper.store_status.order_details

import android.content.res.Resources
import android.net.Uri
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType.pickup
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.acknowledged
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.at_store
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.bags_check
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.bags_verified
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.brand_new
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.checkout
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.completed
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.delivered
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.picking
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.receipt_sanity_check
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.runner_awaiting
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.runner_not_found
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.staged
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.staged_for_delivery
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.waiting_for_delivery
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISCustomerVehicle
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.store_status.IssueSummary
import com.instacart.shopper.ext.toStringFormat
import com.instacart.shopper.localization.getTimeHoursFormat
import com.instacart.shopper.localization.getTimeString
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR
import java.util.Date

/**
 * Immutable snapshot built by `create`; strings are already localized, so the view needs no
 * resources to render them.
 */
data class ISStoreStatusDeliveryDetailsViewState(
  val batchId: Long,
  val deliveryId: Long,
  val isManualHandoffAllowed: Boolean,
  val state: PresentableDeliveryState,
  val issues: List<IssueSummary>,
  val orderDue: String,
  val customerName: String,
  val showShopper: Boolean,
  val shopperIcon: Uri?,
  val customerVehicle: ISCustomerVehicle?,
  val bagCount: Int,
  val itemCount: Int,
  val unitCount: Int,
  val bagCode: String?,
  val bagsLocations: List<ISBagLocation>?,
  val showBagLocations: Boolean,
  val orderDetails: String,
  val isAlcoholic: Boolean,
  val windowStartsAt: Date?,
) {

  // A delivery without a batch has not started yet.
  val isUpcoming: Boolean = batchId == -1L

  /**
   * Each subtype fixes which label and action strings apply; `create` also checks the subtype
   * itself with `is` to derive handoff and visibility flags, so renaming or merging subtypes
   * changes those flags.
   */
  sealed class PresentableDeliveryState(
    val label: String,
    val shopperAction: String?,
  ) {
    /**
     * Empty label and no action; `create` falls back to this for any workflow state it does not
     * map, including a missing batch.
     */
    object Unsupported : PresentableDeliveryState("", null)
    class NotAccepted(label: String, shopperAction: String?) : PresentableDeliveryState(label, shopperAction)
    /**
     * Carries no shopper action, and `create` hides the shopper whenever this state is chosen.
     */
    class NoRunner(resources: Resources) :
      PresentableDeliveryState(resources.getString(R.string.is_deliveryStatus_noRunner), null)

    class Picking(resources: Resources, shopperName: String?) : PresentableDeliveryState(
      resources.getString(R.string.is_deliveryStatus_picking),
      resources.getString(R.string.is_deliveryVerb_assignedTo, shopperName),
    )

    class Bagging(label: String, shopperAction: String) : PresentableDeliveryState(label, shopperAction)

    class Staged(resources: Resources, shopperName: String?) : PresentableDeliveryState(
      resources.getString(R.string.is_deliveryStatus_staged),
      resources.getString(R.string.is_deliveryVerb_stagedBy, shopperName),
    )

    class Checkout(label: String, shopperAction: String) : PresentableDeliveryState(label, shopperAction)

    class GettingBags(label: String, shopperAction: String) : PresentableDeliveryState(label, shopperAction)

    class Handoffing(label: String, shopperAction: String) : PresentableDeliveryState(label, shopperAction)

    class Completed(label: String, shopperAction: String) : PresentableDeliveryState(label, shopperAction)
  }

  companion object {
    /**
     * Resolves the shopper display name first, since most states embed it, then picks the state,
     * logs unmapped cases, and derives the remaining fields from the state and the delivery.
     */
    fun create(
      themeWrapper: ContextThemeWrapper,
      batch: ISBatch?,
      delivery: ISOrderDelivery,
      issues: List<IssueSummary>,
      shopper: ISDriver,
    ): ISStoreStatusDeliveryDetailsViewState {
      // `batch?.shopper` is the shopper assigned to the batch, while `shopper` is the driver
      // passed in; when their ids match, the localized "you" string replaces the name.
      val currentShopper = batch?.shopper
      val shopperName =
        if (batch != null && currentShopper != null && shopper.id == currentShopper.id) {
          themeWrapper.getString(R.string.is_you)
        } else {
          currentShopper?.name
        }
      val resources = themeWrapper.resources
      // A null batch gives a null subject, so it falls to the `else` branch and becomes
      // `Unsupported`.
      val state = when (batch?.workflow?.state) {
        runner_awaiting -> PresentableDeliveryState.NoRunner(resources)
        brand_new -> PresentableDeliveryState.NotAccepted(
          label = resources.getString(R.string.is_deliveryStatus_notAccepted),
          shopperAction = resources.getString(R.string.is_deliveryVerb_assignedTo, shopperName)
        )
        // An acknowledged batch is shown as picking only for pickup batches; other batch types
        // stay `Unsupported` and are logged.
        acknowledged -> when (batch.batchType) {
          pickup -> PresentableDeliveryState.Picking(resources, shopperName)
          else -> PresentableDeliveryState.Unsupported
        }
        picking -> PresentableDeliveryState.Picking(resources, shopperName)
        bags_check -> PresentableDeliveryState.Bagging(
          label = resources.getString(R.string.is_deliveryStatus_bagging),
          shopperAction = resources.getString(R.string.is_deliveryVerb_assignedTo, shopperName)
        )
        checkout, receipt_sanity_check -> PresentableDeliveryState.Checkout(
          label = resources.getString(R.string.is_deliveryStatus_checkout),
          shopperAction = resources.getString(R.string.is_deliveryVerb_assignedTo, shopperName)
        )
        // A staged batch can still lack a runner. If the delivery's own workflow is
        // `runner_awaiting` or `runner_not_found`, the row shows `NoRunner`; that still allows
        // manual handoff but hides the shopper and bag locations.
        staged -> if (
          delivery.workflow?.state == runner_awaiting ||
            delivery.workflow?.state == runner_not_found
        ) {
          PresentableDeliveryState.NoRunner(resources)
        } else {
          PresentableDeliveryState.Staged(resources, shopperName)
        }
        staged_for_delivery, waiting_for_delivery -> PresentableDeliveryState.Staged(resources, shopperName)
        at_store -> PresentableDeliveryState.GettingBags(
          label = resources.getString(R.string.is_deliveryStatus_gettingBags),
          shopperAction = resources.getString(R.string.is_deliveryVerb_assignedTo, shopperName),
        )
        bags_verified -> PresentableDeliveryState.Handoffing(
          label = resources.getString(R.string.is_deliveryStatus_handingOff),
          shopperAction = resources.getString(R.string.is_deliveryVerb_assignedTo, shopperName),
        )
        // With a `deliveredAt` time, the label embeds it as a formatted time string; without one,
        // the plain completed label is used.
        delivered, completed -> PresentableDeliveryState.Completed(
          label = delivery.deliveredAt?.let { getTimeString(it, themeWrapper) }?.let {
            resources.getString(R.string.is_deliveryStatus_completed_at, it)
          } ?: resources.getString(R.string.is_deliveryStatus_completed),
          shopperAction = resources.getString(R.string.is_deliveryVerb_handoffBy, shopperName),
        )
        else -> PresentableDeliveryState.Unsupported
      }

      // Only logs when a batch exists, because a null batch is the expected upcoming case rather
      // than an unmapped workflow state.
      if (state is PresentableDeliveryState.Unsupported && batch != null) {
        val team = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
        // Uses the team-specific logger when a code owner is set, otherwise the shared default
        // logger.
        val logger: Logger = if (team != null) {
          teamTimberLoggers[team]!!
        } else {
          TimberLogger
        }
        logger.e(
          "Failed to resolve presentable delivery state " +
            "for batch id: ${batch.id}, " +
            "type: ${batch.batchType}, " +
            "batch workflow: ${batch.workflow.state}, " +
            "delivery workflow: ${delivery.workflow?.state}"
        )
      }

      // Bag locations are shown only for `Staged`, but handoff is also allowed for `NoRunner`.
      // Example: batch `staged` with delivery `runner_not_found` gives handoff true, shopper
      // hidden, bag locations hidden.
      val stagedForManualHandoff = state is PresentableDeliveryState.Staged
      val manualHandoffAllowed = stagedForManualHandoff || state is PresentableDeliveryState.NoRunner

      // `batchId` becomes -1 when there is no batch, which is the value `isUpcoming` checks.
      return ISStoreStatusDeliveryDetailsViewState(
        batchId = batch?.id ?: -1,
        deliveryId = delivery.id,
        isManualHandoffAllowed = manualHandoffAllowed,
        state = state,
        issues = issues,
        orderDue = delivery.dueAt?.let {
          // Fills the due-by string with the time in the locale's hour format and the date as
          // month abbreviation plus day; with no `dueAt`, the unknown-due string is used.
          themeWrapper.getString(R.string.order_due_by, it.toStringFormat(getTimeHoursFormat(themeWrapper, null)), it.toStringFormat("MMM d"))
        } ?: themeWrapper.getString(R.string.unknown_due),
        customerName = delivery.user?.nameWithLastInitialAndPeriod ?: "",
        showShopper = state !is PresentableDeliveryState.NoRunner && batch != null,
        shopperIcon = if (batch != null) {
          // The avatar is parsed only when the batch's shopper has a URL; a missing shopper or URL
          // leaves the icon null.
          currentShopper?.avatarUrl?.let { Uri.parse(it) }
        } else {
          null
        },
        customerVehicle = delivery.properties?.customerVehicle,
        bagCount = delivery.bags.size,
        itemCount = delivery.orderItemCount,
        unitCount = delivery.unitCount.toInt(),
        bagCode = delivery.deliveryCode,
        bagsLocations = delivery.bags,
        showBagLocations = stagedForManualHandoff,
        orderDetails = if (batch != null) {
          // With a batch, shows bag count, item count and delivery code in one formatted string;
          // `getString` returns non-null, so the elvis fallback below is reached only when there
          // is no batch.
          resources.getString(
            FulfillmentUtilsR.string.format_bags_items_code,
            delivery.bags.size,
            delivery.orderItemCount,
            delivery.deliveryCode,
          )
        } else {
          // The null here triggers the fallback: the pluralized item count and unit count joined
          // by the bullet separator. For example, 1 item picks the singular item form while 5
          // units picks the plural unit form.
          null
        } ?: (resources.getQuantityString(CoreUtilsR.plurals.is_num_items, delivery.orderItemCount, delivery.orderItemCount.toString()) +
          " ${resources.getString(R.string.is_bullet_separator)} " +
          resources.getQuantityString(CoreUtilsR.plurals.is_num_units, delivery.unitCount.toInt(), delivery.unitCount.toInt())),
        isAlcoholic = delivery.isAlcoholic,
        windowStartsAt = delivery.windowStartsAt,
      )
    }
  }
}
