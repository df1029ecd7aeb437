package com.zenrarix.android.data.api;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.zenrarix.android.AppPreferences;
import com.zenrarix.android.data.api.interceptor.TokenInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The service's HTTP APIs. Each is built on first use and again when its base URL changes: the
 * base URLs come from AppPreferences (the service URL setting; the local zone from getApiUrl), read
 * on every access.
 */
public class API {
    /** The code's own hosts, used while no service URL is set. */
    static final String IDM_URL = "https://idm.example/realms/main/";
    static final String CDN_URL = "https://cdn.service.example/";
    static final String CORE_URL = "https://core.service.example/";
    static final String CENTRAL_URL = "https://central.service.example/";

    private static final OkHttpClient client = new OkHttpClient();
    /** Bearer token on every call; refreshed first when expired. */
    private static final OkHttpClient authClient = client.newBuilder().addInterceptor(new TokenInterceptor()).build();
    /** Scalars first: plain-text answers (location) are read as String, the rest as JSON. */
    private static final Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

    private final Map<String, Object> services = new HashMap<>();
    private final Map<String, String> baseUrls = new HashMap<>();

    public AbyaCdn getAbyaCdn() {
        return service("cdn", AbyaCdn.class, serviceUrl("cdn/", CDN_URL), client);
    }

    public ABYACoreApi getAuthCoreApi() {
        return service("authCore", ABYACoreApi.class, serviceUrl("", CORE_URL), authClient);
    }

    public ABYACoreApi getPublicCoreApi() {
        return service("publicCore", ABYACoreApi.class, serviceUrl("", CORE_URL), client);
    }

    public ABYACentralZoneApi getCentralZoneApi() {
        return service("central", ABYACentralZoneApi.class, serviceUrl("central/", CENTRAL_URL), client);
    }

    /** The zone picked for the session (AppPreferences.setApiUrl). */
    public ABYALocalZoneApi getLocalZoneApi() {
        return service("local", ABYALocalZoneApi.class, AppPreferences.Companion.getInstance().getApiUrl(), authClient);
    }

    /** Without the token interceptor, which itself refreshes through this service. */
    public KeycloakService getKeycloakService() {
        return service("keycloak", KeycloakService.class, serviceUrl("realms/main/", IDM_URL), client);
    }

    private static String serviceUrl(String path, String ownHost) {
        return AppPreferences.Companion.getInstance().getServiceUrl(path, ownHost);
    }

    private synchronized <T> T service(String name, Class<T> type, String baseUrl, OkHttpClient httpClient) {
        if (!baseUrl.equals(baseUrls.get(name))) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build();
            services.put(name, retrofit.create(type));
            baseUrls.put(name, baseUrl);
        }
        return type.cast(services.get(name));
    }
}
