/*
 * Shows a yes/no choice screen that turns taps and intent extras into inputs for a view model,
 * then draws the state and one-off effects it emits. vmFactory is a lateinit set in inject, and
 * the viewModel delegate gets a lambda that returns it, so the model must not be read before
 * inject runs. The toolbar close button, the submit button and the checked-change listeners all
 * send inputs through processInput. Each state update re-checks the radio buttons and toggles the
 * footer. Effects either finish the activity or show an error toast.
 */
package com.instacart.shopper.french.check

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.french.check.impl.R
import com.instacart.shopper.french.check.impl.databinding.ActivityFrenchCheckBinding
import com.instacart.shopper.log.Codeowner_sharedshopper_french_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class FrenchCheckActivity: BaseActivity<FrenchCheckComponent.Parent>(), Trackable {

    private lateinit var binding: ActivityFrenchCheckBinding
    private lateinit var vmFactory: ISViewModelFactory<FrenchCheckVM>
    private val viewModel by ViewModelDelegate(FrenchCheckVM::class.java, { vmFactory }, false)
    /**
     * The composite is passed to LifecycleDisposable with ON_DESTROY, and every subscription added
     * below goes into it.
     */
    private val disposables = CompositeDisposable().apply { LifecycleDisposable(this@FrenchCheckActivity, Lifecycle.Event.ON_DESTROY, this) }

    override fun inject(savedInstanceState: Bundle?, dep: FrenchCheckComponent.Parent) {
        vmFactory = dep.frenchCheckComponent()
            .create(FrenchCheckModule())
            .frenchCheckFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, and systemBarsPadding on the root then
        // pads the content for the system bars.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        binding = ActivityFrenchCheckBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.root.systemBarsPadding()

        setSupportActionBar(binding.frenchCheckToolbar)
        // An empty title leaves the toolbar showing only the close icon.
        supportActionBar?.title = ""
        binding.frenchCheckToolbar.navigationIcon = Icons.Close.toDrawable(binding.frenchCheckToolbar.context, null)
        binding.frenchCheckToolbar.setNavigationOnClickListener {
            viewModel.processInput(CloseScreen())
        }

        binding.frenchCheckSubmitButton.setOnClickListener {
            viewModel.processInput(ClickSubmit())
        }

        // Tapping the whole row checks its radio button. That fires the checked-change listener,
        // which sends ChangeSelection, so the row and the button behave the same.
        binding.frenchCheckSelectionPositiveContainer.setOnClickListener {
            binding.frenchCheckButtonPositive.isChecked = true
        }

        binding.frenchCheckSelectionNegativeContainer.setOnClickListener {
            binding.frenchCheckButtonNegative.isChecked = true
        }

        setCheckListeners()

        // Errors go to the code owner's logger when one is registered, else to the default logger
        val team: Team? = Codeowner_sharedshopper_french_checkimpl.CODEOWNER
        val stateLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        disposables += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.frenchCheckSubmitButton.setLoading(state.isButtonLoading)

                // Listeners are removed before the buttons are set from state, so these
                // programmatic changes do not send ChangeSelection back to the model. For example,
                // rendering YES unchecks the negative button, and with its listener still attached
                // that change would send ChangeSelection(false).
                binding.frenchCheckButtonPositive.setOnCheckedChangeListener(null)
                binding.frenchCheckButtonNegative.setOnCheckedChangeListener(null)
                binding.frenchCheckButtonPositive.isChecked = state.selection == FrenchCheckState.Selection.YES
                binding.frenchCheckButtonNegative.isChecked = state.selection == FrenchCheckState.Selection.NO
                setCheckListeners()

                // NOTHING hides the action footer and shows the legal text. YES or NO does the
                // reverse.
                val hideFooter = state.selection == FrenchCheckState.Selection.NOTHING
                binding.frenchCheckActionFooter.visibility = if (hideFooter) View.GONE else View.VISIBLE
                binding.frenchCheckLegal.visibility = if (hideFooter) View.VISIBLE else View.GONE
            }, { error ->
                stateLogger.e(error)
            })

        val effectLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when(effect) {
                    is CloseScreenEffect -> finish()
                    is ShowErrorToastEffect -> toast(R.string.french_check_error)
                }
            }, { error ->
                effectLogger.e(error)
            })

        // If the extra exists but is not a Boolean, getBooleanExtra returns its default, false.
        if (intent.hasExtra("preselection")) {
            viewModel.processInput(ChangeSelection(intent.getBooleanExtra("preselection", false)))
        }

        // The deep-link method always puts a Boolean, and the dispatcher then overwrites it with
        // the link's String value when the link names force_offline, so both forms are read.
        val forceOffline = intent.extras?.get("force_offline")
            .let { it as? Boolean ?: (it as? String)?.toBooleanStrictOrNull() } ?: false
        if (forceOffline) {
            viewModel.processInput(ForceOffline())
        }
    }

    /**
     * The event name is fixed, and only the source changes between calls.
     */
    override fun screenEvent(source: String): AnalyticsEvent {
        return AnalyticsEvent("shopper.quebec.french_confirmation", source)
    }

    /**
     * This runs once in onCreate and again after each render. Each call replaces the previous
     * listener on both buttons.
     */
    private fun setCheckListeners() {
        binding.frenchCheckButtonPositive.setOnCheckedChangeListener { _, _ ->
            viewModel.processInput(ChangeSelection(true))
        }

        binding.frenchCheckButtonNegative.setOnCheckedChangeListener { _, _ ->
            viewModel.processInput(ChangeSelection(false))
        }
    }

    companion object {
        /**
         * These match the literal keys read in onCreate.
         */
        const val KEY_PRESELECTION = "preselection"
        const val KEY_FORCE_OFFLINE = "force_offline"
    }
}
