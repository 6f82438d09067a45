/*
 * Hosts the achievement landing screen: it renders view-model state into an Epoxy list and a
 * collapsing image header, and carries out the one-off effects the view model emits. All setup
 * runs in the lifecycle observer's onCreate, after inject has filled the @Inject fields that the
 * lazy controller and the view model delegate read. View state is combined with inset changes from
 * the root view's inset manager, so rendering waits for both and repeats when either changes.
 * Effects close the screen, start routed intents, show an error dialog, an orientation flow or an
 * information sheet, or switch the status bar appearance. User actions such as back, help,
 * scrolling and orientation acceptance go back to the view model as events, and both subscriptions
 * are disposed on destroy.
 */
package com.instacart.shopper.achievement.landing.screen

import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.visualheader.ImageHeaderData
import com.instacart.design.organisms.visualheader.VisualHeader
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.view.insets.InsetManager
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.achievement.api.data.AchievementLandingScreenResponse
import com.instacart.shopper.achievement.api.data.Tier
import com.instacart.shopper.achievement.landing.screen.impl.R
import com.instacart.shopper.achievement.landing.screen.impl.databinding.ActivityAchievementLandingScreenBinding
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.R as ErrorsR
import com.instacart.shopper.core.errors.showDialogFromException
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_landing_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.math.abs

class AchievementLandingScreenActivity : BaseActivity<AchievementLandingScreenComponent.Parent>(), Trackable {
    /**
     * Unsynchronized lazy; its first read is setContentView in onCreate, on the main thread.
     */
    private val binding: ActivityAchievementLandingScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAchievementLandingScreenBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use, inside an effect handler, by which time the window and its decor view
     * exist.
     */
    private val windowInsetController by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * Read through the lambda given to the view model delegate below, so it must be injected
     * before viewModel is first accessed.
     */
    @Inject
    lateinit var vmFactory: ISViewModelFactory<AchievementLandingScreenVM>

    @Inject
    lateinit var orientations: OrientationsImpl

    @Inject
    lateinit var idsTransformer: IdsTransformerImpl

    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when the view
     * model is first resolved, inside onCreate after injection.
     */
    private val viewModel: AchievementLandingScreenVM by ViewModelDelegate(
        AchievementLandingScreenVM::class.java,
        { vmFactory },
        false
    )

    // Disposed automatically when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Lazy because it needs the injected idsTransformer; it is first used by setController or
     * setData in onCreate.
     */
    private val controller by lazy {
        AchievementLandingScreenEpoxyController(idsTransformer = idsTransformer)
    }

    /**
     * Kept across view-state emissions so the help action is added to the toolbar once and only
     * updated afterwards.
     */
    private var helpMenuItem: MenuItem? = null

    override fun inject(savedInstanceState: Bundle?, parent: AchievementLandingScreenComponent.Parent) {
        parent.achievementLandingScreenComponent().create().inject(activity = this)
    }

    /**
     * All screen setup happens in this observer's onCreate, in this order: content view, the two
     * subscriptions, the load request, then toolbar wiring.
     */
    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            this@AchievementLandingScreenActivity.enableEdgeToEdgeShopper()
            setContentView(binding.root)

            // Team logger of this module's code owner, if there is one.
            val team = Codeowner_sharedshopper_achievement_landing_screenimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // combineLatest emits only once both the view state and the inset manager have
            // produced a value, then again whenever either changes; an error is logged and ends
            // the stream.
            Observables.combineLatest(viewModel.viewState, binding.rootView.insetManager.insetChanges())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = logger::e,
                    onNext = { (viewState, insets) ->
                        binding.loading.isVisible = viewState.isLoading && viewState.achievementLandingScreenResponse == null

                        val data = viewState.achievementLandingScreenResponse ?: return@subscribeBy
                        val header = data.navigationHeader

                        if (header != null) {
                            // The list and the header are updated only when the response carries a
                            // navigation header; a response without one leaves the previous
                            // content in place.
                            controller.setData(data, insets, viewModel)

                            binding.topNav.also { layout ->
                                val visualHeader = VisualHeader.ImageHeader.WrappedHeight(
                                    ImageHeaderData(
                                        title = header.title,
                                        titleTextColor = SemanticColor.CONTENT_WHITE,
                                        subtitle = header.subtitle,
                                        subtitleTextColor = SemanticColor.CONTENT_WHITE,
                                        image = object : Image {
                                            // Tiers 1 to 3 get their own artwork, while TIER_0 and
                                            // TIER_UNKNOWN share the default image; because the
                                            // when is used as an expression, any new Tier value
                                            // needs a branch here.
                                            override fun apply(view: ImageView) = view.setImageResource(
                                                when (data.tier) {
                                                    Tier.TIER_1 -> R.drawable.ic_achievement_landing_screen_header_tier_1
                                                    Tier.TIER_2 -> R.drawable.ic_achievement_landing_screen_header_tier_2
                                                    Tier.TIER_3 -> R.drawable.ic_achievement_landing_screen_header_tier_3
                                                    Tier.TIER_UNKNOWN,
                                                    Tier.TIER_0 -> R.drawable.ic_achievement_landing_screen_header_default
                                                }
                                            )
                                        },
                                        backgroundColor = SemanticColor.TRANSPARENT
                                    )
                                )
                                // The header is rebuilt and set on every emission that has a
                                // header, so the title and tier image follow the latest data.
                                layout.setVisualHeader(visualHeader)

                                // A blank help screen name adds no help item, and an item added by
                                // an earlier emission is left as it is.
                                if (data.helpScreenName.isNotBlank()) {
                                    (helpMenuItem ?: layout.addMenuItem(CoreR.string.text_help).also { helpMenuItem = it }).apply {
                                        setIcon(R.drawable.ic_help)
                                        // A null tint list keeps the drawable's own colours
                                        // instead of applying the menu's tint.
                                        MenuItemCompat.setIconTintList(this, null)
                                        // Set again on every emission, replacing the previous
                                        // listener.
                                        setOnMenuItemClickListener {
                                            // This captures the help screen name from the latest
                                            // emission.
                                            viewModel.processInput(AchievementLandingScreenEvent.HelpClickEvent(data.helpScreenName))
                                            true
                                        }
                                    }
                                }
                            }
                        }

                    }
                ).addTo(disposables)

            // One-off effects from the view model, handled on the main thread; errors are logged.
            viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is AchievementLandingScreenEffect.CloseEffect -> {
                            finish()
                        }

                        is AchievementLandingScreenEffect.RouteEffect -> {
                            // The route is turned into an Intent by the injected provider and
                            // started on top of this screen.
                            effect.route.let(intentProvider::intentFor).also(::startActivity)
                        }

                        is AchievementLandingScreenEffect.ErrorEffect -> {
                            runOnUiThread {
                                // The dialog cannot be dismissed; its only button closes the
                                // screen.
                                showDialogFromException(
                                    title = getString(ErrorsR.string.error_something_wrong),
                                    message = getString(ErrorsR.string.error_check_connection),
                                    buttonText = CoreR.string.back,
                                    cancelable = false,
                                    buttonAction = {
                                        finish()
                                    }
                                )
                            }
                        }

                        is AchievementLandingScreenEffect.DataLoadedEffect -> {
                            // Only an effect that carries an orientation shows anything; its key
                            // names it both to orientations.show and to the completion event.
                            effect.orientation?.also { loadedOrientation ->
                                orientations.show(
                                    activity = this@AchievementLandingScreenActivity,
                                    prerequisites = emptyList(),
                                    additionalOrientations = mapOf(
                                        loadedOrientation.key to OrientationData.Full(
                                            navigationIcon = Icon.CLOSE.resId,
                                            acceptAction = {
                                                viewModel.processInput(
                                                    AchievementLandingScreenEvent.ManuallyMarkOrientationComplete(
                                                        key = loadedOrientation.key
                                                    )
                                                )
                                            },
                                            orientations = loadedOrientation.pages.map { pageData: AchievementLandingScreenResponse.Orientation.OrientationPage ->
                                                OrientationData.Full.Page(
                                                    id = pageData.id,
                                                    illustration = OrientationData.Image.URI(pageData.imageUrl),
                                                    title = pageData.title,
                                                    description = Html.fromHtml(pageData.description, HtmlCompat.FROM_HTML_MODE_LEGACY).trim(),
                                                    acceptActionText = pageData.primaryCtaText
                                                )
                                            }
                                        )
                                    )
                                )
                            }
                        }

                        is AchievementLandingScreenEffect.UpdateStatusBarColorMode -> {
                            // The value comes from the scroll-driven UpdateStatusBarColorMode
                            // event below, after it passes through the view model; true requests
                            // light status bars, which use dark icons.
                            windowInsetController.isAppearanceLightStatusBars = effect.light
                        }

                        is AchievementLandingScreenEffect.ShowInformationSheetEffect -> {
                            val sheetData = effect.informationSheet

                            // Defaults are no link label and a no-op action, kept unless both the
                            // learn-more text and the link are present.
                            var viewMoreListener: () -> Unit = {}
                            var viewMoreInformationSheetLabel: Label? = null
                            val learnMoreText = sheetData.learnMoreText
                            val learnMoreLink = sheetData.learnMoreLink
                            // Both values must be non-null; with only one of them the sheet shows
                            // no link.
                            if (learnMoreText != null && learnMoreLink != null) {
                                viewMoreInformationSheetLabel = Label(Text.value(learnMoreText))
                                viewMoreListener = {
                                    viewModel.processInput(
                                        event = AchievementLandingScreenEvent.ViewProgramDetailsTapped(
                                            deeplink = learnMoreLink,
                                        )
                                    )
                                }
                            }
                            // The description is parsed as legacy-mode HTML before display, and
                            // the sheet is shown against this activity.
                            InformationSheet(
                                title = Label(Text.value(sheetData.title)),
                                description = Label(
                                    Text.value(
                                        Html.fromHtml(
                                            sheetData.description,
                                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                                        )
                                    )
                                ),
                                closeLabel = Label(Text.value(sheetData.closeButtonText)),
                                link = viewMoreInformationSheetLabel,
                                linkAction = viewMoreListener,
                            ).show(context = this@AchievementLandingScreenActivity)
                        }
                    }
                }, { logger.e(it) })
                .addTo(disposables)

            // Requested only after both subscriptions above are set up.
            viewModel.processInput(AchievementLandingScreenEvent.LoadEvent())

            // Attaches the lazily built Epoxy controller to the list; its models come from setData
            // in the view-state handler.
            binding.achievementContent.setController(controller)

            binding.topNav.also { layout ->
                layout.setNavigationIcon(Icons.ArrowLeft)
                // Back is reported to the view model instead of finishing here; this activity
                // finishes only on CloseEffect or from the error dialog.
                layout.setNavigationOnClickListener {
                    viewModel.processInput(event = AchievementLandingScreenEvent.BackClickEvent())
                }

                // If the layout has no app bar with this id, no offset listener is attached and
                // scrolling never changes the status bar mode.
                layout.findViewById<AppBarLayout>(DesignR.id.ds_appbar)?.addOnOffsetChangedListener(
                    AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                        // Switch the status bar appearance once the header is more than 35% collapsed.
                        val scrollRange = appBarLayout.totalScrollRange
                        // Example: totalScrollRange 200 and offset -80 leave 120 visible, below
                        // 130 (0.65 × 200), so light is true; offset -60 leaves 140, so it is
                        // false. With a range of 0 both sides are 0 and the result is false.
                        val shouldBeLightUi = (scrollRange - abs(offset)) < (scrollRange * 0.65)
                        // Sent on every offset change, including repeats of the same value.
                        viewModel.processInput(
                            event = AchievementLandingScreenEvent.UpdateStatusBarColorMode(
                                light = shouldBeLightUi
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Analytics events from this screen are grouped under the fixed screen name, with the given
     * event name.
     */
    override fun screenEvent(name: String): AnalyticsEvent {
        return AnalyticsEvent("achievement_landing_screen", name)
    }
}

// Emits the insets each time the manager reports a change, until disposed.
private fun InsetManager.insetChanges(): Observable<WindowInsetsCompat> =
    Observable.create { emitter ->
        val listener = InsetsListener(emitter)
        // Registers the listener directly in the manager's list; nothing is emitted until the
        // manager reports a change.
        listeners.add(listener)
        // On dispose the listener is removed again, so the manager no longer holds this emitter.
        emitter.setCancellable(CancelInsetListener(this, listener))
    }
