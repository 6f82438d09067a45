package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlPreparedStatement

// Binds the new weight and the package id for the weight update statement.
private class UpdateWeightBinder(
	private val weight: Double,
	private val id: Long
) : (SqlPreparedStatement) -> Unit {
	/**
	 * Bind order must match the statement's placeholders: weight first, then id.
	 */
	override fun invoke(statement: SqlPreparedStatement) {
		statement.apply {
			bindDouble(1, weight)
			bindLong(2, id)
		}
	}
}
