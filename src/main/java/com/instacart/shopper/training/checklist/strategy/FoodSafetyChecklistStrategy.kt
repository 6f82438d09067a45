/*
 * Drives the food safety training checklist. Its content is the food safety module from the
 * endpoint, with no title or information sheet, and the toolbar gains a help item that opens a
 * help center screen. Intents are ignored. Both lateinit fields must be assigned before content is
 * loaded or the toolbar is set up.
 */
package com.instacart.shopper.training.checklist.strategy

import android.content.Intent
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.training.InformationSheetSkeleton
import com.instacart.shopper.training.TrainingChecklistData
import com.instacart.shopper.training.TrainingEndpoint
import com.instacart.shopper.training.checklist.TrainingChecklistActivity
import io.reactivex.rxjava3.core.Single
import com.instacart.shopper.data.R as CoreDataR

internal class FoodSafetyChecklistStrategy : TrainingChecklistStrategy {
    lateinit var endpoint: TrainingEndpoint
    lateinit var intentProvider: DefaultIntentProvider

    override fun getChecklistScreenContent(params: Map<String, String>): Single<ISResultData<TrainingChecklistData>> {
        // The params are ignored, because this call takes no arguments.
        return endpoint.getFoodSafetyTrainingModule()
    }

    override fun getScreenTitle(): Int? {
        return null
    }

    override fun getInformationSheetSkeleton(): InformationSheetSkeleton? {
        return null
    }

    override fun setupToolbar(layout: TopNavigationLayout, activity: TrainingChecklistActivity) {
        val menuItem = layout.addMenuItem(
            layout.context.getString(CoreDataR.string.text_get_help)
        )
        layout.setMenuItemIcon(Icons.Help, menuItem = menuItem)
            .setOnMenuItemClickListener {
                // The help screen is chosen by these literal names. Changing either of them changes
                // which screen opens.
                val intent = intentProvider.intentFor(
                    Route.HelpCenter.Screen(
                        screenName = "getting_started_insulated_bags",
                        grouping = "getting_started",
                    )
                )
                // Started without a Direction argument, unlike the big and bulky help link.
                activity.startActivity(intent)
                // Returning true marks the menu click as handled.
                true
            }
    }

    override fun updateWithIntent(intent: Intent?) = Unit
}
