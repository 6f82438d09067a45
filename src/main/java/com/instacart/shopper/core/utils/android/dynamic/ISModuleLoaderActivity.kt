/*
 * Installs one on-demand split module through the Play split-install API on a full-screen loader,
 * then optionally launches a named activity and finishes. onCreate reads the module, target class
 * name, flags and extras from the launching intent. If the module is already installed it goes
 * straight to closeAfterInstall; otherwise it inflates the layout and calls startInstall.
 * startInstall registers installUpdateListener, which turns each session status into a showStatus
 * or showError update and calls closeAfterInstall on INSTALLED. The retry button that showError
 * sets up and the session-limit path both call startInstall again, and each call cancels the
 * previous session first.
 */
package com.instacart.shopper.core.utils.android.dynamic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.instacart.design.R.color
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.impl.R
import com.instacart.shopper.core.utils.android.impl.databinding.ActivityModuleLoaderBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_core_utils_androidimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

@Deprecated("")
class ISModuleLoaderActivity : AppCompatActivity() {

    lateinit var installManager: SplitInstallManager
    lateinit var module: DynamicModule
    /**
     * Id of the session the platform accepted. It is set only in startInstall's success callback
     * and is cancelled and cleared on the next startInstall call, so it stays null until the
     * platform answers.
     */
    var sessionId: Int? = null

    var classToStart: String? = null
    var intentFlags: Int? = null
    var intentBundle: Bundle? = null

    /**
     * Maps each session state to a status or error view. The update's session id is not compared
     * with sessionId.
     */
    val installUpdateListener = SplitInstallStateUpdatedListener {
        when (it.status()) {
            SplitInstallSessionStatus.PENDING -> {
                showStatus(null, "PENDING")
            }
            SplitInstallSessionStatus.DOWNLOADING -> {
                val total = it.totalBytesToDownload()
                // Multiplies before dividing so the Long math keeps precision. For example,
                // 3,000,000 of 12,000,000 bytes gives 25. A total of 0 gives null instead of
                // dividing by zero.
                val progress = if (total > 0) (it.bytesDownloaded() * 100 / total).toInt() else null
                showStatus(progress, "DOWNLOADING")
            }
            SplitInstallSessionStatus.DOWNLOADED -> {
                showStatus(null, "DOWNLOADED")
            }
            SplitInstallSessionStatus.INSTALLING -> {
                showStatus(null, "INSTALLING")
            }
            SplitInstallSessionStatus.INSTALLED -> {
                showStatus(null, "INSTALLED")
                // Runs before closeAfterInstall, so the app info is updated before classToStart is
                // loaded and launched.
                SplitInstallHelper.updateAppInfo(this)
                closeAfterInstall()
            }
            SplitInstallSessionStatus.FAILED -> {
                showError(it.errorCode(), "FAILED")
            }
            SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                showStatus(null, "REQUIRES_USER_CONFIRMATION")
                // 8576 is the request code passed to the platform confirmation dialog. Later
                // statuses still arrive through this listener.
                installManager.startConfirmationDialogForResult(it, this, 8576)
            }
            SplitInstallSessionStatus.CANCELED -> {
                showError(null, "CANCELED")
            }
            SplitInstallSessionStatus.CANCELING -> {
                showStatus(null, "CANCELING")
            }
        }
    }

    lateinit var binding: ActivityModuleLoaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        installManager = SplitInstallManagerFactory.create(this)

        // A missing or unreadable extra makes error() throw IllegalStateException, so the activity
        // cannot start without a module.
        val module: DynamicModule = intent.extras
            ?.let { BundleExt.getParcelableCompat(it, "module_extra", DynamicModule::class.java) }
            ?: error("'module_extra' was not found in intent.")

        this.module = module
        classToStart = intent.getStringExtra("class_to_start")
        // Reads 0 when the extra is absent, so intentFlags is never null after this line and the
        // launch in closeAfterInstall always sets flags.
        intentFlags = intent.getIntExtra("intent_flags", 0)
        // Keeps all incoming extras, including module_extra and class_to_start, to forward them
        // unchanged to the launched activity.
        intentBundle = intent.extras

        // Skips the UI entirely. closeAfterInstall runs before binding is inflated, and that works
        // only because closeAfterInstall never touches binding.
        if (SplitInstallManagerFactory.create(this)
                .installedModules.contains(module.name)
        ) {
            closeAfterInstall()
            return
        }

        binding = ActivityModuleLoaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (isTaskRoot) {
            binding.rootView.setBackgroundColor(ContextCompat.getColor(this, color.ds_system_grayscale_00))
        }

        // Tapping the root view finishes without calling setResult, so the caller gets the default
        // RESULT_CANCELED.
        binding.rootView.setOnClickListener {
            finish()
        }

        // The spacer under the last element takes the navigation bar's height.
        binding.moduleLastElementSpacer.windowInsetsPadding(WindowInsetsCompat.Type.navigationBars())

        startInstall()
    }

    override fun onDestroy() {
        installManager.unregisterListener(installUpdateListener)
        super.onDestroy()
    }

    // Logger of this module's code owner team, falling back to the default logger
    private fun teamLogger(): Logger {
        val team: Team? = Codeowner_sharedshopper_core_utils_androidimpl.CODEOWNER
        // The !! throws if teamTimberLoggers has no entry for the team.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    fun startInstall() {
        // Unregistering before registering again keeps a single registration when retry or the
        // session-limit path call this method again.
        installManager.unregisterListener(installUpdateListener)

        sessionId?.let { sessionId ->
            teamLogger().tag("Legacy Split Install:")
                .d("Cancelling sessionId: $sessionId")
            installManager.cancelInstall(sessionId)
            this.sessionId = null
        }

        installManager.registerListener(installUpdateListener)

        val request = SplitInstallRequest
            .newBuilder()
            .addModule(module.name)
            .build()

        installManager
            .startInstall(request)
            .addOnSuccessListener {
                // Until this callback runs, sessionId stays null, so a restart before then has no
                // session to cancel.
                sessionId = it
                teamLogger().tag("Legacy Split Install:")
                    .d("Platform accepted the request to download ${module.name} - sessionId: $it")
            }
            .addOnFailureListener {
                val errorCode = (it as? SplitInstallException)?.errorCode
                when (errorCode) {
                    SplitInstallErrorCode.NETWORK_ERROR -> {
                        showError(errorCode, it.message ?: "NETWORK_ERROR")
                    }
                    SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED -> {
                        // cancel the sessions that are still downloading, then retry
                        installManager
                            .sessionStates
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // Cancels only this app's sessions in DOWNLOADING state, then
                                    // retries. If reading the session states fails, no retry or
                                    // error is shown.
                                    task.result.forEach { sessionState ->
                                        if (sessionState.status() == SplitInstallSessionStatus.DOWNLOADING){
                                            installManager.cancelInstall(sessionState.sessionId())
                                        }
                                    }
                                    // Retries without waiting for the cancellations to finish. If
                                    // the limit is still exceeded, this same branch runs again.
                                    startInstall()
                                }
                            }
                    }
                    else -> {
                        // Failures that are not a SplitInstallException have a null errorCode and
                        // land here.
                        showError(errorCode, it.message ?: "")
                    }
                }
                // Logs every failure, including network errors and the session-limit case.
                teamLogger().tag("Legacy Split Install:")
                    .w("Error while starting the download of ${module.name} -> [${it.message}] [${errorCode}]")
            }
    }

    @SuppressLint("SetTextI18n")
    fun showStatus(progress: Int?, downloadStatus: String) {
        teamLogger().tag("Legacy Split Install:")
            .i("install status module ${module.name} $downloadStatus percent $progress")
        // Logging always happens. The view is updated only when the module asks for it, while
        // showError has no such check.
        if (!module.showStatus) return
        binding.moduleStatus.reset()
        binding.moduleStatus.startLabel1.text = getString(R.string.status)
        binding.moduleStatus.startLabel2.text = "$downloadStatus"
        binding.moduleStatus.endLabel1.text = getString(
            R.string.installing_x,
            module.userFriendlyName?.let { getString(it) } ?: module.name
        )
        // A null progress sets null text and clears the label. A progress of 25 shows "25 %".
        binding.moduleStatus.endLabel2.text = progress?.let { "$it %" }
        binding.moduleRetry.isVisible = false
    }

    fun showError(errorCode: Int?, message: String) {
        teamLogger().tag("Legacy Split Install:")
            .w("install error $message", LogValue("error_code", "$errorCode"))
        binding.moduleStatus.reset()
        binding.moduleStatus.startLabel1.text = getString(R.string.error_while_installing_module)
        binding.moduleStatus.startLabel2.text = message
        // Retry is visible only in the error state; the next showStatus hides it again.
        binding.moduleRetry.isVisible = true
        binding.moduleRetry.setOnClickListener {
            startInstall()
        }
    }

    fun closeAfterInstall() {
        teamLogger().tag("Legacy Split Install:").d("Module ${module.name} is installed!")
        // RESULT_OK is set before any launch attempt, so the caller gets it even when the class is
        // missing.
        setResult(Activity.RESULT_OK)
        // A null or blank class name skips the launch, and the activity just finishes.
        classToStart?.takeIf { it.isNotBlank() }?.let { className ->
            try {
                // Loads the class only to check that it exists. On failure the activity finishes
                // with RESULT_OK already set and starts nothing.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                teamLogger().tag("Legacy Split Install:").e("Class [$classToStart] not found, cannot launch activity")
                finish()
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
                .setClassName(packageName, className)
            intentBundle?.let(intent::putExtras)
            // setFlags replaces the new intent's flags with the forwarded value rather than adding
            // to them.
            intentFlags?.let(intent::setFlags)
            startActivity(intent)
        }
        finish()
    }
}
