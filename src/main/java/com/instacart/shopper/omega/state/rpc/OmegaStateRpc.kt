package com.instacart.shopper.omega.state.rpc

import com.instacart.shopper.omega.OmegaTarget
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlin.reflect.KClass

/**
 * State RPC takes the responsibility of executing "State RPC"s, so there's a single place to handle
 * the logic to fetch, persist, and retrieve data for a given [OmegaTarget].
 */
interface OmegaStateRpc {
    /**
     * Fetches the State RPC response for the given [OmegaTarget] and stores it in the cache.
     * Completes without fetching when there is no requester for the screen or it is disabled.
     */
    fun fetchStateRpcData(target: OmegaTarget): Completable

    /**
     * Returns a [Observable] of [com.squareup.wire.Message] read from the cache.
     *
     * When nothing is cached for the target, the response is fetched from the server,
     * stored and read again. Errors other than [OmegaStateRpcException] are retried
     * here that way before being emitted.
     */
    fun getStateRpcData(target: OmegaTarget, messageClass: KClass<*>): Observable<*>

    /**
     * Same as getStateRpcData but always fetches from the server first, ignoring what
     * is already cached, so the new data is returned.
     *
     * This method is never retried, so clients should be the one retrying.
     * If the Observable emits an error it means request failed.
     */
    fun getStateRpcDataIgnoreCache(target: OmegaTarget, messageClass: KClass<*>): Observable<*>

    /**
     * Clears the cache that stores RPC states.
     */
    fun clearStateRpcCache(): Completable
}
