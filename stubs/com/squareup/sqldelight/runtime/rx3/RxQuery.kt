// Stand-in for SQLDelight 1.5's RxJava 3 extensions (com.squareup.sqldelight:rxjava3-extensions), which
// the registry does not serve. A query becomes an Observable that emits the query once on subscribe and
// again each time its tables change, delivered on the given scheduler; the mapTo* operators run it.
package com.squareup.sqldelight.runtime.rx3

import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

object RxQuery {
    @JvmStatic
    @JvmOverloads
    fun <T : Any> toObservable(query: Query<T>, scheduler: Scheduler = Schedulers.io()): ObservableObserveOn<Query<T>> =
        ObservableObserveOn(Observable.create(QueryOnSubscribe(query)), scheduler, false, Observable.bufferSize())
}

fun <T : Any> Query<T>.asObservable(scheduler: Scheduler = Schedulers.io()): ObservableObserveOn<Query<T>> =
    RxQuery.toObservable(this, scheduler)

fun <T : Any> Query<T>.toObservable(scheduler: Scheduler = Schedulers.io()): ObservableObserveOn<Query<T>> =
    RxQuery.toObservable(this, scheduler)

fun <T : Any> Observable<Query<T>>.mapToList(): Observable<List<T>> = map { it.executeAsList() }

/** Drops emissions for which the query has no row. */
fun <T : Any> Observable<Query<T>>.mapToOneNonNull(): Observable<T> =
    flatMapMaybe { query -> Maybe.fromCallable { query.executeAsOneOrNull() } }

private class QueryOnSubscribe<T : Any>(private val query: Query<T>) : ObservableOnSubscribe<Query<T>> {
    override fun subscribe(emitter: ObservableEmitter<Query<T>>) {
        val listener = object : Query.Listener {
            override fun queryResultsChanged() {
                emitter.onNext(query)
            }
        }
        query.addListener(listener)
        emitter.setCancellable { query.removeListener(listener) }
        emitter.onNext(query)
    }
}
