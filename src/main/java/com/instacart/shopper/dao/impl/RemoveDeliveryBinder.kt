/*
 * When invoked, binds the non-null delivery id to placeholder 1 of the given prepared statement,
 * so that value is always a number.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
internal class RemoveDeliveryBinder(
    private val id: Long
) : Lambda<Unit>(1), Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(1, id)
    }
}
