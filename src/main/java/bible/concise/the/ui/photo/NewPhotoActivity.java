/*
 * Full-screen pager over a list of image names that wraps around at either end. launch passes the
 * tapped name and the whole list. initData builds one BasePhotoFragment per name and opens on the
 * tapped one. A page-scroll listener jumps from the last page to the first, or back, when a drag
 * at an edge ends without the pager settling. The activity registers with AppManager so a tap
 * inside a page can close it.
 */
package bible.concise.the.ui.photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bible.concise.the.App.AppManager;
import bible.concise.the.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.concise.mvp.base.StatusBarUtil;
import com.concise.mvp.router.Router;
import com.concise.mvp.view.XFragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewPhotoActivity  extends XFragmentActivity {
    @BindView(R.id.im_bar_l)
    public ImageView imBarL;
    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.vp_photo)
    public ViewPager vp_photo;

    private List<String> list=null;

    private List<BasePhotoFragment> fragments =new ArrayList<>();

    /**
     * Index of the image to open first; 0 if the tapped name is not in the list.
     */
    private int number=0;
    /**
     * Last page reported by onPageSelected; used to tell whether an edge was reached.
     */
    private int pos=0;


    /**
     * The list is stored as a Serializable but read back with getStringArrayListExtra, so callers
     * must pass an ArrayList<String>.
     */
    public static void launch(Activity activity, String url,List<String> list) {
        Router.newIntent(activity)
                .to(NewPhotoActivity.class)
                .putString("url", url)
                .putSerializable("list", (Serializable) list)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newphoto;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering here lets BasePhotoFragment finish this activity by class.
        AppManager.getAppManager().addActivity(this);
        String url = getIntent().getStringExtra("url");
        /**
         * 设置状态栏为像片背景
         */
        StatusBarUtil.setTranslucentForImageView(NewPhotoActivity.this,0,null,false);
        list = getIntent().getStringArrayListExtra("list");

        // When a name appears more than once, number ends on its last occurrence.
        for(int i=0;i<list.size();i++){
            fragments.add(BasePhotoFragment.getInstance(BasePhotoFragment.class,list.get(i)));
            if(url.equals(list.get(i))){
                number=i;
            }
        }

        PhotoPagerAdapter adapter=new PhotoPagerAdapter(getSupportFragmentManager());
        vp_photo.setAdapter(adapter);
        vp_photo.setCurrentItem(number);
        //实现viewpage无限滑动
        vp_photo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // DRAGGING sets isLast true and SETTLING clears it, so IDLE with isLast still true
                // means the drag ended without moving to another page. With 4 images, such a drag
                // on page 3 jumps to page 0, and one on page 0 jumps to page 3; a single image
                // never wraps.
                if (state == ViewPager.SCROLL_STATE_SETTLING){
                    isLast = false;
                }else if((state == ViewPager.SCROLL_STATE_IDLE) && (isLast)){
                    if (fragments.size()!=1){
                        //滑动到头了
                        if (pos==fragments.size() - 1) {
                            //跳到第一张
                            vp_photo.setCurrentItem(0, false);
                        }else if (pos==0){
                            //跳到最后一张
                            vp_photo.setCurrentItem(fragments.size() - 1, false);
                        }
                    }
                }else{
                    isLast = true;
                }
            }
        });
    }

    /**
     * True from a drag until the next SETTLING; read only by the page-change listener above.
     */
    public boolean isLast = true;
    /**
     * Serves the prebuilt fragments in list order; the count is 0 if the list is null.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }
        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Both the back arrow and the back text close the viewer.
     */
    @OnClick({R.id.im_bar_l, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_bar_l:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
