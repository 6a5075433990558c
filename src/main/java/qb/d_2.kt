/*
 * Wraps a thrown exception as a serializable failure value. The static helper returns the wrapped
 * exception for such a wrapper and null for anything else.
 */
package qb

import java.io.Serializable

class d_2<T> : Serializable {
    class a_2(exception: Throwable):Serializable{
        val s: Throwable = exception

        override fun toString(): String {
            return "Failure($s)"
        }

        override fun equals(other: Any?): Boolean {
            return other is a_2 && s == other.s
        }

        override fun hashCode(): Int {
            return s.hashCode()
        }
    }
    companion object{
        @JvmStatic
        fun a(value:Any?):Throwable?=(value as? a_2)?.s
    }
}
