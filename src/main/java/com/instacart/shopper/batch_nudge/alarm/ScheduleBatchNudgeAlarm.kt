/*
 * Schedules one wakeup alarm that delivers the batch id and nudge type to BatchNudgeReceiver after
 * a delay given in seconds.
 */
package com.instacart.shopper.batch_nudge.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock

import com.instacart.shopper.data.batch_nudge.BatchNudgeType

import io.reactivex.rxjava3.functions.Supplier

class ScheduleBatchNudgeAlarm(
    private val impl: BatchNudgeAlarmManagerImpl,
    private val delaySeconds: Long,
    private val batchId: Long,
    private val type: BatchNudgeType,
) : Supplier<Unit> {

    override fun get() {
        val bundle = Bundle()
        bundle.putLong("batch_id", batchId)
        bundle.putString("shoppers_push_type", type.name)
        // With request code 0 and FLAG_UPDATE_CURRENT there is a single alarm slot, so a new
        // schedule replaces the previous extras and trigger time.
        val intent = PendingIntent.getBroadcast(
            impl.context,
            0,
            Intent(impl.context, BatchNudgeReceiver::class.java)
                .setAction("batch_nudge")
                .putExtras(bundle),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val currentTime = SystemClock.elapsedRealtime()
        // The deadline is on the elapsed-realtime clock: a 90 s delay at 10,000 ms elapsed gives
        // 100,000 ms.
        val millis = (delaySeconds * 1000) + currentTime
        // This call can fire even while the device is idle.
        impl.alarmManager.setAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            millis,
            intent
        )
    }
}
