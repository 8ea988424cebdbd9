package app.recharge.redpay.Utilities.RetrofitFiles;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the system property "redpay.base_url",
 * by default the stand-in server on this machine; callbacks run on the main thread.
 */
public class Api {
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static Retrofit retrofit;

    /**
     * Synchronized so two threads cannot each build a client and overwrite the shared field.
     */
    public static synchronized ApiInterface getClient() {
        String baseUrl = System.getProperty("redpay.base_url", DEFAULT_BASE_URL);
        // The client is rebuilt whenever the property changes, so a test can point the app at
        // another server between calls. Retrofit rejects a base URL whose path lacks a trailing
        // "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Callbacks are posted to the main looper, so reply handlers may touch
                            // views directly.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit.create(ApiInterface.class);
    }
}
