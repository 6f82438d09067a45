package com.instacart.shopper.dao.offlinetracking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.ext.toEpochTime

import java.util.Date

class OfflineSessionDaoImpl(val db: ISSqlDelightDb) : DbPurgeable {

    override fun purge(date: Date) {
        // Passes the cutoff as epoch time, the form the purge query takes.
        db.offlineSessionDboQueries.purge(date.toEpochTime())
    }
}
