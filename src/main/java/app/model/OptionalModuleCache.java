/*
 * Rate-limits and dispatches log events per ModelKey for one named model. sendIfDue asks
 * shouldSend, records the new time in lastEventTimes, resolves the model name and hands all of it
 * to dispatchEvent. The constructor captures the package name and collaborators and sets moduleId
 * only when MODULE_BY_NAME lists the model name.
 */
package app.model;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import z5.dl1;
import z5.vd2;

public final class OptionalModuleCache {
    /**
     * One entry, keyed by model name; the constructor passes the looked-up value to DynamiteModule
     * for a listed model.
     */
    public static final ModuleNameMap MODULE_BY_NAME;

    public static CachedList sharedInstance;

    public final String packageName;
    public final String installSource;
    public final aa.l_2 logger;
    public final EventSender eventSender;
    public final String modelName;
    public final t6.y_2 remoteConfig;
    public final t6.y_2 fallbackConfig;
    public final int moduleId;

    /**
     * Last send time per ModelKey in SystemClock.elapsedRealtime milliseconds; shouldSend reads it
     * and sendIfDue writes it.
     */
    public final HashMap lastEventTimes = new HashMap();
    public final HashMap pendingEvents = new HashMap();

    /** Returns the element at the given percentile position of the list. */
    public static long percentile(List list, double percent) {
        // Index is ceil(percent / 100 * size) - 1, floored at 0: with 10 elements, 50 gives index
        // 4 and 0 gives index 0; an empty list throws IndexOutOfBoundsException.
        return (Long) list.get(Math.max((int) Math.ceil((percent / 100.0d) * list.size()) - 1, 0));
    }

    static {
        Object[] objArr = new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(objArr[0]);
        Objects.requireNonNull(objArr[1]);
        MODULE_BY_NAME = new ModuleNameMap(objArr);
    }

    public OptionalModuleCache(Context context, aa.l_2 logger, EventSender eventSender, String modelName) {
        this.packageName = context.getPackageName();
        this.installSource = aa.c_2.a(context);
        this.logger = logger;
        this.eventSender = eventSender;
        LoggingSetup.init();
        this.modelName = modelName;
        this.remoteConfig = (t6.y_2) aa.f_2.a().b(new dl1(this, 1));
        this.fallbackConfig = (t6.y_2) aa.f_2.a().b(logger::a);
        // An unlisted model name leaves moduleId at -1 without consulting DynamiteModule.
        if (MODULE_BY_NAME.containsKey(modelName)) {
            this.moduleId = DynamiteModule.d(context, (String) MODULE_BY_NAME.get(modelName), false);
        } else {
            this.moduleId = -1;
        }
    }

    public final void dispatchEvent(LogEvent event, ModelKey key, String resolvedName) {
        Object obj = aa.f_2.b;
        aa.p_2.INSTANCE.execute(new vd2(this, event, key, resolvedName, 1));
    }

    // Sends at most one event per key every 30 seconds.
    public final void sendIfDue(ResultSource source, ModelKey key) {
        long now = SystemClock.elapsedRealtime();
        if (shouldSend(key, now)) {
            // The time is stored before name resolution and dispatch, so the window starts even if
            // either of them throws.
            this.lastEventTimes.put(key, Long.valueOf(now));
            dispatchEvent(source.getEvent(), key, resolveModelName());
        }
    }

    public final String resolveModelName() {
        // Uses the remote config's value when its q() check passes, otherwise derives the name
        // from modelName.
        if (this.remoteConfig.q()) {
            return (String) this.remoteConfig.m();
        } else {
            return o5.l_2.c.a(this.modelName);
        }
    }

    public final boolean shouldSend(ModelKey key, long now) {
        if (this.lastEventTimes.get(key) == null) {
            return true;
        } else {
            // Strictly greater than 30000 ms: after a send at 10000, now 40000 still returns false
            // and 40001 returns true.
            if ((now - ((Long) this.lastEventTimes.get(key))) > TimeUnit.SECONDS.toMillis(30L)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
