package com.instacart.shopper.dao.heatmap

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.heatmap.ZoneHeatMapData
import java.util.Date

class ZoneHeatMapDaoImpl(val db: ISSqlDelightDb) : DbPurgeable {

    /** Stores the zone's heat map now, on the calling thread, replacing the one before. */
    fun saveZoneHeatMapNow(data: ZoneHeatMapData) = InsertZoneHeatMapAction(this, data).run()

    /**
     * The purge query decides which rows this cutoff date removes.
     */
    override fun purge(date: Date) {
        db.zoneHeatMapDboQueries.purge(date)
    }
}
