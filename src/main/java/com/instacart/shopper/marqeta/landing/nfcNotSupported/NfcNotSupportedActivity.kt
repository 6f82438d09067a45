/*
 * Shows a screen saying NFC is unavailable, in one of two modes picked by the boolean
 * "is_blocking" intent extra. The non-blocking mode shows a back indicator, a help menu item, and
 * the standard title and message. The blocking mode hides both controls and uses the strings
 * ending in _aus. inject stores the intent provider from the parent component, and the activity
 * uses it only when the help item opens the help center. onCreate sets isBlocking before Android
 * builds the options menu, so the menu matches the mode.
 */
package com.instacart.shopper.marqeta.landing.nfcNotSupported

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.marqeta.impl.R
import com.instacart.shopper.marqeta.impl.databinding.ActivityNfcNotSupportedBinding
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.telvaren.coreui.extensions.inflate
import com.telvaren.coreui.extensions.setIndicator
import kotlin.LazyThreadSafetyMode
import com.instacart.design.R as DesignR
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.telvaren.coreui.R as CoreUiR

class NfcNotSupportedActivity : BaseActivity<NfcNotSupportedComponent.Parent>() {
    private lateinit var intentProvider: DefaultIntentProvider
    /**
     * Defaults to false, so the non-blocking behaviour holds until onCreate reads the extra.
     */
    private var isBlocking: Boolean = false

    /**
     * Lazy without locking, because it is first read in onCreate on the main thread.
     */
    private val binding: ActivityNfcNotSupportedBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNfcNotSupportedBinding.inflate(layoutInflater)
    }

    override fun inject(savedInstanceState: Bundle?, parent: NfcNotSupportedComponent.Parent) {
        intentProvider = parent.nfcNotSupportedComponent().intentProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()

        // Both missing extras and a missing key yield false, which selects the non-blocking mode.
        isBlocking = intent.extras?.getBooleanValue("is_blocking", false) ?: false

        setSupportActionBar(binding.nfcNotSupportedToolbar)
        // The up arrow appears only when not blocking, so the blocking screen offers no toolbar
        // way back.
        supportActionBar?.setIndicator(CoreUiR.drawable.is_back_black, displayHomeAsUpEnabled = !isBlocking)
        supportActionBar?.title = ""

        binding.nfcNotSupportedTitle.text = getString(if (isBlocking) R.string.nfc_not_supported_title_aus else R.string.nfc_not_supported_title)

        // The message is rendered as a single row holding one leading label in the regular font
        // weight.
        binding.nfcNotSupportedMessage.setConfiguration(
            RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
            ).apply {
                leading(
                    label(
                        text = if (isBlocking) {
                            getString(R.string.nfc_not_supported_message_aus)
                        } else {
                            getString(R.string.nfc_not_supported_message)
                        },
                        fontStyle = DesignR.attr.ds_font_regular
                    )
                )
            }.build("")
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isBlocking) {
            // Skipped in blocking mode, so action_open_help cannot be selected there and the
            // intent provider goes unused.
            menuInflater.inflate(CoreUtilsR.menu.help_center, menu = menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sent through the back dispatcher so that any registered back callbacks run, just
                // as for a system back press.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            CoreUtilsR.id.action_open_help -> {
                // Opens the help center route with the two fixed section keys and a right-in,
                // left-out transition.
                startActivity(
                    intentProvider.intentFor(
                        Route.HelpCenter.Screen(
                            "my_payment_card",
                            "getting_started"
                        )
                    ),
                    Direction.RIGHT_IN_LEFT_OUT
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
