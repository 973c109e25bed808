package app.repository;

import app.request.FdtAuthRequest;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import repository.Repository;

/**
 * The FDT server's HTTP API: the whitelist check (answers the login token), the token send, and
 * the device auth (answers the device's mac address). Each answer is the raw JSON body.
 */
public final class FdtRepository implements Repository {
    /** The FDT server's base URL (a setting; tests point it at a local server). */
    public static String baseUrl = "https://fdt.example/api";
    private final OkHttpClient client = new OkHttpClient();

    public String checkWhiteList(String accountId) throws IOException {
        return post("/whitelist", Collections.singletonMap("accountId", accountId));
    }

    public String sendToken(FdtAuthRequest request) throws IOException {
        return post("/token", request.toParams());
    }

    public String authDevice(String token) throws IOException {
        return post("/auth", Collections.singletonMap("token", token));
    }

    private String post(String path, Map<String, String> params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(baseUrl + path).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
