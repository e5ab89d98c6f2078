/*
 * Renders each LangBean as a row with its name, a localized description and a checkbox, and
 * reports picks through ViewClick. The description is taken from the bean's localizedDescription
 * JSON, using the key given to setLanguage. The activity therefore sets the language before
 * binding and again after a change. Selected rows are drawn checked, purple and on a light
 * background, with the checkbox disabled.
 */
package bible.concise.the.ui.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.LangBean;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageAdapter extends RecyclerAdapter<LangBean, LanguageAdapter.ViewHolder> {

    /**
     * Must be set before any row is tapped, since both row listeners call it directly.
     */
    private ViewClick viewClick;
    /**
     * The JSON key for descriptions, which the activity fills with the saved language id.
     */
    private String newlanguage;

    public LanguageAdapter(Context context) {
        super(context);
    }

    public void setLanguage(String newlanguage) {
        this.newlanguage = newlanguage;
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int posit) {
        holder.tv_itemText.setText(data.get(posit).getName());
        // Stays empty unless localizedDescription parses and holds a string under newlanguage; a
        // parse error or a missing key is only logged. Example: {"5":"Spanish"} with newlanguage
        // "5" shows "Spanish".
        String message = "";
        try {
            if (null != data.get(posit).getLocalizedDescription()) {
                JSONObject json = new JSONObject(data.get(posit).getLocalizedDescription());
                message = json.getString(newlanguage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.tv_itemdesc.setText(message);
        // The old listener is removed before setChecked, so restoring a recycled checkbox does not
        // fire a callback for the previous row.
        holder.cb_itemlang.setOnCheckedChangeListener(null);
        if (data.get(posit).isIssele()) {
            holder.cb_itemlang.setChecked(true);
            holder.tv_itemText.setTextColor(getColor(R.color.colorpurple));
            // The checkbox of the selected row is disabled, so it cannot be unchecked by tapping.
            holder.cb_itemlang.setEnabled(false);
            holder.ll_lang.setBackgroundColor(getColor(R.color.color_FDFDFD));
        } else {
            holder.cb_itemlang.setChecked(false);
            holder.tv_itemText.setTextColor(getColor(R.color.black));
            holder.cb_itemlang.setEnabled(true);
            holder.ll_lang.setBackgroundColor(getColor(R.color.white));
        }
        // Reports the checkbox's new state; an uncheck reports false, which the activity ignores.
        holder.cb_itemlang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewClick.OnCilckView(data.get(posit), holder.cb_itemlang.isChecked());
            }
        });
        // A tap anywhere on the row counts as a pick and is reported as true.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.OnCilckView(data.get(posit), true);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lang, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Its fields are filled by KnifeKit.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemlang)
        public TextView tv_itemText;
        @BindView(R.id.cb_itemlang)
        public CheckBox cb_itemlang;
        @BindView(R.id.ll_lang)
        public LinearLayout ll_lang;
        @BindView(R.id.tv_itemdesc)
        public TextView tv_itemdesc;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * issele tells whether the row is being chosen.
     */
    public interface ViewClick {
        void OnCilckView(LangBean langBean, boolean issele);
    }

}
