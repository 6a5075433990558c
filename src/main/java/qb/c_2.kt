/*
 * Serializable immutable pair whose text form reads (first, second).
 */
package qb

import java.io.Serializable

data class c_2<out A, out B>(
    val s: A,
    val t: B,
):Serializable {
    override fun toString(): String = "($s, $t)"
}
