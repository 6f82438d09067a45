@file:JvmName("AuthServiceRelyingPartyKt")

package com.instacart.shopper.auth.passkey.authenticator

import com.instacart.shopper.rpc.RpcException
import java.io.IOException

// Server-side RPC failures and I/O failures are worth retrying.
internal fun isRetryableError(e: Throwable): Boolean =
    e is RpcException && e.httpCode >= 500 || e is IOException
