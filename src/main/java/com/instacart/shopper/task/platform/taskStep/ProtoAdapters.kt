/*
 * Converts partner-task protobuf messages into this step's action result and row accessory models.
 */
package com.instacart.shopper.task.platform.taskStep

import instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult
import instacart.fulfillment.public_apis.partner_tasks.v1.Row

fun mapResult(result: PartnerActionResult): ActionResult {
    return ActionResult(
        actionResultId = result.action_result_id,
        value = result.value_,
        comment = result.comment,
        actionResultChoiceId = result.action_result_choice_id
    )
}

fun mapRowAccessory(accessory: Row.LeadingAccessory): FormRowAccessory? {
    // Image is checked first, so a message with both image and radio set yields an Image, and one
    // with neither yields null.
    return when {
        accessory.image != null -> FormRowAccessory.Image(accessory.image!!.url)
        accessory.radio != null -> FormRowAccessory.Radio()
        else -> null
    }
}
