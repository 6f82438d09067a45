/*
 * Screen state: the status rows, empty by default, and an outage message that is null when there
 * is none.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity

data class AppHealthViewState(
    val statusList: List<AppHealthStatusRow> = emptyList(),
    val serviceMessage: ServerOutageEntity? = null
)
