/*
 * Binds each IntentUrlBean of the inherited data list to a row inflated from item_links. The row
 * shows the bean's name, and a click passes the bean's url and the adapter's context to
 * UrlUtils.Intenturl. Rows are created in onCreateViewHolder and refilled in onBindViewHolder as
 * the list scrolls.
 */
package bible.concise.the.ui.readadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.IntentUrlBean;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.UrlUtils;

import com.concise.mvp.recyclerview.RecyclerAdapter;

/**
 * The partner links of a recording, one column each under the audio player; a tap opens the link
 * in the browser.
 */
public class ReadLinksAdapter extends RecyclerAdapter<IntentUrlBean, ReadLinksAdapter.ViewHolder> {
    // the code of the recording the links belong to
    private String code;

    /**
     * The context goes to RecyclerAdapter, and the click handler later casts it to Activity, so it
     * must be an Activity or the click throws.
     */
    public ReadLinksAdapter(Context context, String code) {
        super(context);
        this.code = code;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is final so the listener captures this position's bean. A recycled holder gets
        // a new listener on every bind, which replaces the previous one.
        final IntentUrlBean bean = data.get(position);
        holder.tv_itemLink.setText(bean.getName());
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                UrlUtils.Intenturl(bean.getUrl(), (Activity) context);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_links, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_itemLink;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binds reuse the reference.
            tv_itemLink = view.findViewById(R.id.tv_itemlink);
        }
    }
}
