/*
 * Turns the wrong-item-scan screen's user events into screen state and one-off effects, following
 * the MVI view-model base class. eventToResults maps each event type to a stream of
 * WrongItemScanResult values, usually after reading screen details, batch metadata or the order
 * item. resultsToEffects passes on only Effect results, and updateStateWithResult folds Load and
 * Error results into WrongItemScanState. A ScreenLoad event must run first to fill the state.
 * Footer, refund and replacement actions lead to navigation effects, either directly or through
 * the legacy unfound flow.
 */
package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.shopper.mvi.MviEffect
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.analytics.structured.StructuredEventPluValidationCorrectPluConfirmed
import com.instacart.shopper.analytics.structured.StructuredEventWrongItemScanForceMarkClicked
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemSetVia
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.state.rpc.toMultiscanConfiguration
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.P2lPreloadInfo
import com.instacart.shopper.picking.utils.metaWithPicking
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEffect.Finish
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEffect.MarkFound
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEffect.MoveToQuantifyScreen
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEffect.Navigate
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEffect.PickToLightAutoFlash
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEffect.ProceedForcemark
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEvent.DismissError
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEvent.ForcemarkClicked
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEvent.ForcemarkPhotoTaken
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEvent.MakeReplacementButtonClick
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEvent.RefundButtonClick
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEvent.ScanDifferentItemClick
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanEvent.ScreenLoad
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanResult.Effect
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanResult.Error
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanResult.Load
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanRoute.Flow.PRODUCT_VERIFICATION
import com.instacart.shopper.picking.wrong.item.scan.impl.R
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

class WrongItemScanVM(
		val batchIdObj: BatchId,
		@Named("validation_messages")
		val warningMessages: List<String>,
		@Named("order_delivery_id")
		val deliveryId: Long,
		@Named("order_item_id")
		val orderItemId: Long,
		@Named("incorrect_item")
		val incorrectItem: ISItem?,
		@Named("item")
		val orderedItem: ISItem,
		@Named("flow")
		val flow: WrongItemScanRoute.Flow,
		val itemPickingType: ItemPickingType,
		val orderItemsRepoApi: ISOrderItemsRepoApi,
		val omega: OmegaStateTransitioner,
		val wrongItemScanAnalytics: WrongItemScanAnalyticsImpl,
		val pickingUtilRouter: PickingUtilRouterImpl,
		val transformer: WrongItemScanTransformer
) : MviVM<WrongItemScanEvent, MviResult, WrongItemScanState, MviEffect>(WrongItemScanState()) {

	/**
	 * The failure is wrapped as an Error result, so updateStateWithResult shows it through
	 * errorContentSpec.
	 */
	override fun errorResult(e: Throwable): MviResult {
		return Error(e)
	}

	/**
	 * Most event types use switchMap, so a repeated event drops any lookup the previous one still
	 * has pending. ScanDifferentItemClick uses flatMap, so each click yields its own effect.
	 */
	override fun eventToResults(observable: Observable<WrongItemScanEvent>): Observable<out MviResult> {
		return Observable.mergeArray(
				observable.ofType<ScreenLoad>().switchMap {
					// Each source is cut to its first value, so the load reflects a single
					// snapshot of screen details, the order item and batch metadata.
					Singles.zip(
							omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
							orderItemsRepoApi.orderItemOnce(orderItemId),
							omega.metaWithPicking().firstOrError()
					)
							.flatMapObservable { (screenData, orderItemOptional, mw) ->
								val orderItemOrNull = orderItemOptional.value

								// The rank is only filled for multi-batch work with a delivery
								// list present. If no delivery matches deliveryId, first throws
								// and the stream fails.
								val batchRank =
										if (!mw.isMultiBatch() || screenData.picking_order_deliveries == null) null
										else screenData.picking_order_deliveries
												.first { it.order_delivery_id == deliveryId }
												.batch_rank.toInt()

								// The branch order decides the button. A missing order item, or a
								// mismatched item while removedForcemarkWhenWrongItemScanned is
								// false, hides it. Only after that does a replaceable item whose
								// policy is not "no_replacements" get REPLACEMENT, and every other
								// case falls through to REFUND.
								val footerButton = when {
									orderItemOrNull == null -> FooterButton.HIDDEN
									orderItemOrNull.item.id != orderedItem.id &&
											!mw.removedForcemarkWhenWrongItemScanned -> FooterButton.HIDDEN
									orderItemOrNull.isReplaceable() && orderItemOrNull.replacementPolicy != "no_replacements" -> FooterButton.REPLACEMENT
									else -> FooterButton.REFUND
								}

								val uiState = WrongItemScanState.UiState(
										pageTitle = when {
											// The product-verification flow wins over PLU
											// validation, so a PLU item in that flow still gets
											// the verification title.
											transformer.flow == PRODUCT_VERIFICATION -> ResourceText(R.string.ifw_title_product_verification)
											orderedItem.needPluValidation -> ResourceText(R.string.wrong_item_entered)
											else -> ResourceText(R.string.wrong_item_scanned)
										},
										incorrectItemSpec = incorrectItem?.toFulfillmentItemSpec(transformer.currencyUtil, batchRank),
										productVerificationRow = transformer.screenContent?.description?.let {
											// The row is only built when the screen content has a
											// description, and all three row slots share the body
											// style.
											val style = TextStyleSpec.BodyRegular
											val builder = RowBuilder(style, style, style)
											builder.leading(builder.label(ValueText(it)))
											builder.build("")
										}
								)
								// Load is emitted before the pick-to-light effect, so the state is
								// filled first. listOfNotNull drops the effect when there is no
								// order item.
								Observable.fromIterable(
										listOfNotNull(
												Load(
														batchRank = batchRank,
														footerButton = footerButton,
														canClickItem = mw.removedForcemarkWhenWrongItemScanned,
														uiState = uiState
												),
												orderItemOrNull?.let {
													Effect(
															PickToLightAutoFlash(listOf(it.item.productId))
													)
												}
										)
								)
							}
				},
				observable.ofType<ForcemarkPhotoTaken>().switchMap {
					// The screen details and the order item are fetched together because the
					// quantify screen needs both the delivery's multiscan options and the current
					// order item.
					Singles.zip(
							omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
							orderItemsRepoApi.orderItemOnce(orderItemId)
					) { screenData, optionalItem -> screenData to optionalItem }
							.flatMapObservable { (screenData,
																			 optionalItem) ->
								val orderItem = optionalItem.value
								// first throws if deliveryId is missing from the deliveries. The
								// configuration ends up null when the delivery has no
								// picking_options or multiscan_options.
								val multiscanConfiguration = requireNotNull(screenData.picking_order_deliveries
										.first { it.order_delivery_id == deliveryId })
										.picking_options
										?.multiscan_options
										?.toMultiscanConfiguration()
								// The item is marked as picked via FORCE_BUTTON, so the quantify
								// screen records it as a force-marked pick.
								Observable.just(Effect(
										effect = MoveToQuantifyScreen(
												batchId = batchIdObj.value,
												deliveryId = deliveryId,
												multiScanConfiguration = multiscanConfiguration,
												orderItem = orderItem,
												item = orderedItem,
												itemPickingType = itemPickingType,
												pickedVia = OrderItemSetVia.FORCE_BUTTON
										)
								))
							}
				},
				observable.ofType<ForcemarkClicked>().switchMap {
					// take(1) reads one screen-details snapshot, so one click emits one
					// ProceedForcemark effect.
					omega.stateRpcData(GetScreenDetailsResponse::class, false).take(1).map { batchDetails ->
						batchDetails.warehouse_data?.let {
							// The force-mark event is only tracked when warehouse data exists,
							// because it needs the warehouse location id.
							wrongItemScanAnalytics
									.analyticsApi
									.trackEvent(StructuredEventWrongItemScanForceMarkClicked(
											wrongItemScanAnalytics.batchId.value,
											wrongItemScanAnalytics.deliveryId,
											wrongItemScanAnalytics.orderItemId,
											orderedItem.id,
											it.warehouse_location_id))
						}
						// The correct-PLU-confirmed event is added only for items that need PLU
						// validation.
						if (orderedItem.needPluValidation) {
							wrongItemScanAnalytics.analyticsApi.trackEvent(StructuredEventPluValidationCorrectPluConfirmed(
									wrongItemScanAnalytics.batchId.value,
									wrongItemScanAnalytics.deliveryId,
									wrongItemScanAnalytics.correctItem.id))
						}
						Effect(
								effect = ProceedForcemark(
										batchId = batchIdObj.value,
										orderItemId = orderItemId,
										deliveryId = deliveryId,
										item = orderedItem)
						)
					}
				},
				observable.ofType<RefundButtonClick>().switchMap {
					// Refund and replacement differ only in the tracked event name. Both lead into
					// the same unfound flow.
					wrongItemScanAnalytics.analyticsApi.track(wrongItemScanAnalytics.event("refund_click"))
					handleUnfoundFlow()
				},
				observable.ofType<MakeReplacementButtonClick>().switchMap {
					wrongItemScanAnalytics.analyticsApi.track(wrongItemScanAnalytics.event("make_replacement_click"))
					handleUnfoundFlow()
				},
				observable.ofType<ScanDifferentItemClick>().flatMap {
					wrongItemScanAnalytics.analyticsApi.track(wrongItemScanAnalytics.event("scan_different_item_click"))
					// In the product-verification flow this marks the item found. For example, an
					// order item with isRxItem true gives "found_prescription", while a false or
					// missing item gives "found". Any other flow just finishes the screen.
					orderItemsRepoApi.orderItemOnce(orderItemId).toObservable().map {
						if (flow == PRODUCT_VERIFICATION)
							Effect(
									effect = MarkFound(if (it.value?.isRxItem == true) "found_prescription" else "found")
							)
						else Effect(effect = Finish)
					}
				},
				observable.ofType<DismissError>().map { Error(null) }
		)
	}

	/**
	 * The cast assumes every result is a WrongItemScanResult. Load and Error only change state, so
	 * they produce no effect.
	 */
	override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
		return results.flatMap { result ->
			result as WrongItemScanResult
			when (result) {
				is Effect -> Observable.just<MviEffect>(result.effect)
				is Load, is Error -> Observable.empty<MviEffect>()
			}
		}
	}

	/**
	 * Effect results leave the state unchanged because they are handled in resultsToEffects.
	 */
	override fun updateStateWithResult(state: WrongItemScanState, result: MviResult): WrongItemScanState {
		result as WrongItemScanResult
		return when (result) {
			is Effect -> state
			is Load -> {
				// A local copy of the property keeps the null checks below on one stable value.
				val orderedItem = this.orderedItem
				// An empty warningMessages list falls back to the default wrong-item text.
				// Force-mark text comes from screen content if present, otherwise from the PLU
				// prompt for PLU items, and otherwise is null.
				state.copy(
						warningMessages = warningMessages.map { it.toTextSpec() }.ifEmpty { listOf(ResourceText(R.string.default_wrong_item_scan)) },
						batchRank = result.batchRank,
						orderedItem = orderedItem,
						incorrectItem = incorrectItem,
						canClickItem = result.canClickItem,
						footerButton = result.footerButton,
						forcemarkButtonText = transformer.screenContent?.forceMarkCtaText?.let { ValueText(it) }
								?: if (orderedItem.needPluValidation) ResourceText(R.string.plu_entered_is_correct) else null,
						primaryButtonText = ResourceText(if (orderedItem.needPluValidation) R.string.enter_different_item else R.string.scan_different_item),
						uiState = result.uiState
				)
			}
			is Error -> state.copy(errorContentSpec = result.throwable?.toErrorSpec { processInput(DismissError) })
		}
	}

	/**
	 * Opens the unfound flow for the order item, failing if the order item no longer exists.
	 */
	private fun handleUnfoundFlow(): Observable<out WrongItemScanResult> {
		// orderItemMaybe is only used as an existence check. An empty result becomes an
		// IllegalStateException, which fails the stream before any routing happens.
		return orderItemsRepoApi.orderItemMaybe(orderItemId).switchIfEmpty(
				Single.error(IllegalStateException("orderItem not found for orderItemId=$orderItemId"))
		).flatMapObservable {
			openLegacyUnfoundFlow()
		}
	}

	/**
	 * Routing takes one snapshot of screen details and batch metadata. The route the router
	 * returns is wrapped as a Navigate effect.
	 */
	private fun openLegacyUnfoundFlow(): Observable<out WrongItemScanResult> {
		return Singles.zip(
				omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
				omega.metaWithPicking().firstOrError()
		).flatMapObservable { (screenData, mw) ->
			pickingUtilRouter.legacyUnfoundFlowEntryPoint(
					batchId = batchIdObj.value,
					orderDeliveryId = deliveryId,
					orderItemId = orderItemId,
					p2lPreloadInfo = screenData.warehouse_data?.let {
						// Pick-to-light preload info is only passed when screen details include
						// warehouse data. It combines the warehouse location with the batch's
						// pickToLightEnabled flag.
						P2lPreloadInfo(
								it.warehouse_location_id,
								mw.pickToLightEnabled)
					}
			).flatMapObservable { route ->
				Observable.just(Effect(Navigate(route)))
			}
		}
	}
}
