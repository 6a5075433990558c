/*
 * Runs the initializer s once, on the first call to a(), and caches its result in the volatile t.
 */
package qb

import java.io.Serializable

class e_2<T>(var s: (() -> T)?) : Serializable {

    @Volatile
    var t: Any? = b9.c_2.v
    val u: Any = this

    fun a(): T {
        val _v1 = t
        if (_v1 !== b9.c_2.v) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }
        // The second check under the lock stops concurrent callers from running s twice. Clearing
        // s afterwards releases it.
        synchronized(u) {
            val _v2 = t
            if (_v2 !== b9.c_2.v) {
                @Suppress("UNCHECKED_CAST") (return _v2 as T)
            }
            val typedValue = s!!()
            t = typedValue
            s = null
            return typedValue
        }
    }

    override fun toString(): String =
        if (t !== b9.c_2.v) a().toString() else "Lazy value not initialized yet."
}
