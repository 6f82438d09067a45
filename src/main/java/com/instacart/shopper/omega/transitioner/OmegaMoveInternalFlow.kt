package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class OmegaMoveInternalFlow(
    private val impl: OmegaStateHelperImpl,
    private val activity: ComponentActivity
) : Function<Boolean, Maybe<Unit>> {

    // When the move back is satisfied, asks for back confirmation; otherwise offers the way back to the dashboard.
    override fun apply(backFromLoading: Boolean): Maybe<Unit> {
        return if (backFromLoading) {
            // Emits only when the dialog yields true; a false answer completes empty, so nothing
            // moves.
            impl._config.backConfig
                .showConfirmation
                .flatMap(BackDialogMapper(activity, impl._config.backConfig))
                .filter(OmegaBooleanPredicate)
                .map(OmegaBooleanToUnit)
        } else {
            // Create defers the dashboard dialog until subscription, and subscribeOn shows it on the
            // main thread; a confirmation starts the home screen.
            val loading: Single<Boolean> = Single.create(DashboardDialogSubscriber(impl._config, activity))
            loading.subscribeOn(AndroidSchedulers.mainThread())
                .flatMapMaybe(OmegaMoveSupplierToMaybe(impl, activity))
        }
    }
}
