// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt here. A load completes at
// once; a shown ad, with nobody to look at it, closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The real SDK fetches over the network and reports to the listener later, not within this
     * call.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        Log.d("Ads", "interstitial loaded " + adUnitId);
        if (listener != null)
            listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        Log.d("Ads", "interstitial shown " + adUnitId);
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
