/*
 * Entry screen that checks connectivity once on launch. Offline, it opens MainActivity after a 4 s
 * delay and finishes; online, it slides the get-started button into view. A tap on the button
 * shows the InterstitialAdsFragment dialog and polls Constents.loadedAdsDismiss on the main
 * thread. Once the ad is dismissed or fails, it opens MainActivity and finishes.
 */
package garnora.renalphysiologyandskin;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class SplashActivity extends AppCompatActivity {
    Button getStarted;
    private Handler handler = new Handler();
    /**
     * Set when an ad wait begins and used to ignore further taps; it is never cleared because the
     * activity finishes after the wait.
     */
    private Runnable runnable;
    final DialogFragment adsFragment = InterstitialAdsFragment.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getStarted = findViewById(R.id.get_started);
        new TestInternet().execute();
        getStarted.setOnClickListener(view -> {
            // A quick second tap, before the dialog covers the button, waits on the same ad.
            if (runnable != null) return;
            adsFragment.show(getSupportFragmentManager(), "Ad is  Loading...");
            checkAds();
        });
    }
    private void checkAds() {
        runnable = () -> {
            if (Constents.loadedAdsDismiss) {
                handler.removeCallbacks(runnable);
                // Reset so the next polling loop, in an adapter, starts from false.
                Constents.loadedAdsDismiss = false;
                adsFragment.dismiss();
                // From the starting 0 this gives 1, so the first two list taps in MainActivity
                // open without an ad.
                Constents.adsCount+=1;
                startActivity(new Intent(this , MainActivity.class));
                finish();
            } else {
                // Re-checks every millisecond until the ad flow sets the flag.
                handler.postDelayed(runnable,1);
            }
        };
        handler.post(runnable);
    }
    private void slideUp() {
        // Starts the button 1100 px below its place and moves it up to rest over 1000 ms;
        // fill-after keeps it at the end position.
        TranslateAnimation slideup= new TranslateAnimation(
                0,
                0 ,
                1100.0f,
                0.0f);
        slideup.setDuration(1000);
        slideup.setFillAfter(true);
        getStarted.startAnimation(slideup);
        getStarted.setVisibility(View.VISIBLE);
    }
    class TestInternet extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                URL url = new URL("https://www.google.com");
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                // connect() throws if there is no connection
                urlc.setConnectTimeout(5000);
                urlc.connect();
                if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    urlc.disconnect();
                    return true;
                }
                urlc.disconnect();
                return false;
            }catch (MalformedURLException e) {
                e.printStackTrace();
                return false;
            }catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // This check runs only once, unlike the repeating check in MainActivity.
            if(isSuccess == false){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivity.this,MainActivity.class));
                        finish();
                    }
                },4000);
            }else {
                slideUp();
            }

        }
    }
}
