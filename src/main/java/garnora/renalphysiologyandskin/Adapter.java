/*
 * Shows the top-level list with 1-based numbers and, on a tap, picks the string-array resource for
 * that row and opens ChapterListActivity with it and the row title. When online,
 * Constents.adsCount decides whether the tap first shows the InterstitialAdsFragment dialog. In
 * that case checkAds polls Constents.loadedAdsDismiss on the main thread and opens the next screen
 * only once the dialog's ad flow sets it. The count is static, so it keeps cycling across this
 * adapter, ChaptersAdapter and the splash screen.
 */
package garnora.renalphysiologyandskin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.viewHolder> {
    List<Model> notesList;
    Context context;
    /**
     * Holds the array resource chosen by the last tap. The non-ad branches of sendData read this
     * field rather than their parameter, so it must be set before sendData is called.
     */
    String[] titleArray;
    String [] title ;
    /**
     * Created with the looper of the thread that builds the adapter, so the polling runnable runs
     * there; MainActivity builds it on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Non-null while an ad wait is in progress; sendData uses it to ignore extra taps.
     */
    private Runnable runnable;
    /**
     * One dialog per adapter, shown again for every ad.
     */
    final DialogFragment loadingAd = InterstitialAdsFragment.getInstance();

    public Adapter(Context context, List<Model> notesList) {
        this.context = context;
        this.notesList = notesList;
    }
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater ;
        layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.main_custom,parent , false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.tvTitle.setText(notesList.get(position).getTitle());
        holder.tvChapterNo.setText(String.valueOf(position + 1));
         holder.itemView.setOnClickListener(view -> {
             String itemName = notesList.get(position).getTitle();
             // Position maps directly to a resource, from 0 to ch1 up to 15 to ch16; a position
             // past 15 matches no case and the tap does nothing.
             switch (position){
                 case 0: titleArray = context.getResources().getStringArray(R.array.ch1);
                     sendData(titleArray, itemName); break;
                 case 1: titleArray = context.getResources().getStringArray(R.array.ch2);
                     sendData(titleArray, itemName) ; break;
                 case 2: titleArray = context.getResources().getStringArray(R.array.ch3);
                     sendData(titleArray, itemName) ; break;
                 case 3: titleArray = context.getResources().getStringArray(R.array.ch4);
                     sendData(titleArray, itemName) ; break;
                 case 4: titleArray = context.getResources().getStringArray(R.array.ch5);
                     sendData(titleArray, itemName) ; break;
                 case 5: titleArray = context.getResources().getStringArray(R.array.ch6);
                     sendData(titleArray, itemName) ; break;
                 case 6: titleArray = context.getResources().getStringArray(R.array.ch7);
                     sendData(titleArray, itemName) ; break;
                 case 7: titleArray = context.getResources().getStringArray(R.array.ch8);
                     sendData(titleArray, itemName) ; break;
                 case 8: titleArray = context.getResources().getStringArray(R.array.ch9);
                     sendData(titleArray, itemName) ; break;
                 case 9: titleArray = context.getResources().getStringArray(R.array.ch10);
                     sendData(titleArray, itemName) ; break;
                 case 10: titleArray = context.getResources().getStringArray(R.array.ch11);
                     sendData(titleArray, itemName) ; break;
                 case 11: titleArray = context.getResources().getStringArray(R.array.ch12);
                     sendData(titleArray, itemName) ; break;
                 case 12: titleArray = context.getResources().getStringArray(R.array.ch13);
                     sendData(titleArray, itemName) ; break;
                 case 13: titleArray = context.getResources().getStringArray(R.array.ch14);
                     sendData(titleArray, itemName) ; break;
                 case 14: titleArray = context.getResources().getStringArray(R.array.ch15);
                     sendData(titleArray, itemName) ; break;
                 case 15: titleArray = context.getResources().getStringArray(R.array.ch16);
                     sendData(titleArray, itemName); break;
             }
        });
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }
    public class viewHolder extends RecyclerView.ViewHolder
    {
        TextView tvTitle , tvChapterNo;


        public viewHolder(View itemView)
        {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvChapterNo = itemView.findViewById(R.id.tv_chapter_no);

        }
    }
    private void sendData(String []array , String title ){
        if(Constents.internetAvailable){
            // adsCount cycles 0, 1, 2: only a tap at 0 shows an ad, and a finished ad sets it to
            // 1.
            if (Constents.adsCount == 0 ) {
                // A quick second tap, before the dialog covers the list, waits on the same ad.
                if (runnable != null) return;
                // The cast needs the adapter's context to be an AppCompatActivity, as MainActivity
                // passes.
                loadingAd.show(((AppCompatActivity) context).getSupportFragmentManager(), "Ad is Loading...");
                checkAds(array , title);
            }else {
                // Example: 1 becomes 2 and the screen opens; 2 becomes 3, wraps to 0 and opens;
                // the next tap then shows an ad, so online an ad comes every third tap.
                Constents.adsCount +=1;
                if (Constents.adsCount == 3){
                    Constents.adsCount = 0;
                }
                context.startActivity(new Intent(context, ChapterListActivity.class)
                        .putExtra("array", titleArray).putExtra("title" , title));
            }
        }else {
            // Offline, taps never touch adsCount and open the screen at once.
            context.startActivity(new Intent(context, ChapterListActivity.class)
                    .putExtra("array", titleArray).putExtra("title" , title));
        }
    }
    /**
     * Navigation waits until the ad fragment sets loadedAdsDismiss, when the ad is dismissed or
     * fails to load or show.
     */
    private void checkAds(String [] array , String title) {
        // poll until the interstitial ad has been dismissed
        runnable = () -> {
            if (Constents.loadedAdsDismiss) {
                // Drops any pending copy before navigating so the loop stops.
                handler.removeCallbacks(runnable);
                // Clearing it lets the next ad tap pass the guard in sendData.
                runnable = null;
                loadingAd.dismiss();
                // Reset so a later wait does not see the old flag and finish at once.
                Constents.loadedAdsDismiss = false;
                Constents.adsCount +=1;
                context.startActivity(new Intent(context, ChapterListActivity.class).
                        putExtra("array", array).putExtra("title" , title));
            } else {
                // Checks again after 1 ms, so the main thread keeps polling until the flag flips.
                handler.postDelayed(runnable, 1);
            }
        };
        handler.post(runnable);
    }
}
