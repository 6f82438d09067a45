/*
 * Translates the app's StructuredEvent analytics objects into generated Rise event types and
 * forwards them to one shared CoreRiseAnalyticsImpl client. init must run first. It creates that
 * client once per process through RiseAnalyticsSingleton, or reuses the one already there, and
 * stores it in the riseAnalytics field. track checks that the field is set, then picks a branch by
 * the event's runtime type. Each branch builds the generated event, attaches the common properties
 * and hands the result to the client. flush forwards to the client's event pipeline manager when
 * one exists.
 */
package com.instacart.shopper.analytics.rise

import com.instacart.rise.core.RiseAnalyticsImpl as CoreRiseAnalyticsImpl
import com.instacart.rise.core.events.IBaseEvent
import com.instacart.shopper.analytics.RiseAnalytics
import com.instacart.shopper.analytics.rise.converters.toDeliveryRiseEvent
import com.instacart.shopper.analytics.rise.converters.toPickingRiseEvent
import com.instacart.shopper.analytics.rise.converters.toRiseType
import com.instacart.shopper.analytics.rise.generated.events.EventAppLaunchedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingAssignLabelsNextTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingAssignLabelsViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingCountBagsAndItemsNextTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingCountBagsAndItemsViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingCountBagsAndItemsWarningSheetAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingOrganizeItemsViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingPrepareBagsOverviewViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingPrintLabelsBarcodeDisplayedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingPrintLabelsBarcodeFailedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingPrintLabelsNextTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBagStagingPrintLabelsViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchAcceptanceAutoEvaluateNonLfwV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchAcceptanceDeclineConfirmationButtonTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchAcceptanceDeclinedToastV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchDeliveringContactSupportSheetContactSupportTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchDeliveringContactSupportSheetDisplayV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchDeliveringMiaToUnattededScreenBackTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchDeliveringMiaToUnattededScreenMenuTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchListInMapBatchDeclineClickedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchListInMapBatchesUpdateV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingInStoreV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingNearbyItemTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingOcrWeightScanV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingPublixShelfviewV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingUnfoundFlowTrackV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductBackSheetCancelTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductBackSheetConfirmTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductBackTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductFeatureDurationExceededV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductImageUploadFailedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductIntroTakePhotoV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductIntroViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductInvalidCtaTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductPollEndedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductPollMaxAttemptsReachedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductPollStartedV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductTakePhotoViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchPickingVerifyProductViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventBatchStartShoppingOrderItemsRowTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventCartStarRewardsDetailViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventCompliancePreferenceBoroughsSubmitV1
import com.instacart.shopper.analytics.rise.generated.events.EventCompliancePreferenceBoroughsViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventCompliancePreferenceMaxDistanceSubmitV1
import com.instacart.shopper.analytics.rise.generated.events.EventCompliancePreferenceMaxDistanceViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventConsentReceivedV1
import com.instacart.shopper.analytics.rise.generated.events.EventCorePickingShelfPhotosV1
import com.instacart.shopper.analytics.rise.generated.events.EventDeliveryItemsOpenedV1
import com.instacart.shopper.analytics.rise.generated.events.EventDynamicSelfieBlockingScreenV1
import com.instacart.shopper.analytics.rise.generated.events.EventDynamicSelfieGetTriggerSelfieCheckV1
import com.instacart.shopper.analytics.rise.generated.events.EventDynamicSelfieMessageReceivedV1
import com.instacart.shopper.analytics.rise.generated.events.EventDynamicSelfieRecoveryV1
import com.instacart.shopper.analytics.rise.generated.events.EventDynamicSelfieSdkFlowV1
import com.instacart.shopper.analytics.rise.generated.events.EventGoOnlineBlockingSheetAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventIdScanCompletedV1
import com.instacart.shopper.analytics.rise.generated.events.EventManagerOrderDetailsManualBatchAssignmentCompletedV1
import com.instacart.shopper.analytics.rise.generated.events.EventOffBatchScreenViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventOffBatchScreenViewDisappearV1
import com.instacart.shopper.analytics.rise.generated.events.EventOnBatchScreenViewAppearV1
import com.instacart.shopper.analytics.rise.generated.events.EventOnBatchScreenViewDisappearV1
import com.instacart.shopper.analytics.rise.generated.events.EventPluValidationPluIsCorrectTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventPluValidationStillCantFindPluConfirmationSheetTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventPushNotificationReceivedV1
import com.instacart.shopper.analytics.rise.generated.events.EventPushNotificationRespondedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReplacementTimerDisplayV1
import com.instacart.shopper.analytics.rise.generated.events.EventReplacementTimerInfoButtonTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReplacementTimerInfoHalfSheetDisplayedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReplacementTimerUnblockedV1
import com.instacart.shopper.analytics.rise.generated.events.EventRetailerWifiBackOnlineV1
import com.instacart.shopper.analytics.rise.generated.events.EventRetailerWifiV2HalfSheetActionButtonTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventRetailerWifiV2HalfSheetDismissedV1
import com.instacart.shopper.analytics.rise.generated.events.EventRetailerWifiV2HalfSheetDisplayedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReturnsDeclineBatchDeclinedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReturnsHelpBatchCompletedSliderSwippedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReturnsHelpGetHelpClickedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReturnsHelpNotAcceptedReasonUploadAttemptedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReturnsInstoreAssociateInfoUploadAttemptedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReturnsInstoreBatchCompletedSliderSwippedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReturnsInstoreReceiptPhotosUploadAttemptedV1
import com.instacart.shopper.analytics.rise.generated.events.EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesAddPhotoButtonClickedV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesEducationDisplayedV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesInstructionsCloseClickedV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesInstructionsPrimaryActionClickedV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesPhotoAddedV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesPhotoUploadFailureV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesPhotoUploadSuccessV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesStartFlowActionClickedV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesStartFlowDisplayedV1
import com.instacart.shopper.analytics.rise.generated.events.EventSourcedImagesSubmitActionClickedV1
import com.instacart.shopper.analytics.rise.generated.events.EventTranslatedTextAppearedV1
import com.instacart.shopper.analytics.rise.generated.events.EventTranslatedTextTappedV1
import com.instacart.shopper.analytics.rise.generated.events.EventWhiskBugReportV1
import com.instacart.shopper.analytics.rise.generated.events.PropBatchCancellableState
import com.instacart.shopper.analytics.rise.generated.events.PropConsentReceiptOrigin
import com.instacart.shopper.analytics.rise.generated.events.PropOcrWeightScanAction
import com.instacart.shopper.analytics.rise.generated.events.PropOcrWeightScanData
import com.instacart.shopper.analytics.rise.generated.events.PropPublixShelfviewAction
import com.instacart.shopper.analytics.rise.generated.events.PropPushResponseAction
import com.instacart.shopper.analytics.rise.generated.roulette.events.EventExternal
import com.instacart.shopper.analytics.rise.generated.roulette.events.EventRouletteClientExposureExtV1
import com.instacart.shopper.analytics.rise.generated.roulette.events.PropCommonExposure
import com.instacart.shopper.analytics.rise.generated.roulette.events.PropReason
import com.instacart.shopper.analytics.structured.DeliveryEvent
import com.instacart.shopper.analytics.structured.PickingEvent
import com.instacart.shopper.analytics.structured.StructuredBatchListInMapBatchDeclineClicked
import com.instacart.shopper.analytics.structured.StructuredBatchListInMapBatchesUpdateEvent
import com.instacart.shopper.analytics.structured.StructuredCommonProperties
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieBlockingScreenEvent
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieGetTriggerSelfieCheckEvent
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieMessageReceivedEvent
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieRecoveryEvent
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieSdkFlowEvent
import com.instacart.shopper.analytics.structured.StructuredEvent
import com.instacart.shopper.analytics.structured.StructuredEventAppLaunched
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingAssignLabelsChangeNumberOfLabelsTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingAssignLabelsNextTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingAssignLabelsViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingCountBagsAndItemsNextTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingCountBagsAndItemsViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingCountBagsAndItemsWarningSheetAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingFlowPrepareBagsOverviewViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingOrganizeItemsViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrepareBagsOverviewDeliveryCardTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsBarcodeDisplayed
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsBarcodeFailed
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsChangeNumberOfLabelsTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsNextTapped
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsReplaceAllLabelsSheetAppear
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingPrintLabelsViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventBatchAcceptanceAutoEvaluateNonLfw
import com.instacart.shopper.analytics.structured.StructuredEventBatchAcceptanceDeclineConfirmationButtonTapped
import com.instacart.shopper.analytics.structured.StructuredEventBatchAcceptanceDeclinedToast
import com.instacart.shopper.analytics.structured.StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped
import com.instacart.shopper.analytics.structured.StructuredEventBatchDeliveringContactSupportSheetDisplay
import com.instacart.shopper.analytics.structured.StructuredEventBatchPickingInStore
import com.instacart.shopper.analytics.structured.StructuredEventBatchPickingNearbyItemTapped
import com.instacart.shopper.analytics.structured.StructuredEventBatchPickingUnfoundFlowV1
import com.instacart.shopper.analytics.structured.StructuredEventBatchStartShoppingOrderItemsRowTapped
import com.instacart.shopper.analytics.structured.StructuredEventCartStarRewardsDetailViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventCompliancePreferenceBoroughsSubmit
import com.instacart.shopper.analytics.structured.StructuredEventCompliancePreferenceBoroughsViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventCompliancePreferenceMaxDistanceSubmit
import com.instacart.shopper.analytics.structured.StructuredEventCompliancePreferenceMaxDistanceViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventConsentReceived
import com.instacart.shopper.analytics.structured.StructuredEventCorePickingShelfPhotos
import com.instacart.shopper.analytics.structured.StructuredEventDeliveringMiaToUnattendedScreenBackTapped
import com.instacart.shopper.analytics.structured.StructuredEventDeliveringMiaToUnattendedScreenMenuTapped
import com.instacart.shopper.analytics.structured.StructuredEventDeliveryItemsOpened
import com.instacart.shopper.analytics.structured.StructuredEventFulfillmentReplacementTimerDisplay
import com.instacart.shopper.analytics.structured.StructuredEventFulfillmentReplacementTimerInfoButtonTapped
import com.instacart.shopper.analytics.structured.StructuredEventFulfillmentReplacementTimerInfoHalfSheetDisplayed
import com.instacart.shopper.analytics.structured.StructuredEventFulfillmentReplacementTimerUnblocked
import com.instacart.shopper.analytics.structured.StructuredEventGoOnlineBlockingSheetAppear
import com.instacart.shopper.analytics.structured.StructuredEventManagerOrderDetailsManualBatchAssignmentCompleted
import com.instacart.shopper.analytics.structured.StructuredEventPluValidationCorrectPluConfirmed
import com.instacart.shopper.analytics.structured.StructuredEventPluValidationStillCantFindPlu
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationBackSheetCancelTapped
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationBackSheetConfirmTapped
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationBackTapped
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationFeatureDurationExceeded
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationImageUploadFailed
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationIntroTakePhoto
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationIntroViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationPollEnded
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationPollMaxAttemptsReached
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationPollStarted
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationTakePhotoViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationViewAppear
import com.instacart.shopper.analytics.structured.StructuredEventPushNotificationReceived
import com.instacart.shopper.analytics.structured.StructuredEventPushNotificationResponded
import com.instacart.shopper.analytics.structured.StructuredEventRetailerWifiBackOnline
import com.instacart.shopper.analytics.structured.StructuredEventRetailerWifiHalfSheetActionTapped
import com.instacart.shopper.analytics.structured.StructuredEventRetailerWifiHalfSheetDismissed
import com.instacart.shopper.analytics.structured.StructuredEventRetailerWifiHalfSheetDisplayed
import com.instacart.shopper.analytics.structured.StructuredEventReturnsDeclineBatchDeclined
import com.instacart.shopper.analytics.structured.StructuredEventReturnsHelpBatchCompletedSliderSwiped
import com.instacart.shopper.analytics.structured.StructuredEventReturnsHelpGetHelpClicked
import com.instacart.shopper.analytics.structured.StructuredEventReturnsHelpNotAcceptedReasonUploadAttempted
import com.instacart.shopper.analytics.structured.StructuredEventReturnsInstoreAssociateInfoUploadAttempted
import com.instacart.shopper.analytics.structured.StructuredEventReturnsInstoreBatchCompletedSliderSwiped
import com.instacart.shopper.analytics.structured.StructuredEventReturnsInstoreReceiptPhotosUploadAttempted
import com.instacart.shopper.analytics.structured.StructuredEventReturnsInstoreReturnedItemsPhotoUploadAttempted
import com.instacart.shopper.analytics.structured.StructuredEventReturnsOrientationPolicy
import com.instacart.shopper.analytics.structured.StructuredEventScanId
import com.instacart.shopper.analytics.structured.StructuredEventScanSmartLabelStart
import com.instacart.shopper.analytics.structured.StructuredEventScanSmartLabelSuccess
import com.instacart.shopper.analytics.structured.StructuredEventScanSmartLabelWeightMissing
import com.instacart.shopper.analytics.structured.StructuredEventShelfVisualizationTokenRefresh
import com.instacart.shopper.analytics.structured.StructuredEventShelfVisualizationViewOpened
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesAddPhotoButtonClicked
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesEducationDisplayed
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesInstructionsCloseClicked
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesInstructionsPrimaryActionClicked
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesPhotoAdded
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesPhotoUploadFailure
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesPhotoUploadSuccess
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesStartFlowActionClicked
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesStartFlowDisplayed
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesSubmitActionClicked
import com.instacart.shopper.analytics.structured.StructuredEventWrongItemScanForceMarkClicked
import com.instacart.shopper.analytics.structured.StructuredOffBatchScreenViewAppearEvent
import com.instacart.shopper.analytics.structured.StructuredOffBatchScreenViewDisappearEvent
import com.instacart.shopper.analytics.structured.StructuredOnBatchScreenViewAppearEvent
import com.instacart.shopper.analytics.structured.StructuredOnBatchScreenViewDisappearEvent
import com.instacart.shopper.analytics.structured.StructuredRouletteClientExposureEvent
import com.instacart.shopper.analytics.structured.StructuredTranslatedTextAppearedEvent
import com.instacart.shopper.analytics.structured.StructuredTranslatedTextTappedEvent
import com.instacart.shopper.analytics.structured.StructuredWhiskBugReportEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_analyticsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.state.StateSkipperRouletteFilterModule

import java.time.Instant
import java.util.UUID

/**
 * Adapter behind the RiseAnalytics interface that keeps no event state of its own. init points
 * each instance at whatever client RiseAnalyticsSingleton already holds and creates one only when
 * none exists. As a result, several RiseAnalyticsImpl objects can end up sharing one client, one
 * pipeline and one flush target.
 */
class RiseAnalyticsImpl(
    val riseAnalyticsProvider: RiseAnalyticsProviderImpl
) : RiseAnalytics {
    /**
     * Set by init and also writable from outside, since it is a public var. Until it is set, track
     * logs a warning and drops each event. flush reads this field without an isInitialized check,
     * so calling it first throws UninitializedPropertyAccessException.
     */
    lateinit var riseAnalytics: CoreRiseAnalyticsImpl

    /**
     * Returns this so a caller can create and initialise in one expression. A repeated call finds
     * the singleton already set and assigns the same instance again, so no second client is
     * created.
     */
    override fun init(): RiseAnalyticsImpl {
        // run puts the provider in scope, so okHttpClient, context, configuration and
        // userAgentProvider below are the provider's members.
        riseAnalyticsProvider.run {
            // The HTTP client is obtained through get() before the singleton check, so it is
            // fetched on every init call. It is only passed on when a new instance actually has to
            // be created.
            val client = okHttpClient.get()
            // Double-checked creation of the process-wide Rise instance
            riseAnalytics = RiseAnalyticsSingleton.instance ?: synchronized(RiseAnalyticsSingleton.lock) {
                // Second read of instance, made while holding the lock. Another thread may have
                // created the client between the unlocked read and taking the lock, and this read
                // stops a second createInstance call from replacing it. Only the thread that still
                // finds null here runs the also block.
                RiseAnalyticsSingleton.instance ?: RiseAnalyticsSingleton.createInstance(
                    context, configuration, userAgentProvider, client
                ).also { instance ->
                    RiseAnalyticsSingleton.instance = instance
                    // initCount grows only inside this creation path, so it counts how many
                    // clients were built in the process, not how many times init ran. As long as
                    // the instance is never cleared, it reads 1 in the log line below.
                    RiseAnalyticsSingleton.initCount++
                    val team: Team? = Codeowner_sharedshopper_analyticsimpl.CODEOWNER
                    // When the code-owner constant names a team, that team's logger is looked up
                    // in teamTimberLoggers, and the !! makes a missing map entry throw
                    // NullPointerException. When the constant is null, the plain TimberLogger is
                    // used. track repeats the same selection.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    // Debug message written once per created client, still inside the lock,
                    // together with the running creation count.
                    logger.d("Rise Analytics singleton instance created (count: ${RiseAnalyticsSingleton.initCount})")
                }
            }
        }
        return this
    }

    /**
     * Converts one structured event plus the shared common properties into a single generated
     * event and passes it to the core client. The common properties are converted again on every
     * call rather than cached. Work is synchronous up to riseAnalytics.track. An exception thrown
     * while building the event propagates to the caller, and nothing is sent.
     */
    override fun track(event: StructuredEvent, properties: StructuredCommonProperties) {
        // Guards calls that arrive before init. Checking ::riseAnalytics.isInitialized avoids the
        // UninitializedPropertyAccessException that reading the lateinit field would throw. Events
        // caught here are not queued or retried; they are lost after the warning.
        if (!::riseAnalytics.isInitialized) {
            val team: Team? = Codeowner_sharedshopper_analyticsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // The event's fully qualified class name is logged so the dropped event can be
            // identified. For example, a StructuredEventAppLaunched tracked before init shows up
            // under that class name.
            logger.w("Attempt to track event before riseAnalytics ready ${event.javaClass.name}")
            return
        }

        // This when is used as a value and has no else branch, so the compiler requires it to
        // cover every subtype of StructuredEvent. Adding a subtype without a branch here stops the
        // build. Branches are tried top to bottom and the first matching is check wins. The broad
        // PickingEvent and DeliveryEvent branches at the end therefore only see events that no
        // earlier branch claimed.
        val riseEvent: IBaseEvent = when (event) {
            is StructuredBatchListInMapBatchesUpdateEvent -> {
                // Pattern for most branches: build the generated V1 event from the structured
                // event's fields, then call envelope with the common properties converted by
                // toRiseType. Four branches leave this pattern: the roulette exposure, the returns
                // orientation policy and the picking and delivery delegates. The consent branch
                // also varies, because it chooses which properties to attach.
                EventBatchListInMapBatchesUpdateV1(
                    virtualBatchUuids = event.virtualBatchUuids,
                    plannedBatchIds = event.plannedBatchIds
                ).envelope(properties.toRiseType())
            }
            is StructuredBatchListInMapBatchDeclineClicked -> {
                // PropBatchCancellableState.valueOf looks up the constant by the structured enum's
                // name, so both enums must keep identical constant names. A name that exists only
                // in the structured enum makes valueOf throw IllegalArgumentException, and the
                // event never reaches the client.
                EventBatchListInMapBatchDeclineClickedV1(
                    batchCancellableState = PropBatchCancellableState.valueOf(event.cancellableState.name),
                    batchId = event.batchId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventScanSmartLabelStart -> {
                // Three structured smart-label events share this one generated event and differ
                // only in ocrWeightScanAction: START here, SUCCESS and FAIL below. START carries
                // no scan data. A null orderItemId or shopperOrderItemId is sent as 0; for
                // example, orderItemId = null and shopperOrderItemId = 42 produce 0 and 42.
                EventBatchPickingOcrWeightScanV1(
                    ocrWeightScanAction =PropOcrWeightScanAction.START,
                    batchId = event.batchId,
                    ocrWeightScanData = null,
                    orderItemId = event.orderItemId ?: 0,
                    shopperOrderItemId = event.shopperOrderItemId ?: 0
                ).envelope(properties.toRiseType())
            }
            is StructuredEventScanSmartLabelSuccess -> {
                // SUCCESS sends the barcode, the weight turned into text by a string template, and
                // the barcode type. A weight of 1.25 is sent as the string "1.25". The null-to-0
                // rule for both item ids applies here too.
                EventBatchPickingOcrWeightScanV1(
                    ocrWeightScanAction = PropOcrWeightScanAction.SUCCESS,
                    batchId = event.batchId,
                    ocrWeightScanData = PropOcrWeightScanData(event.barcode, "${event.weight}", event.barcodeType),
                    orderItemId = event.orderItemId ?: 0,
                    shopperOrderItemId = event.shopperOrderItemId ?: 0
                ).envelope(properties.toRiseType())
            }
            is StructuredEventScanSmartLabelWeightMissing -> {
                // FAIL uses weight?.toString() instead of a template. A missing weight therefore
                // stays null in the scan data rather than becoming text, while a weight of 0.5
                // becomes "0.5". The item ids again fall back to 0.
                EventBatchPickingOcrWeightScanV1(
                    ocrWeightScanAction = PropOcrWeightScanAction.FAIL,
                    batchId = event.batchId,
                    ocrWeightScanData = PropOcrWeightScanData(event.barcode, event.weight?.toString(), event.barcodeType),
                    orderItemId = event.orderItemId ?: 0,
                    shopperOrderItemId = event.shopperOrderItemId ?: 0
                ).envelope(properties.toRiseType())
            }
            is StructuredEventPushNotificationReceived -> {
                // Push fields pass through unchanged, with no defaults and no conversions. The
                // generated event must therefore accept whatever nullability the structured fields
                // have.
                EventPushNotificationReceivedV1(
                    pushId = event.pushId,
                    pushType = event.pushType,
                    pushUrl = event.pushUrl,
                    pushIsSilent = event.pushIsSilent,
                    batchId = event.batchId,
                    batchType = event.batchType
                ).envelope(properties.toRiseType())
            }
            is StructuredEventPushNotificationResponded -> {
                // Only the response action is converted, by constant name through valueOf.
                // PropPushResponseAction must contain every name the structured action can take,
                // or the lookup throws IllegalArgumentException.
                EventPushNotificationRespondedV1(
                    pushId = event.pushId,
                    pushResponseAction = PropPushResponseAction.valueOf(event.pushResponseAction.name),
                    pushType = event.pushType,
                    pushUrl = event.pushUrl
                ).envelope(properties.toRiseType())
            }
            is StructuredRouletteClientExposureEvent -> {
                // run puts the structured exposure in scope, so the names below read its
                // properties. reason is the only converted value, looked up by name through
                // PropReason.valueOf, and it has the same same-name requirement as the other
                // valueOf mappings.
                val exposure = event.commonExposure.run {
                    PropCommonExposure(
                        featureName = featureName,
                        reason = PropReason.valueOf(reason.name),
                        version = version,
                        partitionKey = partitionKey,
                        partitionValue = partitionValue,
                        ruleset = ruleset,
                        variant = variant,
                    )
                }
                // The exposure is first wrapped in an Ext event. When inputRaw is present, each
                // map value is passed through convertToJsonCompatible and the keys stay the same.
                // A null inputRaw stays null, and an empty map gives an empty map.
                val eventExt = EventRouletteClientExposureExtV1(
                    commonExposure = exposure,
                    inputRaw = event.inputRaw?.mapValues { it.value.convertToJsonCompatible() }
                )

                // This branch never calls envelope and never reads the common properties passed to
                // track; the Ext event is carried inside an EventExternal instead. messageId is a
                // fresh random UUID on every call, so tracking the same exposure twice gives two
                // different ids. occurredAt is copied from the inner event, so the outer and inner
                // timestamps agree.
                EventExternal(
                    messageId = UUID.randomUUID().toString(),
                    occurredAt = eventExt.occurredAt,
                    message = eventExt
                )
            }
            is StructuredEventProductVerificationBackSheetCancelTapped -> {
                // In the product-verification events, the structured orderItemId is written into
                // the generated shopperOrderItemId field. The same five identifiers are sent by
                // the back-sheet cancel, back-sheet confirm, back-tapped, intro, view-appear and
                // take-photo branches.
                EventBatchPickingVerifyProductBackSheetCancelTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationBackSheetConfirmTapped -> {
                // Same five identifiers as the cancel branch above; only the generated event type
                // differs.
                EventBatchPickingVerifyProductBackSheetConfirmTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationBackTapped -> {
                // The back tap itself, as opposed to the choice made on the back sheet, uses the
                // same five identifiers.
                EventBatchPickingVerifyProductBackTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationFeatureDurationExceeded -> {
                // Adds duration to the five shared identifiers, passed through without unit
                // conversion.
                EventBatchPickingVerifyProductFeatureDurationExceededV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId,
                    duration = event.duration
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationImageUploadFailed -> {
                // Only the five shared identifiers are sent; the generated event receives no
                // failure detail.
                EventBatchPickingVerifyProductImageUploadFailedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationIntroTakePhoto -> {
                // Take-photo tap on the intro screen, with the shared identifiers and the same
                // orderItemId-to-shopperOrderItemId mapping.
                EventBatchPickingVerifyProductIntroTakePhotoV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationIntroViewAppear -> {
                // Intro screen shown, with the shared identifiers and no further fields.
                EventBatchPickingVerifyProductIntroViewAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationPollEnded -> {
                // Poll ended carries duration and result unchanged alongside the identifiers. Poll
                // started below sends a start time instead, and max attempts reached sends only a
                // duration.
                EventBatchPickingVerifyProductPollEndedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId,
                    duration = event.duration,
                    result = event.result
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationPollStarted -> {
                // startTime arrives as epoch milliseconds and is turned into an Instant here. For
                // example, 1_500 becomes an Instant 1.5 seconds after the epoch. This is the only
                // branch that converts a time value this way.
                EventBatchPickingVerifyProductPollStartedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId,
                    startTime = Instant.ofEpochMilli(event.startTime)
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationPollMaxAttemptsReached -> {
                // Reached when polling stops at its attempt limit. It sends duration but no
                // result, unlike poll ended.
                EventBatchPickingVerifyProductPollMaxAttemptsReachedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId,
                    duration = event.duration
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationTakePhotoViewAppear -> {
                // Camera screen shown, again with only the five shared identifiers.
                EventBatchPickingVerifyProductTakePhotoViewAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventRetailerWifiBackOnline -> {
                // Retailer wifi events carry batch, delivery and location ids plus warehouseId.
                // Only back-online adds the actual and predefined network names, both passed as
                // given.
                EventRetailerWifiBackOnlineV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    actualWifiName = event.actualWifiName,
                    predefinedWifiName = event.predefinedWifiName,
                    warehouseId = event.warehouseId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventRetailerWifiHalfSheetDisplayed -> {
                // The displayed, dismissed and action-tapped half-sheet branches map to the V2
                // half-sheet events and send the same four ids.
                EventRetailerWifiV2HalfSheetDisplayedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    warehouseId = event.warehouseId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventRetailerWifiHalfSheetDismissed -> {
                // Dismissal of the half sheet, with the same four ids as the displayed event.
                EventRetailerWifiV2HalfSheetDismissedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    warehouseId = event.warehouseId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventRetailerWifiHalfSheetActionTapped -> {
                // Action-button tap on the half sheet, with the same four ids.
                EventRetailerWifiV2HalfSheetActionButtonTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    warehouseId = event.warehouseId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventProductVerificationViewAppear -> {
                // Main verify-product screen shown. The structured orderItemId again lands in
                // shopperOrderItemId.
                EventBatchPickingVerifyProductViewAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = event.orderItemId,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchStartShoppingOrderItemsRowTapped -> {
                // Only batch and delivery ids are sent. No item id is included even though a row
                // was tapped.
                EventBatchStartShoppingOrderItemsRowTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchPickingNearbyItemTapped -> {
                // nearbyItemTappedIndex is widened with toLong() to match the generated field, so
                // index 3 becomes 3L. Here the structured event holds orderItemId and
                // shopperOrderItemId separately, and each goes to its own field, unlike the
                // verification events.
                EventBatchPickingNearbyItemTappedV1(
                    batchId = event.batchId,
                    orderItemId = event.orderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    nearbyItemTappedIndex = event.nearbyItemTappedIndex.toLong()
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchPickingInStore -> {
                // shopperOrderItemId is always null in this event. inStoreAction is sent through
                // its value property. The optional inStoreProperties are converted with toRiseType
                // only when non-null; otherwise null is sent.
                EventBatchPickingInStoreV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.orderItemId,
                    warehouseId = event.warehouseId,
                    warehouseLocationId = event.warehouseLocationId,
                    shopperOrderItemId = null,
                    inStoreAction = event.inStoreAction.value,
                    inStoreProperties = event.inStoreProperties?.toRiseType()
                ).envelope(properties.toRiseType())
            }
            is StructuredEventPluValidationCorrectPluConfirmed -> {
                // pluCode is always sent as null. Only batch, delivery and item ids come from the
                // structured event.
                EventPluValidationPluIsCorrectTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    itemId = event.itemId,
                    pluCode = null
                ).envelope(properties.toRiseType())
            }
            is StructuredEventPluValidationStillCantFindPlu -> {
                // The confirmation-sheet tap sends the same three ids as the correct-PLU branch,
                // without a pluCode field.
                EventPluValidationStillCantFindPluConfirmationSheetTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventWrongItemScanForceMarkClicked -> {
                // A structured wrong-item force-mark click is reported as the verify-product
                // invalid CTA event. A null warehouseLocationId is sent as -1L, so null gives -1
                // while 17 stays 17.
                EventBatchPickingVerifyProductInvalidCtaTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    warehouseLocationId = event.warehouseLocationId ?: -1L,
                    itemId = event.itemId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingPrepareBagsOverviewDeliveryCardTapped -> {
                // Besides the ids, this branch forwards bagPreparationCompleted as given for the
                // tapped delivery card.
                EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    bagPreparationCompleted = event.bagPreparationCompleted
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingFlowPrepareBagsOverviewViewAppear -> {
                // The overview covers several deliveries, so it sends the list orderDeliveryIds
                // instead of a single id.
                EventBagStagingPrepareBagsOverviewViewAppearV1(
                    batchId = event.batchId,
                    orderDeliveryIds = event.orderDeliveryIds,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingOrganizeItemsViewAppear -> {
                // The organize-items, count-bags, warning-sheet and assign-labels branches below
                // each send just batch and delivery ids. The generated type alone tells which
                // screen or tap produced the event.
                EventBagStagingOrganizeItemsViewAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingCountBagsAndItemsViewAppear -> {
                EventBagStagingCountBagsAndItemsViewAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingCountBagsAndItemsWarningSheetAppear -> {
                EventBagStagingCountBagsAndItemsWarningSheetAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingCountBagsAndItemsNextTapped -> {
                EventBagStagingCountBagsAndItemsNextTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingAssignLabelsViewAppear -> {
                EventBagStagingAssignLabelsViewAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingAssignLabelsChangeNumberOfLabelsTapped -> {
                EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingAssignLabelsNextTapped -> {
                EventBagStagingAssignLabelsNextTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingPrintLabelsBarcodeDisplayed -> {
                // Barcode displayed, and the barcode failed branch below, both forward
                // bagLabelPrintCode unchanged along with the two ids.
                EventBagStagingPrintLabelsBarcodeDisplayedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    bagLabelPrintCode = event.bagLabelPrintCode
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingPrintLabelsBarcodeFailed -> {
                EventBagStagingPrintLabelsBarcodeFailedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    bagLabelPrintCode = event.bagLabelPrintCode
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingPrintLabelsChangeNumberOfLabelsTapped -> {
                // The change-number tap and the next tap on the print-labels screen carry
                // bagLabels exactly as the structured event holds them.
                EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    bagLabels = event.bagLabels
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingPrintLabelsNextTapped -> {
                EventBagStagingPrintLabelsNextTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    bagLabels = event.bagLabels
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingPrintLabelsReplaceAllLabelsSheetAppear -> {
                // The replace-all-labels sheet and the print-labels screen appearance send only
                // batch and delivery ids.
                EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBagStagingPrintLabelsViewAppear -> {
                EventBagStagingPrintLabelsViewAppearV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsDeclineBatchDeclined -> {
                // The returns events below carry only batchId. The exception is get-help, which
                // also converts the chosen issue option with toRiseType.
                EventReturnsDeclineBatchDeclinedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsHelpBatchCompletedSliderSwiped -> {
                // The structured and generated names are spelled differently here (Swiped and
                // Swipped). Searching for one spelling will not find the other.
                EventReturnsHelpBatchCompletedSliderSwippedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsHelpGetHelpClicked -> {
                // returnBatchIssueOption goes through its toRiseType extension. It is the only
                // converted value among the returns events.
                EventReturnsHelpGetHelpClickedV1(
                    batchId = event.batchId,
                    returnBatchIssueOption = event.returnBatchIssueOption.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsHelpNotAcceptedReasonUploadAttempted -> {
                EventReturnsHelpNotAcceptedReasonUploadAttemptedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsInstoreAssociateInfoUploadAttempted -> {
                EventReturnsInstoreAssociateInfoUploadAttemptedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsInstoreBatchCompletedSliderSwiped -> {
                EventReturnsInstoreBatchCompletedSliderSwippedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsInstoreReceiptPhotosUploadAttempted -> {
                EventReturnsInstoreReceiptPhotosUploadAttemptedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsInstoreReturnedItemsPhotoUploadAttempted -> {
                EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventFulfillmentReplacementTimerUnblocked -> {
                // Forwards duration and waitedFullTime unchanged. The display, info-button and
                // info-sheet branches below carry only batchId.
                EventReplacementTimerUnblockedV1(
                    batchId = event.batchId,
                    duration = event.duration,
                    waitedFullTime = event.waitedFullTime,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventFulfillmentReplacementTimerDisplay -> {
                EventReplacementTimerDisplayV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventFulfillmentReplacementTimerInfoButtonTapped -> {
                EventReplacementTimerInfoButtonTappedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventFulfillmentReplacementTimerInfoHalfSheetDisplayed -> {
                EventReplacementTimerInfoHalfSheetDisplayedV1(
                    batchId = event.batchId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventManagerOrderDetailsManualBatchAssignmentCompleted -> {
                // The only branch without a batch context. It identifies the delivery and the
                // shopper and forwards whether the device assignment succeeded.
                EventManagerOrderDetailsManualBatchAssignmentCompletedV1(
                    orderDeliveryId = event.orderDeliveryId,
                    shopperId = event.shopperId,
                    deviceAssignmentSucceeded = event.deviceAssignmentSucceeded,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventAppLaunched -> {
                // startupReason and startupType are converted by their toRiseType extensions.
                // Startup time, the force-stop flag and deeplink pass through unchanged.
                EventAppLaunchedV1(
                    startupTimeToFirstFrameMillis = event.startupTimeToFirstFrameMillis,
                    startupReason = event.startupReason.toRiseType(),
                    startupType = event.startupType.toRiseType(),
                    startupWasForceStopped = event.startupWasForceStopped,
                    deeplink = event.deeplink,
                ).envelope(properties.toRiseType())
            }
            is StructuredTranslatedTextAppearedEvent -> {
                // The translated-text appeared branch and the tapped branch below share the same
                // seven fields. Message state and message type are converted with toRiseType, and
                // the rest pass through.
                EventTranslatedTextAppearedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    translationScreenName = event.translationScreenName,
                    translationMsgState = event.translationMsgState.toRiseType(),
                    translationMsgType = event.translationMsgType.toRiseType(),
                    chatMsgId = event.chatMsgId
                ).envelope(properties.toRiseType())
            }
            is StructuredTranslatedTextTappedEvent -> {
                EventTranslatedTextTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    translationScreenName = event.translationScreenName,
                    translationMsgState = event.translationMsgState.toRiseType(),
                    translationMsgType = event.translationMsgType.toRiseType(),
                    chatMsgId = event.chatMsgId
                ).envelope(properties.toRiseType())
            }
            is StructuredEventShelfVisualizationViewOpened -> {
                // Two structured shelf-visualization events feed one generated event. Opening the
                // view sends action TAPPED and a token refresh below sends REFRESH, both with the
                // same ids and URL.
                EventBatchPickingPublixShelfviewV1(
                    batchId = event.batchId,
                    orderItemId = event.orderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    publixShelfviewUrl = event.shelfVisualizationUrl,
                    publixShelfviewAction = PropPublixShelfviewAction.TAPPED
                ).envelope(properties.toRiseType())
            }
            is StructuredEventShelfVisualizationTokenRefresh -> {
                // Same fields as the opened branch above; only the action constant differs.
                EventBatchPickingPublixShelfviewV1(
                    batchId = event.batchId,
                    orderItemId = event.orderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    publixShelfviewUrl = event.shelfVisualizationUrl,
                    publixShelfviewAction = PropPublixShelfviewAction.REFRESH
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchPickingUnfoundFlowV1 -> {
                // unfoundFlowItems is converted item by item into a new ArrayList with mapTo. A
                // null list stays null, and an empty list becomes an empty ArrayList. For two
                // items, the result holds their two toRiseType conversions in the original order.
                EventBatchPickingUnfoundFlowTrackV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.orderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    unfoundFlowAction = event.unfoundFlowAction,
                    unfoundFlowItems = event.unfoundFlowItems?.mapTo(ArrayList()) { it.toRiseType() }
                ).envelope(properties.toRiseType())
            }
            is StructuredEventCorePickingShelfPhotos -> {
                // shelfPhotosAction is passed through without conversion, next to the four ids.
                EventCorePickingShelfPhotosV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.orderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    shelfPhotosAction = event.shelfPhotosAction,
                ).envelope(properties.toRiseType())
            }
            is StructuredDynamicSelfieBlockingScreenEvent -> {
                // In the dynamic selfie events, each action field is converted with toRiseType and
                // reportId and referenceId pass through. Message-received sends only reportId, and
                // recovery sends only its action.
                EventDynamicSelfieBlockingScreenV1(
                    reportId = event.reportId,
                    screenAction = event.screenAction.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredDynamicSelfieGetTriggerSelfieCheckEvent -> {
                EventDynamicSelfieGetTriggerSelfieCheckV1(
                    reportId = event.reportId,
                    getTriggerSelfieAction = event.getTriggerSelfieAction.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredDynamicSelfieMessageReceivedEvent -> {
                EventDynamicSelfieMessageReceivedV1(
                    reportId = event.reportId,
                ).envelope(properties.toRiseType())
            }
            is StructuredDynamicSelfieRecoveryEvent -> {
                EventDynamicSelfieRecoveryV1(
                    recoveryAction = event.recoveryAction.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredDynamicSelfieSdkFlowEvent -> {
                EventDynamicSelfieSdkFlowV1(
                    reportId = event.reportId,
                    referenceId = event.referenceId,
                    selfieAction = event.selfieAction.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchDeliveringContactSupportSheetDisplay -> {
                // The contact-support sheet display branch and the tapped branch below convert the
                // source screen with toRiseType and send batch and delivery ids.
                EventBatchDeliveringContactSupportSheetDisplayV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    contactSupportSheetSourceScreen = event.contactSupportSheetSourceScreen.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped -> {
                EventBatchDeliveringContactSupportSheetContactSupportTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    contactSupportSheetSourceScreen = event.contactSupportSheetSourceScreen.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredEventReturnsOrientationPolicy -> {
                // The returns orientation policy event builds its generated, enveloped form
                // through its own toRiseType extension. This branch only supplies the converted
                // common properties.
                event.toRiseType(
                    properties.toRiseType(),
                )
            }
            is StructuredEventDeliveryItemsOpened -> {
                // Sends no batch id. It forwards the delivery id and itemTags as given.
                EventDeliveryItemsOpenedV1(
                    orderDeliveryId = event.orderDeliveryId,
                    itemTags = event.itemTags
                ).envelope(properties.toRiseType())
            }
            is StructuredEventDeliveringMiaToUnattendedScreenBackTapped -> {
                // The back tap and the menu tap on the unattended screen send only batch and
                // delivery ids.
                EventBatchDeliveringMiaToUnattededScreenBackTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventDeliveringMiaToUnattendedScreenMenuTapped -> {
                EventBatchDeliveringMiaToUnattededScreenMenuTappedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesInstructionsPrimaryActionClicked -> {
                // Where a sourced-images structured event has customerOrderItemId, that value is
                // written into the generated orderItemId. The start-flow displayed and
                // action-clicked branches read orderItemId directly instead.
                EventSourcedImagesInstructionsPrimaryActionClickedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.customerOrderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesInstructionsCloseClicked -> {
                EventSourcedImagesInstructionsCloseClickedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.customerOrderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesEducationDisplayed -> {
                EventSourcedImagesEducationDisplayedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.customerOrderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesStartFlowDisplayed -> {
                EventSourcedImagesStartFlowDisplayedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.orderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesStartFlowActionClicked -> {
                EventSourcedImagesStartFlowActionClickedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.orderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesAddPhotoButtonClicked -> {
                // The add-photo, photo-added, upload-success and upload-failure branches add
                // angleId to the four ids, passed through unchanged.
                EventSourcedImagesAddPhotoButtonClickedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.customerOrderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    angleId = event.angleId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesPhotoAdded -> {
                EventSourcedImagesPhotoAddedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.customerOrderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    angleId = event.angleId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesPhotoUploadSuccess -> {
                EventSourcedImagesPhotoUploadSuccessV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.customerOrderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    angleId = event.angleId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesPhotoUploadFailure -> {
                EventSourcedImagesPhotoUploadFailureV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.customerOrderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    angleId = event.angleId,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventSourcedImagesSubmitActionClicked -> {
                // Submit sends imageCount in place of angleId.
                EventSourcedImagesSubmitActionClickedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    orderItemId = event.customerOrderItemId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    imageCount = event.imageCount,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchAcceptanceAutoEvaluateNonLfw -> {
                // batchId is always sent as 0L here. Nothing is read from the structured event,
                // which serves only to select this branch.
                EventBatchAcceptanceAutoEvaluateNonLfwV1(
                    batchId = 0L,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchAcceptanceDeclineConfirmationButtonTapped -> {
                // The decline confirmation action is converted with toRiseType and sent together
                // with batchId.
                EventBatchAcceptanceDeclineConfirmationButtonTappedV1(
                    batchId = event.batchId,
                    batchDeclineConfirmationAction = event.batchDeclineConfirmationAction.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredEventBatchAcceptanceDeclinedToast -> {
                // The toast type is converted with toRiseType and sent together with batchId.
                EventBatchAcceptanceDeclinedToastV1(
                    batchId = event.batchId,
                    batchDeclinedToastType = event.batchDeclinedToastType.toRiseType(),
                ).envelope(properties.toRiseType())
            }
            is StructuredEventCartStarRewardsDetailViewAppear -> {
                // The generated event takes no arguments, so the tracked payload is only the
                // enveloped common properties.
                EventCartStarRewardsDetailViewAppearV1().envelope(properties.toRiseType())
            }
            is StructuredEventCompliancePreferenceBoroughsViewAppear -> {
                // Screen appearance sends only isOnline.
                EventCompliancePreferenceBoroughsViewAppearV1(
                    isOnline = event.isOnline,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventCompliancePreferenceBoroughsSubmit -> {
                // Submit sends both the current and the previous borough id selections exactly as
                // given.
                EventCompliancePreferenceBoroughsSubmitV1(
                    selectedBoroughIds = event.selectedBoroughIds,
                    previousSelectedBoroughIds = event.previousSelectedBoroughIds,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventCompliancePreferenceMaxDistanceViewAppear -> {
                EventCompliancePreferenceMaxDistanceViewAppearV1(
                    isOnline = event.isOnline,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventCompliancePreferenceMaxDistanceSubmit -> {
                // Submit sends whether max distance is enabled plus the new and the previous
                // value, all unchanged.
                EventCompliancePreferenceMaxDistanceSubmitV1(
                    maxDistanceEnabled = event.maxDistanceEnabled,
                    maxDistanceValue = event.maxDistanceValue,
                    maxDistancePreviousValue = event.maxDistancePreviousValue,
                ).envelope(properties.toRiseType())
            }
            is StructuredEventGoOnlineBlockingSheetAppear -> {
                // shopperLocation is optional. toRiseType runs only when it is non-null; otherwise
                // null is sent.
                EventGoOnlineBlockingSheetAppearV1(
                    blockingSheetMessage = event.blockingSheetMessage,
                    shopperLocation = event.shopperLocation?.toRiseType()
                ).envelope(properties.toRiseType())
            }
            is StructuredEventConsentReceived -> {
                // consentReceiptVersion is fixed at 2 for every consent event. The subject, device
                // and session ids and both category lists pass through.
                EventConsentReceivedV1(
                    consentSubjectId = event.consentSubjectId,
                    consentDeviceId = event.consentDeviceId,
                    consentSessionId = event.consentSessionId,
                    consentedCategoryIds = event.consentedCategoryIds,
                    rejectedCategoryIds = event.rejectedCategoryIds,
                    consentReceiptVersion = 2,
                    consentReceiptOrigin = when(event.origin) {
                        // The origin mapping is a when used as a value over the Origin cases, with
                        // no else. Adding an Origin case therefore requires a new line here before
                        // the code compiles.
                        StructuredEventConsentReceived.Origin.Onboarding -> PropConsentReceiptOrigin.ONBOARDING
                        StructuredEventConsentReceived.Origin.Settings -> PropConsentReceiptOrigin.SETTINGS
                    }
                ).envelope(if (event.withCommonExternalProperties) {
                    // When withCommonExternalProperties is true, the usual converted common
                    // properties are attached.
                    properties.toRiseType()
                } else {
                    // Otherwise the properties passed to track are ignored and the result of
                    // StateSkipperRouletteFilterModule.emptyCommonExternalProperties() is attached
                    // instead. This is the only branch where a flag on the event decides which
                    // properties are sent.
                    StateSkipperRouletteFilterModule.emptyCommonExternalProperties()
                })
            }
            is StructuredEventScanId -> {
                // The structured deliveryId goes into orderDeliveryId and scanReasons into
                // idScanReasons. The scan outcome is converted with toRiseType.
                EventIdScanCompletedV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.deliveryId,
                    idScanReasons = event.scanReasons,
                    idScanOutcome = event.scanOutcome.toRiseType()
                ).envelope(properties.toRiseType())
            }
            is StructuredOffBatchScreenViewAppearEvent -> {
                // Off-batch appearance sends only screenName. The disappear branch below adds the
                // seconds elapsed since the view appeared.
                EventOffBatchScreenViewAppearV1(
                    screenName = event.screenName
                ).envelope(properties.toRiseType())
            }
            is StructuredOffBatchScreenViewDisappearEvent -> {
                EventOffBatchScreenViewDisappearV1(
                    screenName = event.screenName,
                    timeSinceViewAppearSeconds = event.timeSinceViewAppearSeconds
                ).envelope(properties.toRiseType())
            }
            is StructuredOnBatchScreenViewAppearEvent -> {
                // On-batch appearance adds the omega-state screen name, batch, deliveries,
                // warehouse and location to the screen name.
                EventOnBatchScreenViewAppearV1(
                    screenName = event.screenName,
                    omegaStateScreenName = event.omegaStateScreenName,
                    batchId = event.batchId,
                    orderDeliveryIds = event.orderDeliveryIds,
                    warehouseId = event.warehouseId,
                    warehouseLocationId = event.warehouseLocationId
                ).envelope(properties.toRiseType())
            }
            is StructuredOnBatchScreenViewDisappearEvent -> {
                // Repeats every appear field and adds timeSinceViewAppearSeconds.
                EventOnBatchScreenViewDisappearV1(
                    screenName = event.screenName,
                    omegaStateScreenName = event.omegaStateScreenName,
                    batchId = event.batchId,
                    orderDeliveryIds = event.orderDeliveryIds,
                    warehouseId = event.warehouseId,
                    warehouseLocationId = event.warehouseLocationId,
                    timeSinceViewAppearSeconds = event.timeSinceViewAppearSeconds
                ).envelope(properties.toRiseType())
            }
            is StructuredWhiskBugReportEvent -> {
                // Bug-report fields, including the shopper's free-text input, pass through
                // unchanged.
                EventWhiskBugReportV1(
                    activeBatchIds = event.activeBatchIds,
                    shopperId = event.shopperId,
                    shopperInput = event.shopperInput,
                    whiskReportId = event.whiskReportId
                ).envelope(properties.toRiseType())
            }
            is PickingEvent -> {
                // Any PickingEvent not caught above goes through toPickingRiseEvent. That function
                // receives the unconverted common properties and returns the finished event, so
                // its field rules live there.
                toPickingRiseEvent(event, properties)
            }
            is DeliveryEvent -> {
                // Any DeliveryEvent not caught above is handled the same way by
                // toDeliveryRiseEvent, which also receives the unconverted properties.
                toDeliveryRiseEvent(event, properties)
            }
        }
        // Single hand-off point where every branch's result reaches the core client. If building
        // the event throws, for example in a valueOf lookup, this line is not reached.
        riseAnalytics.track(riseEvent)
    }

    /**
     * Forwards to the core client's event pipeline manager. When that manager is null, the call
     * does nothing and returns Unit. The lateinit field is read without a check, so flush must
     * come after init.
     */
    override fun flush() = riseAnalytics.eventPipelineManager?.flush() ?: Unit
}
