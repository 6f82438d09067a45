/*
 * Pairs a numeric id with an ISItem as an immutable value, compared and hashed over both fields.
 * Its equality therefore depends on ISItem's own equals and hashCode. The nested Adapter holds an
 * ISEntitySqlDelightAdapter for the item field.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.data.orderitem.ISItem

class PickedItemDbo (
  val id: Long,
  val item: ISItem
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PickedItemDbo) return false

      if (id != other.id) return false
      if (item != other.item) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + item.hashCode()
      return result
    }

    override fun toString(): String = """
    |PickedItemDbo [
    |  id: $id
    |  item: $item
    |]
    """.trimMargin()

    public class Adapter (
    val itemAdapter: ISEntitySqlDelightAdapter<ISItem>
    )
}
