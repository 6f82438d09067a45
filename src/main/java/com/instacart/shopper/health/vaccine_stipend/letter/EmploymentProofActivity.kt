/*
 * Shows a screen that loads a vaccine stipend letter and lets the shopper request it by email. A
 * relay of load events drives requests to the endpoint, and each result is wrapped as loading,
 * error or content and rendered into an Epoxy list of Compose models. Retrying after an error
 * pushes another event into the same relay, so every reload flows through one subscription. Once
 * content arrives, the action button is bound to a throttled click stream that tracks analytics,
 * posts the email request and reports the outcome as a toast. Subscriptions share one
 * CompositeDisposable that is handed to a LifecycleDisposable bound to ON_DESTROY.
 */
package com.instacart.shopper.health.vaccine_stipend.letter

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.organisms.Toast
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.health.impl.R
import com.instacart.shopper.health.impl.databinding.ActivityVaccineStipendBinding
import com.instacart.shopper.health.vaccine_stipend.Action
import com.instacart.shopper.health.vaccine_stipend.VaccineStipendParent
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendDataModule
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendEndpoint
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendLetter
import com.instacart.shopper.health.vaccine_stipend.hub.VaccineHubLoadingContent
import com.instacart.shopper.health.vaccine_stipend.hub.VaccineHubRowContent
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ErrorEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.BackendError
import com.instacart.shopper.network.extractBackendError
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISLce
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Screen controller that implements Trackable, so it supplies its own analytics screen and screen
 * event.
 */
internal class EmploymentProofActivity : BaseActivity<VaccineStipendParent>(), Trackable {

    /**
     * Assigned in inject; reading this before inject has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vaccineStipendEndpoint: VaccineStipendEndpoint
    lateinit var analyticsApi: AnalyticsApi
    lateinit var serializer: MoshiSerializer

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding is expected to be first touched on
     * one thread, here onCreate on the main thread.
     */
    val binding: ActivityVaccineStipendBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVaccineStipendBinding.inflate(layoutInflater)
    }

    val disposable = CompositeDisposable()
    /**
     * Created with a default Unit, so the subscription in onCreate receives an event at once and
     * starts the first load with no explicit call; each later accept(Unit) starts a reload.
     */
    val loadEvents: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)

    init {
        // Registering in init ties the disposable to the ON_DESTROY event before any subscription
        // is added.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    /**
     * Builds the vaccine stipend component with a new data module and takes the endpoint,
     * analytics and serializer from it in one step.
     */
    override fun inject(savedInstanceState: Bundle?, injectionParent: VaccineStipendParent) {
        injectionParent.vaccineStipendComponent()
            .create(VaccineStipendDataModule())
            .let {
                vaccineStipendEndpoint = it.vaccineStipendEndpoint()
                analyticsApi = it.analyticsApi()
                serializer = it.moshiSerializer()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // Edge-to-edge drawing lets content sit under the system bars, so the root is padded by
        // their insets.
        binding.rootView.systemBarsPadding()

        binding.vaccineStipendLayout.apply {
            isCollapsed = true
            isLiftOnScroll = true
            navigationIcon = Icons.ArrowLeft
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // startWith emits Loading before any request completes. switchMapSingle drops an in-flight
        // request when a retry arrives, so only the newest result renders. A null data field makes
        // the !! throw, and the inner onErrorReturn turns that throw into Error like any network
        // failure, which keeps the outer stream alive for later retries.
        disposable += loadEvents
            .switchMapSingle {
                vaccineStipendEndpoint.getVaccineStipendLetter()
                    .map { it.data!! }
                    .map<ISLce<VaccineStipendLetter>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
                    .subscribeOn(Schedulers.io())
            }
            .startWith(Observable.just(ISLce.Loading(null)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { logError(it) }, onNext = {
                render(it)
            })
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Health.VaccineStipend.Letter

    /**
     * Uses the same event prefix as the email-button tap, with the flow position passed in as
     * given.
     */
    override fun screenEvent(positionInFlow: String): AnalyticsEvent =
        AnalyticsEvent("health.vaccine_stipend.letter", positionInFlow, emptyMap())

    /**
     * Each call replaces the entire Epoxy model list through withModels, so the screen shows
     * exactly one state at a time.
     */
    private fun render(lce: ISLce<VaccineStipendLetter>) {
        when (lce) {
            is ISLce.Loading -> {
                // Fixed model ids let Epoxy diff the loading, error and content states against
                // each other between renders.
                binding.vaccineStipendContent.withModels {
                    add(
                        ComposeEpoxyModel(
                            Unit,
                            isMatchParent = true
                        ) {
                            VaccineHubLoadingContent()
                        }.id("employment-proof-loading")
                    )
                }
            }
            is ISLce.Error -> {
                binding.vaccineStipendContent.withModels {
                    add(
                        ErrorEpoxyModel(lce.throwable).apply {
                            id("employment-proof-error")
                            // Retry feeds the relay rather than calling the endpoint, so the
                            // request goes through the switchMapSingle pipeline and its Loading
                            // and Error handling.
                            retryClicks = {
                                loadEvents.accept(Unit)
                            }
                        }
                    )
                }
            }
            is ISLce.Content -> {
                val letter = lce.contentPacket
                val title = letter.title
                val body = letter.body
                val action = letter.action
                // Title and body come straight from the letter; the body is parsed as HTML rich
                // text before it is laid out as a row label.
                binding.vaccineStipendContent.withModels {
                    add(
                        ComposeEpoxyModel(
                            SectionTitleSpec(
                                "employment-proof-title",
                                TextStyleSpec.Title,
                                ValueText(title),
                                null,
                                null,
                            ),
                            isMatchParent = false
                        ) {
                            Text(style = TextStyleSpec.Title, text = it.title)
                        }.id("employment-proof-title")
                    )

                    add(
                        ComposeEpoxyModel(
                            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).run {
                                leading(label(body.parseAsHtmlRichText(), style = TextStyleSpec.AccentRegular))
                                build("")
                            },
                            isMatchParent = false
                        ) {
                            VaccineHubRowContent(it)
                        }.id("employment-proof-body")
                    )

                    // A letter without an action hides both the container and the button, so no
                    // empty button bar is shown.
                    binding.vaccineStipendActionContainer.isVisible = action != null
                    binding.vaccineStipendActionSecondary.apply {
                        isVisible = action != null
                        setButtonText(action)
                        // throttleFirst passes the first tap and ignores further taps for two
                        // seconds; taps at 0s, 1s and 2.5s give two requests. The io scheduler
                        // makes flatMap run off the main thread, and flatMap lets overlapping
                        // requests each finish and render.
                        disposable += clicks()
                            .throttleFirst(2, TimeUnit.SECONDS, Schedulers.io())
                            .flatMap {
                                analyticsApi.track(
                                    AnalyticsEvent(
                                        "health.vaccine_stipend.letter",
                                        Action.REQUEST_EMAIL_TAPPED.key,
                                        emptyMap(),
                                    )
                                )

                                // After this onErrorReturn, failures become message strings shown
                                // as Content, so the later Error branch only receives throwables
                                // raised downstream of it.
                                vaccineStipendEndpoint.postVaccineStipendRequestVoeEmail()
                                    .map { it.data!!.message }
                                    // Prefer the backend's message, else a generic connectivity message
                                    .onErrorReturn { err ->
                                        (err.extractBackendError(serializer) as? BackendError)?.backendMessage
                                            ?: getString(R.string.vaccine_stipend_no_connectivity)
                                    }
                                    .toObservable()
                                    .map<ISLce<String>> { ISLce.Content(it) }
                                    .onErrorReturn { ISLce.Error(null, it) }
                                    .startWith(Observable.just(ISLce.Loading(null)))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                            }
                            .subscribeBy(
                                onNext = { it.renderEmailResponse() },
                                onError = { logError(it) }
                            )
                    }
                }
            }
        }
    }

    /**
     * Drives the button spinner from the state; Loading stops after turning the spinner on, Error
     * logs and then shows the generic connectivity toast, and Content shows the returned message.
     */
    private fun ISLce<String>.renderEmailResponse() {
        binding.vaccineStipendActionSecondary.setLoading(this is ISLce.Loading)

        when (this) {
            is ISLce.Error -> throwable?.let { logError(it) }
            is ISLce.Loading -> return
            else -> Unit
        }

        // The Loading branch cannot be reached after the early return but keeps the when
        // exhaustive.
        showToast(
            message = when (this) {
                is ISLce.Content -> contentPacket
                is ISLce.Error -> getString(R.string.vaccine_stipend_no_connectivity)
                is ISLce.Loading -> return
            }
        )
    }

    private fun showToast(message: String) {
        // The toast is anchored to the collapsing layout, which is the top-level view of this
        // screen.
        Toast(text = message)
            .show(binding.vaccineStipendLayout)
    }

    private fun logError(e: Throwable) {
        // Use the code owner's logger when one is registered, else the default one
        val team: Team? = Codeowner_sharedshopper_healthimpl.CODEOWNER
        // Expects teamTimberLoggers to hold an entry for the registered team, since the !! throws
        // otherwise.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Warnings carry the vaccine-stipend tag so entries from this screen can be grouped.
        logger.tag("vaccine-stipend").w(e)
    }
}
