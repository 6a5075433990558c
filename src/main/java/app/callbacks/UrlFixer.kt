package app.callbacks

object UrlFixer {

    /** The URL with [suffix] appended; `fix(url, "")` gives the URL back unchanged. */
    @JvmStatic
    fun fix(url: String?, suffix: Any?): String = url + suffix
}
