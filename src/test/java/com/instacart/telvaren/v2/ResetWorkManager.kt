package com.instacart.telvaren.v2

import androidx.arch.core.internal.FastSafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.roulette.RouletteApiImpl
import com.instacart.shopper.scopes.ComponentHolder
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.sentry.android.core.AppState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.internal.concurrent.TaskRunner
import org.robolectric.RuntimeEnvironment

/**
 * Lets the WorkManager that a test started finish its running work and queued database tasks, closes
 * its database, then forgets it. Robolectric deletes the test's files once it ends, and a query still
 * running on them takes the whole test JVM down in SQLite's native code.
 */
fun resetWorkManager() {
    val instance = WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }
    (instance.get(null) as WorkManagerImpl?)?.let { workManager ->
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end &&
            runCatching { workManager.workDatabase.workSpecDao().getRunningWork().isNotEmpty() }.getOrDefault(false)) {
            Thread.sleep(20)
        }
        val drained = CountDownLatch(1)
        workManager.workTaskExecutor.executeOnTaskThread { drained.countDown() }
        drained.await(10, TimeUnit.SECONDS)
        workManager.closeDatabase()
    }
    instance.set(null, null)
    WorkManagerImpl.setDelegate(null)
}

/**
 * Stops the polling of the feature-flag client of the application's graph: its loop waits 5 minutes
 * between polls in a scope of its own that outlives the graph, and a stop (the app's logout of it)
 * takes effect only after the wait, so each graph a test made would stay in the test JVM with it.
 * The wait ends with the scope (the loop, stopped, then ends).
 */
fun stopFeatureFlagPolling(app: ISApplication) {
    val api = runCatching { app.rouletteApi }.getOrNull() as? RouletteApiImpl ?: return
    api.logout()
    var client: Any = api.rouletteClient
    for (name in listOf("delegate", "scope")) client = client.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(client)
    (client as CoroutineScope).cancel()
}

/**
 * Ends what a test's program leaves in the one test JVM that every test class shares, so that no
 * later class inherits it: the process-wide state the application sets, its WorkManager, the
 * background work of its graph (RxJava's scheduler threads and the timers queued on them, the
 * feature-flag polling, OkHttp's connection-pool and cache tasks), and the process-wide registries
 * that would keep each test's application with its graph (the process lifecycle's observers,
 * Compose's animation-scale cache, Sentry's app state, the Play Integrity SDK's pending requests, and
 * the file watchers that Robolectric's FileObserver leaves waiting once stopped).
 */
fun resetProcessState() {
    val app = RuntimeEnvironment.getApplication() as ISApplication
    // The graph ends as a rebuild ends the one it replaces.
    runCatching { app.daggerGraphCallback.onDestroyGraph() }
    stopFeatureFlagPolling(app)
    resetWorkManager()
    Schedulers.shutdown()
    Schedulers.start()
    RxJavaPlugins.reset()
    RxAndroidPlugins.reset()
    ComponentHolder.components.clear()
    synchronized(Timber.FOREST) {
        Timber.FOREST.clear()
        Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
    }
    TaskRunner.INSTANCE.activeQueues().forEach { it.cancelAll() }
    val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
    @Suppress("UNCHECKED_CAST")
    val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(process) as FastSafeIterableMap<LifecycleObserver, *>
    observers.map { it.key }.forEach(process::removeObserver)
    // and it starts the next run as a new process's does: no screen counted, not in front
    val owner = ProcessLifecycleOwner.get()
    listOf("startedCounter", "resumedCounter").forEach { owner.javaClass.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
    listOf("pauseSent", "stopSent").forEach { owner.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
    if (process.currentState.isAtLeast(Lifecycle.State.STARTED)) process.currentState = Lifecycle.State.CREATED
    AppState.getInstance().resetInstance()
    val animationScale = Class.forName("androidx.compose.ui.platform.WindowRecomposer_androidKt").getDeclaredField("animationScale").apply { isAccessible = true }.get(null) as MutableMap<*, *>
    synchronized(animationScale) { animationScale.clear() }
    Thread.getAllStackTraces().keys.filter { it.name == "ShadowFileObserver" }.forEach(Thread::interrupt)
    // The Play Integrity SDK's component is one a process, made on the first application that asks
    // (its holder is the SDK's class ax); its service never binds here, so it would keep every later
    // run's pending request, and the application and graph that wait on it. It goes as WorkManager's
    // instance does: the next run's application makes its own.
    Class.forName("com.google.android.play.core.integrity.ax").getDeclaredField("a").apply { isAccessible = true }.set(null, null)
}
