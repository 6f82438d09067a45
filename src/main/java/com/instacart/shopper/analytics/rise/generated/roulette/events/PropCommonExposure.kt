/*
 * Carries one feature's exposure details and maps each of its seven fields one-to-one into the
 * protobuf type, converting the reason through PropReason.toProtoReason. Instances are compared
 * field by field. Two nullable fields match only when both are null or both hold equal values.
 */
package com.instacart.shopper.analytics.rise.generated.roulette.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp

public class PropCommonExposure(
  public val featureName: String,
  public val variant: String?,
  public val version: Long,
  public val reason: PropReason,
  public val ruleset: String?,
  public val partitionKey: String?,
  public val partitionValue: String?,
) : BaseMessage(),
    IBaseProp {
  /**
   * Nullable fields pass through as null, and only reason needs a conversion.
   */
  public override fun toProtobuf(): instacart.events.emission.roulette.v1.PropCommonExposure =
      instacart.events.emission.roulette.v1.PropCommonExposure(feature_name = featureName, variant = variant, version = version,
      reason = reason.toProtoReason(), ruleset = ruleset, partition_key = partitionKey,
      partition_value = partitionValue)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PropCommonExposure) return false

    if (featureName != other.featureName) return false
    if (variant != other.variant) return false
    if (version != other.version) return false
    if (reason != other.reason) return false
    if (ruleset != other.ruleset) return false
    if (partitionKey != other.partitionKey) return false
    if (partitionValue != other.partitionValue) return false
    return true
  }

  /**
   * Folds the seven fields in declaration order with a factor of 31, counting nulls as 0. For
   * example, featureName "a" hashes to 97, and a null variant then gives 31 * 97 + 0 = 3007. A
   * version of 3 then adds its Long hash, which is 3.
   */
  public override fun hashCode(): Int {
    var result = featureName.hashCode()
    result = 31 * result + (variant?.hashCode() ?: 0)
    result = 31 * result + version.hashCode()
    result = 31 * result + reason.hashCode()
    result = 31 * result + (ruleset?.hashCode() ?: 0)
    result = 31 * result + (partitionKey?.hashCode() ?: 0)
    result = 31 * result + (partitionValue?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "PropCommonExposure(featureName=$featureName, variant=$variant, version=$version, reason=$reason, ruleset=$ruleset, partitionKey=$partitionKey, partitionValue=$partitionValue)"
  }
}
