/*
 * Keeps cookies in memory for an OkHttp client, keyed by the exact request host, so nothing
 * outlives the object.
 */
package app.analytics

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class InMemoryCookieJar : CookieJar {
    private val cookiesByHost = HashMap<String, List<Cookie>>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookiesByHost[url.host] ?: mutableListOf()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces any stored one with the same name, domain and path, and unmatched
        // old cookies are kept.
        cookiesByHost[url.host] = cookiesByHost[url.host].orEmpty().filterNot { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        } + cookies
    }
}
