/*
 * Shows font rows, each in one of three states: downloading (progress ring), not downloaded
 * (download icon), or downloaded (check box). A row is highlighted as the applied font when its
 * name matches fontName. The host pushes download progress in by url through setNumber or
 * setNumbers, and gets taps back through ViewClick: onClickView to start or look at a download,
 * onCheckedChanged to pick a downloaded font. A bean number of -1 means no download is running.
 */
package bible.concise.the.ui.bookadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.view.CustomCircleProgressBar;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;

public class NewFontAdapter extends RecyclerAdapter<Fontbean, NewFontAdapter.ViewHolder> {
    /**
     * Called from the touch and click listeners without a check, so it must be set before rows can
     * be tapped.
     */
    private ViewClick viewClick;
    /**
     * Passed unchanged to every onCheckedChanged call.
     */
    private String id;
    private String version;
    /**
     * Name of the applied font. A row is drawn as selected only when its name equals this value.
     */
    private String fontName="";

    public NewFontAdapter(Context context,String id,String version,String fontname) {
        super(context);
        this.id=id;
        this.version=version;
        this.fontName=fontname;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
        notifyDataSetChanged();
    }

    /**
     * Sets the progress on every row whose url matches, and marks a row downloaded only when num
     * is 100 and the row's name equals fontName. For example, url matches, num=100, fontName "A":
     * row "A" becomes downloaded, while a row "B" with the same url only gets number 100. fontName
     * is replaced even when no url matches, and url must be non-null.
     */
    public void setNumber(String url,int num,String fontName) {
        this.fontName=fontName;
        for(int i =0;i<data.size();i++){
            if(url.equals(data.get(i).getUrl())){
                data.get(i).setNumber(num);
                if (fontName.equals(data.get(i).getName())&&num ==100) {
                    data.get(i).setDownload(true);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same url matching as setNumber, but it only stores the progress and never sets the download
     * flag.
     */
    public void setNumbers(String url,int num,String fontName) {
        this.fontName=fontName;
        for(int i =0;i<data.size();i++){
            if(url.equals(data.get(i).getUrl())){
                data.get(i).setNumber(num);
                notifyDataSetChanged();
            }
        }
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final  ViewHolder holder, final  int posit) {
        // Holders are not recycled, so the listeners and visibility set here stay tied to this
        // position.
        holder.setIsRecyclable(false);
        final Fontbean bean=data.get(posit);
        holder.cb_itemfont.setTag(posit);
        // Position 0 is labelled with the "systemfont" text from TextViewUtils instead of the
        // bean's name.
        if(posit==0){
            holder.tv_fontname.setText(TextViewUtils.getShowText(context,"systemfont"));
        }else{
            holder.tv_fontname.setText(data.get(posit).getName());
        }
        // The in-progress check comes first. A font set to downloaded with number 100 still shows
        // the ring at 100 until its number goes back to -1.
        if(bean.getNumber()!=-1){//显示正在下载
            holder.progress_font.setVisibility(View.VISIBLE);
            holder.iv_fontdown.setVisibility(View.GONE);
            holder.cb_itemfont.setVisibility(View.GONE);
            holder.progress_font.setNewProgress(bean.getNumber());
        }else{
            if(!bean.isDownload()){//未下载
                holder.iv_fontdown.setVisibility(View.VISIBLE);
                holder.progress_font.setVisibility(View.GONE);
                holder.cb_itemfont.setVisibility(View.GONE);
                holder.progress_font.setNewProgress(0);
            }else{//已下载
                holder.cb_itemfont.setVisibility(View.VISIBLE);
                holder.iv_fontdown.setVisibility(View.GONE);
                holder.progress_font.setVisibility(View.GONE);
                holder.progress_font.setNewProgress(0);
            }
        }

        // On ACTION_DOWN with a network, number is set to 0 so a later rebind keeps the progress
        // state. The icons are swapped at once and the host is told with isdown=false, type=0.
        // Returning false leaves the event unconsumed.
        holder.iv_fontdown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if(motionEvent.getAction()== MotionEvent.ACTION_DOWN){
                    if(NetworkUtils.isNetwork(context)){
                        data.get(posit).setNumber(0);
                        holder.iv_fontdown.setVisibility(View.GONE);
                        holder.progress_font.setVisibility(View.VISIBLE);
                        viewClick.onClickView(bean,posit,false,0);
                    }else{
                        UIHelper.toastBar(context,TextViewUtils.getShowText(context,"nonetwork"));
                    }
                }
               return false;
            }
        });
        // Selected only when showfont is set, the font is downloaded, no download is running and
        // the name matches. The box is then disabled so a tap cannot uncheck it.
        if(bean.getShowfont()&&bean.isDownload()&&bean.getNumber() ==-1&&fontName.equals(bean.getName())){
            holder.cb_itemfont.setEnabled(false);
            holder.cb_itemfont.setChecked(true);
            holder.rl_itemfont.setBackgroundColor(getColor(R.color.color_FDFDFD));
            holder.tv_fontname.setTextColor(getColor(R.color.colorpurple));
        }else{
            holder.cb_itemfont.setEnabled(true);
            holder.cb_itemfont.setChecked(false);
            holder.rl_itemfont.setBackgroundColor(getColor(R.color.color_F8f8f8));
            holder.tv_fontname.setTextColor(getColor(R.color.black));
        }
        holder.cb_itemfont.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // isChecked already holds the state after the tap, so only a change to checked is
                // reported. Enabled boxes were bound unchecked.
                if(holder.cb_itemfont.isChecked()){
                    viewClick.onCheckedChanged(bean.getUrl(),id,posit,bean);
                }
            }
        });
        holder.tv_fontname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Both icons gone means the downloaded state, so tapping the name picks the
                    // font. Otherwise a tap starts a download (type 1) when no ring shows, or
                    // reports type 2 when a download is already running.
                    if(holder.iv_fontdown.getVisibility() ==View.GONE&&holder.progress_font.getVisibility()==View.GONE){
                        viewClick.onCheckedChanged(bean.getUrl(),id,posit,bean);
                    }
                    else{
                        if(NetworkUtils.isNetwork(context)){
                        if (holder.progress_font.getVisibility() != View.VISIBLE) {
                            data.get(posit).setNumber(0);
                            holder.iv_fontdown.setVisibility(View.GONE);
                            holder.progress_font.setVisibility(View.VISIBLE);
                            viewClick.onClickView(bean, posit, true, 1);
                        } else {
                            viewClick.onClickView(bean, posit, true, 2);
                        }
                        }else{
                            UIHelper.toastBar(context,TextViewUtils.getShowText(context,"nonetwork"));
                        }
                    }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Callbacks from row taps back to the host.
     */
    public interface ViewClick {
        /**
         * isdown is false for a touch on the download icon and true for a tap on the name. type is
         * 0 for the icon, 1 when the name tap starts a download, and 2 when the download was
         * already running.
         */
        void onClickView(Fontbean font, int posit,boolean isdown,int type);
        /**
         * Fired from a check box click or a name tap on a downloaded row, with the bean's url and
         * the adapter's id.
         */
        void onCheckedChanged(String url,String id,int i,Fontbean fontbean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fontname)
        public TextView tv_fontname;
        @BindView(R.id.iv_fontdown)
        public ImageView iv_fontdown;
        @BindView(R.id.progress_font)
        public CustomCircleProgressBar progress_font;
        @BindView(R.id.cb_itemfont)
        public CheckBox cb_itemfont;
        @BindView(R.id.rl_itemfont)
        public LinearLayout rl_itemfont;
        public ViewHolder(View view) {
            super(view);
            // KnifeKit.bind fills the annotated fields from the view. The matching lookups appear
            // in the ViewBinding class.
            KnifeKit.bind(this, view);
        }
    }

}
