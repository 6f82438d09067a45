/*
 * Stand-in for the app's backend (see Backend.kt): its state, what the run hands it as a seed in
 * the app's own JSON model form (the REST models as the app's Moshi reads them; RPC payloads in the
 * Wire messages' JSON form). The handlers read and change it; reads into the app's models and Wire
 * messages go through the app's Moshi.
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.wire.Message
import com.squareup.wire.WireJsonAdapterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

@Suppress("UNCHECKED_CAST")
class State(val moshi: Moshi, seed: String) {
    private val anyAdapter = moshi.adapter(Any::class.java)
    private val protoMoshi: Moshi = moshi.newBuilder().add(WireJsonAdapterFactory()).build()

    /** The seed's tree: the top-level keys are the things the areas hold (driver, we, batches...). */
    val root: MutableMap<String, Any?> = mutable(anyAdapter.fromJson(seed)) as MutableMap<String, Any?>

    /** Codes sent to a phone number or email address, for the run to read (nothing is texted). */
    val codes = ConcurrentHashMap<String, String>()

    private val ids = AtomicLong(90_000)

    /** A new id for a thing the backend makes. */
    fun newId(): Long = ids.incrementAndGet()

    operator fun get(key: String): Any? = root[key]
    operator fun set(key: String, value: Any?) { root[key] = mutable(value) }

    /** An object of the seed (made empty if the seed has none). */
    fun obj(key: String): MutableMap<String, Any?> = root.getOrPut(key) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>

    /** A list of the seed (made empty if the seed has none). */
    fun list(key: String): MutableList<Any?> = root.getOrPut(key) { mutableListOf<Any?>() } as MutableList<Any?>

    /** The objects of a list. */
    fun objects(key: String): List<MutableMap<String, Any?>> = list(key).filterIsInstance<MutableMap<String, Any?>>()

    /** The object of a list whose [field] is [value] (ids compare as text: the seed's numbers are doubles). */
    fun find(key: String, value: Any?, field: String = "id"): MutableMap<String, Any?>? =
        objects(key).firstOrNull { same(it[field], value) }

    /** A tree read into one of the app's models with the app's Moshi. */
    fun <T> read(tree: Any?, type: Class<T>): T = moshi.adapter(type).fromJsonValue(tree)!!

    /** A tree (in the message's JSON form) read into a Wire message. */
    fun <T : Message<*, *>> proto(tree: Any?, type: Class<T>): T = protoMoshi.adapter(type).fromJsonValue(tree ?: emptyMap<String, Any?>())!!

    /** A Wire message as a tree, to keep in the state. */
    fun <T : Message<*, *>> tree(message: T): Any? = mutable(protoMoshi.adapter(message.javaClass).toJsonValue(message))

    /** An app model as a tree, to keep in the state. */
    fun <T : Any> treeOf(model: T): Any? = mutable(moshi.adapter(model.javaClass).toJsonValue(model))

    companion object {
        /** Deep copy into mutable maps and lists, so the handlers can change the seed's state. */
        fun mutable(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to mutable(v) }
            is List<*> -> value.mapTo(ArrayList()) { mutable(it) }
            else -> value
        }

        /** Equal as the app would compare ids: numbers by value, anything else as text. */
        fun same(a: Any?, b: Any?): Boolean = when {
            a is Number && b is Number -> a.toDouble() == b.toDouble()
            a == null || b == null -> a == b
            else -> text(a) == text(b)
        }

        /** A seed value as the text it stands for (a double that holds a whole number loses its ".0"). */
        fun text(v: Any?): String? = when (v) {
            null -> null
            is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
            is Float -> if (v % 1f == 0f) v.toLong().toString() else v.toString()
            else -> v.toString()
        }
    }
}
