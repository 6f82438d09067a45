/*
 * Cancels the nudge alarm by rebuilding a PendingIntent that matches the one
 * ScheduleBatchNudgeAlarm registers.
 */
package com.instacart.shopper.batch_nudge.alarm

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle

import io.reactivex.rxjava3.functions.Supplier

class CancelBatchNudgeAlarm(private val impl: BatchNudgeAlarmManagerImpl) : Supplier<Unit> {

    override fun get() {
        // Extras do not take part in intent matching, so the empty Bundle still matches a
        // scheduled alarm, whatever batch and type it carries.
        impl.alarmManager.cancel(
            PendingIntent.getBroadcast(
                impl.context,
                0,
                Intent(impl.context, BatchNudgeReceiver::class.java)
                    .setAction("batch_nudge")
                    .putExtras(Bundle()),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
}
