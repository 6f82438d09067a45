package com.instacart.shopper.omega.state.rpc

import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import io.reactivex.rxjava3.core.Single

/**
 * Injected requester for Omega State RPCs.
 */
interface OmegaStateRpcRequester<T : Message<*, *>> {
    /**
     * Should return a [ProtoAdapter] that given a [ByteString] it will decode
     * it into a [Message]. This is needed for [OmegaStateRpc] to read back
     * the data it stores in a cache, given it's not aware of request implementation.
     */
    val adapter: ProtoAdapter<T>

    /**
     * Whether this requester is active. When false, fetching the State RPC is skipped.
     */
    val isEnabled: Boolean

    /**
     * *NOTE:* Client implementation is responsible of propagating error instead
     * of using retry semantics that can lead to infinity loop.
     *
     * Implementation must send the request and return the response as a [Single].
     */
    fun getStateRpcResponse(meta: OmegaMeta): Single<T>
}
