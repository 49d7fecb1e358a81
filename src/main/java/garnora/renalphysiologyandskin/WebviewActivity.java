/*
 * Shows one bundled HTML page with JavaScript enabled: the "title" extra is both the heading text
 * and the file name, and "link" is the folder under the app's assets. A banner ad loads on the
 * same screen.
 */
package garnora.renalphysiologyandskin;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WebviewActivity extends AppCompatActivity {
    WebView webview_wb;
    String linkurl , title , link;
    AdView adView;
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        adView = findViewById(R.id.banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        webview_wb = findViewById(R.id.webview_id);
        Intent  intent  = getIntent();
        title = intent.getStringExtra("title");
        link = intent.getStringExtra("link");
        titleTv = findViewById(R.id.title);
        titleTv.setText(title);
        linkurl = title;
            webview_wb.getSettings().setJavaScriptEnabled(true);
            String url = "file:///android_asset/"+link+"/"+linkurl+".html";
            webview_wb.loadUrl(url);
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // another app.
            webview_wb.setWebViewClient(new WebViewClient());
    }
}
