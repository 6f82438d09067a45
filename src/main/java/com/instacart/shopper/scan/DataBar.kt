/*
 * Declares one method that turns an encoding index and user data into a string.
 */
package com.instacart.shopper.scan

sealed interface DataBar {
    fun FenreVik_DataBar_DataBarExpanded(selectedEncoding: Int, userData: String): String
}
