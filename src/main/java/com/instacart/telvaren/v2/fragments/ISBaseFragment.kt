/*
 * Base for legacy fragments that inflate a layout, wire their controls, show errors and report
 * time spent on screen. onStart opens a fresh analytics builder and timer, and onStop adds the
 * elapsed interval and tracks it, so each start-stop pair sends one screen event. Between onResume
 * and onPause the fragment is registered as an event listener of its hosting ISHomeActivity, if it
 * has one. The dialog manager exists from onActivityCreated until onDetach, and showError falls
 * back to a toast when no dialog is returned.
 */
package com.instacart.telvaren.v2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.view.ISDialogManagerImpl
import com.instacart.shopper.analytics.LegacyNamedScreen
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.fragments.ActivityEventListener
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.log.legacy.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@Deprecated(message = "")
abstract class ISBaseFragment : Fragment(), ActivityEventListener, ErrorView, LegacyNamedScreen {

    protected lateinit var mTrackScreenData: ISAnalyticsDataBuilder

    protected lateinit var mTrackTimeSpentOnScreen: TimeInterval

    @Inject
    lateinit var mAnalyticsApi: ISAnalyticsApi

    protected lateinit var mUiDisposables: CompositeDisposable

    private val TAG = javaClass.simpleName

    /**
     * Null before onActivityCreated and after onDetach, so showError calls it null-safely.
     */
    internal var dialogManager: ISDialogManagerImpl? = null

    /**
     * @return {@code true} if the back press was handled
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Used only when super.onCreateView returns no view; subclasses override it to name the layout
     * to inflate.
     */
    @LayoutRes
    open fun getLayoutResId(): Int {
        return -1
    }

    /**
     * The concrete class name, which also names the tracked screen event.
     */
    override val screenName: String
        get() = javaClass.simpleName

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialogManager = ISDialogManagerImpl(requireActivity());
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.tag(TAG).d("--- onCreate [savedInstanceState : $savedInstanceState")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created here, so onPause requires onCreateView to have run first or this lateinit access
        // throws.
        mUiDisposables = CompositeDisposable()

        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            return view
        } else {
            return inflater.inflate(getLayoutResId(), container, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.tag(TAG).d("--- onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
        dialogManager = null;
    }

    override fun onPause() {
        super.onPause()

        // Clearing disposes the current subscriptions but leaves the container usable for
        // subscriptions added after the next resume.
        mUiDisposables.clear()

        // unregister as an ActivityEventListener of the containing activity
        baseActivity?.activityEventListeners?.remove(this)
    }

    override fun onResume() {
        super.onResume()

        // register as an ActivityEventListener of the containing activity
        baseActivity?.activityEventListeners?.add(this)
    }

    override fun onStart() {
        super.onStart()

        // A new builder and timer on each start keep time from an earlier start-stop pair out of
        // this event.
        mTrackScreenData = ISAnalyticsDataBuilder(screenName)
        mTrackScreenData.properties.put("type", "fragment")
        mTrackTimeSpentOnScreen = TimeInterval()
    }

    override fun onStop() {
        super.onStop()

        // mAnalyticsApi is not set in this class; the graph's inject of the subclass sets it before
        // the first onStop(), or this lateinit access throws.
        mTrackScreenData.timeIntervals.add(mTrackTimeSpentOnScreen.split())
        mAnalyticsApi.track(mTrackScreenData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options menu is turned on for every subclass before hookInControls wires up the
        // view.
        setHasOptionsMenu(true)
        hookInControls(view)
    }

    protected abstract fun hookInControls(view: View)

    override fun showError(errorContent: ISErrorContent) {
        val errorMessage = errorContent.message(resources).toString()
        val dialog = dialogManager?.showDialogOkOnly(
            errorContent.title(resources).toString(),
            errorMessage,
            getString(R.string.ok),
            null, false
        )

        val activity = super.getActivity()
        // When no dialog came back, the message is shown as a toast, but only if the host is an
        // AppCompatActivity.
        if (dialog == null && activity is AppCompatActivity) {
            activity.toast(errorMessage)
        }
    }

    /**
     * Null when detached or hosted by another activity type, in which case listener registration
     * is skipped.
     */
    val baseActivity: ISHomeActivity?
        get() = super.getActivity() as? ISHomeActivity
}
