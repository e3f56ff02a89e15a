// Stand-in for the AdMob SDK: an empty banner that logs each call under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        // Only sets a minimum size, unlike the real AdView, which sizes itself to the banner.
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.getHeight() * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "loadAd " + adUnitId);
    }

    public void pause() {
        Log.i("Ads", "pause");
    }

    public void resume() {
        Log.i("Ads", "resume");
    }

    public void destroy() {
        Log.i("Ads", "destroy");
    }
}
