/*
 * Opens each entry of the links table in turn and checks that it reaches its expected screen. A
 * Route entry becomes an intent through the intent provider, and a string entry becomes a VIEW
 * intent limited to the app's package. The intent must resolve, through the manifest, to one of
 * the two deep-link entry activities. That activity is created under Robolectric and the main
 * looper is drained. The last started intent whose "deep_link_uri" extra equals the link is then
 * compared with the expected screen. The seeded driver is written once before the loop, because
 * the switches read it, and started intents are cleared before each link so that earlier starts
 * are never credited to it. Every mismatch becomes a message, and one assertion reports them all
 * together.
 */
package com.instacart.telvaren.v2.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.safety.alert.SafetyAlertComponent
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import com.telvaren.onboarding.navigation.OnboardingDeepLinkActivity
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every link the program builds goes through the deep-link entry (the graph's index and its
 * feature-route switches) to the screen it is for: each Route class as its callers build it, the
 * literal telvaren:// links, and the links the switches name. A link only the server sends (a
 * server's URL in Route.DeepLink, InternalHelpRoute.Link) is not here; its screen is opened by its
 * deep-link method (ScreensOpenTest). Left out: CompotePlaygroundRoute (its playground screen is
 * not in the program), AddVirtualMarqetaRoute and Earnings.PaymentMethods.AddDebitCard (nothing
 * builds them), and internal_tools/responses_proxy (its switch drops the link in every build).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class DeepLinkIndexTest {

    /** The batch and session ids the omega resolver puts on the automate routes. */
    private val ids = listOf("batch_id" to "11", "session_id" to "12")

    /** Link (a Route, or a link's text) and the screen it opens; null: a link to a web page outside the app. */
    private val links: List<Pair<Any, KClass<out Activity>?>> = listOf(
            com.instacart.shopper.auth.passkey.CreatePasskeyRoute() to com.instacart.shopper.auth.passkey.CreatePasskeyActivity::class,
            com.instacart.shopper.automate.picking.DoneItemsRoute(batchId = 1L) to com.instacart.shopper.automate.picking.done_items.DoneItemsActivity::class,
            com.instacart.shopper.bag.staging.locations.BagStagingLocationsRoute(batchId = 1L, deliveryId = 1L, locationType = com.instacart.shopper.data.delivery.ISBagLocation.BagLocationType.SHELF, existingEntries = arrayListOf()) to com.instacart.shopper.bag.staging.locations.BagStagingLocationsActivity::class,
            com.instacart.shopper.bag.staging.navigation.StagingOrganizeItemsRoute(params = com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams(batchId = 1L, deliveryId = 1L)) to com.instacart.shopper.staging.organize.items.StagingOrganizeItemsActivity::class,
            com.instacart.shopper.batch.acceptance.info.deeplink.BatchInfoRoute() to com.instacart.shopper.batch.acceptance.info.impl.BatchInfoActivity::class,
            com.instacart.shopper.batch.details.navigation.BatchDetailsRoute(batchId = 1L, batchSupportType = com.instacart.shopper.navigation.helper.BatchSupportType.ACKNOWLEDGE, launchSource = com.instacart.shopper.batch.details.navigation.BatchDetailsRoute.LaunchSource.HTS) to com.instacart.shopper.batch.details.BatchDetailsWithRpcActivity::class,
            com.instacart.shopper.batch.details.navigation.DeliveryBatchDetailsRoute(deliveryId = 1L) to com.instacart.shopper.batch.details.delivery.DeliveryBatchDetailsActivity::class,
            com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute(currentBatchId = 1L, queuedWork = com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute.QueuedWork(queuedBatchId = 1L, nextMachineId = "1", startWorkModal = null)) to com.instacart.shopper.batch.transition.queued.QueuedTransitionActivity::class,
            com.instacart.shopper.best.times.BestTimesToShopRoute(source = "1") to com.instacart.shopper.best.times.BestTimesActivity::class,
            com.instacart.shopper.bug.reporting.BugReportingRoute(screenName = "bug_reporting") to com.instacart.shopper.bug.reporting.BugReportingActivity::class,
            com.instacart.shopper.camera.CameraRoute() to com.instacart.shopper.camera.impl.CameraActivity::class,
            com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute(batchId = 1L, deliveryId = 1L, screenConfig = com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute.OcrCameraConfig()) to com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraActivity::class,
            com.instacart.shopper.checkout.audit.instructions.CheckoutAuditInstructionsRoute(batchId = 1L) to com.instacart.shopper.checkout.audit.instructions.CheckoutAuditInstructionsActivity::class,
            com.instacart.shopper.checkout.barcode.CheckoutBarcodeComplianceRoute(batchId = 1L, deliveryId = 1L, trackingCardId = "1") to com.instacart.shopper.checkout.barcode.BarcodeComplianceActivity::class,
            com.instacart.shopper.checkout.barcode.FullScreenTrackingCardRoute(trackingCard = com.instacart.telvaren.v2.model.ISTrackingCard(), logoUrl = "1") to com.instacart.shopper.checkout.barcode.FullScreenTrackingCardActivity::class,
            com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionInstructionRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.checkout.bypass.completion.instructions.BypassCheckoutCompletionInstructionActivity::class,
            com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionRoute(batchId = 1L) to com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionActivity::class,
            com.instacart.shopper.checkout.bypass.eligibility.check.BypassEligibilityCheckRoute(batchId = 1L) to com.instacart.shopper.checkout.bypass.eligibility.check.BypassEligibilityCheckActivity::class,
            com.instacart.shopper.checkout.cancelled.order.CheckoutCancelledOrderRoute(batchId = 1L) to com.instacart.shopper.checkout.cancelled.order.CheckoutCancelledOrderActivity::class,
            com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsRoute(batchId = 1L) to com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsActivity::class,
            com.instacart.shopper.checkout.interventions.CheckoutInterventionsRoute(batchId = 1L, omegaScreenKey = "1") to com.instacart.shopper.checkout.interventions.ui.CheckoutInterventionsActivity::class,
            com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassActivity::class,
            com.instacart.shopper.checkout.remove.items.CheckoutRemoveItemsRoute(batchId = 1L) to com.instacart.shopper.checkout.remove.items.CheckoutRemoveItemsActivity::class,
            com.instacart.shopper.checkout.verify.items.CheckoutVerifyItemsRoute(batchId = 1L) to com.instacart.shopper.checkout.verify.items.CheckoutVerifyItemsActivity::class,
            com.instacart.shopper.club.membership.navigation.ClubMembershipRoute(number = "1", name = "1", warehouseLogoUrl = "1", isBlockScreenshotRequired = false, numberBarcodeEncoding = "1", shopperAvatarUrl = "1", shopperDescription = "1") to com.instacart.shopper.club.membership.ClubMembershipActivity::class,
            com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesRoute(origin = com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesRoute.Origin.Onboarding) to com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesActivity::class,
            com.instacart.shopper.consent.support.ui.sdks.ConsentSdksRoute(originScreen = "consent_sdks") to com.instacart.shopper.consent.support.ui.sdks.ConsentSdksActivity::class,
            com.instacart.shopper.create.account.CreateAccountRoute() to com.instacart.shopper.create.account.CreateAccountActivity::class,
            com.instacart.shopper.delivering.ActiveDeliveryRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivering.activedelivery.ActiveDeliveryActivity::class,
            com.instacart.shopper.delivering.customer.mia.CustomerMiaToUnattendedRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivering.customer.mia.tounattended.CustomerMiaToUnattendedActivity::class,
            com.instacart.shopper.delivering.intro.DeliveryIntroRoute(batchId = 1L) to com.instacart.shopper.delivering.intro.DeliveryIntroActivity::class,
            com.instacart.shopper.delivering.unattended.UnattendedRoute(batchId = 1L, deliveryId = 1L, batchSupportType = com.instacart.shopper.navigation.helper.BatchSupportType.ACKNOWLEDGE, customerNameWithLastInitial = "1") to com.instacart.shopper.delivering.unattended.UnattendedActivity::class,
            com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundRoute(alcoholRefundData = com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundData(deliveryId = 1L, batchId = 1L, isSeattleZone = false, refundItems = com.instacart.shopper.delivery.alcohol.refund.RefundItems(isRxDelivery = false, hasAlcoholicItems = false, hasRestrictedOtcItems = false, hasTobaccoItems = false))) to com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundActivity::class,
            com.instacart.shopper.delivery.confirm.handoff.pin.entry.ConfirmHandoffPinEntryRoute(deliveryId = 1L, batchId = 1L) to com.instacart.shopper.delivery.confirm.handoff.pin.entry.ConfirmHandoffPinEntryActivity::class,
            com.instacart.shopper.delivery.delivered.AlreadyDeliveredRoute(batchId = 1L, deliveryId = 1L, scanType = com.instacart.shopper.delivering.util.scan.ScanType.BAG_SCAN) to com.instacart.shopper.delivery.delivered.AlreadyDeliveredActivity::class,
            com.instacart.shopper.delivery.feedback.DeliveryFeedbackRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivery.feedback.DeliveryFeedbackActivity::class,
            com.instacart.shopper.delivery.feedback.block.BlockCustomerRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivery.feedback.block.BlockCustomerActivity::class,
            com.instacart.shopper.delivery.feedback.intro.FeedbackIntroRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivery.feedback.intro.FeedbackIntroActivity::class,
            com.instacart.shopper.delivery.gather.bags.GatherBagsRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivery.gather.bags.GatherBagsActivity::class,
            com.instacart.shopper.delivery.identification.IdentificationRoute(batchId = 1L, deliveryId = 1L, screen = com.instacart.shopper.omega.OmegaState.Screen.LeaveBags, scanResult = null) to com.instacart.shopper.delivery.identification.IdentificationActivity::class,
            com.instacart.shopper.delivery.orderitems.OrderItemsRoute(deliveryId = 1L) to com.instacart.shopper.delivery.orderitems.DeliveryItemsActivity::class,
            com.instacart.shopper.delivery.orientation.DeliveryOrientationRoute(batchId = 1L) to com.instacart.shopper.delivery.orientation.DeliveryOrientationActivity::class,
            com.instacart.shopper.delivery.refund.items.CertifiedRefundRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivery.refund.items.RefundItemsActivity::class,
            com.instacart.shopper.delivery.returns.to.hub.ReturnToHubRoute(batchId = 1L) to com.instacart.shopper.delivery.returns.to.hub.ReturnToHubActivity::class,
            com.instacart.shopper.delivery.scan.DeliveryScanRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivery.scan.DeliveryScanActivity::class,
            com.instacart.shopper.delivery.scan.WrongItemRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L) to com.instacart.shopper.delivery.scan.wrongitem.WrongItemActivity::class,
            com.instacart.shopper.delivery.scan.feedback.ScanFeedbackRoute(batchId = 1L, deliveryId = 1L, scanType = com.instacart.shopper.delivering.util.scan.ScanType.BAG_SCAN) to com.instacart.shopper.delivery.scan.feedback.ScanFeedbackActivity::class,
            com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingRoute(batchId = 1L, deliveryId = 1L, reason = com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingRoute.Reason.ITEM_MISSING, orderItemId = 1L) to com.instacart.shopper.delivery.scan.item.missing.DeliveryScanItemMissingActivity::class,
            com.instacart.shopper.delivery.signature.SignatureRoute(batchId = 1L, deliveryId = 1L, screen = com.instacart.shopper.omega.OmegaState.Screen.LeaveBags) to com.instacart.shopper.delivery.signature.SignatureActivity::class,
            com.instacart.shopper.earnings.peak.pay.PeakPayRoute(null, "earnings", "peak_pay") to com.instacart.shopper.earnings.peak.pay.PeakPayActivity::class,
            com.instacart.shopper.earnings.peak.pay.deeplinks.ChangeZoneRoute(host = "earnings", path = "peak_pay/change_zone", queryParams = listOf("zone_id" to "11")) to com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapActivity::class,
            com.instacart.shopper.enter.cart.position.EnterCartPositionRoute(batchId = 1L, shopperOrderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Sequence.TopLevel(stepIndex = com.instacart.shopper.data.orderitem.StepIndex(value = 1)), flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.enter.cart.position.EnterCartPositionActivity::class,
            com.instacart.shopper.find.area.FindAreaRoute(batchId = 1L) to com.instacart.shopper.find.area.FindAreaActivity::class,
            com.instacart.shopper.find.staging.area.FindStagingAreaRoute(batchId = 1L) to com.instacart.shopper.find.staging.area.FindStagingAreaActivity::class,
            com.instacart.shopper.forgot.password.ForgotPasswordRoute(origin = "forgot_password") to com.instacart.shopper.forgot.password.ForgotPasswordActivity::class,
            com.instacart.shopper.fullscreen_takeover.FullScreenTakeoverRoute(contents = null) to com.instacart.shopper.fullscreen_takeover.FullscreenTakeoverActivity::class,
            com.instacart.shopper.handoff.customer.CustomerHandoffRoute(batchId = 1L) to com.instacart.shopper.handoff.customer.ISPSHandoffListActivity::class,
            com.instacart.shopper.handoff.customer.HandoffRefundRoute(batchId = 1L, deliveryId = 1L, omegaScreenKey = "1") to com.instacart.shopper.handoff.customer.refund.ISItemsRefundActivity::class,
            com.instacart.shopper.handoff.driver.DriverHandoffRoute(batchId = 1L) to com.instacart.shopper.handoff.driver.DriverHandoffActivity::class,
            com.instacart.shopper.handoff.verification.HandoffVerificationRoute(batchId = 1L, deliveryId = 1L, omegaScreenKey = "1") to com.instacart.shopper.handoff.verification.HandoffVerificationActivity::class,
            com.instacart.shopper.help_center.internal.InternalHelpRoute.Category(data = com.instacart.shopper.shopper.help_center.ISHelpCenterData(screenName = "1", grouping = "1"), categorySlug = "1") to com.instacart.shopper.help_center.category.ISHelpCenterCategoryActivity::class,
            com.instacart.shopper.help_center.internal.InternalHelpRoute.Search(data = com.instacart.shopper.shopper.help_center.ISHelpCenterData(screenName = "1", grouping = "1"), terms = emptyList()) to com.instacart.shopper.help_center.search.ISHelpCenterSearchActivity::class,
            com.instacart.shopper.images.FullscreenImageViewerRoute(imageUrl = "1") to com.instacart.shopper.images.fullscreen.FullscreenImageViewerActivity::class,
            com.instacart.shopper.images.ImagesRoute(batchId = 1L, batchSupportType = com.instacart.shopper.navigation.helper.BatchSupportType.ACKNOWLEDGE, title = "1", imagesList = arrayListOf()) to com.instacart.shopper.images.ImagesActivity::class,
            com.instacart.shopper.last_mile_delivery.store_arrival.DeliveryOnlyCallStoreRoute(batchId = 1L) to com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore.CallStoreActivity::class,
            com.instacart.shopper.last_mile_delivery.store_arrival.RunnerDriverNotifyStoreRoute(batchId = 1L) to com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store.NotifyStoreActivity::class,
            com.instacart.shopper.last_mile_delivery.store_arrival.RunnerDriverWaitInCarRoute(batchId = 1L) to com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar.WaitInCarActivity::class,
            com.instacart.shopper.legal.licenses.LicenseAttributionRoute(path = "license_attribution") to com.instacart.shopper.legal.licenses.LicenseAttributionsActivity::class,
            com.instacart.shopper.lfw.info.sheet.LfwInfoSheetRoute(params = emptyList()) to com.instacart.shopper.lfw.info.sheet.LfwInfoSheetActivity::class,
            com.instacart.shopper.license.capture.LicenseScanRoute(batchId = 1L, deliveryId = 1L, screen = com.instacart.shopper.omega.OmegaState.Screen.LeaveBags, hasReturnsContactCX = false, hasReturns2dot1 = false) to com.instacart.shopper.license.capture.scan.LicenseScanActivity::class,
            com.instacart.shopper.login.email.LoginEmailRoute(intentSource = "email_login") to com.instacart.shopper.login.email.LoginEmailActivity::class,
            com.instacart.shopper.login.landing.LoginLandingRoute() to com.instacart.shopper.login.landing.LoginLandingActivity::class,
            com.instacart.shopper.login.password.PasswordLoginRoute(phoneNumber = "1") to com.instacart.shopper.login.password.PasswordLoginActivity::class,
            com.instacart.shopper.login.phone_change.PhoneNumberChangeRoute(intentSource = "phone_number_change") to com.instacart.shopper.login.phone_change.PhoneNumberChangeActivity::class,
            com.instacart.shopper.login.sms.LoginSmsRoute() to com.instacart.shopper.login.sms.LoginActivity::class,
            com.instacart.shopper.map.with.marker.only.MapWithMarkerOnlyRoute(text = "1", icon = "1", latLng = com.instacart.shopper.location.LatLng()) to com.instacart.shopper.map.with.marker.only.MapWithMarkerOnlyActivity::class,
            com.instacart.shopper.metrics.event.info.UnseenEventInfoRoute(unseenEventInfo = emptyList()) to com.instacart.shopper.metrics.event.info.EventInfoActivity::class,
            com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageRoute(data = com.instacart.shopper.metrics.fullscreen.message.MetricsFullScreenMessageRouteData()) to com.instacart.shopper.metrics.fullscreen.message.MetricsFullscreenMessageActivity::class,
            com.instacart.shopper.navigation.BagStagingRestageRoute(batchId = 1L) to com.instacart.shopper.picking.bagstaging.restage.BagRestageActivity::class,
            com.instacart.shopper.navigation.ReportIncidentRoute(path = "shopper_feedback/order_incidents/new") to com.instacart.shopper.report.incident.ui.ReportIncidentActivity::class,
            Route.App.DateInput("date_input") to com.instacart.shopper.ids.shopper.input.DateInputActivity::class,
            Route.App.HealthDashboard() to com.instacart.shopper.app.health.v2.AppHealthActivity::class,
            Route.App.PermissionsRoute() to com.instacart.shopper.permissions.ISPermissionsActivity::class,
            Route.App.PreventLocationOffRoute(isBlocking = false, presentingFrom = "1", presentationReason = emptyList()) to com.instacart.shopper.prevent.location.off.PreventLocationOffActivity::class,
            Route.App.ReportIssue(batchId = 1L, deliveryId = 1L, issueType = "1") to com.instacart.shopper.picking.reportissue.ReportIssueActivity::class,
            Route.App.Settings to com.instacart.shopper.settings.impl.SettingsActivity::class,
            Route.App.Terms to null,
            Route.Automate.CycleCounts.ExpiryConfirmation("expiry_confirmation", ids) to com.instacart.shopper.automate.cyclecounts.expiry.ExpiryConfirmationActivity::class,
            Route.Automate.CycleCounts.InventoryCount("inventory_count", ids) to com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountActivity::class,
            Route.Automate.CycleCounts.InventoryRemove("inventory_remove", ids) to com.instacart.shopper.automate.cyclecounts.inventory.remove.InventoryRemoveActivity::class,
            Route.Automate.CycleCounts.ItemLocationVerification("item_location_verification", ids) to com.instacart.shopper.automate.cyclecounts.itemlocationverification.ItemLocationVerificationActivity::class,
            Route.Automate.CycleCounts.ItemsList("items_list", emptyList()) to com.instacart.shopper.automate.cyclecounts.items.CycleCountItemsActivity::class,
            Route.Automate.CycleCounts.Report("cycle_count_report", ids) to com.instacart.shopper.automate.cyclecounts.report.CycleCountReportActivity::class,
            Route.Automate.Locate.Details() to com.instacart.shopper.automate.locate.details.LocateDetailsActivity::class,
            Route.Automate.Locate.Locations("locate/locations", emptyList()) to com.instacart.shopper.automate.locate.locations.LocateLocationsActivity::class,
            Route.Automate.Locate.ManualEntry("manual_entry", listOf("scan_processor_type" to "scan_processor_locate", "barcode_type" to "any", "skippable" to "false")) to com.instacart.shopper.automate.scan.manual.ManualBarcodeEntryActivity::class,
            Route.Automate.Locate.Scan() to com.instacart.shopper.automate.locate.scan.LocateScanActivity::class,
            Route.Automate.ManualBarcode(batchId = 1L, sessionId = 1L, barcodeType = "1", scanProcessorType = "1", skippable = false) to com.instacart.shopper.automate.scan.manual.ManualBarcodeEntryActivity::class,
            Route.Automate.Picking.Complete("picking_complete", ids) to com.instacart.shopper.automate.picking.complete.PickingCompleteActivity::class,
            Route.Automate.Picking.PickItem("pick_item", ids) to com.instacart.shopper.automate.picking.item.PickItemActivity::class,
            Route.Automate.StowDetails("stow_details", ids) to com.instacart.shopper.automate.stow.details.StowDetailsActivity::class,
            Route.Automate.StowReport(batchId = 1L, stowageSessionId = 1L) to com.instacart.shopper.automate.stow.complete.StowCompleteActivity::class,
            Route.Automate.StowScanItem("scan_item", ids) to com.instacart.shopper.automate.scan.item.ScanItemActivity::class,
            Route.Automate.StowScanLocation("scan_location", ids) to com.instacart.shopper.automate.scan.location.ScanLocationActivity::class,
            Route.Automate.StowingType(batchId = 1L, stowageSessionId = 1L) to com.instacart.shopper.automate.stow.stowingtype.StowingTypeActivity::class,
            Route.Batch.AcceptISS(batchId = 1L) to com.instacart.shopper.batch_accept_iss.picking.BatchAcceptPickingActivity::class,
            Route.Batch.AcceptRunner(batchId = 1L) to com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerActivity::class,
            Route.Batch.BagScanEntry(batchId = 1L, deliveryIds = emptyList(), omegaScreenKey = "1") to com.instacart.shopper.picking.bagscan.find_staging_area.FindStagingAreaActivity::class,
            Route.Batch.BatchMap(batchId = 1L, warehouseId = 1L) to com.instacart.telvaren.v2.batch.map.ISBatchMapActivity::class,
            Route.Batch.FindBags(batchId = 1L, deliveryId = 1L, omegaScreenKey = "1") to com.instacart.shopper.picking.bagscan.findbags.FindBagsActivity::class,
            Route.Batch.ISBatchPick(batchId = 1L) to com.instacart.shopper.shopping.list.ShoppingListActivity::class,
            Route.Batch.ISPSBatchResume(completedBatchId = 1L, resumeBatchId = 1L, startTime = 1L) to com.instacart.telvaren.v2.batch.postshopping.delivering.handoff.ISPSBatchResumeActivity::class,
            Route.Batch.ISStartShopping(batchId = 1L) to com.instacart.shopper.head.to.store.ui.HeadToStoreActivity::class,
            Route.Batch.RemoveBatch(batchId = 1L) to com.instacart.shopper.remove.batch.ISRemoveBatchActivity::class,
            Route.BatchAcceptanceRoute(batchId = 1L, queuedBatchId = 1L, source = Route.BatchAcceptanceRoute.EventSource.ADDON) to com.instacart.shopper.batch.evaluation.batch_acceptance.StandaloneBatchAcceptanceActivity::class,
            Route.Checkout.BagAmountEntry(batchId = 1L) to com.instacart.shopper.checkout.bagging.BagAmountEntryActivity::class,
            Route.Checkout.BaggingInstructions(batchId = 1L) to com.instacart.shopper.picking.training.bagginginstructions.BaggingInstructionsActivity::class,
            Route.Checkout.Bypass(batchId = 1L) to com.instacart.shopper.checkout.bypass.BypassCheckoutActivity::class,
            Route.Checkout.Delivery(batchId = 1L, deliveryId = 1L, scanTitle = "1", checkoutType = "1") to com.instacart.shopper.checkout.CheckoutActivity::class,
            Route.Checkout.Intro(batchId = 1L, selectedOrderDeliveryId = 1L) to com.instacart.shopper.checkout.intro.CheckoutIntroActivity::class,
            Route.Checkout.ScanCode(batchId = 1L) to com.instacart.shopper.checkout.bypass.scan_code.ScanCodeActivity::class,
            Route.Checkout.Shop2Bag(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.checkout.shop2bag.Shop2BagActivity::class,
            Route.Communication.Chat(topicType = "1", topicId = 1L) to com.instacart.shopper.communication.chat.ISChatActivity::class,
            Route.Communication.ChatIntros(locale = "1") to com.instacart.shopper.communication.chat.intro.ISChatIntroActivity::class,
            Route.Communication.Communications() to com.instacart.shopper.communication.ISCommunicationActivity::class,
            Route.Communication.Conversations() to com.instacart.shopper.communication.ISCommunicationActivity::class,
            Route.Delivery.CustomerMia(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivering.customer.mia.CustomerMiaActivity::class,
            Route.Delivery.MoveMultipleItem(multipleMoveItem = com.instacart.shopper.delivery.moveitem.MultipleMoveItemData(), currentDeliveryId = 1L) to com.instacart.shopper.delivery.moveitem.MoveItemActivity::class,
            Route.Delivery.PublixScanQR(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQRActivity::class,
            Route.Delivery.PublixScanQRHelper() to com.instacart.shopper.checkout_publix.scan_qr.helper.CheckoutPublixScanQRHelperActivity::class,
            Route.Delivery.ReceiptScan(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.receipt.scan.ReceiptScanActivity::class,
            Route.Delivery.ReconciliationSurvey(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.reconciliation.survey.v2.ReconciliationSurveyActivity::class,
            Route.Delivery.ReconciliationSurveyV1(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.reconciliation.survey.ReconciliationSurveyActivity::class,
            Route.Delivery.StoreArrival(batchId = 1L) to com.instacart.shopper.last_mile_delivery.store_arrival.LmdArrivalActivity::class,
            Route.Delivery.Verification(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.delivery.agecheck.AgeCheckActivity::class,
            Route.DiagnosticTool to com.instacart.shopper.diagnostic.tool.DiagnosticToolActivity::class,
            Route.Earnings.BatchSummary(batchId = "1", earningsPaymentWeek = "1") to com.instacart.shopper.earnings.batchsummary.ui.EarningsBatchSummaryActivity::class,
            Route.Earnings.Day(dailyEarning = com.instacart.shopper.earnings.endpoint.models.ISDailyEarning(date = java.util.Date()), earningsPaymentWeek = "1") to com.instacart.shopper.earnings.day.ISEarningsDayActivity::class,
            Route.Earnings.InstantCashout("instant_cashout") to com.instacart.shopper.earnings.cashout.InstantCashoutLandingActivity::class,
            Route.Earnings.PaymentMethods("payment_methods") to com.instacart.shopper.earnings.payment.methods.PaymentMethodsActivity::class,
            Route.Earnings.Promotions("shopper_promotions") to com.instacart.shopper.promotions.PromotionsActivity::class,
            Route.Earnings.Reimbursements() to com.instacart.shopper.reimbursement.list.ui.ReimbursementListActivity::class,
            Route.Earnings.Reimbursements.CreateEdit(orderDeliveryId = 1L) to com.instacart.shopper.reimbursement.create.edit.ui.ReimbursementCreateEditActivity::class,
            Route.Earnings.Reimbursements.EditAmount(reimbursementEditSection = com.instacart.shopper.reimbursement.api.ReimbursementEditSection(title = "1", subtitle = "1", placeholderText = "1", saveText = "1"), initialAmount = 1L) to com.instacart.shopper.reimbursement.edit.requested.amount.ReimbursementEditAmountActivity::class,
            Route.Earnings.Reimbursements.OrderList() to com.instacart.shopper.reimbursement.order.list.ReimbursementOrderListActivity::class,
            Route.Earnings.Reimbursements.ViewPhoto(reimbursementPhoto = com.instacart.shopper.reimbursement.api.ReimbursementFormResponse.ImagePreview(secondaryButtonText = "1", detrimentalButtonText = "1"), filePath = "1") to com.instacart.shopper.reimbursement.view.photo.ReimbursementViewPhotoActivity::class,
            Route.Earnings.TransactionHistory("transaction_history") to com.instacart.shopper.earnings.transactions.TransactionHistoryActivity::class,
            Route.Earnings.Week(weeklyEarning = com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning(), currentWeek = false) to com.instacart.shopper.earnings.week.EarningsWeekActivity::class,
            Route.EducationalCarousel() to com.instacart.shopper.educational.carousel.EducationalCarouselActivity::class,
            Route.HelpCenter.Article(screenName = "1", articleId = 1L) to com.instacart.shopper.help_center.article.ISHelpCenterArticleActivity::class,
            Route.HelpCenter.InAppSupport(grouping = "1", screenName = "1") to com.instacart.shopper.help_center.support.InAppSupportActivity::class,
            Route.HelpCenter.Screen(screenName = "1") to com.instacart.shopper.help_center.screen.ISHelpCenterScreenActivity::class,
            Route.Home() to com.instacart.telvaren.v2.dashboard.ISHomeActivity::class,
            Route.InternalTools(path = "internal_tools") to com.instacart.shopper.internaltools.InternalToolsActivity::class,
            Route.MultiScan.DigitalScaleInput(batchId = 1L, deliveryId = 1L, orderItemId = 1L, replacementQuantity = 1.0, via = 1, barcodeParcelable = null) to com.instacart.shopper.picking.item.quantify.multiscan.MultiScanDigitalScaleInputActivity::class,
            Route.MultiScan.Input(batchId = 1L, deliveryId = 1L, orderItemId = 1L, replacementQuantity = 1.0, via = 1, barcodeParcelable = null) to com.instacart.shopper.picking.item.quantify.multiscan.MultiScanInputActivity::class,
            Route.MultiScan.Package(batchId = 1L, deliveryId = 1L, orderItemId = 1L, replacementQuantity = 1.0, via = 1, barcodeParcelable = null) to com.instacart.shopper.picking.item.quantify.multiscan.MultiScanPackagesActivity::class,
            Route.Onboarding to com.instacart.shopper.core.utils.android.dynamic.ISModuleLoaderActivity::class,
            Route.PartnerPick.AllAssociates("shopper_accounts", emptyList()) to com.instacart.shopper.partner_pick.associate.list.PartnerPickAssociateListActivity::class,
            Route.PartnerPick.Associate.CurrentBreak("associate/current_break", emptyList()) to com.instacart.shopper.partner_pick_breaks.current_break.PartnerPickCurrentBreakActivity::class,
            Route.PartnerPick.SignIn(screenContext = "1") to com.instacart.shopper.partner_pick.signin.PartnerPickSignInContainerActivity::class,
            Route.PaymentCardRoutes.ActivatePhysicalCard("marqeta_setup") to com.instacart.shopper.marqeta.activation.updated.MarqetaActivationActivity::class,
            Route.PaymentCardRoutes.Interstitial(subpath = "1") to com.instacart.shopper.payment_cards.interstitial.PaymentCardInterstitialActivity::class,
            Route.PaymentCardRoutes.Landing() to com.instacart.shopper.payment.cards.page.CardsPageActivity::class,
            Route.PaymentCardRoutes.MarqetaInterstitial(shouldProvision = false, shouldRedirect = false) to com.instacart.shopper.marqeta.landing.interstitial.MarqetaInterstitialActivity::class,
            Route.PaymentCardRoutes.NFCNotSupported() to com.instacart.shopper.marqeta.landing.nfcNotSupported.NfcNotSupportedActivity::class,
            Route.PaymentCardRoutes.ProvisionVirtualCard() to com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayActivity::class,
            Route.PaymentCardRoutes.UseGooglePay() to com.instacart.shopper.marqeta.landing.addToGPay.UseGPayInterstitialActivity::class,
            Route.PaymentCardRoutes.VirtualMarqetaNotFound("vm_card_not_found") to com.instacart.shopper.marqeta.landing.cardNotFound.VirtualMarqetaNotFoundActivity::class,
            Route.Picking.BagStaging(batchId = 1L, deliveryId = 1L, isEdit = false) to com.instacart.shopper.picking.bagstaging.BagStagingActivity::class,
            Route.Picking.BagStagingIntro(batchId = 1L, deliveryIds = emptyList()) to com.instacart.shopper.picking.bagstaging.intro.BagStagingIntroActivity::class,
            Route.Picking.BatchLocationCheck(batchId = 1L) to com.instacart.shopper.batch.locationcheck.ISBatchLocationCheckActivity::class,
            Route.Picking.CancelOrder(batchId = 1L, deliveryId = 1L, omegaScreenKey = "1") to com.instacart.telvaren.picking.cancellation.CancelOrderActivity::class,
            Route.Picking.DigitalScalesEducation(batchId = 1L) to com.instacart.shopper.picking.digital.scales.DigitalScalesEducationActivity::class,
            Route.Picking.ItemAdd(batchId = 1L, deliveryId = 1L, orderItemId = 1L, via = 1, name = "1") to com.instacart.shopper.picking.item.add.ItemAddActivity::class,
            Route.Picking.ItemRefundSurvey(batchId = 1L, orderDeliveryId = 1L, orderItemId = 1L) to com.instacart.shopper.picking.item.refundsurvey.ItemRefundSurveyActivity::class,
            Route.Picking.OrderItemChange(batchId = 1L, orderDeliveryId = 1L, orderItemId = 1L) to com.instacart.shopper.picking.item.ISOrderItemChangeActivity::class,
            Route.Picking.RxCheckout(batchId = 1L, deliveryIds = emptyList()) to com.instacart.shopper.checkout.rx.RxCheckoutActivity::class,
            Route.Picking.SharePhoto(batchId = 1L, deliveryId = 1L, orderItemId = 1L) to com.instacart.shopper.picking.item.replace.oosfriction.SharePhotoActivity::class,
            Route.PrivacyChoicesRoute(source = com.instacart.shopper.navigation.helper.PrivacyChoicesSource.APP_SIGN_UP) to com.instacart.telvaren.v2.webview.WebViewActivity::class,
            Route.ReceiptCheck.Delivery(batchId = 1L, deliveryId = 1L, omegaScreenKey = "1", batchSupportType = com.instacart.shopper.navigation.helper.BatchSupportType.ACKNOWLEDGE) to com.instacart.shopper.receipt_check.delivery.ReceiptCheckActivity::class,
            Route.ReceiptCheck.Intro(batchId = 1L) to com.instacart.shopper.receipt_check.intro.ReceiptCheckIntroActivity::class,
            Route.ReceiptCheck.KeepReceipts(batchId = 1L) to com.instacart.shopper.receipt_check.keep_receipts.ReceiptCheckKeepReceiptsActivity::class,
            Route.Referrals.Dashboard() to com.instacart.shopper.referrals.ReferralsActivity::class,
            Route.ReorderCard.ModeConfirm to com.instacart.shopper.profile.address.EditAddressRedesignActivity::class,
            Route.ReorderCard.Onboarding to com.instacart.shopper.profile.address.EditAddressRedesignActivity::class,
            Route.Safety.EmergencyContact() to com.instacart.shopper.safety.emergency_services.EmergencyContactActivity::class,
            Route.Safety.EulaContent() to com.instacart.shopper.safety.emergency_services.eula_content.EulaContentActivity::class,
            Route.SchedulingTierHelp to com.instacart.telvaren.v2.help.ISStaticWebViewActivity::class,
            Route.Security.Verify(defaultMedium = Route.Security.Verify.Medium.SMS, screen = null) to com.instacart.shopper.security.verification.VerificationActivity::class,
            Route.StageBags(batchId = 1L) to com.instacart.shopper.automate.staging.StageBagsActivity::class,
            Route.StartShopping to com.instacart.telvaren.v2.dashboard.ISHomeActivity::class,
            Route.StoreStatus.OrderDetails(orderDeliveryId = 1L, batchId = 1L, detailViewType = "1") to com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsActivity::class,
            Route.StoreStatus.OrdersTab to com.instacart.shopper.store_status.orders.ISStoreStatusActivity::class,
            Route.Survey.SentimentDrivers(survey = com.instacart.shopper.survey.sentiment_drivers.SentimentDriversData(parentSurveyResponse = instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse.SURVEY_RESPONSE_UNKNOWN, surveyId = 1L, title = "1", questions = arrayListOf(), commentButtonText = "1", commentBoxHint = "1", submitButtonText = "1")) to com.instacart.shopper.survey.sentiment_drivers.SentimentDriversActivity::class,
            Route.WebViewRoute(url = "1") to com.instacart.telvaren.v2.webview.WebViewActivity::class,
            com.instacart.shopper.onboarding.comeback.promotion.ComebackPromoFunnelRoute(host = "comeback_promo") to com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelActivity::class,
            com.instacart.shopper.onboarding.vehicle.modality.ModalitySelectionRoute(host = "modality_picker") to com.instacart.shopper.onboarding.vehicle.modality.ModalityPickerActivity::class,
            com.instacart.shopper.onboarding.vm.provision.OnboardingVmProvisionRoute(host = "vm_provision_intro_deeplink") to com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroActivity::class,
            com.instacart.shopper.onboarding.walkthrough.WalkthroughRoute(host = "walkthroughs", path = "shopping") to com.instacart.shopper.onboarding.walkthrough.WalkthroughActivity::class,
            com.instacart.shopper.order.issues.OrderIssueRoute.DisputeConfirmation(source = "order_issue", pageName = "dispute_confirmation") to com.instacart.shopper.order.issue.dispute.confirmation.screen.DisputeConfirmationActivity::class,
            com.instacart.shopper.packages.consolidation.PackageConsolidationRoute(deliveryId = 1L, batchId = 1L) to com.instacart.shopper.packages.consolidation.PackageConsolidationActivity::class,
            com.instacart.shopper.picking.ViewerActivityRoute(imageUrl = "1", largeImageUrl = "1") to com.instacart.shopper.picking.utils.viewer.ViewerActivity::class,
            com.instacart.shopper.picking.aisle.photo.friction.AislePhotoFrictionRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, customerName = "1") to com.instacart.shopper.picking.aisle.photo.friction.AislePhotoFrictionActivity::class,
            com.instacart.shopper.picking.bag.dropzone.BagDropZoneRoute(batchId = 1L) to com.instacart.shopper.picking.bag.dropzone.BagDropZoneActivity::class,
            com.instacart.shopper.picking.bag.preparation.BagPreparationRoute(data = com.instacart.shopper.picking.bag.preparation.BagPreparationNavigationData()) to com.instacart.shopper.picking.bag.preparation.BagPreparationActivity::class,
            com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroRoute(batchId = 1L) to com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroActivity::class,
            com.instacart.shopper.picking.bagscan.BagScanIntro(batchId = 1L, omegaScreenKey = "1") to com.instacart.shopper.picking.bagscan.bag_scan_intro.BagScanIntroActivity::class,
            com.instacart.shopper.picking.bagscan.ForceMarkBagLocation(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.picking.bagscan.force_mark_bag_location.ForceMarkBagLocationActivity::class,
            com.instacart.shopper.picking.bagscan.ForceMarkBags(batchId = 1L, deliveryId = 1L, flow = com.instacart.shopper.picking.bagscan.BagScanFlowType.PICKUP, omegaScreenKey = "1") to com.instacart.shopper.picking.bagscan.force_mark_bags.ForceMarkBagsActivity::class,
            com.instacart.shopper.picking.bagscan.ReportMissingBags(batchId = 1L, deliveryId = 1L, flow = com.instacart.shopper.picking.bagscan.BagScanFlowType.PICKUP, omegaScreenKey = "1") to com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsActivity::class,
            com.instacart.shopper.picking.bagscan.ScanBags(batchId = 1L, deliveryId = 1L, flow = com.instacart.shopper.picking.bagscan.BagScanFlowType.PICKUP, omegaScreenKey = "1") to com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsActivity::class,
            com.instacart.shopper.picking.barcode.not.found.BarcodeNotFoundRoute(batchId = 1L, deliveryId = 1L, shopperOrderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.barcode.not.found.BarcodeNotFoundActivity::class,
            com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessRoute(customerName = "1", message = "1") to com.instacart.shopper.picking.cancel.order.success.CancelOrderSuccessActivity::class,
            com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRoute(deliveryId = 1L, orderItemId = 1L, digitalScaleQuantityEntered = 1, screenDetailsAnalyticsProperties = arrayListOf()) to com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubActivity::class,
            com.instacart.shopper.picking.digital.scale.quantity.DigitalScaleQuantityRoute(deliveryId = 1L, orderItemId = 1L, batchId = 1L) to com.instacart.shopper.picking.digital.scale.quantity.DigitalScaleQuantityActivity::class,
            com.instacart.shopper.picking.digital.scales.intro.DigitalScalesIntroRoute(isReplaceableItem = false, batchId = 1L, orderDeliveryId = 1L, orderItemId = 1L) to com.instacart.shopper.picking.digital.scales.intro.DigitalScalesIntroActivity::class,
            com.instacart.shopper.picking.digital.scales.shopping.list.orientation.DigitalScalesShoppingListOrientationRoute(batchId = 1L, orderDeliveryId = 1L) to com.instacart.shopper.picking.digital.scales.shopping.list.orientation.DigitalScalesShoppingListOrientationActivity::class,
            com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, expectedItem = com.instacart.shopper.data.orderitem.ISItem(), screenContent = com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultScreenContent()) to com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultActivity::class,
            com.instacart.shopper.picking.forcemark.rx.ForceMarkRxRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L) to com.instacart.shopper.picking.forcemark.rx.ForceMarkRxActivity::class,
            com.instacart.shopper.picking.item.ItemDetailRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, displayItem = com.instacart.shopper.data.orderitem.ISItem(), actionsVisibility = com.instacart.shopper.picking.item.ActionsVisibility.SHOW_ALL, launchSource = com.instacart.shopper.picking.item.LaunchSource.UNFOUND_FLOW_REPLACEMENT, pickingTag = null, replacementQuantity = 1.0, itemPickingType = com.instacart.shopper.picking.utils.ItemPickingType.ITEM_FOUND_OR_REPLACE) to com.instacart.shopper.picking.item.details.ItemDetailsActivity::class,
            com.instacart.shopper.picking.item.forcemark.IncorrectItemRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, allowForceMark = false, scannedItem = com.instacart.shopper.data.orderitem.ISItem(), itemPickingType = com.instacart.shopper.picking.utils.ItemPickingType.ITEM_FOUND_OR_REPLACE) to com.instacart.shopper.picking.item.forcemark.IncorrectItemActivity::class,
            com.instacart.shopper.picking.item.photo.ItemPhotoRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, photoType = com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi.PhotoType.ITEM_OUT_OF_STOCK) to com.instacart.shopper.picking.item.photo.ItemPhotoActivity::class,
            com.instacart.shopper.picking.item.quantify.ItemQuantifyRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, replacementQuantity = 1.0, via = 1, barcodeParcelable = null, bypassDigitalScaleScan = false, prefillWeight = 1.0, replacementItem = null, itemPickingType = com.instacart.shopper.picking.utils.ItemPickingType.ITEM_FOUND_OR_REPLACE) to com.instacart.shopper.picking.item.quantify.ItemQuantifyActivity::class,
            com.instacart.shopper.picking.item.scan.ItemScanRoute(batchId = 1L, deliveryId = 1L, shopperOrderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.item.scan.ItemScanActivity::class,
            com.instacart.shopper.picking.item.search.ItemSearchRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, searchIntent = null, returnMode = com.instacart.shopper.picking.item.search.ItemSearchReturnMode.PROCESS_ITEM, allowDeliveryManualEntry = false) to com.instacart.shopper.picking.item.search.ItemSearchActivity::class,
            com.instacart.shopper.picking.multi.scan.MultiScanAddPackagesRoute(deliveryId = 1L, batchId = 1L, orderItemId = 1L, replacementQuantity = 1.0, via = 1, barcodeParcelable = null, replacementItem = null) to com.instacart.shopper.picking.multi.scan.packages.MultiScanAddPackagesActivity::class,
            com.instacart.shopper.picking.multi.scan.MultiScanQuantifyRoute(deliveryId = 1L, batchId = 1L, orderItemId = 1L, replacementQuantity = 1.0, via = 1, barcodeParcelable = null, replacementItem = null, prefillWeight = 1.0) to com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyActivity::class,
            com.instacart.shopper.picking.multiple.option.replacement.MultipleOptionReplacementRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.multiple.option.replacement.MultipleOptionReplacementActivity::class,
            com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputRoute(batchId = 1L, deliveryId = 1L, shopperOrderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Sequence.TopLevel(stepIndex = com.instacart.shopper.data.orderitem.StepIndex(value = 1)), flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.multiscan.weight.input.MultiScanWeightInputActivity::class,
            com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesRoute(batchId = 1L, deliveryId = 1L, shopperOrderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.multiscan.weight.packages.MultiScanWeightPackagesActivity::class,
            com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionActivity::class,
            com.instacart.shopper.picking.plu.verify.PluVerifyRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, item = com.instacart.shopper.data.orderitem.ISItem()) to com.instacart.shopper.picking.plu.verify.PluVerifyActivity::class,
            com.instacart.shopper.picking.product.verification.ProductVerificationRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowSource = null, flowType = null) to com.instacart.shopper.picking.product.verification.ProductVerificationActivity::class,
            com.instacart.shopper.picking.product.verification.intro.ProductVerificationIntroRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowSource = null, flowType = null) to com.instacart.shopper.picking.product.verification.intro.ProductVerificationIntroActivity::class,
            com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.recommended.replacements.RecommendedReplacementsActivity::class,
            com.instacart.shopper.picking.refund.options.RefundOptionsRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.refund.options.RefundOptionsActivity::class,
            com.instacart.shopper.picking.refund.order.item.RefundOrderItemRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.refund.order.item.RefundOrderItemActivity::class,
            com.instacart.shopper.picking.remove.from.cart.RemoveFromCartRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowAction = com.instacart.shopper.data.orderitem.FlowAction.REFUND_ITEM, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.remove.from.cart.RemoveFromCartActivity::class,
            com.instacart.shopper.picking.replacement.list.ReplacementListRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L) to com.instacart.shopper.picking.replacement.list.ReplacementListActivity::class,
            com.instacart.shopper.picking.replacement.review.ReplacementReviewRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, replacementItem = com.instacart.shopper.data.orderitem.ISItem(), replacementFlow = com.instacart.shopper.data.orderitem.ReplacementFlowType.INVALID_REPLACEMENT_FLOW_UNKNOWN, validationMessage = "1", validationStatus = com.instacart.shopper.data.orderitem.ReplacementValidationStatus.WARNING, barcodeParcelable = null, via = com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemSetVia.SCANNER) to com.instacart.shopper.picking.replacement.review.ReplacementReviewActivity::class,
            com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsActivity::class,
            com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationRoute(url = "1", orderItemId = 1L, batchId = 1L) to com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationActivity::class,
            com.instacart.shopper.picking.specific.replacement.SpecificReplacementRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.picking.specific.replacement.SpecificReplacementActivity::class,
            com.instacart.shopper.picking.stage.bags.PickingStageBagsRoute(batchId = 1L) to com.instacart.shopper.picking.stage.bags.PickingStageBagsActivity::class,
            com.instacart.shopper.picking.suggest.replacement.SuggestReplacementRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L) to com.instacart.shopper.picking.suggest.replacement.SuggestReplacementActivity::class,
            com.instacart.shopper.picking.wrong.item.scan.WrongItemScanRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, originalItem = com.instacart.shopper.data.orderitem.ISItem(), incorrectItem = null, validationMessages = arrayListOf()) to com.instacart.shopper.picking.wrong.item.scan.WrongItemScanActivity::class,
            com.instacart.shopper.profile.ProfileRoute.Edit(field = com.instacart.shopper.profile.ProfileRoute.Edit.Field.EMAIL) to com.instacart.shopper.profile.edit.EditProfileFieldActivity::class,
            com.instacart.shopper.profile.ProfileRoute.SamplePhoto(drawableResId = 1) to com.instacart.telvaren.v2.image.ISImageViewActivity::class,
            com.instacart.shopper.returns.NotAcceptedReasonRoute(batchId = 1L) to com.instacart.shopper.returns.not_accepted_reason.NotAcceptedReasonActivity::class,
            com.instacart.shopper.returns.ReceiptPhotosRoute(batchId = 1L) to com.instacart.shopper.returns.receipt_photos.ReceiptPhotosActivity::class,
            com.instacart.shopper.returns.ReturnsGetHelpRoute(batchId = 1L, case = com.instacart.shopper.returns.ReturnsGetHelpRoute.Case.CONTACT_CARE) to com.instacart.shopper.returns.get_help.ReturnsGetHelpActivity::class,
            com.instacart.shopper.returns.ReturnsInstructionsRoute(batchId = 1L) to com.instacart.shopper.returns.instructions.ReturnsInstructionsActivity::class,
            com.instacart.shopper.returns.ReturnsOrderItemRoute(batchId = 1L) to com.instacart.shopper.returns.orderItems.OrderItemsActivity::class,
            com.instacart.shopper.returns.ReturnsSignatureRoute(batchId = 1L) to com.instacart.shopper.returns.signature.ReturnsSignatureActivity::class,
            com.instacart.shopper.returns.decline.ReturnsDeclineRoute(batchId = 1L, case = com.instacart.shopper.returns.decline.ReturnsDeclineRoute.Case.WITH_RESTRICTED_ITEMS) to com.instacart.shopper.returns.decline.ReturnsDeclineActivity::class,
            com.instacart.shopper.returns.initiation.ReturnsInitiationInstructionRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.returns.initiation.instruction.ReturnsInitiationInstructionActivity::class,
            com.instacart.shopper.returns.initiation.ReturnsInitiationItemListRoute(batchId = 1L, deliveryId = 1L) to com.instacart.shopper.returns.initiation.item_list.ReturnsInitiationItemListActivity::class,
            com.instacart.shopper.runner.order.handoff.RunnerOrderHandoffRoute(batchId = 1L) to com.instacart.shopper.runner.order.handoff.RunnerOrderHandoffActivity::class,
            com.instacart.shopper.runner.order.retrieval.RunnerOrderRetrievalRoute(batchId = 1L) to com.instacart.shopper.runner.order.retrieval.RunnerOrderRetrievalActivity::class,
            com.instacart.shopper.safety.alert.OldSafetyIncidentRoute(section = "safety", child = "alert") to com.instacart.shopper.safety.alert.SafetyAlertActivity::class,
            com.instacart.shopper.safety.alert.SafetyIncidentRoute(incidentTrackingId = "1") to com.instacart.shopper.safety.alert.SafetyAlertActivity::class,
            com.instacart.shopper.scanbin.ScanBinRoute(batchId = 1L, shopperOrderItemId = 1L, deliveryId = 1L, flowSource = com.instacart.shopper.data.orderitem.FlowSource.Compliance, flowType = com.instacart.shopper.data.orderitem.FlowType.BinAssignment) to com.instacart.shopper.scanbin.ScanBinActivity::class,
            com.instacart.shopper.schedule.deeplinks.AttendancePointsHelpRoute(source = "1") to com.instacart.shopper.schedule.shift.AttendancePointsInfoActivity::class,
            com.instacart.shopper.schedule.deeplinks.PastShiftsRoute(path = "schedule/past_shifts") to com.instacart.shopper.schedule.pastshifts.PastShiftsActivity::class,
            com.instacart.shopper.schedule.deeplinks.ShiftDayRoute(path = "schedule/day", queryParams = mapOf("date" to "2026-12-17")) to com.instacart.shopper.schedule.shift.day.ShiftDayActivity::class,
            com.instacart.shopper.schedule.deeplinks.TimeOffCreateOrEditRoute(requestId = 1L) to com.instacart.shopper.schedule.shift.TimeOffCreateOrEditActivity::class,
            com.instacart.shopper.schedule.deeplinks.TimeOffDeleteOrEditRoute(path = "schedule/time_off_delete_or_edit", extras = listOf("REQUEST_ID_INTENT_KEY" to "1")) to com.instacart.shopper.schedule.shift.TimeOffDeleteOrEditActivity::class,
            com.instacart.shopper.schedule.deeplinks.WriteAvailabilityRoute(route = "schedule/write_availability") to com.instacart.shopper.schedule.availability.write.WriteAvailabilityActivity::class,
            com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentRoute(privacyConsentData = com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentData.IdentityVerification(privacyConsent = com.instacart.shopper.selfie_checks.consent.PrivacyConsentData(title = "1", disclosure = "1", checkbox = "1"), verification = com.instacart.shopper.selfie_checks.consent.VerificationData(title = "1", description = "1", disclosure = "1"))) to com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentActivity::class,
            com.instacart.shopper.selfie_checks.dynamic.DynamicSelfieCheckRoute(selfieCheckData = com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult(reportId = "1", checkRequired = false, consentData = null, session = null, expiresAt = null)) to com.instacart.shopper.selfie_checks.dynamic.ui.DynamicSelfieCheckActivity::class,
            com.instacart.shopper.shelf.photo.ShelfPhotoViewerRoute(data = com.instacart.shopper.shelf.photo.ShelfPhotoViewerData(title = null, imageUrl = "1", imageWidth = 1L, imageHeight = 1L, boundingBoxes = arrayListOf(), expandedDisplayEventName = "1", itemIdentifier = com.instacart.shopper.shelf.photo.ShelfPhotoItemIdentifier(batchId = 1L, orderDeliveryId = 1L, shopperOrderItemId = 1L, orderItemId = 1L))) to com.instacart.shopper.shelf.photo.fullscreen.ShelfPhotoViewerActivity::class,
            com.instacart.shopper.shift_feedback.ShiftFeedbackRoute(queryParams = emptyList(), extras = emptyMap()) to com.instacart.shopper.shift_feedback.ISShiftFeedbackActivity::class,
            com.instacart.shopper.shift_metrics.ShiftMetricsRoute(path = "shift_metrics", extras = emptyMap()) to com.instacart.shopper.shift_metrics.ISShiftMetricsActivity::class,
            com.instacart.shopper.shop.only.batch.orientation.ShopOnlyBatchOrientationRoute(path = "shop_only_batches", queryParams = listOf("batch_id" to "11")) to com.instacart.shopper.shop.only.batch.orientation.ShopOnlyBatchOrientationActivity::class,
            com.instacart.shopper.shopper.help_center.HelpCategoryRoute(data = com.instacart.shopper.navigation.helper.ISHelpCenterScreen.Account) to com.instacart.shopper.help_center.category.ISHelpCenterCategoryActivity::class,
            com.instacart.shopper.shopper.help_center.OpenHelpWebView(url = "1", helpCenterGrouping = "1", helpCenterScreenName = "1", noNativeHeader = false) to com.instacart.shopper.help_center.webview.HelpWebViewActivity::class,
            com.instacart.shopper.shopping.list.ShoppingListRoute(batchId = 1L, screenKey = "1") to com.instacart.shopper.shopping.list.ShoppingListActivity::class,
            com.instacart.shopper.shopping.sequential.batches.SequentialBatchesIntroRoute("sequential_batches_intro") to com.instacart.shopper.shopping.sequential.batches.SequentialBatchesIntroActivity::class,
            com.instacart.shopper.sourced.images.SourcedImagesRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, customerOrderItemId = 1L) to com.instacart.shopper.sourced.images.SourcedImagesActivity::class,
            com.instacart.shopper.sourced.images.orientation.SourcedImagesOrientationRoute(batchId = 1L, deliveryId = 1L, orderItemId = 1L, customerOrderItemId = 1L) to com.instacart.shopper.sourced.images.orientation.SourcedImagesOrientationActivity::class,
            com.instacart.shopper.splash.screen.SplashRoute() to com.instacart.shopper.splash.screen.SplashActivity::class,
            com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsRoute(deliveryId = 1L, batchId = 1L, isMultiOrderBatch = false, separateHotItems = false) to com.instacart.shopper.staging.add.bag.locations.StagingAddBagLocationsActivity::class,
            com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsRoute(batchId = 1L, deliveryId = 1L, isEditStaging = false) to com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsActivity::class,
            com.instacart.shopper.staging.print.labels.StagingPrintLabelsRoute(batchId = 1L, deliveryId = 1L, isEditStaging = false) to com.instacart.shopper.staging.print.labels.StagingPrintLabelsActivity::class,
            com.instacart.shopper.task.platform.TaskPlatformRoute.ActionableSubjectList(batchId = 1L, taskId = 1L, businessEntityId = 1L, featureId = 1L) to com.instacart.shopper.task.platform.actionableSubjectList.ActionableSubjectListActivity::class,
            com.instacart.shopper.task.platform.TaskPlatformRoute.BatchIdBadge(batchId = 1L) to com.instacart.shopper.task.platform.badge.IdentificationBadgeActivity::class,
            com.instacart.shopper.task.platform.TaskPlatformRoute.ItemScannerFinder(batchId = 1L, businessEntityId = 1L, taskId = 1L, taskActionId = 1L) to com.instacart.shopper.task.platform.productScan.ProductScanActivity::class,
            com.instacart.shopper.task.platform.TaskPlatformRoute.TakePhotosStep(batchId = 1L, businessEntityId = 1L, taskActionId = 1L, imageConfig = com.instacart.shopper.task.platform.ImageConfiguration()) to com.instacart.shopper.task.platform.takePhotos.TakePhotosActivity::class,
            com.instacart.shopper.task.platform.TaskPlatformRoute.TaskStep(batchId = 1L, businessEntityId = 1L, behaviorType = com.instacart.shopper.task.platform.TaskStepBehaviorType.Form) to com.instacart.shopper.task.platform.taskStep.TaskStepActivity::class,
            com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionRoute(batchId = 1L) to com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionActivity::class,
            com.instacart.shopper.yourday.YourDayRoute(path = "your_day", extras = listOf("extra_type" to "shift")) to com.instacart.shopper.yourday.YourDayActivity::class,
            com.instacart.telvaren.inbox.navigation.InboxDetailRoute(id = 1L) to com.instacart.telvaren.inbox.detail.InboxMessageDetailActivity::class,
            com.instacart.telvaren.inbox.navigation.InboxSummaryRoute(source = "1") to com.instacart.telvaren.inbox.summary.InboxSummaryContainerActivity::class,
            com.instacart.telvaren.inbox.navigation.TasksRoute(source = "1") to com.instacart.telvaren.inbox.task.TaskActivity::class,
            com.telvaren.onboarding.navigation.OnboardingChangeEmailRoute(currentEmail = "1") to com.telvaren.onboarding.ui.updateEmail.OnboardingUpdateEmailActivity::class,
            // Literal links
            "telvaren://help/article/59" to com.instacart.shopper.help_center.article.ISHelpCenterArticleActivity::class,
            "telvaren://payment_card" to com.instacart.shopper.payment.cards.page.CardsPageActivity::class,
            "telvaren://batches" to com.instacart.telvaren.v2.batch.ISBatchesViewActivity::class,
            "telvaren://metrics/your_stats" to com.instacart.shopper.metrics.common.screen.MetricsCommonScreenActivity::class,
            "telvaren://profile" to com.instacart.shopper.profile.ISProfileActivity::class,
            // The links the feature-route switches name, for the seed's shopper (eligible for instant
            // cashout and breaks, without the active order status, without the LSO schedule)
            "telvaren://store_status" to com.instacart.shopper.store_status.orders.ISStoreStatusActivity::class,
            "telvaren://delivery_details" to com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsActivity::class,
            "telvaren://instant_cashout" to com.instacart.shopper.earnings.cashout.InstantCashoutLandingActivity::class,
            "telvaren://store_manager/break_presets" to com.instacart.shopper.partner_pick_breaks.landing.PartnerPickBreaksLandingActivity::class,
            "telvaren://partner_pick/associate/start_break" to com.instacart.shopper.partner_pick_breaks.start_break.PartnerPickStartBreakActivity::class,
            "telvaren://partner_pick/associate/current_break" to com.instacart.shopper.partner_pick_breaks.current_break.PartnerPickCurrentBreakActivity::class,
            "telvaren://checkout/delivery" to com.instacart.shopper.checkout.CheckoutActivity::class,
            "telvaren://new_schedule" to com.instacart.shopper.schedule.overview.ScheduleOverviewActivity::class,
            "telvaren://hours" to com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity::class,
            "telvaren://schedule" to com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity::class,
            "telvaren://shifts" to com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity::class,
            "telvaren://shifts/today" to com.instacart.telvaren.v2.schedule.ISPickupHoursActivity::class,
        )

    /**
     * The timeout is 600,000 ms, or ten minutes, because every entry in the table runs inside this
     * one method. A slow link therefore counts against the time left for all later links, not only
     * its own. The method collects a failure message for each entry that misroutes and asserts
     * once at the end.
     */
    @Test(timeout = 600_000)
    fun everyLinkTheProgramBuildsOpensItsScreen() {
        // Kotlin's use closes the run when the block ends, whether it ends normally or because
        // assertEquals or a blocking call throws. Everything below, the seeded driver included,
        // lives only as long as this run, so the links are checked against this run's state and
        // graph.
        JobRun().use { run ->
            // The seed's shopper, stored as the sign-in path stores it: the switches read it.
            run.state.obj("driver").apply {
                put("instacash_eligible", true)
                // The break links in the table (store_manager/break_presets,
                // partner_pick/associate/start_break and current_break) are listed for a shopper
                // who may take breaks. They are checked with this flag true.
                put("can_take_breaks", true)
            }
            // The driver object is read back after the two puts above, so the ISDriver handed to
            // updateDriver carries both flags. blockingAwait holds the test until the write
            // completes and rethrows any error it ends with. Without it, the first links could be
            // resolved before the stored driver changed, and a switch could pick a screen for the
            // unseeded shopper. This write happens once, before the loop, so every link sees the
            // same driver.
            run.graph().driverSettingsDaoImplProvider.get().updateDriver(run.state.read(run.state.obj("driver"), ISDriver::class.java)).blockingAwait()
            // Only Route entries use this provider, so a Route is turned into an intent by
            // intentFor on the provider taken from the component graph, not by hand. That intent's
            // data is the URI the entry activity later receives and the text matched against the
            // started screens' extra.
            val intentProvider = ComponentHolder.requireComponent(SafetyAlertComponent.Parent::class.java).intentProvider()
            // The shadow application records every activity start. nextStartedActivity removes and
            // returns the oldest recorded intent, or null once the queue is empty. The loop uses
            // this both to discard earlier starts and to read the starts caused by the current
            // link.
            val app = shadowOf(run.app)
            // mapNotNull keeps only the failure messages. Each entry yields null when its link
            // reaches the expected screen, or a string naming the URI and what happened instead.
            // wrong is therefore empty when all pass, and otherwise lists the failing links in
            // table order. A failure in one entry does not stop the others from being checked.
            val wrong = links.mapNotNull { (link, screen) ->
                val intent = if (link is Route) intentProvider.intentFor(link) else Intent(Intent.ACTION_VIEW, Uri.parse(link as String)).setPackage(run.app.packageName)
                val uri = intent.data.toString()
                // the manifest sends the app's links to the deep-link entry (the onboarding flow's to its own)
                val entry = run.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                // resolveActivity reports which activity the manifest would pick for this implicit
                // intent, without starting it. That name must equal one of the two entry classes
                // by fully qualified name. Otherwise the entry fails with the resolved name, which
                // is the text null when nothing in the package matches. The class found here is
                // the one built below, so an onboarding link is handled by
                // OnboardingDeepLinkActivity.
                val entryClass = listOf(AppDeeplinkActivity::class.java, OnboardingDeepLinkActivity::class.java).firstOrNull { it.name == entry }
                    ?: return@mapNotNull "$uri: goes to $entry"
                // The loop pops recorded starts until the queue is empty. Without it, a screen
                // started for an earlier link, or during seeding, could still be in the queue and
                // be matched by mistake. That can happen when two table entries share a URI, or
                // when an earlier link started a screen carrying the same extra.
                while (app.nextStartedActivity != null) Unit
                // setClassName makes the intent explicit for the resolved entry, so the controller
                // builds exactly that activity with the link as its intent. Only create() is
                // driven, so the entry's onCreate must start the handling. Work it leaves to
                // onStart or onResume does not run here.
                Robolectric.buildActivity(entryClass, intent.setClassName(run.app, entry)).create()
                // Idling the main looper runs the tasks the entry posted during onCreate, such as
                // work delivered back on the main thread. Starts made in those tasks are then in
                // the shadow's queue before it is read. Without this, a link handled
                // asynchronously would be reported as opening nothing.
                shadowOf(Looper.getMainLooper()).idle()
                // the screens the link's method starts (a back stack's top last); the fallback's Home carries no link
                val started = generateSequence { app.nextStartedActivity }.filter { it.getStringExtra("deep_link_uri") == uri }.lastOrNull()
                    ?: return@mapNotNull "$uri: opens nothing"
                // component is null for an implicit intent, such as a VIEW intent for a web page
                // handed to the system. It is set when the handling starts a named activity. The
                // value compared below is the class name of the last matching start, the top of
                // any back stack the link built.
                val opened = started.component?.className
                // Because the check is startsWith("http"), both http and https pages count as
                // external. An example is Route.App.Terms, whose expected screen is null. It
                // passes only if the last start carrying its link has no component, action
                // ACTION_VIEW, and a data scheme beginning with http. A started WebViewActivity
                // would instead have a component and be compared as an in-app screen.
                val external = opened == null && started.action == Intent.ACTION_VIEW && started.data?.scheme?.startsWith("http") == true
                // The first branch that matches decides the result, and null means the link
                // passed. An expected in-app screen is compared by name. An expected web page
                // (screen null) is accepted when the start was external.
                when {
                    // A null screen in the table marks a link expected to leave the app for a web
                    // page, as defined by the external check above.
                    screen == null && external -> null
                    // The comparison uses fully qualified names, so a same-named activity in
                    // another package fails. For example, BagScanEntry expects
                    // com.instacart.shopper.picking.bagscan.find_staging_area.FindStagingAreaActivity.
                    // Reaching com.instacart.shopper.find.staging.area.FindStagingAreaActivity
                    // instead would be reported as opening the wrong screen.
                    opened == screen?.java?.name -> null
                    else -> "$uri: opens ${opened ?: started}, not ${screen?.java?.name}"
                }
            }
            // The assertion compares the whole list against an empty one. On failure, JUnit prints
            // every collected message together, after the message text, so one run shows all
            // misrouted links at once rather than only the first.
            assertEquals("links that don't open their screen", emptyList<String>(), wrong)
        }
    }
}
