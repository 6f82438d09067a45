/*
 * When invoked with a prepared statement, binds the non-null created_at Long to that statement's
 * first placeholder and binds nothing else.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
internal class PurgeBinder(
    private val created_at: Long
) : Lambda<Unit>(1), Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(1, created_at)
    }
}
