package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserverImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.telvaren.mvi.ISViewModelFactory

/**
 * Joins the caller's activity, delivery id and batch id with intents and view model creation from
 * the component.
 */
class AutomateStowSessionLifecycleObserverCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : AutomateStowSessionLifecycleObserver.Factory {
                    override fun create(
                        activity: ComponentActivity,
                        deliveryId: Long,
                        batchId: BatchId
                    ): AutomateStowSessionLifecycleObserverImpl {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        // The stow session view model provider is wrapped in an ISViewModelFactory
                        // rather than resolved here. The observer gets its view model through that
                        // factory, not as a ready instance.
                        return AutomateStowSessionLifecycleObserverImpl(
                            activity,
                            deliveryId,
                            batchId,
                            iSAppComponentImpl.intentProvider(),
                            ISViewModelFactory(iSAppComponentImpl.automateStowSessionViewModelProvider)
                        )
                    }
                }
