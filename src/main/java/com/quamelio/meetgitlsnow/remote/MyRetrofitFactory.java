/*
 * Builds a configured REST client for a given base URL. getHttpClientBuilder sets the three
 * timeouts, and getBuilder wraps the resulting HttpClient. getBuilder checks the base URL, then
 * puts together a Gson converter and a reactive call adapter with the platform's defaults. It
 * returns a RestClient that holds unmodifiable views of both lists and the platform's callback
 * executor.
 */
package com.quamelio.meetgitlsnow.remote;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.BuiltInBodyConverters;
import unnamed.ExecutorAdapterFactory;
import unnamed.FutureAdapterFactory;
import unnamed.HttpCall;
import unnamed.HttpClient;
import unnamed.JsonConverterFactory;
import unnamed.OptionalBodyConverterFactory;
import unnamed.ReactiveCallAdapterFactory;
import unnamed.ResponseAdapter;
import unnamed.RestClient;
import unnamed.RuntimePlatform;
import unnamed.TimeoutUtils;
import unnamed.WebUrl;

public final class MyRetrofitFactory {
   public MyRetrofitFactory() {
   }

   private final HttpClient.Builder getHttpClientBuilder() {
      HttpClient.Builder builder = new HttpClient.Builder();
      // Each duration goes through TimeoutUtils.checkDuration before it is stored; connect gets 45
      // seconds, while write and read get 30 seconds each.
      builder.connectTimeout = TimeoutUtils.checkDuration("timeout", 45L, TimeUnit.SECONDS);
      builder.writeTimeout = TimeoutUtils.checkDuration("timeout", 30L, TimeUnit.SECONDS);
      builder.readTimeout = TimeoutUtils.checkDuration("timeout", 30L, TimeUnit.SECONDS);
      return builder;
   }

   public final RestClient getBuilder(String baseUrl) {
      RuntimePlatform platform = RuntimePlatform.PLATFORM;
      List converterFactories = new ArrayList<>();
      List callAdapterFactories = new ArrayList<>();
      HttpCall.Factory callFactory = Objects.requireNonNull(Objects.requireNonNull(new HttpClient(getHttpClientBuilder()), "client == null"),
            "factory == null");
      // A null baseUrl fails here with the message "baseUrl == null", before any parsing.
      Objects.requireNonNull(baseUrl, "baseUrl == null");
      WebUrl.Builder urlBuilder = new WebUrl.Builder();
      // Parsed with a null base, so baseUrl must be absolute on its own.
      urlBuilder.parse(null, baseUrl);
      WebUrl url = urlBuilder.build();
      Objects.requireNonNull(url, "baseUrl == null");
      List<String> pathSegments = url.pathSegments;
      // The last path segment must be the empty string, which the error message ties to a trailing
      // slash; for example, a path ending in "api/" passes and one ending in "api" throws.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
         throw new IllegalArgumentException("baseUrl must end in /: " + url);
      }
      // Gson is the only converter added by the caller side, so it sits between the built-in
      // converters and the optional one.
      converterFactories.add(Objects.requireNonNull(new JsonConverterFactory(new Gson()), "factory == null"));
      callAdapterFactories.add(Objects.requireNonNull(new ReactiveCallAdapterFactory(null, false), "factory == null"));
      HttpCall.Factory client = callFactory == null ? new HttpClient(new HttpClient.Builder()) : callFactory;
      Executor executor = platform.defaultCallbackExecutor();
      // The reactive adapter comes first, and the platform defaults are appended after it, so list
      // order is reactive, then future (only with extendedDefaults), then the executor adapter.
      ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
      ExecutorAdapterFactory executorAdapterFactory = new ExecutorAdapterFactory(executor);
      adapterFactories.addAll(platform.extendedDefaults ? Arrays.asList(new ResponseAdapter.Factory[]{FutureAdapterFactory.INSTANCE, executorAdapterFactory}) : Collections.singletonList(executorAdapterFactory));
      // Capacity counts the caller's converters, plus one for the built-ins, plus one more when
      // extendedDefaults adds the optional converter; with Gson alone that is 2 or 3.
      ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.extendedDefaults ? 1 : 0));
      // Built-in converters go first, ahead of Gson.
      converters.add(new BuiltInBodyConverters());
      converters.addAll(converterFactories);
      converters.addAll(platform.extendedDefaults ? Collections.singletonList(OptionalBodyConverterFactory.INSTANCE) : Collections.emptyList());
      // Both lists are passed as unmodifiable views, so the RestClient cannot add to them.
      return new RestClient(client, url, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), executor,
            false);
   }
}
