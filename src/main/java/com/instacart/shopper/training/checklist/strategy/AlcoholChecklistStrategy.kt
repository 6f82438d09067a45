/*
 * Supplies the alcohol training checklist. Its content comes from the endpoint's alcohol module
 * call, with the caller's params passed through. It shows a fixed title and offers a success
 * information sheet, while the toolbar and intent hooks do nothing. The endpoint must be assigned
 * before content is requested.
 */
package com.instacart.shopper.training.checklist.strategy

import android.content.Intent
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.training.InformationSheetSkeleton
import com.instacart.shopper.training.TrainingChecklistData
import com.instacart.shopper.training.TrainingEndpoint
import com.instacart.shopper.training.checklist.TrainingChecklistActivity
import com.instacart.shopper.training.impl.R
import io.reactivex.rxjava3.core.Single
import com.instacart.shopper.core.utils.android.R as CoreUtilsAndroidR

internal class AlcoholChecklistStrategy : TrainingChecklistStrategy {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it must be
     * set before getChecklistScreenContent runs.
     */
    lateinit var endpoint: TrainingEndpoint

    override fun getChecklistScreenContent(params: Map<String, String>): Single<ISResultData<TrainingChecklistData>> {
        return endpoint.getAlcoholTrainingModule(params)
    }

    override fun getScreenTitle(): Int? {
        return R.string.training_checklist_title
    }

    override fun getInformationSheetSkeleton(): InformationSheetSkeleton? {
        return InformationSheetSkeleton(
            titleId = R.string.training_checklist_successTitle,
            descriptionId = R.string.training_checklist_successDescription,
            illustrationResId = R.drawable.img_alcohol_submission_success,
            closeActionNameId = CoreUtilsAndroidR.string.text_dismiss,
        )
    }

    override fun setupToolbar(layout: TopNavigationLayout, activity: TrainingChecklistActivity) = Unit
    override fun updateWithIntent(intent: Intent?) = Unit
}
