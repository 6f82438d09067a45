/*
 * Contract for observing commando mode as an optional Date and for reporting that a batch has
 * started.
 */
package com.instacart.shopper.commando

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Date

interface CommandoApi {
  fun commandoModeEnabledStream(): Observable<ISOptional<Date>>
  fun sendBatchStarted(): Completable
}
