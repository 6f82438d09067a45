/*
 * Shows a fullscreen takeover screen built from TakeoverContents passed in the launching intent,
 * and sends every user action to FullscreenTakeoverVM. onCreate subscribes to the view model's
 * viewState, which fills the title, illustration, HTML body, buttons and help icon, and to its
 * viewEffects, which open deep links or finish the activity. It then feeds eventsRelay, merged
 * with one ScreenLoadEvent, into processInput. All three subscriptions share one
 * CompositeDisposable that is cleared on destroy. inject must run before viewModel is first read,
 * and back presses are consumed, so the screen closes through the OpenDeepLink and DismissScreen
 * effects.
 */
package com.instacart.shopper.fullscreen_takeover

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import coil.load
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.FooterButton
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.fullscreen.takeover.impl.R as TakeoverR
import com.instacart.shopper.fullscreen.takeover.impl.databinding.ActivityFullscreenTakeoverBinding
import com.instacart.shopper.log.Codeowner_sharedshopper_fullscreen_takeoverimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.update.UndismissibleByAppOutOfDate
import com.instacart.trailmix.TMRow
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import dagger.internal.Preconditions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullscreenTakeoverActivity :
    BaseActivity<FullscreenMessageParent>(),
    UndismissibleByAppOutOfDate {

    /**
     * ViewModelDelegate reads this through a lambda, so it only has to be assigned in inject
     * before viewModel is first used.
     */
    lateinit var vmFactory: ISViewModelFactory<FullscreenTakeoverVM>

    /**
     * Cleared on every resume by the observer from lifecycleObserver.
     */
    lateinit var fullscreenTakeoverEligibility: FullscreenTakeoverEligibility
    lateinit var intentProvider: IntentProvider

    // Inflates the layout and binds the required views, naming the first one that is missing.
    private val binding: ActivityFullscreenTakeoverBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = layoutInflater.inflate(TakeoverR.layout.activity_fullscreen_takeover, null, false)
        // id always holds the view currently being looked up. When a lookup returns null,
        // return@run leaves the block and the throw below names that view. For example, a missing
        // takeover_body leaves id at takeover_body.
        var id = TakeoverR.id.button_primary
        run {
            val buttonPrimary = ViewBindings.findChildViewById<FooterButton>(root, id) ?: return@run
            id = TakeoverR.id.button_secondary
            val buttonSecondary = ViewBindings.findChildViewById<FooterButton>(root, id) ?: return@run
            id = TakeoverR.id.takeover_body
            val takeoverBody = ViewBindings.findChildViewById<TMRow>(root, id) ?: return@run
            id = TakeoverR.id.takeover_buttons_container
            val takeoverButtonsContainer = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            id = TakeoverR.id.takeover_illustration
            val takeoverIllustration = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = TakeoverR.id.takeover_title
            val takeoverTitle = ViewBindings.findChildViewById<TMRow>(root, id) ?: return@run
            id = TakeoverR.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(root, id) ?: return@run
            // return@lazy exits the whole initializer, so the throw is reached only when one of
            // the lookups above failed.
            return@lazy ActivityFullscreenTakeoverBinding(
                root as ConstraintLayout,
                buttonPrimary,
                buttonSecondary,
                takeoverBody,
                takeoverButtonsContainer,
                takeoverIllustration,
                takeoverTitle,
                toolbar
            )
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }

    private val viewModel: FullscreenTakeoverVM by ViewModelDelegate(
        FullscreenTakeoverVM::class.java,
        { vmFactory },
        false
    )

    /**
     * The user's click and menu events flow through here to processInput via the merge at the end
     * of onCreate.
     */
    private val eventsRelay: BehaviorRelay<FullscreenTakeoverEvent> = BehaviorRelay.create()
    private val disposable = CompositeDisposable()

    /**
     * Runs at construction, before onCreate. Disposal of all subscriptions is tied to ON_DESTROY.
     * The empty back callback is owned by this activity and consumes back presses while it is
     * started.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
        onBackPressedDispatcher.addCallback(this) {
            // Back presses are ignored.
        }
    }

    /**
     * Null until onCreateOptionsMenu runs, so a view state that arrives earlier only records
     * articleUrl, and the menu reads it later to set its first visibility.
     */
    private var helpCenterIcon: MenuItem? = null
    private var articleUrl: String? = null

    /**
     * Builds the view model factory and reads the navigation and eligibility dependencies from the
     * parent component. checkNotNullFromComponent rejects a null eligibility instance.
     */
    override fun inject(extras: Bundle?, parent: FullscreenMessageParent) {
        val insulatedParent = parent
        val vmProvider = FullscreenTakeoverVM_Factory(
            DaggerFullscreenMessageComponent.FullscreenMessageComponentImpl.FullscreenMessageRepoApiProvider(
                insulatedParent
            )
        )
        intentProvider = insulatedParent.intentProvider()
        vmFactory = ISViewModelFactory(vmProvider)
        fullscreenTakeoverEligibility =
            Preconditions.checkNotNullFromComponent(insulatedParent.fullscreenTakeoverEligibility())
    }

    override fun lifecycleObserver(): LifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Runs on each resume, including after returning from a deep link opened by this
                // screen.
                fullscreenTakeoverEligibility.isEligibleForFullscreenTakeover = false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge to edge is enabled before super.onCreate. The two inset paddings below keep the
        // toolbar clear of the status bar and the buttons clear of the navigation bar.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        binding.toolbar.windowInsetsPadding(WindowInsetsCompat.Type.statusBars())
        binding.takeoverButtonsContainer.windowInsetsPadding(WindowInsetsCompat.Type.navigationBars())

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState ->
                    val takeoverContents = viewState.takeoverContents
                    // Stored so the help menu item can turn it into a HelpCenterClickedEvent.
                    articleUrl = takeoverContents?.helpArticleUrl
                    helpCenterIcon?.isVisible = takeoverContents?.helpArticleUrl.isNotBlankNorNull()

                    binding.takeoverIllustration.load(takeoverContents?.imageUrl)
                    // The illustration is hidden when the URL is null or blank.
                    binding.takeoverIllustration.isVisible =
                        takeoverContents?.imageUrl.isNotBlankNorNull()
                    binding.takeoverTitle.startLabel1.text = takeoverContents?.title
                    // Html.fromHtml runs on the IO dispatcher because ImageGetter fetches each
                    // image over the network synchronously. The parsed text is applied back on
                    // Main inside lifecycleScope, so the job is cancelled when the activity is
                    // destroyed.
                    if (takeoverContents?.body != null) {
                        lifecycleScope.launch(context = Dispatchers.Main) {
                            val builder = withContext(Dispatchers.IO) {
                                Html.fromHtml(
                                    takeoverContents.body,
                                    Html.FROM_HTML_MODE_COMPACT,
                                    ImageGetter(),
                                    null
                                )
                            }
                            binding.takeoverBody.startLabel1.text = builder
                            // Makes links in the parsed HTML body respond to taps.
                            binding.takeoverBody.startLabel1.movementMethod =
                                LinkMovementMethod.getInstance()
                        }
                    }

                    binding.buttonPrimary.button.apply {
                        setButtonText(takeoverContents?.primaryAction?.title ?: "")
                        // The listener captures this emission's takeoverContents. It is replaced
                        // on every new view state, so clicks always report the latest contents.
                        setOnClickListener {
                            eventsRelay.accept(
                                FullscreenTakeoverEvent.CTAClickedEvent(
                                    takeoverId = takeoverContents?.id,
                                    ctaData = takeoverContents?.primaryAction
                                )
                            )
                            // A SubmitAnalyticsEvent follows the click event only when both the id
                            // and the action's eventId are non-blank, which is what makes the !!
                            // below hold. With id "a" and a null eventId, only CTAClickedEvent is
                            // sent.
                            if (takeoverContents?.id.isNotBlankNorNull() && takeoverContents?.primaryAction?.eventId.isNotBlankNorNull()) {
                                eventsRelay.accept(
                                    FullscreenTakeoverEvent.SubmitAnalyticsEvent(
                                        takeoverId = takeoverContents?.id!!,
                                        eventId = takeoverContents?.primaryAction?.eventId!!
                                    )
                                )
                            }
                        }
                    }

                    binding.buttonSecondary.apply {
                        // The secondary button is hidden when the contents have no secondary
                        // action, but its text and listener are still set.
                        isVisible = takeoverContents?.secondaryAction != null
                        button.apply {
                            setButtonText(takeoverContents?.secondaryAction?.title ?: "")
                            setOnClickListener {
                                eventsRelay.accept(
                                    FullscreenTakeoverEvent.CTAClickedEvent(
                                        takeoverId = takeoverContents?.id,
                                        ctaData = takeoverContents?.secondaryAction
                                    )
                                )
                                // Same rule as the primary button, using the secondary action's
                                // eventId.
                                if (takeoverContents?.id.isNotBlankNorNull() && takeoverContents?.secondaryAction?.eventId.isNotBlankNorNull()) {
                                    eventsRelay.accept(
                                        FullscreenTakeoverEvent.SubmitAnalyticsEvent(
                                            takeoverId = takeoverContents?.id!!,
                                            eventId = takeoverContents?.secondaryAction?.eventId!!
                                        )
                                    )
                                }
                            }
                            setStyle(Button.Style.SECONDARY)
                        }
                    }
                },
                { error(it) }
            ).addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Every branch except HelpCenterClicked and Empty ends the screen with
                    // RESULT_CANCELED.
                    when (it) {
                        is FullscreenTakeoverEffect.HelpCenterClickedEffect ->
                            startActivity(
                                intentProvider.intentFor(
                                    Route.DeepLink(
                                        it.helpArticleUrl
                                    )
                                )
                            )

                        is FullscreenTakeoverEffect.OpenDeepLinkEffect -> {
                            // When the url is null, nothing is opened but the screen still
                            // finishes.
                            it.url?.let { startActivity(intentProvider.intentFor(Route.DeepLink(it))) }
                            setResult(RESULT_CANCELED)
                            finish()
                        }

                        is FullscreenTakeoverEffect.DismissScreenEffect -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }

                        is FullscreenTakeoverEffect.EmptyEffect -> {}
                    }
                },
                { error(it) }
            ).addTo(disposable)

        // Null when the extra is absent; it is passed to the view model as is.
        val takeoverContents =
            intent.extras?.getParcelableCompat("takeover_contents", TakeoverContents::class.java)
        val logger = teamLogger()
        // The relay is subscribed first, then just emits the ScreenLoadEvent synchronously during
        // subscribe. An error is logged, and it ends the stream, so later events are no longer
        // delivered.
        Observable
            .mergeArray(
                eventsRelay,
                Observable.just(FullscreenTakeoverEvent.ScreenLoadEvent(takeoverContents))
            )
            .subscribe(
                viewModel::processInput,
                { logger.e(it, "Unexpected error on Fullscreen Takeover") }
            )
            .addTo(disposable)
    }

    // Logger of the owning team, or the shared one when no team is set.
    private fun teamLogger(): Logger {
        val team = Codeowner_sharedshopper_fullscreen_takeoverimpl.CODEOWNER
        // The !! throws if the team has no entry in teamTimberLoggers.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    private fun error(throwable: Throwable) {
        teamLogger().e(throwable, "Unexpected error on Fullscreen Takeover")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_center, menu)
        val item = menu.findItem(R.id.action_open_help)
        // Uses the articleUrl already recorded from view state. Later changes reach the item
        // through helpCenterIcon.
        item.isVisible = articleUrl.isNotBlankNorNull()
        helpCenterIcon = item
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_open_help -> {
                // No event is sent when articleUrl is null, but the selection is still reported as
                // handled.
                articleUrl?.let { FullscreenTakeoverEvent.HelpCenterClickedEvent(it) }
                    ?.let { eventsRelay.accept(it) }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Html.fromHtml calls this for each image tag while the body is parsed on the IO dispatcher.
     */
    private class ImageGetter : Html.ImageGetter {

        override fun getDrawable(source: String?): Drawable? {
            try {
                // A null or malformed source, a failed connection or non-stream content all throw
                // here and end in null, so that image gets no drawable.
                val inputStream = URL(source).content as InputStream
                return inputStream.use { Drawable.createFromStream(it, "src") }?.apply {
                    // Every loaded image gets the same fixed 294 by 450 pixel bounds, whatever its
                    // own size.
                    setBounds(0, 0, 294, 450)
                }
            } catch (e: Exception) {
                return null
            }
        }
    }
}
