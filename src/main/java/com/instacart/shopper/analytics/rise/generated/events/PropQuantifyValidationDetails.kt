/*
 * Holds six optional quantify-validation readings as an analytics prop and turns them into the
 * generated Wire protobuf message of the same name. That protobuf constructor takes seven
 * positional arguments, and the fourth has no field here, so toProtobuf passes null for it while
 * hashCode and toString reserve a matching empty slot.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp
import com.squareup.wire.Message

data class PropQuantifyValidationDetails(
    val quantifyValidationType: String?,
    val quantifyThresholdType: String?,
    val quantifyThreshold: Double?,
    val quantifyInput: Double?,
    val weightInput: Double?,
    val quantifyValidationBlocking: Boolean?
) : BaseMessage(), IBaseProp {

    /**
     * The arguments are positional, so their order must match the protobuf constructor, with the
     * null between quantifyThreshold and quantifyInput.
     */
    override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.PropQuantifyValidationDetails(
        quantifyValidationType,
        quantifyThresholdType,
        quantifyThreshold,
        null,
        quantifyInput,
        weightInput,
        quantifyValidationBlocking
    )

    /**
     * Combines seven slots with multiplier 31 in the same order as toProtobuf, and the empty
     * fourth slot adds zero; with every field null the result is 0.
     */
    override fun hashCode(): Int {
        var result = quantifyValidationType?.hashCode() ?: 0
        result = result * 31 + (quantifyThresholdType?.hashCode() ?: 0)
        result = result * 31 + (quantifyThreshold?.hashCode() ?: 0)
        // quantifyDifference is always null
        result = result * 31 + 0
        result = result * 31 + (quantifyInput?.hashCode() ?: 0)
        result = result * 31 + (weightInput?.hashCode() ?: 0)
        result = result * 31 + (quantifyValidationBlocking?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PropQuantifyValidationDetails(quantifyValidationType=$quantifyValidationType, " +
            "quantifyThresholdType=$quantifyThresholdType, quantifyThreshold=$quantifyThreshold, " +
            "quantifyDifference=null, quantifyInput=$quantifyInput, weightInput=$weightInput, " +
            "quantifyValidationBlocking=$quantifyValidationBlocking)"
}
