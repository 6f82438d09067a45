package com.instacart.shopper.dao.quantify.multiscan

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.MultiScanPackageDbo
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.ext.toEpochTime
import java.util.Date

class MultiScanPackageDaoImpl constructor(
    val db: ISSqlDelightDb,
) : DbPurgeable {

    // A stored value of -1 marks a missing weight or quantity.
    internal fun toMultiScanPackage(dbo: MultiScanPackageDbo): MultiScanPackage {
        // Narrowed to Int before the -1 check, so a stored -1L maps to a null quantity.
        val quantity = dbo.quantity.toInt()
        return MultiScanPackage(
            dbo.id,
            dbo.barcode,
            dbo.barcode_format,
            if (dbo.weight == -1.0) null else dbo.weight,
            if (quantity == -1) null else quantity,
        )
    }

    /**
     * This table's purge query takes retentionDate as epoch time, unlike the timer DAO, which
     * passes the Date itself.
     */
    override fun purge(retentionDate: Date) {
        db.multiScanPackageDboQueries.purge(
            retentionDate.toEpochTime(),
        )
    }

}
