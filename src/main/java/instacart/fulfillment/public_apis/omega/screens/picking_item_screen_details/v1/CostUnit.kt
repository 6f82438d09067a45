/*
 * Lists the weight units an item's cost can be based on, ties each one to the integer it carries
 * on the wire, and supplies the adapter that maps between the two.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Cost unit for store items (weight measurement basis)
 */
enum class CostUnit(
  override val value: Int,
) : WireEnum {
  COST_UNIT_UNKNOWN(0),

  COST_UNIT_LB(1),

  COST_UNIT_KG(2),

  COST_UNIT_G(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CostUnit> = object : EnumAdapter<CostUnit>(
      CostUnit::class, 
      Syntax.PROTO_3, 
      COST_UNIT_UNKNOWN
    ) {
      override fun fromValue(value: Int): CostUnit? = CostUnit.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): CostUnit? = when (value) {
      0 -> COST_UNIT_UNKNOWN
      1 -> COST_UNIT_LB
      2 -> COST_UNIT_KG
      3 -> COST_UNIT_G
      else -> null
    }
  }
}
