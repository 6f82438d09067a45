/*
 * Hosts the dynamic selfie check screen. It reads the check result from the launching intent,
 * builds a scoped component through the parent, and injects itself. It then returns the injected
 * observer from lifecycleObserver().
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import com.instacart.shopper.selfie_checks.dynamic.di.DynamicSelfieCheckComponent
import com.instacart.shopper.update.UndismissibleByAppOutOfDate
import javax.inject.Inject

class DynamicSelfieCheckActivity : BaseActivity<DynamicSelfieCheckComponent.Parent>(), UndismissibleByAppOutOfDate,
    BatchAcceptTakeoverDisabledActivity {
    @Inject
    lateinit var lifecycleObserver: DynamicSelfieCheckLifecycleObserver

    override fun inject(bundle: Bundle?, parent: DynamicSelfieCheckComponent.Parent) {
        // If the extras or this parcelable are missing, the screen finishes and returns early, so
        // no injection happens.
        val data = intent.extras?.getParcelableCompat("selfie_check_dynamic_data", DynamicSelfieCheckResult::class.java) ?: run {
            finish()
            return
        }
        // Creates the component with the result and this activity bound, then fills the injected
        // field.
        parent.dynamicSelfieCheckComponent().create(data, activity = this).inject(target = this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return lifecycleObserver
    }
}
