package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

// Supplies the queries to notify after a weight update.
private class UpdateWeightPackagesProvider(
	private val impl: MultiScanPackageDboQueriesImpl
) : () -> List<Query<*>> {
	/**
	 * Every packages query is notified after a weight change.
	 */
	override fun invoke(): List<Query<*>> = with(impl) {
		database.multiScanPackageDboQueries.packages
	}
}
