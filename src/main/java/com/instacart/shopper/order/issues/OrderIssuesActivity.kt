/*
 * Shows a list of order issues and, when one is picked, swaps it for a report form where the
 * shopper writes a description, may attach a gallery photo, and sends the report. List taps, send
 * taps, photo taps and events pushed through a relay are merged into one stream fed to the view
 * model. The view model answers with view states that refill the list and one-shot effects that
 * switch screens, open the gallery or confirm a submission. All subscriptions share one
 * CompositeDisposable tied to the ON_DESTROY event. vmFactory, rouletteApi and intentProvider are
 * lateinit, so inject must assign them before the view model or any effect handler reads them.
 */
package com.instacart.shopper.order.issues

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ImageProcessApi
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_order_issuesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.order.issues.impl.R
import com.instacart.shopper.order.issues.impl.databinding.ActivityOrderIssuesBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.extensions.inflate
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class OrderIssuesActivity : BaseActivity<OrderIssuesLegacyComponent.Parent>() {
    /**
     * Inflated on first access without locking, which holds only while every access stays on the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOrderIssuesBinding.inflate(layoutInflater) }
    private val disposables = CompositeDisposable()
    /**
     * Holds only the current send-button subscription: each set disposes the previous one, so
     * opening the report form repeatedly does not stack subscriptions.
     */
    private val sendEnabledDisposable = SerialDisposable().also { disposables.add(it) }
    /**
     * Seeded with LoadContentEvent, so the merged input stream requests content as soon as it is
     * subscribed; showOrderIssuesView pushes the same event again to reload after a submission.
     */
    private val eventsRelay = BehaviorRelay.createDefault<OrderIssuesEvent>(OrderIssuesEvent.LoadContentEvent)
    private lateinit var vmFactory: ISViewModelFactory<OrderIssuesVM>
    private lateinit var rouletteApi: OrderIssuesRouletteImpl
    private lateinit var intentProvider: DefaultIntentProvider
    /**
     * The factory is passed as a lambda so the lateinit vmFactory is read only when the view model
     * is first used, not at construction.
     */
    private val viewModel by ViewModelDelegate(OrderIssuesVM::class.java, { vmFactory }, false)

    /**
     * Registered at construction, as the Activity Result API requires; the result is null when the
     * picker is cancelled, and then nothing changes.
     */
    private val galleryResult = registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
        if (result != null) {
            // The picked image is copied scaled into the app cache, and the preview shows that
            // copy.
            val file = ImageProcessApi.copyScaledToAppCache(this@OrderIssuesActivity, result)
            binding.reportIssueView.setImagePreview(file)
        }
    }

    /**
     * Builds the legacy component from the app component, then takes the view model provider,
     * roulette client and intent provider from it.
     */
    override fun inject(savedInstanceState: Bundle?, component: OrderIssuesLegacyComponent.Parent) {
        val factory = component.orderIssuesLegacyComponent()
        val appComponent = factory.iSAppComponentImpl
        val legacyComponent = DaggerISAppComponent.OrderIssuesLegacyComponent_97b94a14Impl(appComponent)
        vmFactory = ISViewModelFactory(legacyComponent.orderIssuesVMProvider)
        rouletteApi = OrderIssuesRouletteImpl(appComponent.rouletteClientImplProvider.get())
        intentProvider = appComponent.intentProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, and systemBarsPadding below pads the root
        // so content clears the system bars.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.rootView.systemBarsPadding()

        binding.topNavLayout.setTitle(R.string.order_issues_title)
        binding.topNavLayout.navigationIcon = Icons.ArrowLeft
        binding.topNavLayout.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each state replaces the whole list with state.items; the empty error handler ends the
        // subscription silently.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.orderIssuesView.data = OrderIssuesContent(state.items)
            }, {})
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is OrderIssuesEffect.ReportIssueEffect -> {
                        val issue = it.issue
                        // The form is reset, with the description cleared and the photo preview
                        // hidden, before it is shown, so text from an earlier report is not
                        // carried into the new one.
                        binding.orderIssuesView.isGone = true
                        binding.topNavLayout.setTitle(issue.pageTitle)
                        binding.reportIssueView.binding.descriptionInput.text = ""
                        binding.reportIssueView.togglePhotoPreviewVisibility(false)
                        binding.reportIssueView.isVisible = true
                        binding.reportIssueView.data = issue
                        binding.sendToInstacart.setButtonText(issue.submitButtonText)
                        val team = Codeowner_sharedshopper_order_issuesimpl.CODEOWNER
                        // Uses the team's logger when a code owner is set; the !! throws if
                        // teamTimberLoggers has no entry for that team.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        // The send button is shown only while the form reports it can be sent;
                        // storing the subscription in sendEnabledDisposable replaces the one from
                        // any earlier form.
                        binding.reportIssueView.enableSendEvents()
                            .subscribe({ isEnabled ->
                                binding.sendToInstacart.isVisible = isEnabled
                            }, { error -> logger.w(error) })
                            .let { sendEnabledDisposable.set(it) }
                    }
                    is OrderIssuesEffect.ReportSubmitSuccessEffect -> {
                        val message = it.message
                        // Returns to the list and requests fresh content before the confirmation
                        // is shown.
                        showOrderIssuesView()

                        // The toggle is evaluated on every success: when it is on, the dispute
                        // confirmation screen opens instead of the bottom sheet.
                        if (rouletteApi.client.evaluate(FeatureToggle("motivation_order_issue_dispute_orders_confirmation"))) {
                            startActivity(
                                intentProvider.intentFor(
                                    route = OrderIssueRoute.DisputeConfirmation(
                                        source = "order_issue",
                                        pageName = "dispute_confirmation",
                                    )
                                )
                            )
                        } else {
                            // Inflated with a null parent because the bottom sheet supplies its
                            // own container.
                            @SuppressLint("InflateParams")
                            val bottomSheetView = LayoutInflater.from(this)
                                .inflate(R.layout.report_message, null) as ViewGroup
                            bottomSheetView.findViewById<TextView>(R.id.report_message_tv).text = message
                            val bottomSheetDialog = BottomSheetDialog(this, R.style.ReportIssueBottomSheetStyle)
                            // Dismiss the message automatically after a few seconds.
                            val messageDisposables = AndroidSchedulers.mainThread()
                                .scheduleDirect(bottomSheetDialog::dismiss, 5, TimeUnit.SECONDS)
                            // A manual dismissal cancels the pending timer. For example, if the
                            // shopper closes the sheet after 2 seconds, the 5-second dismiss never
                            // fires.
                            bottomSheetDialog.setOnDismissListener {
                                messageDisposables.dispose()
                            }
                            bottomSheetDialog.setContentView(bottomSheetView)
                            bottomSheetDialog.show()
                        }
                    }
                    is OrderIssuesEffect.ReportOpenGalleryEffect -> {
                        // Restricts the picker to images; the chosen file arrives in
                        // galleryResult.
                        galleryResult.launch("image/*")
                    }
                }
            }, {})
            .addTo(disposables)

        val itemClicks = binding.orderIssuesView.reportClicks
            .map { OrderIssuesEvent.ReportIssueEvent(it.issue) }
        // Each send tap is paired with the latest ReportData from the form; a tap before the relay
        // has emitted any data is dropped.
        val sendClicks = binding.sendToInstacart.clicks()
            .withLatestFrom(binding.reportIssueView.reportDataRelay, BiFunction<Unit, ReportData, OrderIssuesEvent.SendReportEvent> { _, reportData ->
                OrderIssuesEvent.SendReportEvent(reportData)
            })
        val addPhotoClicks = binding.reportIssueView.binding.addPhoto.clicks().map { OrderIssuesEvent.AddPhotoEvent }
        // Change photo maps to the same AddPhotoEvent as add photo, so both reopen the gallery.
        val changePhotoClicks = binding.reportIssueView.binding.changePhoto.clicks().map { OrderIssuesEvent.AddPhotoEvent }

        val team = Codeowner_sharedshopper_order_issuesimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // The first item through this stream is the relay's seeded LoadContentEvent. An error from
        // any source ends the merged stream after it is logged.
        Observable.mergeArray(
            eventsRelay,
            itemClicks,
            sendClicks,
            addPhotoClicks,
            changePhotoClicks,
        ).subscribe(viewModel::processInput, { error -> logger.w(error) })
            .addTo(disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the shared help-center action to the toolbar menu.
        menuInflater.inflate(CoreR.menu.help_center, menu = menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            CoreR.id.action_open_help -> {
                // Opens the help center's feedback details screen with a right-in, left-out
                // transition.
                val intent = intentProvider.intentFor(Route.HelpCenter.Screen(ISHelpCenterScreen.Metrics.FeedbackDetails))
                startActivity(
                    intent = intent,
                    direction = Direction.RIGHT_IN_LEFT_OUT
                )
                return true
            }
            // Home goes through the back dispatcher, so the callback registered in init can
            // intercept it while the form is open.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Restores the list screen: it reloads content, restores the list title and hides the form and
     * its send button.
     */
    private fun showOrderIssuesView() {
        eventsRelay.accept(OrderIssuesEvent.LoadContentEvent)
        binding.orderIssuesView.isVisible = true
        binding.topNavLayout.setTitle(getString(R.string.order_issues_title))
        binding.reportIssueView.isGone = true
        binding.sendToInstacart.isGone = true
    }

    init {
        // Hands the shared disposables to LifecycleDisposable for the ON_DESTROY event, alongside
        // the subscriptions added in onCreate.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        // Back from the report form returns to the issue list instead of leaving the screen.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            // The lambda's result reports whether the press was handled: true after swapping back
            // to the list, false otherwise, so default back handling runs.
            if (binding.reportIssueView.isVisible) {
                showOrderIssuesView()
                true
            } else {
                false
            }
        }
    }
}
