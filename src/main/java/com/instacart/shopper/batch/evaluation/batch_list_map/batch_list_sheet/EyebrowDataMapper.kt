/*
 * Turns each pair of device status checks and batches data into an optional eyebrow for the sheet.
 * It picks one eyebrow in a fixed priority order and tracks an analytics update whenever the
 * eyebrow is kept. It returns an empty optional when a success eyebrow is suppressed. The title,
 * resources and analytics come from the owner view model, and the click action sends eyebrow taps
 * back to that owner.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.instacart.shopper.batch.evaluation.batch_list_map.analytics.DeviceStatusCheckProp
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.diagnostic.tool.api.DeviceCheckEnum
import com.instacart.shopper.diagnostic.tool.api.DeviceStatus
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Function

internal class EyebrowDataMapper(
  private val owner: BatchListSheetVM
) : Function<Pair<List<DeviceStatus>, BatchesData>, ISOptional<EyebrowData>> {

  // A successful eyebrow is hidden while the returns section has content.
  // A negative device status is always shown.
  override fun apply(pair: Pair<List<DeviceStatus>, BatchesData>): ISOptional<EyebrowData> =
    with(owner) {
      val (statuses, data) = pair
      val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
      // Uses the code owner team's logger when a team is set; the !! throws if that team has no
      // entry in the map.
      val logger: Logger = if (team != null) {
        teamTimberLoggers[team]!!
      } else {
        TimberLogger.Companion
      }
      logger.d("BatchListSheetVM: Device status / batches data changed")

      val title = deviceStatusManager.provideEyebrowTitle()
      val onClick = EyebrowDataClickAction(owner)

      // Cases are checked in order, so a failed network check wins over a failed GPS check. A
      // missing check type counts as satisfactory, because find returns null and null == false is
      // false.
      val eyebrowData = when {
        // With no checks, the success eyebrow gets no click action.
        statuses.isEmpty() -> EyebrowData.Success(
          eyebrowTitle = title,
          resources = resources,
          clickAction = null,
        )
        statuses.find { it.type == DeviceCheckEnum.NETWORK_CONNECTIVITY }?.isSatisfactory == false -> {
          EyebrowData.Error(
            resources = resources,
            clickAction = onClick,
            type = EyebrowType.Error,
          )
        }
        statuses.find { it.type == DeviceCheckEnum.GPS_ACCURACY }?.isSatisfactory == false -> {
          EyebrowData.Warning(
            resources = resources,
            clickAction = onClick,
            type = EyebrowType.Warning,
          )
        }
        else -> EyebrowData.Success(
          eyebrowTitle = title,
          resources = resources,
          clickAction = onClick,
        )
      }

      // Example: all checks pass and the returns section is non-empty, so the success eyebrow is
      // dropped, while an error or warning is still returned.
      if (!data.hasNonEmptyReturnsSection || eyebrowData !is EyebrowData.Success) {

        val eyebrowType: EyebrowType = eyebrowData.type

        // Reports every check, the chosen type name, and whether any check exists at all.
        analytics.analyticsApi.trackAction("${analytics.eventName}.device_status_eyebrow", "updated",
          mapOf(
            EventProperty("device_status_checks") to statuses.map { status: DeviceStatus ->
              DeviceStatusCheckProp(
                mapOf(
                  EventProperty("type") to status.type,
                  EventProperty("is_satisfactory") to status.isSatisfactory,
                  EventProperty("recorded_value") to status.valueRecorded,
                )
              )
            },
            EventProperty("overall_status") to eyebrowType.name,
            EventProperty("is_tappable") to statuses.isNotEmptyNorNull(),
          )
        )

        ISOptional(eyebrowData)
      } else {
        ISOptional<EyebrowData>(null)
      }
    }
}
