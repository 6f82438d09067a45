/*
 * Wires an overflow menu item to a bottom sheet and an incident-count badge. On click it builds a
 * standard sheet whose content comes from OverflowSheetProvider, passing it the menu info, the
 * injected safety, intent and dispatch dependencies and the caller's disposable. After hook-up it
 * sets the options icon and enables the item. When the toolkit is to be shown, it also subscribes
 * to safety incidents so the unread badge follows the incident count.
 */
package com.instacart.shopper.topnav.overflow.menu.item

import com.instacart.design.R
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.standard.SheetAction
import com.instacart.design.sheet.standard.StandardSheet
import com.instacart.design.sheet.standard.StandardSheetView
import com.instacart.shopper.core.utils.android.R as AndroidUtilsR
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchExecutorImpl
import com.instacart.shopper.firstpartydelivery.ContactDispatchLauncherImpl
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.safety.alert.data.SafetyIncidentsApi
import com.instacart.shopper.safety.toolkit.SafetyToolkitLauncher
import com.instacart.shopper.topnav.badged.menu_items.BadgedMenuItemController
import com.instacart.shopper.topnav.badged.menu_items.MenuItemBadgeInfo
import com.instacart.shopper.topnav.badged.menu_items.MenuItemBadgeView

import com.instacart.shopper.log.Codeowner_sharedshopper_topnav_overflow_menu_itemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Only safetyIncidentsApi is used directly, in postHookUp; all five dependencies are forwarded to
 * each sheet built on click.
 */
class OverflowMenuItemControllerImpl(
    private val safetyIncidentsApi: SafetyIncidentsApi,
    private val intentProvider: DefaultIntentProvider,
    private val safetyToolkit: SafetyToolkitLauncher,
    private val contactDispatchLauncher: ContactDispatchLauncherImpl,
    private val contactDispatchLaunchExecutor: ContactDispatchLaunchExecutorImpl,
) : BadgedMenuItemController<OverflowMenuItemInfo>() {

    /**
     * Declared as a var, so this colour resource can be reassigned after construction.
     */
    override var menuItemColorRes: Int = R.color.ds_icon_fill

    override fun onClickHandler(view: MenuItemBadgeView, disposable: CompositeDisposable, menuInfo: OverflowMenuItemInfo) {
        // A new sheet view is built on every click, and the badge view's context is used both to
        // create it and as the sheet content's owning context.
        val context = view.context
        StandardSheetView(context).apply {
            // The info is rebuilt from the same four fields, so the sheet gets equal values,
            // including the same hook reference. The close action's handler is empty, so pressing
            // Close runs no code from this class.
            setConfiguration(
                StandardSheet(
                    contentViewProvider = OverflowSheetProvider(
                        overflowMenuItemInfo = OverflowMenuItemInfo(
                            sourceScreenHook = menuInfo.sourceScreenHook,
                            batchSupportType = menuInfo.batchSupportType,
                            batchId = menuInfo.batchId,
                            shouldShowToolkit = menuInfo.shouldShowToolkit,
                        ),
                        disposable = disposable,
                        intentProvider = intentProvider,
                        safetyToolkit = safetyToolkit,
                        safetyIncidentsApi = safetyIncidentsApi,
                        owningContext = context,
                        contactDispatchLauncher = contactDispatchLauncher,
                        contactDispatchLaunchExecutor = contactDispatchLaunchExecutor,
                    ),
                    closeAction = SheetAction(
                        label = Label(Text.fromResource(AndroidUtilsR.string.text_close))
                    ) { }
                )
            )
        }.bottomSheet.show()
    }

    override fun postHookUp(view: MenuItemBadgeView, disposable: CompositeDisposable, menuInfo: OverflowMenuItemInfo) {
        view.badgeBackground(Icons.Options.toDrawable(view.context, null))
        // These are safe calls: if no menu item is set yet, its visibility and enabled state are
        // left unchanged.
        menuItem?.isVisible = true
        menuItem?.isEnabled = true
        // When the toolkit is hidden, no subscription is made and this method never updates the
        // badge.
        if (menuInfo.shouldShowToolkit) {
            // Results are moved to the main thread before they touch the badge view. Three
            // incidents give an indicator with count "3", and an empty list gives no indicator and
            // "0". The subscription is added to the caller's disposable, so disposing that ends
            // it.
            safetyIncidentsApi.observeSafetyIncidents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        // Log through the code owner's team logger when one is registered
                        val team = Codeowner_sharedshopper_topnav_overflow_menu_itemimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.w("Safety incidents could not be retrieved")
                    },
                    onNext = { safetyIncidents ->
                        val numberOfIncidents = safetyIncidents.size
                        val badgeInfo = MenuItemBadgeInfo(
                            showUnreadIndicator = numberOfIncidents > 0,
                            unreadCount = numberOfIncidents.toString()
                        )
                        notificationIconView?.updateModernNotificationView(badgeInfo)

                    })
                .addTo(disposable)
        }
    }

}
