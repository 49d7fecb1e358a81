/*
 * Shows the chapter rows with 1-based numbers and, on a tap, opens WebviewActivity with the row's
 * title and link. It shares the Constents.adsCount cycle with Adapter, so a tap here may be the
 * one that shows the InterstitialAdsFragment dialog. checkAds then polls
 * Constents.loadedAdsDismiss and opens the page only after the ad is dismissed or fails.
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

public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.viewHolder> {
    List<Model> notesList;
    Context context;
    private Handler handler = new Handler();
    /**
     * Non-null from the start of an ad wait until the ad ends; sendData returns early while it is
     * set.
     */
    private Runnable runnable;
    /**
     * One dialog instance per adapter, reused for each ad this screen shows.
     */
    final DialogFragment loadingAd = InterstitialAdsFragment.getInstance();

    public ChaptersAdapter(Context context, List<Model> notesList) {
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
             String title = notesList.get(position).getTitle();
             // Link and title go on to WebviewActivity, which builds its asset path from both.
             String link = notesList.get(position).getLink();
            sendData(title, link);
        });
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }
    public class viewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle , tvChapterNo;
        public viewHolder(View itemView){
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvChapterNo = itemView.findViewById(R.id.tv_chapter_no);
        }
    }

    private void sendData(String title , String link ){
        if(Constents.internetAvailable){
            // Only adsCount 0 shows an ad; after the ad it is 1, so the next two taps open
            // directly.
            if (Constents.adsCount == 0 ) {
                // A quick second tap, before the dialog covers the list, waits on the same ad.
                if (runnable != null) return;
                loadingAd.show(((AppCompatActivity) context).getSupportFragmentManager(), "Ad is Loading...");
                checkAds(title, link);
            }else {
                Constents.adsCount +=1;
                // Wraps 3 back to 0, so with the count at 2 this tap opens the page and the next
                // one shows an ad.
                if (Constents.adsCount == 3){
                    Constents.adsCount = 0;
                }
                context.startActivity(new Intent(context, WebviewActivity.class)
                        .putExtra("title", title).putExtra("link" , link));
            }
        }else {
            context.startActivity(new Intent(context, WebviewActivity.class)
                    .putExtra("title", title).putExtra("link" , link));
        }
    }
    /**
     * Polls until the ad is dismissed or fails to load or show, then opens the page.
     */
    private void checkAds(String title , String link) {
        runnable = () -> {
            if (Constents.loadedAdsDismiss) {
                handler.removeCallbacks(runnable);
                // Cleared so a later tap can start a new wait.
                runnable = null;
                loadingAd.dismiss();
                // Reset before the next wait so that wait does not finish immediately.
                Constents.loadedAdsDismiss = false;
                Constents.adsCount +=1;
                context.startActivity(new Intent(context, WebviewActivity.class)
                        .putExtra("title", title).putExtra("link" , link));
            } else {
                // Re-posts itself every millisecond on the main thread until the flag is set.
                handler.postDelayed(runnable, 1);
            }
        };
        handler.post(runnable);
    }
}
