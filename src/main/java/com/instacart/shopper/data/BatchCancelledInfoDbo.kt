/*
 * Stores what is shown when a batch is cancelled: a type, a title, a message, a required primary
 * action, and an optional secondary action, button text and learn-more link. The type and both
 * action columns are converted through the adapters in Adapter, and the text columns are stored as
 * they are.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.data.batch_cancelled.BatchCancelledInfo

data class BatchCancelledInfoDbo(
    val id: Long,
    val cancellation_type: BatchCancelledInfo.CancellationType,
    val title: String,
    val message: String,
    val primary_cta: BatchCancelledInfo.Action,
    val secondary_cta: BatchCancelledInfo.Action?,
    val secondary_button_text: String?,
    val learn_more_text: String?,
    val learn_more_deeplink: String?,
    val created_at: Long
) {
    /**
     * Absent optional fields print as null, for example "secondary_cta: null".
     */
    override fun toString(): String = """
  |BatchCancelledInfoDbo [
  |  id: $id
  |  cancellation_type: $cancellation_type
  |  title: $title
  |  message: $message
  |  primary_cta: $primary_cta
  |  secondary_cta: $secondary_cta
  |  secondary_button_text: $secondary_button_text
  |  learn_more_text: $learn_more_text
  |  learn_more_deeplink: $learn_more_deeplink
  |  created_at: $created_at
  |]
  """.trimMargin()

    /**
     * Both action columns use the same adapter type, but each has its own instance.
     */
    class Adapter(
        val cancellation_typeAdapter: ISCustomSqlDelightAdapter<BatchCancelledInfo.CancellationType>,
        val primary_ctaAdapter: ISEntitySqlDelightAdapter<BatchCancelledInfo.Action>,
        val secondary_ctaAdapter: ISEntitySqlDelightAdapter<BatchCancelledInfo.Action>
    )
}
