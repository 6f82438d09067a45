/*
 * Lists the modes used in analytics properties, each keyed by an integer shared with the generated
 * protobuf enum.
 */
package com.instacart.shopper.analytics.rise.generated.events

public enum class PropLlmMode(
  public val `value`: Int,
) {
  UNKNOWN(0),
  CLASSIFIER(1),
  IMAGE(2),
  ;

  /**
   * Resolves the proto constant from value and falls back to the proto unknown constant when the
   * lookup returns null.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropLlmMode =
      com.instacart.shopper.analytics.rise.generated.protos.PropLlmMode.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropLlmMode.PROP_LLM_MODE_UNKNOWN

  public companion object
}
