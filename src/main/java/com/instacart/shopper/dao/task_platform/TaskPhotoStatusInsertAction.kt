/*
 * Inserts one photo status for a task when run, so the DAO can wrap the write in a Completable
 * that does nothing until subscribed.
 */
package com.instacart.shopper.dao.task_platform

import com.instacart.shopper.data.task_platform.TaskPhotoStatusEntity
import io.reactivex.rxjava3.functions.Action

class TaskPhotoStatusInsertAction(
    private val dao: TaskPhotoStatusDaoImpl,
    private val taskId: String,
    private val entity: TaskPhotoStatusEntity,
) : Action {
    override fun run() {
        dao.db
            .taskPhotoStatusDboQueries
            .insert(
                taskId,
                entity.photoId,
                entity.status
            )
    }
}
