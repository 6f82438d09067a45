/*
 * Reads and writes cycle count sessions keyed by id in the local database. Two mappers turn rows
 * into CycleCountSession values by the same rules: a null quantity becomes 0.0, and null removed
 * items or expiration dates become empty. getById takes a one-shot snapshot, observeById keeps
 * emitting on change, and insert and updateValidationState are deferred Completables that write
 * only when subscribed. purge hands the cutoff to the table's purge query so DbPurgeApiImpl can
 * include this store.
 */
package com.instacart.shopper.dao.wms.cycle_count

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.CycleCountSessionDbo
import com.instacart.shopper.data.wms.cycle_count.CycleCountSession
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToOneNonNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class CycleCountSessionDaoImpl(val db: ISSqlDelightDb) : DbPurgeable {

    /**
     * firstElement keeps only the first emission of the query, so later changes are ignored.
     * GetByIdMapper then runs the query; an id with no row completes the Maybe without a value.
     */
    fun getById(id: Long): Maybe<CycleCountSession> {
        return db.cycleCountSessionDboQueries
            .selectById(id)
            .asObservable()
            .firstElement()
            .flatMap(GetByIdMapper(this))
    }

    /** The session [id], again on every change; nothing while it is not stored. */
    fun observeById(id: Long): Observable<CycleCountSession> =
        db.cycleCountSessionDboQueries
            .selectById(id)
            .asObservable()
            .mapToOneNonNull()
            .map(ObserveByIdMapper(this))

    /**
     * Calls the upsert query rather than a plain insert, once per subscription.
     */
    fun insert(session: CycleCountSession): Completable = Completable.fromAction(UpsertAction(this, session))

    /**
     * Nothing checks that the row exists first, unlike CycleCountDaoImpl.updateState.
     */
    fun updateValidationState(id: Long, state: ItemLocationValidationState): Completable =
        Completable.fromAction(UpdateValidationStateAction(this, state, id))

    /**
     * Runs synchronously on the caller's thread.
     */
    override fun purge(date: Date) {
        db.cycleCountSessionDboQueries.purge(date)
    }

    class GetByIdMapper constructor(
        val dao: CycleCountSessionDaoImpl
    ) : Function<com.squareup.sqldelight.Query<CycleCountSessionDbo>, MaybeSource<CycleCountSession>> {

        /**
         * executeAsOneOrNull throws if the id matches more than one row, and the Maybe then ends
         * with that error.
         */
        override fun apply(query: Query<CycleCountSessionDbo>): MaybeSource<CycleCountSession> {
            return query
                .executeAsOneOrNull()
                ?.let { dbo ->
                    Maybe.just(
                        dao.run {
                            // Uses the same defaults as ObserveByIdMapper; a stored quantity of 3
                            // reads back as 3.0, a null one as 0.0. Change both mappers together.
                            CycleCountSession(
                                dbo.id,
                                dbo.cycle_count_item,
                                dbo.quantity?.toDouble() ?: 0.0,
                                dbo.removed_items.orEmpty(),
                                dbo.expiration_dates.orEmpty(),
                                dbo.validation_state
                            )
                        }
                    )
                }
                ?: Maybe.empty()
        }
    }

    class UpdateValidationStateAction constructor(
        val dao: CycleCountSessionDaoImpl,
        val state: ItemLocationValidationState,
        val id: Long
    ) : Action {

        override fun run() {
            // The query takes id before state, the reverse of this action's constructor.
            dao.db.cycleCountSessionDboQueries.run {
                updateValidationState(
                    id,
                    state
                )
            }
        }
    }

    class UpsertAction constructor(
        val dao: CycleCountSessionDaoImpl,
        val session: CycleCountSession
    ) : Action {

        override fun run() {
            dao.db.cycleCountSessionDboQueries.run {
                session.run {
                    // Arguments are positional, so this order has to match the upsert query's
                    // parameters.
                    upsert(
                        id,
                        cycleCountItem,
                        quantity,
                        removedItems,
                        expirationDates,
                        itemLocationValidationState
                    )
                }
            }
        }
    }

    /**
     * Applied to each emission of observeById; mapToOneNonNull has already dropped the emissions
     * where the row is missing.
     */
    class ObserveByIdMapper constructor(
        val dao: CycleCountSessionDaoImpl
    ) : Function<CycleCountSessionDbo, CycleCountSession> {

        override fun apply(dbo: CycleCountSessionDbo): CycleCountSession {
            return dao.run {
                CycleCountSession(
                    id = dbo.id,
                    cycleCountItem = dbo.cycle_count_item,
                    quantity = dbo.quantity?.toDouble() ?: 0.0,
                    removedItems = dbo.removed_items.orEmpty(),
                    expirationDates = dbo.expiration_dates.orEmpty(),
                    itemLocationValidationState = dbo.validation_state
                )
            }
        }
    }
}
