package com.instacart.shopper.dao.replacementtimer

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date

class ReplacementTimerDaoImpl constructor(
    val db: ISSqlDelightDb,
    val ioScheduler: Scheduler,
) : DbPurgeable {

    /**
     * Passes retentionDate as a Date, unlike the multi-scan purge, which converts it to epoch
     * time.
     */
    override fun purge(retentionDate: Date) {
        db.replacementTimerQueries.purge(retentionDate)
    }

}
