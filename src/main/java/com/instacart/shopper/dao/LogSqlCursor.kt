/*
 * Wraps a SqlCursor so that an exception from next is rethrown as SqliteDriverException, carrying
 * a message and the original cause, while every other call delegates unchanged.
 */
package com.instacart.shopper.dao

import com.instacart.shopper.core.errors.SqliteDriverException
import com.squareup.sqldelight.db.SqlCursor

class LogSqlCursor(val message: () -> String, val cursor: SqlCursor) : SqlCursor {
    override fun close() = cursor.close()
    override fun getDouble(index: Int) = cursor.getDouble(index)
    override fun getLong(index: Int) = cursor.getLong(index)
    override fun getString(index: Int) = cursor.getString(index)
    override fun getBytes(index: Int) = cursor.getBytes(index)
    override fun next() = try {
        cursor.next()
    } catch (err: Exception) {
        // message() runs only when next fails.
        throw SqliteDriverException(message(), err)
    }
}
