/*
 * Turns one socket message into an Observable of at most one batch id, for use in flatMap over the
 * message stream. Messages without a batch_id key complete empty at once. Otherwise the message is
 * parsed and logged, and a JsonDataException also ends empty.
 */
package com.instacart.shopper.automate.batch.trigger

import com.instacart.cablecar.SocketMessage
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_batch_triggerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.adapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BatchTriggerMessageMapper(
    private val repo: BatchTriggerMessageRepoImpl,
) : Function<SocketMessage.Message, Observable<Long>> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun apply(t: SocketMessage.Message): Observable<Long> {
        val json = t.json ?: emptyMap()
        if (!json.containsKey("batch_id")) {
            return Observable.empty()
        }

        val message = try {
            // Parses with the repo's Moshi instance. The key check above means only messages that
            // hold batch_id reach this point.
            repo.moshi.adapter<BatchTriggerMessage>().fromJsonValue(t.json ?: emptyMap<String, Any?>())
        } catch (e: JsonDataException) {
            null
        }
        val batchId: Long? = message?.batchId
        val team = Codeowner_sharedshopper_automate_batch_triggerimpl.CODEOWNER
        // When a code owner is set, that team must have a logger registered, or the !! throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("BatchTriggers").v("Processing message with batch id: $batchId")
        // A parse failure leaves batchId null, so the message is logged with null and yields
        // nothing.
        return batchId?.let { Observable.just(it) } ?: Observable.empty()
    }
}
