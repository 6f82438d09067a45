/*
 * Creates settings DAOs in the "yourday" scope, keyed by a batch or task ID, and purges that
 * scope's rows by date.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.ext.toEpochTime
import java.util.Date

class YourDaySettingsDaoImpl(
    private val db: ISSqlDelightDb,
    private val settingsFactory: SettingsDaoFactoryImpl
) : YourDaySettingsDao {

    /**
     * batchId wins when both IDs are given. With neither, requireNotNull throws. For example,
     * taskId "12-34" becomes scope ID 1234.
     */
    fun forId(batchId: Int? = null, taskId: String? = null) : SettingsDaoImpl {
        val id: Long = requireNotNull(when {
            batchId != null -> batchId.toLong()
            // Strip dashes so the task ID parses as a number.
            taskId != null -> taskId.replace("-", "").toLong()
            else -> null
        })
        return settingsFactory.create(id, "yourday")
    }

    override fun purge(date: Date) {
        db.settingDboQueries.purge(date.toEpochTime(), "yourday")
    }
}
