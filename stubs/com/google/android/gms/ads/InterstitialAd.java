// Stand-in for Google's ads SDK, which is not served here: a load finishes on the next turn of the
// main looper, and a loaded ad shows as a plain dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (loading) return;
        loading = true;
        // Every load here succeeds; a real load can fail.
        handler.post(() -> {
            loading = false;
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        new AlertDialog.Builder(context).setTitle("Ad").setMessage(adUnitId)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
