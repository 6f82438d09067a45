/*
 * Hosts a chat screen as an Android activity: it reads batch, topic and recipient ids from the
 * launching intent, builds its dependency component, then renders a Compose scaffold fed by the
 * chat view model's state and the connectivity banner's state. User actions go from the scaffold
 * into ISChatVM.processInput. One-shot effects come back on viewEffects and become gallery picks,
 * camera permission checks, navigation, an orientation sheet or an error dialog. Camera and
 * gallery results return to the view model as SendImageEvent carrying the image path. While the
 * screen is resumed, sticky in-app alerts for the current topic are suppressed, and on pause all
 * of them are shown again.
 */
package com.instacart.shopper.communication.chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.instacart.telvaren.v2.image.ImagePickerApiFactoryImpl
import com.instacart.telvaren.v2.image.ImagePickerApiImpl
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.communication.chat.compose.ChatScaffold
import com.instacart.shopper.communication.iasa.AlertSuppressionState
import com.instacart.shopper.communication.iasa.ISInAppStickyAlertApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.image.ImagePickerApi
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerLifecycleObserver
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.permissions.ISPermissionHelper
import com.instacart.shopper.permissions.ISPermissionListener
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the ISPermissionListener for its own camera permission helper, so permission outcomes
 * arrive in onPermissionGranted and onPermissionDenied below.
 */
class ISChatActivity : BaseActivity<ChatComponent.Parent>(), Trackable, ISPermissionListener {

    @Inject lateinit var inAppStickyAlertApi: ISInAppStickyAlertApi
    @Inject lateinit var imagePickerApiFactory: ImagePickerApiFactoryImpl
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var vmFactory: ISViewModelFactory<ISChatVM>
    @Inject lateinit var networkConnectivityBannerVMFactory: ISViewModelFactory<NetworkConnectivityBannerVM>
    @Inject lateinit var networkConnectivityLifecycle: NetworkConnectivityBannerLifecycleObserver
    @Inject lateinit var orientation: OrientationsImpl
    @Inject lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory

    /**
     * Built on first access, which must come after injection. The manager lifecycle is bound to
     * this activity.
     */
    private val dialogManagerLifecycle: ISDialogManagerLifecycleIFace by lazy {
        dialogManagerLifecycleFactory.let { ISDialogManagerLifecycle(this) }
    }

    /**
     * Reading this property first builds the lazy dialogManagerLifecycle if it does not exist yet.
     */
    override val dialogManager: ISDialogManager?
        get() = dialogManagerLifecycle.dialogManager

    private val imagePickerApi: ImagePickerApi by lazy { imagePickerApiFactory.let { ImagePickerApiImpl() } }

    lateinit var viewModel: ISChatVM

    /**
     * The factory is handed over as a lambda, so the injected field is read only when the delegate
     * asks for it, after inject has run.
     */
    private val networkConnectivityBannerVM: NetworkConnectivityBannerVM by ViewModelDelegate(
        NetworkConnectivityBannerVM::class.java,
        { networkConnectivityBannerVMFactory },
        false
    )

    val disposables = CompositeDisposable()

    /**
     * Ties the shared CompositeDisposable to the ON_DESTROY event. Every subscription below is
     * added to it with addTo.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Shopper.Chat

    /**
     * Throws if the "topic_type" extra is missing. Because it is lazy, the first read happens in
     * inject.
     */
    private val topicType: String by lazy { intent.getStringExtra("topic_type")!! }

    // The id may arrive either as a Long or as a numeric String
    private val recipientId: Long by lazy {
        (intent.extras?.get("recipient_id") as? Long)
            ?: (intent.extras?.get("recipient_id") as? String)?.toLongOrNull()
            ?: -1L
    }

    /**
     * Stays -1 when the "topic_id" extra is absent or not numeric. A TopicIdChangeEffect can
     * replace it later.
     */
    private var topicId: Long = -1

    /**
     * Registered as a property initializer so the launcher exists before the activity is started.
     * Only the first Uri in "image_paths" is sent, and an empty or missing list sends nothing.
     */
    private val cameraResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val imageUriList = result.data?.extras
                ?.getParcelableArrayListCompat("image_paths", Uri::class.java)
            val imageUri = imageUriList?.firstOrNull()
            if (imageUri != null) {
                viewModel.processInput(ChatEvent.SendImageEvent(imageUri.path))
            }
        }
    }

    override fun inject(savedInstanceState: Bundle?, baseParent: ChatComponent.Parent) {
        // Parsed the same way as recipientId. For example, 42L or "42" both give 42, and "abc"
        // gives -1.
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // The second argument is topicId only when topicType is exactly "OrderDelivery"; any other
        // topic type passes -1 there.
        baseParent.chatComponent()
            .create(
                OmegaStateTransitionerModule(BatchId(batchId), null, this),
                if (topicType == "OrderDelivery") topicId else -1L,
                topicType,
                topicId,
                recipientId
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that topicId is already set while the base class runs.
        topicId = (intent.extras?.get("topic_id") as? Long)
            ?: (intent.extras?.get("topic_id") as? String)?.toLongOrNull()
            ?: -1L

        super.onCreate(savedInstanceState)

        // Hides sticky alerts that belong to this topic while the chat is open.
        inAppStickyAlertApi.suppressionState.accept(AlertSuppressionState.SuppressTopic(topicId, topicType))

        // Uses a fixed key in viewModelStore, so the same ISChatVM instance is returned on later
        // lookups from this store.
        viewModel = ViewModelProvider(viewModelStore, vmFactory, defaultViewModelCreationExtras)
            .get(
                "com.instacart.telvaren.v2.ext.ViewModelProvider:" + ISChatVM::class.java.canonicalName,
                ISChatVM::class.java
            )
        lifecycle.addObserver(networkConnectivityLifecycle)

        setContent {
            // Both streams start from default states until their first emission arrives.
            val state by viewModel.viewState.subscribeAsState(ISChatViewState())
            val networkConnectivityState by networkConnectivityBannerVM.viewState.subscribeAsState(
                NetworkConnectivityState()
            )
            ChatScaffold(state, networkConnectivityState, viewModel::processInput)
        }

        // Observed on the main thread because the effects start activities and show UI.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is ChatEffect.ImagePicker -> {
                            imagePickerApi.onGalleryOptionSelected(this)
                        }
                        is ChatEffect.Camera -> {
                            // Only checks the permission. If it is granted, onPermissionGranted
                            // sends ChatEvent.NavigateCameraRoute to the view model.
                            permissionHelper.checkForPermission()
                        }
                        is ChatEffect.NavigateCameraRoute -> {
                            val intent = intentProvider.intentFor(effect.route)
                            cameraResult.launch(intent)
                        }
                        is ChatEffect.Navigate -> {
                            val intent = intentProvider.intentFor(effect.route)
                            startActivity(intent)
                        }
                        is SetCustomGreetingEffect -> {
                            val locale = effect.communicationLocale
                            // The request code 919 is matched in onActivityResult to read the
                            // chosen greeting.
                            startActivityForResult(
                                intentProvider.intentFor(
                                    Route.Communication.ChatIntros(locale = locale)
                                ),
                                919
                            )
                        }
                        is TopicIdChangeEffect -> {
                            // The new id is used for the reload. Alert suppression picks it up
                            // only at the next onResume.
                            topicId = effect.newTopicId
                            viewModel.processInput(ChatEvent.LoadEvent(topicId))
                        }
                        is ErrorAlertEffect -> {
                            // Dismissing the error closes the whole chat screen.
                            showIDSError(title = effect.title, message = effect.message, onDismiss = { finish() })
                        }
                        is ChatEffect.TopBanner -> {
                            val lang = effect.displayLanguage
                            val topChatOrientationData = OrientationData.Sheet(
                                illustration = OrientationData.Image.Resource(R.drawable.chat_banner_sheet),
                                title = getString(R.string.sc_chat_banner_sheet_title, lang),
                                description = getString(R.string.sc_chat_banner_sheet_description, lang),
                                closeText = getString(com.telvaren.fulfillment_utils.R.string.is_got_it)
                            )
                            // Passes the sheet under the key "translation_chat_banner".
                            // effect.forceShow is passed through unchanged.
                            orientation.show(
                                this,
                                "translation_chat_banner",
                                topChatOrientationData,
                                effect.forceShow
                            )
                        }
                    }
                }, { throwable ->
                    val contextRef = WeakReference<Context>(this)
                    // Logs the failure, then hands it to ISErrorController only if this activity
                    // is an ErrorView.
                    TimberLogger.w(throwable)
                    (contextRef.get() as? ErrorView)?.let { ISErrorController.handleError(throwable, it) }
                }).addTo(disposables)

        // Sent after the effect subscription is in place, using the topicId parsed above.
        viewModel.processInput(ChatEvent.LoadEvent(topicId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            // Result of the chat intros screen started for a custom greeting
            if (requestCode == 919) {
                // Inside apply, this is the returned message string. Nothing is sent if the
                // "message" extra is missing.
                data?.getStringExtra("message")?.apply {
                    val extras = data?.extras
                    val locale = if (extras != null) {
                        // From API 33 the typed getSerializable is used; older versions use the
                        // deprecated untyped call. The locale is null if the extra is absent or
                        // not a Locale.
                        val serializable = if (Build.VERSION.SDK_INT >= 33) {
                            extras.getSerializable("locale", Locale::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            extras.getSerializable("locale")
                        }
                        serializable as? Locale
                    } else {
                        null
                    }
                    viewModel.processInput(ChatEvent.CustomGreetingEvent(this, locale))
                }
                // Returns early so that a 919 result never reaches the gallery handling below.
                return
            }
            // 44 is the gallery pick request
            when (requestCode) {
                // The gallery pick turns into a Flowable of Booleans. Missing data and any other
                // request code produce an empty stream that emits nothing.
                44 -> {
                    data?.let {
                        imagePickerApi.confirmGalleryImageSelected(this@ISChatActivity, it)
                    } ?: Flowable.empty<Boolean>()
                }
                else -> Flowable.empty()
            }
                .observeOn(Schedulers.io())
                .filter { it == true }
                .map {
                    // Read only after a true confirmation, so the URI reflects the image just
                    // selected.
                    imagePickerApi.imageUri
                }
                .subscribe(
                    { imageUri ->
                        viewModel.processInput(ChatEvent.SendImageEvent(imageUri.path))
                    }, { throwable ->
                        val contextRef = WeakReference<Context>(this@ISChatActivity)
                        TimberLogger.w(throwable)
                        (contextRef.get() as? ErrorView)?.let { ISErrorController.handleError(throwable, it) }
                    }).addTo(disposables)
        }
    }

    /**
     * Tags every screen event with the "chat" category.
     */
    override fun screenEvent(event: String): AnalyticsEvent {
        return AnalyticsEvent("chat", event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the helper is released after the base class has finished
        // its own teardown.
        permissionHelper.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies suppression with the current topicId, which may have changed through
        // TopicIdChangeEffect since onCreate.
        inAppStickyAlertApi.suppressionState.accept(AlertSuppressionState.SuppressTopic(topicId, topicType))
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen lifts suppression for all topics.
        inAppStickyAlertApi.suppressionState.accept(AlertSuppressionState.ShowAll)
    }

    override fun onPermissionDenied(permission: String) {
        when (permission) {
            // Only a camera denial shows a toast; other permissions are ignored.
            Manifest.permission.CAMERA -> toast(com.instacart.shopper.permissions.R.string.permission_dialog_content_camera)
        }
    }

    override fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.CAMERA -> viewModel.processInput(ChatEvent.NavigateCameraRoute())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The base implementation runs only when the helper returns false for this request.
        if (!permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        // The connectivity observer receives every permission result, whether or not the helper
        // consumed it.
        networkConnectivityLifecycle.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Although it is declared last, it is initialized during construction along with the other
     * property initializers. This activity is passed both as the host and as the listener.
     */
    private val permissionHelper: ISPermissionHelper =
        ISPermissionHelper.buildCameraHelper(this, this, false)

}
