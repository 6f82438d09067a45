/*
 * Converts a task's photo-status rows into entities, one per row in the same order, keeping only
 * photo id and status.
 */
package com.instacart.shopper.dao.task_platform

import com.instacart.shopper.data.TaskPhotoStatusDbo
import com.instacart.shopper.data.task_platform.TaskPhotoStatusEntity
import io.reactivex.rxjava3.functions.Function

internal object TaskPhotoStatusEntityMapper : Function<List<TaskPhotoStatusDbo>, List<TaskPhotoStatusEntity>> {
    override fun apply(dbos: List<TaskPhotoStatusDbo>): List<TaskPhotoStatusEntity> {
        return dbos.map {
            TaskPhotoStatusEntity(it.photo_id, it.status)
        }
    }
}
