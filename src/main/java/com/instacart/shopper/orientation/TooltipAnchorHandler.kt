/*
 * Handles a resolved (id, data) pair for tooltips. ToolTip data is shown as a coachmark anchored
 * to anchorView in the data's direction. Dismissing it records completion through the
 * OrientationsImpl's completion API and true-time clock. The completion subscription is added to
 * the disposables passed in, so the caller owns its lifetime. Any other data type is logged as
 * unhandled.
 */
package com.instacart.shopper.orientation

import android.view.View
import com.instacart.design.organisms.coachmarks.Coachmark
import com.instacart.design.organisms.coachmarks.CoachmarkComponentImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

private class TooltipAnchorHandler(
    private val orientations: OrientationsImpl,
    private val disposables: CompositeDisposable,
    private val anchorView: View?
) : (Pair<String, OrientationData>) -> Unit {
    override fun invoke(pair: Pair<String, OrientationData>) {
        val (orientationId, orientationData) = pair
        when (orientationData) {
            is OrientationData.ToolTip -> {
                fun markOrientationCompleted() {
                    // There is no skip flag here: every dismissal records completion with the
                    // current true time.
                    disposables += orientations.orientationCompletedApi.markOrientationCompleted(orientationId, orientations.trueTime.safeNow())
                        .subscribeBy(onError = { throwable -> TimberLog.w(throwable) })
                }

                when (anchorView) {
                    // With no anchor, nothing is shown and no completion is recorded.
                    null -> TimberLog.w("Anchor view is null, cannot display tooltip")
                    else -> {
                        val coachmark = Coachmark(
                            text = orientationData.text,
                            onDismiss = {
                                markOrientationCompleted()
                            }
                        )

                        CoachmarkComponentImpl(
                            anchor = anchorView,
                            display = orientationData.direction
                        ).show(coachmark)
                    }
                }
            }
            else -> TimberLog.a("Cannot handle orientation: $orientationId")
        }
    }
}
