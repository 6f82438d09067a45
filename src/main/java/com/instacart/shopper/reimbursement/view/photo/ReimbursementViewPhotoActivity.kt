/*
 * Shows a reimbursement photo full screen. `inject` reads an image path and an `ImagePreview` from
 * the launching intent and builds the screen's component with both. It then creates the lifecycle
 * observer, which owns the view model and the Compose UI. The base class gets that observer
 * through `lifecycleObserver()`, so `inject` must run first.
 */
package com.instacart.shopper.reimbursement.view.photo

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver

import com.instacart.telvaren.v2.DaggerISAppComponent.ReimbursementViewPhotoComponent_405e1197Impl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_view_photoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse
import com.telvaren.mvi.ISViewModelFactory

import java.io.File

class ReimbursementViewPhotoActivity : BaseActivity<ReimbursementViewPhotoComponent.Parent>() {

    internal lateinit var reimbursementViewPhotoLifecycleObserver: ReimbursementViewPhotoLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, appComponent: ReimbursementViewPhotoComponent.Parent) {
        val path: String? = intent.getStringExtra("reimbursement_image_path")
        val imageFilePath: File? = path?.let { File(it) }
        val preview: ReimbursementFormResponse.ImagePreview? = intent.extras?.let {
            BundleExt.getParcelableCompat(it, "reimbursement_view_photo_file", ReimbursementFormResponse.ImagePreview::class.java)
        }
        // Any of four problems is reported: the path extra is missing, no file exists at the path,
        // the path is a directory, or the preview extra is missing. Reporting does not stop setup,
        // so the component still gets whatever was read, including nulls.
        if (imageFilePath == null || !imageFilePath.exists() || imageFilePath.isDirectory || preview == null) {
            val team: Team? = Codeowner_sharedshopper_reimbursement_view_photoimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.a("Reimbursement Photo or Image File has issue")
        }

        val factory = appComponent.reimbursementViewPhotoComponent()
        // The preview and file read above go into the component, whose view model provider is
        // wrapped in a factory on the next line.
        val component = ReimbursementViewPhotoComponent_405e1197Impl(factory.iSAppComponentImpl, this, preview, imageFilePath)
        // This must be assigned here because `lifecycleObserver()` reads this lateinit field, and
        // Kotlin throws if it is read before `inject` runs.
        reimbursementViewPhotoLifecycleObserver = ReimbursementViewPhotoLifecycleObserver(this, ISViewModelFactory(component.reimbursementViewPhotoVMProvider))
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return reimbursementViewPhotoLifecycleObserver
    }
}
