/*
 * Adapts one target object to several callback interfaces, with kind choosing how a() casts and
 * uses it. a() either queues a runnable that receives the completer on the target's executor or
 * stores the completer on a DeferrableSurface, and returns a label string. d() logs an error and
 * closes an image proxy, and g() counts down a latch.
 */
package app.adapters;

import android.util.Log;

import androidx.camera.core.impl.DeferrableSurface;

import executors.ExecutorHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class CallbackAdapter implements s0.b_2.c_2, y.s_2.b_2, t6.a_2, t6.d_2 {
    /**
     * Each callback casts this to its own type without a check, so it must match the methods the
     * caller will invoke.
     */
    public final Object target;
    public final int kind;

    @Override
    public final Object a(s0.b_2.a_2 completer) {
        // Kind 0 and 2 pick a controller type; every other value, including 1, falls to the
        // DeferrableSurface branch.
        switch (kind) {
            case 0:
                //updateSessionConfigAsync
                u.s_2 controller = (u.s_2) target;
                controller.c.execute(new u.k_2(controller, completer, 0));
                return "updateSessionConfigAsync";
            case 2:
                //clearCaptureRequestOptions
                z.d_2 control = (z.d_2) target;
                control.d.execute(new z.a_2(control, completer, 0));
                return "clearCaptureRequestOptions";
            default:
                DeferrableSurface deferrableSurface = (DeferrableSurface) target;
                // The completer is written while holding the surface's lock object a, so other
                // code that uses that lock sees the store in order.
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
        }
    }

    public CallbackAdapter(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(Exception e) {
        // Log the barcode scan failure and close the image proxy
        androidx.camera.core.l_2 proxy = (androidx.camera.core.l_2) target;
        j6.e_2.j(proxy, "$proxy");
        Log.e("Barcode failure:", e.toString());
        proxy.close();
    }

    @Override
    public final Object g(t6.g_2 task) {
        // Ignores kind and the task argument; it only releases one count of the latch.
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = ExecutorHolder.executor;
        latch.countDown();
        return null;
    }
}
