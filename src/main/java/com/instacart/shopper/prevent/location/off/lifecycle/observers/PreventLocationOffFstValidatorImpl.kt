/*
 * Decides once whether a blocking location screen must be shown before continuing. It pairs the
 * first value of the location-demand stream with the first value of the dependency stream. The
 * result is Valid unless location is needed and the dependencies are unmet. Otherwise it wraps a
 * blocking route that carries the screen name and the unmet-dependency labels.
 */
package com.instacart.shopper.prevent.location.off.lifecycle.observers

import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationBlockingScreen
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationResult

import io.reactivex.rxjava3.core.Observable

class PreventLocationOffFstValidatorImpl(
    private val locationDependencyManager: LocationDependencyManager,
    private val locationApiInterface: LocationApiInterface,
) {

    /**
     * For HSR the demand side is fixed to true, so only the dependency state decides. first(false)
     * yields false if the zipped stream completes without emitting.
     */
    fun shouldShowValidator(
        screen: PreventLocationOffValidationBlockingScreen,
        isValidatorForHsr: Boolean
    ) = Observable.zip(
        if (isValidatorForHsr) Observable.just(true) else locationApiInterface.needsLocation,
        locationDependencyManager.observeAreDependenciesSatisfied(),
        { hasEnRouteTasks, arePermissionsGranted ->
            hasEnRouteTasks && !arePermissionsGranted
        }).first(false)
        .map {
            if (it) {
                PreventLocationOffValidationResult.NeedsValidation(
                    Route.App.PreventLocationOffRoute(
                        presentingFrom = screen.nameOfScreen,
                        presentationReason = locationDependencyManager.reasonForNoLocationOff(),
                        isBlocking = true
                    )
                )
            } else {
                PreventLocationOffValidationResult.Valid
            }
        }
}
