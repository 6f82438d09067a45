package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function5

/**
 * Takes the completed flags of the batch list's orientations, in the order they are asked for (map
 * snackbar, safety toolkit, orbits, hiding batches, returns policy), and gives the first one not
 * yet completed. The safety toolkit one counts only while the toolkit can be shown. All completed
 * gives an empty optional.
 */
internal class FirstOrientationToShow(
    private val helper: BatchListOrientationHelperImpl
) : Function5<Boolean, Boolean, Boolean, Boolean, Boolean, ISOptional<String>> {
    override fun apply(
        mapSnackbarCompleted: Boolean,
        safetyToolkitCompleted: Boolean,
        orbitsCompleted: Boolean,
        hidingBatchesCompleted: Boolean,
        returnsPolicyCompleted: Boolean
    ): ISOptional<String> {
        val orientations = listOf(
            "engagement_batch_list_in_map_redesign" to mapSnackbarCompleted,
            "success_safety_toolkit_blim" to (safetyToolkitCompleted || !helper.safetyToolkitFeature.canShow()),
            "atw_orbits_v2" to orbitsCompleted,
            "work_eval_hiding_batches_full_screen" to hidingBatchesCompleted,
            "delivery_returns_2_policy" to returnsPolicyCompleted,
        )
        return ISOptional(orientations.firstOrNull { (_, completed) -> !completed }?.first)
    }
}
