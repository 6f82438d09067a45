/*
 * Holds a chat template read by Moshi, whose tag defaults to custom and yields a derived
 * selectedEvent such as custom_selected.
 */
package com.instacart.shopper.data.communication

import com.instacart.shopper.data.driver.ISDriver
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTemplate(@Json(name = "title") val title: String,
 @Json(name = "message") val message: String?, @Json(name = "tag")
        val tag: String = "custom") {
    @Transient
    val selectedEvent = "${tag}_selected"

    /**
     * Replaces every %SHOPPERFIRSTNAME% with the shopper's first name; a null message stays null.
     */
    fun formattedMessage(currentShopper: ISDriver): String? {
        return message?.replace("%SHOPPERFIRSTNAME%", currentShopper.firstName)
    }
}
