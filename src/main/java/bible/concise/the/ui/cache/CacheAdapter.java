/*
 * Shows Bible versions as rows. Each row has the version name, an action icon and a circular
 * progress bar, and icon presses go to a ViewClick listener. The icon depends on how many book
 * entries AlldataHelper holds for the version, and on whether the version equals the text passed
 * to the constructor. Progress arrives through setNumber. setViewClick must be called before any
 * icon is pressed.
 */
package bible.concise.the.ui.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.NameBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.view.CustomCircleProgressBar;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;

public class CacheAdapter extends RecyclerAdapter<NameBean,CacheAdapter.ViewHolder> {

    private ViewClick viewClick;
    private String text="";
    private String Deletetext="";
    private String Downtext="";

    public CacheAdapter(Context context,String text,String deletetext,String downtext) {
        super(context);
        this.text=text;
        this.Deletetext=deletetext;
        this.Downtext=downtext;
    }

    /**
     * Matches items by version name. Every item with that name gets the number, and the whole list
     * is redrawn once per match. No match changes nothing.
     */
    public void setNumber(String text,int number){
        for (int i=0;i<data.size();i++){
            if (text.equals(data.get(i).getVersionName())){
                data.get(i).setNumber(number);
                notifyDataSetChanged();
            }
        }
    }

    public interface ViewClick {
        void OnCilckView(NameBean banner, int posit);
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder hoder, int posit) {
        NameBean bean=data.get(posit);
        hoder.tv_cachename.setText(data.get(posit).getVersionName());
        // A null list from AlldataHelper counts as zero stored entries.
        int a= 0;
        if (AlldataHelper.getBookText(bean.getVersionName())!=null) {
            a = AlldataHelper.getBookText(bean.getVersionName()).size();
        }
        // Rows are recycled, so an icon hidden for an earlier item is shown again before its state
        // is chosen.
        if (hoder.tv_cachedown.getVisibility()==View.INVISIBLE){
            hoder.tv_cachedown.setVisibility(View.VISIBLE);
        }
        // Exactly 18 stored entries shows the delete icon and any other count shows the download
        // icon. The version equal to text shows no icon, whatever its count.
        if (a==18&&!text.equals(bean.getVersionName())){
            hoder.tv_cachedown.setImageResource(R.mipmap.ic_bdele);
        }else {
            if (!text.equals(bean.getVersionName())){
            hoder.tv_cachedown.setImageResource(R.mipmap.ic_bdown);
            }else {
                hoder.tv_cachedown.setVisibility(View.INVISIBLE);
            }
        }
        // Below 100 only the bar's value changes. At 100 the bar is hidden and the icon is shown,
        // even for the version hidden above.
        if (bean.getNumber()!=100){
            hoder.progressbar.setProgress(bean.getNumber());
        }else {
            hoder.tv_cachedown.setVisibility(View.VISIBLE);
            hoder.progressbar.setVisibility(View.GONE);
        }
        // Returning false leaves the touch event unconsumed.
        hoder.tv_cachedown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The stored book list is empty, not null, for a version with no stored books.
                    if (AlldataHelper.getBookText(bean.getVersionName()).size()!=18){
                        hoder.tv_cachedown.setVisibility(View.GONE);
                        hoder.progressbar.setVisibility(View.VISIBLE);
                    }
                    // The listener is called on every press-down, whether or not the bar was
                    // swapped in.
                    viewClick.OnCilckView(bean,posit);}
                return false;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cache,
                parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cachename)
        public TextView tv_cachename;
        @BindView(R.id.tv_cachedown)
        public ImageView tv_cachedown;
        @BindView(R.id.progressbar)
        public CustomCircleProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
