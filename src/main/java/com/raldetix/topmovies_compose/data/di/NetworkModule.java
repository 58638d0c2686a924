/*
 * Wires the network stack. One OkHttpClient carries the auth and logging interceptors and a 401
 * authenticator. One Retrofit ApiService is built on that client, with Moshi for JSON.
 */
package com.raldetix.topmovies_compose.data.di;

import android.content.Context;

import com.raldetix.topmovies_compose.R;
import com.raldetix.topmovies_compose.data.remote.ApiService;
import com.raldetix.topmovies_compose.data.remote.interceptors.AuthAuthenticator;
import com.raldetix.topmovies_compose.data.remote.interceptors.AuthInterceptor;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The API client: its base URL is the base_url setting, every request carries the stored token,
 * and a 401 goes to AuthAuthenticator.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {
  private NetworkModule() {
  }

  @Provides
  @Singleton
  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor,
      AuthAuthenticator authAuthenticator) {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // BASIC logs only request and response lines, not headers or bodies.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    // Order matters: AuthInterceptor runs first, so the logging interceptor sees the request with
    // the token already added. The authenticator is consulted only when a response comes back 401.
    return new OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(loggingInterceptor)
        .authenticator(authAuthenticator)
        .build();
  }

  @Provides
  @Singleton
  public static ApiService provideApiService(@ApplicationContext Context context,
      OkHttpClient okHttpClient) {
    // KotlinJsonAdapterFactory reads Kotlin classes by reflection, so the data classes' default
    // values apply to missing fields.
    Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(ApiService.class);
  }
}
