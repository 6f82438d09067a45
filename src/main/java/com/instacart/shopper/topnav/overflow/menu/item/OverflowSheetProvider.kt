/*
 * Inflates the overflow bottom sheet and wires each row to call the source screen hook, navigate
 * and then dismiss the dialog. getView assigns the binding that updateSafetyToolkitBadge later
 * writes to, so badge updates only work once getView has run. The safety toolkit badge follows an
 * Rx stream of incidents handled on the main thread. The help row's icon, label and click action
 * all come from one launcher decision, computed once per getView call and later passed unchanged
 * to the executor.
 */
package com.instacart.shopper.topnav.overflow.menu.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.provider.SheetViewProvider
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.core.utils.android.ext.findActivity
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchDecision
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchExecutorImpl
import com.instacart.shopper.firstpartydelivery.ContactDispatchLauncherImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_topnav_overflow_menu_itemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.safety.alert.data.SafetyIncidentsApi
import com.instacart.shopper.safety.toolkit.SafetyToolkitLauncher
import com.instacart.shopper.topnav.overflow.menu.item.impl.R
import com.instacart.shopper.topnav.overflow.menu.item.impl.databinding.OverflowSheetBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Builds the overflow bottom sheet with safety toolkit, batch details, dashboard and help center
 * rows. The incident subscription is added to the passed-in disposable and is released when the
 * sheet's view is detached, or earlier if the caller disposes that.
 */
class OverflowSheetProvider(
    private val overflowMenuItemInfo: OverflowMenuItemInfo,
    private val disposable: CompositeDisposable,
    private val intentProvider: DefaultIntentProvider,
    private val safetyToolkit: SafetyToolkitLauncher,
    private val safetyIncidentsApi: SafetyIncidentsApi,
    private val owningContext: Context,
    private val contactDispatchLauncher: ContactDispatchLauncherImpl,
    private val contactDispatchLaunchExecutor: ContactDispatchLaunchExecutorImpl
): SheetViewProvider<ConstraintLayout> {

    /**
     * Assigned in getView; reading it earlier throws. Each getView call replaces it, so badge
     * updates from an older subscription land on the newest view.
     */
    private lateinit var binding: OverflowSheetBinding

    /**
     * Left empty because getView sets all content while it inflates.
     */
    override fun applyData(view: ConstraintLayout) {}

    override fun getView(context: Context, dialog: RoundedBottomSheetDialog): ConstraintLayout {
        binding = OverflowSheetBinding.inflate(LayoutInflater.from(context))
        binding.apply {

            // The click listener below is attached either way, but a GONE row takes no taps.
            badgedSafetyToolkit.root.visibility =
                if (overflowMenuItemInfo.shouldShowToolkit) View.VISIBLE else View.GONE

            badgedSafetyToolkit.root.setOnClickListener {
                overflowMenuItemInfo.sourceScreenHook(OverFlowMenuItemType.SafetyToolkit)
                // The row background is swapped for the ripple selector on every click, before the
                // toolkit launches.
                badgedSafetyToolkit.root.background =
                    AppCompatResources.getDrawable(context, DesignR.drawable.ds_selector_ripple)
                val activeBatch = ISHelpCenterScreen.ActiveBatch(
                    type = overflowMenuItemInfo.batchSupportType
                )
                // Launched with the provider's owningContext, not with the context the sheet was
                // inflated from.
                safetyToolkit.launch(owningContext, activeBatch)
                dialog.dismiss()
            }

            // When the toolkit row is hidden, no incident subscription is made, so the badge is
            // never touched.
            if (overflowMenuItemInfo.shouldShowToolkit) {
                // Each emission sets the badge to the list size: three incidents show "3", and an
                // empty list hides the badge. An error calls the badge update with 0, which hides
                // it, then logs a warning to the team logger if a code owner is set and otherwise
                // to TimberLogger.
                val incidentsSubscription = safetyIncidentsApi.observeSafetyIncidents()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            updateSafetyToolkitBadge(0)
                            val team = Codeowner_sharedshopper_topnav_overflow_menu_itemimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.w("Safety incidents could not be retrieved")
                        },
                        onNext = { incidents ->
                            updateSafetyToolkitBadge(incidents.size)
                        }
                    )
                    .addTo(disposable)
                // CompositeDisposable.remove also disposes the removed subscription. Detaching the
                // sheet therefore stops this stream and leaves the caller's other disposables
                // running. Attaching again does nothing, so a reattached view gets no new counts.
                root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        disposable.remove(incidentsSubscription)
                    }
                })
            }

            batchDetails.setConfiguration(
                RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).run {
                    leading(
                        Icons.Menu,
                        ResourceColor(DesignR.color.ds_icon_fill),
                        label(context.getString(R.string.batch_details)),
                        {
                            overflowMenuItemInfo.sourceScreenHook(OverFlowMenuItemType.BatchInfo)
                            // If no activity is found, the batch details screen is not started,
                            // but the hook still fires and the dialog is still dismissed.
                            context.findActivity()?.apply {
                                startActivity(
                                    intentProvider.intentFor(
                                        BatchDetailsRoute(
                                            batchId = overflowMenuItemInfo.batchId,
                                            batchSupportType = overflowMenuItemInfo.batchSupportType,
                                            launchSource = BatchDetailsRoute.LaunchSource.OTHER
                                        )
                                    )
                                )
                            }
                            // Dismissal comes after startActivity, so the sheet closes once the
                            // navigation request has been made.
                            dialog.dismiss()
                        }
                    )
                    build("")
                }
            )

            dashboard.setConfiguration(
                RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).run {
                    leading(
                        Icons.Home,
                        ResourceColor(DesignR.color.ds_icon_fill),
                        label(context.getString(R.string.dashboard)),
                        {
                            overflowMenuItemInfo.sourceScreenHook(OverFlowMenuItemType.Dashboard)
                            // Unlike the batch details row, this starts the Home route straight
                            // from the sheet's context without looking up an activity.
                            context.startActivity(intentProvider.intentFor(Route.Home()))
                            dialog.dismiss()
                        }
                    )
                    build("")
                }
            )

            // The help center route is built from the batch support type's screen and access
            // point, and it is what the launcher falls back to.
            val batchSupportType = overflowMenuItemInfo.batchSupportType
            val helpCenterRoute = Route.HelpCenter.Screen(
                batchSupportType.screen,
                batchSupportType.accessPoint
            )
            // The decision is made when the view is built, not when the row is clicked, so the
            // label and the action stay in step even if conditions change while the sheet is open.
            val decision = contactDispatchLauncher.launchOrFallback(helpCenterRoute)
            // Only a ShowSheet decision counts as contact dispatch. Any other decision shows the
            // help icon and the help center label, while the same decision is still handed to the
            // executor.
            val isContactDispatch = decision is ContactDispatchLaunchDecision.ShowSheet
            helpCenter.setConfiguration(
                RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2).run {
                    leading(
                        if (isContactDispatch) Icons.Support else Icons.Help,
                        ResourceColor(DesignR.color.ds_icon_fill),
                        label(
                            context.getString(
                                if (isContactDispatch)
                                    R.string.text_contact_dispatch
                                else R.string.text_help_center
                            )
                        ),
                        {
                            overflowMenuItemInfo.sourceScreenHook(OverFlowMenuItemType.HelpCenter)
                            // The sheet is dismissed before the executor runs. If owningContext
                            // yields no activity, the sheet just closes and nothing else opens.
                            dialog.dismiss()
                            val fragmentActivity = owningContext.findActivity()
                            if (fragmentActivity != null) {
                                contactDispatchLaunchExecutor.execute(fragmentActivity, decision)
                            }
                        }
                    )
                    build("")
                }
            )
        }
        // Returns the inflated root layout, with the hidden or shown toolkit row and all three
        // configured rows.
        return binding.rootView
    }

    // Shows the incident count on the safety toolkit badge, hiding it when there are none.
    private fun updateSafetyToolkitBadge(count: Int) {
        // Hides the badge for zero or negative counts. The text is still set, so it holds the last
        // value even while hidden.
        binding.badgedSafetyToolkit.safetyToolkitSheetBadgeText.visibility =
            if (count > 0) View.VISIBLE else View.GONE
        binding.badgedSafetyToolkit.safetyToolkitSheetBadgeText.text = count.toString()
    }
}
