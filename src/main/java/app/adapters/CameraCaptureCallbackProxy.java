/*
 * Wraps a non-null g_2 callback as a camera2 capture callback. A completed capture is passed on as
 * an e_2 that pairs the result with the request's tag bundle, and a failed capture is passed on as
 * a new c_2.
 */
package app.adapters;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import app.callbacks.c_2;
import c0.d1_2;
import c0.g_2;
import i0.b_2;
import app.adapters.e_2;

import java.util.Objects;

/** Forwards capture results and failures to the wrapped callback. */
public final class CameraCaptureCallbackProxy extends CameraCaptureSession.CaptureCallback {

    public final g_2 callback;

    public CameraCaptureCallbackProxy(g_2 callback) {
        this.callback = Objects.requireNonNull(callback, "cameraCaptureCallback is null");
    }

    @Override
    public final void onCaptureCompleted(
            CameraCaptureSession session,
            CaptureRequest request,
            TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);

        // Use the request's tag bundle, or the default one when the request has no tag.
        Object tag = request.getTag();
        d1_2 tagBundle = d1_2.b;
        if (tag != null) {
            // The cast on the next line relies on the tag being a d1_2; this check states that
            // with a message.
            b_2.c(tag instanceof d1_2, "The tagBundle object from the CaptureResult is not a TagBundle object.");
            tagBundle = (d1_2) tag;
        }

        // With no tag on the request, the pair carries the shared default bundle d1_2.b.
        this.callback.b(new e_2(tagBundle, result));
    }

    @Override
    public final void onCaptureFailed(
            CameraCaptureSession session,
            CaptureRequest request,
            CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);

        // The CaptureFailure is not forwarded; the callback gets a c_2 built with no arguments.
        c_2 cameraCaptureFailure = new c_2();
        this.callback.c(cameraCaptureFailure);
    }
}
