/*
 * Row models for the points status list: StatusRow holds the attendance status and its texts,
 * while both TmRow variants delegate RowData to a RowDataImpl. Only DispatchableTmRow adds a
 * Route.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.schedule.deeplinks.AttendancePointsHelpRoute
import com.instacart.shopper.schedule.models.AttendanceStatus

sealed class PointsStatusRow {
  data class StatusRow(
    val title: String,
    val description: String,
    val status: AttendanceStatus
  ) : PointsStatusRow()
  sealed class TmRow(val rowData: RowDataImpl): PointsStatusRow(), RowData by rowData {
    class DispatchableTmRow(
      rowData: RowDataImpl,
      override val route: AttendancePointsHelpRoute
    ) : TmRow(rowData), Dispatchable
    class NonDispatchableTmRow(rowData: RowDataImpl) : TmRow(rowData)
  }
}
