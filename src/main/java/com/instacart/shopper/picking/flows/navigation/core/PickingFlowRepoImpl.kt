/*
 * Resolves which picking sub-flow configuration to show for an order item, and also fetches a
 * fresh replacement compliance action from the remote service. The Rx getters read either the
 * stored compliance flow or the step list carried on the locally stored order item. For a sequence
 * source they pick the step list for the FlowType, index it by the source's step index, and walk
 * nested fields through the companion resolvers keyed on FlowTarget. A missing item or an
 * unresolved flow errors the Single with OrderItemNotFoundException or FlowNotFoundException,
 * whose path text comes from formatFlowPath. getReplacementComplianceAction builds a request,
 * calls the service on the IO dispatcher, and turns whichever response field is set into a
 * ReplacementsComplianceResult.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.dao.picking.FindComplianceFlowMapper
import com.instacart.shopper.data.orderitem.FlowPath
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ItemChangeFlow
import com.instacart.shopper.data.orderitem.ItemPartialReplacementFlow
import com.instacart.shopper.data.orderitem.ItemUnavailableFlow
import com.instacart.shopper.data.orderitem.MultipleOptionReplacementFlow
import com.instacart.shopper.data.orderitem.OrderItemChangeFlowStep
import com.instacart.shopper.data.orderitem.PartialReplacementFlowStep
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import com.instacart.shopper.data.orderitem.RemoveItemFromCartFlow
import com.instacart.shopper.data.orderitem.ReplacementRecommendationsFlow
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.data.orderitem.SpecificReplacementFlow
import com.instacart.shopper.data.orderitem.SpecificReplacementItem
import com.instacart.shopper.data.orderitem.UnfoundFlowStep
import com.instacart.shopper.data.rpc.toMobileType
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.squareup.sqldelight.runtime.rx3.asObservable
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementComplianceActionRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementComplianceActionType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectedReplacementOption
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsServiceApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * All fields are read-only and there is no cache, so every result is recomputed from the injected
 * repositories and service on each call.
 */
class PickingFlowRepoImpl(
  val orderItemsRepoApi: ISOrderItemsRepoApi,
  private val shopperOrderItemsServiceApi: ShopperOrderItemsServiceApi,
  val complianceFlowRepo: ComplianceFlowRepoImpl,
  private val ioDispatcher: CoroutineDispatcher
) {

  /**
   * The FlowSource decides which store is read: the compliance record, or the order item's
   * sequence steps.
   */
  fun refundFlow(orderItemId: Long, flowType: FlowType, flowSource: FlowSource): Single<RefundFlow> {
    // For a Sequence source, switchIfEmpty turns a missing order item into an error. toSingle
    // therefore never receives an empty Maybe, and callers see OrderItemNotFoundException instead
    // of NoSuchElementException.
    return when (flowSource) {
      // Compliance refunds ignore the order item's step lists; RefundFromComplianceMapper errors
      // the Single unless the stored variant is Refund.
      FlowSource.Compliance -> complianceFlowRepo.complianceFlow(orderItemId)
        .map(RefundFromComplianceMapper(orderItemId, flowType, flowSource))

      is FlowSource.Sequence -> orderItemsRepoApi.orderItemMaybe(orderItemId)
        .switchIfEmpty(Maybe.error(OrderItemNotFoundException(orderItemId, "get refund flow config", flowSource)))
        .map(RefundFromSequenceMapper(flowType, this, flowSource, orderItemId))
        .toSingle()
    }
  }

  /**
   * Builds the dotted path text reported by FlowNotFoundException. Compliance with
   * SELECT_REPLACEMENT gives "Compliance.SELECT_REPLACEMENT", and TopLevel with REFUND gives
   * "REFUND". NestedIn prefixes the target with the string form of its flowPath and a dot.
   */
  internal fun formatFlowPath(
    flowSource: FlowSource,
    flowTarget: FlowTarget
  ): String {
    // The when covers every FlowSource subtype without an else, so adding a subtype makes this
    // expression fail to compile until a branch is added.
    return when (flowSource) {
      is FlowSource.Compliance -> "Compliance.$flowTarget"
      is FlowSource.Sequence.TopLevel -> flowTarget.toString()
      is FlowSource.Sequence.NestedIn -> "${flowSource.flowPath}.$flowTarget"
    }
  }

  /**
   * Only sequence sources can resolve this node. A Compliance source always fails with path
   * "Compliance.SELECT_REPLACEMENT".
   */
  fun selectReplacementOptionsFlow(
    orderItemId: Long,
    flowType: FlowType,
    flowSource: FlowSource
  ): Single<SelectReplacementOptionsFlow> {
    // The order item lookup happens even for a Compliance source, so a missing item is reported
    // before the flow itself is known to be unresolvable.
    return orderItemsRepoApi.orderItemMaybe(orderItemId)
      .switchIfEmpty(Maybe.error(OrderItemNotFoundException(orderItemId, "get select replacement config", flowSource)))
      .map {
        // The outer when picks the store and the inner when picks the step list type.
        // PreferencePicker, MultiScan and BinAssignment have no steps here and always yield null.
        val flow = when (flowSource) {
          is FlowSource.Compliance -> null
          is FlowSource.Sequence -> when (flowType) {
            is FlowType.UnfoundFlow -> resolveItemUnavailableFlow(flowType.steps(it), flowSource, FlowTarget.SELECT_REPLACEMENT)
              // The cast narrows the resolver's common return type; a null from the resolver or
              // from a type mismatch both fall through to the throw below.
              as? SelectReplacementOptionsFlow
            is FlowType.ItemChange -> resolveItemChangeFlow(flowType.steps(it), flowSource, FlowTarget.SELECT_REPLACEMENT)
              as? SelectReplacementOptionsFlow
            is FlowType.PartialReplacement -> resolvePartialReplacementFlow(flowType.steps(it), flowSource, FlowTarget.SELECT_REPLACEMENT)
              as? SelectReplacementOptionsFlow
            is FlowType.PreferencePicker,
            FlowType.MultiScan,
            FlowType.BinAssignment -> null
          }
        }
        // Throwing inside map makes RxJava emit it as onError, which toSingle passes on as the
        // Single's error.
        flow ?: run {
          // The path string is built only on failure, so it costs nothing when the flow resolves.
          val flowPath = formatFlowPath(flowSource, FlowTarget.SELECT_REPLACEMENT)
          throw FlowNotFoundException(orderItemId, flowType, flowSource, flowPath)
        }
      }
      .toSingle()
  }

  /**
   * Works the same way as selectReplacementOptionsFlow. No resolver has a nested case for
   * REPLACEMENT_RECOMMENDATION, so only TopLevel sources can succeed.
   */
  fun replacementRecommendationFlow(
    orderItemId: Long,
    flowType: FlowType,
    flowSource: FlowSource
  ): Single<ReplacementRecommendationsFlow> {
    return orderItemsRepoApi.orderItemMaybe(orderItemId)
      .switchIfEmpty(Maybe.error(OrderItemNotFoundException(orderItemId, "get replacement recommendation config",
        flowSource)))
      .map {
        val flow = when (flowSource) {
          is FlowSource.Compliance -> null
          is FlowSource.Sequence -> when (flowType) {
            is FlowType.UnfoundFlow -> resolveItemUnavailableFlow(flowType.steps(it), flowSource, FlowTarget.REPLACEMENT_RECOMMENDATION)
              as? ReplacementRecommendationsFlow
            is FlowType.ItemChange -> resolveItemChangeFlow(flowType.steps(it), flowSource, FlowTarget.REPLACEMENT_RECOMMENDATION)
              as? ReplacementRecommendationsFlow
            is FlowType.PartialReplacement -> resolvePartialReplacementFlow(flowType.steps(it), flowSource, FlowTarget.REPLACEMENT_RECOMMENDATION)
              as? ReplacementRecommendationsFlow
            is FlowType.PreferencePicker,
            FlowType.MultiScan,
            FlowType.BinAssignment -> null
          }
        }
        flow ?: run {
          val flowPath = formatFlowPath(flowSource, FlowTarget.REPLACEMENT_RECOMMENDATION)
          throw FlowNotFoundException(orderItemId, flowType, flowSource, flowPath)
        }
      }
      .toSingle()
  }

  /**
   * Only an ItemChange flow with a TopLevel source can resolve this node; every other combination
   * throws FlowNotFoundException.
   */
  fun removeItemFromCartFlow(
    orderItemId: Long,
    flowType: FlowType,
    flowSource: FlowSource
  ): Single<RemoveItemFromCartFlow> {
    return orderItemsRepoApi.orderItemMaybe(orderItemId)
      .switchIfEmpty(Maybe.error(OrderItemNotFoundException(orderItemId, "get remove item from cart config", flowSource)))
      .map {
        val flow = when (flowSource) {
          is FlowSource.Compliance -> null
          is FlowSource.Sequence -> when (flowType) {
            is FlowType.UnfoundFlow -> null
            is FlowType.ItemChange -> resolveItemChangeFlow(flowType.steps(it), flowSource, FlowTarget.REMOVE_ITEM)
              as? RemoveItemFromCartFlow
            is FlowType.PartialReplacement -> null
            is FlowType.PreferencePicker,
            is FlowType.MultiScan,
            is FlowType.BinAssignment -> null
          }
        }
        flow ?: run {
          val flowPath = formatFlowPath(flowSource, FlowTarget.REMOVE_ITEM)
          throw FlowNotFoundException(orderItemId, flowType, flowSource, flowPath)
        }
      }
      .toSingle()
  }

  /**
   * This getter is compliance-only and takes no FlowSource; its mapper reports
   * FlowSource.Compliance on failure.
   */
  fun refundWithOptionsFlow(
    orderItemId: Long,
    flowType: FlowType
  ): Single<RefundWithOptionsFlow> {
    return complianceFlowRepo.complianceFlow(orderItemId)
      .map(RefundWithOptionsFlowMapper(orderItemId, flowType))
  }

  /**
   * This getter is compliance-only; the mapper errors unless the stored variant is
   * SpecificReplacement.
   */
  fun specificReplacementFlow(
    orderItemId: Long,
    flowType: FlowType
  ): Single<SpecificReplacementFlow> {
    return complianceFlowRepo.complianceFlow(orderItemId)
      .map(SpecificReplacementFlowMapper(orderItemId, flowType))
  }

  /**
   * This getter is compliance-only; the mapper errors unless the stored variant is
   * MultipleOptionReplacement.
   */
  fun multipleOptionReplacementFlow(
    orderItemId: Long,
    flowType: FlowType
  ): Single<MultipleOptionReplacementFlow> {
    return complianceFlowRepo.complianceFlow(orderItemId)
      .map(MultipleOptionReplacementFlowMapper(orderItemId, flowType))
  }

  /**
   * Only PartialReplacement with a TopLevel source can succeed, because the introduction node has
   * no nested path in resolvePartialReplacementFlow.
   */
  fun partialReplacementIntroductionFlow(
    orderItemId: Long,
    flowType: FlowType,
    flowSource: FlowSource
  ): Single<PartialReplacementIntroductionFlow> {
    return orderItemsRepoApi.orderItemMaybe(orderItemId)
      .switchIfEmpty(Maybe.error(OrderItemNotFoundException(orderItemId, "get partial replacement introduction config", flowSource)))
      .map {
        val flow = when (flowSource) {
          is FlowSource.Compliance -> null
          is FlowSource.Sequence -> when (flowType) {
            is FlowType.UnfoundFlow -> null
            is FlowType.ItemChange -> null
            is FlowType.PartialReplacement -> resolvePartialReplacementFlow(flowType.steps(it), flowSource, FlowTarget.PARTIAL_REPLACEMENT_INTRODUCTION)
              as? PartialReplacementIntroductionFlow
            is FlowType.PreferencePicker,
            is FlowType.MultiScan,
            is FlowType.BinAssignment -> null
          }
        }
        flow ?: run {
          val flowPath = formatFlowPath(flowSource, FlowTarget.PARTIAL_REPLACEMENT_INTRODUCTION)
          throw FlowNotFoundException(orderItemId, flowType, flowSource, flowPath)
        }
      }
      .toSingle()
  }

  // Finds the stored compliance replacement item whose item id matches the given replacement item id;
  // completes empty when there is none or the lookup fails.
  fun findComplianceReplacementItem(
    orderItemId: Long,
    replacementItemId: Long
  ): Maybe<SpecificReplacementItem> {
    // The query bypasses complianceFlowRepo.complianceFlow and reads the DAO's query directly on
    // its IO scheduler. firstElement takes only the first emission instead of following later
    // changes, and FindComplianceFlowMapper turns it into a ComplianceFlow Maybe.
    val complianceFlowDao = complianceFlowRepo.complianceFlowDao
    return complianceFlowDao.db.complianceFlowDboQueries
      .selectByOrderItemId(orderItemId)
      .asObservable(complianceFlowDao.ioScheduler)
      .firstElement()
      .flatMap(FindComplianceFlowMapper)
      .flatMap { complianceFlow ->
        val replacementItem: SpecificReplacementItem? = when (complianceFlow) {
          is ComplianceFlow.MultipleOptionReplacement -> {
            // If several items share the id, the first in list order wins. An item whose itemRow
            // or item is null never matches, because null is never equal to the Long id.
            complianceFlow.multipleOptionReplacementFlow.specificReplacementItems.firstOrNull {
              it.itemRow?.item?.id == replacementItemId
            }
          }
          is ComplianceFlow.SpecificReplacement -> {
            // The single item is kept only when its id matches; otherwise takeIf yields null.
            complianceFlow.specificReplacementFlow.specificReplacementItem?.takeIf {
              it.itemRow?.item?.id == replacementItemId
            }
          }
          else -> null
        }
        // Other compliance variants, or no match, complete the Maybe empty instead of erroring.
        replacementItem?.let { Maybe.just(it) } ?: Maybe.empty()
      }
      .onErrorResumeNext { Maybe.empty() }
  }

  /**
   * withContext runs both the request building and the remote call on ioDispatcher and returns the
   * when result as the function's value.
   */
  suspend fun getReplacementComplianceAction(
    itemIdentifier: ItemIdentifier,
    replacementOptions: List<ComplianceReplacementOption>,
    flowType: FlowType
  ): ReplacementsComplianceResult = withContext(ioDispatcher) {
    // Options are mapped in list order. Only UnfoundFlow and PartialReplacement get specific
    // action types; ItemChange and the remaining flow types are all sent as UNKNOWN.
    val request = GetReplacementComplianceActionRequest(
      shopper_order_item_id = itemIdentifier.orderItemId,
      order_delivery_id = itemIdentifier.deliveryId,
      selected_replacement_options = replacementOptions.map {
        SelectedReplacementOption(it.productId, it.itemId)
      },
      batch_id = itemIdentifier.batchId,
      replacement_compliance_action_type = when (flowType) {
        is FlowType.UnfoundFlow -> ReplacementComplianceActionType.REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNFOUND
        is FlowType.PartialReplacement ->
          ReplacementComplianceActionType.REPLACEMENT_COMPLIANCE_ACTION_TYPE_PARTIAL_REPLACEMENT
        is FlowType.ItemChange,
        FlowType.PreferencePicker,
        FlowType.MultiScan,
        FlowType.BinAssignment -> ReplacementComplianceActionType.REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN
      }
    )

    // Exceptions thrown by the call are not caught here and propagate to the caller. Only a
    // response with none of the known flow fields becomes ErrorFallback.
    val response = shopperOrderItemsServiceApi.GetReplacementComplianceAction(request)

    // Branch order sets the priority. If a response carried both refund_flow and
    // specific_replacement_flow, only the refund would be returned.
    when {
      response.refund_flow != null -> {
        // The property is read again after its null check, so !! is used because Kotlin cannot
        // smart-cast the repeated read.
        ReplacementsComplianceResult.Refund(response.refund_flow!!.toMobileType())
      }

      response.multiple_option_replacement_flow != null -> {
        val flow = response.multiple_option_replacement_flow!!
        // A missing view leaves the title, description and footer null, while the item list is
        // always mapped, possibly to an empty list.
        ReplacementsComplianceResult.MultipleOptionReplacement(
          MultipleOptionReplacementFlow(
            flow.view?.title,
            flow.view?.description,
            flow.specific_replacement_items.map { it.toMobileType() },
            flow.view?.look_for_different_options_footer?.toMobileType(),
            flow.analytics_event_name,
          )
        )
      }

      response.refund_with_options_flow != null -> {
        val flow = response.refund_with_options_flow!!
        // The constructor arguments are positional, so their order must follow
        // RefundWithOptionsFlow's parameter order.
        ReplacementsComplianceResult.RefundWithOptions(
          RefundWithOptionsFlow(
            flow.view?.title,
            flow.view?.description,
            flow.view?.item_refund_section_title,
            flow.item_row?.toMobileType(),
            flow.view?.replacement_options_section_title,
            flow.view?.change_replacement_options_button_title,
            flow.view?.footer?.toMobileType(),
            flow.analytics_event_name
          )
        )
      }

      response.specific_replacement_flow != null -> {
        val flow = response.specific_replacement_flow!!
        // The two display flags default to false when the view or the field is absent; the
        // remaining fields stay null.
        ReplacementsComplianceResult.SpecificReplacement(
          SpecificReplacementFlow(
            flow.view?.title,
            flow.view?.description,
            flow.specific_replacement_item?.toMobileType(),
            flow.view?.display_item_as_item_card ?: false,
            flow.view?.rating_protection_enabled ?: false,
            flow.view?.footer?.toMobileType(),
            flow.view?.look_for_different_options_footer?.toMobileType(),
            flow.analytics_event_name,
          )
        )
      }

      else -> {
        // The fallback returns the exception as a value instead of throwing it, so the caller
        // decides how to recover.
        ReplacementsComplianceResult.ErrorFallback(
          itemIdentifier,
          UnsupportedComplianceFlowException(itemIdentifier, response)
        )
      }
    }
  }

  /**
   * FlowTarget names the node a resolver should return. Its enum name is also the last segment of
   * formatFlowPath's output.
   */
  enum class FlowTarget {
    REFUND,
    SELECT_REPLACEMENT,
    REPLACEMENT_RECOMMENDATION,
    REMOVE_ITEM,
    PARTIAL_REPLACEMENT_INTRODUCTION
  }

  /**
   * These resolvers are pure functions of the step list, source and target, and can be called
   * without an instance, as RefundFromSequenceMapper does.
   */
  companion object {

    fun resolveItemChangeFlow(
      itemChangeFlowNextSteps: List<OrderItemChangeFlowStep>,
      flowSource: FlowSource.Sequence,
      target: FlowTarget
    ): ItemChangeFlow? {
      // getOrNull turns an out-of-range step index into null rather than throwing. With two steps,
      // an index of 2 yields null and ends in FlowNotFoundException.
      val nextSteps = itemChangeFlowNextSteps.getOrNull(flowSource.stepIndex.value)
      return when (flowSource) {
        is FlowSource.Sequence.NestedIn -> when (flowSource.flowPath to target) {
          // A refund nested inside select replacement is the only nested node that item-change
          // steps support.
          FlowPath.SELECT_REPLACEMENT to FlowTarget.REFUND -> nextSteps?.selectReplacementOptionsFlow?.refundFlow
          else -> null
        }
        is FlowSource.Sequence.TopLevel -> when (target) {
          FlowTarget.SELECT_REPLACEMENT -> nextSteps?.selectReplacementOptionsFlow
          // Item-change steps expose no top-level refund, so a TopLevel REFUND request always
          // fails for ItemChange.
          FlowTarget.REFUND -> null
          FlowTarget.REPLACEMENT_RECOMMENDATION -> nextSteps?.replacementRecommendationsFlow
          FlowTarget.REMOVE_ITEM -> nextSteps?.removeItemFlow
          // Partial replacement introduction is never reachable from item-change steps.
          FlowTarget.PARTIAL_REPLACEMENT_INTRODUCTION -> null
        }
      }
    }

    fun resolveItemUnavailableFlow(
      unfoundFlowNextSteps: List<UnfoundFlowStep>,
      flowSource: FlowSource.Sequence,
      target: FlowTarget
    ): ItemUnavailableFlow? {
      // The index semantics match resolveItemChangeFlow: an out-of-range index yields null for
      // every target.
      val nextSteps = unfoundFlowNextSteps.getOrNull(flowSource.stepIndex.value)
      return when (flowSource) {
        is FlowSource.Sequence.NestedIn -> when (flowSource.flowPath to target) {
          // For path SELECT_REPLACEMENT with target REFUND, the walk goes step, then
          // selectReplacementOptionsFlow, then refundFlow. Any null link along the way yields
          // null.
          FlowPath.SELECT_REPLACEMENT to FlowTarget.REFUND -> nextSteps?.selectReplacementOptionsFlow?.refundFlow
          // This path walks refund, then select replacement, then refund again, for a refund
          // reached a second time after replacement selection.
          FlowPath.REFUND_THEN_SELECT_REPLACEMENT to FlowTarget.REFUND -> nextSteps?.refundFlow?.selectReplacementOptionsFlow?.refundFlow
          // For path REFUND with target SELECT_REPLACEMENT, the walk reaches select replacement
          // through the step's refund flow.
          FlowPath.REFUND to FlowTarget.SELECT_REPLACEMENT -> nextSteps?.refundFlow?.selectReplacementOptionsFlow
          else -> null
        }
        is FlowSource.Sequence.TopLevel -> when (target) {
          FlowTarget.SELECT_REPLACEMENT -> nextSteps?.selectReplacementOptionsFlow
          FlowTarget.REFUND -> nextSteps?.refundFlow
          FlowTarget.REPLACEMENT_RECOMMENDATION -> nextSteps?.replacementRecommendationsFlow
          // Unfound steps expose neither remove-item nor introduction nodes, so those targets
          // always fail.
          FlowTarget.REMOVE_ITEM -> null
          FlowTarget.PARTIAL_REPLACEMENT_INTRODUCTION -> null
        }
      }
    }

    fun resolvePartialReplacementFlow(
      partialReplacementNextSteps: List<PartialReplacementFlowStep>,
      flowSource: FlowSource.Sequence,
      target: FlowTarget
    ): ItemPartialReplacementFlow? {
      // The nested cases mirror resolveItemUnavailableFlow exactly; only the step type and the
      // introduction target differ.
      val nextSteps = partialReplacementNextSteps.getOrNull(flowSource.stepIndex.value)
      return when (flowSource) {
        is FlowSource.Sequence.NestedIn -> when (flowSource.flowPath to target) {
          FlowPath.SELECT_REPLACEMENT to FlowTarget.REFUND -> nextSteps?.selectReplacementOptionsFlow?.refundFlow
          FlowPath.REFUND_THEN_SELECT_REPLACEMENT to FlowTarget.REFUND -> nextSteps?.refundFlow?.selectReplacementOptionsFlow?.refundFlow
          FlowPath.REFUND to FlowTarget.SELECT_REPLACEMENT -> nextSteps?.refundFlow?.selectReplacementOptionsFlow
          else -> null
        }
        is FlowSource.Sequence.TopLevel -> when (target) {
          FlowTarget.SELECT_REPLACEMENT -> nextSteps?.selectReplacementOptionsFlow
          FlowTarget.REFUND -> nextSteps?.refundFlow
          FlowTarget.REPLACEMENT_RECOMMENDATION -> nextSteps?.replacementRecommendationsFlow
          FlowTarget.REMOVE_ITEM -> null
          // This is the only resolver branch that returns a partial replacement introduction.
          FlowTarget.PARTIAL_REPLACEMENT_INTRODUCTION -> nextSteps?.partialReplacementIntroductionFlow
        }
      }
    }
  }
}
