/*
 * Builds a copy of a context's configuration with another locale set and returns a new context
 * built from it.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleWrapper {

    /** A context whose resources use [locale], for Activity.attachBaseContext. */
    @JvmStatic
    fun wrap(context: Context, locale: Locale): Context {
        // The copy is changed, not the original, so the passed-in context keeps its own locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
