// Stand-in for AndroidX DataStore's RxJava 3 preferences delegate (androidx.datastore:
// datastore-preferences-rxjava3), which the registry does not serve. The property makes one
// preferences DataStore per name, in the app's files/datastore folder, run on the io scheduler.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asCoroutineDispatcher

/**
 * This stub takes neither a corruption handler nor a scheduler and always runs on Schedulers.io();
 * the AndroidX function also accepts corruptionHandler and scheduler arguments.
 */
fun rxPreferencesDataStore(
    name: String,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
): ReadOnlyProperty<Context, RxDataStore<Preferences>> = RxPreferenceDataStoreSingletonDelegate(name, produceMigrations)

private class RxPreferenceDataStoreSingletonDelegate(
    private val name: String,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
) : ReadOnlyProperty<Context, RxDataStore<Preferences>> {
    private val lock = Any()

    @Volatile
    private var instance: RxDataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<Preferences> =
        instance ?: synchronized(lock) {
            instance ?: run {
                val context = thisRef.applicationContext
                val scope = CoroutineScope(Schedulers.io().asCoroutineDispatcher() + SupervisorJob())
                val store = PreferenceDataStoreFactory.create(
                    migrations = produceMigrations(context),
                    scope = scope,
                    produceFile = { context.preferencesDataStoreFile(name) },
                )
                RxDataStore(store, scope).also { instance = it }
            }
        }
}
