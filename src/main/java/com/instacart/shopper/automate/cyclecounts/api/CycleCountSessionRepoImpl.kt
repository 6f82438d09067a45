/*
 * Keeps cycle count sessions in step between a remote cycle counts service and a local session
 * DAO. Reads and observers only touch the DAO and pick one field off the stored CycleCountSession.
 * Most writes call the service inside rxSingle on ioDispatcher. If the response carries a session,
 * it is converted with toCycleCountSession, given the stored validation state and removed-item
 * titles, and inserted back into the DAO. Cancelling only calls the service, and changing the
 * validation state only touches the DAO.
 */
package com.instacart.shopper.automate.cyclecounts.api

import com.instacart.shopper.automate.extensions.toRpcDate
import com.instacart.shopper.dao.wms.cycle_count.CycleCountSessionDaoImpl
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.data.wms.cycle_count.CycleCountSession
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.instacart.shopper.data.wms.cycle_count.RemovedItem
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CancelCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsServiceApi
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.DecrementItemRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.SetItemQuantityRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateExpirationDatesRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Every service call runs on ioDispatcher, so callers may subscribe from any thread.
 */
class CycleCountSessionRepoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val cycleCountServiceApi: CycleCountsServiceApi,
    private val cycleCountSessionDao: CycleCountSessionDaoImpl,
) {

    /**
     * Completes empty both when no row exists for sessionId and when the row has a null item. The
     * flatMap turns a null item into an empty Maybe instead of an error.
     */
    fun getCycleCountItem(sessionId: Long): Maybe<CycleCountItem> {
        return cycleCountSessionDao.getById(sessionId)
            .flatMap { cycleCountSession ->
                cycleCountSession.cycleCountItem?.let { Maybe.just(it) } ?: Maybe.empty()
            }
    }

    /**
     * Emits the session's item each time the session changes, skipping states without an item.
     */
    fun observeCycleCountItem(sessionId: Long): Observable<CycleCountItem> =
        cycleCountSessionDao.observeById(sessionId)
            .filter(ObserveCycleCountItemFilter)
            .map(ObserveCycleCountItemMapper)

    /**
     * Empty when no row exists, otherwise the stored list, which may itself be empty.
     */
    fun getExpirationDates(sessionId: Long): Maybe<List<Date>> =
        cycleCountSessionDao.getById(sessionId).map(ExpirationDatesMapper)

    fun getRemovedItems(sessionId: Long): Maybe<List<RemovedItem>> =
        cycleCountSessionDao.getById(sessionId).map(RemovedItemsMapper)

    /**
     * Emits on every DAO emission for the session, including sessions that have no item yet.
     */
    fun observeItemLocationValidationState(sessionId: Long) =
        cycleCountSessionDao.observeById(sessionId).map { it.itemLocationValidationState }

    fun getQuantity(sessionId: Long) = cycleCountSessionDao.getById(sessionId).map { it.quantity }

    /**
     * Sends the new location to the service, then merges the returned session with local-only data
     * before saving it. The local-only data is the validation state and the removed-item titles,
     * which are matched by reason.
     */
    fun updateLocation(sessionId: Long, locationCode: String): Completable =
        rxSingle(ioDispatcher) {
            val updateCycleCountSessionRequest = UpdateCycleCountSessionRequest(
                sessionId,
                locationCode,
            )
            cycleCountServiceApi.UpdateCycleCountSession(updateCycleCountSessionRequest)
        }
            .filter { it.cycle_count_session != null }
            .map { it.cycle_count_session!! }
            .flatMapCompletable {
                // Looks the row up by the id the service returned, not by the sessionId argument.
                // If no row matches, the whole Completable completes and nothing is inserted.
                cycleCountSessionDao.getById(it.cycle_count_session_id)
                    .map { dataSession ->
                        val validationState = dataSession.itemLocationValidationState
                        // associate keeps the last title for a repeated reason. Two stored items
                        // with reason R and titles "a" then "b" give {R: "b"}.
                        val removedItems = dataSession.removedItems.associate {
                            it.reason to it.title
                        }
                        val rpcCycleCountSession = it.toCycleCountSession(validationState)
                        // Server removed items whose reason has no stored title get an empty
                        // title, because of orEmpty.
                        rpcCycleCountSession.copy(removedItems = rpcCycleCountSession.removedItems.map { removedItem ->
                            removedItem.copy(title = removedItems[removedItem.reason].orEmpty())
                        })
                    }.flatMapCompletable { cycleCountSessionDao.insert(it) }
            }

    /**
     * Only tells the service. The local session row is neither updated nor removed here.
     */
    fun cancelCycleCount(batchId: Long, sessionId: Long): Completable =
        rxCompletable(ioDispatcher) {
            val cancelCycleCountSessionRequest = CancelCycleCountSessionRequest(
                batchId,
                sessionId,
            )

            cycleCountServiceApi.CancelCycleCountSession(cancelCycleCountSessionRequest)
        }

    /**
     * Same flow as updateLocation, except that each Date is converted with toRpcDate before it is
     * sent.
     */
    fun updateExpirationDates(sessionId: Long, expirationDates: List<Date>): Completable =
        rxSingle(ioDispatcher) {
            val request = UpdateExpirationDatesRequest(
                sessionId,
                expirationDates.map(Date::toRpcDate)
            )
            cycleCountServiceApi.UpdateExpirationDates(request)
        }
            .filter { it.cycle_count_session != null }
            .map { it.cycle_count_session!! }
            .flatMapCompletable {
                cycleCountSessionDao.getById(it.cycle_count_session_id)
                    .map { dataSession ->
                        val validationState = dataSession.itemLocationValidationState
                        val removedItems = dataSession.removedItems.associate {
                            it.reason to it.title
                        }
                        val rpcCycleCountSession = it.toCycleCountSession(validationState)
                        rpcCycleCountSession.copy(removedItems = rpcCycleCountSession.removedItems.map { removedItem ->
                            removedItem.copy(title = removedItems[removedItem.reason].orEmpty())
                        })
                    }.flatMapCompletable { cycleCountSessionDao.insert(it) }
            }

    /**
     * Unlike the other updates, the titles here come from the removedItems argument rather than
     * from the stored row.
     */
    fun updateRemovedItems(sessionId: Long, removedItems: List<RemovedItem>): Completable =
        rxSingle(ioDispatcher) {
            val request = DecrementItemRequest(
                sessionId,
                removedItems.map {
                    // RemovalReason.valueOf looks the reason up by its enum name and throws
                    // IllegalArgumentException if the RPC enum has no such name. Because this runs
                    // inside rxSingle, that error fails the returned Completable.
                    instacart.fulfillment.public_apis.wms.cycle_counts.v1.RemovedItem(
                        instacart.fulfillment.public_apis.wms.cycle_counts.v1.RemovedItem.RemovalReason.valueOf(
                            it.reason.name
                        ),
                        it.quantity,
                        it.comment,
                    )
                }
            )
            cycleCountServiceApi.DecrementItem(request)
        }
            .filter { it.cycle_count_session != null }
            .map { it.cycle_count_session!! }
            .flatMapCompletable {
                cycleCountSessionDao.getById(it.cycle_count_session_id)
                    .map { dataSession ->
                        val validationState = dataSession.itemLocationValidationState
                        // This shadows the removedItems parameter with a reason-to-title map built
                        // from the same list. For a repeated reason, the last title wins.
                        val removedItems = removedItems.associate {
                            it.reason to it.title
                        }
                        val rpcCycleCountSession = it.toCycleCountSession(validationState)
                        rpcCycleCountSession.copy(removedItems = rpcCycleCountSession.removedItems.map { removedItem ->
                            removedItem.copy(title = removedItems[removedItem.reason].orEmpty())
                        })
                    }.flatMapCompletable { cycleCountSessionDao.insert(it) }
            }

    /**
     * Sets the item quantity on the service and stores the merged response like the other updates.
     */
    fun updateQuantity(sessionId: Long, quantity: Double): Completable =
        rxSingle(ioDispatcher) {
            val request = SetItemQuantityRequest(
                sessionId,
                quantity
            )
            cycleCountServiceApi.SetItemQuantity(request)
        }
            .filter { it.cycle_count_session != null }
            .map { it.cycle_count_session!!.copy(expiration_dates = emptyList()) }
            .flatMapCompletable {
                cycleCountSessionDao.getById(it.cycle_count_session_id)
                    .map { dataSession ->
                        val validationState = dataSession.itemLocationValidationState
                        val removedItems = dataSession.removedItems.associate {
                            it.reason to it.title
                        }
                        val rpcCycleCountSession = it.toCycleCountSession(validationState)
                        rpcCycleCountSession.copy(removedItems = rpcCycleCountSession.removedItems.map { removedItem ->
                            removedItem.copy(title = removedItems[removedItem.reason].orEmpty())
                        })
                    }.flatMapCompletable { cycleCountSessionDao.insert(it) }
            }

    /**
     * Purely local. The service is never told about validation state, and subscribeOn moves the
     * DAO write onto the RxJava io scheduler.
     */
    fun updateItemLocationValidationState(
        sessionId: Long,
        state: ItemLocationValidationState
    ): Completable =
        cycleCountSessionDao.updateValidationState(sessionId, state)
            .subscribeOn(Schedulers.io())

    /**
     * Pairs with ObserveCycleCountItemMapper: sessions with a null item are dropped before
     * mapping.
     */
    private object ObserveCycleCountItemFilter : Predicate<CycleCountSession> {
        override fun test(cycleCountSession: CycleCountSession) =
            cycleCountSession.cycleCountItem != null
    }

    /**
     * The !! throws NullPointerException if this is applied to a session whose item is null, so it
     * must stay behind ObserveCycleCountItemFilter.
     */
    private object ObserveCycleCountItemMapper : Function<CycleCountSession, CycleCountItem> {
        override fun apply(cycleCountSession: CycleCountSession) =
            cycleCountSession.cycleCountItem!!
    }

    /**
     * Stateless object, so one shared instance serves every getExpirationDates call.
     */
    private object ExpirationDatesMapper : Function<CycleCountSession, List<Date>> {
        override fun apply(cycleCountSession: CycleCountSession) =
            cycleCountSession.expirationDates
    }

    /**
     * Stateless object, so one shared instance serves every getRemovedItems call.
     */
    private object RemovedItemsMapper : Function<CycleCountSession, List<RemovedItem>> {
        override fun apply(cycleCountSession: CycleCountSession) =
            cycleCountSession.removedItems
    }
}
