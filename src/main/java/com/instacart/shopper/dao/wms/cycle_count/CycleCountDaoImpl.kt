/*
 * Stores the cycle count item list in the local database and exposes it as reactive streams.
 * observe re-runs the query on the io scheduler after every table change and turns each row into a
 * CycleCountItem through ToItems. sync swaps the whole list inside one transaction, recording each
 * item's list position. updateState looks the item up once and writes the new state only if a row
 * exists. purge passes the cutoff date to the table's own purge query so DbPurgeApiImpl can
 * include this store.
 */
package com.instacart.shopper.dao.wms.cycle_count

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.CycleCountDbo
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class CycleCountDaoImpl(val db: ISSqlDelightDb) : DbPurgeable {

    /** The stored items in list order, again on every change. */
    fun observe(): Observable<List<CycleCountItem>> =
        db.cycleCountDboQueries.getAll()
            .asObservable(Schedulers.io())
            .mapToList()
            .map(ToItems(this))

    /** Replaces the stored items with [items] once subscribed. */
    fun sync(items: List<CycleCountItem>): Completable = Completable.create(ReplaceAllOnSubscribe(this, ArrayList(items)))

    /** Sets the state of the stored item [id]; an item not stored is left alone. */
    fun updateState(id: Long, state: CycleCountItem.State): Completable =
        db.cycleCountDboQueries.selectItem(id)
            .asObservable(Schedulers.io())
            .mapToOptional { it }
            .firstOrError()
            .map(HasItem)
            .flatMapCompletable { hasItem ->
                if (hasItem) Completable.fromAction(UpdateItemStateAction(this, state, id)) else Completable.complete()
            }

    /**
     * Runs synchronously on the caller's thread, unlike the other methods, which return deferred
     * streams.
     */
    override fun purge(date: Date) {
        db.cycleCountDboQueries.purge(date)
    }

    /**
     * sync hands in a copy of the caller's list, so later changes to that list do not affect the
     * write. No scheduler is set, so the work runs on the subscribing thread.
     */
    class ReplaceAllOnSubscribe constructor(
        val dao: CycleCountDaoImpl,
        val items: ArrayList<CycleCountItem>
    ) : CompletableOnSubscribe {

        override fun subscribe(emitter: CompletableEmitter) {
            val db = dao.db

            // Each item is inserted with its index in the list as its position.
            val writeTasks = items.mapIndexed { index, item ->
                Completable
                    .fromAction {
                        // Nothing is written while the list is built; fromAction defers each
                        // insert until concat subscribes, which happens after removeAll inside the
                        // transaction.
                        db.cycleCountDboQueries.run {
                            insert(
                                item.id,
                                item.product,
                                item.location,
                                item.state,
                                item.inventoryItem,
                                item.quantity,
                                item.expirationDates,
                                item.auditReason,
                                index.toLong()
                            )
                        }
                    }
            }

            // Deleting and re-inserting in one transaction means observers see the old list or the
            // new one, never a half-written table.
            db.transaction {
                db.cycleCountDboQueries.run {
                    // Every row is removed, including items absent from the new list.
                    removeAll()
                }
                // concat runs the inserts one after another in list order on this thread, inside
                // the transaction. The first error is rethrown, which rolls back the delete and
                // the inserts, and reaches the emitter as an error.
                Completable.concat(writeTasks).blockingAwait()
            }
            // Signalled only after the transaction has finished. An empty list still clears the
            // table and completes.
            emitter.onComplete()
        }
    }

    /**
     * Runs when the inner Completable is subscribed, on the thread that delivered the lookup
     * result, and only after HasItem reported a row.
     */
    class UpdateItemStateAction constructor(
        val dao: CycleCountDaoImpl,
        val state: CycleCountItem.State,
        val id: Long
    ) : Action {

        override fun run() {
            dao.db.cycleCountDboQueries.run {
                udpateItemState(state, id)
            }
        }
    }

    /**
     * firstOrError takes just the first lookup result, so later changes to the row do not trigger
     * another write.
     */
    object HasItem : Function<ISOptional<CycleCountDbo>, Boolean> {

        override fun apply(dbo: ISOptional<CycleCountDbo>): Boolean {
            return dbo.isPresent()
        }
    }

    /**
     * Keeps the row order the query returns; the position column that sync writes is not carried
     * into the items.
     */
    class ToItems constructor(val dao: CycleCountDaoImpl) : Function<List<CycleCountDbo>, List<CycleCountItem>> {

        override fun apply(dbos: List<CycleCountDbo>): List<CycleCountItem> {
            return dbos.map { dbo ->
                dao.run {
                    CycleCountItem(
                        dbo.id,
                        dbo.product,
                        dbo.location,
                        dbo.inventory_item,
                        dbo.quantity,
                        dbo.state,
                        dbo.item_expiration_dates,
                        dbo.audit_reason
                    )
                }
            }
        }
    }
}
