/*
 * Builds the ordered row list for the attendance points screen from an AttendancePointsHistory.
 * The order is fixed: an optional warning row, an optional status row, one row per history event,
 * then a help row carrying an AttendancePointsHelpRoute. Missing parts of the history are skipped
 * rather than failing, so even an empty history yields the help row.
 */
package com.instacart.shopper.schedule.shift

import android.content.res.Resources
import com.instacart.design.R.dimen
import com.instacart.design.R.style
import com.instacart.shopper.localization.getShortDayOfTheMonthString
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.schedule.deeplinks.AttendancePointsHelpRoute
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.models.AttendancePointsHistory
import com.instacart.shopper.schedule.shift.PointsStatusRow.StatusRow
import com.instacart.shopper.schedule.shift.PointsStatusRow.TmRow.DispatchableTmRow
import com.instacart.shopper.schedule.shift.PointsStatusRow.TmRow.NonDispatchableTmRow
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.R.drawable
import io.reactivex.rxjava3.functions.Function
import java.util.TimeZone

class PointsStatusRowsMapper(
  private val resources: Resources,
) : Function<AttendancePointsHistory, List<PointsStatusRow>> {

  override fun apply(history: AttendancePointsHistory): List<PointsStatusRow> {
    return buildList {
      history.warning?.let {
        // A non-null warning becomes the first row, with a red error icon and detrimental text
        // style.
        this.add(NonDispatchableTmRow(
          RowDataImpl(
            startLabel2 = it,
            startImage1 = drawable.ic_error_triangle_red_24px,
            styles = RowData.LabelStyles(startLabel2 = style.ds_body_medium_2_interactive_detrimental),
            paddingBottom = dimen.ds_space_4pt
          )
        ))
      }

      // The status row needs both point counts. If either count is null, the status is logged and
      // no row is added.
      val statusRow = history.attendanceStatus?.let { status ->
        val currentPoints = status.currentPoints
        val totalPoints = status.totalPoints
        if (currentPoints != null && totalPoints != null) {
          StatusRow(
            title = when {
              currentPoints == 0 -> resources.getString(R.string.no_points_available)
              currentPoints <= 2 -> resources.getString(
                R.string.few_points_out_of_points_available,
                currentPoints,
                totalPoints
              )
              else -> resources.getString(
                R.string.points_out_of_points_available,
                currentPoints,
                totalPoints
              )
            },
            description = resources.getString(
              R.string.potential_points_recovery_info,
              status.recoveryPeriodInDays
            ),
            status = status
          )
        } else {
          // Use the team's logger when a code owner is set, the default logger otherwise
          val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
          // The !! requires teamTimberLoggers to hold an entry for the code owner team.
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.a("Missing attendance points data: $status")
          null
        }
      }
      statusRow?.let { add(it) }

      addAll(
        history.events?.mapIndexed { i, event ->
          val isFirst = i == 0
          NonDispatchableTmRow(
            RowDataImpl(
              startLabel1 = event.issueDate?.let { getShortDayOfTheWeekString(it, TimeZone.getTimeZone("UTC")) },
              startLabel2 = event.description,
              startLabel3 = event.recoveryDate
                ?.let { recoveryDate ->
                  recoveryDate.getShortDayOfTheMonthString(TimeZone.getTimeZone("UTC"))
                    ?.let { resources.getString(R.string.points_recovered_on, it) }
                },
              endLabel2 = event.pointsLost
                ?.let { resources.getQuantityString(R.plurals.points_negative, it, it) },
              styles = RowData.LabelStyles(endLabel2 = style.ds_body_medium_2_interactive_detrimental),
              dividerPlacement = if (isFirst) TMRow.RowDividerPlacement.NONE else TMRow.RowDividerPlacement.TOP
            )
          )
        } ?: emptyList()
      )

      // The help row is added unconditionally and always comes last.
      add(
        DispatchableTmRow(
          RowDataImpl(
            startLabel1 = resources.getString(R.string.how_points_work),
            startLabel2 = resources.getString(R.string.attendance_points_short_help),
            endImage1 = drawable.ic_chevron_right_grey_24dp,
            paddingBottom = dimen.ds_space_4pt
          ),
          AttendancePointsHelpRoute(source = "attendance_points_help")
        )
      )
    }
  }

}
