/*
 * Reads and writes the app's user settings through one static SharedPreferences, and supplies
 * static helpers that raise null and initialization errors with stack traces trimmed to begin at
 * the caller. Every settings getter and setter reads the static preferences field, so it must be
 * assigned before any of them runs; otherwise throwUninitialized raises
 * UninitializedPropertyAccessException. Because that field is static, every AppSettings object
 * sees the same values. Getters return a per-key default when nothing is stored, and setters write
 * one key and commit it with apply.
 */
package app.settings;

import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.UninitializedPropertyAccessException;

public final class AppSettings {
    /**
     * Only membership matters here: getLanguage checks whether the device locale's language code
     * is listed before using it as a fallback.
     */
    public static final String[] SUPPORTED_LANGUAGES = {"en", "pt", "fr", "es", "hi", "ja", "ko", "de"};
    /**
     * Shared by all instances and stays null until assigned from outside; until then every
     * settings accessor throws.
     */
    public static SharedPreferences preferences;
    public static AppSettings current;
    /**
     * INSTANCE is what getInstance returns; DEFAULT, SHARED, COMMON, GLOBAL and MAIN are separate
     * objects, but they hold no instance state, so they all read the same preferences.
     */
    public static final AppSettings INSTANCE = new AppSettings();
    public static final AppSettings DEFAULT = new AppSettings();
    public static final AppSettings SHARED = new AppSettings();
    public static final AppSettings COMMON = new AppSettings();
    public static final AppSettings GLOBAL = new AppSettings();
    public static final AppSettings MAIN = new AppSettings();
    /**
     * Both aliases refer to the INSTANCE object itself, not to new objects.
     */
    public static final AppSettings instance = INSTANCE;
    public static final AppSettings secondaryInstance = INSTANCE;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            // throwUninitialized always throws, so this line never runs; it only lets the compiler
            // see that the branch ends.
            throw null;
        }
        String saved = sharedPreferences.getString("lang", "");
        String language = Locale.getDefault().getLanguage();
        // With no stored choice, the device language is used if it is supported, and null
        // otherwise. For example, a device set to fr gives fr and one set to it gives null, while
        // a stored es is returned whatever the locale.
        if (areEqual(saved, "")) {
            if (Arrays.asList(SUPPORTED_LANGUAGES).indexOf(language) >= 0) {
                return language;
            }
            return null;
        }
        return saved;
    }

    public boolean isAutoCopyClipboard() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            throwUninitialized("preferences");
            throw null;
        }
        // Off unless turned on; isAutoOpenLink and isUsingAppBrowser also default to false, while
        // the first-language flag, ringing, save-history and vibrate default to true.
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
     * Stores the flag that isFirstLanguageSetting reads; until this is first called, that getter
     * returns true.
     */
    public static void setIsFirstSettingLanguage(boolean isFirst) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            checkNotNullNamed(editor, "editor");
            editor.putBoolean("is_first_setting_language", isFirst);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a getter called right after already sees the new value.
            editor.apply();
            return;
        }
        throwUninitialized("preferences");
        throw null;
    }

    /**
     * Storing an empty string makes getLanguage fall back to the device locale again.
     */
    public static void setLanguage(String language) {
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
            // String.valueOf turns a stored null into the text null, so the result is never null;
            // with no stored value it is google.
            return String.valueOf(sharedPreferences.getString("setting_search_engine", "google"));
        }
        throwUninitialized("preferences");
        throw null;
    }

    /**
     * Maps 0 to 1, 1 to 2, and so on up to 4 to 5, which is index plus one within 0 to 4; any
     * other index, whether negative or above 4, gives 0.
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

    /**
     * This check and the next two differ only in the message: none, the given text, or the name
     * followed by must not be null. Each one trims the trace so it starts at the first frame
     * outside AppSettings.
     */
    public static void requireNonNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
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
            NullPointerException nullPointerException = new NullPointerException(name + " must not be null");
            trimStackTrace(nullPointerException, AppSettings.class.getName());
            throw nullPointerException;
        }
    }

    public static final FirebaseCrashlytics getCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    /**
     * Adds each element's hash, counting null as 0, and lets int overflow wrap; this is the sum
     * that Set.hashCode is defined by, so the result does not depend on iteration order.
     */
    public static int sumHashCodes(Set set) {
        int sum = 0;
        for (Object obj : set) {
            sum += obj != null ? obj.hashCode() : 0;
        }
        return sum;
    }

    /**
     * Unlike the other checks, the message names the calling method found on the current thread's
     * stack, for example method app.Foo.bar, parameter id.
     */
    public static void checkParameterNotNull(Object param, String name) {
        if (param == null) {
            // Index 2, after getStackTrace and this method, is the offending caller. Adding or
            // removing a wrapper around this call changes which method the message names.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
            NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name);
            trimStackTrace(nullPointerException, AppSettings.class.getName());
            throw nullPointerException;
        }
    }

    // Drops every stack frame up to and including the last one from the given class.
    public static Throwable trimStackTrace(Throwable throwable, String className) {
        // Stays -1 when no frame matches, so the copy then keeps the whole trace.
        int lastIndex = -1;
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        // Scanning continues to the end so that the last match wins. For example, frames
        // checkNotNullNamed and setLanguage (both in AppSettings) followed by Caller.run give
        // lastIndex 1, and the trace then starts at Caller.run.
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
        return throwable;
    }

    public static void throwUninitialized(String name) {
        // Uses Kotlin's own exception type and message form for an unset lateinit property.
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
        trimStackTrace(uninitializedPropertyAccessException, AppSettings.class.getName());
        throw uninitializedPropertyAccessException;
    }

    public static Object requireProvided(Object object) {
        // Returns the argument unchanged when it is non-null; a null raises NullPointerException
        // with this message.
        Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    public static void checkInjected(Object object, Class clazz) {
        if (object == null) {
            // String.valueOf keeps this working when getCanonicalName returns null, as it does for
            // anonymous classes, and gives null must be set.
            throw new IllegalStateException(String.valueOf(clazz.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * Two nulls count as equal and a null never equals a non-null; otherwise first's equals
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static String concatObject(String prefix, Object value) {
        // A null value appends the text null.
        return prefix + value;
    }
}
