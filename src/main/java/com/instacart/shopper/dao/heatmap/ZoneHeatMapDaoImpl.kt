package com.instacart.shopper.dao.heatmap

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import java.util.Date

class ZoneHeatMapDaoImpl(val db: ISSqlDelightDb) : DbPurgeable {

    /**
     * The purge query decides which rows this cutoff date removes.
     */
    override fun purge(date: Date) {
        db.zoneHeatMapDboQueries.purge(date)
    }
}
