/*
 * Holds a server outage record in which every field has a default: id -1, empty strings and a null
 * dismissed date.
 */
package com.instacart.shopper.data.health.serveroutage

import java.util.Date

data class ServerOutageEntity(
    val id: Long = -1L,
    val title: String = "",
    val message: String = "",
    val status: String = "",
    val dismissed: Date? = null
)
