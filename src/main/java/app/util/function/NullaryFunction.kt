package app.util.function

/**
 * Represents a function which takes no value as parameter and returns a value of type `R`
 *
 * @param R The result type
 */
interface NullaryFunction<R> : Function<R> {
    /**
     * Declared as operator, so an instance can be called as f().
     */
    operator fun invoke(): R
}
