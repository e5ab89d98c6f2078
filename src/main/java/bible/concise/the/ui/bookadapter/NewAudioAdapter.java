/*
 * Renders a list of AudioBean rows, each with a title and a check box, and marks the one row whose
 * id equals the stored audio id as selected. setAudioId swaps that id and rebinds every row. Taps
 * on any other row, through its check box or the row itself, go to the ViewClick listener, which
 * must be set before the user can tap.
 */
package bible.concise.the.ui.bookadapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;

import com.concise.mvp.recyclerview.RecyclerAdapter;

public class NewAudioAdapter extends RecyclerAdapter<AudioBean, NewAudioAdapter.ViewHolder> {
    /**
     * Receives taps from rows that are not the selected one; both listeners call it directly.
     */
    private ViewClick viewClick;
    /**
     * Id of the selected audio. While it is null, String.equals(null) gives false, so no row is
     * shown as selected.
     */
    private String id;
    public NewAudioAdapter(Context context) {
        super(context);
    }

    /**
     * Rebinding all rows lets the old selected row go back to normal while the new one is
     * highlighted.
     */
    public void setAudioId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final  int posit) {
        SpannableStringBuilder style=new SpannableStringBuilder(data.get(posit).getAudioTitle());
        // The holder may be recycled and still carry the listener from another position, so it is
        // removed before setChecked to keep the binding itself from firing OnClickView.
        holder.cb_itemAudio.setOnCheckedChangeListener(null);
        // The selected row is checked and disabled, so it cannot be unchecked. Every other row is
        // unchecked and enabled.
        if(data.get(posit).getId().equals(id)){
            holder.cb_itemAudio.setChecked(true);
            holder.tv_itemAudio.setTextColor(getColor(R.color.colorpurple));
            holder.cb_itemAudio.setEnabled(false);
            holder.ll_audio.setBackgroundColor(getColor(R.color.color_FDFDFD));
        }else{
            holder.cb_itemAudio.setChecked(false);
            holder.tv_itemAudio.setTextColor(getColor(R.color.black));
            holder.cb_itemAudio.setEnabled(true);
            holder.ll_audio.setBackgroundColor(getColor(R.color.color_F8f8f8));
        }
        holder.tv_itemAudio.setText(style);
        // Reports the box's new checked state. Rows matching the current id are skipped, so
        // toggling never re-reports the selected audio.
        holder.cb_itemAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!data.get(posit).getId().equals(id)) {
                    viewClick.OnClickView(data.get(posit),holder.cb_itemAudio.isChecked());
                }
            }
        });
        // A tap on the row reports select=true whatever the box shows. It is likewise ignored for
        // the selected row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.get(posit).getId().equals(id)) {
                    viewClick.OnClickView(data.get(posit),true);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio,parent,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_itemAudio;
        public CheckBox cb_itemAudio;
        public LinearLayout ll_audio;
        public ViewHolder(View view) {
            super(view);
            tv_itemAudio=view.findViewById(R.id.tv_itemaudio);
            cb_itemAudio= view.findViewById(R.id.cb_itemaudio);
            ll_audio=view.findViewById(R.id.ll_audio);
        }
    }

    public interface ViewClick {
        void OnClickView(AudioBean audiobean,boolean select);
    }

}
