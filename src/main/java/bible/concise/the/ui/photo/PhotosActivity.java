/*
 * Single-image viewer that steps through a list of image names with left and right buttons,
 * wrapping at both ends. initData finds the start index of the passed name and loads that image.
 * Each arrow click moves number and reloads the image. Images are read only from the local images
 * folder under external storage, never from the network.
 */
package bible.concise.the.ui.photo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bible.concise.the.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PhotosActivity extends XActivity {



    @BindView(R.id.im_bar_l)
    public ImageView imBarL;
    @BindView(R.id.im_phone)
    public PhotoView imPhone;
    @BindView(R.id.ic_left)
    public ImageView ic_left;
    @BindView(R.id.ic_right)
    public ImageView ic_right;
    @BindView(R.id.tv_back)
    public TextView tv_back;

    private List<String> list=null;
    /**
     * Index into list of the image on screen.
     */
    private int number=0;
    private RequestOptions options = new RequestOptions();


    /**
     * Takes the same extras as NewPhotoActivity.launch; the list must be an ArrayList<String> to
     * be read back.
     */
    public static void launch(Activity activity, String url,List<String> list) {
        Router.newIntent(activity)
                .to(PhotosActivity.class)
                .putString("url", url)
                .putSerializable("list", (Serializable) list)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        list = getIntent().getStringArrayListExtra("list");
        // The last match wins; an unknown name leaves number at 0.
        for (int i=0;i<list.size();i++){
            if(url.equals(list.get(i))){
               number=i;
            }
        }
        // The first image is loaded by its passed name, not through list.
        Glide.with(this).load(new File(android.os.Environment.getExternalStorageDirectory().getPath()+"/ConciseBible/.images/"+url)).apply(options).into(imPhone);

    }

    @OnClick({R.id.im_bar_l, R.id.tv_back, R.id.ic_left, R.id.ic_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_bar_l:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ic_right:
                //向右

                if(number+1==list.size()){ //从第一张重新开始
                    number=0;
                }else {
                    number=number+1;
                }
                Glide.with(this).load(new File(android.os.Environment.getExternalStorageDirectory().getPath()+"/ConciseBible/.images/"+list.get(number))).apply(options).into(imPhone);
                break;
            case R.id.ic_left:
                // The left arrow wraps the other way: with 3 images, number 0 goes to 2.
                if(number==0){//跳到最后一张
                    number=list.size()-1;
                }else {
                    //向左
                    number=number-1;
                }
                Glide.with(this).load(new File(android.os.Environment.getExternalStorageDirectory().getPath()+"/ConciseBible/.images/"+list.get(number))).apply(options).into(imPhone);
                break;
            default:
                break;
        }
    }
}
