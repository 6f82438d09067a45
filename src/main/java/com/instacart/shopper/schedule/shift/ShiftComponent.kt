package com.instacart.shopper.schedule.shift

import android.content.res.Resources
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.schedule.shift.week.ShiftWeekView
import java.util.Date

/**
 * The shift screens' graph under the schedule graph. Its factory takes the shift day's date and
 * the time-off request id, each null where the screen has none.
 */
interface ShiftComponent {
    fun shiftEndpoint(): ShiftEndpoint
    fun intentProvider(): IntentProvider
    fun inject(presenter: AttendancePointsStatusPresenter)
    fun inject(view: ShiftWeekView)
    fun inject(activity: TimeOffCreateOrEditActivity)

    interface Factory {
        fun create(date: Date?, requestId: Long?, resources: Resources): ShiftComponent
    }
}
