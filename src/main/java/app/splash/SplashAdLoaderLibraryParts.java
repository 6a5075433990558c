/*
 * Runs one coroutine to completion while blocking the calling thread, by driving that thread's
 * event loop itself. It builds the context, starts the coroutine, then pumps events and parks
 * until the coroutine's state is final. Any failure is rethrown, and a normal result is discarded.
 */
package app.splash;

import coroutinecontext.ContinuationInterceptor;
import coroutinecontext.CoroutineContext;
import coroutinecontext.EmptyContext;

import coroutines.BlockingCoroutine;
import coroutines.CompletedExceptionally;
import coroutines.CoroutineContextFactory;
import coroutines.CoroutineResults;
import coroutines.Dispatchers;
import coroutines.EventLoop;
import coroutines.Incomplete;
import coroutines.ThreadLocalEventLoop;

import java.util.concurrent.locks.LockSupport;

import scheduling.DefaultScheduler;

/**
 * kotlinx.coroutines' runBlocking, which came inlined in SplashAdLoader where the app runs its
 * connectivity check to completion. Library internals: this file stays out of the build.
 */
final class SplashAdLoaderLibraryParts {
    static void runBlocking(Object startStateCheck) throws Throwable {
            // Runs the connectivity check to completion on an event loop bound to the calling thread.
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            Thread thread = Thread.currentThread();
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            CoroutineContext combinedContext = CoroutineContextFactory.create(emptyContext, eventLoop, true);
            DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
            // The default dispatcher is added only when the context has no interceptor and is not
            // that dispatcher already.
            CoroutineContext coroutineContext = combinedContext != defaultDispatcher && combinedContext.get(interceptorKey) == null
                    ? combinedContext.plus(defaultDispatcher)
                    : combinedContext;
            BlockingCoroutine coroutine = new BlockingCoroutine<>(coroutineContext, thread, eventLoop);
            coroutine.start(1, coroutine, startStateCheck);

            EventLoop ownLoop = coroutine.eventLoop;
            if (ownLoop != null) {
                // The use count keeps the event loop alive while this call waits, and the finally
                // block gives it back on every exit path.
                ownLoop.incrementUseCount(false);
            }
            waiting: {
                try {
                    while (!Thread.interrupted()) {
                        EventLoop currentLoop = coroutine.eventLoop;
                        // processNextEvent returns how long to park before the next event is due;
                        // with no loop, the thread parks until unparked.
                        long parkNanos = currentLoop != null ? currentLoop.processNextEvent() : Long.MAX_VALUE;
                        if (!(coroutine.getState() instanceof Incomplete)) {
                            break waiting;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    // An interrupt cancels the coroutine with the same InterruptedException that
                    // is then thrown, so no result is read.
                    InterruptedException interrupted = new InterruptedException();
                    coroutine.cancelCoroutine(interrupted);
                    throw interrupted;
                } finally {
                    EventLoop currentLoop = coroutine.eventLoop;
                    if (currentLoop != null) {
                        currentLoop.decrementUseCount(false);
                    }
                }
            }
            // A coroutine that failed leaves a CompletedExceptionally state, whose cause is
            // rethrown unchanged.
            Object result = CoroutineResults.unboxState(coroutine.getState());
            CompletedExceptionally failure;
            if (result instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) result;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.cause;
            }

    }
}
