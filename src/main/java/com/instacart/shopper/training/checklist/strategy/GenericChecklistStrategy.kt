/*
 * Loads a generic compliance checklist by forwarding the caller's params unchanged to the
 * endpoint. It supplies no title, no information sheet and no toolbar or intent handling.
 */
package com.instacart.shopper.training.checklist.strategy

import android.content.Intent
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.training.InformationSheetSkeleton
import com.instacart.shopper.training.TrainingChecklistData
import com.instacart.shopper.training.TrainingEndpoint
import com.instacart.shopper.training.checklist.TrainingChecklistActivity
import io.reactivex.rxjava3.core.Single

internal class GenericChecklistStrategy : TrainingChecklistStrategy {
    /**
     * Must be assigned before getChecklistScreenContent, since it is lateinit and has no default.
     */
    lateinit var endpoint: TrainingEndpoint

    override fun getChecklistScreenContent(params: Map<String, String>): Single<ISResultData<TrainingChecklistData>> {
        return endpoint.getGenericComplianceChecklist(params)
    }

    override fun getScreenTitle(): Int? = null

    override fun getInformationSheetSkeleton(): InformationSheetSkeleton? = null

    override fun setupToolbar(layout: TopNavigationLayout, activity: TrainingChecklistActivity) = Unit

    override fun updateWithIntent(intent: Intent?) = Unit
}
