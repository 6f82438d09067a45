// Stand-in for AndroidX DataStore's RxJava 3 wrapper (androidx.datastore:datastore-rxjava3), which the
// registry does not serve: a DataStore read as a Flowable and updated through a Single.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

class RxDataStore<T : Any> internal constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope,
) {
    /** Every stored value, starting with the current one. */
    fun data(): Flowable<T> = delegate.data.asFlowable(scope.coroutineContext)

    /** Writes what transform makes of the current value, and emits the value that was written (the Single's own lifecycle, not the scope's job, bounds it). */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(scope.coroutineContext.minusKey(Job)) { delegate.updateData { transform.apply(it).await() } }
}
