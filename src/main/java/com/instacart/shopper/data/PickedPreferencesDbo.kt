/*
 * Records the preference values selected for one order item, plus a creation Date, as an immutable
 * value compared and hashed over all three fields.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import java.util.Date

class PickedPreferencesDbo (
  val orderItemId: Long,
  val selectedPreferenceValues: List<ItemAttributePreferenceValue>,
  val created_at: Date
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PickedPreferencesDbo) return false

      if (orderItemId != other.orderItemId) return false
      // List equality is element-wise and order-sensitive, so the same values in a different order
      // make two records unequal and usually hash differently.
      if (selectedPreferenceValues != other.selectedPreferenceValues) return false
      if (created_at != other.created_at) return false

      return true
    }

    override fun hashCode(): Int {
      var result = orderItemId.hashCode()
      result = 31 * result + selectedPreferenceValues.hashCode()
      result = 31 * result + created_at.hashCode()
      return result
    }

    override fun toString(): String = """
    |PickedPreferencesDbo [
    |  orderItemId: $orderItemId
    |  selectedPreferenceValues: $selectedPreferenceValues
    |  created_at: $created_at
    |]
    """.trimMargin()

    /**
     * The list field uses a list adapter typed by element and list type, and created_at uses an
     * epoch-to-Date adapter rather than the custom Date adapter used by the other row types.
     */
    public class Adapter (
    val selectedPreferenceValuesAdapter: ISListSqlDelightAdapter<ItemAttributePreferenceValue, List<ItemAttributePreferenceValue>>,
    val created_atAdapter: ISEpochToDateSqlDelightAdapter
    )
}
