/*
 * Exposes the orientation table as Rx streams and deferred writes, all run on the injected I/O
 * scheduler. Reads turn SQLDelight queries into observables that emit again when the queried data
 * changes, then pass counts or rows through the small mapper and predicate objects. Writes wrap
 * Action objects in Completables, so nothing touches the table until a subscriber arrives.
 */
package com.instacart.shopper.dao.orientations

import com.instacart.shopper.data.OrientationDboQueries
import com.instacart.shopper.data.orientation.Orientation
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import com.squareup.sqldelight.runtime.rx3.mapToOneNonNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Both actions are built from dbo, so writes and reads use the same queries object.
 */
class OrientationDaoImpl(
        val dbo: OrientationDboQueries,
        val ioScheduler: Scheduler
) {

    /** Emits true once the orientation is stored as complete, and again on later changes that keep it so. */
    fun streamOrientationIsComplete(identifier: String): Observable<Boolean> =
        dbo.orientationCount(identifier)
            .asObservable(ioScheduler)
            .mapToOneNonNull()
            .map(StreamOrientationIsCompleteMapper)
            .filter(StreamOrientationIsCompletePredicate)

    /** Whether the orientation is stored as complete, read once. */
    fun orientationIsComplete(identifier: String): Single<Boolean> =
        dbo.orientationCount(identifier)
            .asObservable(ioScheduler)
            .mapToOneNonNull()
            .firstOrError()
            .map(OrientationIsCompleteMapper)

    /** The stored complete orientations, again on every change. */
    fun observeCompleteOrientations(): Observable<List<Orientation>> =
        dbo.selectAll()
            .asObservable(ioScheduler)
            .mapToList()
            .map(ObserveCompleteOrientationsMapper)

    /**
     * Each subscription runs the delete again on ioScheduler; the spread operator passes the
     * identifiers on unchanged.
     */
    fun deleteOrientationsExcept(vararg identifiers: String): Completable =
        Completable.fromAction(DeleteOrientationsExceptAction(dbo, *identifiers)).subscribeOn(ioScheduler)

    /**
     * Nothing is written until subscription, and each subscription repeats the write on
     * ioScheduler.
     */
    fun insertOrReplace(orientation: Orientation): Completable =
        Completable.fromAction(InsertOrReplaceAction(dbo, orientation)).subscribeOn(ioScheduler)
}
