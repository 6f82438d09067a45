/*
 * Turns each refresh signal into a stream of list states for the attendance points history. apply
 * emits Loading, then fetches the history, converts it with PointsStatusRowsMapper and wraps the
 * rows in Content. Any failure in that chain ends the stream with an Error item instead of an
 * error signal.
 */
package com.instacart.shopper.schedule.shift

import android.content.res.Resources
import com.instacart.shopper.network.dataOrError
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PointsHistoryLceMapper(
  private val resources: Resources,
  private val endpoint: ShiftEndpoint
) : Function<Unit, Any> {
  override fun apply(t: Unit): Any {
    val observable: Single<Any> =
      endpoint.getAttendancePointsHistory()
        .dataOrError()
        .map(PointsStatusRowsMapper(resources))
        .map(ContentLceMapper)
    // concat subscribes to the request only after Loading has been emitted.
    return Observable.concat(Observable.just(ISLce.Loading<Any>()), observable.toObservable())
      .onErrorReturn(ErrorLceMapper)
  }
}

/**
 * Each refresh runs [PointsHistoryLceMapper]; a newer refresh drops the request in flight.
 */
@Suppress("UNCHECKED_CAST")
fun Observable<Unit>.toPointsStatusViewState(
  resources: Resources,
  endpoint: ShiftEndpoint,
): Observable<ISLce<List<PointsStatusRow>>> =
  switchMap { PointsHistoryLceMapper(resources, endpoint).apply(it) as Observable<ISLce<List<PointsStatusRow>>> }
