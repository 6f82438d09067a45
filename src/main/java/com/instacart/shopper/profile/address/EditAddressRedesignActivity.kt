/*
 * Lets a user edit a mailing address in a form, or confirm an already filled-in one, and
 * optionally choose between their entry and a suggested correction. onCreate reads the launch
 * extras into fields, then sets up three Rx subscriptions. The first renders each view state from
 * the view model. The second acts on one-off view effects, either finishing the screen or showing
 * the suggestion sheet. The third merges the load event, button clicks and text changes into
 * viewModel.processInput. The provinces list is refilled on each edit render and read by
 * mapStringToProvince and the state picker; takesSuggestion is shared by the two sheet-row
 * builders and the use button.
 */
package com.instacart.shopper.profile.address

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheet.selection.SelectionSheetView
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R as AndroidUtilsR
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.shopper.sheet.expanding.SheetConfiguration
import com.instacart.shopper.log.Codeowner_sharedshopper_profileimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.profile.impl.R
import com.instacart.shopper.profile.impl.databinding.ActivityEditMailingAddressBinding
import com.instacart.shopper.profile.streamTextChanges
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.extensions.setTextOrError
import com.telvaren.coreui.extensions.setup
import com.telvaren.mvi.ext.ViewModelDelegate
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Activity for editing a mailing address, with an optional confirm mode and address suggestions.
 */
class EditAddressRedesignActivity : BaseActivity<EditAddressComponent.Parent>() {

    @Inject
    lateinit var analyticsDataBuilder: ISAnalyticsDataBuilderFactoryImpl
    /**
     * Records the onboarding appear, disappear and back events, and every action taken on the
     * suggestion sheet.
     */
    @Inject
    lateinit var analyticsApi: ISAnalyticsApi
    /**
     * Read only through the lambda given to the viewModel delegate, so it must be injected before
     * viewModel is first accessed.
     */
    @Inject
    lateinit var vmFactory: ISViewModelFactory<EditAddressRedesignVM>
    /**
     * Builds the help-center intents and the payment-card interstitial intent opened after a
     * confirmed address.
     */
    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    val viewModel: EditAddressRedesignVM by ViewModelDelegate<EditAddressRedesignActivity, EditAddressRedesignVM>(EditAddressRedesignVM::class.java, { vmFactory }, false)

    /**
     * Set from the "is_onboarding" extra in onCreate. It chooses the help-center screen, turns the
     * onboarding analytics on or off, and decides whether ConfirmAddressEffect opens the
     * payment-card route before finishing.
     */
    var isOnboarding = false
    /**
     * Parcelable "data" extra; it is only forwarded to the view model inside the ScreenLoad event.
     */
    var addressReviewData: ReviewAddressData? = null
    /**
     * True only when the "provision" extra is exactly the string "true"; a missing extra or any
     * other value gives false.
     */
    var shouldProvision: Boolean = false
    /**
     * True only when the "redirect" extra equals "payment_card"; together with shouldProvision it
     * is passed to the payment-card route.
     */
    var shouldRedirect: Boolean = false
    /**
     * Chooses which address the use button saves: true means the suggested one. Both
     * setSuggestedAddressUp and setGivenAddressUp write it, and the default matches the sheet's
     * first state, where the suggested row is selected.
     */
    var takesSuggestion = true
    /**
     * Cleared and refilled on every EDIT render that has a driverRegion. Until that first render
     * it stays empty, so mapStringToProvince returns an empty Province for any input.
     */
    val provinces = ArrayList<Province>()

    /**
     * Unsynchronized lazy; the binding is first used in onCreate and afterwards from main-thread
     * callbacks.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditMailingAddressBinding.inflate(layoutInflater)
    }

    /**
     * Taken from the "mode" extra and sent only in ScreenLoad; rendering switches on the view
     * state's own screenMode, not on this field.
     */
    var screenMode: ScreenMode = ScreenMode.EDIT

    /**
     * Runs on every finish, including the one after ConfirmAddressEffect, so an onboarding session
     * always ends with a disappear event.
     */
    override fun finish() {
        if (isOnboarding) analyticsApi.track(ISAnalyticsDataBuilder("applicant.paperwork.address_review.edit.view_disappear"))
        super.finish()
    }

    override fun inject(state: Bundle?, parent: EditAddressComponent.Parent) {
        parent.editAddressComponent().create().inject(this)
    }

    /**
     * Returns the first entry, in list order, whose name or code equals the input ignoring case.
     * It returns a default Province when the list is empty, the input is null or blank, or nothing
     * matches. The input is compared as given, without trimming. Example: with
     * Province(name="Ontario", code="ON") loaded, both "ontario" and "on" return that entry, while
     * "Ont" returns Province().
     */
    fun mapStringToProvince(abbrOrName: String?): Province {
        if (provinces.isEmpty() || abbrOrName.isNullOrBlank()) return Province()
        return provinces
            .filter {
                it.name.equals(abbrOrName, ignoreCase = true) || it.code.equals(
                    abbrOrName,
                    ignoreCase = true
                )
            }.let {
                if (it.isNotEmpty()) it[0] else Province()
            }
    }

    /**
     * Edge-to-edge is enabled before super.onCreate, and the content view is set before any
     * binding view is configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        // The extra app-bar help item opens the onboarding help screen during onboarding and the
        // payment-card help screen otherwise, and returns true to consume the click.
        binding.isEditMailingAddressAppBar.isCollapsed = false
        val helpItem = binding.isEditMailingAddressAppBar.addMenuItem(getString(DataR.string.text_get_help))
        binding.isEditMailingAddressAppBar.setMenuItemIcon(Icons.Help, menuItem = helpItem).setOnMenuItemClickListener {
            val screen = if (isOnboarding) {
                ISHelpCenterScreen.Onboarding("profile_review")
            } else {
                ISHelpCenterScreen.MyPaymentCard
            }
            val intent = intentProvider.intentFor(Route.HelpCenter.Screen(screenName = screen.screenName, grouping = screen.grouping))
            startActivity(
                intent,
                Direction.RIGHT_IN_LEFT_OUT
            )
            true
        }
        // Starts with an empty title; the title from the first loaded view state replaces it.
        binding.isEditMailingAddressAppBar.setup("", onBackPressedDispatcher)

        // The extras are read before the event stream is built, because the ScreenLoad event below
        // captures isOnboarding, screenMode and addressReviewData at that moment.
        isOnboarding = intent.getBooleanValue("is_onboarding", false)
        addressReviewData =
            intent.extras?.getParcelableCompat(
                "data",
                ReviewAddressData::class.java
            )
        shouldProvision = intent.extras?.getString("provision") == "true"
        shouldRedirect = intent.extras?.getString("redirect") == "payment_card"
        // CONFIRM only when the extra equals the enum name lowercased with Locale.ROOT
        // ("confirm"); a missing extra or any other value gives EDIT.
        screenMode = if (intent.extras?.getString("mode") == ScreenMode.CONFIRM.name.lowercase(Locale.ROOT)) {
            ScreenMode.CONFIRM
        } else {
            ScreenMode.EDIT
        }

        // Every emitted view state re-renders the whole screen; subscription work runs on io and
        // rendering runs on the main thread.
        val viewStateDisposable = viewModel.getViewState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { vs ->
                    with(binding) {
                        // While loading only the loader shows, and everything inside the
                        // !isLoading block is skipped, so the fields keep their last contents.
                        isEditMailingAddressLoader.isVisible = vs.isLoading
                        isEditMailingAddressContentGroup.isGone = vs.isLoading
                        isEditMailingAddressSaveButton.isGone = vs.isLoading

                        if (!vs.isLoading) {
                            isEditMailingAddressAppBar.setup(vs.title.orEmpty(), onBackPressedDispatcher)

                            // When description is null the intro row is not touched and keeps
                            // whatever it showed before.
                            vs.description?.let {
                                val builder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                                builder.leading(builder.label(it, fontStyle = DesignR.attr.ds_font_regular))
                                isEditMailingAddressIntroText.setConfiguration(builder.build(""))
                            }

                            when (vs.screenMode) {
                                ScreenMode.EDIT -> {
                                    // Edit mode hides the confirm summary and shows the form and
                                    // the save button, undoing what CONFIRM hides.
                                    addressConfirmContainer.isGone = true
                                    isEditMailingAddressContentGroup.isVisible = true
                                    isEditMailingAddressSaveButton.isVisible = true
                                    isEditMailingAddressConfirm.isGone = true
                                    // Street address is required: a blank value shows the
                                    // required-field error. The hint prefers the country's
                                    // placeholder and falls back to the default string.
                                    isEditMailingAddress1.apply {
                                        hint = vs.driverCountry?.address1Placeholder ?: getString(R.string.is_street_address_1)
                                        setTextOrError(
                                            text = vs.fieldInputs?.streetAddress.orEmpty(),
                                            error = if (vs.fieldInputs?.streetAddress.isNullOrBlank()
                                                && !vs.isLoading
                                            ) {
                                                getString(R.string.is_required_field)
                                            } else null
                                        )
                                    }
                                    isEditMailingAddress2.apply {
                                        hint = vs.driverCountry?.address2Placeholder ?: getString(R.string.is_street_address_2)
                                        // The apartment number is optional, so it has no error
                                        // state.
                                        text = vs.fieldInputs?.apartmentNumber
                                    }
                                    isEditMailingAddressCity.apply {
                                        hint = vs.driverCountry?.cityPlaceholder ?: getString(R.string.is_city)
                                        setTextOrError(
                                            text = vs.fieldInputs?.city.orEmpty(),
                                            error = if (vs.fieldInputs?.city.isNullOrBlank() && !vs.isLoading) {
                                                getString(R.string.is_required_field)
                                            } else null
                                        )
                                        // Done, Next, Go or a hardware Enter key moves focus to
                                        // the zip field and consumes the action; any other action
                                        // returns false and gets default handling. The listener is
                                        // set again on every render.
                                        setOnEditorActionListener { _, actionId, event ->
                                            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                                                binding.isEditMailingAddressZip.requestFocus()
                                                true
                                            } else false
                                        }
                                    }
                                    isEditMailingAddressZip.apply {
                                        hint = vs.driverCountry?.postalCodePlaceholder ?: getString(R.string.is_zip)
                                        setTextOrError(
                                            text = vs.fieldInputs?.zipCode.orEmpty(),
                                            error = if (vs.fieldInputs?.zipCode.isNullOrBlank() && !vs.isLoading) {
                                                getString(R.string.is_required_field)
                                            } else null
                                        )
                                    }
                                    // The province list and the state field render only when the
                                    // state has a driverRegion; otherwise provinces and the state
                                    // field keep their previous contents.
                                    vs.driverRegion?.let { region ->
                                        provinces.clear()

                                        // A server-provided stateList takes priority. Otherwise
                                        // the string array named by administrativeDivision.codes
                                        // is used, where each entry is "Name,Code" sorted by name.
                                        // For example, "Ontario, ON" becomes
                                        // Province(name="Ontario", code="ON"). An entry without a
                                        // comma makes it[1] throw.
                                        if (vs.stateList.isNotEmptyNorNull()) {
                                            provinces.addAll(vs.stateList!!.map { Province(name = it.name, code = it.abbreviation) })
                                        } else {
                                            val administrativeDivision = region.administrativeDivision
                                            administrativeDivision.apply {
                                                val stateList = resources.getStringArray(codes).toList()
                                                    .sortedBy { it.split(",")[0] }
                                                provinces.addAll(stateList.map { abbreviationName ->
                                                    abbreviationName.split(",").let {
                                                        Province(name = it[0].trim(), code = it[1].trim())
                                                    }
                                                })
                                            }
                                        }
                                        // On every ACTION_UP the touch opens a fresh province
                                        // picker. The listener returns true for every event, so
                                        // all touches on the interceptor are consumed there.
                                        stateClickInterceptor.setOnTouchListener { _, event ->
                                            if (event.action == MotionEvent.ACTION_UP) {
                                                // Picking an entry sends OnInputChanged with the
                                                // chosen province and the trimmed texts of the four
                                                // other fields, as read at the moment of the pick
                                                // rather than at the moment the sheet opened.
                                                val contents = provinces.map { province ->
                                                    SelectionSheet.Selection(
                                                        label = Label(Text.value(province.name)),
                                                        onItemSelected = {
                                                            viewModel.processInput(
                                                                EditAddressEvent.OnInputChanged(
                                                                    AddressFieldInputs(
                                                                        streetAddress = binding.isEditMailingAddress1.text.toString().trim(),
                                                                        apartmentNumber = binding.isEditMailingAddress2.text.toString().trim(),
                                                                        city = binding.isEditMailingAddressCity.text.toString().trim(),
                                                                        province = province,
                                                                        zipCode = binding.isEditMailingAddressZip.text.toString().trim()
                                                                    )
                                                                )
                                                            )
                                                        }
                                                    )
                                                }.toCollection(ArrayList())
                                                // The selection sheet expects at least two entries
                                                if (contents.size < 2) {
                                                    // Fewer than two provinces only logs a warning; the
                                                    // sheet is still built and shown.
                                                    Log.w("Selection Sheet", "Please use at least two items")
                                                }
                                                // The close action only logs; it sends no event to
                                                // the view model.
                                                val sheet = SelectionSheet(
                                                    selectionItems = contents,
                                                    closeLabel = Label(Text.fromResource(AndroidUtilsR.string.text_close)),
                                                    closeAction = {
                                                    val team: Team? = Codeowner_sharedshopper_profileimpl.CODEOWNER
                                                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                                    logger.i("Closed state selector")
                                                })
                                                // A new SelectionSheetView is built for each tap,
                                                // configured and shown at once.
                                                val view = SelectionSheetView(this@EditAddressRedesignActivity)
                                                view.setConfiguration(sheet)
                                                view.bottomSheet.show()
                                            }
                                            return@setOnTouchListener true
                                        }

                                        // Completes a half-filled province: a blank name is looked
                                        // up by code, a blank code is looked up by name, and
                                        // otherwise the province is used as is. Example:
                                        // Province(name="", code="ON") resolves to the loaded
                                        // Ontario entry. If both are blank, the lookup of ""
                                        // returns Province(). Null inputs give null, which renders
                                        // as empty text with the required error.
                                        val province = vs.fieldInputs?.province?.let { province ->
                                            if (province.name.isBlank()) mapStringToProvince(province.code)
                                            else if (province.code.isBlank()) mapStringToProvince(province.name)
                                            else province
                                        }
                                        // Uses the team logger from teamTimberLoggers when
                                        // CODEOWNER is non-null, and the plain TimberLogger
                                        // otherwise; the !! throws if the map has no entry for
                                        // that team.
                                        val team: Team? = Codeowner_sharedshopper_profileimpl.CODEOWNER
                                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                        logger.i("Rendering state: ${province?.name}")
                                        // The state field shows the resolved province's name and
                                        // the required-field error when that name is blank.
                                        isEditMailingAddressStateSpinner.apply {
                                            hint = vs.driverCountry?.statePlaceholder ?: getString(R.string.is_state)
                                            setTextOrError(
                                                text = province?.name.orEmpty(),
                                                error = if (province?.name.isNullOrBlank()) {
                                                    getString(R.string.is_required_field)
                                                } else null
                                            )
                                        }
                                        // The zip keyboard type follows the region's postal-code
                                        // system and is set again on every render.
                                        isEditMailingAddressZip.inputType =
                                            region.postalCodeSystem.inputType
                                    }
                                }
                                // Confirm mode swaps the form and save button for a read-only
                                // summary with its own confirm and edit buttons.
                                ScreenMode.CONFIRM -> {
                                    addressConfirmContainer.isGone = false
                                    isEditMailingAddressContentGroup.isGone = true
                                    isEditMailingAddressSaveButton.isGone = true
                                    isEditMailingAddressConfirm.apply {
                                        // The summary has two lines, "street apartment" and then
                                        // "city, province zip". For example: "1 Main St 4B"
                                        // followed by "Springfield, Ontario K1A0B1".
                                        val text = "${vs.fieldInputs?.streetAddress} ${vs.fieldInputs?.apartmentNumber.orEmpty()} \n${vs.fieldInputs?.city}, ${vs.fieldInputs?.province?.name} ${vs.fieldInputs?.zipCode}"
                                        val builder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                                        builder.leading(builder.label(text, fontStyle = DesignR.attr.ds_font_bold))
                                        setConfiguration(builder.build(""))
                                        isVisible = true
                                    }
                                }
                            }

                            // Any error in the state is shown after the screen is rendered, in
                            // either mode.
                            vs.error?.let { showIDSError(it) }
                        }
                    }
                },
                { throwable ->
                    val contextRef = WeakReference<Context>(this)
                    // Logs the failure and passes it to ISErrorController only when this activity
                    // implements ErrorView; after an error the subscription ends.
                    TimberLogger.w(throwable)
                    (contextRef.get() as? ErrorView)?.let { ISErrorController.handleError(throwable, it) }
                }
            )
        // Each subscription goes into its own CompositeDisposable, which LifecycleDisposable
        // clears at ON_DESTROY.
        val viewStateDisposables = CompositeDisposable()
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, viewStateDisposables)
        viewStateDisposable.addTo(viewStateDisposables)

        // View effects are one-off actions; they use the same threading as the view states.
        val viewEffectsDisposable = viewModel.getViewEffects()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        // Outside onboarding a confirmed address opens the payment-card
                        // interstitial with the provision and redirect flags. In every case the
                        // activity then returns RESULT_OK and finishes.
                        EditAddressVE.ConfirmAddressEffect -> {
                            if (!isOnboarding) {
                                startActivity(
                                    intentProvider.intentFor(
                                        Route.PaymentCardRoutes.MarqetaInterstitial(
                                            shouldProvision = shouldProvision,
                                            shouldRedirect = shouldRedirect
                                        )
                                    )
                                )
                            }
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        is EditAddressVE.ValidateAddressEffect -> {
                            // Nothing happens when the original address is invalid. Only the first
                            // suggestion is looked at: if it is valid the sheet opens, otherwise
                            // the original is saved directly.
                            val suggestedAddresses = it.suggestedAddresses
                            val originalAddress = it.originalAddress
                            if (originalAddress.isValid) {
                                if (suggestedAddresses.isNotEmpty() && suggestedAddresses[0].isValid) {
                                    // The sheet cannot be dragged, so it closes only through the
                                    // cancel or use buttons below.
                                    val behavior = BottomSheetBehavior.from(binding.expandingSheet)
                                    behavior.isDraggable = false

                                    with(binding.expandingSheet.sheetTopView) {
                                        setConfiguration(
                                            SheetConfiguration(
                                                ResourceText(R.string.address_suggestion_title),
                                                ResourceText(R.string.address_suggestion_subtitle),
                                                null
                                            )
                                        )
                                    }
                                    binding.expandingSheet.sheetState = BottomSheetBehavior.STATE_EXPANDED
                                    // The suggested row starts selected. The second call also sets
                                    // takesSuggestion to !false, which is true, so both calls
                                    // leave the same value.
                                    setSuggestedAddressUp(true, suggestedAddresses[0], originalAddress)
                                    setGivenAddressUp(false, originalAddress, suggestedAddresses[0])

                                    // Cancel hides the sheet and restores the save button without
                                    // sending any event, so nothing is saved.
                                    binding.cancelAddressButton.setOnClickListener {
                                        analyticsApi.track(
                                            name = "applicant.paperwork.address_review.suggestion_sheet.cancel"
                                        )
                                        binding.expandingSheet.isGone = true
                                        binding.isEditMailingAddressSaveButton.isVisible = true
                                    }

                                    // Saves the suggestion or the original depending on the radio
                                    // state. Both addresses are captured from this effect, and the
                                    // listener is replaced on each new effect.
                                    binding.useAddressButton.setOnClickListener {
                                        val event = if (takesSuggestion) {
                                            analyticsApi.track(
                                                name = "applicant.paperwork.address_review.suggestion_sheet.suggested_address_picked"
                                            )
                                            EditAddressEvent.SaveAddressClicked(suggestedAddresses[0].toFieldInputs())
                                        } else {
                                            analyticsApi.track(
                                                name = "applicant.paperwork.address_review.suggestion_sheet.original_address_picked"
                                            )
                                            EditAddressEvent.SaveAddressClicked(originalAddress.toFieldInputs())
                                        }
                                        viewModel.processInput(event)
                                        binding.expandingSheet.isGone = true
                                        binding.isEditMailingAddressSaveButton.isVisible = true
                                    }

                                    // The save button stays hidden while the sheet is open; both
                                    // sheet buttons bring it back.
                                    binding.expandingSheet.isVisible = true
                                    binding.isEditMailingAddressSaveButton.isGone = true
                                    analyticsApi.track(
                                        name = "applicant.paperwork.address_review.suggestion_sheet.show"
                                    )
                                } else {
                                    // With no valid suggestion the original entry is saved without
                                    // asking the user.
                                    viewModel.processInput(
                                        EditAddressEvent.SaveAddressClicked(
                                            originalAddress.toFieldInputs()
                                        )
                                    )
                                }
                            }
                        }
                    }
                },
                { throwable ->
                    val contextRef = WeakReference<Context>(this)
                    TimberLogger.w(throwable)
                    (contextRef.get() as? ErrorView)?.let { ISErrorController.handleError(throwable, it) }
                }
            )
        val viewEffectsDisposables = CompositeDisposable()
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, viewEffectsDisposables)
        viewEffectsDisposable.addTo(viewEffectsDisposables)

        // ScreenLoad is emitted as soon as the merge is subscribed, ahead of any user event. The
        // remaining sources emit whenever their views do, and all events go to
        // viewModel.processInput.
        val eventsDisposable = Observable.mergeArray<EditAddressEvent>(
            Observable.just(
                EditAddressEvent.ScreenLoad(
                    isOnboarding = isOnboarding,
                    screenMode = screenMode,
                    addressReviewData = addressReviewData
                )
            ),

            // User clicks on Save button
            binding.isEditMailingAddressSaveButton.clicks()
                .map {
                    // Save does not write straight away: it asks for validation, and the answer
                    // comes back as ValidateAddressEffect. Text fields are trimmed; the state text
                    // is mapped through mapStringToProvince as it stands.
                    EditAddressEvent.ValidateAddress(
                        AddressFieldInputs(
                            streetAddress = binding.isEditMailingAddress1.text.toString()
                                .trim(),
                            apartmentNumber = binding.isEditMailingAddress2.text.toString()
                                .trim(),
                            city = binding.isEditMailingAddressCity.text.toString().trim(),
                            province = mapStringToProvince(binding.isEditMailingAddressStateSpinner.text.toString()),
                            zipCode = binding.isEditMailingAddressZip.text.toString().trim()
                        )
                    )
                },

            // user typed in a input field
            Observable.combineLatest(
                binding.isEditMailingAddress1.streamTextChanges(),
                binding.isEditMailingAddressCity.streamTextChanges(),
                binding.isEditMailingAddressZip.streamTextChanges(),
                Function3 { streetAddress: String, city: String, zipCode: String ->
                    EditAddressEvent.OnInputChanged(
                        AddressFieldInputs(
                            streetAddress = streetAddress,
                            apartmentNumber = binding.isEditMailingAddress2.text.toString().trim(),
                            city = city,
                            province = mapStringToProvince(binding.isEditMailingAddressStateSpinner.text.toString()),
                            zipCode = zipCode
                        )
                    )
                }
            ).distinctUntilChanged(),

            // User confirms the shown address
            binding.isEditMailingAddressConfirmButton.clicks()
                .map { EditAddressEvent.SendToThisAddressClicked(isOnboarding) },

            // Switch back to edit mode from the confirm screen
            binding.isEditMailingAddressEditButton.clicks()
                .map { EditAddressEvent.EditAddressClicked },
        ).subscribe(
            viewModel::processInput,
            { throwable ->
                val contextRef = WeakReference<Context>(this)
                TimberLogger.w(throwable)
                (contextRef.get() as? ErrorView)?.let { ISErrorController.handleError(throwable, it) }
            }
        )
        val eventsDisposables = CompositeDisposable()
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, eventsDisposables)
        eventsDisposable.addTo(eventsDisposables)

        // The appear event is tracked only during onboarding, after all subscriptions are in
        // place.
        if (isOnboarding) analyticsApi.track(ISAnalyticsDataBuilder("applicant.paperwork.address_review.edit.view_appear"))

        // Initial sheet state. View states are posted to the main thread, so they arrive after
        // onCreate returns and may change the save button afterwards.
        binding.expandingSheet.isGone = true
        binding.isEditMailingAddressSaveButton.isVisible = true
    }


    /**
     * Adds the quick-help menu, handled in onOptionsItemSelected; the return value comes from
     * super.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quick_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Quick help opens the same help-center screen as the app-bar item. Home tracks a back event
     * during onboarding and then goes through the back dispatcher. That case does not return, so
     * it also reaches super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.is_action_quick_help -> {
                val screen = if (isOnboarding) {
                    ISHelpCenterScreen.Onboarding("profile_review")
                } else {
                    ISHelpCenterScreen.MyPaymentCard
                }
                startActivity(
                    intentProvider.intentFor(
                        Route.HelpCenter.Screen(
                            screenName = screen.screenName,
                            grouping = screen.grouping
                        )
                    ),
                    Direction.RIGHT_IN_LEFT_OUT
                )
                return true
            }
            android.R.id.home -> {
                if (isOnboarding) {
                    analyticsApi.track(ISAnalyticsDataBuilder("applicant.paperwork.address_review.edit.on_back_pressed"))
                }
                onBackPressedDispatcher.onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Renders the user's own address row with a radio in state isTurnOn and sets takesSuggestion
     * to the opposite. Tapping the radio selects this row and deselects the suggested one, so both
     * calls leave takesSuggestion false and the use button saves the original.
     */
    fun setGivenAddressUp(isTurnOn: Boolean, originalAddress: ISAddress, suggestedAddress: ISAddress) {
        takesSuggestion = !isTurnOn
        val builder = RowBuilder(
            DesignR.style.ds_body_large_1,
            DesignR.style.ds_body_large_2,
            DesignR.style.ds_body_medium_2,
            TextColor.PRIMARY
        )
        val radio = Row.LeadingOption.Radio(isTurnOn) {
            setGivenAddressUp(true, originalAddress, suggestedAddress)
            setSuggestedAddressUp(false, suggestedAddress, originalAddress)
        }
        builder.leading(
            getString(R.string.address_suggestion_original),
            getString(R.string.address_suggestion_format_line1, originalAddress.streetAddress, originalAddress.apartmentNumber),
            getString(R.string.address_suggestion_format_line2, originalAddress.city, originalAddress.state, originalAddress.zipCode),
            radio
        )
        binding.providedAddress.setConfiguration(builder.build(""))
    }

    /**
     * Mirror of setGivenAddressUp for the suggested row. Tapping its radio runs
     * setSuggestedAddressUp(true), then setGivenAddressUp(false), and both leave takesSuggestion
     * true.
     */
    fun setSuggestedAddressUp(isTurnOn: Boolean, suggestedAddress: ISAddress, originalAddress: ISAddress) {
        takesSuggestion = isTurnOn
        val builder = RowBuilder(
            DesignR.style.ds_body_large_1,
            DesignR.style.ds_body_large_2,
            DesignR.style.ds_body_medium_2,
            TextColor.PRIMARY
        )
        val radio = Row.LeadingOption.Radio(isTurnOn) {
            setSuggestedAddressUp(true, suggestedAddress, originalAddress)
            setGivenAddressUp(false, originalAddress, suggestedAddress)
        }
        builder.leading(
            getString(R.string.address_suggestion_suggested),
            getString(R.string.address_suggestion_format_line1, suggestedAddress.streetAddress, suggestedAddress.apartmentNumber),
            getString(R.string.address_suggestion_format_line2, suggestedAddress.city, suggestedAddress.state, suggestedAddress.zipCode),
            radio
        )
        binding.suggestedAddress.setConfiguration(builder.build(""))
    }

    /**
     * Street, city and zip must be non-null, or !! throws a NullPointerException. The state goes
     * through mapStringToProvince, so a state missing from provinces becomes an empty Province. As
     * a member extension it can read this activity's provinces list.
     */
    fun ISAddress.toFieldInputs(): AddressFieldInputs {
        val fieldInput = AddressFieldInputs(
            streetAddress = streetAddress!!,
            apartmentNumber = apartmentNumber,
            city = city!!,
            province = mapStringToProvince(state),
            zipCode = zipCode!!
        )
        return fieldInput
    }
}
