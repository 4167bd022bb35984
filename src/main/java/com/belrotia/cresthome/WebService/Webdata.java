/*
 * Builds the Retrofit clients the app uses to reach its servers and holds the fixed server
 * addresses. When its trust setup succeeds, getRetrofit targets BaseUrl, accepts only servers
 * whose chain leads to the certificate packaged as a raw resource, and adds form and Authorization
 * headers. getPaypalRetrofit and getNoteRetrofit target PayPalTokenUrl and NbtBaseUrl, use the
 * platform's trust and add their own headers. Every call builds a fresh OkHttpClient and Retrofit,
 * so no client or connection pool is reused between calls.
 */
package com.belrotia.cresthome.WebService;

import android.content.Context;
import android.util.Log;

import com.belrotia.cresthome.DotsProgressBar.DDProgressBarDialog;
import com.belrotia.cresthome.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Webdata {

    // The system properties cresthome.base_url and cresthome.image_url point the app at another
    // server, such as a local one.
    private static String BaseUrl = System.getProperty("cresthome.base_url", "https://app.example/api/");
    public static String NbtBaseUrl = "https://203.0.113.10/api/";
    /**
     * Like BaseUrl, this is resolved from its system property once when the class loads, so
     * setting the property afterwards has no effect.
     */
    public static String ImageUrl = System.getProperty("cresthome.image_url", "https://203.0.113.20/assets/img/uploads/");
    public static String socketUrl = "https://app.example:4000";

    public static final String privacy_policy_Url = "http://203.0.113.10/mob-cms/privacy-policy";
    public static final String term_condi_Url = "http://203.0.113.10/mob-cms/terms-conditions";
    public static final String helpandSuppord_Url = "http://203.0.113.10/mob-cmsf/faq";
    public static final String aboutUS_Url = "http://203.0.113.10/mob-cms/about-us";

    public static String BaseUrlForStudentPhoto = "http://203.0.113.30:8069/";
    /**
     * This value equals BaseUrlForStudentPhoto without the trailing slash, so text appended to
     * each needs a different separator.
     */
    public static String BaseUrlForDocument = "http://203.0.113.30:8069";
    private static final String PayPalTokenUrl = "https://api.sandbox.paypal.com/v1/oauth2/";



    /**
     * Builds a new dialog on every call; nothing here shows or keeps it, so the caller owns its
     * lifetime.
     */
    public static DDProgressBarDialog getProgressBarDialog(Context context){
        return new DDProgressBarDialog(context);
    }

    /**
     * Any exception during the certificate, trust or header setup is caught and only logged. The
     * client is then built with the platform's default trust and without the header interceptor.
     */
    public static Retrofit getRetrofit(final Context activity) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);
        try {

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The raw resource must hold an X.509 certificate. The stream is closed in finally
            // even when parsing throws.
            InputStream caInput = activity.getResources().openRawResource(R.raw.ssl_certificate);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }

// Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty store; without this call, setCertificateEntry
            // would throw because the store is not initialized.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

// Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

// Create an SSLContext that uses our TrustManager
            X509TrustManager x509TrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();


            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("content-type", "application/x-www-form-urlencoded")
                            .header("Authorization", "auth-token");

                    // header replaces any existing value of the same name. The method and body are
                    // copied from the original, so the call's POST form body reaches the server
                    // unchanged.
                    Request request = requestBuilder.method(original.method(), original.body()).build();
                    return chain.proceed(request);
                }
            });

            // This is the last step in the try block, so a failure before the interceptor is added
            // leaves out both it and this trust setting.
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);

        } catch (Exception e) {
            Log.d("12345", "getRetrofit: "+e.getLocalizedMessage());
        }


        OkHttpClient client = builder.build();


        // Retrofit asks converter factories in the order they are added, so
        // NullOnEmptyConverterFactory is asked before Gson for each response type. baseUrl throws
        // IllegalArgumentException when the URL's path lacks a trailing slash, so a
        // cresthome.base_url ending in /api fails here while one ending in /api/ works.
        return new Retrofit.Builder()
                .baseUrl(BaseUrl).addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();


    }

    /**
     * The interceptor captures Authorization and sends it on every request; the expression
     * ""+Authorization turns a null argument into the text null. Unlike getRetrofit, this client
     * uses the platform's default trust and shorter timeouts: 30 seconds to connect and 60 to
     * read.
     */
    public static Retrofit getPaypalRetrofit(final String Authorization) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("content-type", "application/x-www-form-urlencoded")
                        .header("Authorization", ""+Authorization);

                Request request = requestBuilder.method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });


        OkHttpClient client = builder.build();
        return new Retrofit.Builder()
                .baseUrl(PayPalTokenUrl).addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }


    /**
     * Sends an Accept header for JSON instead of a form content type and, like getPaypalRetrofit,
     * uses the platform's default trust. NbtBaseUrl is public and not final and is read each time
     * this runs, so reassigning it beforehand changes where the client points.
     */
    public static Retrofit getNoteRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .header("Authorization", "auth-token");

                Request request = requestBuilder.method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });


        OkHttpClient client = builder.build();
        return new Retrofit.Builder()
                .baseUrl(NbtBaseUrl).addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

}
