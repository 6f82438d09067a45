/*
 * Builds the deep-link entry points for the task platform screens. Each function returns an
 * explicit Intent for one activity, created from the given context. They only choose the target
 * class and put no extras on the Intent.
 */
package com.instacart.shopper.task.platform

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.task.platform.actionableSubjectList.ActionableSubjectListActivity
import com.instacart.shopper.task.platform.badge.IdentificationBadgeActivity
import com.instacart.shopper.task.platform.productScan.ProductScanActivity
import com.instacart.shopper.task.platform.takePhotos.TakePhotosActivity
import com.instacart.shopper.task.platform.taskStep.TaskStepActivity

object TaskPlatformDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun idBadge(context: Context): Intent {
        return Intent(context, IdentificationBadgeActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun productScanStep(context: Context): Intent {
        return Intent(context, ProductScanActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun subjectListStep(context: Context): Intent {
        return Intent(context, ActionableSubjectListActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun takePhotosStep(context: Context): Intent {
        return Intent(context, TakePhotosActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun taskStep(context: Context): Intent {
        return Intent(context, TaskStepActivity::class.java)
    }
}
