package com.instacart.shopper.dao.task_platform

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime
import com.instacart.shopper.dao.utils.DbPurgeable
import java.util.Date

class TaskPhotoStatusDaoImpl(
    val db: ISSqlDelightDb,
) : DbPurgeable {

    /**
     * This table stores epoch time, so the Date is converted before purging.
     */
    override fun purge(date: Date) {
        db.taskPhotoStatusDboQueries.purge(date.toEpochTime())
    }
}
