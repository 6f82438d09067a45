/*
 * Finds the best SNTP reply from one IP address. It queries the address repeatCount times, keeps
 * the reply with the least round-trip delay, and logs then swallows any failure.
 */
package com.instacart.telvaren.v2.util

import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Observable

class BestResponseAgainstSingleIp(private val repeatCount: Long, private val impl: ISTrueTimeImpl) :
    Function1<String, Observable<LongArray>> {
    override fun invoke(ipAddress: String): Observable<LongArray> {
        // With delayErrors false, the first query that still fails after its retries ends the
        // whole stream, so the address emits nothing instead of a partial best.
        return Observable.just(ipAddress)
            .repeat(repeatCount)
            .flatMap(SntpQueryMapper, false)
            .toList()
            .toObservable()
            .map(LeastDelayMapper(impl))
            .doOnError(SntpErrorLogger(TimberLogger.Companion))
            .onErrorComplete()
    }
}
