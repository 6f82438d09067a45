/*
 * Reacts to each ISLce state of the save-hours stream on the pickup hours activity. On Content it
 * tracks a save analytics event with the activity's interval and custom tracking, counts added and
 * dropped hours from shiftDayAvailabilities, returns them as extras with result code 19 and
 * finishes. Loading shows the progress dialog once; every other state hides it, showing the
 * throwable first for Error.
 */
package com.instacart.telvaren.v2.schedule

import android.content.Intent

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Consumer

class SaveResponseConsumer(
    private val activity: ISPickupHoursActivity,
    private val isClaimed: Boolean
) : Consumer<ISLce<*>> {
    override fun accept(result: ISLce<*>) {
        TimberLogger.v("pickup hours onResponse $result")

        if (result is ISLce.Content<*>) {
            val analyticsDataBuilder = ISAnalyticsDataBuilder("shopper.shift.pickup_day_hours.save")
            analyticsDataBuilder.timeIntervals
                .add(activity.interval!!.split())
            activity.addCustomTracking(analyticsDataBuilder)
            activity.analyticsApi.track(analyticsDataBuilder)
            // With isClaimed, dropped counts every slot claimed now; otherwise it counts slots
            // claimed initially but no longer claimed. E.g. initial [true, true, false] and now
            // [false, true, true] give dropped 1 without isClaimed and 2 with it.
            val dropped: Int? = if (isClaimed) {
                activity.shiftDayAvailabilities?.shiftAvailability?.count {
                    it.claimed
                }
            } else {
                activity.shiftDayAvailabilities?.shiftAvailability?.count {
                    it.claimedInitialValue && !it.claimed
                }
            }

            // Added hours are slots not claimed initially but claimed now; in the example above
            // that is 1.
            val claimed: Int? = activity.shiftDayAvailabilities?.shiftAvailability?.count {
                !it.claimedInitialValue && it.claimed
            }

            val intent = Intent()
            // When shiftDayAvailabilities or its list is null, both counts are null and the extras
            // fall back to 0.
            intent.putExtra("hours_added", claimed ?: 0)
            intent.putExtra("hours_dropped", dropped ?: 0)

            activity.setResult(19, intent)
            activity.finish()
        }

        // This check runs after the Content branch, so Content also reaches the else branch and
        // hides the dialog after finish is requested.
        if (result is ISLce.Loading<*>) {
            val dialogManager = activity.dialogManagerLifecycle.dialogManager
            // Skips when there is no dialog manager or the dialog already shows, so repeated
            // Loading states open one dialog.
            if (dialogManager != null && dialogManager.progressDialog?.isShowing != true) {
                dialogManager.showProgressDialog()
            }
        } else {
            if (result is ISLce.Error<*>) {
                activity.showIDSError(result.throwable)
            }

            activity.dialogManagerLifecycle.dialogManager?.hideProgressDialog()
        }
    }
}
