// Stand-in for Google Mobile Ads' AdView, which no registry here serves: a plain View that holds
// the banner's place in a layout and keeps the request it was last asked to load. It fetches and
// shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        lastRequest = adRequest;
    }
}
