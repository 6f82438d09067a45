/*
 * Shows a preview of one visual user step screenshot. onAttach keeps the host activity as a
 * BugReportingActivityCallback. onCreate then builds StepPreviewData from the arguments, creates
 * the presenter and swaps the step title in as the callback's screenshot id. initViews loads the
 * bitmap off the main thread with RxJava, then shows it or closes on error, and stores the
 * subscription on the presenter. onDestroy disposes that subscription and restores the previous
 * screenshot id.
 */
package com.instabug.bug.view.visualusersteps.steppreview

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.instabug.bug.R
import com.instabug.bug.view.BugReportingActivityCallback
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.core.ui.InstabugBaseFragment
import io.reactivexport.Observable
import io.reactivexport.android.schedulers.AndroidSchedulers
import io.reactivexport.functions.Consumer
import io.reactivexport.schedulers.Schedulers

open class StepPreviewFragment : InstabugBaseFragment<StepPreviewPresenter>(), View.OnClickListener, StepPreviewView {

    private var reportingCallback: BugReportingActivityCallback? = null
    private var previewImage: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var savedScreenshotId: String? = null
    private var stepData: StepPreviewData? = null

    override fun getLayout(): Int {
        return R.layout.ibg_bug_fragment_repro_step_preview
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (activity is ReportingContainerActivity) {
            (activity as ReportingContainerActivity).findViewById<Toolbar>(com.instabug.library.R.id.instabug_toolbar)?.setNavigationContentDescription(R.string.feature_request_go_back)
        }
        // A view with a click listener is clickable, so the empty onClick makes the root consume
        // taps instead of letting them reach views behind it.
        view!!.setOnClickListener(this)

        previewImage = findViewById(R.id.step_preview) as ImageView?
        progressBar = findViewById(R.id.step_preview_prgressbar) as ProgressBar?
        val presenter = presenter as? StepPreviewPresenter

        // The image stays invisible until showImage runs. Every "Image" substring is removed from
        // its description, so "HomeImage" becomes "Home".
        previewImage?.run {
            visibility = View.INVISIBLE

            stepData?.let {
                contentDescription = it.screenName.replace("Image", "")
            }
        }

        // Loading starts only if there is step data, a StepPreviewPresenter and a live view.
        // Otherwise the progress bar is left as the layout sets it.
        stepData?.let { data ->
            presenter?.run {
                this.view?.get()?.let { previewView ->
                    previewView.setLoading(true)
                    // The loader runs on the io scheduler and its result is delivered on the main
                    // thread to StepPreviewFlatMapper. An error hides the progress bar and closes
                    // the screen. The disposable is kept on the presenter so that onDestroy can
                    // cancel a load that is still running.
                    disposable = Observable.fromCallable(StepPreviewBitmapLoader(data.screenShotUri))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(StepPreviewPresenter.StepPreviewDisposeAction(previewView))
                        .subscribe(StepPreviewFlatMapper(previewView), Consumer<Throwable> {
                            previewView.setLoading(false)
                            previewView.close()
                        })
                }
            }
        }

        // The safe cast above yields null if the presenter is another type, and that null is what
        // gets assigned here.
        this.presenter = presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement the callback, reportingCallback stays null. The
        // screenshot id swap in onCreate and the cleanup in onDestroy are then skipped.
        if (activity is BugReportingActivityCallback) {
            try {
                reportingCallback = activity as BugReportingActivityCallback?
            } catch (e: Exception) {
                throw RuntimeException("Must implement BugReportingActivityCallBack")
            }
        }
    }

    override fun onClick(view: View?) = Unit

    /**
     * onAttach runs before onCreate, so reportingCallback is already set when this method reads
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        presenter = StepPreviewPresenter(this)
        // Missing keys default to empty strings. With no arguments, stepData stays null and no
        // image is loaded.
        arguments?.let {
            stepData = StepPreviewData(
                it.getString("title", ""),
                it.getString("uri", ""),
                it.getString("screen_name", "")
            )
        }
        reportingCallback?.run {
            // Keep the current screenshot id so it can be restored in onDestroy
            savedScreenshotId = screenshotId
            stepData?.let {
                screenshotId = it.title
            }
            onPreviewReady()
        }
    }

    /**
     * Disposing triggers StepPreviewDisposeAction with the view it was built with.
     */
    override fun onDestroy() {
        val reportingCallback = reportingCallback

        if (reportingCallback != null) {
            val disposable = (presenter as? StepPreviewPresenter)?.disposable

            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }

            // Restore the screenshot id saved in onCreate
            savedScreenshotId?.let { reportingCallback.screenshotId = it }
        }
        super.onDestroy()
    }

    /**
     * Up navigation acts like the back button, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (activity != null) {
                activity?.run {
                    onBackPressed()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        previewImage?.requestFocus()
    }

    /**
     * The !! throws if this is called before initViews has found the progress bar.
     */
    override fun setLoading(shouldLoad: Boolean) {
        progressBar!!.run {
            visibility = if (shouldLoad) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The bitmap may be null. Either way, the image becomes visible and takes focus even in touch
     * mode.
     */
    override fun showImage(bitmap: Bitmap?) {
        previewImage!!.run {
            visibility = View.VISIBLE
            setImageBitmap(bitmap)
            requestFocusFromTouch()
        }
    }

    /**
     * Closes the screen through the activity's back handling, the same path that Up navigation
     * uses.
     */
    override fun close() {
        if (activity != null) {
            activity?.run {
                onBackPressed()
            }
        }
    }
}
