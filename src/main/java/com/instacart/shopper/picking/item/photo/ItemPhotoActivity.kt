/*
 * Runs a single-shot camera screen that photographs a picking item and returns the chosen photo to
 * the caller. inject turns intent extras into a component that supplies the view model factory.
 * onCreate binds the camera view and subscribes to the view model's states and effects. A photo
 * submitted in the camera becomes an OnPhotoUriSubmitted event, and an OnFinishWithPhotoUri effect
 * sets the activity result and finishes. Every subscription goes into one CompositeDisposable,
 * which is tied to ON_DESTROY in the initializer, and the camera starts only after the permission
 * is granted.
 */
package com.instacart.shopper.picking.item.photo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.organisms.camera.CameraListener
import com.instacart.design.organisms.camera.CaptureMode
import com.instacart.design.organisms.camera.RenderModel
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_itemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.permissions.cameraPermissionObserver
import com.instacart.shopper.picking.flows.navigation.core.getFlowSource
import com.instacart.shopper.picking.flows.navigation.core.getFlowType
import com.instacart.shopper.picking.item.impl.databinding.ActivityItemPhotoBinding
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.item.view.ItemData
import com.instacart.shopper.picking.item.view.OrderItemData
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.LazyThreadSafetyMode
import java.io.File
import javax.inject.Inject
import com.instacart.shopper.permissions.R as PermissionsR
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR

/**
 * Also reports a screen analytics event through Trackable, built from the launching intent's
 * extras.
 */
class ItemPhotoActivity : BaseActivity<ItemPhotoComponent.Parent>(), Trackable {

    @Inject lateinit var vmFactory: ISViewModelFactory<ItemPhotoVM>
    @Inject lateinit var intentProvider: DefaultIntentProvider
    /**
     * The delegate reads vmFactory through a lambda, so the factory must be injected before
     * viewModel is first touched.
     */
    private val viewModel: ItemPhotoVM by ViewModelDelegate(ItemPhotoVM::class.java, { vmFactory }, false)
    /**
     * Holds the view-state, view-effect and toolbar-click subscriptions made in onCreate.
     */
    private val disposables = CompositeDisposable()
    /**
     * Inflated on first access on the main thread; that may be the permission callback rather than
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityItemPhotoBinding.inflate(layoutInflater) }

    /**
     * Only submission and errors matter here; the per-capture and max-photos callbacks do nothing,
     * so the view model sees photos only once they are submitted.
     */
    private val listener: CameraListener = object : CameraListener {
        override fun onPhotoCaptured(photoUri: Uri) {}

        override fun onMaxPhotosCaptured() {}

        override fun onPhotosSubmitted(list: ArrayList<Uri>) {
            viewModel.processInput(ItemPhotoEvent.OnPhotoUriSubmitted(list))
        }

        // A camera failure logs a warning, cancels the result so the caller gets no photo, and
        // closes the screen.
        override fun onError(s: String?, e: Throwable?) {
            // Log through the code owner's logger when one is registered
            val team = Codeowner_sharedshopper_picking_itemimpl.CODEOWNER
            // Uses the code owner's team logger when CODEOWNER is non-null, otherwise the shared
            // TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(e, s)
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Runs at construction, so the lifecycle disposal, the permission observer and the back
     * callback are registered before onCreate.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        // On a grant the camera starts; on a denial a toast explains that the camera permission is
        // needed, and the activity finishes.
        cameraPermissionObserver {
            granted {
                binding.cameraView.startCamera()
            }
            denied {
                toast(PermissionsR.string.permission_dialog_content_camera)
                finish()
            }
        }

        // Back presses go to the camera view first, so it can react before the activity does.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            binding.cameraView.onBackPressed()
        }
    }

    /**
     * Builds the screen's component from the launch extras and injects vmFactory and
     * intentProvider into this activity.
     */
    override fun inject(savedInstance: Bundle?, component: ItemPhotoComponent.Parent) {
        val factory = component.itemPhotoComponent()
        // Ids may arrive either as Long or as String extras; -1 when absent or unparsable
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // With batch_id "42" the module gets BatchId(42); with "abc" or no extra it gets
        // BatchId(-1).
        val module = OmegaStateTransitionerModule(BatchId(batchId), null, this)
        val item = intent.extras?.getParcelableCompat("item", ISItem::class.java)
        // Parsed like batch_id: a Long extra, else a numeric String, else -1.
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        val orderItemId = intent.extras?.get("order_item_id") as? Long
            ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
            ?: -1L
        // A String extra becomes true only for "true", ignoring case; any other text gives false.
        val isFromProductVerifyIntro = intent.extras?.get("isFromProductVerifyIntro") as? Boolean
            ?: (intent.extras?.get("isFromProductVerifyIntro") as? String)?.toBoolean()
            ?: false
        // Stays null when the extra is missing or no PhotoType entry has a matching key.
        val photoType = intent.getStringExtra("photoType")
            ?.let { key -> SendPickingImageWorkerApi.PhotoType.entries.firstOrNull { it.key == key } }
        // Arguments are positional and must follow the order of the factory's create parameters.
        factory
            .create(
                module,
                item,
                batchId,
                orderDeliveryId,
                orderItemId,
                isFromProductVerifyIntro,
                photoType,
                intent.getFlowType(),
                intent.getFlowSource(),
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so edge-to-edge is set up before the window content is
        // created.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.systemBarsPadding()

        // SingleShot gets a File built from the "filePath" extra, or null when that extra is
        // absent.
        binding.cameraView.bind(
            model = RenderModel(
                retakeButtonText = getString(R.string.text_retake_photo),
                submitButtonText = getString(R.string.text_use_photo),
                submitButtonColor = ColorSpec.BrandPrimaryRegular,
                cameraListener = listener,
                lifecycleOwner = this,
                captureMode = CaptureMode.SingleShot(intent.getStringExtra("filePath")?.let { File(it) }),
            )
        )

        // Sets up the toolbar before the first view state arrives; each state then reapplies it
        // with its own title.
        binding.itemPhotoNav.run {
            setTitle(FulfillmentUtilsR.string.text_take_photo)
            setNavigationIcon(Icons.ArrowLeft)
            setCollapsed(true)
            setLiftOnScroll(true)
        }

        // Every emitted state shows the details view again, so a state with neither an order item
        // nor an item hides it only until the next state.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { showError(it) }, onNext = { viewState ->
                binding.itemPhotoDetails.isVisible = true

                binding.itemPhotoNav.run {
                    setTitle(viewState.uiState.title)
                    setNavigationIcon(Icons.ArrowLeft)
                    setCollapsed(true)
                    setLiftOnScroll(true)
                }

                when {
                    // An order item wins unless the state is a replacement. A replacement that has
                    // an item shows the item. With neither, the details view is hidden.
                    viewState.orderItem != null && !viewState.isReplacement -> binding.itemPhotoDetails.withOrderItem(
                        OrderItemData(orderItem = viewState.orderItem)
                    )

                    viewState.item != null -> binding.itemPhotoDetails.withItem(
                        ItemData(viewState.item, null)
                    )

                    else -> binding.itemPhotoDetails.isGone = true
                }
                if (viewState.uiState.header != null) {
                    // The header is set only when it is non-null, so content from an earlier state
                    // stays when a later header is null.
                    binding.ipHeader.setContent {
                        Text(
                            text = viewState.uiState.header,
                            style = TextStyleSpec.BodyRegular,
                            modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp),
                        )
                    }
                }
            })
            .addTo(disposables)

        // Effects are one-off actions; each is handled once on the main thread.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { showError(it) }, onNext = { effect ->
                when (effect) {
                    is ItemPhotoEffect.Back -> finish()
                    is ItemPhotoEffect.Error -> showError(
                        title = getString(R.string.text_error_title),
                        message = getString(R.string.text_unable_to_open_camera),
                    )

                    is ItemPhotoEffect.OnFinishWithPhotoUri -> {
                        // An empty photo list gives RESULT_CANCELED and an intent without
                        // image_path. Otherwise only the first URI's path is returned.
                        val resultCode = if (effect.photoUris.isNotEmpty()) RESULT_OK else RESULT_CANCELED
                        val returnIntent = Intent("force_pick").apply {
                            effect.photoUris.firstOrNull()?.let { uri ->
                                putExtra("image_path", uri.path)
                            }

                            // The "item" extra is read again from the launching intent and passed
                            // back as replacement_item.
                            intent.extras
                                ?.getParcelableCompat("item", ISItem::class.java)?.let { item ->
                                    putExtra("replacement_item", item)
                                }
                        }
                        setResult(resultCode, returnIntent)
                        finish()
                    }

                    is ItemPhotoEffect.Navigate -> {
                        // Opens the route's screen on top of this one without finishing it.
                        startActivity(intentProvider.intentFor(effect.route))
                    }
                }
            })
            .addTo(disposables)

        // Toolbar navigation clicks become Back events for the view model; errors in the stream
        // are shown with the IDS error display.
        Observable.mergeArray(
            binding.itemPhotoNav.toolbar.navigationClicks().map { ItemPhotoEvent.Back() },
        ).subscribe(viewModel::processInput) { showIDSError(it) }.addTo(disposables)
    }

    /**
     * Every launch extra is sent as an event property; with no extras the map is empty.
     */
    override fun screenEvent(lastFragmentName: String): AnalyticsEvent = AnalyticsEvent(
        event = "item.photo",
        action = lastFragmentName,
        properties = intent.extras?.toMap().orEmpty(),
    )
}
