/*
 * Close callback for tooltips built by ISTooltipBuilder.make. On a close by the user, it records
 * the orientation as completed with the current time, logs any error from that write as a warning,
 * drops the identifier from the builder's shown list, and runs the caller's runnable. A close not
 * made by the user does nothing.
 */
package com.instacart.telvaren.v2.view

import android.annotation.SuppressLint
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.tooltip.Tooltip
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date

class ISTooltipBuilderMakeCallback(
    private val tooltipBuilder: ISTooltipBuilder,
    private val identifier: OrientationIdentifier,
    private val closeRunnable: Runnable
) : Tooltip.Callback {
  @SuppressLint("CheckResult")
  override fun onTooltipClose(closedByUser: Boolean) {
    if (closedByUser) {
      tooltipBuilder.orientationCompletedRepoApi.markOrientationCompleted(
          identifier,
          Date()
      ).subscribeBy(
          onError = ISTooltipBuilderMakeCloseErrorLogger(TimberLogger)
      )
      tooltipBuilder.tooltipIdsShow.remove(identifier)
      closeRunnable.run()
    }
  }
}
