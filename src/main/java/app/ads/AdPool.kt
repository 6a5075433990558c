package app.ads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import adcallbacks.AdCallback

abstract class AdPool<A, T : AdPool.AdSource<A>>(val adList: Array<T>, var enabled: Boolean, var scope: CoroutineScope) {
    enum class State { None, Shown, Failure, Loading, Ready }

    val state: StateFlow<State>

    init {
        // The first value is resolved at once from current source values. Sharing stops 5 s after
        // the last subscriber leaves.
        state =
            CombinedAdFlow(adList.map { it.state }.toTypedArray(), combiner = this)
                .stateIn(scope, SharingStarted.WhileSubscribed(5000), currentState())
    }

    // Walks the states in order: Loading or Ready wins as soon as it is met,
    // otherwise the result follows None, Failure and Shown transitions.
    fun resolveState(list: List<State>): State {
        // An empty list throws here, so adList must not be empty. Example: [Failure, Ready] gives
        // Ready, and [Shown, Failure, None] stays Shown.
        var current = list[0]
        for (s in list) {
            when (current to s) {
                State.None to State.None -> current = State.None
                State.None to State.Failure, State.Failure to State.Failure -> current = State.Failure
                State.None to State.Loading, State.Failure to State.Loading,
                State.Shown to State.Loading, State.Loading to State.Loading -> return State.Loading
                State.None to State.Ready, State.Failure to State.Ready,
                State.Shown to State.Ready, State.Ready to State.Ready -> return State.Ready
                State.None to State.Shown, State.Failure to State.Shown,
                State.Shown to State.Shown -> current = State.Shown
                else -> {}
            }
        }
        return current
    }

    fun currentState() = adList.map { it.state }.map { it.value }.let(::resolveState)

    /**
     * Defaults: a 30000 ms timeout and 3 retries.
     */
    abstract fun show(
        context: Context,
        timeout: Long = 30 * 1000L,
        retries: Int = 3,
        callback: AdCallback? = null,
    )

    interface AdSource<A> {
        val state: StateFlow<State>

        /** Loads one ad of this unit; true once it is Ready, false when every try failed or timed out. */
        suspend fun load(context: Context, timeoutMs: Long, retries: Int, listener: AdCallback?): Boolean
    }
}
