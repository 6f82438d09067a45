/*
 * Shows an interstitial screen that prepares the user to add a card to GPay, then hands off to
 * AddToGooglePayActivity. inject takes an intent provider from the parent component, and onCreate
 * builds the toolbar, a Compose title and a row-based message. Both texts switch on the
 * physical_card_supported intent extra. The options menu adds a help item that opens a help-center
 * route through that provider.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.row.RowBuilder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.startActivity as startActivityExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.marqeta.impl.R
import com.instacart.shopper.marqeta.impl.databinding.ActivityUseGpayInterstitialBinding
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.inflate as inflateMenus
import com.telvaren.coreui.extensions.setIndicator
import kotlin.LazyThreadSafetyMode.NONE

class UseGPayInterstitialActivity :
  BaseActivity<UseGPayInterstitialComponent.Parent>() {

  /**
   * Assigned only in inject; it must be set before the help item is tapped, or reading this
   * lateinit property throws.
   */
  lateinit var intentProvider: DefaultIntentProvider
  /**
   * Inflated on first access in onCreate; NONE skips locking because only the UI thread touches
   * the binding.
   */
  private val binding by lazy(NONE) { ActivityUseGpayInterstitialBinding.inflate(layoutInflater) }
  override fun inject(savedInstanceState: Bundle?, injector: UseGPayInterstitialComponent.Parent) {
    val component = injector.useGPayInterstitialComponent()
    intentProvider = (component.client as DaggerISAppComponent.ISAppComponentImpl).intentProvider()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.root.systemBarsPadding()
    setSupportActionBar(binding.useGpayInterstitialToolbar)
    supportActionBar?.setIndicator(CoreUiR.drawable.is_back_black)
    // Blank title leaves only the back indicator in the toolbar, since the heading is drawn by the
    // Compose section below.
    supportActionBar?.title = ""

    // A missing extra counts as true, so callers that pass nothing get the standard title and
    // content.
    val physicalCardSupported = intent.getBooleanValue(
      "physical_card_supported",
      true
    )

    binding.useGpayInterstitialTitle.setContent {
      SectionTitle(
        SectionTitleSpec {
          label = richLabel {
            text = ResourceText(
              if (physicalCardSupported) {
                R.string.use_gpay_interstitial_title
              } else {
                R.string.use_gpay_title_physical_card_not_supported
              }
            )
          }
        },
        Modifier.fillMaxWidth()
      )
    }

    // Picks the body text with the same flag as the title, so both always describe the same case.
    val instruction = if (physicalCardSupported) {
      R.string.use_gpay_interstitial_content
    } else {
      R.string.use_gpay_physical_card_not_supported_content
    }
    val builder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
    builder.leading(builder.label(getString(instruction), fontStyle = DesignR.attr.ds_font_regular))
    binding.useGpayInterstitialMessage.setConfiguration(builder.build(""))

    binding.getStartedCta.setOnClickListener {
      AddToGooglePayActivity.start(this)
      // Finishing here means pressing back from the add-card flow skips this screen.
      finish()
    }
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflateMenus(CoreUtilsR.menu.help_center, menu = menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // Sends the toolbar arrow through the dispatcher, so any registered back callbacks run as
        // for a system back press.
        onBackPressedDispatcher.onBackPressed()
        return true
      }

      CoreUtilsR.id.action_open_help -> {
        onOpenHelpClicked()
        return true
      }
    }
    // Items not handled above fall through to the base activity.
    return super.onOptionsItemSelected(item)
  }

  private fun onOpenHelpClicked() {
    val helpCenter = Route.HelpCenter.Screen(
      "my_payment_card",
      "getting_started"
    )
    startActivityExt(intentProvider.intentFor(helpCenter))
  }
}
