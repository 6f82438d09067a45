package com.telvaren.onboarding.ui

import androidx.activity.result.ActivityResultCallback
import com.instacart.shopper.garsavex.GarsavexResponse

/**
 * Passes every Garsavex result on to the view model as a PostGarsavexResponse event.
 */
class GarsavexResultCallback(private val activity: OnboardingActivityImpl) : ActivityResultCallback<GarsavexResponse?> {
    override fun onActivityResult(response: GarsavexResponse?) {
        // A null response is passed through unchanged, so the view model decides what an empty
        // result means.
        activity.viewModel.processInput(OnboardingEvent.PostGarsavexResponse(response))
    }
}
