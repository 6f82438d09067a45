package com.instacart.shopper.picking.orderitem

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.dao.orderitem.OrderItemDaoImpl
import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.omega.ReadOnlyOmegaEngine
import com.instacart.shopper.util.orderitem.ISOrderItemViewModel
import dagger.Lazy
import instacart.fulfillment.public_apis.picking.replacement.v2.ReplacementsServiceApi
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusServiceApi
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsServiceApi
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.parallel.ParallelFlowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.HttpException
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Every network call in this class first waits for the batch's omega work unit ids. If the omega
 * state stream completes without any, toSingle() fails with NoSuchElementException.
 */
class InStorePickingOrderItemRepoImpl(
  val orderItemReplacementsHydraApi: Lazy<ReplacementsServiceApi>,
  val shoppingListStatusHydraApi: Lazy<GetShoppingListStatusServiceApi>,
  val shoppingListOrderItemsHydraApi: Lazy<ShopperOrderItemsServiceApi>,
  val demoModeApi: DemoModeApi,
  val orderItemDao: OrderItemDaoImpl,
  val ioDispatcher: CoroutineDispatcher,
  val omegaEngine: Lazy<ReadOnlyOmegaEngine>,
  val addUpdateItemRequestBuilder: AddUpdateItemRequestBuilder,
  val trueTime: ISTrueTimeImpl,
  val orderItemsRoulette: OrderItemsRouletteImpl,
  val protoRequestComparator: Lazy<ProtoRequestComparator>,
  val addUpdateTypeSafeItemRequestBuilder: AddUpdateTypeSafeItemRequestBuilder,
) : InStorePickingOrderItemRepo {

  override fun getShopperOrderItemsHydra(
      retries: Int,
      batchId: Long,
      replaceExisting: Boolean
  ): Single<List<ShopperOrderItem>> {
    // retryExponential sits downstream of the whole chain, so each retry starts over from the
    // omega lookup. observeOn moves the hydra flatMap onto the io scheduler, and firstOrError
    // keeps only the first list it emits.
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(ShoppingListStatusMapper(this@InStorePickingOrderItemRepoImpl, batchId))
        .toSingle()
        .map(ShopperOrderItemsMapper)
        .flatMapObservable(ShopperOrderItemsFlatMapper(this@InStorePickingOrderItemRepoImpl, batchId, replaceExisting))
        .doOnError(ShopperOrderItemsErrorHandler(batchId))
        .observeOn(Schedulers.io())
        .flatMap(ShopperOrderItemsHydraFlatMapper(this@InStorePickingOrderItemRepoImpl))
        .retryExponential(retries)
        .firstOrError()
        .map(ShopperOrderItemsHydraToFirst)
        .subscribeOn(Schedulers.io())
  }

  /**
   * The retry is applied after firstOrError, so each attempt resubscribes the full chain,
   * including the omega lookup and the insert mapper.
   */
  override fun getShopperOrderItemHydra(
    retries: Int,
    orderItemId: Long,
    batchId: Long
  ): Single<List<ShopperOrderItem>> {
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(ShoppingListStatusMapper(this@InStorePickingOrderItemRepoImpl, batchId))
        .toSingle()
        .map(ShopperOrderItemAndInsertMapper)
        .flatMapObservable(ShopperOrderItemAndInsertFlatMapper(this@InStorePickingOrderItemRepoImpl, batchId, orderItemId))
        .doOnError(ShopperOrderItemAndInsertErrorHandler(orderItemId))
        .firstOrError()
        .flatMap(ShopperOrderItemHydraFlatMapper(this@InStorePickingOrderItemRepoImpl))
        .retryExponential(
            maxRetry = retries,
        )
  }

  override fun putOrderItemChange(
    batchId: Long,
    orderItemId: Long,
    deliveryId: Long,
    map: LinkedHashMap<String, Any>,
    request: UpdateItemRequest,
  ): Single<OrderItemsResponse> {
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(OrderItemChangeMapper(
          this@InStorePickingOrderItemRepoImpl,
          batchId,
          deliveryId,
          orderItemId,
          map,
          request
        ))
        .toSingle()
  }

  override fun postOrderItemChangeCustomItem(
    batchId: Long,
    orderItemId: Long,
    map: LinkedHashMap<String, Any>,
    request: AddItemRequest,
  ): Single<OrderItemsResponse> {
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(CustomItemChangeMapper(this@InStorePickingOrderItemRepoImpl, batchId, orderItemId, map, request))
        .toSingle()
  }

  /**
   * add partial quantity replacement
   */
  override fun addPartialQuantityReplacement(
      batchId: Long,
      deliveryId: Long,
      originalShopperOrderItemId: Long,
      substituteItemId: Long,
      pickingSummary: PickingSummary,
      partialAmountSummary: PartialAmountSummary
  ): Single<AddOrUpdateShopperOrderItemResponse> {
    // The uuid is created once per call, outside the deferred chain. Resubscribing the returned
    // Single sends the same request_mutation_uuid, and a new call gets a new one.
    val requestUuid = UUID.randomUUID().toString()
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle { workUnitIds ->
          rxSingle(ioDispatcher) {
            sendPartialQuantityReplacement(
              this@InStorePickingOrderItemRepoImpl,
              batchId,
              deliveryId,
              workUnitIds,
              originalShopperOrderItemId,
              substituteItemId,
              pickingSummary,
              partialAmountSummary,
              requestUuid
            )
          }
        }
        .toSingle()
  }

  /**
   * update partial quantity replacement
   */
  override fun updatePartialReplacement(
      batchId: Long,
      deliveryId: Long,
      originalShopperOrderItemId: Long,
      substituteItemId: Long,
      pickingSummary: PickingSummary
  ): Single<OrderItemsResponse> {
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(PartialReplacementUpdateMapper(
          this@InStorePickingOrderItemRepoImpl,
          batchId,
          deliveryId,
          originalShopperOrderItemId,
          substituteItemId,
          pickingSummary
        ))
        .toSingle()
  }

  // Retries with exponential backoff unless the error carries a non-retryable status code
  internal fun <T : Any> retryExponentialOnRpcError(single: Single<T>, maxRetry: Int): Single<T> =
      single.retryExponential(
          maxRetry = maxRetry,
          shouldRetry = { error -> (error as? HttpException)?.code() !in nonRetryableRpcErrors },
      )

  /**
   * Runs only when get() is called, so the demo-mode check and the DAO read happen at subscription
   * time.
   */
  internal class OrderItemReplacementsSupplier(
      private val item: ISOrderItem,
      private val impl: InStorePickingOrderItemRepoImpl
  ) : Supplier<Observable<ISOrderItemReplacementsPayload>> {
    override fun get(): Observable<ISOrderItemReplacementsPayload> {
      val itemViewModel = ISOrderItemViewModel(item)
      val mayHaveReplacements = itemViewModel.mayHaveReplacements(impl.demoModeApi.isDemoMode)

      // Items that cannot have replacements get an empty payload, without reading the DAO.
      if (!mayHaveReplacements) {
        return Observable.just(ISOrderItemReplacementsPayload())
      }

      // Up to 3 retries with factor 2. Each one repeats both the DAO read and the updater.
      val payload = impl.orderItemDao.replacementsOnce(item.id)
      return payload
          .toObservable()
          .flatMap(OrderItemReplacementsUpdater(item, impl))
          .retryExponential(maxRetry = 3, factor = 2)
    }
  }

  /**
   * In demo mode this returns one empty payload and makes no network call.
   */
  fun fetchReplacementsHydra(ids: List<Long>): Observable<List<ISOrderItemReplacementsPayload>> {
    if (demoModeApi.isDemoMode) {
      return Observable.just(listOf(ISOrderItemReplacementsPayload()))
    }

    // Order item ids are requested in chunks of 25
    val chunkedIds = ids.windowed(25, 25, partialWindows = true)
    // For 0 or 1 ids the list is sent as a single window. An empty list therefore still makes one
    // request with no ids, while windowed alone would give no windows. For 60 ids the windows are
    // 25, 25 and 10.
    val windowedIds = when (ids.size <= 1) {
      true -> listOf(ids)
      else -> chunkedIds
    }

    val prefetch = Flowable.bufferSize()
    // At most 2 chunks are requested at a time on io threads. sequentialDelayError reports a
    // failure only after every rail has finished, and the merged order of chunks need not match
    // the input order.
    return ParallelFlowable.from(Flowable.fromIterable(windowedIds), 2, prefetch)
        .flatMap { idsChunk ->
          rxSingle(ioDispatcher) {
            // The replacements API takes item ids as strings.
            val acolyteItemIds = idsChunk.map { it.toString() }

            orderItemReplacementsHydraApi.get()
                .GetInStoreReplacementsHydra(
                    GetInStoreReplacementsHydraRequest(
                        acolyte_item_ids = acolyteItemIds,
                    ),
                )
                .replacements
                .map { ISOrderItemReplacementsPayload(it) }
          }.toFlowable()
        }
        .runOn(Schedulers.io())
        .sequentialDelayError(prefetch)
        .toList()
        .toObservable()
        .map(ReplacementsHydraToList)
        .doOnError(ReplacementsHydraErrorLogger)
  }

  /**
   * Callers must split the ids into chunks, because no splitting is done here. Each inner list
   * becomes one request, with the same two-way parallelism and delayed errors as
   * fetchReplacementsHydra.
   */
  fun fetchOrderItemsByChunks(
    batchId: Long,
    chunkedOrderItemIds: List<List<Long>>
  ): Observable<List<ShopperOrderItem>> {
    val prefetch = Flowable.bufferSize()
    return ParallelFlowable.from(Flowable.fromIterable(chunkedOrderItemIds), 2, prefetch)
        .flatMap { orderItemIds ->
          rxSingle(ioDispatcher) {
            val request = GetItemsByShopperOrderItemIdsRequest(batchId, orderItemIds)
            shoppingListOrderItemsHydraApi.get().GetShopperOrderItemsByIds(request).shopper_order_items
          }.toFlowable()
        }
        .runOn(Schedulers.io())
        .sequentialDelayError(prefetch)
        .toList()
        .toObservable()
        .map(ChunkedOrderItemsToList)
        .doOnError(ChunkedOrderItemsErrorLogger)
  }

  /**
   * States whose payload or workUnitIds is null are skipped, and the first non-null list wins. If
   * the state stream never delivers one, the Maybe never completes. If the stream completes first,
   * the Maybe is empty.
   */
  fun getOmegaWorkUnitIds(batchId: Long) : Maybe<List<Long>> =
    omegaEngine.get()
        .observeState(batchId.toString())
        .flatMap { state ->
          val workUnitIds = state.payload?.workUnitIds

          if (workUnitIds == null) {
            Observable.empty<List<Long>>()
          } else {
            Observable.just(workUnitIds)
          }
        }
        .firstElement()

  private object ReplacementsHydraToList : Function<List<List<ISOrderItemReplacementsPayload>>, List<ISOrderItemReplacementsPayload>> {
    override fun apply(results: List<List<ISOrderItemReplacementsPayload>>): List<ISOrderItemReplacementsPayload> =
        results.flatten()
  }

  private object ChunkedOrderItemsToList : Function<List<List<ShopperOrderItem>>, List<ShopperOrderItem>> {
    override fun apply(results: List<List<ShopperOrderItem>>): List<ShopperOrderItem> {
      return results.flatten()
    }
  }

  companion object {
    /**
     * These are HTTP statuses that stop retryExponentialOnRpcError. An error that is not an
     * HttpException has a null code, which is not in the set, so it is retried.
     */
    @JvmField
    val nonRetryableRpcErrors: Set<Int> = setOf(400, 401, 403, 404, 409, 422)
  }
}
