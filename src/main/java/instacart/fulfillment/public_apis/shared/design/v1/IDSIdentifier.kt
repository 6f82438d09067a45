/*
 * Lists identifier constants with contiguous wire numbers 0 to 10, plus an adapter that maps
 * numbers to constants through fromValue. No constant is named with I: H is 8 and J is 9.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class IDSIdentifier(
  override val `value`: Int,
) : WireEnum {
  IDS_IDENTIFIER_UNKNOWN(0),
  IDS_IDENTIFIER_A(1),
  IDS_IDENTIFIER_B(2),
  IDS_IDENTIFIER_C(3),
  IDS_IDENTIFIER_D(4),
  IDS_IDENTIFIER_E(5),
  IDS_IDENTIFIER_F(6),
  IDS_IDENTIFIER_G(7),
  IDS_IDENTIFIER_H(8),
  IDS_IDENTIFIER_J(9),
  IDS_IDENTIFIER_K(10),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSIdentifier> = object : EnumAdapter<IDSIdentifier>(
      IDSIdentifier::class, 
      Syntax.PROTO_3, 
      IDS_IDENTIFIER_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): IDSIdentifier? = IDSIdentifier.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): IDSIdentifier? = when (value) {
      0 -> IDS_IDENTIFIER_UNKNOWN
      1 -> IDS_IDENTIFIER_A
      2 -> IDS_IDENTIFIER_B
      3 -> IDS_IDENTIFIER_C
      4 -> IDS_IDENTIFIER_D
      5 -> IDS_IDENTIFIER_E
      6 -> IDS_IDENTIFIER_F
      7 -> IDS_IDENTIFIER_G
      8 -> IDS_IDENTIFIER_H
      9 -> IDS_IDENTIFIER_J
      10 -> IDS_IDENTIFIER_K
      else -> null
    }
  }
}
