/*
 * Hands out Retrofit service implementations, caching one Retrofit per base URL and reusing it
 * from a map on later calls. Each new Retrofit gets its own OkHttpClient, Gson conversion and an
 * RxJava2 call adapter, so service methods can return Rx types.
 */
package com.renreno.kpopazit.util

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitCreator {
    companion object {

        /**
         * Keys are the exact URL strings, so two URLs that differ only by a trailing slash get
         * separate entries.
         */
        private var cachedRetrofit: MutableMap<String, Retrofit> = mutableMapOf()

        private fun defaultRetrofit(baseURL: String): Retrofit =
                if (cachedRetrofit.containsKey(baseURL)) cachedRetrofit[baseURL]!!
                else {
                    Retrofit.Builder()
                            .baseUrl(baseURL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(createOkHttpClient())
                            .build()
                            .apply {
                                cachedRetrofit[baseURL] = this
                                Util.Log.d("new Retrofit: " + cachedRetrofit[baseURL])
                            }
                }

        private fun createOkHttpClient(): OkHttpClient {
            val interceptor = HttpLoggingInterceptor()
            // Level NONE makes this interceptor log nothing; raising it turns on HTTP logging.
            interceptor.level = HttpLoggingInterceptor.Level.NONE

            return OkHttpClient.Builder().addNetworkInterceptor(interceptor)
                    .retryOnConnectionFailure(true)
                    .build()
        }

        fun <T> create(baseURL : String, service: Class<T>): T {
            // Only the Retrofit is cached; each call creates a new service proxy.
            return defaultRetrofit(baseURL).create(service)
        }
    }
}
