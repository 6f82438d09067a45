/*
 * Callbacks through which the batch acceptance observer passes map and top bar data, acceptance, a
 * taken toast and closing to the screen that hosts it.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.support.AnimationData
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchTakenToastHelper
import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.batch.evaluation.topbar.TopBarData

interface BatchAcceptanceHost {

    fun showMapData(batchMapData: BatchMapData?)

    fun showTopBarData(topBarData: TopBarData?)

    fun onBatchAccepted()

    /**
     * Has an empty default body, so implementers may ignore the taken toast.
     */
    fun showBatchTakenToast(spec: BatchTakenToastHelper.Spec){}

    fun onCloseBatchAcceptance(animationData: AnimationData?)
}
