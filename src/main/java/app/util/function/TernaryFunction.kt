package app.util.function

/**
 * Represents a function which takes 3 parameters of type 'P1', 'P2', and 'P3' and returns an
 * object of type 'R'
 */
interface TernaryFunction<in P1, in P2, in P3, out R> : Function<R> {
    /**
     * Callable as f(a, b, c), with the same variance as BinaryFunction.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
