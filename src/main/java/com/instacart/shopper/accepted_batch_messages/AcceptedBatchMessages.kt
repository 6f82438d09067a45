/*
 * Declares a message store keyed by batch: commit publishes a Config, stream yields configs whose
 * batch id matches, and clear withdraws the current one.
 */
package com.instacart.shopper.accepted_batch_messages

import io.reactivex.rxjava3.core.Observable

public interface AcceptedBatchMessages {
    public fun commit(config: Config)
    public fun stream(batchId: Long): Observable<Config>
    public fun clear()

    public data class Config(
        public val batchId: Long,
        public val title: String?,
        public val description: String,
        public val buttonLabel: String,
        public val imageUrl: String?
    )
}
