/*
 * Drives a multi-step signup flow: a view model sends states, and each state is drawn as one
 * screen. onResume asks the view model for the current step and subscribes to its states and
 * effects. Each state is drawn by showing a loader or an error, or by choosing a screen from the
 * step's type and currentStep. That screen may be a fragment in the content frame, another
 * activity, or a result funnel whose outcome comes back through funnelResult. Fragments and
 * callers report user actions through the override methods, which turn them into OnboardingEvent
 * inputs on the view model. Several fields carry state between renders: lastTag, lastStep,
 * canGoBack, skipRefreshOnResume and hasConfirmedAddress; the first two are saved and restored
 * across recreation.
 */
package com.telvaren.onboarding.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISConversionEvent
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.core.utils.android.ext.hasNfc
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositFragment
import com.instacart.shopper.earnings.adddirectdeposit.DirectDepositSaver
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.onboarding.comeback.promotion.ComebackPromoFunnelRoute
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingTransitionType
import com.instacart.shopper.onboarding.vehicle.modality.ModalitySelectionRoute
import com.instacart.shopper.onboarding.vm.provision.OnboardingVmProvisionRoute
import com.instacart.shopper.onboarding.walkthrough.WalkthroughRoute
import com.instacart.shopper.payment.cards.page.CardsPageActivity
import com.instacart.shopper.roulette.onboarding.OnboardingRouletteImpl
import com.instacart.shopper.toast.ToastUtil
import com.instacart.shopper.update.UndismissibleByAppOutOfDate
import com.instacart.shopper.garsavex.GarsavexContractFactoryImpl
import com.instacart.shopper.garsavex.GarsavexRequest
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.dagger.HasComponent
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.onboarding.DaggerOnboardingComponent
import com.telvaren.onboarding.OnboardingComponent
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.OnboardingActivityBinding
import com.telvaren.onboarding.model.CarouselContent
import com.telvaren.onboarding.model.ISIssStoreSelectorContent
import com.telvaren.onboarding.model.ISOnboardingStep
import com.telvaren.onboarding.model.ISSignupStepType
import com.telvaren.onboarding.model.InfoSheetContent
import com.telvaren.onboarding.model.Vendor
import com.telvaren.onboarding.ui.address.OnboardingMailingAddressFragment
import com.telvaren.onboarding.ui.browser.ISOnboardingBrowserFragment
import com.telvaren.onboarding.ui.carAvailibility.OnboardingCarAvailabilityFragment
import com.telvaren.onboarding.ui.educationCarousel.OnboardingEducationCarouselFragment
import com.telvaren.onboarding.ui.eligibility.OnboardingEligibilityFragment
import com.telvaren.onboarding.ui.emailVerification.OnboardingVerifyEmailEvent
import com.telvaren.onboarding.ui.emailVerification.OnboardingVerifyEmailFragment
import com.telvaren.onboarding.ui.handoff.HandoffContent
import com.telvaren.onboarding.ui.handoff.ISOnboardingHandoffFragment
import com.telvaren.onboarding.ui.idVerification.IdentityVerificationFragment
import com.telvaren.onboarding.ui.intro.ISOnboardingIntroFragment
import com.telvaren.onboarding.ui.issBenefits.ISOnboardingISSBenefitsFragment
import com.telvaren.onboarding.ui.message.MessageData
import com.telvaren.onboarding.ui.message.OnboardingMessageFragment
import com.telvaren.onboarding.ui.roleSelection.OnboardingReviewRequirements
import com.telvaren.onboarding.ui.roleSelection.RoleType
import com.telvaren.onboarding.ui.roleSelectionV2.OnboardingConfirmRoleFragment
import com.telvaren.onboarding.ui.roleSelectionV2.OnboardingConfirmRoleRequirementsFragment
import com.telvaren.onboarding.ui.roleSelectionV2.OnboardingSelectRoleFragment
import com.telvaren.onboarding.ui.storeSelector.ISOnboardingIssStoreSelectorFragment
import com.telvaren.onboarding.ui.webview.ISOnboardingWebViewFragment
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Hosts every onboarding step screen and acts as the callback target for its fragments, as
 * OnboardingActivity, and for the direct deposit screen, as DirectDepositSaver. inject must run
 * before onCreate, because onCreate reads garsavexContractFactory and infoSheetTrigger, which only
 * inject assigns.
 */
class OnboardingActivityImpl : ISBaseActivity(), OnboardingActivity,
	HasComponent<OnboardingComponent>,
	DirectDepositSaver, UndismissibleByAppOutOfDate {

	/**
	 * Assigned in inject from the parent; onCreate uses it to build the Garsavex result contract,
	 * so reading it before inject throws UninitializedPropertyAccessException.
	 */
	lateinit var garsavexContractFactory: GarsavexContractFactoryImpl

	/**
	 * Set as the last step of inject, after every injected field is filled; component() hands it
	 * out typed as the OnboardingComponent interface.
	 */
	override lateinit var component: DaggerOnboardingComponent.OnboardingComponentImpl

	/**
	 * Wraps the component's ISOnboardingVM provider; the viewModel getter passes it to
	 * ViewModelProvider, which uses it only when the store has no instance under the key.
	 */
	lateinit var vmFactory: ISViewModelFactory<ISOnboardingVM>
	/**
	 * Feature toggle client; render reads it to choose how the virtual card provisioning step is
	 * shown.
	 */
	lateinit var roulette: OnboardingRouletteImpl
	/**
	 * Created in inject with this activity. Render writes its currentStep, each fragment
	 * replacement calls onFragmentEvent, and onCreate subscribes to its infoSheetTrigger stream.
	 */
	lateinit var infoSheetTrigger: InfoSheetTrigger
	/**
	 * Registered in onCreate, before the activity is started, because result launchers cannot be
	 * registered later; launched only when a StartGarsavexVE effect arrives.
	 */
	lateinit var garsavexLauncher: ActivityResultLauncher<GarsavexRequest>

	/**
	 * Inflated on first access; NONE skips locking, which holds here since onCreate and the
	 * main-thread subscribers are the only readers.
	 */
	val binding by lazy(LazyThreadSafetyMode.NONE) {
		OnboardingActivityBinding.inflate(layoutInflater)
	}

	/**
	 * False while loading or showing an error, otherwise the step's allowBack; onNavigateBack
	 * sends GoBackEvent only when it is true.
	 */
	var canGoBack = false
	/**
	 * Chooses the profile review branch: false shows the mailing address form, true loads the
	 * driver and shows the card-shipped screen.
	 */
	var hasConfirmedAddress: Boolean = false

	/**
	 * currentStep of the last drawn step, saved across recreation. It is updated at the end of
	 * each render, so during a render it still holds the previous step; the paperwork check relies
	 * on this. Quick help also uses it to name the help screen.
	 */
	var lastStep: String? = null
	/**
	 * Tag of the fragment last committed to the content frame. A kept fragment does not change it.
	 * Together with shouldNotRefreshFragment it decides whether an existing fragment is reused.
	 */
	var lastTag: String? = null
	/**
	 * Set just before launching the Garsavex flow, a funnel route, the profile review step or the
	 * modality picker. onResume reads and clears it.
	 */
	var skipRefreshOnResume = false

	/**
	 * Registered as a field initializer, so it exists before the activity starts. Any funnel that
	 * returns RESULT_OK completes the current step and passes the result intent along, for example
	 * the modality id. Any other result code, including a cancel, just reloads the current step.
	 */
	val funnelResult =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == RESULT_OK) {
				// A null id and a null transition type become a NEXT transition inside
				// completeCurrentStep.
				completeCurrentStep(null, null, result.data)
			} else {
				refresh()
			}
		}

	/**
	 * Builds a new provider on each read, but the ViewModelStore caches by key, so every read
	 * returns the same ISOnboardingVM while the store lives. Changing the key string would create
	 * a second, separate view model.
	 */
	val viewModel: ISOnboardingVM
		get() = ViewModelProvider(viewModelStore, vmFactory, defaultViewModelCreationExtras)
			.get(
				"com.instacart.telvaren.v2.ext.ViewModelProvider:" + ISOnboardingVM::class.java.canonicalName,
				ISOnboardingVM::class.java
			)

	/**
	 * Registering with this as lifecycle owner keeps the callback active only while the activity
	 * is started. It always consumes back presses, so system back never finishes this activity; it
	 * only routes to onNavigateBack.
	 */
	init {
		onBackPressedDispatcher.addCallback(this) {
			log { "onBackPressed" }
			onNavigateBack()
		}
	}

	/**
	 * Edge-to-edge is enabled before super.onCreate, and the Garsavex launcher is registered
	 * before setContentView, while the activity is still only created.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdgeShopper()
		super.onCreate(savedInstanceState)

		// Any Garsavex outcome, success or not, only reloads the current step.
		garsavexLauncher = registerForActivityResult(garsavexContractFactory.create()) {
			refresh()
		}

		// The system bars padding goes on the root view, so toolbar and content stay clear of the
		// bars drawn under them.
		setContentView(binding.rootView)
		binding.rootView.systemBarsPadding()

		setSupportActionBar(binding.onboardingTopNavigationLayout.toolbar)
		// Both values are null on a fresh start and restore the last fragment tag and step after
		// recreation, so retention and the paperwork check keep working.
		lastTag = savedInstanceState?.getString(BUNDLE_LAST_TAG)
		lastStep = savedInstanceState?.getString(BUNDLE_LAST_STEP)
		(binding.isOnboardingContentFrame.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
			it.behavior = FixFooterScrollingBehavior(this, null)
		} ?: kotlin.run {
			teamLogger()
				.e(IllegalStateException("Unknown layoutParams for ${this::class.java.simpleName}"))
		}

		// The info sheet of the current step is shown once, on the first trigger.
		val trigger = infoSheetTrigger
		// take(1) means only the first trigger after onCreate is handled. If currentStep is null
		// at that moment, or has no infoSheetContent, nothing is shown and later triggers are
		// ignored.
		trigger.infoSheetTrigger
			.take(1L)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = { error -> log { "Info sheet trigger failed: ${error.message}" } },
				onNext = {
					trigger.currentStep?.infoSheetContent?.let { content ->
						showInfoSheet(this, content)
					}
				}
			).addTo(trigger.disposables)
	}

	/**
	 * Builds and shows a sheet with the content's title, subtitle and illustration. Its one close
	 * button does nothing beyond closing, and touches outside the sheet do not dismiss it.
	 */
	private fun showInfoSheet(context: Context, content: InfoSheetContent) {
		val builder = InformationSheetBuilder()
		builder.description = Label(Text.value(content.subtitle))
		builder.closeAction(Label(Text.value(content.primaryActionTitle))) {}
		// illustration returns the builder under a broader type, so it is cast back to set the
		// title and outside-touch flag.
		val sheetBuilder = builder.illustration(InfoSheetBackgroundImage(content)) as InformationSheetBuilder
		sheetBuilder.title = Label(Text.value(content.title))
		sheetBuilder.dismissOnOutsideTouch = false
		sheetBuilder.build().show(context)
	}

	/**
	 * Any role other than ISS is tracked as the FSS conversion.
	 */
	override fun processRoleSelectionAction(roleType: RoleType, action: String) {
		// The conversion is tracked before the view model gets the event, with the raw action
		// string stored under the "action" key.
		analyticsApi.trackConversionEvent(
			if (roleType == RoleType.ISS) ISConversionEvent.SelectedISS else ISConversionEvent.SelectedFSS,
			Bundle().apply {
				putString("action", action)
			})
		viewModel.processInput(
			OnboardingEvent.PostRoleSelectionEvent(
				role = roleType,
				action = action
			)
		)
	}

	/**
	 * Exposes the component built in inject; calling this before inject throws, because the field
	 * is lateinit.
	 */
	override fun component(): OnboardingComponent = component

	/**
	 * Builds the onboarding component from the parent and this activity, then copies the parent's
	 * APIs into the inherited fields. checkNotNullFromComponent throws if the parent returns null
	 * for analytics, demo mode, driver repo or communication repo. DoubleCheck.lazy creates the
	 * color filter cache and batch repo on first get and then reuses them.
	 */
	override fun inject(savedInstanceState: Bundle?, contextProvider: ApplicationParent) {
		val parent = contextProvider

		val componentImpl = DaggerOnboardingComponent.OnboardingComponentImpl(parent, this)

		analyticsApi = Preconditions.checkNotNullFromComponent(parent.legacyAnalyticsApi())
		demoModeApi = Preconditions.checkNotNullFromComponent(parent.demoModeApi())
		featureApi = parent.legacyFeatureApi()
		driverRepoApi = Preconditions.checkNotNullFromComponent(parent.driverRepoApi())
		communicationRepo = Preconditions.checkNotNullFromComponent(parent.communicationRepoApi())
		mLazyColorFilterCache = DoubleCheck.lazy(componentImpl.colorFilterCacheProvider)
		batchRepoLazy = DoubleCheck.lazy(componentImpl.batchRepoApiProvider)
		intentProvider = parent.intentProvider()
		chatController = parent.chatController()
		// The factory keeps the provider, not an instance, so the view model is built only when
		// the store first asks for it.
		vmFactory = ISViewModelFactory(componentImpl.iSOnboardingVMProvider)
		roulette = parent.onboardingRoulette()
		infoSheetTrigger = InfoSheetTrigger(this)
		garsavexContractFactory = parent.garsavexContractFactory()

		// Assigned last, so component is set only when every dependency above was obtained without
		// throwing.
		this.component = componentImpl
	}

	/**
	 * Sends CompleteCurrentStepEvent. A null transition type becomes NEXT, NFC support is read
	 * from the device, and the modality id comes from the "selected_modality_id" extra. For
	 * example, a modality picker result carrying "bike" yields modalityId "bike", while a null
	 * extras intent yields null.
	 */
	override fun completeCurrentStep(
		id: String?,
		transitionType: OnboardingTransitionType?,
		extras: Intent?
	) {
		log { "completeCurrentStep" }
		viewModel.processInput(
			OnboardingEvent.CompleteCurrentStepEvent(
				action = id,
				type = transitionType ?: OnboardingTransitionType.NEXT,
				supportsNfc = this.hasNfc(),
				modalityId = extras?.getStringExtra("selected_modality_id")
			)
		)
	}

	/**
	 * Reached from system back and from the toolbar home button. A back analytics event is tracked
	 * every time, but the step goes back only if back is allowed and either the fragment agrees or
	 * the top fragment is the direct deposit screen.
	 */
	fun onNavigateBack() {
		val fragment =
			supportFragmentManager.findFragmentById(R.id.is_onboarding_contentFrame) as? ISBaseOnboardingFragment
		// When the frame holds no ISBaseOnboardingFragment, the event name is just
		// ".on_back_pressed".
		val builder = ISAnalyticsDataBuilder((fragment?.nameForAnalytics ?: "") + ".on_back_pressed")
		builder.with(ISAnalytics.Prop("type") to "fragment")
		analyticsApi.track(builder)
		// The DirectDepositFragment check lets that screen go back without asking shouldGoBack.
		// canGoBack still has to be true in both cases.
		if ((fragment?.shouldGoBack() == true
				|| supportFragmentManager.fragments.lastOrNull() is DirectDepositFragment)
			&& canGoBack
		) {
			viewModel.processInput(OnboardingEvent.GoBackEvent)
		}
	}

	/**
	 * Reloads the current step. funnelResult, the Garsavex result, saved direct deposit and the
	 * error retry button all call this.
	 */
	override fun refresh() {
		viewModel.processInput(OnboardingEvent.GetCurrentStepEvent)
	}

	/**
	 * The store ids are passed to the view model unchanged, in the caller's order.
	 */
	override fun submitStoreSelection(storesWithLocation: List<Int>) {
		viewModel.processInput(OnboardingEvent.SubmitStoreSelection(storesWithLocation))
	}

	/**
	 * Home takes the same path as system back. Quick help opens the help center for
	 * "onboarding_<lastStep>" in "getting_started", or does nothing when no step has been drawn
	 * yet, yet still reports the item as handled.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				log { "onOptionsItemSelected: home" }
				onNavigateBack()
				true
			}
			com.instacart.telvaren.R.id.is_action_quick_help -> {
				lastStep?.let {
					this.startActivity(intentProvider.intentFor(
							Route.HelpCenter.Screen(
								"onboarding_$it",
								"getting_started"
							)
						),
						Direction.RIGHT_IN_LEFT_OUT
					)
				}
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		// Adds the quick help item to the toolbar; onOptionsItemSelected handles it.
		menuInflater.inflate(com.instacart.telvaren.R.menu.onboarding_quick_help, menu)
		return super.onCreateOptionsMenu(menu)
	}

	/**
	 * On each resume, the current step is reloaded unless a launch set the skip flag, and new
	 * subscriptions to states and effects are added to mUiDisposables.
	 */
	override fun onResume() {
		super.onResume()

		// The skip flag is one-shot: it is cleared here, so only the first resume after a flagged
		// launch skips the reload.
		val initialized = skipRefreshOnResume
		if (initialized) {
			skipRefreshOnResume = false
		} else {
			viewModel.processInput(OnboardingEvent.GetCurrentStepEvent)
		}

		// Each state first hides the content frame and error container. It then shows either the
		// progress bar or the toolbar, depending on isLoading.
		viewModel.getViewState()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ it: OnboardingVS ->
				binding.isOnboardingContentFrame.isVisible = false
				binding.isOnboardingErrorContainer.isVisible = false
				binding.onboardingTopNavigationLayout.isVisible = !it.isLoading
				binding.isOnboardingProgress.isVisible = it.isLoading
				// While loading, back is disabled and the title and home button are cleared, and
				// the early return leaves lastStep unchanged.
				if (it.isLoading) {
					canGoBack = false
					binding.onboardingTopNavigationLayout.setTitle(null)
					supportActionBar?.setDisplayShowHomeEnabled(false)
					supportActionBar?.setDisplayHomeAsUpEnabled(false)
					return@subscribe
				}
				val error = it.error
				// An error state disables back, shows the error container over a hidden content
				// frame, and passes the error to ISErrorController. lastStep is not updated.
				if (error != null) {
					log { "showErrorState: ${error.message}" }
					canGoBack = false
					binding.onboardingTopNavigationLayout.setTitle(null)
					binding.onboardingTopNavigationLayout.isVisible = true
					binding.isOnboardingErrorContainer.isVisible = true
					binding.isOnboardingContentFrame.isVisible = false
					supportActionBar?.setDisplayShowHomeEnabled(false)
					supportActionBar?.setDisplayHomeAsUpEnabled(false)
					ISErrorController.handleError(error, this)
					return@subscribe
				}

				// Every state that is neither loading nor in error must carry a step; without one
				// the !! throws and the error handler logs it.
				val step = it.step!!
				canGoBack = step.allowBack

				binding.isOnboardingContentFrame.isVisible = true
				binding.onboardingTopNavigationLayout.setTitle(
					step.title ?: ""
				)

				// The toolbar lifts on scroll only for ID verification and carousel steps.
				binding.onboardingTopNavigationLayout.setLiftOnScroll(
					step.currentStep == ISOnboardingStep.ID_VERIFICATION.label || step.type == ISSignupStepType.CAROUSEL.label)

				// A null or blank title collapses the toolbar; some branches below override this.
				binding.onboardingTopNavigationLayout.setCollapsed(step.title.isNullOrBlank())

				// Set before any fragment is shown, so the info sheet subscriber from onCreate
				// reads this step.
				infoSheetTrigger.currentStep = step

				// When back is allowed, the home indicator becomes a gray close icon instead of
				// the default arrow.
				if (canGoBack) {
					supportActionBar?.let { actionBar ->
						actionBar.setIndicator(com.instacart.design.icon.R.drawable.ds_actions_close,
							com.instacart.design.R.color.ds_system_grayscale_80,
							false
						)
					}
				} else {
					supportActionBar?.setDisplayShowHomeEnabled(false)
					supportActionBar?.setDisplayHomeAsUpEnabled(false)
				}

				// The toast appears only when the step has no info sheet, because the elvis skips
				// its right side when infoSheetContent is set. The green check icon is used only
				// when icon is "success"; otherwise it is null.
				step.infoSheetContent ?: step.data?.toastContent?.let { toastContent ->
					ToastUtil.show(
						this,
						toastContent.message,
						com.telvaren.fulfillment_utils.R.drawable.is_check_green_round
							.takeIf { toastContent.icon == "success" }
					)
				}

				// NATIVE steps are chosen by currentStep in this chain; an unmatched value falls
				// through to the web view at the end.
				if (step.type == ISSignupStepType.NATIVE.label) {
					if (step.currentStep == ISOnboardingStep.INTRO.label) {
						log { "showLanding" }
						// Each fragment step uses its class simple name as tag. The existing
						// fragment is kept only if lastTag matches the tag and is in the keep
						// list. The intro tag is not in that list, so the intro is always
						// replaced.
						val tag = ISOnboardingIntroFragment::class.java.simpleName
						val existingFragment = supportFragmentManager.findFragmentByTag(tag)
						val shouldRetain =
							shouldNotRefreshFragment(lastTag) && lastTag == tag
						log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

						if (shouldRetain) {
							FragmentReplacementResult.Retained(existingFragment as ISOnboardingIntroFragment)
						} else {
							// The transaction plays an enter slide on new fragments and an exit
							// slide on pop. commitNowAllowingStateLoss runs it at once, even after
							// state is saved, so lastTag and the trigger update below see the new
							// fragment.
							supportFragmentManager
								.beginTransaction()
								.setCustomAnimations(
									com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
									0,
									0,
									com.instacart.shopper.core.utils.android.R.anim.slide_out_right
								)
								.replace(
									R.id.is_onboarding_contentFrame,
									ISOnboardingIntroFragment(),
									tag
								)
								.commitNowAllowingStateLoss()
							lastTag = tag
							infoSheetTrigger.onFragmentEvent()
							FragmentReplacementResult.Replaced<ISOnboardingIntroFragment>()
						}
					} else if (step.currentStep == ISOnboardingStep.ID_VERIFICATION.label) {
						log { "showIdentityVerification" }
						binding.onboardingTopNavigationLayout.setTitle(
							getString(
								when {
									it.isPrivacyConsentForIDVGiven -> R.string.is_verify_license_front_title
									else -> R.string.is_verify_license_consent_title
								}
							)
						)
						binding.onboardingTopNavigationLayout.setCollapsed(false)
						// Only the Garsavex vendor shows a screen; any other vendor, or a null one,
						// is logged and the frame stays hidden.
						val vendor = step.data?.identifyVerificationData?.vendor
						if (vendor == Vendor.GARSAVEX) {
							val tag = IdentityVerificationFragment::class.java.simpleName
							val existingFragment = supportFragmentManager.findFragmentByTag(tag)
							// The identity verification tag is in the keep list, so a second
							// render of this step reuses the fragment and does not pass the new
							// arguments.
							val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
							log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

							if (shouldRetain) {
								FragmentReplacementResult.Retained(existingFragment as IdentityVerificationFragment)
							} else {
								val extras = bundleOf(
									"identity_verification_data" to step.data?.identifyVerificationData
								)
								supportFragmentManager
									.beginTransaction()
									.setCustomAnimations(
										com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
										0,
										0,
										com.instacart.shopper.core.utils.android.R.anim.slide_out_right
									)
									.replace(
										R.id.is_onboarding_contentFrame,
										IdentityVerificationFragment().apply {
											arguments = extras
										},
										tag
									)
									.commitNowAllowingStateLoss()
								lastTag = tag
								infoSheetTrigger.onFragmentEvent()
								FragmentReplacementResult.Replaced<IdentityVerificationFragment>()
							}
						} else {
							teamLogger().tag("onboarding")
								.e(IllegalStateException("Vendor not known type:$vendor"))
						}
					} else if (step.currentStep == ISOnboardingStep.PROFILE_REVIEW.label) {
						// The skip flag set below applies on both branches, whether the address
						// form or the card-shipped screen is shown.
						val profileReviewData = step.data?.profileReviewData
						log { "showProfile" }
						// Set in both branches, so coming back to this step does not reload it by
						// itself.
						skipRefreshOnResume = true
						binding.onboardingTopNavigationLayout.setCollapsed(false)
						binding.onboardingTopNavigationLayout.setTitle(
							when {
								// A server-supplied title wins; the string resources are used only
								// when the intro or outro screen or its title is null.
								hasConfirmedAddress -> profileReviewData?.outroScreen?.title
									?: getString(R.string.welcome_kit_arrives)
								else -> profileReviewData?.introScreen?.title
									?: getString(R.string.order_welcome_kit)
							}
						)
						// After the address is confirmed, the card-shipped screen (the welcome kit
						// review) is shown here; until then the mailing address form is.
						if (hasConfirmedAddress) {
							// The card-shipped screen is shown by ShowProfileConsumer once the
							// driver loads. A failed load is only logged, so the frame stays
							// hidden.
							driverRepoApi.singleDriver()
								.subscribe(
									ShowProfileConsumer(this, profileReviewData), { throwable: Throwable ->
										teamLogger().e(throwable)
									})
								.addTo(mUiDisposables)
						} else {
							val tag = OnboardingMailingAddressFragment::class.java.simpleName
							val existingFragment = supportFragmentManager.findFragmentByTag(tag)
							val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
							log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

							if (shouldRetain) {
								FragmentReplacementResult.Retained(existingFragment as OnboardingMailingAddressFragment)
							} else {
								supportFragmentManager
									.beginTransaction()
									.setCustomAnimations(
										com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
										0,
										0,
										com.instacart.shopper.core.utils.android.R.anim.slide_out_right
									)
									.replace(
										R.id.is_onboarding_contentFrame,
										OnboardingMailingAddressFragment().apply {
											arguments =
												Bundle().apply {
													putParcelable(
														"data",
														profileReviewData
													)
												}
										},
										tag
									)
									.commitNowAllowingStateLoss()
								lastTag = tag
								infoSheetTrigger.onFragmentEvent()
								FragmentReplacementResult.Replaced<OnboardingMailingAddressFragment>()
							}
						}
					} else if (step.currentStep == ISOnboardingStep.EMAIL_VERIFICATION.label) {
						log { "showEmailVerification" }
						val tag = OnboardingVerifyEmailFragment::class.java.simpleName
						val existingFragment = supportFragmentManager.findFragmentByTag(tag)
						val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
						log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

						// Here, unlike the other steps, the result is kept, so a kept fragment can
						// be reached below.
						val fragmentResult: FragmentReplacementResult<OnboardingVerifyEmailFragment> = if (shouldRetain) {
							FragmentReplacementResult.Retained(existingFragment as OnboardingVerifyEmailFragment)
						} else {
							supportFragmentManager
								.beginTransaction()
								.setCustomAnimations(
									com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
									0,
									0,
									com.instacart.shopper.core.utils.android.R.anim.slide_out_right
								)
								.replace(
									R.id.is_onboarding_contentFrame,
									OnboardingVerifyEmailFragment(),
									tag
								)
								.commitNowAllowingStateLoss()
							lastTag = tag
							infoSheetTrigger.onFragmentEvent()
							FragmentReplacementResult.Replaced()
						}
						// A kept fragment gets its code input cleared.
						if (fragmentResult is FragmentReplacementResult.Retained) {
							val fragment = fragmentResult.fragment
							// An empty CodeInput clears the code field on the kept fragment after
							// a render.
							fragment.eventsRelay.accept(OnboardingVerifyEmailEvent.CodeInput(""))
						}
					} else if (step.currentStep == ISOnboardingStep.DIRECT_DEPOSIT.label) {
						log { "showDirectDeposit" }
						val tag = DirectDepositFragment::class.java.simpleName
						val existingFragment = supportFragmentManager.findFragmentByTag(tag)
						// The direct deposit tag is in the keep list, so a repeated render keeps
						// the form and whatever it already holds.
						val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
						log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

						if (shouldRetain) {
							FragmentReplacementResult.Retained(existingFragment as DirectDepositFragment)
						} else {
							supportFragmentManager
								.beginTransaction()
								.setCustomAnimations(
									com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
									0,
									0,
									com.instacart.shopper.core.utils.android.R.anim.slide_out_right
								)
								.replace(
									R.id.is_onboarding_contentFrame,
									DirectDepositFragment().apply {
										arguments = Bundle().apply {
											// The fragment gets is_onboarding true as its only
											// argument.
											putBoolean("is_onboarding", true)
										}
									},
									tag
								)
								.commitNowAllowingStateLoss()
							lastTag = tag
							infoSheetTrigger.onFragmentEvent()
							FragmentReplacementResult.Replaced<DirectDepositFragment>()
						}
					} else if (step.currentStep == ISOnboardingStep.VIRTUAL_CARD_PROVISIONING.label) {
						val message = step.data?.message
						log { "showVmProvisioning" }
						// With the toggle on, the provisioning funnel reports back through
						// funnelResult. With it off, the provisioning screen is shown here once the
						// driver loads.
						if (roulette.client.evaluate(FeatureToggle("activation_hydra_virtual_card"))) {
							// Set before launching, so the resume after the funnel closes does not
							// send a second reload; funnelResult does the reload or completion.
							skipRefreshOnResume = true
							funnelResult.launch(
								intentProvider.intentFor(
									OnboardingVmProvisionRoute(
										host = "vm_provision_intro_deeplink"
									)
								)
							)
						} else {
							// ShowVmProvisioningConsumer gets the step's message, which may be
							// null, once the driver loads.
							driverRepoApi.singleDriver()
								.subscribe(
									ShowVmProvisioningConsumer(this, message), { throwable: Throwable ->
										teamLogger().e(throwable)
									})
								.addTo(mUiDisposables)
						}
					} else if (step.currentStep == ISOnboardingStep.ELIGIBILITY.label) {
						log { "showEligibility" }
						val tag = OnboardingEligibilityFragment::class.java.simpleName
						val existingFragment = supportFragmentManager.findFragmentByTag(tag)
						val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
						log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

						if (shouldRetain) {
							FragmentReplacementResult.Retained(existingFragment as OnboardingEligibilityFragment)
						} else {
							supportFragmentManager
								.beginTransaction()
								.setCustomAnimations(
									com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
									0,
									0,
									com.instacart.shopper.core.utils.android.R.anim.slide_out_right
								)
								.replace(
									R.id.is_onboarding_contentFrame,
									OnboardingEligibilityFragment().apply {
										arguments = Bundle().apply {
											// The Quebec value is stored as a string, and it is
											// null when the step has no eligibility data.
											putString(
												"QUEBEC",
												step.data?.eligibilityData?.quebec
											)
										}
									},
									tag
								)
								.commitNowAllowingStateLoss()
							lastTag = tag
							infoSheetTrigger.onFragmentEvent()
							FragmentReplacementResult.Replaced<OnboardingEligibilityFragment>()
						}
					} else if (step.currentStep == ISOnboardingStep.CAR_AVAILABILITY.label) {
						log { "showCarAvailability" }
						val tag = OnboardingCarAvailabilityFragment::class.java.simpleName
						val existingFragment = supportFragmentManager.findFragmentByTag(tag)
						val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
						log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

						if (shouldRetain) {
							FragmentReplacementResult.Retained(existingFragment as OnboardingCarAvailabilityFragment)
						} else {
							supportFragmentManager
								.beginTransaction()
								.setCustomAnimations(
									com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
									0,
									0,
									com.instacart.shopper.core.utils.android.R.anim.slide_out_right
								)
								.replace(
									R.id.is_onboarding_contentFrame,
									OnboardingCarAvailabilityFragment(),
									tag
								)
								.commitNowAllowingStateLoss()
							lastTag = tag
							infoSheetTrigger.onFragmentEvent()
							FragmentReplacementResult.Replaced<OnboardingCarAvailabilityFragment>()
						}
					} else if (step.currentStep == ISOnboardingStep.SELECT_ROLE_DEPR.label) {
						val message = step.data?.message
						log { "showRoleSelectionDepr" }
						// When roleSelectionContent is null, nothing is shown and nothing is
						// logged. A null message becomes an empty string.
						step.data?.roleSelectionContent?.let { content ->
							driverRepoApi.singleDriver()
								.subscribe(
									ShowRoleSelectionDeprConsumer(this, content, message.orEmpty()), { throwable: Throwable ->
										teamLogger().e(throwable)
									})
								.addTo(mUiDisposables)
						}
					} else if (step.currentStep == ISOnboardingStep.SELECT_ROLE.label || step.currentStep == ISOnboardingStep.SELECT_ROLE_WAITLIST.label) {
						val content = step.data?.roleSelectionContentV2
						log { "showRoleSelection" }
						if (content == null) {
							teamLogger().tag("onboarding")
								.e(IllegalStateException("Content for role selection V2 is null!"))
						} else {
							val tag = OnboardingSelectRoleFragment::class.java.simpleName
							val existingFragment = supportFragmentManager.findFragmentByTag(tag)
							val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
							log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }
							if (shouldRetain) {
								FragmentReplacementResult.Retained(existingFragment as OnboardingSelectRoleFragment)
							} else {
								supportFragmentManager
									.beginTransaction()
									.setCustomAnimations(
										com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
										0,
										0,
										com.instacart.shopper.core.utils.android.R.anim.slide_out_right
									)
									.replace(
										R.id.is_onboarding_contentFrame,
										OnboardingSelectRoleFragment().apply {
											arguments = Bundle().apply {
												putParcelable(
													"roleSelectionContent",
													content
												)
											}
										},
										tag
									)
									.commitNowAllowingStateLoss()
								lastTag = tag
								infoSheetTrigger.onFragmentEvent()
								FragmentReplacementResult.Replaced<OnboardingSelectRoleFragment>()
							}
						}
					} else if (step.currentStep == ISOnboardingStep.CONFIRM_ROLE_REQUIREMENTS.label) {
						val content = step.data?.confirmRoleRequirementsContent
						log { "showConfirmRoleRequirements" }
						if (content == null) {
							teamLogger().tag("onboarding")
								.e(IllegalStateException("Content for confirm role requirements is null!"))
						} else {
							val tag = OnboardingConfirmRoleRequirementsFragment::class.java.simpleName
							val existingFragment = supportFragmentManager.findFragmentByTag(tag)
							val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
							log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

							if (shouldRetain) {
								FragmentReplacementResult.Retained(existingFragment as OnboardingConfirmRoleRequirementsFragment)
							} else {
								supportFragmentManager
									.beginTransaction()
									.setCustomAnimations(
										com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
										0,
										0,
										com.instacart.shopper.core.utils.android.R.anim.slide_out_right
									)
									.replace(
										R.id.is_onboarding_contentFrame,
										OnboardingConfirmRoleRequirementsFragment().apply {
											arguments = Bundle().apply {
												putParcelable(
													"roleRequirementsConfirmContent",
													content
												)
											}
										},
										tag
									)
									.commitNowAllowingStateLoss()
								lastTag = tag
								infoSheetTrigger.onFragmentEvent()
								FragmentReplacementResult.Replaced<OnboardingConfirmRoleRequirementsFragment>()
							}
						}
					} else if (step.currentStep == ISOnboardingStep.ISS_REVIEW_REQUIREMENTS.label) {
						val content = step.data?.issReviewRequirementsContent
						log { "showReviewRequirements" }
						if (content == null) {
							teamLogger().tag("onboarding")
								.e(IllegalStateException("Content for review requirements step is null!"))
						} else {

							val tag = OnboardingReviewRequirements::class.java.simpleName
							val existingFragment = supportFragmentManager.findFragmentByTag(tag)
							val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
							log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

							if (shouldRetain) {
								FragmentReplacementResult.Retained(existingFragment as OnboardingReviewRequirements)
							} else {
								supportFragmentManager
									.beginTransaction()
									.setCustomAnimations(
										com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
										0,
										0,
										com.instacart.shopper.core.utils.android.R.anim.slide_out_right
									)
									.replace(
										R.id.is_onboarding_contentFrame,
										OnboardingReviewRequirements().apply {
											arguments = Bundle().apply {
												putParcelable(
													"reviewRequirementsContent",
													content
												)
											}
										},
										tag
									)
									.commitNowAllowingStateLoss()
								lastTag = tag
								infoSheetTrigger.onFragmentEvent()
								FragmentReplacementResult.Replaced<OnboardingReviewRequirements>()
							}
						}
					} else if (step.currentStep == ISOnboardingStep.CONFIRM_SELECTED_ROLE.label) {
						// When both roles are present, the FSS fragment is committed first. Then
						// the ISS block replaces it under the same tag, since that tag is not in
						// the keep list, so ISS ends up shown. Each block sets role on the content
						// object before passing it on.
						val content = step.data?.roleSelectionContentV2
						log { "showConfirmRole" }
						if (content == null) {
							teamLogger().tag("onboarding")
								.e(IllegalStateException("Content for role confirmation v2 step is null!"))
						} else {
							content.fss?.let {
								it.role = RoleType.FSS
								val tag = OnboardingConfirmRoleFragment::class.java.simpleName
								val existingFragment = supportFragmentManager.findFragmentByTag(tag)
								val shouldRetain = shouldNotRefreshFragment(lastTag) && lastTag == tag
								log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }
								if (shouldRetain) {
									FragmentReplacementResult.Retained(existingFragment as OnboardingConfirmRoleFragment)
								} else {
									supportFragmentManager
										.beginTransaction()
										.setCustomAnimations(
											com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
											0,
											0,
											com.instacart.shopper.core.utils.android.R.anim.slide_out_right
										)
										.replace(
											R.id.is_onboarding_contentFrame,
											OnboardingConfirmRoleFragment().apply {
												arguments =
													Bundle().apply { putParcelable("confirmRoleContent", it) }
											},
											tag
										)
										.commitNowAllowingStateLoss()
									lastTag = tag
									infoSheetTrigger.onFragmentEvent()
									FragmentReplacementResult.Replaced<OnboardingConfirmRoleFragment>()
								}
							}
							content.iss?.let {
								it.role = RoleType.ISS
								val tag = OnboardingConfirmRoleFragment::class.java.simpleName
								val existingFragment = supportFragmentManager.findFragmentByTag(tag)
								val shouldRetain = shouldNotRefreshFragment(lastTag) && lastTag == tag
								log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }
								if (shouldRetain) {
									FragmentReplacementResult.Retained(existingFragment as OnboardingConfirmRoleFragment)
								} else {
									supportFragmentManager
										.beginTransaction()
										.setCustomAnimations(
											com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
											0,
											0,
											com.instacart.shopper.core.utils.android.R.anim.slide_out_right
										)
										.replace(
											R.id.is_onboarding_contentFrame,
											OnboardingConfirmRoleFragment().apply {
												arguments =
													Bundle().apply { putParcelable("confirmRoleContent", it) }
											},
											tag
										)
										.commitNowAllowingStateLoss()
									lastTag = tag
									infoSheetTrigger.onFragmentEvent()
									FragmentReplacementResult.Replaced<OnboardingConfirmRoleFragment>()
								}
							}
						}
					} else if (step.currentStep == ISOnboardingStep.CONFIRM_ROLE.label) {
						val message = step.data?.message
						log { "showRoleConfirmation" }
						// The old confirm role screen is shown by a consumer once the driver
						// loads, and only when roleSelectionContent is not null.
						step.data?.roleSelectionContent?.let { content ->
							driverRepoApi.singleDriver()
								.subscribe(
									ShowRoleConfirmationConsumer(this, content, message.orEmpty()), { throwable: Throwable ->
										teamLogger().e(throwable)
									})
								.addTo(mUiDisposables)
						}
					} else if (step.currentStep == ISOnboardingStep.WAITLIST.label) {
						log { "showWaitlist" }
						// A null waitlistContent shows nothing and logs nothing.
						step.data?.waitlistContent?.let { content ->
							driverRepoApi.singleDriver()
								.subscribe(
									ShowWaitlistConsumer(content, this), { throwable: Throwable ->
										teamLogger().e(throwable)
									})
								.addTo(mUiDisposables)
						}
					} else if (step.currentStep == ISOnboardingStep.WAITLIST_CHANGE_ROLE.label) {
						log { "showWaitlistChangeRole" }
						// No screen is shown: once the driver loads, whatever its value, the step
						// is completed as SKIPPED, and a failed load is only logged.
						driverRepoApi.singleDriver()
							.subscribe(
								{
									viewModel.processInput(
										OnboardingEvent.CompleteCurrentStepEvent(
											type = OnboardingTransitionType.SKIPPED,
										)
									)
								}, { throwable: Throwable ->
									teamLogger().e(throwable)
								})
							.addTo(mUiDisposables)
					} else if (step.currentStep == ISOnboardingStep.ISS_BENEFITS.label) {
						// A null benefits payload is logged and no fragment is shown.
						val benefits = step.data?.issBenefits
						log { "showIssBenefits" }
						if (benefits == null) {
							teamLogger().tag("onboarding")
								.e(IllegalStateException("issBenefits is null!"))
						} else {
							val tag = ISOnboardingISSBenefitsFragment::class.java.simpleName
							val existingFragment = supportFragmentManager.findFragmentByTag(tag)
							val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
							log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

							if (shouldRetain) {
								FragmentReplacementResult.Retained(existingFragment as ISOnboardingISSBenefitsFragment)
							} else {
								supportFragmentManager
									.beginTransaction()
									.setCustomAnimations(
										com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
										0,
										0,
										com.instacart.shopper.core.utils.android.R.anim.slide_out_right
									)
									.replace(
										R.id.is_onboarding_contentFrame,
										ISOnboardingISSBenefitsFragment().apply {
											arguments = Bundle().apply {
												putParcelable(
													"iss_benefits",
													benefits
												)
											}
										},
										tag
									)
									.commitNowAllowingStateLoss()
								lastTag = tag
								infoSheetTrigger.onFragmentEvent()
								FragmentReplacementResult.Replaced<ISOnboardingISSBenefitsFragment>()
							}
						}
					} else if (step.currentStep == ISOnboardingStep.ISS_STORE_SELECTOR.label) {
						// showStoreSelector logs and skips a null payload itself.
						showStoreSelector(step.data?.issStoreSelectorContent)
					} else if (step.currentStep == ISOnboardingStep.HANDOFF.label) {
						// showHandoff logs and skips a null payload itself.
						showHandoff(step.data?.handoffContent)
					} else if (step.currentStep == ISOnboardingStep.PAYMENT_CARD.label) {
						log { "showPaymentCard" }
						// The card page starts as a plain activity, not for a result, so returning
						// here reloads the step through onResume unless a skip flag is set.
						Intent(this, CardsPageActivity::class.java).apply {
							putExtra("is_onboarding", true)
							putExtra("step_name", step.currentStep)
							putExtra("title", step.title)
							putExtra("can_go_back", step.allowBack)
							startActivity(this)
						}
					} else if (step.currentStep == ISOnboardingStep.SHOPPER_WALKTHROUGH.label) {
						val walkthroughData = step.data?.walkthroughData
						log { "showShopperWalkthrough" }
						if (walkthroughData == null) {
							teamLogger().tag("onboarding")
								.e(IllegalStateException("Content for Shopper Walkthrough step is null!"))
						} else {
							// The walkthrough also starts as a plain activity, and its data goes
							// in the "walkthrough_data" extra.
							startActivity(
								intentProvider.intentFor(
									WalkthroughRoute(
										host = "walkthroughs",
										path = "shopping"
									)
								)
									.putExtra("walkthrough_data", walkthroughData)
							)
						}
					} else if (step.currentStep == ISOnboardingStep.WELCOME_PROMO.label) {
						log { "showWelcomePromo" }
						val route = ComebackPromoFunnelRoute(
							host = "comeback_promo"
						)
						// The promo funnel's result arrives through funnelResult, which is why the
						// resume reload is skipped.
						skipRefreshOnResume = true
						funnelResult.launch(intentProvider.intentFor(route))
					} else if (step.currentStep == ISOnboardingStep.VEHICLE_MODALITY_SELECTION.label) {
						showVehicleModalitySelection()
					} else {
						// An unmatched native step falls back to the web view with no step name; a
						// null url shows nothing.
						showWebView(step.data?.requiresAuthToken, step.data?.url, null)
					}
				} else if (step.type == ISSignupStepType.CAROUSEL.label) {
					// showEducationCarousel chooses again by currentStep, not by type.
					showEducationCarousel(step.data?.carouselContent, step.currentStep)
				} else if (step.type == ISSignupStepType.WEBVIEW.label) {
					// A repeated paperwork step keeps the web view that is already shown.
					if (step.currentStep != "paperwork" || lastStep != step.currentStep) {
						showWebView(step.data?.requiresAuthToken, step.data?.url, step.currentStep)
					}
				} else if (step.type == ISSignupStepType.BROWSER.label) {
					// A null url shows nothing; the message may be null.
					showBrowser(step.data?.url, step.data?.message)
				} else if (step.type == ISSignupStepType.MESSAGE.label) {
					val data = step.data
					val message = data?.message
					// A message step needs both data and a message, or nothing is drawn.
					if (data != null && message != null) {
						showMessage(
							MessageData(
								step.title,
								message,
								data.imageUrl,
								data.messageCtaTitle,
								data.messageCtaLink,
								step.currentStep
							)
						)
					}
				} else if (step.type == ISSignupStepType.FINAL.label) {
					// The final step tracks the tutorial conversion, opens the permissions screen,
					// and finishes this activity.
					analyticsApi.trackConversionEvent(ISConversionEvent.CompleteTutorial, null)
					startActivity(
						intentProvider.intentFor(
							Route.App.PermissionsRoute(true)
						)
					)
					finish()
				}

				// Only a non-null currentStep updates lastStep, so a step with no name leaves the
				// previous value in place.
				step.currentStep?.let { currentStep -> lastStep = currentStep }
			}, { throwable: Throwable ->
				teamLogger().e(throwable)
			}).addTo(mUiDisposables)

		// A StartGarsavexVE sets the skip flag because the Garsavex result callback already reloads
		// the step.
		viewModel.getViewEffects()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({  viewEffect: OnboardingVE? ->
				if (viewEffect is StartGarsavexVE) {
					skipRefreshOnResume = true
					garsavexLauncher.launch(
						GarsavexRequest(
							viewEffect.referenceId,
							viewEffect.sessionUrl
						)
					)
				} else if (viewEffect is OpenExternally) {
					// The uri opens in whichever app handles ACTION_VIEW for it.
					startActivity(Intent(Intent.ACTION_VIEW, viewEffect.uri))
				}
			}, { throwable: Throwable ->
				teamLogger().e(throwable)
			}).addTo(mUiDisposables)
	}

	/**
	 * Reports this activity as part of a dynamic feature to ISBaseActivity.
	 */
	override fun isDynamicFeature(): Boolean = true

	/**
	 * Saves the values onCreate reads back, so retention and the paperwork check survive
	 * recreation.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(BUNDLE_LAST_STEP, lastStep)
		outState.putString(BUNDLE_LAST_TAG, lastTag)
	}

	/**
	 * The conversion is tracked first, then the step reloads so the flow moves past direct
	 * deposit.
	 */
	override fun onDirectDepositSaved() {
		analyticsApi.trackConversionEvent(ISConversionEvent.StripeCompletion, null)
		refresh()
	}

	/**
	 * The view model records the consent; the next ID verification render reads it as
	 * isPrivacyConsentForIDVGiven to choose the title.
	 */
	override fun postPrivacyConsentForIDVGiven() {
		viewModel.processInput(OnboardingEvent.PrivacyConsentForIDVGivenEvent)
	}

	override fun postEligibility(isEligible: Boolean) {
		viewModel.processInput(OnboardingEvent.PostEligibility(isEligible))
	}

	override fun postCarAvailability(isCarAvailable: Boolean) {
		viewModel.processInput(OnboardingEvent.PostCarAvailability(isCarAvailable))
	}

	override fun postVerificationCode(
		email: String,
		code: String
	) {
		// The email and code are sent unchanged for the view model to check.
		viewModel.processInput(OnboardingEvent.PostEmailVerification(email, code))
	}

	override fun postVmProvisioning(
		skipped: Boolean,
		supportsNfc: Boolean
	) {
		// Both flags go to the view model as they are; skipped marks a skipped provisioning step.
		viewModel.processInput(
			OnboardingEvent.PostVmProvisionEvent(
				skipped = skipped,
				supportsNfc = supportsNfc
			)
		)
	}

	override fun processWaitlistChangeRole() {
		// Uses the event's default arguments, unlike the WAITLIST_CHANGE_ROLE render path, which
		// passes SKIPPED.
		viewModel.processInput(OnboardingEvent.CompleteCurrentStepEvent())
	}

	override fun startGarsavexRequest() {
		// The Garsavex flow launches only when the view model answers with a StartGarsavexVE
		// effect, which the effects subscriber in onResume handles.
		viewModel.processInput(OnboardingEvent.StartGarsavexRequest())
	}
	override fun openExternally(uri: Uri) {
		// The uri is sent back through the view model, and the OpenExternally effect in onResume
		// opens it.
		viewModel.processInput(
			OnboardingEvent.OpenExternally(
				uri = uri
			)
		)
	}

	// Fragments with these tags are kept instead of replaced when their step comes again.
	internal fun shouldNotRefreshFragment(lastTag: String?): Boolean {
		// Membership is a plain string match on lastTag. For example, lastTag
		// "DirectDepositFragment" returns true, while null or "OnboardingMessageFragment" returns
		// false. One entry is a literal name instead of a class reference.
		return lastTag in listOf(
			"OnboardingVMProvisioningFragment",
			ISOnboardingIssStoreSelectorFragment::class.java.simpleName,
			DirectDepositFragment::class.java.simpleName,
			OnboardingVerifyEmailFragment::class.java.simpleName,
			IdentityVerificationFragment::class.java.simpleName
		)
	}

	/**
	 * Shows the handoff fragment with its content, or logs when the content is null. The tag is
	 * not in the keep list, so each render replaces it.
	 */
	fun showHandoff(handoffContent: HandoffContent?) {
		log { "showHandoff" }
		if (handoffContent == null) {
			teamLogger().tag("onboarding")
					.e(IllegalStateException("Content for Handoff step is null!"))
		} else {
			val tag = ISOnboardingHandoffFragment::class.java.simpleName
			val existingFragment = supportFragmentManager.findFragmentByTag(tag)
			val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
			log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

			if (shouldRetain) {
				FragmentReplacementResult.Retained(existingFragment as ISOnboardingHandoffFragment)
			} else {
				supportFragmentManager
						.beginTransaction()
						.setCustomAnimations(
								com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
								0,
								0,
								com.instacart.shopper.core.utils.android.R.anim.slide_out_right
						)
						.replace(
								R.id.is_onboarding_contentFrame, ISOnboardingHandoffFragment().apply {
									arguments = Bundle().apply { putParcelable("handoff_content", handoffContent) }
								},
								tag
						)
						.commitNowAllowingStateLoss()
				lastTag = tag
				infoSheetTrigger.onFragmentEvent()
				FragmentReplacementResult.Replaced<ISOnboardingHandoffFragment>()
			}
		}
	}

	fun showVehicleModalitySelection() {
		log { "showVehicleModalitySelection" }
		// Launches the modality picker through funnelResult, so an OK result carries
		// selected_modality_id into completeCurrentStep.
		val route = ModalitySelectionRoute(host = "modality_picker")
		skipRefreshOnResume = true
		val intent = intentProvider.intentFor(route)
		funnelResult.launch(intent)
		// The frame is hidden and the progress bar shown until a result comes back and the next
		// state is drawn.
		binding.isOnboardingContentFrame.isVisible = false
		binding.isOnboardingProgress.isVisible = true
		// A fade replaces the default transition into the picker.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

	}

	fun showStoreSelector(
			content: ISIssStoreSelectorContent?
	) {
		log { "showStoreSelector" }
		if (content == null) {
			teamLogger().tag("onboarding")
				.e(IllegalStateException("Content for store selector step is null!"))
		} else {
			// The toolbar is collapsed here whatever the step title says, overriding the earlier
			// collapse in render.
			binding.onboardingTopNavigationLayout.setCollapsed(true)
			val tag = ISOnboardingIssStoreSelectorFragment::class.java.simpleName
			val existingFragment = supportFragmentManager.findFragmentByTag(tag)
			// The store selector tag is in the keep list, so a repeated render keeps the current
			// selection screen.
			val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
			log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

			if (shouldRetain) {
				FragmentReplacementResult.Retained(existingFragment as ISOnboardingIssStoreSelectorFragment)
			} else {
				supportFragmentManager
					.beginTransaction()
					.setCustomAnimations(
						com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
						0,
						0,
						com.instacart.shopper.core.utils.android.R.anim.slide_out_right
					)
					.replace(
						R.id.is_onboarding_contentFrame, ISOnboardingIssStoreSelectorFragment().apply {
							arguments = Bundle().apply {
								putParcelable(
									"iss_store_selector_content",
									content
								)
							}
						},
						tag
					)
					.commitNowAllowingStateLoss()
				lastTag = tag
				infoSheetTrigger.onFragmentEvent()
				FragmentReplacementResult.Replaced<ISOnboardingIssStoreSelectorFragment>()
			}
		}
	}

	/**
	 * The message fragment is not in the keep list, so every call replaces it with the new data.
	 */
	fun showMessage(message: MessageData) {
		log { "showMessage: ${message.currentStep}" }
		val tag = OnboardingMessageFragment::class.java.simpleName
		val existingFragment = supportFragmentManager.findFragmentByTag(tag)
		val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
		log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

		if (shouldRetain) {
			FragmentReplacementResult.Retained(existingFragment as OnboardingMessageFragment)
		} else {
			supportFragmentManager
				.beginTransaction()
				.setCustomAnimations(
					com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
					0,
					0,
					com.instacart.shopper.core.utils.android.R.anim.slide_out_right
				)
				.replace(R.id.is_onboarding_contentFrame, OnboardingMessageFragment().apply {
					arguments = Bundle().apply { putParcelable("data", message) }
				}, tag)
				.commitNowAllowingStateLoss()
			lastTag = tag
			infoSheetTrigger.onFragmentEvent()
			FragmentReplacementResult.Replaced<OnboardingMessageFragment>()
		}
	}

	fun showBrowser(link: String?, message: String?) {
		// A null link shows nothing and logs nothing.
		if (link != null) {
			val tag = ISOnboardingBrowserFragment::class.java.simpleName
			val existingFragment = supportFragmentManager.findFragmentByTag(tag)
			val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
			log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

			if (shouldRetain) {
				FragmentReplacementResult.Retained(existingFragment as ISOnboardingBrowserFragment)
			} else {
				supportFragmentManager
					.beginTransaction()
					.setCustomAnimations(
						com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
						0,
						0,
						com.instacart.shopper.core.utils.android.R.anim.slide_out_right
					)
					.replace(R.id.is_onboarding_contentFrame, ISOnboardingBrowserFragment()
						.apply {
							arguments = Bundle().apply {
								putString("url", link)
								putString("message", message)
							}
						},
						tag
					)
					.commitNowAllowingStateLoss()
				lastTag = tag
				infoSheetTrigger.onFragmentEvent()
				FragmentReplacementResult.Replaced<ISOnboardingBrowserFragment>()
			}
		}
	}

	/**
	 * Shows the web view fragment for url; a null url shows nothing. A null requiresAuthToken is
	 * passed as false, and currentStep is null for unmatched native steps.
	 */
	fun showWebView(
		requiresAuthToken: Boolean?,
		url: String?,
		currentStep: String?
	) {
		if (url != null) {
			val tag = ISOnboardingWebViewFragment::class.java.simpleName
			val existingFragment = supportFragmentManager.findFragmentByTag(tag)
			// This is the same retention rule as the other steps, split in two. The web view tag
			// is not in the keep list, so retain is always false.
			val shouldRetain =  shouldNotRefreshFragment(lastTag)
			val retain = shouldRetain && lastTag == tag
			log { "showFragment: $tag, retained=$retain, lastTag=$lastTag" }

			if (retain) {
				FragmentReplacementResult.Retained(existingFragment as ISOnboardingWebViewFragment)
			} else {
				supportFragmentManager
					.beginTransaction()
					.setCustomAnimations(
						com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
						0,
						0,
						com.instacart.shopper.core.utils.android.R.anim.slide_out_right
					)
					.replace(
						R.id.is_onboarding_contentFrame, ISOnboardingWebViewFragment().apply {
							arguments = Bundle().apply {
								putString("url", url)
								putBoolean("requires_auth_token", requiresAuthToken ?: false)
								putString("current_step", currentStep)
							}
						},
						tag
					)
					.commitNowAllowingStateLoss()
				lastTag = tag
				infoSheetTrigger.onFragmentEvent()
				FragmentReplacementResult.Replaced<ISOnboardingWebViewFragment>()
			}
		}
	}

	fun showEducationCarousel(carouselContent: CarouselContent?, currentStep: String?) {
		log { "showEducationCarousel" }
		when {
			// Cases are checked in order. role_education shows the carousel fragment when content
			// exists. A null or blank step is logged. digital_card_education without NFC is
			// completed as SKIPPED. Anything else opens the carousel activity, for example
			// digital_card_education on a device with NFC.
			currentStep == "role_education" -> {
				if (carouselContent == null) {
					teamLogger().tag("onboarding")
						.e(IllegalStateException("Content for Role Education Carousel is null!"))
				} else {
					binding.onboardingTopNavigationLayout.setCollapsed(true)
					val tag = OnboardingEducationCarouselFragment::class.java.simpleName
					val existingFragment = supportFragmentManager.findFragmentByTag(tag)
					val shouldRetain =  shouldNotRefreshFragment(lastTag) && lastTag == tag
					log { "showFragment: $tag, retained=$shouldRetain, lastTag=$lastTag" }

					if (shouldRetain) {
						FragmentReplacementResult.Retained(existingFragment as OnboardingEducationCarouselFragment)
					} else {
						supportFragmentManager
							.beginTransaction()
							.setCustomAnimations(
								com.instacart.shopper.core.utils.android.R.anim.slide_in_right,
								0,
								0,
								com.instacart.shopper.core.utils.android.R.anim.slide_out_right
							)
							.replace(
								R.id.is_onboarding_contentFrame,
								OnboardingEducationCarouselFragment().apply {
									arguments = Bundle().apply {
										putParcelable(
											"carousel_content",
											carouselContent
										)
									}
								},
								tag
							)
							.commitNowAllowingStateLoss()
						lastTag = tag
						infoSheetTrigger.onFragmentEvent()
						FragmentReplacementResult.Replaced<OnboardingEducationCarouselFragment>()
					}
				}
			}
			currentStep.isNullOrBlank() -> teamLogger().tag("onboarding")
				.e(IllegalStateException("Type of RPC Education Carousel is missing!"))

			currentStep == "digital_card_education" && !this.hasNfc() -> {
				// Without NFC the digital card education is skipped.
				completeCurrentStep(null, OnboardingTransitionType.SKIPPED, null)
			}

			else -> startActivity(
				intentProvider.intentFor(
					Route.EducationalCarousel(
						type = currentStep,
						isOnboarding = true
					)
				)
			)
		}
	}

	/**
	 * Fills the error container shown by the error branch of render; the retry button reloads the
	 * current step.
	 */
	override fun showError(content: ISErrorContent) {
		binding.isOnboardingErrorTitle.text = content.title(null)
		binding.isOnboardingErrorContent.text = content.message(null)
		binding.isOnboardingErrorRetry.setOnClickListener { refresh() }
	}

	/**
	 * Chooses between the card-shipped screen and the address form on the next profile review
	 * render.
	 */
	override fun setConfirmedAddress(hasConfirmedAddress: Boolean) {
		// Stored only; the choice happens the next time the profile review step is drawn.
		this.hasConfirmedAddress = hasConfirmedAddress
	}

	override fun log(message: () -> String) {
		// The message lambda is always run here, before the logger decides whether to print it.
		teamLogger().tag("onboarding").d(message())
	}

	/**
	 * Outcome of showing a step's fragment: either a new fragment was committed,
	 * or the fragment already shown was kept.
	 */
	sealed class FragmentReplacementResult<T: Fragment> {
		class Replaced<T: Fragment> : FragmentReplacementResult<T>()
		/**
		 * Carries the kept fragment so a caller can act on it, as the email step does.
		 */
		data class Retained<T: Fragment>(val fragment: T): FragmentReplacementResult<T>()
	}

	companion object {
		/**
		 * Bundle keys for lastTag and lastStep, shared by onSaveInstanceState and onCreate.
		 */
		private const val BUNDLE_LAST_TAG = "last_tag"
		private const val BUNDLE_LAST_STEP = "last_step"

		// Logger of the onboarding code owner team, or the default logger when there is no team.
		private fun teamLogger(): Logger {
			val team: Team? = Codeowner_featuresonboarding.CODEOWNER
			return if (team != null) {
				// The map must hold a logger for the team, or the !! throws.
				teamTimberLoggers[team]!!
			} else {
				TimberLogger
			}
		}
	}
}
