package de;

import okhttp3.Call;

/** The answer of a dq.HttpClient request as text, or the failure. */
public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
