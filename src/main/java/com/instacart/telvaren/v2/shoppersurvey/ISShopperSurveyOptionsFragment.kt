/*
 * Shows a survey's title, subtitle and option buttons, and renders whatever state the view model's
 * relay holds. Every change, such as a tapped option or a skip in progress, is pushed into the
 * relay as a new state copy and comes back through one render path. When the strategy supplies an
 * options visual component, it is treated as the NPS component and a smiley label is added under
 * the options. A skip drives a progress dialog and then closes the screen, while submit moves on
 * to the comments step.
 */
package com.instacart.telvaren.v2.shoppersurvey

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ShopperSurveyOptionsBinding
import com.instacart.telvaren.v2.shoppersurvey.nps.NpsOptionsVisualComponent
import com.instacart.telvaren.v2.view.ISDialogManagerImpl
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.FragmentViewBindingDelegate
import com.instacart.shopper.log.TimberLogger
import com.telvaren.coreui.extensions.setCompoundDrawablesVector
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

class ISShopperSurveyOptionsFragment : ISBaseShopperSurveyFragment(R.layout.shopper_survey_options) {

    private val binding by FragmentViewBindingDelegate(this, ShopperSurveyOptionsBinding::bind)

    private val dialogManager by lazy {
        ISDialogManagerImpl(requireActivity())
    }

    /**
     * Last state rendered with a null skipLce. It is lateinit, so the option listener and the skip
     * handler check that it is initialized and ignore input that arrives before the first render.
     */
    private lateinit var currentState: ISShopperSurveyViewState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.strategy.getOptionsVisualComponent()?.let {
            binding.isSurveyOptions.buttonLayout = R.layout.is_survey_nps_option_button
            // The cast assumes the NPS component, so a strategy returning any other component type
            // throws ClassCastException here.
            it as NpsOptionsVisualComponent

            // TODO: refactor to work for other strategies as well
            val smileys = layoutInflater.inflate(R.layout.shopper_survey_nps_custom_view, binding.isSurveyExtras, false) as TextView
            it.smileys = smileys
            binding.isSurveyExtras.addView(smileys)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val errorContext = context
        // The relay is a BehaviorRelay, so this subscription gets the current state at once and
        // re-renders on each accept, including the ones this fragment makes itself.
        viewModel.currentStateRelay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // skipLce takes precedence: while a skip is in flight the rest of the state is not
                // rendered, and both success and failure close the screen.
                when (it.skipLce) {
                    is ISLce.Loading -> {
                        dialogManager.showProgressDialog()
                    }
                    is ISLce.Content, is ISLce.Error -> {
                        dialogManager.hideProgressDialog()
                        makeTransition(ISShopperSurveyViewTransition.CLOSE_SCREEN)
                    }
                    else -> {
                        this.currentState = it
                        binding.isSurveyTitle.text = it.title
                        binding.isSurveySubtitle.text = it.subtitle

                        binding.isSurveyOptions.options = it.options

                        val selectedOptionValue = it.selectedOption

                        // A non-null selection enables submit in the brand colour; with no
                        // selection, submit is disabled and greyed.
                        if (selectedOptionValue != null) {
                            binding.isSurveySubmit.isEnabled = true
                            binding.isSurveySubmit.setTextColor(ContextCompat.getColor(binding.isSurveySubmit.context, com.instacart.design.R.color.ds_brand_primary_regular))

                            binding.isSurveyOptions.selected = selectedOptionValue

                            // TODO: refactor to work for other strategies as well
                            viewModel.strategy.getOptionsVisualComponent()?.let { optionsComponent ->
                                optionsComponent as NpsOptionsVisualComponent

                                // A numeric answer picks its drawable by index, so "7" uses
                                // SMILEYS[7]. A non-numeric value leaves the drawable unchanged.
                                selectedOptionValue.toIntOrNull()?.let {
                                    optionsComponent.smileys.setCompoundDrawablesVector(null, null,
                                        NpsOptionsVisualComponent.SMILEYS[it]
                                    )
                                }

                                // Only the answers "0" and "10" get a caption; any other answer
                                // clears the label.
                                if (selectedOptionValue == "0") {
                                    optionsComponent.smileys.setText(R.string.is_surveyNps_notLikely)
                                } else if (selectedOptionValue == "10") {
                                    optionsComponent.smileys.setText(R.string.is_surveyNps_likely)
                                } else {
                                    optionsComponent.smileys.text = ""
                                }
                            }

                            // A leftover saveLce is cleared by pushing a copy with no save or skip
                            // result. That accept re-enters this handler, which then finds saveLce
                            // null and stops, so it runs only once.
                            if(this.currentState.saveLce != null)
                            viewModel.currentStateRelay.accept(this.currentState.copy(saveLce = null, skipLce = null))
                        } else {
                            binding.isSurveySubmit.isEnabled = false
                            binding.isSurveySubmit.setTextColor(ContextCompat.getColor(binding.isSurveySubmit.context, com.instacart.design.R.color.ds_system_grayscale_00))
                        }
                    }
                }

            }, { throwable ->
                // Log the error and let the hosting screen show it if it is able to
                val contextReference = WeakReference(errorContext)
                TimberLogger.w(throwable)
                // The error is passed to ISErrorController only when the context captured at
                // subscription implements ErrorView; otherwise it is only logged.
                val errorView = contextReference.get()
                if (errorView is ErrorView) {
                    ISErrorController.handleError(throwable, errorView)
                }
            })
            .addTo(disposables)

        binding.isSurveySubmit.setOnClickListener {
            // Submit only moves on to the comments step; nothing is saved here.
            makeTransition(ISShopperSurveyViewTransition.GO_TO_COMMENTS)
        }

        // Each tap pushes a copy of the last rendered state with the new option, and the render
        // path then enables submit and updates the smileys.
        binding.isSurveyOptions.buttonSelectedListener = { selectedOption ->
            if(this::currentState.isInitialized)
                viewModel.currentStateRelay.accept(currentState.copy(
                    selectedOption = selectedOption
                ))
        }
    }

    override fun onSkipPressed() {
        if (this::currentState.isInitialized) {
            val state = currentState
            // Emits Loading, then Content once skipSurvey completes, or Error if it fails, each as
            // skipLce on a copy of the state at the time of the press. The subscription is kept in
            // the view model's disposables rather than this fragment's.
            viewModel.strategy.skipSurvey()
                .andThen(
                    Observable.just(ISLce.Content(Unit) as ISLce<Unit>))
                    .onErrorReturn { ISLce.Error(throwable = it) }
                .startWithItem(ISLce.Loading())
                .map { state.copy(skipLce = it) }
                .subscribe({ viewModel.currentStateRelay.accept(it) }, { TimberLogger.w(it) })
                .addTo(viewModel.disposables)
        }
    }

}
