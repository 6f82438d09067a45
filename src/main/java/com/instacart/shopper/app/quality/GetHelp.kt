/*
 * Help flow tag; with CONTACT_SUPPORT its flow id is get_help-contact_support.
 */
package com.instacart.shopper.app.quality

internal data class GetHelp(
    val helpType: HelpType
) : AppFlowTag(
    key = "get_help",
    properties = mapOf("help_type" to helpType.key)
) {
    override fun appFlowId() = "${key}-${helpType.key}"
}
