package app.callbacks

import java.util.concurrent.ScheduledFuture

// Library internals that came merged into ForwardingCallback (a Tasks completion listener that cancels a
// scheduled future, and CameraX / CallbackToFutureAdapter resolvers). Nothing in the app calls them; this
// file stays out of the build.
class ForwardingCallbackLibraryParts(private val _impl: Any, private val _type: Int) :
    androidx.camera.core.h_2.h_3.b_2, s0.b_2.c_2, t6.c_2 {

    /**
     * cancel(false) does not interrupt the scheduled task if it is already running.
     */
    override fun f(task: t6.g_2) {
        (_impl as ScheduledFuture<*>).cancel(false)
    }

    override fun a(completer: s0.b_2.a_2): Any {
        // The _type must match _impl: 1 needs a g8.a_2, and any other value needs an l0.k_2, or
        // the cast throws.
        when (_type) {
            1 -> {
                val future = _impl as g8.a_2
                f0.e_2.h(false, future, completer, f.d_2.c())
                return ("nonCancellationPropagating[$future]")
            }
            else -> {
                val surfaceOutput = _impl as l0.k_2
                surfaceOutput.d = completer
                return ("SurfaceOutputImpl close future complete")
            }
        }
    }
}
