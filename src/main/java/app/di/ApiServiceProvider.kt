/*
 * Builds the Retrofit ApiService. Gson parses dates as yyyy-MM-dd and runs in lenient mode. The
 * OkHttp client uses a TLS 1.2 SSLContext built on the platform's default trust managers and
 * wrapped in Tls12SocketFactory, adds the auth header interceptor, and sets 30-second timeouts.
 * The base URL comes from the system property tapandgo.api.url, or the fallback given here. Each
 * get() call builds a fresh Gson, client and service, and nothing is cached.
 */
package app.di

import app.network.ApiService
import app.network.AuthHeaderInterceptor
import app.network.Tls12SocketFactory
import com.google.gson.GsonBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class ApiServiceProvider(
        private val config: AppModule

): Factory<ApiService> {

    override fun get(): ApiService {

        val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .setLenient()
                .create()

        val api: ApiService = Retrofit.Builder()
                .baseUrl(System.getProperty("tapandgo.api.url", "https://backend.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(try {
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // The cast picks the KeyStore overload; a null KeyStore makes the factory use
                    // the system default trust store.
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    sslContext.init(null, trustManagers, SecureRandom())

                    // Connection spec limited to TLS 1.2
                    val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                            .tlsVersions(TlsVersion.TLS_1_2)
                            .build()

                    val socketFactory = Tls12SocketFactory(sslContext.socketFactory)
                    val specs = listOf(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.MODERN_TLS, spec)

                    val builder = OkHttpClient.Builder()
                    // Assumes the first default trust manager is an X509TrustManager; otherwise
                    // the ClassCastException surfaces as the RuntimeException below.
                    builder.sslSocketFactory(socketFactory, trustManagers[0] as X509TrustManager)

                    // URLs and bodies carry PINs, tokens and payments, so nothing is logged.
                    builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    // Application interceptors run in the order added, so this one runs after the
                    // logging interceptor.
                    builder.addInterceptor(AuthHeaderInterceptor.INSTANCE)
                    builder.connectTimeout(30, TimeUnit.SECONDS)
                    builder.writeTimeout(30, TimeUnit.SECONDS)
                    builder.readTimeout(30, TimeUnit.SECONDS)
                    // All three specs are passed together: the two OkHttp presets and the TLS 1.2
                    // spec built above.
                    builder.connectionSpecs(specs)
                    builder.build()
                } catch (e: Exception) {
                    // Wraps checked setup failures, such as a missing algorithm or a
                    // key-management error, so get() needs no throws clause.
                    throw RuntimeException(e)
                })
                .build()
                .create(ApiService::class.java)

        // Throws NullPointerException with this message if the service is null, matching Dagger's
        // non-null provider contract.
        return Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method")
    }
}
