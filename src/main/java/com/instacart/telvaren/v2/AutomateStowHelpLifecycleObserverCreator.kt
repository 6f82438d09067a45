package com.instacart.telvaren.v2

import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.stow.help.AutomateStowHelpLifecycleObserver
import com.instacart.shopper.automate.stow.help.AutomateStowHelpLifecycleObserverImpl
import com.telvaren.mvi.ISViewModelFactory

class AutomateStowHelpLifecycleObserverCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : AutomateStowHelpLifecycleObserver.Factory {
                    override fun create(activity: BaseActivity, layout: TopNavigationLayout): AutomateStowHelpLifecycleObserverImpl {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        // The stow help view model provider goes in wrapped in ISViewModelFactory,
                        // not as an instance. Orientations come from the component, while activity
                        // and layout come from the caller.
                        return AutomateStowHelpLifecycleObserverImpl(
                            activity,
                            layout,
                            ISViewModelFactory(iSAppComponentImpl.stowHelpViewModelProvider),
                            iSAppComponentImpl.orientationsImpl()
                        )
                    }
                }
