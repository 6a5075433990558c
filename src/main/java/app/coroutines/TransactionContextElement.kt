/*
 * Marker coroutine context element with no data; its companion Key lets runInTransaction look it
 * up in a context.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

class TransactionContextElement : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<TransactionContextElement>
    override val key: CoroutineContext.Key<TransactionContextElement> get() = Key
}
