/*
 * Hosts the password login screen and wires its dependencies in inject. It builds a login
 * component from the parent's app component plus an optional phone number taken from the launching
 * intent, then creates a lifecycle observer from live agent support, an intent provider and a view
 * model factory. lifecycleObserver returns that observer, so inject must have run first or the
 * lateinit field throws. Analytics and flow tagging both report a fixed password login.
 */
package com.instacart.shopper.login.password

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.app.quality.AppFlowTag
import com.instacart.shopper.app.quality.LogIn
import com.instacart.shopper.app.quality.LoginType
import com.instacart.shopper.app.quality.TaggableFlow
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.core.Observable

class PasswordLoginActivity : BaseActivity<PasswordLoginComponent.Parent>(), Trackable, BatchAcceptTakeoverDisabledActivity, TaggableFlow {
    lateinit var passwordLoginLifecycleObserver: PasswordLoginLifecycleObserver

    override fun screenEvent(email: String): AnalyticsEvent = AnalyticsEvent("password_login", email)

    override fun appFlowStream() = Observable.just<AppFlowTag>(LogIn(LoginType.PASSWORD))

    override fun contentAppFlows() = listOf(LogIn(LoginType.PASSWORD))

    override fun inject(savedInstanceState: Bundle?, parent: PasswordLoginComponent.Parent) {
        val passwordComponent = parent.passwordLoginComponent()
        // A missing or blank extra becomes null, so a value like "  " is passed on as no phone
        // number at all.
        val xPhoneNumber = intent.getStringExtra("phone_number")?.takeIf { it.isNotBlank() }

        val appComponent = passwordComponent.iSAppComponentImpl
        val loginComponent = DaggerISAppComponent.PasswordLoginComponent_0ec03df9Impl(appComponent, xPhoneNumber, this)
        passwordLoginLifecycleObserver = PasswordLoginLifecycleObserver(
            this,
            appComponent.liveAgentSupportImplProvider.get(),
            appComponent.intentProvider(),
            ISViewModelFactory(loginComponent.passwordLoginVMProvider)
        )
    }

    override fun lifecycleObserver(): LifecycleObserver = passwordLoginLifecycleObserver
}
