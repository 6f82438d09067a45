package com.instacart.shopper.batch_nudge.alarm

import android.app.AlarmManager
import androidx.appcompat.view.ContextThemeWrapper

/** Holds the context and alarm manager used to schedule and cancel nudge alarms */
class BatchNudgeAlarmManagerImpl(
    val context: ContextThemeWrapper,
    val alarmManager: AlarmManager
)
