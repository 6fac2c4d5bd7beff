package com.bravevan.data.restructure.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the replacement news service at serviceUrl, with the original host as
 * the first path segment: https://feeds.example/topstories/nj becomes
 * <serviceUrl>/feeds.example/topstories/nj.
 */
class NewsServiceInterceptor(private val serviceUrl: HttpUrl) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        // Only scheme, host, port and path change, and query and fragment stay. A path on
        // serviceUrl is lost because the path is replaced. A non-default port on the original host
        // is dropped.
        val rewritten = url.newBuilder()
            .scheme(serviceUrl.scheme).host(serviceUrl.host).port(serviceUrl.port)
            .encodedPath("/${url.host}${url.encodedPath}")
            .build()
        // Method, headers and body go on unchanged; only the URL is swapped.
        return chain.proceed(chain.request().newBuilder().url(rewritten).build())
    }

    companion object {
        /** The system property that points the app's hosts at a replacement service. */
        const val SERVICE_URL_PROPERTY = "news.service.url"
    }
}
