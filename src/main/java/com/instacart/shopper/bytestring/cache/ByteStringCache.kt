/*
 * Contract for a keyed byte cache: Rx writes and clears, and reads that emit an optional value per
 * key.
 */
package com.instacart.shopper.bytestring.cache

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okio.ByteString

interface ByteStringCache {
    fun putByteString(key: String, value: ByteString): Completable
    fun getByteString(key: String): Observable<ISOptional<ByteString>>
    fun clear(): Completable
}
