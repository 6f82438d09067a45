package com.instacart.shopper.schedule

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.schedule.availability.AvailabilityCache
import com.instacart.shopper.schedule.availability.read.ReadAvailabilityView
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityActivity
import com.instacart.shopper.schedule.shift.ShiftComponent
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.squareup.moshi.Moshi
import retrofit2.Retrofit

/**
 * The schedule screens' graph: availability, the shift week and day, time off and attendance.
 * DaggerScheduleComponent builds it from a [Parent].
 */
interface ScheduleComponent {
    fun inject(activity: WriteAvailabilityActivity)
    fun inject(view: ReadAvailabilityView)
    fun shiftComponent(): ShiftComponent.Factory

    /**
     * What the schedule graph takes from the application graph.
     */
    interface Parent {
        fun context(): ContextThemeWrapper
        fun moshi(): Moshi
        fun trueTime(): ISTrueTimeImpl
        fun coreFeatureApi(): ISFeatureApiImpl
        fun shopperApiRetrofit(): Retrofit
        fun availabilityCache(): AvailabilityCache
        fun driverProvider(): DriverProvider
    }

    interface Factory {
        fun create(parent: Parent): ScheduleComponent
    }

    interface Builder {
        fun parent(parent: Parent): Builder
        fun build(): ScheduleComponent
    }
}
