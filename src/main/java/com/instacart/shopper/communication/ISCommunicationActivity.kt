/*
 * Shows the shopper's conversations in a pull-to-refresh list and opens a chat screen when a row
 * is picked. The activity observes the repository's conversation-section stream and copies each
 * emission into a list that the adapter shares. A separate fetch asks the repository to load
 * communications and save them locally, with a progress dialog shown until it ends. Both
 * subscriptions start in onResume and are cleared in onPause through one CompositeDisposable.
 * Sticky in-app alerts are disabled while the screen is created or resumed and are enabled again
 * on pause.
 */
package com.instacart.shopper.communication

import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instacart.design.R as DesignR
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.communication.ISCommunicationAdapters.ChatAdapter
import com.instacart.shopper.communication.iasa.AlertSuppressionState
import com.instacart.shopper.communication.iasa.ISInAppStickyAlertApi
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.communication.impl.databinding.FragmentCommunicationBinding
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.data.communication.Conversation
import com.instacart.shopper.data.communication.ConversationSection
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.BadgeUtilsImpl
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class ISCommunicationActivity : BaseActivity<CommunicationComponent.Parent>(),
    SwipeRefreshLayout.OnRefreshListener,
    ISCommunicationListener {

    /**
     * Created on first access without synchronization, so it should only be read from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCommunicationBinding.inflate(layoutInflater)
    }

    lateinit var communicationRepo: CommunicationRepo
    lateinit var badgeUtils: BadgeUtilsImpl
    lateinit var inAppStickyAlertApi: ISInAppStickyAlertApi
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * The same list instance is handed to ChatAdapter, so the adapter sees the in-place clear and
     * addAll from onResume; assigning a new list here would leave the adapter showing stale data.
     */
    private val conversationSections: ArrayList<ConversationSection> = ArrayList()
    /**
     * Lazy so that badgeUtils, assigned in inject, exists by the time onCreate first reads the
     * adapter.
     */
    private val adapter: ChatAdapter by lazy {
        ChatAdapter(badgeUtils, conversationSections).apply {
            mListener = this@ISCommunicationActivity
        }
    }
    /**
     * Holds the section stream and the fetch; clear in onPause disposes both but keeps the
     * container reusable for the next onResume.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    lateinit var dialogManagerLifecycle: ISDialogManagerLifecycleIFace
    lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory

    /**
     * Every lateinit dependency except dialogManagerLifecycle is assigned here, and onCreate and
     * onResume dereference them.
     */
    override fun inject(savedInstance: Bundle?, from: CommunicationComponent.Parent) {
        val appComponent = from.communicationComponent().iSAppComponentImpl
        communicationRepo = appComponent.communicationRepoImplProvider.get()
        badgeUtils = BadgeUtilsImpl()
        inAppStickyAlertApi = appComponent.iSInAppStickyAlertApiProvider.get()
        intentProvider = appComponent.intentProvider()
        dialogManagerLifecycleFactory = ISDialogManagerLifecycleFactory()
    }

    /**
     * Builds a chat route from the conversation's topic type and id and opens it sliding in from
     * the right.
     */
    override fun onConversationChosen(conversation: Conversation) {
        val route = Route.Communication.Chat(conversation.topicType, conversation.topicId)
        val intent = intentProvider.intentFor(route)
        startActivity(intent, Direction.RIGHT_IN)
    }

    override fun onCreate(savedInstance: Bundle?) {
        enableEdgeToEdgeShopper()

        super.onCreate(savedInstance)
        setContentView(binding.root)
        // Pads the root so content is not drawn under the system bars once edge-to-edge drawing is
        // enabled.
        binding.root.systemBarsPadding()

        // Paired with onPause, which sets ShowAll, so alerts stay suppressed only while this
        // screen is in front.
        inAppStickyAlertApi.suppressionState.accept(AlertSuppressionState.DisableAll)
        // fetchCommunications dereferences this, so it has to be created before the first
        // onResume.
        dialogManagerLifecycle = dialogManagerLifecycleFactory.run {
            ISDialogManagerLifecycle(this@ISCommunicationActivity)
        }

        supportActionBar.setIndicator(CoreUiR.drawable.is_back_black)
        supportActionBar!!.setTitle(R.string.title_activity_messages)

        binding.communicationSwiperefreshlayout.setOnRefreshListener(this)
        binding.communicationSwiperefreshlayout.setColorSchemeColors(ContextCompat.getColor(this, DesignR.color.ds_brand_primary_regular))

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.communicationChats.setLayoutManager(linearLayoutManager)

        binding.communicationChats.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every row, the first one included, gets a top gap equal to the divider
                // dimension.
                outRect.top = resources.getDimensionPixelSize(CoreUiR.dimen.is_divider)
            }
        })

        binding.communicationChats.setAdapter(adapter)

        binding.communicationChats.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Pull-to-refresh is only available while the list is at the top
                val firstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                // Zero means the first row is fully visible; -1, which is returned when no row is
                // fully visible, also enables refresh, while a first visible position of 3
                // disables it.
                binding.communicationSwiperefreshlayout.isEnabled = firstItemPosition <= 0
            }
        })
    }

    override fun onPause() {
        super.onPause()

        inAppStickyAlertApi.suppressionState.accept(AlertSuppressionState.ShowAll)
        val communicationSwiperefreshlayout = binding.communicationSwiperefreshlayout
        // Stops the pull spinner right away instead of waiting for the fetch to finish.
        communicationSwiperefreshlayout.isRefreshing = false
        communicationSwiperefreshlayout.destroyDrawingCache()
        communicationSwiperefreshlayout.clearAnimation()
        // Disposing the fetch also triggers its doFinally, which hides the progress dialog.
        disposable.clear()
    }

    override fun onResume() {
        super.onResume()

        inAppStickyAlertApi.suppressionState.accept(AlertSuppressionState.DisableAll)
        // Each resume starts a new fetch as well as a new subscription to the section stream.
        fetchCommunications()

        communicationRepo.conversationSections()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = this::showError) {
                // Replaces the shared list's contents and redraws every row, because the adapter
                // reads this same list.
                conversationSections.clear()
                conversationSections.addAll(it)
                adapter.notifyDataSetChanged()
            }.addTo(disposable)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Makes the toolbar's up arrow behave like the system back action.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onRefresh() {
        fetchCommunications()
    }

    private fun fetchCommunications() {
        // Only the fetch's side effects matter here; success emissions are ignored and errors go
        // to showError.
        communicationRepo.getCommunicationSavingLocally(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The non-null assertion throws if no dialog manager exists, unlike the safe call
                // used in doFinally.
                dialogManagerLifecycle.dialogManager!!.showProgressDialog()
            }
            .doFinally {
                // Runs after success, after an error or on disposal, so both the spinner and the
                // dialog are cleared in every case.
                binding.communicationSwiperefreshlayout.isRefreshing = false
                dialogManagerLifecycle.dialogManager?.hideProgressDialog()
            }
            .subscribeBy(onError = this::showError)
            .addTo(disposable)
    }

    /**
     * Returning true keeps the options menu displayed without changing any of its items.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return true
    }
}
