/*
 * Top-level screen: lists every entry of the main_list array, with each title used for both Model
 * values, and gives the list to Adapter, whose taps open chapter lists. It also starts a
 * connectivity check that stores each result in Constents.internetAvailable and then starts the
 * next check. The flag the adapters read therefore keeps tracking the network while the task chain
 * runs.
 */
package garnora.renalphysiologyandskin;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    ImageButton backPress;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.rv_notes);
        backPress = findViewById(R.id.back_press);
        backPress.setOnClickListener(view->{
            onBackPressed();
        });
        AdView adView = findViewById(R.id.interview_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        readData();
    }
    private void readData(){
        final String [] array = getResources().getStringArray(R.array.main_list);
        int arrayLength = array.length;
        List<Model> notesList = new ArrayList<>();
        for (int i=0;i<arrayLength ;i++){
            // The same string fills both Model fields; Adapter only reads the title.
            notesList.add(new Model(array[i] , array[i]));
        }
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new GridLayoutManager(this, 1);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        Adapter adapter =  new Adapter(this,notesList);
        recyclerView.setAdapter(adapter);
        // Starts the repeating check; until its first result the flag keeps its previous value,
        // which is false at process start.
        new TestInternetMain().execute();
    }
    class TestInternetMain extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Connectivity is judged by reaching this public page over HTTPS.
                URL url = new URL("https://www.google.com");
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                // connect() throws if there is no connection
                urlc.setConnectTimeout(5000);
                urlc.connect();

                // Only a 200 response counts as online; any other status gives false.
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
            // Either branch starts another check at once, so requests repeat back to back, each
            // waiting up to 5 s to connect.
            if(isSuccess == false){
                Constents.internetAvailable=false;
                new TestInternetMain().execute();
            }else {
                Constents.internetAvailable=true;
                new TestInternetMain().execute();
            }

        }
    }
}
