/*
 * Exposes the current driver in three ways: a stream of optional values, a synchronous cached
 * lookup that may be null, and a single emission.
 */
package com.instacart.shopper.data.driver

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface DriverProvider {
    fun observeDriver(): Observable<ISOptional<ISDriver>>
    fun cachedDriver(): ISDriver?
    fun singleDriver(): Single<ISDriver>
}
