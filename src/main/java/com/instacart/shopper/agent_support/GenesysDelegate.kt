/*
 * Starts live agent chat by opening a help web view at the support URL held in config, labelled
 * with the caller's help-center grouping and screen name. The URL is read again on every start.
 * When it is missing, a warning is logged and nothing opens. Logout, driver updates and
 * initialization do nothing for this vendor.
 */
package com.instacart.shopper.agent_support

import android.content.Context
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.log.Codeowner_sharedshopper_agent_supportimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.shopper.help_center.OpenHelpWebView

class GenesysDelegate(
  private val intentProvider: DefaultIntentProvider,
  private val config: PreferenceBackedShopperConfig,
) : SupportLiveAgentDelegate {

  override fun start(
    context: Context,
    options: SupportOptions,
  ) {
    val agentSupportUrl = config.liveAgentSupportUrl
    if (agentSupportUrl == null) {
      // Prefer the code owner's team logger, fall back to the shared one
      val team: Team? = Codeowner_sharedshopper_agent_supportimpl.CODEOWNER
      // The !! throws if the code owner's team has no entry in teamTimberLoggers.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("agent-support").w("Attempt to start genesys live agent chat with no agent support url received from BE")
      return
    }
    val supportContext = options.supportContext

    val openHelpWebView = OpenHelpWebView(
      url = agentSupportUrl,
      helpCenterGrouping = supportContext.grouping,
      helpCenterScreenName = supportContext.screenName,
      noNativeHeader = config.liveAgentNoNativeHeader,
    )
    // The provider turns the web-view destination into an Intent, which is launched from the
    // caller's context.
    context.startActivity(intentProvider.intentFor(openHelpWebView))
  }

  override fun logout() {}

  override fun updateWith(driver: ISDriver) {}

  override fun initialize() {
  }
}
