/*
 * Pairs a photo ID with a FAILED or COMPLETED status, compared by value over both fields.
 */
package com.instacart.shopper.data.task_platform

class TaskPhotoStatusEntity(val photoId: String, val status: Status) {
  enum class Status {
    FAILED,
    COMPLETED
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TaskPhotoStatusEntity) return false
      if (photoId != other.photoId) return false
      if (status != other.status) return false
      return true
  }

  /**
   * Mixes both fields with multiplier 31, matching equals so equal instances share a hash code.
   */
  override fun hashCode(): Int {
      var result = photoId.hashCode()
      result = 31 * result + status.hashCode()
      return result
  }

  override fun toString(): String {
      return "TaskPhotoStatusEntity(photoId=$photoId, status=$status)"
  }
}
