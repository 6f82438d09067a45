package com.instacart.shopper.training.checklist.strategy

import android.content.Intent
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.training.InformationSheetSkeleton
import com.instacart.shopper.training.TrainingChecklistData
import com.instacart.shopper.training.checklist.TrainingChecklistActivity
import io.reactivex.rxjava3.core.Single

/**
 * What one kind of training checklist supplies to the checklist screen: its content request, its
 * title, its information sheet and its toolbar setup.
 */
interface TrainingChecklistStrategy {
    fun getChecklistScreenContent(params: Map<String, String>): Single<ISResultData<TrainingChecklistData>>

    fun getScreenTitle(): Int?

    fun getInformationSheetSkeleton(): InformationSheetSkeleton?

    fun setupToolbar(layout: TopNavigationLayout, activity: TrainingChecklistActivity)

    fun updateWithIntent(intent: Intent?)
}
