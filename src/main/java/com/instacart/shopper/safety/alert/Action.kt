/*
 * Lists the safety alert actions, each paired with the string value it carries.
 */
package com.instacart.shopper.safety.alert

enum class Action(val value: String) {
    ANNOTATION_TAPPED("annotation_tapped"),
    CONTENT_LOADED("content_loaded"),
    EMERGENCY_SERVICES_REDIRECTED("emergency_services_redirected"),
    MAP_FULL_SCREEN_BUTTON_TAPPED("map_full_screen_button_tapped"),
    RECEIVED("received")
}
