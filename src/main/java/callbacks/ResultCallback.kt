/*
 * Combines Callback<R?> and Function<R> into one type and declares no members of its own.
 */
package callbacks

interface ResultCallback<R> : Callback<R?>, Function<R> {

}
