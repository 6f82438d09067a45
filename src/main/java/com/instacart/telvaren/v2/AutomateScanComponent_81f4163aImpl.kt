package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.automate.common.FlowTracker
import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.automate.locate.api.LocateRepo
import com.instacart.shopper.automate.scan.ScanModule
import com.instacart.shopper.automate.scan.cyclecounts.ItemLocationVerificationScanProcessor
import com.instacart.shopper.automate.scan.item.ItemScanProcessor
import com.instacart.shopper.automate.scan.item.ScanItemViewModel
import com.instacart.shopper.automate.scan.locate.LocateScanProcessor
import com.instacart.shopper.automate.scan.location.LocationScanProcessor
import com.instacart.shopper.automate.scan.location.ScanLocationViewModel
import com.instacart.shopper.automate.scan.manual.ManualBarcodeEntryViewModel
import com.instacart.shopper.automate.scan.processor.FallbackBehavior
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.automate.stow.api.StowRepo
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.scan.BarcodeType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scan subcomponent. sessionId and skippable may be null here. Each binding that needs them
 * asserts them with !!, so a missing value throws NullPointerException only when that binding is
 * requested, not when the component is built.
 */
class `DaggerISAppComponent$AutomateScanComponent_81f4163aImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val scanModule: ScanModule,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val binding: ViewBinding,
    @JvmField val sessionId: Long?,
    @JvmField val scanProcessorType: String,
    @JvmField val skippable: Boolean?,
) {
  /**
   * The ids 0, 1 and 2 pick the branch in SwitchingProvider.get. Each id must match its branch, or
   * the provider builds the wrong view model and the unchecked cast fails later.
   */
  @JvmField
  val scanItemViewModelProvider: SwitchingProvider<ScanItemViewModel> =
      SwitchingProvider(iSAppComponentImpl, this, 0)

  @JvmField
  val scanLocationViewModelProvider: SwitchingProvider<ScanLocationViewModel> =
      SwitchingProvider(iSAppComponentImpl, this, 1)

  @JvmField
  val manualBarcodeEntryViewModelProvider: SwitchingProvider<ManualBarcodeEntryViewModel> =
      SwitchingProvider(iSAppComponentImpl, this, 2)

  /**
   * Builds a new transitioner on every call and caches nothing, so each caller gets its own
   * instance. Screen may be null and is wrapped in ISOptional. Activity, batchId and config must
   * be non-null, or checkNotNull throws NullPointerException with the message given.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val optional = ISOptional(screen)
    val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method")
    // The provider's value is cast unchecked; a value of another type throws ClassCastException
    // here.
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  /**
   * Every dependency is fetched before the type is checked. Because of that, sessionId must be
   * non-null even for the locate branch, which never uses it.
   */
  fun scanProcessor(): ScanProcessor {
    val sessionId = this.sessionId!!
    val iSAppComponentImpl = this.iSAppComponentImpl
    val myStowRepo: StowRepo = iSAppComponentImpl.stowRepoImplProvider.get()
    val omegaStateTransitioner = omegaStateTransitioner()
    val stowAnalyticsApi: StowAnalyticsApi = iSAppComponentImpl.stowAnalyticsApiImplProvider.get()
    val cycleRepo: CycleCountSessionRepoImpl =
        `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mcycleCountSessionRepoImpl`(iSAppComponentImpl)
    val locateRepo: LocateRepo = iSAppComponentImpl.locateRepoImplProvider.get()
    val flowTracker: FlowTracker = iSAppComponentImpl.ultrafastFlowTrackerImplProvider.get()
    val scanModule = this.scanModule
    // The match is exact and case-sensitive.
    return when (scanProcessorType) {
      "scan_processor_stow" -> {
        val itemType = BarcodeType.ITEM
        val source = scanModule.barcodeSource
        val fallbackAction = scanModule.fallbackAction
        val barcodeType = scanModule.barcodeType
        val fallbackEvent = scanModule.fallbackEvent
        // Only BarcodeType.ITEM gets the item processor. Every other barcode type goes to the
        // location processor with the same arguments.
        if (barcodeType == itemType) {
          ItemScanProcessor(
               sessionId,
               myStowRepo,
               omegaStateTransitioner,
               fallbackEvent,
               fallbackAction,
              stowAnalyticsApi,
              source
          )
        } else {
          LocationScanProcessor(
               sessionId,
               myStowRepo,
               omegaStateTransitioner,
               fallbackEvent,
               fallbackAction,
              stowAnalyticsApi,
           source
          )
        }
      }
      "scan_processor_locate" -> {
       // The module's fallback event, action and source are not used here. Locate always falls
       // back with FallbackBehavior.SCAN.
       LocateScanProcessor(locateRepo,FallbackBehavior.SCAN,flowTracker)
      }
      // Any other processor type verifies item locations for cycle counts.
      else -> {
        ItemLocationVerificationScanProcessor(
             sessionId,
            cycleRepo,
            omegaStateTransitioner,
          true
        )
      }
    }
  }

  /**
   * One Provider class serves all three view models, chosen by id. Each get() builds a new view
   * model and caches nothing; an unknown id throws AssertionError.
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val automateScanComponent_81f4163aImpl: `DaggerISAppComponent$AutomateScanComponent_81f4163aImpl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    override fun `get`(): T {
      val iSAppComponentImpl = this.iSAppComponentImpl
      val automateScanComponent_81f4163aImpl = this.automateScanComponent_81f4163aImpl
      when (id) {
        0-> {
          val sessionId = automateScanComponent_81f4163aImpl.sessionId!!
          val stowAnalyticsApi: StowAnalyticsApi = iSAppComponentImpl.stowAnalyticsApiImplProvider.get()
          val omegaStateTransitioner:OmegaStateTransitioner =
              automateScanComponent_81f4163aImpl.omegaStateTransitioner()

          return ScanItemViewModel(sessionId,stowAnalyticsApi,omegaStateTransitioner) as T
        }
        1-> {
          val sessionId = automateScanComponent_81f4163aImpl.sessionId!!
          val stowRepoImpl: StowRepo = iSAppComponentImpl.stowRepoImplProvider.get()
          val stowAnalyticsApi:StowAnalyticsApi = iSAppComponentImpl.stowAnalyticsApiImplProvider.get()
          return ScanLocationViewModel(sessionId,stowRepoImpl,stowAnalyticsApi) as T
        }
        2-> {
          val scanModule = automateScanComponent_81f4163aImpl.scanModule
          val sessionId = automateScanComponent_81f4163aImpl.sessionId!!
          // Only manual entry needs skippable; it throws if the component was built without it.
          val skippable = automateScanComponent_81f4163aImpl.skippable!!

         val stowAnalyticsApi:StowAnalyticsApi = iSAppComponentImpl.stowAnalyticsApiImplProvider.get()
          val barcodeType: BarcodeType = scanModule.barcodeType
          return ManualBarcodeEntryViewModel(barcodeType,sessionId,skippable,stowAnalyticsApi) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
