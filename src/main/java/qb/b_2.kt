/*
 * Holds the fixed version 1.7.10, packed into one integer, so versions compare, hash and test
 * equal by that packed value.
 */
package qb

class b_2 : Comparable<b_2> {
    val s = 1
    val t = 7
    val u = 10
    val v: Int

    init {
        require(s in 0..255 && t in 0..255 && u in 0..255) {
            "Version components are out of range: $s.$t.$u"
        }
        // Each part takes eight bits, so 1.7.10 packs to 65536 + 1792 + 10 = 67338.
        v = s.shl(16) + t.shl(8) + u
    }

    override fun compareTo(other: b_2): Int {
        return this.v - other.v
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other as? b_2)?.v == v
    }

    override fun hashCode(): Int {
        return v
    }

    override fun toString(): String {
        return "$s.$t.$u"
    }

    companion object {
        @JvmField
        val w: b_2 = b_2()
    }
}
