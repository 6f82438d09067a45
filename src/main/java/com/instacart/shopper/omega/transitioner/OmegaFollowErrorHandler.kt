package com.instacart.shopper.omega.transitioner

/**
 * Hide loading on the activity, if it is still present, and pass the error on to the helper's error handling.
 */
class OmegaFollowErrorHandler(private val impl: OmegaStateHelperImpl) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    val activity = impl.activity.get()
    // Hiding loading touches views, so it is posted to the UI thread. It is skipped when the
    // activity is gone, but the error is still handled.
    activity?.runOnUiThread(impl.loadingWrapper.HideLoadingRunnable(activity))
    impl.handleError(error, null)
  }
}
