/*
 * Assembles the schedule screens' objects. Builder and Factory both produce a
 * ScheduleComponentImpl, whose providers forward to the parent with a null check; the module
 * factories stacked on them make the endpoints and repos. The inject methods fill fields on
 * screens, handing each one an ISViewModelFactory whose lambda asks a factory for a new view
 * model. shiftComponent opens a child graph, ShiftComponentImpl, that reuses this component's
 * providers and adds one day's date, one request id and the screen's Resources.
 */
package com.instacart.shopper.schedule

import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.schedule.availability.AvailabilityCache
import com.instacart.shopper.schedule.availability.AvailabilityModule_ProvidesAvailabilityAdapterFactory
import com.instacart.shopper.schedule.availability.AvailabilityModule_ProvidesAvailabilityEndpointFactory
import com.instacart.shopper.schedule.availability.AvailabilityModule_ProvidesAvailabilityRepoFactory
import com.instacart.shopper.schedule.availability.read.ReadAvailabilityVM
import com.instacart.shopper.schedule.availability.read.ReadAvailabilityVM_Factory
import com.instacart.shopper.schedule.availability.read.ReadAvailabilityView
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityActivity
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityVM
import com.instacart.shopper.schedule.availability.write.WriteAvailabilityVM_Factory
import com.instacart.shopper.schedule.pastshifts.PastShiftsVM
import com.instacart.shopper.schedule.pastshifts.PastShiftsVM_Factory
import com.instacart.shopper.schedule.shift.AttendancePointsStatusPresenter
import com.instacart.shopper.schedule.shift.ShiftComponent
import com.instacart.shopper.schedule.shift.ShiftEndpoint
import com.instacart.shopper.schedule.shift.ShiftModule_ProvidesShiftClaimAdapterFactory
import com.instacart.shopper.schedule.shift.ShiftModule_ProvidesShiftEndpointFactory
import com.instacart.shopper.schedule.shift.ShiftModule_ProvidesShiftRepoFactory
import com.instacart.shopper.schedule.shift.ShiftModule_ProvidesTimeOffEndpointWrapperFactory
import com.instacart.shopper.schedule.shift.ShiftRepo
import com.instacart.shopper.schedule.shift.TimeOffCreateOrEditActivity
import com.instacart.shopper.schedule.shift.TimeOffCreateOrEditViewModel
import com.instacart.shopper.schedule.shift.TimeOffCreateOrEditViewModel_Factory
import com.instacart.shopper.schedule.shift.day.ShiftDayVM
import com.instacart.shopper.schedule.shift.day.ShiftDayVM_Factory
import com.instacart.shopper.schedule.shift.week.ShiftWeekVM
import com.instacart.shopper.schedule.shift.week.ShiftWeekVM_Factory
import com.instacart.shopper.schedule.shift.week.ShiftWeekView
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.squareup.moshi.Moshi
import com.telvaren.mvi.ISViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit
import java.util.Date

/**
 * The schedule graph, built from the [ScheduleComponent.Parent] that the application graph hands
 * the schedule screens. Each value the parent holds is read from it on every get(); the endpoints,
 * repos and view models are built anew by the modules' factories.
 */
class DaggerScheduleComponent private constructor() {

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun factory(): Factory = Factory()
    }

    /**
     * Two-step entry point: parent must be set before build.
     */
    class Builder : ScheduleComponent.Builder {
        private var parent: ScheduleComponent.Parent? = null

        override fun parent(parent: ScheduleComponent.Parent): Builder {
            // A null parent fails here with NullPointerException rather than later, at build.
            this.parent = Preconditions.checkNotNull(parent)
            return this
        }

        override fun build(): ScheduleComponentImpl {
            // Throws IllegalStateException naming ScheduleComponent.Parent when parent() was never
            // called, so the !! below does not fail.
            Preconditions.checkBuilderRequirement(parent, ScheduleComponent.Parent::class.java)
            return ScheduleComponentImpl(parent!!)
        }
    }

    /**
     * One-call equivalent of Builder; the parent gets the same null check.
     */
    class Factory : ScheduleComponent.Factory {
        override fun create(parent: ScheduleComponent.Parent): ScheduleComponentImpl =
            ScheduleComponentImpl(Preconditions.checkNotNull(parent))
    }

    class ScheduleComponentImpl(@JvmField val parent: ScheduleComponent.Parent) : ScheduleComponent {

        /**
         * These providers are made once per component but read the parent on each get(), so they
         * return whatever the parent hands back at that moment. A null from the parent throws
         * NullPointerException there.
         */
        @JvmField val contextProvider = ContextProvider(parent)
        @JvmField val moshiProvider = MoshiProvider(parent)
        @JvmField val trueTimeProvider = TrueTimeProvider(parent)
        @JvmField val coreFeatureApiProvider = CoreFeatureApiProvider(parent)
        @JvmField val shopperApiRetrofitProvider = ShopperApiRetrofitProvider(parent)
        @JvmField val availabilityCacheProvider = AvailabilityCacheProvider(parent)
        @JvmField val driverProvider = DriverProviderProvider(parent)

        /**
         * The repo factory draws on three sources: an endpoint made from the shopper Retrofit, the
         * parent's availability cache, and an adapter made from Moshi.
         */
        @JvmField
        val availabilityRepoProvider = AvailabilityModule_ProvidesAvailabilityRepoFactory(
            AvailabilityModule_ProvidesAvailabilityEndpointFactory(shopperApiRetrofitProvider),
            availabilityCacheProvider,
            AvailabilityModule_ProvidesAvailabilityAdapterFactory(moshiProvider)
        )

        /**
         * Kept as a field because the shift repo, ShiftComponentImpl.shiftEndpoint() and the
         * time-off endpoint wrapper all build on it.
         */
        @JvmField
        val shiftEndpointProvider = ShiftModule_ProvidesShiftEndpointFactory(shopperApiRetrofitProvider)

        @JvmField
        val shiftRepoProvider = ShiftModule_ProvidesShiftRepoFactory(
            ShiftModule_ProvidesShiftClaimAdapterFactory(moshiProvider),
            shiftEndpointProvider
        )

        /**
         * A new view model on each read, from the shift repo and the parent's TrueTime.
         */
        val pastShiftsVm: PastShiftsVM
            get() = PastShiftsVM_Factory(
                Provider { shiftRepoProvider.get() as ShiftRepo },
                Provider<ISTrueTime> { parent.trueTime() }
            ).get() as PastShiftsVM

        /**
         * vmFactory.get() runs inside the lambda, so each request for a view model builds a fresh
         * one from the repo and context providers. trueTime is read from the parent directly,
         * which skips the provider's null check.
         */
        override fun inject(activity: WriteAvailabilityActivity) {
            val vmFactory = WriteAvailabilityVM_Factory(availabilityRepoProvider, contextProvider)
            activity.vmFactory = ISViewModelFactory { vmFactory.get() as WriteAvailabilityVM }
            activity.trueTime = parent.trueTime()
        }

        override fun inject(view: ReadAvailabilityView) {
            val vmFactory = ReadAvailabilityVM_Factory(availabilityRepoProvider, trueTimeProvider, contextProvider)
            // Reads the parent's context once, at injection time.
            view.vmFactory = ISViewModelFactory { vmFactory.get() as ReadAvailabilityVM }
            view.intentProvider = DefaultIntentProvider(parent.context())
        }

        /**
         * Returns a new child factory on each call; all of them share this component's providers.
         */
        override fun shiftComponent(): ShiftComponentFactory = ShiftComponentFactory(this)

        /**
         * checkNotNullFromComponent throws NullPointerException, with a message about the
         * component method, when the parent returns null. The other six providers follow the same
         * pattern.
         */
        class ContextProvider(@JvmField val parent: ScheduleComponent.Parent) : Provider<ContextThemeWrapper> {
            override fun get(): ContextThemeWrapper = Preconditions.checkNotNullFromComponent(parent.context())
        }

        class MoshiProvider(@JvmField val parent: ScheduleComponent.Parent) : Provider<Moshi> {
            override fun get(): Moshi = Preconditions.checkNotNullFromComponent(parent.moshi())
        }

        class TrueTimeProvider(@JvmField val parent: ScheduleComponent.Parent) : Provider<ISTrueTimeImpl> {
            override fun get(): ISTrueTimeImpl = Preconditions.checkNotNullFromComponent(parent.trueTime())
        }

        class CoreFeatureApiProvider(@JvmField val parent: ScheduleComponent.Parent) : Provider<ISFeatureApiImpl> {
            override fun get(): ISFeatureApiImpl = Preconditions.checkNotNullFromComponent(parent.coreFeatureApi())
        }

        class ShopperApiRetrofitProvider(@JvmField val parent: ScheduleComponent.Parent) : Provider<Retrofit> {
            override fun get(): Retrofit = Preconditions.checkNotNullFromComponent(parent.shopperApiRetrofit())
        }

        class AvailabilityCacheProvider(@JvmField val parent: ScheduleComponent.Parent) : Provider<AvailabilityCache> {
            override fun get(): AvailabilityCache = Preconditions.checkNotNullFromComponent(parent.availabilityCache())
        }

        class DriverProviderProvider(@JvmField val parent: ScheduleComponent.Parent) : Provider<DriverProvider> {
            override fun get(): DriverProvider = Preconditions.checkNotNullFromComponent(parent.driverProvider())
        }
    }

    class ShiftComponentFactory(
        @JvmField val scheduleComponentImpl: ScheduleComponentImpl
    ) : ShiftComponent.Factory {
        /**
         * Only resources is checked; date and requestId pass through as given, nulls included.
         */
        override fun create(date: Date?, requestId: Long?, resources: Resources): ShiftComponentImpl =
            ShiftComponentImpl(scheduleComponentImpl, date, requestId, Preconditions.checkNotNull(resources))
    }

    /**
     * The shift screens' graph for one day's date and one time-off request id (each may be null).
     */
    class ShiftComponentImpl(
        @JvmField val scheduleComponentImpl: ScheduleComponentImpl,
        date: Date?,
        requestId: Long?,
        resources: Resources
    ) : ShiftComponent {

        /**
         * createNullable accepts a null date, and the cast changes only the static type, so the
         * day view model can receive null.
         */
        @Suppress("UNCHECKED_CAST")
        private val shiftDayVMFactory = ShiftDayVM_Factory(
            scheduleComponentImpl.shiftRepoProvider,
            scheduleComponentImpl.contextProvider,
            InstanceFactory.createNullable(date) as InstanceFactory<Date>
        )

        /**
         * Each get() builds a new ShiftDayVM from the shared factory.
         */
        @JvmField
        val shiftDayVMProvider: Provider<ShiftDayVM> = Provider { shiftDayVMFactory.get() as ShiftDayVM }

        /**
         * Unlike the day and time-off factories, this one takes no per-instance inputs; it depends
         * only on schedule-level providers.
         */
        private val shiftWeekVMFactory = ShiftWeekVM_Factory(
            scheduleComponentImpl.shiftRepoProvider,
            scheduleComponentImpl.coreFeatureApiProvider,
            scheduleComponentImpl.contextProvider
        )

        /**
         * Bundles the Resources, the possibly null request id, and a time-off endpoint wrapper
         * built from the shared shift endpoint and Moshi.
         */
        @Suppress("UNCHECKED_CAST")
        private val timeOffCreateOrEditViewModelFactory = TimeOffCreateOrEditViewModel_Factory(
            InstanceFactory.create(resources) as InstanceFactory<Resources>,
            InstanceFactory.createNullable(requestId) as InstanceFactory<Long>,
            ShiftModule_ProvidesTimeOffEndpointWrapperFactory(
                scheduleComponentImpl.shiftEndpointProvider,
                scheduleComponentImpl.moshiProvider
            )
        )

        /**
         * Goes through the provider on every call rather than keeping one endpoint.
         */
        override fun shiftEndpoint(): ShiftEndpoint = scheduleComponentImpl.shiftEndpointProvider.get()

        /**
         * Makes a new DefaultIntentProvider on each call, from the parent's context at that
         * moment.
         */
        override fun intentProvider(): IntentProvider =
            DefaultIntentProvider(scheduleComponentImpl.parent.context())

        /**
         * The presenter gets its own intent provider and endpoint, each built by the two methods
         * above.
         */
        override fun inject(presenter: AttendancePointsStatusPresenter) {
            presenter.intentProvider = intentProvider()
            presenter.endpoint = shiftEndpoint()
        }

        override fun inject(view: ShiftWeekView) {
            view.intentProvider = intentProvider()
            // As with the other screens, the factory lambda builds a new ShiftWeekVM each time it
            // is invoked.
            view.vmFactory = ISViewModelFactory { shiftWeekVMFactory.get() as ShiftWeekVM }
        }

        /**
         * Only the view model factory is injected; the activity gets no intent provider here.
         */
        override fun inject(activity: TimeOffCreateOrEditActivity) {
            activity.factory = ISViewModelFactory {
                timeOffCreateOrEditViewModelFactory.get() as TimeOffCreateOrEditViewModel
            }
        }
    }
}
