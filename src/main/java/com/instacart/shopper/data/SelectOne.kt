/*
 * Holds one stored key and value_ pair within a named scope and scope id, alongside a serializer
 * id string.
 */
package com.instacart.shopper.data

data class SelectOne(
    val scope_name: String,
    val scope_id: Long,
    val key: String,
    val value_: String,
    val serializer_id: String
) {
    override fun toString(): String = """
    |SelectOne [
    |  scope_name: $scope_name
    |  scope_id: $scope_id
    |  key: $key
    |  value_: $value_
    |  serializer_id: $serializer_id
    |]
    """.trimMargin()
}
