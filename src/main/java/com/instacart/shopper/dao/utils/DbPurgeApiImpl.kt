/*
 * Clears local database data in two stages: each registered DbPurgeable drops its rows older than
 * a cutoff date, then three tables are emptied whatever their age. purge runs both stages in that
 * order, synchronously on the calling thread. The nested Action classes hold the work and reach
 * the purgeable set and the database through the outer instance they are given.
 */
package com.instacart.shopper.dao.utils

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.dao.ISSqlDelightDb
import io.reactivex.rxjava3.functions.Action
import java.util.Date

class DbPurgeApiImpl(
    val dbPurgeables: ImmutableSet<DbPurgeable>,
    val db: ISSqlDelightDb) {

    /** Purges every purgeable's rows older than [date], then empties the tables kept per session. */
    fun purge(date: Date) {
        // The date-based purge runs first; the table clearing only starts once every purgeable has
        // returned.
        PurgeAllAction(this, date).run()
        ClearTablesAction(this).run()
    }

    class PurgeAllAction constructor(val impl: DbPurgeApiImpl, private val date: Date) : Action {

        override fun run() {
            // Purgeables run in the set's iteration order; an exception from one stops the rest
            // and skips ClearTablesAction as well.
            for (purgeable in impl.dbPurgeables) {
                purgeable.purge(date)
            }
        }
    }

    class ClearTablesAction constructor(val impl: DbPurgeApiImpl) : Action {

        override fun run() {
            // These tables are emptied outright rather than by date; if one deleteAll throws, the
            // tables after it keep their rows.
            impl.db.dashboardDboQueries.run {
                deleteAll()
            }

            impl.db.accountLinksDboQueries.run {
                deleteAll()
            }

            impl.db.safetyIncidentsDboQueries.run {
                deleteAll()
            }
        }

    }
}
