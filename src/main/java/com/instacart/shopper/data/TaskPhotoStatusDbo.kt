/*
 * Holds the status of one photo within a task scope, keyed by string scope and photo ids, with a
 * numeric creation stamp.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.data.task_platform.TaskPhotoStatusEntity

data class TaskPhotoStatusDbo(
  val scope_id: String,
  val photo_id: String,
  val status: TaskPhotoStatusEntity.Status,
  val created_at: Long
) {
  override fun toString(): String = """
  |TaskPhotoStatusDbo [
  |  scope_id: $scope_id
  |  photo_id: $photo_id
  |  status: $status
  |  created_at: $created_at
  |]
  """.trimMargin()

  /**
   * Only status needs a converter; created_at stays a raw Long here, unlike the Date columns
   * elsewhere.
   */
  class Adapter(
    val statusAdapter: ISCustomSqlDelightAdapter<TaskPhotoStatusEntity.Status>
  )
}
