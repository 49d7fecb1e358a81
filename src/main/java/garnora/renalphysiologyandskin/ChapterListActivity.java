/*
 * Second-level list: takes the "array" and "title" extras from Adapter, wraps each array entry in
 * a Model together with that title, and hands the list to ChaptersAdapter, which opens the
 * matching page on a tap. A banner ad loads on the same screen.
 */
package garnora.renalphysiologyandskin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ChapterListActivity extends AppCompatActivity {
    ImageButton backPress;
    RecyclerView recyclerView;
    String[] array;
    String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        Intent intent = getIntent();
        array =  intent.getStringArrayExtra("array");
        title =  intent.getStringExtra("title");
        recyclerView = findViewById(R.id.rv_notes);
        backPress = findViewById(R.id.back_press);
        backPress.setOnClickListener(view->{
            onBackPressed();
        });
        AdView adView = findViewById(R.id.interview_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        readData(array , title);

    }
    private void readData(final String [] array , String title){
        // Requires the "array" extra; without it array is null and this line throws.
        int arrayLength = array.length;
        List<Model> notesList = new ArrayList<>();
        for (int i=0;i<arrayLength ;i++){
            // Every row carries the same parent title as its second Model value.
            notesList.add(new Model(array[i] , title));
        }
        LinearLayoutManager linearLayoutManager;
        // A one-span grid lays rows out like a vertical list; the type is a LinearLayoutManager
        // subclass, so the variable accepts it.
        linearLayoutManager = new GridLayoutManager(this, 1);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ChaptersAdapter chaptersAdapter =  new ChaptersAdapter(this,notesList);
        recyclerView.setAdapter(chaptersAdapter);
    }
}
