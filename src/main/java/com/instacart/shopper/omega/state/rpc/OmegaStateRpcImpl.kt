/*
 * Turns per-screen State RPC responses into cached bytes and back into decoded Wire messages. A
 * fetch looks up the screen's requester, calls it, encodes the reply and stores it in the
 * ByteStringCache under the target's stateId. A read takes those bytes and decodes them with the
 * adapter of the same screen's requester. getStateRpcData reads first and fetches on a miss, while
 * getStateRpcDataIgnoreCache fetches first and then reads. Errors leaving the public methods are
 * either OmegaStateRpcException, meaning retrying cannot help, or are wrapped in
 * OmegaStateRpcRetryableException.
 */
package com.instacart.shopper.omega.state.rpc

import com.google.common.collect.ImmutableMap
import com.instacart.shopper.bytestring.cache.ByteStringCache
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.squareup.wire.Message
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import okio.ByteString

/**
 * On [fetchStateRpcData] data is stored in cache, and retrieved on [getStateRpcData] or
 * [getStateRpcDataIgnoreCache]. When getting data if cache is missed, the RPC will be fetched
 * again.
 *
 * Screen State RPCs are registered as a map of [OmegaState.Screen] to [OmegaStateRpcRequester].
 */
class OmegaStateRpcImpl(
    private val cache: ByteStringCache,
    private val stateRpcRequester: ImmutableMap<OmegaState.Screen, @JvmSuppressWildcards OmegaStateRpcRequester<Message<*, *>>>,
    private val ioScheduler: Scheduler
) : OmegaStateRpc {

    /**
     * A null screen or a screen with no requester throws OmegaStateRpcException, which makes the
     * retry loop in getStateRpcData stop instead of fetching again.
     */
    private fun byteStringToResponseProto(screen: OmegaState.Screen?, byteString: ByteString): Message<*, *> {
        TimberLogger.tag(":Omega State RPC:").d("Parse State RPC response from cache for screen [$screen]")
        return screen?.let { stateRpcRequester[it] }
            ?.adapter
            ?.decode(byteString)
            ?: throw OmegaStateRpcException("No State RPC response decoder for Omega screen [$screen]")
    }

    private fun fetchAndStoreRpcResponse(target: OmegaTarget): Completable {
        // Both the map lookup and the requester call run while holding the map's monitor.
        val single = synchronized(stateRpcRequester) {
            stateRpcRequester[target.screen]
                ?.let { req ->
                    if (!req.isEnabled) {
                        TimberLogger.tag(":Omega State RPC:").d("State RPC requester is disabled for [${target.screen}]")
                        // This is a non-local return from fetchAndStoreRpcResponse, so a disabled
                        // requester completes at once and writes nothing to the cache.
                        return Completable.complete()
                    }
                    req.getStateRpcResponse(target.meta)
                }
                ?: Single.error(
                    OmegaStateRpcException("Cannot fetch State RPC. Missing State RPC requester for [${target.screen}], check bindings with @OmegaScreenEnumKey.")
                )
        }
        // The message is encoded and stored only when the Single succeeds; on failure the error is
        // logged and passed on, and the put is skipped.
        return single
            .doOnError { e ->
                TimberLogger.tag(":Omega State RPC:").e(e, "Failed to fetch State RPC response for screen [${target.screen}]")
            }
            .flatMapCompletable { message: Message<*, *> ->
                cache.putByteString(
                    target.stateId,
                    message.encodeByteString()
                )
            }
    }

    /**
     * A missing requester completes empty here, although fetchAndStoreRpcResponse alone would fail
     * with OmegaStateRpcException. OmegaStateRpcException errors pass through unchanged, and every
     * other error is wrapped as retryable.
     */
    override fun fetchStateRpcData(target: OmegaTarget): Completable =
        if (stateRpcRequester[target.screen] != null) {
            TimberLogger.tag(":Omega State RPC:").d("Fetch State RPC response from server for screen [${target.screen}]")
            fetchAndStoreRpcResponse(target)
                .subscribeOn(ioScheduler)
                .onErrorResumeNext { t ->
                    if (t is OmegaStateRpcException) {
                        Completable.error(t)
                    } else {
                        Completable.error(OmegaStateRpcRetryableException("Failed to fetch State RPC.", t))
                    }
                }
        } else {
            // No state RPC requester, ignore request.
            Completable.complete()
        }

    override fun getStateRpcData(target: OmegaTarget, messageClass: KClass<*>): Observable<*> {
        val getFromCacheOrReload = cache.getByteString(target.stateId)
            .observeOn(ioScheduler)
            .flatMap { optional ->

                val screen = target.screen
                if (screen == null || optional.isEmpty) {
                    TimberLogger.tag(":Omega State RPC:").w("No cached State RPC response for screen [$screen]")
                }
                // An empty Optional throws OmegaStateRpcRetryableException, which is not an
                // OmegaStateRpcException, so the retryWhen below treats it as a cache miss and
                // fetches.
                val byteString = extractByteStringFromCache(optional, target)
                Observable.just(byteStringToResponseProto(screen, byteString))
            }
        // For a first read that finds the cache empty, the retryable error reaches this handler,
        // the fetch stores new bytes and Unit is emitted, and retryWhen then subscribes to
        // getByteString again and decodes. The isEnabled check stops the loop because a disabled
        // fetch completes without storing anything.
        return getFromCacheOrReload.retryWhen { thrown ->
            thrown.flatMap { t ->
                if (t is OmegaStateRpcException || stateRpcRequester[target.screen]?.isEnabled == false) {
                    // There's nothing to do given we will fail again when retry
                    Observable.error(t)
                } else {
                    // Any error other than OmegaStateRpcException, including an empty cache, triggers
                    // a fetch and store while the requester is enabled, after which the cache read is
                    // subscribed again.
                    // If the fetch itself fails, that error ends the stream.
                    fetchAndStoreRpcResponse(target).andThen(Observable.just(Unit))
                }
            }
        }.onErrorResumeNext { t ->
            if (t is OmegaStateRpcException) {
                Observable.error(t)
            } else {
                Observable.error(OmegaStateRpcRetryableException("Failed to fetch State RPC.", t))
            }
        }
    }

    /**
     * Observable.defer makes the cache read subscribe only after the put has completed, so it sees
     * the new bytes. If the stored message is not a messageClass, the cast throws
     * ClassCastException, which is wrapped as retryable. Because subscribeOn comes last, the fetch
     * and the read both run on ioScheduler.
     */
    override fun getStateRpcDataIgnoreCache(target: OmegaTarget, messageClass: KClass<*>): Observable<*> {
        TimberLogger.tag(":Omega State RPC:").d("Fetch State RPC response from server for screen [${target.screen}]")
        return fetchAndStoreRpcResponse(target)
            .andThen(Observable.defer {
                cache.getByteString(target.stateId)
                    .map { optional ->
                        val byteString = extractByteStringFromCache(optional, target)
                        byteStringToResponseProto(target.screen, byteString)
                    }
                    .map { messageClass.java.cast(it) }
            })
            .onErrorResumeNext { t ->
                if (t is OmegaStateRpcException) {
                    Observable.error(t)
                } else {
                    Observable.error(OmegaStateRpcRetryableException("Failed to fetch State RPC.", t))
                }
            }
            .subscribeOn(ioScheduler)
    }

    override fun clearStateRpcCache(): Completable {
        TimberLogger.tag(":Omega State RPC:").d("Clear State RPC cache")
        // The cache's Completable is returned as it is, without being moved to ioScheduler.
        return cache.clear()
    }

    /**
     * An empty Optional gives null, which becomes a retryable error with a NullPointerException as
     * its cause. A value of any other type fails the cast with ClassCastException.
     */
    internal fun extractByteStringFromCache(
        optional: ISOptional<*>,
        target: OmegaTarget
    ): ByteString {
        val byteString = optional.value as ByteString?
        if (byteString == null) {
            val cause = NullPointerException("Null cached value")
            throw OmegaStateRpcRetryableException(
                "Cached value is null for screen [${target.screen}], will retry with network fetch",
                cause
            )
        }
        return byteString
    }
}
