/*
 * Hosts a screen for editing one profile field, phone or email, chosen by the launching intent's
 * "profile_field" extra. inject builds a field-specific strategy and gets the view model factory
 * and intent provider from the component. onCreate then wires the UI: the view model's state
 * stream renders the list and the save button, its effect stream closes the screen or navigates,
 * and UI events reach the view model through one relay. inject must run before onCreate touches
 * the view model or strategy. All subscriptions go into one composite disposable tied to the
 * activity's lifecycle.
 */
package com.instacart.shopper.profile.edit

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_profileimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.profile.EmailFieldStrategy
import com.instacart.shopper.profile.PhoneFieldStrategy
import com.instacart.shopper.profile.ProfileFieldStrategy
import com.instacart.shopper.profile.impl.R
import com.instacart.shopper.profile.impl.databinding.ActivityEditProfileFieldBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.io.editProfileEvent

class EditProfileFieldActivity : BaseActivity<EditProfileFieldComponent.Parent>(), Trackable {

    /**
     * The factory lambda is read only when the view model is first accessed, so inject must have
     * set vmFactory by then.
     */
    private val viewModel: EditProfileFieldVM by ViewModelDelegate<EditProfileFieldActivity, EditProfileFieldVM>(EditProfileFieldVM::class.java, { vmFactory }, false)

    /**
     * Every UI event and activity result goes through this relay to the view model. As a
     * PublishRelay, it drops anything accepted before the input subscription in onCreate exists.
     */
    private val eventRelay = PublishRelay.create<EditProfileFieldEvent>()
    private val disposable = CompositeDisposable()
    /**
     * This is lazy because strategy is lateinit and assigned only in inject. It is first touched
     * in onCreate, after the strategy check.
     */
    private val epoxyController: EditProfileFieldController by lazy {
        EditProfileFieldController(strategy, eventRelay)
    }

    /**
     * This is null when the extra is absent or is not a ProfileField.
     */
    private val profileField: ProfileField? by lazy {
        intent.extras?.run {
            // The typed getSerializable overload exists only from API 33. Earlier versions use the
            // untyped call and rely on the safe cast below.
            val field = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("profile_field", ProfileField::class.java)
            } else {
                getSerializable("profile_field")
            }
            field as? ProfileField
        }
    }

    private lateinit var strategy: ProfileFieldStrategy
    private lateinit var vmFactory: ISViewModelFactory<EditProfileFieldVM>
    private lateinit var intentProvider: DefaultIntentProvider

    init {
        // This is registered at construction, so the composite is tied to ON_DESTROY before
        // onCreate adds any subscription to it.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    private val binding: ActivityEditProfileFieldBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditProfileFieldBinding.bind(
            layoutInflater.inflate(R.layout.activity_edit_profile_field, null, false)
        )
    }

    override fun inject(savedInstanceState: Bundle?, parent: EditProfileFieldComponent.Parent) {
        // Returning here leaves strategy, vmFactory and intentProvider unset. onCreate detects
        // this through the strategy check and finishes.
        val profileField = this.profileField ?: return

        // The when covers both fields. The strategy gives the screen title and is passed to the
        // component and the list controller.
        strategy = when (profileField) {
            ProfileField.PHONE -> PhoneFieldStrategy(resources)
            ProfileField.EMAIL -> EmailFieldStrategy(resources)
        }

        val component = parent.editProfileFieldComponent().create(profileField, strategy)

        vmFactory = component.viewModel
        intentProvider = component.intentProvider
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                enableEdgeToEdgeShopper()

                // Without a field to edit, or a strategy set up in inject, there is nothing to show
                if (profileField == null || !this@EditProfileFieldActivity::strategy.isInitialized) {
                    finish()
                    return
                }

                with(binding) {

                    // The binding is lazy, so the layout is inflated and set only after the checks
                    // above pass.
                    setContentView(root)

                    with(toolbar) {
                        setNavigationIcon(Icons.Close)
                        setNavigationOnClickListener {
                            eventRelay.accept(EditProfileFieldEvent.BackClick)
                        }
                        setTitle(strategy.screenTitle)
                        addMenuItem(CoreUtilsR.string.text_help).apply {
                            setMenuItemIcon(Icons.Help, null).setOnMenuItemClickListener {
                                eventRelay.accept(EditProfileFieldEvent.HelpClick)
                                true
                            }
                        }
                    }

                    editProfileContent.setController(epoxyController)
                    // Pads the save action by the window insets, since edge-to-edge drawing was
                    // enabled above.
                    editProfileAction.windowInsetsPadding()

                    val team: Team? = Codeowner_sharedshopper_profileimpl.CODEOWNER

                    val action = editProfileAction
                    val action1 = viewModel
                    // Errors go to the code owner team's logger when a team is set, and otherwise
                    // to TimberLogger.
                    val stateLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    // Each state replaces the list data and reconfigures the save action on the
                    // main thread.
                    disposable += action1.viewState
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { state ->
                                epoxyController.setData(state)

                                val buttonState = state.buttonState
                                // A null buttonState hides the action. Otherwise the enabled and
                                // loading flags follow the state, and the click listener is set
                                // again on every emission.
                                if (buttonState != null) {
                                    action.isVisible = true
                                    action.isEnabled = buttonState.isEnabled
                                    action.setButtonText(getString(CoreUiR.string.is_save))
                                    action.setLoading(buttonState.isTransitioning)
                                    action.setOnClickListener { eventRelay.accept(EditProfileFieldEvent.FieldSave) }
                                } else {
                                    action.isVisible = false
                                }
                            }, LogErrorConsumer(stateLogger))

                    val effectLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    disposable += viewModel.viewEffects
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { effect ->
                                when (effect) {
                                    is EditProfileFieldEffect.CloseScreen -> finish()
                                    is EditProfileFieldEffect.NavigateToRoute -> {
                                        val intent = intentProvider.intentFor(effect.route)
                                        val requestCode = effect.requestCode
                                        // Only with a request code does the result come back to
                                        // onActivityResult. Without one, the screen is started
                                        // with no result expected.
                                        if (requestCode != null) {
                                            startActivityForResult(intent, requestCode)
                                        } else {
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }, LogErrorConsumer(effectLogger))

                    val inputLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    // This is subscribed last, after state and effects, so the view model's
                    // outputs are already observed when inputs arrive. merge with just emits
                    // ScreenLoad first, then the relay's events.
                    disposable += Observable
                        .merge(Observable.just(EditProfileFieldEvent.ScreenLoad), eventRelay)
                        .subscribe(viewModel::processInput, { error -> inputLogger.w(error) })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for this request code are consumed here whatever the resultCode and never reach
        // super. The token is null when data or the extra is missing.
        if (requestCode == 49374) {
            val token = data?.getStringExtra("key-id-verification-success-token")
            eventRelay.accept(EditProfileFieldEvent.TokenReceived(token))
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun screenEvent(action: String): AnalyticsEvent {
        // Analytics events carry the field's key, falling back through orEmpty when no field was
        // passed.
        return editProfileEvent(profileField?.key.orEmpty(), action)
    }
}
