/*
 * Holds the survey strategy and a single BehaviorRelay of view state that the fragments read and
 * write. It runs the save request on its own disposables, which are cleared when the view model is
 * cleared.
 */
package com.instacart.telvaren.v2.shoppersurvey

import androidx.lifecycle.AndroidViewModel
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISLce
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ISShopperSurveyVM(application: ISApplication, val strategy: ISSurveyStrategy) : AndroidViewModel(application) {

    val disposables = CompositeDisposable()

    /**
     * Built lazily from strategy.configurations with no selection and no save or skip result.
     */
    val currentStateRelay: BehaviorRelay<ISShopperSurveyViewState> by lazy {
        BehaviorRelay.createDefault(
            strategy.configurations.run {
                ISShopperSurveyViewState(
                    title = title,
                    subtitle = subtitle,
                    options = options,
                    selectedOption = null,
                    saveLce = null,
                    skipLce = null)
            })
    }

    /**
     * Emits Loading, then Content, or Error when saving fails (no selected option saves an empty answer, which the strategy rejects), each as saveLce on a copy of the
     * given state.
     */
    fun saveResults(state: ISShopperSurveyViewState) {
        // A null selection is sent as an empty string, and the second argument is always empty
        // here.
        strategy.saveResults(state.selectedOption.orEmpty(), "")
            .andThen(Observable.just(ISLce.Content(Unit) as ISLce<Unit>)).onErrorReturn { ISLce.Error(throwable = it) }
            .startWithItem(ISLce.Loading())
            .map { state.copy(saveLce = it) }
            .subscribe({currentStateRelay.accept(it)}, {TimberLogger.w(it)})
            .addTo(disposables)
    }

    override fun onCleared() {
        // Clearing also disposes the skip subscriptions that fragments add to these disposables.
        disposables.clear()
    }
}
