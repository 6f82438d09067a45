/*
 * Pairs each privacy choices source with a fixed string key that is separate from its enum name.
 */
package com.instacart.shopper.navigation.helper

enum class PrivacyChoicesSource(val key: String) {
    APP_SIGN_UP("app_signup"),
    APP_SETTINGS("app_settings")
}
