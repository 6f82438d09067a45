/*
 * Hosts the PIN sign-in fragment inside a top-navigation layout. The sign_in_route extra selects a
 * config, and its close-button flag controls both the close icon and the back-press callback. On
 * create, the fragment receives the launching extras plus a normalized batch_id, the
 * pin_transition_batch flag and the route name. The fragment reports back through finishOk, which
 * returns the PIN as an OK result, or through navigate, which starts another screen and closes
 * this one without a result.
 */
package com.instacart.shopper.partner_pick.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.partner.pick.impl.R

class PartnerPickSignInContainerActivity : BaseActivity<PartnerPickSignInComponent.Parent>(), PartnerPickSignInFragment.Listener, BatchAcceptTakeoverDisabledActivity {

    init {
        onBackPressedDispatcher.addCallbackWithResult(this){
            !showCloseButton
        }
    }

    private val config: PartnerPickSignInConfig? by lazy {
        // A missing extra gives a null config. A name that matches no constant makes valueOf
        // throw.
        intent.getStringExtra("sign_in_route")?.let { PartnerPickSignInConfig.valueOf(it) }
    }

    private val showCloseButton : Boolean by lazy {
        // Without a config, the close button stays hidden.
        config?.closeButtonVisible ?: false
    }

    override fun finishOk(pin: String?) {
        setResult(Activity.RESULT_OK, Intent().putExtra("pin", pin))
        finish()
    }

    override fun navigate(intent: Intent) {
        // If you need to navigate to another screen, you do it here, and finish instead of forwarding the result
        startActivity(intent)
        finish()
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()

            super.onCreate(owner)
            setContentView(R.layout.is_activity_partnerpick_signin)

            findViewById<TopNavigationLayout>(R.id.is_partnerPick_signIn_topBar).apply {
                systemBarsPadding()
                if(showCloseButton){
                    navigationIcon = Icons.Close
                    setNavigationOnClickListener {
                        // The close icon goes through the back dispatcher, so the same back
                        // callback decides what happens.
                        onBackPressedDispatcher.onBackPressed()
                    }
                }

                isCollapsed = true
                setLiftOnScroll(true)
            }

            val fragment = PartnerPickSignInFragment().apply {
                val bundle: Bundle = intent.extras ?: Bundle()
                // Accepts the id as a Long or as a numeric String. For example, "42" becomes 42,
                // while a missing or non-numeric value becomes -1.
                bundle.putLong("batch_id", intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L)
                bundle.putBoolean("pin_transition_batch", intent.getBooleanValue("pin_transition_batch", defaultValue = false))
                bundle.putString("sign_in_route", config?.name)

                arguments = bundle
            }

            // This runs on every create, so a recreated activity replaces any restored fragment
            // with a fresh one.
            supportFragmentManager.commit {
                replace(R.id.is_partnerPick_signIn_container, fragment)
            }
        }
    }
}
