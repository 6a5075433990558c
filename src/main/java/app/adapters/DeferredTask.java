/*
 * Runnable whose kind picks the action: kind 0 calls b() on a p_2 target, and any other kind
 * resets a g_2 handler's b field and calls a().
 */
package app.adapters;

import androidx.camera.core.p_2;

import b0.g_2;

/** Runs one of the deferred actions on the target, selected by kind. */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((p_2) target).b();
                return;
            default:
                g_2 handler = (g_2) target;
                // b is cleared before a() runs, so a() sees it as null.
                handler.b = null;
                handler.a();
                return;
        }
    }

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
