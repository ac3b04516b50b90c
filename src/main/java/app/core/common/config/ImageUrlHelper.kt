package app.core.common.config

object ImageUrlHelper {

    /** An address starting with "//" gets "http:" in front. */
    fun fixUrl(url: String): String = if (url.startsWith("//")) "http:$url" else url
}
