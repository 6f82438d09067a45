/*
 * Holds the photo statuses for one task action as a live list. The database snapshot seeds the
 * list, and each status sent through updateStatus replaces any entry with the same photo id. The
 * combined stream is replayed and shared, so every subscriber uses one database query and first
 * gets the latest list. loadStatus reads a single list from this stream, and updateStatus saves
 * final states before it publishes.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.task_platform.TaskPhotoStatusDaoImpl
import com.instacart.shopper.data.task_platform.TaskPhotoStatusEntity
import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Named

internal class TaskPhotoStatusCacheImpl(
  @Named("task_action_id") private val taskActionId: Long?,
  private val db: TaskPhotoStatusDaoImpl
) : TaskPhotoStatusCache {

  /**
   * Carries status changes from updateStatus into the scan below. A PublishSubject keeps no
   * backlog, so changes sent before the scan subscribes are not kept.
   */
  private val statusSubject = PublishSubject.create<PhotoStatus>()

  // Cache statuses so they're available to every later subscriber
  private val statuses = db.select(taskActionId.toString())
    .map { list ->
      list.map {
        PhotoStatus(
          photoId = it.photoId,
          status = when (it.status) {
            TaskPhotoStatusEntity.Status.FAILED -> PhotoStatus.Status.Failed
            TaskPhotoStatusEntity.Status.COMPLETED -> PhotoStatus.Status.Completed
          }
        )
      }
    }
    // Only use the initial database snapshot
    .take(1)
    // Stream live photoStatuses
    .flatMap { initial ->
      statusSubject.scan(initial) { photoStatuses, newPhotoStatus ->
        photoStatuses.toMutableList().apply {
          // Replace rather than append: [a:Failed] followed by a:Completed becomes [a:Completed],
          // so an update never adds a second entry for the same photo id.
          removeAll { it.photoId == newPhotoStatus.photoId }
          add(newPhotoStatus)
        }
      }
    }
    .doOnError {
      // Log stream errors since they terminate the pipeline
      val team = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
      // Logs to the owning team's logger when a code owner is set, and otherwise to the shared
      // TimberLogger.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e(it, "TaskPhotoStatusCache: stream failure. Shopper blocked.")
    }
    // Ensure only one upstream connection
    .replay(1)
    .autoConnect()

  override fun observeStatuses() = statuses

  /**
   * A photo with no entry gives an ISOptional wrapping null, not an error.
   */
  override fun loadStatus(photoId: String): Single<ISOptional<PhotoStatus>> {
    // First cached list, or an empty list if the stream completes without one
    return statuses
      .first(emptyList())
      .flatMap { currentStatuses ->
        Single.just(ISOptional(currentStatuses.firstOrNull { it.photoId == photoId }))
      }
  }

  override fun updateStatus(status: PhotoStatus): Completable {
    // Only Completed and Failed go through insertOrReplace, while other statuses skip the
    // database. doOnComplete runs on both paths, so subscribers see every status. A failed write
    // publishes nothing.
    return (when (status.status) {
      // Waiting and Processing statuses are not persisted
      PhotoStatus.Status.Waiting, is PhotoStatus.Status.Processing -> null
      PhotoStatus.Status.Completed -> TaskPhotoStatusEntity(status.photoId, TaskPhotoStatusEntity.Status.COMPLETED)
      PhotoStatus.Status.Failed -> TaskPhotoStatusEntity(status.photoId, TaskPhotoStatusEntity.Status.FAILED)
    }?.let { dbo ->
      db.insertOrReplace(taskActionId.toString(), dbo)
    } ?: Completable.complete())
      .doOnComplete { statusSubject.onNext(status) }
  }
}
