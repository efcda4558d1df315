// Stand-in for the Firebase Realtime Database: one in-process tree of values per process, with
// value listeners told on the main looper. Nothing is stored on disk or sent anywhere.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The tree is made of read-only maps (children by key) and leaf values; a write replaces the maps
 * along its path with new ones, so a snapshot keeps the value it was taken with.
 */
class FirebaseDatabase private constructor() {

    private var root: Any? = null
    private val listeners = mutableListOf<Pair<List<String>, ValueEventListener>>()

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    @Synchronized
    internal fun read(path: List<String>): Any? {
        var node = root
        for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
        return node
    }

    internal fun write(path: List<String>, value: Any?) {
        val changed = mutableListOf<Pair<ValueEventListener, Any?>>()
        synchronized(this) {
            // Listeners at, above or below the written path may see a new value.
            val touched = listeners.filter { (at, _) -> startsWith(at, path) || startsWith(path, at) }
            val before = touched.map { read(it.first) }
            root = put(root, path, normalize(value))
            touched.forEachIndexed { i, (at, listener) ->
                val after = read(at)
                if (after != before[i]) changed += listener to after
            }
        }
        changed.forEach { (listener, after) -> tell(listener, after) }
    }

    internal fun listen(path: List<String>, listener: ValueEventListener) {
        val now = synchronized(this) {
            listeners += path to listener
            read(path)
        }
        tell(listener, now)
    }

    @Synchronized
    internal fun unlisten(path: List<String>, listener: ValueEventListener) {
        listeners.remove(path to listener)
    }

    private fun tell(listener: ValueEventListener, value: Any?) {
        Handler(Looper.getMainLooper()).post { listener.onDataChange(DataSnapshot(value)) }
    }

    private fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = LinkedHashMap<String, Any?>()
        (node as? Map<*, *>)?.forEach { (k, v) -> children[k as String] = v }
        val child = put(children[path[0]], path.drop(1), value)
        if (child == null) children.remove(path[0]) else children[path[0]] = child
        return if (children.isEmpty()) null else children
    }

    /** Maps become children (null and empty ones vanish); whole numbers are kept as Long. */
    private fun normalize(value: Any?): Any? = when (value) {
        is Map<*, *> -> {
            val children = LinkedHashMap<String, Any?>()
            value.forEach { (k, v) -> normalize(v)?.let { children[k.toString()] = it } }
            if (children.isEmpty()) null else children
        }
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        else -> value
    }

    private fun startsWith(path: List<String>, prefix: List<String>) =
        path.size >= prefix.size && path.subList(0, prefix.size) == prefix

    companion object {
        private val shared by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}

/**
 * Path keys are never checked in this stub, while Firebase throws on '.', '#', '$', '[' or ']' in
 * a key.
 */
class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    /** [pathString] may name several levels, as "a/b". */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /** Replaces the value here (null removes it); the returned task has already succeeded. */
    fun setValue(value: Any?): Task<Void> {
        database.write(path, value)
        // Firebase's own task completes only once the server has taken the write.
        return Tasks.forResult(null)
    }

    /** The listener is told the current value at once, then every change at, above or below here. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        return listener
    }

    /** The listener hears nothing more from here. */
    fun removeEventListener(listener: ValueEventListener) = database.unlisten(path, listener)
}

/** The value at one place of the tree: a leaf, a map of children, or null when nothing is there. */
class DataSnapshot internal constructor(val value: Any?) {
    fun child(path: String): DataSnapshot {
        var node = value
        for (key in path.split('/').filter { it.isNotEmpty() }) node = (node as? Map<*, *>)?.get(key)
        return DataSnapshot(node)
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val code: Int, val message: String) {
    fun toException(): Exception = RuntimeException("Database error $code: $message")
}
