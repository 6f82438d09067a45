/*
 * Maps the wire integers 0 to 4 onto automation kinds and back, so proto3 messages can carry the
 * enum as a plain number.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Automation(
  override val value: Int
) : WireEnum {
  AUTOMATION_UNKNOWN(0),

  AUTOMATION_NONE(1),

  AUTOMATION_AISLE(2),

  AUTOMATION_SELECT_ITEM(3),

  AUTOMATION_ENTIRE_BASKET(4),
  ;

  companion object {
    /**
     * AUTOMATION_UNKNOWN is passed as the identity value, which proto3 treats as the default for
     * an unset field; lookups go through fromValue.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Automation> = object : EnumAdapter<Automation>(
      Automation::class,
      Syntax.PROTO_3,
      AUTOMATION_UNKNOWN
    ) {
      override fun fromValue(value: Int): Automation? = Automation.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Automation? = when (value) {
      0 -> AUTOMATION_UNKNOWN
      1 -> AUTOMATION_NONE
      2 -> AUTOMATION_AISLE
      3 -> AUTOMATION_SELECT_ITEM
      4 -> AUTOMATION_ENTIRE_BASKET
      else -> null
    }
  }
}
