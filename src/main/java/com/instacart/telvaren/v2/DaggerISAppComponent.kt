package com.instacart.telvaren.v2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Patterns
import android.view.View
import android.webkit.CookieManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.ContextThemeWrapper
import androidx.camera.core.impl.utils.futures.FuturesAnalytics
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import androidx.webkit.internal.WebkitToCompatConverter
import com.datadog.android.core.internal.metrics.BenchmarkUploads
import com.google.common.collect.ImmutableSet
import com.instabug.library.InstabugAnalytics
import com.instabug.library.datahub.m
import com.instabug.library.sessionreplay.monitoring.n
import com.instabug.library.util.filters.Filters
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.AcceptedBatchMessages
import com.instacart.shopper.account.AccountAnalyticsImpl
import com.instacart.shopper.account.AccountEndpoint
import com.instacart.shopper.account.AccountRepoImpl
import com.instacart.shopper.account.AccountVM
import com.instacart.shopper.achievement.api.RpcAchievementApi
import com.instacart.shopper.achievement.celebration.AchievementCelebrationActivity
import com.instacart.shopper.achievement.celebration.AchievementCelebrationVM
import com.instacart.shopper.achievement.landing.screen.AchievementLandingScreenVM
import com.instacart.shopper.achievement.rewards.detail.screen.impl.databinding.ActivityAchievementRewardsDetailBinding
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailVM
import com.instacart.shopper.achievement.rewards_detail_screen.ui.AchievementRewardsDetailActivity
import com.instacart.shopper.achievement_program_details.AchievementProgramDetailsVM
import com.instacart.shopper.agent_support.SupportBatchHelper
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsRouletteImpl
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.ViewBasedScreenTracking$Factory
import com.instacart.shopper.analytics.ViewBasedScreenTrackingImpl
import com.instacart.shopper.analytics.rise.LogSettingsRouletteImpl
import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.auth.LogoutApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.api.util.ISTrueTime
import com.instacart.shopper.app.health.DiagnosticsBattery
import com.instacart.shopper.app.health.HealthDashboardApiImpl
import com.instacart.shopper.app.health.HealthDashboardEndpoint
import com.instacart.shopper.app.health.serveroutage.ServerOutageRepositoryImpl
import com.instacart.shopper.app.health.v2.AppHealthViewModel
import com.instacart.shopper.app.health.v2.BuildVersionProviderImpl
import com.instacart.shopper.app.health.v2.NetworkCheckApiImpl
import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.approved.mia.ISApprovedMiaApiImpl
import com.instacart.shopper.auth.AuthenticationRepoApiImpl$authenticate$2
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.auth.passkey.CreatePasskeyVM
import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.automate.common.FlowTracker
import com.instacart.shopper.automate.cyclecounts.CycleCountModule
import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.automate.cyclecounts.expiry.ExpiryConfirmationVM
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpLifecycleObserver
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpVM
import com.instacart.shopper.automate.cyclecounts.help.HelpMenuType
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountVM
import com.instacart.shopper.automate.cyclecounts.inventory.remove.InventoryRemoveVM
import com.instacart.shopper.automate.cyclecounts.itemlocationverification.ItemLocationVerificationVM
import com.instacart.shopper.automate.cyclecounts.items.CycleCountItemsVM
import com.instacart.shopper.automate.cyclecounts.report.CycleCountReportVM
import com.instacart.shopper.automate.item.scan.AutomateItemScanLifecycleObserver$Factory
import com.instacart.shopper.automate.item.scan.AutomateItemScanLifecycleObserverImpl
import com.instacart.shopper.automate.item.scan.AutomateItemScanViewModel
import com.instacart.shopper.automate.item.scan.analytics.AutomateItemScanAnalyticsImpl
import com.instacart.shopper.automate.locate.LocateModule
import com.instacart.shopper.automate.locate.api.LocateRepo
import com.instacart.shopper.automate.locate.details.LocateDetailsVM
import com.instacart.shopper.automate.locate.locations.LocateLocationsVM
import com.instacart.shopper.automate.picking.api.PickingRepoImpl
import com.instacart.shopper.automate.picking.complete.PickingCompleteVM
import com.instacart.shopper.automate.picking.item.PickItemVM
import com.instacart.shopper.automate.picking.item.quantity.QuantityFoundState
import com.instacart.shopper.automate.picking.item.quantity.QuantityFoundVM
import com.instacart.shopper.automate.picking.item.scale.PickItemScaleVM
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
import com.instacart.shopper.automate.staging.BagCollectionScanHandlerImpl
import com.instacart.shopper.automate.staging.StageBagsVM
import com.instacart.shopper.automate.stow.api.StowRepo
import com.instacart.shopper.automate.stow.complete.StowCompleteViewModel
import com.instacart.shopper.automate.stow.details.SimpleDateFormatProviderImpl
import com.instacart.shopper.automate.stow.details.StowDetailsViewModel
import com.instacart.shopper.automate.stow.help.AutomateStowHelpLifecycleObserver
import com.instacart.shopper.automate.stow.help.AutomateStowHelpLifecycleObserverImpl
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserverImpl
import com.instacart.shopper.automate.stow.stowingtype.StowingTypeVM
import com.instacart.shopper.bag.staging.core.BagStagingMetricsAnalyticsImpl
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.locations.BagStagingLocationsTransformerImpl
import com.instacart.shopper.bag.staging.locations.BagStagingLocationsVM
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.batch.acceptance.analytics.BatchesEvaluationAnalyticsImpl
import com.instacart.shopper.batch.acceptance.info.impl.BatchInfoData
import com.instacart.shopper.batch.acceptance.info.impl.BatchInfoVM
import com.instacart.shopper.batch.acceptance.info.impl.GetBatchInfo
import com.instacart.shopper.batch.acceptance.info.impl.GetBatchInfoImpl
import com.instacart.shopper.batch.details.BatchDetailsVM
import com.instacart.shopper.batch.details.BatchDetailsWithRpcActivity
import com.instacart.shopper.batch.details.delivery.DeliveryBatchDetailsActivity
import com.instacart.shopper.batch.details.delivery.DeliveryBatchDetailsRepoImpl
import com.instacart.shopper.batch.details.delivery.GetDeliveryBatchDetails
import com.instacart.shopper.batch.details.models.Batch
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.batch.details.usecase.BatchDetailsAnalyticsImpl
import com.instacart.shopper.batch.details.usecase.CustomerAddressTransformer
import com.instacart.shopper.batch.details.usecase.DefaultGoBack
import com.instacart.shopper.batch.details.usecase.ItemsTransformer
import com.instacart.shopper.batch.details.usecase.ItemsTransformerImpl
import com.instacart.shopper.batch.details.usecase.NoOpBatchDetailsAnalytics
import com.instacart.shopper.batch.details.usecase.getbatchdetails.BatchDetailsRepoImpl
import com.instacart.shopper.batch.details.usecase.getbatchdetails.BatchDetailsTransformer
import com.instacart.shopper.batch.details.usecase.getbatchdetails.GetBatchDetailsWithRpc
import com.instacart.shopper.batch.evaluation.batch_acceptance.BatchAcceptanceVM
import com.instacart.shopper.batch.evaluation.batch_acceptance.apis.BatchLoggerImpl
import com.instacart.shopper.batch.evaluation.batch_acceptance.apis.DefaultBatchAcceptanceEyebrowClosedApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.AddonBatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.AddonBatchEventHandlerImplFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.DefaultBatchEventHandlerFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.QueuedBatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.QueuedBatchEventHandlerImplFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.SyncBatchReplacementBatchRouter
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.SyncQueuedBatchRouter
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.VirtualBatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.VirtualBatchHandlerImplFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.assignment.AssignmentBatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.models.BatchAcceptanceSheetDetailsApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.route.RouteDataEndpoint
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.usecase.GetAnimationScaleImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapVM
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListRouletteImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.analytics.BatchListSheetAnalyticsImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetVM
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.GetReturnsOrientationImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.orientations.BatchListOrientationHelperImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.orientations.HidingBatchesOrientationsImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.overlays.GetMapZoneDataImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchListRepoImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check.SelfieCheckVM
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchSheetDataBuilderImpl
import com.instacart.shopper.batch.evaluation.batch_reentry.BatchReentryVM
import com.instacart.shopper.batch.evaluation.batch_reentry.data.BatchReentryRepoImpl
import com.instacart.shopper.batch.evaluation.batch_reentry.data.GetActiveBatchesRetryingImpl
import com.instacart.shopper.batch.evaluation.batch_reentry.data.WorkDetailsActiveBatchesRepo
import com.instacart.shopper.batch.evaluation.common.ChatCommunicationRepoImpl
import com.instacart.shopper.batch.locationcheck.ISBatchLocationCheckVM
import com.instacart.shopper.batch.offer.exclusivity.BatchOfferExclusivityImpl
import com.instacart.shopper.batch.transition.queued.QueuedTransitionActivity
import com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute
import com.instacart.shopper.batch.transition.queued.QueuedTransitionVM
import com.instacart.shopper.batch.transition.queued.SyncQueuedTransitionBatchRouter
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent$Parent
import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorkerApiImpl
import com.instacart.shopper.best.times.BestTimesModule
import com.instacart.shopper.best.times.BestTimesRepoImpl
import com.instacart.shopper.best.times.BestTimesVM
import com.instacart.shopper.best.times.zoneselection.BestTimesZonesVM
import com.instacart.shopper.bug.report.ISDiskLogRouletteImpl
import com.instacart.shopper.bug.reporting.BugReportingTransformerImpl
import com.instacart.shopper.bug.reporting.BugReportingVM
import com.instacart.shopper.bytestring.cache.ByteStringCache
import com.instacart.shopper.bytestring.cache.ByteStringCacheFactory
import com.instacart.shopper.bytestring.cache.ByteStringCacheImpl
import com.instacart.shopper.bytestring.cache.ByteStringCacheName
import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraActivity
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraAnalytics
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraVm
import com.instacart.shopper.carrotwork.CarrotworkDelegateImpl
import com.instacart.shopper.carrotwork.CarrotworkRepo
import com.instacart.shopper.carrotwork.ClockInOutRepo
import com.instacart.shopper.carrotwork.ClockInOutVm
import com.instacart.shopper.charts.formatter.Formatter
import com.instacart.shopper.checkout.BypassCheckoutApiImpl
import com.instacart.shopper.checkout.CheckoutPaymentAttemptApiImpl
import com.instacart.shopper.checkout.CheckoutProcessResponse
import com.instacart.shopper.checkout.CheckoutVM
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.audit.instructions.CheckoutAuditInstructionsStateTransformer
import com.instacart.shopper.checkout.audit.instructions.CheckoutAuditInstructionsVM
import com.instacart.shopper.checkout.audit.instructions.DataTransformerImpl
import com.instacart.shopper.checkout.audit.instructions.LoadScreenImpl
import com.instacart.shopper.checkout.bagging.BagAmountEntryVM
import com.instacart.shopper.checkout.barcode.BarcodeComplianceVM
import com.instacart.shopper.checkout.barcode.CheckoutTrackingCardComplianceApiImpl
import com.instacart.shopper.checkout.bypass.BypassCheckoutTransformerImpl
import com.instacart.shopper.checkout.bypass.BypassCheckoutVM
import com.instacart.shopper.checkout.bypass.action_required.ISPSBypassActionRequiredVM
import com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionTranslatorImpl
import com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionVM
import com.instacart.shopper.checkout.bypass.completion.instructions.BypassCheckoutCompletionInstructionVM
import com.instacart.shopper.checkout.bypass.completion.instructions.BypassCheckoutCompletionInstructionsTranslator
import com.instacart.shopper.checkout.bypass.completion.instructions.BypassHandoffProgressionServiceImpl
import com.instacart.shopper.checkout.bypass.eligibility.check.BypassEligibilityCheckVM
import com.instacart.shopper.checkout.bypass.scan_code.ScanCodeVM
import com.instacart.shopper.checkout.cancelled.order.CheckoutCancelledOrderVM
import com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsStateTransformer
import com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsVM
import com.instacart.shopper.checkout.compliance.instructions.StateTransformerImpl
import com.instacart.shopper.checkout.interventions.common.usecase.CheckoutInterventionsMoveBackImpl
import com.instacart.shopper.checkout.interventions.common.usecase.CheckoutInterventionsMoveForwardImpl
import com.instacart.shopper.checkout.interventions.common.usecase.GetCheckoutInterventionsGetScreenDetailsImpl
import com.instacart.shopper.checkout.interventions.common.usecase.PostCheckoutInterventionsResultsImpl
import com.instacart.shopper.checkout.interventions.ui.CheckoutInterventionsVM
import com.instacart.shopper.checkout.intro.CheckoutIntroDelivery
import com.instacart.shopper.checkout.intro.CheckoutIntroRouletteImpl
import com.instacart.shopper.checkout.intro.CheckoutIntroVM
import com.instacart.shopper.checkout.item.declines.resolution.common.data.CheckoutItemDeclinesScreenRpcRequester
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.GetCheckoutItemDeclinesScreenDetailsImpl
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.PostDetailsScanStatusScreenRefreshUseCase
import com.instacart.shopper.checkout.item.declines.resolution.ui.CheckoutItemDeclinesResolutionActivity
import com.instacart.shopper.checkout.item.declines.resolution.ui.CheckoutItemDeclinesResolutionVM
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassRouletteImpl
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassStateTransformer
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassVM
import com.instacart.shopper.checkout.payment.bypass.DeliveryDoneButtonDelayRepositoryImpl
import com.instacart.shopper.checkout.remove.items.CheckoutRemoveItemsVM
import com.instacart.shopper.checkout.self.padding.common.CheckoutSelfPaddingRouterImpl
import com.instacart.shopper.checkout.self.padding.extra.items.CheckoutSelfPaddingAnalyticsImpl
import com.instacart.shopper.checkout.self.padding.extra.items.CheckoutSelfPaddingExtraItemsActivity
import com.instacart.shopper.checkout.self.padding.extra.items.CheckoutSelfPaddingExtraItemsVM
import com.instacart.shopper.checkout.self.padding.extra.items.GetCheckoutSelfPaddingExtraItemsApiImpl
import com.instacart.shopper.checkout.self.padding.results.CheckoutSelfPaddingResultsActivity
import com.instacart.shopper.checkout.self.padding.results.CheckoutSelfPaddingResultsVM
import com.instacart.shopper.checkout.self.padding.results.GetCheckoutSelfPaddingResultsApiImpl
import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsActivity
import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsRouterImp
import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsRouterImp$currentCheckoutOmegaStateOrError$1$2$1
import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsVM
import com.instacart.shopper.checkout.shop2bag.QRUtilImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagAnalyticsImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagDigitalScaleApiImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagPersistentPageRouletteImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagRouletteApiImpl
import com.instacart.shopper.checkout.shop2bag.Shop2BagVM
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.checkout.verify.items.CheckoutVerifyItemsVM
import com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQREndpoint
import com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQRRepoImpl
import com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQRVM
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.club.membership.ClubMembershipVM
import com.instacart.shopper.club.membership.models.ClubMembershipData
import com.instacart.shopper.club.membership.models.ShopperData
import com.instacart.shopper.club.membership.usecases.ClubMembershipTransformer
import com.instacart.shopper.club.membership.usecases.ClubMembershipTransformerImpl
import com.instacart.shopper.club.membership.usecases.GetClubMembershipDataImpl
import com.instacart.shopper.commando.CommandoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.communication.chat.ISChatVM
import com.instacart.shopper.communication.chat.intro.ISChatIntroVM
import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceActivity
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceAnalyticsImpl
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceProtoImpl
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceServiceModule
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceTransformerImpl
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceVM
import com.instacart.shopper.compliance.max.delivery.distance.StepperStateRepo
import com.instacart.shopper.compliance.max.delivery.distance.StepperStateRepoImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesActivity
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesAnalyticsImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesProtoImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesRepo
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesRepoImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesServiceModule
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesTransformerImpl
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesVM
import com.instacart.shopper.consent.support.ui.GetConsentCategorySdksDataImpl
import com.instacart.shopper.consent.support.ui.banner.ConsentBannerSheetDelegateFactoryImpl
import com.instacart.shopper.consent.support.ui.banner.GetConsentBannerDataImpl
import com.instacart.shopper.consent.support.ui.preferences.CategorySelections
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesActivity
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesRoute
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesTransformer$Factory
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesTransformerImpl
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesVM
import com.instacart.shopper.consent.support.ui.preferences.GetConsentPreferencesDataImpl
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksActivity
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksTransformer
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksTransformerImpl
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksVM
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.MainThreadCheckerImpl
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.create.account.CreateAccountVM
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.driver.CountryDaoImpl
import com.instacart.shopper.dao.picking.PickedPreferencesDaoImpl
import com.instacart.shopper.dao.replacementtimer.ReplacementTimerDaoImpl
import com.instacart.shopper.dao.setting.BatchSettingsDaoImpl
import com.instacart.shopper.dao.task_platform.TaskPhotoStatusDaoImpl
import com.instacart.shopper.dashboard.ISDashboardFragment
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISReceiptCheckerApi
import com.instacart.shopper.data.batch.ISReceiptCheckerApiImpl
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.data.orderitem.ReplacementValidationStatus
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.data.rpc.ProtoImageHelperImpl
import com.instacart.shopper.data.scan.BarcodeType
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryCertified
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryIdentification
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryVM
import com.instacart.shopper.delivering.activedelivery.ChatActions
import com.instacart.shopper.delivering.activedelivery.DeliveryActions
import com.instacart.shopper.delivering.activedelivery.DeliveryMoveItems
import com.instacart.shopper.delivering.activedelivery.DeliveryTransformer
import com.instacart.shopper.delivering.activedelivery.ReviewStepsHandler
import com.instacart.shopper.delivering.activedelivery.geofence.DeliveryGeofenceUtilsImpl
import com.instacart.shopper.delivering.activedelivery.location.ActiveDeliveryLocationImpl
import com.instacart.shopper.delivering.customer.mia.CustomerMiaAnalytics
import com.instacart.shopper.delivering.customer.mia.CustomerMiaRouletteImpl
import com.instacart.shopper.delivering.customer.mia.CustomerMiaVM
import com.instacart.shopper.delivering.customer.mia.tounattended.CustomerMiaToUnattendedVM
import com.instacart.shopper.delivering.intro.DeliveryIntroRouletteImpl
import com.instacart.shopper.delivering.intro.DeliveryIntroTransformer
import com.instacart.shopper.delivering.intro.DeliveryIntroVM
import com.instacart.shopper.delivering.state.rpc.attestation.DeliveryAttestationApiImpl
import com.instacart.shopper.delivering.state.rpc.notdelivered.NotDeliveredReasonApiImpl
import com.instacart.shopper.delivering.unattended.UnattendedActivity
import com.instacart.shopper.delivering.unattended.UnattendedVM
import com.instacart.shopper.delivering.util.AgeUtilImpl
import com.instacart.shopper.delivering.util.DeliveryInstructUtil
import com.instacart.shopper.delivering.util.DeliveryRouletteImpl
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.agecheck.AgeCheckAnalytics
import com.instacart.shopper.delivery.agecheck.AgeCheckVM
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundVM
import com.instacart.shopper.delivery.confirm.handoff.pin.entry.ConfirmHandoffPinEntryAnalyticsImpl
import com.instacart.shopper.delivery.confirm.handoff.pin.entry.ConfirmHandoffPinEntryVM
import com.instacart.shopper.delivery.delivered.AlreadyDeliveredVM
import com.instacart.shopper.delivery.feedback.DeliveryFeedbackTransformer
import com.instacart.shopper.delivery.feedback.DeliveryFeedbackVM
import com.instacart.shopper.delivery.feedback.block.BlockCustomerVM
import com.instacart.shopper.delivery.feedback.intro.FeedbackIntroVM
import com.instacart.shopper.delivery.formatter.DueByFormatterImpl
import com.instacart.shopper.delivery.gather.bags.GatherBagsAnalyticsHandler
import com.instacart.shopper.delivery.gather.bags.GatherBagsTransformer
import com.instacart.shopper.delivery.gather.bags.GatherBagsVM
import com.instacart.shopper.delivery.identification.IdentificationFormVM
import com.instacart.shopper.delivery.identification.IdentificationTransformer
import com.instacart.shopper.delivery.moveitem.MoveItemActivity
import com.instacart.shopper.delivery.moveitem.MoveItemData
import com.instacart.shopper.delivery.moveitem.MoveItemVM
import com.instacart.shopper.delivery.orderitems.CondensedModeHelper
import com.instacart.shopper.delivery.orderitems.DeliveryItemTransformer
import com.instacart.shopper.delivery.orderitems.DeliveryItemTransformer2
import com.instacart.shopper.delivery.orderitems.DeliveryItemsProto2Impl
import com.instacart.shopper.delivery.orderitems.DeliveryItemsServiceModule
import com.instacart.shopper.delivery.orderitems.DeliveryItemsVM
import com.instacart.shopper.delivery.orderitems.GetDeliveryItemsImpl
import com.instacart.shopper.delivery.orderitems.MpiHackingRouletteImpl
import com.instacart.shopper.delivery.orientation.DeliveryOrientationActivity
import com.instacart.shopper.delivery.orientation.DeliveryOrientationPrefImpl
import com.instacart.shopper.delivery.orientation.DeliveryOrientationTransformerImpl
import com.instacart.shopper.delivery.orientation.DeliveryOrientationVM
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApi
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApiImpl
import com.instacart.shopper.delivery.receipt.ReceiptLogger
import com.instacart.shopper.delivery.receipt.ReceiptLoggerImpl
import com.instacart.shopper.delivery.refund.items.OrderItemTransformer
import com.instacart.shopper.delivery.refund.items.RefundItemsVM
import com.instacart.shopper.delivery.returns.to.hub.ReturnToHubVM
import com.instacart.shopper.delivery.scan.DeliveryBagScanTransformer
import com.instacart.shopper.delivery.scan.DeliveryItemScanTransformer
import com.instacart.shopper.delivery.scan.DeliveryPackageScanTransformer
import com.instacart.shopper.delivery.scan.DeliveryScanRouletteImpl
import com.instacart.shopper.delivery.scan.DeliveryScanVM
import com.instacart.shopper.delivery.scan.analytics.DeliveryScanAnalyticsHandlerImpl
import com.instacart.shopper.delivery.scan.barcode.BagScanHandler
import com.instacart.shopper.delivery.scan.barcode.ItemScanHandler
import com.instacart.shopper.delivery.scan.feedback.ScanFeedbackServiceImpl
import com.instacart.shopper.delivery.scan.feedback.ScanFeedbackServiceModule
import com.instacart.shopper.delivery.scan.feedback.ScanFeedbackVM
import com.instacart.shopper.delivery.scan.internal.BagPackageScanHelper
import com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingAnalyticsHandler
import com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingRoute
import com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingVM
import com.instacart.shopper.delivery.scan.updatebag.UpdateBagHandler
import com.instacart.shopper.delivery.scan.wrongitem.WrongItemVM
import com.instacart.shopper.delivery.signature.SignatureDataUseCase
import com.instacart.shopper.delivery.signature.SignatureViewModel
import com.instacart.shopper.delivery.translation.LocaleProvider
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesActivity
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesEvent
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesTransformer
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesTransformerImpl
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesVM
import com.instacart.shopper.delivery.vehicle.preferences.VehicleSelectionRepoImpl
import com.instacart.shopper.demo.DemoOrdersEndpoint
import com.instacart.shopper.demo.DemoOrdersModule
import com.instacart.shopper.demo.DemoOrdersRepoApiImpl
import com.instacart.shopper.demo.DemoOrdersVM
import com.instacart.shopper.diagnostic.tool.DiagnosticToolAnalyticsImpl
import com.instacart.shopper.diagnostic.tool.info_page.InfoPageVM
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolVM
import com.instacart.shopper.earnings.payment.methods.PaymentMethodsActivity
import com.instacart.shopper.earnings.payment.methods.PaymentMethodsAnalyticsImpl
import com.instacart.shopper.earnings.payment.methods.PaymentMethodsVM
import com.instacart.shopper.earnings.payment.methods.data.PaymentMethodsServiceApiImpl
import com.instacart.shopper.earnings.peak.pay.PeakPayVM
import com.instacart.shopper.earnings.peak.pay.analytics.PeakPayAnalytics
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapVM
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModelTransformer
import com.instacart.shopper.earnings.peak.pay.repository.OpportunitiesRepoImpl
import com.instacart.shopper.earnings.weeklyadjustment.WeeklyAdjustmentVM
import com.instacart.shopper.empty_state_recommendations.impl.usecase.GetRecommendationsImpl
import com.instacart.shopper.evidence_upload.impl.EvidenceUploadEndpoint
import com.instacart.shopper.evidence_upload.impl.EvidenceUploadVM
import com.instacart.shopper.file.utils.FileHelperImpl
import com.instacart.shopper.find.area.FindAreaTransformer
import com.instacart.shopper.find.area.FindAreaVM
import com.instacart.shopper.firstpartydelivery.ContactDispatchSheetDelegateFactoryImpl
import com.instacart.shopper.firstpartydelivery.FirstPartyDeliveryApi
import com.instacart.shopper.forgot.password.ForgotPasswordVM
import com.instacart.shopper.french.check.FrenchCheckEndpoint
import com.instacart.shopper.french.check.FrenchCheckModule
import com.instacart.shopper.french.check.FrenchCheckVM
import com.instacart.shopper.guarantee.offer.BatchSeenSourceImpl
import com.instacart.shopper.guarantee.offer.GuaranteeBatchSeenRepositoryImpl
import com.instacart.shopper.handoff.customer.ISPSHandoffListVm
import com.instacart.shopper.handoff.customer.refund.ISItemsRefundViewModel
import com.instacart.shopper.handoff.verification.HandOffVerificationRouletteImpl
import com.instacart.shopper.handoff.verification.HandoffVerificationAnalytics
import com.instacart.shopper.handoff.verification.HandoffVerificationVM
import com.instacart.shopper.handoff.verification.UploadActions
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.head.to.store.ui.HeadToStoreVM
import com.instacart.shopper.head.to.store.usecase.DownloadMapMarkerImageImpl
import com.instacart.shopper.head.to.store.usecase.GetOrientationsImpl
import com.instacart.shopper.head.to.store.usecase.GoBackImpl
import com.instacart.shopper.head.to.store.usecase.HeadToStoreAnalyticsImpl
import com.instacart.shopper.head.to.store.usecase.HeadToStoreRouletteImpl
import com.instacart.shopper.head.to.store.usecase.OnClickTransformer
import com.instacart.shopper.head.to.store.usecase.ParkingEducationConfigFactory
import com.instacart.shopper.head.to.store.usecase.ParkingEducationImpl
import com.instacart.shopper.head.to.store.usecase.RepositioningReinforcementImpl
import com.instacart.shopper.head.to.store.usecase.getwork.GetWorkWithOmegaRpc
import com.instacart.shopper.head.to.store.usecase.headtostoreoverview.RpcHeadToStoreOverviewTransformer
import com.instacart.shopper.head.to.store.usecase.startwork.StartWorkWithOmegaRpc
import com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance.CheckWarehouseLocationComplianceImpl
import com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance.RpcWarehouseLocationComplianceFactory
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendDataModule
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendEndpoint
import com.instacart.shopper.health.vaccine_stipend.evidence.VaccineEvidenceSubmissionVM
import com.instacart.shopper.health.vaccine_stipend.hub.VaccineHubVM
import com.instacart.shopper.health.vaccine_stipend.letter.EmploymentProofActivity
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyComponent
import com.instacart.shopper.health_care_subsidy.photoSubmission.HealthCareSubsidyMultiPhotoVM
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import com.instacart.shopper.heavy.pay.eligibility.ui.HeavyPayEligibilityVM
import com.instacart.shopper.heavy.pay.eligibility.usecases.GetEligibilityImpl
import com.instacart.shopper.heavy.pay.eligibility.usecases.GetEligibilityTransformer
import com.instacart.shopper.heavy.pay.policy.GetHeavyPayPolicyImpl
import com.instacart.shopper.heavy.pay.policy.GetHeavyPayPolicyTransformer
import com.instacart.shopper.heavy.pay.policy.HeavyPayPolicyEvent
import com.instacart.shopper.heavy.pay.policy.HeavyPayPolicyVM
import com.instacart.shopper.help_center.HelpCenterDataModule_ProvideHelpCenterEndpointFactory
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.article.ISHelpArticleSource
import com.instacart.shopper.help_center.article.ISHelpCenterArticleTranslator
import com.instacart.shopper.help_center.article.ISHelpCenterArticleVM
import com.instacart.shopper.help_center.category.HelpCategoryContentTranslator
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryVM
import com.instacart.shopper.help_center.screen.ISHelpCenterScreenTranslator
import com.instacart.shopper.help_center.screen.ISHelpCenterScreenVM
import com.instacart.shopper.help_center.search.ISHelpCenterSearchVM
import com.instacart.shopper.help_center.webview.HelpChatBubbleSpecFactory
import com.instacart.shopper.help_center.webview.HelpWebViewAnalyticsImpl
import com.instacart.shopper.help_center.webview.HelpWebViewPhoneNumberSanitizer
import com.instacart.shopper.help_center.webview.HelpWebViewVM
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.shopper.DateInputModule
import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import com.instacart.shopper.ids.shopper.impl.databinding.ActivityDateInputBinding
import com.instacart.shopper.ids.shopper.input.DateInputVM
import com.instacart.shopper.images.ImagesVM
import com.instacart.shopper.images.fullscreen.FullscreenImageViewerTransformerImpl
import com.instacart.shopper.images.fullscreen.FullscreenImageViewerVM
import com.instacart.shopper.incident.outage.IncidentOutageRepositoryImpl
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse
import com.instacart.shopper.internaltools.DeveloperApi$Factory
import com.instacart.shopper.internaltools.DeveloperApiImpl
import com.instacart.shopper.internaltools.InternalToolsTransformer
import com.instacart.shopper.internaltools.InternalToolsVM
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteEvent
import com.instacart.shopper.internaltools.developer.roulette.ui.DeveloperRouletteVM
import com.instacart.shopper.internaltools.developer.roulette.usecases.DeveloperRouletteTransformer
import com.instacart.shopper.internaltools.proxyresponses.ResponsesProxyVM
import com.instacart.shopper.jobs_processor.JobEvent
import com.instacart.shopper.last_mile_delivery.LastMileAnalyticsImpl
import com.instacart.shopper.last_mile_delivery.LastMileDeliveryRepoApiImpl
import com.instacart.shopper.last_mile_delivery.LastMileEndpoint
import com.instacart.shopper.last_mile_delivery.store_arrival.LmdArrivalVM
import com.instacart.shopper.last_mile_delivery.store_arrival.LmdRouletteImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreDataTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreProtoImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreStateTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreVM
import com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.LoadCallStoreDataImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreData
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreModelTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreSpecTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreVM
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.SendParkingInfoImpl
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar.WaitInCarStateTransformer
import com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar.WaitInCarVM
import com.instacart.shopper.lfw.LfwAnalytics
import com.instacart.shopper.lfw.LfwApiRouletteImpl
import com.instacart.shopper.lfw.LfwGoOnlineRepoImpl$withLockSingle$1
import com.instacart.shopper.lfw.dashboard.LfwDashboardTransformer
import com.instacart.shopper.lfw.dashboard.LfwDashboardVM
import com.instacart.shopper.lfw.info.sheet.LfwInfoSheetActivity
import com.instacart.shopper.lfw.info.sheet.LfwInfoSheetVM
import com.instacart.shopper.lfw.info.sheet.repo.LfwInfoSheetRepoApiImpl
import com.instacart.shopper.lfw.info.sheet.repo.ProtoTransformerImpl
import com.instacart.shopper.lfw.info.sheet.ui.RenderModelTransformerImpl
import com.instacart.shopper.lfw.logger.LfwLoggerImpl
import com.instacart.shopper.license.capture.scan.LicenseScanBarcodeHandler
import com.instacart.shopper.license.capture.scan.LicenseScanTransformer
import com.instacart.shopper.license.capture.scan.LicenseScanUseCaseImpl
import com.instacart.shopper.license.capture.scan.LicenseScanVM
import com.instacart.shopper.license.capture.scan.LicenseScanValidator
import com.instacart.shopper.license.capture.scan.worker.LicenseScanWorkerApiImpl
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.location.LocationUploadCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_barcode_complianceimpl
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_item_declines_resolution_apiimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.login.email.LoginEmailVM
import com.instacart.shopper.login.landing.LoginLandingVM
import com.instacart.shopper.login.password.PasswordLoginActivity
import com.instacart.shopper.login.password.PasswordLoginVM
import com.instacart.shopper.login.phone_change.CountryHelper
import com.instacart.shopper.login.phone_change.PhoneNumberChangeActivity
import com.instacart.shopper.login.phone_change.PhoneNumberChangeStepTranslator
import com.instacart.shopper.login.phone_change.PhoneNumberChangeVM
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeEndpoint
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeRepoImpl
import com.instacart.shopper.login.sms.LoginRouletteImpl
import com.instacart.shopper.login.sms.LoginVM
import com.instacart.shopper.login.utils.PasskeyAnalyticsImpl
import com.instacart.shopper.map.filter.rule.api.MapStoreFilterRepositoryApi
import com.instacart.shopper.map.layers.LayerCache
import com.instacart.shopper.map.layers.LayerSupport
import com.instacart.shopper.map.layers.LayerViewport
import com.instacart.shopper.map.layers.ZoneMapPresenter
import com.instacart.shopper.map.layers.ZoneMapPresenterImpl
import com.instacart.shopper.map.layers.ZoneMapPresenterTrait
import com.instacart.shopper.map.layers.ZoneMapPresenterTraitImpl
import com.instacart.shopper.map.layers.ZoneSort
import com.instacart.shopper.map.with.marker.only.MapWithMarkerOnlyVM
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.marqeta.activation.updated.MarqetaActivationVM
import com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayVM
import com.instacart.shopper.marqeta.virtualMarqeta.ISAddVirtualMarqetaVM
import com.instacart.shopper.metrics.MetricsEndpoint
import com.instacart.shopper.metrics.MetricsRepoImpl
import com.instacart.shopper.metrics.common.ui.transformer.MetricsUiTransformer
import com.instacart.shopper.metrics.common.ui.transformer.MetricsUiTransformerImpl
import com.instacart.shopper.metrics.customer_feedback_stats.CustomerFeedbackStatsAnalyticsImpl
import com.instacart.shopper.metrics.customer_feedback_stats.CustomerFeedbackStatsRepoImpl
import com.instacart.shopper.metrics.customer_feedback_stats.CustomerFeedbackStatsVM
import com.instacart.shopper.metrics.event.info.EventInfoAnalyticsImpl
import com.instacart.shopper.metrics.event.info.EventInfoTransformer
import com.instacart.shopper.metrics.event.info.EventInfoVM
import com.instacart.shopper.metrics.event.info.ManageBitmapHelper
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageActivity
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageTransformerImpl
import com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageVM
import com.instacart.shopper.metrics.how.to.improve.HowToImproveRepoImpl
import com.instacart.shopper.metrics.how.to.improve.HowToImproveVM
import com.instacart.shopper.metrics.removed.ratings.RemovedRatingsRepoImpl
import com.instacart.shopper.metrics.removed.ratings.RemovedRatingsVM
import com.instacart.shopper.metrics.summary.HistoricalSummariesVM
import com.instacart.shopper.metrics.summary.SummaryDetailTransformer$Factory
import com.instacart.shopper.metrics.summary.SummaryDetailTransformerImpl
import com.instacart.shopper.metrics.summary.SummaryDetailVM
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.network.DiagnosticsNetwork
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.notification.DefaultPushBubbleRenderer
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateHelperImpl
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.omega.transitioner.OmegaTransitionerRouletteImpl
import com.instacart.shopper.omega.transitioner.OrderItemId
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelActivity
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelVM
import com.instacart.shopper.onboarding.comeback.promotion.impl.databinding.ActivityComebackPromotionFunnelBinding
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.LinkActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.SheetActionTransformer
import com.instacart.shopper.onboarding.vehicle.modality.ModalityPickerActivity
import com.instacart.shopper.onboarding.vehicle.modality.ModalityPickerRepoImpl
import com.instacart.shopper.onboarding.vehicle.modality.ModalityPickerVM
import com.instacart.shopper.onboarding.vehicle.modality.impl.databinding.ActivityModalityPickerBinding
import com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroActivity
import com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroRepoImpl
import com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroVM
import com.instacart.shopper.onboarding.vm.provision.impl.databinding.ActivityVmProvisionIntroBinding
import com.instacart.shopper.onboarding.vm.provision.renders.AddToWalletActionTransformer
import com.instacart.shopper.onboarding.walkthrough.Providers
import com.instacart.shopper.onboarding.walkthrough.WalkthroughAnalyticsImpl
import com.instacart.shopper.onboarding.walkthrough.WalkthroughData
import com.instacart.shopper.onboarding.walkthrough.WalkthroughEndpoint
import com.instacart.shopper.onboarding.walkthrough.WalkthroughVM
import com.instacart.shopper.order.actions.hub.OrderActionsHubTransformerImpl
import com.instacart.shopper.order.actions.hub.OrderActionsHubVM
import com.instacart.shopper.order.issue.dispute.confirmation.screen.DisputeConfirmationVM
import com.instacart.shopper.order.issues.OrderIssuesApiImpl
import com.instacart.shopper.order.issues.OrderIssuesTranslator
import com.instacart.shopper.order.issues.OrderIssuesVM
import com.instacart.shopper.order.issues.ShopperOrderIssuesEndpoint
import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.otp.verification.phone.SmsAuthApi
import com.instacart.shopper.packages.consolidation.PackageConsolidationTransformerImpl
import com.instacart.shopper.packages.consolidation.PackageConsolidationVM
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInConfig
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInVM
import com.instacart.shopper.payment.card.interstitial.impl.R
import com.instacart.shopper.payment.card.page.CardPageContentTranslator
import com.instacart.shopper.payment.card.page.CardPageVM
import com.instacart.shopper.payment.cards.PaymentCardsHelperImpl
import com.instacart.shopper.payment.cards.page.CardsPageContentTranslator
import com.instacart.shopper.payment.cards.page.CardsPageVM
import com.instacart.shopper.payment.cards.page.CardsRouletteImpl
import com.instacart.shopper.payment_cards.interstitial.PaymentCardInterstitialType
import com.instacart.shopper.payment_cards.interstitial.PaymentCardInterstitialVM
import com.instacart.shopper.payment_cards.virtual_card.orientation.DrawableOrientationStep
import com.instacart.shopper.payment_cards.virtual_card.orientation.LottieOrientationStep
import com.instacart.shopper.payment_cards.virtual_card.orientation.OrientationStep
import com.instacart.shopper.payment_cards.virtual_card.orientation.State
import com.instacart.shopper.payment_cards.virtual_card.orientation.VirtualCardOrientationVM
import com.instacart.shopper.performance.data.ISQualityFocusedShopperMetricsRepoApi
import com.instacart.shopper.performance.data.ISShopperMetricsEndpoint
import com.instacart.shopper.performance.feedback.ShopperMetricsUserFeedbackTranslator
import com.instacart.shopper.performance.feedback.ShopperMetricsUserFeedbackVM
import com.instacart.shopper.pharma.rx.jobs.RxVerificationApiImpl
import com.instacart.shopper.picking.InStoreAnalyticsFactoryImpl
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.ShopperPickingUtilsRouletteImpl
import com.instacart.shopper.picking.UnavailableItemNotifierApiImpl
import com.instacart.shopper.picking.aisle.photo.friction.AislePhotoFrictionActivity
import com.instacart.shopper.picking.aisle.photo.friction.AislePhotoFrictionVM
import com.instacart.shopper.picking.bag.dropzone.BagDropZoneVM
import com.instacart.shopper.picking.bag.preparation.BagPreparationActivity
import com.instacart.shopper.picking.bag.preparation.BagPreparationNavigationData
import com.instacart.shopper.picking.bag.preparation.BagPreparationProtoImpl
import com.instacart.shopper.picking.bag.preparation.BagPreparationServiceModule
import com.instacart.shopper.picking.bag.preparation.BagPreparationTransformer
import com.instacart.shopper.picking.bag.preparation.BagPreparationVM
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroProtoImpl
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroTransformer
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroVM
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.BagScanRouterImpl
import com.instacart.shopper.picking.bagscan.api.BagPollApiImpl
import com.instacart.shopper.picking.bagscan.bag_scan_intro.BagScanIntroVM
import com.instacart.shopper.picking.bagscan.find_staging_area.FindStagingAreaVM
import com.instacart.shopper.picking.bagscan.findbags.FindBagsVM
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationActivity
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationVM
import com.instacart.shopper.picking.bagscan.force_mark_bag_location.Identifier
import com.instacart.shopper.picking.bagscan.force_mark_bags.ForceMarkBagsActivity
import com.instacart.shopper.picking.bagscan.force_mark_bags.ForceMarkBagsVM
import com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsActivity
import com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsVM
import com.instacart.shopper.picking.bagscan.scan_bags.BagCollectionHandler
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsHandler
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsHandlerIFace
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsModule
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsTransformerImpl
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsVM
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.picking.bagstaging.BagStagingAnalyticsImpl
import com.instacart.shopper.picking.bagstaging.BagStagingVM
import com.instacart.shopper.picking.bagstaging.intro.BagStagingIntroVM
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRGeneratorFactoryImpl
import com.instacart.shopper.picking.bagstaging.labelqr.LabelQRRouletteImpl
import com.instacart.shopper.picking.bagstaging.restage.BagRestageVM
import com.instacart.shopper.picking.barcode.not.found.BarcodeNotFoundTransformerImpl
import com.instacart.shopper.picking.barcode.not.found.BarcodeNotFoundVM
import com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessActivity
import com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessTransformerImpl
import com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessVM
import com.instacart.shopper.picking.cancel.order.success.CleanStaleDbUseCaseImpl
import com.instacart.shopper.picking.connect_orders.ConnectOrdersApiImpl
import com.instacart.shopper.picking.connectivity.tracking.ConnectivityObserverImpl
import com.instacart.shopper.picking.core.OrderUpdateUseCaseImpl
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRepoImpl
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRouletteImpl
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubVM
import com.instacart.shopper.picking.digital.scale.quantity.DigitalScaleQuantityVM
import com.instacart.shopper.picking.digital.scales.DigitalScalesEducationAnalyticsImpl
import com.instacart.shopper.picking.digital.scales.DigitalScalesEducationVM
import com.instacart.shopper.picking.digital.scales.intro.DigitalScalesIntroVM
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.DigitalScalesShoppingListOrientationVM
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.OrientationRouletteImpl
import com.instacart.shopper.picking.flows.navigation.core.BinAssignmentEligibilityCheckerImpl
import com.instacart.shopper.picking.flows.navigation.core.BinAssignmentFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import com.instacart.shopper.picking.flows.navigation.core.ItemFlowEligibilityCheckerImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.MultiScanEligibilityImpl
import com.instacart.shopper.picking.flows.navigation.core.MultiScanFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountCalculatorImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountFormatterImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementDisplayUseCaseImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementEligibilityCheckerImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementFlowCompletionRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.ProcessReplacementResult
import com.instacart.shopper.picking.flows.navigation.core.ReplacementOptionsUseCaseImpl
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationRepo
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseFactory
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseImpl
import com.instacart.shopper.picking.forcemark.core.ForcemarkSourceDeterminerImpl
import com.instacart.shopper.picking.forcemark.core.ProductVerificationEligibilityImpl
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultAnalyticsImpl
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultScreenContent
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultTransformerImpl
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultVM
import com.instacart.shopper.picking.forcemark.rx.ForceMarkRxVM
import com.instacart.shopper.picking.item.ActionsVisibility
import com.instacart.shopper.picking.item.ISOrderItemChangeActivity
import com.instacart.shopper.picking.item.ItemMarkFoundControllerUseCaseImpl
import com.instacart.shopper.picking.item.LaunchSource
import com.instacart.shopper.picking.item.PickingTagData
import com.instacart.shopper.picking.item.add.GetItemAddValidationRulesUseCase
import com.instacart.shopper.picking.item.add.GetItemAddValidationRulesUseCaseImpl
import com.instacart.shopper.picking.item.add.ItemAddComposeMigrationRouletteImpl
import com.instacart.shopper.picking.item.add.ItemAddFlowType
import com.instacart.shopper.picking.item.add.ItemAddTransformerImpl
import com.instacart.shopper.picking.item.add.ItemAddVM
import com.instacart.shopper.picking.item.add.analytics.ItemAddAnalyticsImpl
import com.instacart.shopper.picking.item.configurable.ISViewItemConfigurationVM
import com.instacart.shopper.picking.item.details.BohAnalyticsImpl
import com.instacart.shopper.picking.item.details.DisplayItemTypeResolver
import com.instacart.shopper.picking.item.details.ItemDetailsAnalyticsImpl
import com.instacart.shopper.picking.item.details.ItemDetailsTransformer
import com.instacart.shopper.picking.item.details.ItemDetailsVM
import com.instacart.shopper.picking.item.details.rowbuilders.DefaultRegularItemRowBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.ItemDetailsUiDataHelperImpl
import com.instacart.shopper.picking.item.details.rowbuilders.OrderAheadItemBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.RandomItemRowBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.ReplacementRowBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.RxItemRowBuilder
import com.instacart.shopper.picking.item.details.rowbuilders.UnlistedItemRowBuilder
import com.instacart.shopper.picking.item.details.utils.HtmlParserImpl
import com.instacart.shopper.picking.item.forcemark.IncorrectItemTransformer
import com.instacart.shopper.picking.item.forcemark.IncorrectItemVM
import com.instacart.shopper.picking.item.photo.ItemPhotoTransformer
import com.instacart.shopper.picking.item.photo.ItemPhotoVM
import com.instacart.shopper.picking.item.quantify.ItemQuantifyAnalyticsImpl
import com.instacart.shopper.picking.item.quantify.ItemQuantifyTransformer
import com.instacart.shopper.picking.item.quantify.ItemQuantifyVM
import com.instacart.shopper.picking.item.quantify.multiscan.MultiScanDigitalScaleInputVM
import com.instacart.shopper.picking.item.quantify.multiscan.MultiScanInputVM
import com.instacart.shopper.picking.item.quantify.multiscan.MultiScanPackagesVM
import com.instacart.shopper.picking.item.quantify.multiscan.analytics.MultiScanAnalyticsImpl
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.item.replace.oosfriction.OutOfStockFrictionAnalyticsImpl
import com.instacart.shopper.picking.item.replace.oosfriction.SharePhotoViewModel
import com.instacart.shopper.picking.item.replace.oosfriction.workers.SendPickingImageWorkerApiImpl
import com.instacart.shopper.picking.item.replacement.aislephoto.ISAislePhotoRepoImpl
import com.instacart.shopper.picking.item.scan.FinishForceMarkUseCase
import com.instacart.shopper.picking.item.scan.ItemScanActivityVM
import com.instacart.shopper.picking.item.scan.ItemScanAnalyticsImpl
import com.instacart.shopper.picking.item.scan.ItemScanRouletteImpl
import com.instacart.shopper.picking.item.scan.ItemScanTransformer
import com.instacart.shopper.picking.item.scan.MultiScanItemMatchUseCase
import com.instacart.shopper.picking.item.scan.PickingImageUploader
import com.instacart.shopper.picking.item.scan.ScannerAnalyticsUseCaseImpl
import com.instacart.shopper.picking.item.search.ItemSearchReturnMode
import com.instacart.shopper.picking.item.search.ItemSearchTransformerImpl
import com.instacart.shopper.picking.item.search.ItemSearchVM
import com.instacart.shopper.picking.item.search.SearchIntent
import com.instacart.shopper.picking.item.search.analytics.ItemSearchAnalyticsImpl
import com.instacart.shopper.picking.multi.scan.packages.MultiScanAddPackagesVM
import com.instacart.shopper.picking.multi.scan.packages.MultiScanQuantifyAnalyticsImpl
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyTransformer
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyVM
import com.instacart.shopper.picking.multiple.option.replacement.MultipleOptionReplacementTransformerImpl
import com.instacart.shopper.picking.multiple.option.replacement.MultipleOptionReplacementVM
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputAnalyticsUseCaseImpl
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputTransformerImpl
import com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputVM
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanValidationMessageResolver
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesAnalyticsUseCaseImpl
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesTransformerImpl
import com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.picking.p2l.PickToLightAnalyticsImpl
import com.instacart.shopper.picking.p2l.PickToLightRepository
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionTransformer
import com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionTransformerImpl
import com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionVM
import com.instacart.shopper.picking.photo.PickingImageImpl
import com.instacart.shopper.picking.plu.verify.PluVerifyAnalyticsImpl
import com.instacart.shopper.picking.plu.verify.PluVerifyRepoImpl
import com.instacart.shopper.picking.plu.verify.PluVerifyVM
import com.instacart.shopper.picking.preference.picker.PickedPreferencesRepoImpl
import com.instacart.shopper.picking.preference.picker.PreferenceChatMessageUseCaseImpl
import com.instacart.shopper.picking.preference.picker.PreferencePickerHost
import com.instacart.shopper.picking.preference.picker.PreferencePickerHostImpl
import com.instacart.shopper.picking.preference.picker.PreferencePickerSheetTransformer
import com.instacart.shopper.picking.preference.picker.PreferencePickerSheetTransformerImpl
import com.instacart.shopper.picking.product.verification.MatchSameItemUseCase
import com.instacart.shopper.picking.product.verification.ProductVerificationProtoImpl
import com.instacart.shopper.picking.product.verification.ProductVerificationServiceModule
import com.instacart.shopper.picking.product.verification.ProductVerificationTransformer
import com.instacart.shopper.picking.product.verification.ProductVerificationVM
import com.instacart.shopper.picking.product.verification.interactions.ProductVerificationInteraction
import com.instacart.shopper.picking.product.verification.intro.ProductVerificationIntroTransformer
import com.instacart.shopper.picking.product.verification.intro.ProductVerificationIntroVM
import com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsTransformer
import com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsTransformerImpl
import com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsVM
import com.instacart.shopper.picking.refund.options.RefundOptionsTransformerImpl
import com.instacart.shopper.picking.refund.options.RefundOptionsVM
import com.instacart.shopper.picking.remove.from.cart.RemoveFromCartTransformer
import com.instacart.shopper.picking.remove.from.cart.RemoveFromCartVM
import com.instacart.shopper.picking.replacement.list.RatingProtectionAnalyticsImpl
import com.instacart.shopper.picking.replacement.list.ReplacementListAnalyticsImpl
import com.instacart.shopper.picking.replacement.list.ReplacementListTransformer
import com.instacart.shopper.picking.replacement.list.ReplacementListVM
import com.instacart.shopper.picking.replacement.review.ReplacementReviewVM
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsEffect
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsResult
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsTransformer
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsTransformerImpl
import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsVM
import com.instacart.shopper.picking.shelf.visualization.FetchCookieUseCaseImpl
import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationActivity
import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationTokenRepoImpl
import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationTransformerImpl
import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationVM
import com.instacart.shopper.picking.stage.bags.PickingStageBagsDataTransformerImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsLegacyScreenDetailsTransformerImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsRouletteImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsState
import com.instacart.shopper.picking.stage.bags.PickingStageBagsStateTransformer
import com.instacart.shopper.picking.stage.bags.PickingStageBagsStateTransformerImpl
import com.instacart.shopper.picking.stage.bags.PickingStageBagsVM
import com.instacart.shopper.picking.suggest.replacement.SuggestReplacementVM
import com.instacart.shopper.picking.training.PickingScreen
import com.instacart.shopper.picking.training.PickingTrainingViewModel
import com.instacart.shopper.picking.training.PickingTrainingViewModel$firstOrientationNotComplete$1$1
import com.instacart.shopper.picking.training.bagginginstructions.BaggingInstructionsVM
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.EslFlashAnalyticsImpl
import com.instacart.shopper.picking.utils.EslFlashRepositoryImpl
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.ItemMarkFoundControllerImpl
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.OrderItemActionSelector
import com.instacart.shopper.picking.utils.RunnerCustomerTimerTransformerKt$toCustomerTimerViewState$3$1
import com.instacart.shopper.picking.utils.SchedulerProviderImpl
import com.instacart.shopper.picking.validations.DeliveryValidatorImpl
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ValidatePickedItemUseCaseImpl$execute$1
import com.instacart.shopper.picking.validations.ValidationAnalyticsImpl
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanAnalyticsImpl
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanRoute
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanTransformer
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanVM
import com.instacart.shopper.preferences.heavy.order.HeavyOrderPreferencesTransformer
import com.instacart.shopper.preferences.heavy.order.HeavyOrderPreferencesVM
import com.instacart.shopper.preferences.heavy.order.proto.GetHeavyOrderPreferencesImpl
import com.instacart.shopper.preferences.heavy.order.proto.HeavyOrderPreferencesServiceModule
import com.instacart.shopper.preferences.heavy.order.proto.SaveHeavyOrderPreferencesImpl
import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.prevent.location.off.PreventLocationOffVM
import com.instacart.shopper.profile.updateZones.ISUpdateZonesVM
import com.instacart.shopper.progress.tracker.ProgressTrackerCurrencySymbolImpl
import com.instacart.shopper.progress.tracker.ProgressTrackerRepoImpl
import com.instacart.shopper.promotion.details.GetPromotionDetailsImpl
import com.instacart.shopper.promotion.details.InputData
import com.instacart.shopper.promotion.details.PromotionDetailsVM
import com.instacart.shopper.promotions.GetPromotionsImpl
import com.instacart.shopper.promotions.PromotionsVM
import com.instacart.shopper.promotions.common.data.PromotionContentTransformer
import com.instacart.shopper.promotions.common.data.PromotionContentTransformer$Factory
import com.instacart.shopper.promotions.common.data.PromotionContentTransformerImpl
import com.instacart.shopper.promotions.common.data.PromotionMapRendererImpl
import com.instacart.shopper.qr.mailer.QrmailerVM
import com.instacart.shopper.receipt.scan.ReceiptScanAnalyticsImpl
import com.instacart.shopper.receipt.scan.ReceiptScanVM
import com.instacart.shopper.receipt.scan.ReceiptScanValidator
import com.instacart.shopper.receipt_check.ReceiptCheckAnalytics
import com.instacart.shopper.receipt_check.delivery.ReceiptCheckVM
import com.instacart.shopper.receipt_check.intro.ReceiptCheckIntroVM
import com.instacart.shopper.receipt_check.keep_receipts.ReceiptCheckKeepReceiptsVM
import com.instacart.shopper.receipt_ocr.BlinkReceiptApiBinder
import com.instacart.shopper.receipt_ocr.BlinkReceiptRouletteImpl
import com.instacart.shopper.reconciliation.survey.data.FetchReconciliationSurveyUseCase
import com.instacart.shopper.reconciliation.survey.data.FetchV1ReconciliationSurveyUseCase
import com.instacart.shopper.reconciliation.survey.data.OrderReconciliationApi
import com.instacart.shopper.reconciliation.survey.v2.ReconciliationSurveyTranslator
import com.instacart.shopper.reconciliation.survey.v2.ReconciliationSurveyVM
import com.instacart.shopper.referrals.ReferralsAnalyticsImpl
import com.instacart.shopper.referrals.ReferralsEndpoint
import com.instacart.shopper.referrals.ReferralsHistoryTranslator
import com.instacart.shopper.referrals.ReferralsHistoryVM
import com.instacart.shopper.referrals.ReferralsVM
import com.instacart.shopper.report.incident.models.ReportIncidentEvent
import com.instacart.shopper.report.incident.ui.ReportIncidentVM
import com.instacart.shopper.report.incident.usecase.ReportIncidentAnalyticsImpl
import com.instacart.shopper.report.incident.usecase.ReportIncidentRepoImpl
import com.instacart.shopper.report.incident.usecase.ReportIncidentTransformer
import com.instacart.shopper.report.incident.usecase.ShopperFeedbackEndpoint
import com.instacart.shopper.repositioning_reinforcement.RepositioningReinforcementMessageUsecase
import com.instacart.shopper.returns.CacheHelper
import com.instacart.shopper.returns.analytics.ReturnsAnalyticsImpl
import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsVM
import com.instacart.shopper.returns.code.intro.CheckoutCodeServicModule
import com.instacart.shopper.returns.code.intro.ReturnCodesServiceImpl
import com.instacart.shopper.returns.code.intro.ReturnsCodeIntroVM
import com.instacart.shopper.returns.decline.ReturnsDeclineActivity
import com.instacart.shopper.returns.decline.ReturnsDeclineTransformerImpl
import com.instacart.shopper.returns.decline.ReturnsDeclineVM
import com.instacart.shopper.returns.get_help.ReturnsGetHelpTransformer
import com.instacart.shopper.returns.get_help.ReturnsGetHelpVM
import com.instacart.shopper.returns.initiation.instruction.ReturnsInitiationInstructionTransformerImpl
import com.instacart.shopper.returns.initiation.instruction.ReturnsInitiationInstructionVM
import com.instacart.shopper.returns.initiation.item_list.ReturnsInitiationItemListTransformerImpl
import com.instacart.shopper.returns.initiation.item_list.ReturnsInitiationItemListVM
import com.instacart.shopper.returns.instructions.ReturnsInstructionsRouletteImpl
import com.instacart.shopper.returns.instructions.ReturnsInstructionsTransformer
import com.instacart.shopper.returns.instructions.ReturnsInstructionsVM
import com.instacart.shopper.returns.not_accepted_reason.NotAcceptedReasonTransformer
import com.instacart.shopper.returns.not_accepted_reason.NotAcceptedReasonVM
import com.instacart.shopper.returns.orderItems.OrderItemsTransformer
import com.instacart.shopper.returns.orderItems.OrderItemsVM
import com.instacart.shopper.returns.receipt_photos.ReceiptPhotosTransformer
import com.instacart.shopper.returns.receipt_photos.ReceiptPhotosVM
import com.instacart.shopper.returns.signature.ReturnsSignatureTransformer
import com.instacart.shopper.returns.signature.ReturnsSignatureVM
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetDelegateFactoryImpl
import com.instacart.shopper.safety.alert.SafetyAlertActivity
import com.instacart.shopper.safety.alert.SafetyAlertMapTranslator
import com.instacart.shopper.safety.alert.SafetyAlertSectionTranslator
import com.instacart.shopper.safety.alert.SafetyAlertVM
import com.instacart.shopper.safety.alert.data.SafetyAlertApiImpl
import com.instacart.shopper.safety.alert.view.StoreImageLoader
import com.instacart.shopper.safety.toolkit.SafetyToolkitFeatureImpl
import com.instacart.shopper.scan.BarcodeNormalizationAnalyticsImpl
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanApi
import com.instacart.shopper.scanbin.ScanBinParams
import com.instacart.shopper.scanbin.ScanBinTransformerImpl
import com.instacart.shopper.scanbin.ScanBinVM
import com.instacart.shopper.selfie_checks.api.SelfieCheckRepoImpl
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentActivity
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentData
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentVM
import com.instacart.shopper.settings.impl.SettingsActivity
import com.instacart.shopper.settings.impl.SettingsAnalyticsImpl
import com.instacart.shopper.settings.impl.SettingsSectionCalculatorImpl
import com.instacart.shopper.settings.impl.SettingsVM
import com.instacart.shopper.shelf.photo.ShelfPhotoAnalyticsImpl
import com.instacart.shopper.shelf.photo.fullscreen.ShelfPhotoViewerActivity
import com.instacart.shopper.shelf.photo.fullscreen.ShelfPhotoViewerTransformerImpl
import com.instacart.shopper.shelf.photo.fullscreen.ShelfPhotoViewerVM
import com.instacart.shopper.shift_feedback.FeedbackRepoApiImpl
import com.instacart.shopper.shop.only.batch.orientation.ShopOnlyBatchOrientationVM
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import com.instacart.shopper.shopping.list.BatchValidationLoggingRouletteImpl
import com.instacart.shopper.shopping.list.ItemChangeHeaderProviderImpl
import com.instacart.shopper.shopping.list.ReplacementTimerRepoApiImpl
import com.instacart.shopper.shopping.list.ShoppingListAnalyticsImpl
import com.instacart.shopper.shopping.list.ShoppingListColumnManager
import com.instacart.shopper.shopping.list.ShoppingListDataApiImpl
import com.instacart.shopper.shopping.list.ShoppingListItemsApi
import com.instacart.shopper.shopping.list.ShoppingListItemsApiImpl
import com.instacart.shopper.shopping.list.ShoppingListOrderItemChangeValidator
import com.instacart.shopper.shopping.list.ShoppingListRouletteImpl
import com.instacart.shopper.shopping.list.ShoppingListTransformer
import com.instacart.shopper.shopping.list.ShoppingListViewModel
import com.instacart.shopper.shopping.list.WarehouseLocationCheckApiImpl
import com.instacart.shopper.shopping.list.communicationlocale.CommunicationLocaleViewModel
import com.instacart.shopper.shopping.list.warehouselocationcheck.WarehouseLocationCheckViewModel
import com.instacart.shopper.shopping.sequential.batches.SequentialBatchesIntroTransformerImpl
import com.instacart.shopper.shopping.sequential.batches.SequentialBatchesIntroVM
import com.instacart.shopper.splash.screen.OnboardingUninstallerImpl
import com.instacart.shopper.splash.screen.PrivacyOptOutRepoImpl
import com.instacart.shopper.splash.screen.PrivacyPreferenceServiceProvider
import com.instacart.shopper.splash.screen.SplashAnalyticsImpl
import com.instacart.shopper.splash.screen.SplashConfigManagerImpl
import com.instacart.shopper.splash.screen.SplashDriverFetcherImpl
import com.instacart.shopper.splash.screen.SplashRouteManagerImpl
import com.instacart.shopper.splash.screen.SplashVM
import com.instacart.shopper.splash.screen.UnauthenticatedPrivacyPreferencesService
import com.instacart.shopper.split_install.SplitInstallCheckerImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsActivity
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsDataTransformerImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsLegacyScreenDetailsTransformerImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsRouletteImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsState
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsStateTransformer
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsStateTransformerImpl
import com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsVM
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsActivity
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsProtoImpl
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsServiceModule
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsTransformer
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsVM
import com.instacart.shopper.staging.leave.certain.items.unbagged.LeaveCertainItemsUnbaggedVM
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsActivity
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsProtoImpl
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsServiceModule
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsTransformer
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsVM
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsActivity
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsProtoImpl
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsTransformer
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsVM
import com.instacart.shopper.store_busyness.OnRealTimeMessageReceived
import com.instacart.shopper.store_busyness.StoreBusynessVM
import com.instacart.shopper.store_busyness.TimeMarker
import com.instacart.shopper.store_busyness.analytics.StoreBusynessAnalytics
import com.instacart.shopper.store_busyness.data.StoreBusynessRealTimeMessagesImpl
import com.instacart.shopper.store_busyness.data.StoreDemandRepoImpl
import com.instacart.shopper.store_busyness.data.StoresRepoImpl
import com.instacart.shopper.store_busyness.data.StoresStorage
import com.instacart.shopper.store_status.IssueStatus
import com.instacart.shopper.store_status.common.DetailViewType
import com.instacart.shopper.store_status.issues.IssuesListVM
import com.instacart.shopper.store_status.issues.IssuesVM
import com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsVm
import com.instacart.shopper.store_status.order_details.OrderDetailsVm
import com.instacart.shopper.store_status.orders.ISStoreStatusVm
import com.instacart.shopper.store_status.orders.OrdersRouletteImpl
import com.instacart.shopper.store_status.orders.OrdersVM
import com.instacart.shopper.survey.ISShopperSurveyResponsesEndpoint
import com.instacart.shopper.survey.sentiment_drivers.SentimentDriversData
import com.instacart.shopper.survey.sentiment_drivers.SentimentDriversViewModel
import com.instacart.shopper.system.check.SystemCheckTransformerImpl
import com.instacart.shopper.system.check.SystemCheckVM
import com.instacart.shopper.task.platform.ImageConfiguration
import com.instacart.shopper.task.platform.TaskActionsRepoImpl
import com.instacart.shopper.task.platform.TaskPlatformActionsServiceImpl
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.instacart.shopper.task.platform.TaskStepBehaviorType
import com.instacart.shopper.task.platform.actionableSubjectList.ActionableSubjectListRepoImpl
import com.instacart.shopper.task.platform.actionableSubjectList.ActionableSubjectListVM
import com.instacart.shopper.task.platform.badge.IdentificationBadgeRepo
import com.instacart.shopper.task.platform.badge.IdentificationBadgeRepoImpl
import com.instacart.shopper.task.platform.badge.IdentificationBadgeVM
import com.instacart.shopper.task.platform.productScan.ProductScanVM
import com.instacart.shopper.task.platform.productScan.ProductScanVM$$ExternalSyntheticLambda0
import com.instacart.shopper.task.platform.productScan.ProductScanVMHelper
import com.instacart.shopper.task.platform.takePhotos.TakePhotosUseCaseImpl
import com.instacart.shopper.task.platform.takePhotos.TakePhotosVM
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoCache
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoCacheImpl
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoOperationsFactoryImpl
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoProcessorImpl
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCache
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepAnalyticsCollectorImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepBehavior
import com.instacart.shopper.task.platform.taskStep.TaskStepDataTransformerImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepFormBehaviorImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepInfoBehaviorImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepModalSheet
import com.instacart.shopper.task.platform.taskStep.TaskStepVM
import com.instacart.shopper.task.platform.taskStep.TaskStepVM$$ExternalSyntheticLambda0
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavComposeVMImpl
import com.instacart.shopper.training.checklist.TrainingChecklistTranslatorImpl
import com.instacart.shopper.training.checklist.TrainingChecklistVM
import com.instacart.shopper.training.info.FoodSafetyEvidencePhotoUploaderImpl
import com.instacart.shopper.training.info.FoodSafetyEvidenceUploadIntroVM
import com.instacart.shopper.training.status.TrainingStatusTranslatorImpl
import com.instacart.shopper.training.status.TrainingStatusType
import com.instacart.shopper.training.status.TrainingStatusVM
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationVM
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowScannerAnalyticsImpl
import com.instacart.shopper.util.LoginTimeFormatterImpl
import com.instacart.shopper.util.batch.ISPSEducationApi
import com.instacart.shopper.vehicle.capture.VehicleCaptureActivity
import com.instacart.shopper.vehicle.capture.VehicleCaptureVM
import com.instacart.shopper.vehicle.capture.impl.databinding.ActivityVehicleCaptureBinding
import com.instacart.shopper.vehicle.capture.utility.VehicleCaptureRepoImpl
import com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionTransformerImpl
import com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionVM
import com.instacart.shopper.weather.ShopperWeatherApiImpl
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import com.instacart.shopper.workers.batch.BatchWorkerApiImpl
import com.instacart.shopper.yourday.YourDayApiImpl
import com.instacart.shopper.yourday.YourDayEndpoints
import com.instacart.shopper.yourday.YourDayViewModel
import com.instacart.telvaren.inbox.detail.InboxDetailAnalytics
import com.instacart.telvaren.inbox.detail.InboxMessageDetailVM
import com.instacart.telvaren.inbox.service.InboxEndpoint
import com.instacart.telvaren.inbox.service.InboxRepoImpl
import com.instacart.telvaren.inbox.summary.InboxSummaryAnalyticsImpl
import com.instacart.telvaren.inbox.summary.InboxSummaryVM
import com.instacart.telvaren.inbox.task.TaskAnalytics
import com.instacart.telvaren.inbox.task.TaskVM
import com.instacart.telvaren.picking.cancellation.CancelOrderRepoImpl
import com.instacart.telvaren.picking.cancellation.CancelOrderVM
import com.instacart.telvaren.v2.batch.ShopperSurveyRepoApiImpl
import com.instacart.telvaren.v2.batch.postshopping.ISPSEducationApiImpl
import com.instacart.telvaren.v2.batch.postshopping.delivering.handoff.ISPSBatchResumeViewModel
import com.instacart.telvaren.v2.batchassignment.brandnew.replacement.ReplacementBatchRepoImpl
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.telvaren.v2.push.MediaPlayerRouletteImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.telvaren.v2.util.StrictModeLoggerAdapter
import com.instacart.telvaren.v2.util.StrictModeSupportImpl
import com.instacart.telvaren.v2.util.ToolsSupportImpl
import com.jakewharton.rxrelay3.Relay
import com.squareup.moshi.Moshi
import com.stripe.android.link.analytics.LinkAnalyticsHelper
import com.stripe.android.link.analytics.LinkEventsReporter
import com.stripe.android.link.injection.LinkAnalyticsComponent
import com.stripe.android.stripe3ds2.security.EcKeyFactory
import com.telvaren.jobs.JobQueue
import com.telvaren.mvi.ISViewModelFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import instacart.fulfillment.public_apis.actionable_subjects.v1.ActionableSubjectsServiceApi
import instacart.fulfillment.public_apis.compliance.v1.ComplianceMaxDeliveryDistancePreferenceServiceApi
import instacart.fulfillment.public_apis.compliance.v1.ComplianceRoutePreferencesServiceApi
import instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryServiceApi
import instacart.fulfillment.public_apis.delivery.open_feedback.v1.OpenFeedbackServiceApi
import instacart.fulfillment.public_apis.delivery.order_items.v1.OrderItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.full_screen_takeover.v1.FullScreenTakeoverServiceApi
import instacart.fulfillment.public_apis.heavy_order_preferences.v1.HeavyOrderPreferencesServiceApi
import instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyResponse
import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse
import instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayServiceApi
import instacart.fulfillment.public_apis.incentives.v1.IncentivesServiceApi
import instacart.fulfillment.public_apis.incentives.v1.MapOverlaysServiceApi
import instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesServiceApi
import instacart.fulfillment.public_apis.lfw.help.v1.HelpContentServiceApi
import instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesServiceApi
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferServiceApi
import instacart.fulfillment.public_apis.lfw.stores.v1.StoresServiceApi
import instacart.fulfillment.public_apis.mailer_qr.v1.MailerQRServiceApi
import instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.AddStagingLocationsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.CountItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.OrganizeItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.PrepareBagsOverviewScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.PrintLabelsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.CheckoutItemDeclinesScreenServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTrackingCardServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreServiceApi
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.NotifyStoreScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.ParkingInfoField
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.WaitInCarScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import instacart.fulfillment.public_apis.onboarding.shared.v1.AddToWalletAction
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleServiceApi
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleCaptureServiceApi
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSubmissionServiceApi
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionServiceApi
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.VirtualProvisioningServiceApi
import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.WelcomeIntroServiceApi
import instacart.fulfillment.public_apis.order_items.v1.OrderItemsServiceApi
import instacart.fulfillment.public_apis.order_reconciliation.v1.OrderReconciliationServiceApi
import instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksServiceApi
import instacart.fulfillment.public_apis.picking.item_image_match.v1.ItemImageMatchServiceApi
import instacart.fulfillment.public_apis.picking.items.v1.ItemsServiceApi
import instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationServiceApi
import instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenServiceApi
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerServiceApi
import instacart.fulfillment.public_apis.privacy_preference_choices.v1.PrivacyPreferencesServiceApi
import instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptRecognitionServiceApi
import instacart.fulfillment.public_apis.safety_alerts.v1.SafetyIncidentsServiceApi
import instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckServiceApi
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.CustomerFeedbackStatsServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.LessonsServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.RemovedRatingsServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.SummariesServiceApi
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingServiceApi
import instacart.fulfillment.public_apis.support_and_protect.v1.CheckoutCodeServiceApi
import instacart.fulfillment.public_apis.work_details.active_batches.v1.ActiveBatchesServiceApi
import instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.BatchAcceptanceSheetDetailsServiceApi
import instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfoServiceApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.metadata.KmEffect
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonElementSerializersKt
import okhttp3.Dns
import org.bouncycastle.util.Pack
import retrofit2.Retrofit

/**
 * Each nested Impl holds the values it was created with and hands them, together with app-wide
 * providers from iSAppComponentImpl, to the view model it builds.
 */
class DaggerISAppComponent {
  class ISAppComponentImpl {
    class SwitchingProvider {
      /**
       * The caller supplies the batch and item ids. Repos, analytics and the scanner are read from the
       * provider's component on every create call.
       */
      class AutomateItemScanViewModelCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : AutomateItemScanViewModel.Factory {
                          /**
                           * Each call builds a new view model and a new analytics wrapper. The casts
                           * narrow provider results to the constructor's interface types, and a provider
                           * of another type makes create throw ClassCastException.
                           */
                          override fun create(batchId: BatchId, orderItemId: OrderItemId): AutomateItemScanViewModel {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              return AutomateItemScanViewModel(
                                  batchId,
                                  orderItemId,
                                  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                                  iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                                  AutomateItemScanAnalyticsImpl(
                              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
                          ),
                                  iSAppComponentImpl.zebraScanApiProvider.get()
                              )
                          }
                      }

      class AutomateStowHelpLifecycleObserverCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : AutomateStowHelpLifecycleObserver.Factory {
                          override fun create(activity: BaseActivity, layout: TopNavigationLayout): AutomateStowHelpLifecycleObserverImpl {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              // The stow help view model provider goes in wrapped in ISViewModelFactory,
                              // not as an instance. Orientations come from the component, while activity
                              // and layout come from the caller.
                              return AutomateStowHelpLifecycleObserverImpl(
                                  activity,
                                  layout,
                                  ISViewModelFactory(iSAppComponentImpl.stowHelpViewModelProvider),
                                  iSAppComponentImpl.orientationsImpl()
                              )
                          }
                      }

      /**
       * Joins the caller's activity, delivery id and batch id with intents and view model creation from
       * the component.
       */
      class AutomateStowSessionLifecycleObserverCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : AutomateStowSessionLifecycleObserver.Factory {
                          override fun create(
                              activity: ComponentActivity,
                              deliveryId: Long,
                              batchId: BatchId
                          ): AutomateStowSessionLifecycleObserverImpl {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              // The stow session view model provider is wrapped in an ISViewModelFactory
                              // rather than resolved here. The observer gets its view model through that
                              // factory, not as a ready instance.
                              return AutomateStowSessionLifecycleObserverImpl(
                                  activity,
                                  deliveryId,
                                  batchId,
                                  iSAppComponentImpl.intentProvider(),
                                  ISViewModelFactory(iSAppComponentImpl.automateStowSessionViewModelProvider)
                              )
                          }
                      }

      /**
       * Holds no state. Each create call wraps the callback in a new StateTransformerImpl with its own
       * IdsTransformerImpl.
       */
      class CheckoutComplianceStateTransformerFactory : CheckoutComplianceInstructionsStateTransformer.Factory {
        override fun create(action: (Any?) -> Unit) =
          StateTransformerImpl(IdsTransformerImpl(), action)
      }

      class ForceMarkNavigationUseCaseCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : ForceMarkNavigationUseCaseFactory {
                          /**
                           * Only the transitioner varies per call. The eligibility and source determiner
                           * are built new each time with no arguments, while the DAO and repos come from
                           * the component.
                           */
                          override fun create(transitioner: OmegaStateTransitioner): ForceMarkNavigationUseCaseImpl {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              return ForceMarkNavigationUseCaseImpl(
                                  iSAppComponentImpl.orderItemDaoImpl(),
                                  iSAppComponentImpl.productVerificationInteractionImplProvider.get(),
                                  iSAppComponentImpl.forceMarkNavigationRepoImplProvider.get(),
                                  ProductVerificationEligibilityImpl(),
                                  ForcemarkSourceDeterminerImpl(),
                                  transitioner
                              )
                          }
                      }

      class GetEligibilityTransformerFactory : GetEligibilityTransformer.Factory {
        /**
         * Each create() passes response and onEvent through unchanged and gives the new transformer a
         * fresh IdsTransformerImpl.
         */
        override fun create(response: GetTrustworthyHeavyPayResponse,
            onEvent: (HeavyPayEligibilityEvent) -> Unit): GetEligibilityTransformer =
            GetEligibilityTransformer(response, onEvent, IdsTransformerImpl())
      }

      class GetItemAddValidationRulesUseCaseCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : GetItemAddValidationRulesUseCase.Factory {
                          /**
                           * The transitioner may be null and is handed on unchanged, so the use case
                           * receives that null as is.
                           */
                          override fun create(
                              transitioner: OmegaStateTransitioner?
                          ): GetItemAddValidationRulesUseCaseImpl {
                              return GetItemAddValidationRulesUseCaseImpl(
                                  transitioner,
                                  provider.iSAppComponentImpl.inStoreRouletteImpl()
                              )
                          }
                      }

      /**
       * Holds no state. Every create() wraps the given data store in a new ByteStringCacheImpl.
       */
      class ByteStringCacheFactory : ByteStringCacheImpl.Factory {
        override fun create(store: RxDataStore<Preferences>): ByteStringCacheImpl =
            ByteStringCacheImpl(store)
      }

      class DeliveryReceiptApiFactory(
        @JvmField val switchingProvider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : DeliveryReceiptApi.Factory {
        /**
         * firstId and secondId pass through in this order. Both are Long, so swapping them at a call
         * site still compiles. A new BlinkReceiptApiBinder and a new recognition client are built on
         * every call.
         */
        override fun create(firstId: Long, secondId: Long): DeliveryReceiptApiImpl =
            DeliveryReceiptApiImpl(firstId, secondId,
            switchingProvider.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            BlinkReceiptApiBinder(), switchingProvider.iSAppComponentImpl.moshiSerializer(),
            switchingProvider.iSAppComponentImpl.factoryImplProvider2.get() as ReceiptLogger.Factory,
            switchingProvider.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                .create(ReceiptRecognitionServiceApi::class.java, emptyMap()),
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher())
      }

      class ViewBasedScreenTrackingFactory(
        @JvmField val switchingProvider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : `ViewBasedScreenTracking$Factory` {
        /**
         * view and lfw pass through unchanged. Each call wraps the shared roulette client in a new
         * AnalyticsRouletteImpl and reads the screen tracking observer from the app component.
         */
        override fun create(view: View, lfw: AnalyticsScreen.Lfw): ViewBasedScreenTrackingImpl =
            ViewBasedScreenTrackingImpl(view, lfw, switchingProvider.iSAppComponentImpl.screenTrackingObserver(),
            AnalyticsRouletteImpl(switchingProvider.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient))
      }

      class TopNavComposeVMFactory(
        @JvmField val switchingProvider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : TopNavComposeVM.Factory {
        /**
         * Only the activity comes from the caller. Every other argument is read from the app component
         * at call time, in the constructor's order. The casts throw ClassCastException if those bindings
         * stop being these types.
         */
        override fun create(activity: ComponentActivity): TopNavComposeVMImpl =
            TopNavComposeVMImpl(activity, switchingProvider.iSAppComponentImpl.safetyToolkitLauncher(),
            switchingProvider.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            switchingProvider.iSAppComponentImpl.communicationRepoImplProvider.get(),
            switchingProvider.iSAppComponentImpl.demoModeApiImplProvider.get(),
            switchingProvider.iSAppComponentImpl.safetyToolkitFeatureImpl(),
            switchingProvider.iSAppComponentImpl.resources(), switchingProvider.iSAppComponentImpl.intentProvider(),
            switchingProvider.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
            switchingProvider.iSAppComponentImpl.contactDispatchLauncherImpl())
      }

      class PreferencePickerHostFactory(
        @JvmField val switchingProvider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : PreferencePickerHost.Factory {
        /**
         * Passes the provider, not a built PreferencePickerVM, so no view model is created here.
         */
        override fun create(activity: ComponentActivity): PreferencePickerHostImpl {
          return PreferencePickerHostImpl(activity,
              ISViewModelFactory(switchingProvider.iSAppComponentImpl.preferencePickerVMProvider))
        }

      }

      class PreferencePickerSheetTransformerFactory :
          PreferencePickerSheetTransformer.Factory {
        /**
         * Holds no state. Each sheet transformer gets its own IdsTransformerImpl plus the caller's
         * callback.
         */
        override fun create(function: (Any?) -> Unit): PreferencePickerSheetTransformerImpl =
            PreferencePickerSheetTransformerImpl(IdsTransformerImpl(), function)
      }

      class OrderItemChangeValidatorFactory(
        @JvmField val switchingProvider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : ShoppingListOrderItemChangeValidator.Factory {
        /**
         * id and deliveries come from the caller. Resources and both repos are read from the app
         * component on each call. A new BatchValidationLoggingRouletteImpl wraps the shared roulette
         * client every time.
         */
        override fun create(
          id: Long,
          deliveries: OmegaMetaWithDeliveries
        ): ShoppingListOrderItemChangeValidator =
            ShoppingListOrderItemChangeValidator(switchingProvider.iSAppComponentImpl.resources(), id, deliveries,
            switchingProvider.iSAppComponentImpl.inStorePickingOrderItemRepoImplProvider.get() as InStorePickingOrderItemRepo,
            switchingProvider.iSAppComponentImpl.communicationRepoImplProvider.get(),
            BatchValidationLoggingRouletteImpl(
                switchingProvider.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient))
      }

      class DeveloperApiFactory(
        @JvmField val switchingProvider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : `DeveloperApi$Factory` {
        /**
         * transitioner is the only argument from the caller and goes last. Developer flags and both
         * repos are fetched from the app component on each create.
         */
        override fun create(transitioner: OmegaStateTransitioner): DeveloperApiImpl =
            DeveloperApiImpl(switchingProvider.iSAppComponentImpl.developerFlagsImplProvider.get(),
            switchingProvider.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            switchingProvider.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi, transitioner)
      }

      /**
       * Builds a new ShoppingListItemsApiImpl per call, with nothing cached between calls.
       */
      class ShoppingListItemsApiFactory(
        @JvmField val switchingProvider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : ShoppingListItemsApi.Factory {
        /**
         * Both caller arguments go first. ConnectOrdersApiImpl, ShoppingListTransformer,
         * ShoppingListColumnManager and IdsTransformerImpl are new on every build. The order-items repo
         * is fetched only for the column manager. The casts throw if those bindings change type.
         */
        override fun build(transitioner: OmegaStateTransitioner, function: (Any?) -> Unit):
            ShoppingListItemsApiImpl = ShoppingListItemsApiImpl(transitioner, function,
            switchingProvider.iSAppComponentImpl.context(),
            switchingProvider.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            ConnectOrdersApiImpl(switchingProvider.iSAppComponentImpl.batchSettingsDaoImpl()),
            switchingProvider.iSAppComponentImpl.offlineModeImpl(),
            switchingProvider.iSAppComponentImpl.barcodeImageEncoderWrapperProvider.get(),
            switchingProvider.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
            switchingProvider.iSAppComponentImpl.translationRepoImpl(), ItemChangeHeaderProviderImpl(),
            ItemFlowEligibilityCheckerImpl(),
            switchingProvider.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            ShoppingListTransformer(switchingProvider.iSAppComponentImpl.iSTrueTimeImpl()), ShoppingListColumnManager(
            OrderItemStatusApiImpl(),
            switchingProvider.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi),
            IdsTransformerImpl())
      }

      /**
       * Holds no state. Each call wraps the activity in a new ISPSEducationApiImpl.
       */
      class ISPSEducationApiFactory : ISPSEducationApi.Factory {
        override fun create(activity: ComponentActivity): ISPSEducationApiImpl =
            ISPSEducationApiImpl(activity)
      }

      class AutomateItemScanObserverFactory(
        @JvmField val switchingProvider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : `AutomateItemScanLifecycleObserver$Factory` {
        /**
         * The activity, batch id, order item id and transitioner come from the caller, in that order.
         * The mark-found controller factory and factoryProvider12's value are read from the app
         * component on each create.
         */
        override fun create(
          activity: ComponentActivity,
          batchId: BatchId,
          orderItemId: OrderItemId,
          transitioner: OmegaStateTransitioner
        ): AutomateItemScanLifecycleObserverImpl = AutomateItemScanLifecycleObserverImpl(activity, batchId,
            orderItemId, transitioner,
            switchingProvider.iSAppComponentImpl.factoryImplProvider.get() as ItemMarkFoundController.Factory,
            switchingProvider.iSAppComponentImpl.factoryProvider12.get())
      }

      class ISDashboardFragmentPresenterCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : ISDashboardFragmentPresenter.Factory {
                          /**
                           * Builds a new CarrotworkDelegateImpl and CarrotworkRepo on every call. The
                           * repo gets a FullScreenTakeoverServiceApi client, created with an empty map,
                           * plus the IO dispatcher from ISLiveModule.
                           */
                          override fun create(dashboard: ISDashboardFragment): ISDashboardFragmentPresenter {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              // The dashboard fragment is the only caller argument; every other
                              // dependency is taken from the component, and three are cast to their
                              // interface types.
                              return ISDashboardFragmentPresenter(
                                  dashboard,
                                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
                                  iSAppComponentImpl.communicationRepoImplProvider.get(),
                                  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                                  iSAppComponentImpl.pickupHoursApiImpl(),
                                  iSAppComponentImpl.iSDashboardRepoApiImpl(),
                                  iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                                  iSAppComponentImpl.provideDashboardCardAnalyticsProvider.get(),
                                  iSAppComponentImpl.inventoryRepoImpl(),
                                  iSAppComponentImpl.intentProvider(),
                                  CarrotworkDelegateImpl(
                              CarrotworkRepo(
                                  iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                                      .create(FullScreenTakeoverServiceApi::class.java, emptyMap()),
                                  ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                              )
                          )
                              )
                          }
                      }

      /**
       * Needs no component. The checker is built only from the batch and delivery passed to create.
       */
      class ISReceiptCheckerApiCreator : ISReceiptCheckerApi.Factory {
                          override fun create(batch: ISBatch, delivery: ISOrderDelivery): ISReceiptCheckerApiImpl {
                              return ISReceiptCheckerApiImpl(batch, delivery)
                          }
                      }

      class ItemMarkFoundControllerCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : ItemMarkFoundController.Factory {
                          /**
                           * orderId and omegaStateTransitioner may be null and are passed through
                           * unchanged. batchId and orderDeliveryId get no range check here.
                           */
                          override fun create(
                              activity: ISOrderItemChangeActivity,
                              disposable: CompositeDisposable,
                              batchId: Long,
                              orderDeliveryId: Long,
                              orderId: Long?,
                              omegaStateTransitioner: OmegaStateTransitioner?
                          ): ItemMarkFoundControllerImpl {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              // pickingUtilRouterImpl() is called twice, once inside
                              // ItemMarkFoundControllerUseCaseImpl and once directly. Whether both
                              // receive the same router depends on that method. The CompositeDisposable
                              // is the caller's, not created here.
                              return ItemMarkFoundControllerImpl(
                                  activity,
                                  disposable,
                                  batchId,
                                  orderDeliveryId,
                                  orderId,
                                  omegaStateTransitioner,
                                  iSAppComponentImpl.intentProvider(),
                                  iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                                  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                                  iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                                  iSAppComponentImpl.systemMessageNotifier(),
                                  ItemMarkFoundControllerUseCaseImpl(
                              iSAppComponentImpl.pickingUtilRouterImpl()
                          ),
                                  iSAppComponentImpl.pickingUtilRouterImpl(),
                                  DigitalScaleApiImpl(),
                                  UnavailableItemNotifierApiImpl(
                              iSAppComponentImpl.jobQueueDelegateProvider.get()
                          ),
                                  iSAppComponentImpl.searchItemRepoImpl(),
                                  ShopperPickingUtilsRouletteImpl(
                              iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                          ),
                                  iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get()
                              )
                          }
                      }

      /**
       * Needs no component. Each create pairs a new IdsTransformerImpl with the caller's callbacks.
       */
      class MetricsUiTransformerCreator : MetricsUiTransformer.Factory {
                          override fun create(callbacks: MetricsUiTransformer.Callbacks): MetricsUiTransformerImpl {
                              return MetricsUiTransformerImpl(
                                  IdsTransformerImpl(), 
                                  callbacks
                              )
                          }
                      }

      class OmegaStateHelperCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : OmegaStateHelper.Factory {
                          /**
                           * The ISOptional, batch id and config come from the caller. Engine, route
                           * resolver, DAO and RPC come from the component.
                           */
                          override fun create(
                              optional: ISOptional,
                              batchId: BatchId,
                              config: OmegaStateTransitionerConfig
                          ): OmegaStateHelperImpl {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              // A new OmegaTransitionerRouletteImpl wraps the component's roulette
                              // client on every call. Caller values go last, matching the constructor
                              // order.
                              return OmegaStateHelperImpl(
                                  iSAppComponentImpl.omegaEngineImplProvider.get(),
                                  iSAppComponentImpl.omegaTargetRouteResolverImpl(),
                                  iSAppComponentImpl.intentProvider(),
                                  iSAppComponentImpl.batchDaoImpl(),
                                  iSAppComponentImpl.omegaStateRpcImplProvider.get(),
                                  OmegaTransitionerRouletteImpl(
                              iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                          ),
                                  optional,
                                  batchId,
                                  config
                              )
                          }
                      }

      class PromotionContentTransformerCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : PromotionContentTransformer.Factory {
                          /**
                           * The function is passed through untyped; its argument and result types are
                           * not checked here.
                           */
                          override fun create(function: Function1<*, *>): PromotionContentTransformerImpl {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              // factoryProvider18 is cast to ZoneMapPresenter.Factory, and any other
                              // type makes create throw ClassCastException. Rendering therefore also
                              // depends on the presenter and trait factories.
                              return PromotionContentTransformerImpl(
                                  function,
                                  IdsTransformerImpl(),
                                  PromotionMapRendererImpl(
                              iSAppComponentImpl.locationClientImplProvider.get() as LocationClient,
                              iSAppComponentImpl.factoryProvider18.get() as ZoneMapPresenter.Factory
                          )
                              )
                          }
                      }

      class ReceiptLoggerCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : ReceiptLogger.Factory {
                          override fun create(
                              batchId: Long,
                              orderDeliveryId: Long
                          ): ReceiptLoggerImpl {
                              val iSAppComponentImpl = provider.iSAppComponentImpl
                              // The analytics provider is cast to AnalyticsApi, and a new
                              // BlinkReceiptRouletteImpl wraps the roulette client on every call. Both
                              // ids are passed on unchecked.
                              return ReceiptLoggerImpl(
                                  batchId,
                                  orderDeliveryId,
                                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                                  BlinkReceiptRouletteImpl(
                              iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                          )
                              )
                          }
                      }

      /**
       * Each create call returns a new transformer that wraps the given callback.
       */
      public class ReportIncidentTransformerFactory() : ReportIncidentTransformer.Factory {
        public override fun create(function: (ReportIncidentEvent) -> Unit): ReportIncidentTransformer =
            ReportIncidentTransformer(function)
      }

      public class TaskPlatformProductScanVMHelperFactory() :
          ProductScanVMHelper.Factory {
        /**
         * Each call wraps the given callback in a new helper, and the factory keeps no state.
         */
        public override fun create(lambda: `ProductScanVM$$ExternalSyntheticLambda0`): ProductScanVMHelper =
            ProductScanVMHelper(lambda)
      }

      public class TaskPlatformTaskStepModalSheetFactory() :
          TaskStepModalSheet.Factory {
        /**
         * Each call wraps the given callback in a new sheet, and the factory keeps no state.
         */
        public override fun create(taskStepVMLambda: `TaskStepVM$$ExternalSyntheticLambda0`): TaskStepModalSheet =
            TaskStepModalSheet(taskStepVMLambda)
      }

      class ZoneMapPresenterCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : ZoneMapPresenter.Factory {
                          /**
                           * The trait factory comes from factoryProvider17 and is cast. A provider of
                           * any other type makes create throw ClassCastException.
                           */
                          override fun create(mapview: ISMapView): ZoneMapPresenterImpl {
                              return ZoneMapPresenterImpl(
                                  mapview,
                                  provider.iSAppComponentImpl.factoryProvider17.get() as ZoneMapPresenterTrait.Factory
                              )
                          }
                      }

      class ZoneMapPresenterTraitCreator(
          val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
      ) : ZoneMapPresenterTrait.Factory {
                          override fun create(mapView: ISMapView): ZoneMapPresenterTraitImpl {
                              // Cache, viewport, sort and support helpers are new on every call, so no
                              // two map views share them. Only Moshi comes from the component.
                              return ZoneMapPresenterTraitImpl(
                                  mapView,
                                  LayerCache(),
                                  LayerViewport(),
                                  ZoneSort(),
                                  LayerSupport(),
                                  provider.iSAppComponentImpl.providesMoshiProvider.get() as Moshi
                              )
                          }
                      }
    }
  }

  /**
   * Holds only the app component and exposes no factory method of its own.
   */
  class AccountComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class AccountComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {

    /**
     * Nothing is cached, so every get() call runs the full construction below and returns a new
     * AccountVM.
     */
    @JvmField
    val accountVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val accountComponentImpl: DaggerISAppComponent.AccountComponentImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val componentImpl = accountComponentImpl.iSAppComponentImpl
        // Retrofit.create builds a fresh proxy on each call, so view models do not share an
        // endpoint.
        val endpoint: AccountEndpoint =
            (componentImpl.provideRetrofitProvider.get() as Retrofit).create(AccountEndpoint::class.java)
        // The database binding is resolved here but not passed to the view model.
        val db: ISSqlDelightDb = componentImpl.providesISSqlDelightDbProvider.get()
        // A new repo and analytics wrapper are made for each view model. Only the endpoint,
        // analytics and logout bindings come from the app component.
        val accountRepoImpl = AccountRepoImpl(endpoint)
        val analyticsApi = accountComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val accountAnalyticsImpl = AccountAnalyticsImpl(analyticsApi)
        val logoutApi = iSAppComponentImpl.logoutApiImplProvider.get() as LogoutApi
        // The unchecked cast lets one provider serve any T. A caller asking for an unrelated type
        // fails where the value is used, not here.
        return AccountVM(accountRepoImpl, accountAnalyticsImpl, logoutApi) as T
      }
    }
  }

  /**
   * The Unit input is ignored, and each apply call fetches the letter again.
   */
  class AchievementCelebrationComponentFactory(
    @JvmField val iSAppComponentImpl: Any
  ) : Function<Unit, Any> {
    override fun apply(value: Unit): Any {
      // Throws ClassCastException if the held object is not an EmploymentProofActivity.
      val vaccineStipendEndpoint: VaccineStipendEndpoint =
          (iSAppComponentImpl as EmploymentProofActivity).vaccineStipendEndpoint
      return vaccineStipendEndpoint.getVaccineStipendLetter()
    }
  }

  /**
   * Of the constructor arguments, only key is kept on the component, and it may be null.
   */
  class AchievementCelebrationComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    achievementCelebrationActivity: AchievementCelebrationActivity,
    @JvmField val key: String?,
    activity: String?,
    achievementProgramData: String?,
    sourceView: String?,
    popLesson: String?,
    programDetailsKey: String?
  ) {

    /**
     * Created together with the component. Each get() builds a new AchievementCelebrationVM rather
     * than reusing one.
     */
    @JvmField
    val achievementCelebrationVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
        this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val achievementCelebrationComponentImpl: DaggerISAppComponent.AchievementCelebrationComponentImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val key = achievementCelebrationComponentImpl.key
        val rpcAchievementApi: RpcAchievementApi = iSAppComponentImpl.rpcAchievementApi()
        // The view model takes only the achievement API from the app component. The unchecked cast
        // means a wrong T fails at the caller.
        return AchievementCelebrationVM(rpcAchievementApi) as T
      }
    }
  }

  /**
   * Holds only the app component and exposes no factory method of its own.
   */
  class AchievementLandingScreenComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class AchievementLandingScreenComponentImpl {
    class SwitchingProvider(
      @JvmField val iSAppComponentImpl: BatchAcceptISSComponent.Parent,
      @JvmField val id: Int
    ) : Provider<Any> {

      // The id selects which binding this provider creates.
      override fun get(): Any {
        when (id) {
          0 -> {
            // Only id 0 needs the concrete app component. Any other Parent implementation throws
            // ClassCastException here.
            val appComponentImpl = iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
            return AchievementLandingScreenVM(
                appComponentImpl.rpcAchievementApi(),
                appComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                appComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
            )
          }
          else -> {
            // Every id other than 0, negatives included, yields the batch repo.
            val api: ISBatchRepoApi = iSAppComponentImpl.batchRepo()
            // Throws NullPointerException if the parent returns null, so null never reaches an
            // injection site.
            Preconditions.checkNotNullFromComponent(api)
            return api
          }
        }
      }
    }
  }

  /**
   * Holds only the app component and exposes no factory method of its own.
   */
  class AchievementProgramDetailsComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class AchievementProgramDetailsComponentImpl {
    class SwitchingProvider(
      @JvmField val iSAppComponentImpl: Any,
      @JvmField val id: Int
    ) : Provider<Any> {

      // The id selects which binding this provider creates.
      override fun get(): Any {
        // Each id casts the held object to a different type, so it must implement whatever the
        // requested id needs. Ids above 1 and negative ids reach the last branch.
        return when (id) {
          0 -> AchievementProgramDetailsVM(
              (iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl).rpcAchievementApi())
          1 -> (iSAppComponentImpl as BatchAcceptISSComponent.Parent).clientMonitoringRoulette()
          else -> (iSAppComponentImpl as HealthCareSubsidyComponent.Parent).healthCareSubsidyRepoApi()
        }
      }
    }
  }

  class AchievementRewardsDetailComponentFactory(
    @JvmField val iSAppComponentImpl: Any
  ) : Function<ISOrderItemReplacementsPayload, Single<ISResultData>> {
    /**
     * The payload is ignored. The cast runs inside apply, so a wrong type throws before any Single
     * exists.
     */
    override fun apply(value: ISOrderItemReplacementsPayload): Single<ISResultData> =
        Single.just(iSAppComponentImpl as ISResultData)

  }

  /**
   * rewardId and tier are the only arguments kept, and both may be null. The view model receives
   * them unchanged.
   */
  class AchievementRewardsDetailComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activityAchievementRewardsDetailBinding: ActivityAchievementRewardsDetailBinding,
    achievementRewardsDetailActivity: AchievementRewardsDetailActivity,
    @JvmField val rewardId: String?,
    @JvmField val tier: String?
  ) {

    /**
     * Created together with the component. Each get() returns a new view model built from the same
     * rewardId and tier.
     */
    @JvmField
    val achievementRewardsDetailVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
        this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val achievementRewardsDetailComponentImpl: DaggerISAppComponent.AchievementRewardsDetailComponentImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return AchievementRewardsDetailVM(
            iSAppComponentImpl.rpcAchievementApi(),
            achievementRewardsDetailComponentImpl.rewardId,
            achievementRewardsDetailComponentImpl.tier
        ) as T
      }
    }
  }

  /**
   * One instance per delivery: deliveryId is fixed here, and batchId, activity, screen and config
   * are read from the module on every build.
   */
  class ActiveDeliveryComponent_4fc16c64Impl(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
        @JvmField val deliveryId: Long
      ) {
        /**
         * Created once with the component, but each get() builds a new ActiveDeliveryVM and new
         * collaborators; nothing is cached here.
         */
        @JvmField
        val activeDeliveryVMProvider: SwitchingProvider<ActiveDeliveryVM> = SwitchingProvider(iSAppComponentImpl, this)

        /**
         * Returns a new DeliveryInstructUtil per call, so the VM and its DeliveryMoveItems hold
         * separate instances.
         */
        fun deliveryInstructUtil(): DeliveryInstructUtil {
            val batchId = omegaStateTransitionerModule.batchId
            // Throws NullPointerException with this message when the module's batchId is null, so no
            // util is built without a batch.
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            return DeliveryInstructUtil(deliveryId, analyticsApi, batchId)
        }

        /**
         * Returns a new transitioner per call; get() calls it twice, so DeliveryActions and the VM
         * each hold their own instance.
         */
        fun omegaStateTransitioner(): OmegaStateTransitioner {
            val activity = omegaStateTransitionerModule.activity
            Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
            val screen = omegaStateTransitionerModule.screen
            // Screen is never null-checked; wrapping it lets a null screen reach the view model
            // provider as an empty optional.
            val optionalScreen = ISOptional(screen)
            val batchId = omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            val config = omegaStateTransitionerModule.config
            Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
            val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
            val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, batchId,
                config, helperFactory)
            return OmegaStateTransitioner(viewModelProvider)
        }

        /**
         * Builds only ActiveDeliveryVM. It holds both the app component and this delivery component
         * so it can reach app-wide and delivery-scoped bindings.
         */
        class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val activeDeliveryComponent_4fc16c64Impl: DaggerISAppComponent.ActiveDeliveryComponent_4fc16c64Impl,
        ) : Provider<T> {
          /**
           * Each collaborator re-reads module.batchId and checks it. A null batchId throws at the
           * first check, before anything else is built.
           */
          override fun `get`(): T {
            val context = iSAppComponentImpl.context()
            val component = activeDeliveryComponent_4fc16c64Impl
            val batchId = component.omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            val deliveryId = component.deliveryId
            val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
            val isAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
            val transitioner = component.omegaStateTransitioner()
            val driverProvider = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider
            val analyticsDataBuilderFactory = ISAnalyticsDataBuilderFactoryImpl()
            val module = component.omegaStateTransitionerModule
            val parentComponent = component.iSAppComponentImpl

            val moveItemsBatchId = module.batchId
            Preconditions.checkNotNull(moveItemsBatchId, "Cannot return null from a non-@Nullable @Provides method")
            val moveItemsOrderDeliveryApi = parentComponent.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
            val moveItemsAnalyticsApi = parentComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val moveItemsInstructUtil = component.deliveryInstructUtil()
            val moveItems = DeliveryMoveItems(moveItemsBatchId, deliveryId, moveItemsOrderDeliveryApi,
                moveItemsAnalyticsApi, moveItemsInstructUtil)

            val shopperConfig = iSAppComponentImpl.preferenceBackedShopperConfig()

            val actionsBatchId = module.batchId
            Preconditions.checkNotNull(actionsBatchId, "Cannot return null from a non-@Nullable @Provides method")
            // workManager() is requested separately for the nudge, not-delivered and attestation
            // APIs rather than shared through one local.
            val nudgeWorkManager = parentComponent.workManager()
            val batchNudgeWorkerApi = BatchNudgeWorkerApiImpl(nudgeWorkManager)
            val rxVerificationApi = parentComponent.rxVerificationApiImpl()
            val actionsTransitioner = component.omegaStateTransitioner()
            val actionsAnalyticsApi = parentComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val actionsGeofenceApi = parentComponent.geofenceApiImplProvider.get()
            val jobQueue = parentComponent.jobQueueDelegateProvider.get()
            val identification = ActiveDeliveryIdentification(jobQueue)
            val notDeliveredWorkManager = parentComponent.workManager()
            val notDeliveredReasonApi = NotDeliveredReasonApiImpl(notDeliveredWorkManager)
            val deliveryActions = DeliveryActions(actionsBatchId, deliveryId, batchNudgeWorkerApi, rxVerificationApi,
                actionsTransitioner, actionsAnalyticsApi, actionsGeofenceApi, identification, notDeliveredReasonApi)

            val locationBatchId = module.batchId
            Preconditions.checkNotNull(locationBatchId, "Cannot return null from a non-@Nullable @Provides method")
            val locationApi = parentComponent.modernLocationApiInterfaceProvider.get()
            val locationOrderDeliveryApi = parentComponent.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
            val locationShopperConfig = parentComponent.preferenceBackedShopperConfig()
            val locationGeofenceApi = parentComponent.geofenceApiImplProvider.get()
            val geofenceContext = parentComponent.context()
            val geofenceUtils = DeliveryGeofenceUtilsImpl(geofenceContext)
            val deliveryLocation = ActiveDeliveryLocationImpl(locationBatchId, deliveryId, locationApi,
                locationOrderDeliveryApi, locationShopperConfig, locationGeofenceApi, geofenceUtils)

            val chatBatchId = module.batchId
            Preconditions.checkNotNull(chatBatchId, "Cannot return null from a non-@Nullable @Provides method")
            val communicationRepo = parentComponent.communicationRepoImplProvider.get()
            val chatActions = ChatActions(chatBatchId, deliveryId, communicationRepo)

            val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
            val feedbackRepoApi = FeedbackRepoApiImpl(rouletteClient)
            val clipboardContext = iSAppComponentImpl.context()
            val copyToClipboard = CopyToClipboardImpl(clipboardContext)

            val trueTime = parentComponent.iSTrueTimeImpl()
            // Invoked without using the result.
            parentComponent.deliveryRouletteImpl()
            val idsTransformer = IdsTransformerImpl()
            val deliveryTransformer = DeliveryTransformer(trueTime, idsTransformer)

            // This batchId is checked but never passed on, since ActiveDeliveryCertified takes only
            // deliveryId. A null batchId still aborts the build at this point.
            Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method")
            val certifiedOrderDeliveryApi = parentComponent.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
            val certifiedDeliveryApi = parentComponent.certifiedDeliveryApiImpl()
            val certifiedTrueTime = parentComponent.iSTrueTimeImpl()
            val deliveryCertified = ActiveDeliveryCertified(deliveryId, certifiedOrderDeliveryApi,
                certifiedDeliveryApi, certifiedTrueTime)

            // A separate AnalyticsApi fetch from isAnalyticsApi above; the VM takes both as distinct
            // arguments.
            val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi

            val reviewBatchId = module.batchId
            Preconditions.checkNotNull(reviewBatchId, "Cannot return null from a non-@Nullable @Provides method")
            val reviewStepsHandler = ReviewStepsHandler(deliveryId, reviewBatchId)

            val unattendedTransitionService = iSAppComponentImpl.unattendedOrderDeliveryTransitionServiceImpl()
            val deliveryInstructUtil = component.deliveryInstructUtil()
            val translationRepo = iSAppComponentImpl.translationRepoImpl()
            val attestationWorkManager = iSAppComponentImpl.workManager()
            val deliveryAttestationApi = DeliveryAttestationApiImpl(attestationWorkManager)

            // Arguments are positional and must follow the ActiveDeliveryVM constructor order. The
            // cast to T is unchecked and holds because activeDeliveryVMProvider is typed
            // SwitchingProvider<ActiveDeliveryVM>.
            return ActiveDeliveryVM(context, batchId, deliveryId, orderDeliveryApi, isAnalyticsApi, transitioner,
                driverProvider, analyticsDataBuilderFactory, moveItems, shopperConfig, deliveryActions,
                deliveryLocation, chatActions, feedbackRepoApi, copyToClipboard, deliveryTransformer,
                deliveryCertified, analyticsApi, reviewStepsHandler, unattendedTransitionService,
                deliveryInstructUtil, translationRepo, deliveryAttestationApi) as T
          }
        }
      }

  /**
   * Holds only the app component and keeps no state of its own.
   */
  class AddToGooglePayComponent_f1815c5dFactory(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      )

  class AddToGooglePayComponent_f1815c5dImpl {
    /**
     * Id 0 builds a new AddToGooglePayVM on every call; nothing is cached.
     */
    class SwitchingProvider(
            @JvmField val iSAppComponentImpl: `BatchAcceptISSComponent$Parent`,
            @JvmField val id: Int,
          ) : Provider<Any> {
            override fun `get`(): Any {
              return when (id) {
                0 -> {
                  // Throws ClassCastException if the parent is any other Parent implementation; only
                  // id 0 needs the concrete app component.
                  val appComponent = iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
                  AddToGooglePayVM(appComponent.context(),
                    appComponent.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
                    ISAnalyticsDataBuilderFactoryImpl())
                }
                // Any other id resolves the parent's legacy feature API.
                else -> iSAppComponentImpl.legacyFeatureApi()
              }
            }
          }
  }

  /**
   * Holds only the app component and keeps no state of its own.
   */
  class AddVirtualMarqetaComponent_192911f7Factory(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      )

  class AddVirtualMarqetaComponent_192911f7Impl {
    /**
     * Id 0 builds a new ISAddVirtualMarqetaVM on every call; nothing is cached.
     */
    class SwitchingProvider(
            @JvmField val iSAppComponentImpl: `BatchAcceptISSComponent$Parent`,
            @JvmField val id: Int,
          ) : Provider<Any> {
            override fun `get`(): Any {
              return when (id) {
                0 -> {
                  // Throws ClassCastException if the parent is any other Parent implementation; the
                  // engine branch needs only the Parent interface.
                  val appComponent = iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
                  ISAddVirtualMarqetaVM(appComponent.context(),
                    appComponent.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                    appComponent.iSConfigurationProvider.get() as ShoppingConfiguration)
                }
                // Any other id resolves the parent's omega engine.
                else -> {
                  val engine = iSAppComponentImpl.omegaEngine()
                  // Throws NullPointerException if the parent returns a null engine, so callers never
                  // receive null.
                  Preconditions.checkNotNullFromComponent(engine)
                  engine
                }
              }
            }
          }
  }

  /**
   * Holds one age check's inputs: the transitioner module and a nullable deliveryId.
   * ageCheckVMProvider builds a new AgeCheckVM on every get().
   */
  class AgeComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
  ) {
    @JvmField
    val ageCheckVMProvider: SwitchingProvider<AgeCheckVM> = SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Builds AgeCheckVM from parent bindings plus this component's module and deliveryId. The
     * unchecked cast to T holds only when T is AgeCheckVM, as ageCheckVMProvider declares.
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val ageComponentImpl: DaggerISAppComponent.AgeComponentImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val iSAppComponentImpl = this.iSAppComponentImpl
        val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        val driverProvider = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider
        val ageComponentImpl = this.ageComponentImpl
        val batchId: BatchId = ageComponentImpl.omegaStateTransitionerModule.batchId
        // checkNotNull throws NullPointerException with this message when the module's batchId is
        // null, so get() fails before any object is built.
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        // deliveryId may be null at construction but is required here. A null value throws
        // NullPointerException on every get().
        val deliveryId: Long = ageComponentImpl.deliveryId!!
        val verificationApi: RxVerificationApiImpl = iSAppComponentImpl.rxVerificationApiImpl()
        val omegaStateTransitionerModule = ageComponentImpl.omegaStateTransitionerModule
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        // Screen is not null-checked. It stays nullable and is passed wrapped in ISOptional.
        val optionalScreen = ISOptional(screen)
        // The same module batchId feeds the view model, the transitioner and, below, the analytics,
        // so all three carry one batch id.
        val transitionerBatchId: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(transitionerBatchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        val parentComponentImpl = ageComponentImpl.iSAppComponentImpl
        val omegaStateHelperFactory = parentComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val viewModelProvider = OmegaStateTransitionerViewModelProvider(
          activity,
          optionalScreen,
          transitionerBatchId,
          config,
          omegaStateHelperFactory,
        )
        // A new transitioner is built on each get(), tied to the module's activity and config.
        val transitioner = OmegaStateTransitioner(viewModelProvider)
        val deliveryRoulette: DeliveryRouletteImpl = iSAppComponentImpl.deliveryRouletteImpl()
        val ageUtil = AgeUtilImpl(deliveryRoulette)
        val analyticsBatchId: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(analyticsBatchId, "Cannot return null from a non-@Nullable @Provides method")
        val analyticsApi = parentComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val dataBuilderFactory = ISAnalyticsDataBuilderFactoryImpl()
        // Analytics events are tagged with the same batch and delivery ids passed to AgeCheckVM.
        val ageCheckAnalytics = AgeCheckAnalytics(analyticsBatchId, deliveryId, analyticsApi, dataBuilderFactory)
        iSAppComponentImpl.deliveryRouletteImpl()
        val firstPartyDelivery: FirstPartyDeliveryApi = iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get()
        val context: ContextThemeWrapper = iSAppComponentImpl.context()
        val sheetDelegateFactory = ContactDispatchSheetDelegateFactoryImpl(context)
        return AgeCheckVM(
          orderDeliveryApi,
          driverProvider,
          batchId,
          deliveryId,
          verificationApi,
          transitioner,
          ageUtil,
          ageCheckAnalytics,
          firstPartyDelivery,
          sheetDelegateFactory,
        ) as T
      }
    }
  }

  /**
   * Keeps only the parent component and holds no per-screen inputs itself.
   */
  class AislePhotoFrictionComponent_5a5bba76Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * customerName and the three ids stay nullable. They are passed to AislePhotoFrictionVM without
   * any null check.
   */
  class AislePhotoFrictionComponent_5a5bba76Impl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activity: AislePhotoFrictionActivity?,
    @JvmField val customerName: String?,
    @JvmField val batchId: Long?,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?,
  ) {
    @JvmField
    val aislePhotoFrictionVMProvider: SwitchingProvider<AislePhotoFrictionVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val aislePhotoFrictionComponent_5a5bba76Impl: DaggerISAppComponent.AislePhotoFrictionComponent_5a5bba76Impl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val componentImpl = aislePhotoFrictionComponent_5a5bba76Impl
        val iSAppComponentImpl = this.iSAppComponentImpl
        // Each get() builds a fresh ISAislePhotoRepoImpl from the parent's settings DAO and
        // demo-mode API. Repo instances are therefore never shared between view models.
        return AislePhotoFrictionVM(
          componentImpl.batchId,
          componentImpl.deliveryId,
          componentImpl.orderItemId,
          componentImpl.customerName,
          ISAislePhotoRepoImpl(iSAppComponentImpl.orderItemSettingsDaoImpl(),
              iSAppComponentImpl.demoModeApiImplProvider.get()),
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          ) as T
      }
    }
  }

  class AlcoholRefundComponent_d43fe083Impl {
    /**
     * Switches on id. Id 0 yields AlcoholRefundVM, and any other id returns the parent's
     * partnerPickRoulette().
     */
    class SwitchingProvider(
      parent: `BatchAcceptISSComponent$Parent`,
      id: Int,
    ) : Provider<Any?> {
      @JvmField val id: Int = id
      @JvmField val iSAppComponentImpl: `BatchAcceptISSComponent$Parent` = parent

      override fun get(): Any? {
        when (id) {
          0 -> {
            // Casts the parent to ISAppComponentImpl. Any other Parent implementation throws
            // ClassCastException here.
            return AlcoholRefundVM(
              (iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl).iSDriverRepoApiImplProvider
                .get() as ISDriverRepoApi)
          }
          else -> {
            return iSAppComponentImpl.partnerPickRoulette()
          }
        }
      }
    }
  }

  /**
   * batchId, deliveryId and scanType stay nullable and reach AlreadyDeliveredVM unchecked.
   */
  class AlreadyDeliveredComponent_2864ea1bImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val batchId: Long?,
    @JvmField val deliveryId: Long?,
    @JvmField val scanType: ScanType?,
  ) {
    @JvmField
    val alreadyDeliveredVMProvider: SwitchingProvider<AlreadyDeliveredVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val alreadyDeliveredComponent_2864ea1bImpl: DaggerISAppComponent.AlreadyDeliveredComponent_2864ea1bImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val componentImpl = alreadyDeliveredComponent_2864ea1bImpl
        val iSAppComponentImpl = this.iSAppComponentImpl
        // Arguments follow the AlreadyDeliveredVM constructor order. Both APIs are fetched from
        // parent providers on each get().
        return AlreadyDeliveredVM(
          componentImpl.batchId,
          componentImpl.deliveryId,
          componentImpl.scanType,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          ) as T
      }
    }
  }

  /**
   * Only carries the parent component; no per-screen inputs are needed.
   */
  class AppHealthComponent_26426ec3Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Needs only the parent component. Every AppHealthViewModel dependency comes from it or is built
   * new.
   */
  class AppHealthComponent_26426ec3Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {
    @JvmField
    val appHealthViewModelProvider: SwitchingProvider<AppHealthViewModel> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val appHealthComponent_26426ec3Impl: DaggerISAppComponent.AppHealthComponent_26426ec3Impl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val iSAppComponentImpl = this.iSAppComponentImpl
        val context: ContextThemeWrapper = iSAppComponentImpl.context()
        val parentComponentImpl = appHealthComponent_26426ec3Impl.iSAppComponentImpl
        // Both contexts come from the same parent component, reached once through this provider's
        // field and once through the component's field.
        val dashboardContext: ContextThemeWrapper = parentComponentImpl.context()
        // A new endpoint proxy is created from the provided Retrofit on each get().
        val healthDashboard: HealthDashboardEndpoint =
            (parentComponentImpl.provideRetrofitProvider.get() as Retrofit)
              .create(HealthDashboardEndpoint::class.java)
        val pushNotificationHelper: PushNotificationHelper =
            parentComponentImpl.pushNotificationHelperImplProvider.get()
        val dns: Dns = parentComponentImpl.dnsImplProvider.get()
        // Wraps the parent's Dns in a new NetworkCheckApiImpl on every get().
        val networkCheckApi = NetworkCheckApiImpl(dns)
        val serverOutageRepository: ServerOutageRepositoryImpl = parentComponentImpl.serverOutageRepositoryImpl()
        val healthDashboardApi = HealthDashboardApiImpl(dashboardContext, healthDashboard, pushNotificationHelper,
            networkCheckApi, serverOutageRepository)
        val diagnosticsNetwork: DiagnosticsNetwork = iSAppComponentImpl.iSDiagnosticsNetworkProvider.get()
        // These two helpers take no inputs and are made new for each view model.
        val diagnosticsBattery = DiagnosticsBattery()
        val buildVersionProvider = BuildVersionProviderImpl()
        return AppHealthViewModel(context, healthDashboardApi, diagnosticsNetwork, diagnosticsBattery,
            buildVersionProvider) as T
      }
    }
  }

  class ApprovedMiaComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class AutomateCycleCountsComponent_cff6f929Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {
    /**
     * omegaStateTransitionerModule may be null. A fresh CycleCountModule is made on every create, so
     * components never share one.
     */
    fun create(
      rootView: ViewBinding,
      omegaStateTransitionerModule: OmegaStateTransitionerModule?,
      id: Long,
    ): DaggerISAppComponent.AutomateCycleCountsComponent_cff6f929Impl {
      val cycleCountModule = CycleCountModule()
      // Boxed to match the Impl's nullable parameter; it is never null here.
      val boxedId: Long? = id
      return DaggerISAppComponent.AutomateCycleCountsComponent_cff6f929Impl(
        iSAppComponentImpl,
        omegaStateTransitionerModule,
        cycleCountModule,
        rootView,
        boxedId
      )
    }
  }

  /**
   * Holds the cycle count screens' bindings. A null cycleCountSessionId is accepted here, but every
   * binding except ids 0 and 2 reads it with !!, so requesting them then throws
   * NullPointerException.
   */
  class AutomateCycleCountsComponent_cff6f929Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      module: CycleCountModule,
      @JvmField val binding: ViewBinding,
      @JvmField val cycleCountSessionId: Long?
  ) {
      /**
       * Each field's id selects a branch in SwitchingProvider.get(). Plain SwitchingProviders build
       * a new instance on every get().
       */
      @JvmField val cycleCountItemsVMProvider: SwitchingProvider<CycleCountItemsVM> =
          SwitchingProvider<CycleCountItemsVM>(iSAppComponentImpl, this, 0)

      @JvmField val itemLocationVerificationVMProvider: SwitchingProvider<ItemLocationVerificationVM> =
          SwitchingProvider<ItemLocationVerificationVM>(iSAppComponentImpl, this, 1)

      @JvmField val cycleCountHelpVMProvider: SwitchingProvider<CycleCountHelpVM> =
          SwitchingProvider<CycleCountHelpVM>(iSAppComponentImpl, this, 3)

      /**
       * SingleCheck caches the first factory built, so later get() calls reuse it. Its id is 2
       * although it is declared after id 3; the ids need not follow declaration order.
       */
      @JvmField val factoryProvider: Provider<CycleCountHelpLifecycleObserver.Factory> =
          SingleCheck.provider(
              SwitchingProvider<CycleCountHelpLifecycleObserver.Factory>(
                  iSAppComponentImpl, this,
                  2
              )
          )

      @JvmField val inventoryCountVMProvider: SwitchingProvider<InventoryCountVM> =
          SwitchingProvider<InventoryCountVM>(iSAppComponentImpl, this, 4)

      @JvmField val inventoryRemoveVMProvider: SwitchingProvider<InventoryRemoveVM> =
          SwitchingProvider<InventoryRemoveVM>(iSAppComponentImpl, this, 5)

      @JvmField val expiryConfirmationVMProvider: SwitchingProvider<ExpiryConfirmationVM> =
          SwitchingProvider<ExpiryConfirmationVM>(iSAppComponentImpl, this, 6)

      @JvmField val cycleCountReportVMProvider: SwitchingProvider<CycleCountReportVM> =
          SwitchingProvider<CycleCountReportVM>(iSAppComponentImpl, this, 7)

      /**
       * Builds a new transitioner on every call, so each view model that takes one gets its own.
       * activity, batchId and config must be non-null or this throws NullPointerException with the
       * given message. screen may be null and is wrapped in ISOptional instead.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          return OmegaStateTransitioner(
              OmegaStateTransitionerViewModelProvider(
                  Preconditions.checkNotNull(
                      omegaStateTransitionerModule.activity,
                      "Cannot return null from a non-@Nullable @Provides method"
                  ),
                  ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen),
                  Preconditions.checkNotNull(
                      omegaStateTransitionerModule.batchId,
                      "Cannot return null from a non-@Nullable @Provides method"
                  ),
                  Preconditions.checkNotNull(
                      omegaStateTransitionerModule.config,
                      "Cannot return null from a non-@Nullable @Provides method"
                  ),
                  iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
              )
          )
      }

      // Builds the binding selected by id.
      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val automateCycleCountsComponent_cff6f929Impl: DaggerISAppComponent.AutomateCycleCountsComponent_cff6f929Impl,
          @JvmField val id: Int
      ) : Provider<T> {
          /**
           * The cast to T is unchecked, so each provider's type argument must match the class its id
           * builds. An id outside 0..7 throws AssertionError.
           */
          override fun get(): T {
              when (id) {
                  0 -> {
                      return CycleCountItemsVM(
                          iSAppComponentImpl.cycleCountRepoImplProvider.get()
                      ) as T
                  }
                  1 -> {
                      // Needs both a non-null session id and a non-null batchId, unlike id 0, which
                      // needs neither.
                      return ItemLocationVerificationVM(
                          automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                          Preconditions.checkNotNull(
                              automateCycleCountsComponent_cff6f929Impl.omegaStateTransitionerModule.batchId,
                              "Cannot return null from a non-@Nullable @Provides method"
                          ),
                          iSAppComponentImpl.cycleCountSessionRepoImpl()
                      ) as T
                  }
                  2 -> {
                      // The factory builds a new observer on each create(). The help view model is
                      // only built through ISViewModelFactory from cycleCountHelpVMProvider, so the
                      // session id is not read until that view model is requested.
                      return object : CycleCountHelpLifecycleObserver.Factory {
                          override fun create(
                              activity: BaseActivity,
                              layout: TopNavigationLayout,
                              type: HelpMenuType
                          ): CycleCountHelpLifecycleObserver {
                              return CycleCountHelpLifecycleObserver(
                                  activity,
                                  layout,
                                  type,
                                  ISViewModelFactory(automateCycleCountsComponent_cff6f929Impl.cycleCountHelpVMProvider),
                                  iSAppComponentImpl.intentProvider()
                              )
                          }
                      } as T
                  }
                  3 -> {
                      // Calling omegaStateTransitioner() also checks activity, batchId and config,
                      // so a null in any of them fails here as well.
                      return CycleCountHelpVM(
                          automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                          Preconditions.checkNotNull(
                              automateCycleCountsComponent_cff6f929Impl.omegaStateTransitionerModule.batchId,
                              "Cannot return null from a non-@Nullable @Provides method"
                          ),
                          automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner(),
                          iSAppComponentImpl.cycleCountSessionRepoImpl()
                      ) as T
                  }
                  4 -> {
                      // Ids 4, 5 and 6 take the same three arguments; only the view model class
                      // differs.
                      return InventoryCountVM(
                          automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                          iSAppComponentImpl.cycleCountSessionRepoImpl(),
                          automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner()
                      ) as T
                  }
                  5 -> {
                      return InventoryRemoveVM(
                          automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                          iSAppComponentImpl.cycleCountSessionRepoImpl(),
                          automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner()
                      ) as T
                  }
                  6 -> {
                      return ExpiryConfirmationVM(
                          automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                          iSAppComponentImpl.cycleCountSessionRepoImpl(),
                          automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner()
                      ) as T
                  }
                  7 -> {
                      // This is the only binding that takes both the session repo and the cycle
                      // count repo.
                      return CycleCountReportVM(
                          automateCycleCountsComponent_cff6f929Impl.cycleCountSessionId!!,
                          iSAppComponentImpl.cycleCountSessionRepoImpl(),
                          iSAppComponentImpl.cycleCountRepoImplProvider.get(),
                          automateCycleCountsComponent_cff6f929Impl.omegaStateTransitioner()
                      ) as T
                  }
                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * Holds only the parent component reference.
   */
  class AutomatePickingComponent_e7a51f58Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds the picking screens' bindings. Unlike the cycle count component, it has no session id.
   * Every binding calls omegaStateTransitioner(), so the module's activity, batchId and config must
   * be non-null.
   */
  class AutomatePickingComponent_e7a51f58Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
      @JvmField val pickItemVMProvider: SwitchingProvider<PickItemVM> =
          SwitchingProvider<PickItemVM>(iSAppComponentImpl, this, 0)

      @JvmField val pickItemScaleVMProvider: SwitchingProvider<PickItemScaleVM> =
          SwitchingProvider<PickItemScaleVM>(iSAppComponentImpl, this, 1)

      @JvmField val pickingCompleteVMProvider: SwitchingProvider<PickingCompleteVM> =
          SwitchingProvider<PickingCompleteVM>(iSAppComponentImpl, this, 2)

      /**
       * Builds a new transitioner on each call. A null activity, batchId or config throws
       * NullPointerException; a null screen is wrapped in ISOptional.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          return OmegaStateTransitioner(
              OmegaStateTransitionerViewModelProvider(
                  Preconditions.checkNotNull(
                      omegaStateTransitionerModule.activity,
                      "Cannot return null from a non-@Nullable @Provides method"
                  ),
                  ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen),
                  Preconditions.checkNotNull(
                      omegaStateTransitionerModule.batchId,
                      "Cannot return null from a non-@Nullable @Provides method"
                  ),
                  Preconditions.checkNotNull(
                      omegaStateTransitionerModule.config,
                      "Cannot return null from a non-@Nullable @Provides method"
                  ),
                  iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
              )
          )
      }

      // Builds the binding selected by id.
      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val automatePickingComponent_e7a51f58Impl: DaggerISAppComponent.AutomatePickingComponent_e7a51f58Impl,
          @JvmField val id: Int
      ) : Provider<T> {
          override fun get(): T {
              when (id) {
                  // The PickingRepoImpl is built fresh here, so this view model and
                  // PickingCompleteVM never share one. The transitioner inside it is checked first,
                  // so a null batchId fails there before the later checkNotNull.
                  0 -> return PickItemVM(
                      PickingRepoImpl(
                          automatePickingComponent_e7a51f58Impl.omegaStateTransitioner(),
                          automatePickingComponent_e7a51f58Impl.iSAppComponentImpl.zebraScanApiProvider.get(),
                          automatePickingComponent_e7a51f58Impl.iSAppComponentImpl.itemValidatorImpl()
                      ),
                      iSAppComponentImpl.resources(),
                      iSAppComponentImpl.barcodeScanSimulatorImplProvider.get(),
                      iSAppComponentImpl.ultrafastFlowTrackerImplProvider.get(),
                      Preconditions.checkNotNull(
                          automatePickingComponent_e7a51f58Impl.omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method"
                      )
                  ) as T
                  // This view model takes the transitioner and scan API directly rather than through
                  // a PickingRepoImpl.
                  1 -> return PickItemScaleVM(
                      automatePickingComponent_e7a51f58Impl.omegaStateTransitioner(),
                      iSAppComponentImpl.zebraScanApiProvider.get(),
                      iSAppComponentImpl.barcodeScanSimulatorImplProvider.get(),
                      iSAppComponentImpl.ultrafastFlowTrackerImplProvider.get(),
                      iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
                  ) as T
                  // Gets its own PickingRepoImpl and transitioner, separate from any PickItemVM.
                  2 -> return PickingCompleteVM(
                      PickingRepoImpl(
                          automatePickingComponent_e7a51f58Impl.omegaStateTransitioner(),
                          automatePickingComponent_e7a51f58Impl.iSAppComponentImpl.zebraScanApiProvider.get(),
                          automatePickingComponent_e7a51f58Impl.iSAppComponentImpl.itemValidatorImpl()
                      )
                  ) as T
                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * Holds only the parent component reference.
   */
  class AutomateScanComponent_81f4163aFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Scan subcomponent. sessionId and skippable may be null here. Each binding that needs them
   * asserts them with !!, so a missing value throws NullPointerException only when that binding is
   * requested, not when the component is built.
   */
  class AutomateScanComponent_81f4163aImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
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
          DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mcycleCountSessionRepoImpl`(iSAppComponentImpl)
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
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val automateScanComponent_81f4163aImpl: DaggerISAppComponent.AutomateScanComponent_81f4163aImpl,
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

  class AutomateStowComponent_9be40f5eFactory(
    @JvmField val viewModel: Any,
  ) : Function<Any, Any> {
    /**
     * Casts both the input and the held view model unchecked, then uploads the file under
     * viewModel.evidenceId.
     */
    override fun apply(photoFile: Any): Any {
      val file = photoFile as File
      val viewModel = this.viewModel as HealthCareSubsidyMultiPhotoVM
      return viewModel.healthCareSubsidyRepoApi.uploadPhoto(file, viewModel.evidenceId)
    }
  }

  /**
   * Stow subcomponent. stowageSessionId may be null here, but both view models assert it with !!, so
   * a null throws NullPointerException on the first get().
   */
  class AutomateStowComponent_9be40f5eImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val binding: ViewBinding,
    @JvmField val stowageSessionId: Long?,
  ) {
    /**
     * Ids 0 and 1 must match the branches in SwitchingProvider.get.
     */
    @JvmField
    val stowDetailsViewModelProvider: SwitchingProvider<StowDetailsViewModel> =
        SwitchingProvider(iSAppComponentImpl, this, 0)

    @JvmField
    val stowCompleteViewModelProvider: SwitchingProvider<StowCompleteViewModel> =
        SwitchingProvider(iSAppComponentImpl, this, 1)

    companion object {
      // A static helper that takes the component explicitly. It builds a new transitioner on every
      // call. Activity, batchId and config must be non-null; screen may be null.
      @JvmStatic
      fun omegaStateTransitioner(impl: DaggerISAppComponent.AutomateStowComponent_9be40f5eImpl): OmegaStateTransitioner {
        val omegaStateTransitionerModule = impl.omegaStateTransitionerModule
        val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method")
        // Unchecked cast; a provider of another type throws ClassCastException.
        val factory = impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        return OmegaStateTransitioner(provider)
      }
    }

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val automateStowComponent_9be40f5eImpl: DaggerISAppComponent.AutomateStowComponent_9be40f5eImpl,
      @JvmField val id: Int,
    ) : Provider<T> {
      /**
       * Each get() builds a new view model with its own transitioner, so the details and completion
       * view models never share one. An unknown id throws AssertionError.
       */
      override fun `get`(): T {
        val automateStowComponent_9be40f5eImpl = this.automateStowComponent_9be40f5eImpl
        val iSAppComponentImpl = this.iSAppComponentImpl
        when (id) {
          0-> {
            val sessionId=  automateStowComponent_9be40f5eImpl.stowageSessionId!!
            val omegaStateTransitioner= omegaStateTransitioner(automateStowComponent_9be40f5eImpl)
            val stowRepoImpl = iSAppComponentImpl.stowRepoImplProvider.get()
           val trueTime =iSAppComponentImpl.iSTrueTimeImpl()
            val stowAnalyticsApi = iSAppComponentImpl.stowAnalyticsApiImplProvider.get()
            // Each details view model gets a new date-format provider, which is not shared.
            val simpleDateFormatProvider =SimpleDateFormatProviderImpl()
            return StowDetailsViewModel(sessionId,omegaStateTransitioner,stowRepoImpl,
                trueTime,stowAnalyticsApi,simpleDateFormatProvider) as T
          }
          1-> {
            // Arguments are evaluated left to right, so a null stowageSessionId throws before any
            // repository or transitioner is fetched.
            return StowCompleteViewModel (automateStowComponent_9be40f5eImpl.stowageSessionId!!,iSAppComponentImpl.stowRepoImplProvider.get(),iSAppComponentImpl.stowAnalyticsApiImplProvider.get(),DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$minventoryRepoImpl`(iSAppComponentImpl),omegaStateTransitioner(automateStowComponent_9be40f5eImpl)) as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * This component needs no session id; only the transitioner module is required.
   */
  class BagDropZoneComponent_9a1d10ccImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  ) {
    @JvmField
    val bagDropZoneVMProvider: SwitchingProvider<BagDropZoneVM> = SwitchingProvider(this)

    /**
     * Serves a single binding, so there is no id to switch on. Every get() builds both a new
     * transitioner and a new BagDropZoneVM.
     */
    class SwitchingProvider<T>(
      @JvmField val bagDropZoneComponent_9a1d10ccImpl: DaggerISAppComponent.BagDropZoneComponent_9a1d10ccImpl,
    ) : Provider<T> {
      override fun `get`(): T {
        val bagDropZoneComponent_9a1d10ccImpl = this.bagDropZoneComponent_9a1d10ccImpl
        val omegaStateTransitionerModule = bagDropZoneComponent_9a1d10ccImpl.omegaStateTransitionerModule
        // Activity, batchId and config must be non-null, or checkNotNull throws
        // NullPointerException. Only screen may be absent and is passed as ISOptional.
        val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method")
        // Unchecked cast; a provider of another type throws ClassCastException here.
        val factory = bagDropZoneComponent_9a1d10ccImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        return BagDropZoneVM(transitioner) as T
      }
    }
  }

  // Pairs each order item and its list with the captured PickToLightViewState.
  class BaggingComponentFactory(
    val iSAppComponentImpl: Any
  ) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any {
      val item = first as ISOrderItem
      val list = second as List<*>
      // The triple is ordered item, state, list. If the captured value is not a
      // PickToLightViewState, the cast fails on every call.
      return Triple(item, iSAppComponentImpl as PickToLightViewState, list)
    }
  }

  class BaggingComponentImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    /**
     * Not wrapped in SingleCheck, so each get() returns a new BagAmountEntryVM.
     */
    val bagAmountEntryVMProvider: SwitchingProvider<BagAmountEntryVM>

    init {
      this.bagAmountEntryVMProvider = SwitchingProvider<BagAmountEntryVM>(iSAppComponentImpl, this)
    }

    /**
     * Builds a new transitioner on every call. It throws NullPointerException with the quoted
     * message if activity, batchId or config is null. A null screen is allowed and becomes an empty
     * ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val activity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen = ISOptional(omegaStateTransitionerModule.screen)
      val batchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get()
      return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(activity, screen, batchId,
          config, factory))
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val baggingComponentImpl: DaggerISAppComponent.BaggingComponentImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // batchId is checked before the transitioner is built. A null batchId therefore fails at
        // get() time, not when the component is created.
        return BagAmountEntryVM(
            Preconditions.checkNotNull(baggingComponentImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
            iSAppComponentImpl.checkoutAnalyticsImpl(),
            baggingComponentImpl.omegaStateTransitioner(),
            iSAppComponentImpl.updateBagCountApiImplProvider.get(),
            iSAppComponentImpl.checkoutRouletteImpl()) as T
      }
    }
  }

  /**
   * Holds only the parent component and declares no members of its own.
   */
  class BaggingInstructionsComponentFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class BaggingInstructionsComponentImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    val baggingInstructionsVMProvider: SwitchingProvider<BaggingInstructionsVM>

    init {
      this.baggingInstructionsVMProvider = SwitchingProvider<BaggingInstructionsVM>(this)
    }

    /**
     * Holds only this component and reaches the parent through it.
     */
    class SwitchingProvider<T>(
      val baggingInstructionsComponentImpl: DaggerISAppComponent.BaggingInstructionsComponentImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // The module is read on each get(), and its nulls are only checked here. A null activity,
        // batchId or config throws NullPointerException on get(), not at construction.
        val omegaStateTransitionerModule = baggingInstructionsComponentImpl.omegaStateTransitionerModule
        val activity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method")
        val screen = ISOptional(omegaStateTransitionerModule.screen)
        val batchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val config = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method")
        val factory = baggingInstructionsComponentImpl.iSAppComponentImpl.factoryProvider7.get()
        // A new transitioner and BaggingInstructionsVM are created on every get().
        val transitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(activity, screen,
            batchId, config, factory))
        return BaggingInstructionsVM(transitioner) as T
      }
    }
  }

  /**
   * navigationData is fixed when this component is built, so every view model made from it sees the
   * same navigation data.
   */
  public class BagPreparationComponent_a07be15aImpl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    module: BagPreparationServiceModule,
    @JvmField public val navigationData: BagPreparationNavigationData,
    activity: BagPreparationActivity,
  ) {
    /**
     * Passing this before construction finishes works because SwitchingProvider only stores the
     * reference, and the constructor properties it reads later are assigned before this initializer
     * runs.
     */
    @JvmField
    public val bagPreparationVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
        this)

    /**
     * T is only asserted by an unchecked cast in get(). A caller expecting anything other than
     * BagPreparationVM fails where it uses the result, not here.
     */
    public class SwitchingProvider<T>(
        @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField public val bagPreparationComponent_a07be15aImpl: DaggerISAppComponent.BagPreparationComponent_a07be15aImpl,
    ) : Provider<T> {
      // Builds a new view model with its full dependency graph on every call.
      override public fun `get`(): T {
        // When built by the field above, this and iSAppComponentImpl are the same instance, so
        // mixing the two below reaches the same providers.
        val iSAppComponentImpl1 = bagPreparationComponent_a07be15aImpl.iSAppComponentImpl
        // The same navigationData object goes to the view model, the proto and the transformer. The
        // proto, QR generator, transformer and analytics helpers are new objects on each call and
        // are not shared between view models.
        return BagPreparationVM(
          navigationData =  bagPreparationComponent_a07be15aImpl.navigationData,
          iSBatchRepoApi =  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          orderDeliveryApi =  iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          bagPreparationProto = BagPreparationProtoImpl(
            io = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), 
            detailsApi =  iSAppComponentImpl1.providesShoppersRpcClientProvider.get()
              .create(AssignLabelsScreenDetailsServiceApi::class.java, emptyMap()),
            navigationData =  bagPreparationComponent_a07be15aImpl.navigationData,
            idsTransformer = IdsTransformerImpl(),
            computation = Preconditions.checkNotNullFromProvides(Schedulers.computation())),
          iSDriverRepoApi =  iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
          labelQRGeneratorFactory = LabelQRGeneratorFactoryImpl(
            resources =  iSAppComponentImpl.resources(),
            labelQRRoulette = LabelQRRouletteImpl(roulette =  iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)),
          logSettingsRoulette = LogSettingsRouletteImpl(analyticsApi =  iSAppComponentImpl1.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          bagPreparationTransformer = BagPreparationTransformer(
            navigationData =  bagPreparationComponent_a07be15aImpl.navigationData,
            bagStagingNavigator = BagStagingNavigatorImpl()),
          bagStagingMetricsAnalytics = BagStagingMetricsAnalyticsImpl(metricsApi =  iSAppComponentImpl.clientMonitoringApiProvider.get()),
          clientMonitoringRouletteImpl =  iSAppComponentImpl.clientMonitoringRouletteImpl()) as T
      }
    }
  }

  /**
   * Every view model input comes from omegaStateTransitionerModule. batchId, activity and config
   * must be non-null there, or get() throws.
   */
  public class BagPreparationIntroComponent_306d81d0Impl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  ) {
    /**
     * Storing this during construction works because SwitchingProvider only keeps the reference
     * until get() runs.
     */
    @JvmField
    public val bagPreparationIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
        this)

    public class SwitchingProvider<T>(
        @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField public val bagPreparationIntroComponent_306d81d0Impl: DaggerISAppComponent.BagPreparationIntroComponent_306d81d0Impl,
    ) : Provider<T> {
      // Builds a new view model with its full dependency graph on every call.
      override public fun `get`(): T {
        // The module is read when get() runs, so each view model uses the values the module holds at
        // that moment.
        val module = bagPreparationIntroComponent_306d81d0Impl.omegaStateTransitionerModule
        val iSAppComponentImpl1 = bagPreparationIntroComponent_306d81d0Impl.iSAppComponentImpl
        // Arguments are evaluated in the order written, so a null batchId fails on the first check
        // before any repository provider is called. screen alone may be null; it is wrapped in
        // ISOptional and not checked.
        return BagPreparationIntroVM(
          batchId =  Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          batchRepo =  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          driverRepo =  iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
          iSOmegaStateTransitioner =  OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(module.screen),
              Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method"),
              iSAppComponentImpl1.factoryProvider7.get() as OmegaStateHelper.Factory)),
          analyticsApi =  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          bagPreparationTransformer = BagPreparationIntroTransformer(
            bagStagingNavigator = BagStagingNavigatorImpl(),
            idsTransformer = IdsTransformerImpl()),
          bagPreparationProto = BagPreparationIntroProtoImpl(
            io = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), 
            detailsApi =  iSAppComponentImpl1.providesShoppersRpcClientProvider.get()
              .create(PrepareBagsOverviewScreenDetailsServiceApi::class.java, emptyMap()),
            batchId =  Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            computation = Preconditions.checkNotNullFromProvides(Schedulers.computation()))) as T
      }
    }
  }

  /**
   * omegaStateTransitionerModule must supply non-null activity, batchId and config. A null in any of
   * them throws when a transitioner is built.
   */
  public class BagScanIntroComponent_f74f17dbImpl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  ) {
    @JvmField
    public val bagScanIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Returns a new transitioner on every call, and nothing is cached. get() calls it twice, so the
     * router and the view model each hold a separate OmegaStateTransitioner with its own view model
     * provider.
     */
    public fun omegaStateTransitioner(): OmegaStateTransitioner {
      val module = omegaStateTransitionerModule
      // Throws NullPointerException with this message if activity is null. batchId and config below
      // are checked the same way, while screen may be null.
      val activity = Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method")
      val optional = ISOptional(module.screen)
      val batchId = Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config = Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    public class SwitchingProvider<T>(
        @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField public val bagScanIntroComponent_f74f17dbImpl: DaggerISAppComponent.BagScanIntroComponent_f74f17dbImpl,
    ) : Provider<T> {
      // Builds a new view model with its full dependency graph on every call.
      override public fun `get`(): T {
        val module = bagScanIntroComponent_f74f17dbImpl.omegaStateTransitionerModule
        val iSAppComponentImpl1 = bagScanIntroComponent_f74f17dbImpl.iSAppComponentImpl
        // screen is wrapped twice, so the router and the view model get separate ISOptional objects
        // around the same value. batchId is checked first, before any provider is called.
        return BagScanIntroVM(
          batchId =  Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          batchRepo =  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          bagScanRouter = BagScanRouterImpl(
            batchRepoApi =  iSAppComponentImpl1.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            transitioner =  bagScanIntroComponent_f74f17dbImpl.omegaStateTransitioner(),
            screen =  ISOptional(module.screen),
            router =  iSAppComponentImpl1.bagScanRouterRouletteImpl()),
          analytics = BagScanAnalyticsImpl(
            analyticsApi =  iSAppComponentImpl1.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            metricsApi =  iSAppComponentImpl1.clientMonitoringApiProvider.get()),
          resources =  iSAppComponentImpl.resources(),
          timeUtils =  iSAppComponentImpl.iSTrueTimeImpl(),
          screen =  ISOptional(module.screen),
          transitioner =  bagScanIntroComponent_f74f17dbImpl.omegaStateTransitioner(),
          tracker =  iSAppComponentImpl.totePickingRouletteImpl()) as T
      }
    }
  }

  /**
   * Holds a reference to the app-wide component and declares no members.
   */
  public class BagStagingComponent_83352003Factory(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Scope for the staging-area screen. omegaScreen may be null and goes to the view model unchanged,
   * apart from the module's own screen.
   */
  public class BagStagingComponent_83352003Impl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField public val omegaScreen: OmegaState.Screen?
  ) {
    /**
     * Holds this component rather than a built instance, so every get() creates a new view model and
     * transitioner.
     */
    @JvmField
    public val findStagingAreaVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    // Builds the staging area view model together with its omega state transitioner.
    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val bagStagingComponent_83352003Impl: DaggerISAppComponent.BagStagingComponent_83352003Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = bagStagingComponent_83352003Impl
        val batchId: BatchId = component.omegaStateTransitionerModule.batchId
        // Throws NullPointerException with this message if the module's batchId is null, before any
        // dependency is fetched.
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val omegaScreen: OmegaState.Screen? = component.omegaScreen
        val omegaStateTransitionerModule = component.omegaStateTransitionerModule
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        // Wrapping in ISOptional lets a null screen still produce a transitioner.
        val optional = ISOptional(screen)
        // batchId is read from the module again. This read feeds only the transitioner; the earlier
        // one goes to the view model.
        val batchId1: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        val componentAppImpl = component.iSAppComponentImpl
        // Fails with ClassCastException if factoryProvider7 yields anything but an
        // OmegaStateHelper.Factory.
        val factory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId1, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val api1 = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val api2: ClientMonitoringApi = componentAppImpl.clientMonitoringApiProvider.get()
        val impl = BagScanAnalyticsImpl(api1, api2)
        // Unchecked cast: callers must ask for a T that FindStagingAreaVM satisfies, or the failure
        // surfaces at their use site.
        return FindStagingAreaVM(batchId, omegaScreen, transitioner, api, impl) as T
      }
    }
  }

  /**
   * Keeps only the app component; it holds no per-screen module or state.
   */
  public class BagStagingIntroComponent_2f14513bFactory(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Scope for the intro screen. Unlike the staging-area scope it takes no separate screen, so only
   * the module's screen reaches the transitioner.
   */
  public class BagStagingIntroComponent_2f14513bImpl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    /**
     * Holds this component rather than a built instance, so every get() creates a new view model and
     * transitioner.
     */
    @JvmField
    public val bagStagingIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    // Builds the bag staging intro view model together with its omega state transitioner.
    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val bagStagingIntroComponent_2f14513bImpl: DaggerISAppComponent.BagStagingIntroComponent_2f14513bImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = bagStagingIntroComponent_2f14513bImpl
        val batchId: BatchId = component.omegaStateTransitionerModule.batchId
        // Throws NullPointerException if the module's batchId is null, before analytics or any
        // repository is fetched.
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val impl: BagStagingAnalyticsImpl = iSAppComponentImpl.bagStagingAnalyticsImpl()
        val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val api1 = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
        val omegaStateTransitionerModule = component.omegaStateTransitionerModule
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        // Wrapping in ISOptional lets a null screen still produce a transitioner.
        val optional = ISOptional(screen)
        // batchId is read again; this copy feeds only the transitioner, while the earlier one is the
        // view model's first argument.
        val batchId1: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        val factory = component.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId1, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        // Fails with ClassCastException if the bound provider yields anything but an
        // ISOrientationCompletedRepoApi.
        val api2 = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
            ISOrientationCompletedRepoApi
        // Unchecked cast: callers must request a T that BagStagingIntroVM satisfies.
        return BagStagingIntroVM(batchId, impl, api, api1, transitioner, api2) as T
      }
    }
  }

  /**
   * Keeps only the app component; it holds no per-screen module or state.
   */
  public class BagStagingLocationsComponent_f2f7dfe8Factory(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * deliveryId is nullable here, but get() requires it to be set.
   */
  public class BagStagingLocationsComponent_f2f7dfe8Impl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField public val deliveryId: Long?
  ) {
    @JvmField
    public val bagStagingLocationsVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    // Builds the bag staging locations view model together with its omega state transitioner.
    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val bagStagingLocationsComponent_f2f7dfe8Impl: DaggerISAppComponent.BagStagingLocationsComponent_f2f7dfe8Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = bagStagingLocationsComponent_f2f7dfe8Impl
        // Throws NullPointerException when deliveryId is null, before any dependency is fetched. So
        // this provider works only for components created with a delivery id.
        val longValue: Long = component.deliveryId!!
        // A new transformer is made on each get() rather than taken from the app component.
        val impl = BagStagingLocationsTransformerImpl()
        val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val omegaStateTransitionerModule = component.omegaStateTransitionerModule
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        // This batchId feeds only the transitioner; a second read below goes to the view model.
        val batchId: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        // Fails with ClassCastException if factoryProvider7 yields anything but an
        // OmegaStateHelper.Factory.
        val factory = component.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        val batchId1: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
        val impl1: BagStagingAnalyticsImpl = iSAppComponentImpl.bagStagingAnalyticsImpl()
        // Unchecked cast: callers must request a T that BagStagingLocationsVM satisfies. The
        // delivery id is passed first, the batch id fifth.
        return BagStagingLocationsVM(longValue, impl, api, transitioner, batchId1, impl1) as T
      }
    }
  }

  /**
   * Holds one delivery's bag-staging graph. deliveryId may be null here, but building a BagStagingVM
   * through the factory then throws NullPointerException.
   */
  class BagStagingSharedComponent_6e6707deImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long?
  ) {
    val factoryProvider: Provider<BagStagingVM.Factory>

    val bagRestageVMProvider: SwitchingProvider<BagRestageVM>

    init {
      // SingleCheck keeps one factory instance for the life of this component. The restage provider
      // is not wrapped, so each get() builds a new BagRestageVM.
      this.factoryProvider = SingleCheck.provider(SwitchingProvider<BagStagingVM.Factory>(iSAppComponentImpl,
          this, 0))
      this.bagRestageVMProvider = SwitchingProvider<BagRestageVM>(iSAppComponentImpl, this, 1)
    }

    /**
     * Builds a new transitioner on every call. It throws NullPointerException with the quoted
     * message if activity, batchId or config is null. A null screen is allowed and is wrapped in
     * ISOptional.
     */
    private fun omegaStateTransitioner(): OmegaStateTransitioner {
      val activity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen = ISOptional(omegaStateTransitionerModule.screen)
      val batchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get()
      return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(activity, screen, batchId,
          config, factory))
    }

    // id 0 provides the BagStagingVM factory, id 1 a BagRestageVM.
    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val bagStagingSharedComponent_6e6707deImpl: DaggerISAppComponent.BagStagingSharedComponent_6e6707deImpl,
      val id: Int
    ) : Provider<T> {
      /**
       * The cast is unchecked. If id is paired with the wrong T, the failure shows up as
       * ClassCastException where the caller uses the result, not here.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // Any id other than 0 or 1 throws AssertionError.
        return when (id) {
          0 ->
              object : BagStagingVM.Factory {
            // Null checks on batchId and deliveryId run when create() is called, not when the
            // factory is made. A null therefore surfaces only when the view model is first built.
            override fun create(handle: SavedStateHandle): ViewModel =
                BagStagingVM(
                    Preconditions.checkNotNull(bagStagingSharedComponent_6e6707deImpl.omegaStateTransitionerModule.batchId,
                    "Cannot return null from a non-@Nullable @Provides method"),
                    bagStagingSharedComponent_6e6707deImpl.deliveryId!!,
                    iSAppComponentImpl.bagStagingAnalyticsImpl(),
                    iSAppComponentImpl.iSBatchRepoApiImplProvider.get(),
                    iSAppComponentImpl.orderDeliveryApiImplProvider.get(),
                    iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get(),
                    handle,
                    LabelQRGeneratorFactoryImpl(iSAppComponentImpl.resources(),
                    LabelQRRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get())),
                    bagStagingSharedComponent_6e6707deImpl.omegaStateTransitioner(),
                    iSAppComponentImpl.clientMonitoringRouletteImpl()
                )
          }
          1 ->
              BagRestageVM(iSAppComponentImpl.iSBatchRepoApiImplProvider.get(),
              iSAppComponentImpl.resources(),
              Preconditions.checkNotNull(bagStagingSharedComponent_6e6707deImpl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
              bagStagingSharedComponent_6e6707deImpl.omegaStateTransitioner(),
              ISOptional(bagStagingSharedComponent_6e6707deImpl.omegaStateTransitionerModule.screen))
          else -> throw AssertionError(id)
        } as T
      }
    }
  }

  /**
   * Holds only the parent component and declares no members of its own.
   */
  class BarcodeComplianceComponentFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds the per-screen inputs (batch, delivery, tracking card) that the compliance view model is
   * built from; app-wide dependencies come from iSAppComponentImpl.
   */
  public class BarcodeComplianceComponentImpl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    public val batchId: BatchId,
    public val deliveryId: Long?,
    public val trackingCardId: String
  ) {
    /**
     * Bound to this instance, so every view model it builds reads this component's batchId,
     * deliveryId and trackingCardId.
     */
    public val barcodeComplianceVMProvider: SwitchingProvider<BarcodeComplianceVM> = SwitchingProvider(iSAppComponentImpl,
        this)

    public class SwitchingProvider<T>(
      public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      public val barcodeComplianceComponentImpl: DaggerISAppComponent.BarcodeComplianceComponentImpl
    ) : Provider<T> {
      // Builds the compliance view model together with all of its dependencies.
      override fun `get`(): T {
        // Every call constructs a new view model, transitioner, compliance API and ids transformer;
        // only objects taken from the app component's providers may be shared.
        val barcodeComplianceVMParam0: BatchId = barcodeComplianceComponentImpl.batchId
        // deliveryId is nullable on the component but required here; `!!` throws
        // NullPointerException on get(), so this component must be created with a delivery id.
        val barcodeComplianceVMParam1: Long = barcodeComplianceComponentImpl.deliveryId!!
        val barcodeComplianceVMParam2: String = barcodeComplianceComponentImpl.trackingCardId
        // The module's activity, batchId and config must be non-null or checkNotNull throws with the
        // given message; screen may be null and is wrapped in ISOptional instead.
        val barcodeComplianceVMParam3: OmegaStateTransitioner =
            OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(barcodeComplianceComponentImpl.omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional(barcodeComplianceComponentImpl.omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull(barcodeComplianceComponentImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(barcodeComplianceComponentImpl.omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method"),
            barcodeComplianceComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
        val barcodeComplianceVMParam4: CheckoutAnalyticsImpl =
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mcheckoutAnalyticsImpl`(iSAppComponentImpl)
        val barcodeComplianceVMParam5: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
        val barcodeComplianceVMParam6: CheckoutStatusApiImpl =
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mcheckoutStatusApiImpl`(iSAppComponentImpl)
        // The RPC client gets a "codeowner" entry only when CODEOWNER is non-null; otherwise an
        // empty map is passed.
        val barcodeComplianceVMParam7: CheckoutTrackingCardComplianceApiImpl =
            CheckoutTrackingCardComplianceApiImpl(iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(CheckoutTrackingCardServiceApi::class.java,
                Codeowner_sharedshopper_checkout_barcode_complianceimpl.CODEOWNER?.let { mapOf("codeowner" to it.name) }
                ?: emptyMap()), Preconditions.checkNotNullFromProvides(Schedulers.io()),
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher())
        val barcodeComplianceVMParam8: IdsTransformerImpl = IdsTransformerImpl()
        return BarcodeComplianceVM(barcodeComplianceVMParam0, barcodeComplianceVMParam1,
            barcodeComplianceVMParam2, barcodeComplianceVMParam3, barcodeComplianceVMParam4,
            barcodeComplianceVMParam5, barcodeComplianceVMParam6, barcodeComplianceVMParam7,
            barcodeComplianceVMParam8) as T
      }
    }
  }

  /**
   * Holds only the app component reference and no other state.
   */
  public class BarcodeNotFoundComponent_51efc993Factory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Unlike the compliance component, the item, batch and delivery ids are all nullable here and are
   * passed on without a null check.
   */
  public class BarcodeNotFoundComponent_51efc993Impl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    public val shopperOrderItemId: Long?,
    public val batchId: Long?,
    public val deliveryId: Long?,
    public val flowSource: FlowSource,
    public val flowType: FlowType,
    public val itemPickingType: ItemPickingType
  ) {
    /**
     * Bound to this instance, so every view model it builds reads this component's ids and flow
     * settings.
     */
    public val barcodeNotFoundVMProvider: SwitchingProvider<BarcodeNotFoundVM> = SwitchingProvider(iSAppComponentImpl,
        this)

    /**
     * Builds a new transitioner on every call. It throws if the module's activity, batchId or config
     * is null; a null screen is wrapped in ISOptional.
     */
    public fun omegaStateTransitioner(): OmegaStateTransitioner =
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional(omegaStateTransitionerModule.screen),
        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method"),
        iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

    public class SwitchingProvider<T>(
      public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      public val barcodeNotFoundComponent_51efc993Impl: DaggerISAppComponent.BarcodeNotFoundComponent_51efc993Impl
    ) : Provider<T> {
      // Builds the barcode-not-found view model together with all of its dependencies.
      override fun `get`(): T {
        // Passed through unchanged, null included; a missing id reaches the view model instead of
        // failing here.
        val barcodeNotFoundVMParam0: Long? = this.barcodeNotFoundComponent_51efc993Impl.shopperOrderItemId
        val barcodeNotFoundVMParam1: Long? = this.barcodeNotFoundComponent_51efc993Impl.batchId
        val barcodeNotFoundVMParam2: Long? = this.barcodeNotFoundComponent_51efc993Impl.deliveryId
        val barcodeNotFoundVMParam3: FlowSource = this.barcodeNotFoundComponent_51efc993Impl.flowSource
        val barcodeNotFoundVMParam4: FlowType = this.barcodeNotFoundComponent_51efc993Impl.flowType
        val barcodeNotFoundVMParam5: ItemPickingType = this.barcodeNotFoundComponent_51efc993Impl.itemPickingType
        val barcodeNotFoundVMParam6 =
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mmultiScanFlowRepoImpl`(iSAppComponentImpl)
        val barcodeNotFoundVMParam7 =
            iSAppComponentImpl.pickedItemRepoImplProvider.get()
        // Receives the same shopperOrderItemId as param0, so both see the same value, null included.
        val barcodeNotFoundVMParam8: BarcodeNotFoundTransformerImpl = BarcodeNotFoundTransformerImpl(barcodeNotFoundComponent_51efc993Impl.shopperOrderItemId,
            barcodeNotFoundComponent_51efc993Impl.iSAppComponentImpl.currencyUtilImplProvider.get())
        // The cast fails with ClassCastException on get() if the provider yields a different type.
        val barcodeNotFoundVMParam9: ForceMarkNavigationUseCaseFactory =
            iSAppComponentImpl.factoryProvider16.get() as ForceMarkNavigationUseCaseFactory
        // Each view model gets its own transitioner; none is shared between view models.
        val barcodeNotFoundVMParam10: OmegaStateTransitioner = this.barcodeNotFoundComponent_51efc993Impl.omegaStateTransitioner()
        val barcodeNotFoundVMParam11: ISOrderItemsRepoApi =
            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
        val barcodeNotFoundVMParam12 =
            iSAppComponentImpl.clientMonitoringApiProvider.get()
        return BarcodeNotFoundVM(barcodeNotFoundVMParam0, barcodeNotFoundVMParam1, barcodeNotFoundVMParam2,
            barcodeNotFoundVMParam3, barcodeNotFoundVMParam4, barcodeNotFoundVMParam5,
            barcodeNotFoundVMParam6, barcodeNotFoundVMParam7, barcodeNotFoundVMParam8,
            barcodeNotFoundVMParam9, barcodeNotFoundVMParam10, barcodeNotFoundVMParam11,
            barcodeNotFoundVMParam12) as T
      }
    }
  }

  /**
   * Holds the batch acceptance factories; each provider wraps a SwitchingProvider in SingleCheck, so
   * its factory object is built once per instance of this class and then reused.
   */
  class BatchAcceptanceComponent_d642d087Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
      /**
       * SingleCheck keeps the first value it gets. Concurrent first calls may build more than one
       * factory, but the factories keep no state besides the two captured component references.
       */
      @JvmField val virtualBatchHandlerImplFactoryProvider:
          Provider<VirtualBatchHandlerImplFactory> =
          SingleCheck.provider(SwitchingProvider<VirtualBatchHandlerImplFactory>(iSAppComponentImpl, this, 1))

      @JvmField val addonBatchEventHandlerImplFactoryProvider:
          Provider<AddonBatchEventHandlerImplFactory> =
          SingleCheck.provider(SwitchingProvider<AddonBatchEventHandlerImplFactory>(iSAppComponentImpl, this, 2))

      @JvmField val queuedBatchEventHandlerImplFactoryProvider:
          Provider<QueuedBatchEventHandlerImplFactory> =
          SingleCheck.provider(SwitchingProvider<QueuedBatchEventHandlerImplFactory>(iSAppComponentImpl, this, 3))

      @JvmField val factoryProvider:
          Provider<AssignmentBatchEventHandler.Factory> =
          SingleCheck.provider(SwitchingProvider<AssignmentBatchEventHandler.Factory>(iSAppComponentImpl, this, 4))

      /**
       * Declaration order does not matter: the other four providers are read only when create()
       * runs, not when this field is set.
       */
      @JvmField val factoryProvider2:
          Provider<BatchAcceptanceVM.Factory> =
          SingleCheck.provider(SwitchingProvider<BatchAcceptanceVM.Factory>(iSAppComponentImpl, this, 0))

      // Each id builds one of the factories held by the enclosing component.
      class SwitchingProvider<T : Any>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,

          @JvmField val batchAcceptanceComponent_d642d087Impl: DaggerISAppComponent.BatchAcceptanceComponent_d642d087Impl,

          @JvmField val id: Int
      ) : Provider<T> {
          // The cast to T is unchecked. An id paired with the wrong T fails with ClassCastException
          // where the caller uses the value, not here.
          @Suppress("UNCHECKED_CAST")
          override
          fun get(): T  {
              // Ids 0 to 4 each pick one factory. Any other id throws AssertionError carrying that
              // id.
              return when (id) {
                  // Every create() builds a new view model and new BatchLoggerImpl,
                  // DefaultBatchEventHandlerFactory and GetAnimationScaleImpl objects. The four
                  // handler factories come from this component's SingleCheck providers, so every
                  // view model from this component shares them. checkNotNullFromProvides throws
                  // NullPointerException if a scheduler is null. The io scheduler is passed to the
                  // view model and, separately, to GetAnimationScaleImpl; the computation scheduler
                  // goes only to the view model.
                  0 -> object : BatchAcceptanceVM.Factory {
                      override fun create(batchAcceptanceData: BatchAcceptanceData, obfuscatedSymbolGroupId: String): BatchAcceptanceVM =
                          BatchAcceptanceVM(
                              batchAcceptanceData,
                              obfuscatedSymbolGroupId,
                              DefaultBatchEventHandlerFactory(
                                  batchAcceptanceComponent_d642d087Impl.virtualBatchHandlerImplFactoryProvider.get(),
                                  batchAcceptanceComponent_d642d087Impl.addonBatchEventHandlerImplFactoryProvider.get(),
                                  batchAcceptanceComponent_d642d087Impl.queuedBatchEventHandlerImplFactoryProvider.get(),
                                  batchAcceptanceComponent_d642d087Impl.factoryProvider.get(),),
                              iSAppComponentImpl.batchAcceptanceAnalyticsImpl(),
                              iSAppComponentImpl.locationClientImplProvider.get() as LocationClient,
                              BatchLoggerImpl(),
                              DefaultBatchAcceptanceEyebrowClosedApi(
                                  ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(RecordMilestonesServiceApi::class.java, emptyMap()),),
                              Preconditions.checkNotNullFromProvides(Schedulers.io()),
                              GetAnimationScaleImpl(
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.context(),
                                  Preconditions.checkNotNullFromProvides(Schedulers.io()),),
                              Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                              iSAppComponentImpl.mediaPlayerApiImplProvider.get(),
                              BatchOfferExclusivityImpl(iSAppComponentImpl.workManager()),
                              iSAppComponentImpl.preventLocationOffFstValidatorImpl(),
                              iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
                              iSAppComponentImpl.iSTrueTimeImpl()
                          )
                  }
                  // A new RPC stub and Retrofit RouteDataEndpoint are created on every create()
                  // call. callback is passed through unchanged, so the handler's ViewEvents reach
                  // whoever supplied it.
                  1 -> object : VirtualBatchHandlerImplFactory {
                      override fun create(batchId: Long, batchTitle: String, routeName: String, showRouteMap: Boolean, callback: (ViewEvent) -> Unit): VirtualBatchEventHandler =
                          VirtualBatchEventHandler(
                              batchId,
                              batchTitle,
                              routeName,
                              showRouteMap,
                              callback,
                              iSAppComponentImpl.virtualBatchRepoImplProvider.get(),
                              BatchAcceptanceSheetDetailsApi(
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchAcceptanceSheetDetailsServiceApi::class.java, emptyMap()),
                                  ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),),
                                  (batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(RouteDataEndpoint::class.java),
                                  iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                                  iSAppComponentImpl.iSTrueTimeImpl(),
                                  iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
                                  iSAppComponentImpl.orientationAnalyticsImpl(),
                                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,)
                  }
                  // Each addon batch gets its own ReplacementBatchRepoImpl and
                  // SyncBatchReplacementBatchRouter. The job queue delegate and accepted batch
                  // messages come from providers, so whether those are shared depends on the
                  // provider.
                  2 -> object : AddonBatchEventHandlerImplFactory {
                      override fun create(batchId: Long): AddonBatchEventHandler =
                          AddonBatchEventHandler(
                              batchId,
                              ReplacementBatchRepoImpl(
                                  iSAppComponentImpl.jobQueueDelegateProvider.get(),
                                  iSAppComponentImpl.iSBatchEndpoint(),
                                  iSAppComponentImpl.iSTrueTimeImpl(),
                                  iSAppComponentImpl.rpcReplacementBatchApi(),
                              ),
                              BatchAcceptanceSheetDetailsApi(
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchAcceptanceSheetDetailsServiceApi::class.java, emptyMap()),
                                  ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),),
                                  (batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(RouteDataEndpoint::class.java),
                                  SyncBatchReplacementBatchRouter(
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.omegaTargetRouteResolverImpl(),
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.omegaEngineImplProvider.get(),
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.intentProvider(),
                                  ),
                              iSAppComponentImpl.defaultAcceptedBatchMessagesProvider.get()
                          )
                  }
                  // batchId and queueId are both Long. Swapping them here still compiles, and each
                  // handler would get the other's value.
                  3 -> object : QueuedBatchEventHandlerImplFactory {
                      override fun create(batchId: Long, queueId: Long): QueuedBatchEventHandler =
                          QueuedBatchEventHandler(
                              batchId,
                              queueId,
                              iSAppComponentImpl.queuedBatchRepoImpl(),
                              BatchAcceptanceSheetDetailsApi(
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchAcceptanceSheetDetailsServiceApi::class.java, emptyMap()),
                                  ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),),
                                  SyncQueuedBatchRouter(
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.omegaTargetRouteResolverImpl(),
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.omegaEngineImplProvider.get(),
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.intentProvider(),
                                  ),
                              iSAppComponentImpl.defaultAcceptedBatchMessagesProvider.get()
                          )
                  }
                  // create() takes callback first, but the handler constructor takes batchId first.
                  // Keep both orders in step when either signature changes.
                  4 -> object : AssignmentBatchEventHandler.Factory {
                      // A new ShopperSurveyRepoApiImpl and a new Retrofit
                      // ISShopperSurveyResponsesEndpoint are built for every assignment handler.
                      override fun create(callback: (ViewEvent) -> Unit, batchId: Long): AssignmentBatchEventHandler =
                          AssignmentBatchEventHandler(
                              batchId,
                              callback,
                              iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                              BatchAcceptanceSheetDetailsApi(
                                  batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchAcceptanceSheetDetailsServiceApi::class.java, emptyMap()),
                                  ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),),
                                  iSAppComponentImpl.iSTrueTimeImpl(),
                                  iSAppComponentImpl.omegaTargetRouteResolverImpl(),
                                  iSAppComponentImpl.omegaEngineImplProvider.get(),
                                  iSAppComponentImpl.intentProvider(),
                                  iSAppComponentImpl.iSPSWorkflowStateActivityControllerFactory(),
                                  iSAppComponentImpl.jobQueueDelegateProvider.get(),
                                  iSAppComponentImpl.resources(),
                                  ShopperSurveyRepoApiImpl((iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(ISShopperSurveyResponsesEndpoint::class.java)),)
                  }
                  else -> throw AssertionError(id)
              } as T
          }
      }
  }

  /**
   * Holds only the app component reference; everything else is resolved through iSAppComponentImpl.
   */
  public class BatchAcceptanceSheetComponent_535aaa34Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component reference; everything else is resolved through iSAppComponentImpl.
   */
  public class BatchDetailsWithRpcComponent_d90ed7acFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Scoped to one batch details screen. batchId may be null here, but building the view model or the
   * transformer dereferences it with !!, so a null id throws NullPointerException at that point.
   */
  class BatchDetailsWithRpcComponent_d90ed7acImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,

      activity: BatchDetailsWithRpcActivity,

    val batchId: Long?,

    val batchSupportType: BatchSupportType,

    val launchSource: BatchDetailsRoute.LaunchSource,
  ) {
    val factoryProvider: Provider<CustomerAddressTransformer.Factory>

    val provideBatchDetailsByteStringCacheProvider: Provider<ByteStringCache>

    val batchDetailsVMProvider: SwitchingProvider<BatchDetailsVM>

    init {
      // SingleCheck caches the first factory it builds, but may build more than one if first calls
      // race.
      this.factoryProvider = SingleCheck.provider(SwitchingProvider<CustomerAddressTransformer.Factory>(iSAppComponentImpl, this, 1)
          )
      // DoubleCheck keeps exactly one cache per component even under concurrent access, so every
      // repo built here shares it.
      this.provideBatchDetailsByteStringCacheProvider = DoubleCheck.provider(SwitchingProvider<ByteStringCache>(iSAppComponentImpl, this, 2)
          )
      // Unscoped: every get() builds a fresh view model with its own repo and use case.
      this.batchDetailsVMProvider = SwitchingProvider<BatchDetailsVM>(iSAppComponentImpl, this, 0)
    }

    /**
     * Builds a new transformer on each call. The view model path calls this twice, so the repo and
     * the use case hold separate instances.
     */
    fun batchDetailsTransformer(): BatchDetailsTransformer =
        BatchDetailsTransformer(launchSource = launchSource, idsTransformer = IdsTransformerImpl(),
        demoMode = iSAppComponentImpl.demoModeApiImplProvider.get(), resources =
        iSAppComponentImpl.resources(), timeline = iSAppComponentImpl.iSTrueTimeImpl(),
        analytics = BatchDetailsAnalyticsImpl(analytics = iSAppComponentImpl
        .iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, analyticsDataBuilder =
        ISAnalyticsDataBuilderFactoryImpl(), favoriteStoreAnalytics = iSAppComponentImpl
        .iSAnalyticsApiImplProvider.get() as AnalyticsApi, batchId = batchId!!), addressTransformer
        = factoryProvider.get())

    // id 0: view model, 1: customer address transformer factory, 2: batch details byte string cache
    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val batchDetailsWithRpcComponent_d90ed7acImpl: DaggerISAppComponent.BatchDetailsWithRpcComponent_d90ed7acImpl,

      val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      override fun `get`(): T {
        // Ids must match those passed in init; any other id throws AssertionError.
        when (id) {
          0 -> return BatchDetailsVM(batchSupportType = batchDetailsWithRpcComponent_d90ed7acImpl.batchSupportType,
              getBatchDetails = GetBatchDetailsWithRpc(batchId =
              batchDetailsWithRpcComponent_d90ed7acImpl.batchId!!, batchDetailsRepo =
              BatchDetailsRepoImpl(ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
              rpcClient = batchDetailsWithRpcComponent_d90ed7acImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchDetailsServiceApi::class.java, emptyMap()),
              translationRepo = batchDetailsWithRpcComponent_d90ed7acImpl.iSAppComponentImpl.translationRepoImpl(), transformer =
              batchDetailsWithRpcComponent_d90ed7acImpl.batchDetailsTransformer(), byteStringCache =
              batchDetailsWithRpcComponent_d90ed7acImpl.provideBatchDetailsByteStringCacheProvider.get(),
              computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation())),
              driverRepo = batchDetailsWithRpcComponent_d90ed7acImpl.iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
              batchDetailsTransformer =
              batchDetailsWithRpcComponent_d90ed7acImpl.batchDetailsTransformer(), omegaEngine =
              batchDetailsWithRpcComponent_d90ed7acImpl.iSAppComponentImpl.omegaEngineImplProvider.get()), goBack = DefaultGoBack(),
              demoMode = iSAppComponentImpl.demoModeApiImplProvider.get(), translation =
              iSAppComponentImpl.translationRepoImpl(), ioScheduler = Preconditions.checkNotNullFromProvides(Schedulers.io())) as T
          // Each create() returns a new transformer bound to the given click callback.
          1 -> return object : CustomerAddressTransformer.Factory {
            override fun create(onAddressClick: Function1<String, Unit>): CustomerAddressTransformer =
                CustomerAddressTransformer(onAddressClick)
          } as T
          2 -> {
            val context = iSAppComponentImpl.context()
            // Throws NullPointerException with this message if the cache factory returns null, so
            // callers never receive null.
            return Preconditions.checkNotNull((iSAppComponentImpl.byteStringCacheFactoryImplProvider.get()
                as ByteStringCacheFactory).create(context, ByteStringCacheName.BATCH_DETAILS_TRIFLE_RESPONSE),
                "Cannot return null from a non-@Nullable @Provides method") as T
          }
          else -> throw AssertionError(id)
        }
      }
    }

    class SwitchingProvider {
      /**
       * Each create() returns a new CustomerAddressTransformer, passing dispatch through unchanged with
       * no other dependencies.
       */
      class `1` : CustomerAddressTransformer.Factory {
        override fun create(dispatch: (BatchDetailsEvent) -> Unit): CustomerAddressTransformer =
            CustomerAddressTransformer(dispatch)
      }
    }
  }

  /**
   * Keeps only a reference to the app component and no per-batch state.
   */
  class BatchInfoComponent_18c324ebFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * batchInfoData is fixed for this component's lifetime, and every use case the factory creates
   * reads the same instance.
   */
  class BatchInfoComponent_18c324ebImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,

    val batchInfoData: BatchInfoData,
  ) {
    /**
     * Typed as Any, so the view model case casts it back to GetBatchInfo.Factory. Id 1 must return
     * that type, or the cast fails at runtime.
     */
    val factoryProvider: Provider<Any>

    val batchInfoVMProvider: SwitchingProvider<BatchInfoVM>

    init {
      this.factoryProvider = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1)
          )
      // Unscoped, so each get() builds a new view model, while the factory it receives is cached.
      this.batchInfoVMProvider = SwitchingProvider<BatchInfoVM>(iSAppComponentImpl,
          this, 0)
    }

    // id 0: view model, 1: batch info use case factory
    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val batchInfoComponent_18c324ebImpl: DaggerISAppComponent.BatchInfoComponent_18c324ebImpl,

      val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      override fun `get`(): T {
        when (id) {
          0 -> return BatchInfoVM(getBatchInfoFactory =
              batchInfoComponent_18c324ebImpl.factoryProvider.get() as GetBatchInfo.Factory,
              computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
              analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
          1 -> return object : GetBatchInfo.Factory {
            // Each call builds a new use case with its own RPC client; only the callback differs
            // between calls.
            override fun create(closeBottomSheet: Function1<Unit, Unit>): GetBatchInfoImpl =
                GetBatchInfoImpl(closeBottomSheet = closeBottomSheet, data =
                batchInfoComponent_18c324ebImpl.batchInfoData, transformer =
                IdsTransformerImpl(), ioDispatcher =
                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), rpcClient =
                batchInfoComponent_18c324ebImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchInfoServiceApi::class.java, emptyMap()),
                computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                engagementRoulette = iSAppComponentImpl.engagementRouletteImpl())
          } as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Keeps only a reference to the app component and no per-batch state.
   */
  class BatchListMapComponent_cfb35dc7Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Holds the three view model providers for the batch list map screen; every dependency is read
   * from the app component passed in, so this holder keeps no state of its own beyond those
   * providers.
   */
  class BatchListMapComponent_cfb35dc7Impl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {
    /**
     * Id 0 selects BatchListMapVM in SwitchingProvider.get(); the id here and the branch there must
     * stay in step.
     */
    val batchListMapVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

    /**
     * Id 1 selects BatchListSheetVM.
     */
    val batchListSheetVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 1)

    /**
     * Id 2 selects SelfieCheckVM; any id outside 0 to 2 makes get() throw AssertionError carrying
     * that id.
     */
    val selfieCheckVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 2)

    /**
     * Builds a new roulette on every call with nothing cached, so each caller holds its own
     * instance.
     */
    fun batchListRouletteImpl(): BatchListRouletteImpl = BatchListRouletteImpl(rouletteWrapper = iSAppComponentImpl.engagementRouletteImpl())

    /**
     * Both analytics objects take their analytics api from the same provider, and the chat analytics
     * also needs the location client.
     */
    fun batchListSheetAnalyticsImpl(): BatchListSheetAnalyticsImpl = BatchListSheetAnalyticsImpl(analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get(),
        chatInteractionAnalytics = BatchesEvaluationAnalyticsImpl(analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get(),
        locationClient = iSAppComponentImpl.locationClientImplProvider.get()))

    // Builds the view model chosen by id: 0 map, 1 batch list sheet, 2 selfie check.
    class SwitchingProvider<T : Any>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val batchListMapComponent_cfb35dc7Impl: BatchListMapComponent_cfb35dc7Impl,
      val id: Int,
    ) : Provider<T> {
      // Every call builds a new view model with a new set of directly constructed helpers; only
      // values taken from the app component's providers can be shared between calls.
      override fun get(): T {
        // The value is built as Any and cast to T without a check; a provider typed to something
        // other than the built class fails only where the result is first used as that type.
        val x: Any = when (id) {
          0 -> {
            // The map view model takes two computation schedulers, one inside
            // ProgressTrackerRepoImpl and one of its own; checkNotNullFromProvides throws if either
            // scheduler lookup returns null.
            BatchListMapVM(instabug = InstabugAnalytics(analyticsApi =
                batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get(),
                locationClient = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.locationClientImplProvider.get()
                ),
                batchAcceptanceAnalytics = iSAppComponentImpl.batchAcceptanceAnalyticsImpl(),
                metaRepo =
                BatchListOrientationHelperImpl(orientationCompletedApi =
                batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get(),
                safetyToolkitFeature = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.safetyToolkitFeatureImpl(),
                batchListRouletteImpl = batchListMapComponent_cfb35dc7Impl.batchListRouletteImpl()
                ),
                batchListCommunicationRepo = ChatCommunicationRepoImpl(communicationRepo =
                batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.communicationRepoImplProvider.get(),
                iSDashboardRepoApi = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.iSDashboardRepoApiImpl()
                ),
                locationClient = iSAppComponentImpl.locationClientImplProvider.get(),
                locationDependencyManager = iSAppComponentImpl.locationDependencyManagerImplProvider.get(),
                pollingToggle = iSAppComponentImpl.togglableVirtualBatchesPollingPolicyImplProvider.get(),
                safetyToolkitFeature = iSAppComponentImpl.safetyToolkitFeatureImpl(),
                lfwGoOnlineRepo = iSAppComponentImpl.lfwGoOnlineRepoImplProvider.get(),
                weatherApi = ShopperWeatherApiImpl(ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                weatherApi = iSAppComponentImpl.provideWeatherApiProvider.get()
                ),
                idsTransformer = IdsTransformerImpl(),
                storeFilterRepository = iSAppComponentImpl.mapStoreFilterRepositoryImplProvider.get(),
                progressTrackerRepo = ProgressTrackerRepoImpl(ioScheduler =
                Preconditions.checkNotNullFromProvides(Schedulers.io()),
                computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                    earningsEndpoint =
                iSAppComponentImpl.earningsEndpoint(), cableCarApi = iSAppComponentImpl.cableCarApiImplProvider.get(),
                returnsRepo = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get(),
                settings = iSAppComponentImpl.promoCompletionSettingsImplProvider.get(),
                currencySymbolProvider = ProgressTrackerCurrencySymbolImpl(currencyUtil =
                iSAppComponentImpl.currencyUtilImplProvider.get()
                )
                ),
                computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                getMapZoneData = run {
                  // The roulette built here is not used.
                  batchListMapComponent_cfb35dc7Impl.batchListRouletteImpl()
                  // A new MapOverlaysServiceApi client is created from the RPC client on each get(),
                  // together with its own IdsTransformerImpl and engagement roulette.
                  GetMapZoneDataImpl(
                  mapOverlaysService = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(MapOverlaysServiceApi::class.java,
                  emptyMap()),
                  locationManager = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.locationDependencyManagerImplProvider.get(),
                  mapLayerInteractions = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.mapLayerInteractionsImplProvider.get(),
                  cableCarApi = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.cableCarApiImplProvider.get(),
                  trueTime = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.iSTrueTimeImpl(),
                  scheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                  ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                  appLifecycle = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.appLifecycleImplProvider.get(),
                  transformHelper = IdsTransformerImpl(),
                  zoneRoulette = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.engagementRouletteImpl(),
                  rouletteApi = batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.rouletteApiImplProvider.get())
                },
                mapLayerInteractions = iSAppComponentImpl.mapLayerInteractionsImplProvider.get()
                ) as T
          }

          // The sheet view model runs its work on the io scheduler, and three of its parts each
          // request a separate engagement roulette from the app component.
          1 -> {
            BatchListSheetVM(app =
                iSAppComponentImpl.resources(),
                repo =
                BatchListRepoImpl(batchApi =
                batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.virtualBatchRepoImplProvider.get()
                ),
                bannersRepo = iSAppComponentImpl.bannersRepoImplProvider.get(),
                lfwGoOnlineRepo = iSAppComponentImpl.lfwGoOnlineRepoImplProvider.get(),
                notificationApi = NotificationApiImpl(context = iSAppComponentImpl.context()),
                locationDependencyManager = iSAppComponentImpl.locationDependencyManagerImplProvider.get(),
                analytics = batchListMapComponent_cfb35dc7Impl.batchListSheetAnalyticsImpl(),
                scheduler = Preconditions.checkNotNullFromProvides(Schedulers.io()),
                batchSheetDataBuilder = BatchSheetDataBuilderImpl(),
                hidingBatchesOrientation =
                HidingBatchesOrientationsImpl(orientationCompletedRepoApi =
                batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get()
                ),
                readyForDropRepo = GetRecommendationsImpl(scheduler =
                Preconditions.checkNotNullFromProvides(Schedulers.io()),
                recommendationComponentBuilder = RecommendationsComponent_398b615aFactory(iSAppComponentImpl =
                iSAppComponentImpl.iSAppComponentImpl
                ),
                recommendationsRoulette = iSAppComponentImpl.engagementRouletteImpl()
                ),
                deviceStatusManager = iSAppComponentImpl.deviceStatusObservableImplProvider.get(),
                guaranteeBatchSeenRepository =
                GuaranteeBatchSeenRepositoryImpl(batchSeenSource = BatchSeenSourceImpl(),
                positioningGuaranteeOfferServiceApi =
                iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(PositioningGuaranteeOfferServiceApi::class.java,
                emptyMap()),
                ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                batchSeenRoulette = iSAppComponentImpl.engagementRouletteImpl()
                ),
                mapLayerInteractions = run {
                  // The roulette built here is not used.
                  batchListMapComponent_cfb35dc7Impl.batchListRouletteImpl()
                  // Only this provider value becomes mapLayerInteractions; the roulette built just
                  // above it is not passed anywhere.
                  iSAppComponentImpl.mapLayerInteractionsImplProvider.get()
                },
                getReturnsOrientation =
                GetReturnsOrientationImpl(deliveryOrientationPref =
                DeliveryOrientationPrefImpl(prefs =
                batchListMapComponent_cfb35dc7Impl.iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get()
                ),
                rouletteWrapper = batchListMapComponent_cfb35dc7Impl.batchListRouletteImpl()
                )
                ) as T
          }

          // The selfie check repo gets a new SelfieCheckServiceApi client and the io dispatcher; its
          // analytics wrap the shared analytics api.
          2 -> {
            SelfieCheckVM(selfieCheckRepo =
                SelfieCheckRepoImpl(selfieCheckApi =
                iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(SelfieCheckServiceApi::class.java,
                emptyMap()),
                ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                ),
                selfieCheckAnalytics =
                FuturesAnalytics(iSAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get())
                ) as T
          }

          else -> throw AssertionError(id)
        }
        // x already went through a cast to T in each branch; this second cast does not change the
        // value.
        return x as T
      }
    }
  }

  /**
   * Keeps only the app component reference; it holds no other state.
   */
  class BatchLocationCheckComponent_e7db1228Factory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Scoped to one batch: batchId and latLng are fixed when this is constructed, and every view model
   * built from it receives the same values. latLng may be null and is passed on as is.
   */
  class BatchLocationCheckComponent_e7db1228Impl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val batchId: Long,
      val latLng: LatLng?,
  ) {
    /**
     * A single provider with no id, because this component builds only one view model type.
     */
    val iSBatchLocationCheckVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    class SwitchingProvider<T : Any>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val batchLocationCheckComponent_e7db1228Impl: BatchLocationCheckComponent_e7db1228Impl,
    ) : Provider<T> {
      // Two batch ids are in play: the component's batchId goes to the view model, while the
      // transitioner takes the module's batchId. The module's activity, batchId and config must be
      // non-null, or checkNotNull throws NullPointerException with the message shown. screen may be
      // null and is wrapped in ISOptional.
      override fun get(): T = ISBatchLocationCheckVM(batchId =
          batchLocationCheckComponent_e7db1228Impl.batchId, lastLatLng =
          batchLocationCheckComponent_e7db1228Impl.latLng, batchApi =
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get(), locationApi =
          iSAppComponentImpl.modernLocationApiInterfaceProvider.get(), iSAnalyticsApi =
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get(), iSAnalyticsDataBuilderFactory =
          ISAnalyticsDataBuilderFactoryImpl(), omegaStateTransitioner = OmegaStateTransitioner(omegaStateTransitionerViewModelProvider =
          OmegaStateTransitionerViewModelProvider(activity =
          Preconditions.checkNotNull(batchLocationCheckComponent_e7db1228Impl.omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method"), screen =
          ISOptional(obj =
          batchLocationCheckComponent_e7db1228Impl.omegaStateTransitionerModule.screen
          ), batchId =
          Preconditions.checkNotNull(batchLocationCheckComponent_e7db1228Impl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"), config =
          Preconditions.checkNotNull(batchLocationCheckComponent_e7db1228Impl.omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method"), factory =
          batchLocationCheckComponent_e7db1228Impl.iSAppComponentImpl.factoryProvider7.get()
          )
      )) as T
    }
  }

  /**
   * Holds only the parent app component and declares no other state.
   */
  class BatchOfferExclusivityComponent_ebe841f2Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Holds only the parent app component and declares no other state.
   */
  class BatchReentryComponent_81224f5eFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class BatchReentryComponent_81224f5eImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {
    /**
     * Built once per subcomponent, but each get() call builds a whole new BatchReentryVM graph.
     */
    @JvmField val batchReentryVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,

      @JvmField val batchReentryComponent_81224f5eImpl: DaggerISAppComponent.BatchReentryComponent_81224f5eImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val iSAppComponentImpl = batchReentryComponent_81224f5eImpl.iSAppComponentImpl
        val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val api1 = iSAppComponentImpl.providesShoppersRpcClientProvider.get()
            .create(ActiveBatchesServiceApi::class.java, emptyMap())
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val repo = WorkDetailsActiveBatchesRepo(api1, dispatcher)
        val scheduler: Scheduler = Schedulers.io()
        // Throws NullPointerException if the IO scheduler is null, before any repo is built.
        Preconditions.checkNotNullFromProvides(scheduler)
        val impl: EngagementRouletteImpl = iSAppComponentImpl.engagementRouletteImpl()
        // The retrying lookup wraps the roulette engagement, so retry behaviour follows that
        // instance.
        val impl1 = GetActiveBatchesRetryingImpl(impl)
        val impl2 = BatchReentryRepoImpl(api, repo, scheduler, impl1)
        // This is the same app component as the one read at the start, because the subcomponent
        // passes its own parent in.
        val iSAppComponentImpl1 = this.iSAppComponentImpl
        val client = iSAppComponentImpl1.locationClientImplProvider.get() as LocationClient
        val impl3: SafetyToolkitFeatureImpl = iSAppComponentImpl1.safetyToolkitFeatureImpl()
        return BatchReentryVM(impl2, client, impl3) as T
      }
    }
  }

  /**
   * Holds only the parent app component and declares no other state.
   */
  class BatchResumeComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class BatchResumeComponentImpl(
    impl: DaggerISAppComponent.ISAppComponentImpl,

    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,

    @JvmField val completedBatchId: BatchId,

    @JvmField val startTimeMillis: Long?,
  ) {
    /**
     * Each get() call builds a new view model from the values fixed when this component was created.
     */
    @JvmField val iSPSBatchResumeViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(impl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,

      @JvmField val batchResumeComponentImpl: DaggerISAppComponent.BatchResumeComponentImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val iSAppComponentImpl = this.iSAppComponentImpl
        val resources: Resources = iSAppComponentImpl.resources()
        val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val batchResumeComponentImpl = this.batchResumeComponentImpl
        val completedBatchId = batchResumeComponentImpl.completedBatchId
        // Throws NullPointerException with this message when the module has no batch id.
        val batchId: BatchId = Preconditions.checkNotNull(batchResumeComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        // startTimeMillis is declared nullable, but a null value throws NullPointerException here,
        // so callers must supply it.
        val longValue = batchResumeComponentImpl.startTimeMillis!!
        return ISPSBatchResumeViewModel(resources, api, completedBatchId, batchId, longValue) as T
      }
    }
  }

  /**
   * Holds only the parent app component and declares no other state.
   */
  class BestTimesComponent_dd7e7222Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class BestTimesComponent_dd7e7222Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,

    module: BestTimesModule,
  ) {
    /**
     * Ids 0 and 1 must match the branches in get(). Reusing an id would return the wrong view model
     * type.
     */
    @JvmField val bestTimesVMProvider: SwitchingProvider<Any> = SwitchingProvider(this, 0)

    @JvmField val bestTimesZonesVMProvider: SwitchingProvider<Any> = SwitchingProvider(this, 1)

    /**
     * Makes a fresh repo on each call, so the two view models never share a repo instance.
     */
    private fun bestTimesRepoImpl(): BestTimesRepoImpl = BestTimesRepoImpl(
        iSAppComponentImpl.providesShoppersRpcClientProvider.get()
            .create(BestTimesServiceApi::class.java, emptyMap()),
        ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
    )

    class SwitchingProvider<T>(
      @JvmField val bestTimesComponent_dd7e7222Impl: DaggerISAppComponent.BestTimesComponent_dd7e7222Impl,

      @JvmField val id: Int,
    ) : Provider<T> {
      // id 0 provides BestTimesVM, id 1 provides BestTimesZonesVM
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val bestTimesComponent_dd7e7222Impl = this.bestTimesComponent_dd7e7222Impl
        // Any id other than 0 or 1 throws AssertionError, so each new provider needs its own branch.
        return when (val id = this.id) {
          0
            -> BestTimesVM(bestTimesComponent_dd7e7222Impl.bestTimesRepoImpl()) as T

          1
            -> BestTimesZonesVM(bestTimesComponent_dd7e7222Impl.bestTimesRepoImpl()) as T

          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds only the parent app component and declares no other state.
   */
  class BlockCustomerComponent_04237b8aFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class BlockCustomerComponent_04237b8aImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,

    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,

    @JvmField val deliveryId: Long?,
  ) {
    /**
     * Passes its own parent, so the provider's app component and this component's are one instance.
     */
    @JvmField val blockCustomerVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,

      @JvmField val blockCustomerComponent_04237b8aImpl: DaggerISAppComponent.BlockCustomerComponent_04237b8aImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val blockCustomerComponent_04237b8aImpl = this.blockCustomerComponent_04237b8aImpl
        // A missing batch id fails here, before deliveryId is read, even though the value is fetched
        // again below.
        Preconditions.checkNotNull(blockCustomerComponent_04237b8aImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        // deliveryId is nullable in the constructor, but null throws NullPointerException here.
        val longValue = blockCustomerComponent_04237b8aImpl.deliveryId!!
        val omegaStateTransitionerModule = blockCustomerComponent_04237b8aImpl.omegaStateTransitionerModule
        // Activity, batch id and config must all be non-null, or get() throws NullPointerException
        // with this message.
        val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen = omegaStateTransitionerModule.screen
        // Unlike the other module values, screen is wrapped rather than null-checked.
        val optional = ISOptional(screen)
        val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
        val factory = blockCustomerComponent_04237b8aImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        // A new transitioner is built for each view model, so transitioners are never shared between
        // calls.
        val transitioner = OmegaStateTransitioner(provider)
        val api = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        return BlockCustomerVM(longValue, transitioner, api) as T
      }
    }
  }

  /**
   * Holds only the parent app component and declares no other state.
   */
  class BugReportingComponent_b9430695Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class BugReportingComponent_b9430695Impl {
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    ) : Provider<T> {
      /**
       * Each call creates a new view model and transformer. Only the preference store comes from an
       * app component provider.
       */
      @Suppress("UNCHECKED_CAST")
      override fun get(): T =
          BugReportingVM(
              BugReportingTransformerImpl(),
              WhiskPreferencesImpl(iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get() as PreferenceStore),
          ) as T
    }
  }

  /**
   * Subcomponent bound to one OmegaStateTransitionerModule. Both providers read the activity,
   * screen, batch id and config from that module.
   */
  class BypassCheckoutCompletionComponent_d9dd3a50Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    @JvmField
    val bypassCheckoutCompletionVMProvider:
        SwitchingProvider<BypassCheckoutCompletionVM> = SwitchingProvider(this, 0)

    @JvmField
    val bypassCheckoutCompletionInstructionVMProvider:
        SwitchingProvider<BypassCheckoutCompletionInstructionVM> = SwitchingProvider(this, 1)

    /**
     * Each call builds a new transitioner; nothing is cached, so the two VMs never share an
     * instance. A null activity, batchId or config throws NullPointerException. Screen alone may be
     * null and is wrapped in ISOptional instead.
     */
    private fun omegaStateTransitioner(): OmegaStateTransitioner {
      val activity: ComponentActivity = Preconditions.checkNotNull(
          omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(
          omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
          omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      // Throws ClassCastException if factoryProvider7 yields anything other than an
      // OmegaStateHelper.Factory.
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    // id 0 builds the completion VM, id 1 the instruction VM.
    class SwitchingProvider<T>(
      @JvmField val bypassCheckoutCompletionComponent_d9dd3a50Impl: DaggerISAppComponent.BypassCheckoutCompletionComponent_d9dd3a50Impl,
      @JvmField val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = when (id) {
        0 -> {
          val transitioner = bypassCheckoutCompletionComponent_d9dd3a50Impl.omegaStateTransitioner()
          val impl = BypassCheckoutCompletionTranslatorImpl()
          BypassCheckoutCompletionVM(transitioner, impl) as T
        }
        1 -> {
          val transitioner = bypassCheckoutCompletionComponent_d9dd3a50Impl.omegaStateTransitioner()
          val translator = BypassCheckoutCompletionInstructionsTranslator()
          val api: BypassCheckoutServiceApi = bypassCheckoutCompletionComponent_d9dd3a50Impl.iSAppComponentImpl.bypassCheckoutServiceApi()
          // The handoff service's coroutine dispatcher comes straight from the IO dispatcher
          // factory, not from the app component.
          val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          val impl = BypassHandoffProgressionServiceImpl(api, dispatcher)
          // The instruction VM gets the RxJava io scheduler. checkNotNullFromProvides throws if it
          // is null.
          val scheduler: Scheduler = Schedulers.io()
          Preconditions.checkNotNullFromProvides(scheduler)
          BypassCheckoutCompletionInstructionVM(transitioner, translator, impl, scheduler) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Holds only the app component reference. No module or other state is bound here.
   */
  class BypassCheckoutComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Subcomponent for the bypass checkout screen. Its single provider builds a new BypassCheckoutVM,
   * with its own transitioner, on every get().
   */
  class BypassCheckoutComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    @JvmField
    val bypassCheckoutVMProvider: SwitchingProvider<BypassCheckoutVM> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val bypassCheckoutComponentImpl: DaggerISAppComponent.BypassCheckoutComponentImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // batchId is read from the same module property twice, here and for the transitioner, so the
        // VM and its transitioner receive the same id.
        val batchId: BatchId = Preconditions.checkNotNull(
            bypassCheckoutComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val impl: BypassCheckoutApiImpl = iSAppComponentImpl.bypassCheckoutApiImpl()
        val impl1: CheckoutAnalyticsImpl = iSAppComponentImpl.checkoutAnalyticsImpl()
        val omegaStateTransitionerModule = bypassCheckoutComponentImpl.omegaStateTransitionerModule
        // The transitioner is built inline. A null activity, batchId or config throws
        // NullPointerException, while a null screen is allowed and wrapped in ISOptional.
        val activity: ComponentActivity = Preconditions.checkNotNull(
            omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        val batchId1: BatchId = Preconditions.checkNotNull(
            omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
            omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
        // Throws ClassCastException if factoryProvider7 yields something other than an
        // OmegaStateHelper.Factory.
        val factory = bypassCheckoutComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId1, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        val impl2 = BypassCheckoutTransformerImpl()
        // Argument order must follow the BypassCheckoutVM constructor: batch id, batch repo,
        // checkout api, analytics, transitioner, transformer.
        return BypassCheckoutVM(batchId, api, impl, impl1, transitioner, impl2) as T
      }
    }
  }

  /**
   * Subcomponent for the bypass eligibility check screen, bound to one OmegaStateTransitionerModule.
   */
  class BypassEligibilityCheckComponent_097f6d1dImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    @JvmField
    val bypassEligibilityCheckVMProvider:
        SwitchingProvider<BypassEligibilityCheckVM> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val bypassEligibilityCheckComponent_097f6d1dImpl: DaggerISAppComponent.BypassEligibilityCheckComponent_097f6d1dImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // The transitioner is built inline on every get(). Activity, batchId and config must be
        // non-null, or NullPointerException is thrown; screen may be null.
        val omegaStateTransitionerModule = bypassEligibilityCheckComponent_097f6d1dImpl.omegaStateTransitionerModule
        val activity: ComponentActivity = Preconditions.checkNotNull(
            omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        val batchId: BatchId = Preconditions.checkNotNull(
            omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
            omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
        val factory = bypassEligibilityCheckComponent_097f6d1dImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        // The app-wide roulette client is wrapped in the picked-item validation handed to the VM.
        // The cast throws ClassCastException if the provider yields another type.
        val client = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
        val validation = `ValidatePickedItemUseCaseImpl$execute$1`(client)
        return BypassEligibilityCheckVM(transitioner, validation) as T
      }
    }
  }

  /**
   * Holds only the app component reference. No module is bound here.
   */
  class CallStoreComponent_799c2891Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Subcomponent for the call-store screen. Its transitioner builder is public, so code outside this
   * class can call it.
   */
  class CallStoreComponent_799c2891Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    @JvmField
    val callStoreVMProvider: SwitchingProvider<CallStoreVM> = SwitchingProvider(this)

    /**
     * Each call builds a new transitioner. Throws NullPointerException if the module's activity,
     * batchId or config is null; a null screen is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val activity: ComponentActivity = Preconditions.checkNotNull(
          omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(
          omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
          omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    class SwitchingProvider<T>(
      @JvmField val callStoreComponent_799c2891Impl: DaggerISAppComponent.CallStoreComponent_799c2891Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // Two separate calls, so the VM and LoadCallStoreDataImpl each hold a distinct transitioner
        // instance.
        val transitioner = callStoreComponent_799c2891Impl.omegaStateTransitioner()
        val transitioner1 = callStoreComponent_799c2891Impl.omegaStateTransitioner()
        val impl = IdsTransformerImpl()
        val transformer = CallStoreDataTransformer(impl)
        val impl1 = LoadCallStoreDataImpl(transitioner1, transformer)
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        // A new CallStoreServiceApi is created from the shared RPC client, with an empty map, on
        // every get().
        val api: CallStoreServiceApi = callStoreComponent_799c2891Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
            .create(CallStoreServiceApi::class.java, emptyMap())
        // batchId must be non-null here too. It goes to CallStoreProtoImpl along with the IO
        // dispatcher and the api.
        val batchId: BatchId = Preconditions.checkNotNull(
            callStoreComponent_799c2891Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val impl2 = CallStoreProtoImpl(dispatcher, api, batchId)
        val transformer1 = CallStoreStateTransformer()
        // This VM gets the RxJava computation scheduler, not io. checkNotNullFromProvides throws if
        // it is null.
        val scheduler: Scheduler = Schedulers.computation()
        Preconditions.checkNotNullFromProvides(scheduler)
        return CallStoreVM(transitioner, impl1, impl2, transformer1, scheduler) as T
      }
    }
  }

  /**
   * Holds only the app component reference. No module or other state is bound here.
   */
  class CameraComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component reference. No module or other state is bound here.
   */
  class CancelOrderComponent_62fc8029Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Subcomponent for order cancellation. batchId and deliveryId may be null and are passed to
   * CancelOrderVM unchanged.
   */
  class CancelOrderComponent_62fc8029Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val batchId: Long?,
      @JvmField val deliveryId: Long?,
  ) {

      @JvmField
      val cancelOrderVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)

      /**
       * Builds a new transitioner on every call and caches nothing, so two calls give two separate
       * instances.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          val omegaStateTransitionerModule = this.omegaStateTransitionerModule
          val activity: ComponentActivity = omegaStateTransitionerModule.activity
          // Fails fast with a NullPointerException carrying this message if the module's activity is
          // null, before it reaches the view model provider.
          Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
          val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
          // screen is allowed to be null. It is wrapped in ISOptional rather than checked like the
          // other module values.
          val optional = ISOptional(screen)
          val batchId: BatchId = omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
          Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
          // The cast throws ClassCastException if this provider yields anything other than
          // OmegaStateHelper.Factory.
          val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
          return OmegaStateTransitioner(provider)
      }

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val cancelOrderComponent_62fc8029Impl: DaggerISAppComponent.CancelOrderComponent_62fc8029Impl,
      ) : Provider<T> {
          /**
           * Unchecked because of erasure. A caller asking for a T that CancelOrderVM cannot be hits
           * ClassCastException where the result is used.
           */
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              val component = cancelOrderComponent_62fc8029Impl
              // A fresh view model is built per get(). omegaStateTransitioner() runs twice, so the
              // repo and the view model each hold their own transitioner instance.
              return CancelOrderVM(
                  batchId = component.batchId,
                  deliveryId = component.deliveryId,
                  repo = CancelOrderRepoImpl(stateTransitioner = component.omegaStateTransitioner()),
                  analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
                  stateTransitioner = component.omegaStateTransitioner(),
                  orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
              ) as T
          }
      }
  }

  /**
   * Subcomponent carrying customerName and message to the success screen. Both may be null and are
   * passed to the transformer unchanged.
   */
  class CancelOrderSuccessComponent_f08ec831Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      activity: CancelOrderSuccessActivity,
      @JvmField val customerName: String?,
      @JvmField val message: String?,
  ) {

      @JvmField
      val cancelOrderSuccessVMProvider = SwitchingProvider<Any>(this)

      class SwitchingProvider<T>(
          @JvmField val cancelOrderSuccessComponent_f08ec831Impl: DaggerISAppComponent.CancelOrderSuccessComponent_f08ec831Impl,
      ) : Provider<T> {
          // Unchecked cast. T must be CancelOrderSuccessVM or a supertype, or the caller fails when
          // using the result.
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              val component = cancelOrderSuccessComponent_f08ec831Impl
              // Each get() creates a new view model, transformer and cleanup use case. Only the push
              // notification helper comes from the app-level provider.
              return CancelOrderSuccessVM(
                  transformer = CancelOrderSuccessTransformerImpl(customerName = component.customerName, cancelOrderMessage = component.message),
                  removeNotificationAndData = CleanStaleDbUseCaseImpl(component.iSAppComponentImpl.pushNotificationHelperImplProvider.get())
              ) as T
          }
      }
  }

  /**
   * Holds only the app-level component reference and declares nothing else.
   */
  class CardPageComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class CardPageComponentImpl {
    /**
     * Each get() builds a new CardPageVM with its own translator. It also wraps the shared analytics
     * API in a new BenchmarkUploads.
     */
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    ) : Provider<T> {
        /**
         * Unchecked cast. T must be CardPageVM or a supertype.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return CardPageVM(
                repo = iSAppComponentImpl.paymentCardsRepoImpl(),
                translator = CardPageContentTranslator(),
                benchmarkUploads = BenchmarkUploads(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)
            ) as T
        }
    }
  }

  /**
   * Holds only the app-level component reference and declares nothing else.
   */
  class CardsPageComponent_9d04c218Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Takes no inputs of its own. Everything the cards page needs comes from the app-level component.
   */
  class CardsPageComponent_9d04c218Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {

      @JvmField
      val cardsPageVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)

      /**
       * The component passes its own iSAppComponentImpl in, so both references below point to the
       * same app component.
       */
      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val cardsPageComponent_9d04c218Impl: DaggerISAppComponent.CardsPageComponent_9d04c218Impl
      ) : Provider<T> {
          // Unchecked cast. T must be CardsPageVM or a supertype.
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Per get(), the translator, cards helper, BenchmarkUploads and roulette wrapper are
              // new. The repo, driver repo, configuration and roulette client come from the app
              // component.
              return CardsPageVM(
                      paymentCardsRepo = iSAppComponentImpl.paymentCardsRepoImpl(),
                      translator = CardsPageContentTranslator(cardsPageComponent_9d04c218Impl.iSAppComponentImpl.resources()),
                      iSDriverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                      paymentCardsHelper = PaymentCardsHelperImpl(
                          shoppingConfiguration = iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
                          context = iSAppComponentImpl.context()),
                      benchmarkUploads = BenchmarkUploads(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                      roulette = CardsRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient))
                  as T
          }
      }
  }

  /**
   * Holds only the app-level component reference and declares nothing else.
   */
  public class CarrotworkComponent_e87548d6Factory(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Takes no inputs of its own. The clocking repo is assembled entirely from app-level providers.
   */
  public class CarrotworkComponent_e87548d6Impl(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
      @JvmField
      public val clockInOutVmProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(this)

      public class SwitchingProvider<T>(
          @JvmField public val carrotworkComponent_e87548d6Impl: DaggerISAppComponent.CarrotworkComponent_e87548d6Impl
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Each get() creates a new ClockingServiceApi client from the shared RPC client, with
              // an empty options map. The repo is given the IO dispatcher.
              return ClockInOutVm(
                  repo = ClockInOutRepo(
                      shoppersClockingApi = carrotworkComponent_e87548d6Impl.iSAppComponentImpl
                          .providesShoppersRpcClientProvider.get().create(ClockingServiceApi::class.java, emptyMap()),
                      dispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                  )
              ) as T
          }
      }
  }

  /**
   * Holds only the app-level component reference and declares nothing else.
   */
  class ChatComponent_b7a54f80Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds the inputs of one chat screen. deliveryId, topicId and recipientId may be null here, but
   * the chat view model below needs all three.
   */
  class ChatComponent_b7a54f80Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val topicType: String,
    @JvmField val topicId: Long?,
    @JvmField val recipientId: Long?
  ) {
    /**
     * This provider is not cached, so each get() builds a new ISChatVM.
     */
    @JvmField
    val iSChatVMProvider:
        SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

    /**
     * This provider is not cached either, so each get() builds a new banner view model.
     */
    @JvmField
    val networkConnectivityBannerVMProvider:
        SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 1)

    /**
     * id picks the binding: 0 builds the chat view model, 1 builds the banner view model, and any
     * other value throws AssertionError.
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val chatComponent_b7a54f80Impl: DaggerISAppComponent.ChatComponent_b7a54f80Impl,
      @JvmField val id: Int
    ) : Provider<T> {
      // The cast is unchecked. If the caller asks for a type that doesn't match id, the
      // ClassCastException only shows up where the result is used.
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        when (id) {
          // The !! checks run on get(), not when the component is built. A component with a null
          // topicId, recipientId or deliveryId can still hand out the banner view model, but it
          // throws NullPointerException here.
          0 -> return ISChatVM(
            chatComponent_b7a54f80Impl.topicType,
            chatComponent_b7a54f80Impl.topicId!!,
            chatComponent_b7a54f80Impl.recipientId!!,
            chatComponent_b7a54f80Impl.deliveryId!!,
            iSAppComponentImpl.resources(),
            iSAppComponentImpl.chatDraftsApiImplProvider.get(),
            iSAppComponentImpl.communicationRepoImplProvider.get(),
            DaggerISAppComponent.ISAppComponentImpl.chatTemplateRepo(iSAppComponentImpl),
            DaggerISAppComponent.ISAppComponentImpl.chatAnalyticsImpl(iSAppComponentImpl),
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
            OrderItemStatusApiImpl(),
            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
                ISOrderItemsRepoApi,
            iSAppComponentImpl.inStoreRouletteImpl(),
            iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get()
                as ISOrientationCompletedRepoApi,
            LocaleProvider(),
            DaggerISAppComponent.ISAppComponentImpl.translationRepoImpl(iSAppComponentImpl),
            Preconditions.checkNotNullFromProvides(Schedulers.io()),
            iSAppComponentImpl.chatTransformerImplProvider.get(),
            iSAppComponentImpl.fileHelperImpl()
          ) as T
          // batchId, activity and config must be set on the module, or checkNotNull throws
          // NullPointerException with the given message. screen may be null because it is wrapped in
          // ISOptional. A fresh OmegaStateTransitioner is built on every call.
          1 -> return NetworkConnectivityBannerVM(
            Preconditions.checkNotNull(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            DaggerISAppComponent.ISAppComponentImpl.connectivityObserverImpl(iSAppComponentImpl),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional<OmegaState.Screen>(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.batchId,
                  "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
              chatComponent_b7a54f80Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
            )),
            CopyToClipboardImpl(chatComponent_b7a54f80Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
          ) as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Binds the audit instructions screen. activity, batchId and config on
   * omegaStateTransitionerModule must be non-null before the view model is requested.
   */
  class CheckoutAuditInstructionsComponent_4c121a87Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    /**
     * SingleCheck caches the factory after the first get(), so every view model from this component
     * shares one factory.
     */
    @JvmField
    val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(this,
        1))

    @JvmField
    val checkoutAuditInstructionsVMProvider:
        SwitchingProvider<Any> =
        SwitchingProvider<Any>(this, 0)

    /**
     * Builds a new transitioner on every call, and nothing is cached. Throws NullPointerException if
     * activity, batchId or config is null. A null screen is allowed.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
        Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
        iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    ))

    class SwitchingProvider<T>(
      @JvmField val checkoutAuditInstructionsComponent_4c121a87Impl:
          DaggerISAppComponent.CheckoutAuditInstructionsComponent_4c121a87Impl,
      @JvmField val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // id 0 builds the view model and id 1 builds the state transformer factory. Any other id
        // throws AssertionError.
        when (id) {
          // omegaStateTransitioner() is called twice, so LoadScreenImpl and the view model each get
          // their own transitioner instance.
          0 -> return CheckoutAuditInstructionsVM(
            checkoutAuditInstructionsComponent_4c121a87Impl.factoryProvider.get() as CheckoutAuditInstructionsStateTransformer.Factory,
            LoadScreenImpl(checkoutAuditInstructionsComponent_4c121a87Impl.omegaStateTransitioner(),
                DataTransformerImpl()),
            checkoutAuditInstructionsComponent_4c121a87Impl.omegaStateTransitioner(),
            Preconditions.checkNotNullFromProvides(Schedulers.computation())
          ) as T
          1 -> return object : CheckoutAuditInstructionsStateTransformer.Factory {
            // Each create call returns a new StateTransformerImpl tied to the given action callback.
            public override fun create(`action`: (Any?) -> Unit) = com.instacart.shopper.checkout.audit.instructions.StateTransformerImpl(IdsTransformerImpl(), action)
          } as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  class CheckoutCancelledOrderComponent_e388e247Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    @JvmField
    val checkoutCancelledOrderVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(this)

    /**
     * Only one binding lives here, so no id is needed.
     */
    class SwitchingProvider<T>(
      @JvmField val checkoutCancelledOrderComponent_e388e247Impl:
          DaggerISAppComponent.CheckoutCancelledOrderComponent_e388e247Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // Each get() builds a new view model with its own transitioner. It throws
        // NullPointerException if the module's activity, batchId or config is null. A null screen
        // becomes an empty ISOptional.
        return CheckoutCancelledOrderVM(
          OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull(checkoutCancelledOrderComponent_e388e247Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional<OmegaState.Screen>(checkoutCancelledOrderComponent_e388e247Impl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(checkoutCancelledOrderComponent_e388e247Impl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(checkoutCancelledOrderComponent_e388e247Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
            checkoutCancelledOrderComponent_e388e247Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          ))
        ) as T
      }
    }
  }

  class CheckoutComplianceInstructionsComponent_c281be30Impl(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule) {
    /**
     * SingleCheck caches the first factory it builds, so every VM from this component shares one
     * factory. Unlike DoubleCheck it takes no lock, so concurrent first calls may each build one.
     */
    @JvmField
    val factoryProvider: Provider<Any> =
        SingleCheck.provider(SwitchingProvider<Any>(this,
        1))

    /**
     * Not cached: each get() builds a new VM with its own transitioners.
     */
    @JvmField
    val checkoutComplianceInstructionsVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(this,
        0)

    /**
     * Builds a new transitioner on every call. It throws NullPointerException if the module's
     * activity, batchId or config is null. A null screen is allowed and is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity,
          optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    class SwitchingProvider<T>(@JvmField val checkoutComplianceInstructionsComponent_c281be30Impl: DaggerISAppComponent.CheckoutComplianceInstructionsComponent_c281be30Impl, @JvmField val id: Int) :
        Provider<T> {
      /**
       * Id 0 builds the VM and id 1 builds the state-transformer factory. Any other id throws
       * AssertionError.
       */
      override fun get(): T {
        val id = this.id
        if (id != 0) {
          if (id != 1) {
            throw AssertionError(id)
          }
          return DaggerISAppComponent.CheckoutComplianceInstructionsComponent_c281be30Impl.SwitchingProvider.`1`() as T
        }
        val checkoutComplianceInstructionsComponent_c281be30Impl = this.checkoutComplianceInstructionsComponent_c281be30Impl
        val factory = checkoutComplianceInstructionsComponent_c281be30Impl.factoryProvider.get() as CheckoutComplianceInstructionsStateTransformer.Factory
        // The loader and the VM each get their own transitioner instance rather than sharing one.
        val transitioner = checkoutComplianceInstructionsComponent_c281be30Impl.omegaStateTransitioner()
        val impl = com.instacart.shopper.checkout.compliance.instructions.DataTransformerImpl()
        val client = checkoutComplianceInstructionsComponent_c281be30Impl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
        val factory1 = DaggerISAppComponent.PermissionsComponent_172adad4Factory(client)
        val impl1 = com.instacart.shopper.checkout.compliance.instructions.LoadScreenImpl(transitioner, impl, factory1)
        val transitioner1 = checkoutComplianceInstructionsComponent_c281be30Impl.omegaStateTransitioner()
        // checkNotNullFromProvides throws if the scheduler is null, before the VM is constructed.
        val scheduler: Scheduler = Schedulers.computation()
        Preconditions.checkNotNullFromProvides(scheduler)
        return CheckoutComplianceInstructionsVM(factory, impl1, transitioner1, scheduler) as T
      }
    }
  }

  /**
   * batchId may be null here. That only fails once the VM provider's get() is called.
   */
  class CheckoutInterventionsComponent_fd9c2f34Impl(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule, @JvmField val batchId: Long?) {
    @JvmField
    val checkoutInterventionsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

    /**
     * Same steps as the other checkout components. Each call returns a new instance, and a null
     * activity, batchId or config throws NullPointerException.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity,
          optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    class SwitchingProvider<T>(@JvmField val checkoutInterventionsComponent_fd9c2f34Impl: DaggerISAppComponent.CheckoutInterventionsComponent_fd9c2f34Impl) :
        Provider<T> {
      override fun get(): T {
        val checkoutInterventionsComponent_fd9c2f34Impl = this.checkoutInterventionsComponent_fd9c2f34Impl
        // The !! throws NullPointerException when batchId is null, before any dependency is built.
        val longValue: Long = checkoutInterventionsComponent_fd9c2f34Impl.batchId!!
        // Four separate transitioners are created, for screen details, the inner move-forward,
        // move-back and the VM's move-forward. None of them are shared.
        val transitioner = checkoutInterventionsComponent_fd9c2f34Impl.omegaStateTransitioner()
        val impl = IdsTransformerImpl()
        val iSAppComponentImpl = checkoutInterventionsComponent_fd9c2f34Impl.iSAppComponentImpl
        // The monitoring API is fetched once for each consumer, five fetches in all.
        val api: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
        val transitioner1 = checkoutInterventionsComponent_fd9c2f34Impl.omegaStateTransitioner()
        val api1: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
        // This move-forward instance is used only inside the screen-details use case. impl6 is a
        // separate one passed to the VM.
        val impl1 = CheckoutInterventionsMoveForwardImpl(transitioner1, api1)
        val impl2 = GetCheckoutInterventionsGetScreenDetailsImpl(transitioner,
            impl, api, impl1)
        // Posting results runs on the coroutine IO dispatcher, while the VM itself is given the Rx
        // io() scheduler.
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        // DoubleCheck.lazy defers creating the screen service API until first use. After that it
        // returns the same instance, thread-safely.
        val lazy = DoubleCheck.lazy(iSAppComponentImpl.provideCheckoutInterventionsScreenServiceApiProvider)
        val impl3 = IdsTransformerImpl()
        val api2: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
        val impl4 = PostCheckoutInterventionsResultsImpl(dispatcher, lazy,
            impl3, api2)
        val transitioner2 = checkoutInterventionsComponent_fd9c2f34Impl.omegaStateTransitioner()
        val api3: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
        val impl5 = CheckoutInterventionsMoveBackImpl(transitioner2, api3)
        val transitioner3 = checkoutInterventionsComponent_fd9c2f34Impl.omegaStateTransitioner()
        val api4: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
        val impl6 = CheckoutInterventionsMoveForwardImpl(transitioner3, api4)
        val scheduler: Scheduler = Schedulers.io()
        Preconditions.checkNotNullFromProvides(scheduler)
        return CheckoutInterventionsVM(longValue, impl2, impl4, impl5, impl6, scheduler) as T
      }
    }
  }

  /**
   * Holds the app component untyped and nullable, and nothing else.
   */
  public class CheckoutIntroComponent_7cd2f802Factory(@JvmField public val iSAppComponentImpl: Any?)

  class CheckoutIntroComponent_7cd2f802Impl(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule) {
    /**
     * Created with the component but not cached, so each get() builds a new CheckoutIntroVM.
     */
    @JvmField
    val checkoutIntroVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    /**
     * The app component is passed in separately, but it is the same object as
     * checkoutIntroComponent_7cd2f802Impl.iSAppComponentImpl.
     */
    class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val checkoutIntroComponent_7cd2f802Impl: DaggerISAppComponent.CheckoutIntroComponent_7cd2f802Impl) :
        Provider<T> {
      override fun get(): T {
        val checkoutIntroComponent_7cd2f802Impl = this.checkoutIntroComponent_7cd2f802Impl
        // A null batchId throws NullPointerException here, before any API is fetched.
        val batchId: BatchId = Preconditions.checkNotNull(checkoutIntroComponent_7cd2f802Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val iSAppComponentImpl = this.iSAppComponentImpl
        val api = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        val api1 = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
        val impl: CheckoutAnalyticsImpl = iSAppComponentImpl.checkoutAnalyticsImpl()
        val omegaStateTransitionerModule = checkoutIntroComponent_7cd2f802Impl.omegaStateTransitionerModule
        // The transitioner is assembled inline rather than through a helper. A null screen is
        // allowed and wrapped in ISOptional.
        val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        // This reads the module's batchId a second time. It is the same value as batchId and goes
        // only to the transitioner.
        val batchId1: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
        val factory = checkoutIntroComponent_7cd2f802Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity,
            optional, batchId1, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        val impl1: CheckoutStatusApiImpl = iSAppComponentImpl.checkoutStatusApiImpl()
        val impl2 = IdsTransformerImpl()
        val client = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
        val impl3 = CheckoutIntroRouletteImpl(client)
        // The argument order must match the CheckoutIntroVM constructor. Both transitioner and
        // roulette are built fresh for each VM.
        return CheckoutIntroVM(batchId, api, api1, impl, transitioner, impl1, impl2, impl3) as
            T
      }
    }
  }

  /**
   * Holds only the app component, typed and non-null.
   */
  public class CheckoutItemDeclinesResolutionComponent_f94f735eFactory(@JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Scope for one item-declines screen. Both providers read batchId and orderDeliveryId back from
   * this instance, so these fields must be set before the first get().
   */
  class CheckoutItemDeclinesResolutionComponentImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      activity: CheckoutItemDeclinesResolutionActivity,
      batchId: Long,
      orderDeliveryId: Long,
  ) {
      /**
       * Id 1 builds the RPC service client. It is wrapped in DoubleCheck.lazy at the VM site, so it
       * is created only on first use and at most once per VM.
       */
      val provideCheckoutItemDeclinesScreenServiceApiProvider:
              SwitchingProvider<CheckoutItemDeclinesScreenServiceApi> = SwitchingProvider(iSAppComponentImpl, this, 1)

      /**
       * Id 0 is not wrapped, so each get() builds a new CheckoutItemDeclinesResolutionVM with new
       * use cases.
       */
      val checkoutItemDeclinesResolutionVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this, 0)

      val batchId: Long = batchId

      val orderDeliveryId: Long = orderDeliveryId

      class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val checkoutItemDeclinesResolutionComponentImpl: CheckoutItemDeclinesResolutionComponentImpl,
          val id: Int,
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Each provider holds a fixed id. Any id other than 0 or 1 throws AssertionError.
              return when (id) {
                  0 -> {
                      val batchId = checkoutItemDeclinesResolutionComponentImpl.batchId
                      val orderDeliveryId = checkoutItemDeclinesResolutionComponentImpl.orderDeliveryId
                      val componentAppImpl = checkoutItemDeclinesResolutionComponentImpl.iSAppComponentImpl
                      // this.iSAppComponentImpl and componentAppImpl are the same app component,
                      // because the outer class passes its own to both providers.
                      // checkoutStatusApiImpl() and the monitoring provider are called once per use
                      // case.
                      CheckoutItemDeclinesResolutionVM(batchId, orderDeliveryId, GetCheckoutItemDeclinesScreenDetailsImpl(CheckoutItemDeclinesScreenRpcRequester(
                          ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DoubleCheck.lazy(checkoutItemDeclinesResolutionComponentImpl.provideCheckoutItemDeclinesScreenServiceApiProvider)), componentAppImpl.checkoutStatusApiImpl(), IdsTransformerImpl(), componentAppImpl.clientMonitoringApiProvider.get()), PostDetailsScanStatusScreenRefreshUseCase(componentAppImpl.checkoutStatusApiImpl(), IdsTransformerImpl(), componentAppImpl.clientMonitoringApiProvider.get()), Preconditions.checkNotNullFromProvides(Schedulers.IO), DaggerISAppComponent.ReportIncidentComponentFactory(this.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient), this.iSAppComponentImpl.checkoutAnalyticsImpl()) as T
                  }

                  1 -> {
                      val provider = iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                      // Tags the RPC client with the owning team when one is set
                      val team: Team? = Codeowner_sharedshopper_checkout_item_declines_resolution_apiimpl.CODEOWNER
                      // With no team set, create still receives a map, just an empty one.
                      val map: Map<String, String> = if (team != null) mapOf("codeowner" to team.name) else emptyMap()
                      provider.create(CheckoutItemDeclinesScreenServiceApi::class.java, map) as T
                  }

                  else -> throw AssertionError(id)
              }
          }
      }

  }

  /**
   * Stores only the app component; nothing else is kept.
   */
  class CheckoutPaymentBypassComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Scope for one delivery's payment-bypass screen. The module's batchId, activity and config must
   * be non-null when the VM is built. Its screen may be null.
   */
  class CheckoutPaymentBypassComponentImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      omegaStateTransitionerModule: OmegaStateTransitionerModule,
      deliveryId: Long,
  ) {
      val omegaStateTransitionerModule: OmegaStateTransitionerModule = omegaStateTransitionerModule

      /**
       * SingleCheck keeps the first factory built, so every VM from this component shares one state
       * transformer factory.
       */
      val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider(iSAppComponentImpl, this, 1))

      val deliveryId: Long = deliveryId

      /**
       * This provider is not wrapped, so each get() builds a new VM along with a new LoadScreenImpl
       * and transitioner.
       */
      val checkoutPaymentBypassVMProvider: SwitchingProvider<Any> =
          SwitchingProvider(iSAppComponentImpl, this, 0)

      class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val checkoutPaymentBypassComponentImpl: CheckoutPaymentBypassComponentImpl,
          val id: Int,
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              return when (id) {
                  0 -> {
                      // A null batchId, activity or config throws NullPointerException with the
                      // given message while the VM is being built. batchId is checked twice: once
                      // for the VM and once for the view model provider. screen goes into ISOptional
                      // unchecked. orderDeliveryApiImplProvider.get() is called twice, once for the
                      // VM and once for the delay repository.
                      CheckoutPaymentBypassVM(
                          checkoutPaymentBypassComponentImpl.factoryProvider.get() as CheckoutPaymentBypassStateTransformer.Factory,
                          Preconditions.checkNotNull(
                              checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.batchId,
                              "Cannot return null from a non-@Nullable @Provides method"),
                          checkoutPaymentBypassComponentImpl.deliveryId,
                          com.instacart.shopper.checkout.payment.bypass.LoadScreenImpl(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                              Preconditions.checkNotNull(
                                  checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.activity,
                                  "Cannot return null from a non-@Nullable @Provides method"),
                              ISOptional(checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.screen),
                              Preconditions.checkNotNull(
                                  checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.batchId,
                                  "Cannot return null from a non-@Nullable @Provides method"),
                              Preconditions.checkNotNull(
                                  checkoutPaymentBypassComponentImpl.omegaStateTransitionerModule.config,
                                  "Cannot return null from a non-@Nullable @Provides method"),
                              checkoutPaymentBypassComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
                              com.instacart.shopper.checkout.payment.bypass.DataTransformerImpl(checkoutPaymentBypassComponentImpl.deliveryId,
                                  IdsTransformerImpl())),
                          this.iSAppComponentImpl.checkoutStatusApiImpl(),
                          this.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                          this.iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                          DeliveryDoneButtonDelayRepositoryImpl(checkoutPaymentBypassComponentImpl.deliveryId,
                              checkoutPaymentBypassComponentImpl.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi),
                          this.iSAppComponentImpl.checkoutAnalyticsImpl(),
                          this.iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
                          Preconditions.checkNotNullFromProvides(Schedulers.IO),
                          Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION),
                          IdsTransformerImpl(),
                          CheckoutPaymentBypassRouletteImpl(this.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)) as T
                  }

                  1 -> {
                      // The factory itself holds no state. Each create call builds a new
                      // StateTransformerImpl, and the roulette client is fetched at call time, not
                      // when the factory is made.
                      object : CheckoutPaymentBypassStateTransformer.Factory {
                          override fun create(
                              stateConverter: Function1<*, *>,
                          ): com.instacart.shopper.checkout.payment.bypass.StateTransformerImpl {
                              // The types of stateConverter are not checked here. A converter of the
                              // wrong shape fails only later, inside the transformer.
                              return com.instacart.shopper.checkout.payment.bypass.StateTransformerImpl(
                                  stateConverter,
                                  IdsTransformerImpl(),
                                  n(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)
                              )
                          }
                      } as T
                  }

                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * Stores only the app component; nothing else is kept.
   */
  class CheckoutPublixScanQRComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * There is only one binding, so SwitchingProvider takes no id and has no fallback branch.
   */
  class CheckoutPublixScanQRComponentImpl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      batchId: Long,
      deliveryId: Long,
  ) {
      val checkoutPublixScanQRVMProvider: SwitchingProvider<Any> =
          SwitchingProvider(iSAppComponentImpl, this)

      val batchId: Long = batchId

      val deliveryId: Long = deliveryId

      class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val checkoutPublixScanQRComponentImpl: CheckoutPublixScanQRComponentImpl,
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Each get() builds a new VM from the stored ids and the app component's analytics
              // API.
              return CheckoutPublixScanQRVM(checkoutPublixScanQRComponentImpl.batchId,
                  checkoutPublixScanQRComponentImpl.deliveryId,
                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
          }
      }

  }

  /**
   * Holds the app component and the module that supplies the activity, screen, batch id and config
   * for the remove-items view model.
   */
  class CheckoutRemoveItemsComponent_f27304f2Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    @JvmField val checkoutRemoveItemsVMProvider: SwitchingProvider<CheckoutRemoveItemsVM> =
        SwitchingProvider(this)

    /**
     * Every get() builds a new CheckoutRemoveItemsVM and transitioner chain; nothing here caches the
     * result.
     */
    class SwitchingProvider<T>(
      @JvmField val checkoutRemoveItemsComponent_f27304f2Impl: DaggerISAppComponent.CheckoutRemoveItemsComponent_f27304f2Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = checkoutRemoveItemsComponent_f27304f2Impl
        val module: OmegaStateTransitionerModule = component.omegaStateTransitionerModule
        // activity, batchId and config must be non-null on the module, or get() throws
        // NullPointerException with this message.
        val activity: ComponentActivity = Preconditions.checkNotNull(module.activity,
            "Cannot return null from a non-@Nullable @Provides method")
        // screen is the only module value allowed to be null.
        val screen: OmegaState.Screen? = module.screen
        val batchId: BatchId = Preconditions.checkNotNull(module.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config,
            "Cannot return null from a non-@Nullable @Provides method")
        val factory: OmegaStateHelper.Factory =
            component.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory

        // screen is wrapped in ISOptional, so a null screen is passed on instead of rejected.
        return CheckoutRemoveItemsVM(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
            activity, ISOptional(screen), batchId, config, factory)))
        as T
        }
      }
    }

  /**
   * Stores only the app component; nothing else is kept.
   */
  class CheckoutRemoveItemsComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Keeps only the app component and holds no screen arguments of its own.
   */
  class CheckoutSelfPaddingExtraItemsComponent_ab7e058dFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * batchId and orderDeliveryId are nullable here but must both be set before the view model is
   * requested.
   */
  class CheckoutSelfPaddingExtraItemsComponent_ab7e058dImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activity: CheckoutSelfPaddingExtraItemsActivity,
    @JvmField val batchId: Long?,
    @JvmField val orderDeliveryId: Long?
  ) {
    @JvmField val checkoutSelfPaddingExtraItemsVMProvider:
        SwitchingProvider<CheckoutSelfPaddingExtraItemsVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Each get() builds a fresh view model with its own API, router and analytics objects; only the
     * app-level APIs come from shared providers.
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val checkoutSelfPaddingExtraItemsComponent_ab7e058dImpl: DaggerISAppComponent.CheckoutSelfPaddingExtraItemsComponent_ab7e058dImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = checkoutSelfPaddingExtraItemsComponent_ab7e058dImpl
        // Throws NullPointerException if the screen was built without a batch id.
        val batchId: Long = component.batchId!!
        val orderDeliveryId: Long? = component.orderDeliveryId
        // Throws NullPointerException if there is no order delivery id.
        val orderDeliveryIdValue: Long = orderDeliveryId!!
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val appComponent = component.iSAppComponentImpl
        // DoubleCheck.lazy defers fetching the service API until first use, then reuses that one
        // instance.
        val getCheckoutSelfPaddingExtraItemsApi: GetCheckoutSelfPaddingExtraItemsApiImpl =
            GetCheckoutSelfPaddingExtraItemsApiImpl(dispatcher,
            DoubleCheck.lazy(appComponent.serviceApiProvider), IdsTransformerImpl())
        val orderDeliveryApi: OrderDeliveryApi =
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        // The same io scheduler instance goes to both the router and the view model.
        val scheduler: Scheduler = Schedulers.io()
        Preconditions.checkNotNullFromProvides(scheduler)
        val router: CheckoutSelfPaddingRouterImpl = CheckoutSelfPaddingRouterImpl(orderDeliveryApi, scheduler)
        val analyticsApi: AnalyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        // The order delivery id has already been checked non-null, so analytics never sees null
        // despite the nullable type.
        val analytics: CheckoutSelfPaddingAnalyticsImpl = CheckoutSelfPaddingAnalyticsImpl(
            analyticsApi, component.batchId!!, orderDeliveryId)
        Preconditions.checkNotNullFromProvides(scheduler)

        return CheckoutSelfPaddingExtraItemsVM(
            batchId, orderDeliveryIdValue, getCheckoutSelfPaddingExtraItemsApi, router, analytics,
            scheduler) as T
        }
      }
    }

  /**
   * Keeps only the app component and holds no screen arguments of its own.
   */
  class CheckoutSelfPaddingResultComponent_6b9414e2Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * batchId and orderDeliveryId are nullable here, yet the results view model needs both to be
   * present.
   */
  class CheckoutSelfPaddingResultComponent_6b9414e2Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activity: CheckoutSelfPaddingResultsActivity,
    @JvmField val batchId: Long?,
    @JvmField val orderDeliveryId: Long?
  ) {
    @JvmField val checkoutSelfPaddingResultsVMProvider:
        SwitchingProvider<CheckoutSelfPaddingResultsVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Each get() creates a new results view model along with its own API, router and analytics
     * instances.
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val checkoutSelfPaddingResultComponent_6b9414e2Impl: DaggerISAppComponent.CheckoutSelfPaddingResultComponent_6b9414e2Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = checkoutSelfPaddingResultComponent_6b9414e2Impl
        // A missing batch id throws NullPointerException when the view model is requested.
        val batchId: Long = component.batchId!!
        val orderDeliveryId: Long? = component.orderDeliveryId
        // A missing order delivery id throws NullPointerException here.
        val orderDeliveryIdValue: Long = orderDeliveryId!!
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val appComponent = component.iSAppComponentImpl
        // This screen reads from serviceApiProvider2, wrapped so the service API is resolved lazily
        // and only once.
        val getCheckoutSelfPaddingResultsApi: GetCheckoutSelfPaddingResultsApiImpl =
            GetCheckoutSelfPaddingResultsApiImpl(dispatcher,
            DoubleCheck.lazy(appComponent.serviceApiProvider2), IdsTransformerImpl())
        val orderDeliveryApi: OrderDeliveryApi =
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        // One io scheduler is shared by the router and the view model.
        val scheduler: Scheduler = Schedulers.io()
        Preconditions.checkNotNullFromProvides(scheduler)
        val router: CheckoutSelfPaddingRouterImpl = CheckoutSelfPaddingRouterImpl(orderDeliveryApi, scheduler)
        val analyticsApi: AnalyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        // orderDeliveryId is passed as nullable, but it has already been checked non-null by this
        // point.
        val analytics: com.instacart.shopper.checkout.self.padding.results.CheckoutSelfPaddingAnalyticsImpl = com.instacart.shopper.checkout.self.padding.results.CheckoutSelfPaddingAnalyticsImpl(
            analyticsApi, component.batchId!!, orderDeliveryId)
        Preconditions.checkNotNullFromProvides(scheduler)

        return CheckoutSelfPaddingResultsVM(batchId,
            orderDeliveryIdValue, getCheckoutSelfPaddingResultsApi, router, analytics, scheduler)
        as T
        }
      }
    }

  /**
   * Keeps only the app component and holds no screen arguments of its own.
   */
  class CheckoutSelfPaddingSmsComponent_c6893d61Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * index is the only screen argument kept; it is nullable and handed to the view model unchanged.
   */
  class CheckoutSelfPaddingSmsComponent_c6893d61Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activity: CheckoutSelfPaddingSmsActivity,
    @JvmField val index: Int?
  ) {
    @JvmField val checkoutSelfPaddingSmsVMProvider: SwitchingProvider<CheckoutSelfPaddingSmsVM> =
        SwitchingProvider(this)

    /**
     * Each get() builds a new router and view model; batch, engine, Roulette and analytics APIs come
     * from the app component.
     */
    class SwitchingProvider<T>(
      @JvmField val checkoutSelfPaddingSmsComponent_c6893d61Impl: DaggerISAppComponent.CheckoutSelfPaddingSmsComponent_c6893d61Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = checkoutSelfPaddingSmsComponent_c6893d61Impl
        val appComponent = component.iSAppComponentImpl
        val batchRepoApi: ISBatchRepoApi = appComponent.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val engine: OmegaEngine = appComponent.omegaEngineImplProvider.get()
        val client: RouletteClient = appComponent.rouletteClientImplProvider.get() as RouletteClient
        // The payment attempt API comes from a static helper on the app component rather than from a
        // provider field.
        val paymentAttemptApi: CheckoutPaymentAttemptApiImpl =
            DaggerISAppComponent.ISAppComponentImpl.checkoutPaymentAttemptApiImpl(appComponent)
        // A new LocationUploadCallback wraps the Roulette client for each router.
        val router: CheckoutSelfPaddingSmsRouterImp = CheckoutSelfPaddingSmsRouterImp(
            batchRepoApi,
            engine,
            LocationUploadCallback(client),
            paymentAttemptApi
            )
        val backgroundScheduler: Scheduler = Schedulers.io()
        Preconditions.checkNotNullFromProvides(backgroundScheduler)
        // A missing index is not rejected here; null reaches the view model as is.
        val index: Int? = component.index
        val analytics: com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingAnalyticsImpl =
            com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingAnalyticsImpl(component.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            )

        return CheckoutSelfPaddingSmsVM(router,
            backgroundScheduler, index, analytics) as T
        }
      }
    }

  /**
   * Keeps only the app component and holds no screen arguments of its own.
   */
  class CheckoutVerifyItemsComponent_42631fd1Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Component scope for the checkout-verify screen. It keeps the module so each view model can read
   * the activity, screen, batch id and config from it.
   */
  class CheckoutVerifyItemsComponent_42631fd1Impl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    /**
     * This provider is unscoped, so every get() builds a new view model with its own transitioner.
     */
    val checkoutVerifyItemsVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

    class SwitchingProvider<T : Any>(
      val checkoutVerifyItemsComponent_42631fd1Impl: DaggerISAppComponent.CheckoutVerifyItemsComponent_42631fd1Impl
    ) : Provider<T> {
      public override fun `get`(): T {
        val checkoutVerifyItemsComponent_42631fd1Impl = this.checkoutVerifyItemsComponent_42631fd1Impl
        val omegaStateTransitionerModule = checkoutVerifyItemsComponent_42631fd1Impl.omegaStateTransitionerModule
        val activity = omegaStateTransitionerModule.activity
        // Throws NullPointerException if the module has no activity, before any object is built.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        // A null screen is allowed and is not checked. It reaches the view model provider as an
        // empty optional.
        val optional = ISOptional(screen)
        val batchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        // The cast requires factoryProvider7 to be bound to an OmegaStateHelper.Factory. Any other
        // type fails here with ClassCastException.
        val factory = checkoutVerifyItemsComponent_42631fd1Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        val scheduler: Scheduler = Schedulers.COMPUTATION
        Preconditions.checkNotNullFromProvides(scheduler)
        return CheckoutVerifyItemsVM(transitioner, scheduler) as T
      }
    }
  }

  /**
   * Holds only the app component and keeps no state of its own.
   */
  class ClubMembershipComponent_99904f64Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class ClubMembershipComponent_99904f64Impl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val clubMembershipData: ClubMembershipData,
    val shopperData: ShopperData
  ) {
    /**
     * SingleCheck keeps the first factory it gets, so view models from this component normally share
     * one transformer factory.
     */
    val factoryProvider: Provider<Any> = SingleCheck
        .provider(SwitchingProvider<Any>(
        iSAppComponentImpl, this, 1))

    /**
     * This provider is unscoped, so every get() builds a new ClubMembershipVM and a new data use
     * case.
     */
    val clubMembershipVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this, 0)

    class SwitchingProvider<T : Any>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val clubMembershipComponent_99904f64Impl: DaggerISAppComponent.ClubMembershipComponent_99904f64Impl,
      val id: Int
    ) : Provider<T> {
      // id 0 builds the view model, id 1 the transformer factory
      public override fun `get`(): T = when (id) {
        0 -> {
          val clubMembershipComponent_99904f64Impl = this.clubMembershipComponent_99904f64Impl
          val getClubMembershipData = GetClubMembershipDataImpl(clubMembershipComponent_99904f64Impl.clubMembershipData, clubMembershipComponent_99904f64Impl.shopperData)
          // The factory is read through factoryProvider, not by calling id 1 directly, so the cached
          // instance is reused.
          val factory = clubMembershipComponent_99904f64Impl.factoryProvider.get() as ClubMembershipTransformer.Factory
          val scheduler: Scheduler = Schedulers.COMPUTATION
          Preconditions.checkNotNullFromProvides(scheduler)
          val resources: Resources = iSAppComponentImpl.resources()
          ClubMembershipVM(getClubMembershipData, factory, scheduler, resources) as T
        }
        // In this class, id 1 is wrapped only by the SingleCheck provider.
        1 -> (DaggerISAppComponent.ClubMembershipComponent_99904f64Impl.SwitchingProvider.`1`() as T)
        else -> throw AssertionError(id)
      }
    }

    class SwitchingProvider {
      class `1` : ClubMembershipTransformer.Factory {
        /**
         * Each call returns a new transformer bound to the given callback. Nothing is cached.
         */
        public override fun create(function: Function1<Any?, Unit>): ClubMembershipTransformerImpl = ClubMembershipTransformerImpl(function)
      }
    }
  }

  /**
   * Holds only the app component and keeps no state of its own.
   */
  class ComebackPromotionComponentFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * The binding and activity are accepted but not stored. Only the app component is kept.
   */
  class ComebackPromotionComponentImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    binding: ActivityComebackPromotionFunnelBinding,
    activity: ComebackPromotionFunnelActivity
  ) {
    val comebackPromotionFunnelVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

    class SwitchingProvider<T : Any>(
      val comebackPromotionComponentImpl: DaggerISAppComponent.ComebackPromotionComponentImpl
    ) : Provider<T> {
      // Each get() creates a new WelcomeIntroServiceApi client with an empty options map.
      // ImmutableSet keeps insertion order, so the transformers iterate link, then sheet, then
      // onboarding.
      public override fun `get`(): T = (ComebackPromotionFunnelVM(comebackPromotionComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(WelcomeIntroServiceApi::class.java, emptyMap()), ProtoActionTransformers(ImmutableSet.of(LinkActionTransformer(), SheetActionTransformer(), OnboardingActionTransformer()), comebackPromotionComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi), ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()) as T)
    }
  }

  /**
   * Holds only the app component and keeps no state of its own.
   */
  class CommunicationComponent_d483c7caFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class CommunicationComponent_d483c7caImpl {
    /**
     * There is no id switch here. This provider only ever builds ISChatIntroVM, a new one per get(),
     * each with a fresh analytics data builder factory.
     */
    class SwitchingProvider<T : Any>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
      public override fun `get`(): T = (ISChatIntroVM(iSAppComponentImpl.chatTemplateRepo(), iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, iSAppComponentImpl.inStoreRouletteImpl(), ISAnalyticsDataBuilderFactoryImpl()) as T)
    }
  }

  /**
   * Holds only the app component and keeps no state of its own.
   */
  class ComplianceMaxDeliveryDistanceComponent_6002189dFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * The module and activity are accepted but not stored. Only the app component is kept.
   */
  class ComplianceMaxDeliveryDistanceComponent_6002189dImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    module: ComplianceMaxDeliveryDistanceServiceModule,
    activity: ComplianceMaxDeliveryDistanceActivity
  ) {
    /**
     * DoubleCheck creates the repo once, thread-safely, per component. Every view model built here
     * therefore shares the same stepper state.
     */
    val stepperStateRepoImplProvider: Provider<StepperStateRepoImpl> =
        DoubleCheck.provider(SwitchingProvider<StepperStateRepoImpl>(this, 1))

    /**
     * This provider is unscoped, so each get() builds a new view model with a new transformer, proto
     * repo and analytics wrapper.
     */
    val complianceMaxDeliveryDistanceVMProvider: SwitchingProvider<Any> = SwitchingProvider(this,
        0)

    class SwitchingProvider<T : Any>(
      val complianceMaxDeliveryDistanceComponent_6002189dImpl: DaggerISAppComponent.ComplianceMaxDeliveryDistanceComponent_6002189dImpl,
      val id: Int
    ) : Provider<T> {
      // id 0 builds the view model, id 1 the stepper state repo
      public override fun `get`(): T = when (id) {
        0 -> {
          val complianceMaxDeliveryDistanceComponent_6002189dImpl = this.complianceMaxDeliveryDistanceComponent_6002189dImpl
          val idsTransformer = IdsTransformerImpl()
          val iSAppComponentImpl = complianceMaxDeliveryDistanceComponent_6002189dImpl.iSAppComponentImpl
          // This is a second, separate IdsTransformerImpl for the common UI transformer. The two
          // instances are not shared.
          val commonIdsTransformer = IdsTransformerImpl()
          val commonUiTransformer = ComplianceCommonUiTransformerImpl(commonIdsTransformer)
          val transformer = ComplianceMaxDeliveryDistanceTransformerImpl(idsTransformer,
              commonUiTransformer)
          val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          val preferenceServiceApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get()
              .create(ComplianceMaxDeliveryDistancePreferenceServiceApi::class.java, emptyMap())
          // The same computation scheduler goes to both the proto repo and the view model.
          val scheduler: Scheduler = Schedulers.COMPUTATION
          Preconditions.checkNotNullFromProvides(scheduler)
          val protoRepo = ComplianceMaxDeliveryDistanceProtoImpl(dispatcher, preferenceServiceApi,
              scheduler)
          // The repo is read through the DoubleCheck provider, not by calling id 1, so the shared
          // instance is returned.
          val stepperStateRepo: StepperStateRepo = complianceMaxDeliveryDistanceComponent_6002189dImpl.stepperStateRepoImplProvider.get()
          val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val analytics = ComplianceMaxDeliveryDistanceAnalyticsImpl(analyticsApi)
          ComplianceMaxDeliveryDistanceVM(transformer, protoRepo, scheduler, stepperStateRepo, analytics) as T
        }
        // Only the DoubleCheck provider uses id 1, so this runs at most once per component.
        1 -> (StepperStateRepoImpl() as T)
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Component for the tunnels-and-bridges screen. Every view model it builds shares one repository
   * instance. The module and activity arguments are not read here.
   */
  class ComplianceTunnelsAndBridgesComponent_93e4ed16Impl(
                  val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                  module: ComplianceTunnelsAndBridgesServiceModule, activity: ComplianceTunnelsAndBridgesActivity) {
                /**
                 * DoubleCheck caches the first repository built and returns it on every later get(),
                 * even across threads. That makes it one per component instance.
                 */
                val complianceTunnelsAndBridgesRepoImplProvider: Provider<ComplianceTunnelsAndBridgesRepoImpl> = DoubleCheck.provider(SwitchingProvider<ComplianceTunnelsAndBridgesRepoImpl>(this, 1))

                /**
                 * Unscoped, so each get() builds a new view model. All of them reuse the cached
                 * repository.
                 */
                val complianceTunnelsAndBridgesVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(this, 0)

                // id 0 builds the view model, id 1 the repository
                class SwitchingProvider<T : Any>(val complianceTunnelsAndBridgesComponent_93e4ed16Impl: DaggerISAppComponent.ComplianceTunnelsAndBridgesComponent_93e4ed16Impl,
                              val id: Int) : Provider<T> {
                  @Suppress("UNCHECKED_CAST")
                  override fun `get`(): T = when (id) {
                    0 -> {
                      val idsTransformer = IdsTransformerImpl()
                      val iSAppComponentImpl = this.complianceTunnelsAndBridgesComponent_93e4ed16Impl.iSAppComponentImpl
                      // The common UI transformer gets its own IdsTransformerImpl rather than
                      // sharing the one above.
                      val commonUiIdsTransformer = IdsTransformerImpl()
                      val commonUiTransformer = ComplianceCommonUiTransformerImpl(commonUiIdsTransformer)
                      val transformer = ComplianceTunnelsAndBridgesTransformerImpl(idsTransformer, commonUiTransformer)
                      // Read through the cached provider so the view model gets the component's
                      // single repository.
                      val repo: ComplianceTunnelsAndBridgesRepo = this.complianceTunnelsAndBridgesComponent_93e4ed16Impl.complianceTunnelsAndBridgesRepoImplProvider.get()
                      val scheduler: Scheduler = Schedulers.computation()
                      // Throws NullPointerException if the computation scheduler is null.
                      Preconditions.checkNotNullFromProvides(scheduler)
                      // The provider's value is cast to AnalyticsApi and throws ClassCastException
                      // if it is another type.
                      val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
                      val analytics = ComplianceTunnelsAndBridgesAnalyticsImpl(analyticsApi)
                      ComplianceTunnelsAndBridgesVM(transformer, repo, scheduler, analytics) as T
                    }
                    1 -> {
                      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                      // The API is created from the app's RPC client with an empty option map.
                      val api: ComplianceRoutePreferencesServiceApi = this.complianceTunnelsAndBridgesComponent_93e4ed16Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                          .create(ComplianceRoutePreferencesServiceApi::class.java, emptyMap())
                      val scheduler: Scheduler = Schedulers.computation()
                      // The repository's proto layer takes the IO dispatcher and the computation
                      // scheduler.
                      Preconditions.checkNotNullFromProvides(scheduler)
                      val proto = ComplianceTunnelsAndBridgesProtoImpl(dispatcher, api, scheduler)
                      ComplianceTunnelsAndBridgesRepoImpl(proto) as T
                    }
                    else -> throw AssertionError(id)
                  }
                }
  }

  /**
   * Its only state is the app component reference.
   */
  class ConfirmHandoffPinEntryComponent_6cee2087Factory(
                    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Component for the handoff PIN entry screen. deliveryId may be null when the component is built,
   * but get() requires it.
   */
  class ConfirmHandoffPinEntryComponent_6cee2087Impl(
                    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
                    val deliveryId: Long?) {
                  /**
                   * Unscoped, so every get() builds a new transitioner, analytics object and view
                   * model.
                   */
                  val confirmHandoffPinEntryVMProvider: SwitchingProvider<*> =
                      SwitchingProvider<Any>(iSAppComponentImpl, this)

                  /**
                   * Only one binding is built here, so there is no id switch.
                   */
                  class SwitchingProvider<T : Any>(
                    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                    val confirmHandoffPinEntryComponent_6cee2087Impl: DaggerISAppComponent.ConfirmHandoffPinEntryComponent_6cee2087Impl) :
                      Provider<T> {
                    @Suppress("UNCHECKED_CAST")
                    override fun `get`(): T {
                      val iSAppComponentImpl = this.iSAppComponentImpl
                      val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
                      val component = this.confirmHandoffPinEntryComponent_6cee2087Impl
                      val omegaStateTransitionerModule = component.omegaStateTransitionerModule
                      // Activity, batch id and config must be non-null on the module. Otherwise
                      // checkNotNull throws NullPointerException with this message.
                      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
                          "Cannot return null from a non-@Nullable @Provides method")
                      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
                      // Screen is optional. A null screen is wrapped in ISOptional instead of
                      // failing.
                      val optionalScreen = ISOptional(screen)
                      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method")
                      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
                          "Cannot return null from a non-@Nullable @Provides method")
                      val componentAppImpl = component.iSAppComponentImpl
                      val helperFactory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, batchId,
                          config, helperFactory)
                      val transitioner = OmegaStateTransitioner(viewModelProvider)
                      val analyticsApi = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
                      // The batch id is read from the module a second time for analytics. It matches
                      // the transitioner's id unless the module's value changes between reads.
                      val analyticsBatchId: BatchId = Preconditions.checkNotNull(component.omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method")
                      // Throws NullPointerException when the component was built without a delivery
                      // id. The same id goes to both the analytics object and the view model.
                      val deliveryId: Long = component.deliveryId!!
                      val analytics = ConfirmHandoffPinEntryAnalyticsImpl(deliveryId, analyticsApi, analyticsBatchId)
                      val firstPartyDeliveryApi: FirstPartyDeliveryApi = iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get()
                      val context: ContextThemeWrapper = iSAppComponentImpl.context()
                      val contactDispatchFactory = ContactDispatchSheetDelegateFactoryImpl(context)
                      return ConfirmHandoffPinEntryVM(orderDeliveryApi, transitioner, analytics, deliveryId,
                          firstPartyDeliveryApi, contactDispatchFactory) as T
                    }
                  }
  }

  /**
   * Its only state is the app component reference.
   */
  class ConsentPreferencesComponent_58b845e5Factory(val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Component for consent preferences. origin is passed unchanged to every view model it builds.
   */
  class ConsentPreferencesComponent_58b845e5Impl(val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, activity: ConsentPreferencesActivity,
        val origin: ConsentPreferencesRoute.Origin) {
    /**
     * SingleCheck caches the transformer factory but may build it more than once under concurrent
     * first calls. That is acceptable for this stateless lambda.
     */
    val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl,
        this, 1))

    /**
     * DoubleCheck keeps exactly one CategorySelections per component, so every view model shares the
     * same selections.
     */
    val categorySelectionsProvider: Provider<CategorySelections> =
        DoubleCheck.provider(SwitchingProvider<CategorySelections>(iSAppComponentImpl,
        this, 2))

    val consentPreferencesVMProvider: SwitchingProvider<*> =
        SwitchingProvider<Any>(iSAppComponentImpl,
        this, 0)

    @Suppress("UNCHECKED_CAST")
    class SwitchingProvider<T : Any>(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val consentPreferencesComponent_58b845e5Impl: DaggerISAppComponent.ConsentPreferencesComponent_58b845e5Impl,
        val id: Int) : Provider<T> {
      // Ids: 0 is the view model (unscoped), 1 is the transformer factory, and 2 is the category
      // selections. Any other id throws AssertionError.
      override fun `get`(): T = when (id) {
        0 -> ConsentPreferencesVM(consentPreferencesComponent_58b845e5Impl.factoryProvider.get() as
            `ConsentPreferencesTransformer$Factory`,
            consentPreferencesComponent_58b845e5Impl.categorySelectionsProvider.get(),
            GetConsentPreferencesDataImpl(
            GetConsentCategorySdksDataImpl(consentPreferencesComponent_58b845e5Impl.iSAppComponentImpl.resources())),
            this.iSAppComponentImpl.consentedCategoriesRepoImpl(),
            consentPreferencesComponent_58b845e5Impl.origin) as T

        // Each call on the factory builds a new ConsentPreferencesTransformerImpl from its four
        // arguments.
        1 -> (`ConsentPreferencesTransformer$Factory` { function, set, category, data ->
            ConsentPreferencesTransformerImpl(function, set, category, data) }) as T

        2 -> CategorySelections(this.iSAppComponentImpl.consentedCategoriesRepoImpl()) as T

        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Its only state is the app component reference.
   */
  class ConsentSdksComponent_f0dc74f6Factory(val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Component for the consent SDK list. The activity argument is not read here.
   */
  class ConsentSdksComponent_f0dc74f6Impl(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        activity: ConsentSdksActivity) {
    /**
     * SingleCheck caches the factory. Concurrent first calls may build it twice, which is harmless
     * for a stateless lambda.
     */
    val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(this,
        1))

    val consentSdksVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(this, 0)

    @Suppress("UNCHECKED_CAST")
    class SwitchingProvider<T : Any>(val
        consentSdksComponent_f0dc74f6Impl: DaggerISAppComponent.ConsentSdksComponent_f0dc74f6Impl, val id: Int) :
        Provider<T> {
      // Id 0 builds a new view model each call, and id 1 builds the transformer factory. Any other
      // id throws AssertionError.
      override fun `get`(): T = when (id) {
        0 -> ConsentSdksVM(consentSdksComponent_f0dc74f6Impl.factoryProvider.get() as
            ConsentSdksTransformer.Factory, GetConsentCategorySdksDataImpl(
            consentSdksComponent_f0dc74f6Impl.iSAppComponentImpl.resources())) as T

        // Each call on the factory builds a new ConsentSdksTransformerImpl around the given
        // function.
        1 -> (ConsentSdksTransformer.Factory { function ->
            ConsentSdksTransformerImpl(function) }) as T

        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Its only state is the app component reference.
   */
  class CreateAccountComponent_49ec06e2Factory(val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Component for the create-account screen; it keeps no state and only supplies the nested
   * provider.
   */
  class CreateAccountComponent_49ec06e2Impl {

      /**
       * Provider that builds a new CreateAccountVM on every get(); nothing is cached here.
       */
      class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val createAccountComponent_49ec06e2Impl: DaggerISAppComponent.CreateAccountComponent_49ec06e2Impl) : Provider<T> {
          override fun get(): T {
              val pattern: Pattern = Patterns.EMAIL_ADDRESS
              // A new CountryDaoImpl and Filters are built per call, while the other dependencies
              // come from the parent component's providers. Schedulers.io() is checked non-null.
              return CreateAccountVM(iSAppComponentImpl.authenticationRepoApiImpl(), iSAppComponentImpl.tmxDeviceProfilerProvider.get(), iSAppComponentImpl.appProvider.instance as Application, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, iSAppComponentImpl.provideEventCollectorProvider.get(), Filters(CountryDaoImpl(iSAppComponentImpl.providesISSqlDelightDbProvider.get(), Preconditions.checkNotNullFromProvides(Schedulers.io()))), iSAppComponentImpl.iSDiagnosticsNetworkProvider.get(), ISAnalyticsDataBuilderFactoryImpl(), iSAppComponentImpl.preferenceBackedShopperConfig()) as T
          }
      }
  }

  class CustomerFeedbackStatsComponentImpl(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
      /**
       * Created once per component. It captures this, so it reads component state only when get()
       * runs.
       */
      @JvmField val customerFeedbackStatsVMProvider: SwitchingProvider<CustomerFeedbackStatsVM> = SwitchingProvider<CustomerFeedbackStatsVM>(iSAppComponentImpl, this)

      /**
       * Builds a new CustomerFeedbackStatsVM on every get(); the result is not cached.
       */
      class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val customerFeedbackStatsComponentImpl: DaggerISAppComponent.CustomerFeedbackStatsComponentImpl) : Provider<T> {
          // A new RPC service and repo are created per call. Analytics comes through the component's
          // parent reference.
          override fun get(): T = CustomerFeedbackStatsVM(CustomerFeedbackStatsRepoImpl(iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(CustomerFeedbackStatsServiceApi::class.java, mapOf()), ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), CustomerFeedbackStatsAnalyticsImpl(customerFeedbackStatsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as T
      }
  }

  /**
   * deliveryId and batchId are nullable here, but get() unwraps them with !!. Both must be set
   * before the view model is requested. The constructor takes deliveryId before batchId.
   */
  class CustomerMiaComponent_dae2a13aImpl(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, omegaStateTransitionerModule: OmegaStateTransitionerModule, deliveryId: Long?, batchId: Long?) {
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl = iSAppComponentImpl

      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule = omegaStateTransitionerModule

      @JvmField val batchId: Long? = batchId

      @JvmField val deliveryId: Long? = deliveryId

      /**
       * Declared last, but it captures this and reads the fields only inside get(), so declaration
       * order does not matter.
       */
      @JvmField val customerMiaVMProvider: SwitchingProvider<CustomerMiaVM> = SwitchingProvider<CustomerMiaVM>(iSAppComponentImpl, this)

      /**
       * Builds a new CustomerMiaVM, analytics helper and state transitioner on every get().
       */
      class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val customerMiaComponent_dae2a13aImpl: DaggerISAppComponent.CustomerMiaComponent_dae2a13aImpl) : Provider<T> {
          // The view model and CustomerMiaAnalytics both take batchId first, then deliveryId. The
          // module's activity, batchId and config must be non-null or checkNotNull throws. screen
          // may be null and is wrapped in ISOptional.
          override fun get(): T = CustomerMiaVM(customerMiaComponent_dae2a13aImpl.batchId!!, customerMiaComponent_dae2a13aImpl.deliveryId!!, iSAppComponentImpl.context(), iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, CustomerMiaAnalytics(customerMiaComponent_dae2a13aImpl.batchId!!, customerMiaComponent_dae2a13aImpl.deliveryId!!, customerMiaComponent_dae2a13aImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi), OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(customerMiaComponent_dae2a13aImpl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(customerMiaComponent_dae2a13aImpl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(customerMiaComponent_dae2a13aImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(customerMiaComponent_dae2a13aImpl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), customerMiaComponent_dae2a13aImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))) as T
      }
  }

  /**
   * deliveryId and batchId are nullable, but get() unwraps them with !!. Both must be set before the
   * view model is requested. The parameter order is deliveryId, then batchId.
   */
  class CustomerMiaToUnattendedComponentImpl(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, omegaStateTransitionerModule: OmegaStateTransitionerModule, deliveryId: Long?, batchId: Long?) {
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl = iSAppComponentImpl

      @JvmField val batchId: Long? = batchId

      @JvmField val deliveryId: Long? = deliveryId

      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule = omegaStateTransitionerModule

      /**
       * Captures this and reads the component fields only when get() runs, not at construction.
       */
      @JvmField val customerMiaToUnattendedVMProvider: SwitchingProvider<CustomerMiaToUnattendedVM> = SwitchingProvider<CustomerMiaToUnattendedVM>(iSAppComponentImpl, this)

      /**
       * Builds a new CustomerMiaToUnattendedVM on every get(). No instance is shared between calls.
       */
      class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val customerMiaToUnattendedComponentImpl: DaggerISAppComponent.CustomerMiaToUnattendedComponentImpl) : Provider<T> {
          // The argument order must match the view model constructor: batchId, deliveryId, repos,
          // the transition service, analytics, the transitioner, roulette, first-party delivery,
          // then the IO scheduler. The module's activity, batchId and config must be non-null.
          // screen may be null and is wrapped in ISOptional.
          override fun get(): T = CustomerMiaToUnattendedVM(customerMiaToUnattendedComponentImpl.batchId!!, customerMiaToUnattendedComponentImpl.deliveryId!!, iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi, iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, iSAppComponentImpl.unattendedOrderDeliveryTransitionServiceImpl(), CustomerMiaAnalytics(customerMiaToUnattendedComponentImpl.batchId!!, customerMiaToUnattendedComponentImpl.deliveryId!!, customerMiaToUnattendedComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi), iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(customerMiaToUnattendedComponentImpl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(customerMiaToUnattendedComponentImpl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(customerMiaToUnattendedComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(customerMiaToUnattendedComponentImpl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), customerMiaToUnattendedComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)), CustomerMiaRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient), iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get(), Preconditions.checkNotNullFromProvides(Schedulers.io())) as T
      }
  }

  class DashboardComponent_44d9e7a0Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
      /**
       * Returns a new component on each call, sharing only the parent.
       */
      fun create(): DaggerISAppComponent.DashboardComponent_44d9e7a0Impl

          = DaggerISAppComponent.DashboardComponent_44d9e7a0Impl(iSAppComponentImpl)
  }

  /**
   * Holds only the parent component reference.
   */
  class DashboardComponent_44d9e7a0Impl(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
  }

  /**
   * Keeps only the parent component reference.
   */
  class DebitCardComponent_12287daaFactory(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Keeps only the parent component reference.
   */
  class DeliveryBatchDetailsComponent_503d919aFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Per-screen bindings for delivery batch details. deliveryId and launchSource may be null here,
   * but building the view model (id 0) requires a non-null deliveryId.
   */
  class DeliveryBatchDetailsComponent_503d919aImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      activity: DeliveryBatchDetailsActivity,
      @JvmField val batchSupportType: BatchSupportType,
      @JvmField val deliveryId: Long?,
      @JvmField val launchSource: BatchDetailsRoute.LaunchSource?
  ) {
      /**
       * SingleCheck keeps the first object returned, so every ItemsTransformerImpl made through this
       * component shares one address transformer factory (id 2).
       */
      @JvmField
      val factoryProvider: Provider<CustomerAddressTransformer.Factory> =
          SingleCheck.provider(
              SwitchingProvider<CustomerAddressTransformer.Factory>(
                  iSAppComponentImpl,
                  deliveryBatchDetailsComponent_503d919aImpl = this,
                  2
              )
          )

      /**
       * Cached the same way, so repeated view model builds share one items transformer factory (id
       * 1). Typed Any, so callers must cast.
       */
      @JvmField
      val factoryProvider2: Provider<Any> = SingleCheck.provider(
          SwitchingProvider<Any>(
              iSAppComponentImpl,
              deliveryBatchDetailsComponent_503d919aImpl = this,
              1
          )
      )

      /**
       * Not wrapped in SingleCheck: every get() builds a fresh BatchDetailsVM with a fresh
       * GetDeliveryBatchDetails and repo.
       */
      @JvmField
      val batchDetailsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(
          iSAppComponentImpl,
          deliveryBatchDetailsComponent_503d919aImpl = this,
          0
      )

      /**
       * One class serves all three bindings. The id given at construction picks the branch in get(),
       * so the ids above must match the branches below.
       */
      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val deliveryBatchDetailsComponent_503d919aImpl: DaggerISAppComponent.DeliveryBatchDetailsComponent_503d919aImpl,
          @JvmField val id: Int
      ) : Provider<T> {

          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // An id other than 0, 1 or 2 throws AssertionError.
              return when (id) {
                  // deliveryId!! throws NullPointerException only when the view model is requested,
                  // not when the component is created. A null from Schedulers.io() also fails here,
                  // through checkNotNullFromProvides.
                  0 -> BatchDetailsVM(
                      deliveryBatchDetailsComponent_503d919aImpl.batchSupportType,
                      GetDeliveryBatchDetails(
                          deliveryBatchDetailsComponent_503d919aImpl.deliveryId!!,
                          DeliveryBatchDetailsRepoImpl(
                              deliveryBatchDetailsComponent_503d919aImpl.launchSource,
                              ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                              deliveryBatchDetailsComponent_503d919aImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                                  .create(
                                      GetDeliverySummaryServiceApi::class.java,
                                      emptyMap()
                                  ),
                              deliveryBatchDetailsComponent_503d919aImpl.iSAppComponentImpl.translationRepoImpl()
                          ),
                          deliveryBatchDetailsComponent_503d919aImpl.iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                          deliveryBatchDetailsComponent_503d919aImpl.factoryProvider2.get() as ItemsTransformer.Factory
                      ),
                      DefaultGoBack(),
                      iSAppComponentImpl.demoModeApiImplProvider.get(),
                      iSAppComponentImpl.translationRepoImpl(),
                      Preconditions.checkNotNullFromProvides(Schedulers.io())
                  ) as T
                  1 -> {
                      // get() makes a new anonymous factory each time, but factoryProvider2 calls it
                      // only once. Each create() call still builds its own DueByFormatterImpl.
                      object : ItemsTransformer.Factory {
                          override fun create(
                              driver: ISDriver,
                              batch: Batch,
                              function: Function1<Any?, Unit>
                          ): ItemsTransformerImpl = ItemsTransformerImpl(
                              driver,
                              batch,
                              function,
                              DueByFormatterImpl(iSAppComponentImpl.context()),
                              iSAppComponentImpl.resources(),
                              NoOpBatchDetailsAnalytics(),
                              iSAppComponentImpl.inStoreRouletteImpl(),
                              iSAppComponentImpl.demoModeApiImplProvider.get(),
                              deliveryBatchDetailsComponent_503d919aImpl.factoryProvider.get()
                          )
                      } as T
                  }
                  // A plain new instance. Reuse comes only from the SingleCheck wrapper in
                  // factoryProvider.
                  2 -> {
                      CustomerAddressTransformerFactory() as T
                  }
                  else -> throw AssertionError(id)
              }
          }

      }

    class SwitchingProvider {
      class `2` : CustomerAddressTransformer.Factory {
          /**
           * Returns a new transformer per call, passing fireEvent through unchanged as its event
           * callback.
           */
          override fun create(fireEvent: (BatchDetailsEvent) -> Unit): CustomerAddressTransformer {
              return CustomerAddressTransformer(fireEvent)
          }
      }
    }
  }

  class DeliveryFeedbackComponent_093c7d3bFactory : LinkAnalyticsComponent {
      // Holds the provider of the events reporter despite its name
      @JvmField
      var iSAppComponentImpl: Any? = null

      /**
       * Each call builds a new helper. If the field is null or is not a Provider, the cast throws
       * instead of returning.
       */
      override fun getLinkAnalyticsHelper(): LinkAnalyticsHelper {
          return LinkAnalyticsHelper((iSAppComponentImpl as Provider<*>).get() as LinkEventsReporter)
      }

  }

  /**
   * deliveryId may be null here, but the provider below unwraps it with !!. A null value therefore
   * fails only when the view model is requested.
   */
  class DeliveryFeedbackComponent_093c7d3bImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long?
  ) {
      /**
       * Not cached: each get() builds a new DeliveryFeedbackVM with its own OmegaStateTransitioner.
       */
      @JvmField
      val deliveryFeedbackVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(
          iSAppComponentImpl,
          deliveryFeedbackComponent_093c7d3bImpl = this
      )

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val deliveryFeedbackComponent_093c7d3bImpl: DaggerISAppComponent.DeliveryFeedbackComponent_093c7d3bImpl
      ) : Provider<T> {

          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // batchId, activity and config must be set on the module before get() runs. If any is
              // null, get() throws NullPointerException with the message shown. screen may stay null
              // because it is wrapped in ISOptional and not checked.
              val omegaStateTransitionerModule = deliveryFeedbackComponent_093c7d3bImpl.omegaStateTransitionerModule
              // The same module batchId is read and checked twice, once for the view model and once
              // for the transitioner. deliveryId!! throws if the component was built with a null id.
              return DeliveryFeedbackVM(
                  Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                  deliveryFeedbackComponent_093c7d3bImpl.deliveryId!!,
                  OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                          Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
                          ISOptional(omegaStateTransitionerModule.screen),
                          Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                          Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
                          deliveryFeedbackComponent_093c7d3bImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                      )
                  ),
                  iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                  DeliveryFeedbackTransformer()
              ) as T
          }

      }

  }

  /**
   * Holds only the app component reference and keeps no other state.
   */
  class DeliveryIntroComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Per-screen bindings for the delivery intro. The module supplies the values the transitioner
   * needs.
   */
  class DeliveryIntroComponentImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {

      /**
       * Not cached: each get() builds a new DeliveryIntroVM and new transformer objects.
       */
      @JvmField
      val deliveryIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(
          iSAppComponentImpl,
          deliveryIntroComponentImpl = this
      )

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val deliveryIntroComponentImpl: DaggerISAppComponent.DeliveryIntroComponentImpl
      ): Provider<T> {

          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // activity, batchId and config must be non-null by the time get() runs, or it throws
              // NullPointerException with the message shown. screen may be null because it is
              // wrapped in ISOptional.
              val omegaStateTransitionerModule = deliveryIntroComponentImpl.omegaStateTransitionerModule
              // Each call builds a new IdsTransformerImpl and DeliveryIntroRouletteImpl. The
              // roulette client comes from the app component, and the cast throws if that provider
              // yields another type.
              return DeliveryIntroVM(
                  OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                          Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
                          ISOptional(omegaStateTransitionerModule.screen),
                          Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                          Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
                          deliveryIntroComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                      )
                  ),
                  iSAppComponentImpl.preventLocationOffFstValidatorImpl(),
                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                  DeliveryIntroTransformer(
                      IdsTransformerImpl(),
                      DeliveryIntroRouletteImpl(deliveryIntroComponentImpl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)
                  )
              ) as T
          }

      }

  }

  /**
   * Holds only the app component reference and keeps no other state.
   */
  class DeliveryItemsComponent_6b0c19e5Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds the per-delivery values every DeliveryItemsVM built here receives. Batch id, activity,
   * screen and config come from the Omega module and are read only when a view model is built.
   */
  class DeliveryItemsComponent_6b0c19e5Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    deliveryItemsServiceModule: DeliveryItemsServiceModule,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long,
    @JvmField val customerName: String?,
    @JvmField val hasBottomBtn: Boolean,
    @JvmField val isCondensedMode: Boolean
  ) {
    /**
     * get() always returns a DeliveryItemsVM, whatever T is, so reading it as another type fails
     * with ClassCastException where the value is used.
     */
    @JvmField val deliveryItemsVMProvider: SwitchingProvider<*>

    init {
      // Runs after the constructor properties are set, so the provider can read them through this
      // reference.
      deliveryItemsVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)
    }

    /**
     * Builds a new transformer on every call, so the view model and its GetDeliveryItemsImpl each
     * get their own instance. The condensed flag is passed as condenseFromMPI.
     */
    fun deliveryItemTransformer(): DeliveryItemTransformer =
      DeliveryItemTransformer(
          deliveryId = deliveryId,
          condenseFromMPI =  isCondensedMode,
          res = iSAppComponentImpl.resources(),
          currencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get(),
          analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get()
      )

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val deliveryItemsComponent_6b0c19e5Impl: DaggerISAppComponent.DeliveryItemsComponent_6b0c19e5Impl
    ) : Provider<T> {
      // Each call builds a fresh DeliveryItemsVM and its dependencies; nothing is cached. If the
      // module's batchId, activity or config is null, checkNotNull throws NullPointerException with
      // the given message and no view model is made. The screen is wrapped in ISOptional without a
      // check, so it may be absent.
      override operator fun get(): T {
        // The same batchId is checked for the view model, GetDeliveryItemsImpl and the
        // transitioner's view model provider. RPC loading uses the IO dispatcher and Schedulers.IO,
        // while state work uses Schedulers.COMPUTATION.
        return (
        DeliveryItemsVM(batchId = Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
            .omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            deliveryId = deliveryItemsComponent_6b0c19e5Impl.deliveryId, hasBottomBtn =
            deliveryItemsComponent_6b0c19e5Impl.hasBottomBtn, isCondensedMode =
            deliveryItemsComponent_6b0c19e5Impl.isCondensedMode, getDeliveryItems =
            GetDeliveryItemsImpl(transitionerBatchId = Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
            .omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            deliveryId = deliveryItemsComponent_6b0c19e5Impl.deliveryId,
            customerName = deliveryItemsComponent_6b0c19e5Impl.customerName,
            renderContext = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            orderItemsApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(
            OrderItemsServiceApi::class.java), deliveryApi =
            iSAppComponentImpl.orderDeliveryApiImplProvider.get(), transformer =
            deliveryItemsComponent_6b0c19e5Impl.deliveryItemTransformer(), translationRepo =
            iSAppComponentImpl.translationRepoImpl(), analytics =
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get(), omegaHelper =
            CondensedModeHelper(transitioner = OmegaStateTransitioner(viewModelProvider =
            OmegaStateTransitionerViewModelProvider(activity =
            Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
            .omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            screen = ISOptional(deliveryItemsComponent_6b0c19e5Impl.omegaStateTransitionerModule
            .screen), batchId = Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
            .omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            config = Preconditions.checkNotNull(deliveryItemsComponent_6b0c19e5Impl
            .omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
            factory = iSAppComponentImpl.factoryProvider7.get())), stateTransitionScheduler =
            Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION), omegaEngine =
            iSAppComponentImpl.omegaEngineImplProvider.get())), proto2Api = DeliveryItemsProto2Impl(
            deliveryId = deliveryItemsComponent_6b0c19e5Impl.deliveryId, ioDispatcher =
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), service =
            iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(
            OrderItemsScreenDetailsServiceApi::class.java),
            transitionScheduler = Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION),
            transformer = DeliveryItemTransformer2(deliveryId =
            deliveryItemsComponent_6b0c19e5Impl.deliveryId, idsTransformer = IdsTransformerImpl(),
            analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get())), batchRepoApi =
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get(), analyticsApi =
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get(), translationRepo =
            iSAppComponentImpl.translationRepoImpl(), ioScheduler =
            Preconditions.checkNotNullFromProvides(Schedulers.IO), stateScheduler =
            Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION), transformer =
            deliveryItemsComponent_6b0c19e5Impl.deliveryItemTransformer(), roulette =
            MpiHackingRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get())) as T
        )
      }
    }
  }

  class DeliveryOrientationComponent_f475da85Impl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    deliveryOrientationActivity: DeliveryOrientationActivity,
    @JvmField val batchId: Long
  ) {
    @JvmField val deliveryOrientationVMProvider: SwitchingProvider<*>

    init {
      // The provider keeps this component, and batchId is read only when get() runs.
      deliveryOrientationVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)
    }

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val deliveryOrientationComponent_f475da85Impl: DaggerISAppComponent.DeliveryOrientationComponent_f475da85Impl
    ) : Provider<T> {
      /**
       * Builds a new DeliveryOrientationVM per call, with a fresh transformer and a preference
       * wrapper over the app preference store. batchId is a non-null Long here, so no null check is
       * needed.
       */
      override operator fun get(): T {
        return (
        DeliveryOrientationVM(batchId = deliveryOrientationComponent_f475da85Impl
            .batchId, transformer = DeliveryOrientationTransformerImpl(), analytics =
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get(), pref =
            DeliveryOrientationPrefImpl(prefs = iSAppComponentImpl.preferenceStoreRouletteWrapperProvider
            .get())) as T
        )
      }
    }
  }

  /**
   * Carries only the app-wide component, holding no per-delivery values.
   */
  class DeliveryScanComponent_849137ebFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * batchId is not stored here but read from the Omega module on every build. A null batchId
   * therefore makes each build throw NullPointerException.
   */
  class DeliveryScanComponent_849137ebImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long
  ) {

    @JvmField val deliveryScanVMProvider: SwitchingProvider<*>

    init {
      // The provider keeps this component, and its fields are read at get() time.
      deliveryScanVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)
    }

    /**
     * Returns a new helper on every call. The bag and package transformers each get a separate
     * helper, and each helper gets its own analytics handler.
     */
    fun bagPackageScanHelper(): BagPackageScanHelper = BagPackageScanHelper(
            batchId = Preconditions.checkNotNull(
                omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            deliveryId = deliveryId,
            res = iSAppComponentImpl.resources(),
            currencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get(),
            analyticsHandler = deliveryScanAnalyticsHandlerImpl())

    /**
     * Makes a new instance on every call, so one scan view model holds several handlers. All of them
     * carry the same deliveryId and batchId.
     */
    fun deliveryScanAnalyticsHandlerImpl(): DeliveryScanAnalyticsHandlerImpl {
      // A null batchId throws here, before the handler is constructed.
      val batchId = Preconditions.checkNotNull(
          omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      return DeliveryScanAnalyticsHandlerImpl(
          deliveryId = deliveryId,
          analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get(),
          batchId = batchId
      )
    }

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val deliveryScanComponent_849137ebImpl: DaggerISAppComponent.DeliveryScanComponent_849137ebImpl
    ) : Provider<T> {

      /**
       * Each call builds a complete DeliveryScanVM, and get() always returns that type whatever T
       * is. Activity and config must be non-null, while screen may be absent through ISOptional.
       */
      override operator fun get(): T {
        // Bag updates go through UpdateBagHandler, which also gets the true-time clock and the job
        // queue alongside the delivery API.
        return DeliveryScanVM(
          batchId = Preconditions.checkNotNull(
            deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
          deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
          batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get(),
          deliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get(),
          transitioner = OmegaStateTransitioner(
              viewModelProvider = OmegaStateTransitionerViewModelProvider(
                  activity = Preconditions.checkNotNull(
                      deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.activity,
                      "Cannot return null from a non-@Nullable @Provides method"),
                  screen = ISOptional(deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.screen),
                  batchId = Preconditions.checkNotNull(
                      deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.batchId,
                      "Cannot return null from a non-@Nullable @Provides method"),
                  config = Preconditions.checkNotNull(
                      deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.config,
                      "Cannot return null from a non-@Nullable @Provides method"),
                  factory = iSAppComponentImpl.factoryProvider7.get())),
          itemTransformer = DeliveryItemScanTransformer(
              batchId = Preconditions.checkNotNull(
                  deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.batchId,
                  "Cannot return null from a non-@Nullable @Provides method"),
              deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
              res = iSAppComponentImpl.resources(),
              currencyUtil= iSAppComponentImpl.currencyUtilImplProvider.get(),
              analyticsHandler =  deliveryScanComponent_849137ebImpl.deliveryScanAnalyticsHandlerImpl()),
          bagPackageTransformer = DeliveryBagScanTransformer(deliveryScanComponent_849137ebImpl.bagPackageScanHelper()),
          btsPackageTransformer = DeliveryPackageScanTransformer(deliveryScanComponent_849137ebImpl.bagPackageScanHelper()),
          itemScanHandler = ItemScanHandler(
              batchId = Preconditions.checkNotNull(
                  deliveryScanComponent_849137ebImpl.omegaStateTransitionerModule.batchId,
                  "Cannot return null from a non-@Nullable @Provides method"),
              deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
              deliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get(),
              analytics = deliveryScanComponent_849137ebImpl.deliveryScanAnalyticsHandlerImpl(),
              rouletteClient = DeliveryScanRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get())
          ),
          bagScanHandler = BagScanHandler(
              deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
              analytics = deliveryScanComponent_849137ebImpl.deliveryScanAnalyticsHandlerImpl(),
              updateBagHandler = UpdateBagHandler(
                  deliveryId = deliveryScanComponent_849137ebImpl.deliveryId,
                  deliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get(),
                  trueTime = iSAppComponentImpl.iSTrueTimeImpl(),
                  jobQueue = iSAppComponentImpl.jobQueueDelegateProvider.get()
              )
          ),
          driverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get(),
          analyticsHandler = deliveryScanComponent_849137ebImpl.deliveryScanAnalyticsHandlerImpl()
        ) as T
      }
    }
  }

  /**
   * Holds only the app component and has no other state.
   */
  public class DeliveryScanItemMissingComponent_c4550a5aFactory {
    public constructor(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
      this.iSAppComponentImpl = iSAppComponentImpl
    }

    @JvmField
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  }

  /**
   * Every constructor value is nullable, but get() asserts each one with !!. A missing module,
   * deliveryId, orderItemId or reason therefore throws NullPointerException when the VM is
   * requested, not when this component is built.
   */
  public class DeliveryScanItemMissingComponent_c4550a5aImpl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule?,
    @JvmField public val deliveryId: Long?,
    @JvmField public val orderItemId: Long?,
    @JvmField public val reason: DeliveryScanItemMissingRoute.Reason?,
  ) {

    @JvmField
    public val deliveryScanItemMissingVMProvider: SwitchingProvider<DeliveryScanItemMissingVM>

    init {
      // Passing this from init is fine here, because the constructor fields are already assigned and
      // the provider reads them only inside get().
      this.deliveryScanItemMissingVMProvider = SwitchingProvider<DeliveryScanItemMissingVM>(
        iSAppComponentImpl = iSAppComponentImpl, 
        deliveryScanItemMissingComponent_c4550a5aImpl = this)
    }

    /**
     * Nothing is cached. Each get() builds a new VM with its own transitioner and analytics handler.
     */
    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val deliveryScanItemMissingComponent_c4550a5aImpl:
          DaggerISAppComponent.DeliveryScanItemMissingComponent_c4550a5aImpl,
    ) : Provider<T> {

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // batchId is checked first, so a null batchId fails with this message before any app-level
        // provider is touched.
        Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.batchId, "Cannot return null from a non-@Nullable @Provides method")
        // screen is wrapped in ISOptional without a null check, so only activity, batchId and config
        // must be non-null.
        return DeliveryScanItemMissingVM(
        deliveryId = deliveryScanItemMissingComponent_c4550a5aImpl.deliveryId!!, 
        orderItemId = deliveryScanItemMissingComponent_c4550a5aImpl.orderItemId!!, 
        reason = deliveryScanItemMissingComponent_c4550a5aImpl.reason!!, 
        transitioner = OmegaStateTransitioner(viewModelProvider = OmegaStateTransitionerViewModelProvider(activity = Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.activity, "Cannot return null from a non-@Nullable @Provides method"), screen = ISOptional(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.screen), batchId = Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.batchId, "Cannot return null from a non-@Nullable @Provides method"), config = Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.config, "Cannot return null from a non-@Nullable @Provides method"), factory = deliveryScanItemMissingComponent_c4550a5aImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)), 
        api = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, 
        currencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get(), 
        resources = iSAppComponentImpl.resources(), 
        analyticsHandler = DeliveryScanItemMissingAnalyticsHandler(deliveryId = deliveryScanItemMissingComponent_c4550a5aImpl.deliveryId!!, 
            api = deliveryScanItemMissingComponent_c4550a5aImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, 
            batchId = Preconditions.checkNotNull(deliveryScanItemMissingComponent_c4550a5aImpl.omegaStateTransitionerModule!!.batchId, "Cannot return null from a non-@Nullable @Provides method"))) as T
      }
    }
  }

  public class DeliveryVehiclePreferencesComponent_61f1fa7aImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activity: DeliveryVehiclePreferencesActivity?,
  ) {
    @JvmField
    public val factoryProvider: Provider<Any>

    @JvmField
    public val vehicleSelectionRepoImplProvider: Provider<VehicleSelectionRepoImpl>

    @JvmField
    public val deliveryVehiclePreferencesVMProvider: SwitchingProvider<DeliveryVehiclePreferencesVM>

    /**
     * The ids choose branches in SwitchingProvider.get(): 0 is the VM, 1 the transformer factory and
     * 2 the repo. An id with no matching branch throws AssertionError.
     */
    init {
      // SingleCheck keeps the first result but may build more than one under concurrent first calls.
      // That is harmless because the factory object holds no state.
      this.factoryProvider = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl = iSAppComponentImpl, 
          deliveryVehiclePreferencesComponent_61f1fa7aImpl =
          this, id = 1))
      // DoubleCheck builds the repo exactly once per component, even with concurrent callers, so
      // every VM from this component shares it.
      this.vehicleSelectionRepoImplProvider =
          DoubleCheck.provider(SwitchingProvider<VehicleSelectionRepoImpl>(iSAppComponentImpl =
          iSAppComponentImpl, deliveryVehiclePreferencesComponent_61f1fa7aImpl =
          this, id = 2))
      // This one is not wrapped, so each get() returns a new VM that reuses the cached factory and
      // repo.
      this.deliveryVehiclePreferencesVMProvider =
          SwitchingProvider<DeliveryVehiclePreferencesVM>(iSAppComponentImpl = iSAppComponentImpl,
          deliveryVehiclePreferencesComponent_61f1fa7aImpl =
          this, id = 0)
    }

    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val deliveryVehiclePreferencesComponent_61f1fa7aImpl:
          DaggerISAppComponent.DeliveryVehiclePreferencesComponent_61f1fa7aImpl,
      @JvmField public val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        0 -> DeliveryVehiclePreferencesVM(factory =
            deliveryVehiclePreferencesComponent_61f1fa7aImpl.factoryProvider.get() as
            DeliveryVehiclePreferencesTransformer.Factory, repo =
            deliveryVehiclePreferencesComponent_61f1fa7aImpl.vehicleSelectionRepoImplProvider.get()) as T
        // Each create() builds a new transformer bound to the given outputHandler, using two
        // separate IdsTransformerImpl instances.
        1 -> object : DeliveryVehiclePreferencesTransformer.Factory {
          public override fun create(`outputHandler`: (DeliveryVehiclePreferencesEvent) ->
              Unit): DeliveryVehiclePreferencesTransformerImpl = DeliveryVehiclePreferencesTransformerImpl(idsTransformerImpl =
              IdsTransformerImpl(), complianceCommonUiTransformerImpl =
              ComplianceCommonUiTransformerImpl(complianceRepoApi = IdsTransformerImpl()),
              outputProcessor = outputHandler)
        } as T
        2 -> VehicleSelectionRepoImpl(deliveryVehiclePreferenceDataSource =
            iSAppComponentImpl.vehicleSelectionDataSource())
            as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Holds only the app component and has no other state.
   */
  public class DemoOrdersComponent_48061d73Factory {
    public constructor(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
      this.iSAppComponentImpl = iSAppComponentImpl
    }

    @JvmField
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  }

  /**
   * module is accepted but not stored. The endpoint comes from the app-level Retrofit instead.
   */
  public class DemoOrdersComponent_48061d73Impl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    module: DemoOrdersModule?,
  ) {

    @JvmField
    public val demoOrdersVMProvider: SwitchingProvider<DemoOrdersVM>

    init {
      this.demoOrdersVMProvider = SwitchingProvider<DemoOrdersVM>(iSAppComponentImpl = iSAppComponentImpl, 
          demoOrdersComponent_48061d73Impl = this)
    }

    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val demoOrdersComponent_48061d73Impl: DaggerISAppComponent.DemoOrdersComponent_48061d73Impl,
    ) : Provider<T> {
      /**
       * Each get() builds a new VM and calls Retrofit.create again, giving a fresh endpoint proxy.
       * The other dependencies come from app-level providers.
       */
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = DemoOrdersVM(repo = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            demoModeApi = iSAppComponentImpl.demoModeApiImplProvider.get(), ordersEndpoint =
            DemoOrdersRepoApiImpl(endpoint =
            (demoOrdersComponent_48061d73Impl.iSAppComponentImpl.provideRetrofitProvider.get() as
            Retrofit).create(DemoOrdersEndpoint::class.java) as DemoOrdersEndpoint), analytics =
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, omegaEngine =
            iSAppComponentImpl.omegaEngineImplProvider.get(), targetResolver =
            iSAppComponentImpl.omegaTargetRouteResolverImpl()) as T
    }
  }

  /**
   * Holds only the app component and has no other state.
   */
  public class DeveloperRouletteComponent_4a845419Factory {
    public constructor(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
      this.iSAppComponentImpl = iSAppComponentImpl
    }

    @JvmField
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  }

  /**
   * factoryProvider starts null. It must be assigned before get() runs with id 0, or the !! throws
   * NullPointerException.
   */
  public class DeveloperRouletteComponent_4a845419Impl {
    @JvmField
    public var factoryProvider: Provider<DeveloperRouletteTransformer.Factory>? = null

    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val developerRouletteComponent_4a845419Impl: DaggerISAppComponent.DeveloperRouletteComponent_4a845419Impl,
      @JvmField public val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        0 -> DeveloperRouletteVM(developerRouletteOverrides =
            iSAppComponentImpl.developerRouletteOverridesImplProvider.get(), transformerFactory =
            developerRouletteComponent_4a845419Impl.factoryProvider!!.get()) as T
        // Id 1 returns a stateless factory. Each create() wraps the given outputHandler in a new
        // DeveloperRouletteTransformer.
        1 -> object : DeveloperRouletteTransformer.Factory {
          public override fun create(`outputHandler`: (DeveloperRouletteEvent) -> Unit):
              DeveloperRouletteTransformer = DeveloperRouletteTransformer(outputHandler = outputHandler)
        } as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Holds only the app component and has no other state.
   */
  public class DiagnosticToolComponent_ba0c97e1Factory {
    public constructor(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
      this.iSAppComponentImpl = iSAppComponentImpl
    }

    @JvmField
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  }

  /**
   * baseActivity is accepted but not stored, so only the app component is kept.
   */
  public class DiagnosticToolComponent_ba0c97e1Impl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    baseActivity: BaseActivity?,
  ) {

    @JvmField
    public val diagnosticToolVMProvider: SwitchingProvider<DiagnosticToolVM>

    @JvmField
    public val infoPageVMProvider: SwitchingProvider<InfoPageVM>

    /**
     * Ids 0 and 1 must match the branches in get(); any other id throws AssertionError.
     */
    init {
      this.diagnosticToolVMProvider = SwitchingProvider<DiagnosticToolVM>(iSAppComponentImpl =
          iSAppComponentImpl, diagnosticToolComponent_ba0c97e1Impl =
          this, id = 0)
      this.infoPageVMProvider = SwitchingProvider<InfoPageVM>(iSAppComponentImpl = iSAppComponentImpl,
          diagnosticToolComponent_ba0c97e1Impl = this, id = 1)
    }

    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val diagnosticToolComponent_ba0c97e1Impl: DaggerISAppComponent.DiagnosticToolComponent_ba0c97e1Impl,
      @JvmField public val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        // Each get() builds a new VM and analytics wrapper. The status stream and location client
        // come from app-level providers.
        0 -> DiagnosticToolVM(appStatusStream = iSAppComponentImpl.deviceStatusObservableImplProvider.get(),
            api = iSAppComponentImpl.diagnosticToolRepoApiImpl(), loactionClient =
            iSAppComponentImpl.locationClientImplProvider.get() as LocationClient, analyticsHandler =
            DiagnosticToolAnalyticsImpl(analyticsApi =
            diagnosticToolComponent_ba0c97e1Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as
            AnalyticsApi)) as T
        // InfoPageVM takes no dependencies, so this branch reads no component state.
        1 -> InfoPageVM() as T
        else -> throw AssertionError(id)
      }
    }
  }

  // The field holds either the app component or, when built from a function, the function applied to the upstream.
  public class DigitalScaleHubComponent_1ed3e0e2Factory : ObservableTransformer<Any, Any> {
    public constructor(function: Function1<*, *>) {
      this.iSAppComponentImpl = function
    }

    public constructor(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
      this.iSAppComponentImpl = iSAppComponentImpl
    }

    @JvmField
    public val iSAppComponentImpl: Any

    /**
     * This only works for instances built from a function. If the field holds the app component, the
     * cast throws ClassCastException when apply runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(observable: Observable<Any>): ObservableSource<Any> =
        (iSAppComponentImpl as (Observable<Any>) -> ObservableSource<Any>).invoke(observable)
  }

  /**
   * Scoped graph for the digital scale hub screen; the three ids are fixed at construction and
   * shared by every view model this component builds.
   */
  class DigitalScaleHubComponent_1ed3e0e2Impl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long?,
    val orderItemId: Long?,
    val quantity: Int?
  ) {
    /**
     * Each get() on this provider builds a fresh DigitalScaleHubVM; nothing is cached here.
     */
    val digitalScaleHubVMProvider: SwitchingProvider<DigitalScaleHubVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Builds a new transitioner on every call. A null activity, batchId or config throws
     * NullPointerException before any object is created, while a null screen is allowed.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      // The screen may be absent, so it is wrapped instead of checked.
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val digitalScaleHubComponent_1ed3e0e2Impl: DaggerISAppComponent.DigitalScaleHubComponent_1ed3e0e2Impl
    ) : Provider<T> {
      override fun `get`(): T {
        // deliveryId, orderItemId and quantity are passed through as nullable, so a null id does not
        // fail here. The repo and roulette wrappers are new instances on each call.
        val `_result`: T = DigitalScaleHubVM(digitalScaleHubComponent_1ed3e0e2Impl.deliveryId, digitalScaleHubComponent_1ed3e0e2Impl.orderItemId, digitalScaleHubComponent_1ed3e0e2Impl.quantity,
            iSAppComponentImpl.itemValidatorImpl(), iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi, iSAppComponentImpl.resources(), digitalScaleHubComponent_1ed3e0e2Impl.omegaStateTransitioner(), DigitalScaleHubRepoImpl(digitalScaleHubComponent_1ed3e0e2Impl.iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get()), DigitalScaleHubRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient), iSAppComponentImpl.validationRouletteImpl()) as T
        return `_result`
      }
    }
  }

  /**
   * Scoped graph for the digital scale quantity screen, holding the ids supplied when the component
   * is created.
   */
  class DigitalScaleQuantityComponent_e8952debImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val batchId: Long?,
    val deliveryId: Long?,
    val orderItemId: Long?
  ) {
    val digitalScaleQuantityVMProvider: SwitchingProvider<DigitalScaleQuantityVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Creates a new transitioner on each call. Activity, batchId and config must be non-null or
     * NullPointerException is thrown. The screen may be null and is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      // This batchId comes from the module, not from the constructor argument of the same name.
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val digitalScaleQuantityComponent_e8952debImpl: DaggerISAppComponent.DigitalScaleQuantityComponent_e8952debImpl
    ) : Provider<T> {
      override fun `get`(): T {
        // deliveryId and orderItemId must both be set; a null in either throws NullPointerException
        // when the view model is requested, not when the component is created.
        val `_result`: T = DigitalScaleQuantityVM(iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            digitalScaleQuantityComponent_e8952debImpl.deliveryId!!, digitalScaleQuantityComponent_e8952debImpl.orderItemId!!, iSAppComponentImpl.itemValidatorImpl(),
            digitalScaleQuantityComponent_e8952debImpl.omegaStateTransitioner(), iSAppComponentImpl.validationRouletteImpl()) as T
        return `_result`
      }
    }
  }

  class DigitalScalesEducationComponent_3df90a20Factory : LinkAnalyticsComponent {
    /**
     * Must hold a Provider that yields a LinkEventsReporter before getLinkAnalyticsHelper is called.
     */
    var iSAppComponentImpl: Any? = null

    /**
     * The casts fail if the field is still null or holds another type.
     */
    override fun getLinkAnalyticsHelper(): LinkAnalyticsHelper =
        LinkAnalyticsHelper((iSAppComponentImpl as Provider<*>).get() as LinkEventsReporter)
  }

  /**
   * Scoped graph for the scales education screen; batchId may be null.
   */
  class DigitalScalesEducationComponent_3df90a20Impl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val batchId: Long?
  ) {
    /**
     * Each get() yields a new view model with its own analytics instance.
     */
    val digitalScalesEducationVMProvider: SwitchingProvider<DigitalScalesEducationVM> =
        SwitchingProvider(this)

    class SwitchingProvider<T>(
      val digitalScalesEducationComponent_3df90a20Impl: DaggerISAppComponent.DigitalScalesEducationComponent_3df90a20Impl
    ) : Provider<T> {
      override fun `get`(): T {
        // batchId is handed to the analytics object as is, so a null batchId reaches it unchanged.
        val `_result`: T =
            DigitalScalesEducationVM(DigitalScalesEducationAnalyticsImpl(digitalScalesEducationComponent_3df90a20Impl.batchId,
            digitalScalesEducationComponent_3df90a20Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as T
        return `_result`
      }
    }
  }

  /**
   * Holds only the parent component; it keeps no state of its own.
   */
  class DigitalScalesIntroComponent_466f8ad2Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Scoped graph for the scales intro screen. The parent component is not stored here; only the
   * provider keeps it.
   */
  class DigitalScalesIntroComponent_466f8ad2Impl(
    impl: DaggerISAppComponent.ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val orderItemId: Long?,
    val orderDeliveryId: Long?
  ) {
    val digitalScalesIntroVMProvider: SwitchingProvider<DigitalScalesIntroVM> =
        SwitchingProvider(impl, this)

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val digitalScalesIntroComponent_466f8ad2Impl: DaggerISAppComponent.DigitalScalesIntroComponent_466f8ad2Impl
    ) : Provider<T> {
      // Fails in argument order: a null module batchId is reported first, then orderItemId, then
      // orderDeliveryId, each as NullPointerException.
      override fun `get`(): T {
        val batchId: BatchId = Preconditions.checkNotNull(digitalScalesIntroComponent_466f8ad2Impl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        // Both ids are forced non-null, so this screen cannot be built without an order item and an
        // order delivery.
        val `_result`: T =
            DigitalScalesIntroVM(batchId,
            digitalScalesIntroComponent_466f8ad2Impl.orderItemId!!, digitalScalesIntroComponent_466f8ad2Impl.orderDeliveryId!!, iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
            ISBatchRepoApi, iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
            ISOrderItemsRepoApi, iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
            ISOrientationCompletedRepoApi) as T
        return `_result`
      }
    }
  }

  /**
   * Scoped graph for the shopping list orientation screen; both ids may be null.
   */
  class DigitalScalesShoppingListOrientationComponent_a283d95dImpl(
    impl: DaggerISAppComponent.ISAppComponentImpl,
    val batchId: Long?,
    val orderDeliveryId: Long?
  ) {
    val digitalScalesShoppingListOrientationVMProvider:
        SwitchingProvider<DigitalScalesShoppingListOrientationVM> =
        SwitchingProvider(impl, this)

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val digitalScalesShoppingListOrientationComponent_a283d95dImpl: DaggerISAppComponent.DigitalScalesShoppingListOrientationComponent_a283d95dImpl
    ) : Provider<T> {
      // Both ids go to the view model unchecked. A new OrientationRouletteImpl wraps the shared
      // roulette client on every call.
      override fun `get`(): T {
        val `_result`: T = DigitalScalesShoppingListOrientationVM(iSAppComponentImpl.iSBatchRepoApiImplProvider.get()
            as ISBatchRepoApi, digitalScalesShoppingListOrientationComponent_a283d95dImpl.batchId, digitalScalesShoppingListOrientationComponent_a283d95dImpl.orderDeliveryId,
            OrientationRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as
            RouletteClient)) as T
        return `_result`
      }
    }
  }

  /**
   * Holds only the parent component; it keeps no state of its own.
   */
  class DirectDepositComponent_1c0f2884Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the parent component; it keeps no state of its own.
   */
  class DisputeConfirmationComponent_e446762eFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class DisputeConfirmationComponent_e446762eImpl {
    /**
     * The view model takes no dependencies, so a new one is returned on each call.
     */
    class SwitchingProvider<T> : Provider<T> {
      override fun `get`(): T {
        val `_result`: T = DisputeConfirmationVM() as T
        return `_result`
      }
    }
  }

  /**
   * Holds only the parent component; it keeps no state of its own.
   */
  class DoneItemsComponent_acfb100aFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Event info scope; holds the app component so its providers can reach app-wide bindings such as
   * context and analytics.
   */
  class EventInfoComponent_0668a2b9Impl(
    @JvmField
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
    /**
     * SingleCheck builds the transformer factory once per component instance, so every view model
     * from this component shares it.
     */
    @JvmField
    val factoryProvider: Provider<EventInfoTransformer.Factory> =
        SingleCheck.provider(SwitchingProvider(iSAppComponentImpl, this, 1))

    /**
     * Not cached: each get() builds a new EventInfoVM.
     */
    @JvmField
    val eventInfoVMProvider: SwitchingProvider<EventInfoVM> = SwitchingProvider(iSAppComponentImpl,
        this, 0)

    // id 0 builds the view model, id 1 the transformer factory
    class SwitchingProvider<T>(
      @JvmField
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField
      val eventInfoComponent_0668a2b9Impl: DaggerISAppComponent.EventInfoComponent_0668a2b9Impl,
      @JvmField
      val id: Int
    ) : Provider<T> {
      override fun `get`(): T = when (id) {
        // Work is scheduled on the io scheduler and results are observed on the Android main thread.
        0 -> EventInfoVM(iSAppComponentImpl.getEventInfoImpl(),
            ManageBitmapHelper(eventInfoComponent_0668a2b9Impl.iSAppComponentImpl.context()),
            EventInfoAnalyticsImpl(eventInfoComponent_0668a2b9Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            Preconditions.checkNotNullFromProvides(Schedulers.io()), AndroidSchedulers.mainThread(),
            eventInfoComponent_0668a2b9Impl.factoryProvider.get()) as T
        // Any id other than 0 or 1 throws AssertionError(id).
        1 -> DaggerISAppComponent.EventInfoComponent_0668a2b9Impl.SwitchingProvider.`1`() as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Turns the flow into a navigation effect. The held object is declared Any but must be a
   * SelectReplacementOptionsVM.
   */
  class EvidenceUploadComponentFactory(
    @JvmField
    val iSAppComponentImpl: Any
  ) : Function<Any, Any> {
    override fun apply(value: Any): Any {
      // The input must be a Pair whose first element is a SelectReplacementOptionsFlow. The second
      // element is ignored, and any other input throws ClassCastException.
      val flow = (value as Pair<*,
          *>).component1() as SelectReplacementOptionsFlow
      val viewModel = iSAppComponentImpl as SelectReplacementOptionsVM
      val identifier = ItemIdentifier(viewModel.batchIdObj.value, viewModel.deliveryId,
          viewModel.originalOrderItemId)

      val loadingContent = flow.complianceLoadingContent
      return SelectReplacementOptionsResult.Effect(SelectReplacementOptionsEffect.ForwardFlowNavigationEvent(NavigationEvent.ReplacementOptionsSelectionDone(identifier,
          viewModel.flowType, loadingContent)))
    }
  }

  /**
   * id and type are fixed for this component and passed unchanged into every EvidenceUploadVM built
   * here.
   */
  class EvidenceUploadComponentImpl(
    @JvmField
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField
    val id: String,
    @JvmField
    val type: String,
  ) {
    @JvmField
    val evidenceUploadVMProvider: SwitchingProvider<EvidenceUploadVM> =
      SwitchingProvider(this)

    class SwitchingProvider<T>(
      @JvmField
      val evidenceUploadComponentImpl: DaggerISAppComponent.EvidenceUploadComponentImpl,
    ) : Provider<T> {
      // Each call builds a new view model with a new endpoint created from the app component's
      // Retrofit.
      override fun `get`(): T {
        return  EvidenceUploadVM((evidenceUploadComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(EvidenceUploadEndpoint::class.java),
        evidenceUploadComponentImpl.id,
        evidenceUploadComponentImpl.type) as T
      }
    }
  }

  class FeedbackIntroComponent_db09a115Factory(
    @JvmField
    val iSAppComponentImpl: Any
  ) : Function<Any, Any> {
    /**
     * Error handler: logs the failure with the view model's batch, delivery and order item ids. It
     * then returns an empty observable, so nothing is emitted for this error.
     */
    override fun apply(value: Any): Any {
      val error = value as Throwable
      val viewModel = iSAppComponentImpl as SelectReplacementOptionsVM
      val errorLogger = viewModel.errorLogger
      val batchId = viewModel.batchIdObj.value
      // No extra log values are attached.
      val values = emptyArray<LogValue>()
      val deliveryId = viewModel.deliveryId
      errorLogger.log(orderItemId = viewModel.originalOrderItemId, batchId = batchId,
          deliveryId = deliveryId, message = "Auto-proceed trigger for comparing replacement options failed",
          throwable = error, logValues = *values)
      return ObservableEmpty.INSTANCE
    }
  }

  /**
   * deliveryId is nullable here but must be non-null by the time the view model is requested.
   */
  class FeedbackIntroComponent_db09a115Impl(
    @JvmField
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField
    val deliveryId: Long?
  ) {
    @JvmField
    val feedbackIntroVMProvider: SwitchingProvider<FeedbackIntroVM> = SwitchingProvider(iSAppComponentImpl,
        this)

    class SwitchingProvider<T>(
      @JvmField
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField
      val feedbackIntroComponent_db09a115Impl: DaggerISAppComponent.FeedbackIntroComponent_db09a115Impl,
    ) : Provider<T> {
      override fun `get`(): T {
        // The module's batchId, activity and config must be non-null, or Preconditions.checkNotNull
        // throws with this message. batchId is read twice: once for the view model and once for the
        // transitioner provider.
        return FeedbackIntroVM(
            Preconditions.checkNotNull(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            feedbackIntroComponent_db09a115Impl.deliveryId!!,
            OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(feedbackIntroComponent_db09a115Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
            feedbackIntroComponent_db09a115Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
      }
    }
  }

  class FindAreaComponent_776cd559Factory(
    @JvmField
    val iSAppComponentImpl: Any
  ) : Function<Any,
      Any> {
    /**
     * Pairs each replacement result with the held DeliveryContext, so later steps receive both
     * together.
     */
    override fun apply(value: Any): Any {
      val result = value as ProcessReplacementResult
      return Pair(result, iSAppComponentImpl as DeliveryContext)
    }
  }

  class FindAreaComponent_776cd559Impl(
    @JvmField
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField
    val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    /**
     * Not cached: each get() builds a new FindAreaVM, transitioner and transitioner view model
     * provider.
     */
    @JvmField
    val findAreaVMProvider: SwitchingProvider<FindAreaVM> = SwitchingProvider(this)

    class SwitchingProvider<T>(
      @JvmField
      val findAreaComponent_776cd559Impl: DaggerISAppComponent.FindAreaComponent_776cd559Impl
    ) : Provider<T> {
      // The module's activity, batchId and config must be non-null, or Preconditions.checkNotNull
      // throws. screen may be null and is wrapped in ISOptional.
      override fun `get`(): T = FindAreaVM(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(findAreaComponent_776cd559Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(findAreaComponent_776cd559Impl.omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull(findAreaComponent_776cd559Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(findAreaComponent_776cd559Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
              findAreaComponent_776cd559Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
          FindAreaTransformer()) as T
    }
  }

  class FindBagsComponentFactory(
    @JvmField
    val iSAppComponentImpl: Any
  ) : Function<Any, Any> {
    /**
     * Maps an upstream Throwable to the view model's error result. Any other input throws
     * ClassCastException.
     */
    override fun apply(value: Any): Any {
      val error = value as Throwable
      return (iSAppComponentImpl as SelectReplacementOptionsVM).errorResult(error)
    }
  }

  /**
   * Holds the per-screen inputs for FindBagsVM. deliveryId may be null here, but the view model
   * cannot be built until it is set.
   */
  class FindBagsComponentImpl(
              @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
              @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
              @JvmField val deliveryId: Long?
            ) {
              /**
               * The provider keeps a reference to this component and reads its fields only when
               * get() runs, so property initialization order does not matter here.
               */
              @JvmField val findBagsVMProvider: SwitchingProvider<Any?> =
                  SwitchingProvider(iSAppComponentImpl, this)

                /**
                 * T is erased at run time, so the unchecked cast in get() never fails here. A caller
                 * expecting another type fails only where it uses the result.
                 */
                class SwitchingProvider<T>(
                  @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                  @JvmField val findBagsComponentImpl: DaggerISAppComponent.FindBagsComponentImpl
                ) : Provider<T> {
                  // Builds a new FindBagsVM on every call.
                  @Suppress("UNCHECKED_CAST")
                  override fun get(): T {
                    // Arguments are evaluated left to right. A null batchId fails first with
                    // NullPointerException carrying the message below, then a null deliveryId fails
                    // at the !!. Activity and config are checked the same way. Screen is wrapped in
                    // ISOptional, so a null screen is allowed. Each call creates a new router,
                    // transitioner and poll API.
                    return FindBagsVM(
                      Preconditions.checkNotNull(
                          findBagsComponentImpl.omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method"
                      ),
                      findBagsComponentImpl.deliveryId!!,
                      (iSAppComponentImpl.iSBatchRepoApiImplProvider.get()
                          as ISBatchRepoApi),
                      BagScanRouterImpl(
                          (findBagsComponentImpl.iSAppComponentImpl.iSBatchRepoApiImplProvider.get()
                              as ISBatchRepoApi),
                          OmegaStateTransitioner(
                              OmegaStateTransitionerViewModelProvider(
                                  Preconditions.checkNotNull(
                                      findBagsComponentImpl.omegaStateTransitionerModule.activity,
                                      "Cannot return null from a non-@Nullable @Provides method"
                                  ),
                                  ISOptional(findBagsComponentImpl.omegaStateTransitionerModule.screen),
                                  Preconditions.checkNotNull(
                                      findBagsComponentImpl.omegaStateTransitionerModule.batchId,
                                      "Cannot return null from a non-@Nullable @Provides method"
                                  ),
                                  Preconditions.checkNotNull(
                                      findBagsComponentImpl.omegaStateTransitionerModule.config,
                                      "Cannot return null from a non-@Nullable @Provides method"
                                  ),
                                  (findBagsComponentImpl.iSAppComponentImpl.factoryProvider7.get()
                                      as OmegaStateHelper.Factory)
                              )
                          ),
                          ISOptional(findBagsComponentImpl.omegaStateTransitionerModule.screen),
                          DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mbagScanRouterRouletteImpl`(
                              findBagsComponentImpl.iSAppComponentImpl
                          )
                      ),
                      BagPollApiImpl(
                          (iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
                          ISBatchRepoApi),
                          (iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                          OrderDeliveryApi)
                      ),
                      ISOptional(findBagsComponentImpl.omegaStateTransitionerModule.screen),
                      DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mtotePickingRouletteImpl`(iSAppComponentImpl)
                    ) as T
                  }
                }
              }

  class FindStagingAreaComponent_252ed822Factory : ObservableTransformer<Any, Any> {
    @JvmField
    val iSAppComponentImpl: Any

    /**
     * The function must be a Kotlin Lambda instance or this cast throws ClassCastException. apply()
     * only works on instances built here.
     */
    constructor(function: Function1<*, *>) {
      iSAppComponentImpl = function as Lambda<*>
    }

    /**
     * An instance built from this constructor holds no lambda, so apply() on it fails its cast.
     */
    constructor(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
      this.iSAppComponentImpl = iSAppComponentImpl
    }

    // Applies the wrapped lambda to the upstream observable.
    @Suppress("UNCHECKED_CAST")
    override fun apply(observable: Observable<Any>): ObservableSource<Any> =
        ((iSAppComponentImpl as Lambda<*>) as (Observable<Any>) -> Any?).invoke(observable)
            as ObservableSource<Any>
  }

  /**
   * Holds the inputs for FindStagingAreaVM. batchId, activity and config on the module must be
   * non-null by the time the view model is requested.
   */
  class FindStagingAreaComponent_252ed822Impl(
              @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
              @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
            ) {
              /**
               * The provider keeps a reference back to this component and reads the module only
               * inside get(), so each call sees the values present at that moment.
               */
              @JvmField val findStagingAreaVMProvider: SwitchingProvider<Any?> =
                  SwitchingProvider(iSAppComponentImpl, this)

                /**
                 * T is erased, so the unchecked cast in get() never fails here. A caller expecting a
                 * type other than FindStagingAreaVM fails where it uses the result.
                 */
                class SwitchingProvider<T>(
                  @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                  @JvmField val findStagingAreaComponent_252ed822Impl:
                          DaggerISAppComponent.FindStagingAreaComponent_252ed822Impl
                ) : Provider<T> {
                  // Builds a new FindStagingAreaVM on every call.
                  @Suppress("UNCHECKED_CAST")
                  override fun get(): T {
                    // batchId is checked twice, once for the view model and once for the
                    // transitioner, and a null fails the first check with NullPointerException. A
                    // null screen is allowed because it is wrapped in ISOptional.
                    return com.instacart.shopper.find.staging.area.FindStagingAreaVM(
                      Preconditions.checkNotNull(
                          findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method"
                      ),
                      OmegaStateTransitioner(
                          OmegaStateTransitionerViewModelProvider(
                              Preconditions.checkNotNull(
                                  findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.activity,
                                  "Cannot return null from a non-@Nullable @Provides method"
                              ),
                              ISOptional(findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.screen),
                              Preconditions.checkNotNull(
                                  findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.batchId,
                                  "Cannot return null from a non-@Nullable @Provides method"
                              ),
                              Preconditions.checkNotNull(
                                  findStagingAreaComponent_252ed822Impl.omegaStateTransitionerModule.config,
                                  "Cannot return null from a non-@Nullable @Provides method"
                              ),
                              (findStagingAreaComponent_252ed822Impl.iSAppComponentImpl.factoryProvider7.get()
                                  as OmegaStateHelper.Factory)
                          )
                      ),
                      (iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
                      ISBatchRepoApi)
                    ) as T
                  }
                }
              }

  /**
   * Holds only the app component and keeps no other state.
   */
  class ForceMarkBagLocationComponent_11257f6fFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * The activity is accepted but never stored or read. Only identifier is kept, and impl reaches the
   * provider without becoming a property.
   */
  class ForceMarkBagLocationComponent_11257f6fImpl(
      impl: DaggerISAppComponent.ISAppComponentImpl,
      @Suppress("UNUSED_PARAMETER") activity: ForceMarkBagLocationActivity,
      @JvmField val identifier: Identifier,
  ) {
      @JvmField val forceMarkBagLocationVMProvider: SwitchingProvider<Any?> =
          SwitchingProvider(impl, this)

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val forceMarkBagLocationComponent_11257f6fImpl:
                  DaggerISAppComponent.ForceMarkBagLocationComponent_11257f6fImpl
      ) : Provider<T> {
          // Builds a new ForceMarkBagLocationVM on every call.
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Identifier is passed as given. iSTrueTimeImpl() is called again on every get(), and
              // the delivery API is fetched from its provider each time.
              return ForceMarkBagLocationVM(
                  (iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                  OrderDeliveryApi),
                  forceMarkBagLocationComponent_11257f6fImpl.identifier,
                  iSAppComponentImpl.iSTrueTimeImpl()
              ) as T
          }
      }
  }

  /**
   * Holds only the app component and keeps no other state.
   */
  class ForceMarkBagsComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * deliveryId and omegaScreen are nullable. A null deliveryId fails only when the view model is
   * requested. The activity is not stored.
   */
  class ForceMarkBagsComponentImpl(
              @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
              @JvmField val batchId: BatchId,
              @JvmField val deliveryId: Long?,
              @JvmField val flowType: BagScanFlowType,
              @JvmField val omegaScreen: OmegaState.Screen?,
              @Suppress("UNUSED_PARAMETER") activity: ForceMarkBagsActivity
            ) {
              @JvmField val forceMarkBagsVMProvider: SwitchingProvider<Any?> =
                  SwitchingProvider(iSAppComponentImpl, this)

              /**
               * Returns a new instance on every call, so ScanBagsHandler and ForceMarkBagsVM each
               * receive their own BagScanAnalyticsImpl.
               */
              fun bagScanAnalyticsImpl(): BagScanAnalyticsImpl = BagScanAnalyticsImpl(
                  (iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as
                          AnalyticsApi),
                  iSAppComponentImpl.clientMonitoringApiProvider.get()
              )

                class SwitchingProvider<T>(
                  @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                  @JvmField val forceMarkBagsComponentImpl: DaggerISAppComponent.ForceMarkBagsComponentImpl
                ) : Provider<T> {
                  // Builds a new ForceMarkBagsVM on every call.
                  @Suppress("UNCHECKED_CAST")
                  override fun get(): T {
                    // The !! on deliveryId throws NullPointerException before any dependency is
                    // fetched. omegaScreen is passed on as nullable rather than wrapped in
                    // ISOptional. The same batchId goes to both the view model and the handler.
                    return ForceMarkBagsVM(
                      forceMarkBagsComponentImpl.batchId,
                      forceMarkBagsComponentImpl.deliveryId!!,
                      forceMarkBagsComponentImpl.flowType,
                      (iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
                      ISBatchRepoApi),
                      iSAppComponentImpl.resources(),
                      ScanBagsHandler(
                          forceMarkBagsComponentImpl.batchId,
                          forceMarkBagsComponentImpl.iSAppComponentImpl.iSTrueTimeImpl(),
                          (forceMarkBagsComponentImpl.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                          OrderDeliveryApi),
                          forceMarkBagsComponentImpl.bagScanAnalyticsImpl()
                      ),
                      forceMarkBagsComponentImpl.bagScanAnalyticsImpl(),
                      forceMarkBagsComponentImpl.omegaScreen,
                      DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mtotePickingRouletteImpl`(iSAppComponentImpl)
                    ) as T
                  }
                }
              }

  /**
   * All three ids are nullable here but required by ForceMarkRxVM. impl is passed to the provider
   * without being stored.
   */
  class ForceMarkRxComponent_c6fdfb30Impl(
              impl: DaggerISAppComponent.ISAppComponentImpl,
              @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
              @JvmField val orderItemId: Long?,
              @JvmField val deliveryId: Long?
            ) {
              @JvmField val forceMarkRxVMProvider: SwitchingProvider<Any?> =
                  SwitchingProvider(impl, this)

                class SwitchingProvider<T>(
                  @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                  @JvmField val forceMarkRxComponent_c6fdfb30Impl:
                          DaggerISAppComponent.ForceMarkRxComponent_c6fdfb30Impl
                ) : Provider<T> {
                  // Builds a new ForceMarkRxVM on every call.
                  @Suppress("UNCHECKED_CAST")
                  override fun get(): T {
                    // Checks run left to right: batchId, then deliveryId, then orderItemId. The
                    // first null throws NullPointerException, and the repo is then never fetched.
                    return ForceMarkRxVM(
                      Preconditions.checkNotNull(
                          forceMarkRxComponent_c6fdfb30Impl.omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method"
                      ),
                      forceMarkRxComponent_c6fdfb30Impl.deliveryId!!,
                      forceMarkRxComponent_c6fdfb30Impl.orderItemId!!,
                      (iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
                      ISOrderItemsRepoApi),
                      iSAppComponentImpl.resources()
                    ) as T
                  }
                }
              }

  /**
   * Holds only the app component reference and carries no other state.
   */
  class ForcemarkVerificationResultComponent_b99ff833Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Per-screen component for the forcemark verification result; deliveryId and orderItemId are
   * nullable here, but building the view model requires both.
   */
  class ForcemarkVerificationResultComponent_b99ff833Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?,
    @JvmField val expectedItem: ISItem,
    @JvmField val screenContent: ForcemarkVerificationResultScreenContent
  ) {
    /**
     * This component serves one binding, so get() always builds the verification view model.
     */
    @JvmField
    val forcemarkVerificationResultVMProvider: SwitchingProvider<Any?> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Returns a new transitioner on every call. activity, batchId and config must be non-null or
     * checkNotNullFromProvides throws; a null screen is allowed and wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner =
        OmegaStateTransitioner(
        OmegaStateTransitionerViewModelProvider(
        Preconditions.checkNotNullFromProvides(omegaStateTransitionerModule.activity),
            ISOptional(omegaStateTransitionerModule.screen),
            Preconditions.checkNotNullFromProvides(omegaStateTransitionerModule.batchId),
            Preconditions.checkNotNullFromProvides(omegaStateTransitionerModule.config),
            iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val forcemarkVerificationResultComponent_b99ff833Impl:
          DaggerISAppComponent.ForcemarkVerificationResultComponent_b99ff833Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = forcemarkVerificationResultComponent_b99ff833Impl
        // A null deliveryId or orderItemId throws NullPointerException here. The view model and its
        // analytics receive the same batchId, ids and expectedItem. Each get() returns a new view
        // model, transformer and analytics object.
        return ForcemarkVerificationResultVM(
            ForcemarkVerificationResultTransformerImpl(
            component.iSAppComponentImpl.currencyUtilImplProvider.get(), component.expectedItem,
                component.screenContent),
            Preconditions.checkNotNullFromProvides(component.omegaStateTransitionerModule.batchId),
            component.deliveryId!!, component.orderItemId!!, component.expectedItem,
            ForcemarkVerificationResultAnalyticsImpl(
            Preconditions.checkNotNullFromProvides(component.omegaStateTransitionerModule.batchId),
                component.deliveryId!!, component.orderItemId!!, component.expectedItem,
                component.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            component.omegaStateTransitioner(),
            iSAppComponentImpl.pickingUtilRouterImpl(),
            iSAppComponentImpl.forceMarkNavigationRepoImplProvider.get()) as T
      }
    }
  }

  /**
   * Holds only the app component; no screen state is kept.
   */
  class ForgotPasswordComponent_93d8ec70Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class ForgotPasswordComponent_93d8ec70Impl {
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
      /**
       * Each call builds a new ForgotPasswordVM; the unchecked cast assumes T is that type.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = ForgotPasswordVM(iSAppComponentImpl.context(),
          iSAppComponentImpl.authenticationRepoApiImpl(),
          iSAppComponentImpl.liveAgentSupportImplProvider.get()) as T
    }
  }

  /**
   * Holds only the app component; no screen state is kept.
   */
  class FrenchCheckComponent_7aa4c902Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class FrenchCheckComponent_7aa4c902Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    module: FrenchCheckModule?
  ) {
    @JvmField
    val frenchCheckVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val frenchCheckComponent_7aa4c902Impl:
          DaggerISAppComponent.FrenchCheckComponent_7aa4c902Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // A new endpoint proxy is created from the app-wide Retrofit instance on every get().
        val endpoint: FrenchCheckEndpoint =
            (frenchCheckComponent_7aa4c902Impl.iSAppComponentImpl.provideRetrofitProvider.get() as
                Retrofit).create(FrenchCheckEndpoint::class.java)
        // Each call returns a new FrenchCheckVM that uses the go-online repo from the app component.
        return FrenchCheckVM(endpoint, iSAppComponentImpl.lfwGoOnlineRepoImplProvider.get()) as T
      }
    }
  }

  /**
   * Holds only the app component; no screen state is kept.
   */
  class FullscreenImageViewerComponent_00c15605Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class FullscreenImageViewerComponent_00c15605Impl {
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
      /**
       * Each get() creates a new view model and transformer; analytics comes from the app-wide
       * provider and is cast to AnalyticsApi.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = FullscreenImageViewerVM(FullscreenImageViewerTransformerImpl(),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
    }
  }

  /**
   * Holds only the app component; no screen state is kept.
   */
  class FullScreenTrackingCardComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component; no screen state is kept.
   */
  class GatherItemsComponent_d65b80d3Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * deliveryId is nullable here, but building the gather-bags view model requires it, so a null
   * value throws NullPointerException.
   */
  class GatherItemsComponent_d65b80d3Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?
  ) {
    @JvmField
    val gatherBagsVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val gatherItemsComponent_d65b80d3Impl:
          DaggerISAppComponent.GatherItemsComponent_d65b80d3Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = gatherItemsComponent_d65b80d3Impl
        val module = component.omegaStateTransitionerModule
        // activity, batchId and config must be non-null or checkNotNullFromProvides throws. batchId
        // is checked three times, for the view model, the transitioner and analytics.
        val batchId = Preconditions.checkNotNullFromProvides(module.batchId)
        val deliveryId: Long = component.deliveryId!!
        val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        // Each view model gets its own transitioner; a null screen is allowed and wrapped in
        // ISOptional.
        val omegaStateTransitioner = OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNullFromProvides(module.activity),
                ISOptional(module.screen),
                Preconditions.checkNotNullFromProvides(module.batchId),
                Preconditions.checkNotNullFromProvides(module.config),
                component.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
        val transformer = GatherBagsTransformer(component.iSAppComponentImpl.resources(),
            component.iSAppComponentImpl.currencyUtilImplProvider.get())
        val analyticsBatchId = Preconditions.checkNotNullFromProvides(module.batchId)
        // The handler reads deliveryId again with !!, so it sees the same value the view model
        // receives.
        val handler = GatherBagsAnalyticsHandler(component.deliveryId!!,
            component.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            analyticsBatchId)
        return GatherBagsVM(batchId, deliveryId, orderDeliveryApi, omegaStateTransitioner,
            transformer, handler) as T
      }
    }
  }

  class HandoffListComponentFactory(
    @JvmField val iSAppComponentImpl: Any?
  ) : Function<Any, Any> {
    /**
     * The input must be an IncidentOutageNetworkResponse and iSAppComponentImpl an
     * IncidentOutageRepositoryImpl; otherwise a ClassCastException is thrown.
     */
    override fun apply(o: Any): Any {
      // The input must be a network response; its content is not used.
      o as IncidentOutageNetworkResponse
      return (iSAppComponentImpl as IncidentOutageRepositoryImpl).getNetworkPollIntervalSeconds()
    }
  }

  /**
   * Handoff list scope. App-wide bindings come from iSAppComponentImpl, and per-screen values
   * (activity, screen, batchId, config) come from omegaStateTransitionerModule.
   */
  class HandoffListComponentImpl(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {

      /**
       * Nothing is cached here: every get() builds a new ISPSHandoffListVm.
       */
      @JvmField val iSPSHandoffListVmProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)


      /**
       * The cast to T is unchecked. A caller that asks for a type ISPSHandoffListVm does not satisfy
       * fails with ClassCastException where the value is used, not here.
       */
      class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val handoffListComponentImpl: DaggerISAppComponent.HandoffListComponentImpl) : Provider<T> {

          // Throws NullPointerException with the given message when the module's activity, batchId
          // or config is null. Only screen may be null, and it is wrapped in ISOptional.
          override fun get(): T {
              return ISPSHandoffListVm(
                      iSAppComponentImpl.appProvider.instance as Application,
                      iSAppComponentImpl.iSTrueTimeImpl(),
                      iSAppComponentImpl.jobQueueDelegateProvider.get(),
                      iSAppComponentImpl.pushNotificationHelperImplProvider.get(),
                      iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                      with(handoffListComponentImpl.omegaStateTransitionerModule) {
                          // This is a new transitioner on each call, not shared with other screens.
                          // It reads batchId from the same module the view model gets it from, so
                          // both always see one value.
                          OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                                  Preconditions.checkNotNull<ComponentActivity>(this.activity, "Cannot return null from a non-@Nullable @Provides method"),
                                  ISOptional(this.screen),
                                  Preconditions.checkNotNull<BatchId>(this.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                                  Preconditions.checkNotNull<OmegaStateTransitionerConfig>(this.config, "Cannot return null from a non-@Nullable @Provides method"),
                                  handoffListComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                          ))
                      },
                      Preconditions.checkNotNull<BatchId>(handoffListComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                      ISOptional(handoffListComponentImpl.omegaStateTransitionerModule.screen),
                      iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                      iSAppComponentImpl.orderItemsRouletteImpl(),
                      iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
              ) as T
          }
      }

  }

  /**
   * Holds only the parent component and declares no builder method of its own.
   */
  class HandoffVerificationComponentFactory(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {

  }

  /**
   * deliveryId may be null at construction, but get() requires it to be non-null.
   */
  class HandoffVerificationComponentImpl(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
          @JvmField val deliveryId: Long?
  ) {

      /**
       * Nothing is cached: each get() returns a new HandoffVerificationVM.
       */
      @JvmField val handoffVerificationVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)


      /**
       * The cast to T is unchecked. A mismatched type fails with ClassCastException at the caller's
       * use site.
       */
      class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, @JvmField val handoffVerificationComponentImpl: DaggerISAppComponent.HandoffVerificationComponentImpl) : Provider<T> {

          // Arguments are evaluated left to right. If batchId and deliveryId are both null, the
          // checkNotNull message for batchId is thrown before the NullPointerException from
          // deliveryId!!. Activity and config are also required, and only screen may be null.
          override fun get(): T {
              // HandoffVerificationAnalytics, HandOffVerificationRouletteImpl and UploadActions are
              // created fresh per call. Only the values from the providers' get() may be shared.
              return HandoffVerificationVM(
                      iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                      iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider,
                      iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                      Preconditions.checkNotNull<BatchId>(handoffVerificationComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                      handoffVerificationComponentImpl.deliveryId!!,
                      iSAppComponentImpl.rxVerificationApiImpl(),
                      with(handoffVerificationComponentImpl.omegaStateTransitionerModule) {
                          // This is a new transitioner per view model. It uses the module's batchId,
                          // the same value passed to the view model and to the analytics.
                          OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                                  Preconditions.checkNotNull<ComponentActivity>(this.activity, "Cannot return null from a non-@Nullable @Provides method"),
                                  ISOptional(this.screen),
                                  Preconditions.checkNotNull<BatchId>(this.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                                  Preconditions.checkNotNull<OmegaStateTransitionerConfig>(this.config, "Cannot return null from a non-@Nullable @Provides method"),
                                  handoffVerificationComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                          ))
                      },
                      HandoffVerificationAnalytics(
                              Preconditions.checkNotNull<BatchId>(handoffVerificationComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                              handoffVerificationComponentImpl.deliveryId!!,
                              handoffVerificationComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                              ISAnalyticsDataBuilderFactoryImpl()
                      ),
                      ISOptional(handoffVerificationComponentImpl.omegaStateTransitionerModule.screen),
                      HandOffVerificationRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
                      UploadActions(handoffVerificationComponentImpl.iSAppComponentImpl.jobQueueDelegateProvider.get())
              ) as T
          }
      }

  }

  /**
   * Holds only the parent component and declares no builder method of its own.
   */
  class HeadToStoreComponent_7dadb97eFactory(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {

  }

  /**
   * Object graph for one head-to-store screen. batchId, activity and config come from
   * omegaStateTransitionerModule and must be non-null when anything that uses them is built.
   */
  class HeadToStoreComponent_7dadb97eImpl(
    val iSAppComponentImpl: ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  ) {
    /**
     * SingleCheck keeps the first factory built through id 1, so every HeadToStoreVM from this
     * component shares that one factory.
     */
    val factoryProvider: Provider<RpcHeadToStoreOverviewTransformer.Factory> =
        SingleCheck.provider(SwitchingProvider<RpcHeadToStoreOverviewTransformer.Factory>(iSAppComponentImpl,
        this, 1))

    /**
     * This provider is not wrapped in SingleCheck, so each get() builds a new HeadToStoreVM with
     * fresh use cases.
     */
    val headToStoreVMProvider: SwitchingProvider<HeadToStoreVM> =
        SwitchingProvider<HeadToStoreVM>(iSAppComponentImpl, this, 0)

    /**
     * Builds a new instance, with its own OmegaStateTransitioner, on every call. It throws
     * NullPointerException with the given message if the module's batchId is null.
     */
    fun getWorkWithOmegaRpc(): GetWorkWithOmegaRpc = GetWorkWithOmegaRpc(Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"), omegaStateTransitioner(),
        this.iSAppComponentImpl.batchSettingsDaoImpl(), Preconditions.checkNotNullFromProvides(Schedulers.io()),
        this.iSAppComponentImpl.preferenceBackedShopperConfig(),
        IdsTransformerImpl())

    /**
     * Nothing is cached here, so each call returns a separate instance and the VM and its use cases
     * each hold their own analytics object.
     */
    fun headToStoreAnalyticsImpl(): HeadToStoreAnalyticsImpl =
        HeadToStoreAnalyticsImpl(Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"),
        this.iSAppComponentImpl.iSBatchDiagnosticsImplProvider.get(),
        this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)

    /**
     * screen may be null and is wrapped in ISOptional. activity, batchId and config are checked and
     * throw NullPointerException when null.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner =
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method"),
        this.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

    // id 0 builds the HeadToStoreVM, id 1 the RpcHeadToStoreOverviewTransformer.Factory
    class SwitchingProvider<T>(
      val iSAppComponentImpl: ISAppComponentImpl,
      val headToStoreComponent_7dadb97eImpl: HeadToStoreComponent_7dadb97eImpl,
      val id: Int,
    ) : Provider<T> {
      // The cast to T is unchecked, so pairing an id with the wrong T fails only where the caller
      // uses the result.
      override fun `get`(): T {
        // Any id other than 0 or 1 throws AssertionError carrying that id.
        return when (id) {
          // getWorkWithOmegaRpc() is called twice, so the VM and StartWorkWithOmegaRpc each hold a
          // separate GetWorkWithOmegaRpc and transitioner. The analytics instances are likewise
          // separate.
          0 -> HeadToStoreVM(headToStoreComponent_7dadb97eImpl.factoryProvider.get(), headToStoreComponent_7dadb97eImpl.headToStoreAnalyticsImpl(),
              DownloadMapMarkerImageImpl(iSAppComponentImpl.context()), com.instacart.shopper.head.to.store.usecase.CopyToClipboardImpl(iSAppComponentImpl.context()),
              ParkingEducationImpl(Preconditions.checkNotNull(headToStoreComponent_7dadb97eImpl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
              this.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi, Preconditions.checkNotNullFromProvides(Schedulers.io()),
              ParkingEducationConfigFactory()),
              RepositioningReinforcementImpl(RepositioningReinforcementMessageUsecase(StoreDemandRepoImpl(this.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(StoresServiceApi::class.java, emptyMap()),
              ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()),
              this.iSAppComponentImpl.locationClientImplProvider.get() as LocationClient,
              Preconditions.checkNotNullFromProvides(Schedulers.io())),
              headToStoreComponent_7dadb97eImpl.headToStoreAnalyticsImpl()),
              GetOrientationsImpl(this.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as OrientationCompletedApi),
              headToStoreComponent_7dadb97eImpl.getWorkWithOmegaRpc(),
              StartWorkWithOmegaRpc(headToStoreComponent_7dadb97eImpl.getWorkWithOmegaRpc(), this.iSAppComponentImpl.omegaEngineImplProvider.get(),
              this.iSAppComponentImpl.omegaTargetRouteResolverImpl(), this.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
              NotificationApiImpl(this.iSAppComponentImpl.context()),
              headToStoreComponent_7dadb97eImpl.headToStoreAnalyticsImpl(),
              this.iSAppComponentImpl.jobQueueDelegateProvider.get(),
              Preconditions.checkNotNullFromProvides(Schedulers.io()),
              CheckWarehouseLocationComplianceImpl(this.iSAppComponentImpl.modernLocationApiInterfaceProvider.get(),
              headToStoreComponent_7dadb97eImpl.headToStoreAnalyticsImpl(), RpcWarehouseLocationComplianceFactory()),
              this.iSAppComponentImpl.preventLocationOffFstValidatorImpl(),
              HeadToStoreRouletteImpl(TaskPlatformRouletteImpl(this.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient))),
              GoBackImpl(headToStoreComponent_7dadb97eImpl.omegaStateTransitioner()), this.iSAppComponentImpl.resources(),
              OnClickTransformer(), this.iSAppComponentImpl.iSTrueTimeImpl()) as T
          // The location interface is fetched on each create() call, not once when this factory is
          // made.
          1 -> object : RpcHeadToStoreOverviewTransformer.Factory {
            override fun create(work: Work,
                onEvent: (HeadToStoreEvent) -> Unit): RpcHeadToStoreOverviewTransformer =
                RpcHeadToStoreOverviewTransformer(work, onEvent,
                iSAppComponentImpl.modernLocationApiInterfaceProvider.get())
          } as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds only the app component reference and declares no members of its own.
   */
  class HeavyOrderPreferencesComponent_ac19788fFactory(
    val iSAppComponentImpl: ISAppComponentImpl,
  )

  /**
   * The service module parameter is not kept as a property.
   */
  class HeavyOrderPreferencesComponent_ac19788fImpl(
    val iSAppComponentImpl: ISAppComponentImpl,
    heavyOrderPreferencesServiceModule: HeavyOrderPreferencesServiceModule,
  ) {
    /**
     * Nothing is cached, so every get() builds a new HeavyOrderPreferencesVM.
     */
    val heavyOrderPreferencesVMProvider: SwitchingProvider<HeavyOrderPreferencesVM> =
        SwitchingProvider<HeavyOrderPreferencesVM>(this)

    /**
     * Calls create on the shared RPC client each time, with an empty map as the second argument.
     */
    fun heavyOrderPreferencesServiceApi(): HeavyOrderPreferencesServiceApi =
        this.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(HeavyOrderPreferencesServiceApi::class.java,
        emptyMap())

    /**
     * Has no id, so get() always builds a HeavyOrderPreferencesVM whatever T is.
     */
    class SwitchingProvider<T>(
      val heavyOrderPreferencesComponent_ac19788fImpl:
          HeavyOrderPreferencesComponent_ac19788fImpl,
    ) : Provider<T> {
      override fun `get`(): T {
        // Get and Save each obtain their service API from a separate call to
        // heavyOrderPreferencesServiceApi().
        return HeavyOrderPreferencesVM(GetHeavyOrderPreferencesImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            heavyOrderPreferencesComponent_ac19788fImpl.heavyOrderPreferencesServiceApi(),
            HeavyOrderPreferencesTransformer()),
            SaveHeavyOrderPreferencesImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            heavyOrderPreferencesComponent_ac19788fImpl.heavyOrderPreferencesServiceApi())) as T
      }
    }
  }

  /**
   * Holds only the app component reference and declares no members of its own.
   */
  class HeavyPayEligibilityComponent_2054691fFactory(
    val iSAppComponentImpl: ISAppComponentImpl,
  )

  /**
   * Holds state for one batch. batchId is fixed at construction, and every eligibility VM built here
   * uses that same batch.
   */
  class HeavyPayEligibilityComponent_2054691fImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    batchId: Long,
  ) {
    val batchId: Long

    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    /**
     * SingleCheck keeps the first transformer factory it builds, so every VM from this component
     * shares that one factory.
     */
    val factoryProvider:
        Provider<GetEligibilityTransformer.Factory> = SingleCheck.provider<GetEligibilityTransformer.Factory>(SwitchingProvider<GetEligibilityTransformer.Factory>(iSAppComponentImpl,
        this, 1))

    /**
     * Not memoized: each get() builds a new VM with its own GetEligibilityImpl and RPC service.
     */
    val heavyPayEligibilityVMProvider:
        SwitchingProvider<HeavyPayEligibilityVM> = SwitchingProvider<HeavyPayEligibilityVM>(iSAppComponentImpl,
        this, 0)

    /**
     * The providers above already hold this. They read batchId and iSAppComponentImpl only inside
     * get(), which runs after these assignments.
     */
    init {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.batchId = batchId
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val heavyPayEligibilityComponent_2054691fImpl: DaggerISAppComponent.HeavyPayEligibilityComponent_2054691fImpl,
      val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // id 0 builds the VM and id 1 builds the transformer factory. Any other id throws
        // AssertionError.
        when (id) {
          0 ->  {
            return HeavyPayEligibilityVM(GetEligibilityImpl(heavyPayEligibilityComponent_2054691fImpl.batchId,
                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                heavyPayEligibilityComponent_2054691fImpl.factoryProvider.get(),
                heavyPayEligibilityComponent_2054691fImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(TrustworthyHeavyPayServiceApi::class.java,
                emptyMap())), iSAppComponentImpl.resources()) as T
          }
          1 ->  {
            return DaggerISAppComponent.HeavyPayEligibilityComponent_2054691fImpl.SwitchingProvider.`1`() as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  class HeavyPayPolicyComponent_a93e6566Impl(iSAppComponentImpl:
      DaggerISAppComponent.ISAppComponentImpl) {
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    /**
     * SingleCheck keeps the first policy transformer factory, so all VMs from this component share
     * it.
     */
    val factoryProvider:
        Provider<GetHeavyPayPolicyTransformer.Factory> = SingleCheck.provider<GetHeavyPayPolicyTransformer.Factory>(SwitchingProvider<GetHeavyPayPolicyTransformer.Factory>(iSAppComponentImpl,
        this, 1))

    /**
     * Not memoized: each get() gives a new VM with its own GetHeavyPayPolicyImpl and RPC service.
     */
    val heavyPayPolicyVMProvider:
        SwitchingProvider<HeavyPayPolicyVM> = SwitchingProvider<HeavyPayPolicyVM>(iSAppComponentImpl,
        this, 0)

    /**
     * The providers above capture this before this assignment runs. This works because get() reads
     * the field only after construction.
     */
    init {
      this.iSAppComponentImpl = iSAppComponentImpl
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val heavyPayPolicyComponent_a93e6566Impl:
          DaggerISAppComponent.HeavyPayPolicyComponent_a93e6566Impl,
      val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // id 0 builds the VM and id 1 builds the transformer factory. Any other id throws
        // AssertionError.
        when (id) {
          0 ->  {
            return HeavyPayPolicyVM(GetHeavyPayPolicyImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                heavyPayPolicyComponent_a93e6566Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(TrustworthyHeavyPayServiceApi::class.java,
                emptyMap()), heavyPayPolicyComponent_a93e6566Impl.factoryProvider.get()),
                iSAppComponentImpl.resources()) as T
          }
          1 ->  {
            return DaggerISAppComponent.HeavyPayPolicyComponent_a93e6566Impl.SwitchingProvider.`1`() as T
          }
          else -> throw AssertionError(id)
        }
      }
    }

    class SwitchingProvider {
      /**
       * Has no state of its own. Each create call returns a new transformer, with a fresh
       * IdsTransformerImpl, for the given response and callback.
       */
      class `1` : GetHeavyPayPolicyTransformer.Factory {
        override
            fun create(response: GetHeavyPayPolicyResponse, callback: (HeavyPayPolicyEvent) -> Unit):
            GetHeavyPayPolicyTransformer = GetHeavyPayPolicyTransformer(response, callback,
            IdsTransformerImpl())
      }
    }
  }

  class HelpArticleComponentFactory : Formatter {
    // Holds either the value formatter function or the app component, depending on the constructor used.
    val iSAppComponentImpl: Any

    constructor(formatter: (Float) -> String) {
      this.iSAppComponentImpl = formatter
    }

    constructor(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl) {
      this.iSAppComponentImpl = iSAppComponentImpl
    }

    /**
     * The cast only succeeds when the instance was built with the (Float) -> String constructor.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun getFormattedValue(value: Float): String =
        (this.iSAppComponentImpl as (Float) -> String)(value)
  }

  /**
   * Carries the article arguments. Every VM built here gets the same data, articleId, source and
   * categorySlug.
   */
  class HelpArticleComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    data: ISHelpCenterData,
    articleId: Long,
    source: ISHelpArticleSource,
    categorySlug: String?,
  ) {
    val data: ISHelpCenterData

    val articleId: Long

    val source: ISHelpArticleSource

    /**
     * May be null, and is passed to the VM unchanged.
     */
    val categorySlug: String?

    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    /**
     * Not memoized: each get() builds a new VM and a new ISHelpCenterApiImpl over the app
     * component's Retrofit.
     */
    val iSHelpCenterArticleVMProvider:
        SwitchingProvider<ISHelpCenterArticleVM> = SwitchingProvider<ISHelpCenterArticleVM>(iSAppComponentImpl,
        this)

    init {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.data = data
      this.articleId = articleId
      this.source = source
      this.categorySlug = categorySlug
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val helpArticleComponentImpl: DaggerISAppComponent.HelpArticleComponentImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // The translator reads the app component's resources. The casts narrow provider results to
        // the types the VM constructor takes.
        return ISHelpCenterArticleVM(helpArticleComponentImpl.data, helpArticleComponentImpl.articleId,
            helpArticleComponentImpl.source, helpArticleComponentImpl.categorySlug,
            ISHelpCenterApiImpl(HelpCenterDataModule_ProvideHelpCenterEndpointFactory.provideHelpCenterEndpoint(helpArticleComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            ISHelpCenterArticleTranslator(helpArticleComponentImpl.iSAppComponentImpl.resources())) as T
      }
    }
  }

  /**
   * Keeps only a reference to the app component.
   */
  class HelpCategoryComponentFactory(iSAppComponentImpl:
      DaggerISAppComponent.ISAppComponentImpl) {
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    init {
      this.iSAppComponentImpl = iSAppComponentImpl
    }
  }

  /**
   * Carries the category arguments. Unlike the article component, categorySlug here is never null.
   */
  class HelpCategoryComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    data: ISHelpCenterData,
    categorySlug: String,
  ) {
    val data: ISHelpCenterData

    val categorySlug: String

    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    /**
     * Not memoized: each get() builds a new VM and a new ISHelpCenterApiImpl.
     */
    val iSHelpCenterCategoryVMProvider:
        SwitchingProvider<ISHelpCenterCategoryVM> = SwitchingProvider<ISHelpCenterCategoryVM>(iSAppComponentImpl,
        this)

    init {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.data = data
      this.categorySlug = categorySlug
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val helpCategoryComponentImpl: DaggerISAppComponent.HelpCategoryComponentImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // The translator is built fresh for each VM and takes no resources.
        return ISHelpCenterCategoryVM(helpCategoryComponentImpl.data,
            helpCategoryComponentImpl.categorySlug,
            ISHelpCenterApiImpl(HelpCenterDataModule_ProvideHelpCenterEndpointFactory.provideHelpCenterEndpoint(helpCategoryComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, HelpCategoryContentTranslator()) as T
      }
    }
  }

  /**
   * Carries only the help center data that is passed to each screen VM.
   */
  class HelpScreenComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    data: ISHelpCenterData,
  ) {
    val data: ISHelpCenterData

    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    /**
     * Not memoized: each get() builds a new VM and a new ISHelpCenterApiImpl.
     */
    val iSHelpCenterScreenVMProvider:
        SwitchingProvider<ISHelpCenterScreenVM> = SwitchingProvider<ISHelpCenterScreenVM>(iSAppComponentImpl,
        this)

    init {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.data = data
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val helpScreenComponentImpl: DaggerISAppComponent.HelpScreenComponentImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // Beyond the help API and analytics, this VM also gets the logout API and client monitoring
        // from the app component.
        return ISHelpCenterScreenVM(helpScreenComponentImpl.data,
            ISHelpCenterApiImpl(HelpCenterDataModule_ProvideHelpCenterEndpointFactory.provideHelpCenterEndpoint(helpScreenComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, ISHelpCenterScreenTranslator(),
            iSAppComponentImpl.logoutApiImplProvider.get() as LogoutApi,
            iSAppComponentImpl.clientMonitoringApiProvider.get()) as T
      }
    }
  }

  /**
   * Keeps only a reference to the app component.
   */
  class HelpSearchComponentFactory(iSAppComponentImpl:
      DaggerISAppComponent.ISAppComponentImpl) {
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    init {
      this.iSAppComponentImpl = iSAppComponentImpl
    }
  }

  /**
   * Carries only the help center data that is passed to each search VM.
   */
  class HelpSearchComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    data: ISHelpCenterData,
  ) {
    val data: ISHelpCenterData

    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    /**
     * Not memoized: each get() builds a new VM and a new ISHelpCenterApiImpl.
     */
    val iSHelpCenterSearchVMProvider:
        SwitchingProvider<ISHelpCenterSearchVM> = SwitchingProvider<ISHelpCenterSearchVM>(iSAppComponentImpl,
        this)

    init {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.data = data
    }

    class SwitchingProvider<T>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val helpSearchComponentImpl: DaggerISAppComponent.HelpSearchComponentImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // The search VM takes no translator, only the data, the help API and analytics.
        return ISHelpCenterSearchVM(helpSearchComponentImpl.data,
            ISHelpCenterApiImpl(HelpCenterDataModule_ProvideHelpCenterEndpointFactory.provideHelpCenterEndpoint(helpSearchComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
      }
    }
  }

  /**
   * Holds the provider that builds HelpWebViewVM. Every shared dependency is read from
   * iSAppComponentImpl, the app component this was created with.
   */
  class HelpWebViewComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
    /**
     * This provider does not cache. Each get() builds a new HelpWebViewVM with its own analytics,
     * sanitizer, renderer and bubble factory.
     */
    @JvmField val helpWebViewVMProvider: SwitchingProvider<HelpWebViewVM> =
        SwitchingProvider<HelpWebViewVM>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val helpWebViewComponentImpl: DaggerISAppComponent.HelpWebViewComponentImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val config: PreferenceBackedShopperConfig = iSAppComponentImpl.preferenceBackedShopperConfig()
        val driverProvider = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider
        val helper: SupportBatchHelper = iSAppComponentImpl.supportBatchHelperImplProvider.get()
        val ahoy: Ahoy = iSAppComponentImpl.ahoyImplProvider.get()
        val store: TokenStore = iSAppComponentImpl.tokenStoreProvider.get()
        // RxJava's shared IO scheduler. The check after it throws if this value is ever null,
        // instead of passing null into the view model.
        val scheduler: Scheduler = Schedulers.io()
        Preconditions.checkNotNullFromProvides(scheduler)
        // helpWebViewComponentImpl.iSAppComponentImpl is the same object as iSAppComponentImpl, so
        // this reads the same app component by a longer path.
        val api = helpWebViewComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val analytics = HelpWebViewAnalyticsImpl(api)
        val sanitizer = HelpWebViewPhoneNumberSanitizer()
        val roulette: ISDiskLogRouletteImpl = iSAppComponentImpl.helpChatRouletteApiImpl()
        val application = iSAppComponentImpl.appProvider.get() as Application
        val renderer = DefaultPushBubbleRenderer(application)
        val componentAppImpl = helpWebViewComponentImpl.iSAppComponentImpl
        val wrapper: ContextThemeWrapper = componentAppImpl.context()
        // helpChatRouletteApiImpl() is called a second time here, separately from the VM's roulette,
        // for the bubble spec factory.
        val bubbleRoulette: ISDiskLogRouletteImpl = componentAppImpl.helpChatRouletteApiImpl()
        val factory = HelpChatBubbleSpecFactory(wrapper, bubbleRoulette)
        // The argument order must match HelpWebViewVM's constructor. The unchecked cast holds only
        // because this provider is declared for HelpWebViewVM.
        return HelpWebViewVM(config, driverProvider, helper, ahoy, store, scheduler, analytics, sanitizer,
            roulette, renderer, factory) as T
      }
    }
  }

  class HowToImproveComponentImpl {
    /**
     * Builds a new HowToImproveVM on every get(). The lessons client comes from the shared RPC client
     * with an empty map and runs on the IO dispatcher.
     */
    class SwitchingProvider<T>(@JvmField val iSAppComponentImpl:
        DaggerISAppComponent.ISAppComponentImpl) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        return HowToImproveVM(HowToImproveRepoImpl(iSAppComponentImpl.providesShoppersRpcClientProvider.get()
            .create(LessonsServiceApi::class.java, emptyMap()),
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher())) as T
      }
    }
  }

  /**
   * One identification form's component: the module and deliveryId it was built with, plus shared
   * bindings read through iSAppComponentImpl.
   */
  public class IdentificationFormComponent_03f7e429Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
  ) {
    /**
     * Built once per component, but get() builds a new IdentificationFormVM on every call; nothing
     * is cached.
     */
    @JvmField
    val identificationFormVMProvider: SwitchingProvider<IdentificationFormVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * get() always builds IdentificationFormVM whatever T is, so T must be that type or the
     * unchecked cast fails where the result is used.
     */
    public class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val identificationFormComponent: DaggerISAppComponent.IdentificationFormComponent_03f7e429Impl,
    ) : Provider<T> {
      // Throws NullPointerException if the module's batchId, activity or config is null, and
      // deliveryId!! throws if deliveryId is null. screen may be null because it is wrapped in
      // ISOptional. batchId and screen are each read twice, for the view model and for the
      // transitioner.
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = IdentificationFormVM(
            Preconditions.checkNotNull(identificationFormComponent.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            identificationFormComponent.deliveryId!!,
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            IdentificationTransformer(identificationFormComponent.iSAppComponentImpl.resources()),
            OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                Preconditions.checkNotNull(identificationFormComponent.omegaStateTransitionerModule.activity,
                    "Cannot return null from a non-@Nullable @Provides method"),
                ISOptional(identificationFormComponent.omegaStateTransitionerModule.screen),
                Preconditions.checkNotNull(identificationFormComponent.omegaStateTransitionerModule.batchId,
                    "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(identificationFormComponent.omegaStateTransitionerModule.config,
                    "Cannot return null from a non-@Nullable @Provides method"),
                identificationFormComponent.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
            ISOptional(identificationFormComponent.omegaStateTransitionerModule.screen),
            AgeUtilImpl(iSAppComponentImpl.deliveryRouletteImpl()),
          ) as T
    }
  }

  /**
   * Keeps only the app component reference; this class holds no other state.
   */
  public class IdsCheckoutComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * One IDS checkout's component; checkoutType and scanTitle go into CheckoutVM unchanged.
   */
  public class IdsCheckoutComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val checkoutType: String,
    @JvmField val scanTitle: String,
  ) {
    /**
     * One provider per component, yet every get() returns a new CheckoutVM.
     */
    @JvmField
    val checkoutVMProvider: SwitchingProvider<CheckoutVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * get() always builds CheckoutVM whatever T is; asking for another type fails with
     * ClassCastException where the value is used.
     */
    public class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val idsCheckoutComponentImpl: DaggerISAppComponent.IdsCheckoutComponentImpl,
    ) : Provider<T> {
      // Fails fast with NullPointerException when batchId, activity or config is null, or when
      // deliveryId is null; a null screen becomes an empty ISOptional. Each call creates a new
      // Retrofit endpoint and CheckoutPublixScanQRRepoImpl.
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = CheckoutVM(
            Preconditions.checkNotNull(idsCheckoutComponentImpl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            idsCheckoutComponentImpl.deliveryId!!,
            idsCheckoutComponentImpl.checkoutType,
            idsCheckoutComponentImpl.scanTitle,
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
            iSAppComponentImpl.pushNotificationHelperImplProvider.get(),
            iSAppComponentImpl.checkoutAnalyticsImpl(),
            OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                Preconditions.checkNotNull(idsCheckoutComponentImpl.omegaStateTransitionerModule.activity,
                    "Cannot return null from a non-@Nullable @Provides method"),
                ISOptional(idsCheckoutComponentImpl.omegaStateTransitionerModule.screen),
                Preconditions.checkNotNull(idsCheckoutComponentImpl.omegaStateTransitionerModule.batchId,
                    "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(idsCheckoutComponentImpl.omegaStateTransitionerModule.config,
                    "Cannot return null from a non-@Nullable @Provides method"),
                idsCheckoutComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
            CheckoutPublixScanQRRepoImpl((iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)
                .create(CheckoutPublixScanQREndpoint::class.java)),
            iSAppComponentImpl.resources(),
            iSAppComponentImpl.checkoutStatusApiImpl(),
            iSAppComponentImpl.checkoutPaymentAttemptApiImpl(),
            iSAppComponentImpl.checkoutRouletteImpl(),
            iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
            IdsTransformerImpl(),
          ) as T
    }
  }

  class ImagesComponentImpl {
    /**
     * Holds no state; every get() returns a new ImagesVM, which takes no dependencies.
     */
    public class SwitchingProvider<T> : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = ImagesVM() as T
    }
  }

  /**
   * The app component is stored as Any, so its members need a cast before use.
   */
  public class InAppSupportComponentFactory(
    @JvmField val iSAppComponentImpl: Any
  )

  /**
   * Keeps only the app component; inbox components need nothing else here.
   */
  public class InboxComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  public class InboxComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {
    /**
     * Id 0 must match the InboxSummaryVM branch in SwitchingProvider.get().
     */
    @JvmField
    val inboxSummaryVMProvider: SwitchingProvider<InboxSummaryVM> = SwitchingProvider(iSAppComponentImpl,
        this, 0)

    /**
     * Id 1 must match the InboxMessageDetailVM branch.
     */
    @JvmField
    val inboxMessageDetailVMProvider: SwitchingProvider<InboxMessageDetailVM> =
        SwitchingProvider(iSAppComponentImpl, this, 1)

    /**
     * Id 2 must match the TaskVM branch.
     */
    @JvmField
    val taskVMProvider: SwitchingProvider<TaskVM> = SwitchingProvider(iSAppComponentImpl,
        this, 2)

    /**
     * Every call creates a new endpoint and InboxRepoImpl, so the view models never share a repo
     * instance.
     */
    private fun inboxRepo(): InboxRepoImpl =
        InboxRepoImpl((iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(InboxEndpoint::class.java))

    /**
     * Any id outside 0 to 2 makes get() throw AssertionError carrying that id.
     */
    public class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val inboxComponentImpl: DaggerISAppComponent.InboxComponentImpl,
      @JvmField val id: Int,
    ) : Provider<T> {
      // The id selects which view model this provider builds.
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = when (id) {
        0 -> InboxSummaryVM(iSAppComponentImpl.resources(),
            inboxComponentImpl.inboxRepo(),
            InboxSummaryAnalyticsImpl(inboxComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)
            ) as T
        1 -> InboxMessageDetailVM(iSAppComponentImpl.resources(),
            inboxComponentImpl.inboxRepo(),
            InboxDetailAnalytics(inboxComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as
            T
        2 -> TaskVM(inboxComponentImpl.inboxRepo(),
            TaskAnalytics(inboxComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Keeps only the app component reference for building incorrect-item components.
   */
  public class IncorrectItemComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds the item pair, ids and force-mark flag fixed at creation. Every IncorrectItemVM built from
   * this component sees the same values.
   */
  class IncorrectItemComponentImpl(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val omegaStateTransitionerModule: OmegaStateTransitionerModule,
        val originalItem: ISItem,
        val incorrectItem: ISItem,
        val allowForceMark: Boolean,
        val batchId: Long,
        val deliveryId: Long,
        val orderItemId: Long,
        val itemPickingType: ItemPickingType) {
    val incorrectItemVMProvider: SwitchingProvider<IncorrectItemVM> =
        SwitchingProvider<IncorrectItemVM>(iSAppComponentImpl, this)

    /**
     * Builds a new transitioner on each call. activity, batchId and config must be non-null or
     * checkNotNull throws NullPointerException with the given message. screen may be null because it
     * is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), (iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)))

    class SwitchingProvider<T>(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val incorrectItemComponentImpl: DaggerISAppComponent.IncorrectItemComponentImpl) : Provider<T> {
      override fun get(): T {
        // Returns a fresh IncorrectItemVM on every call, whatever T is, so the unchecked cast holds
        // only when T is IncorrectItemVM. orderItemId feeds both the VM and its transformer.
        return IncorrectItemVM(incorrectItemComponentImpl.batchId, incorrectItemComponentImpl.deliveryId, incorrectItemComponentImpl.orderItemId, incorrectItemComponentImpl.originalItem, incorrectItemComponentImpl.incorrectItem, incorrectItemComponentImpl.allowForceMark, this.iSAppComponentImpl.pickingUtilRouterImpl(), this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                IncorrectItemTransformer(incorrectItemComponentImpl.orderItemId),
                this.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                this.iSAppComponentImpl.factoryProvider16.get() as ForceMarkNavigationUseCaseFactory,
                incorrectItemComponentImpl.omegaStateTransitioner(),
                incorrectItemComponentImpl.itemPickingType) as T
      }
    }
  }

  /**
   * Keeps only the app component reference; no other state is bound here.
   */
  class InstantCashoutComponent_8ced3fe1Factory(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Holds only the app component reference and no instructions-specific state.
   */
  class InstructionsComponentFactory(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Only the module values, the context and app-level providers reach the VM; no item or id state is
   * bound here.
   */
  class InstructionsComponentImpl(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val omegaStateTransitionerModule: OmegaStateTransitionerModule) {
    val returnsInstructionsVMProvider: SwitchingProvider<ReturnsInstructionsVM> =
        SwitchingProvider<ReturnsInstructionsVM>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val instructionsComponentImpl: DaggerISAppComponent.InstructionsComponentImpl) : Provider<T> {
      override fun get(): T {
        // batchId is null-checked twice, once as a VM argument and once for the transitioner, so a
        // null batchId throws before any VM exists. activity and config must also be non-null, while
        // screen may be null. Each call builds a new VM and transitioner, and two separate
        // ReturnsInstructionsRouletteImpl instances: one inside the transformer, one passed
        // directly.
        return ReturnsInstructionsVM(iSAppComponentImpl.context(), Preconditions.checkNotNull(instructionsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(instructionsComponentImpl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(instructionsComponentImpl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(instructionsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(instructionsComponentImpl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), (instructionsComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))),
                ReturnsInstructionsTransformer(IdsTransformerImpl(), ReturnsInstructionsRouletteImpl(instructionsComponentImpl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)),
                this.iSAppComponentImpl.returnsRepoImplProvider.get(), this.iSAppComponentImpl.cacheHelperProvider.get() as CacheHelper,
                ReturnsAnalyticsImpl(this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                ReturnsInstructionsRouletteImpl(this.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)) as T
      }
    }
  }

  /**
   * Holds only the app component; the response ids and deeplink are not stored here.
   */
  class InternalToolsComponent_10099b28Factory(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * enabledResponseIds and redirectDeeplink are read only by ResponsesProxyVM; InternalToolsVM never
   * uses them.
   */
  class InternalToolsComponent_10099b28Impl(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val enabledResponseIds: List<String>,
        val redirectDeeplink: String) {
    /**
     * These ids must match the branches in get(). Any other id is accepted here and fails only when
     * get() is called.
     */
    val internalToolsVMProvider: SwitchingProvider<InternalToolsVM> = SwitchingProvider<InternalToolsVM>(iSAppComponentImpl, this, 0)

    val responsesProxyVMProvider: SwitchingProvider<ResponsesProxyVM> = SwitchingProvider<ResponsesProxyVM>(iSAppComponentImpl, this, 1)

    class SwitchingProvider<T>(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val internalToolsComponent_10099b28Impl: DaggerISAppComponent.InternalToolsComponent_10099b28Impl,
        val id: Int) : Provider<T> {
      // id 0 builds InternalToolsVM, id 1 builds ResponsesProxyVM
      override fun get(): T = when (id) {
        // DoubleCheck.lazy defers reading the strict-mode prefs until first use, then reuses that
        // value. The configuration, driver repo and developer-flags providers are each queried twice
        // in this one construction. Schedulers.io() is null-checked before being passed on.
        0 -> InternalToolsVM(iSAppComponentImpl.impersonatorImplProvider.get(),
                ToolsSupportImpl(iSAppComponentImpl.context(), iSAppComponentImpl.preferenceBackedShopperConfig(), iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                    iSAppComponentImpl.diskLogUploaderImpl(),
                    iSAppComponentImpl.communicationRepoImplProvider.get(),
                    iSAppComponentImpl.developerFlagsImplProvider.get()),
                StrictModeSupportImpl(StrictModeLoggerAdapter(iSAppComponentImpl.sentryTreeProvider.get()),
                MainThreadCheckerImpl(), DoubleCheck.lazy(iSAppComponentImpl.providesStrictModePrefsRxProvider)),
                iSAppComponentImpl.developerFlagsImplProvider.get(),
                iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
                iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                InternalToolsTransformer(internalToolsComponent_10099b28Impl.iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration),
                iSAppComponentImpl.clientMonitoringApiProvider.get(),
                iSAppComponentImpl.deviceIdHolderImpl(),
                CopyToClipboardImpl(iSAppComponentImpl.context()),
                Preconditions.checkNotNullFromProvides(Schedulers.io())) as T
        // The list and deeplink are passed as given; an empty list or string is not rejected here.
        1 -> ResponsesProxyVM(iSAppComponentImpl.responsesProxyCollectionImplProvider.get(),
                internalToolsComponent_10099b28Impl.enabledResponseIds,
                internalToolsComponent_10099b28Impl.redirectDeeplink) as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * DoubleCheck locks, so concurrent first calls still yield one instance. Each call creates a
   * separate cache, so keep the returned provider.
   */
  object ISAppComponentImplDoubleCheckProviders {
    // Wraps the switching provider for the given binding id so its value is created only once.
    @JvmStatic
    fun doubleCheckProvider(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, id: Int): Provider<*> =
        DoubleCheck.provider(DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<Any>(iSAppComponentImpl, id))
  }

  /**
   * SingleCheck does not lock. Concurrent first calls may build the binding more than once, though
   * only one value is kept.
   */
  object ISAppComponentImplSingleCheckProviders {
    // Wraps the switching provider for the given binding id in a single-check caching provider.
    @JvmStatic
    fun singleCheckProvider(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, id: Int): Provider<*> =
        SingleCheck.provider(DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<Any>(iSAppComponentImpl, id))
  }

  /**
   * Holds only the component reference and declares no create method.
   */
  class ISChangeProfilePhotoComponent_f26b50b3Factory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the component reference and declares no create method.
   */
  class ISHoursComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class ISItemsRefundComponentFactory(
      @JvmField val iSAppComponentImpl: Any
  ) : Function<Any, Any> {
      // Copies the held delivery with the checkout process taken from the first value of the pair.
      override fun apply(t: Any): Any {
          // Throws ClassCastException unless the input is a Pair whose first value is an
          // ISCheckoutProcess. The second value of the pair is never read.
          val checkoutProcessResponse = (t as Pair<*, *>).first as ISCheckoutProcess

          // Only checkoutProcess is replaced; every other field of the held delivery is carried into
          // the copy unchanged.
          val refundDelivery =
              (iSAppComponentImpl as ISOrderDelivery).copy(checkoutProcess = checkoutProcessResponse)

          return CheckoutProcessResponse(refundDelivery)
      }

      companion object {
          /**
           * Both "delivery_id" and "order_delivery_id" carry the same value, item.orderDeliveryId.
           */
          @JvmStatic
          fun itemRefundEvent(batchId: Long, item: ISOrderItem, from: String) =
              AnalyticsEvent(
                  name = "suggest.replacement",
                  from = from,
                  props =
                  mapOf(
                      "shopper_order_item_id" to item.id,
                      "order_item_id" to item.orderItemId,
                      "delivery_id" to item.orderDeliveryId,
                      "order_delivery_id" to item.orderDeliveryId,
                      "batch_id" to batchId
                  )
              )
      }
  }

  /**
   * Holds the values fixed for one refund screen. Every view model built through this component
   * shares this deliveryId, alcoholOnlyMode and transitioner module.
   */
  class ISItemsRefundComponentImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long,
      @JvmField val alcoholOnlyMode: Boolean
  ) {
      /**
       * Receives this component, so each get() reads the component's fields at call time rather than
       * copies taken here.
       */
      @JvmField
      val iSItemsRefundViewModelProvider: SwitchingProvider<Any> =
          SwitchingProvider<Any>(iSAppComponentImpl, this)

      /**
       * Builds a new transitioner on every call. Throws NullPointerException with the given message
       * if the module's activity, batchId or config is null. A null screen is allowed and is wrapped
       * in ISOptional.
       */
      fun omegaStateTransitioner() = OmegaStateTransitioner(
              OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(
                  omegaStateTransitionerModule.activity,
                  "Cannot return null from a non-@Nullable @Provides method"
              ),
              ISOptional(omegaStateTransitionerModule.screen),
                  Preconditions.checkNotNull(
                      omegaStateTransitionerModule.batchId,
                      "Cannot return null from a non-@Nullable @Provides method"
                  ),
                  Preconditions.checkNotNull(
                      omegaStateTransitionerModule.config,
                      "Cannot return null from a non-@Nullable @Provides method"
                  ),
                  iSAppComponentImpl.omegaStateHelperFactoryProvider.get() as OmegaStateHelper.Factory
          )
      )

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val iSItemsRefundComponentImpl: DaggerISAppComponent.ISItemsRefundComponentImpl
      ) : Provider<T> {
          // Each call builds a new view model with its own transitioner, and nothing is cached.
          // batchId passes the same null check as in omegaStateTransitioner.
          override fun get(): T = ISItemsRefundViewModel(
              resources = iSAppComponentImpl.resources(),
              batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
              orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
              omegaEngine = iSAppComponentImpl.omegaEngineImplProvider.get(),
              transitioner = iSItemsRefundComponentImpl.omegaStateTransitioner(),
              batchId = Preconditions.checkNotNull(
                  iSItemsRefundComponentImpl.omegaStateTransitionerModule.batchId,
                  "Cannot return null from a non-@Nullable @Provides method"
              ),
              deliveryId = iSItemsRefundComponentImpl.deliveryId,
              alcoholOnlyMode = iSItemsRefundComponentImpl.alcoholOnlyMode
          ) as T
      }
  }

  /**
   * Holds only the app component and declares no members of its own.
   */
  class ISOrderItemChangeComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component and declares no members of its own.
   */
  class ISOrientationFSComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component and declares no members of its own.
   */
  class ISPerfMetricsLandingComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component and declares no members of its own.
   */
  class ISPSBypassActionRequiredComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * iSAppComponentImpl is a plain constructor parameter, not a field. It reaches the provider only
   * through the property initializer below.
   */
  class ISPSBypassActionRequiredComponentImpl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val batchId: Long
  ) {
      @JvmField
      val iSPSBypassActionRequiredVMProvider: SwitchingProvider<Any> =
          SwitchingProvider<Any>(iSAppComponentImpl, this)

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val iSPSBypassActionRequiredComponentImpl:
                  DaggerISAppComponent.ISPSBypassActionRequiredComponentImpl
      ) : Provider<T> {
          // Builds a new view model on every call. batchId comes from this component, and every
          // other dependency is fetched from the app component when get() runs.
          override fun get(): T = ISPSBypassActionRequiredVM(
              batchId = iSPSBypassActionRequiredComponentImpl.batchId,
              batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
              orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                      OrderDeliveryApi,
              itemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get()
                      as ISOrderItemsRepoApi,
              jobQueueDelegate = iSAppComponentImpl.jobQueueDelegateProvider.get(),
              roulette = iSAppComponentImpl.orderItemsRouletteImpl(),
              trueTime = iSAppComponentImpl.iSTrueTimeImpl()
          ) as T
      }
  }

  class ISSelectWaitlistHoursComponentFactory(
      @JvmField val iSAppComponentImpl: Any
  ) : Function<Any, Any> {
      // Looks up the completed orientation for the given type on the held view model.
      override fun apply(t: Any): Any {
          // Throws ClassCastException unless the input is a String. The same string is passed to
          // both the lookup and the mapper.
          val orientationType = t as String
          return (iSAppComponentImpl as PickingTrainingViewModel).orientationCompletedApi
              .getCompletedOrientation(orientationType)
              .map(
              `PickingTrainingViewModel$firstOrientationNotComplete$1$1`(orientationType)
          )
      }
  }

  /**
   * Holds only the app component and declares no members of its own.
   */
  class ISStaticWebViewComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component and declares no members of its own.
   */
  class ISStoreStatusDeliveryDetailsComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * batchId and orderId feed both view models. viewType is read only by OrderDetailsVm.
   */
  class ISStoreStatusDeliveryDetailsComponentImpl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val batchId: Long,
      @JvmField val orderId: Long,
      @JvmField val viewType: DetailViewType
  ) {
      /**
       * Id 0 must stay paired with the delivery-details branch in get(). Because the cast to T is
       * unchecked, a mismatch would surface only where the caller uses the result.
       */
      @JvmField
      val iSStoreStatusDeliveryDetailsVmProvider: SwitchingProvider<Any> =
          SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

      /**
       * Id 1 selects the OrderDetailsVm branch in get().
       */
      @JvmField
      val orderDetailsVmProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl, this, 1)

      // id selects the view model: 0 for the delivery details, 1 for the order details.
      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val iSStoreStatusDeliveryDetailsComponentImpl:
                  DaggerISAppComponent.ISStoreStatusDeliveryDetailsComponentImpl,
          @JvmField val id: Int
      ) : Provider<T> {
          override fun get(): T {
              // Any id other than 0 or 1 throws an AssertionError carrying that id.
              when (id) {
                  0 -> return ISStoreStatusDeliveryDetailsVm(
                      app = iSAppComponentImpl.context(),
                      storeStatusRepo =
                          iSAppComponentImpl.storeStatusRepoImplProvider.get(),
                      storeStatusUseCase =
                          iSAppComponentImpl.storeStatusUseCaseImpl(),
                      storeStatusAnalytics = iSAppComponentImpl.storeStatusAnalyticsImpl(),
                      batchId = iSStoreStatusDeliveryDetailsComponentImpl.batchId,
                      orderId = iSStoreStatusDeliveryDetailsComponentImpl.orderId,
                      orderDeliveryApi =
                          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                                  OrderDeliveryApi
                  ) as T
                  // Every call wraps the roulette client in a new authentication object, so no two
                  // view models share one.
                  1 -> return OrderDetailsVm(
                      storeStatusRepo =
                          iSAppComponentImpl.storeStatusRepoImplProvider.get(),
                      storeStatusAnalytics = iSAppComponentImpl.storeStatusAnalyticsImpl(),
                      workflowStateMachine = iSAppComponentImpl.iSWorkflowStateMachineImpl(),
                      batchRepoApi =
                          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                      orderDeliveryApi =
                          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                                  OrderDeliveryApi,
                      batchId = iSStoreStatusDeliveryDetailsComponentImpl.batchId,
                      orderId = iSStoreStatusDeliveryDetailsComponentImpl.orderId,
                      viewType = iSStoreStatusDeliveryDetailsComponentImpl.viewType,
                      authenticationRepo =
                          `AuthenticationRepoApiImpl$authenticate$2`(
                              iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                          )
                  ) as T
                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * iSAppComponentImpl is a plain constructor parameter, not kept as a property; only the providers
   * hold it.
   */
  class IssuesComponentImpl(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val status: IssueStatus) {
    val issuesVMProvider: SwitchingProvider<IssuesVM> = SwitchingProvider<IssuesVM>(iSAppComponentImpl, this, 0)

    val issuesListVMProvider: SwitchingProvider<IssuesListVM> = SwitchingProvider<IssuesListVM>(iSAppComponentImpl, this, 1)

    class SwitchingProvider<T>(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val issuesComponentImpl: DaggerISAppComponent.IssuesComponentImpl,
        val id: Int) : Provider<T> {
      override fun get(): T = when (id) {
        0 -> IssuesVM(issuesComponentImpl.status, iSAppComponentImpl.storeStatusRepoImplProvider.get(),
                iSAppComponentImpl.storeStatusAnalyticsImpl()) as T
        // Unlike IssuesVM, the list VM takes no status. Each get() builds a new instance.
        1 -> IssuesListVM(iSAppComponentImpl.storeStatusRepoImplProvider.get(),
                iSAppComponentImpl.storeStatusAnalyticsImpl()) as T
        else -> throw AssertionError(id)
      }
    }
  }

  class ISUpdateZonesComponentImpl {
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
        /**
         * Builds a new view model on every call, and the driver repo is fetched when get() runs.
         */
        override fun get(): T = ISUpdateZonesVM(
                driverRepo = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
        ) as T
    }
  }

  /**
   * Holds only the app component and declares no members of its own.
   */
  class ISViewItemConfigurationComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * orderItemId is fixed for the component, so every view model from its provider targets the same
   * order item.
   */
  class ISViewItemConfigurationComponentImpl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val orderItemId: Long
  ) {
      @JvmField
      val iSViewItemConfigurationVMProvider: SwitchingProvider<Any> =
          SwitchingProvider<Any>(iSAppComponentImpl, this)

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val iSViewItemConfigurationComponentImpl:
                  DaggerISAppComponent.ISViewItemConfigurationComponentImpl
      ) : Provider<T> {
          // Builds a new view model on every call. The cast to T is unchecked.
          override fun get(): T = ISViewItemConfigurationVM(
              orderItemId = iSViewItemConfigurationComponentImpl.orderItemId,
              orderItemsRepoApi =
                  iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
          ) as T
      }
  }

  /**
   * Per-screen scope for the item-add flow. The nullable constructor values are only checked when a
   * view model is requested, not when this object is built.
   */
  @Suppress("UNCHECKED_CAST")
  class ItemAddComponentImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule, 
      @JvmField val orderItemId: Long?, 
      @JvmField val deliveryId: Long?, 
      @JvmField val name: kotlin.String?, 
      @JvmField val barcode: ISBarcode?, 
      @JvmField val via: Int?, 
      @JvmField val flowType: ItemAddFlowType?
  ) {
    /**
     * Built once per component. The provider only stores references, so passing `this` while it is
     * still being constructed is fine.
     */
    @JvmField
    val itemAddVMProvider: SwitchingProvider<ItemAddVM> = SwitchingProvider<ItemAddVM>(iSAppComponentImpl, this)
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, 
        @JvmField val itemAddComponentImpl: DaggerISAppComponent.ItemAddComponentImpl
    ) : Provider<T> {
      // Builds a new ItemAddVM and a fresh set of helpers on every call. Nothing here caches the
      // result. deliveryId, orderItemId, via and the module's batchId, activity and config must be
      // set, or this throws NullPointerException. name, flowType, barcode and screen may be null.
      public override fun `get`(): T {
        val defaultSupportedCostUnits = ItemAddVM.DEFAULT_SUPPORTED_COST_UNITS
        val resources: Resources = iSAppComponentImpl.resources()
        // Preconditions.checkNotNull throws NullPointerException with the given message. It fails
        // before any repository or analytics instance is fetched.
        val batchId: BatchId = Preconditions.checkNotNull(itemAddComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        // The `!!` reads fail here, at request time, if the component was created without these
        // values.
        val deliveryId: Long = itemAddComponentImpl.deliveryId!!
        val orderItemId: Long = itemAddComponentImpl.orderItemId!!
        val via: Int = itemAddComponentImpl.via!!
        val name = itemAddComponentImpl.name
        val flowType = itemAddComponentImpl.flowType
        // The casts narrow the app-wide provider types to the interfaces ItemAddVM expects.
        val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
        val driverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val clientMonitoringApi: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
        val itemAddAnalytics = ItemAddAnalyticsImpl(analyticsApi, clientMonitoringApi)
        val itemValidator: ItemValidatorImpl = iSAppComponentImpl.itemValidatorImpl()
        val featureApi: ISFeatureApiImpl = iSAppComponentImpl.iSFeatureApiImpl()
        val deliveryValidator = DeliveryValidatorImpl(featureApi)
        val omegaStateTransitionerModule = itemAddComponentImpl.omegaStateTransitionerModule
        // The transitioner needs a live activity. Only the screen may be absent.
        val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        // ISOptional carries a null screen through to the view-model provider.
        val optionalScreen = ISOptional(screen)
        // Same module field as batchId above. ItemAddVM and the transitioner get the same BatchId.
        val transitionerBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
        // This is the same app component that was passed to this provider at construction. The field
        // was just reached through the outer component instead.
        val componentAppImpl = itemAddComponentImpl.iSAppComponentImpl
        val omegaStateHelperFactory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity,
            optionalScreen, transitionerBatchId, config, omegaStateHelperFactory)
        val transitioner = OmegaStateTransitioner(viewModelProvider)
        val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
        val inStoreRoulette: InStoreRouletteImpl = iSAppComponentImpl.inStoreRouletteImpl()
        val orderItemPickAnalytics: OrderItemPickAnalytics = iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get()
        val currencyUtil: CurrencyUtil = componentAppImpl.currencyUtilImplProvider.get()
        val itemAddTransformer = ItemAddTransformerImpl(currencyUtil)
        val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
        val composeMigrationRoulette = ItemAddComposeMigrationRouletteImpl(rouletteClient)
        val validationRulesUseCaseFactory = iSAppComponentImpl.factoryProvider20.get() as GetItemAddValidationRulesUseCase.Factory
        val orderItemsRoulette: OrderItemsRouletteImpl = iSAppComponentImpl.orderItemsRouletteImpl()
        val barcode = itemAddComponentImpl.barcode
        // Arguments are matched by position, so this order must follow the ItemAddVM constructor
        // exactly. The cast to T holds because this provider is only created typed as ItemAddVM.
        return ItemAddVM(resources, batchId, deliveryId, orderItemId, via, name, flowType, barcode, orderItemsRepoApi,
            driverRepoApi, itemAddAnalytics, itemValidator, deliveryValidator, transitioner, trueTime, inStoreRoulette,
            orderItemPickAnalytics, itemAddTransformer, composeMigrationRoulette, validationRulesUseCaseFactory,
            orderItemsRoulette) as T
      }
    }
  }

  /**
   * Holds the per-screen inputs for one item details screen and builds that screen's view models and
   * row builders from them and from the app-wide component. Every provider here is unscoped: each
   * get() builds a fresh object graph.
   */
  class ItemDetailsComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    omegaStateTransitionerModule: OmegaStateTransitionerModule,
    originalItemId: Long,
    replacementItemId: Long?,
    deliveryId: Long,
    displayItem: ISItem,
    actionsVisibility: ActionsVisibility,
    launchSource: LaunchSource,
    pickingTagData: PickingTagData?,
    replacementQuantity: Double?,
    itemPickingType: ItemPickingType,
  ) {

    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    val omegaStateTransitionerModule: OmegaStateTransitionerModule

    val originalItemId: Long

    val replacementItemId: Long?

    val deliveryId: Long

    val displayItem: ISItem

    val actionsVisibility: ActionsVisibility

    val launchSource: LaunchSource

    val pickingTagData: PickingTagData?

    val replacementQuantity: Double?

    val itemPickingType: ItemPickingType

    /**
     * The init block runs before the provider properties below are initialised, so every field is
     * already set when the providers capture this component.
     */
    init {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.omegaStateTransitionerModule = omegaStateTransitionerModule
      this.originalItemId = originalItemId
      this.replacementItemId = replacementItemId
      this.deliveryId = deliveryId
      this.displayItem = displayItem
      this.actionsVisibility = actionsVisibility
      this.launchSource = launchSource
      this.pickingTagData = pickingTagData
      this.replacementQuantity = replacementQuantity
      this.itemPickingType = itemPickingType
    }

    /**
     * Each provider's number selects its branch in SwitchingProvider.get(). A number with no
     * matching branch throws AssertionError on the first get(), not at construction.
     */
    val replacementRowBuilderProvider: SwitchingProvider<ReplacementRowBuilder> =
      SwitchingProvider(iSAppComponentImpl, this, 1)

    val randomItemRowBuilderProvider: SwitchingProvider<RandomItemRowBuilder> =
      SwitchingProvider(iSAppComponentImpl, this, 2)

    val rxItemRowBuilderProvider: SwitchingProvider<RxItemRowBuilder> =
      SwitchingProvider(iSAppComponentImpl, this, 3)

    val unlistedItemRowBuilderProvider: SwitchingProvider<UnlistedItemRowBuilder> =
      SwitchingProvider(iSAppComponentImpl, this, 4)

    val orderAheadItemBuilderProvider: SwitchingProvider<OrderAheadItemBuilder> =
      SwitchingProvider(iSAppComponentImpl, this, 5)

    val defaultRegularItemRowBuilderProvider: SwitchingProvider<DefaultRegularItemRowBuilder> =
      SwitchingProvider(iSAppComponentImpl, this, 6)

    /**
     * Declared after the row builder providers, but it only reads them inside get(). Their
     * initialisation order does not matter as long as get() is never called during construction.
     */
    val itemDetailsVMProvider: SwitchingProvider<ItemDetailsVM> =
      SwitchingProvider(iSAppComponentImpl, this, 0)

    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> =
      SwitchingProvider(iSAppComponentImpl, this, 7)

    /**
     * Builds a new transitioner on every call and never caches it. The item details and
     * pick-to-light view models each get their own instance.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      // A null activity, batchId or config on the module throws NullPointerException with this
      // message here. No default is substituted.
      val activity: ComponentActivity = Preconditions.checkNotNull(
        omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method",
      )
      val screen = omegaStateTransitionerModule.screen
      // Only screen may be null. It is wrapped rather than checked.
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(
        omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method",
      )
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
        omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method",
      )
      // Unchecked cast. If the app component binds a different type under this provider, it fails
      // here with ClassCastException.
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    /**
     * A single provider class shared by all bindings of this component, dispatching on id. T is not
     * checked against id, so a provider declared with the wrong type parameter fails only at the
     * caller's use site.
     */
    class SwitchingProvider<T>(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      itemDetailsComponentImpl: DaggerISAppComponent.ItemDetailsComponentImpl,
      id: Int,
    ) : Provider<T> {

      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

      val itemDetailsComponentImpl: DaggerISAppComponent.ItemDetailsComponentImpl

      val id: Int

      init {
        this.iSAppComponentImpl = iSAppComponentImpl
        this.itemDetailsComponentImpl = itemDetailsComponentImpl
        this.id = id
      }

      /**
       * The `as T` casts below are unchecked. Correctness rests on each id being paired with the
       * matching type where the providers are declared.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        when (id) {
          0 -> {
            // Obtained once so that the preferences DAO and the view model's final argument receive
            // the same scheduler.
            val scheduler: Scheduler = Schedulers.io()
            // batchId is null-checked here and again for the analytics and transformer arguments. A
            // null batchId stops the view model from being built at all, with NullPointerException.
            return ItemDetailsVM(Preconditions.checkNotNull(itemDetailsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), itemDetailsComponentImpl.deliveryId, itemDetailsComponentImpl.originalItemId, itemDetailsComponentImpl.replacementItemId, itemDetailsComponentImpl.actionsVisibility, itemDetailsComponentImpl.launchSource, itemDetailsComponentImpl.displayItem,
              itemDetailsComponentImpl.replacementQuantity, itemDetailsComponentImpl.itemPickingType, iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi, iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi, ItemDetailsUiDataHelperImpl(DoubleCheck.lazy(itemDetailsComponentImpl.replacementRowBuilderProvider),
                DoubleCheck.lazy(itemDetailsComponentImpl.randomItemRowBuilderProvider),
                DoubleCheck.lazy(itemDetailsComponentImpl.rxItemRowBuilderProvider),
                DoubleCheck.lazy(itemDetailsComponentImpl.unlistedItemRowBuilderProvider),
                DoubleCheck.lazy(itemDetailsComponentImpl.orderAheadItemBuilderProvider),
                DoubleCheck.lazy(itemDetailsComponentImpl.defaultRegularItemRowBuilderProvider)), DigitalScaleApiImpl(), EslFlashRepositoryImpl(iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(ShopperEslFlashServiceApi::class.java, emptyMap()),
                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), SchedulerProviderImpl()), EslFlashAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              ItemDetailsAnalyticsImpl(Preconditions.checkNotNull(itemDetailsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                itemDetailsComponentImpl.deliveryId,
                itemDetailsComponentImpl.originalItemId,
                itemDetailsComponentImpl.replacementItemId,
                itemDetailsComponentImpl.displayItem,
                itemDetailsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              iSAppComponentImpl.itemDetailRouletteImpl(),
              BohAnalyticsImpl(itemDetailsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, itemDetailsComponentImpl.iSAppComponentImpl.iSTrueTimeImpl()),
              iSAppComponentImpl.inStorePickingOrderItemRepoImplProvider.get() as InStorePickingOrderItemRepo,
              KmEffect(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
              RatingProtectionAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              iSAppComponentImpl.pickingUtilRouterImpl(),
              itemDetailsComponentImpl.omegaStateTransitioner(),
              iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get(),
              iSAppComponentImpl.translationRepoImpl(),
              ItemDetailsTransformer(Preconditions.checkNotNull(itemDetailsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                itemDetailsComponentImpl.deliveryId,
                itemDetailsComponentImpl.originalItemId,
                itemDetailsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                IdsTransformerImpl(),
                itemDetailsComponentImpl.pickingTagData,
                itemDetailsComponentImpl.iSAppComponentImpl.currencyUtilImplProvider.get(),
                itemDetailsComponentImpl.iSAppComponentImpl.itemDetailRouletteImpl()),
              DisplayItemTypeResolver(itemDetailsComponentImpl.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                itemDetailsComponentImpl.iSAppComponentImpl.itemDetailRouletteImpl()),
              iSAppComponentImpl.preferencePhotoUseCaseImplProvider.get(),
              PreferenceChatMessageUseCaseImpl(iSAppComponentImpl.fileHelperImpl(),
                iSAppComponentImpl.communicationRepoImplProvider.get(),
                PickedPreferencesRepoImpl(PickedPreferencesDaoImpl(iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
                  Preconditions.checkNotNullFromProvides(scheduler))),
                SendPickingImageWorkerApiImpl(iSAppComponentImpl.workManager()),
                iSAppComponentImpl.clientMonitoringApiProvider.get()),
              iSAppComponentImpl.unfoundFlowCoreAnalyticsImpl(),
              ShelfPhotoAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              MultiScanEligibilityImpl(),
              InStoreAnalyticsFactoryImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              Preconditions.checkNotNullFromProvides(scheduler)) as T
          }

          // Ids 1 to 6 take the same dependency list in the same order. A constructor change to one
          // row builder needs the matching branch updated separately.
          1 -> {
            return ReplacementRowBuilder(iSAppComponentImpl.resources(),
              iSAppComponentImpl.rouletteApiImplProvider.get(),
              iSAppComponentImpl.currencyUtilImplProvider.get(),
              HtmlParserImpl(),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              DigitalScaleApiImpl(),
              IdsTransformerImpl(),
              iSAppComponentImpl.itemDetailRouletteImpl()) as T
          }

          2 -> {
            return RandomItemRowBuilder(iSAppComponentImpl.resources(),
              iSAppComponentImpl.rouletteApiImplProvider.get(),
              iSAppComponentImpl.currencyUtilImplProvider.get(),
              HtmlParserImpl(),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              DigitalScaleApiImpl(),
              IdsTransformerImpl(),
              iSAppComponentImpl.itemDetailRouletteImpl()) as T
          }

          3 -> {
            return RxItemRowBuilder(iSAppComponentImpl.resources(),
              iSAppComponentImpl.rouletteApiImplProvider.get(),
              iSAppComponentImpl.currencyUtilImplProvider.get(),
              HtmlParserImpl(),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              DigitalScaleApiImpl(),
              IdsTransformerImpl(),
              iSAppComponentImpl.itemDetailRouletteImpl()) as T
          }

          4 -> {
            return UnlistedItemRowBuilder(iSAppComponentImpl.resources(),
              iSAppComponentImpl.rouletteApiImplProvider.get(),
              iSAppComponentImpl.currencyUtilImplProvider.get(),
              HtmlParserImpl(),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              DigitalScaleApiImpl(),
              IdsTransformerImpl(),
              iSAppComponentImpl.itemDetailRouletteImpl()) as T
          }

          5 -> {
            return OrderAheadItemBuilder(iSAppComponentImpl.resources(),
              iSAppComponentImpl.rouletteApiImplProvider.get(),
              iSAppComponentImpl.currencyUtilImplProvider.get(),
              HtmlParserImpl(),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              DigitalScaleApiImpl(),
              IdsTransformerImpl(),
              iSAppComponentImpl.itemDetailRouletteImpl()) as T
          }

          6 -> {
            return DefaultRegularItemRowBuilder(iSAppComponentImpl.resources(),
              iSAppComponentImpl.rouletteApiImplProvider.get(),
              iSAppComponentImpl.currencyUtilImplProvider.get(),
              HtmlParserImpl(),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              DigitalScaleApiImpl(),
              IdsTransformerImpl(),
              iSAppComponentImpl.itemDetailRouletteImpl()) as T
          }

          // Builds its own transitioner through omegaStateTransitioner(), so it does not share state
          // with the item details view model. It fails the same way if the module's activity,
          // batchId or config is null.
          7 -> {
            return PickToLightVM(iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
              itemDetailsComponentImpl.omegaStateTransitioner(),
              iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
              iSAppComponentImpl.pickToLightAnalyticsImpl(),
              iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
              iSAppComponentImpl.iSTrueTimeImpl()) as T
          }

          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds only the app component. Per-photo values are supplied when the component is created.
   */
  class ItemPhotoComponent_f249bc6bFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Per-screen scope for the item-photo flow. item, photoType, flowType and flowSource may be null.
   * batchId, deliveryId, orderItemId and enableProductVerification must be set before a view model
   * is requested.
   */
  @Suppress("UNCHECKED_CAST")
  class ItemPhotoComponent_f249bc6bImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, 
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule, 
      @JvmField val item: ISItem?, 
      @JvmField val batchId: Long?, 
      @JvmField val deliveryId: Long?, 
      @JvmField val orderItemId: Long?, 
      @JvmField val enableProductVerification: Boolean?, 
      @JvmField val photoType: SendPickingImageWorkerApi.PhotoType?, 
      @JvmField val flowType: FlowType?, 
      @JvmField val flowSource: FlowSource?
  ) {
    @JvmField
    val itemPhotoVMProvider: SwitchingProvider<ItemPhotoVM> = SwitchingProvider<ItemPhotoVM>(iSAppComponentImpl, this)
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, 
        @JvmField val itemPhotoComponent_f249bc6bImpl: DaggerISAppComponent.ItemPhotoComponent_f249bc6bImpl
    ) : Provider<T> {
      // Builds a new ItemPhotoVM on each call, with its own transitioner and transformer.
      public override fun `get`(): T {
        // This Long batchId is the component's own value. The BatchId read from the module below is
        // separate and goes only to the transitioner.
        val batchIdValue: Long = itemPhotoComponent_f249bc6bImpl.batchId!!
        val deliveryId: Long = itemPhotoComponent_f249bc6bImpl.deliveryId!!
        val orderItemId: Long = itemPhotoComponent_f249bc6bImpl.orderItemId!!
        val enableProductVerification: Boolean? = itemPhotoComponent_f249bc6bImpl.enableProductVerification
        // After this check, enableProductVerification is smart-cast to non-null.
        // ItemPhotoTransformer therefore gets the same non-null value as the view model.
        val productVerificationEnabled: Boolean = enableProductVerification!!
        val omegaStateTransitionerModule = itemPhotoComponent_f249bc6bImpl.omegaStateTransitionerModule
        // A null activity, batchId or config in the module throws NullPointerException before the
        // transitioner is built.
        val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optionalScreen = ISOptional(screen)
        val omegaBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
        val omegaStateHelperFactory = itemPhotoComponent_f249bc6bImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity,
            optionalScreen, omegaBatchId, config, omegaStateHelperFactory)
        val transitioner = OmegaStateTransitioner(viewModelProvider)
        val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val transformer = ItemPhotoTransformer(enableProductVerification)
        val uploader: PickingImageUploader = iSAppComponentImpl.pickingImageUploaderImplProvider.get()
        val photoType = itemPhotoComponent_f249bc6bImpl.photoType
        val flowType = itemPhotoComponent_f249bc6bImpl.flowType
        val flowSource = itemPhotoComponent_f249bc6bImpl.flowSource
        val item = itemPhotoComponent_f249bc6bImpl.item
        // Positional arguments must keep ItemPhotoVM's constructor order. The nullable values pass
        // through unchanged.
        return ItemPhotoVM(batchIdValue, deliveryId, orderItemId, productVerificationEnabled, photoType, flowType,
            flowSource, item, transitioner, orderItemsRepoApi, analyticsApi, transformer, uploader) as T
      }
    }
  }

  /**
   * Holds only the app component. Quantify-specific values are supplied when the component is
   * created.
   */
  class ItemQuantifyComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds the per-screen inputs for quantifying one item. Every field is nullable, but get()
   * force-unwraps deliveryId, orderItemId and bypassDigitalScaleScan, so those three must be set
   * before the view model is requested.
   */
  class ItemQuantifyComponentImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val orderItemId: Long?,
      val deliveryId: Long?,
      val replacementItem: ISItem?,
      val barcode: ISBarcode?,
      val via: ISOrderItem.OrderItemSetVia?,
      val bypassDigitalScaleScan: Boolean?,
      val prefillWeight: Double?,
      val itemPickingType: ItemPickingType?
  ) {


      /**
       * Builds a new transitioner on every call. activity, batchId and config must be non-null or
       * checkNotNull throws a NullPointerException; screen may be null and is wrapped in ISOptional
       * instead.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
          Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
              "Cannot return null from a non-@Nullable @Provides method"),
          ISOptional(omegaStateTransitionerModule.screen),
          Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          Preconditions.checkNotNull(omegaStateTransitionerModule.config,
              "Cannot return null from a non-@Nullable @Provides method"),
          iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)
      )

      /**
       * One provider per component, but it holds no cached instance, so each get() yields a fresh
       * view model.
       */
      val itemQuantifyVMProvider: SwitchingProvider<ItemQuantifyVM> = SwitchingProvider(iSAppComponentImpl, this)

      /**
       * T is unchecked: get() always returns an ItemQuantifyVM, so any other T fails with a
       * ClassCastException where the caller uses the result.
       */
      class SwitchingProvider<T>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val itemQuantifyComponentImpl: DaggerISAppComponent.ItemQuantifyComponentImpl,
      ) : Provider<T> {

          // Arguments are evaluated in order, so a null batchId, deliveryId, orderItemId or
          // bypassDigitalScaleScan throws before any later dependency is fetched or built.
          override fun get():T {
              // Parameters are positional. barcode fills two slots and
              // PartialReplacementAmountCalculatorImpl is created twice as separate instances, so
              // keep each position when reordering. The analytics provider result is cast to both
              // ISAnalyticsApi and AnalyticsApi.
              return ItemQuantifyVM(
                  Preconditions.checkNotNull(itemQuantifyComponentImpl.omegaStateTransitionerModule.batchId,
                      "Cannot return null from a non-@Nullable @Provides method"),
                  itemQuantifyComponentImpl.deliveryId!!,
                  itemQuantifyComponentImpl.orderItemId!!,
                  itemQuantifyComponentImpl.replacementItem,
                  itemQuantifyComponentImpl.barcode,
                  itemQuantifyComponentImpl.via,
                  itemQuantifyComponentImpl.bypassDigitalScaleScan!!,
                  itemQuantifyComponentImpl.prefillWeight,
                  itemQuantifyComponentImpl.itemPickingType,
                  itemQuantifyComponentImpl.barcode,
                  iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                  OrderUpdateUseCaseImpl(iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi, iSAppComponentImpl.inStoreRouletteImpl()),
                  ItemQuantifyAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, ISAnalyticsDataBuilderFactoryImpl(), iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                  iSAppComponentImpl.itemValidatorImpl(),
                  DeliveryValidatorImpl(iSAppComponentImpl.iSFeatureApiImpl()),
                  DigitalScaleApiImpl(),
                  ValidationAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                  itemQuantifyComponentImpl.omegaStateTransitioner(),
                  ItemQuantifyTransformer(itemQuantifyComponentImpl.iSAppComponentImpl.currencyUtilImplProvider.get(),
                      PartialReplacementAmountFormatterImpl(itemQuantifyComponentImpl.iSAppComponentImpl.resources(),
                          PartialReplacementAmountCalculatorImpl()
                      )
                  ),
                  PartialReplacementDisplayUseCaseImpl(PartialReplacementEligibilityCheckerImpl(), PartialReplacementFlowCompletionRepoImpl(iSAppComponentImpl.orderItemSettingsDaoImpl())),
                  IdsTransformerImpl(),
                  SchedulerProviderImpl(),
                  iSAppComponentImpl.sourcedImagesNextActionUseCaseImplProvider.get(),
                  iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
                  PartialReplacementAmountCalculatorImpl(),
                  iSAppComponentImpl.inStoreRouletteImpl(),
                  iSAppComponentImpl.pickingFlowRepoImpl(),
                  DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mvalidatePickedItemUseCaseFactory`(iSAppComponentImpl),
                  BinAssignmentEligibilityCheckerImpl(),
                  InStoreAnalyticsFactoryImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)
              ) as T
          }
      }
  }

  /**
   * Keeps only the app component reference; it carries no other state.
   */
  class ItemReplaceComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Per-screen inputs for the share-photo view model. orderItemId and deliveryId must be non-null
   * when get() runs; cacheDir may be null and is passed through as is.
   */
  class ItemReplaceComponentImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val orderItemId: Long?,
      val deliveryId: Long?,
      val cacheDir: File?,
  ) {

      /**
       * Each get() builds a new SharePhotoViewModel; the provider caches nothing.
       */
      val sharePhotoViewModelProvider: SwitchingProvider<SharePhotoViewModel> = SwitchingProvider(iSAppComponentImpl, this)

      /**
       * T is unchecked; only SharePhotoViewModel is valid, or the caller hits a ClassCastException.
       */
      class SwitchingProvider<T>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val itemReplaceComponentImpl: DaggerISAppComponent.ItemReplaceComponentImpl,
      ) : Provider<T> {

          override fun get():T {
              // batchId, deliveryId and orderItemId are read twice, once for the view model and once
              // for the analytics, so both get the same values. The inline transitioner follows the
              // same rules as in the quantify component: activity, batchId and config must be
              // non-null, while screen may be null.
              return SharePhotoViewModel(
                  Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.batchId,
                      "Cannot return null from a non-@Nullable @Provides method"),
                  itemReplaceComponentImpl.deliveryId!!,
                  itemReplaceComponentImpl.orderItemId!!,
                  itemReplaceComponentImpl.cacheDir,
                  iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                  iSAppComponentImpl.outOfStockFrictionRepoImplProvider.get(),
                  iSAppComponentImpl.communicationRepoImplProvider.get(),
                  OutOfStockFrictionAnalyticsImpl(
                      Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method"),
                      itemReplaceComponentImpl.deliveryId!!,
                      itemReplaceComponentImpl.orderItemId!!,
                      itemReplaceComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                  UnavailableItemNotifierApiImpl(iSAppComponentImpl.jobQueueDelegateProvider.get()),
                  OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                      Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.activity,
                          "Cannot return null from a non-@Nullable @Provides method"),
                      ISOptional(itemReplaceComponentImpl.omegaStateTransitionerModule.screen),
                      Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method"),
                      Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.config,
                          "Cannot return null from a non-@Nullable @Provides method"),
                      itemReplaceComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))) as T
          }
      }
  }

  /**
   * Keeps only the app component reference; it carries no other state.
   */
  class ItemScanComponent_aa11f5d2Factory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Per-screen scope for item scanning: holds the ids and flow values for one scan session and
   * reaches app-wide bindings through iSAppComponentImpl.
   */
  class ItemScanComponent_aa11f5d2Impl {
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

    /**
     * Supplies the activity, screen, batchId and config for omegaStateTransitioner(); its batchId is
     * read separately from the batchId field below.
     */
    val omegaStateTransitionerModule: OmegaStateTransitionerModule

    val batchId: Long

    val deliveryId: Long

    val orderItemId: Long

    val action: String

    val itemPickingType: ItemPickingType

    val flowType: FlowType

    val flowSource: FlowSource

    val itemScanActivityVMProvider: SwitchingProvider<Any>

    val networkConnectivityBannerVMProvider: SwitchingProvider<Any>

    constructor(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      omegaStateTransitionerModule: OmegaStateTransitionerModule,
      batchId: Long,
      deliveryId: Long,
      orderItemId: Long,
      action: String,
      itemPickingType: ItemPickingType,
      flowType: FlowType,
      flowSource: FlowSource,
    ) {
      this.iSAppComponentImpl = iSAppComponentImpl
      this.omegaStateTransitionerModule = omegaStateTransitionerModule
      this.batchId = batchId
      this.deliveryId = deliveryId
      this.orderItemId = orderItemId
      this.action = action
      this.itemPickingType = itemPickingType
      this.flowType = flowType
      this.flowSource = flowSource
      // Ids 0 and 1 must match the branches in SwitchingProvider.get(). They are assigned last, so
      // every field is set before any get() can run.
      this.itemScanActivityVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this, 0)
      this.networkConnectivityBannerVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this, 1)
    }

    /**
     * Not cached: each call builds a new use case, so ItemScanActivityVM and its
     * FinishForceMarkUseCase each hold a separate instance.
     */
    fun multiScanItemMatchUseCase(): MultiScanItemMatchUseCase =
        MultiScanItemMatchUseCase(batchId, deliveryId, orderItemId, flowSource, flowType,
        iSAppComponentImpl.multiScanRepoImpl(), iSAppComponentImpl.multiScanFlowRepoImpl(),
        iSAppComponentImpl.lastItemScannedRepoImplProvider.get(),
        iSAppComponentImpl.clientMonitoringApiProvider.get())

    /**
     * Builds a new transitioner per call, so the two view models never share one. A null activity,
     * batchId or config throws NullPointerException with the given message; only screen may be null,
     * wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner =
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
        Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional(omegaStateTransitionerModule.screen),
        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method"),
        iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

    /**
     * Dispatches on id to build one binding. It keeps no instance, so every get() returns a fresh
     * view model.
     */
    class SwitchingProvider<T : Any> : Provider<T> {
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

      val itemScanComponent_aa11f5d2Impl: DaggerISAppComponent.ItemScanComponent_aa11f5d2Impl

      val id: Int

      constructor(iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          itemScanComponent_aa11f5d2Impl: DaggerISAppComponent.ItemScanComponent_aa11f5d2Impl, id: Int) {
        this.iSAppComponentImpl = iSAppComponentImpl
        this.itemScanComponent_aa11f5d2Impl = itemScanComponent_aa11f5d2Impl
        this.id = id
      }

      // id 0 builds the ItemScanActivityVM, id 1 the NetworkConnectivityBannerVM
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = when (id) {
        // The view model's batchId comes from omegaStateTransitionerModule and must be non-null,
        // while ScannerAnalyticsUseCaseImpl and multiScanItemMatchUseCase() use this component's
        // batchId field. Each `as` cast throws ClassCastException if the app-level provider returns
        // another type.
        0 -> ItemScanActivityVM(iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            iSAppComponentImpl.searchItemRepoImpl(),
            iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
            itemScanComponent_aa11f5d2Impl.omegaStateTransitioner(),
            Preconditions.checkNotNull(itemScanComponent_aa11f5d2Impl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            itemScanComponent_aa11f5d2Impl.deliveryId, itemScanComponent_aa11f5d2Impl.orderItemId,
            itemScanComponent_aa11f5d2Impl.action, itemScanComponent_aa11f5d2Impl.flowType,
            itemScanComponent_aa11f5d2Impl.itemPickingType, DigitalScaleApiImpl(),
            Preconditions.checkNotNullFromProvides(Schedulers.computation()),
            ItemScanAnalyticsImpl(
                itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.clientMonitoringApiProvider.get()),
            iSAppComponentImpl.currencyUtilImplProvider.get(), iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(),
            BarcodeNormalizationAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            ItemScanRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
            iSAppComponentImpl.productVerificationInteractionImplProvider.get(), ItemScanTransformer(),
            iSAppComponentImpl.factoryProvider16.get() as ForceMarkNavigationUseCaseFactory,
            iSAppComponentImpl.lastItemScannedRepoImplProvider.get(),
            ProductVerificationEligibilityImpl(), ForcemarkSourceDeterminerImpl(),
            iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
            iSAppComponentImpl.sourcedImagesNextActionUseCaseImplProvider.get(),
            itemScanComponent_aa11f5d2Impl.multiScanItemMatchUseCase(),
            FinishForceMarkUseCase(itemScanComponent_aa11f5d2Impl.flowType,
            ItemScanRouletteImpl(
                itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
            itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.lastItemScannedRepoImplProvider.get(),
            itemScanComponent_aa11f5d2Impl.multiScanItemMatchUseCase(),
            itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.pickedItemRepoImplProvider.get(),
            itemScanComponent_aa11f5d2Impl.itemPickingType),
            itemScanComponent_aa11f5d2Impl.flowSource, iSAppComponentImpl.clientMonitoringApiProvider.get(),
            iSAppComponentImpl.pickedItemRepoImplProvider.get(), ScannerAnalyticsUseCaseImpl(itemScanComponent_aa11f5d2Impl.batchId,
            itemScanComponent_aa11f5d2Impl.deliveryId, itemScanComponent_aa11f5d2Impl.orderItemId,
            itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi))
            as T
        // Also takes batchId from omegaStateTransitionerModule, so a null there fails both view
        // models in the same way.
        1 -> NetworkConnectivityBannerVM(
            Preconditions.checkNotNull(itemScanComponent_aa11f5d2Impl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            iSAppComponentImpl.connectivityObserverImpl(),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            itemScanComponent_aa11f5d2Impl.omegaStateTransitioner(),
            CopyToClipboardImpl(itemScanComponent_aa11f5d2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi) as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Per-screen scope for item search. The constructor values stay fixed for its life, and the
   * nullable ones are dereferenced only when an ItemSearchVM is built.
   */
  class ItemSearchComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val orderItemId: Long?,
    @JvmField val deliveryId: Long?,
    @JvmField val searchIntent: SearchIntent,
    @JvmField val returnMode: ItemSearchReturnMode,
    @JvmField val allowDeliveryManualEntry: Boolean?
  ) {

    /**
     * Id 0 in SwitchingProvider. Each get() builds a fresh ItemSearchVM.
     */
    @JvmField
    val itemSearchVMProvider =
      SwitchingProvider<ItemSearchVM>(iSAppComponentImpl, this, 0)

    /**
     * Id 1. It is also passed to the ISViewModelFactory given to ItemSearchVM, so the banner view
     * model comes from this same scope.
     */
    @JvmField
    val networkConnectivityBannerVMProvider =
      SwitchingProvider<NetworkConnectivityBannerVM>(iSAppComponentImpl, this, 1)

    /**
     * Builds a new transitioner on every call, so ItemSearchVM and NetworkConnectivityBannerVM never
     * share one. activity, batchId and config must be non-null or NullPointerException is thrown.
     * screen may be null and is wrapped in ISOptional instead.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen = ISOptional(omegaStateTransitionerModule.screen)
      val batchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      // The factory comes from the app-wide provider, not from the module.
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      return OmegaStateTransitioner(
        OmegaStateTransitionerViewModelProvider(activity, screen, batchId, config, factory)
      )
    }

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val itemSearchComponentImpl: DaggerISAppComponent.ItemSearchComponentImpl,
      @JvmField val id: Int
    ) : Provider<T> {

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // id picks the type, and 0 and 1 match the two fields above. Any other id throws
        // AssertionError carrying the id, so a new id needs its own branch.
        return when (id) {
          0 -> {
            val batchId = itemSearchComponentImpl.omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            // deliveryId, orderItemId and allowDeliveryManualEntry must all be set for this screen,
            // or `!!` throws NullPointerException.
            ItemSearchVM(
              batchId,
              itemSearchComponentImpl.deliveryId!!,
              itemSearchComponentImpl.orderItemId!!,

              itemSearchComponentImpl.searchIntent,
              itemSearchComponentImpl.returnMode,
              itemSearchComponentImpl.allowDeliveryManualEntry!!,

              iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
              iSAppComponentImpl.searchItemRepoImpl(),
              SchedulerProviderImpl(),
              ItemSearchAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              itemSearchComponentImpl.omegaStateTransitioner(),
              DigitalScaleApiImpl(),
              ItemSearchTransformerImpl(
                itemSearchComponentImpl.iSAppComponentImpl.currencyUtilImplProvider.get(),
                itemSearchComponentImpl.iSAppComponentImpl.inStoreRouletteImpl()
              ),
              m(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
              ISViewModelFactory(
                itemSearchComponentImpl.networkConnectivityBannerVMProvider
              )
            ) as T
          }
          1 -> {
            val batchId = itemSearchComponentImpl.omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            NetworkConnectivityBannerVM(
              batchId,
              DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mconnectivityObserverImpl`(iSAppComponentImpl),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              itemSearchComponentImpl.omegaStateTransitioner(),
              CopyToClipboardImpl(
                itemSearchComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
              ),
              iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            ) as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds only the parent app component and keeps no per-screen state.
   */
  class LastMileComponent_b2b56e5fFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Scope for the store-arrival screen. It provides only LmdArrivalVM, so its SwitchingProvider
   * carries no id.
   */
  class LastMileComponent_b2b56e5fImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
    ) {

    @JvmField
    val lmdArrivalVMProvider =
      SwitchingProvider<LmdArrivalVM>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val lastMileComponentImpl: DaggerISAppComponent.LastMileComponent_b2b56e5fImpl,
    ) : Provider<T> {

      // Every call builds a new LmdArrivalVM with its own repository, endpoint and transitioner.
      // Nothing is cached here.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // A null batchId fails here with NullPointerException, before any dependency is created.
        val batchId = lastMileComponentImpl.omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val componentAppImpl = lastMileComponentImpl.iSAppComponentImpl
        // Retrofit.create makes a new LastMileEndpoint proxy on each call, backed by the Retrofit
        // instance from the app component.
        val endpoint: LastMileEndpoint =
          (componentAppImpl.provideRetrofitProvider.get() as Retrofit).create(LastMileEndpoint::class.java)
        val lastMileDeliveryRepoApi = LastMileDeliveryRepoApiImpl(endpoint)

        // Same steps as ItemSearchComponentImpl.omegaStateTransitioner(), done inline. screen may be
        // null, but activity, batchId and config may not.
        val omegaStateTransitionerModule = lastMileComponentImpl.omegaStateTransitionerModule
        val activity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen = ISOptional(omegaStateTransitionerModule.screen)
        // Same field as batchId above, read and checked a second time.
        val transitionerBatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(transitionerBatchId, "Cannot return null from a non-@Nullable @Provides method")
        val config = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        val factory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val transitioner = OmegaStateTransitioner(
          OmegaStateTransitionerViewModelProvider(activity, screen, transitionerBatchId, config, factory)
        )

        return LmdArrivalVM(
          batchId,
          batchRepoApi,
          lastMileDeliveryRepoApi,
          transitioner,
          LastMileAnalyticsImpl(componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          LmdRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)
        ) as T
      }
    }
  }

  /**
   * Holds only the parent app component and keeps no per-screen state.
   */
  class LeaveCertainItemsUnbaggedComponent_b507aa8cFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class LeaveCertainItemsUnbaggedComponent_b507aa8cImpl {
    /**
     * Builds a new LeaveCertainItemsUnbaggedVM on each call. It takes no dependencies and no
     * component.
     */
    class SwitchingProvider<T> : Provider<T> {

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return LeaveCertainItemsUnbaggedVM() as T
      }
    }
  }

  /**
   * Holds only the parent app component and keeps no per-screen state.
   */
  class LfwApiComponent_c8d0d40cFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Scope for the Lfw dashboard. It holds only the app component.
   */
  class LfwComponent_036a3ee6Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {

    @JvmField
    val lfwDashboardVMProvider = SwitchingProvider<LfwDashboardVM>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val lfwComponentImpl: DaggerISAppComponent.LfwComponent_036a3ee6Impl
    ) : Provider<T> {

      // Each call builds a new LfwDashboardVM, along with fresh NotificationApiImpl, LfwAnalytics
      // and LfwDashboardTransformer instances.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        return LfwDashboardVM(
          iSAppComponentImpl.resources(),
          iSAppComponentImpl.lfwGoOnlineRepoImplProvider.get(),
          DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mvehicleSelectionDataSource`(iSAppComponentImpl),
          iSAppComponentImpl.locationDependencyManagerImplProvider.get() as LocationDependencyManager,
          NotificationApiImpl(iSAppComponentImpl.context()),
          LfwAnalytics(
            lfwComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            lfwComponentImpl.iSAppComponentImpl.locationClientImplProvider.get() as LocationClient
          ),
          iSAppComponentImpl.mapLayerInteractionsImplProvider.get(),
          Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION),
          iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as OrientationCompletedApi,
          LfwDashboardTransformer()
        ) as T
      }
    }
  }

  /**
   * Holds only the parent app component and keeps no per-screen state.
   */
  class LfwInfoSheetComponent_6e6599caFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Only the app component is kept as a field; the activity and intent arguments are not stored.
   */
  class LfwInfoSheetComponent_6e6599caImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activity: LfwInfoSheetActivity,
    intent: Intent,
  ) {
    /**
     * There is no id to switch on, so every get() builds an LfwInfoSheetVM.
     */
    @JvmField val lfwInfoSheetVMProvider: SwitchingProvider<LfwInfoSheetVM> =
        SwitchingProvider(this)

    @Suppress("UNCHECKED_CAST")
    class SwitchingProvider<T>(
      @JvmField val lfwInfoSheetComponent_6e6599caImpl: DaggerISAppComponent.LfwInfoSheetComponent_6e6599caImpl,
    ) : Provider<T> {
      // Each call builds a new view model, repo and HelpContentServiceApi client with an empty map.
      // Nothing is cached here, so a caller that needs one instance must hold it.
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T = LfwInfoSheetVM(LfwInfoSheetRepoApiImpl(ProtoTransformerImpl(IdsTransformerImpl()),
          lfwInfoSheetComponent_6e6599caImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(HelpContentServiceApi::class.java, emptyMap()),
          ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()),
          RenderModelTransformerImpl()) as T
    }
  }

  /**
   * Holds only the app component reference and has no other state.
   */
  class LicenseAttributionsComponent_33a3c52cFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * deliveryId is nullable here, but get() applies !! to it. Building LicenseScanVM with a null
   * deliveryId throws NullPointerException.
   */
  class LicenseScanComponent_1954052cImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
  ) {
    /**
     * Only one view model type is served, so the provider takes no id.
     */
    @JvmField val licenseScanVMProvider: SwitchingProvider<LicenseScanVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Each call builds a new transformer. The configuration value is cast to ShoppingConfiguration,
     * so any other type throws ClassCastException.
     */
    public fun licenseScanTransformer(): LicenseScanTransformer {
      val configuration = iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration
      // The result is not used.
      iSAppComponentImpl.resources()
      return LicenseScanTransformer(configuration, iSAppComponentImpl.deliveryRouletteImpl())
    }

    /**
     * Each call creates a new use case, worker API, transitioner and transformer. Only the app-level
     * providers can hand back shared instances.
     */
    public fun licenseScanUseCaseImpl(): LicenseScanUseCaseImpl = LicenseScanUseCaseImpl(iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
        iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
        iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
        LicenseScanWorkerApiImpl(iSAppComponentImpl.workManager(), iSAppComponentImpl.moshiSerializer()),
        iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
        ISAnalyticsDataBuilderFactoryImpl(),
        iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as OrientationCompletedApi,
        omegaStateTransitioner(), licenseScanTransformer())

    /**
     * The module's activity, batchId and config must be non-null, or checkNotNull throws
     * NullPointerException with the given message. The screen may be null because ISOptional wraps
     * it.
     */
    public fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
        Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional(omegaStateTransitionerModule.screen),
        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
        iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

    @Suppress("UNCHECKED_CAST")
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val licenseScanComponent_1954052cImpl: DaggerISAppComponent.LicenseScanComponent_1954052cImpl,
    ) : Provider<T> {
      // Arguments are evaluated left to right, so a null batchId fails before a null deliveryId is
      // reached. The view model and its barcode handler get separate use case, transitioner and
      // transformer instances, because each helper call constructs a new one.
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T = LicenseScanVM(Preconditions.checkNotNull(licenseScanComponent_1954052cImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          licenseScanComponent_1954052cImpl.deliveryId!!,
          licenseScanComponent_1954052cImpl.licenseScanUseCaseImpl(),
          iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
          licenseScanComponent_1954052cImpl.licenseScanTransformer(),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          LicenseScanBarcodeHandler(Preconditions.checkNotNull(licenseScanComponent_1954052cImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          licenseScanComponent_1954052cImpl.deliveryId!!,
          licenseScanComponent_1954052cImpl.licenseScanUseCaseImpl(),
          licenseScanComponent_1954052cImpl.omegaStateTransitioner(),
          LicenseScanValidator(AgeUtilImpl(licenseScanComponent_1954052cImpl.iSAppComponentImpl.deliveryRouletteImpl())),
          licenseScanComponent_1954052cImpl.licenseScanTransformer(), ISOptional(licenseScanComponent_1954052cImpl.omegaStateTransitionerModule.screen),
          licenseScanComponent_1954052cImpl.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          licenseScanComponent_1954052cImpl.iSAppComponentImpl.deliveryRouletteImpl(),
          licenseScanComponent_1954052cImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi), ISOptional(licenseScanComponent_1954052cImpl.omegaStateTransitionerModule.screen),
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          licenseScanComponent_1954052cImpl.omegaStateTransitioner(),
          iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get(),
          ContactDispatchSheetDelegateFactoryImpl(iSAppComponentImpl.context())) as T
    }
  }

  /**
   * itemIndex may be null and is passed as it is to LocateDetailsVM.
   */
  class LocateComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    locateModule: LocateModule,
    @JvmField val itemIndex: Int?,
  ) {
    /**
     * The id picks the branch in get(). Id 0 builds LocateDetailsVM and id 1 builds
     * LocateLocationsVM.
     */
    @JvmField val locateDetailsVMProvider: SwitchingProvider<LocateDetailsVM> =
        SwitchingProvider(iSAppComponentImpl, this, 0)

    @JvmField val locateLocationsVMProvider: SwitchingProvider<LocateLocationsVM> =
        SwitchingProvider(iSAppComponentImpl, this, 1)

    @Suppress("UNCHECKED_CAST")
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val locateComponentImpl: DaggerISAppComponent.LocateComponentImpl,
      @JvmField val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        // Any id other than 0 or 1 throws AssertionError carrying the id.
        when (id) {
          0 -> return LocateDetailsVM(locateComponentImpl.itemIndex,
              iSAppComponentImpl.locateRepoImplProvider.get()) as T
          1 -> return LocateLocationsVM(iSAppComponentImpl.locateRepoImplProvider.get()) as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  class LoginEmailComponent_d4527805Impl {
    @Suppress("UNCHECKED_CAST")
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    ) : Provider<T> {
      /**
       * DoubleCheck.lazy wraps the email auth provider, so it is fetched on first use and then reused.
       * Schedulers.computation() goes through checkNotNullFromProvides, which throws if it is null.
       */
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T = LoginEmailVM(DoubleCheck.lazy(iSAppComponentImpl.emailAuthApiImplProvider),
          iSAppComponentImpl.authenticationRepoApiImpl(), Preconditions.checkNotNullFromProvides(Schedulers.computation()),
          LoginTimeFormatterImpl(iSAppComponentImpl.iSTrueTimeImpl()),
          iSAppComponentImpl.tmxDeviceProfilerProvider.get(), iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
    }
  }

  /**
   * Holds only the app component reference and has no other state.
   */
  class LoginLandingComponent_916844ecFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class LoginLandingComponent_916844ecImpl {
    @Suppress("UNCHECKED_CAST")
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    ) : Provider<T> {
      /**
       * Each get() builds a new LoginLandingVM. AnalyticsApi is fetched twice: one copy is wrapped in
       * PasskeyAnalyticsImpl and the other is passed directly.
       */
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T = LoginLandingVM(iSAppComponentImpl.credentialManagerPasskeyAuthenticator(),
          iSAppComponentImpl.authenticationRepoApiImpl(),
          iSAppComponentImpl.tmxDeviceProfilerProvider.get(),
          iSAppComponentImpl.passkeyFeatureSwitchImpl(), PasskeyAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          iSAppComponentImpl.preferenceBackedShopperConfig()) as T
    }
  }

  /**
   * isSignupFlow is fixed per component instance, and every LoginVM this component builds receives
   * that same value.
   */
  class LoginSmsComponentImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val isSignupFlow: Boolean
  ) {
      /**
       * The provider is typed Any, and the unchecked cast in get is erased at runtime, so a LoginVM
       * is only checked where the caller uses the result.
       */
      val loginVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

      class SwitchingProvider<T>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val loginSmsComponent_86a87eaaImpl: LoginSmsComponentImpl
      ) : Provider<T> {
          // Each get builds a new LoginVM with its own Filters, CountryDaoImpl and analytics
          // factory. Only twilioVerifyClient is lazy, so the SMS auth provider is not resolved until
          // LoginVM first uses it, and DoubleCheck then caches that result.
          @Suppress("UNCHECKED_CAST")
          override fun get(): T = LoginVM(
              twilioVerifyClient = DoubleCheck.lazy(iSAppComponentImpl.smsAuthApiImplProvider),
              context = iSAppComponentImpl.context(),
              authenticationRepoApi = iSAppComponentImpl.authenticationRepoApiImpl(),
              deviceProfiler = iSAppComponentImpl.tmxDeviceProfilerProvider.get(),
              ISAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
              eventCollector = iSAppComponentImpl.provideEventCollectorProvider.get(),
              filters = Filters(
                  countryDao = CountryDaoImpl(
                      iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
                      Preconditions.checkNotNullFromProvides(Schedulers.io())
                  )
              ),
              iSDiagnosticsNetwork = iSAppComponentImpl.iSDiagnosticsNetworkProvider.get(),
              rouletteApi = iSAppComponentImpl.rouletteApiImplProvider.get(),
              analyticsDataFactory = ISAnalyticsDataBuilderFactoryImpl(),
              passkeyAuthenticator = iSAppComponentImpl.credentialManagerPasskeyAuthenticator(),
              passkeyFeatureSwitch = iSAppComponentImpl.passkeyFeatureSwitchImpl(),
              passkeyAnalytics = PasskeyAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              preferenceBackedShopperConfig = iSAppComponentImpl.preferenceBackedShopperConfig(),
              loginRoulette = LoginRouletteImpl(loginSmsComponent_86a87eaaImpl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
              loginTimeFormatter = LoginTimeFormatterImpl(iSAppComponentImpl.iSTrueTimeImpl()),
              computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
              isSignupFlow = loginSmsComponent_86a87eaaImpl.isSignupFlow,
              json = run {
                  // the context is requested again here; its result is not used
                  loginSmsComponent_86a87eaaImpl.iSAppComponentImpl.context()
                  JsonElementSerializersKt()
              },
          ) as T
      }
  }

  class MapWithMarkerOnlyComponentSwitchingProvider<T>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

  ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
          // Every get builds a new MapWithMarkerOnlyVM; only the location client provider decides
          // whether that client is shared.
          val t = MapWithMarkerOnlyVM(iSAppComponentImpl.locationClientImplProvider.get() as LocationClient) as Any
          return t as T
      }
  }

  /**
   * Holds only the app component reference and declares no build method.
   */
  class MarqetaActivationComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class MarqetaActivationComponentSwitchingProvider<T>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
          // Every get builds a new MarqetaActivationVM around whatever marqetaRepositoryImplProvider
          // returns.
          val t = MarqetaActivationVM(iSAppComponentImpl.marqetaRepositoryImplProvider.get()) as Any
          return t as T
      }
  }

  /**
   * Holds only the app component reference and declares no build method.
   */
  class MarqetaInterstitialComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class MetricsCommonScreenComponentFactory(
          val iSAppComponentImpl: Any

  ) : Function<GetScreenDetailsResponse, NotifyStoreData> {
      override fun apply(getScreenDetailsResponse: GetScreenDetailsResponse): NotifyStoreData {
          // The constructor accepts Any, but apply needs a NotifyStoreVM here; anything else fails
          // with ClassCastException on the first apply, not at construction.
          val notifyStoreVM = iSAppComponentImpl as NotifyStoreVM
          val notifyStoreModelTransformer = notifyStoreVM.modelTransformer
          return NotifyStoreData(
                  title = getScreenDetailsResponse.title,
                  parkingInfoFields = getScreenDetailsResponse.parking_info_fields.map { parkingInfoField: ParkingInfoField ->
                      NotifyStoreData.ParkingInfoField(
                              id = parkingInfoField.id,
                              title = parkingInfoField.title,
                              iconSlot = parkingInfoField.icon?.let { idsIcon: IDSIcon ->
                                  notifyStoreModelTransformer.idsTransformer.iconSlot(
                                          idsIcon
                                  )
                              },
                              isOptional = parkingInfoField.is_optional,
                              // keyboard type code: 3 for numeric input, 0 for text or unknown
                              keyboardType = when (parkingInfoField.keyboard_type) {
                                  // The when has no else branch, so adding a KeyboardType constant
                                  // stops this from compiling until it is given a code. Unknown
                                  // shares the text code 0.
                                  ParkingInfoField.KeyboardType.KEYBOARD_TYPE_UNKNOWN, ParkingInfoField.KeyboardType.KEYBOARD_TYPE_TEXT -> 0
                                  ParkingInfoField.KeyboardType.KEYBOARD_TYPE_NUMBER -> 3
                              }
                      )
                  },
                  subtitle = getScreenDetailsResponse.subtitle,
                  footerButtonText = getScreenDetailsResponse.footer_button_text,
          )
      }

  }

  class MetricsFullscreenMessageComponent_7259b164Impl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      metricsFullscreenMessageActivity: MetricsFullscreenMessageActivity,
  ) {
    /**
     * Each get() on this provider builds a new view model; no instance is cached or shared between
     * calls.
     */
    val metricsFullscreenMessageVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

    class SwitchingProvider<T>(
      val metricsFullscreenMessageComponent_7259b164Impl:
          DaggerISAppComponent.MetricsFullscreenMessageComponent_7259b164Impl,
    ) : Provider<T> {
      override fun get(): T {
        // The cast to T is unchecked, so callers must request the view model type.
        return MetricsFullscreenMessageVM(
            MetricsFullscreenMessageTransformerImpl(IdsTransformerImpl()),
        ) as T
      }
    }
  }

  public class ModalityPickerComponentFactory(
    // Holds the ISPSBypassActionRequiredVM whose packet is computed on each list emission.
    public val iSAppComponentImpl: Any,
  ) : Function<List<@JvmSuppressWildcards Any>, Any> {
    /**
     * The emitted list is never read; each emission only triggers a fresh computePacket() on the
     * held view model.
     */
    public override fun apply(
      predicate: List<@JvmSuppressWildcards Any>
    ): Any {
      return (iSAppComponentImpl as ISPSBypassActionRequiredVM).computePacket()
    }
  }

  public class ModalityPickerComponentImpl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    binding: ActivityModalityPickerBinding,
    activity: ModalityPickerActivity,
  ) {
    /**
     * This is the only provider here, and every get() builds a new ModalityPickerVM.
     */
    public val modalityPickerVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(this)

    public class SwitchingProvider<T : Any>(
      public val modalityPickerComponentImpl: DaggerISAppComponent.ModalityPickerComponentImpl,
    ) : Provider<T> {
      // The RPC client and analytics API are looked up on each call, so each view model gets its own
      // repo, its own service stub with an empty options map, and action transformers for link,
      // sheet and onboarding only.
      public override fun `get`(): T  = ModalityPickerVM(
             ModalityPickerRepoImpl(
                 modalityPickerComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(VehicleModalitySelectionServiceApi::class.java,
                     mapOf()),
                 ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
             ),
             ProtoActionTransformers(ImmutableSet.of(
                   LinkActionTransformer(),
                   SheetActionTransformer(),
                   OnboardingActionTransformer()
                 ),
                 modalityPickerComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
             ),
             IdsTransformerImpl()
          ) as T
    }
  }

  /**
   * Holds only the app component and keeps no per-screen state.
   */
  public class MoveItemComponent_70d7e5ebFactory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  public class MoveItemComponent_70d7e5ebImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    moveItemActivity: MoveItemActivity,
    public val moveItemDataList: List<MoveItemData>,
    public val currentDeliveryId: Long?,
  ) {
    /**
     * The app component is passed in directly because this class does not store it.
     */
    public val moveItemVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    public class SwitchingProvider<T : Any>(
      public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      public val moveItemComponent_70d7e5ebImpl: DaggerISAppComponent.MoveItemComponent_70d7e5ebImpl,
    ) : Provider<T> {
      // currentDeliveryId must be set before get() runs, or the !! throws NullPointerException
      // before any view model is built.
      public override fun `get`(): T  = MoveItemVM(
             moveItemComponent_70d7e5ebImpl.currentDeliveryId!!,
             moveItemComponent_70d7e5ebImpl.moveItemDataList,
             iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          ) as T
    }
  }

  /**
   * deliveryId and orderItemId are nullable here, but the replacement view model needs both, so
   * building it fails if either is null.
   */
  class MultipleOptionReplacementComponent_3fde0d18Impl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val deliveryId: Long?,
      val orderItemId: Long?,
      val flowType: FlowType
  ) {
      /**
       * Id 1 builds PickToLightVM. The replacement view model also receives this provider, wrapped
       * in ISViewModelFactory.
       */
      val pickToLightVMProvider = SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 1)

      /**
       * Id 0 builds MultipleOptionReplacementVM. Both providers share this component's ids and
       * module.
       */
      val multipleOptionReplacementVMProvider = SwitchingProvider<MultipleOptionReplacementVM>(iSAppComponentImpl, this, 0)

      /**
       * Only the PickToLight branch calls this, and each call makes a new transitioner. A null
       * activity, batchId or config on the module throws a NullPointerException. A null screen
       * becomes an empty ISOptional.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
      }

      class SwitchingProvider<T>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val multipleOptionReplacementComponent_3fde0d18Impl: DaggerISAppComponent.MultipleOptionReplacementComponent_3fde0d18Impl,
          val id: Int
      ): Provider<T> {
          /**
           * Only ids 0 and 1 are ever passed in this class. Any other value reaches the else branch
           * and throws an AssertionError carrying the id.
           */
          override fun get(): T {
              // id selects which view model this provider builds
              when (id) {
                  0 -> {
                      // batchId comes from the omega module, not from a constructor argument. If it
                      // is null, checkNotNull throws before anything else is built.
                      val batchId: BatchId = Preconditions.checkNotNull(multipleOptionReplacementComponent_3fde0d18Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
                      // The !! operators throw a NullPointerException when deliveryId or orderItemId
                      // is null. That happens only when id 0 is requested, because branch 1 never
                      // reads them.
                      val deliveryId: Long = multipleOptionReplacementComponent_3fde0d18Impl.deliveryId!!
                      val orderItemId: Long = multipleOptionReplacementComponent_3fde0d18Impl.orderItemId!!
                      val flowType: FlowType = multipleOptionReplacementComponent_3fde0d18Impl.flowType
                      val pickingFlowRepoImpl: PickingFlowRepoImpl = iSAppComponentImpl.pickingFlowRepoImpl()
                      val multipleOptionReplacementTransformerImpl = MultipleOptionReplacementTransformerImpl(IdsTransformerImpl())
                      // PickToLightVM instances are built through pickToLightVMProvider only when
                      // this factory is asked for one, not while the replacement view model is
                      // constructed.
                      val iSViewModelFactory = ISViewModelFactory(multipleOptionReplacementComponent_3fde0d18Impl.pickToLightVMProvider)
                      val unfoundFlowCoreAnalyticsImpl: UnfoundFlowCoreAnalyticsImpl = iSAppComponentImpl.unfoundFlowCoreAnalyticsImpl()
                      return MultipleOptionReplacementVM(batchId, deliveryId, orderItemId, flowType, pickingFlowRepoImpl, multipleOptionReplacementTransformerImpl, iSViewModelFactory, unfoundFlowCoreAnalyticsImpl) as T
                  }
                  // This branch reads none of deliveryId, orderItemId or flowType, so a null id does
                  // not affect it. It still depends on the module checks in
                  // omegaStateTransitioner().
                  1 -> {
                      val pickToLightRepository: PickToLightRepository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
                      val omegaStateTransitioner: OmegaStateTransitioner = multipleOptionReplacementComponent_3fde0d18Impl.omegaStateTransitioner()
                      val iSOrientationCompletedRepoApi: ISOrientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
                      val pickToLightAnalyticsImpl: PickToLightAnalyticsImpl = iSAppComponentImpl.pickToLightAnalyticsImpl()
                      val iSOrderItemsRepoApi: ISOrderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
                      val iSTrueTimeImpl: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
                      return PickToLightVM(pickToLightRepository, omegaStateTransitioner, iSOrientationCompletedRepoApi, pickToLightAnalyticsImpl, iSOrderItemsRepoApi, iSTrueTimeImpl) as T
                  }
                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * Holds only the app component and keeps no per-screen state.
   */
  public class MultiScanAddPackagesComponent_55edcf5cFactory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * The ids are nullable here, but batchId, deliveryId, orderItemId, replacementQuantity and via
   * must all be set before get(), since each is unwrapped with !!.
   */
  public class MultiScanAddPackagesComponent_55edcf5cImpl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    public val batchId: Long?,
    public val deliveryId: Long?,
    public val orderItemId: Long?,
    public val replacementItem: ISItem,
    public val replacementQuantity: Double?,
    public val via: Int?,
  ) {
    public val multiScanAddPackagesVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    public class SwitchingProvider<T : Any>(
      public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      public val multiScanAddPackagesComponent_55edcf5cImpl: DaggerISAppComponent.MultiScanAddPackagesComponent_55edcf5cImpl,
    ) : Provider<T> {
      // Arguments are evaluated in order, so the first null among batchId, orderItemId, deliveryId,
      // replacementQuantity and via throws. In the module, activity, batchId and config must be
      // non-null or checkNotNull throws with its message; screen may be null and is wrapped in
      // ISOptional. batchId is read again for the quantify analytics.
      public override fun `get`(): T  = MultiScanAddPackagesVM(
             multiScanAddPackagesComponent_55edcf5cImpl.batchId!!,
             multiScanAddPackagesComponent_55edcf5cImpl.orderItemId!!,
             multiScanAddPackagesComponent_55edcf5cImpl.deliveryId!!,
             multiScanAddPackagesComponent_55edcf5cImpl.replacementQuantity!!,
             multiScanAddPackagesComponent_55edcf5cImpl.replacementItem,
             multiScanAddPackagesComponent_55edcf5cImpl.via!!,
             iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
             iSAppComponentImpl.multiScanRepoImpl(),
             OmegaStateTransitioner(
                 OmegaStateTransitionerViewModelProvider(
                     Preconditions.checkNotNull(multiScanAddPackagesComponent_55edcf5cImpl.omegaStateTransitionerModule.activity,
                         "Cannot return null from a non-@Nullable @Provides method"),
                     ISOptional(multiScanAddPackagesComponent_55edcf5cImpl.omegaStateTransitionerModule.screen),
                     Preconditions.checkNotNull(multiScanAddPackagesComponent_55edcf5cImpl.omegaStateTransitionerModule.batchId,
                         "Cannot return null from a non-@Nullable @Provides method"),
                     Preconditions.checkNotNull(multiScanAddPackagesComponent_55edcf5cImpl.omegaStateTransitionerModule.config,
                         "Cannot return null from a non-@Nullable @Provides method"),
                     multiScanAddPackagesComponent_55edcf5cImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                 )
             ),
             iSAppComponentImpl.systemMessageNotifier(),
             iSAppComponentImpl.itemValidatorImpl(),
             iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(),
             MultiScanQuantifyAnalyticsImpl(
                 multiScanAddPackagesComponent_55edcf5cImpl.batchId!!,
                 multiScanAddPackagesComponent_55edcf5cImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
             ),
             iSAppComponentImpl.validationRouletteImpl()
          ) as T
    }
  }

  public class MultiScanComponent_914ba7f8Factory(
    // Holds the ISTrueTime used to compute the timer against the given date.
    public val iSAppComponentImpl: Any,
  ) : Function<@JvmSuppressWildcards Any, Observable<Any>> {
    /**
     * The input must be a Date, or the cast throws ClassCastException.
     */
    public override fun apply(predicate: @JvmSuppressWildcards Any): Observable<Any>  {
      val date = predicate as Date
      // Emits at once and then once per second on the computation scheduler, recomputing the timer
      // from ISTrueTime on each tick.
      return Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
          .map(`RunnerCustomerTimerTransformerKt$toCustomerTimerViewState$3$1`(iSAppComponentImpl as ISTrueTime, date))
    }
  }

  /**
   * batchId is non-null here, unlike deliveryId and orderItemId, which must be set before get().
   */
  public class MultiScanComponent_914ba7f8Impl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    public val batchId: BatchId,
    public val deliveryId: Long?,
    public val orderItemId: Long?,
    public val replacementItem: ISItem,
    public val barcode: ISBarcode,
  ) {
    public val multiScanInputVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    public class SwitchingProvider<T : Any>(
      public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      public val multiScanComponent_914ba7f8Impl: DaggerISAppComponent.MultiScanComponent_914ba7f8Impl,
    ) : Provider<T> {
      // deliveryId and orderItemId are each unwrapped twice, once for the view model and once for
      // MultiScanAnalyticsImpl, so a null fails on the first use. Both receive the same values, and
      // a new analytics helper is built per view model.
      public override fun `get`(): T  = MultiScanInputVM(
             multiScanComponent_914ba7f8Impl.deliveryId!!,
             multiScanComponent_914ba7f8Impl.orderItemId!!,
             multiScanComponent_914ba7f8Impl.replacementItem,
             multiScanComponent_914ba7f8Impl.barcode,
             iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
             iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
             iSAppComponentImpl.multiScanRepoImpl(),
             MultiScanAnalyticsImpl(
                  multiScanComponent_914ba7f8Impl.batchId,
                  multiScanComponent_914ba7f8Impl.deliveryId!!,
                  multiScanComponent_914ba7f8Impl.orderItemId!!,
                  multiScanComponent_914ba7f8Impl.replacementItem,
                  multiScanComponent_914ba7f8Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
              ),
             iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(),
             iSAppComponentImpl.itemValidatorImpl(),
             iSAppComponentImpl.validationRouletteImpl()
          ) as T
    }
  }

  /**
   * Holds only the app component and keeps no per-screen state.
   */
  public class MultiScanPackagesComponent_3e5b4b42Factory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Per-screen arguments for the multi-scan packages screen. The nullable fields are not checked
   * here; a missing value fails only when a provider or method reads it.
   */
  class MultiScanPackagesComponent_3e5b4b42Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long?,
      @JvmField val orderItemId: Long?,
      @JvmField val replacementItem: ISItem?,
      @JvmField val replacementQuantity: Double?,
      @JvmField val barcode: ISBarcode?,
      @JvmField val via: ISOrderItem.OrderItemSetVia?,
  ) {

    /**
     * Nothing caches the result, so every get() on this provider builds a new view model.
     */
    @JvmField val multiScanPackagesVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Throws if batchId, deliveryId or orderItemId is null. replacementItem may stay null. Each call
     * creates a separate analytics instance.
     */
    fun multiScanAnalyticsImpl(): MultiScanAnalyticsImpl =
        MultiScanAnalyticsImpl(Preconditions.checkNotNull(
        omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), deliveryId!!,
        orderItemId!!, replacementItem, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)

    /**
     * The module's activity, batchId and config must be non-null, or checkNotNull throws with the
     * message shown. screen may be null and is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(
        OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(
        omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method"), iSAppComponentImpl.factoryProvider7.get() as
        OmegaStateHelper.Factory))

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val multiScanPackagesComponent_3e5b4b42Impl: DaggerISAppComponent.MultiScanPackagesComponent_3e5b4b42Impl,
    ) : Provider<T> {
      override fun get(): T {
        // The cast to T holds only when T is MultiScanPackagesVM or a supertype, such as the Any?
        // used above. It fails on a null batchId, deliveryId, orderItemId or replacementQuantity.
        // via and barcode may be null.
        return MultiScanPackagesVM(
            Preconditions.checkNotNull(multiScanPackagesComponent_3e5b4b42Impl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
            multiScanPackagesComponent_3e5b4b42Impl.deliveryId!!, multiScanPackagesComponent_3e5b4b42Impl.orderItemId!!,
            multiScanPackagesComponent_3e5b4b42Impl.replacementItem,
            multiScanPackagesComponent_3e5b4b42Impl.replacementQuantity!!, multiScanPackagesComponent_3e5b4b42Impl.via,
            multiScanPackagesComponent_3e5b4b42Impl.barcode,
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mmultiScanRepoImpl`(iSAppComponentImpl),
            multiScanPackagesComponent_3e5b4b42Impl.multiScanAnalyticsImpl(),
            iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(), iSAppComponentImpl.itemValidatorImpl(),
            DigitalScaleApiImpl(), multiScanPackagesComponent_3e5b4b42Impl.omegaStateTransitioner(),
            iSAppComponentImpl.validationRouletteImpl()) as T
      }
    }
  }

  /**
   * Stores only the parent component and no screen arguments.
   */
  class MultiScanQuantifyComponent_c510bd96Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Here batchId is a plain constructor value rather than coming from an
   * OmegaStateTransitionerModule, and via is an Int rather than ISOrderItem.OrderItemSetVia.
   */
  class MultiScanQuantifyComponent_c510bd96Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val orderItemId: Long?,
    @JvmField val batchId: Long?,
    @JvmField val deliveryId: Long?,
    @JvmField val replacementItem: ISItem?,
    @JvmField val barcode: ISBarcode?,
    @JvmField val replacementQuantity: Double?,
    @JvmField val via: Int?,
    @JvmField val prefillWeight: Double?,
  ) {
    /**
     * Nothing caches the result, so every get() builds a fresh MultiScanQuantifyVM.
     */
    @JvmField val multiScanQuantifyVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T> (
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val multiScanQuantifyComponent_c510bd96Impl: DaggerISAppComponent.MultiScanQuantifyComponent_c510bd96Impl,
    ) : Provider<T> {
        override fun get(): T {
          // batchId, orderItemId, deliveryId, replacementQuantity and via must be non-null, or !!
          // throws NullPointerException. replacementItem, prefillWeight and barcode may be null.
          // batchId is read twice: once for the view model and once for its analytics.
          return MultiScanQuantifyVM(
              multiScanQuantifyComponent_c510bd96Impl.batchId!!,
              multiScanQuantifyComponent_c510bd96Impl.orderItemId!!,
              multiScanQuantifyComponent_c510bd96Impl.deliveryId!!,
              multiScanQuantifyComponent_c510bd96Impl.replacementItem,
              multiScanQuantifyComponent_c510bd96Impl.replacementQuantity!!,
              multiScanQuantifyComponent_c510bd96Impl.via!!,
              multiScanQuantifyComponent_c510bd96Impl.prefillWeight,
              multiScanQuantifyComponent_c510bd96Impl.barcode,
              iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
              DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mmultiScanRepoImpl`(iSAppComponentImpl),
              iSAppComponentImpl.itemValidatorImpl(),
              iSAppComponentImpl.multiScanType2AnalyticsImplProvider.get(),
              com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyAnalyticsImpl(multiScanQuantifyComponent_c510bd96Impl.batchId!!,
                  multiScanQuantifyComponent_c510bd96Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              iSAppComponentImpl.validationRouletteImpl(),
              MultiScanQuantifyTransformer()
          ) as T
        }
      }
  }

  /**
   * Stores only the parent component and no screen arguments.
   */
  class MultiScanQuantityInputComponent_a2fdb15aFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * deliveryId never reaches the view model directly; only MultiScanAnalyticsImpl reads it.
   */
  class MultiScanQuantityInputComponent_a2fdb15aImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?,
    @JvmField val replacementItem: ISItem?,
    @JvmField val barcode: ISBarcode?,
  ) {
    @JvmField val multiScanDigitalScaleInputVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val multiScanQuantityInputComponent_a2fdb15aImpl: DaggerISAppComponent.MultiScanQuantityInputComponent_a2fdb15aImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // orderItemId is read twice and must be non-null. batchId and deliveryId feed only the
        // analytics object, but a null in either still stops the view model from being built.
        // replacementItem and barcode may be null.
        return MultiScanDigitalScaleInputVM(
            multiScanQuantityInputComponent_a2fdb15aImpl.orderItemId!!,
            multiScanQuantityInputComponent_a2fdb15aImpl.replacementItem,
            multiScanQuantityInputComponent_a2fdb15aImpl.barcode,
            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mmultiScanRepoImpl`(iSAppComponentImpl),
            MultiScanAnalyticsImpl(Preconditions.checkNotNull(
                multiScanQuantityInputComponent_a2fdb15aImpl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
                multiScanQuantityInputComponent_a2fdb15aImpl.deliveryId!!,
                multiScanQuantityInputComponent_a2fdb15aImpl.orderItemId!!,
                multiScanQuantityInputComponent_a2fdb15aImpl.replacementItem,
                multiScanQuantityInputComponent_a2fdb15aImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            iSAppComponentImpl.itemValidatorImpl(),
            iSAppComponentImpl.validationRouletteImpl()) as T
      }
    }
  }

  /**
   * Stores only the parent component and no screen arguments.
   */
  class MultiScanWeightInputComponent_af3966b6Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Holds the per-screen arguments that the weight-input view model is built from. The three ids
   * stay nullable and are passed on unchanged, with no null check here.
   */
  class MultiScanWeightInputComponent_af3966b6Impl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val flowSource: FlowSource,
      val flowType: FlowType,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val batchId: Long?,
      val deliveryId: Long?,
      val shopperOrderItemId: Long?
  ) {
      /**
       * Each get() builds a new MultiScanWeightInputVM, transformer, analytics use case and
       * transitioner. Nothing at this level is cached.
       */
      val multiScanWeightInputVMProvider = SwitchingProvider<MultiScanWeightInputVM>(iSAppComponentImpl, this)

      /**
       * Returns a new transitioner on every call. activity, batchId and config on the module must be
       * non-null, or checkNotNull throws a NullPointerException with the given message. screen may
       * be null because it is wrapped in ISOptional.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
      }

      class SwitchingProvider<T>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val multiScanWeightInputComponent_af3966b6Impl: DaggerISAppComponent.MultiScanWeightInputComponent_af3966b6Impl
      ): Provider<T> {
          override fun get(): T {
              val batchId: Long? = multiScanWeightInputComponent_af3966b6Impl.batchId
              val deliveryId: Long? = multiScanWeightInputComponent_af3966b6Impl.deliveryId
              val shopperOrderItemId: Long? = multiScanWeightInputComponent_af3966b6Impl.shopperOrderItemId
              val flowSource: FlowSource = multiScanWeightInputComponent_af3966b6Impl.flowSource
              val flowType: FlowType = multiScanWeightInputComponent_af3966b6Impl.flowType
              // Repos and monitoring come from app-level providers, so their lifetime is set by the
              // app component, not by this provider.
              val iSLastItemScannedRepoImpl = iSAppComponentImpl.lastItemScannedRepoImplProvider.get()
              val multiScanFlowRepoImpl = iSAppComponentImpl.multiScanFlowRepoImpl()
              val multiScanRepoImpl = iSAppComponentImpl.multiScanRepoImpl()
              val pickedItemRepoImpl = iSAppComponentImpl.pickedItemRepoImplProvider.get()
              // The transformer is tied to this screen's shopperOrderItemId, which may be null.
              val multiScanWeightInputTransformerImpl = MultiScanWeightInputTransformerImpl(shopperOrderItemId, IdsTransformerImpl())
              val clientMonitoring = iSAppComponentImpl.clientMonitoringApiProvider.get()
              val omegaStateTransitioner: OmegaStateTransitioner = multiScanWeightInputComponent_af3966b6Impl.omegaStateTransitioner()
              val componentAppImpl = multiScanWeightInputComponent_af3966b6Impl.iSAppComponentImpl
              // The analytics use case reads ISAnalyticsApi and ISOrderItemsRepoApi directly from
              // the app component. It does not share instances created in this method.
              val multiScanWeightInputAnalyticsUseCaseImpl = MultiScanWeightInputAnalyticsUseCaseImpl(batchId, deliveryId, shopperOrderItemId, componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, componentAppImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi)
              val validatePickedItemUseCaseFactory = iSAppComponentImpl.validatePickedItemUseCaseFactory()
              // Arguments are positional and must follow the constructor order. Here flowSource
              // comes before flowType.
              val multiScanWeightInputVM: MultiScanWeightInputVM = MultiScanWeightInputVM(batchId, deliveryId, shopperOrderItemId, flowSource, flowType, iSLastItemScannedRepoImpl, multiScanFlowRepoImpl, multiScanRepoImpl, pickedItemRepoImpl, multiScanWeightInputTransformerImpl, clientMonitoring, omegaStateTransitioner, multiScanWeightInputAnalyticsUseCaseImpl, validatePickedItemUseCaseFactory)
              // This cast is unchecked. It holds only because the provider is typed as
              // MultiScanWeightInputVM in multiScanWeightInputVMProvider.
              return multiScanWeightInputVM as T
          }
      }
  }

  /**
   * Holds only the app component. It stores no per-screen ids or flow values.
   */
  class MultiScanWeightPackagesComponent_37ef4e22Factory(val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Holds the same per-screen arguments as the weight-input component. The ids stay nullable and are
   * forwarded without checks.
   */
  class MultiScanWeightPackagesComponent_37ef4e22Impl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val flowSource: FlowSource,
      val flowType: FlowType,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val batchId: Long?,
      val deliveryId: Long?,
      val shopperOrderItemId: Long?
  ) {
      /**
       * Every get() builds a fresh MultiScanWeightPackagesVM with its own transformer, selector,
       * analytics use case and transitioner.
       */
      val multiScanWeightPackagesVMProvider = SwitchingProvider<MultiScanWeightPackagesVM>(iSAppComponentImpl, this)

      /**
       * Returns a new transitioner on each call. A null activity, batchId or config on the module
       * throws a NullPointerException with the given message. A null screen is allowed because it is
       * wrapped in ISOptional.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
      }

      class SwitchingProvider<T>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val multiScanWeightPackagesComponent_37ef4e22Impl: DaggerISAppComponent.MultiScanWeightPackagesComponent_37ef4e22Impl
      ): Provider<T> {
          override fun get(): T {
              val batchId: Long? = multiScanWeightPackagesComponent_37ef4e22Impl.batchId
              val deliveryId: Long? = multiScanWeightPackagesComponent_37ef4e22Impl.deliveryId
              val shopperOrderItemId: Long? = multiScanWeightPackagesComponent_37ef4e22Impl.shopperOrderItemId
              val flowType: FlowType = multiScanWeightPackagesComponent_37ef4e22Impl.flowType
              val flowSource: FlowSource = multiScanWeightPackagesComponent_37ef4e22Impl.flowSource
              val multiScanRepoImpl = iSAppComponentImpl.multiScanRepoImpl()
              val multiScanFlowRepoImpl = iSAppComponentImpl.multiScanFlowRepoImpl()
              val pickedItemRepoImpl = iSAppComponentImpl.pickedItemRepoImplProvider.get()
              // This is the first of two separate get() calls on iSOrderItemsRepoApiImplProvider.
              // The second happens inside the analytics use case construction.
              val iSOrderItemsRepoApi: ISOrderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
              // Two separate IdsTransformerImpl instances are created: one for the transformer and
              // one for the message resolver.
              val multiScanWeightPackagesTransformerImpl = MultiScanWeightPackagesTransformerImpl(shopperOrderItemId, IdsTransformerImpl(), MultiScanValidationMessageResolver(IdsTransformerImpl()))
              val clientMonitoring = iSAppComponentImpl.clientMonitoringApiProvider.get()
              val systemMessageNotifier = iSAppComponentImpl.systemMessageNotifier()
              val componentAppImpl = multiScanWeightPackagesComponent_37ef4e22Impl.iSAppComponentImpl
              val multiScanWeightPackagesAnalyticsUseCaseImpl = MultiScanWeightPackagesAnalyticsUseCaseImpl(batchId, deliveryId, shopperOrderItemId, componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, componentAppImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi)
              val validatePickedItemUseCaseFactory = iSAppComponentImpl.validatePickedItemUseCaseFactory()
              val omegaStateTransitioner: OmegaStateTransitioner = multiScanWeightPackagesComponent_37ef4e22Impl.omegaStateTransitioner()
              // Unlike the weight-input view model, flowType comes before flowSource here. The order
              // must match MultiScanWeightPackagesVM's constructor. The cast to T relies on the
              // provider being typed as MultiScanWeightPackagesVM.
              return MultiScanWeightPackagesVM(batchId, deliveryId, shopperOrderItemId, flowType, flowSource, multiScanRepoImpl, multiScanFlowRepoImpl, pickedItemRepoImpl, iSOrderItemsRepoApi, multiScanWeightPackagesTransformerImpl, clientMonitoring, systemMessageNotifier, OrderItemActionSelector(), multiScanWeightPackagesAnalyticsUseCaseImpl, validatePickedItemUseCaseFactory, omegaStateTransitioner) as T
          }
      }
  }

  /**
   * Component for one batch. The batchId fixed at construction goes into every NotAcceptedReasonVM
   * this component builds.
   */
  public class NotAcceptedReasonComponent_95ff228eImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    public val batchId: BatchId
  ) {
    public val notAcceptedReasonVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl,
        this)

    public class SwitchingProvider<T> constructor(
      public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      public val notAcceptedReasonComponent_95ff228eImpl: DaggerISAppComponent.NotAcceptedReasonComponent_95ff228eImpl
    ) : Provider<T> {
      override fun get(): T {
        // Each call builds a new view model and transformer. Only the returns repository comes from
        // the shared app-level provider.
        return NotAcceptedReasonVM(notAcceptedReasonComponent_95ff228eImpl.batchId,
        NotAcceptedReasonTransformer(), iSAppComponentImpl.returnsRepoImplProvider.get()) as T
      }
    }
  }

  /**
   * Holds only the app component and carries no per-screen state.
   */
  public class NotDeliveredReasonComponent_3c450034Factory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Keeps just the app component; no screen or batch data.
   */
  public class NotificationComponent_98313895Factory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * One screen's graph. The OmegaStateTransitionerModule supplies the activity, screen, batchId and
   * config that are read on every get().
   */
  public class NotifyStoreComponent_26dca447Impl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    public val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    public val notifyStoreVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

    public class SwitchingProvider<T> constructor(
      public val notifyStoreComponent_26dca447Impl: DaggerISAppComponent.NotifyStoreComponent_26dca447Impl
    ) : Provider<T> {
      override fun get(): T {
        // If activity, batchId or config is null, checkNotNull throws a NullPointerException with
        // the quoted message. screen is wrapped in ISOptional without a check, so it may be null.
        // batchId is checked twice, once for the transitioner and once as the view model's last
        // argument. Each call builds a new transitioner, parking sender and RPC service client, the
        // client with an empty header map.
        return NotifyStoreVM(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), notifyStoreComponent_26dca447Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
        NotifyStoreModelTransformer(IdsTransformerImpl()), NotifyStoreSpecTransformer(),
        SendParkingInfoImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
        notifyStoreComponent_26dca447Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(NotifyStoreScreenDetailsServiceApi::class.java,
        emptyMap())),
        Preconditions.checkNotNull(notifyStoreComponent_26dca447Impl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")) as T
      }
    }
  }

  /**
   * Wraps only the app component; no per-job values are held.
   */
  public class OmegaJobComponent_5bf2fef6Factory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class OrderActionsHubComponent_d910945dImpl {
    /**
     * Needs no component state. Each get() returns a new OrderActionsHubVM with its own transformer.
     */
    public class SwitchingProvider<T> constructor() : Provider<T> {
      public override fun `get`(): T = OrderActionsHubVM(OrderActionsHubTransformerImpl()) as T
    }
  }

  /**
   * Stores just the app component and no screen state.
   */
  public class OrderIssuesLegacyComponent_97b94a14Factory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Depends only on the app component and has no module of its own.
   */
  public class OrderIssuesLegacyComponent_97b94a14Impl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
    public val orderIssuesVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

    public class SwitchingProvider<T> constructor(
      public val orderIssuesLegacyComponent_97b94a14Impl: DaggerISAppComponent.OrderIssuesLegacyComponent_97b94a14Impl
    ) : Provider<T> {
      override fun get(): T {
        // The provider is untyped here, so its result is cast to Retrofit before the endpoint is
        // created. A new endpoint, API wrapper and translator are made on every call.
        return OrderIssuesVM(OrderIssuesApiImpl((
        orderIssuesLegacyComponent_97b94a14Impl.iSAppComponentImpl.provideRetrofitProvider.get()
        as Retrofit).create(ShopperOrderIssuesEndpoint::class.java)), OrderIssuesTranslator()) as T
      }
    }
  }

  /**
   * Keeps the app component only; per-screen values come from a module.
   */
  public class OrderItemsComponentFactory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Pairs the app component with the screen's OmegaStateTransitionerModule, whose values are read on
   * each get().
   */
  public class OrderItemsComponentImpl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    public val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    public val orderItemsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl,
        this)

    public class SwitchingProvider<T> constructor(
      public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      public val orderItemsComponentImpl: DaggerISAppComponent.OrderItemsComponentImpl
    ) : Provider<T> {
      override fun get(): T {
        // batchId is checked for null twice, once as the view model's first argument and once inside
        // the transitioner. A null activity, batchId or config throws a NullPointerException. screen
        // is passed in ISOptional unchecked. The returns repository and currency util come from
        // app-level providers.
        return OrderItemsVM(Preconditions.checkNotNull(orderItemsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            iSAppComponentImpl.returnsRepoImplProvider.get(),
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(orderItemsComponentImpl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(orderItemsComponentImpl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(orderItemsComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(orderItemsComponentImpl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), orderItemsComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
        OrderItemsTransformer(orderItemsComponentImpl.iSAppComponentImpl.currencyUtilImplProvider.get(), IdsTransformerImpl())) as T
      }
    }
  }

  /**
   * Holds only the app component, with no per-screen state.
   */
  public class OutageCommunicationComponent_ca4b7d9eFactory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Stores just the app component; the module is supplied elsewhere.
   */
  public class PackageConsolidationComponent_207a1995Factory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Pairs the app component with the screen's OmegaStateTransitionerModule.
   */
  public class PackageConsolidationComponent_207a1995Impl(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    public val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    public val packageConsolidationVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

    public class SwitchingProvider<T> constructor(
      public val packageConsolidationComponent_207a1995Impl: DaggerISAppComponent.PackageConsolidationComponent_207a1995Impl
    ) : Provider<T> {
      override fun get(): T {
        // The same null rules apply here: activity, batchId and config are checked, and screen goes
        // into ISOptional unchecked. The view model gets RxJava's shared computation scheduler, and
        // checkNotNullFromProvides guards it against null.
        return PackageConsolidationVM(PackageConsolidationTransformerImpl(),
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(packageConsolidationComponent_207a1995Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(packageConsolidationComponent_207a1995Impl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(packageConsolidationComponent_207a1995Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(packageConsolidationComponent_207a1995Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), packageConsolidationComponent_207a1995Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)),
        IdsTransformerImpl(),
        Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION)) as T
      }
    }
  }

  /**
   * Keeps only the app component and no screen state.
   */
  public class PartialReplacementIntroductionComponent_06eb2be0Factory(
    public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * One component per order item in a delivery. It holds that item's ids, flow source and flow type,
   * and hands out the providers that build the partial replacement introduction screen.
   */
  class PartialReplacementIntroductionComponent_06eb2be0Impl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val flowSource: FlowSource,
    val flowType: FlowType,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long,
    val orderItemId: Long
  ) {
    /**
     * SingleCheck caches the transformer factory for the life of this component, so every
     * introduction VM built here shares one instance. Ids 0 and 2 are not cached.
     */
    val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider(iSAppComponentImpl,
        this, 1))

    /**
     * Not cached: each get() builds a new PickToLightVM with its own OmegaStateTransitioner.
     */
    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> = SwitchingProvider(iSAppComponentImpl, this, 2)

    val partialReplacementIntroductionVMProvider: SwitchingProvider<PartialReplacementIntroductionVM> =
        SwitchingProvider(iSAppComponentImpl, this, 0)

    /**
     * Builds a new transitioner on every call. The screen may be null and is wrapped in ISOptional.
     * A null activity, batchId or config throws NullPointerException through checkNotNull.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val screenCalledFrom = ISOptional(screen)
      val batchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      // The app component's provider is untyped, so a binding of any other type fails here with
      // ClassCastException.
      val factory = (iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, screenCalledFrom,
          batchId, config, factory)
      return OmegaStateTransitioner(viewModelProvider)
    }

    /**
     * id picks the object get() builds. Any id outside 0 to 2 throws AssertionError. The as T cast
     * is unchecked, so pairing an id with the wrong T fails only where the result is used.
     */
    class SwitchingProvider<T : Any>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val partialReplacementIntroductionComponent_06eb2be0Impl: PartialReplacementIntroductionComponent_06eb2be0Impl,
      val id: Int
    ) : Provider<T> {
      // 0: introduction VM, 1: transformer factory, 2: pick-to-light VM
      override fun `get`(): T = when (id) {
        // The module's batchId is read directly here rather than through omegaStateTransitioner(),
        // so it is checked for null again.
        0 ->
            PartialReplacementIntroductionVM(
            batchId = Preconditions.checkNotNull(this.partialReplacementIntroductionComponent_06eb2be0Impl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            deliveryId = this.partialReplacementIntroductionComponent_06eb2be0Impl.deliveryId,
            orderItemId = this.partialReplacementIntroductionComponent_06eb2be0Impl.orderItemId,
            flowSource = this.partialReplacementIntroductionComponent_06eb2be0Impl.flowSource,
            flowType = this.partialReplacementIntroductionComponent_06eb2be0Impl.flowType,
            factory = (this.partialReplacementIntroductionComponent_06eb2be0Impl.factoryProvider.get()
                as PartialReplacementIntroductionTransformer.Factory),
            viewModelFactory =
                ISViewModelFactory<PickToLightVM.State, PickToLightVM.Event, PickToLightVM>(this.partialReplacementIntroductionComponent_06eb2be0Impl.pickToLightVMProvider),
            pickingFlowRepo = this.iSAppComponentImpl.pickingFlowRepoImpl(),
            orderItemsRepo = (this.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
                ISOrderItemsRepoApi),
            analytics =
                this.iSAppComponentImpl.unfoundFlowCoreAnalyticsImpl()
            ) as T

        // Each create call builds a new transformer with a fresh ids transformer, error logger and
        // amount calculator. Only resources come from the app component, and both callbacks are
        // passed through unchanged.
        1 -> object : PartialReplacementIntroductionTransformer.Factory {
        public override fun create(onPickFullSubsOptionSelected: (Any?) -> Unit, onAddressPickerClicked: (Any?) -> Unit):
            PartialReplacementIntroductionTransformerImpl =
            PartialReplacementIntroductionTransformerImpl(
            onPickFullSubsOptionSelected = onPickFullSubsOptionSelected,
            onAddressPickerClicked = onAddressPickerClicked,
            idsTransformer = IdsTransformerImpl(),
            errorLogger = PickingFlowErrorLoggerImpl(),
            formatter = PartialReplacementAmountFormatterImpl(
                resources = this@SwitchingProvider.iSAppComponentImpl.resources(),
                calculator = PartialReplacementAmountCalculatorImpl(),
            )
            )
        }  as T

        // Each pick-to-light VM gets its own transitioner from omegaStateTransitioner(), built from
        // this component's module.
        2 -> PickToLightVM(
            pickToLightRepo = this.iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
            omegaStateTransitioner =
                this.partialReplacementIntroductionComponent_06eb2be0Impl.omegaStateTransitioner(),
            orientationCompletedRepo = (this.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get()
                as ISOrientationCompletedRepoApi),
            pickToLightAnalytics =
                this.iSAppComponentImpl.pickToLightAnalyticsImpl(),
            orderItemsRepo = (this.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
                ISOrderItemsRepoApi),
            trueTime = this.iSAppComponentImpl.iSTrueTimeImpl()
            ) as T

        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Keeps the app component that PartnerPickSignIn components are built against.
   */
  class PartnerPickSignInComponent_325ed1b0Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * batchId may be null. The app component is only used to build the provider, while config, extras
   * and batchTransition are handed to every VM built here.
   */
  class PartnerPickSignInComponent_325ed1b0Impl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val batchId: Long?,
    val config: PartnerPickSignInConfig,
    val extras: LinkedHashMap<String, Any?>,
    val batchTransition: Boolean
  ) {
    /**
     * Not cached: each get() builds a new PartnerPickSignInVM and resolves its app-level
     * dependencies again.
     */
    val partnerPickSignInVMProvider: SwitchingProvider<PartnerPickSignInVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T : Any>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val partnerPickSignInComponent_325ed1b0Impl: PartnerPickSignInComponent_325ed1b0Impl
    ) : Provider<T> {
      // A null batchId reaches the VM unchanged. The batch repo and analytics casts throw
      // ClassCastException if the app bindings have other types.
      override fun `get`(): T = PartnerPickSignInVM(
          batchId = this.partnerPickSignInComponent_325ed1b0Impl.batchId,
          batchTransition = this.partnerPickSignInComponent_325ed1b0Impl.batchTransition,
          repo = this.iSAppComponentImpl.partnerPickSignInRepoImpl(),
          resources = this.iSAppComponentImpl.resources(),
          jobQueue = this.iSAppComponentImpl.jobQueueDelegateProvider.get(),
          wfStateController = this.iSAppComponentImpl.iSPSWorkflowStateActivityControllerFactory(),
          batchRepo = (this.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
              ISBatchRepoApi),
          omegaEngine = this.iSAppComponentImpl.omegaEngineImplProvider.get(),
          omegaTargetRouteResolver =
              this.iSAppComponentImpl.omegaTargetRouteResolverImpl(),
          analytics = (this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          roulette = this.iSAppComponentImpl.partnerPickRouletteImpl(),
          extras = this.partnerPickSignInComponent_325ed1b0Impl.extras,
          config = this.partnerPickSignInComponent_325ed1b0Impl.config
          ) as T
    }
  }

  class PasskeyComponent_ce611c99Impl {
    class SwitchingProvider<T : Any>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
      /**
       * The cast is unchecked: a CreatePasskeyVM is built whatever T is, so callers must request it as
       * that type.
       */
      public override fun `get`(): T = CreatePasskeyVM(
          authenticator =
              this.iSAppComponentImpl.credentialManagerPasskeyAuthenticator(),
          passkeyStore = this.iSAppComponentImpl.passkeyStoreImpl()
          ) as T
    }
  }

  /**
   * Keeps the app component that PasswordLogin components are built against.
   */
  class PasswordLoginComponent_0ec03df9Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * phoneNumber may be null and is passed to the VM as is.
   */
  class PasswordLoginComponent_0ec03df9Impl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val phoneNumber: String?,
    activity: PasswordLoginActivity
  ) {
    val passwordLoginVMProvider: SwitchingProvider<PasswordLoginVM> = SwitchingProvider(iSAppComponentImpl,
        this)

    class SwitchingProvider<T : Any>(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val passwordLoginComponent_0ec03df9Impl: PasswordLoginComponent_0ec03df9Impl
    ) : Provider<T> {
      // Each get() builds a new VM. Filters gets a new CountryDaoImpl over the shared SqlDelight
      // database, using the io scheduler. checkNotNullFromProvides throws if Schedulers.io() returns
      // null.
      override fun `get`(): T = PasswordLoginVM(
          application = (this.iSAppComponentImpl.appProvider.instance as Application),
          authenticationRepo = this.iSAppComponentImpl.authenticationRepoApiImpl(),
          deviceProfiler = this.iSAppComponentImpl.tmxDeviceProfilerProvider.get(),
          analyticsApi = (this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi),
          eventCollector = this.iSAppComponentImpl.provideEventCollectorProvider.get(),
          filters =
              Filters(
              CountryDaoImpl(this.iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
              Preconditions.checkNotNullFromProvides(Schedulers.io()))),
          networkDiagnostics = this.iSAppComponentImpl.iSDiagnosticsNetworkProvider.get(),
          builderFactory = ISAnalyticsDataBuilderFactoryImpl(),
          configuration = (this.iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration),
          notificationHelper =
              this.iSAppComponentImpl.pushNotificationHelperImplProvider.get(),
          phoneNumber = this.passwordLoginComponent_0ec03df9Impl.phoneNumber
          ) as T
    }
  }

  /**
   * Keeps the app component that PaymentCardInterstitial components are built against.
   */
  class PaymentCardInterstitialComponentFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Only type and the two flags reach the VM, and either flag may be null.
   */
  class PaymentCardInterstitialComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val type: PaymentCardInterstitialType,
    val reorderCard: Boolean?,
    val activateCard: Boolean?
  ) {
    val paymentCardInterstitialVMProvider: SwitchingProvider<PaymentCardInterstitialVM> =
        SwitchingProvider(this)

    class SwitchingProvider<T : Any>(
      val paymentCardInterstitialComponentImpl: PaymentCardInterstitialComponentImpl
    ) : Provider<T> {
      // Named arguments keep the flags matched even though activateCard and reorderCard come in the
      // opposite order to the constructor.
      override fun `get`(): T = PaymentCardInterstitialVM(
          type = this.paymentCardInterstitialComponentImpl.type,
          activateCard = this.paymentCardInterstitialComponentImpl.activateCard,
          reorderCard = this.paymentCardInterstitialComponentImpl.reorderCard
          ) as T
    }
  }

  /**
   * Keeps the app component that PaymentMethods components are built against.
   */
  class PaymentMethodsComponent_34dc3396Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Takes the activity as a constructor argument but does not keep it. Only the app component is
   * held, for use by the provider.
   */
  class PaymentMethodsComponent_34dc3396Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      paymentMethodsActivity: PaymentMethodsActivity
  ) {
      @JvmField
      val paymentMethodsVMProvider: SwitchingProvider<PaymentMethodsVM>

      init {
          paymentMethodsVMProvider = SwitchingProvider<PaymentMethodsVM>(this)
      }

      /**
       * The type parameter is never checked. get() always returns a PaymentMethodsVM cast to T, so T
       * has to be PaymentMethodsVM or one of its supertypes.
       */
      class SwitchingProvider<T>(
          @JvmField val paymentMethodsComponentImpl: DaggerISAppComponent.PaymentMethodsComponent_34dc3396Impl
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Nothing is cached here, so each call builds a new view model, service API and
              // analytics object. Only the RPC client and event collector come from app-wide
              // providers.
              return PaymentMethodsVM(
                  PaymentMethodsServiceApiImpl(
                      paymentMethodsComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                          .create(PaymentMethodsScreenDetailsServiceApi::class.java, mapOf()),
                      IdsTransformerImpl(),
                      Schedulers.io(),
                      ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                  ),
                  PaymentMethodsAnalyticsImpl(
                      paymentMethodsComponentImpl.iSAppComponentImpl.provideEventCollectorProvider.get()
                  ),
                  Schedulers.io()
              ) as T
          }
      }
  }

  /**
   * Holds only the app component and builds no bindings itself.
   */
  class PeakPayComponent_621fb0a2Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class PeakPayComponent_621fb0a2Impl(
                  @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                  activity: BaseActivity,
                  intent: Intent) {
      @JvmField
      val peakPayVMProvider: SwitchingProvider<PeakPayVM>

      @JvmField
      val changeZoneMapVMProvider: SwitchingProvider<ChangeZoneMapVM>

      init {
          // These ids have to match the branches in get(). Id 0 builds PeakPayVM and id 1 builds
          // ChangeZoneMapVM.
          this.peakPayVMProvider = SwitchingProvider(this.iSAppComponentImpl, this, 0)
          this.changeZoneMapVMProvider = SwitchingProvider(this.iSAppComponentImpl, this, 1)
      }

      /**
       * Each call creates a new repo with its own RPC service instance. PeakPayVM and
       * ChangeZoneMapVM therefore never share a repo.
       */
      private fun opportunitiesRepoImpl(): OpportunitiesRepoImpl {

          return OpportunitiesRepoImpl(
                          this@DaggerISAppComponent.PeakPayComponent_621fb0a2Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create<OpportunitiesServiceApi>(
                                  OpportunitiesServiceApi::class.java,
                                  mapOf()
                          ),
                          IdsTransformerImpl(),
                          ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                  )
      }

      class SwitchingProvider<T>(
                      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
                      @JvmField val peakPayComponentImpl: DaggerISAppComponent.PeakPayComponent_621fb0a2Impl,
                      @JvmField val id: Int) : Provider<T> {

          // 0: peak pay view model, 1: change zone map view model
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Each call builds a new view model, with no caching. Any id other than 0 or 1 throws
              // an AssertionError carrying that id.
              return when (id) {
                  0 -> PeakPayVM(
                      peakPayComponentImpl.opportunitiesRepoImpl(),
                      PeakPayAnalytics(peakPayComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                      iSAppComponentImpl.intentProvider(),
                  ) as T

                  1 -> ChangeZoneMapVM(
                      peakPayComponentImpl.opportunitiesRepoImpl(),
                      RenderModelTransformer()
                  ) as T

                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * The app component is typed as Any, so no member of it is reachable without a cast.
   */
  class PermissionsComponent_172adad4Factory(
      @JvmField val iSAppComponentImpl: Any
  )

  class PhoneNumberChangeComponent_9cdb8115Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      phoneNumberChangeActivity: PhoneNumberChangeActivity
  ) {
      @JvmField
      val phoneNumberChangeVMProvider: SwitchingProvider<PhoneNumberChangeVM>

      init {
          this.phoneNumberChangeVMProvider =
              SwitchingProvider(iSAppComponentImpl, this)
      }

      /**
       * iSAppComponentImpl is reached both directly and through phoneNumberChangeComponentImpl.
       * Since init passes the component's own reference, both paths lead to the same object.
       */
      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val phoneNumberChangeComponentImpl: DaggerISAppComponent.PhoneNumberChangeComponent_9cdb8115Impl
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Each call builds a new view model, repo, translator and CountryHelper. The Retrofit
              // instance, SMS auth API, diagnostics network and database come from app-wide
              // providers. The casts throw ClassCastException if those providers yield other types.
              return PhoneNumberChangeVM(
                  PhoneNumberChangeRepoImpl(
                      (phoneNumberChangeComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)
                          .create(PhoneNumberChangeEndpoint::class.java),
                      Schedulers.io()
                  ),
                  PhoneNumberChangeStepTranslator(),
                  iSAppComponentImpl.smsAuthApiImplProvider.get() as SmsAuthApi,
                  CountryHelper(
                      phoneNumberChangeComponentImpl.iSAppComponentImpl.context(),
                      phoneNumberChangeComponentImpl.iSAppComponentImpl.iSDiagnosticsNetworkProvider.get(),
                      Filters(
                          CountryDaoImpl(
                              phoneNumberChangeComponentImpl.iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
                              Schedulers.io()
                          )
                      )
                  )
              ) as T
          }
      }
  }

  class PickingStageBagsComponent_fcc07dc8Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
      @JvmField
      val factoryProvider: Provider<Any>

      @JvmField
      val pickingStageBagsVMProvider: SwitchingProvider<PickingStageBagsVM>

      init {
          // SingleCheck caches the first factory it builds, so every get() on factoryProvider
          // returns that same factory. The view model provider is not wrapped and builds a new view
          // model each time. factoryProvider is assigned first, and the id-0 branch reads it.
          this.factoryProvider = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1))
          this.pickingStageBagsVMProvider =
              SwitchingProvider(iSAppComponentImpl, this, 0)
      }

      /**
       * Builds a new transitioner on every call. A single view model creation calls this twice, so
       * the view model and LoadScreenImpl each get their own transitioner.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          val activity = omegaStateTransitionerModule.activity
          // activity, batchId and config must be non-null, otherwise checkNotNull throws with this
          // message. screen is not checked: it may be null and is wrapped in ISOptional instead.
          Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
          val optional = ISOptional(omegaStateTransitionerModule.screen)
          val batchId = omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          val config = omegaStateTransitionerModule.config
          Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
          // Casts the app-wide OmegaStateHelper factory. This throws ClassCastException if the
          // provider yields another type.
          val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          return OmegaStateTransitioner(
              OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
          )
      }

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val pickingStageBagsComponentImpl: DaggerISAppComponent.PickingStageBagsComponent_fcc07dc8Impl,
          @JvmField val id: Int
      ) : Provider<T> {
          // 0: view model, 1: state transformer factory
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Id 0 builds the view model and id 1 builds the state transformer factory. Any other
              // id throws an AssertionError carrying that id.
              when (id) {
                  0 -> {
                      // batchId is null-checked here as well, because the view model takes it
                      // straight from the module rather than through the transitioner.
                      val batchId = pickingStageBagsComponentImpl.omegaStateTransitionerModule.batchId
                      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
                      return PickingStageBagsVM(
                          batchId,
                          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                          pickingStageBagsComponentImpl.omegaStateTransitioner(),
                          PickingStageBagsLegacyScreenDetailsTransformerImpl(),
                          PickingStageBagsRouletteImpl(
                              iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                          ),
                          com.instacart.shopper.picking.stage.bags.LoadScreenImpl(
                              pickingStageBagsComponentImpl.omegaStateTransitioner(),
                              PickingStageBagsDataTransformerImpl()
                          ),
                          BagStagingNavigatorImpl(),
                          pickingStageBagsComponentImpl.factoryProvider.get() as PickingStageBagsStateTransformer.Factory
                      ) as T
                  }

                  1 -> return object : PickingStageBagsStateTransformer.Factory {
                      // Each create() call returns a new transformer with its own
                      // IdsTransformerImpl, wrapping the given transform function.
                      override fun create(transform: Function1<OmegaState.Data, PickingStageBagsState.Loaded.Data>): PickingStageBagsStateTransformerImpl {
                          return PickingStageBagsStateTransformerImpl(
                              IdsTransformerImpl(),
                              transform
                          )
                      }
                  } as T

                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * Holds the values fixed for one PLU verify screen (delivery, item, order item) next to the app
   * component, so every view model built here sees the same ones.
   */
  class PluVerifyComponent_000310bcImpl(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, 
      
        val omegaStateTransitionerModule: OmegaStateTransitionerModule, 
      
        val deliveryId: Long, 
      
        val item: ISItem, 
      
        val orderItemId: Long
      ) {
    /**
     * The provider is made once per component, but each get() builds a new PluVerifyVM; nothing here
     * keeps the result.
     */
    val pluVerifyVMProvider: SwitchingProvider<PluVerifyVM> =
        SwitchingProvider<PluVerifyVM>(this.iSAppComponentImpl, this)

    /** Builds a [PluVerifyVM] with all of its dependencies on each call. */
    class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, 
          val pluVerifyComponent_000310bcImpl: DaggerISAppComponent.PluVerifyComponent_000310bcImpl
        ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val component = pluVerifyComponent_000310bcImpl
        // checkNotNull throws a NullPointerException with this message when the module has no batch
        // id, so no view model is built with a null batch.
        val batchId: BatchId = Preconditions.checkNotNull(component.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val orderItemId = component.orderItemId
        val deliveryId = component.deliveryId
        val item = component.item
        val currencyUtil: CurrencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get()
        val module = component.omegaStateTransitionerModule
        val activity: ComponentActivity = Preconditions.checkNotNull(module.activity,
            "Cannot return null from a non-@Nullable @Provides method")
        // The screen may be null and is only wrapped, while activity, batch id and config fail fast
        // when missing.
        val optionalScreen = ISOptional(module.screen)
        val transitionerBatchId: BatchId = Preconditions.checkNotNull(module.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config,
            "Cannot return null from a non-@Nullable @Provides method")
        val appComponent = component.iSAppComponentImpl
        val helperFactory = appComponent.factoryProvider7.get() as OmegaStateHelper.Factory
        val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen,
            transitionerBatchId, config, helperFactory)
        val transitioner: OmegaStateTransitioner = OmegaStateTransitioner(viewModelProvider)
        // The service is created with an empty options map.
        val pluValidationApi: PluValidationServiceApi = appComponent.providesShoppersRpcClientProvider.get()
            .create(PluValidationServiceApi::class.java, emptyMap())
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val repoImpl = PluVerifyRepoImpl(pluValidationApi, dispatcher)
        // module.batchId is read again for each use, and each read passes its own null check before
        // reaching the analytics object.
        val analyticsBatchId: BatchId = Preconditions.checkNotNull(module.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val analyticsImpl = PluVerifyAnalyticsImpl(analyticsBatchId, orderItemId, deliveryId, analyticsApi)
        val orderItemsRepo = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
        // This unchecked cast holds only when T is PluVerifyVM, as declared for pluVerifyVMProvider.
        return PluVerifyVM(batchId, orderItemId, deliveryId, item, currencyUtil, transitioner, repoImpl,
            analyticsImpl, orderItemsRepo) as T
      }
    }
  }

  /**
   * impl is not stored on the component; it is only handed to the provider.
   */
  class PreventLocationOffComponent_08e9c50dImpl(
        impl: DaggerISAppComponent.ISAppComponentImpl, 
      
        val isBlocking: Boolean, 
      
        val presentingFrom: String, 
      
        val presentationReason: String
      ) {
    val preventLocationOffVMProvider: SwitchingProvider<PreventLocationOffVM> =
        SwitchingProvider<PreventLocationOffVM>(impl, this)

    /** Builds a [PreventLocationOffVM] with all of its dependencies on each call. */
    class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, 
          val preventLocationOffComponent_08e9c50dImpl: DaggerISAppComponent.PreventLocationOffComponent_08e9c50dImpl
        ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Arguments follow the constructor's order. The first three come from this component and the
        // rest from the app component. The cast to T holds only when T is PreventLocationOffVM.
        return PreventLocationOffVM(
            preventLocationOffComponent_08e9c50dImpl.isBlocking,
            preventLocationOffComponent_08e9c50dImpl.presentingFrom,
            preventLocationOffComponent_08e9c50dImpl.presentationReason,
            iSAppComponentImpl.locationDependencyManagerImplProvider.get() as LocationDependencyManager,
            iSAppComponentImpl.preventLocationOffRepositoryImplProvider.get(),
            iSAppComponentImpl.provideDependencyCheckerApiProvider.get(),
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mlocationRouletteImpl`(iSAppComponentImpl)
        ) as T
      }
    }
  }

  /**
   * productVerificationServiceModule is taken but not kept. flowSource may be null and is passed on
   * unchanged to MatchSameItemUseCase.
   */
  class ProductVerificationComponent_3946a89dImpl(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, 
      
        productVerificationServiceModule: ProductVerificationServiceModule, 
      
        val omegaStateTransitionerModule: OmegaStateTransitionerModule, 
      
        val orderDeliveryId: Long, 
      
        val orderItemId: Long, 
      
        val flowType: FlowType, 
      
        val flowSource: FlowSource?
      ) {
    val productVerificationVMProvider: SwitchingProvider<ProductVerificationVM> =
        SwitchingProvider<ProductVerificationVM>(this.iSAppComponentImpl, this)

    /**
     * Each call builds a new transitioner. It throws a NullPointerException when the module's
     * activity, batch id or config is null, while a null screen is allowed and wrapped.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val module = omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(module.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val optionalScreen = ISOptional(module.screen)
      val batchId: BatchId = Preconditions.checkNotNull(module.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, batchId,
          config, helperFactory)
      return OmegaStateTransitioner(viewModelProvider)
    }

    /** Builds a [ProductVerificationVM] with all of its dependencies on each call. */
    class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl, 
          val productVerificationComponent_3946a89dImpl: DaggerISAppComponent.ProductVerificationComponent_3946a89dImpl
        ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val component = productVerificationComponent_3946a89dImpl
        val batchId: BatchId = Preconditions.checkNotNull(component.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val orderDeliveryId = component.orderDeliveryId
        val orderItemId = component.orderItemId
        // This transitioner and protoTransitioner below come from separate omegaStateTransitioner()
        // calls, so the view model and the proto object each get their own instance.
        val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
        val module = component.omegaStateTransitionerModule
        val protoBatchId: BatchId = Preconditions.checkNotNull(module.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val scheduler: Scheduler = Schedulers.io()
        // Throws if Schedulers.io() returned null. The scheduler itself is used unchanged.
        Preconditions.checkNotNullFromProvides(scheduler)
        val appComponent = component.iSAppComponentImpl
        val imageMatchApi: ItemImageMatchServiceApi = appComponent.providesShoppersRpcClientProvider.get()
            .create(ItemImageMatchServiceApi::class.java, emptyMap())
        val contextWrapper: ContextThemeWrapper = appComponent.context()
        val imageHelper = ProtoImageHelperImpl(contextWrapper)
        // A second, separate transitioner, used only by the proto object.
        val protoTransitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
        val interaction: ProductVerificationInteraction =
            appComponent.productVerificationInteractionImplProvider.get()
        val protoAnalyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val trueTime: ISTrueTimeImpl = appComponent.iSTrueTimeImpl()
        val pickingImage: PickingImageImpl = appComponent.pickingImageImpl()
        val protoForceMarkRepo: ForceMarkNavigationRepo = appComponent.forceMarkNavigationRepoImplProvider.get()
        val productVerificationProto = ProductVerificationProtoImpl(protoBatchId, orderDeliveryId, orderItemId,
            dispatcher, scheduler, imageMatchApi, imageHelper, protoTransitioner, interaction, protoAnalyticsApi,
            trueTime, pickingImage, protoForceMarkRepo)
        val transformer = ProductVerificationTransformer()
        // The analytics API and force-mark repo are fetched again from the same providers used for
        // the proto object. Whether both sides share one instance depends on how those providers
        // scope their results.
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val forceMarkRepo: ForceMarkNavigationRepo = iSAppComponentImpl.forceMarkNavigationRepoImplProvider.get()
        val useCaseBatchId: BatchId = Preconditions.checkNotNull(module.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val multiScanFlowRepo: MultiScanFlowRepoImpl =
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mmultiScanFlowRepoImpl`(appComponent)
        val rouletteClient = appComponent.rouletteClientImplProvider.get() as RouletteClient
        val itemScanRoulette = ItemScanRouletteImpl(rouletteClient)
        // flowType and flowSource reach only this use case, not the view model directly. The batch
        // id comes from its own null-checked read of the module.
        val matchSameItemUseCase = MatchSameItemUseCase(useCaseBatchId, orderDeliveryId, orderItemId,
            component.flowType, component.flowSource, multiScanFlowRepo, itemScanRoulette)
        // This unchecked cast holds only when T is ProductVerificationVM, as declared for
        // productVerificationVMProvider.
        return ProductVerificationVM(batchId, orderDeliveryId, orderItemId, transitioner,
            productVerificationProto, transformer, analyticsApi, forceMarkRepo, matchSameItemUseCase) as T
      }
    }
  }

    /**
     * Holds the inputs for one product verification intro screen. orderDeliveryId and orderItemId
     * may be null here, but get() unwraps both with !!, so they must be set before the view model is
     * requested.
     */
    class ProductVerificationIntroComponent_3f49cd38Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val flowSource: FlowSource,
      @JvmField val flowType: FlowType,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val orderDeliveryId: Long?,
      @JvmField val orderItemId: Long?
    ) {
      /**
       * Created together with this component. Each get() builds a new ProductVerificationIntroVM, so
       * two calls give two separate view models.
       */
      @JvmField
      val productVerificationIntroVMProvider: SwitchingProvider<ProductVerificationIntroVM> =
          SwitchingProvider(iSAppComponentImpl, this)

      class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val productVerificationIntroComponent_3f49cd38Impl:
            DaggerISAppComponent.ProductVerificationIntroComponent_3f49cd38Impl
      ) : Provider<T> {
        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
        override fun `get`(): T {
              // batchId is read from the module here and again below. Each read must be non-null, or
              // checkNotNull throws with the @Provides message.
              val batchId: BatchId = productVerificationIntroComponent_3f49cd38Impl.omegaStateTransitionerModule.batchId
              Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
              // Throws NullPointerException if the component was built without an order delivery id
              // or an order item id.
              val orderDeliveryId: Long = productVerificationIntroComponent_3f49cd38Impl.orderDeliveryId!!
              val orderItemId: Long = productVerificationIntroComponent_3f49cd38Impl.orderItemId!!
              val omegaStateTransitionerModule: OmegaStateTransitionerModule =
                  productVerificationIntroComponent_3f49cd38Impl.omegaStateTransitionerModule
              val activity: ComponentActivity = omegaStateTransitionerModule.activity
              Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
              val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
              // screen may be null. Wrapping it in ISOptional lets a missing screen through, while
              // activity, batch id and config are each checked for null.
              val `value`: ISOptional<OmegaState.Screen> = ISOptional(screen)
              val transitionerBatchId: BatchId = omegaStateTransitionerModule.batchId
              Preconditions.checkNotNull(transitionerBatchId, "Cannot return null from a non-@Nullable @Provides method")
              val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
              Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
              // The component's app component serves these bindings; the provider's own one serves the picking bindings below.
              val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl =
                  productVerificationIntroComponent_3f49cd38Impl.iSAppComponentImpl
              // The provider's value is cast to OmegaStateHelper.Factory, so any other runtime type
              // fails here with ClassCastException.
              val factory: OmegaStateHelper.Factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
              val viewModelProvider: OmegaStateTransitionerViewModelProvider =
                  OmegaStateTransitionerViewModelProvider(activity, `value`, transitionerBatchId, config,
                      factory)
              val omegaStateTransitioner: OmegaStateTransitioner =
                  OmegaStateTransitioner(viewModelProvider)
              val currencyUtil: CurrencyUtil = iSAppComponentImpl.currencyUtilImplProvider.get()
              val productVerificationIntroTransformer: ProductVerificationIntroTransformer =
                  ProductVerificationIntroTransformer(currencyUtil)
              val analyticsApi: AnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
              val checkoutIntroComponentFactory: DaggerISAppComponent.CheckoutIntroComponent_7cd2f802Factory =
                  DaggerISAppComponent.CheckoutIntroComponent_7cd2f802Factory(analyticsApi)
              // The local iSAppComponentImpl above shadows the field. The explicit this. is what
              // makes this line and the next read the provider's own reference.
              val pickingImage: PickingImageImpl = this.iSAppComponentImpl.pickingImageImpl()
              val forceMarkNavigationRepo: ForceMarkNavigationRepo = this.iSAppComponentImpl.forceMarkNavigationRepoImplProvider.get()
              val flowType: FlowType = productVerificationIntroComponent_3f49cd38Impl.flowType
              val flowSource: FlowSource = productVerificationIntroComponent_3f49cd38Impl.flowSource
              // Arguments are passed by position, so their order must match the constructor. batchId
              // is the value from the first read.
              val productVerificationIntroVM: ProductVerificationIntroVM = ProductVerificationIntroVM(batchId, orderDeliveryId, orderItemId, flowType, flowSource, omegaStateTransitioner, productVerificationIntroTransformer, checkoutIntroComponentFactory, pickingImage, forceMarkNavigationRepo)
              // This unchecked cast only holds when T is ProductVerificationIntroVM, as it is for
              // productVerificationIntroVMProvider.
              return productVerificationIntroVM as T
              }
          }
      }

    /**
     * Stores only the app component reference and no screen inputs.
     */
    class ProfileComponent_0e69bc96Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

    /**
     * Stores only the app component reference and no screen inputs.
     */
    class PromotionDetailComponent_11620986Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

    /**
     * Holds the inputs for one promotion detail screen. inputData is passed unchanged into
     * GetPromotionDetailsImpl.
     */
    class PromotionDetailComponent_11620986Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val inputData: InputData
    ) {
      @JvmField
      val promotionDetailsVMProvider: SwitchingProvider<PromotionDetailsVM> = SwitchingProvider(this)

      class SwitchingProvider<T>(
        @JvmField val promotionDetailComponent_11620986Impl:
            DaggerISAppComponent.PromotionDetailComponent_11620986Impl
      ) : Provider<T> {
        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
        override fun `get`(): T {
              // A new IncentivesServiceApi client is created from the RPC client on every get(), so
              // view models never share one.
              val incentivesServiceApi: IncentivesServiceApi =
                  promotionDetailComponent_11620986Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(IncentivesServiceApi::class.java, emptyMap())
              val coroutineDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
              val promotionContentTransformerFactory: `PromotionContentTransformer$Factory` =
                  promotionDetailComponent_11620986Impl.iSAppComponentImpl.factoryProvider19.get() as `PromotionContentTransformer$Factory`
              val inputData: InputData = promotionDetailComponent_11620986Impl.inputData
              val getPromotionDetailsImpl: GetPromotionDetailsImpl =
                  GetPromotionDetailsImpl(inputData, incentivesServiceApi, coroutineDispatcher,
                  promotionContentTransformerFactory)
              // The view model gets the RxJava computation scheduler. checkNotNullFromProvides
              // throws if it is null.
              val scheduler: Scheduler = Schedulers.computation()
              Preconditions.checkNotNullFromProvides(scheduler)
              val promotionDetailsVM: PromotionDetailsVM = PromotionDetailsVM(getPromotionDetailsImpl,
                  scheduler)
              // This unchecked cast only holds when T is PromotionDetailsVM.
              return promotionDetailsVM as T
              }
          }
      }

    /**
     * Stores only the app component reference and no screen inputs.
     */
    class PromotionsComponent_c0329014Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

    /**
     * Unlike the promotion detail component, this one takes no input data. Every dependency comes
     * from the app component.
     */
    class PromotionsComponent_c0329014Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) {
      @JvmField
      val promotionsVMProvider: SwitchingProvider<PromotionsVM> = SwitchingProvider(this)

      class SwitchingProvider<T>(
        @JvmField val promotionsComponent_c0329014Impl: DaggerISAppComponent.PromotionsComponent_c0329014Impl
      ) : Provider<T> {
        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
        override fun `get`(): T {
              // A new IncentivesServiceApi client is created on every get(), so view models never
              // share one.
              val incentivesServiceApi: IncentivesServiceApi =
                  promotionsComponent_c0329014Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(IncentivesServiceApi::class.java, emptyMap())
              val coroutineDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
              val promotionContentTransformerFactory: `PromotionContentTransformer$Factory` =
                  promotionsComponent_c0329014Impl.iSAppComponentImpl.factoryProvider19.get() as `PromotionContentTransformer$Factory`
              val getPromotionsImpl: GetPromotionsImpl = GetPromotionsImpl(incentivesServiceApi,
                  coroutineDispatcher, promotionContentTransformerFactory)
              // The computation scheduler, null-checked the same way as in the promotion detail
              // screen.
              val scheduler: Scheduler = Schedulers.computation()
              Preconditions.checkNotNullFromProvides(scheduler)
              val promotionsVM: PromotionsVM = PromotionsVM(getPromotionsImpl, scheduler)
              // This unchecked cast only holds when T is PromotionsVM.
              return promotionsVM as T
              }
          }
      }

    /**
     * Stores only the app component reference and no screen inputs.
     */
    class QrmailerComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

  class QrmailerComponentImpl {
        /**
         * Needs only the app component, since the IO dispatcher is the one dependency QrmailerVM takes
         * from elsewhere.
         */
        class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
        ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun `get`(): T {
                val mailerQRServiceApi: MailerQRServiceApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(MailerQRServiceApi::class.java, emptyMap())
                val coroutineDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                val intentProvider = iSAppComponentImpl.intentProvider()
                val qrmailerVM: QrmailerVM = QrmailerVM(mailerQRServiceApi, coroutineDispatcher,
                    intentProvider)
                // This unchecked cast only holds when T is QrmailerVM.
                return qrmailerVM as T
                }
            }
  }

    /**
     * Stores only the app component reference and no screen inputs.
     */
    class QuantityFoundComponent_63aadc45Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

    /**
     * iSAppComponentImpl is a plain parameter and is not stored, because building the view model
     * needs nothing from it.
     */
    class QuantityFoundComponent_63aadc45Impl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val customerName: String,
      @JvmField val barcode: ScannedBarcode,
      @JvmField val orderedQuantity: Int?
    ) {
      @JvmField
      val quantityFoundVMProvider: SwitchingProvider<QuantityFoundVM> = SwitchingProvider(this)

      class SwitchingProvider<T>(
        @JvmField val quantityFoundComponent_63aadc45Impl: DaggerISAppComponent.QuantityFoundComponent_63aadc45Impl
      ) : Provider<T> {
        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
        override fun `get`(): T {
              val customerName: String = quantityFoundComponent_63aadc45Impl.customerName
              val barcode: ScannedBarcode = quantityFoundComponent_63aadc45Impl.barcode
              // orderedQuantity must be set, or this throws NullPointerException.
              val orderedQuantity: Int = quantityFoundComponent_63aadc45Impl.orderedQuantity!!
              // The ordered quantity goes first and 0 second. For example, an ordered quantity of 3
              // gives QuantityFoundState(3, 0, barcode, customerName).
              val quantityFoundState: QuantityFoundState = QuantityFoundState(orderedQuantity, 0,
              barcode, customerName)
              val quantityFoundVM: QuantityFoundVM = QuantityFoundVM(quantityFoundState)
              return quantityFoundVM as T
              }
          }
      }

    /**
     * Stores only the app component reference and no screen inputs.
     */
    class QueuedTransitionComponent_8dfcabc9Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

    /**
     * queuedWork is handed unchanged to each QueuedTransitionVM this component builds.
     */
    class QueuedTransitionComponent_8dfcabc9Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      activity: QueuedTransitionActivity,
      @JvmField val queuedWork: QueuedTransitionRoute.QueuedWork
    ) {
      @JvmField
      val queuedTransitionVMProvider: SwitchingProvider<QueuedTransitionVM> =
          SwitchingProvider(iSAppComponentImpl, this)

      class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val queuedTransitionComponent_8dfcabc9Impl: DaggerISAppComponent.QueuedTransitionComponent_8dfcabc9Impl
      ) : Provider<T> {
        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
        override fun `get`(): T {
              val queuedWork: QueuedTransitionRoute.QueuedWork =
                  queuedTransitionComponent_8dfcabc9Impl.queuedWork
              // This read goes through the provider's own reference with this., because the local
              // declared next shadows the name for the bindings below.
              val queuedTransitionMessages: AcceptedBatchMessages =
                  this.iSAppComponentImpl.defaultAcceptedBatchMessagesProvider.get()
              val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl =
                  queuedTransitionComponent_8dfcabc9Impl.iSAppComponentImpl
              val iSBatchRepoApi: ISBatchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
              val omegaTargetRouteResolver: OmegaTargetRouteResolverImpl = iSAppComponentImpl.omegaTargetRouteResolverImpl()
              val omegaEngine: OmegaEngine = iSAppComponentImpl.omegaEngineImplProvider.get()
              // A new router is built on every get(), from the batch repo, the route resolver and
              // the engine.
              val syncQueuedTransitionBatchRouter: SyncQueuedTransitionBatchRouter =
                  SyncQueuedTransitionBatchRouter(iSBatchRepoApi, omegaTargetRouteResolver,
                  omegaEngine)
              // The IO scheduler is used here, not the computation scheduler used by the promotion
              // screens. checkNotNullFromProvides throws if it is null.
              val scheduler: Scheduler = Schedulers.io()
              Preconditions.checkNotNullFromProvides(scheduler)
              val queuedTransitionVM: QueuedTransitionVM = QueuedTransitionVM(queuedWork,
                  queuedTransitionMessages, syncQueuedTransitionBatchRouter, scheduler)
              // This unchecked cast only holds when T is QueuedTransitionVM.
              return queuedTransitionVM as T
              }
          }
      }

    /**
     * Stores only the app component reference and no screen inputs.
     */
    class ReceiptCameraComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

  /**
   * Scope for the receipt camera screen. The delivery id may be null, and it is passed to
   * ReceiptCameraAnalytics as is.
   */
  class ReceiptCameraComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val orderDeliveryId: Long?,
    @JvmField val ocrCameraConfig: ReceiptCameraRoute.OcrCameraConfig,
    @JvmField val batchId: BatchId,
    activity: ReceiptCameraActivity?,
  ) {
    /**
     * Not wrapped in SingleCheck, so every get() builds a new ReceiptCameraVm with its own analytics
     * and binder.
     */
    @JvmField val receiptCameraVmProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val receiptCameraComponentImpl: DaggerISAppComponent.ReceiptCameraComponentImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // Schedulers.io() goes through checkNotNullFromProvides, so a null scheduler fails here
        // instead of inside the view model.
        return ReceiptCameraVm(iSAppComponentImpl.context(), BlinkReceiptApiBinder(),
          iSAppComponentImpl.currencyUtilImplProvider.get(),
          ReceiptCameraAnalytics(receiptCameraComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            receiptCameraComponentImpl.batchId,
            receiptCameraComponentImpl.orderDeliveryId),
          Preconditions.checkNotNullFromProvides<Scheduler>(Schedulers.io()),
          receiptCameraComponentImpl.ocrCameraConfig) as T
      }
    }
  }

  /**
   * Holds only the app component and keeps no per-screen values.
   */
  class ReceiptCheckComponent_48bd8a8fFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class ReceiptCheckComponent_48bd8a8fImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
  ) {
    /**
     * SingleCheck keeps the first factory, so later get() calls return that same factory. Each
     * create() call still builds a new ReceiptCheckVM.
     */
    @JvmField val factoryProvider: Provider<ReceiptCheckVM.Factory> =
        SingleCheck.provider(SwitchingProvider<ReceiptCheckVM.Factory>(iSAppComponentImpl, this))

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val receiptCheckComponent_48bd8a8fImpl: DaggerISAppComponent.ReceiptCheckComponent_48bd8a8fImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        return object : ReceiptCheckVM.Factory {
          /**
           * Module fields are read on each create(), not when the component is built. A null
           * batchId, activity or config only fails once a view model is requested.
           */
          override fun create(handle: SavedStateHandle): ViewModel {
            val omegaStateTransitionerModule = receiptCheckComponent_48bd8a8fImpl.omegaStateTransitionerModule
            // The same batchId check runs three times, for the view model, the analytics and the
            // transitioner. Each check throws NullPointerException with this message if batchId is
            // null.
            return ReceiptCheckVM(Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              receiptCheckComponent_48bd8a8fImpl.deliveryId!!,
              iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
              iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
              handle,
              iSAppComponentImpl.context(),
              ReceiptCheckAnalytics(receiptCheckComponent_48bd8a8fImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                  Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")),
              BlinkReceiptApiBinder(),
              iSAppComponentImpl.factoryImplProvider3.get() as DeliveryReceiptApi.Factory,
              OmegaStateTransitioner(
                OmegaStateTransitionerViewModelProvider(
                    Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(omegaStateTransitionerModule.screen),
                    Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
                    receiptCheckComponent_48bd8a8fImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)
              ),
              DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mreceiptCheckRouletteImpl`(iSAppComponentImpl),
              SplitInstallCheckerImpl(iSAppComponentImpl.context()),
              Preconditions.checkNotNullFromProvides<Scheduler>(Schedulers.io()))
          }
        } as T
      }
    }
  }

  /**
   * Holds only the app component and keeps no per-screen values.
   */
  class ReceiptCheckIntroComponent_816888dfFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class ReceiptCheckIntroComponent_816888dfImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  ) {
    /**
     * Not cached, so each get() builds a new ReceiptCheckIntroVM along with a new transitioner and
     * analytics.
     */
    @JvmField val receiptCheckIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Builds a new transitioner on every call. Throws NullPointerException if activity, batchId or
     * config is null, while a null screen is allowed through ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner =
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
              iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val receiptCheckIntroComponent_816888dfImpl: DaggerISAppComponent.ReceiptCheckIntroComponent_816888dfImpl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // batchId is checked here and again for the analytics. Both checks read the module at call
        // time and pass the same value.
        return ReceiptCheckIntroVM(
            Preconditions.checkNotNull(receiptCheckIntroComponent_816888dfImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            receiptCheckIntroComponent_816888dfImpl.omegaStateTransitioner(),
            ReceiptCheckAnalytics(receiptCheckIntroComponent_816888dfImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                Preconditions.checkNotNull(receiptCheckIntroComponent_816888dfImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")),
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mreceiptCheckRouletteImpl`(iSAppComponentImpl)) as T
      }
    }
  }

  /**
   * Holds only the app component and keeps no per-screen values.
   */
  class ReceiptCheckKeepReceiptsComponent_269a0675Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class ReceiptCheckKeepReceiptsComponent_269a0675Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  ) {
    /**
     * Not cached, so each get() builds a new ReceiptCheckKeepReceiptsVM and a new transitioner.
     */
    @JvmField val receiptCheckKeepReceiptsVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val receiptCheckKeepReceiptsComponent_269a0675Impl: DaggerISAppComponent.ReceiptCheckKeepReceiptsComponent_269a0675Impl,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val omegaStateTransitionerModule = receiptCheckKeepReceiptsComponent_269a0675Impl.omegaStateTransitionerModule
        val componentAppImpl = receiptCheckKeepReceiptsComponent_269a0675Impl.iSAppComponentImpl
        // activity, batchId and config must be non-null or this throws NullPointerException before
        // the view model is built. screen may be null.
        val omegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
              componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
        // batchId is read from the module again and checked a second time for the analytics.
        return ReceiptCheckKeepReceiptsVM(omegaStateTransitioner,
            ReceiptCheckAnalytics(componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                Preconditions.checkNotNull(receiptCheckKeepReceiptsComponent_269a0675Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")),
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mreceiptCheckRouletteImpl`(iSAppComponentImpl)) as T
      }
    }
  }

  /**
   * One instance per batch: batchId is fixed here and passed to every ReceiptPhotosVM this component
   * builds.
   */
  class ReceiptPhotosComponent_ff745072Impl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val batchId: BatchId,
  ) {

      @JvmField
      val receiptPhotosVMProvider: SwitchingProvider<ReceiptPhotosVM> = SwitchingProvider(iSAppComponentImpl, this)

      class SwitchingProvider<T> constructor(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val receiptPhotosComponent_ff745072Impl: DaggerISAppComponent.ReceiptPhotosComponent_ff745072Impl,
          ) : Provider<T> {

          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              // Every call builds a new view model and a new ReceiptPhotosTransformer. Only the
              // CacheHelper comes from the app component's provider.
              return ReceiptPhotosVM(iSAppComponentImpl.context(), receiptPhotosComponent_ff745072Impl.batchId, iSAppComponentImpl.cacheHelperProvider.get() as CacheHelper, ReceiptPhotosTransformer()) as T
          }

      }
  }

  /**
   * Holds only the app component reference and keeps no other state.
   */
  class ReceiptScanComponent_307d87a5Factory(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * The module supplies activity, screen, batch id and config. Activity, batchId and config must be
   * non-null by the time get() runs.
   */
  class ReceiptScanComponent_307d87a5Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  ) {

      @JvmField
      val receiptScanVMProvider: SwitchingProvider<ReceiptScanVM> = SwitchingProvider(iSAppComponentImpl, this)

      class SwitchingProvider<T> constructor(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val receiptScanComponent_307d87a5Impl: DaggerISAppComponent.ReceiptScanComponent_307d87a5Impl,
      ) : Provider<T> {

          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              val batchRepoApi: ISBatchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
              val module: OmegaStateTransitionerModule = receiptScanComponent_307d87a5Impl.omegaStateTransitionerModule
              // checkNotNull throws with this message when the module returns null, so get() fails
              // before any view model is built.
              val activity: ComponentActivity = Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method")
              // screen is the only module value that may be null. It is wrapped in ISOptional
              // instead of being checked.
              val screen: OmegaState.Screen? = module.screen
              val optional = ISOptional(screen)
              val batchId: BatchId = Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method")
              val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method")
              // This is the same app component as iSAppComponentImpl, because the provider is built
              // with the component's own reference.
              val componentAppImpl = receiptScanComponent_307d87a5Impl.iSAppComponentImpl
              val helperFactory: OmegaStateHelper.Factory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
              // A new view model provider and transitioner are made on every get(). Nothing here is
              // reused across calls.
              val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, helperFactory)
              val transitioner = OmegaStateTransitioner(viewModelProvider)
              val validator = ReceiptScanValidator()
              val analyticsApi: AnalyticsApi = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
              val analytics = ReceiptScanAnalyticsImpl(analyticsApi)
              val resources: Resources = iSAppComponentImpl.resources()
              return ReceiptScanVM(
                  batchRepoApi,
                  transitioner,
                  validator,
                  analytics,
                  resources,
              ) as T
          }

      }
  }

  /**
   * Holds only the app component reference and keeps no other state.
   */
  class RecommendationsComponent_398b615aFactory(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Holds only the app component reference and keeps no other state.
   */
  class RecommendedReplacementsComponent_0c2312c7Factory(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * deliveryId and orderItemId are taken as given with no range check. flowSource and flowType go
   * unchanged to every RecommendedReplacementsVM built here.
   */
  class RecommendedReplacementsComponent_0c2312c7Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val flowSource: FlowSource,
      @JvmField val flowType: FlowType,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long,
      @JvmField val orderItemId: Long,
  ) {

      /**
       * SingleCheck keeps the result of its first get(), so the view models from this component
       * share one transformer factory.
       */
      @JvmField
      val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1))

      /**
       * This provider is not cached. Each get() builds a new PickToLightVM with its own
       * transitioner.
       */
      @JvmField
      val pickToLightVMProvider: SwitchingProvider<PickToLightVM> = SwitchingProvider(iSAppComponentImpl, this, 2)

      /**
       * This provider is not cached either, so each get() builds a new RecommendedReplacementsVM.
       */
      @JvmField
      val recommendedReplacementsVMProvider: SwitchingProvider<RecommendedReplacementsVM> = SwitchingProvider(iSAppComponentImpl, this, 0)

      /**
       * id picks what get() builds and must match one of its branches. Any other value throws
       * AssertionError.
       */
      class SwitchingProvider<T> constructor(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val recommendedReplacementsComponent_0c2312c7Impl: DaggerISAppComponent.RecommendedReplacementsComponent_0c2312c7Impl,
          @JvmField val id: Int
      ) : Provider<T> {

          // 0: RecommendedReplacementsVM, 1: transformer factory, 2: PickToLightVM
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              val component = recommendedReplacementsComponent_0c2312c7Impl
              return when (id) {
                  0 -> {
                      // The module's batchId is required even on this path. A null value fails here,
                      // before the other dependencies are fetched.
                      val batchId: BatchId = Preconditions.checkNotNull(component.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
                      val deliveryId: Long = component.deliveryId
                      val orderItemId: Long = component.orderItemId
                      val pickingFlowRepo: PickingFlowRepoImpl = iSAppComponentImpl.pickingFlowRepoImpl()
                      val transformerFactory: RecommendedReplacementsTransformer.Factory = component.factoryProvider.get() as RecommendedReplacementsTransformer.Factory
                      // The view model receives the PickToLightVM provider wrapped in a factory, not
                      // a built PickToLightVM instance.
                      val pickToLightVMFactory = ISViewModelFactory(component.pickToLightVMProvider)
                      val unfoundAnalytics: UnfoundFlowCoreAnalyticsImpl = iSAppComponentImpl.unfoundFlowCoreAnalyticsImpl()
                      val errorLogger = PickingFlowErrorLoggerImpl()
                      val pickAnalytics: OrderItemPickAnalytics = iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get()
                      RecommendedReplacementsVM(batchId, deliveryId, orderItemId, component.flowSource, component.flowType, pickingFlowRepo, transformerFactory, pickToLightVMFactory, unfoundAnalytics, errorLogger, pickAnalytics) as T
                  }
                  // The factory holds no state. factoryProvider wraps this id in SingleCheck, so its
                  // first result is reused.
                  1 -> DaggerISAppComponent.RecommendedReplacementsComponent_0c2312c7Impl.SwitchingProvider.`1`() as T
                  2 -> {
                      val repository: PickToLightRepository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
                      // Needs non-null activity, batchId and config from the module. Otherwise
                      // omegaStateTransitioner() throws and no PickToLightVM is made.
                      val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
                      val orientationCompletedRepoApi: ISOrientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
                      val pickToLightAnalytics: PickToLightAnalyticsImpl = iSAppComponentImpl.pickToLightAnalyticsImpl()
                      val orderItemsRepoApi: ISOrderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
                      val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
                      PickToLightVM(repository, transitioner, orientationCompletedRepoApi, pickToLightAnalytics, orderItemsRepoApi, trueTime) as T
                  }
                  else -> throw AssertionError(id)
              }
          }

      }

      /**
       * Builds a new transitioner on every call. It throws if the module's activity, batchId or
       * config is null, while a null screen is allowed through ISOptional.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          val module: OmegaStateTransitionerModule = omegaStateTransitionerModule
          val activity: ComponentActivity = Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method")
          val screen: OmegaState.Screen? = module.screen
          val optional = ISOptional(screen)
          val batchId: BatchId = Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method")
          val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method")
          val helperFactory: OmegaStateHelper.Factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, helperFactory)
          return OmegaStateTransitioner(viewModelProvider)
      }

    class SwitchingProvider {
      /**
       * Holds no state. Each create() returns a new transformer with its own IdsTransformerImpl.
       */
      class `1` : RecommendedReplacementsTransformer.Factory {

          override fun create(
              identifier: ItemIdentifier,
              function: Function1<Any?, Unit>,
              function1: Function1<Any?, Unit>,
          ): RecommendedReplacementsTransformerImpl {
              // function and function1 are passed in the order received. Swapping them would swap the
              // callbacks the transformer gets.
              return RecommendedReplacementsTransformerImpl(identifier, function, function1, IdsTransformerImpl())
          }

      }
    }
  }

  /**
   * Holds only the app component reference and keeps no other state.
   */
  class ReconciliationSurveyComponent_113d610eFactory(@JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl)

  /**
   * Scope for the reconciliation survey screens. Shared bindings come from the app component, while
   * the module supplies the activity, screen, batch id and config for the state transitioner.
   */
  class ReconciliationSurveyComponent_113d610eImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
      // Provides the v1 survey view model.
      @JvmField
      val reconciliationSurveyVMProvider: SwitchingProvider<Any> =
          SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

      // Provides the v2 survey view model.
      @JvmField
      val reconciliationSurveyVMProvider2: SwitchingProvider<Any> =
          SwitchingProvider<Any>(iSAppComponentImpl, this, 1)

      /**
       * Builds a new transitioner on every call and caches nothing, so each caller gets its own
       * instance. Throws NullPointerException with the given message if the module's activity, batch
       * id or config is null. The screen may be null and is wrapped in ISOptional instead.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          val omegaStateTransitionerViewModelProvider = OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull<ComponentActivity>(
                  omegaStateTransitionerModule.activity,
                  "Cannot return null from a non-@Nullable @Provides method"
              ),
              ISOptional(omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull<BatchId>(
                  omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"
              ),
              Preconditions.checkNotNull<OmegaStateTransitionerConfig>(
                  omegaStateTransitionerModule.config,
                  "Cannot return null from a non-@Nullable @Provides method"
              ),
              iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          )
          return OmegaStateTransitioner(omegaStateTransitionerViewModelProvider)
      }

      /**
       * One provider class serves both survey view models and dispatches on id. Each get() builds a
       * new object graph, with nothing memoized between calls.
       */
      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val reconciliationSurveyComponent_113d610eImpl: DaggerISAppComponent.ReconciliationSurveyComponent_113d610eImpl,
          @JvmField val id: Int
      ) : Provider<T> {
          override fun get(): T {
              // Ids 0 and 1 match the two fields above. Any other id fails fast with AssertionError.
              when (id) {
                  // omegaStateTransitioner() is called twice here, so the view model and its fetch
                  // use case hold two separate transitioner instances.
                  0 -> return com.instacart.shopper.reconciliation.survey.ReconciliationSurveyVM(
                      reconciliationSurveyComponent_113d610eImpl.omegaStateTransitioner(),
                      FetchV1ReconciliationSurveyUseCase(
                          reconciliationSurveyComponent_113d610eImpl.omegaStateTransitioner(),
                          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
                      ),
                      OrderReconciliationApi(
                          iSAppComponentImpl.resources(),
                          iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                              .create<OrderReconciliationServiceApi?>(
                                  OrderReconciliationServiceApi::class.java, mapOf<String, String?>()
                              ),
                          ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                      ),
                      com.instacart.shopper.reconciliation.survey.ReconciliationSurveyTranslator(
                          iSAppComponentImpl.resources(),
                          iSAppComponentImpl.currencyUtilImplProvider.get()
                      )
                  ) as T

                  // The argument order differs from case 0: use case, translator, API, transitioner,
                  // then analytics. The RPC service is created per call with an empty header map.
                  1 -> return ReconciliationSurveyVM(
                      FetchReconciliationSurveyUseCase(
                          reconciliationSurveyComponent_113d610eImpl.omegaStateTransitioner(),
                          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
                      ),
                      ReconciliationSurveyTranslator(
                          iSAppComponentImpl.resources(),
                          iSAppComponentImpl.currencyUtilImplProvider.get()
                      ),
                      OrderReconciliationApi(
                          iSAppComponentImpl.resources(),
                          iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                              .create<OrderReconciliationServiceApi?>(
                                  OrderReconciliationServiceApi::class.java, mapOf<String, String?>()
                              ),
                          ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                      ),
                      reconciliationSurveyComponent_113d610eImpl.omegaStateTransitioner(),
                      iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
                  ) as T

                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * Holds only the app component, because the referral view models need no screen-specific inputs.
   */
  class ReferralsComponent_2ec0787aImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
      @JvmField
      val referralsVMProvider: SwitchingProvider<Any> =
          SwitchingProvider<Any>(
              iSAppComponentImpl,
              this, 0
          )

      @JvmField
      val referralsHistoryVMProvider: SwitchingProvider<Any> =
          SwitchingProvider<Any>(
              iSAppComponentImpl,
              this, 1
          )

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val referralsComponent_2ec0787aImpl: DaggerISAppComponent.ReferralsComponent_2ec0787aImpl,
          @JvmField val id: Int
      ) : Provider<T> {
          // Id 0 gives ReferralsVM, id 1 gives ReferralsHistoryVM, and any other id throws
          // AssertionError.
          override fun get(): T {
              when (id) {
                  // Each call asks Retrofit for a new ReferralsEndpoint and wraps it, so this view
                  // model and the history one never share an endpoint instance.
                  0 -> return ReferralsVM(
                      iSAppComponentImpl.context(),
                      iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                      ReferralsAnalyticsImpl(referralsComponent_2ec0787aImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                      WebkitToCompatConverter(
                          (referralsComponent_2ec0787aImpl.iSAppComponentImpl
                              .provideRetrofitProvider.get() as Retrofit)
                              .create(ReferralsEndpoint::class.java)
                      )
                  ) as T

                  1 -> return ReferralsHistoryVM(
                      WebkitToCompatConverter(
                          (referralsComponent_2ec0787aImpl.iSAppComponentImpl
                              .provideRetrofitProvider.get() as Retrofit)
                              .create(ReferralsEndpoint::class.java)
                      ),
                      ReferralsHistoryTranslator(referralsComponent_2ec0787aImpl.iSAppComponentImpl.resources())
                  ) as T

                  else -> throw AssertionError(id)
              }
          }
      }
  }

  /**
   * Holds the app component that the refund items bindings draw from.
   */
  class RefundItemsComponent_826bfed1Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * batchId and deliveryId may be null. They reach RefundItemsVM unchecked, so that class decides
   * what null means.
   */
  class RefundItemsComponent_826bfed1Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val batchId: Long?,
      @JvmField val deliveryId: Long?
  ) {
      @JvmField
      val refundItemsVMProvider: SwitchingProvider<Any?> =
          SwitchingProvider<Any?>(
              iSAppComponentImpl, this
          )

      /**
       * With a single binding there is no id switch. Every get() returns a new RefundItemsVM.
       */
      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val refundItemsComponent_826bfed1Impl: DaggerISAppComponent.RefundItemsComponent_826bfed1Impl,
      ) : Provider<T> {
          override fun get(): T {
              // The unchecked cast to T holds only while T is a supertype of RefundItemsVM. The
              // field above uses Any?.
              return RefundItemsVM(
                  refundItemsComponent_826bfed1Impl.batchId,
                  refundItemsComponent_826bfed1Impl.deliveryId,
                  iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                  iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                  iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                  iSAppComponentImpl.certifiedDeliveryApiImpl(),
                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                  OrderItemTransformer(refundItemsComponent_826bfed1Impl.iSAppComponentImpl.currencyUtilImplProvider.get())
              ) as T
          }
      }
  }

  /**
   * Pairs the id of the held delivery with whether any of the given tracking cards
   * is a payment bypass card.
   */
  class RefundOptionsComponent_24c4b02eFactory(
      // Holds a CheckoutIntroDelivery.
      @JvmField val iSAppComponentImpl: Any?
  ) : Function<List<CheckoutTrackingCard>, Pair<Long?, Boolean>> {
      override fun apply(cards: List<CheckoutTrackingCard>): Pair<Long?, Boolean> {
          // Throws ClassCastException if the held value is not a CheckoutIntroDelivery. The id
          // itself may be null and passes through as is.
          val deliveryId = (iSAppComponentImpl as CheckoutIntroDelivery).id
          // An empty card list gives false.
          val hasPaymentBypass = cards.any { it.type == CheckoutTrackingCard.Type.TYPE_PAYMENT_BYPASS }
          return Pair(deliveryId, hasPaymentBypass)
      }
  }

  /**
   * Scope for one refund options screen. deliveryId and orderItemId are nullable here but must be
   * non-null by the time RefundOptionsVM is built.
   */
  class RefundOptionsComponent_24c4b02eImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long?,
      @JvmField val orderItemId: Long?,
      @JvmField val flowType: FlowType
  ) {
      /**
       * Id 1. Besides direct use, it is handed to RefundOptionsVM through ISViewModelFactory, so
       * that view model can create PickToLightVM instances itself.
       */
      @JvmField
      val pickToLightVMProvider: SwitchingProvider<Any?> =
          SwitchingProvider<Any?>(iSAppComponentImpl, this, 1)

      @JvmField
      val refundOptionsVMProvider: SwitchingProvider<Any> =
          SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

      /**
       * Returns a fresh transitioner per call with nothing cached. Throws NullPointerException if
       * the module's activity, batch id or config is null. Only the screen may be absent.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          val omegaStateTransitionerViewModelProvider = OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull<ComponentActivity>(
                  omegaStateTransitionerModule.activity,
                  "Cannot return null from a non-@Nullable @Provides method"
              ),
              ISOptional(omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull<BatchId>(
                  omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"
              ),
              Preconditions.checkNotNull<OmegaStateTransitionerConfig>(
                  omegaStateTransitionerModule.config,
                  "Cannot return null from a non-@Nullable @Provides method"
              ),
              iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          )
          return OmegaStateTransitioner(omegaStateTransitionerViewModelProvider)
      }

      class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val refundOptionsComponent_24c4b02eImpl: DaggerISAppComponent.RefundOptionsComponent_24c4b02eImpl,
          @JvmField val id: Int
      ) : Provider<T> {
          /**
           * Each call builds a new view model: id 0 gives RefundOptionsVM, id 1 gives PickToLightVM,
           * and any other id throws AssertionError.
           */
          override fun get(): T {
              when (id) {
                  // batchId is checked with checkNotNull, and deliveryId and orderItemId with !!. A
                  // null in any of them throws NullPointerException here, when the view model is
                  // requested, not when the component is built.
                  0 -> return RefundOptionsVM(
                      Preconditions.checkNotNull<BatchId>(
                          refundOptionsComponent_24c4b02eImpl.omegaStateTransitionerModule.batchId,
                          "Cannot return null from a non-@Nullable @Provides method"
                      ),
                      refundOptionsComponent_24c4b02eImpl.deliveryId!!,
                      refundOptionsComponent_24c4b02eImpl.orderItemId!!,
                      refundOptionsComponent_24c4b02eImpl.flowType,
                      iSAppComponentImpl.pickingFlowRepoImpl(),
                      RefundOptionsTransformerImpl(IdsTransformerImpl()),
                      ISViewModelFactory<Any?>(refundOptionsComponent_24c4b02eImpl.pickToLightVMProvider)
                  ) as T

                  // Gets its own transitioner. RefundOptionsVM receives none directly, only the
                  // module's batch id.
                  1 -> return PickToLightVM(
                      iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
                      refundOptionsComponent_24c4b02eImpl.omegaStateTransitioner(),
                      iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
                      iSAppComponentImpl.pickToLightAnalyticsImpl(),
                      iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                      iSAppComponentImpl.iSTrueTimeImpl()
                  ) as T

                  else -> throw AssertionError(id)
              }
          }
      }
  }

  class RemovedRatingsComponentImpl {
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
      /**
       * Each call builds a new view model and repository. The service is created from the shared RPC
       * client with an empty map, and the repository gets the IO dispatcher.
       */
      override fun get(): T {
        return RemovedRatingsVM(RemovedRatingsRepoImpl(
            iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(RemovedRatingsServiceApi::class.java,
            mapOf()), ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher())) as T
      }
    }
  }

  /**
   * Per-screen subcomponent. deliveryId and orderItemId are nullable here, but building the view
   * model (id 0) throws NullPointerException if either is null.
   */
  class RemoveFromCartComponent_af8aedacImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?,
    @JvmField val flowSource: FlowSource,
    @JvmField val action: FlowAction,
    @JvmField val flowType: FlowType
  ) {
    /**
     * SingleCheck caches the first factory it builds, so every view model from this component shares
     * one RemoveFromCartTransformer.Factory.
     */
    @JvmField
    val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1))

    /**
     * Not cached: each get() builds a new PickToLightVM with its own new OmegaStateTransitioner.
     */
    @JvmField
    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> =
        SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 2)

    @JvmField
    val removeFromCartVMProvider: SwitchingProvider<RemoveFromCartVM> =
        SwitchingProvider<RemoveFromCartVM>(iSAppComponentImpl, this, 0)

    /**
     * Builds a new transitioner on every call. A null activity, batchId or config throws
     * NullPointerException. screen may be null because it is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner = 
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
        Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional(omegaStateTransitionerModule.screen),
        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method"),
        iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

    /**
     * Creates the binding selected by [id].
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val removeFromCartComponent_af8aedacImpl: DaggerISAppComponent.RemoveFromCartComponent_af8aedacImpl,
      @JvmField val id: Int
    ) : Provider<T> {
      // The id is fixed at construction: 0 is the view model, 1 the transformer factory, 2
      // PickToLightVM. Any other id throws AssertionError.
      override fun get(): T {
        return when (id) {
          // A null batchId fails checkNotNull, and a null deliveryId or orderItemId fails at !!,
          // before any dependency is built.
          0->RemoveFromCartVM(Preconditions.checkNotNull(removeFromCartComponent_af8aedacImpl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
          removeFromCartComponent_af8aedacImpl.deliveryId!!,
          removeFromCartComponent_af8aedacImpl.orderItemId!!,
          removeFromCartComponent_af8aedacImpl.flowSource,
          removeFromCartComponent_af8aedacImpl.action,
          removeFromCartComponent_af8aedacImpl.flowType,
          iSAppComponentImpl.pickingFlowRepoImpl(),
          removeFromCartComponent_af8aedacImpl.factoryProvider.get() as RemoveFromCartTransformer.Factory,
          ISViewModelFactory(
          removeFromCartComponent_af8aedacImpl.pickToLightVMProvider),
          DaggerISAppComponent.ISAppComponentImpl.unfoundFlowCoreAnalyticsImpl(iSAppComponentImpl)) as T
          // Only factoryProvider creates a SwitchingProvider with id 1, so this branch runs under
          // SingleCheck and its result is reused.
          1->DaggerISAppComponent.RemoveFromCartComponent_af8aedacImpl.SwitchingProvider.`1`() as T
          2->PickToLightVM(iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
          removeFromCartComponent_af8aedacImpl.omegaStateTransitioner(),
          iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
          ISOrientationCompletedRepoApi,
          DaggerISAppComponent.ISAppComponentImpl.pickToLightAnalyticsImpl(iSAppComponentImpl),
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
          ISOrderItemsRepoApi, iSAppComponentImpl.iSTrueTimeImpl()) as T
          else-> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds only the app component. The per-screen values are supplied when the component itself is
   * built.
   */
  class ReplacementListComponent_da645369Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Per-screen subcomponent. Both providers are uncached, so every get() builds a new instance. A
   * null deliveryId or orderItemId makes the view model binding throw.
   */
  class ReplacementListComponent_da645369Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?
  ) {
    @JvmField
    val replacementListVMProvider: SwitchingProvider<ReplacementListVM> =
        SwitchingProvider<ReplacementListVM>(iSAppComponentImpl, this, 0)

    @JvmField
    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> =
        SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 1)

    /**
     * Builds a new transitioner on every call. A null activity, batchId or config throws
     * NullPointerException. screen may be null because it is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner = 
        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
        Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional(omegaStateTransitionerModule.screen),
        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method"),
        iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

    /**
     * Creates the binding selected by [id].
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val replacementListComponent_da645369Impl: DaggerISAppComponent.ReplacementListComponent_da645369Impl,
      @JvmField val id: Int
    ) : Provider<T> {
      // id 0 is ReplacementListVM and id 1 is PickToLightVM. Any other id throws AssertionError.
      override fun get(): T {
        return when (id) {
          // batchId, deliveryId and orderItemId are checked here and again for the transformer, so a
          // null in any of them throws before the view model exists.
          0->ReplacementListVM(Preconditions.checkNotNull(replacementListComponent_da645369Impl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
          replacementListComponent_da645369Impl.deliveryId!!,
          replacementListComponent_da645369Impl.orderItemId!!,
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          replacementListComponent_da645369Impl.omegaStateTransitioner(),
          ISAislePhotoRepoImpl(
          iSAppComponentImpl.orderItemSettingsDaoImpl(),
          iSAppComponentImpl.demoModeApiImplProvider.get()),
          ReplacementListAnalyticsImpl(run {
            // The checked value is discarded. The call only fails fast on a null batchId before the
            // analytics API is fetched and passed on.
            Preconditions.checkNotNull(replacementListComponent_da645369Impl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
            replacementListComponent_da645369Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get()
            as AnalyticsApi
          }),
          KmEffect(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
          RatingProtectionAnalyticsImpl(
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get(),
          DaggerISAppComponent.ISAppComponentImpl.translationRepoImpl(iSAppComponentImpl),
          ReplacementListTransformer(
          Preconditions.checkNotNull(replacementListComponent_da645369Impl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
          replacementListComponent_da645369Impl.deliveryId!!,
          replacementListComponent_da645369Impl.orderItemId!!,
          replacementListComponent_da645369Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get()
          as AnalyticsApi), Preconditions.checkNotNullFromProvides(Schedulers.IO)) as T
          // Each PickToLightVM gets its own transitioner, separate from the one given to
          // ReplacementListVM.
          1->PickToLightVM(iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
          replacementListComponent_da645369Impl.omegaStateTransitioner(),
          iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
          ISOrientationCompletedRepoApi,
          DaggerISAppComponent.ISAppComponentImpl.pickToLightAnalyticsImpl(iSAppComponentImpl),
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
          ISOrderItemsRepoApi, iSAppComponentImpl.iSTrueTimeImpl()) as T
          else-> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds the inputs for one replacement review screen. Most nullable fields go to the view model
   * unchecked. deliveryId and orderItemId must be set before the view model is requested.
   */
  class ReplacementReviewComponent_2ff7ecb2Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?,
    @JvmField val orderItemId: Long?,
    @JvmField val validationMessage: String?,
    @JvmField val validationStatus: ReplacementValidationStatus?,
    @JvmField val replacementItem: ISItem?,
    @JvmField val replacementFlow: ReplacementFlowType?,
  ) {
    /**
     * Not cached, so each get() builds a new ReplacementReviewVM and a new OmegaStateTransitioner.
     */
    @JvmField val replacementReviewVMProvider: SwitchingProvider<Any> =
        DaggerISAppComponent.ReplacementReviewComponent_2ff7ecb2Impl.SwitchingProvider<Any>(iSAppComponentImpl, this)

    /**
     * Builds a new transitioner on every call. A null activity, batchId or config in the module
     * throws NullPointerException with the provides message. A null screen is allowed and is wrapped
     * in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
          ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen),
          Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
          iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
    }

    class SwitchingProvider<T : Any>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val replacementReviewComponent_2ff7ecb2Impl: DaggerISAppComponent.ReplacementReviewComponent_2ff7ecb2Impl,
    ) : Provider<T> {
      override fun `get`(): T {
        // batchId comes from the transitioner module, not from this component. The !! on deliveryId
        // and orderItemId throws here if either is null.
        return ReplacementReviewVM(Preconditions.checkNotNull(replacementReviewComponent_2ff7ecb2Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            replacementReviewComponent_2ff7ecb2Impl.replacementFlow,
            replacementReviewComponent_2ff7ecb2Impl.validationMessage,
            replacementReviewComponent_2ff7ecb2Impl.validationStatus,
            replacementReviewComponent_2ff7ecb2Impl.deliveryId!!,
            replacementReviewComponent_2ff7ecb2Impl.orderItemId!!,
            replacementReviewComponent_2ff7ecb2Impl.replacementItem,
            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            replacementReviewComponent_2ff7ecb2Impl.omegaStateTransitioner(),
            iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get()) as T
      }
    }
  }

  /**
   * Holds only the parent component reference and defines no methods.
   */
  class ReportIncidentComponent_8366c09dFactory(
    @JvmField val iSAppComponentImpl: Any?,
  ) {

  }

  /**
   * launchSource may be null and is used only by the incident analytics.
   */
  class ReportIncidentComponent_8366c09dImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val launchSource: String?,
  ) {
    /**
     * Id 0 is the view model branch. It is not cached, so each get() makes a new VM, repository and
     * Retrofit endpoint.
     */
    @JvmField val reportIncidentVMProvider: SwitchingProvider<Any> =
        DaggerISAppComponent.ReportIncidentComponent_8366c09dImpl.SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

    /**
     * SingleCheck makes every view model from this component share one transformer factory.
     */
    @JvmField val factoryProvider: Provider<ReportIncidentTransformer.Factory> =
        SingleCheck.provider(DaggerISAppComponent.ReportIncidentComponent_8366c09dImpl.SwitchingProvider<ReportIncidentTransformer.Factory>(iSAppComponentImpl, this, 1))

    class SwitchingProvider<T : Any>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val reportIncidentComponent_8366c09dImpl: DaggerISAppComponent.ReportIncidentComponent_8366c09dImpl,
      @JvmField val id: Int,
    ) : Provider<T> {
      override fun `get`(): T {
        // Id 0 builds the view model and id 1 the transformer factory. Any other id is a wiring
        // error and throws AssertionError.
        when (id) {
          // Repository work runs on the io scheduler, while the view model gets the computation
          // scheduler.
          0 -> return ReportIncidentVM(ReportIncidentRepoImpl(Preconditions.checkNotNullFromProvides(Schedulers.io()),
              (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(ShopperFeedbackEndpoint::class.java)),
              reportIncidentComponent_8366c09dImpl.factoryProvider.get(),
              iSAppComponentImpl.resources(),
              ReportIncidentAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                  reportIncidentComponent_8366c09dImpl.launchSource),
              Preconditions.checkNotNullFromProvides(Schedulers.computation())) as
              T
          1 -> return ReportIncidentTransformerFactory() as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds only the parent component reference and defines no factory method.
   */
  public class ReportMissingBagsComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {

  }

  /**
   * The activity parameter is accepted but never stored. batchId, deliveryId, flowType and
   * omegaScreen reach the view model unchecked.
   */
  class ReportMissingBagsComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val batchId: Long?,
    @JvmField val deliveryId: Long?,
    @JvmField val flowType: BagScanFlowType?,
    @JvmField val omegaScreen: OmegaState.Screen?,
    activity: ReportMissingBagsActivity,
  ) {
    /**
     * Not cached, so each get() creates a new view model and a new BagScanAnalyticsImpl.
     */
    @JvmField val reportMissingBagsVMProvider: SwitchingProvider<Any> =
        DaggerISAppComponent.ReportMissingBagsComponentImpl.SwitchingProvider<Any>(iSAppComponentImpl, this)

    class SwitchingProvider<T : Any>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val reportMissingBagsComponentImpl: DaggerISAppComponent.ReportMissingBagsComponentImpl,
    ) : Provider<T> {
      override fun `get`(): T {
        // Analytics and client monitoring come from the parent's providers. The tote picking
        // roulette is fetched through the parent's nested accessor on every call.
        return ReportMissingBagsVM(reportMissingBagsComponentImpl.batchId,
            reportMissingBagsComponentImpl.deliveryId,
            reportMissingBagsComponentImpl.flowType, iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            BagScanAnalyticsImpl(reportMissingBagsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                reportMissingBagsComponentImpl.iSAppComponentImpl.clientMonitoringApiProvider.get()),
            reportMissingBagsComponentImpl.omegaScreen,
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mtotePickingRouletteImpl`(iSAppComponentImpl)) as
            T
      }
    }
  }

  /**
   * The parent is not kept as a field and is only passed to the provider. deliveryId may be null and
   * is passed through unchecked.
   */
  class ReturnsCodeDetailsComponent_8488dc76Impl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val deliveryId: Long?,
  ) {
    /**
     * Each get() builds a new view model.
     */
    @JvmField val returnsCodeDetailsVMProvider: SwitchingProvider<Any> =
        DaggerISAppComponent.ReturnsCodeDetailsComponent_8488dc76Impl.SwitchingProvider<Any>(iSAppComponentImpl, this)

    class SwitchingProvider<T : Any>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val returnsCodeDetailsComponent_8488dc76Impl: DaggerISAppComponent.ReturnsCodeDetailsComponent_8488dc76Impl,
    ) : Provider<T> {
      override fun `get`(): T {
        return ReturnsCodeDetailsVM(returnsCodeDetailsComponent_8488dc76Impl.deliveryId,
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
      }
    }
  }

  /**
   * Holds only the parent component reference and defines no factory method.
   */
  class ReturnsCodeIntroComponent_65e6b6fbFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {

  }

  /**
   * Per-screen component for the returns code intro screen. The module argument is accepted but
   * never stored, so nothing in get() reads from it.
   */
  class ReturnsCodeIntroComponent_65e6b6fbImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @Suppress("UNUSED_PARAMETER") module: CheckoutCodeServicModule
  ) {

    /**
     * Created once per component, yet every get() call builds a fresh ReturnsCodeIntroVM. Nothing
     * here caches the result.
     */
    @JvmField
    val returnsCodeIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val returnsCodeIntroComponent_65e6b6fbImpl: DaggerISAppComponent.ReturnsCodeIntroComponent_65e6b6fbImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val returnsCodeIntroComponent_65e6b6fbImpl = this.returnsCodeIntroComponent_65e6b6fbImpl
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        // The RPC client is fetched from the app component on each call, and the service interface
        // is created with an empty map as the second argument.
        val api: CheckoutCodeServiceApi = returnsCodeIntroComponent_65e6b6fbImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
            .create(CheckoutCodeServiceApi::class.java, emptyMap())
        val impl = ReturnCodesServiceImpl(dispatcher, api)
        val api1 = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        // The cast to T is unchecked. A caller asking this provider for any type other than
        // ReturnsCodeIntroVM fails later with ClassCastException at the use site.
        return ReturnsCodeIntroVM(impl, api1) as T
      }
    }
  }

  /**
   * Holds only the app component and carries no batch id or activity.
   */
  class ReturnsDeclineComponent_5bf8364cFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * batchId may be null and reaches ReturnsDeclineVM unchanged, so a missing batch is not rejected
   * at construction time.
   */
  class ReturnsDeclineComponent_5bf8364cImpl(
    impl: DaggerISAppComponent.ISAppComponentImpl,
    @Suppress("UNUSED_PARAMETER") activity: ReturnsDeclineActivity,
    @JvmField val batchId: Long?
  ) {

    @JvmField
    val returnsDeclineVMProvider: SwitchingProvider<Any> = SwitchingProvider(impl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val returnsDeclineComponent_5bf8364cImpl: DaggerISAppComponent.ReturnsDeclineComponent_5bf8364cImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val iSAppComponentImpl = this.iSAppComponentImpl
        // The transformer and the analytics wrapper are new on each get() call. Only the repo comes
        // from a provider held by the app component.
        return ReturnsDeclineVM(ReturnsDeclineTransformerImpl(),
            iSAppComponentImpl.returnsDeclineRepoImplProvider.get(),
            returnsDeclineComponent_5bf8364cImpl.batchId,
            ReturnsAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as T
      }
    }
  }

  /**
   * Per-screen component. Its module supplies the batch id, activity, screen and config that the
   * state transitioner needs.
   */
  class ReturnsGetHelpComponent_8679f74dImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {

    @JvmField
    val returnsGetHelpVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val returnsGetHelpComponent_8679f74dImpl: DaggerISAppComponent.ReturnsGetHelpComponent_8679f74dImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val returnsGetHelpComponent_8679f74dImpl = this.returnsGetHelpComponent_8679f74dImpl
        val batchId: BatchId = returnsGetHelpComponent_8679f74dImpl.omegaStateTransitionerModule.batchId
        // Throws NullPointerException if the module has no batch id, before the transformer or
        // transitioner is built.
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val transformer = ReturnsGetHelpTransformer()
        val omegaStateTransitionerModule = returnsGetHelpComponent_8679f74dImpl.omegaStateTransitionerModule
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        // Screen may be null. Wrapping it lets the view-model provider receive an empty optional
        // instead of a bare null.
        val optional = ISOptional(screen)
        // The module's batchId is read a second time instead of reusing the value above. The VM and
        // the transitioner see the same id only if both reads return the same value.
        val batchId1: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        // factoryProvider7 is not typed as OmegaStateHelper.Factory, so its result is cast. A
        // different binding fails here with ClassCastException.
        val factory = returnsGetHelpComponent_8679f74dImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity,
            optional, batchId1, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        val api = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val impl = ReturnsAnalyticsImpl(api)
        // batchId is the first read, checked before any other module value, so a missing id stops
        // construction before the activity is touched.
        return ReturnsGetHelpVM(batchId, transformer, transitioner, impl) as T
      }
    }
  }

  /**
   * Holds only the app component. The module and delivery id are supplied to the Impl instead.
   */
  class ReturnsInitiationInstructionComponent_893e5675Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * deliveryId is nullable in the constructor, but get() requires it. Asking this provider for a VM
   * without a delivery id throws.
   */
  class ReturnsInitiationInstructionComponent_893e5675Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?
  ) {

    @JvmField
    val returnsInitiationInstructionVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

    class SwitchingProvider<T>(
      @JvmField val returnsInitiationInstructionComponent_893e5675Impl:
          DaggerISAppComponent.ReturnsInitiationInstructionComponent_893e5675Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
      override fun get(): T {
        val returnsInitiationInstructionComponent_893e5675Impl = this.returnsInitiationInstructionComponent_893e5675Impl
        // Static read kept for class initialization
        val disposeImage: Any? = ReturnsInitiationInstructionTransformerImpl.disposeImage
        // Built anew on every get() call and handed only to the instruction transformer below.
        val impl = IdsTransformerImpl()
        val omegaStateTransitionerModule = returnsInitiationInstructionComponent_893e5675Impl.omegaStateTransitionerModule
        val batchId: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        // Throws NullPointerException when deliveryId is null. The batch id check runs first, so a
        // missing batch id is reported before a missing delivery id.
        val longValue: Long = returnsInitiationInstructionComponent_893e5675Impl.deliveryId!!
        val impl1 = ReturnsInitiationInstructionTransformerImpl(impl,
            batchId, longValue)
        // Activity, screen and config are read only after the transformer exists, so a null
        // deliveryId fails before any of them is checked.
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        // Second read of the module's batchId, checked again. The transformer and the transitioner
        // agree on the id only if both reads return the same value.
        val batchId1: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        // Cast needed because factoryProvider7 is not typed as OmegaStateHelper.Factory. A different
        // binding fails here with ClassCastException.
        val factory = returnsInitiationInstructionComponent_893e5675Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity,
            optional, batchId1, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        return ReturnsInitiationInstructionVM(impl1, transitioner) as T
      }
    }
  }

  /**
   * Holds only the app component. The module and delivery id are supplied to the Impl instead.
   */
  class ReturnsInitiationItemListComponent_b36e7866Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * deliveryId is nullable here, but get() unwraps it with !!, so this VM can only be built when a
   * delivery id was supplied.
   */
  class ReturnsInitiationItemListComponent_b36e7866Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?
  ) {

    @JvmField
    val returnsInitiationItemListVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

    class SwitchingProvider<T>(
      @JvmField val returnsInitiationItemListComponent_b36e7866Impl:
          DaggerISAppComponent.ReturnsInitiationItemListComponent_b36e7866Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val returnsInitiationItemListComponent_b36e7866Impl = this.returnsInitiationItemListComponent_b36e7866Impl
        // Built anew on every get() call and passed only to the item list transformer.
        val impl = IdsTransformerImpl()
        val omegaStateTransitionerModule = returnsInitiationItemListComponent_b36e7866Impl.omegaStateTransitionerModule
        val batchId: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        // Throws NullPointerException when deliveryId is null, after the batch id check and before
        // any activity or config check.
        val longValue: Long = returnsInitiationItemListComponent_b36e7866Impl.deliveryId!!
        val impl1 = ReturnsInitiationItemListTransformerImpl(impl, batchId,
            longValue)
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        // Second read of the module's batchId, checked again. The transformer and the transitioner
        // agree on the id only if both reads return the same value.
        val batchId1: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        // Cast needed because factoryProvider7 is not typed as OmegaStateHelper.Factory. A different
        // binding fails here with ClassCastException.
        val factory = returnsInitiationItemListComponent_b36e7866Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity,
            optional, batchId1, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        // The cast to T is unchecked. Requesting any type other than ReturnsInitiationItemListVM
        // fails at the use site.
        return ReturnsInitiationItemListVM(impl1, transitioner) as T
      }
    }
  }

  /**
   * batchId is non-null in the constructor, so get() passes it on without a null check.
   */
  class ReturnsSignatureComponent_c735fe24Impl(
    impl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val batchId: BatchId
  ) {

    @JvmField
    val returnsSignatureVMProvider: SwitchingProvider<Any> = SwitchingProvider(impl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val returnsSignatureComponent_c735fe24Impl: DaggerISAppComponent.ReturnsSignatureComponent_c735fe24Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val batchId: BatchId = returnsSignatureComponent_c735fe24Impl.batchId
        // CacheHelper comes from a provider on the app component and is not created per VM here.
        val helper = iSAppComponentImpl.cacheHelperProvider.get() as CacheHelper
        val transformer = ReturnsSignatureTransformer()
        // Work scheduled by the VM runs on RxJava's shared IO scheduler, not on a pool owned by this
        // component.
        val scheduler: Scheduler = Schedulers.IO
        // Throws NullPointerException if the scheduler is null, before the VM is created.
        Preconditions.checkNotNullFromProvides(scheduler)
        return ReturnsSignatureVM(batchId, helper, transformer, scheduler) as T
      }
    }
  }

  /**
   * Holds only the parent component reference and defines no factory method.
   */
  class ReturnToHubComponent_b240cf43Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {

  }

  /**
   * Keeps only the parent and the transitioner module, because the view model needs nothing else.
   */
  class ReturnToHubComponent_b240cf43Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  ) {
    /**
     * Not cached, so every get() returns a distinct ReturnToHubVM.
     */
    @JvmField val returnToHubVMProvider: SwitchingProvider<Any> =
        DaggerISAppComponent.ReturnToHubComponent_b240cf43Impl.SwitchingProvider<Any>(this)

    class SwitchingProvider<T : Any>(
      @JvmField val returnToHubComponent_b240cf43Impl: DaggerISAppComponent.ReturnToHubComponent_b240cf43Impl,
    ) : Provider<T> {
      override fun `get`(): T {
        // Each view model gets its own transitioner. A null activity, batchId or config throws
        // NullPointerException with the provides message. A null screen is allowed and is wrapped in
        // ISOptional.
        return ReturnToHubVM(OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(returnToHubComponent_b240cf43Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional<OmegaState.Screen>(returnToHubComponent_b240cf43Impl.omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull(returnToHubComponent_b240cf43Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(returnToHubComponent_b240cf43Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
            returnToHubComponent_b240cf43Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))) as
            T
      }
    }
  }

  /**
   * Scope for one safety alert screen. Every SafetyAlertVM built here shares its activity and
   * incidentTrackingId.
   */
  class SafetyAlertComponentImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val activity: SafetyAlertActivity,
      val incidentTrackingId: String,
  ) {
      /**
       * Created with T = Any, so callers cast the result of get() themselves.
       */
      val safetyAlertVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(iSAppComponentImpl, this)

      class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val safetyAlertComponentImpl: SafetyAlertComponentImpl,
      ) : Provider<T> {
          // Each call builds a new view model and a new SafetyAlertApiImpl; nothing is cached
          // between calls. The RPC service stub is created with an empty options map.
          @Suppress("UNCHECKED_CAST")
          override fun `get`(): T = SafetyAlertVM(
              safetyAlertComponentImpl.incidentTrackingId,
              SafetyAlertApiImpl(
                  safetyAlertComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                      .create(SafetyIncidentsServiceApi::class.java, emptyMap()),
                  safetyAlertComponentImpl.iSAppComponentImpl.locationClientImplProvider.get() as LocationClient,
                  safetyAlertComponentImpl.iSAppComponentImpl.iSTrueTimeImpl(),
                  ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
              ),
              SafetyAlertSectionTranslator(),
              SafetyAlertMapTranslator(),
              StoreImageLoader(safetyAlertComponentImpl.activity),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          ) as T
      }
  }

  /**
   * Holds only the app-level component and builds no objects itself.
   */
  class ScanBagsComponent_a351ab9aFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Scope for one bag scan screen. deliveryId and flowType go straight to ScanBagsVM, and flowType
   * also picks the scan handler.
   */
  class ScanBagsComponent_a351ab9aImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      `module`: ScanBagsModule,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val deliveryId: Long,
      val flowType: BagScanFlowType,
  ) {
      val scanBagsVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(iSAppComponentImpl, this)

      /**
       * Returns a new instance on every call, so the scan handler and ScanBagsVM receive separate
       * analytics objects.
       */
      fun bagScanAnalyticsImpl(): BagScanAnalyticsImpl = BagScanAnalyticsImpl(
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              iSAppComponentImpl.clientMonitoringApiProvider.get())

      /**
       * Builds a new transitioner on every call. activity, batchId and config must be non-null, or
       * Preconditions throws a NullPointerException before the transitioner is built. screen may be
       * null and is only wrapped.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          val activity = omegaStateTransitionerModule.activity
          Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
          val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
          val batchId = omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          val config = omegaStateTransitionerModule.config
          Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
          val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, screen, batchId, config,
                  helperFactory)
          return OmegaStateTransitioner(viewModelProvider)
      }

      /**
       * The only instance is created with T = Any, so the unchecked cast in get() cannot fail.
       */
      class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val scanBagsComponent_a351ab9aImpl: ScanBagsComponent_a351ab9aImpl,
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun `get`(): T {
              val component = scanBagsComponent_a351ab9aImpl
              val batchId = component.omegaStateTransitionerModule.batchId
              // A null batchId fails here, before any repo is fetched or any handler is built. The
              // later checks read the same module field.
              Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
              val deliveryId = component.deliveryId
              val flowType = component.flowType
              val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
              val driverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
              val resources = iSAppComponentImpl.resources()
              val componentAppImpl = component.iSAppComponentImpl
              val moshi = componentAppImpl.providesMoshiProvider.get() as Moshi
              val bagCollectionScanHandler = BagCollectionScanHandlerImpl(moshi)
              val handlerOrderApi = componentAppImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
              val handlerTrueTime = componentAppImpl.iSTrueTimeImpl()
              val omegaStateTransitionerModule = component.omegaStateTransitionerModule
              val handlerBatchId = omegaStateTransitionerModule.batchId
              Preconditions.checkNotNull(handlerBatchId, "Cannot return null from a non-@Nullable @Provides method")
              val handlerAnalytics = component.bagScanAnalyticsImpl()
              // Bag collection pickups use their own handler; all other flows share the plain scan handler
              val scanBagsHandler: ScanBagsHandlerIFace = when (flowType) {
                  // Any flow type not listed in these branches reaches the else branch and throws
                  // NoWhenBranchMatchedException when the view model is requested.
                  BagScanFlowType.PICKUP, BagScanFlowType.SCANOUT, BagScanFlowType.LMD_BAG_SCAN,
                  BagScanFlowType.LMD_BAG_SCANOUT, BagScanFlowType.SCAN_LOAD_PACKAGE ->
                          ScanBagsHandler(handlerBatchId, handlerTrueTime, handlerOrderApi, handlerAnalytics)
                  BagScanFlowType.PICKUP_BAG_COLLECTION ->
                          BagCollectionHandler(bagCollectionScanHandler, handlerOrderApi, handlerTrueTime,
                          handlerBatchId)
                  else -> throw NoWhenBranchMatchedException()
              }
              val orientationCompletedRepoApi =
                      iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
              val routerBatchRepoApi = componentAppImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
              // The router and the view model each get their own transitioner, because
              // omegaStateTransitioner() returns a new one per call.
              val routerTransitioner = component.omegaStateTransitioner()
              val routerScreen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
              val routerRoulette = DaggerISAppComponent.ISAppComponentImpl.bagScanRouterRouletteImpl(componentAppImpl)
              val scannedBagScanRouter = BagScanRouterImpl(routerBatchRepoApi, routerTransitioner, routerScreen,
                      routerRoulette)
              // This is a second analytics instance, distinct from handlerAnalytics in the scan
              // handler.
              val bagScanAnalytics = component.bagScanAnalyticsImpl()
              val trueTimeApi = iSAppComponentImpl.iSTrueTimeImpl()
              // This wraps the same module screen as routerScreen, but as a separate ISOptional
              // object.
              val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
              val orderApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
              val addonOrderPushHelper = iSAppComponentImpl.runnerAddonOrderPushHelperImplProvider.get()
              val loadAddonOrderDetails =
                      DaggerISAppComponent.ISAppComponentImpl.loadAddonOrderDetailsImpl(iSAppComponentImpl)
              val addonOrderSheetDelegateFactory =
                      RunnerAddonOrderSheetDelegateFactoryImpl(iSAppComponentImpl.iSTrueTimeImpl())
              val omegaStateTransitioner = component.omegaStateTransitioner()
              val firstPartyDeliveryApi = iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get()
              val bagScanRouterTransformer = ScanBagsTransformerImpl(
                      DaggerISAppComponent.ISAppComponentImpl.bagScanRouterRouletteImpl(componentAppImpl))
              val totePickingRoulette =
                      DaggerISAppComponent.ISAppComponentImpl.totePickingRouletteImpl(iSAppComponentImpl)
              val configuration = iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration
              // Argument order must match the ScanBagsVM constructor. Several neighbouring
              // parameters share types, such as the order APIs and true-time instances.
              return ScanBagsVM(batchId, deliveryId, flowType, batchRepoApi, driverRepoApi, resources,
                      scanBagsHandler, orientationCompletedRepoApi, scannedBagScanRouter, bagScanAnalytics,
                      trueTimeApi, screen, orderApi, addonOrderPushHelper, loadAddonOrderDetails,
                      addonOrderSheetDelegateFactory, omegaStateTransitioner, firstPartyDeliveryApi,
                      bagScanRouterTransformer, totePickingRoulette, configuration) as T
          }
      }
  }

  /**
   * Scope for one bin scan screen. scanBinParams is passed unchanged to every ScanBinVM built here.
   */
  class ScanBinComponent_1e37505aImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val scanBinParams: ScanBinParams,
  ) {
      val scanBinVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(iSAppComponentImpl, this)

      /**
       * activity, batchId and config must be non-null, or Preconditions throws a
       * NullPointerException before the transitioner is built. screen may be null and is only
       * wrapped.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          val activity = omegaStateTransitionerModule.activity
          Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
          val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
          val batchId = omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          val config = omegaStateTransitionerModule.config
          Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
          val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, screen, batchId, config,
                  helperFactory)
          return OmegaStateTransitioner(viewModelProvider)
      }

      class SwitchingProvider<T : Any>(
          val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          val scanBinComponent_1e37505aImpl: ScanBinComponent_1e37505aImpl,
      ) : Provider<T> {
          /**
           * Each call builds a new ScanBinVM with a new transformer, flow repo and transitioner. The
           * order items repo is fetched from its provider twice, once for BinAssignmentFlowRepoImpl
           * and once as a direct argument.
           */
          @Suppress("UNCHECKED_CAST")
          override fun `get`(): T = ScanBinVM(
                      ScanBinTransformerImpl(IdsTransformerImpl()),
                      BinAssignmentFlowRepoImpl(
                      iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi),
                      iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                      iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                      scanBinComponent_1e37505aImpl.scanBinParams,
                      DaggerISAppComponent.ISAppComponentImpl.scanActionsImpl(iSAppComponentImpl),
                      scanBinComponent_1e37505aImpl.omegaStateTransitioner()) as T
      }
  }

  /**
   * Holds only the app-level component and builds no objects itself.
   */
  class ScanCodeComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * Per-screen component that pairs the app component with one OmegaStateTransitionerModule; every
   * ScanCodeVM it builds reads batch, screen and config from that module.
   */
  class ScanCodeComponentImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      ) {
    /**
     * Not wrapped in SingleCheck, so each get() builds a new ScanCodeVM together with a new
     * transitioner.
     */
    @JvmField
    val scanCodeVMProvider: SwitchingProvider<ScanCodeVM> =
        SwitchingProvider<ScanCodeVM>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val scanCodeComponentImpl: DaggerISAppComponent.ScanCodeComponentImpl,
    ) : Provider<T> {
      override fun `get`(): T {
        val scanCodeComponentImpl = this.scanCodeComponentImpl
        val batchId: BatchId = scanCodeComponentImpl.omegaStateTransitionerModule.batchId
        // A null batchId stops construction here with NullPointerException carrying this message,
        // before any other dependency is fetched.
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val iSAppComponentImpl = this.iSAppComponentImpl
        val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        val bypassCheckoutApi: BypassCheckoutApiImpl =
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mbypassCheckoutApiImpl`(iSAppComponentImpl)
        val checkoutAnalytics: CheckoutAnalyticsImpl =
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mcheckoutAnalyticsImpl`(iSAppComponentImpl)
        val omegaStateTransitionerModule = scanCodeComponentImpl.omegaStateTransitionerModule
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen = omegaStateTransitionerModule.screen
        // Unlike activity, batchId and config, screen is wrapped without a null check.
        val screenOptional = ISOptional(screen)
        // This is the same module field as batchId above, so the VM and its transitioner always see
        // one batch.
        val transitionerBatchId: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(transitionerBatchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        val helperFactory =
            scanCodeComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity,
            screenOptional, transitionerBatchId, config, helperFactory)
        val transitioner = OmegaStateTransitioner(viewModelProvider)
        val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
        val withLockSingle = `LfwGoOnlineRepoImpl$withLockSingle$1`(rouletteClient)
        // The shared RxJava computation pool; checkNotNullFromProvides applies the same null rule as
        // the checks above.
        val scheduler: Scheduler = Schedulers.computation()
        Preconditions.checkNotNullFromProvides(scheduler)
        // The cast is unchecked; the provider only ever builds a ScanCodeVM, so a caller expecting
        // another T fails with ClassCastException at its own use site.
        return ScanCodeVM(batchId, batchRepoApi, bypassCheckoutApi, checkoutAnalytics, transitioner,
            withLockSingle, scheduler) as T
      }
    }
  }

  /**
   * Holds only the app component and no per-screen values.
   */
  class ScanFeedbackComponent_5f62c01bFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * batchId and deliveryId stay nullable here and reach ScanFeedbackVM without any null check.
   */
  class ScanFeedbackComponent_5f62c01bImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      module: ScanFeedbackServiceModule,
      @JvmField val batchId: Long?,
      @JvmField val deliveryId: Long?,
      @JvmField val scanType: ScanType,
    ) {
    /**
     * No SingleCheck, so each get() builds a new VM and a new ScanFeedbackServiceImpl.
     */
    @JvmField
    val scanFeedbackVMProvider: SwitchingProvider<ScanFeedbackVM> =
        SwitchingProvider<ScanFeedbackVM>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val scanFeedbackComponent_5f62c01bImpl: DaggerISAppComponent.ScanFeedbackComponent_5f62c01bImpl,
    ) : Provider<T> {
      override fun `get`(): T {
        val scanFeedbackComponent_5f62c01bImpl = this.scanFeedbackComponent_5f62c01bImpl
        val iSAppComponentImpl = this.iSAppComponentImpl
        // The service runs on the IO dispatcher and talks to an OpenFeedbackServiceApi created from
        // the shopper RPC client with an empty map.
        return ScanFeedbackVM(scanFeedbackComponent_5f62c01bImpl.batchId,
            scanFeedbackComponent_5f62c01bImpl.deliveryId, scanFeedbackComponent_5f62c01bImpl.scanType,
            ScanFeedbackServiceImpl(
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            scanFeedbackComponent_5f62c01bImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                .create(OpenFeedbackServiceApi::class.java, emptyMap())
            ),
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
      }
    }
  }

  /**
   * Holds only the app component and exposes no factory method of its own.
   */
  class SecondActiveDeliveryComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component and no per-screen values.
   */
  class SelectReplacementOptionsComponent_e4f7eb02Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * deliveryId and orderItemId are nullable here, but both must be set before the options VM (id 0)
   * is requested.
   */
  class SelectReplacementOptionsComponent_e4f7eb02Impl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val flowSource: FlowSource,
      @JvmField val flowType: FlowType,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long?,
      @JvmField val orderItemId: Long?,
    ) {
    /**
     * SingleCheck keeps one transformer factory for the life of this component; the other providers
     * build a new object on every get().
     */
    @JvmField
    val factoryProvider: Provider<Any> =
        SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1))

    /**
     * Handed unwrapped to ISViewModelFactory in id 0, so a PickToLightVM is built only when that
     * factory asks for one.
     */
    @JvmField
    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> =
        SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 2)

    @JvmField
    val selectReplacementOptionsVMProvider: SwitchingProvider<SelectReplacementOptionsVM> =
        SwitchingProvider<SelectReplacementOptionsVM>(iSAppComponentImpl, this, 0)

    @JvmField
    val networkConnectivityBannerVMProvider: SwitchingProvider<NetworkConnectivityBannerVM> =
        SwitchingProvider<NetworkConnectivityBannerVM>(iSAppComponentImpl, this, 3)

    /**
     * Builds a new transitioner on every call, so the options VM, pick-to-light VM and banner VM
     * never share one, even within this component.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen = omegaStateTransitionerModule.screen
      // screen is wrapped without a null check, unlike activity, batchId and config.
      val screenOptional = ISOptional(screen)
      val batchId: BatchId = omegaStateTransitionerModule.batchId
      // A null module value throws NullPointerException with this message before the helper factory
      // is fetched.
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity,
          screenOptional, batchId, config, helperFactory)
      return OmegaStateTransitioner(viewModelProvider)
    }

    /**
     * The id passed in at each field above must match a branch in get(); any other value throws
     * AssertionError.
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val selectReplacementOptionsComponent_e4f7eb02Impl: DaggerISAppComponent.SelectReplacementOptionsComponent_e4f7eb02Impl,
      @JvmField val id: Int,
    ) : Provider<T> {
      // id: 0 options VM, 1 transformer factory, 2 pick-to-light VM, 3 connectivity banner VM
      override fun `get`(): T {
        val selectReplacementOptionsComponent_e4f7eb02Impl = this.selectReplacementOptionsComponent_e4f7eb02Impl
        val iSAppComponentImpl = this.iSAppComponentImpl
        val id = this.id
        return when (id) {
          0 -> {
            // The options VM's batchId is the same module field its transitioner reads, so both
            // refer to one batch.
            val batchId: BatchId = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            // `!!` throws NullPointerException when the component was created without a deliveryId
            // or orderItemId; only this branch needs them.
            val deliveryId: Long = selectReplacementOptionsComponent_e4f7eb02Impl.deliveryId!!
            val orderItemId: Long = selectReplacementOptionsComponent_e4f7eb02Impl.orderItemId!!
            val flowSource = selectReplacementOptionsComponent_e4f7eb02Impl.flowSource
            val flowType = selectReplacementOptionsComponent_e4f7eb02Impl.flowType
            val transitioner = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitioner()
            val pickingFlowRepo: PickingFlowRepoImpl = iSAppComponentImpl.pickingFlowRepoImpl()
            val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl =
                DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$munfoundFlowCoreAnalyticsImpl`(iSAppComponentImpl)
            val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val unfoundFlowScannerAnalytics = UnfoundFlowScannerAnalyticsImpl(analyticsApi)
            // Through SingleCheck, every options VM built by this component gets the same factory
            // instance.
            val transformerFactory =
                selectReplacementOptionsComponent_e4f7eb02Impl.factoryProvider.get() as SelectReplacementOptionsTransformer.Factory
            val pickToLightVMProvider = selectReplacementOptionsComponent_e4f7eb02Impl.pickToLightVMProvider
            // The provider is wrapped rather than called here, so creating the options VM does not
            // yet build a PickToLightVM.
            val pickToLightVMFactory = ISViewModelFactory(pickToLightVMProvider)
            val replacementOptionsUseCase: ReplacementOptionsUseCaseImpl = iSAppComponentImpl.replacementOptionsUseCaseImpl()
            val errorLogger = PickingFlowErrorLoggerImpl()
            // The shared RxJava computation pool, null-checked under the same rule as the module
            // values.
            val scheduler: Scheduler = Schedulers.computation()
            Preconditions.checkNotNullFromProvides(scheduler)
            SelectReplacementOptionsVM(batchId, deliveryId, orderItemId, flowSource, flowType,
                transitioner, pickingFlowRepo, unfoundFlowCoreAnalytics, unfoundFlowScannerAnalytics,
                transformerFactory, pickToLightVMFactory, replacementOptionsUseCase, errorLogger, scheduler) as T
          }

          // The factory holds no state, and SingleCheck keeps one instance of it per component.
          1 -> DaggerISAppComponent.SelectReplacementOptionsComponent_e4f7eb02Impl.SwitchingProvider.`1`() as T

          2 -> {
            val repository: PickToLightRepository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
            // A separate transitioner from the one given to the options VM, built from the same
            // module.
            val transitioner = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitioner()
            val orientationCompletedRepoApi =
                iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
            val pickToLightAnalytics: PickToLightAnalyticsImpl =
                DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mpickToLightAnalyticsImpl`(iSAppComponentImpl)
            val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
            val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
            PickToLightVM(repository, transitioner, orientationCompletedRepoApi, pickToLightAnalytics,
                orderItemsRepoApi, trueTime) as T
          }

          3 -> {
            // The banner needs the batch just as id 0 does; a null value fails here with the same
            // message.
            val batchId: BatchId = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitionerModule.batchId
            Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
            val connectivityObserver: ConnectivityObserverImpl =
                DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mconnectivityObserverImpl`(iSAppComponentImpl)
            val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val transitioner = selectReplacementOptionsComponent_e4f7eb02Impl.omegaStateTransitioner()
            // Read through the component's own app-component field, which is the same object this
            // provider holds, so it comes from the same analytics provider as analyticsApi.
            val clipboardAnalyticsApi =
                selectReplacementOptionsComponent_e4f7eb02Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val copyToClipboard = CopyToClipboardImpl(clipboardAnalyticsApi)
            val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            NetworkConnectivityBannerVM(batchId, connectivityObserver, analyticsApi, transitioner,
                copyToClipboard, batchRepoApi) as T
          }

          else -> throw AssertionError(id)
        }
      }
    }

    class SwitchingProvider {
      /**
       * Stateless factory; each create() pairs the two callbacks with a new IdsTransformerImpl.
       */
      class `1` :
          SelectReplacementOptionsTransformer.Factory {
        /**
         * The two callbacks are passed through in the order they are received.
         */
        override fun create(transformStartFlow: Function1<Function0<Unit>, Unit>,
            transformReplacedOrNoSubstitute: Function1<Function0<Unit>, Unit>):
            SelectReplacementOptionsTransformerImpl = SelectReplacementOptionsTransformerImpl(transformStartFlow,
            transformReplacedOrNoSubstitute, IdsTransformerImpl())
      }
    }
  }

  /**
   * The consent VM is built from data alone; each get() returns a new one.
   */
  class SelfieCheckConsentComponent_3c9ed98aImpl(
      impl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val data: SelfieCheckConsentData,
      activity: SelfieCheckConsentActivity) {
    @JvmField
    val selfieCheckConsentVMProvider: SwitchingProvider<SelfieCheckConsentVM> =
        SwitchingProvider<SelfieCheckConsentVM>(this)

    /**
     * Holds only its component, since building the VM needs nothing from the app component.
     */
    class SwitchingProvider<T>(
      @JvmField val selfieCheckConsentComponent_3c9ed98aImpl: DaggerISAppComponent.SelfieCheckConsentComponent_3c9ed98aImpl,
    ) : Provider<T> {
      override fun `get`(): T {
        return SelfieCheckConsentVM(selfieCheckConsentComponent_3c9ed98aImpl.data) as T
      }
    }
  }

  /**
   * Holds only the parent app component and carries no other state.
   */
  class SentimentDriversComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * The survey data is captured once, and every view model built by this component gets that same
   * instance.
   */
  class SentimentDriversComponentImpl(
        impl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val data: SentimentDriversData,
    ) {

    @JvmField
    val sentimentDriversViewModelProvider: SwitchingProvider<Any> =
        SwitchingProvider(impl, this)
  
    class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val sentimentDriversComponentImpl: DaggerISAppComponent.SentimentDriversComponentImpl,
      ) : Provider<T> {

      // Builds a new view model on every call. The cast to T is unchecked, so a wrong T fails only
      // where the result is used.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T =
          SentimentDriversViewModel(
          sentimentDriversComponentImpl.data,
          iSAppComponentImpl.workManager(),
        ) as T
    }
  }

  /**
   * Holds only the parent app component and carries no other state.
   */
  class SequentialBatchesIntroComponent_9830ead9Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  class SequentialBatchesIntroComponent_9830ead9Impl {
    /**
     * Needs only the app component, because this view model takes no per-screen inputs.
     */
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override
            fun get(): T {
            return
                // Each call builds a fresh transformer. The repo cast fails if its provider is bound
                // to an incompatible type.
                SequentialBatchesIntroVM(
              SequentialBatchesIntroTransformerImpl(),
              iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
            ) as T
      
        }
    }
  }

  class SettingsComponentImpl(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        activity: SettingsActivity?,
    ) {

    /**
     * Typed as Any so one field serves every caller, and callers cast the result. A wrong cast
     * surfaces only at the use site.
     */
    @JvmField
    val settingsVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(iSAppComponentImpl, this)
  
    class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val settingsComponentImpl: DaggerISAppComponent.SettingsComponentImpl,
      ) : Provider<T> {

      // Each call builds a new SettingsVM with its own section calculator and analytics wrapper.
      // Only the configuration and analytics API come from the app component's providers. The
      // section calculator reaches its inputs through the outer component.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = SettingsVM(
          iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
          iSAppComponentImpl.settingsUseCaseImpl(),
          iSAppComponentImpl.appRatingPromptFactory(),
          SettingsSectionCalculatorImpl(
            settingsComponentImpl.iSAppComponentImpl.resources(),
            settingsComponentImpl.iSAppComponentImpl.settingsUseCaseImpl(),
            settingsComponentImpl.iSAppComponentImpl.passkeyFeatureSwitchImpl(),
            settingsComponentImpl.iSAppComponentImpl.preferenceBackedShopperConfig(),
            settingsComponentImpl.iSAppComponentImpl.whiskEligibilityCheckerImpl(),
          ),
          SettingsAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
        ) as T
    }
  }

  class ShelfPhotoViewerComponent_8e29b976Impl(
        impl: DaggerISAppComponent.ISAppComponentImpl,
        activity: ShelfPhotoViewerActivity?,
    ) {

    /**
     * One provider per component instance, and it caches nothing.
     */
    @JvmField
    val shelfPhotoViewerVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(impl, this)
  
    class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val shelfPhotoViewerComponent_8e29b976Impl: DaggerISAppComponent.ShelfPhotoViewerComponent_8e29b976Impl,
      ) : Provider<T> {

      // Each call builds a new view model with fresh transformers. Only the analytics API comes from
      // the app component's provider, and that cast fails if the provider is bound to an
      // incompatible type.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = ShelfPhotoViewerVM(
          ShelfPhotoViewerTransformerImpl(IdsTransformerImpl()),
          ShelfPhotoAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
        ) as T
    }
  }

  /**
   * Holds only the parent app component and carries no other state.
   */
  class ShelfVisualizationComponent_454b0cc2Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * orderItemId and batchId may be null here, but get() applies !! to both. A null throws
   * NullPointerException when the view model is requested, not when this component is constructed.
   */
  class ShelfVisualizationComponent_454b0cc2Impl(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        activity: ShelfVisualizationActivity?,
        @JvmField val url: String,
        @JvmField val orderItemId: Long?,
        @JvmField val batchId: Long?,
    ) {

    /**
     * The provider takes only this component and reaches app-level dependencies through its
     * iSAppComponentImpl field.
     */
    @JvmField
    val shelfVisualizationVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(this)
  
    class SwitchingProvider<T>(
          @JvmField val shelfVisualizationComponent_454b0cc2Impl: DaggerISAppComponent.ShelfVisualizationComponent_454b0cc2Impl,
      ) : Provider<T> {

      // CookieManager.getInstance() is read twice per call, and each result goes through
      // checkNotNull, which throws with the given message on null. The token service client is
      // created anew on every call. Two distinct EcKeyFactory objects are built from the same two
      // providers, one for the cookie use case and one for the view model.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = ShelfVisualizationVM(
          shelfVisualizationComponent_454b0cc2Impl.url,
          shelfVisualizationComponent_454b0cc2Impl.orderItemId!!,
          shelfVisualizationComponent_454b0cc2Impl.batchId!!,
          ShelfVisualizationTransformerImpl(Preconditions.checkNotNull(
              CookieManager.getInstance(), "Cannot return null from a non-@Nullable @Provides method")
              ),
          FetchCookieUseCaseImpl(
            ShelfVisualizationTokenRepoImpl(
              shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                  .create(FetchTokenServiceApi::class.java, emptyMap()),
              shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSTrueTimeImpl(),
              ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            ),
            Preconditions.checkNotNull(CookieManager.getInstance(), "Cannot return null from a non-@Nullable @Provides method"),
            shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSTrueTimeImpl(),
            EcKeyFactory(
              shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
            ),
          ),
          EcKeyFactory(
            shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          ),
        ) as T
    }
  }

  /**
   * Holds only the parent app component and carries no other state.
   */
  class Shop2BagComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  )

  /**
   * deliveryId may be null here, but get() applies !! to it. A null fails with NullPointerException
   * only when the view model is requested.
   */
  class Shop2BagComponentImpl(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
        @JvmField val deliveryId: Long?,
    ) {

    @JvmField
    val shop2BagVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(iSAppComponentImpl, this)
  
    /**
     * Every get() builds a new Shop2BagVM and new helper objects. Only values from the app
     * component's providers may be shared between calls.
     */
    class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val shop2BagComponentImpl: DaggerISAppComponent.Shop2BagComponentImpl,
      ) : Provider<T> {

      // batchId, activity and config from the module must be non-null, or checkNotNull throws with
      // the given message. batchId is checked separately for each consumer. screen is not checked
      // and is passed wrapped in ISOptional. Two distinct Shop2BagDigitalScaleApiImpl objects are
      // built, one inside QRUtilImpl and one passed directly. Both wrap the roulette client from the
      // same provider.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = Shop2BagVM(
          Preconditions.checkNotNull(
              shop2BagComponentImpl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          shop2BagComponentImpl.deliveryId!!,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(
              Preconditions.checkNotNull(
              shop2BagComponentImpl.omegaStateTransitionerModule.activity,
              "Cannot return null from a non-@Nullable @Provides method"),
              ISOptional(shop2BagComponentImpl.omegaStateTransitionerModule.screen),
              Preconditions.checkNotNull(
              shop2BagComponentImpl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
              Preconditions.checkNotNull(
              shop2BagComponentImpl.omegaStateTransitionerModule.config,
              "Cannot return null from a non-@Nullable @Provides method"),
              shop2BagComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory,
            ),
          ),
          QRUtilImpl(
            Shop2BagDigitalScaleApiImpl(
              DigitalScaleApiImpl(),
              Shop2BagRouletteApiImpl(
              iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                 ),
            ),
          ),
          iSAppComponentImpl.currencyUtilImplProvider.get(),
          iSAppComponentImpl.resources(),
          Shop2BagAnalyticsImpl(
            shop2BagComponentImpl.deliveryId!!,
            shop2BagComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            Preconditions.checkNotNull(
              shop2BagComponentImpl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          ),
          Shop2BagDigitalScaleApiImpl(
            DigitalScaleApiImpl(),
            Shop2BagRouletteApiImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
          ),
          iSAppComponentImpl.checkoutStatusApiImpl(),
          Shop2BagPersistentPageRouletteImpl(
              shop2BagComponentImpl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
          IdsTransformerImpl(),
        ) as T
    }
  }

  /**
   * Scope for one batch orientation screen; batchId is fixed when the scope is built and may be
   * null.
   */
  class ShopOnlyBatchOrientationComponent_a7478c56Impl(
        impl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val batchId: Long?
      ) {
        @JvmField
        val shopOnlyBatchOrientationVMProvider: SwitchingProvider<ShopOnlyBatchOrientationVM> =
            SwitchingProvider<ShopOnlyBatchOrientationVM>(impl, this)

        class SwitchingProvider<T>(
          @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
          @JvmField val shopOnlyBatchOrientationComponent_a7478c56Impl:
              DaggerISAppComponent.ShopOnlyBatchOrientationComponent_a7478c56Impl
        ) : Provider<T> {
          // Every get() builds a new ShopOnlyBatchOrientationVM with this scope's batchId, passing
          // null through unchanged; nothing is cached.
          override fun `get`(): T =
            ShopOnlyBatchOrientationVM(shopOnlyBatchOrientationComponent_a7478c56Impl.batchId,
                iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi) as T
        }
      }

  class ShopperIDSComponentImpl(
        impl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val dateInputModule: DateInputModule,
        binding: ActivityDateInputBinding
      ) {
        /**
         * The provider holds this component so it can reach dateInputModule later.
         */
        @JvmField
        val dateInputVMProvider: SwitchingProvider<DateInputVM> = SwitchingProvider<DateInputVM>(this)

        class SwitchingProvider<T>(
          @JvmField val shopperIDSComponentImpl: DaggerISAppComponent.ShopperIDSComponentImpl
        ) : Provider<T> {
          // The config is read from dateInputModule on each call, so every new DateInputVM uses
          // whatever config the module holds at that moment.
          override fun `get`(): T =
            DateInputVM(shopperIDSComponentImpl.dateInputModule.config as DateInputConfig) as T
        }
      }

  /**
   * Holds only the parent component reference and builds nothing itself.
   */
  class ShopperMetricsUserFeedbackComponent_0b81e5b6Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

  class ShopperMetricsUserFeedbackComponent_0b81e5b6Impl {
    class SwitchingProvider<T>(
            @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
          ) : Provider<T> {
            override fun `get`(): T {
              // Each call creates a new endpoint from the shared Retrofit instance, so no endpoint or
              // repo is shared between view models.
              val endpoint: ISShopperMetricsEndpoint =
                  (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(ISShopperMetricsEndpoint::class.java)
              // Only the analytics API comes from the parent's provider; the repo, builder factory and
              // translator are new for each VM.
              return ShopperMetricsUserFeedbackVM(ISQualityFocusedShopperMetricsRepoApi(endpoint),
                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, ISAnalyticsDataBuilderFactoryImpl(),
                  ShopperMetricsUserFeedbackTranslator()) as T
            }
          }
  }

  /**
   * Holds only the parent component reference and builds nothing itself.
   */
  class ShoppingListComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    )

  /**
   * Holds the app component and the transitioner module that all six view-model providers below read
   * from. The screen argument is never stored.
   */
  class ShoppingListComponentImpl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    screen: PickingScreen?
  ) {
    /**
     * Each provider's id picks a branch in SwitchingProvider.get. The ids 0 to 5 must stay distinct
     * and must match the view-model type of the branch they select.
     */
    @JvmField
    val shoppingListViewModelProvider: SwitchingProvider<ShoppingListViewModel> = SwitchingProvider(iSAppComponentImpl, this, 0)

    @JvmField
    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> = SwitchingProvider(iSAppComponentImpl, this, 1)

    @JvmField
    val pickingTrainingViewModelProvider: SwitchingProvider<PickingTrainingViewModel> = SwitchingProvider(iSAppComponentImpl, this, 2)

    @JvmField
    val warehouseLocationCheckViewModelProvider: SwitchingProvider<WarehouseLocationCheckViewModel> = SwitchingProvider(iSAppComponentImpl, this, 3)

    @JvmField
    val communicationLocaleViewModelProvider: SwitchingProvider<CommunicationLocaleViewModel> = SwitchingProvider(iSAppComponentImpl, this, 4)

    @JvmField
    val networkConnectivityBannerVMProvider: SwitchingProvider<NetworkConnectivityBannerVM> = SwitchingProvider(iSAppComponentImpl, this, 5)

    /**
     * Builds a new transitioner on every call, so each caller gets its own view-model provider.
     * Throws NullPointerException with the given message if the module's activity, batchId or config
     * is null. A null screen is allowed and is wrapped in ISOptional.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optionalScreen = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, batchId, config, helperFactory)
      return OmegaStateTransitioner(viewModelProvider)
    }

    /**
     * One class serves all six view models. get() switches on id and returns a new instance each
     * time, cast unchecked to T. The cast is only correct if id matches the T the provider was
     * declared with.
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val shoppingListComponentImpl: DaggerISAppComponent.ShoppingListComponentImpl,
      @JvmField val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        // An id outside 0..5 throws AssertionError carrying the id.
        return when (id) {
          0 -> {
            // A null batchId on the module fails here, before any other dependency is fetched.
            val batchId: BatchId = Preconditions.checkNotNull(shoppingListComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
            val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val communicationRepo: CommunicationRepo = iSAppComponentImpl.communicationRepoImplProvider.get()
            val orderItemRepo = iSAppComponentImpl.inStorePickingOrderItemRepoImplProvider.get() as InStorePickingOrderItemRepo
            val dataAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val shoppingListDataApi = ShoppingListDataApiImpl(orderItemRepo, dataAnalyticsApi)
            // trueTime here and transformerTrueTime below come from two separate iSTrueTimeImpl()
            // calls.
            val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
            val batchWorkerApi = BatchWorkerApiImpl(iSAppComponentImpl.workManager())
            val commandoApi = iSAppComponentImpl.commandoApiImplProvider.get() as CommandoApi
            val developerApiFactory = iSAppComponentImpl.factoryImplProvider5.get() as `DeveloperApi$Factory`
            val driverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
            val batchSettingsDao: BatchSettingsDaoImpl = iSAppComponentImpl.batchSettingsDaoImpl()
            val connectOrdersApi = ConnectOrdersApiImpl(batchSettingsDao)
            val itemsApiFactory = iSAppComponentImpl.factoryImplProvider6.get() as ShoppingListItemsApi.Factory
            val jobEventRelay: Relay<JobEvent> = iSAppComponentImpl.providesTapeJobEventRelayProvider.get()
            // transitioner and timerTransitioner below come from separate omegaStateTransitioner()
            // calls. They are distinct objects built from the same module values.
            val transitioner = shoppingListComponentImpl.omegaStateTransitioner()
            val orientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
            val pushNotificationHelper: PushNotificationHelper = iSAppComponentImpl.pushNotificationHelperImplProvider.get()
            val omegaStateTransitionerModule = shoppingListComponentImpl.omegaStateTransitionerModule
            // analyticsBatchId and timerBatchId read the same module field as batchId. They hold the
            // same value, and the first check has already rejected null.
            val analyticsBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
            val componentAppImpl = shoppingListComponentImpl.iSAppComponentImpl
            val shoppingListAnalyticsApi = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val shoppingListAnalytics = ShoppingListAnalyticsImpl(shoppingListAnalyticsApi, analyticsBatchId)
            val pushNotificationHelper2: PushNotificationHelper = iSAppComponentImpl.pushNotificationHelperImplProvider.get()
            val pickingOrderItemRepo = iSAppComponentImpl.inStorePickingOrderItemRepoImplProvider.get() as InStorePickingOrderItemRepo
            val jobQueue: JobQueue = iSAppComponentImpl.jobQueueDelegateProvider.get()
            val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
            val shoppingListRoulette = ShoppingListRouletteImpl(rouletteClient)
            val timerBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
            val timerTransitioner = shoppingListComponentImpl.omegaStateTransitioner()
            val db: ISSqlDelightDb = componentAppImpl.providesISSqlDelightDbProvider.get()
            // The same io scheduler goes to both the replacement-timer DAO and the view model.
            val scheduler: Scheduler = Schedulers.io()
            // Throws if the scheduler is null, so the DAO never receives a null.
            Preconditions.checkNotNullFromProvides(scheduler)
            val replacementTimerDao = ReplacementTimerDaoImpl(db, scheduler)
            val ioDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val replacementTimerServiceApi: GetReplacementTimerServiceApi = componentAppImpl.providesShoppersRpcClientProvider.get()
                .create(GetReplacementTimerServiceApi::class.java, emptyMap())
            val replacementTimerRepoApi = ReplacementTimerRepoApiImpl(timerBatchId, timerTransitioner, replacementTimerDao,
                ioDispatcher, replacementTimerServiceApi)
            val preferenceStore: PreferenceStore = iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get()
            val translationRepo: TranslationRepoImpl = iSAppComponentImpl.translationRepoImpl()
            val transformerTrueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
            val shoppingListTransformer = ShoppingListTransformer(transformerTrueTime)
            val itemFlowEligibilityChecker = ItemFlowEligibilityCheckerImpl()
            val inStoreAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val inStoreAnalyticsFactory = InStoreAnalyticsFactoryImpl(inStoreAnalyticsApi)
            Preconditions.checkNotNullFromProvides(scheduler)
            val orderItemsRoulette: OrderItemsRouletteImpl = iSAppComponentImpl.orderItemsRouletteImpl()
            // Arguments are positional and must follow the ShoppingListViewModel constructor order.
            // pushNotificationHelper and pushNotificationHelper2 share a type, so swapping them
            // would still compile.
            ShoppingListViewModel(batchId, batchRepoApi, analyticsApi, communicationRepo, shoppingListDataApi, trueTime,
                batchWorkerApi, commandoApi, developerApiFactory, driverRepoApi, connectOrdersApi, itemsApiFactory,
                jobEventRelay, transitioner, orientationCompletedRepoApi, pushNotificationHelper, shoppingListAnalytics,
                pushNotificationHelper2, pickingOrderItemRepo, jobQueue, shoppingListRoulette, replacementTimerRepoApi,
                preferenceStore, translationRepo, shoppingListTransformer, itemFlowEligibilityChecker,
                inStoreAnalyticsFactory, scheduler, orderItemsRoulette) as T
          }
          // Needs no batchId directly. omegaStateTransitioner() still requires the module's
          // activity, batchId and config to be non-null.
          1 -> {
            val pickToLightRepository: PickToLightRepository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
            val transitioner = shoppingListComponentImpl.omegaStateTransitioner()
            val orientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
            val pickToLightAnalytics: PickToLightAnalyticsImpl = iSAppComponentImpl.pickToLightAnalyticsImpl()
            val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
            val trueTime: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
            PickToLightVM(pickToLightRepository, transitioner, orientationCompletedRepoApi, pickToLightAnalytics,
                orderItemsRepoApi, trueTime) as T
          }
          // Same requirement as branch 1: the transitioner call fails if the module's activity,
          // batchId or config is null.
          2 -> {
            val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            val transitioner = shoppingListComponentImpl.omegaStateTransitioner()
            val orientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi
            PickingTrainingViewModel(batchRepoApi, transitioner, orientationCompletedRepoApi) as T
          }
          // Built only from app-level providers, so it does not depend on the module's fields. A new
          // ShoppingListRouletteImpl is made here rather than shared with branch 0.
          3 -> {
            val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            val locationApiInterface: LocationApiInterface = iSAppComponentImpl.modernLocationApiInterfaceProvider.get()
            val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
            val shoppingListRoulette = ShoppingListRouletteImpl(rouletteClient)
            val warehouseLocationCheckApi = WarehouseLocationCheckApiImpl(batchRepoApi, locationApiInterface, shoppingListRoulette)
            WarehouseLocationCheckViewModel(warehouseLocationCheckApi) as T
          }
          // Also independent of the module, so it builds even when activity, batchId or config is
          // null.
          4 -> {
            val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            val preferenceStore: PreferenceStore = iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get()
            val inStoreRoulette: InStoreRouletteImpl = iSAppComponentImpl.inStoreRouletteImpl()
            CommunicationLocaleViewModel(batchRepoApi, preferenceStore, inStoreRoulette) as T
          }
          // batchId is checked before the transitioner is built, so a null batchId fails here first.
          5 -> {
            val batchId: BatchId = Preconditions.checkNotNull(shoppingListComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
            val connectivityObserver: ConnectivityObserverImpl = iSAppComponentImpl.connectivityObserverImpl()
            val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val transitioner = shoppingListComponentImpl.omegaStateTransitioner()
            val clipboardAnalyticsApi = shoppingListComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val copyToClipboard = CopyToClipboardImpl(clipboardAnalyticsApi)
            val batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            NetworkConnectivityBannerVM(batchId, connectivityObserver, analyticsApi, transitioner, copyToClipboard,
                batchRepoApi) as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds the app component that signature components are built from.
   */
  class SignatureComponent_7398b362Factory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * deliveryId is nullable here but required by get(). A null value fails only when the view model
   * is requested, not when this component is created.
   */
  class SignatureComponent_7398b362Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val deliveryId: Long?
  ) {
    @JvmField
    val signatureViewModelProvider: SwitchingProvider<SignatureViewModel> = SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Single-purpose provider: every get() builds a new SignatureViewModel with its own transitioner
     * and use case.
     */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val signatureComponent_7398b362Impl: DaggerISAppComponent.SignatureComponent_7398b362Impl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        val fileHelper: FileHelperImpl = signatureComponent_7398b362Impl.iSAppComponentImpl.fileHelperImpl()
        val cacheHelper = com.instacart.shopper.delivery.signature.CacheHelper(fileHelper)
        val deliveryId = signatureComponent_7398b362Impl.deliveryId
        // Throws NullPointerException if deliveryId is null. This happens before the module's
        // batchId, activity or config are checked.
        val orderDeliveryId: Long = deliveryId!!
        val omegaStateTransitionerModule = signatureComponent_7398b362Impl.omegaStateTransitionerModule
        val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val componentAppImpl = signatureComponent_7398b362Impl.iSAppComponentImpl
        val context: ContextThemeWrapper = componentAppImpl.context()
        val useCaseOrderDeliveryApi = componentAppImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        // Same transitioner construction as in the shopping list component: activity, batchId and
        // config must be non-null, and screen may be null.
        val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optionalScreen = ISOptional(screen)
        val transitionerBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
        val helperFactory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, transitionerBatchId, config, helperFactory)
        val transitioner = OmegaStateTransitioner(viewModelProvider)
        // deliveryId is smart-cast to non-null after the !! above, so the view model and the use
        // case get the same value.
        val useCaseDeliveryId: Long = deliveryId
        // A second ISOptional over the same screen: the use case and the transitioner's provider
        // each get their own wrapper.
        val useCaseScreen = ISOptional(screen)
        val signatureDataUseCase = SignatureDataUseCase(context, useCaseOrderDeliveryApi, transitioner, useCaseDeliveryId, useCaseScreen)
        return SignatureViewModel(orderDeliveryApi, cacheHelper, orderDeliveryId, batchId, analyticsApi, signatureDataUseCase) as T
      }
    }
  }

  /**
   * Splash subcomponent. It keeps the parent component and exposes a provider for SplashVM. The
   * PrivacyPreferenceServiceProvider argument is accepted but never stored.
   */
  class SplashComponent_770c3008Impl constructor(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @Suppress("UNUSED_PARAMETER") provider: PrivacyPreferenceServiceProvider
  ) {
    /**
     * Built once per component, but this provider does not cache, so each get() returns a new
     * SplashVM.
     */
    @JvmField val splashVMProvider: SwitchingProvider<SplashVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T> constructor(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val splashComponent_770c3008Impl: DaggerISAppComponent.SplashComponent_770c3008Impl
    ) : Provider<T> {
      // The unchecked cast to T holds only because this provider is typed
      // SwitchingProvider<SplashVM>. The same iSDriverRepoApiImplProvider is cast to both
      // ISDriverRepoApi and DriverProvider, so its object must implement both or a
      // ClassCastException is thrown. Every helper built with "new" here is created fresh on each
      // call. checkNotNullFromProvides throws if Schedulers.io() returns null.
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = SplashVM(
          SplashDriverFetcherImpl(
              iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
              iSAppComponentImpl.tokenStoreProvider.get()),
          iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider,
          SplashConfigManagerImpl(
              iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
              iSAppComponentImpl.preferenceBackedShopperConfig()),
          SplashRouteManagerImpl(
              iSAppComponentImpl.tokenStoreProvider.get(),
              PaymentCardsHelperImpl(
              iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
              iSAppComponentImpl.context()),
              iSAppComponentImpl.passkeyStoreImpl(),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
              OnboardingUninstallerImpl(iSAppComponentImpl.context())),
          iSAppComponentImpl.authenticationRepoApiImpl(),
              CountryDaoImpl(iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
              Preconditions.checkNotNullFromProvides(Schedulers.io())),
              PrivacyOptOutRepoImpl(
                  iSAppComponentImpl.preferenceBackedShopperConfig(),
              (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)
                  .create(UnauthenticatedPrivacyPreferencesService::class.java),
                  iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(PrivacyPreferencesServiceApi::class.java,
                  emptyMap()), ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
              iSAppComponentImpl.tokenStoreProvider.get()),
              iSAppComponentImpl.preferenceBackedShopperConfig(),
              SplashAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as
              AnalyticsApi), iSAppComponentImpl.liveAgentSupportImplProvider.get(),
              ConsentBannerSheetDelegateFactoryImpl(
              GetConsentBannerDataImpl(iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider),
              iSAppComponentImpl.consentedCategoriesRepoImpl())) as
            T
    }
  }

  /**
   * Stage-bags subcomponent. Its OmegaStateTransitionerModule supplies the activity, screen, batch
   * and config for each StageBagsVM.
   */
  class StageBagsComponent_8f3e33bcImpl constructor(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    /**
     * The parent passed here is the same one this component holds, so both paths used in get() reach
     * one parent.
     */
    @JvmField val stageBagsVMProvider: SwitchingProvider<StageBagsVM> = SwitchingProvider(iSAppComponentImpl,
        this)

    class SwitchingProvider<T> constructor(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val stageBagsComponent_8f3e33bcImpl: DaggerISAppComponent.StageBagsComponent_8f3e33bcImpl
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val api: ScanApi = iSAppComponentImpl.zebraScanApiProvider.get()
        val impl = BagCollectionScanHandlerImpl(iSAppComponentImpl.providesMoshiProvider.get() as Moshi)
        val omegaStateTransitionerModule = stageBagsComponent_8f3e33bcImpl.omegaStateTransitionerModule
        // activity, batchId and config must be set on the module before get(). A null throws
        // NullPointerException with this message.
        val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method")
        // screen may be null. It is wrapped in ISOptional so that its absence is passed on
        // explicitly.
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method")
        val factory = stageBagsComponent_8f3e33bcImpl.iSAppComponentImpl.factoryProvider7.get() as
            OmegaStateHelper.Factory
        val transitioner = OmegaStateTransitioner(
            OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory))
        // No caching, so every call builds a new transitioner and view model.
        return StageBagsVM(api, impl, transitioner) as T
      }
    }
  }

  /**
   * deliveryId, batchId and separateHotItems are nullable here but are unwrapped with !! in get().
   * They must be non-null by the time the view model or a transformer is built. The activity
   * argument is not kept.
   */
  class StagingAddBagLocationsComponent_c765180eImpl constructor(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val deliveryId: Long?,
    @JvmField val batchId: Long?,
    @JvmField val separateHotItems: Boolean?,
    @Suppress("UNUSED_PARAMETER") activity: StagingAddBagLocationsActivity
  ) {
    /**
     * SingleCheck keeps the first factory built, so every view model from this component shares one
     * factory.
     */
    @JvmField val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(
        iSAppComponentImpl, this, 1))

    /**
     * Not wrapped in SingleCheck, so each get() builds a new view model.
     */
    @JvmField val stagingAddBagLocationsVMProvider: SwitchingProvider<StagingAddBagLocationsVM> =
        SwitchingProvider(iSAppComponentImpl, this, 0)

    // id 0 builds the view model, id 1 the state transformer factory
    class SwitchingProvider<T> constructor(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val stagingAddBagLocationsComponent_c765180eImpl:
          DaggerISAppComponent.StagingAddBagLocationsComponent_c765180eImpl,
      @JvmField val id: Int
    ) : Provider<T> {
      // Ids other than 0 and 1 throw AssertionError.
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T = when (id) {
        // Each !! throws NullPointerException if that component field is null.
        0 -> StagingAddBagLocationsVM(stagingAddBagLocationsComponent_c765180eImpl.deliveryId!!,
            stagingAddBagLocationsComponent_c765180eImpl.batchId!!,
            stagingAddBagLocationsComponent_c765180eImpl.separateHotItems!!,
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            StagingAddBagLocationsLegacyScreenDetailsTransformerImpl(),
            StagingAddBagLocationsRouletteImpl(
            iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
            com.instacart.shopper.staging.add.bag.locations.LoadScreenImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            Preconditions.checkNotNullFromProvides(Schedulers.computation()),
            stagingAddBagLocationsComponent_c765180eImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(AddStagingLocationsScreenDetailsServiceApi::class.java,
            emptyMap()), StagingAddBagLocationsDataTransformerImpl()),
            stagingAddBagLocationsComponent_c765180eImpl.factoryProvider.get() as
            StagingAddBagLocationsStateTransformer.Factory)
            as T
        // The factory keeps only the component. deliveryId is read again on each create() call, so a
        // null deliveryId fails there, not when the factory is built.
        1 -> object : StagingAddBagLocationsStateTransformer.Factory {
          // Each call returns a new transformer with its own navigator and ids transformer.
          public override fun create(reduceState: (StagingAddBagLocationsState) ->
              StagingAddBagLocationsState): StagingAddBagLocationsStateTransformerImpl =
              StagingAddBagLocationsStateTransformerImpl(reduceState,
              stagingAddBagLocationsComponent_c765180eImpl.deliveryId!!,
              BagStagingNavigatorImpl(),
              IdsTransformerImpl())
        } as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Keeps a reference to the parent component and declares no other members.
   */
  class StagingCountBagsAndItemsComponent_0f5aab16Factory constructor(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  @Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
  public class StagingCountBagsAndItemsComponent_0f5aab16Impl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    module: StagingCountBagsAndItemsServiceModule,
    @JvmField public val params: BagStagingSingleOrderParams,
    activity: StagingCountBagsAndItemsActivity,
    @JvmField public val isEditStaging: Boolean?,
  ) {
    /**
     * One provider per component instance. Each get() call builds a new view model graph, because
     * nothing here caches the result.
     */
    @JvmField
    public val stagingCountBagsAndItemsVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    public class SwitchingProvider<T : Any>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val stagingCountBagsAndItemsComponent_0f5aab16Impl:
          DaggerISAppComponent.StagingCountBagsAndItemsComponent_0f5aab16Impl,
    ) : Provider<T> {
      public override fun `get`(): T {
        val navigator = BagStagingNavigatorImpl()
        val component = this.stagingCountBagsAndItemsComponent_0f5aab16Impl
        // `!!` throws NullPointerException when the component was built with a null isEditStaging,
        // so this screen needs a non-null flag before its view model can be built.
        val isEditStaging: Boolean = component.isEditStaging!!
        val params = component.params
        val transformer =
            StagingCountBagsAndItemsTransformer(params, navigator, isEditStaging)
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        // A new service proxy is created on every get(), and an empty map is passed as the second
        // argument to create.
        val api: CountItemsScreenDetailsServiceApi =
            component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                .create(CountItemsScreenDetailsServiceApi::class.java, emptyMap())
        val idsTransformer = IdsTransformerImpl()
        // The same computation Scheduler goes to both the proto and the view model.
        val computationThread: Scheduler = Schedulers.computation()
        // This throws if the scheduler is null, so a null scheduler fails while the view model is
        // being built, not later.
        Preconditions.checkNotNullFromProvides(computationThread)
        val proto =
            StagingCountBagsAndItemsProtoImpl(dispatcher, api, params, idsTransformer, computationThread)
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        // This is an unchecked cast. The provider is declared as Any, so callers must cast to
        // StagingCountBagsAndItemsVM.
        return StagingCountBagsAndItemsVM(transformer, proto, computationThread, analyticsApi, params) as T
      }
    }
  }

  @Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
  public class StagingOrganizeItemsComponent_a481ebdeFactory(
    @JvmField public val iSAppComponentImpl: Any?,
  ) : Function<Any, Any> {
    // Any failure while fetching the batch state falls back to an empty optional.
    public override fun apply(t: Any): Any {
      // The field holds the batch machine id passed in by the print-labels factory. Any other
      // non-String value throws ClassCastException here. The throwable t is not logged, and only the
      // id appears in the message.
      Timber.w("Active batch state is not found, fallback: " + (iSAppComponentImpl as String));
      return Single.just(ISOptional<Any?>(null))
    }
  }

  @Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
  public class StagingOrganizeItemsComponent_a481ebdeImpl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    module: StagingOrganizeItemsServiceModule,
    @JvmField public val arguments: BagStagingSingleOrderParams,
    activity: StagingOrganizeItemsActivity,
  ) {
    /**
     * The provider holds both the app component and this component, and reads arguments from the
     * component on each get().
     */
    @JvmField
    public val stagingOrganizeItemsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl, this)

    public class SwitchingProvider<T : Any>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val stagingOrganizeItemsComponent_a481ebdeImpl:
          DaggerISAppComponent.StagingOrganizeItemsComponent_a481ebdeImpl,
    ) : Provider<T> {
      // Each call creates a fresh navigator, transformer, service proxy and proto. Nothing is reused
      // between view models.
      public override fun `get`(): T {
        val navigator = BagStagingNavigatorImpl()
        val component = this.stagingOrganizeItemsComponent_a481ebdeImpl
        val arguments = component.arguments
        // Unlike the count and print-labels screens, this transformer takes no edit-staging flag, so
        // this component has no isEditStaging argument.
        val transformer = StagingOrganizeItemsTransformer(arguments, navigator)
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val api: OrganizeItemsScreenDetailsServiceApi =
            component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                .create(OrganizeItemsScreenDetailsServiceApi::class.java, emptyMap())
        val idsTransformer = IdsTransformerImpl()
        val computationThread: Scheduler = Schedulers.computation()
        // This throws if the scheduler is null, so the failure surfaces while building the view
        // model.
        Preconditions.checkNotNullFromProvides(computationThread)
        val proto =
            StagingOrganizeItemsProtoImpl(dispatcher, api, arguments, idsTransformer, computationThread)
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        // The computation scheduler goes only to the proto here. This view model's constructor does
        // not take one.
        return StagingOrganizeItemsVM(transformer, proto, analyticsApi, arguments) as T
      }
    }
  }

  @Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
  public class StagingPrintLabelsComponent_8b9175dcFactory(
    @JvmField public val iSAppComponentImpl: Any?,
  ) : Function<Any, Any> {
    public override fun apply(t: Any): Any {
      // t must be an ISOptional holding an ISBatch or null. An empty optional and a batch with a
      // null machine id both take the no-batch path below.
      val batchId: String? = ((t as ISOptional<*>).value as ISBatch?)?.getMachineId();
      if (batchId != null) {
        Timber.w("Active batch found, fetching current state for machineId: $batchId");
        // This reuses the organize-items factory class as the error handler. Its field carries the
        // machine id, which is used only in the log message.
        val fallback = DaggerISAppComponent.StagingOrganizeItemsComponent_a481ebdeFactory(batchId)
            as Function<Throwable, SingleSource<Nothing>>
        // iSAppComponentImpl must be a CheckoutSelfPaddingSmsRouterImp. Errors from currentState or
        // the map step resume with an empty optional.
        return (iSAppComponentImpl as CheckoutSelfPaddingSmsRouterImp).omega.currentState(batchId)
            .map(`CheckoutSelfPaddingSmsRouterImp$currentCheckoutOmegaStateOrError$1$2$1`.INSTANCE)
            .onErrorResumeNext(fallback);
      }
      // This returns the same empty optional as the error path, so downstream cannot tell "no batch"
      // from "fetch failed".
      Timber.w("Active batch is not found, fallback");
      return Single.just(ISOptional<Any?>(null))
    }
  }

  @Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
  public class StagingPrintLabelsComponent_8b9175dcImpl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val params: BagStagingSingleOrderParams,
    activity: StagingPrintLabelsActivity,
    @JvmField public val isEditStaging: Boolean?,
  ) {
    @JvmField
    public val stagingPrintLabelsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl,
        this)

    public class SwitchingProvider<T : Any>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val stagingPrintLabelsComponent_8b9175dcImpl:
          DaggerISAppComponent.StagingPrintLabelsComponent_8b9175dcImpl,
    ) : Provider<T> {
      public override fun `get`(): T {
        val navigator = BagStagingNavigatorImpl()
        val component = this.stagingPrintLabelsComponent_8b9175dcImpl
        // `!!` throws NullPointerException when isEditStaging is null, so the flag is required
        // before anything else is built.
        val isEditStaging: Boolean = component.isEditStaging!!
        val params = component.params
        val transformer = StagingPrintLabelsTransformer(params, navigator, isEditStaging)
        // The scheduler is shared by the proto and the view model, and it is checked before either
        // is built.
        val computationThread: Scheduler = Schedulers.computation()
        Preconditions.checkNotNullFromProvides(computationThread)
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val api: PrintLabelsScreenDetailsServiceApi =
            component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                .create(PrintLabelsScreenDetailsServiceApi::class.java, emptyMap())
        val idsTransformer = IdsTransformerImpl()
        // Note the argument order here: idsTransformer comes before params, unlike the count and
        // organize protos.
        val proto = StagingPrintLabelsProtoImpl(dispatcher, api, idsTransformer, params,
            computationThread)
        // This is the same instance as component.iSAppComponentImpl, because the component passes
        // its own field when it creates this provider.
        val appComponent = this.iSAppComponentImpl
        val analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val clientMonitoringApi: ClientMonitoringApi = appComponent.clientMonitoringApiProvider.get()
        // A new metrics wrapper is built on every get(), around the app-wide monitoring API.
        val metricsAnalytics = BagStagingMetricsAnalyticsImpl(clientMonitoringApi)
        // The argument order must match the view model constructor exactly. Params and the scheduler
        // come before proto here.
        return StagingPrintLabelsVM(transformer, computationThread, params, proto, analyticsApi,
            metricsAnalytics) as T
      }
    }
  }

  @Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
  public class StoreBusynessComponent_f169cab7Impl(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  ) {
    @JvmField
    public val storeBusynessVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl,
        this)

    // A new analytics instance is created on every call.
    public fun storeBusynessAnalytics(): StoreBusynessAnalytics =
        StoreBusynessAnalytics(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)

    public class SwitchingProvider<T : Any>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val storeBusynessComponent_f169cab7Impl: DaggerISAppComponent.StoreBusynessComponent_f169cab7Impl,
    ) : Provider<T> {
      // Every call builds a new repo, a new real-time messages wrapper and a new view model. Only
      // provider-supplied objects may be shared.
      public override fun `get`(): T {
        val component = this.storeBusynessComponent_f169cab7Impl
        val componentAppComponent = component.iSAppComponentImpl
        val api: StoresServiceApi = componentAppComponent.providesShoppersRpcClientProvider.get()
            .create(StoresServiceApi::class.java, emptyMap())
        val storage: StoresStorage = componentAppComponent.storesInMemoryStorageProvider.get()
        val idsTransformer = IdsTransformerImpl()
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        // The IO scheduler is shared by the stores repo and the view model. The computation
        // scheduler goes only to real-time messages and the view model.
        val ioScheduler: Scheduler = Schedulers.io()
        Preconditions.checkNotNullFromProvides(ioScheduler)
        val storesRepoImpl = StoresRepoImpl(api, storage, idsTransformer, dispatcher, ioScheduler)
        // appComponent and componentAppComponent are the same object, because the provider is
        // created with the component's own iSAppComponentImpl.
        val appComponent = this.iSAppComponentImpl
        val locationClient = appComponent.locationClientImplProvider.get() as LocationClient
        val locationDependencyManager =
            appComponent.locationDependencyManagerImplProvider.get() as LocationDependencyManager
        // The view model receives its own analytics instance rather than a shared one.
        val analytics = component.storeBusynessAnalytics()
        // Each view model gets a new TimeMarker, so time markers are never shared between instances.
        val timeMarker = TimeMarker()
        val mapStoreFilterRepoApi: MapStoreFilterRepositoryApi =
            appComponent.mapStoreFilterRepositoryImplProvider.get()
        val computationScheduler: Scheduler = Schedulers.computation()
        Preconditions.checkNotNullFromProvides(computationScheduler)
        val lfwLogger: LfwLoggerImpl = appComponent.lfwLoggerImpl()
        val cableCarApi: CableCarApi = componentAppComponent.cableCarApiImplProvider.get()
        val routeMessage: OnRealTimeMessageReceived =
            componentAppComponent.storeBusynessRecommendationsTriggersProvider.get()
        // Incoming cable-car messages are handed to the routeMessage handler taken from the
        // recommendations-triggers provider.
        val realTimeMessagesImpl =
            StoreBusynessRealTimeMessagesImpl(cableCarApi, computationScheduler, routeMessage)
        // The LFW API wraps the engagement roulette, so the same roulette instance decides behaviour
        // for this view model.
        val roulette: EngagementRouletteImpl = appComponent.engagementRouletteImpl()
        val lfwApi = LfwApiRouletteImpl(roulette)
        // ioScheduler and computationScheduler are both typed Scheduler. Swapping them still
        // compiles but changes which pool the view model uses.
        return StoreBusynessVM(storesRepoImpl, locationClient, locationDependencyManager, analytics,
            timeMarker, mapStoreFilterRepoApi, ioScheduler, computationScheduler, lfwLogger,
            realTimeMessagesImpl, lfwApi) as T
      }
    }
  }

  public class StoreStatusComponentFactory(@JvmField public val iSAppComponentImpl: Any) :
      Function<Any, Any> {
    public override fun apply(t: Any): Any {
        // t must be a Throwable; any other input fails this cast before anything is logged.
        Timber.e(`ISAnomalyDebugUtil$inspectAppStorageAsync$3$$ExternalSyntheticOutline0`.m("Fallback due to error: ", t as Throwable)
        )
        iSAppComponentImpl as CheckoutSelfPaddingSmsRouterImp
        // The returned value is always the static fallback, whatever error came in.
        return CheckoutSelfPaddingSmsRouterImp.fallback()
      }
  }

  class StoreStatusComponentImpl {
    public class SwitchingProvider<T>(
        @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField public val `id`: Int) : Provider<T> {
      override fun `get`(): T {
        val iSAppComponentImpl = this.iSAppComponentImpl
        val `id` = this.id
        // id 0 builds ISStoreStatusVm and id 1 builds OrdersVM. Any other id throws AssertionError, so
        // ids given to this provider must stay within 0..1.
        if (`id` != 0) {
          if (`id` != 1) {
            throw AssertionError(`id`)
          }
          // Nothing here caches the result: each get() builds a new view model and a new
          // OrdersRouletteImpl.
          return OrdersVM(iSAppComponentImpl.storeStatusRepoImplProvider.get(),
              DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mstoreStatusAnalyticsImpl`(iSAppComponentImpl),
              OrdersRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient)) as T
        }
        return ISStoreStatusVm(iSAppComponentImpl.context(),
            iSAppComponentImpl.storeStatusRepoImplProvider.get(),
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mstoreStatusUseCaseImpl`(iSAppComponentImpl),
            DaggerISAppComponent.ISAppComponentImpl.`_$$Nest$mstoreStatusAnalyticsImpl`(iSAppComponentImpl)) as T
      }
    }
  }

  /**
   * Holds only the app component reference and declares no create method.
   */
  public class StowingTypeComponent_edcc7c7eFactory(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  public class StowingTypeComponent_edcc7c7eImpl(
    @JvmField public val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
    /**
     * One provider per component. Each get() builds a new transitioner and view model, and nothing
     * is cached.
     */
    @JvmField public val stowingTypeVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

    public class SwitchingProvider<T>(
      @JvmField public val stowingTypeComponent_edcc7c7eImpl: DaggerISAppComponent.StowingTypeComponent_edcc7c7eImpl
    ) : Provider<T> {
      override fun `get`(): T {
        val stowingTypeComponent_edcc7c7eImpl = this.stowingTypeComponent_edcc7c7eImpl
        val omegaStateTransitionerModule = stowingTypeComponent_edcc7c7eImpl.omegaStateTransitionerModule
        val activity: ComponentActivity = omegaStateTransitionerModule.activity
        // activity, batchId and config must be non-null, or checkNotNull throws with this message.
        // screen may be null and is wrapped in ISOptional instead.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
        val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
        val optional = ISOptional(screen)
        val batchId: BatchId = omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
        // The helper factory comes from the app-wide component, not from the module.
        val factory = stowingTypeComponent_edcc7c7eImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
        val transitioner = OmegaStateTransitioner(provider)
        return StowingTypeVM(transitioner) as T
      }
    }
  }

  /**
   * Holds only the app component reference and declares no create method.
   */
  public class SuggestReplacementComponent_ea9bf6afFactory(
    @JvmField public val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * The three nullable values are unwrapped with !! only when the view model is built. A null here
   * fails at get(), not when the component is constructed.
   */
  public class SuggestReplacementComponent_ea9bf6afImpl(
    @JvmField public val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField public val customerWantRefund: Boolean?,
    @JvmField public val deliveryId: Long?,
    @JvmField public val orderItemId: Long?
  ) {
    @JvmField public val suggestReplacementVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(iSAppComponentImpl, this)

    /**
     * Builds a new transitioner on every call. Only screen may be null, and the other module values
     * are null-checked.
     */
    public fun omegaStateTransitioner(): OmegaStateTransitioner {
      val omegaStateTransitionerModule = this.omegaStateTransitionerModule
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      val batchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    public class SwitchingProvider<T>(
      @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField public val suggestReplacementComponent_ea9bf6afImpl: DaggerISAppComponent.SuggestReplacementComponent_ea9bf6afImpl
    ) : Provider<T> {
      override fun `get`(): T {
        val suggestReplacementComponent_ea9bf6afImpl = this.suggestReplacementComponent_ea9bf6afImpl
        // batchId is read and checked here as well, apart from the check inside
        // omegaStateTransitioner().
        val batchId: BatchId = suggestReplacementComponent_ea9bf6afImpl.omegaStateTransitionerModule.batchId
        Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
        // Throws NullPointerException if the component was created without this value. The same
        // holds for deliveryId and orderItemId.
        val customerWantRefund: Boolean = suggestReplacementComponent_ea9bf6afImpl.customerWantRefund!!
        val deliveryId: Long = suggestReplacementComponent_ea9bf6afImpl.deliveryId!!
        val orderItemId: Long = suggestReplacementComponent_ea9bf6afImpl.orderItemId!!
        val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
        val transitioner = suggestReplacementComponent_ea9bf6afImpl.omegaStateTransitioner()
        // The component hands its own iSAppComponentImpl to this provider, so both references point
        // to the same object.
        val analyticsApi = suggestReplacementComponent_ea9bf6afImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        // A new refund component factory is built per view model and wraps only the analytics API.
        val factory = DaggerISAppComponent.ISItemsRefundComponentFactory(analyticsApi)
        return SuggestReplacementVM(batchId, customerWantRefund, deliveryId, orderItemId, orderItemsRepoApi,
            transitioner, factory) as T
      }
    }
  }

  /**
   * Holds only the app component reference and declares no create method.
   */
  public class SummaryComponent_5c06447bFactory(
    @JvmField public val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  public class SummaryComponent_5c06447bImpl(
    @JvmField public val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField public val isEndOfDayScreen: Boolean?,
    @JvmField public val date: String?
  ) {
    /**
     * id 1 is wrapped in SingleCheck, so every repo built by this component reuses one transformer
     * factory.
     */
    @JvmField public val factoryProvider: Provider<Any> =
        SingleCheck.provider(SwitchingProvider<Any>(this, 1))

    /**
     * ids 0 and 2 are not cached. Each get() builds a new view model with its own MetricsRepoImpl.
     */
    @JvmField public val summaryDetailVMProvider: SwitchingProvider<Any> = SwitchingProvider(this, 0)

    @JvmField public val historicalSummariesVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(this, 2)

    public companion object {
      @JvmStatic
      public fun metricsRepoImpl(impl: DaggerISAppComponent.SummaryComponent_5c06447bImpl): MetricsRepoImpl {
        val iSAppComponentImpl = impl.iSAppComponentImpl
        val endpoint: MetricsEndpoint =
            (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(MetricsEndpoint::class.java)
        val api: SummariesServiceApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get()
            .create(SummariesServiceApi::class.java, emptyMap())
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val factory = impl.factoryProvider.get() as `SummaryDetailTransformer$Factory`
        return MetricsRepoImpl(endpoint, api, dispatcher, factory)
      }
    }

    public class SwitchingProvider<T>(
      @JvmField public val summaryComponent_5c06447bImpl: DaggerISAppComponent.SummaryComponent_5c06447bImpl,
      @JvmField public val `id`: Int
    ) : Provider<T> {
      override fun `get`(): T {
        val summaryComponent_5c06447bImpl = this.summaryComponent_5c06447bImpl
        val `id` = this.id
        if (`id` != 0) {
          if (`id` != 1) {
            if (`id` != 2) {
              // Only ids 0..2 are valid, and anything else fails here.
              throw AssertionError(`id`)
            }
            val impl = DaggerISAppComponent.SummaryComponent_5c06447bImpl.metricsRepoImpl(summaryComponent_5c06447bImpl)
            return HistoricalSummariesVM(impl) as T
          }
          return object : `SummaryDetailTransformer$Factory` {
            override fun create(function: Function1<Any?, Any?>): SummaryDetailTransformerImpl =
                SummaryDetailTransformerImpl(IdsTransformerImpl(), function)
          } as T
        }
        // isEndOfDayScreen must be set or !! throws. date may stay null and is passed through as is.
        val isEndOfDayScreen: Boolean = summaryComponent_5c06447bImpl.isEndOfDayScreen!!
        val impl = DaggerISAppComponent.SummaryComponent_5c06447bImpl.metricsRepoImpl(summaryComponent_5c06447bImpl)
        val date = summaryComponent_5c06447bImpl.date
        return SummaryDetailVM(isEndOfDayScreen, date, impl) as T
      }
    }
  }

  class SystemCheckComponent_541d9df8Impl {
    /**
     * Holds no state. Every get() returns a new SystemCheckVM with its own transformer.
     */
    public class SwitchingProvider<T> : Provider<T> {
      public override fun `get`(): T {
          return SystemCheckVM(SystemCheckTransformerImpl()) as T
      }
    }
  }

  public class TaskPlatformComponent_8ac5c207Factory(
    @JvmField public val
        iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
    // The step behaviour is always Info.
    public fun create(
      taskPlatformModule: OmegaStateTransitionerModule,
      deliveryId: Long,
      customerId: Long,
      pickItemId: Long,
      taskId: Long,
      taskName: String,
      batchNumber: Long?,
      imageConfig: ImageConfiguration
    ): DaggerISAppComponent.TaskPlatformComponent_8ac5c207Impl {
      val type = TaskStepBehaviorType.Info
      // Only batchNumber may be null. The Info type goes after batchNumber, matching the order of
      // the Impl constructor.
      return DaggerISAppComponent.TaskPlatformComponent_8ac5c207Impl(iSAppComponentImpl, taskPlatformModule, deliveryId,
          customerId, pickItemId, taskId, taskName, batchNumber, type, imageConfig)
    }
  }

  /**
   * Holds the per-screen values for task-platform bindings. All of them are nullable here, and each
   * binding that needs one unwraps it with !!, so a missing value throws a NullPointerException only
   * when that binding is first requested.
   */
  public class TaskPlatformComponent_8ac5c207Impl(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    @JvmField val batchId: Long?,
    @JvmField val taskId: Long?,
    @JvmField val businessEntityId: Long?,
    @JvmField val taskActionId: Long?,
    @JvmField val workflowStateName: String?,
    @JvmField val featureId: Long?,
    @JvmField val behaviorType: TaskStepBehaviorType?,
    @JvmField val imageConfig: ImageConfiguration?,
  ) {
    /**
     * SingleCheck keeps the first factory it builds, but two threads racing on the first get() may
     * each build one.
     */
    @JvmField
    val factoryProvider: Provider<TaskStepModalSheet.Factory> =
        SingleCheck.provider(SwitchingProvider<TaskStepModalSheet.Factory>(iSAppComponentImpl, this, 1))

    /**
     * Unscoped: every get() builds a new TaskStepVM with fresh transitioners, services and analytics
     * collector.
     */
    @JvmField
    val taskStepVMProvider: SwitchingProvider<TaskStepVM> = SwitchingProvider(iSAppComponentImpl, this, 0)

    /**
     * DoubleCheck keeps one repo per component instance, so every IdentificationBadgeVM from this
     * component shares it.
     */
    @JvmField
    val identificationBadgeRepoImplProvider: Provider<IdentificationBadgeRepoImpl> =
        DoubleCheck.provider(SwitchingProvider<IdentificationBadgeRepoImpl>(iSAppComponentImpl, this, 3))

    @JvmField
    val identificationBadgeVMProvider: SwitchingProvider<IdentificationBadgeVM> =
        SwitchingProvider(iSAppComponentImpl, this, 2)

    @JvmField
    val actionableSubjectListVMProvider: SwitchingProvider<ActionableSubjectListVM> =
        SwitchingProvider(iSAppComponentImpl, this, 4)

    /**
     * Scoped to the component, so the use case and the processor built under id 5 get the same photo
     * cache.
     */
    @JvmField
    val taskPhotoCacheImplProvider: Provider<TaskPhotoCacheImpl> =
        DoubleCheck.provider(SwitchingProvider<TaskPhotoCacheImpl>(iSAppComponentImpl, this, 6))

    /**
     * Scoped like the photo cache, so both consumers under id 5 see one status cache.
     */
    @JvmField
    val taskPhotoStatusCacheImplProvider: Provider<TaskPhotoStatusCacheImpl> =
        DoubleCheck.provider(SwitchingProvider<TaskPhotoStatusCacheImpl>(iSAppComponentImpl, this, 7))

    @JvmField
    val takePhotosVMProvider: SwitchingProvider<TakePhotosVM> = SwitchingProvider(iSAppComponentImpl, this, 5)

    @JvmField
    val factoryProvider2: Provider<ProductScanVMHelper.Factory> =
        SingleCheck.provider(SwitchingProvider<ProductScanVMHelper.Factory>(iSAppComponentImpl, this, 9))

    @JvmField
    val productScanVMProvider: SwitchingProvider<ProductScanVM> = SwitchingProvider(iSAppComponentImpl, this, 8)

    /**
     * Builds a new transitioner on every call, so callers that call it twice hold separate
     * instances. It throws if the module's activity, batchId or config is null. A null screen is
     * allowed and passed on wrapped in ISOptional.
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
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      return OmegaStateTransitioner(provider)
    }

    /**
     * Throws if the module has no activity.
     */
    fun screenComponent(): ScreenComponent {
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val composition: RouletteGateScreenTraceComposition = iSAppComponentImpl.rouletteGateScreenTraceComposition()
      return ScreenComponent(activity, composition)
    }

    /** Builds the binding selected by [id] on each [get] call. */
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val taskPlatformComponent_8ac5c207Impl: DaggerISAppComponent.TaskPlatformComponent_8ac5c207Impl,
      @JvmField val id: Int,
    ) : Provider<T> {
      /**
       * Each id maps to one binding. The component's providers are read at get() time, not at
       * construction, so the order the fields are declared in does not matter once the component
       * exists.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val component = taskPlatformComponent_8ac5c207Impl
        return when (id) {
          0 -> {
            // Fails on a null batchId before any RPC client is created.
            val vmBatchId: Long = component.batchId!!
            val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
            // The behavior gets its own transitioner, separate from the one passed to the view
            // model.
            val behaviorTransitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
            val idsTransformer = IdsTransformerImpl()
            val dataTransformer = TaskStepDataTransformerImpl(idsTransformer)
            val batchId: Long? = component.batchId
            val formBatchId: Long = batchId!!
            val businessEntityId: Long? = component.businessEntityId
            val formBusinessEntityId: Long = businessEntityId!!
            val appComponent = component.iSAppComponentImpl
            // The form service and the repo service each get their own API clients and dispatcher,
            // so they are two distinct TaskPlatformActionsServiceImpl instances for the same batch
            // and business entity.
            val formPartnerTasksApi: PartnerTasksServiceApi = appComponent.providesShoppersRpcClientProvider.get()
                .create(PartnerTasksServiceApi::class.java, emptyMap())
            val formItemsApi: ItemsServiceApi = appComponent.providesShoppersRpcClientProvider.get()
                .create(ItemsServiceApi::class.java, emptyMap())
            val formDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val formActionsService = TaskPlatformActionsServiceImpl(formBatchId, formBusinessEntityId,
                formPartnerTasksApi, formItemsApi, formDispatcher)
            val repoBatchId: Long = batchId
            val repoBusinessEntityId: Long = businessEntityId
            val repoPartnerTasksApi: PartnerTasksServiceApi = appComponent.providesShoppersRpcClientProvider.get()
                .create(PartnerTasksServiceApi::class.java, emptyMap())
            val repoItemsApi: ItemsServiceApi = appComponent.providesShoppersRpcClientProvider.get()
                .create(ItemsServiceApi::class.java, emptyMap())
            val repoDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val repoActionsService = TaskPlatformActionsServiceImpl(repoBatchId, repoBusinessEntityId,
                repoPartnerTasksApi, repoItemsApi, repoDispatcher)
            val actionsRepo = TaskActionsRepoImpl(repoActionsService)
            // A null behaviorType throws a NullPointerException. Any type other than Info or Form
            // throws NoWhenBranchMatchedException. Only the Form behavior uses formActionsService,
            // though it is built for both.
            val behavior: TaskStepBehavior = when (component.behaviorType!!) {
              TaskStepBehaviorType.Info -> TaskStepInfoBehaviorImpl(behaviorTransitioner, dataTransformer, actionsRepo)
              TaskStepBehaviorType.Form -> TaskStepFormBehaviorImpl(behaviorTransitioner, dataTransformer,
                  formActionsService, actionsRepo)
              else -> throw NoWhenBranchMatchedException()
            }
            val analyticsBatchId: Long = batchId
            val analyticsBusinessEntityId: Long = businessEntityId
            // taskId is required here, while workflowStateName below may stay null.
            val analyticsTaskId: Long = component.taskId!!
            val analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val workflowStateName: String? = component.workflowStateName
            val analyticsCollector = TaskStepAnalyticsCollectorImpl(analyticsBatchId, analyticsBusinessEntityId,
                analyticsTaskId, workflowStateName, analyticsApi)
            val factory: TaskStepModalSheet.Factory = component.factoryProvider.get()
            TaskStepVM(vmBatchId, transitioner, behavior, analyticsCollector, factory) as T
          }
          // Id 1 backs factoryProvider.
          1 -> DaggerISAppComponent.TaskPlatformComponent_8ac5c207Impl.SwitchingProvider.`1`() as T
          2 -> {
            // Goes through the scoped provider (id 3), so the repo outlives each view model built
            // here.
            val repo: IdentificationBadgeRepo = component.identificationBadgeRepoImplProvider.get()
            IdentificationBadgeVM(repo) as T
          }
          3 -> {
            // Only batchId is required for the badge repo.
            val batchId: Long = component.batchId!!
            val partnerTasksApi: PartnerTasksServiceApi =
                component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                    .create(PartnerTasksServiceApi::class.java, emptyMap())
            val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            IdentificationBadgeRepoImpl(batchId, partnerTasksApi, dispatcher) as T
          }
          4 -> {
            val vmBatchId: Long = component.batchId!!
            val repoBatchId: Long = component.batchId!!
            // Id 4 requires batchId, businessEntityId and taskId. featureId may be null.
            val businessEntityId: Long = component.businessEntityId!!
            val taskId: Long = component.taskId!!
            val subjectsApi: ActionableSubjectsServiceApi =
                component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                    .create(ActionableSubjectsServiceApi::class.java, emptyMap())
            val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val idsTransformer = IdsTransformerImpl()
            val featureId: Long? = component.featureId
            val repo = ActionableSubjectListRepoImpl(repoBatchId, businessEntityId, taskId, featureId,
                subjectsApi, dispatcher, idsTransformer)
            val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
            ActionableSubjectListVM(vmBatchId, repo, transitioner) as T
          }
          5 -> {
            val vmBatchId: Long = component.batchId!!
            val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
            // The two get() calls on each scoped provider return the same instance, so the use case
            // and the processor read and write the same caches.
            val useCasePhotoCache: TaskPhotoCache = component.taskPhotoCacheImplProvider.get()
            val useCaseStatusCache: TaskPhotoStatusCache = component.taskPhotoStatusCacheImplProvider.get()
            val processorPhotoCache: TaskPhotoCache = component.taskPhotoCacheImplProvider.get()
            val processorStatusCache: TaskPhotoStatusCache = component.taskPhotoStatusCacheImplProvider.get()
            // Id 5 requires taskActionId, while the caches under ids 6 and 7 accept a null one.
            val taskActionId: Long = component.taskActionId!!
            val batchId: Long = component.batchId!!
            val businessEntityId: Long = component.businessEntityId!!
            val appComponent = component.iSAppComponentImpl
            val partnerTasksApi: PartnerTasksServiceApi = appComponent.providesShoppersRpcClientProvider.get()
                .create(PartnerTasksServiceApi::class.java, emptyMap())
            val itemsApi: ItemsServiceApi = appComponent.providesShoppersRpcClientProvider.get()
                .create(ItemsServiceApi::class.java, emptyMap())
            val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val actionsService = TaskPlatformActionsServiceImpl(batchId, businessEntityId, partnerTasksApi,
                itemsApi, dispatcher)
            val actionsRepo = TaskActionsRepoImpl(actionsService)
            // imageConfig may be null and is passed on as is.
            val imageConfig: ImageConfiguration? = component.imageConfig
            val operationsFactory = TaskPhotoOperationsFactoryImpl(taskActionId, imageConfig, actionsRepo)
            val processor = TaskPhotoProcessorImpl(processorPhotoCache, processorStatusCache, operationsFactory)
            val useCase = TakePhotosUseCaseImpl(useCasePhotoCache, useCaseStatusCache, processor)
            val resources: Resources = iSAppComponentImpl.resources()
            TakePhotosVM(vmBatchId, transitioner, useCase, resources) as T
          }
          6 -> {
            // Accepts a null taskActionId, unlike ids 5 and 8.
            val taskActionId: Long? = component.taskActionId
            val wrapper: ContextThemeWrapper = iSAppComponentImpl.context()
            TaskPhotoCacheImpl(taskActionId, wrapper) as T
          }
          7 -> {
            val taskActionId: Long? = component.taskActionId
            val db: ISSqlDelightDb = iSAppComponentImpl.providesISSqlDelightDbProvider.get()
            val statusDao = TaskPhotoStatusDaoImpl(db)
            TaskPhotoStatusCacheImpl(taskActionId, statusDao) as T
          }
          8 -> {
            val vmBatchId: Long = component.batchId!!
            // Id 8 requires batchId, taskActionId and businessEntityId, and builds its own actions
            // service and repo rather than sharing those of other ids.
            val taskActionId: Long = component.taskActionId!!
            val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
            val batchId: Long = component.batchId!!
            val businessEntityId: Long = component.businessEntityId!!
            val appComponent = component.iSAppComponentImpl
            val partnerTasksApi: PartnerTasksServiceApi = appComponent.providesShoppersRpcClientProvider.get()
                .create(PartnerTasksServiceApi::class.java, emptyMap())
            val itemsApi: ItemsServiceApi = appComponent.providesShoppersRpcClientProvider.get()
                .create(ItemsServiceApi::class.java, emptyMap())
            val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val actionsService = TaskPlatformActionsServiceImpl(batchId, businessEntityId, partnerTasksApi,
                itemsApi, dispatcher)
            val actionsRepo = TaskActionsRepoImpl(actionsService)
            val factory: ProductScanVMHelper.Factory = component.factoryProvider2.get()
            ProductScanVM(vmBatchId, taskActionId, transitioner, actionsRepo, factory) as T
          }
          // Id 9 backs factoryProvider2.
          9 -> DaggerISAppComponent.TaskPlatformComponent_8ac5c207Impl.SwitchingProvider.`2`() as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Stores type, params and evidenceStrategy from creation, so every view model built through this
   * component receives the same three values.
   */
  class TrainingChecklistComponent_be0dcf45Impl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val type: String,
      @JvmField val params: Map<String, String?>,
      @JvmField val evidenceStrategy: Pack?
  ) {
    @JvmField val trainingChecklistVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val trainingChecklistComponent_be0dcf45Impl: DaggerISAppComponent.TrainingChecklistComponent_be0dcf45Impl
    )  : Provider<T> {
      // Each call builds a new TrainingChecklistVM with a new translator and RPC service. Only
      // analytics comes from the app component's provider. The cast to T is unchecked, so callers
      // must expect TrainingChecklistVM.
      @Suppress("UNCHECKED_CAST") override fun get(): T {
        return TrainingChecklistVM(
            type = trainingChecklistComponent_be0dcf45Impl.type,
            params = trainingChecklistComponent_be0dcf45Impl.params,
            evidenceStrategy = trainingChecklistComponent_be0dcf45Impl.evidenceStrategy,
            ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            translator = TrainingChecklistTranslatorImpl(),
            analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            bigBulkyToggleApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(PostBigBulkyToggleServiceApi::class.java, emptyMap())) as T
      }
    }
  }

  /**
   * Keeps only the app component reference and builds no view model itself.
   */
  class TrainingChecklistStrategyComponent_c701814dFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class TrainingInfoComponent_1d0a06ecImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  ) {
    @JvmField val foodSafetyEvidenceUploadIntroVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(this)

    class SwitchingProvider<T>(
      @JvmField val trainingInfoComponent_1d0a06ecImpl: DaggerISAppComponent.TrainingInfoComponent_1d0a06ecImpl
    ) : Provider<T> {
      // Each call makes a new view model and a new uploader. The computation and io schedulers pass
      // through checkNotNullFromProvides, so a null scheduler fails here rather than during an
      // upload.
      @Suppress("UNCHECKED_CAST") override fun get(): T {
        return FoodSafetyEvidenceUploadIntroVM(FoodSafetyEvidencePhotoUploaderImpl(
              endpoint = trainingInfoComponent_1d0a06ecImpl.iSAppComponentImpl.trainingEndpoint(),
              cpuDispatcher = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
              ioDispatcher = Preconditions.checkNotNullFromProvides(Schedulers.io())
        )) as T
      }
    }
  }

  /**
   * trainingStatusType is fixed per component, so every view model this component builds gets the
   * same type.
   */
  class TrainingStatusComponent_79e8c3b4Impl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val trainingStatusType: TrainingStatusType
  ) {
    @JvmField val trainingStatusVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val trainingStatusComponent_79e8c3b4Impl: DaggerISAppComponent.TrainingStatusComponent_79e8c3b4Impl
    )  : Provider<T> {
      // No caching: each get() returns a new TrainingStatusVM with its own translator. The endpoint
      // is fetched from the app component on every call.
      @Suppress("UNCHECKED_CAST") override fun get(): T {
        return TrainingStatusVM(
            endpoint = iSAppComponentImpl.trainingEndpoint(),
            translator = TrainingStatusTranslatorImpl(),
            analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            type = trainingStatusComponent_79e8c3b4Impl.trainingStatusType) as T
      }
    }
  }

  /**
   * Carries only the app component and holds no per-screen values.
   */
  class TrainingStatusConfirmationComponent_5523abc1Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class TrainingStatusConfirmationComponent_5523abc1Impl {
    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
      /**
       * Builds a new view model on every call from the training endpoint alone. The cast assumes T is
       * TrainingStatusConfirmationVM.
       */
      @Suppress("UNCHECKED_CAST") override fun get(): T {
        return TrainingStatusConfirmationVM(iSAppComponentImpl.trainingEndpoint()) as T
      }
    }
  }

  /**
   * Holds just the app component reference and declares no other members.
   */
  class TransactionHistoryComponent_7b157825Factory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * batchId, deliveryId and customerNameWithLastInitial may be null and reach the view model
   * unchanged.
   */
  class UnattendedComponent_ad04a70fImpl(
      iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      activity: UnattendedActivity,
      @JvmField val batchId: Long?,
      @JvmField val deliveryId: Long?,
      @JvmField val batchSupportType: BatchSupportType,
      @JvmField val customerNameWithLastInitial: String?
  ) {
    @JvmField val unattendedVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
        this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      @JvmField val unattendedComponent_ad04a70fImpl: DaggerISAppComponent.UnattendedComponent_ad04a70fImpl
    )  : Provider<T> {
      // Each call makes a new UnattendedVM and a new ISApprovedMiaApiImpl wrapping the app's work
      // manager. The delivery API is cast to OrderDeliveryApi, so a provider yielding another type
      // fails here with ClassCastException.
      @Suppress("UNCHECKED_CAST") override fun get(): T {
        return UnattendedVM(context = iSAppComponentImpl.context(), batchId = unattendedComponent_ad04a70fImpl.batchId, deliveryId = unattendedComponent_ad04a70fImpl.deliveryId, batchSupportType = unattendedComponent_ad04a70fImpl.batchSupportType, customerNameWithLastInitial = unattendedComponent_ad04a70fImpl.customerNameWithLastInitial, api = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, locationApi = iSAppComponentImpl.modernLocationApiInterfaceProvider.get(), modernMiaApi = ISApprovedMiaApiImpl(iSAppComponentImpl.workManager()), fileHelper = iSAppComponentImpl.fileHelperImpl()) as T
      }
    }
  }

  /**
   * Only holds the app component reference passed to its constructor.
   */
  class VaccineStipendComponentFactory(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class VaccineStipendComponentImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      module: VaccineStipendDataModule
  ) {
    @JvmField val vaccineHubVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this, 0)

    /**
     * SingleCheck keeps the first factory built and returns it on later calls, so everyone using
     * this component shares one factory.
     */
    @JvmField val factoryProvider: Provider<VaccineEvidenceSubmissionVM.Factory> =
        SingleCheck.provider(SwitchingProvider<VaccineEvidenceSubmissionVM.Factory>(this, 1))

    /**
     * Creates a new Retrofit service on every call. The hub view model and each submission view
     * model each call this separately.
     */
    fun vaccineStipendEndpoint(): VaccineStipendEndpoint =
        (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(VaccineStipendEndpoint::class.java)

    // id 0 builds the hub view model, id 1 the evidence submission factory
    class SwitchingProvider<T>(
      @JvmField val vaccineStipendComponentImpl: DaggerISAppComponent.VaccineStipendComponentImpl,
      @JvmField val id: Int
    )  : Provider<T> {
      @Suppress("UNCHECKED_CAST") override fun get(): T {
        // Ids other than 0 and 1 throw AssertionError carrying the id. The id 1 factory builds a new
        // submission view model, with a fresh endpoint, for every file passed to create.
        return when(id)  {
          0 -> VaccineHubVM(endpoint = vaccineStipendComponentImpl.vaccineStipendEndpoint()) as T
          1 -> object : VaccineEvidenceSubmissionVM.Factory {
                override fun create(file: File): VaccineEvidenceSubmissionVM =
                    VaccineEvidenceSubmissionVM(vaccineStipendComponentImpl.vaccineStipendEndpoint(),
                    file)
              } as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Only holds the app component reference passed to its constructor.
   */
  class VehicleCaptureComponentFactory(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class VehicleCaptureComponentImpl(
      @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      binding: ActivityVehicleCaptureBinding,
      activity: VehicleCaptureActivity
  ) {
    /**
     * This provider does not cache, so each get() builds a new VehicleCaptureVM along with new RPC
     * services.
     */
    @JvmField val vehicleCaptureVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

    class SwitchingProvider<T>(
      @JvmField val vehicleCaptureComponentImpl: DaggerISAppComponent.VehicleCaptureComponentImpl
    )  : Provider<T> {
      // The repo and the submit path each get their own RPC service, created with an empty map.
      // ImmutableSet keeps insertion order, so the transformers are seen as Link, Sheet, then
      // Onboarding. The analytics cast fails if the provider yields another type.
      @Suppress("UNCHECKED_CAST") override fun get(): T {
        return VehicleCaptureVM(repo = VehicleCaptureRepoImpl(_service = vehicleCaptureComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(VehicleCaptureServiceApi::class.java, emptyMap()),
              ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), submitService = vehicleCaptureComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(VehicleSubmissionServiceApi::class.java, emptyMap()),
              actionTransformer = ProtoActionTransformers(ImmutableSet.of(LinkActionTransformer(),
              SheetActionTransformer(), OnboardingActionTransformer()),
              vehicleCaptureComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
              ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()) as T
      }
    }
  }

  /**
   * Scope for one Omega screen. The module carries that screen's activity, screen, batch id and
   * config, and the app component supplies the shared objects.
   */
  class VehicleLoadingInstructionComponent_54842715Impl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
      /**
       * One provider instance is kept, but get() builds a new view model on every call, so nothing
       * is cached.
       */
      val vehicleLoadingInstructionVMProvider:
              SwitchingProvider<VehicleLoadingInstructionVM> = SwitchingProvider(this)

      class SwitchingProvider<T>(
          val vehicleLoadingInstructionComponent_54842715Impl: DaggerISAppComponent.VehicleLoadingInstructionComponent_54842715Impl
      ) : Provider<T> {
          // The cast to T is unchecked. A caller asking for another type fails where the result is
          // used, not inside get().
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              val omegaStateTransitionerModule = vehicleLoadingInstructionComponent_54842715Impl.omegaStateTransitionerModule
              // activity, batchId and config must be non-null, or checkNotNull throws
              // NullPointerException with the given message when get() runs. Only screen may be
              // null, and it is wrapped in ISOptional.
              return VehicleLoadingInstructionVM(
                VehicleLoadingInstructionTransformerImpl(),
            OmegaStateTransitioner(
              OmegaStateTransitionerViewModelProvider(
                Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
                ISOptional(omegaStateTransitionerModule.screen),
                Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
                vehicleLoadingInstructionComponent_54842715Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
              )
            ),
            IdsTransformerImpl()
          ) as T
          }
      }
  }

  /**
   * Holds only the app component reference and declares no members of its own.
   */
  class VirtualCardOrientationComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class VirtualCardOrientationComponentImpl {
    /**
     * Needs only the app component, since every value comes from app resources and constants.
     */
    class SwitchingProvider<T>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Strings are read from this context each time get() runs, so they use the context's
            // configuration at that moment.
            val context: Context = iSAppComponentImpl.context()
            // Step order is fixed: one animated step, then two image steps. The list is framed by a
            // title, a close icon and the action label.
            return VirtualCardOrientationVM(
                  State(
                    context.getString(R.string.virtual_card_orientation_title),
                    Icons.Close,
                    listOf<OrientationStep>(
                      LottieOrientationStep(
                      context.getString(R.string.virtual_card_orientation_1_title),
                      context.getString(R.string.virtual_card_orientation_1_description)
                    ), DrawableOrientationStep(
                    context.getString(R.string.virtual_card_orientation_2_title),
                    context.getString(R.string.virtual_card_orientation_2_description),
                    R.drawable.virtual_card_orientation_2_image),
                      DrawableOrientationStep(
                      context.getString(R.string.virtual_card_orientation_3_title),
                      context.getString(R.string.virtual_card_orientation_3_description),
                      R.drawable.virtual_card_orientation_3_image
                    )),
                    context.getString(R.string.virtual_card_orientation_action)
                  )
                ) as T
        }
    }
  }

  /**
   * Holds only the app component reference and declares no members of its own.
   */
  class VirtualMarqetaNotFoundComponent_1ff8e2eeFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component reference and declares no members of its own.
   */
  class VmProvisionIntroComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * binding, activity and launcher are accepted but never stored, so the view model built below
   * cannot reach them.
   */
  class VmProvisionIntroComponentImpl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      binding: ActivityVmProvisionIntroBinding,
      activity: VmProvisionIntroActivity,
      launcher: ActivityResultLauncher<*>
  ) {
      /**
       * get() builds a new view model, repo and RPC service stub on every call.
       */
      val vmProvisionIntroVMProvider:
              SwitchingProvider<VmProvisionIntroVM> = SwitchingProvider(this)

      class SwitchingProvider<T>(
          val vmProvisionIntroComponentImpl: DaggerISAppComponent.VmProvisionIntroComponentImpl
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              val iSAppComponentImpl = vmProvisionIntroComponentImpl.iSAppComponentImpl
              // ImmutableSet.of drops duplicates by equals and iterates in insertion order, so the
              // four transformers are offered in the order listed. The wallet transformer is given
              // AddToWalletAction.ADAPTER.
              return VmProvisionIntroVM(
                VmProvisionIntroRepoImpl(
              iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(VirtualProvisioningServiceApi::class.java, emptyMap()),
              ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            ),
            ProtoActionTransformers(
              ImmutableSet.of(AddToWalletActionTransformer(
                  AddToWalletAction.ADAPTER), LinkActionTransformer(), SheetActionTransformer(),
                  OnboardingActionTransformer()),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            )
          ) as T
          }
      }
  }

  /**
   * Holds only the app component reference and declares no members of its own.
   */
  class WaitInCarComponent_9214f4b4Factory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Scope for the wait-in-car screen. The module supplies per-screen values, and the app component
   * supplies the RPC client and the Omega helper factory.
   */
  class WaitInCarComponent_9214f4b4Impl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule
  ) {
      /**
       * A new WaitInCarVM and new collaborators are built on each get(). Only the module values are
       * shared between calls.
       */
      val waitInCarVMProvider: SwitchingProvider<WaitInCarVM> = SwitchingProvider(this)

      class SwitchingProvider<T>(
          val waitInCarComponent_9214f4b4Impl: DaggerISAppComponent.WaitInCarComponent_9214f4b4Impl
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              val omegaStateTransitionerModule = waitInCarComponent_9214f4b4Impl.omegaStateTransitionerModule
              val iSAppComponentImpl = waitInCarComponent_9214f4b4Impl.iSAppComponentImpl
              // batchId is checked twice, once for the transitioner and once for CallStoreProtoImpl.
              // Both checks read the same module field, so a null batchId throws at the first check.
              return WaitInCarVM(
                OmegaStateTransitioner(
              OmegaStateTransitionerViewModelProvider(
                Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
                ISOptional(omegaStateTransitionerModule.screen),
                Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
                iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
              )
            ),
            WaitInCarStateTransformer(IdsTransformerImpl()),
            com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar.CallStoreProtoImpl(
              ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
              iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(WaitInCarScreenDetailsServiceApi::class.java, emptyMap()),
              Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
            ),
            Preconditions.checkNotNullFromProvides(Schedulers.computation())
          ) as T
          }
      }
  }

  /**
   * providers is accepted but not kept. Only data reaches the view model.
   */
  class WalkthroughComponent_2fe3fc57Impl(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
      providers: Providers,
      val data: WalkthroughData
  ) {
      val walkthroughVMProvider: SwitchingProvider<WalkthroughVM> = SwitchingProvider(this)

      class SwitchingProvider<T>(
          val walkthroughComponent_2fe3fc57Impl: DaggerISAppComponent.WalkthroughComponent_2fe3fc57Impl
      ) : Provider<T> {
          @Suppress("UNCHECKED_CAST")
          override fun get(): T {
              val iSAppComponentImpl = walkthroughComponent_2fe3fc57Impl.iSAppComponentImpl
              // The app's Retrofit instance creates a WalkthroughEndpoint implementation on every
              // get(), and so does the analytics wrapper.
              return WalkthroughVM(
                walkthroughComponent_2fe3fc57Impl.data,
                WalkthroughAnalyticsImpl(
                  iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
                ),
                MediaPlayerRouletteImpl(
                  (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(WalkthroughEndpoint::class.java)
                )
              ) as T
          }
      }
  }

  /**
   * Holds only the app component reference and declares no members of its own.
   */
  class WebViewComponentFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  /**
   * Holds only the app component reference and declares no members of its own.
   */
  class WeeklyAdjustmentComponent_93e7b2cdFactory(
      val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
  )

  class WeeklyAdjustmentComponent_93e7b2cdImpl {
    /**
     * Needs only app-level endpoint and analytics objects. Each get() returns a new
     * WeeklyAdjustmentVM.
     */
    class SwitchingProvider<T>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return WeeklyAdjustmentVM(
                  iSAppComponentImpl.earningsEndpoint(),
                  iSAppComponentImpl.earningsAnalyticsImpl()
                ) as T
        }
    }
  }

  class WrongItemComponent_5cdb590dFactory(val iSAppComponentImpl: ISAppComponentImpl)

  class WrongItemComponent_5cdb590dImpl(
    val iSAppComponentImpl: ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long,
    val orderItemId: Long
  ) {
    val wrongItemVMProvider: SwitchingProvider<WrongItemVM> = SwitchingProvider<WrongItemVM>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      val iSAppComponentImpl: ISAppComponentImpl,
      val wrongItemComponent_5cdb590dImpl: WrongItemComponent_5cdb590dImpl
    ) : Provider<T> {
      // Every call builds a new WrongItemVM with its own transitioner. Nothing here caches the
      // result.
      override fun get(): T {
        val wrongItemComponent_5cdb590dImpl = wrongItemComponent_5cdb590dImpl
        val iSAppComponentImpl = iSAppComponentImpl
        // Preconditions.checkNotNull throws NullPointerException with this message when the module
        // holds no batch id, so a missing batch id fails here before any dependency is fetched.
        val batchId = Preconditions.checkNotNull<BatchId>(wrongItemComponent_5cdb590dImpl.omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val deliveryId = wrongItemComponent_5cdb590dImpl.deliveryId
        val orderItemId = wrongItemComponent_5cdb590dImpl.orderItemId
        val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
        val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val omegaStateTransitionerModule = wrongItemComponent_5cdb590dImpl.omegaStateTransitionerModule
        val activity = Preconditions.checkNotNull<ComponentActivity>(omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method")
        // Screen is only wrapped in ISOptional and never checked, so a null screen is allowed.
        // Activity, batch id and config must be non-null.
        val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
        val transitionerBatchId = Preconditions.checkNotNull<BatchId>(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method")
        val config = Preconditions.checkNotNull<OmegaStateTransitionerConfig>(omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method")
        // The helper factory is read from the app component through this component's own
        // reference. It is the same instance passed in as iSAppComponentImpl.
        val factory = wrongItemComponent_5cdb590dImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        val provider = OmegaStateTransitionerViewModelProvider(activity, screen, transitionerBatchId, config,
            factory)
        val transitioner = OmegaStateTransitioner(provider)
        // The module's batch id is read twice, once for the view model and once for the
        // transitioner. Both reads must pass the null check.
        return WrongItemVM(batchId, deliveryId, orderItemId, orderDeliveryApi, analyticsApi, transitioner) as T
      }
    }
  }

  class WrongItemScanComponent_b1f79446Factory(val iSAppComponentImpl: ISAppComponentImpl)

  class WrongItemScanComponent_b1f79446Impl(
    val iSAppComponentImpl: ISAppComponentImpl,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val deliveryId: Long,
    val orderItemId: Long,
    validationMessages: List<*>,
    val incorrectItem: ISItem,
    val correctItem: ISItem,
    val flow: WrongItemScanRoute.Flow,
    val screenContent: WrongItemScanRoute.ScreenContent,
    val itemPickingType: ItemPickingType
  ) {
    /**
     * The messages are kept untyped here and cast back to a list when the scan view model is
     * built.
     */
    val validationMessages: Any? = validationMessages

    /**
     * The ids 0 and 1 must match the branches in SwitchingProvider.get. Any other id throws
     * AssertionError.
     */
    val wrongItemScanVMProvider: SwitchingProvider<WrongItemScanVM> = SwitchingProvider<WrongItemScanVM>(iSAppComponentImpl, this, 0)

    val pickToLightVMProvider: SwitchingProvider<PickToLightVM> = SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 1)

    /**
     * Each call builds a new transitioner from the module, so the scan and pick to light view
     * models never share one. A null activity, batch id or config throws NullPointerException.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
      val activity = Preconditions.checkNotNull<ComponentActivity>(omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method")
      val screen = ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen)
      val batchId = Preconditions.checkNotNull<BatchId>(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      val config = Preconditions.checkNotNull<OmegaStateTransitionerConfig>(omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method")
      val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      return OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(activity, screen, batchId,
          config, factory))
    }

    // id selects the view model built: 0 for the wrong item scan, 1 for pick to light
    class SwitchingProvider<T>(
      val iSAppComponentImpl: ISAppComponentImpl,
      val wrongItemScanComponent_b1f79446Impl: WrongItemScanComponent_b1f79446Impl,
      val `id`: Int
    ) : Provider<T> {
      override fun get(): T {
        @Suppress("UNCHECKED_CAST")
        when (`id`) {
          0 -> {
            val wrongItemScanComponent_b1f79446Impl = wrongItemScanComponent_b1f79446Impl
            val iSAppComponentImpl = iSAppComponentImpl
            val batchId = Preconditions.checkNotNull<BatchId>(wrongItemScanComponent_b1f79446Impl.omegaStateTransitionerModule
                    .batchId, "Cannot return null from a non-@Nullable @Provides method")
            val validationMessages = wrongItemScanComponent_b1f79446Impl.validationMessages as List<Nothing>
            val deliveryId = wrongItemScanComponent_b1f79446Impl.deliveryId
            val orderItemId = wrongItemScanComponent_b1f79446Impl.orderItemId
            val orderItemsRepoApi =
                iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
            val transitioner = wrongItemScanComponent_b1f79446Impl.omegaStateTransitioner()
            val analyticsBatchId = Preconditions.checkNotNull<BatchId>(wrongItemScanComponent_b1f79446Impl.omegaStateTransitionerModule
                    .batchId, "Cannot return null from a non-@Nullable @Provides method")
            val componentAppImpl = wrongItemScanComponent_b1f79446Impl.iSAppComponentImpl
            val analyticsApi = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            // The analytics object gets the same batch id, messages, ids and items as the view
            // model, so the events it sends describe the same scan.
            val scanAnalytics = WrongItemScanAnalyticsImpl(analyticsBatchId, validationMessages, deliveryId,
                orderItemId, wrongItemScanComponent_b1f79446Impl.incorrectItem, wrongItemScanComponent_b1f79446Impl.correctItem,
                analyticsApi)
            val pickingUtilRouter = iSAppComponentImpl.pickingUtilRouterImpl()
            val currencyUtil = componentAppImpl.currencyUtilImplProvider.get()
            val transformer = WrongItemScanTransformer(currencyUtil, wrongItemScanComponent_b1f79446Impl.flow,
                wrongItemScanComponent_b1f79446Impl.screenContent)
            return WrongItemScanVM(batchId, validationMessages, deliveryId, orderItemId,
                wrongItemScanComponent_b1f79446Impl.incorrectItem, wrongItemScanComponent_b1f79446Impl.correctItem,
                wrongItemScanComponent_b1f79446Impl.flow, wrongItemScanComponent_b1f79446Impl.itemPickingType,
                orderItemsRepoApi, transitioner, scanAnalytics, pickingUtilRouter, transformer) as T
          }
          // This branch uses none of the component's own values. It depends only on the module,
          // through the transitioner, and on app-wide providers.
          1 -> {
            val wrongItemScanComponent_b1f79446Impl = wrongItemScanComponent_b1f79446Impl
            val iSAppComponentImpl = iSAppComponentImpl
            val repository = iSAppComponentImpl.pickToLightRepositoryImplProvider.get()
            val transitioner = wrongItemScanComponent_b1f79446Impl.omegaStateTransitioner()
            val orientationCompletedRepoApi = iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
                    ISOrientationCompletedRepoApi
            val pickToLightAnalytics = iSAppComponentImpl.pickToLightAnalyticsImpl()
            val orderItemsRepoApi =
                iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
            return PickToLightVM(repository, transitioner, orientationCompletedRepoApi, pickToLightAnalytics, orderItemsRepoApi,
                iSAppComponentImpl.iSTrueTimeImpl()) as T
          }
          else -> throw AssertionError(`id`)
        }
      }
    }
  }

  class YourDayComponentFactory(val iSAppComponentImpl: ISAppComponentImpl)

  class YourDayComponentImpl(
    val iSAppComponentImpl: ISAppComponentImpl,
    val shiftDate: ISOptional<String>,
    val shiftId: ISOptional<Int>,
    val shiftType: String
  ) {
    val yourDayViewModelProvider: SwitchingProvider<YourDayViewModel> = SwitchingProvider<YourDayViewModel>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      val iSAppComponentImpl: ISAppComponentImpl,
      val yourDayComponentImpl: YourDayComponentImpl
    ) : Provider<T> {
      override fun get(): T {
        val yourDayComponentImpl = yourDayComponentImpl
        // This is the same app component the provider holds, because YourDayComponentImpl passes
        // its own reference when it creates the provider.
        val iSAppComponentImpl = yourDayComponentImpl.iSAppComponentImpl
        // Retrofit.create returns a new endpoint proxy on every call, so each view model gets its
        // own endpoint and API instance.
        val endpoint =
            (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(YourDayEndpoints::class.java)
        val api = YourDayApiImpl(endpoint, iSAppComponentImpl.yourDaySettingsDaoImpl())
        val workManager = this.iSAppComponentImpl.workManager()
        // Shift id and date stay optional and may be empty. The shift type is always present.
        return YourDayViewModel(api, workManager, yourDayComponentImpl.shiftType, yourDayComponentImpl.shiftId,
            yourDayComponentImpl.shiftDate) as T
      }
    }
  }

  class YourDayMarkSeenComponentFactory(val iSAppComponentImpl: ISAppComponentImpl)
}
