/*
 * Declares query operations over OrientationDbo rows, with reads returned as SQLDelight Query
 * objects. Extending Transacter lets callers group these calls in one transaction.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.impl.OrientationDboQueriesImpl
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.Date

interface OrientationDboQueries : Transacter {
  fun selectAll(): Query<OrientationDbo>

  fun orientationCount(identifier: String?): OrientationDboQueriesImpl.OrientationCountQuery<Long>

  fun insertOrReplace(identifier: String?, completed_at: Date?)

  fun deleteOrientationsExcept(identifiers: Collection<String>)
}
