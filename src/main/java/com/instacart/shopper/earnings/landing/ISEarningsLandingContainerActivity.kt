/*
 * Shows the earnings landing screen. onCreate turns on edge-to-edge display and inflates a
 * container layout. On first creation it places an ISEarningsLandingFragment in the container and
 * hands it the launching intent's extras. The action bar shows a title and a back arrow, and
 * tapping the arrow closes the activity.
 */
package com.instacart.shopper.earnings.landing

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.earnings.landing.impl.R
import com.instacart.shopper.earnings.landing.impl.databinding.ActivityEarningsContainerBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.telvaren.coreui.R as CoreUiR

internal class ISEarningsLandingContainerActivity : BaseActivity<EarningsLandingComponent.Parent>() {

    /**
     * NONE skips locking, and setContentView in onCreate is the first read, which inflates the
     * layout once.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEarningsContainerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs only on first creation; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment = ISEarningsLandingFragment()

                // The fragment gets the same extras the activity was started with, so keys passed
                // to the activity reach it unchanged.
                fragment.arguments = intent.extras

                replace(R.id.earnings_container, fragment)
            }
        }

        val backIcon = ContextCompat.getDrawable(this, CoreUiR.drawable.is_back_black)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The app icon is hidden, but the up indicator still shows backIcon.
            setDisplayShowHomeEnabled(false)
            setHomeAsUpIndicator(backIcon)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The activity finishes on the up arrow, yet the result still comes from the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
