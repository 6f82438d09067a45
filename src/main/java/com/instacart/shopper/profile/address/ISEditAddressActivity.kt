/*
 * Shows a form where a shopper edits their address and saves it through ISDriverRepoApi. onCreate
 * loads the driver on an IO thread, maps it to a view state and passes it to render, which
 * switches on the save state. When the state has no validity yet, renderInitialState fills the
 * form and wires two streams: field changes go through the view model, and save clicks patch the
 * address. Both streams send their states back to render on the main thread. currentState holds
 * the last rendered state; both streams read it, and render assigns it before renderInitialState
 * subscribes them.
 */
package com.instacart.shopper.profile.address

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.localization.AdministrativeDivision
import com.instacart.shopper.localization.Region
import com.instacart.shopper.localization.getRegionCodes
import com.instacart.shopper.localization.region
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.profile.impl.R
import com.instacart.shopper.profile.impl.databinding.IsActivityEditaddressBinding
import com.instacart.shopper.profile.streamTextChanges
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.extensions.onDonePressed
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISLce
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.itemSelections
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

class ISEditAddressActivity : BaseActivity<ISEditAddressComponent.Parent>() {

    private lateinit var viewModel: ISEditAddressVM

    private lateinit var adapter: ArrayAdapter<String>

    /**
     * Built on first access in render, which reads dialogManagerLifecycleFactory, so inject must
     * have run first; dialogManager can be null, so every call on it is null-safe.
     */
    private val dialogManagerLifecycle: ISDialogManagerLifecycleIFace by lazy {
        dialogManagerLifecycleFactory.let { ISDialogManagerLifecycle(this) }
    }

    // disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * NONE skips synchronization; the binding is only touched from onCreate and from render, which
     * always runs on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        IsActivityEditaddressBinding.inflate(layoutInflater)
    }

    lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory

    lateinit var driverRepoApi: ISDriverRepoApi

    override fun inject(savedInstanceState: Bundle?, parentComponent: ISEditAddressComponent.Parent) {
        // The cast is unchecked, so a client of another type fails here with a
        // ClassCastException.
        val appComponent = parentComponent.isEditAddressComponent().client
            as DaggerISAppComponent.ISAppComponentImpl
        // The repo comes from the app component's provider; onCreate hands it to the view model
        // factory, and both save and load go through the view model's copy.
        driverRepoApi = appComponent.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
        dialogManagerLifecycleFactory = ISDialogManagerLifecycleFactory()
    }

    /**
     * Reading this before the first render throws UninitializedPropertyAccessException; the input
     * and click streams are created only after render has set it.
     */
    private lateinit var currentState: ISEditAddressViewState

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        //Toolbar
        setSupportActionBar(binding.isEditAddressToolbar)
        binding.isEditAddressToolbar.windowInsetsPadding(type = WindowInsetsCompat.Type.statusBars())
        supportActionBar.setIndicator(com.telvaren.coreui.R.drawable.is_close_black)
        setTitle(R.string.is_editAddress_title)

        val zipCodeEditText = binding.isEditAddressZipcodeText
        val saveButton = binding.isEditAddressButton

        zipCodeEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        zipCodeEditText.onDonePressed(saveButton)

        binding.isEditAddressButton.windowInsetsPadding(type = WindowInsetsCompat.Type.navigationBars())

        // The provider reuses one ISEditAddressVM across configuration changes, but the driver
        // load below runs again on every onCreate.
        viewModel = ViewModelProvider(this, ISEditAddressVMFactory(application, driverRepoApi))[ISEditAddressVM::class.java]

        // Loads the driver once, maps it to the first view state and renders it on the main
        // thread; a failure is only logged and reported, leaving the form empty.
        viewModel.driverRepoApi.singleDriver()
            .toObservable()
            .map { driver -> ISEditAddressInitialStateMapper.apply(driver) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ render(it) }, { logAndReportError(it) })
            .addTo(disposables)
    }

    /**
     * Storing the state first lets the input and click streams build on exactly what is on screen.
     * Loading disables save and shows progress. Content toasts and closes. Error hides progress,
     * re-enables save only for valid inputs and shows the error. Any other save state draws field
     * validation instead.
     */
    private fun render(state: ISEditAddressViewState) {
        currentState = state
        when (val saveAddressState = state.saveLce) {
            is ISLce.Loading -> {
                (binding.isEditAddressButton).isEnabled = false
                dialogManagerLifecycle.dialogManager?.showProgressDialog()
            }
            is ISLce.Content -> {
                dialogManagerLifecycle.dialogManager?.hideProgressDialog()
                toast(R.string.is_text_success)
                finish()
            }
            is ISLce.Error -> {
                dialogManagerLifecycle.dialogManager?.hideProgressDialog()
                (binding.isEditAddressButton).isEnabled = isValid(state.validity)
                showIDSError(saveAddressState.throwable)
            }
            else -> {
                val region = state.driver.region()
                state.validity?.let { validity ->
                    renderErrorIfInvalid(
                        binding.isEditAddressStreetText,
                        validity.streetAddress,
                        R.string.is_street_address
                    )

                    renderErrorIfInvalid(binding.isEditAddressCityText, validity.city, R.string.is_city)

                    // The zip field is labelled with the region's postal code resource rather than
                    // a fixed string, so the error text matches the hint set in
                    // renderInitialState.
                    renderErrorIfInvalid(
                        binding.isEditAddressZipcodeText,
                        validity.zipCode,
                        region.postalCodeSystem.name
                    )

                    binding.isEditAddressButton.isEnabled = isValid(validity)
                }

                // A state without validity gets the initial form and subscriptions; each call to
                // renderInitialState adds another input stream and click stream to disposables.
                if (state.validity == null) {
                    renderInitialState(region, state)
                }
            }
        }
    }

    private fun renderInitialState(region: Region, state: ISEditAddressViewState) {
        (binding.isEditAddressButton).isEnabled = false

        binding.isEditAddressZipcodeText.apply {
            // Hint and keyboard type come from the region's postal code system, so the zip field
            // follows the driver's region.
            setHint(region.postalCodeSystem.name)
            inputType = region.postalCodeSystem.inputType
        }

        binding.isEditAddressCityText.apply {
            setHint(R.string.is_city)
        }

        val spinnerPrompt = getString(
            if (region.administrativeDivision == AdministrativeDivision.Province) {
                R.string.is_editAddress_provinceSpinnerPrompt
            } else {
                R.string.is_editAddress_stateSpinnerPrompt
            }
        )
        // Codes are sorted, then the prompt is put at position 0. For codes [ON, BC, AB] the
        // adapter holds [prompt, AB, BC, ON], so choosing BC selects position 2.
        val regionCodes = getRegionCodes(resources.getStringArray(region.administrativeDivision.codes))
        val sortedRegionCodes = regionCodes.toMutableList().sorted()
        adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            listOf(spinnerPrompt) + sortedRegionCodes
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        binding.isEditAddressStateSpinner.adapter = adapter
        // Only non-blank saved values are written, so empty fields keep their hints; this happens
        // before the streams below subscribe.
        state.driver.address?.let { address ->
            if (address.streetAddress?.isNotBlank() == true) {
                binding.isEditAddressStreetText.setText(address.streetAddress)
            }

            if (address.apartmentNumber?.isNotBlank() == true) {
                binding.isEditAddressApartmentNumberText.setText(address.apartmentNumber)
            }

            if (address.city?.isNotBlank() == true) {
                binding.isEditAddressCityText.setText(address.city)
            }

            if (address.state?.isNotBlank() == true) {
                // getPosition matches by equals, so the saved state must equal a code exactly; a
                // missing one gives -1.
                val position: Int = adapter.getPosition(address.state)
                binding.isEditAddressStateSpinner.setSelection(position)
            }

            if (address.zipCode?.isNotBlank() == true) {
                binding.isEditAddressZipcodeText.setText(address.zipCode)
            }
        }

        // combineLatest emits nothing until all five sources have emitted once, then a new
        // FieldInputs on any change; itemSelections supplies the current selection on subscribe.
        Flowable.combineLatest(
            binding.isEditAddressStreetText.streamTextChanges(false),
            binding.isEditAddressApartmentNumberText.streamTextChanges(true),
            binding.isEditAddressCityText.streamTextChanges(false),
            binding.isEditAddressStateSpinner
                .itemSelections()
                .map {
                    // Position 0 is the prompt, so it maps to an empty state; a null item also
                    // becomes empty.
                    if (it > 0) {
                        val item: String? = adapter.getItem(it)
                        item ?: ""
                    } else ""
                }
                .toFlowable(BackpressureStrategy.LATEST),
            binding.isEditAddressZipcodeText.streamTextChanges(false),
            Function5 { streetAddress: String, apartmentNumber: String, city: String, state: String, zipCode: String ->
                FieldInputs(
                    streetAddress = streetAddress,
                    apartmentNumber = apartmentNumber,
                    city = city,
                    state = state,
                    zipCode = zipCode
                )
            }
        )
            .flatMap { inputChanges ->
                val model = viewModel
                // Captured at emission so the view model derives the next state from the last
                // rendered one.
                val previousState = currentState
                Flowable.fromSupplier {
                    model.onInputsChanged(previousState, inputChanges)
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                render(state)
            }, { logAndReportError(it) })
            .addTo(disposables)

        binding
            .isEditAddressButton.clicks()
            .flatMap {
                // Each click reads the state on screen at that moment, so the saved address is
                // built from the latest rendered inputs.
                val currentStateLocal = currentState
                (if (isValid(currentStateLocal.validity)) {
                    // Saves emit Loading first, then Content when the patch completes or Error if
                    // it fails; each is a copy of the clicked state. onErrorReturn keeps the click
                    // stream alive, so the shopper can retry after a failure.
                    viewModel.driverRepoApi
                        .patchDriverAddress(
                            ISAddress().copy(
                                    streetAddress = currentStateLocal.inputs.streetAddress,
                                    apartmentNumber = currentStateLocal.inputs.apartmentNumber,
                                    city = currentStateLocal.inputs.city,
                                    state = currentStateLocal.inputs.state,
                                    zipCode = currentStateLocal.inputs.zipCode
                                )
                        )
                        .andThen(Observable.just<ISLce<Unit>>(ISLce.Content(Unit)))
                        .onErrorReturn { ISLce.Error(it) }
                        .startWithItem(ISLce.Loading())
                        .map { currentStateLocal.copy(saveLce = it) }
                } else {
                    // Invalid inputs just re-render the unchanged state, which reapplies field
                    // errors.
                    Observable.just(currentStateLocal)
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe({ state ->
                render(state)
            }, { logAndReportError(it) })
            .addTo(disposables)
    }

    //region android callbacks
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The close icon in the toolbar finishes without saving.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    //endregion

    //region helpers
    private fun renderErrorIfInvalid(text: EditText, isValid: Boolean, @StringRes fieldNameRes: Int) {
        // Only sets an error; the message inserts the field's label into the cannot-be-empty
        // string.
        if (!isValid) {
            text.error = getString(com.instacart.shopper.data.R.string.is_validation_cannotBeEmpty, getString(fieldNameRes))
        }
    }

    // logs the error and lets the screen show it if it can display errors
    private fun logAndReportError(throwable: Throwable) {
        // Logs the error as a warning, then hands it to ISErrorController only if this activity
        // implements ErrorView.
        val contextReference = WeakReference<Context>(this)
        TimberLogger.w(throwable)
        val context = contextReference.get()
        if (context is ErrorView) {
            ISErrorController.handleError(throwable, context)
        }
    }

    //endregion
}
