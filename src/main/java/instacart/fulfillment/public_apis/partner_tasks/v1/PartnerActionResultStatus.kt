/*
 * Lists the three states a partner action result can report, each tied to its proto3 wire number,
 * and supplies an adapter that maps numbers to constants. UNKNOWN (0) is the adapter's default.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class PartnerActionResultStatus(
  override val `value`: Int,
) : WireEnum {
  PARTNER_ACTION_RESULT_STATUS_UNKNOWN(0),
  PARTNER_ACTION_RESULT_STATUS_PENDING(1),
  PARTNER_ACTION_RESULT_STATUS_COMPLETED(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerActionResultStatus> = object :
        EnumAdapter<PartnerActionResultStatus>(
      PartnerActionResultStatus::class, 
      PROTO_3, 
      PARTNER_ACTION_RESULT_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PartnerActionResultStatus? = PartnerActionResultStatus.fromValue(value)
    }

    /**
     * Any number outside 0 to 2, such as 7, yields null, and the enum adapter treats that null as
     * an unrecognized constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PartnerActionResultStatus? = when (value) {
      0 -> PARTNER_ACTION_RESULT_STATUS_UNKNOWN
      1 -> PARTNER_ACTION_RESULT_STATUS_PENDING
      2 -> PARTNER_ACTION_RESULT_STATUS_COMPLETED
      else -> null
    }
  }
}
