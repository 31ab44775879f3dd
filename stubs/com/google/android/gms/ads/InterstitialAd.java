// Stand-in for the Mobile Ads SDK's interstitial, which no registry here serves: it never has an
// ad loaded, so there is never one to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * The SDK's show() opens a full-screen ad once isLoaded() is true.
     */
    public void show() {
    }
}
