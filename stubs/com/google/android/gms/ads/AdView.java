// Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt here. A banner slot shows as
// the plain placeholder that the layout gives it, and a load completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adUnitId = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "adUnitId");
    }

    /**
     * Only logs; the real SDK requests and draws an ad here.
     */
    public void loadAd(AdRequest request) {
        Log.d("Ads", "banner loaded " + adUnitId);
    }
}
