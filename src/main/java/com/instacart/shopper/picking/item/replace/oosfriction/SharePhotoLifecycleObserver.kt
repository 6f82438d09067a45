/*
 * Sets up a share-photo screen when its hosting activity is created, connecting the layout to a
 * SharePhotoViewModel. onCreate gets the view model from the activity's store and inflates the
 * views. It then feeds user input to processInput through two relays: eventRelay for taps,
 * throttled, and messageRelay for message text, deduplicated. viewState redraws the header,
 * message box, photo row, three photo slots and buttons, while viewEffects drive finishing, camera
 * launch, a confirmation sheet, navigation and errors. Camera results return through a launcher
 * registered in the same method, and the closing Load event starts the flow once every
 * subscription exists.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import coil.load
import coil.transform.RoundedCornersTransformation
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.Icon
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_replaceimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.picking.item.replace.impl.R
import com.instacart.shopper.picking.item.replace.impl.databinding.ActivitySharePhotoBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Only onCreate is overridden, so all wiring runs once per creation of the observed activity, and
 * the observed owner must be a ComponentActivity.
 */
class SharePhotoLifecycleObserver(
    val intentProvider: DefaultIntentProvider,
    private val sharePhotoVMFactory: ISViewModelFactory<SharePhotoViewModel>,
    val pickingUtilRouter: PickingUtilRouterImpl,
) : DefaultLifecycleObserver {

    /**
     * Created in onCreate and handed to LifecycleDisposable with ON_DESTROY; every subscription
     * made here, including the batch-picking one, is added to it.
     */
    private lateinit var disposables: CompositeDisposable

    /**
     * Taps are pushed here instead of calling the view model directly, so that the throttle set up
     * in onCreate can apply to them; as a PublishRelay it replays nothing to late subscribers.
     */
    val eventRelay: PublishRelay<SharePhotoEvent> = PublishRelay.create()
    /**
     * Holds the latest message text, and its value is read both when redrawing the input and when
     * Send is tapped; until the first accept, that value is null.
     */
    val messageRelay: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * Assigned near the end of onCreate and used by the StartCamera effect, so that effect must
     * not be handled before the assignment runs.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    private lateinit var viewModel: SharePhotoViewModel
    /**
     * Copied from the StartCamera effect so the camera result callback, which never sees the
     * effect, can report whether the new photo replaces an existing one.
     */
    private var replacePhoto = false

    override fun onCreate(owner: LifecycleOwner) {
        // A ClassCastException is thrown here if the observer is attached to a LifecycleOwner that
        // is not a ComponentActivity.
        val activity = owner as ComponentActivity

        activity.enableEdgeToEdgeShopper()

        val storeOwner: ViewModelStoreOwner = activity
        // With a fixed key, ViewModelProvider.get returns the instance already stored under it, so
        // a recreated activity keeps its existing view model instead of building a new one.
        val key = "com.instacart.telvaren.v2.ext.ViewModelProvider:${SharePhotoViewModel::class.java.canonicalName}"
        // The activity's default extras are passed to the factory when it offers them, otherwise
        // empty extras.
        val creationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModel = ViewModelProvider(storeOwner.viewModelStore, sharePhotoVMFactory, creationExtras)
            .get(key, SharePhotoViewModel::class.java)
        disposables = CompositeDisposable().also { LifecycleDisposable(owner, Lifecycle.Event.ON_DESTROY, it) }

        val views = ActivitySharePhotoBinding.inflate(LayoutInflater.from(activity))
        // When the extra is missing the screen counts as standalone, which gives it a Close icon
        // and a hidden Skip button; otherwise it shows a back arrow and Skip.
        val isStandalone = activity.intent.getBooleanExtra("is_standalone", true)
        activity.setContentView(views.rootView)
        views.rootView.systemBarsPaddingWithImePadding()
        views.topNav.apply {
            setCollapsed(true)
            navigationIcon = if (isStandalone) Icons.Close else Icons.ArrowLeft
            setNavigationOnClickListener {
                // Back goes straight to processInput and so is not subject to the eventRelay
                // throttle.
                viewModel.processInput(SharePhotoEvent.Back())
            }
        }
        views.skip.visibility = if (isStandalone) View.GONE else View.VISIBLE
        // Each edit pushes the whole text, and the distinctUntilChanged applied later stops
        // identical text from being sent twice.
        views.input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                messageRelay.accept(text.toString())
            }
        })

        // Every state emission rebuilds all the visible parts and re-attaches all click handlers,
        // so the handlers always close over the newest state.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { state ->
                    views.loading.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                    val headerResources = views.rootView.resources
                    views.header.setSection(
                        Section.D(
                            headerResources.getString(R.string.sharePhoto_introTitle, state.customerName),
                            headerResources.getString(R.string.sharePhoto_introSubtitle, state.customerName)
                        )
                    )

                    val defaultMessage = views.rootView.resources.getString(R.string.sharePhoto_defaultMessage, state.itemName)
                    val currentMessage = messageRelay.value

                    views.input.apply {
                        hint = views.rootView.resources.getString(R.string.sharePhoto_messageHint)
                        // The text is rewritten on each state: if the user clears the field, the
                        // next emission puts the default message back, while any non-blank edit is
                        // kept.
                        text = if (currentMessage.isNullOrBlank()) defaultMessage else currentMessage
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    }

                    val rowResources = views.rootView.resources
                    views.addPhotos.setConfiguration(RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_2,
                        DesignR.style.ds_body_medium_2,
                        TextColor.PRIMARY
                    )
                        .apply {
                            leading(
                                rowResources.getString(R.string.sharePhoto_photos),
                                rowResources.getString(R.string.sharePhoto_photosIntro)
                            )
                            // The Add action, and with it the AddPhoto event, exists only while
                            // canAddPhotos is true.
                            if (state.canAddPhotos) {
                                trailing(
                                    label(rowResources.getString(R.string.sharePhoto_add), TextColor.ACTION),
                                    Row.TrailingOption.Selectable { eventRelay.accept(SharePhotoEvent.AddPhoto()) }
                                )
                            }
                        }
                        .build(""))

                    listOf(views.firstImage, views.secondImage, views.thirdImage).forEachIndexed { index, photoViews ->
                        val path = state.photos.getOrNull(index)
                        // There are just three slots, and photos past index 2 are never shown; for
                        // example, with two photos the third slot is hidden and loaded with a null
                        // path.
                        photoViews.rootView.visibility = if (path != null) View.VISIBLE else View.GONE
                        photoViews.photo.load(path?.let { File(it) }) {
                            // The radius is 12 dp turned into pixels; at a density of 3.0 that
                            // gives 36 px.
                            transformations(RoundedCornersTransformation(photoViews.photo.context.resources.displayMetrics.density * 12f))
                        }
                        // Tapping the trash on an empty slot sends nothing because its path is
                        // null.
                        photoViews.trashCan.setOnClick { path?.let { eventRelay.accept(SharePhotoEvent.RemovePhoto(it)) } }
                    }

                    views.send.apply {
                        isEnabled = state.canSendMessage
                        setOnClick {
                            // If the relay has never received a value, no Send event is emitted.
                            messageRelay.value?.let { message -> eventRelay.accept(SharePhotoEvent.Send(message)) }
                        }
                    }

                    views.skip.setOnClick { eventRelay.accept(SharePhotoEvent.Skip()) }
                }
            ).addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = { effect ->
                    when (effect) {
                        is SharePhotoEffect.Back -> {
                            // Back finishes with RESULT_CANCELED and Skip with RESULT_OK, so the
                            // caller can tell the two exits apart.
                            activity.setResult(Activity.RESULT_CANCELED)
                            activity.finish()
                        }
                        is SharePhotoEffect.Skip -> {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                        is SharePhotoEffect.StartCamera -> {
                            replacePhoto = effect.isReplacingPhoto
                            val route = CameraRoute(
                                activity.getString(R.string.sharePhoto_takeAPhoto),
                                "ArrowLeft",
                                activity.getString(R.string.sharePhoto_nearbyItems),
                                activity.getString(R.string.sharePhoto_nearbyItems)
                            )
                            // The camera intent comes from the provider for this route and is
                            // launched with no options.
                            cameraLauncher.launch(intentProvider.intentFor(route), null)
                        }
                        is SharePhotoEffect.ConfirmPhotoReplacement -> {
                            val description = Label(Text.fromResource(R.string.sharePhoto_retakeDescription))
                            // Confirming goes through eventRelay and so is throttled; Cancel runs
                            // an empty action.
                            ConfirmationSheetBuilder()
                                .apply {
                                    this.description = description
                                    confirmAction(Label(Text.fromResource(R.string.sharePhoto_retake))) {
                                        eventRelay.accept(SharePhotoEvent.PhotoReplacementConfirmed())
                                    }
                                    cancelAction(Label(Text.fromResource(R.string.sharePhoto_cancel))) {}
                                }
                                .build()
                                .show(activity)
                        }
                        is SharePhotoEffect.GoToPickingList -> {
                            // When the customer's first name is null, the generic customer string
                            // is used instead.
                            activity.toast(
                                activity.getString(R.string.sharePhoto_sentToCustomer, effect.customerFirstName ?: activity.getString(R.string.customer)),
                                Icon.CHAT.resId
                            )
                            val batchPicking = pickingUtilRouter.showBatchPickingActivity(activity, effect.batchId, effect.deliveryId, null)
                            val team = Codeowner_sharedshopper_picking_item_replaceimpl.CODEOWNER
                            // The team logger is taken from teamTimberLoggers, and the !! throws
                            // if the map has no entry for the team; with no team, TimberLogger is
                            // used.
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            // Errors from opening batch picking are only logged as warnings.
                            batchPicking.subscribeBy(
                                onError = logger::w
                            ).addTo(disposables)
                        }
                        is SharePhotoEffect.Finish -> {
                            activity.finish()
                        }
                        is SharePhotoEffect.Error -> {
                            // An Error effect whose error is null shows nothing.
                            effect.error?.let { activity.showIDSError(it) }
                        }
                    }
                }
            ).addTo(disposables)

        // throttleFirst lets the first event through and drops the rest for the next 500 ms; for
        // example, Send tapped at 0 ms and 200 ms gives a single Send, and a tap at 600 ms passes
        // again.
        eventRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = viewModel::processInput
            )
            .addTo(disposables)

        // Each distinct message becomes a MessageUpdate, and this includes the seeded default
        // text.
        messageRelay
            .distinctUntilChanged()
            .map { SharePhotoEvent.MessageUpdate(it) }
            .subscribeBy(
                onError = { activity.showIDSError(it) },
                onNext = viewModel::processInput
            )
            .addTo(disposables)

        // Seed the message with the default text once the item name is available.
        viewModel.viewState
            .filter { it.itemName.isNotEmpty() }
            .take(1)
            .map { state ->
                activity.getString(R.string.sharePhoto_defaultMessage, state.itemName)
            }
            .subscribe(
                { defaultMsg -> messageRelay.accept(defaultMsg) },
                { activity.showIDSError(it) }
            ).addTo(disposables)

        // Registering in onCreate satisfies the Activity Result API rule that launchers be
        // registered before the activity is started.
        cameraLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only the first URI under image_paths is used, and an empty or missing list
                    // is ignored without reporting anything.
                    val imagePaths = result.data?.extras?.getParcelableArrayListCompat("image_paths", Uri::class.java)
                    if (imagePaths.isNotEmptyNorNull()) {
                        // If the URI has no path, no event is sent.
                        imagePaths!!.first().path?.let {
                            viewModel.processInput(SharePhotoEvent.PhotoTaken(it, replacePhoto))
                        }
                    }
                } else {
                    // Any result other than RESULT_OK, such as the user backing out of the camera,
                    // is reported as TakePhotoFailed.
                    viewModel.processInput(SharePhotoEvent.TakePhotoFailed())
                }
            }

        // Load is sent last, after all subscriptions and the launcher exist, so the first states
        // and effects it produces have listeners.
        viewModel.processInput(SharePhotoEvent.Load())
    }
}
