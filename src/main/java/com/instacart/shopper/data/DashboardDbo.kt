/*
 * Holds one stored dashboard row: an id, a presentation object and a creation Date. The two
 * non-Long fields need converters, which the nested Adapter carries, and toString prints each
 * field on its own line.
 */
package com.instacart.shopper.data

import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import java.util.Date

data class DashboardDbo(
    val id: Long,
    val dashboard: ISDashboardPresentation,
    val created_at: Date
) {
    override fun toString(): String = """
    |DashboardDbo [
    |  id: $id
    |  dashboard: $dashboard
    |  created_at: $created_at
    |]
    """.trimMargin()

    class Adapter(
        val dashboardAdapter: ISEntitySqlDelightAdapter<ISDashboardPresentation>,
        val created_atAdapter: ISEpochToDateSqlDelightAdapter
    )
}
