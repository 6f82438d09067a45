/*
 * Shows an interstitial saying cards are on the way, with a single button whose action depends on
 * two boolean intent extras, plus a help item in the toolbar. onCreate copies the extras into
 * fields, and the click listener reads them later. If provisioning is requested, the button starts
 * AddToGooglePayActivity; otherwise, if a redirect is requested, it opens the payment-card landing
 * route. Every click then finishes this activity. intentProvider comes from inject and builds the
 * intents for both the redirect and the help screen, so it must be set before any click.
 */
package com.instacart.shopper.marqeta.landing.interstitial

import android.os.Bundle
import android.view.Menu
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Section
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.marqeta.impl.R
import com.instacart.shopper.marqeta.impl.databinding.MarqetaGenericInterstitialBinding
import com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayActivity
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.telvaren.coreui.extensions.setup
import kotlin.LazyThreadSafetyMode

class MarqetaInterstitialActivity : BaseActivity<MarqetaInterstitialComponent.Parent>() {

    lateinit var intentProvider: DefaultIntentProvider

    private val binding: MarqetaGenericInterstitialBinding by lazy(LazyThreadSafetyMode.NONE) {
        MarqetaGenericInterstitialBinding.inflate(layoutInflater)
    }
    /**
     * Both flags stay false until onCreate reads the extras; only the click listener reads them.
     */
    private var shouldProvision = false
    private var shouldRedirect = false

    override fun inject(savedInstanceState: Bundle?, component: MarqetaInterstitialComponent.Parent) {
        intentProvider = component.marqetaInterstitialComponent().iSAppComponentImpl.intentProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        // A missing extra counts as false, so with neither extra present the button only closes
        // the screen.
        shouldProvision = intent.getBooleanValue("should_provision", false)
        shouldRedirect = intent.getBooleanValue("should_redirect", false)

        binding.isInterstitialButtons.setOnClickListener {
            // shouldProvision is checked first, so if both extras are true only
            // AddToGooglePayActivity starts and the landing route is skipped.
            if (shouldProvision) {
                AddToGooglePayActivity.start(this)
            } else if (shouldRedirect) {
                startActivity(intentProvider.intentFor(Route.PaymentCardRoutes.Landing()))
            }
            // finish runs after every branch, so this screen leaves the back stack once the next
            // screen has been launched.
            finish()
        }

        binding.interstitialTitle.setSection(
            Section.C(getString(R.string.cards_on_the_way_title))
        )

        // The body is one row with a single leading label, using the two design-system body styles
        // passed to RowBuilder.
        binding.interstitialBody.setConfiguration(
            RowBuilder(
                com.instacart.design.R.style.ds_body_large_1,
                com.instacart.design.R.style.ds_body_large_2
            ).apply {
                leading(
                    label(
                        getString(R.string.cards_on_the_way_body_replace_flow),
                        fontStyle = com.instacart.design.R.attr.ds_font_regular
                    )
                )
            }.build("")
        )

        binding.toolbar.setCollapsed(true)
        // addMenuItem returns the new item, which receives the help icon before its click listener
        // is attached.
        binding.toolbar
            .addMenuItem(getString(com.instacart.shopper.core.utils.android.R.string.text_help))
            .let { binding.toolbar.setMenuItemIcon(Icons.Help, null, it) }
            .setOnMenuItemClickListener {
                // Opens the help-center screen with these two keys, using a right-in, left-out
                // transition.
                val screen = Route.HelpCenter.Screen(
                    "my_payment_card",
                    "getting_started"
                )
                startActivity(intentProvider.intentFor(screen), Direction.RIGHT_IN_LEFT_OUT)
                // Returning true marks the click as handled.
                true
            }

        // Turning this off stops the scroll view from dispatching nested-scroll events to its
        // parents.
        binding.isInterstitialScrollView.isNestedScrollingEnabled = false
        // Sets an empty title and routes the toolbar's back action through
        // onBackPressedDispatcher.
        binding.toolbar.setup("", this.onBackPressedDispatcher)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the quick_help menu to the options menu, then returns the superclass result.
        menuInflater.inflate(R.menu.quick_help, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
