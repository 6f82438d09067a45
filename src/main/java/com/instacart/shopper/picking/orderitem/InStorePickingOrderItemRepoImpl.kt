/*
 * Serves shopper order items, replacements and item changes for a picking batch as Rx streams
 * built on RPC service APIs and a local DAO. Each overridden call starts from getOmegaWorkUnitIds,
 * which waits on the omega engine for the batch's work unit ids. It then hands those ids to a
 * mapper object that holds this repo and performs the request. Maybe.toSingle turns a lookup that
 * ends with no ids into a NoSuchElementException. Bulk fetches split ids into chunks, run them on
 * two parallel rails on the io scheduler and gather the chunk results into one list.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.dao.orderitem.OrderItemDaoImpl
import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.omega.ReadOnlyOmegaEngine
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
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
      batchId: Long,
      replaceExisting: Boolean,
      retries: Int
  ): Single<ISResultData<List<ISOrderItem>>> {
    // retryExponential resubscribes the whole chain, so every retry starts again from the work
    // unit lookup. firstOrError keeps only the first hydrated result. subscribeOn starts the chain
    // on the io scheduler, and observeOn keeps hydration there.
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(FetchShoppingListStatusMapper(this@InStorePickingOrderItemRepoImpl, batchId))
        .toSingle()
        .map(ShopperOrderItemIdsExtractor)
        .flatMapObservable(FetchShopperOrderItemsMapper(this@InStorePickingOrderItemRepoImpl, batchId, replaceExisting))
        .doOnError(LogFetchShopperOrderItemsFailure(batchId))
        .observeOn(Schedulers.io())
        .flatMap(HydrateOrderItemsFunction(this@InStorePickingOrderItemRepoImpl))
        .retryExponential(retries)
        .firstOrError()
        .subscribeOn(Schedulers.io())
  }

  override fun getShopperOrderItemHydra(
    orderItemId: Long,
    batchId: Long,
    retries: Int
  ): Single<ISResultData<ISOrderItem>> {
    // Unlike the list fetch, hydration runs after firstOrError and there is no scheduler switch,
    // so the chain starts on the subscriber's thread. Retries still resubscribe from the work unit
    // lookup.
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(FetchShoppingListStatusMapper(this@InStorePickingOrderItemRepoImpl, batchId))
        .toSingle()
        .map(FetchShopperOrderItemAndInsertMapper)
        .flatMapObservable(FetchShopperOrderItemMapper(this@InStorePickingOrderItemRepoImpl, batchId, orderItemId))
        .doOnError(LogFetchShopperOrderItemFailure(orderItemId))
        .firstOrError()
        .flatMap(HydrateOrderItemFunction(this@InStorePickingOrderItemRepoImpl))
        .retryExponential(
            retryCount = retries,
        )
  }

  override fun putOrderItemChange(
    batchId: Long,
    orderItemId: Long,
    deliveryId: Long,
    map: Map<String, Any?>,
    request: UpdateItemRequest?,
  ): Single<ISPostOrderItemChangeCustomItemResultContainer> {
    // No retry is applied here. If the state stream completes without work unit ids, toSingle
    // fails with NoSuchElementException, and any error from the mapper reaches the caller
    // directly.
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(PutOrderItemChangeFunction(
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
    map: Map<String, Any?>,
    request: AddItemRequest?,
  ): Single<ISPostOrderItemChangeCustomItemResultContainer> {
    // This has the same shape as putOrderItemChange, except that no delivery id is passed.
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(PostOrderItemChangeCustomItemFunction(this@InStorePickingOrderItemRepoImpl, batchId, orderItemId, map, request))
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
  ): Single<ISPostOrderItemChangeCustomItemResultContainer> {
    // The uuid is created once per call, outside the Rx chain, so every resubscription to the
    // returned Single sends the same request_uuid.
    val requestUuid = UUID.randomUUID().toString()
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(AddPartialQuantityReplacementMapper(
          this@InStorePickingOrderItemRepoImpl,
          batchId,
          deliveryId,
          originalShopperOrderItemId,
          substituteItemId,
          pickingSummary,
          partialAmountSummary,
          requestUuid
        ))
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
  ): Single<ISPostOrderItemChangeCustomItemResultContainer> {
    return getOmegaWorkUnitIds(batchId)
        .flatMapSingle(UpdatePartialReplacementFunction(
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
          retryCount = maxRetry,
          retriable = RetryExponentialOnRpcErrorPredicate(this),
      )

  /**
   * The eligibility check and the DAO read happen inside get(), not when the supplier is built, so
   * each call to get() repeats them.
   */
  internal class OrderItemReplacementsSupplier(
      private val item: ISOrderItem,
      private val impl: InStorePickingOrderItemRepoImpl
  ) : Supplier<Observable<ISOrderItemReplacementsPayload>> {
    override fun get(): Observable<ISOrderItemReplacementsPayload> {
      val itemViewModel = ISOrderItemViewModel(item)
      val mayHaveReplacements = itemViewModel.mayHaveReplacements(impl.demoModeApi.isDemoMode)

      // An item judged unable to have replacements, with the demo flag taken into account, gets an
      // empty payload and the DAO is never read.
      if (!mayHaveReplacements) {
        return Observable.just(ISOrderItemReplacementsPayload())
      }

      // The stored payload goes through FetchReplacementsFunction. A failure resubscribes from the
      // DAO read, up to 3 times with a backoff factor of 2.0.
      val payload = impl.orderItemDao.replacementsOnce(item.id)
      return payload
          .toObservable()
          .flatMap(FetchReplacementsFunction(item, impl))
          .retryExponential(retryCount = 3, retryFactor = 2.0)
    }
  }

  /**
   * In demo mode no request is made, and the result is a list holding one empty payload.
   */
  fun fetchReplacementsHydra(ids: List<Long>): Observable<List<ISOrderItemReplacementsPayload>> {
    if (demoModeApi.isDemoMode) {
      return Observable.just(listOf(ISOrderItemReplacementsPayload()))
    }

    // Order item ids are requested in chunks of 25
    val chunkedIds = ids.windowed(25, 25, partialWindows = true)
    // For example, 60 ids give chunks of 25, 25 and 10. An empty list yields no windows from
    // windowed, so it is replaced by one empty chunk and one request is still made. A single id
    // gives the same one chunk either way.
    val windowedIds = when (ids.size <= 1) {
      true -> listOf(ids)
      else -> chunkedIds
    }

    val prefetch = Flowable.bufferSize()
    // Chunks run on two rails, using the default buffer size as prefetch. sequentialDelayError
    // merges the rails as results arrive, so the chunk order in the collected list is not
    // guaranteed to match the input. An error is held back until all chunks finish.
    return ParallelFlowable.from(Flowable.fromIterable(windowedIds), 2, prefetch)
        .flatMap { idsChunk ->
          rxSingle(ioDispatcher) {
            // Each chunk is fetched by a suspend call on ioDispatcher, which rxSingle bridges into
            // a Single.
            fetchReplacementsHydraChunk(this@InStorePickingOrderItemRepoImpl, idsChunk)
          }.toFlowable()
        }
        .runOn(Schedulers.io())
        .sequentialDelayError(prefetch)
        .toList()
        .toObservable()
        .map(FetchReplacementsHydraResultMapper)
        .doOnError(FetchReplacementsHydraErrorLogger)
  }

  fun fetchOrderItemsByChunks(
    batchId: Long,
    chunkedOrderItemIds: List<List<Long>>
  ): Observable<ISResultData<List<ISOrderItem>>> {
    val prefetch = Flowable.bufferSize()
    // This uses the same parallel pattern as fetchReplacementsHydra, but the caller supplies the
    // chunks ready-made and each one goes through FetchOrderItemsByChunksMapper.
    return ParallelFlowable.from(Flowable.fromIterable(chunkedOrderItemIds), 2, prefetch)
        .flatMap(FetchOrderItemsByChunksMapper(this, batchId))
        .runOn(Schedulers.io())
        .sequentialDelayError(prefetch)
        .toList()
        .toObservable()
        .map(FetchOrderItemsByChunksResultMapper)
        .doOnError(FetchOrderItemsByChunksErrorLogger)
  }

  /**
   * States whose meta is not OmegaMetaWithWorkUnits, or whose workUnitIds is null, are skipped,
   * and firstElement takes the first state that has ids. If the state stream completes first, the
   * Maybe is empty.
   */
  fun getOmegaWorkUnitIds(batchId: Long) : Maybe<List<Long>> =
    omegaEngine.get()
        .observeState(batchId.toString())
        .flatMap { state ->
          val workUnitIds = (state.target.meta as? OmegaMetaWithWorkUnits)?.workUnitIds

          if (workUnitIds == null) {
            Observable.empty<List<Long>>()
          } else {
            Observable.just(workUnitIds)
          }
        }
        .firstElement()

  /**
   * Concatenates the per-chunk lists into one list, following the order of the outer list.
   */
  private object ReplacementsHydraToList : Function<List<List<ISOrderItemReplacementsPayload>>, List<ISOrderItemReplacementsPayload>> {
    override fun apply(results: List<List<ISOrderItemReplacementsPayload>>): List<ISOrderItemReplacementsPayload> =
        results.flatten()
  }

  /**
   * Flattens order item chunks in the same way.
   */
  private object ChunkedOrderItemsToList : Function<List<List<ShopperOrderItem>>, List<ShopperOrderItem>> {
    override fun apply(results: List<List<ShopperOrderItem>>): List<ShopperOrderItem> {
      return results.flatten()
    }
  }

  companion object {
    @JvmField
    val nonRetryableRpcErrors: Set<Int> = setOf(400, 401, 403, 404, 409, 422)
  }
}
