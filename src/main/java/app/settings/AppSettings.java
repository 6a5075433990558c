package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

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
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.UninitializedPropertyAccessException;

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
 * Settings readers and writers backed by the static preferences field, plus shared helpers. Every
 * preference accessor throws if preferences has not been assigned.
 */
public final class AppSettings implements ValueHandler, ValueProvider, ComponentCreator, JsonStreamConverter, Releaser, ValueMapper {
    public static final String[] SUPPORTED_LANGUAGES = {"en", "pt", "fr", "es", "hi", "ja", "ko", "de"};
    public static final androidx.activity.m_2 lockHolder = new androidx.activity.m_2();
    public static SharedPreferences preferences;
    public static AppSettings current;
    public static final AppSettings INSTANCE = new AppSettings();
    public static final AppSettings DEFAULT = new AppSettings();
    public static final AppSettings SHARED = new AppSettings();
    public static final AppSettings COMMON = new AppSettings();
    public static final AppSettings GLOBAL = new AppSettings();
    public static final AppSettings MAIN = new AppSettings();

    /**
     * Returns effective_ad_unit_id from the first entry whose "including" patterns match the ad
     * unit and whose "excluding" patterns do not. It returns "" for a null config, a missing key
     * or no match. An entry with no "including" array never matches. A matching entry without the
     * field still ends the search with "".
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
     * Waits at most 50000 ms (50 s) for a response. Event 3004 is logged whether or not one
     * arrives. A timeout or interrupt leaves responseState untouched and returns an empty
     * AdResponse, so callers never get null.
     */
    public static AdResponse requestAdResponse(Context context, int requestType, String requestName, String requestData, AdRequestInfo requestInfo) {
        AdRequestTask task = new AdRequestTask(context, requestType, requestName, requestData, requestInfo);
        AdResponse response = null;
        try {
            response = (AdResponse) task.responses.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            task.logEvent(2009, task.requestStart, e);
        }
        task.logEvent(3004, task.requestStart, null);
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
     * lookingAt anchors only at the start, so "abc" matches "abcdef" but not "xabc". Flag 2 is
     * Pattern.CASE_INSENSITIVE. An invalid pattern is reported and skipped, so the later patterns
     * are still tried. A null array or value gives false.
     */
    public static boolean hasMatchingRegex(JSONArray patterns, String value) {
        Pattern pattern;
        if (patterns != null && value != null) {
            for (int i = 0; i < patterns.length(); i++) {
                String regex = patterns.optString(i);
                try {
                    AdsConfigKey adsConfigKey = AdsSdkInitializer.CASE_INSENSITIVE_AD_UNIT_REGEX;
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
        if (compatibility - 1 == 0) {
            return !FipsStatus.isFipsOnly();
        }
        if (!FipsStatus.isFipsOnly()) {
            return true;
        }
        Boolean bool = null;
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
     * The cleaner registers its own reference in the tracked set. The thread is a daemon so it
     * never keeps the process alive.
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
     * A saved non-empty "lang" always wins. Otherwise the device language is used only if it is in
     * SUPPORTED_LANGUAGES: device "de" gives "de", device "it" gives null.
     */
    public String getLanguage2() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            // throwUninitialized always throws. The following throw null only satisfies the
            // compiler's flow analysis.
            throwUninitialized("preferences");
            throw null;
        }
        String saved = sharedPreferences.getString("lang", "");
        String language = Locale.getDefault().getLanguage();
        if (equalsSafe(saved, "")) {
            String[] languages = SUPPORTED_LANGUAGES;
            if (ArrayUtils.indexOf(languages, language) >= 0) {
                return language;
            }
            return null;
        }
        return saved;
    }

    /**
     * Defaults when unset: auto copy, auto open link and in-app browser are off. Ringing, vibrate,
     * history and the first-language flag are on.
     */
    public boolean isAutoCopyClipboard() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            throw null;
        }
        return sharedPreferences.getBoolean("setting_auto_copy_clipboard", Boolean.FALSE);
    }

    public boolean isAutoOpenLink() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            throw null;
        }
        return sharedPreferences.getBoolean("setting_auto_open_link", Boolean.FALSE);
    }

    public boolean isFirstLanguageSetting() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            throw null;
        }
        return sharedPreferences.getBoolean("is_first_setting_language", Boolean.TRUE);
    }

    public boolean isRingingEnabled() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            throw null;
        }
        return sharedPreferences.getBoolean("setting_is_ringing", Boolean.TRUE);
    }

    public boolean isSaveHistoryEnabled() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            throw null;
        }
        return sharedPreferences.getBoolean("setting_is_save_history", Boolean.TRUE);
    }

    public boolean isUsingAppBrowser() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            throw null;
        }
        return sharedPreferences.getBoolean("setting_using_app_browser", Boolean.FALSE);
    }

    public boolean isVibrateEnabled() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            throw null;
        }
        return sharedPreferences.getBoolean("setting_is_vibrate", Boolean.TRUE);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so readers on this
     * process see the change immediately.
     */
    public void markLanguageSettingDone() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            checkNotNullNamed(editor, "editor");
            editor.putBoolean("is_first_setting_language", false);
            editor.apply();
            return;
        }
        throwUninitialized("preferences");
        throw null;
    }

    public void setLanguage(String language) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            checkNotNullNamed(editor, "editor");
            editor.putString("lang", language);
            editor.apply();
            return;
        }
        throwUninitialized("preferences");
        throw null;
    }

    public String getSearchEngine() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            // Falls back to "google" when the key is absent.
            return String.valueOf(sharedPreferences.getString("setting_search_engine", "google"));
        }
        throwUninitialized("preferences");
        throw null;
    }

    @Override
    public Object toInputStream(JSONObject json) {
        Charset charset = TextEncoding.CHARSET;
        // The whole JSON text is encoded in memory with TextEncoding.CHARSET before the stream is
        // returned.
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
     * Maps 0..4 to 1..5. Any other index, negatives included, gives 0.
     */
    public static int mapIndexToValue(int index) {
        if (index == 0) {
            return 1;
        }
        if (index == 1) {
            return 2;
        }
        if (index == 2) {
            return 3;
        }
        if (index == 3) {
            return 4;
        }
        return index != 4 ? 0 : 5;
    }

    public static void requireNonNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            // This class's frames are trimmed so the trace starts at the caller of the check.
            trimStackTrace(nullPointerException, AppSettings.class.getName());
            throw nullPointerException;
        }
    }

    public static void checkNotNullWithMessage(Object obj, String message) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(message);
            trimStackTrace(nullPointerException, AppSettings.class.getName());
            throw nullPointerException;
        }
    }

    public static void checkNotNullNamed(Object object, String name) {
        if (object == null) {
            NullPointerException nullPointerException = new NullPointerException(StringConcat.concat(name, " must not be null"));
            trimStackTrace(nullPointerException, AppSettings.class.getName());
            throw nullPointerException;
        }
    }

    public static final CrashReporterHolder getCrashlytics() {
        CrashReporterHolder crashReporterHolder = AppInstance.getDefault().getComponent(CrashReporterHolder.class);
        Objects.requireNonNull(crashReporterHolder, "FirebaseCrashlytics component is not present.");
        return crashReporterHolder;
    }

    /**
     * Null elements count as 0. The sum wraps on int overflow, matching the Set.hashCode contract.
     */
    public static int sumHashCodes(Set set) {
        int sum = 0;
        for (Object obj : set) {
            sum += obj != null ? obj.hashCode() : 0;
        }
        return sum;
    }

    /**
     * A CountingSet argument is reduced to its distinct elements. When the argument is a Set
     * larger than the target, the target is iterated and the argument queried, so the target's
     * iterator must support remove. Returns true if anything was removed.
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

    public static void checkParameterNotNull(Object param, String name) {
        if (param == null) {
            // Index 4 is taken as the offending caller. Adding or removing a wrapper around this
            // call changes which method the message names.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
            NullPointerException nullPointerException = new NullPointerException(StringBuilderFactory.create("Parameter specified as non-null is null: method ", caller.getClassName(), ".", caller.getMethodName(), ", parameter ").append(name).toString());
            trimStackTrace(nullPointerException, AppSettings.class.getName());
            throw nullPointerException;
        }
    }

    // Drops every stack frame up to and including the last one from the given class.
    public static Throwable trimStackTrace(Throwable throwable, String className) {
        // If no frame belongs to className, lastIndex stays -1 and the full trace is kept. For
        // example, [Helper, AppSettings, Caller] with className AppSettings leaves [Caller].
        int lastIndex = -1;
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        return throwable;
    }

    public static void throwUninitialized(String name) {
        // For "preferences" the message reads "lateinit property preferences has not been
        // initialized".
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(TextJoiner.join("lateinit property ", name, " has not been initialized"));
        trimStackTrace(uninitializedPropertyAccessException, AppSettings.class.getName());
        throw uninitializedPropertyAccessException;
    }

    public static Object requireProvided(Object object) {
        Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    public static void checkInjected(Object object, Class clazz) {
        if (object == null) {
            // Classes without a canonical name produce "null must be set".
            throw new IllegalStateException(String.valueOf(clazz.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * Null equals only null. Otherwise first.equals decides.
     */
    public static boolean equalsSafe(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }
}
