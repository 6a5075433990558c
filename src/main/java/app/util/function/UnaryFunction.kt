package app.util.function

/**
 * Represents a function which takes an input of parameter type 'P1' and returns an object of type 'R'
 */
interface UnaryFunction<in P1, R> : Function<R> {
    /**
     * Callable as f(x). R is invariant here, unlike in BinaryFunction and TernaryFunction.
     */
    operator fun invoke(p1: P1): R
}
