package future.completer;

public final class SetValueFuture<V> extends ResolvableFuture<V> {
    // Always completes with the null result; the argument itself is not stored.
    public final boolean set(V v) {
        Object sentinel = ResolvableFuture.NULL_SENTINEL;
        boolean set;
        // Only the first completion wins; returns false if the future is already done, failed or
        // cancelled.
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
        boolean exception = super.setException(th);
        return exception;
    }
}
