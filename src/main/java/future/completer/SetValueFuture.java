/*
 * A minimal ResolvableFuture that its owner completes directly. Completer uses it as its
 * cancellation signal. A null value is stored as the sentinel, and because the compare-and-set
 * only succeeds from null, a second set returns false.
 */
package future.completer;

public final class SetValueFuture<V> extends ResolvableFuture<V> {
    // A null value is stored as the null sentinel.
    public final boolean set(V v) {
        Object sentinel = v == null ? ResolvableFuture.NULL_SENTINEL : v;
        boolean set;
        if (ResolvableFuture.helper.compareAndSetValue(this, null, sentinel)) {
            ResolvableFuture.releaseWaiters(this);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }
}
