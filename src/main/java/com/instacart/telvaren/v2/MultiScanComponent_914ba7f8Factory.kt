package com.instacart.telvaren.v2

import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.picking.utils.`RunnerCustomerTimerTransformerKt$toCustomerTimerViewState$3$1`
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

public class `DaggerISAppComponent$MultiScanComponent_914ba7f8Factory`(
  // Holds the ISTrueTime used to compute the timer against the given date.
  public val iSAppComponentImpl: Any,
) : Function<@JvmSuppressWildcards Any, Observable<Any>> {
  /**
   * The input must be a Date, or the cast throws ClassCastException.
   */
  public override fun apply(predicate: @JvmSuppressWildcards Any): Observable<Any>  {
    val date = predicate as Date
    // Emits at once and then once per second on the computation scheduler, recomputing the timer
    // from ISTrueTime on each tick.
    return Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
        .map(`RunnerCustomerTimerTransformerKt$toCustomerTimerViewState$3$1`(iSAppComponentImpl as ISTrueTime, date))
  }
}
