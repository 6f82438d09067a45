/*
 * Two batch-acceptance failures: an RPC error with HTTP code, error code and optional error, and
 * an HTTP failure fetching the batch after acceptance.
 */
package com.instacart.shopper.virtual.batches

import com.instacart.shopper.rpc.Error
import com.instacart.shopper.rpc.RpcException
import retrofit2.HttpException
import retrofit2.Response

internal sealed class VirtualBatchException {
    class AcceptBatchException(httpCode: Int, code: String, error: Error?) :
        RpcException(httpCode, code, error)

    class FailedToFetchBatchAfterAcceptException(response: Response<*>) : HttpException(response)
}
