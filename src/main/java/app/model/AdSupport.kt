/*
 * Gathers unrelated helpers behind one class. The companion holds a table of recycler attribute
 * ids, converts KClass references to Java classes, updates ad debug logging from device developer
 * settings, and looks up transport caches in a shared AdCache built on first use under the class
 * lock. Instance methods read and write card view radius, shadow and padding through the
 * delegate's CardViewDrawable, and the class also serves as a SettingsSupplier and ConfigSource.
 */
package app.model

import android.content.Context
import android.provider.Settings
import androidx.cardview.widget.CardViewImpl
import com.lordevo.barcodescanner.scannerapp.R
import org.json.JSONObject
import adclient.AdDebugSettingsBuilder
import adcore.AdDebugState
import adcore.AdsLogger
import adcore.ConfigSource
import adcore.DebugSettingFlag
import adcore.ParsedConfig
import cardview.CardViewDelegate
import cardview.CardViewDrawable
import cardview.CardViewHelper
import common.AdDebugUpdater
import common.AdSettingsProvider
import flags.PrimitiveRegistry
import flags.Registry
import flags.SettingsSupplier
import kotlin.jvm.internal.ClassReference
import kotlin.math.ceil
import kotlin.reflect.KClass

class AdSupport() : SettingsSupplier, ConfigSource {
    /**
     * Ignores its argument and builds the same instance as the no-argument constructor.
     */
    constructor(unused: Any?) : this()

    companion object {
        // Position in this array fixes each attribute's index, so reordering shifts any lookup by
        // index.
        val recyclerAttrs = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )
        // Created lazily by getTransport while holding the AdSupport class lock; stays null until
        // the first call.
        var cache: AdCache? = null

        // Maps a primitive class to its boxed wrapper, so Int::class, whose jClass is named "int",
        // yields java.lang.Integer; non-primitive classes pass through. The cast throws if kClass
        // is not a ClassReference.
        fun toJavaClass(kClass: KClass<*>): Class<*> {
            val clazz = (kClass as ClassReference).jClass
            if (!clazz.isPrimitive) return clazz

            return when (clazz.name) {
                "boolean" -> Boolean::class.javaObjectType
                "char" -> java.lang.Character::class.javaObjectType
                "byte" -> java.lang.Byte::class.javaObjectType
                "short" -> java.lang.Short::class.javaObjectType
                "int" -> java.lang.Integer::class.javaObjectType
                "float" -> java.lang.Float::class.javaObjectType
                "long" -> java.lang.Long::class.javaObjectType
                "double" -> java.lang.Double::class.javaObjectType
                "void" -> java.lang.Void::class.java
                else -> clazz
            }
        }
        // Returns the raw jClass, so primitives stay primitive, unlike toJavaClass.
        fun toJavaClassNonNull(kClass: KClass<*>): Class<*> {
            return (kClass as ClassReference).jClass
        }

        val primary = AdSupport()
        val secondary = AdSupport()
        val tertiary = AdSupport()
        // Acts only when the debug flag is on and developer settings read as non-zero; a failed
        // settings read is logged and ends the call. The update is skipped if debug logging is
        // already enabled.
        fun updateAdDebugLogging(context: Context) {
            val providerClass = AdDebugState.lock

            if (DebugSettingFlag.instance.isEnabled() as Boolean) {
                val isDevEnabled = try {
                    Settings.Global.getInt(context.contentResolver,
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
                } catch (e: Exception) {
                    AdsLogger.error("Fail to determine debug setting.", e)
                    return
                }
                if (isDevEnabled != 0) {
                    // Reads the flag under AdDebugState.lock so writes made under that lock by
                    // other threads are visible.
                    val alreadyEnabled = synchronized(AdDebugState.lock) { AdDebugState.enabled }
                    if (!alreadyEnabled) {
                        val settings = AdDebugSettingsBuilder(context).build()
                        AdsLogger.debug("Updating ad debug logging enablement.")
                        AdDebugUpdater.update(settings, "AdDebugLogUpdater.updateEnablement")
                    }
                }
            }
        }

        fun getTransport(name: String): OptionalModuleCache? {
            val clazz = synchronized(AdSupport::class.java) {
                // Both required builder properties are always set here.
                val setFlags = 1 or 2
                // Bit 1 and bit 2 each stand for one required property; with both set, setFlags is
                // 3 and nothing is thrown.
                if (setFlags != 3) {
                    val missing = StringBuilder()
                    if ((setFlags and 1) == 0) {
                        missing.append(" enableFirelog")
                    }
                    if ((setFlags and 2) == 0) {
                        missing.append(" firelogEventType")
                    }
                    throw IllegalStateException("Missing required properties:" + missing.toString())
                }
                val key = TransportKey(name, true, 1)
                // Re-locks the monitor already held, which JVM monitors allow; creation and lookup
                // stay atomic across threads.
                synchronized(AdSupport::class.java) {
                    if (cache == null) {
                        cache = AdCache()
                    }
                    // The cast throws if the cache holds a value of another type for this key; a
                    // null result is returned as is.
                    cache!!.get(key) as OptionalModuleCache?
                }
            }
            return clazz
        }
    }
    /**
     * Requires the delegate to be a CardViewImpl whose background is a CardViewDrawable, otherwise
     * ClassCastException is thrown; the getters and setters below all go through here.
     */
    fun getCardBackground(delegate: CardViewDelegate): CardViewDrawable {
        return (delegate as CardViewImpl).cardBackground as CardViewDrawable
    }
    fun getRadius(delegate: CardViewDelegate): Float {
        return getCardBackground(delegate).radius
    }
    fun getShadowSize(delegate: CardViewDelegate): Float {
        return getCardBackground(delegate).shadowSize
    }

    fun setRadius(delegate: CardViewDelegate, radius: Float) {
        val drawable = getCardBackground(delegate)
        val impl = delegate as CardViewImpl
        val useCompatPadding = impl.cardView.useCompatPadding
        val preventCornerOverlap = impl.preventCornerOverlap()
        // Skips redrawing when radius and both padding flags already match, but padding is still
        // recomputed below.
        if (radius != drawable.radius
            || drawable.useCompatPadding != useCompatPadding
            || drawable.preventCornerOverlap != preventCornerOverlap
        ) {
            drawable.radius = radius
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        updatePadding(delegate)
    }
    fun updatePadding(delegate: CardViewDelegate) {
        val impl = delegate as CardViewImpl
        // Without compat padding the card gets no inset at all.
        if (!impl.cardView.useCompatPadding) {
            impl.setPadding(0, 0, 0, 0)
            return
        }
        val radius: Float = getRadius(delegate)
        val shadow = getShadowSize(delegate)
        // Fractional paddings round up, so 5.2 becomes 6.
        val horizontal = ceil(
            CardViewHelper.calculateHorizontalPadding(radius, shadow, impl.preventCornerOverlap())
        ).toInt()
        val vertical = ceil(
            CardViewHelper.calculateVerticalPadding(radius, shadow, impl.preventCornerOverlap())
        ).toInt()
        impl.setPadding(horizontal, vertical, horizontal, vertical)
    }

    override val adSettings: Any
        get() {
            val registry: PrimitiveRegistry = Registry.primitiveRegistry
            // Fetched from the current provider on every read, not cached.
            return AdSettingsProvider.instance.current().settings()
        }


    override fun parseConfig(config: JSONObject): Any {
        // Wraps the JSON in a new ParsedConfig on each call.
        return ParsedConfig(config)
    }
}
