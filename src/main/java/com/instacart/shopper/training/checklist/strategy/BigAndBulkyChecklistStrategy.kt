/*
 * Drives the big and bulky training checklist. Its content is the training status from the
 * endpoint, it has no screen title, and the toolbar gains a help item that opens a help center
 * article. An information sheet is returned only after updateWithIntent has set optedIn from the
 * launching intent, so that call must come before getInformationSheetSkeleton for the sheet to
 * reflect it. Both lateinit fields must be assigned before use.
 */
package com.instacart.shopper.training.checklist.strategy

import android.content.Intent
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.training.InformationSheetSkeleton
import com.instacart.shopper.training.TrainingChecklistData
import com.instacart.shopper.training.TrainingEndpoint
import com.instacart.shopper.training.checklist.TrainingChecklistActivity
import com.instacart.shopper.training.impl.R
import io.reactivex.rxjava3.core.Single
import com.instacart.shopper.data.R as CoreDataR

internal class BigAndBulkyChecklistStrategy : TrainingChecklistStrategy {
    lateinit var endpoint: TrainingEndpoint
    lateinit var intentProvider: DefaultIntentProvider
    /**
     * Starts false and changes only in updateWithIntent; while it is false, no information sheet
     * is offered.
     */
    var optedIn = false

    override fun getChecklistScreenContent(params: Map<String, String>): Single<ISResultData<TrainingChecklistData>> {
        // The params are ignored, because this status call takes no arguments.
        return endpoint.getBigBulkyTrainingStatus()
    }

    override fun getScreenTitle(): Int? {
        return null
    }

    override fun getInformationSheetSkeleton(): InformationSheetSkeleton? {
        return if (optedIn) {
            InformationSheetSkeleton(
                titleId = R.string.big_bulky_sheet_title,
                descriptionId = R.string.big_bulky_sheet_description,
                illustrationResId = R.drawable.big_bulky_sheet_illustration,
                closeActionNameId = R.string.big_bulky_sheet_close,
            )
        } else null
    }

    override fun setupToolbar(layout: TopNavigationLayout, activity: TrainingChecklistActivity) {
        val menuItem = layout.addMenuItem(
            layout.context.getString(CoreDataR.string.text_get_help)
        )
        layout.setMenuItemIcon(Icons.Help, menuItem = menuItem)
            .setOnMenuItemClickListener {
                val intent = intentProvider.intentFor(
                    Route.HelpCenter.Article(screenName = "", articleId = 124L)
                )
                activity.startActivity(intent, Direction.RIGHT_IN_LEFT_OUT)
                // Returning true marks the menu click as handled.
                true
            }
    }

    override fun updateWithIntent(intent: Intent?) {
        // A null intent leaves optedIn as it was, but an intent without the opted_in extra resets
        // it to false, even after an earlier true.
        intent?.run {
            optedIn = getBooleanExtra("opted_in", false)
        }
    }
}
