package com.instacart.shopper.picking.shelf.visualization

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenRequest
import instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class ShelfVisualizationTokenRepoImpl(
    val fetchTokenServiceApi: FetchTokenServiceApi,
    val trueTime: ISTrueTimeImpl,
    val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getShelfVisualizationToken(batchId: Long): ShelfVisualizationTokenData {
        // The fetch runs on ioDispatcher, off the caller's thread.
        return withContext(ioDispatcher) {
            val fetchTokenRequest = FetchTokenRequest(batch_id = batchId)

            val fetchTokenServiceResponse = fetchTokenServiceApi.FetchToken(fetchTokenRequest)

            // expiresAt is an absolute epoch second, not a lifetime: safeNow 1,700,000,000,500 ms
            // truncates to 1,700,000,000 s, plus expires_in 3600 gives 1,700,003,600.
            ShelfVisualizationTokenData(
                token = fetchTokenServiceResponse.token,

                // Expiry time in seconds: current time in seconds plus the token's lifetime in seconds
                expiresAt = TimeUnit.MILLISECONDS.toSeconds(trueTime.safeNow().time) + fetchTokenServiceResponse.expires_in,
            )
        }
    }
}
