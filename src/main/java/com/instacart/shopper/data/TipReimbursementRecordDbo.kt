/*
 * Holds one tip reimbursement record for a batch id with its creation date; the Adapter holds the
 * converter that created_at needs.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import java.util.Date

data class TipReimbursementRecordDbo(
  val batch_id: Long,
  val created_at: Date
) {
  override fun toString(): String = """
  |TipReimbursementRecordDbo [
  |  batch_id: $batch_id
  |  created_at: $created_at
  |]
  """.trimMargin()

  class Adapter(
    val created_atAdapter: ISEpochToDateSqlDelightAdapter
  )
}
