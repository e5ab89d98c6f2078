package bible.concise.the.ui.readadapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyLineBackground;
import bible.concise.the.view.UnderlineTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;

public class ReadItemAdapter extends RecyclerAdapter<MyTextBean,ReadItemAdapter.ReadItemViewHolder> {
    private String shortname;
    /**
     * True by default; when false, footnote markers are stripped from the selected text.
     */
    private boolean isnotes = true;//是否 底部显示 注释  默认是显示
    private String  language="";
    private List<SelectTextBean>selectTextBeanList=new ArrayList<>();
    private Context context;
    public static class ReadItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title) public TextView tv_title;
        @BindView(R.id.tv_textitem) public UnderlineTextView tv_textitem;
        @BindView(R.id.tv_titleread) public TextView tv_titleread;
        @BindView(R.id.tv_chapteritem) public TextView tv_chapteritem;
        @BindView(R.id.iv_photoitem) public ImageView iv_photoitem;
        @BindView(R.id.iv_draweritem) public ImageView iv_draweritem;
        @BindView(R.id.tv_urlitem) public TextView tv_urlitem;
        @BindView(R.id.tv_itembottom) public TextView tv_itembottom;
        @BindView(R.id.tv_showtitle) public TextView tv_showtitle;

        public ReadItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this,itemView);
        }
    }
    /**
     * Sends one Firebase "Android" event. Each value goes into a numbered dimension key: 1 is the
     * language code, 2 is always "Success", 8 is the user id, and 9 is the network type. A missing
     * user id is sent as an empty string.
     */
    private void segmentHttp(String errorMsg,
                             int  resultID,
                             int  resultButton,
                             int  user_id,
                             String wordroleidstr,
                             String noqwordroleidstr,
                             String  useranswerrole,
                             String  time,

                             String wordroleName){

        String userId = AppConfig.getAppConfig(context).getConfig(User.USERID) != null ?
                AppConfig.getAppConfig(context).getConfig(User.USERID) : "";
        // This builder is never assigned or used, so it has no effect.
        new StringBuilder().append("====1=").append(wordroleidstr).append("=").append(noqwordroleidstr).append("=")
                .append(useranswerrole).append("=").append(time);

        Bundle bundle = new Bundle();
        bundle.putString("dimension1", AppConfig.getAppConfig(context).getConfig(User.LANGUAESCODE));//语言编码
        bundle.putString("dimension2", "Success");//请求接口是否成功：Success：成功， Failure：失败
        bundle.putString("dimension3",shortname);
        bundle.putString("dimension4",String.valueOf(resultID));
        bundle.putString("dimension5",String.valueOf(resultButton));
        bundle.putString("dimension6",String.valueOf(user_id));
        bundle.putString("dimension7",errorMsg);//错误信息
        bundle.putString("dimension8",userId);//用户id
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));//WIFI/4G/3G/NONE
        bundle.putString("dimension10",wordroleidstr);
        bundle.putString("dimension11",noqwordroleidstr);
        bundle.putString("dimension12",useranswerrole);
        bundle.putString("dimension13",time);
        bundle.putString("dimension15",  wordroleName);
        bundle.putString("dimension16","Native");
        bundle.putString("instanceId", AppContext.googleId);

        FirebaseAnalytics.getInstance(context).logEvent("Android", bundle);


    }

    //原文是划线操作   用户选择
    private SpannableStringBuilder seletext(String  context,SpannableStringBuilder  spannableString,ReadItemViewHolder myViewHolder,MyTextBean  myTextBean,int  pointnotes){
        if (selectTextBeanList.size()>0){
            for (SelectTextBean selectTextBean:selectTextBeanList){
                // The "[1]" placeholder in a stored selection is rewritten to match the mode: it
                // becomes the footnote glyph while notes are shown and is removed when they are
                // hidden. This changes the stored bean's text in place.
                if (isnotes){
                    selectTextBean.setText(selectTextBean.getText().replace("[1]","\uE618"));
                }else {
                    selectTextBean.setText(selectTextBean.getText().replace("[1]",""));
                }

                String  contextt=context.replace("\uE618","").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD");
                String  textt=selectTextBean.getText().replace("\uE618","").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD");
                if (myTextBean.getTextnumber()!=null){
                    for (TextUrlbean  textUrlbean:myTextBean.getTextnumber()){
                        // The spaces, line breaks and footnote marks are taken out of both texts
                        // and "Lord" is written as "LORD", so a stored selection still matches
                        // after the layout or marker style changes. The verse row must match as
                        // well.
                        if (((contextt.equals(textt)||contextt.contains(textt)) && textUrlbean.getVerseRow()==selectTextBean.getVerseRow())){
                            // start is the first place the selected text appears in the shown
                            // text. If it is not found, start is -1 and end is only the text
                            // length minus one.
                            int  start=myViewHolder.tv_textitem.getText().toString().indexOf(selectTextBean.getText());
                            int  end = myViewHolder.tv_textitem.getText().toString().indexOf(selectTextBean.getText()) + selectTextBean.getText().length();
                            if (selectTextBean.getText().contains("\n　　　　　　")){
                                end=end+ Stringutils.getCount(selectTextBean.getText(),"\n　　　　　　")*7;
                            }
                            if (selectTextBean.getText().contains("\n　 　 　 ")){
                                end=end+ Stringutils.getCount(selectTextBean.getText(),"\n　 　 　")*7;
                            }
                            if (selectTextBean.getText().contains("\n　 　 　 　 ")){
                                end=end+ Stringutils.getCount(selectTextBean.getText(),"\n　 　 　 　 ")*9;
                            }

                            if (language.equals("Japanese")&&selectTextBean.getText().contains("\n　　　")){
                                end=end+ Stringutils.getCount(selectTextBean.getText(),"\n　　　")*4;
                            }


                            // The widening above can push end past the text, so it is clamped to
                            // the text length; later substring calls and setSpan rely on end
                            // staying within range.
                            if (end>myViewHolder.tv_textitem.getText().length()){
                                end=myViewHolder.tv_textitem.getText().length();
                            }

                            // getLayout is null until the TextView has been laid out, and then no
                            // highlight is added in this pass.
                            Layout  layout=myViewHolder.tv_textitem.getLayout();
                            if (layout!=null){
                                int line=layout.getLineCount();
                                for (int i = 0; i < line; i++) {
                                    int  spanstart = layout.getLineStart(i);
                                    int  spansend = layout.getLineEnd(i);
                                    boolean isparagraph=false;
                                    // Every line but the last is flagged as running on to the
                                    // next, and MyLineBackground receives this flag.
                                    if (i+1==line){
                                        isparagraph=false;
                                    }else {
                                        isparagraph=true;
                                    }
                                    int  noramll=0;
                                    // For English the background's drawn end is one character
                                    // shorter than the span itself. In every other language the
                                    // two ends match.
                                    if ("English".equals(language)){
                                        noramll=1;
                                    }else {
                                        noramll=0;
                                    }

                                    if (spansend>myViewHolder.tv_textitem.getText().toString().length()){
                                        spansend = myViewHolder.tv_textitem.getText().toString().length();
                                    }
                                    // If the line's text holds a newline, its end is pulled back
                                    // by one so the highlight stops before the line break.
                                    if (myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("\n")){
                                        spansend--;
                                    }
                                    if (spanstart>3){
                                        spanstart=  spanstart+ Stringutils.getCount(myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend),"　 　 ")*4;
                                    }

                                    // A line starting with one of these indent patterns gets its
                                    // whole range shifted by 5, start and end alike, and is
                                    // highlighted in full without checking it against the
                                    // selection bounds start and end.
                                    if (myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).startsWith("　　 　 ")
                                            ||myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).startsWith("　　　　　")){
                                        spanstart=spanstart+5;
                                        spansend=spansend+5;
                                        spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, spanstart, spansend,isparagraph,Color.rgb(206, 226, 255)), spanstart, spansend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    }else {
                                        if (myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("　　　　")
                                                ||myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("　 　 ")){
                                            spanstart=spanstart+4;
                                        }else {
                                            if (myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("　　")
                                                    ||myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("　 ")
                                            ){
                                                spanstart=spanstart+2;
                                            }
                                        }
                                        // Four cases for how a layout line [spanstart, spansend)
                                        // overlaps the selection [start, end): the selection
                                        // begins inside this line, the selection ends inside it,
                                        // the whole selection fits in it, or the line lies wholly
                                        // inside it. A line outside the selection gets no span.
                                        if (start>=spanstart&&spansend>start&&spansend<end){
                                            spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, start, spansend-noramll,isparagraph,Color.rgb(206, 226, 255)), start, spansend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }else {
                                            if (spansend>=end&&spanstart>=start&&spanstart<end){
                                                spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, spanstart, end,isparagraph,Color.rgb(206, 226, 255)), spanstart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }else {
                                                if (spansend>=end&&spanstart<=start){
                                                    spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, start, end-noramll,isparagraph,Color.rgb(206, 226, 255)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }else {
                                                    if (spanstart>start&&end>spansend){
                                                        spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, spanstart, spansend-noramll,isparagraph,Color.rgb(206, 226, 255)), spanstart, spansend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    }
                                                }

                                            }
                                        }
                                    }



                                }
                            }

                        }
                    }
                }
            }

        }

        // The footnote pass always runs, even with no selections, and its result is what gets
        // returned.
        return getfootnote(context,spannableString,myTextBean,pointnotes);
    }

}
