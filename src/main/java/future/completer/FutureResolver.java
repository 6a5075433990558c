/*
 * Bridges callback-style code to a ListeningFuture. resolve hands a Completer to the resolver,
 * which later calls set or setException to finish the returned CompleterFuture. The completer
 * holds the future strongly, while the future holds the completer only weakly. If the resolver
 * drops the completer without finishing it, the finalizer fails the future instead of leaving
 * waiters blocked. Cancelling the future detaches a live completer and fires its cancellation
 * future, whose listeners are registered through Completer.addListener. The completer's value
 * field serves as a tag shown in pending descriptions and in garbage-collection errors.
 */
package future.completer;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.DeferrableSurface;

import futures.ListeningFuture;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureResolver {
    public static <T> ListeningFuture<T> resolve(Resolver<T> resolver) {
        Completer completer = new Completer();
        CompleterFuture completerFuture = new CompleterFuture(completer);
        completer.future = completerFuture;
        // The default tag is the resolver's class. A non-null return from resolve replaces it.
        completer.value = resolver.getClass();
        try {
            Object resolve = resolver.resolve(completer);
            if (resolve != null) {
                completer.value = resolve;
            }
        } catch (Exception e) {
            // An exception thrown by the resolver while resolve runs fails the returned future
            // instead of propagating to the caller.
            completerFuture.setException(e);
        }
        return completerFuture;
    }

    public interface Resolver<T> {
        Object resolve(Completer<T> completer) throws CameraAccessExceptionCompat, DeferrableSurface.SurfaceClosedException;
    }

    public static final class Completer<T> {
        public SetValueFuture<Void> cancellationFuture = new SetValueFuture<>();
        public CompleterFuture<T> future;
        /**
         * Set by set and by setException even when they fail, so finalize skips firing the
         * cancellation future once either has been attempted.
         */
        public boolean completed = false;
        public Object value = null;

        @Override
        public final void finalize() {
            CompleterFuture<T> completerFuture = this.future;
            // Runs before the completed check. A completer collected while its future is still
            // pending fails that future with CompleterGarbageException, which carries the tag.
            if (completerFuture != null && !completerFuture.isDone()) {
                this.future.setException(new CompleterGarbageException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.value));
            }
            if (this.completed) {
                return;
            }
            SetValueFuture<Void> setValueFuture = this.cancellationFuture;
            if (setValueFuture != null) {
                // Cancellation listeners fire here only when neither set nor setException was ever
                // called. After a successful completion the field has already been cleared.
                setValueFuture.set(null);
            }
        }

        public final void addListener(Runnable runnable, Executor executor) {
            SetValueFuture<Void> setValueFuture = this.cancellationFuture;
            if (setValueFuture != null) {
                setValueFuture.addListener(runnable, executor);
            }
        }

        public final boolean set(T t) {
            boolean set;
            this.completed = true;
            CompleterFuture<T> completerFuture = this.future;
            if (completerFuture != null) {
                CompleterFuture.FutureState<T> futureState = completerFuture.state;
                Objects.requireNonNull(futureState);
                Object obj = t;
                if (t == null) {
                    // Null is stored as the sentinel because a null state value means not yet
                    // done. The compare-and-set succeeds only from null, so only the first
                    // completion takes effect.
                    obj = ResolvableFuture.NULL_SENTINEL;
                }
                if (ResolvableFuture.helper.compareAndSetValue(futureState, null, obj)) {
                    ResolvableFuture.releaseWaiters(futureState);
                    set = true;
                } else {
                    set = false;
                }
            } else {
                set = false;
            }
            // References are dropped only on success. A failed set, on a future that is already
            // cancelled or completed, leaves them in place.
            if (set) {
                clearReferences();
            }
            return set;
        }

        public final void clearReferences() {
            this.value = null;
            this.future = null;
            this.cancellationFuture = null;
        }

        public final boolean setException(Throwable th) {
            this.completed = true;
            CompleterFuture<T> completerFuture = this.future;
            boolean z = completerFuture != null && completerFuture.setException(th);
            if (z) {
                clearReferences();
            }
            return z;
        }
    }

    public static final class CompleterFuture<T> implements ListeningFuture<T> {
        public final FutureState<T> state;
        /**
         * Held weakly so the future alone does not keep the completer alive. This is what lets an
         * abandoned completer be collected and finalized.
         */
        public final WeakReference<Completer<T>> completerRef;

        public CompleterFuture(Completer<T> completer) {
            FutureState<T> futureState = new FutureState<>(this);
            this.state = futureState;
            this.completerRef = new WeakReference<>(completer);
        }

        @Override
        public final void addListener(Runnable runnable, Executor executor) {
            this.state.addListener(runnable, executor);
        }

        @Override
        public final boolean cancel(boolean z) {
            Completer<T> completer = this.completerRef.get();
            boolean cancel = this.state.cancel(z);
            // The completer may already have been collected. The state is cancelled either way,
            // and only a live completer is detached and has its cancellation listeners run.
            if (cancel && completer != null) {
                completer.value = null;
                completer.future = null;
                completer.cancellationFuture.set(null);
            }
            return cancel;
        }

        @Override
        public final T get() {
            return this.state.get();
        }

        @Override
        public final T get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
            return this.state.get(j, timeUnit);
        }

        @Override
        public final boolean isCancelled() {
            // Decided by the type of the stored state value, not by a separate flag.
            return this.state.value instanceof ResolvableFuture.Cancellation;
        }

        @Override
        public final boolean isDone() {
            return this.state.isDone();
        }

        public final boolean setException(Throwable th) {
            return this.state.setException(th);
        }

        public final String toString() {
            return this.state.toString();
        }

        public static final class FutureState<T> extends ResolvableFuture<T> {
            public final CompleterFuture<T> owner;

            public FutureState(CompleterFuture<T> completerFuture) {
                this.owner = completerFuture;
            }

            @Override
            public final String pendingToString() {
                // Describes a pending future by its completer's tag. If the completer is gone, it
                // says so instead, since the finalizer will then fail the future.
                Completer<T> completer = this.owner.completerRef.get();
                if (completer != null) {
                    return android.support.v4.media.c_2.d("tag=[").append(completer.value).append("]").toString();
                }
                return "Completer object has been garbage collected, future will fail soon";
            }
        }
    }

    public static final class CompleterGarbageException extends Throwable {
        public CompleterGarbageException(String str) {
            super(str);
        }

        @Override
        public final synchronized Throwable fillInStackTrace() {
            // Returns itself without capturing a stack trace. The message carries the tag that
            // identifies the abandoned completer.
            return this;
        }
    }
}
