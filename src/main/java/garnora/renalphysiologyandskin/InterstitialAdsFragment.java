/*
 * Full-screen loading dialog that starts an interstitial request as soon as its view is created
 * and hands the screen over to the ad once it loads. Callers show it, then poll the static flag it
 * sets, and they also dismiss it, since nothing in the fragment closes itself.
 */
package garnora.renalphysiologyandskin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loading dialog that fetches one interstitial and shows it as soon as it loads; its only output
 * is setting Constents.loadedAdsDismiss when the ad is dismissed or fails to load or show.
 */
public class InterstitialAdsFragment extends DialogFragment {
    ProgressBar progressBar;
    /**
     * Held only from load until the ad has been shown, then cleared.
     */
    InterstitialAd interAds = null;
    TextView textView;
    /**
     * Returns a fresh dialog on each call, so every caller keeps its own.
     */
    public static InterstitialAdsFragment getInstance(){
        return new InterstitialAdsFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the loading theme before the dialog window is built, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL,R.style.LoadingScreenTheme);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle savedInstanceState){
            View fragment = inflater.inflate(R.layout.fragment_interstitial_ads, container , false);
            textView = fragment.findViewById(R.id.tv_ad_progressBar);
            progressBar = fragment.findViewById(R.id.ad_progressBar);
        // The initialization result is ignored, and loading starts right after without waiting for
        // it.
        MobileAds.initialize(getContext(), initializationStatus -> {});
            showAds();
            return fragment;
    }
    private void showAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ads) {
                interAds = ads;
                // Hides the spinner and its label before the ad covers the screen.
                textView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The cast needs the fragment's context to be an Activity; the ad appears over the
                // host activity, not inside this dialog.
                interAds.show((Activity) getContext());
                interAds.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Sets the flag the polling loops wait on, as a failed load or show does.
                        Constents.loadedAdsDismiss = true;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Failing to show also releases the waiting caller, so navigation goes on
                        // instead of waiting.
                        Constents.loadedAdsDismiss = true;
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Once on screen the ad is not kept; each new view of this dialog loads a
                        // new one.
                        interAds=null;
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interAds=null;
                // A failed load ends the wait too; the spinner stays visible until the caller
                // dismisses the dialog.
                Constents.loadedAdsDismiss = true;
            }
        });
    }
}
