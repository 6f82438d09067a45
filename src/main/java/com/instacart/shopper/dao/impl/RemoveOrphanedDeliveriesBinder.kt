package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("ClassName")
internal class RemoveOrphanedDeliveriesBinder(
    private val batch_id: Long,
    private val id: Collection<Long>
) : Lambda<Unit>(1), Function1<SqlPreparedStatement, Unit> {

    /**
     * The statement must have one placeholder per id, so three ids use indexes 2 to 4. An empty
     * collection binds only batch_id.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(1, batch_id)
        // The ids fill the placeholders after the batch id, starting at index 2.
        id.forEachIndexed { index, id_ ->
            statement.bindLong(index + 2, id_)
        }
    }
}
