/*
 * Gives each of the four phone change form fields its string key.
 */
package com.instacart.shopper.login.phone_change

enum class InputFieldKey(val key: String) {
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    OLD_PHONE_NUMBER("old_phone_number"),
    NEW_PHONE_NUMBER("new_phone_number")
}
