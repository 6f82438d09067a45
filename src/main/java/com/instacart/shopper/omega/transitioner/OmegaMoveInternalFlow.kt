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

    // When the flag is set, asks for back confirmation; otherwise shows loading on the main thread and then moves.
    override fun apply(backFromLoading: Boolean): Maybe<Unit> {
        return if (backFromLoading) {
            // Emits only when the dialog yields true; a false answer completes empty, so nothing
            // moves.
            impl._config.backConfig
                .showConfirmation
                .flatMap(BackDialogShower(activity, impl._config.backConfig))
                .filter(OmegaBooleanPredicate)
                .map(OmegaBooleanToUnit)
        } else {
            // Create defers showing loading until subscription, and subscribeOn runs it on the
            // main thread before the move.
            val loading: Single<Boolean> = Single.create(ShowLoadingSupplier(impl._config, activity))
            loading.subscribeOn(AndroidSchedulers.mainThread())
                .flatMapMaybe(OmegaMoveSupplierToMaybe(impl, activity))
        }
    }
}
