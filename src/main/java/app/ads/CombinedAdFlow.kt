/*
 * Merges the state flows of all ad sources into one flow, emitting the pool's resolved state
 * whenever any source's state changes.
 */
package app.ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class CombinedAdFlow(
    val flows: Array<out Flow<AdPool.State>>,
    val combiner: AdPool<*, *>,
): Flow<AdPool.State> {
    override suspend fun collect(collector: FlowCollector<AdPool.State>) {
        combineTransform<AdPool.State, AdPool.State>(*flows) { values ->
            val state=combiner.resolveState(values.asList())
            emit(state)
        }.collect(collector)
    }
}
