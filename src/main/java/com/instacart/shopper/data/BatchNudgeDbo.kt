/*
 * Holds a stored nudge for one batch, keyed by batch_id, which pairs its config and settings
 * objects with a raw Long creation time.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.data.batch_nudge.BatchNudgeConfig
import com.instacart.shopper.data.batch_nudge.BatchNudgeSettings

data class BatchNudgeDbo(
    val batch_id: Long,
    val config: BatchNudgeConfig,
    val settings: BatchNudgeSettings,
    val created_at: Long
) {
    override fun toString(): String = """
  |BatchNudgeDbo [
  |  batch_id: $batch_id
  |  config: $config
  |  settings: $settings
  |  created_at: $created_at
  |]
  """.trimMargin()

    /**
     * Both object columns go through entity adapters, and batch_id and created_at are stored as
     * plain numbers.
     */
    class Adapter(
        val configAdapter: ISEntitySqlDelightAdapter<BatchNudgeConfig>,
        val settingsAdapter: ISEntitySqlDelightAdapter<BatchNudgeSettings>
    )
}
