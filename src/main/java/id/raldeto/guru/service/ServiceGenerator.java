/*
 * Builds API clients from one lazily created Retrofit instance. That instance uses a default
 * OkHttp client, Gson for JSON bodies and RxJava 2 adapters, so service methods can return Single.
 */
package id.raldeto.guru.service;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
  private static Retrofit sRetrofit;
  private static final String BASE_URL = "https://api.tutoring.example/";

  public static <S> S createService(Class<S> serviceClass) {
    Retrofit retrofit = getRetrofit();
    return retrofit.create(serviceClass);
  }

  /**
   * The instance and its base URL are fixed on first use; changing the system property afterwards
   * has no effect while the process lives.
   */
  static Retrofit getRetrofit() {
    if (sRetrofit == null) {
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      OkHttpClient client = httpClient.build();

      sRetrofit = new Retrofit.Builder()
              // The system property "guru.api.url" points the app at another server, such as the
              // stand-in API of the tests.
              .baseUrl(System.getProperty("guru.api.url", BASE_URL))
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .client(client)
              .build();
    }

    return sRetrofit;
  }
}
