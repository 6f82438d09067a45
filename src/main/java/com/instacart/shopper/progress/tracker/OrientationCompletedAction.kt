/*
 * When invoked, pushes true into the repo's orientation-completed relay.
 */
package com.instacart.shopper.progress.tracker


internal class OrientationCompletedAction(
    private val repo: ProgressTrackerRepoImpl
): Function0<Unit> {

    override fun invoke() {
        repo.onOrientationCompleted.accept(true)
    }
}
