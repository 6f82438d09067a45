/*
 * Runs the celebration screen on behalf of the activity: it delegates its lifecycle to the
 * activity and uses the activity's ViewModelStore. On create it installs a back handler,
 * subscribes to the view model's effects on the main thread to finish or route, and sets the
 * Compose content from the intent strings. The effect subscription lives in a composite that is
 * disposed when the activity reaches ON_DESTROY.
 */
package com.instacart.shopper.achievement.celebration

import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.achievement.api.data.AchievementCelebration
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_celebrationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Named

class AchievementCelebrationLifecycleObserver(
    val activity: AchievementCelebrationActivity,
    val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<AchievementCelebrationVM>,
    @Named("key") val key: String?,
    @Named("title") val title: String?,
    @Named("subtitle") val subtitle: String?,
    @Named("primary_button_text") val primaryButtonText: String?,
    @Named("primary_button_cta") val primaryButtonCta: String?,
    @Named("image_url") val imageUrl: String?
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner by activity {

    val vm: AchievementCelebrationVM by ViewModelDelegate(AchievementCelebrationVM::class.java, { factory }, false)

    // Disposed automatically when the lifecycle reaches ON_DESTROY
    val disposables: CompositeDisposable = CompositeDisposable().also {
        // The observer is registered on this object's lifecycle, which through delegation is the
        // activity's own.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }


    /**
     * Returning the activity's store ties the view model's storage to the activity, not to this
     * observer object.
     */
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {

        // While enabled, this callback consumes every back press, so the default handler never
        // closes the screen here. With a null key, a back press closes the screen directly.
        activity.onBackPressedDispatcher.addCallback() {
            // With a key, a back press only records the celebration; the screen closes only once
            // the view model emits FinishActivity or RouteEffect.
            if (key != null) {
                vm.processInput(AchievementCelebrationEvent.RecordCelebrationShown(key))
            } else {
                activity.finish()
            }
        }

        // Errors are logged through the code owner's team logger when one is registered
        val team: Team? = Codeowner_sharedshopper_achievement_celebrationimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // The error callback logs the failure; under RxJava an error ends the stream, so no later
        // effect is handled after it.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
            when (effect) {
                is AchievementCelebrationEffect.RouteEffect -> {
                    // finish only schedules the close, so the following startActivity still opens
                    // the route's screen while the celebration leaves the back stack.
                    activity.finish()
                    activity.startActivity(intentProvider.intentFor(effect.route))
                }

                is AchievementCelebrationEffect.FinishActivity -> {
                    activity.finish()
                }
            }
        }, { error ->
            logger.e(error)
        })

        // orEmpty turns each null intent value into an empty string, so the model never gets null;
        // the scaffold gets the same vm that the back handler feeds.
        activity.setContent {
            AchievementCelebrationScaffold(
                AchievementCelebration(
                    key.orEmpty(),
                    title.orEmpty(),
                    subtitle.orEmpty(),
                    primaryButtonText.orEmpty(),
                    primaryButtonCta.orEmpty(),
                    "",
                    imageUrl.orEmpty(),
                ),
                vm
            )
        }
    }
}
