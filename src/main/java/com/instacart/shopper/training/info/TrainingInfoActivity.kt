/*
 * Shows one training info screen built from a ContentData intent extra, with a help menu item and
 * up to two buttons that open deep links. inject assigns intentProvider, and every click listener
 * set in onCreate reads it when it fires. onCreate logs and finishes early when the content extra
 * is absent, before any other view is filled in. The training_type and options extras are read
 * lazily. They decide whether the quick help menu is inflated and tag every analytics event built
 * in screenEvent.
 */
package com.instacart.shopper.training.info

import android.os.Bundle
import android.text.Html
import android.view.Menu
import androidx.core.view.isVisible
import coil.load
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Section
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_trainingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.training.ContentData
import com.instacart.shopper.training.impl.R
import com.instacart.shopper.training.impl.databinding.ActivityTrainingInfoBinding
import com.instacart.shopper.training.internal.trainingEvent
import com.telvaren.coreui.extensions.setup

class TrainingInfoActivity : BaseActivity<TrainingInfoComponent.Parent>(), Trackable {

    lateinit var intentProvider: DefaultIntentProvider

    /**
     * Inflated on first access, which is setContentView in onCreate; the lazy has no locking, so
     * it must only be touched from the main thread.
     */
    val binding: ActivityTrainingInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTrainingInfoBinding.inflate(layoutInflater)
    }

    /**
     * A missing extra becomes an empty string, so the menu check and analytics never receive null.
     */
    val type: String by lazy { intent.getStringExtra("training_type") ?: "" }
    private val options: String by lazy { intent.getStringExtra("options") ?: "" }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.TrainingChecklist.Info

    override fun inject(savedInstanceState: Bundle?, baseComponent: TrainingInfoComponent.Parent) {
        val component = baseComponent.trainingInfoComponent()

        // The only dependency injected here is the intent provider from the app component.
        val client = component.client as DaggerISAppComponent.ISAppComponentImpl
        DaggerISAppComponent.TrainingInfoComponent_1d0a06ecImpl(client)
        intentProvider = client.intentProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        // Without content there is nothing to show, so the activity logs, closes itself and
        // returns before touching the toolbar or any other view.
        val data = intent.getParcelableExtra<ContentData>("content_data") ?: run {
            val team: Team? = Codeowner_sharedshopper_trainingimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                // Uses the team's logger when a code owner is set; !! throws if the map has no
                // entry for that team.
                teamTimberLoggers[team]!!
            } else {
                TimberLogger.Companion
            }
            logger.a("Content data missing when launching TrainingInfoActivity")
            finish()
            return
        }

        binding.toolbar.setup(data.headerTitle, onBackPressedDispatcher)

        // An empty header title starts the toolbar collapsed, lifting it on scroll instead.
        if (data.headerTitle.isEmpty()) {
            binding.toolbar.isLiftOnScroll = true
            binding.toolbar.setCollapsed(true)
        }

        // The returned item is passed to setMenuItemIcon so the help icon lands on that item; its
        // click opens the help center page and returns true to mark the click handled.
        val restartTraining = binding.toolbar
            .addMenuItem(getString(CoreR.string.text_help))
        binding.toolbar
            .setMenuItemIcon(Icons.Help, null, restartTraining)
            .setOnMenuItemClickListener {
                startActivity(intentProvider.intentFor(Route.HelpCenter.Screen(
                    "getting_started_insulated_bags",
                    "getting_started"
                )))
                true
            }

        binding.trainingInfoTitle.setSection(Section.fromTitle(data.title))

        // The image view stays hidden unless a URL is present, in which case Coil loads it.
        data.imageUrl?.let {
            binding.trainingInfoImage.run {
                isVisible = true
                load(it)
            }
        }

        // The body is parsed as legacy-mode HTML into a single leading label row.
        val rowBuilder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
        rowBuilder.leading(
            rowBuilder.label(Html.fromHtml(data.body, Html.FROM_HTML_MODE_LEGACY))
        )
        binding.trainingInfoContent.setConfiguration(rowBuilder.build(""))

        // A button is shown only when its text is set, and it gets a click listener only when a
        // link is also set, so a button with text but no link gets no listener here.
        data.primaryActionText?.let{
            binding.trainingInfoActionsPositive.run {
                setButtonText(it)
                isVisible = true

                data.primaryActionLink?.let { link ->
                    setOnClickListener { startActivity(intentProvider.intentFor(Route.DeepLink(link))) }
                }
            }
        }

        data.secondaryActionText?.let {
            binding.trainingInfoActionsNegative.run {
                setButtonText(it)
                isVisible = true

                data.secondaryActionLink?.let { link ->
                    setOnClickListener { startActivity(intentProvider.intentFor(Route.DeepLink(link))) }
                }
            }
        }
    }

    @SuppressWarnings("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only the food_safety type adds the quick help menu before the base class handles the
        // menu.
        if (type == "food_safety") {
            menuInflater.inflate(R.menu.quick_help, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * For example, type food_safety with no options extra yields an event tagged info,
     * food_safety, an empty options string and the screen event name.
     */
    override fun screenEvent(screenEventName: String): AnalyticsEvent =
        trainingEvent("info", type, options, screenEventName)

}
