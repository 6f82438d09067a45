/*
 * Stores two StrictMode switches, VM leak detection and the thread policy, in a preference store,
 * and applies them to the running process. Each method returns a deferred Single or Completable,
 * so neither the preferences nor StrictMode are touched until something subscribes. updateVmPolicy
 * both saves and applies its switch. For the thread policy, setThreadPolicyEnabled only saves and
 * updateThreadPolicy only applies. On Android P and later, violations are sent to the logger
 * adapter through listeners that run on a shared pool.
 */
package com.instacart.telvaren.v2.util

import android.os.Build
import android.os.Looper
import android.os.StrictMode
import android.os.StrictMode.OnThreadViolationListener
import android.os.StrictMode.OnVmViolationListener
import com.instacart.shopper.core.utils.android.MainThreadCheckerImpl
import com.instacart.shopper.preferencestore.PreferenceStore
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named

class StrictModeSupportImpl @Inject constructor(
    private val strictModeSentryAdapter: StrictModeLoggerAdapter,
    private val mainThreadChecker: MainThreadCheckerImpl,
    @Named("internal_tools_strict_mode_pref") prefsLazy: Lazy<PreferenceStore>
) {

    /**
     * The pool has one thread per available core. Penalty listeners run on it, so violations are
     * logged away from the thread that caused them.
     */
    private val workPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

    /**
     * The store is resolved on first use, not at construction. The first access happens inside
     * whichever Rx callable runs first, on the subscribing thread.
     */
    private val prefs: PreferenceStore by lazy {
        prefsLazy.get()
    }

    fun detectLeaksEnabled(): Single<Boolean> {
        // If the key was never written, this yields true, so leak detection counts as on until it
        // is switched off.
        return Single.fromCallable { prefs.getBoolean(PREF_DETECT_LEAKS_KEY, PREF_DETECT_LEAKS_DEFAULT_VALUE) }
    }

    fun updateVmPolicy(enable: Boolean): Completable {
        return Completable.fromAction {
            prefs.setBoolean(PREF_DETECT_LEAKS_KEY, enable)
            val policy = if (enable) {
                // The builder starts from the current VmPolicy, so any detections and penalties
                // already set are kept, and then all detections are added.
                StrictMode.VmPolicy.Builder(StrictMode.getVmPolicy()).also { policy ->
                    policy.detectAll()
                    // penaltyListener needs API 28. Below that, only the penalties carried over
                    // from the copied policy apply.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        policy.penaltyListener(workPool, OnVmViolationListener { violation ->
                            strictModeSentryAdapter.log(violation)
                        })
                    }
                }.build()
            } else {
                // LAX turns off all VM checks.
                StrictMode.VmPolicy.LAX
            }
            StrictMode.setVmPolicy(policy)
        }
    }

    fun threadPolicyEnabled(): Single<Boolean> {
        return Single.fromCallable { prefs.getBoolean(PREF_THREAD_POLICY_KEY, PREF_THREAD_POLICY_DEFAULT_VALUE) }
    }

    fun setThreadPolicyEnabled(enabled: Boolean): Completable {
        return Completable.fromAction {
            prefs.setBoolean(PREF_THREAD_POLICY_KEY, enabled)
        }
    }

    /**
     * Update ThreadPolicy. Must be performed on the main thread.
     */
    fun updateThreadPolicy(enable: Boolean): Completable {
        return Completable.fromAction {
            // The thread check runs inside the action, so calling from another thread reaches the
            // subscriber as onError rather than being thrown at the call site. The action must
            // therefore run on the main thread.
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                throw IllegalStateException("updateStrictModeThreadPolicy must be called on the main thread")
            }

            val policy = if (enable) {
                // A fresh builder is used instead of one copied from the current policy, so
                // enabling replaces any earlier thread policy completely.
                StrictMode.ThreadPolicy.Builder().detectAll().also { policy ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        policy.penaltyListener(workPool, OnThreadViolationListener { violation ->
                            strictModeSentryAdapter.log(violation)
                        })
                    } else {
                        // Below P, thread violations are only written to the system log.
                        policy.penaltyLog()
                    }
                }.build()
            } else {
                StrictMode.ThreadPolicy.LAX
            }
            // A thread policy belongs to the thread that sets it, and the check above makes that
            // thread the main thread.
            StrictMode.setThreadPolicy(policy)
        }
    }

    companion object {
        private const val PREF_DETECT_LEAKS_KEY = "strict_mode_vm_policy_detect_leaks_enabled"
        private const val PREF_DETECT_LEAKS_DEFAULT_VALUE = true

        private const val PREF_THREAD_POLICY_KEY = "strict_mode_thread_policy_enabled"
        /**
         * If the key was never written, the thread policy counts as enabled.
         */
        private const val PREF_THREAD_POLICY_DEFAULT_VALUE = true
    }
}
