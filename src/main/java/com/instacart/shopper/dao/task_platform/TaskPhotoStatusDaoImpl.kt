/*
 * Reads and writes the photo statuses stored per task. Reads observe the task's rows on the IO
 * scheduler and map them to entities through TaskPhotoStatusEntityMapper. Writes wrap
 * TaskPhotoStatusInsertAction in a Completable, so nothing is stored until subscription. Purge
 * hands its cutoff date to the query.
 */
package com.instacart.shopper.dao.task_platform

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.task_platform.TaskPhotoStatusEntity
import com.instacart.shopper.ext.toEpochTime
import com.instacart.shopper.dao.utils.DbPurgeable
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class TaskPhotoStatusDaoImpl(
    val db: ISSqlDelightDb,
) : DbPurgeable {

    /** Every stored photo status of the task, again after each write. */
    fun select(taskId: String): Observable<List<TaskPhotoStatusEntity>> =
        db.taskPhotoStatusDboQueries.select(taskId)
            .asObservable(Schedulers.io())
            .mapToList()
            .map(TaskPhotoStatusEntityMapper)

    /** Stores [entity] under the task once subscribed, replacing the photo's earlier status. */
    fun insertOrReplace(taskId: String, entity: TaskPhotoStatusEntity): Completable =
        Completable.fromAction(TaskPhotoStatusInsertAction(this, taskId, entity))

    override fun purge(date: Date) {
        // The purge query takes the cutoff as epoch time, so the Date is converted first.
        db.taskPhotoStatusDboQueries.purge(date.toEpochTime())
    }
}
