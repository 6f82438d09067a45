package com.instacart.shopper.analytics.rise.generated.events

/**
 * The constructor number, not the declaration order, is what toProtoEnum matches against the
 * proto.
 */
enum class PropAddressType(val value: Int) {
  UNKNOWN(0),
  /**
   * A location for resident(s) of an associated household.
   */
  RESIDENTIAL(1),
  /**
   * A location that is commercial or business related.
   */
  BUSINESS(2),
  /**
   * A location that doesn't fall into either residential or commercial type.
   */
  OTHER(3);

  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropAddressType{
    // A number with no proto match becomes PROP_ADDRESS_TYPE_UNKNOWN instead of null.
    return com.instacart.shopper.analytics.rise.generated.protos.PropAddressType.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropAddressType.PROP_ADDRESS_TYPE_UNKNOWN
  }

  companion object
}
