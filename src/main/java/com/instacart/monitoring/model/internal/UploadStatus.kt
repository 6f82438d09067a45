/*
 * Upload stages for a metrics collection, which starts out QUEUED.
 */
package com.instacart.monitoring.model.internal

enum class UploadStatus {
  QUEUED,
  PENDING_UPLOAD,
  UPLOADING,
}
