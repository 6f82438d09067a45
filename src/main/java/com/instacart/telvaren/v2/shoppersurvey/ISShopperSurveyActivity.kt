/*
 * Hosts the survey screens in one fragment container and builds a shared view model from the
 * survey strategy named in the launching intent. The toolbar indicator follows the back stack: it
 * shows close on the first screen and back on the comment screen. A back press pops the stack if
 * an entry exists. On the options screen back acts as skip, and otherwise the press is left
 * unhandled.
 */
package com.instacart.telvaren.v2.shoppersurvey

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityShopperSurveyBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import kotlin.LazyThreadSafetyMode

class ISShopperSurveyActivity : ISBaseActivity() {
    /**
     * parent.inject fills this in inject. It must be set before onCreate builds the view model.
     */
    lateinit var application: ISApplication

    lateinit var viewModel: ISShopperSurveyVM
    lateinit var surveyStrategyFactory: ISSurveyStrategyFactory

    /**
     * The lazy delegate uses no locking because the binding is only read from onCreate on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShopperSurveyBinding.inflate(layoutInflater)
    }

    override fun inject(savedInstanceState: Bundle?, parent: ApplicationParent) {
        parent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.systemBarsPadding()

        supportActionBar.setIndicator(CoreUiR.drawable.is_close_black)
        val container = supportFragmentManager
        container.addOnBackStackChangedListener {
            // For example, after the comment screen is pushed the count is 1, so the back arrow
            // shows. After it is popped the count is 0, so the close icon returns.
            supportActionBar.setIndicator(if (container.backStackEntryCount > 0) CoreUiR.drawable.is_back_black else CoreUiR.drawable.is_close_black)
        }
        // On recreation the fragment manager restores the current screen, so the options fragment
        // is added only on first launch to avoid a duplicate.
        if (savedInstanceState == null) {
            container.beginTransaction()
                .replace(R.id.is_shopperSurvey_container, ISShopperSurveyOptionsFragment())
                .commit()
        }
        // The !! makes the activity crash at start if the intent lacks this extra, so every
        // launcher must supply it.
        val strategyName = intent.getStringExtra("survey_key_strategy")!!

        // The provider is scoped to this activity, so the same view model survives configuration
        // changes. The factory runs only when no view model exists yet.
        viewModel =
            ViewModelProvider(
                this,
                ISShopperSurveyVMFactory(application, surveyStrategyFactory, strategyName)
            )[ISShopperSurveyVM::class]
        onBackPressedDispatcher.addCallbackWithResult(this) {
            // Let the back stack pop first; on the options screen back acts as skip
            if (container.backStackEntryCount > 0) {
                return@addCallbackWithResult false
            } else {
                val optionFragment = container
                    .findFragmentById(R.id.is_shopperSurvey_container)

                // Only the options screen consumes the press, by running its skip logic. Any other
                // fragment at depth zero falls through.
                return@addCallbackWithResult if (optionFragment is ISShopperSurveyOptionsFragment) {
                    optionFragment.onSkipPressed()
                    true
                } else {
                    false
                }
            }
        }
    }
}
