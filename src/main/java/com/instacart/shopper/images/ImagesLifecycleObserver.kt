/*
 * Shows the images screen for ImagesActivity and feeds it the arguments from the launching intent.
 * Lifecycle and ViewModelStore are taken from the activity, so both view models live in the
 * activity's store. On create it sets the Compose content, sends ImagesEvent.ScreenLoad built from
 * intent extras to ImagesVM, and binds the top bar to the batch. View effects are observed only so
 * that their errors get logged, and the subscription is added to disposables.
 */
package com.instacart.shopper.images

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_imagesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ImagesLifecycleObserver(
    private val activity: ImagesActivity,
    imagesVMFactory: ISViewModelFactory<ImagesVM>,
    topNavFactory: TopNavComposeVM.Factory
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    /**
     * Holds subscriptions made in onCreate. The init block passes it to LifecycleDisposable with
     * ON_DESTROY of this owner.
     */
    private val disposables = CompositeDisposable()

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Resolved lazily through the activity's ViewModelStore, since viewModelStore below forwards
     * to it.
     */
    private val vm: ImagesVM by ViewModelDelegate(ImagesVM::class.java, { imagesVMFactory }, false)
    /**
     * The factory is wrapped so that topNavFactory.create gets the activity.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    /**
     * Both overrides forward to the activity, so lifecycle-bound helpers such as
     * LifecycleDisposable follow the activity's lifecycle.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {
        // Both states start from default instances until their streams emit.
        activity.setContent {
            val viewState by vm.viewState.subscribeAsState(initial = ImagesState())
            val navViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            ImagesScaffold(
                viewState = viewState,
                topNavViewState = navViewState
            )
        }
        // Missing title, list or content description extras become an empty string or an empty
        // list, so ScreenLoad never gets nulls.
        vm.processInput(
            ImagesEvent.ScreenLoad(
                title = activity.intent.getStringExtra(ImagesRoute.RECEIPT_IMAGES_TITLE)
                    .orEmpty(),
                imagesList = activity.intent.getStringArrayListExtra(
                    ImagesRoute.RECEIPT_IMAGES_LIST
                ).orEmpty(),
                contentDescription = activity.intent.getStringExtra(
                    ImagesRoute.RECEIPT_IMAGES_CONTENT_DESC
                ).orEmpty()
            )
        )
        // The extra may be a Long, or a String since ImagesRoute writes it with toString. "42"
        // gives 42. "abc" and a missing extra both give -1.
        val batchId = activity.intent.extras?.get(ImagesRoute.BATCH_ID_ARG)
            ?.let {
                when (it) {
                    is Long -> it
                    is String -> it.toLongOrNull()
                    else -> null
                }
            } ?: -1L
        // A missing extra or a name that is not a BatchSupportType constant falls back to UNKNOWN.
        val batchSupportType = activity.intent.extras
            ?.getString(ImagesRoute.BATCH_SUPPORT_TYPE)
            ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
            ?: BatchSupportType.UNKNOWN
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                batchId = batchId,
                batchSupportType = batchSupportType
            )
        )
        // Errors go to the owning team's logger when one is registered
        val team = Codeowner_sharedshopper_imagesimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Emitted effects are ignored. Only stream errors reach the logger, on the main thread.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { /*no op*/ },
                {
                    logger.e(it)
                }
            )
    }
}
