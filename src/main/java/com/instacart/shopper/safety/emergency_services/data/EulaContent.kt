/*
 * Title and body text of a EULA, read-only.
 */
package com.instacart.shopper.safety.emergency_services.data

interface EulaContent {
    val title: String
    val content: String
}
