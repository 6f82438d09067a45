/*
 * Holds one row of five non-null columns (a scope name, a numeric scope id, a key, a value and a
 * serializer id) as an immutable value. Equality, hash and text form all use the five fields.
 */
package com.instacart.shopper.data

class SelectAll (
  val scope_name: String,
  val scope_id: Long,
  val key: String,
  val value_: String,
  val serializer_id: String
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SelectAll) return false

      if (scope_name != other.scope_name) return false
      if (scope_id != other.scope_id) return false
      if (key != other.key) return false
      if (value_ != other.value_) return false
      if (serializer_id != other.serializer_id) return false

      return true
    }

    /**
     * Fields are folded in declaration order with multiplier 31, so swapping the contents of key
     * and value_ usually changes the hash even though the same strings are present.
     */
    override fun hashCode(): Int {
      var result = scope_name.hashCode()
      result = 31 * result + scope_id.hashCode()
      result = 31 * result + key.hashCode()
      result = 31 * result + value_.hashCode()
      result = 31 * result + serializer_id.hashCode()
      return result
    }

    override fun toString(): String = """
    |SelectAll [
    |  scope_name: $scope_name
    |  scope_id: $scope_id
    |  key: $key
    |  value_: $value_
    |  serializer_id: $serializer_id
    |]
    """.trimMargin()
}
