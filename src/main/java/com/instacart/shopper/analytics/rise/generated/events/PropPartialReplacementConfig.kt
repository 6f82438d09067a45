/*
 * Carries two optional thresholds, a quantity delta and a weight percentage, as an analytics
 * property that is compared field by field and sent as the generated Wire message of the same
 * name. Both fields are nullable, so two configs with no thresholds set are equal and both hash to
 * 0.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp
import com.squareup.wire.Message

public class PropPartialReplacementConfig(
  /**
   * Threshold for the difference in the count ordered and count found when scanning.
   */
  public val quantityDeltaThreshold: Double?,
  /**
   * Threshold for the percentage difference in the ordered weight and the found weight.
   */
  public val weightPercentageThreshold: Double?,
) : BaseMessage(), IBaseProp {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PropPartialReplacementConfig) return false

    if (quantityDeltaThreshold != other.quantityDeltaThreshold) return false

    if (weightPercentageThreshold != other.weightPercentageThreshold) return false

    return true
  }

  override fun hashCode(): Int {
    // A null threshold contributes 0, so a config with only weightPercentageThreshold set hashes
    // to 31 * 0 + that value's hash, which is just its hash.
    var result = quantityDeltaThreshold?.hashCode() ?: 0
    result = 31 * result + (weightPercentageThreshold?.hashCode() ?: 0)
    return result
  }

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.PropPartialReplacementConfig(
    quantityDeltaThreshold,
    weightPercentageThreshold,
  )

  override fun toString(): String =
      "PropPartialReplacementConfig(quantityDeltaThreshold=$quantityDeltaThreshold, weightPercentageThreshold=$weightPercentageThreshold)"
}
