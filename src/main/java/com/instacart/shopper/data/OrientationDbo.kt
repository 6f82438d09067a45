/*
 * Holds one orientation row as an immutable value: a required identifier and an optional
 * completion Date. Equality, hash and text form all use both fields, and the nested Adapter holds
 * a Date adapter for completed_at.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import java.util.Date

class OrientationDbo (
  val identifier: String,
  val completed_at: Date?
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrientationDbo) return false

      if (identifier != other.identifier) return false
      if (completed_at != other.completed_at) return false

      return true
    }

    override fun hashCode(): Int {
      var result = identifier.hashCode()
      // A null completion time adds 0, so an uncompleted row hashes as 31 times its identifier's
      // hash.
      result = 31 * result + (completed_at?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = """
    |OrientationDbo [
    |  identifier: $identifier
    |  completed_at: $completed_at
    |]
    """.trimMargin()

    public class Adapter (
    val completed_atAdapter: ISCustomSqlDelightAdapter<Date>
    )
}
