/*
 * Lists chapters, and each row can expand to show a nested list parsed from the row's JSON
 * children string. setNumber picks the chapter to expand and a section code and verse row, all
 * passed to every nested ReaddataAdapter. Taps inside a nested list go to OnDownItem with both the
 * inner and the chapter position. Row taps go to the base adapter's item callback. The arrow
 * toggles expansion, which is kept in the bean's isshow flag so it survives rebinding.
 */
package bible.concise.the.ui.bookadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.ui.readadapter.ReaddataAdapter;
import bible.concise.the.utils.NoDoubleClickListener;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;
import com.concise.mvp.recyclerview.RecyclerItemCallback;

public class NewReadListAdapter extends RecyclerAdapter<BookListBean, NewReadListAdapter.ViewHolder> {
    /**
     * number is the chapter position that is expanded (and highlighted when section is 88).
     * verseRow is only passed to the nested adapter. Both start at 0, so row 0 expands until
     * setNumber is called.
     */
    private int number,verseRow;
    /**
     * Starts at 99. Only 88 turns on the highlight here, and the value is also passed to each
     * ReaddataAdapter.
     */
    private int section = 99;
    private OnDownItem downItem;


    public NewReadListAdapter(Context context) {
        super(context);
    }

    /**
     * Rebinding all rows rebuilds every nested adapter with the new values.
     */
    public void setNumber(int position, int selecttype,int row) {
        this.number= position;
        this.section=selecttype;
        this.verseRow=row;
        notifyDataSetChanged();
    }

    public void setOnDownItem(OnDownItem downItem) {
        this.downItem = downItem;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final  int posit) {
        if(!"".equals(data.get(posit).getChapterNumber())){
            holder.tv_itemList.setText(data.get(posit).getChapterNumber()+"  "+data.get(posit).getChapterName());
        }else{
            holder.tv_itemList.setText(data.get(posit).getChapterName());
        }
        // A new ReaddataAdapter and layout manager are made on every bind, so nothing in a nested
        // list carries over between binds.
        final RecyclerAdapter adapter=new ReaddataAdapter(context,section,number,verseRow);
        holder.rl_itemList.setLayoutManager(new LinearLayoutManager(context));
        holder.rl_itemList.setAdapter(adapter);
        // children holds a JSON array that fastjson turns into BibleListBean items.
        adapter.setData(JSON.parseArray(data.get(posit).getChildren(),BibleListBean.class));
        adapter.setRecItemClick(new RecyclerItemCallback<BibleListBean,ReaddataAdapter.ViewHolder>(){
            @Override
            public void onItemClick(int position, BibleListBean bibleListBean, int action, ReaddataAdapter.ViewHolder holder) {
                super.onItemClick(position,bibleListBean,action,holder);
              // position is the verse index in the nested list and posit the chapter index.
              // downItem must be set before a verse is tapped.
              downItem.onClickList(position,posit,bibleListBean);
            }
        });

        // The arrow is hidden only when children is exactly "[]".
        if(!"[]".equals(data.get(posit).getChildren())){
          holder.iv_itemList.setVisibility(View.VISIBLE);
        }else{
            holder.iv_itemList.setVisibility(View.GONE);
        }
       // Once a row matches number, its flag stays true. After setNumber(3,…) and then
       // setNumber(5,…), rows 3 and 5 are both expanded until row 3's arrow is tapped.
       if((number==posit)||data.get(posit).isIsshow()){
            data.get(posit).setIsshow(true);
            holder.rl_itemList.setVisibility(View.VISIBLE);
            holder.iv_itemList.setImageResource(R.mipmap.ic_close);
        }else{
            data.get(posit).setIsshow(false);
            holder.rl_itemList.setVisibility(View.GONE);
            holder.iv_itemList.setImageResource(R.mipmap.ic_open);
        }
       if(section ==88 && posit==number){
           holder.tv_itemList.setTextColor(getColor(R.color.colorpurple));
           holder.ll_itemList.setBackgroundColor(getColor(R.color.color_FDFDFD));
       }else{
           holder.tv_itemList.setTextColor(getColor(R.color.black));
           holder.ll_itemList.setBackgroundColor(getColor(R.color.color_F9F9F9));
       }
        // Flips the bean flag and the views directly, without a rebind.
        holder.iv_itemList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!data.get(posit).isIsshow()){
                    data.get(posit).setIsshow(true);
                    holder.rl_itemList.setVisibility(View.VISIBLE);
                    holder.iv_itemList.setImageResource(R.mipmap.ic_close);
                }else{
                    data.get(posit).setIsshow(false);
                    holder.rl_itemList.setVisibility(View.GONE);
                    holder.iv_itemList.setImageResource(R.mipmap.ic_open);
                }
            }
        });
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Sends action 0 to the callback from getRecItemClick, which must be set before a
                // row is tapped.
                getRecItemClick().onItemClick(posit,data.get(posit),0,holder);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booklist,parent,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemlist)
        public TextView tv_itemList;
        @BindView(R.id.rl_itemlist)
        public RecyclerView rl_itemList;
        @BindView(R.id.iv_itemlist)
        public ImageView iv_itemList;
        @BindView(R.id.ll_itemlist)
        public LinearLayout ll_itemList;
        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    /**
     * Reports a verse tap with its nested position, its chapter position and the parsed bean.
     */
    public interface OnDownItem{
        void onClickList(int position,int positions, BibleListBean bean);
    }

  }
