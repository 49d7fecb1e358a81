// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(boolean ready);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once with true, where the SDK passes an InitializationStatus.
        listener.onInitializationComplete(true);
    }
}
