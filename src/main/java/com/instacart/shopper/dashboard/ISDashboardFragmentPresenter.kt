/*
 * Acts as the presenter behind the dashboard fragment: it receives clicks from every dashboard
 * card cell and the pull-to-refresh gesture, and turns each into a navigation intent, a
 * confirmation sheet or an RxJava request to a repository. Ending a break, resuming a shift and
 * calling a card endpoint all end, on success, in loadDashboard(true), which reloads the driver,
 * the dashboard presentation and the driver's batches and pushes the presentation into the
 * fragment's adapter. Network work subscribes on the io scheduler and observes on the main thread.
 * Subscriptions live in two CompositeDisposables: refreshDisposables is cleared at the start of
 * every reload, while disposables collects one-off actions. The fragment is supplied at creation
 * through the assisted Factory, and every other dependency is injected.
 */
package com.instacart.shopper.dashboard

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.telvaren.inbox.navigation.InboxDetailRoute
import com.instacart.telvaren.v2.model.dashboard.CardButton
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.telvaren.v2.schedule.PickupHoursApiImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.automate.inventory.InventoryRepoImpl
import com.instacart.shopper.carrotwork.CarrotworkDelegateImpl
import com.instacart.shopper.common.ApplicationUrlUtil
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer
import com.instacart.shopper.core.utils.android.intent.openExternalMapApp
import com.instacart.shopper.dashboard.view.ActiveBatchCardCell
import com.instacart.shopper.dashboard.view.ActiveOrdersCardCell
import com.instacart.shopper.dashboard.view.ISBatchCardCell
import com.instacart.shopper.dashboard.view.ISButtonCardCell
import com.instacart.shopper.dashboard.view.ISConfirmableCardCell
import com.instacart.shopper.dashboard.view.ISMessageCardCell
import com.instacart.shopper.dashboard.view.ISNotificationCardCell
import com.instacart.shopper.dashboard.view.ISShiftBreakCardCell
import com.instacart.shopper.dashboard.view.ISShiftCardCell
import com.instacart.shopper.dashboard.view.ISShiftLeadCardCell
import com.instacart.shopper.dashboard.view.InventoryCardCell
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.shift.ISShift
import com.instacart.shopper.data.dashboard.ActiveOrder
import com.instacart.shopper.data.dashboard.DetailViewType.DETAIL_VIEW_TYPE_BATCH_VIEW
import com.instacart.shopper.data.dashboard.DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN
import com.instacart.shopper.data.dashboard.DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_VIEW
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.fullscreen_takeover.FullscreenTakeoverListener
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.getQueryParamsMap
import com.instacart.shopper.picking.utils.R
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.mvi.ISLce
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class ISDashboardFragmentPresenter @AssistedInject internal constructor(
    @Assisted val fragment: ISDashboardFragment,
    private val analyticsApi: ISAnalyticsApi,
    private val communicationRepository: CommunicationRepo,
    private val batchRepo: ISBatchRepoApi,
    private val pickupHoursRepoApi: PickupHoursApiImpl,
    private val dashboardRepo: ISDashboardRepoApiImpl,
    private val driverRepo: ISDriverRepoApi,
    private val dashboardCardAnalytics: DashboardCardAnalyticsTracker,
    private val inventoryRepo: InventoryRepoImpl,
    private val intentProvider: DefaultIntentProvider,
    private val carrotworkDelegate: CarrotworkDelegateImpl
) : ISShiftCardCell.Listener,
    ActiveBatchCardCell.Listener,
    ISBatchCardCell.Listener,
    ISShiftLeadCardCell.Listener,
    ISShiftBreakCardCell.Listener,
    ISButtonCardCell.Listener,
    ISMessageCardCell.Listener,
    ISNotificationCardCell.Listener,
    ISConfirmableCardCell.Listener,
    SwipeRefreshLayout.OnRefreshListener,
    InventoryCardCell.Listener,
    ActiveOrdersCardCell.Listener {

    /**
     * Holds subscriptions for one-off user actions; loadDashboard never clears it, so these keep
     * running across reloads.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Holds only the reload streams; loadDashboard clears it first, so a second reload cancels the
     * first one's streams before starting its own.
     */
    internal val refreshDisposables = CompositeDisposable()

    // Logger of the dashboard's code owner, falling back to the plain Timber logger
    private val logger: Logger
        get() {
            // The getter runs on every access; when a team is set, the `!!` throws if
            // teamTimberLoggers has no entry for it.
            val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        }

    override fun onMapClick(location: ISWarehouseLocation?) {
        // A non-blank address wins; otherwise street and zip code are joined by a space, so street
        // "12 Main St" and zip code "94107" give "12 Main St 94107", and a null location gives a
        // single space.
        val address =
            if (location == null || location.address.isNullOrBlank()) (location?.street ?: "") + " " + (location?.zipCode ?: "")
            else location.address

        // The address composed from all of its parts
        val fullAddress =
            location?.street + " " + location?.city + ", " + location?.state + " " + location?.zipCode

        val latitude = location?.latitude
        val longitude = location?.longitude

        // requireContext throws IllegalStateException when the fragment is detached, unlike
        // onActiveBatchMapClick, which returns quietly.
        val packageContext = fragment.requireContext()

        // The location's full address, or street and zip code when it has none, is passed to the map app.
        packageContext.openExternalMapApp(address)
    }

    override fun onCallClick(phoneNumber: String?) {
        // A null number reaches the dialer as an empty string.
        fragment.requireActivity().launchPhoneDialer(phoneNumber.orEmpty())
    }

    override fun onEditShiftClick() {
        // Opens the schedule screen by routing a deep link built from the "#new_schedule" path.
        val intent = intentProvider.intentFor(
            Route.DeepLink(
                ApplicationUrlUtil.toTelvarenUrl(ApplicationUrlUtil.getPathForRouting("#new_schedule", true))
            )
        )
        fragment.requireActivity().startActivity(intent)
    }

    override fun onEndBreakEarly() {
        logger.d("Ending break early")

        val single = driverRepo.endBreakEarly()

        // On success the dashboard reloads with the progress dialog; errors go to
        // ISLogThrowableAction with the current activity, which throws if the fragment is detached
        // at subscribe time.
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadDashboard(true)
                },
                ISLogThrowableAction(fragment.requireActivity())
            )
            .addTo(disposables)
    }

    override fun onResumeShift(shift: ISShift) {
        pickupHoursRepoApi.shiftEndpoint
            .postRestartShift(shift.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The dialog appears when the request is subscribed to, and doFinally hides it
                // after success or error alike.
                showProgressDialog()
            }
            .doFinally {
                fragment.dialogManagerLifecycle
                    ?.dialogManager
                    ?.hideProgressDialog()
            }
            .subscribe(
                {
                    loadDashboard(true)
                },
                ISLogThrowableAction(fragment.requireActivity())
            )
            .addTo(disposables)
    }

    override fun onDismiss(card: ISDashboardCard) {
        // The dismissal is tracked every time, but the server is told only when the card has a
        // non-empty endpoint, and then dismissableParams become the request body.
        dashboardCardAnalytics.trackAction(DashboardCardAnalyticsTracker.ActionType.DISMISS, card.buttonText, card)
        if (card.endpoint.isNotEmptyNorNull()) {
            onEndpointClick(card, card.dismissableParams)
        }
    }

    override fun onRefresh() {
        // Passes false because the swipe layout already shows its own spinner; the reload clears
        // it in doFinally.
        loadDashboard(false)
    }

    override fun onCountClick() {
        val intent = intentProvider.intentFor(
            Route.DeepLink(
                ApplicationUrlUtil.toTelvarenUrl(ApplicationUrlUtil.getPathForRouting("#batches", true))
            )
        )
        fragment.requireActivity().startActivity(intent)
    }

    override fun onActiveBatchClick(batchId: Long) {
        fragment.routeBatch(batchId)
    }

    override fun onActiveBatchMapClick(address: String) {
        // Returns without action when the fragment is detached.
        val context = fragment.context ?: return
        context.openExternalMapApp(address)
    }

    override fun onBatchClick(batch: ISBatch) {
        fragment.routeBatch(batch.id)
    }

    override fun onBreakOver() {
        // Schedules a reload with the progress dialog 200 ms later; when the fragment has no view,
        // nothing is scheduled.
        fragment.view?.postDelayed({ loadDashboard(true) }, 200L)
    }

    override fun onViewAllOrdersClick() {
        fragment.requireActivity().startActivity(intentProvider.intentFor(Route.StoreStatus.OrdersTab))
    }

    override fun onActiveOrderClick(activeOrder: ActiveOrder) {
        val detailViewType = activeOrder.detailViewType
        val orderDeliveryId = activeOrder.cardType.card.orderDeliveryId
        val batchId = activeOrder.cardType.card.batchId
        // This when is an expression, so it must cover every DetailViewType constant; a new
        // constant will not compile until it gets a branch. Each branch yields the constant's own
        // name.
        val formattedDetailViewType =
            when (detailViewType) {
                DETAIL_VIEW_TYPE_BATCH_VIEW -> "DETAIL_VIEW_TYPE_BATCH_VIEW"
                DETAIL_VIEW_TYPE_DELIVERY_VIEW -> "DETAIL_VIEW_TYPE_DELIVERY_VIEW"
                DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN -> "DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN"
            }
        val intent = intentProvider.intentFor(
            Route.StoreStatus.OrderDetails(
                orderDeliveryId = orderDeliveryId,
                batchId = batchId,
                detailViewType = formattedDetailViewType
            )
        )
        fragment.requireActivity().startActivity(intent)
    }

    override fun onInboxMessageSelected(messageId: Long) {
        // Marking the message read runs on its own, and its failure is only logged, so it never
        // blocks opening the message.
        val markReadDisposable = communicationRepository.markInboxMessageRead(messageId)
            .subscribeBy(
                onError = { error ->
                    logger.w(error, "error marking message read $messageId")
                }
            )
        markReadDisposable.addTo(disposables)

        // The fetched message itself is unused; a successful emission is only the trigger to open
        // the inbox detail route for messageId.
        val messageDisposable = communicationRepository.inboxMessage(messageId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    fragment.requireActivity()
                        .startActivity(
                            intentProvider.intentFor(InboxDetailRoute(messageId))
                        )
                },
                ISLogThrowableAction(fragment.requireActivity())
            )
        messageDisposable.addTo(disposables)
    }

    override fun handleUrl(card: ISDashboardCard) {
        // Cards without a URL do nothing and are not tracked.
        if (card.url == null) return
        dashboardCardAnalytics.trackAction(DashboardCardAnalyticsTracker.ActionType.PRIMARY, card.buttonText, card)
        val uri = Uri.parse(card.url)

        // A URL with no host is logged as a warning and never opened.
        if (uri.host.isNullOrEmpty()) {
            logger.w(NullPointerException("host is empty for uri= ${card.url}"))
            return
        }

        when (uri.host) {
            "help" -> {
                // The help host is only tracked for the in_app_support segment; every help URL
                // still falls through to the generic deep-link handling below.
                if (uri.lastPathSegment == "in_app_support") {
                    analyticsApi.track("dashboard.contact_support", "screen", "dashboard")
                }
            }
            "app_update" -> {
                val mp_versionUpgradeTo = card.data?.currentRelease?.appVersion
                analyticsApi.track(
                    "app.upgrade.button_clicked",
                    "upgrade_to",
                    mp_versionUpgradeTo.orEmpty()
                )
                logger.d("app.upgrade.button_clicked [upgrade_to -> ${mp_versionUpgradeTo}]")
                // Tries the store app's market scheme first and falls back to the store web page
                // when no activity handles it; either way this branch returns without deep
                // linking.
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.instacart.shopper")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.instacart.shopper")
                        )
                    )
                }
                return
            }
            else -> {
                // No-op
            }
        }

        // Hosts other than app_update end here, routed as a generic deep link.
        handleUrl(uri)
    }

    override fun handleUrl(uri: Uri) {
        // Rebuilds the URI without its query and re-adds only the non-empty values, so a map of
        // a="1" and b="" turns "?a=1&b=" into "?a=1".
        val builder = uri.buildUpon()

        builder.clearQuery()

        // Remove empty query Params
        getQueryParamsMap(uri)
            .filterValues { !it.isNullOrEmpty() }
            .forEach { (key, value) -> builder.appendQueryParameter(key, value) }

        val deepLink = Route.DeepLink(builder.build().toString())
        val intent = intentProvider.intentFor(deepLink)

        fragment.startActivity(intent)
    }

    override fun onConfirmButtonClick(card: ISDashboardCard, button: CardButton) {
        val confirmation = button.confirmation
        // Buttons with a confirmation ask first and act only on confirm; the rest act at once.
        when {
            confirmation != null -> {
                val title = confirmation.title
                val message = confirmation.message

                val builder = ConfirmationSheetBuilder()
                // With a message, the title goes in the sheet's title and the message in its
                // description; without one, the title text becomes the description and no title is
                // set.
                builder.description = Label(Text.value(message ?: title))
                builder.confirmAction(Label(Text.fromResource(R.string.is_confirm))) {
                    fragment.performConfirmButtonClick(card, button)
                }
                // Cancel only closes the sheet.
                builder.cancelAction(Label(Text.fromResource(CoreUiR.string.is_cancel))) {}
                if (message != null) {
                    builder.title = Label(Text.value(title))
                }
                builder.build().show(fragment.requireActivity())
            }
            else -> {
                fragment.performConfirmButtonClick(card, button)
            }
        }
    }

    override fun onEndpointClick(card: ISDashboardCard, params: Map<String, Any>?) {
        // The dialog is shown before the `!!` checks, and doFinally below hides it once the
        // request ends.
        showProgressDialog()
        // Both endpoint and endpointServer must be set; a null in either throws
        // NullPointerException before any request is built.
        var endpoint = card.endpoint!!
        card.endpointServer!!
        var method = card.endpointMethod
        // Paths are made absolute and requests default to POST
        if (!endpoint.startsWith("/")) {
            endpoint = "/$endpoint"
        }
        if (method == null) {
            method = "POST"
        }
        val body = params ?: emptyMap()
        // Only the exact string "PUT" sends a PUT; every other method, such as "DELETE" or "put",
        // is sent as POST, so an endpoint "v1/cards/5" with no method becomes POST "/v1/cards/5".
        val request =
            if (method == "PUT") dashboardRepo.dashboardEndpoint.putPath(endpoint, body)
            else dashboardRepo.dashboardEndpoint.postPath(endpoint, body)
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                fragment.dialogManagerLifecycle?.dialogManager?.hideProgressDialog()
            }
            .subscribe({
                // A successful call reloads the dashboard with progress, and a failure is shown as
                // an error on the activity.
                loadDashboard(true)
            }, { fragment.requireActivity().showIDSError(it) })
            .addTo(disposables)
    }

    @SuppressLint("CheckResult")
    override fun onStowClick() {
        // Each inventory action asks the repository for a Route and opens it through startFlow,
        // which keeps the subscription in disposables.
        startFlow(
            inventoryRepo.startStowing(StowageSession.StowType.STOW_TYPE_UNKNOWN)
        )
    }

    @SuppressLint("CheckResult")
    override fun onAuditClick() {
        startFlow(
            inventoryRepo.startAudit()
        )
    }

    @SuppressLint("CheckResult")
    override fun onLocateClick() {
        startFlow(
            inventoryRepo.startLocate(
                Route.Automate.Locate.Scan()
            )
        )
    }

    fun loadDashboard(showProgress: Boolean) {
        // The fullscreen takeover is offered only when the activity cannot report one, or reports
        // none presenting, so two are not stacked.
        val activity = fragment.activity as? FullscreenTakeoverListener
        if (activity == null || !activity.isFullscreenTakeoverPresenting) {
            carrotworkDelegate.maybeShowFullscreenTakeover(fragment.requireActivity())
                .addTo(disposables)
        }

        refreshDisposables.clear()

        driverRepo
            .getDriverSavingLocally()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only a Content result refreshes the list; Loading and Error values are
                    // skipped and leave the refresh spinner alone.
                    if (it is ISLce.Content) {
                        // With the fresh driver, the post-load screens (shift metrics, your day) may open.
                        fragment.refreshDashboardList { driver, dashboard ->
                            fragment.refreshLayout.isRefreshing = false
                            // Runs after the list refresh, with the driver and dashboard it hands
                            // back.
                            OnDriverLoadFinallyHandler(fragment)(driver, dashboard)
                        }
                    }
                },
                {
                    logger.w(it, "Error getting driver and saving locally")
                    // When fetching the driver fails, the list still refreshes, but only the
                    // spinner is stopped; the post-load handler is skipped.
                    fragment.refreshDashboardList { _, _ -> fragment.refreshLayout.isRefreshing = false }
                }
            ).addTo(refreshDisposables)

        // startWithItem emits Loading first, so when showProgress is true the dialog appears
        // before the network result arrives.
        dashboardRepo.getDriverDashboardPresentationSavingLocally()
            .startWithItem(ISLce.Loading())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Stops the spinner and hides the dialog on completion, error or disposal by the
                // next reload's clear.
                fragment.refreshLayout.isRefreshing = false
                fragment.dialogManagerLifecycle?.dialogManager?.hideProgressDialog()
            }
            .subscribe({ lce ->
                when (lce) {
                    is ISLce.Content -> {
                        val presentation: ISDashboardPresentation? = lce.contentPacket
                        // A missing or empty presentation is logged and the list keeps its
                        // previous items.
                        if (presentation == null || presentation.sections.isEmpty()) {
                            logger.e("No cards available when updating Dashboard")
                        } else {
                            fragment.adapter.refreshItems(presentation)
                        }
                    }
                    is ISLce.Loading -> {
                        if (showProgress) showProgressDialog()
                    }
                    is ISLce.Error -> {
                        fragment.requireActivity().showIDSError(lce.throwable)
                    }
                    else -> {
                    }
                }
            }, ISLogThrowableAction(fragment.requireActivity()))
            .addTo(refreshDisposables)

        // Refresh the driver's batches; failures are only logged
        batchRepo.getDriverBatches(true)
            .subscribeOn(Schedulers.io())
            .doOnNext { lce ->
                if (lce is ISLce.Error<*>) {
                    // Error values arrive as items rather than stream errors, so they are logged
                    // here and the stream keeps going.
                    logger.w(lce.throwable, "Error getting driver batches")
                }
            }
            .flatMap { lce ->
                val batches = (lce as? ISLce.Content<*>)?.contentPacket
                if (batches != null) {
                    Observable.just(batches)
                } else {
                    Observable.empty()
                }
            }
            .ignoreElements()
            .subscribeBy(
                onError = { error ->
                    logger.tag(":BA:").w(error, "Something went wrong saving batch assignment from dashboard")
                }
            ).addTo(refreshDisposables)
    }

    private fun showProgressDialog() {
        // Any null link in this chain makes the call do nothing, as in the matching hide calls
        // across this class.
        fragment.dialogManagerLifecycle
            ?.dialogManager
            ?.showProgressDialog()
    }

    private fun startFlow(single: Single<out Route>) {
        // With no subscribeOn, the dialog is shown on the thread that calls startFlow, and the map
        // to an intent runs on whichever thread the Single emits.
        single
            .doOnSubscribe { showProgressDialog() }
            .doFinally {
                fragment.dialogManagerLifecycle?.dialogManager?.hideProgressDialog()
            }
            .map { route -> intentProvider.intentFor(route) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    fragment.activity?.showIDSError(it)
                },
                onSuccess = { intent ->
                    fragment.startActivity(intent)
                }
            ).addTo(disposables)
    }

    /**
     * Dagger supplies every constructor argument except the fragment, which callers pass to
     * create.
     */
    @AssistedFactory
    interface Factory {
        fun create(fragment: ISDashboardFragment): ISDashboardFragmentPresenter
    }
}
