/*
 * Runs the full NTP algorithm: each server gives its best-of-five reply, the first five replies
 * are collected, and the median by clock offset is cached.
 */
package com.instacart.telvaren.v2.util

import io.reactivex.rxjava3.core.Observable
import java.net.InetAddress

class PerformNtpAlgorithm(private val impl: ISTrueTimeImpl) :
    Function1<Observable<InetAddress>, Observable<LongArray>> {
    override fun invoke(addresses: Observable<InetAddress>): Observable<LongArray> {
        return addresses
            .map(HostAddressMapper)
            .flatMap(BestResponseAgainstSingleIp(5, impl))
            .take(5)
            .toList()
            .filter(NonEmptyListPredicate)
            .map(MedianResponseMapper(impl))
            .doOnSuccess(SntpResultConsumer)
            .toObservable()
    }
}
