/*
 * Holds one row's display data plus an optional tap route and end-image dialog data.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.schedule.models.InformationData

data class TimeOffStatusRow(
    val rowData: RowDataImpl,
    val route: Route? = null,
    val endImageDialogData: InformationData? = null
)
