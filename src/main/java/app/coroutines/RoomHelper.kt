/*
 * Groups standalone static helpers with a stateless implementation of three key-handling
 * interfaces, and suppresses visibility checks file-wide to reach library members such as
 * UndeliveredElementException and the database's backingFieldMap. The helpers: run an
 * undelivered-element handler and chain its failures, run a callable on Room's transaction
 * executor unless a transaction is already open, wait on a future through interrupts, and build
 * JavaScript calls for an ad web view. The three shared instances hold no state, so they behave
 * alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import android.net.Uri
import androidx.room.RoomDatabase
import app.ads.AdWebView
import app.ads.AdsLogger
import app.ads.ClosableResource
import app.ads.KeysetHandleWrapper
import app.ads.PrimitiveFactory
import app.ads.PrimitiveHandler
import app.ads.PrimitiveHandlerA
import app.ads.PrimitiveHandlerB
import app.ads.PrimitiveHandlerC
import app.ads.TinkConstants
import app.ads.TinkVersion
import app.config.KeysetConfig
import app.keyset.KeyManager
import app.keyset.Registry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.coroutineContext

class RoomHelper : KeyManager, PrimitiveFactory, KeysetHandleWrapper {
    companion object {
        @JvmField
        val primary = RoomHelper()
        @JvmField
        val secondary = RoomHelper()
        @JvmField
        val tertiary = RoomHelper()

        /**
         * Example: a handler throwing e1 with a null exception returns a new X wrapping e1; a
         * later throw e2 passed with X adds e2 to X as suppressed and returns X. A clean handler
         * run returns the given exception unchanged.
         */
        @JvmStatic
        fun callUndeliveredElement(
            handler: (Any?) -> Unit,
            element: Any?,
            exception: UndeliveredElementException?
        ): UndeliveredElementException? { // лямбда, объект, исключение, может быть null
            try {
                handler(element) // вызываем лямбду для element
            } catch (ex: Throwable) { // ловим любое исключение (в том числе Error)
                // если исключение уже есть, сравниваем причину
                if (exception != null && exception.cause !== ex) {
                    exception.addSuppressed(ex) // добавляем как подавленное
                } else {
                    return UndeliveredElementException(
                        "Exception in undelivered element handler for $element", // создаём новое
                        ex
                    )
                }
            }
            return exception // возвращаем существующее исключение или null
        }

        @JvmStatic
        suspend fun <R> runInTransaction(db: RoomDatabase, callable: Callable<R>): R {
            // Being open and already in a transaction, the callable runs right here, so nested
            // calls join the current transaction.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            // looked up but not used; the shared transaction dispatcher below is always taken
            coroutineContext[TransactionContextElement]
            // The dispatcher is built once per database and cached under a fixed key, so later
            // calls reuse it.
            val backingFieldMap = db.backingFieldMap
            var dispatcher = backingFieldMap["TransactionDispatcher"]
            if (dispatcher == null) {
                dispatcher = db.transactionExecutor.asCoroutineDispatcher()
                backingFieldMap["TransactionDispatcher"] = dispatcher
            }
            // Only the thread changes here; this code itself neither begins nor ends a
            // transaction.
            return withContext(dispatcher as CoroutineDispatcher) {
                callable.call()
            }
        }

        // waits for the future, ignoring interrupts, and restores the interrupt flag afterwards
        @JvmStatic
        @Throws(ExecutionException::class)
        fun interactWith(future: Future<*>): Any? {
            // Example: one interrupt and then a value makes get retry, then sets the flag again
            // before returning; an ExecutionException is rethrown after the flag is set again.
            var interrupted = false
            while (true) {
                val result = try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }

        @JvmStatic
        fun dispatchEvent(webView: AdWebView, event: String, jsonObject: JSONObject) {
            // Falls back to a no-op function when AFMA_ReceiveMessage is undefined. Example: event
            // "x" with {} gives (window.AFMA_ReceiveMessage || function() {})('x',{});
            val script =
                "(window.AFMA_ReceiveMessage || function() {})('" + event + "'," + jsonObject.toString() + ");"
            AdsLogger.log("Dispatching AFMA event: $script")
            webView.evaluateScript(script)
        }

        @JvmStatic
        fun runScript(webView: AdWebView, functionName: String, argument: String?) {
            // The argument text goes in as is, so a null argument gives functionName(null);
            webView.evaluateScript("$functionName($argument);")
        }
    }

    override fun getRegistry(): Any? {
        Registry.DEFAULT
        // The result is the primitives of the config that KeysetConfig.INSTANCE.get() returns.
        return KeysetConfig.INSTANCE.get().primitives
    }

    override fun getHandlers(uri: Uri, map: Map<*, *>): Array<PrimitiveHandler> {
        TinkConstants.DEFAULT
        TinkVersion.DEFAULT
        // uri and map are not read; each call returns a new array of handlers A, B and C, in that
        // order.
        return arrayOf(
            PrimitiveHandlerA(),
            PrimitiveHandlerB(),
            PrimitiveHandlerC()
        )
    }

    /**
     * A null value or one of another type makes the cast throw before close runs.
     */
    override fun release(value: Any?) {
        (value as ClosableResource).close()
    }
}
