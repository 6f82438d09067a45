/*
 * Installs on demand the dynamic modules a ComponentActivity asks for, through the Play split
 * install manager, shows progress and errors in a bottom sheet, and can open an activity by class
 * name once installation ends. On construction it drops modules that are already installed, builds
 * the sheet and adds itself to the activity lifecycle. onCreate registers the state listener and
 * starts a request; onDestroy unregisters it and dismisses the sheet. Each session update goes
 * through installUpdateListener to showStatus or showError, which share the row, the retry button
 * and the module labels. startInstall cancels the session held in sessionId before requesting a
 * new one, and retries once after an active-session limit error.
 */
package com.instacart.shopper.split_install

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.instacart.design.R as DesignR
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.shopper.core.utils.android.dynamic.DynamicModule
import com.instacart.shopper.log.Codeowner_sharedshopper_split_installimpl
import com.instacart.shopper.log.LogArray
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.split.install.impl.R
import com.instacart.shopper.split.install.impl.databinding.SplitInstallProgressViewBinding

/**
 * classToStart is the name of an activity class in this app's package to open after installation;
 * when it is null or blank, nothing is launched.
 */
class SplitInstallObserverImpl(
    private val activity: ComponentActivity,
    private val requestedModules: List<DynamicModule>,
    private val classToStart: String?,
    private val installManager: SplitInstallManager
) : DefaultLifecycleObserver {

    /**
     * Assigned in the first init block, from the same inflated view the sheet shows.
     */
    private val binding: SplitInstallProgressViewBinding

    private val bottomSheet: RoundedBottomSheetDialog

    /**
     * Required to cancel a module installation request
     */
    private var sessionId: Int? = null

    /**
     * Set once the automatic retry after an active session limit error has been made; cleared
     * when a session starts or the user taps retry
     */
    private var retriedAfterSessionLimit = false

    /**
     * Computed once at construction. For example, if [a, b] is requested and a is installed, only
     * b is requested. When the list is empty, onCreate starts no install, but the listener is
     * still registered.
     */
    private val modules = requestedModules.filter { module -> !installManager.installedModules.contains(module.name) }

    /**
     * When no remaining module asks for status, the sheet is never shown, though every status and
     * error is still logged.
     */
    private val showStatus = modules.any { module -> module.showStatus }

    /**
     * Uses the module's userFriendlyName string resource when set, otherwise its name. These
     * labels appear in every log entry and in the status text.
     */
    private val moduleLabels = modules.map { module ->
        module.userFriendlyName
            ?.let { resId -> activity.getString(resId) }
            ?: module.name
    }.toTypedArray()

    init {
        // Inflated with no parent because the dialog hosts the view.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.split_install_progress_view, null, false) as ViewGroup
        bottomSheet = RoundedBottomSheetDialog(activity)
        bottomSheet.setContentView(rootView)
        binding = SplitInstallProgressViewBinding.bind(rootView)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The listener is registered before the request is made, so updates from the new session
        // are received.
        installManager.registerListener(installUpdateListener)
        if (modules.isNotEmpty()) {
            startInstall()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        installManager.unregisterListener(installUpdateListener)
        // The sheet is only hidden during installation, so it is dismissed here when the activity
        // is destroyed.
        bottomSheet.dismiss()
    }

    private val installUpdateListener = SplitInstallStateUpdatedListener { state ->
        when (state.status()) {
            SplitInstallSessionStatus.CANCELING -> showStatus(R.string.install_status_canceling, null)
            // A canceled session is shown as an error, so the retry button appears.
            SplitInstallSessionStatus.CANCELED -> showError(null, activity.getString(R.string.install_status_canceled))
            SplitInstallSessionStatus.DOWNLOADED -> showStatus(R.string.install_status_downloaded, null)
            SplitInstallSessionStatus.INSTALLING -> showStatus(R.string.install_status_installing, null)
            SplitInstallSessionStatus.INSTALLED -> {
                showStatus(R.string.install_status_installed, null)
                // Makes the newly installed split's content available to the running app before
                // any class from it is looked up below.
                SplitInstallHelper.updateAppInfo(activity)
                teamLogger()
                    .tag("Split Install:")
                    .d(
                        "install success",
                        LogArray("modules", moduleLabels)
                    )

                // hide rather than dismiss, so later updates can show the same sheet again.
                bottomSheet.hide()
                if (classToStart != null) {
                    // A blank name is treated like a missing one, and returning from the lambda
                    // ends handling of this update.
                    val safeClass = classToStart.takeIf { str -> str.isNotBlank() }
                    if (safeClass == null) {
                        return@SplitInstallStateUpdatedListener
                    }

                    // Loading the class first means a missing class only produces an error log,
                    // with no attempt to start an activity.
                    val classAvailable = try {
                        Class.forName(safeClass)
                        true
                    } catch (exception: ClassNotFoundException) {
                        teamLogger()
                            .tag("Split Install:")
                            .e(
                                "Class [$classToStart] not found, cannot launch activity",
                                LogArray("modules", moduleLabels)
                            )
                        false
                    }

                    if (classAvailable) {
                        // An explicit intent is built from this app's package name and the class
                        // name.
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW).setClassName(
                                activity.packageName,
                                safeClass
                            )
                        )
                    }
                }
            }

            SplitInstallSessionStatus.DOWNLOADING -> {
                // A zero total would divide by zero, so that case is only logged. For example,
                // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25 percent,
                // computed in Long before toInt.
                if (state.totalBytesToDownload() > 0) {
                    val percentsDownloaded =
                        (state.bytesDownloaded() * 100 / state.totalBytesToDownload()).toInt()
                    showStatus(R.string.install_status_downloading, percentsDownloaded)
                } else {
                    teamLogger()
                        .tag("Split Install:")
                        .d(
                            "install total bytes 0",
                            LogArray("modules", moduleLabels)
                        )
                }
            }

            SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                showStatus(R.string.install_status_requires_confirmation, null)
                // The confirmation dialog's result is delivered to the activity under request code
                // 8577. The status line stays shown meanwhile.
                installManager.startConfirmationDialogForResult(state, activity, 8577)
            }
            // Only logged; the sheet is left as it is.
            SplitInstallSessionStatus.UNKNOWN -> teamLogger()
                .tag("Split Install:")
                .i("install status unknown!")

            SplitInstallSessionStatus.FAILED -> {
                val message = activity.getString(R.string.install_status_failed)
                // Passes the session's error code, which appears in the warning log.
                showError(state.errorCode(), message)
            }

            SplitInstallSessionStatus.PENDING -> showStatus(R.string.install_status_pending, null)
        }
    }

    // Registered only once the update listener above is initialized
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Always logs a warning. When showStatus is set, it shows a fixed heading with the message and
     * reveals the retry button.
     */
    private fun showError(errorCode: Int?, message: String) {
        teamLogger()
            .tag("Split Install:")
            .w(
                "install error $message",
                LogArray("modules", moduleLabels),
                LogValue("error_code", errorCode.toString())
            )
        if (showStatus) {
            bottomSheet.show()

            binding.row.setConfiguration(
                RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2)
                    .apply {
                        leading(activity.getString(R.string.error_while_installing_module))
                        trailing(message)
                    }
                    .build("")
            )

            binding.button.isVisible = true
            // Each call replaces the previous click listener.
            binding.button.setOnClickListener {
                // A tap is a new attempt, which may again cancel and retry once.
                retriedAfterSessionLimit = false
                startInstall()
            }
        }
    }

    /**
     * Logs the status and, when showStatus is set, shows the module labels with the status text. A
     * null percent leaves the trailing text empty, and the retry button is hidden.
     */
    private fun showStatus(@StringRes string: Int, percent: Int?) {
        val statusString = activity.getString(string)
        teamLogger()
            .tag("Split Install:")
            .d(
                "error install status $statusString percent $percent",
                LogArray("modules", moduleLabels),
                LogValue("status", statusString)
            )
        if (showStatus) {
            bottomSheet.show()

            binding.row.setConfiguration(
                RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2)
                    .apply {
                        leading(
                            activity.getString(
                                R.string.installing_status,
                                moduleLabels.joinToString(separator = ", "),
                                statusString
                            )
                        )
                        trailing(
                            percent
                                ?.let { activity.getString(R.string.split_install_percentage_installed, it) }
                                ?: ""
                        )
                    }
                    .build("")
            )

            binding.button.isVisible = false
        }
    }

    private fun startInstall() {
        teamLogger()
            .tag("Split Install:")
            .d(
                "install start",
                LogArray("modules", moduleLabels)
            )
        // Copied into a local value so it can be smart-cast, because the property is a var.
        val sessionId = sessionId
        if (sessionId != null) {
            teamLogger().tag("Split Install:").d("install cancelling sessionId: $sessionId")
            // The remembered session is canceled before a new request and then cleared, so a later
            // call does not cancel it again.
            installManager.cancelInstall(sessionId)
            this.sessionId = null
        }
        // All remaining modules go into one request, and so into one session.
        val request = SplitInstallRequest.newBuilder().apply {
            modules.forEach { module ->
                addModule(module.name)
            }
        }.build()

        installManager
            .startInstall(request)
            .addOnSuccessListener { sessionId ->
                this.sessionId = sessionId
                // Clearing the flag lets a later limit error trigger one more automatic retry.
                retriedAfterSessionLimit = false
                teamLogger()
                    .tag("Split Install:")
                    .d(
                        "install platform accepted the request to download - sessionId: $sessionId",
                        LogArray("modules", moduleLabels)
                    )
            }.addOnFailureListener { ex: Exception ->
                val errorCode = if (ex is SplitInstallException) {
                    ex.errorCode
                } else {
                    null
                }
                when (errorCode) {
                    SplitInstallErrorCode.NETWORK_ERROR -> {
                        // The exception message takes precedence, with a generic network-error
                        // string as the fallback.
                        showError(errorCode, ex.message ?: activity.getString(R.string.install_status_network_error))
                    }

                    SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED -> {
                        // A second limit error after the automatic retry is shown as an error
                        // instead of retrying again.
                        if (retriedAfterSessionLimit) {
                            showError(errorCode, ex.message ?: "")
                        } else installManager.getSessionStates().addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // Set before the retry, so a repeated limit failure from that
                                // retry reaches showError.
                                retriedAfterSessionLimit = true
                                val sessions = task.result
                                for (sessionState in sessions) {
                                    if (sessionState.status() == SplitInstallSessionStatus.DOWNLOADING) {
                                        // Only sessions in DOWNLOADING state are canceled;
                                        // sessions in any other state are left alone.
                                        installManager.cancelInstall(sessionState.sessionId())
                                    }
                                }
                                // Try once again after cancelling the downloading sessions
                                startInstall()
                            }
                        }
                    }

                    else -> {
                        showError(errorCode, ex.message ?: "")
                    }
                }
                // Logged for every start failure, including one that triggers the automatic retry.
                teamLogger()
                    .tag("Split Install:")
                    .w(
                        "install error while starting the download -> [${ex.message}]",
                        LogArray("modules", moduleLabels),
                        LogValue("error_code", errorCode.toString())
                    )
            }
    }

    // Logger of this module's code owner, or the default one when none is set
    private fun teamLogger(): Logger {
        val team = Codeowner_sharedshopper_split_installimpl.CODEOWNER
        return if (team != null) {
            // The !! throws if teamTimberLoggers has no entry for a non-null code owner.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
    }
}
