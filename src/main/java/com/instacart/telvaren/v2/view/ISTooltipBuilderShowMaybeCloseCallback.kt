/*
 * Close callback for tooltips shown by ISTooltipBuilderShowMaybeAction. A close by the user
 * records the orientation as completed with the current time, and any error from that write is
 * only logged. Every close, whether made by the user or not, removes the identifier from the
 * builder's shown list and tracks actionDisappear when it is not null.
 */
package com.instacart.telvaren.v2.view

import android.annotation.SuppressLint
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.tooltip.Tooltip
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date

class ISTooltipBuilderShowMaybeCloseCallback(
    private val tooltipBuilder: ISTooltipBuilder,
    private val identifier: OrientationIdentifier,
    private val actionDisappear: String?
) : Tooltip.Callback {
  @SuppressLint("CheckResult")
  override fun onTooltipClose(closedByUser: Boolean) {
    if (closedByUser) {
      tooltipBuilder.orientationCompletedRepoApi.markOrientationCompleted(identifier, Date())
          .subscribeBy(
              onError = ISTooltipBuilderShowMaybeCloseErrorLogger(TimberLogger)
          )
    }
    tooltipBuilder.tooltipIdsShow.remove(identifier)
    actionDisappear?.let(tooltipBuilder.analyticsApi::track)
  }
}
