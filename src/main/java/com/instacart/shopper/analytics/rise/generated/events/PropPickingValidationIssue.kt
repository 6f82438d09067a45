/*
 * Pairs a validation issue message with a validation type string as an analytics property,
 * compared on both fields and converted to the generated Wire message of the same name. Both
 * fields are non-null, so equals and hashCode need no null handling.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp
import com.squareup.wire.Message

public class PropPickingValidationIssue(
  /**
   * Validation issue message.
   */
  public val validationIssueMessage: String,
  public val quantifyValidationType: String,
) : BaseMessage(), IBaseProp {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PropPickingValidationIssue) return false

    if (validationIssueMessage != other.validationIssueMessage) return false

    if (quantifyValidationType != other.quantifyValidationType) return false

    return true
  }

  override fun hashCode(): Int {
    // The two hashes are combined as 31 * message hash + type hash. For example, hashes of 2 and 5
    // give 31 * 2 + 5 = 67.
    var result = validationIssueMessage.hashCode()
    result = 31 * result + quantifyValidationType.hashCode()
    return result
  }

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.PropPickingValidationIssue(
    validationIssueMessage,
    quantifyValidationType,
  )

  override fun toString(): String =
      "PropPickingValidationIssue(validationIssueMessage=$validationIssueMessage, quantifyValidationType=$quantifyValidationType)"
}
