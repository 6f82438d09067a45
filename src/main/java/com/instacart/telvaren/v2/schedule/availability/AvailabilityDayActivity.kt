/*
 * Shows one day's availability as a stack of fragments in a single container. On a fresh start it
 * places an ISAvailabilityDayFragment, which gets the launching intent's extras, and pushFragment
 * lays more fragments on top, each one added to the back stack. Back presses from the system or
 * from the toolbar close icon pop one fragment at a time. The activity finishes once only the
 * first entry is left.
 */
package com.instacart.telvaren.v2.schedule.availability

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.instacart.design.R.color
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.AvailabilityDayContainerBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.fragments.ISFragmentBuilder
import com.telvaren.coreui.R.drawable

class AvailabilityDayActivity : BaseActivity<ApplicationParent>() {

    /**
     * With the NONE mode there is no locking, so the binding is meant to be reached only from the
     * main thread. It is first used in onCreate.
     */
    private val binding: AvailabilityDayContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        AvailabilityDayContainerBinding.inflate(
                layoutInflater)
    }

    init {
        // The callback is registered in init, so it exists before onCreate runs. Because it is
        // bound to this activity's lifecycle, it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            // The first fragment is itself on the back stack, so a count of 1 means only it
            // remains. For example, after one push the count is 2: the first back press pops to 1,
            // and the next one finishes the activity.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                try {
                    supportFragmentManager.popBackStack()
                } catch (e: IllegalStateException) {
                    // Popping after the state has been saved is ignored.
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        setSupportActionBar(binding.availabilityDayToolbar)

        val navIcon = AppCompatResources.getDrawable(this, drawable.is_close_black)
        navIcon!!.setTint(ContextCompat.getColor(this, color.ds_brand_primary_regular));
        binding.availabilityDayToolbar.navigationIcon = navIcon
        // The close icon goes through the dispatcher, so it follows the same pop-or-finish rule as
        // the system back button.
        binding.availabilityDayToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // After recreation, the FragmentManager restores the fragment and back stack by itself, so
        // adding the fragment again would duplicate it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(R.id.availability_day_fragment_container,
                        ISAvailabilityDayFragment().apply {
                            arguments = intent.extras
                        }, null)
                .addToBackStack(ISAvailabilityDayFragment::class.java.simpleName)
                .commit()
    }

    /**
     * The builder's bundle becomes the fragment's arguments, and its target and request code are
     * applied only when a target is set. The fragment's simple class name serves as both the tag
     * and the back-stack name.
     */
    fun pushFragment(v: ISFragmentBuilder) {
        val fm = supportFragmentManager.beginTransaction()
        val next = v.newFragment()
        next.arguments = v.mBundle
        if (v.mTargetFragment != null) {
            next.setTargetFragment(v.mTargetFragment, v.mRequestCode)
        }
        fm.replace(R.id.availability_day_fragment_container, next, next.javaClass.simpleName)
        fm.addToBackStack(next.javaClass.simpleName)
        fm.commit()
    }
}
