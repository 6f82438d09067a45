/*
 * Drives the safety toolkit's top-navigation menu item. On hookup it shows the safety icon, hides
 * and disables the item unless the feature check passes, and keeps the badge in step with a live
 * stream of safety incidents. A click hands the badge info's screen to the launcher, which opens
 * the toolkit sheet. The stream subscription is added to the caller's composite disposable, so
 * disposing that stops badge updates.
 */
package com.instacart.shopper.safety.toolkit

import com.instacart.design.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_toolkitimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.safety.alert.data.SafetyIncidentsApi
import com.instacart.shopper.topnav.badged.menu_items.BadgedMenuItemController
import com.instacart.shopper.topnav.badged.menu_items.MenuItemBadgeInfo
import com.instacart.shopper.topnav.badged.menu_items.MenuItemBadgeView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class SafetyToolkitControllerImpl(
  val safetyToolkit: SafetyToolkitLauncher,
  val safetyIncidentsApi: SafetyIncidentsApi,
  val safetyToolkitFeature: SafetyToolkitFeatureImpl
) : BadgedMenuItemController<SafetyToolkitBadgeInfo>() {

  override var menuItemColorRes: Int = R.color.ds_brand_highlight_regular

  override fun onClickHandler(
    view: MenuItemBadgeView,
    disposable: CompositeDisposable,
    info: SafetyToolkitBadgeInfo
  ) {
    // The launcher needs view.context to be an AppCompatActivity; with any other context it only
    // logs an error and opens nothing.
    safetyToolkit.launch(view.context, info.screen)
  }

  override fun postHookUp(
    view: MenuItemBadgeView,
    disposable: CompositeDisposable,
    info: SafetyToolkitBadgeInfo
  ) {
    view.badgeBackground(Icons.Safety.toDrawable(view.context, null))
    // canShow is true only when isGdpr is false and the cached driver's role is delivering, so any
    // other driver or a GDPR config hides and disables the item.
    val safetyToolkitEnabled = safetyToolkitFeature.canShow()
    menuItem?.isVisible = safetyToolkitEnabled
    menuItem?.isEnabled = safetyToolkitEnabled

    // Emissions are handled on the main thread because they update views. An empty list clears the
    // unread indicator with count "0", while two incidents turn it on with count "2". An error is
    // logged as a warning through the codeowner team's logger when a team is set, else the shared
    // Timber logger, and the badge keeps its last state.
    safetyIncidentsApi.observeSafetyIncidents()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = {
          val team: Team? = Codeowner_sharedshopper_safety_toolkitimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
          logger.w("Safety incidents could not be retrieved")
        },
        onNext = {
          // The badge alerts only while there are safety incidents
          if (it.isEmpty())
            notificationIconView?.updateModernNotificationView(
              MenuItemBadgeInfo(
                showUnreadIndicator = false, unreadCount = it.size.toString()
              )
            )
          else
            notificationIconView?.updateModernNotificationView(
              MenuItemBadgeInfo(
                showUnreadIndicator = true, unreadCount = it.size.toString()
              )
            )

        }
      ).addTo(disposable)
  }

}
