package app.util.function

/**
 * Represents a function which takes 2 parameters of type 'P1' and 'P2' and returns an object of
 * type 'R'
 */
interface BinaryFunction<in P1, in P2, out R> : Function<R> {
    /**
     * Callable as f(a, b). Parameters are contravariant and the result covariant.
     */
    operator fun invoke(p1: P1, p2: P2): R
}
