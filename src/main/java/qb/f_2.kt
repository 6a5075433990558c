/*
 * Single shared instance whose text form is kotlin.Unit.
 */
package qb

class f_2 {
    override fun toString(): String = "kotlin.Unit"

    companion object {
        @JvmField
        val a = f_2()
    }
}
