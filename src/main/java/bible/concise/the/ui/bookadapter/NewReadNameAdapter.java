/*
 * Shows one row per Bible version (NameBean) with its localized description, audio count and
 * controls to download, update or delete its stored text. Each row's state comes from two sources:
 * the bean's number and the amount of text AlldataHelper already holds for that version. A number
 * of -1 or 101 means no download is running; any other value is drawn on the progress ring. The
 * host sets the selected version and language with setVersionName, pushes progress with setNumber,
 * and receives taps through ViewClick.
 */
package bible.concise.the.ui.bookadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.view.CustomCircleProgressBar;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.recyclerview.RecyclerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class NewReadNameAdapter extends RecyclerAdapter<NameBean, NewReadNameAdapter.ViewHolder> {


    /**
     * Host callbacks. The click handlers call this without a null check, so viewClick must be set
     * before any row can be tapped.
     */
    private ViewClick viewClick;
    /**
     * Name of the selected version, compared with each row to choose highlight and icons; empty
     * until setVersionName runs.
     */
    private String versionName = "";
    private String newLanguage = "";

    public NewReadNameAdapter(Context context) {
        super(context);
    }

    /**
     * Applies a progress value to every row whose version name matches, and redraws each such row.
     * A value of 101 also clears that row's update flag, so the update button stays hidden and, on
     * the selected row, the book icon can show.
     */
    public void setNumber(String name,int number) {
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).getVersionName())) {
                data.get(i).setNumber(number);
                if (number == 101) {
                    data.get(i).setUpdata(false);
                }
                notifyItemChanged(i);
            }

        }
    }
    /**
     * Redraws matching rows without touching the beans; binding rereads the stored text count from
     * AlldataHelper, so this picks up data changed elsewhere.
     */
    public void setNumbers(String name) {
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).getVersionName())) {
                notifyItemChanged(i);
            }

        }
    }
    /**
     * Redraws every row, since the highlight and all descriptions depend on these two values.
     */
    public void setVersionName(String versionName, String newLanguage) {
        this.versionName = versionName;
        this.newLanguage = newLanguage;
        notifyDataSetChanged();
    }

    public void viewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NameBean bean = data.get(position);
        // languageInfo is a JSON string whose localized description is itself a JSON object keyed
        // by language; the entry for newLanguage becomes the row description.
        LanguageInfoBean languageInfoBean = JSON.parseObject(data.get(position).getLanguageInfo(), LanguageInfoBean.class);
        String decs = "";
        // getString throws when the key is absent, which leaves the description empty instead of
        // failing the bind.
        try {
            JSONObject jsonObject = new JSONObject(languageInfoBean.getLocalizedDescription());
            decs = jsonObject.getString(newLanguage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The count shows only when the bean reports audio and more than one track: 3 reads "3",
        // while 1 leaves the label blank even though the play icon still shows.
        int a = bean.getAudios();
        holder.tv_audioNumber.setText(
                bean.isHasAudio() && a > 1 ? String.valueOf(a) : "");
        holder.tv_itemDesc.setText(decs);
        holder.tv_itemName.setText(data.get(position).getVersionName());
        // Selected row: purple name, lighter background, no download icon; the book icon appears
        // only when no download runs and no update is pending.
        if (versionName.equals(bean.getVersionName())) {
            holder.tv_itemName.setTextColor(getColor(R.color.colorpurple));
            holder.ll_item.setBackgroundColor(getColor(R.color.color_FDFDFD));
            if (bean.getNumber() == -1 || bean.getNumber() == 101) {
                if (!bean.getUpdata()) {
                    holder.iv_bookName.setVisibility(View.VISIBLE);
                }
            }
            holder.tv_itemDown.setVisibility(View.GONE);
        } else {
            holder.tv_itemName.setTextColor(getColor(R.color.black));
            holder.ll_item.setBackgroundColor(getColor(R.color.color_F8f8f8));
            holder.iv_bookName.setVisibility(View.GONE);
        }
        // Any number other than -1 or 101 is a running download, so the ring shows it and the
        // download icon hides; otherwise the ring is reset to 0 and hidden.
        if (bean.getNumber() != -1 && bean.getNumber() != 101) {
            holder.tv_itemProgress.setProgress(bean.getNumber());
            holder.tv_itemProgress.setVisibility(View.VISIBLE);
            holder.tv_itemDown.setVisibility(View.GONE);
        } else {
            holder.tv_itemProgress.setProgress(0);
            holder.tv_itemProgress.setVisibility(View.GONE);
            holder.tv_itemDown.setVisibility(View.VISIBLE);
        }


        // Count of stored text rows for this version, or 0 when getBookText returns null.
        int size = 0;
        if(AlldataHelper.getBookText(bean.getVersionName())!=null){
            size = AlldataHelper.getAllText(bean.getVersionName()).size();
        }
        // Stored text hides the download icon and makes it unclickable. With none stored, the icon
        // returns only if the ring is hidden, so a running download keeps its ring.
        if (size > 0) {
            holder.tv_itemDown.setClickable(false);
            holder.tv_itemDown.setVisibility(View.GONE);
        } else {
            if (holder.tv_itemProgress.getVisibility() == View.GONE) {
                holder.tv_itemDown.setClickable(true);
                holder.tv_itemDown.setVisibility(View.VISIBLE);
            }

        }
        // Delete is offered for stored versions other than the selected one, and is hidden when
        // the download icon shows or the row is selected.
        if (size > 0 && !versionName.equals(bean.getVersionName())) {
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            if (holder.tv_itemDown.getVisibility() == View.VISIBLE || versionName.equals(bean.getVersionName())) {
                holder.iv_delete.setVisibility(View.GONE);
            }
        }
        // INVISIBLE rather than GONE keeps the space of the play icon and count for versions
        // without audio.
        if (a > 0) {
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.tv_audioNumber.setVisibility(View.VISIBLE);
        } else {
            holder.iv_play.setVisibility(View.INVISIBLE);
            holder.tv_audioNumber.setVisibility(View.INVISIBLE);
        }
        // The update button needs all three: no download running, download icon hidden because
        // text is stored, and the bean's update flag set.
        if (bean.getNumber() == -1 || bean.getNumber() == 101) {
            if (holder.tv_itemDown.getVisibility() == View.GONE) {
                if (bean.getUpdata()) {
                    holder.tv_upData.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_upData.setVisibility(View.GONE);
                }
            } else {
                holder.tv_upData.setVisibility(View.GONE);
            }
        } else {
            holder.tv_upData.setVisibility(View.GONE);
        }
        if (bean.getNumber() == -1 || bean.getNumber() == 101) {
            if (holder.tv_itemDown.getVisibility() == View.GONE) {
                if (bean.getUpdata()) {
                    holder.tv_upData.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_upData.setVisibility(View.GONE);
                }
            } else {
                holder.tv_upData.setVisibility(View.GONE);
            }
        } else {
            holder.tv_upData.setVisibility(View.GONE);
        }
        // Name and description taps reach OnNameClick only while no download runs for the row.
        holder.tv_itemName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (bean.getNumber() == -1 || bean.getNumber() == 101) {
                    viewClick.OnNameClick(data.get(position), position, holder, bean.getUpdata());
                }
            }
        });
        holder.tv_itemDesc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (bean.getNumber() == -1 || bean.getNumber() == 101) {
                    viewClick.OnNameClick(data.get(position), position, holder, bean.getUpdata());
                }
            }
        });
        // With a network, clears the version's stored text and list, records the newer version
        // from getUpVersion, clears the update flag and passes the row to OnUpDataView. Without
        // one, only a toast is shown and nothing is deleted.
        holder.tv_upData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetwork(context)){
                    UIHelper.startProgressDialog(context);
                    AlldataHelper.deleteText(bean.getVersionName());
                    AlldataHelper.deleteList(bean.getVersionName());
                    AlldataHelper.UpdataVersion(bean.getVersionName(), bean.getUpVersion());
                    data.get(position).setUpdata(false);
                    viewClick.OnUpDataView(bean, position);
                }else{
                    UIHelper.toastBar(context, TextViewUtils.getShowText(context,"nonetwork"));
                }

            }
        });
        // Switches the row to its ring at once unless 18 text rows are already stored, the count
        // CacheActivity.showBookText stops at; the row then goes to OnClickView.
        holder.tv_itemDown.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (NetworkUtils.isNetwork(context)){
                    int size1 = AlldataHelper.getBookText(bean.getVersionName()).size();
                    if (size1!=18){
                        holder.tv_itemDown.setVisibility(View.GONE);
                        holder.tv_itemProgress.setVisibility(View.VISIBLE);
                    }
                    viewClick.OnClickView(bean, position);
                }else{
                    UIHelper.toastBar(context, TextViewUtils.getShowText(context,"nonetwork"));
                }

            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.OnDeleteView(bean);
            }
        });
        // Whole-row taps go to the base adapter's item listener, if one is set, with type 0.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookname, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the views of one item_bookname row so binding skips repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_itemName, tv_itemDesc,tv_audioNumber;
        public ImageView tv_upData, tv_itemDown, iv_delete, iv_bookName, iv_play;
        public CustomCircleProgressBar tv_itemProgress;
        public LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            tv_itemName = view.findViewById(R.id.tv_itemname);
            tv_itemDesc = view.findViewById(R.id.tv_itemdesc);
            iv_play = view.findViewById(R.id.iv_play);
            iv_bookName = view.findViewById(R.id.iv_bookname);
            tv_itemProgress = view.findViewById(R.id.tv_itempross);
            tv_itemDown = view.findViewById(R.id.tv_itemdown);
            iv_delete = view.findViewById(R.id.iv_dele);
            ll_item = view.findViewById(R.id.ll_itembn);
            tv_upData = view.findViewById(R.id.tv_updata);
            tv_audioNumber = view.findViewById(R.id.tv_audionumber);
        }
    }

    /**
     * Callbacks the host implements for download, delete, name taps (with the row's update flag)
     * and update.
     */
    public interface ViewClick {
        void OnClickView(NameBean bean, int position);

        void OnDeleteView(NameBean bean);

        void OnNameClick(NameBean bean, int position, ViewHolder holder, boolean updata);

        void OnUpDataView(NameBean bean, int position);

    }


}
