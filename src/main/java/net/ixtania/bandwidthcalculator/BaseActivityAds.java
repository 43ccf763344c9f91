/*
 * Loads an ad into a given AdView, with the emulator and one fixed device marked as test devices.
 */
package net.ixtania.bandwidthcalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BaseActivityAds extends BaseActivity {

    protected void createAdvert(AdView mAdView){
        // A new request is built on each call.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
                .addTestDevice("83D60A762DBC0003655F5F51831C51AF")
                .build();
        mAdView.loadAd(adRequest);
    }
}
