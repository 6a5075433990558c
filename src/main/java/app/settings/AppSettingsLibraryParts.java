/*
 * Library internals that came in AppSettings.java (Google Mobile Ads RTB ad-unit regex matching and
 * ad-response polling, Tink FIPS check, ML Kit reference cleaner, config/JSON/value glue, a Guava Sets
 * helper, and the inlined body of FirebaseCrashlytics.getInstance()), moved here verbatim. Nothing in the
 * app calls them; they are kept out of the build (pom.xml, "out for good"; README, "Left out of the
 * build"). The app's settings part stays in AppSettings.java.
 */
package app.settings;

import android.content.Context;

import ads.AdRequestInfo;
import ads.AdRequestTask;
import ads.AdResponse;
import ads.AdsConfigKey;
import ads.AdsSdkInitializer;
import ads.FipsStatus;
import ads.JsonStreamConverter;
import ads.Releaser;
import ads.TextEncoding;

import adsclient.AdsSettings;

import adsruntime.AdsRuntime;

import appcore.AppInstance;

import arrays.ArrayUtils;

import cleanup.CleanerReference;
import cleanup.ReferenceCleaner;

import collect.CountingSet;

import components.ComponentCreator;
import components.DependencyContainer;

import configs.ConfigStore;

import crash.CrashReporterHolder;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

import providers.ProviderEntry;
import providers.ProviderRegistry;
import providers.ValueProvider;

import tasks.CleanerTask;

import textbuild.StringBuilderFactory;

import textjoin.TextJoiner;

import textutil.StringConcat;

import values.ValueMapper;
import values.ValueSource;

import views.Releasable;

/**
 * The static methods keep no state of their own, and each instance method maps one interface call
 * onto one operation.
 */
public final class AppSettings implements ValueHandler, ValueProvider, ComponentCreator, JsonStreamConverter, Releaser, ValueMapper {
    public static final androidx.activity.m_2 lockHolder = new androidx.activity.m_2();

    /**
     * Scans the array under key in order and returns effective_ad_unit_id of the first entry whose
     * including patterns match adUnitId and whose excluding patterns do not. Otherwise, or for a
     * null config, it returns the empty string. An entry with no including array never matches,
     * and one with no excluding array excludes nothing.
     */
    public static String findEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
        if (config == null) {
            return "";
        }
        JSONArray entries = config.optJSONArray(key);
        if (entries != null) {
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                if (entry != null) {
                    JSONArray including = entry.optJSONArray("including");
                    JSONArray excluding = entry.optJSONArray("excluding");
                    if (hasMatchingRegex(including, adUnitId) && !hasMatchingRegex(excluding, adUnitId)) {
                        return entry.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    /**
     * Waits up to 50000 ms (50 s) on the task's responses queue. A timeout or interruption leaves
     * the response null, and the caller then gets a new empty AdResponse rather than null.
     */
    public static AdResponse requestAdResponse(Context context, int requestType, String requestName, String requestData, AdRequestInfo requestInfo) {
        AdRequestTask task = new AdRequestTask(context, requestType, requestName, requestData, requestInfo);
        AdResponse response = null;
        try {
            response = (AdResponse) task.responses.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Interruption is logged and the method carries on without a response.
            task.logEvent(2009, task.requestStart, e);
        }
        task.logEvent(3004, task.requestStart, null);
        // The shared AdRequestInfo.responseState changes only when a response arrived: 3 for code
        // 7, 2 for any other code.
        if (response != null) {
            if (response.code == 7) {
                AdRequestInfo.responseState = 3;
            } else {
                AdRequestInfo.responseState = 2;
            }
        }
        return response == null ? new AdResponse() : response;
    }

    /**
     * True as soon as one pattern matches a prefix of value. lookingAt anchors at the start but
     * need not reach the end, so abc matches abcdef but not xabc. Null patterns or a null value
     * give false, and a pattern that fails to compile is reported and skipped.
     */
    public static boolean hasMatchingRegex(JSONArray patterns, String value) {
        Pattern pattern;
        if (patterns != null && value != null) {
            for (int i = 0; i < patterns.length(); i++) {
                String regex = patterns.optString(i);
                try {
                    AdsConfigKey adsConfigKey = AdsSdkInitializer.CASE_INSENSITIVE_AD_UNIT_REGEX;
                    // Flag 2 is Pattern.CASE_INSENSITIVE, and the setting is read again for each
                    // pattern.
                    if (((Boolean) AdsSettings.instance.flags.get(adsConfigKey)).booleanValue()) {
                        pattern = Pattern.compile(regex, 2);
                    } else {
                        pattern = Pattern.compile(regex);
                    }
                    if (pattern.matcher(value).lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    AdsRuntime.instance.errorReporter.report(e, "RtbAdapterMap.hasAtleastOneRegexMatch");
                }
            }
        }
        return false;
    }

    // When only FIPS algorithms are allowed, a Conscrypt FIPS build is required.
    public static boolean isFipsModeSupported(int compatibility) {
        // Compatibility 1 is allowed exactly when FIPS-only mode is off. For other values,
        // FIPS-only mode off returns true at once, and only FIPS-only mode reaches the Conscrypt
        // check.
        if (compatibility - 1 == 0) {
            return !FipsStatus.isFipsOnly();
        }
        if (!FipsStatus.isFipsOnly()) {
            return true;
        }
        Boolean bool = null;
        // Conscrypt is reached by reflection, so when it is absent or the call fails the answer is
        // false instead of an error.
        try {
            Method method = Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild");
            bool = (Boolean) method.invoke(null, new Object[0]);
        } catch (Exception e) {
            FipsStatus.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
            bool = Boolean.FALSE;
        }
        return bool.booleanValue();
    }

    @Override
    public Object loadConfig() {
        ProviderEntry entry = ProviderRegistry.entry;
        return ConfigStore.instance.current().snapshot();
    }

    /**
     * The cleaner registers a reference to itself, then a daemon thread named MlKitCleaner runs a
     * CleanerTask over the same queue and reference set. Being a daemon, it does not keep the
     * process alive.
     */
    @Override
    public Object createReferenceCleaner(DependencyContainer container) {
        ReferenceCleaner cleaner = new ReferenceCleaner();
        CleanerReference reference = new CleanerReference(cleaner, cleaner.queue, cleaner.references);
        cleaner.references.add(reference);
        CleanerTask task = new CleanerTask(cleaner.queue, cleaner.references, 5);
        Thread thread = new Thread(task, "MlKitCleaner");
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    /**
     * The whole JSON text is encoded with TextEncoding.CHARSET and held in memory at once.
     */
    @Override
    public Object toInputStream(JSONObject json) {
        return new ByteArrayInputStream(json.toString().getBytes(TextEncoding.CHARSET));
    }

    @Override
    public void release(Object obj) {
        ((Releasable) obj).release();
    }

    @Override
    public Object getValue(ValueSource source) {
        return source.value();
    }

    /**
     * Throws NullPointerException with this message when the default instance has no such
     * component, so the result is never null.
     */
    public static final CrashReporterHolder getCrashlytics() {
        CrashReporterHolder crashReporterHolder = AppInstance.getDefault().getComponent(CrashReporterHolder.class);
        Objects.requireNonNull(crashReporterHolder, "FirebaseCrashlytics component is not present.");
        return crashReporterHolder;
    }

    /**
     * Removes every element of collection from set and reports whether set changed, and a
     * CountingSet counts only its distinct elements. When collection is a Set larger than set, set
     * is walked and tested against it, so the cost follows the smaller side. Example: set {a, b},
     * collection Set {a, b, c}: 3 exceeds 2, so a and b are removed and true is returned.
     */
    public static boolean removeAllFrom(Set set, Collection collection) {
        Objects.requireNonNull(collection);
        if (collection instanceof CountingSet) {
            collection = ((CountingSet) collection).elementSet();
        }
        boolean modified = false;
        if (collection instanceof Set) {
            if (collection.size() > set.size()) {
                Iterator iterator = set.iterator();
                boolean removed = false;
                while (iterator.hasNext()) {
                    if (collection.contains(iterator.next())) {
                        iterator.remove();
                        removed = true;
                    }
                }
                return removed;
            }
        }
        Iterator<?> others = collection.iterator();
        while (others.hasNext()) {
            modified |= set.remove(others.next());
        }
        return modified;
    }

}
