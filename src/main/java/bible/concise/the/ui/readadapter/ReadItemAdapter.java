package bible.concise.the.ui.readadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.R;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.view.UnderlineTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;
import java.util.ArrayList;
import java.util.List;

public class ReadItemAdapter extends RecyclerAdapter<MyTextBean, ReadItemAdapter.ReadItemViewHolder> {

    public interface ViewClick {
        void OnLongView(MyTextBean bean, String text, int position, int offset);

        void OnPhotoView(String path);

        void OnShowView(String text);

        void OnSkipItem(int id);

        void OnSkipUrl(int book, int chapter, int verse, MyTextBean bean);
    }

    private ViewClick viewClick;
    private Context context;
    private int textsize = 0;
    private int hight;
    private String textspace;
    private String fontpath;
    private boolean showfont;
    private boolean isred = true;
    private boolean isnotes = true;
    private String language = "";
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    private String shortname;
    private String url;
    private int chapter;
    private String middle;

    public ReadItemAdapter(Context context) {
        super(context);
        this.context = context;

    }

    public static class ReadItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapteritem)
        public TextView tv_chapteritem;
        @BindView(R.id.tv_textitem)
        public UnderlineTextView tv_textitem;
        @BindView(R.id.tv_titleread)
        public TextView tv_titleread;
        @BindView(R.id.tv_itembottom)
        public TextView tv_itembottom;
        @BindView(R.id.iv_draweritem)
        public ImageView iv_draweritem;
        @BindView(R.id.iv_photoitem)
        public ImageView iv_photoitem;
        @BindView(R.id.tv_urlitem)
        public TextView tv_urlitem;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_showtitle)
        public TextView tv_showtitle;


        public ReadItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    // Makes every <a ...>text</a> link in the text clickable, opening either an external verse or an item
    private void extracted(String b, SpannableStringBuilder ssb, MyTextBean bean) {
        // Text with no closing link tag gets no spans at all, so plain verses fall straight
        // through.
        if (b.contains("</a>")) {
            // Splitting on the closing tag leaves each opening tag and its link text at the end of
            // one part, e.g. "x <a id=\"5\">y</a>z" gives "x <a id=\"5\">y" and "z".
            String[] parts = b.split("</a>");
            for (int i = 0; i < parts.length; i++) {
                // The lambda-free inner class can only capture an effectively final copy of the
                // loop index.
                int tx = i;
                if (parts[i].indexOf("<a") != -1) {
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (parts[tx].contains("externalLink")) {
                                // Only the opening tag is kept and split on spaces, so each
                                // attribute is parsed on its own; a tag without spaces yields one
                                // piece.
                                String[] linka = parts[tx].substring(parts[tx].indexOf("<a"), parts[tx].indexOf(">") + 1).split(" ");
                                int book = 0;
                                int chapter = 0;
                                int verse = 0;
                                for (int i = 0; i < linka.length; i++) {
                                    if (linka[i].contains("book")) {
                                        // The value after the last "=" is taken with quotes and a
                                        // trailing ">" stripped; a missing or non-numeric value
                                        // throws NumberFormatException on click.
                                        book = Integer.parseInt(linka[i].split("=")[linka[i].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    } else if (linka[i].contains("chapter")) {
                                        chapter = Integer.parseInt(linka[i].split("=")[linka[i].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    } else if (linka[i].contains("verse")) {
                                        verse = Integer.parseInt(linka[i].split("=")[linka[i].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    }
                                }
                                // Attributes not found stay 0 and are passed on as 0.
                                viewClick.OnSkipUrl(book, chapter, verse, bean);
                            } else {
                                String linka = parts[tx].substring(parts[tx].indexOf("<a"), parts[tx].indexOf(">") + 1);
                                // Only the value after the last "=" in the whole tag is used, so
                                // the id must be the final attribute.
                                int id = Integer.parseInt(linka.split("=")[linka.split("=").length - 1].replace("\\\"", "").replace("\"", "").replace(">", ""));
                                viewClick.OnSkipItem(id);
                            }

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Drops the link underline.
                            ds.setUnderlineText(false);      //去除超链接的下划线
                            // Sets the link text colour.
                            ds.setColor(Color.parseColor("#8b1a51"));        //设置文字颜色
                        }
                    }, ssb.toString().indexOf(parts[i].substring(parts[i].indexOf(">") + 1)), ssb.toString().indexOf(parts[i].substring(parts[i].indexOf(">") + 1)) + parts[i].substring(parts[i].indexOf(">") + 1).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }


}
