/*
 * Lets the shopper submit a free-text survey comment and shows save progress from the view model's
 * state relay. For each state from currentStateRelay, the fragment does one of four things based
 * on saveLce: shows a progress dialog, closes with a success toast, reports an error, or stores
 * the state and updates the title. saveResults wraps a Loading-then-Content-or-Error sequence in
 * copies of currentState and pushes them back into the same relay. The subscription made in
 * onActivityCreated is therefore what displays every save.
 */
package com.instacart.telvaren.v2.shoppersurvey

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ShopperSurveyCommentBinding
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.FragmentViewBindingDelegate
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.log.TimberLogger
import com.telvaren.coreui.extensions.onDonePressed
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

class ISShopperSurveyCommentFragment : ISBaseShopperSurveyFragment(R.layout.shopper_survey_comment) {

    val binding: ShopperSurveyCommentBinding by FragmentViewBindingDelegate(this, ShopperSurveyCommentBinding::bind)
    lateinit var dialogManager: ISDialogManagerLifecycle

    /**
     * Post-decremented before the comparison. The first error checks 2 and leaves 1, and the
     * second checks 1 and leaves 0; both show the error. The third checks 0 and closes the screen.
     */
    var remainingSubmissionAttempts = 2

    /**
     * Only assigned for states whose saveLce is none of Loading, Content or Error. Save states
     * pushed by saveResults therefore never replace it, and retries start from the same base
     * state.
     */
    lateinit var currentState: ISShopperSurveyViewState

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialogManager = ISDialogManagerLifecycle(requireActivity())

        // Captured when subscribing; the error handler only holds it weakly
        val attachedContext: Context? = context

        // Subscribed on the io scheduler but delivered on the main thread, since every branch
        // touches views or dialogs.
        viewModel
            .currentStateRelay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (val saveLce = it.saveLce) {
                        is ISLce.Loading -> {
                            binding.isSurveyCommentSubmit.isEnabled = false
                            dialogManager.dialogManager?.showProgressDialog()
                        }
                        is ISLce.Content -> {
                            dialogManager.dialogManager?.hideProgressDialog()
                            (activity as? AppCompatActivity)?.toast(R.string.is_survey_saveSuccess)
                            makeTransition(ISShopperSurveyViewTransition.CLOSE_SCREEN)
                        }
                        is ISLce.Error -> {
                            dialogManager.dialogManager?.hideProgressDialog()
                            binding.isSurveyCommentSubmit.isEnabled = true
                            TimberLogger.e(saveLce.throwable, "Unable to save")
                            // Once the retries are used up the survey is closed instead of showing the error
                            if (remainingSubmissionAttempts-- <= 0) {
                                makeTransition(ISShopperSurveyViewTransition.CLOSE_SCREEN)
                            } else {
                                (activity as? ErrorView)?.showError(
                                    ISErrorContent(
                                        titleId = R.string.is_survey_saveError
                                    )
                                ) ?: (activity as? AppCompatActivity)?.toast(R.string.is_survey_saveError)
                            }
                        }
                        else -> {
                            currentState = it
                            binding.isSurveyCommentTitle.text = getString(R.string.is_surveyComment_title, it.selectedOption)
                        }
                    }
                },
                {
                    // Stream failures are logged. They are passed to ISErrorController only when
                    // the context captured at subscribe time is an ErrorView.
                    val contextReference = WeakReference(attachedContext)
                    TimberLogger.w(it)
                    (contextReference.get() as? ErrorView)?.run {
                        ISErrorController.handleError(it, this)
                    }
                }
            )
            .addTo(disposables)

        with(binding) {
            isSurveyCommentSubmit.setOnClickListener {
                saveResults(isSurveyCommentInput.text.toString())
            }

            isSurveyCommentInput.onDonePressed(isSurveyCommentSubmit)
        }
    }

    override fun onSkipPressed() {
        // saveResults reads the lateinit currentState, so skipping before any plain state has
        // arrived does nothing instead of throwing.
        if (::currentState.isInitialized) {
            saveResults("")
        }
    }

    fun saveResults(comment: String) {
        val viewModel = viewModel
        val state = currentState
        // concatArray emits Loading first and only then the strategy's result. onErrorReturn turns
        // a failed save into an Error item, so it reaches the fragment's Error branch rather than
        // the subscriber's error callback.
        val observable = state.selectedOption?.let { score ->
            Observable.concatArray<ISLce<Unit>>(
                Observable.just(ISLce.Loading()),
                viewModel.strategy.saveResults(score, comment)
                    .andThen(Observable.just<ISLce<Unit>>(ISLce.Content(Unit)))
                    .onErrorReturn { ISLce.Error(throwable = it) }
            ).map { state.copy(saveLce = it) }
        } ?: kotlin.run {
            // Without a selected score no save is attempted. A single Error state is emitted
            // instead, which also uses up one retry.
            val error = ISLce.Error<Unit>(throwable = IllegalStateException("Score does not exist"))
            Observable.just(state.copy(saveLce = error))
        }
        // This subscription is tied to the view model's disposables rather than the fragment's.
        observable
            .subscribe(viewModel.currentStateRelay::accept) { TimberLogger.w(it) }
            .addTo(viewModel.disposables)
    }

}
