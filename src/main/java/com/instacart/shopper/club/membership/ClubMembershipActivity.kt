/*
 * Shows a club membership screen built from intent extras. inject reads the extras into
 * ClubMembershipData and ShopperData and hands them to a component that injects the view-model
 * factory. The vm delegate then builds the view model from that factory. On create, Compose
 * renders the view state, view effects are handled on the main thread until destroy disposes them,
 * and a ScreenLoad event starts the view model. screenEvent reports the screen to analytics with
 * the extras as properties.
 */
package com.instacart.shopper.club.membership

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.club.membership.di.ClubMembershipComponentParent
import com.instacart.shopper.club.membership.models.ClubMembershipData
import com.instacart.shopper.club.membership.models.ClubMembershipEffect
import com.instacart.shopper.club.membership.models.ClubMembershipEvent
import com.instacart.shopper.club.membership.models.ClubMembershipState
import com.instacart.shopper.club.membership.models.ShopperData
import com.instacart.shopper.club.membership.ui.ClubMembershipScaffold
import com.instacart.shopper.core.utils.android.ext.blockScreenRecordings
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_club_membershipimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class ClubMembershipActivity: BaseActivity<ClubMembershipComponentParent>(),
                               Trackable {

    @Inject
    lateinit var clubMembershipVMFactory: ISViewModelFactory<ClubMembershipVM>

    /**
     * All extras are read as strings. A missing name or number becomes an empty string, and the
     * other missing values stay null.
     */
    override fun inject(savedInstance: Bundle?, comp: ClubMembershipComponentParent) {
        val factory = comp.clubMembershipComponentFactory()

        // parseBoolean yields true only for "true" in any letter case, so an absent or null
        // screenshot flag means false.
        val clubMembershipData = ClubMembershipData(
            intent.getStringExtra("number") ?: "",
            intent.getStringExtra("warehouse_logo_url"),
            java.lang.Boolean.parseBoolean(intent.getStringExtra("is_block_screenshot_required")),
            intent.getStringExtra("number_barcode_encoding"),
        )
        val shopperData = ShopperData(
            intent.getStringExtra("name") ?: "",
            intent.getStringExtra("shopper_avatar_url"),
            intent.getStringExtra("shopper_description"),
        )

        factory
            .create(clubMembershipData, shopperData)
            .inject(this)
    }

    /**
     * Injection must finish before vm is first read, because the delegate pulls its factory from
     * clubMembershipVMFactory.
     */
    private val vm: ClubMembershipVM by ViewModelDelegate(
        ClubMembershipVM::class.java,
        { clubMembershipVMFactory },
        false
    )

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            setContent {
                // ClubMembershipState() is shown until the view model's stream emits its first
                // state.
                val viewState by vm.viewState.subscribeAsState(
                    initial = ClubMembershipState()
                )
                ClubMembershipScaffold(
                    state = viewState
                )
            }

            // Use the code owner's team logger when one is assigned
            val team = Codeowner_sharedshopper_club_membershipimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Only BlockScreenRecording and Done act here. BlockScreenRecording turns
                        // capture blocking on or off according to isOn, and Done closes the
                        // screen.
                        when(it) {
                            is ClubMembershipEffect.BlockScreenRecording -> blockScreenRecordings(it.isOn)
                            is ClubMembershipEffect.Done -> finish()
                            else -> Unit
                        }
                    },
                    {
                        // After an error is logged, this subscription ends, so any later effects
                        // go unhandled.
                        logger.e(it)
                    }
                )
                .addTo(disposables)

            vm.processInput(ClubMembershipEvent.ScreenLoad())
        }
    )

    /**
     * The event is the concrete class name, the action carries the session UUID, and the
     * properties are the intent extras, or an empty map when there are none.
     */
    override fun screenEvent(sessionUuid: String): AnalyticsEvent = AnalyticsEvent(
        event = this::class.java.simpleName,
        action = sessionUuid,
        properties = intent?.extras?.toMap().orEmpty()
    )
}
