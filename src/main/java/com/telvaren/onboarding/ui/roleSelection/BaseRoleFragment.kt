/*
 * Drives the shared role-selection screen: after Dagger injection the fragment reads its
 * arguments, subscribes to the view model's state and effect streams, then sends a screen-load
 * event built from those arguments. State emissions that carry an action-sheet message open a
 * confirmation sheet, and its confirm button sends the chosen action back to the view model.
 * ShopperChosen effects are forwarded to the onboarding activity. Errors on either stream are
 * logged, and are passed to the error controller only when the captured context is an ErrorView.
 */
package com.telvaren.onboarding.ui.roleSelection

import com.telvaren.onboarding.DaggerOnboardingComponent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.telvaren.R
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.onboarding.model.ISRoleSelectionContent
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject

internal abstract class BaseRoleFragment : ISBaseOnboardingFragment() {
    @Inject
    internal lateinit var vmFactory: ISViewModelFactory<RoleSelectionPagesVM>

    /**
     * A new provider is built on every read, but the fixed key makes it return the same
     * RoleSelectionPagesVM from viewModelStore each time; vmFactory must already be injected.
     */
    internal val viewModel: RoleSelectionPagesVM
        get() = ViewModelProvider(viewModelStore, vmFactory, defaultViewModelCreationExtras)
            .get(
                "com.instacart.telvaren.v2.ext.ViewModelProvider:" + RoleSelectionPagesVM::class.java.canonicalName,
                RoleSelectionPagesVM::class.java
            )

    /**
     * Filled from arguments in onCreate; while it stays null no screen-load event is sent.
     */
    var content: ISRoleSelectionContent? = null
    lateinit var countryIso3Code: String
    var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (onboardingActivity.component as DaggerOnboardingComponent.OnboardingComponentImpl).inject(this)
        arguments?.let {
            content = it.getParcelableCompat("roleConfirmationContent", ISRoleSelectionContent::class.java)
            // Falls back to USA when the key is absent; if the fragment has no arguments at all,
            // this stays uninitialized.
            countryIso3Code = it.getString("country_iso_code", "USA")
            message = it.getString("message")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Context captured at subscription time; errors are shown only if it is an ErrorView
        val stateContext = context
        viewModel.getViewState()
            .subscribe({
                // A non-null action-sheet message opens a sheet: a waitlist action gets
                // are-you-sure, no and yes labels, and any other action gets change-roles, cancel
                // and continue; confirming sends RoleChoiceConfirmed with that same action back to
                // the view model.
                it.actionSheetMessage?.let { actionData ->
                    ConfirmationSheet(
                        title = Label(
                            Text.fromResource(
                                if (actionData.action == RoleSelectionActionType.WAITLIST.value) R.string.title_are_you_sure else R.string.title_change_roles
                            )
                        ),
                        description = Label(Text.value(actionData.consequence)),
                        closeLabel = Label(
                            Text.fromResource(
                                if (actionData.action == RoleSelectionActionType.WAITLIST.value)
                                    R.string.text_no else CoreUiR.string.is_cancel
                            )
                        ),
                        closeAction = {
                            val team = Codeowner_featuresonboarding.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.i("Cancel action clicked for confirmation sheet")
                        },
                        confirmLabel = Label(
                            Text.fromResource(
                                if (actionData.action == RoleSelectionActionType.WAITLIST.value)
                                    R.string.text_yes else PickingUtilsR.string.is_continue
                            )
                        ),
                        confirmButtonStyle = Button.Style.PRIMARY,
                        confirmAction = {
                            viewModel.processInput(
                                RoleSelectionEvent.RoleChoiceConfirmed(actionData.action)
                            )
                        },
                        dismissOnOutsideTouch = true,
                        linkAction = {},
                    ).show(requireContext())
                }
            }, { e ->
                val contextRef = WeakReference(stateContext)
                TimberLogger.w(e)
                val errorView = contextRef.get()
                // The error is always logged, but it is shown only when the context captured
                // before subscribing is an ErrorView.
                if (errorView is ErrorView) {
                    ISErrorController.handleError(e, errorView)
                }
            })
            .addTo(disposables)

        val effectsContext = context
        // ShopperChosen passes its role and action straight to
        // onboardingActivity.processRoleSelectionAction.
        viewModel.getViewEffects()
            .subscribe({ effect ->
                when (effect) {
                    is RoleSelectionEffect.ShopperChosen ->
                        onboardingActivity.processRoleSelectionAction(effect.role, effect.action)
                }
            }, { e ->
                val contextRef = WeakReference(effectsContext)
                TimberLogger.w(e)
                val errorView = contextRef.get()
                // Same handling as errors on the state stream.
                if (errorView is ErrorView) {
                    ISErrorController.handleError(e, errorView)
                }
            })
            .addTo(disposables)

        // Sent only after both subscriptions are attached, so the state and effects this load
        // produces are already being observed; nothing is sent when content is missing.
        content?.let {
            viewModel.processInput(RoleSelectionEvent.ScreenLoad(it, countryIso3Code, message))
        }
    }
}
