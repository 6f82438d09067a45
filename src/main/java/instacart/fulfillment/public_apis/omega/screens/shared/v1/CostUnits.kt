package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * When an item is priced because of weight, then this enum is used to communicate
 * its weight unit (lbs or kgs). If it's an item that is priced per each, then we will use a
 * sentinel value COST_UNITS_EACH
 */
enum class CostUnits(
  override val value: Int,
) : WireEnum {
  /**
   * 0 is the proto3 default and is also the adapter's identity value, so a field holding
   * COST_UNITS_UNKNOWN is not written.
   */
  COST_UNITS_UNKNOWN(0),
  COST_UNITS_LB(1),
  COST_UNITS_KG(2),
  COST_UNITS_EACH(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CostUnits> = object : EnumAdapter<CostUnits>(
      CostUnits::class,
      Syntax.PROTO_3,
      COST_UNITS_UNKNOWN
    ) {
      override fun fromValue(value: Int): CostUnits? = CostUnits.fromValue(value)
    }

    /**
     * Returns null for any number outside 0–3. An added constant must also be mapped here, or it
     * decodes as null.
     */
    @JvmStatic
    fun fromValue(value: Int): CostUnits? = when (value) {
      0 -> COST_UNITS_UNKNOWN
      1 -> COST_UNITS_LB
      2 -> COST_UNITS_KG
      3 -> COST_UNITS_EACH
      else -> null
    }
  }
}
