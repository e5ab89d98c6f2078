/*
 * Shows the list of downloadable versions, one NameBean per row, with name, localized description,
 * audio count and icons for download, progress, update, delete and the active version.
 * onBindViewHolder decides which icons show from the bean's progress number and update flag, the
 * number of book texts AlldataHelper holds for it, and whether it matches the current language and
 * version name. Taps go to the ViewClick set through viewClick(), and the host refreshes rows
 * through setNumber, setNumbers, setUpdataName and setLanguages.
 */
package bible.concise.the.ui.readadapter;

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
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadnameAdapter extends RecyclerAdapter<NameBean, ReadnameAdapter.ViewHolder> {

    /**
     * Every button tap calls this without a null check, so viewClick() must be called before any
     * row is tapped.
     */
    private ViewClick viewClick;
    private String Downtext = "";
    /**
     * This is the key passed with "nonetwork" to AlldataHelper.getText to fetch the offline
     * message.
     */
    private String version = "";
    /**
     * Only newLanguae has an initializer, so language stays null until setLanguage or setLanguages
     * runs, and onBindViewHolder dereferences it. newLanguae is the key read from each row's
     * localized-description JSON.
     */
    private String language, newLanguae = "";
    private String versionname = "";
    /**
     * Gates name and description taps. It is cleared when a tap reaches OnNameClick and set again
     * only by setClick, so later taps are ignored until the host calls setClick.
     */
    private boolean isClick = true;

    public ReadnameAdapter(Context context, String downtext, String version) {
        super(context);
        this.Downtext = downtext;
        this.version = version;
    }

    public void setClick() {
        isClick = true;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Unlike setLanguage, setVersionname and setNewLanguage, this setter redraws every row.
     */
    public void setLanguages(String language, String versionname) {
        this.language = language;
        this.versionname = versionname;
        notifyDataSetChanged();
    }

    public void setNewLanguage(String newLanguae) {
        this.newLanguae = newLanguae;
    }

    /**
     * Every row with a matching version name takes the new progress value and is redrawn. A value
     * of 101 also clears the update flag; -1 and 101 are the values onBindViewHolder treats as
     * idle, with no progress ring.
     */
    public void setNumber(String name, int number) {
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

    public void setNumbers(String name) {
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).getVersionName())) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * This does not notify, so the row keeps its update icon until it is next bound.
     */
    public void setUpdata(int posit) {
        data.get(posit).setUpdata(false);
    }

    public void setUpdataName(String name) {
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).getVersionName())) {
                data.get(i).setUpdata(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void viewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int posit) {
        final NameBean bean = data.get(posit);
        // languageInfo is a JSON string parsed with fastjson. Its localized description is itself
        // a JSON object, read with org.json using newLanguae as the key.
        LanguageInfoBean item = JSON.parseObject(data.get(posit).getLanguageInfo(), LanguageInfoBean.class);
        String s = "";
        try {
            JSONObject jsonObject = new JSONObject(item.getLocalizedDescription());
            s = jsonObject.getString(newLanguae);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int audiosum = bean.getAudios();
        // The count is shown only when it is above 1, so a version with a single audio shows no
        // number.
        if (bean.isHasAudio() && audiosum > 1) {
            holder.tv_audionumber.setText(audiosum + "");
        } else {
            holder.tv_audionumber.setText("");
        }

        holder.tv_itemdesc.setText(s);
        // On the active row, where both language and version name match, the row is highlighted
        // and its download and delete icons are hidden.
        if (language.equals(item.getDescription()) && versionname.equals(bean.getVersionName())) {
            holder.tv_itemname.setTextColor(getColor(R.color.colorpurple));
            holder.ll_itembn.setBackgroundColor(getColor(R.color.color_FDFDFD));
            if (bean.getNumber() == -1 || bean.getNumber() == 101) {
                holder.iv_bookname.setVisibility(View.VISIBLE);
            }
            holder.tv_itemdown.setVisibility(View.GONE);
            holder.iv_dele.setVisibility(View.GONE);
        } else {
            holder.tv_itemname.setTextColor(getColor(R.color.black));
            holder.ll_itembn.setBackgroundColor(getColor(R.color.color_F8f8f8));
            holder.iv_bookname.setVisibility(View.GONE);
            holder.iv_dele.setVisibility(View.VISIBLE);
        }
        if (bean.isHasAudio()) {
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.tv_audionumber.setVisibility(View.VISIBLE);
        } else {
            holder.iv_play.setVisibility(View.INVISIBLE);
            holder.tv_audionumber.setVisibility(View.INVISIBLE);
        }
        String name = data.get(posit).getVersionName();
        holder.tv_itemname.setText(name);
        // This is the number of stored book texts, or 0 when the lookup returns null. A count of
        // 18 is handled below like the active row.
        int booknumber = AlldataHelper.getBookText(bean.getVersionName()) != null
                ? AlldataHelper.getBookText(bean.getVersionName()).size() : 0;
        // -1 and 101 mean no download is running, so the ring is reset and hidden. Any other
        // number is drawn as ring progress.
        if (bean.getNumber() == -1 || bean.getNumber() == 101) {
            holder.tv_itemdown.setVisibility(View.VISIBLE);
            holder.tv_itempross.setProgress(0);
            holder.tv_itempross.setVisibility(View.GONE);
        } else {
            holder.tv_itempross.setProgress(bean.getNumber());
            holder.tv_itempross.setVisibility(View.VISIBLE);
        }
        // Rows with 18 stored books, or a matching language or version name, get no download
        // action, and the delete icon returns unless the language matches. Other rows show the
        // download icon only while the ring is hidden, so a row mid-download shows only progress.
        if (booknumber == 18 || language.equals(item.getDescription()) || versionname.equals(bean.getVersionName())) {
            if (!language.equals(item.getDescription())) {
                holder.iv_dele.setVisibility(View.VISIBLE);
            }
            holder.tv_itemdown.setVisibility(View.GONE);
            holder.tv_itemdown.setClickable(false);
        } else {
            holder.tv_itemdown.setClickable(true);
            holder.iv_dele.setVisibility(View.GONE);
            if (holder.tv_itempross.getVisibility() == View.GONE) {
                holder.tv_itemdown.setVisibility(View.VISIBLE);
            } else {
                holder.tv_itemdown.setVisibility(View.GONE);
            }
        }

        // The update icon needs an idle row with no download icon and a set update flag, and it
        // replaces the active-version mark. Otherwise the mark returns for idle rows of the
        // current language.
        if ((bean.getNumber() == -1 || bean.getNumber() == 101) && holder.tv_itemdown.getVisibility() == View.GONE && bean.getUpdata()) {
            holder.tv_updata.setVisibility(View.VISIBLE);
            holder.iv_bookname.setVisibility(View.GONE);
        } else {
            holder.tv_updata.setVisibility(View.GONE);
            if ((bean.getNumber() == -1 || bean.getNumber() == 101) && language.equals(item.getDescription())) {
                holder.iv_bookname.setVisibility(View.VISIBLE);
            }
        }

        holder.tv_itemname.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only idle rows reach OnNameClick. A busy row restores the gate at once, so the
                // next tap still works.
                if (isClick) {
                    isClick = false;
                    if (bean.getNumber() == -1 || bean.getNumber() == 101) {
                        viewClick.OnNameClick(data.get(posit), posit, holder, bean.getUpdata());
                    } else {
                        isClick = true;
                    }
                }

            }
        });
        holder.tv_itemdesc.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (isClick) {
                    isClick = false;
                    if (bean.getNumber() == -1 || bean.getNumber() == 101) {
                        viewClick.OnNameClick(data.get(posit), posit, holder, bean.getUpdata());
                    } else {
                        isClick = true;
                    }
                }

            }
        });
        holder.tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online, a progress dialog opens, the version's stored text and list are deleted,
                // its record moves to getUpVersion, the flag is cleared and OnUpdataView is
                // called. Offline, the localized nonetwork text is shown, or the built-in English
                // message when the lookup returns an empty string.
                if (NetworkUtils.isNetwork(context)) {
                    UIHelper.startProgressDialog(context);

                    AlldataHelper.deleteText(bean.getVersionName());
                    AlldataHelper.deleteList(bean.getVersionName());
                    AlldataHelper.UpdataVersion(bean.getVersionName(), bean.getUpVersion());
                    data.get(posit).setUpdata(false);
                    viewClick.OnUpdataView(bean, posit);
                } else {
                    if ("".equals(AlldataHelper.getText(version, "nonetwork"))) {
                        UIHelper.toastBar(context, "No internet connection. Please check your internet connection and try again.");
                    } else
                        UIHelper.toastBar(context, AlldataHelper.getText(version, "nonetwork"));
                }
            }
        });
        holder.tv_itemdown.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (NetworkUtils.isNetwork(context)) {
                    // Unless 18 books are already stored, the download icon is swapped for the
                    // ring at once, before OnCilckView is called.
                    if (AlldataHelper.getBookText(bean.getVersionName()).size() != 18) {
                        holder.tv_itemdown.setVisibility(View.GONE);
                        holder.tv_itempross.setVisibility(View.VISIBLE);

                    }

                    viewClick.OnCilckView(bean, posit);
                } else {
                    if ("".equals(AlldataHelper.getText(version, "nonetwork"))) {
                        UIHelper.toastBar(context, "No internet connection. Please check your internet connection and try again.");
                    } else
                        UIHelper.toastBar(context, AlldataHelper.getText(version, "nonetwork"));

                }
            }
        });
        holder.iv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.OnDeleview(bean);
            }
        });
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Unlike the other taps, this one checks for a listener first, so rows may be
                // tapped with none set.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(posit, data.get(posit), 0, holder);
                }
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookname, parent, false);
        return new ViewHolder(view);
    }

    /**
     * OnCilckView follows a download tap and OnUpdataView an update tap. OnNameClick follows a
     * name or description tap on an idle row and carries its update flag. OnDeleview follows a
     * delete tap.
     */
    public interface ViewClick {
        void OnCilckView(NameBean bean, int posit);

        void OnUpdataView(NameBean bean, int posit);

        void OnNameClick(NameBean bean, int posit, ViewHolder holder, boolean isupdata);

        void OnDeleview(NameBean bean);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemname)
        public TextView tv_itemname;
        @BindView(R.id.tv_itemdesc)
        public TextView tv_itemdesc;
        @BindView(R.id.iv_play)
        public ImageView iv_play;
        @BindView(R.id.tv_itemdown)
        public ImageView tv_itemdown;
        @BindView(R.id.tv_itempross)
        public CustomCircleProgressBar tv_itempross;
        @BindView(R.id.iv_dele)
        public ImageView iv_dele;
        @BindView(R.id.ll_itembn)
        public LinearLayout ll_itembn;
        @BindView(R.id.iv_bookname)
        public ImageView iv_bookname;
        @BindView(R.id.tv_updata)
        public ImageView tv_updata;
        @BindView(R.id.tv_audionumber)
        public TextView tv_audionumber;

        public ViewHolder(View v) {
            super(v);
            KnifeKit.bind(this, v);
        }


    }

}
