/*
 * The contract an edit-profile screen uses for any one field: labels, input type, current value, a
 * validation message or null, and the patch body.
 */
package com.instacart.shopper.profile

import com.instacart.shopper.data.driver.ISDriver

interface ProfileFieldStrategy {
    val screenTitle: String
    val currentLabel: String
    val newField: String
    val inputType: Int
    fun fieldValue(driver: ISDriver): String?
    fun validateInput(driver: ISDriver, value: String): String?
    fun patchField(value: String): Map<String, String>
}
