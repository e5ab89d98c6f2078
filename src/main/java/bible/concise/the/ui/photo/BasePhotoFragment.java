/*
 * Shows one page of the swipe-through photo viewer. getInstance builds a fragment carrying the
 * image name as its "url" argument. initData loads the image from a local images folder when the
 * file exists, and otherwise from a remote address. A tap on the image closes NewPhotoActivity
 * through AppManager.
 */
package bible.concise.the.ui.photo;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppManager;
import bible.concise.the.R;
import bible.concise.the.utils.FileUtils;

import butterknife.BindView;

import com.concise.mvp.view.XFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

public class BasePhotoFragment extends XFragment {
    @BindView(R.id.sv_fragment)
    public PhotoView imageView;


    private RequestOptions options = new RequestOptions();

    /**
     * Instantiates the given class by reflection and falls back to a plain BasePhotoFragment if
     * that throws, so the caller gets a fragment with the name stored under "url" either way.
     */
    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> clazz, String s) {
        BasePhotoFragment fragment = null;
        try {
            fragment = clazz.newInstance();
        } catch (Exception e) {
            fragment = new BasePhotoFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getArguments().getString("url");
        // The name is appended to a fixed folder under external storage, the same folder
        // PhotosActivity reads.
        String path =android.os.Environment.getExternalStorageDirectory().getPath()+"/ConciseBible/.images/"+url;
        File file=new File(path);
        if(FileUtils.isFileExists(file)){
            Glide.with(context).load(new File(path)).apply(options.placeholder(R.drawable.ic_newbj)).into(imageView);
        }else {
            // Files that are not found locally come from the network: names ending in "jpg" use
            // Api.photoUrl, all others use Api.imageUrl.
            if(path.endsWith("jpg")){
                Glide.with(context).load(Api.photoUrl+url).apply(options.placeholder(R.drawable.ic_newbj)).into(imageView);
            }else {
                Glide.with(context).load(Api.imageUrl+url).apply(options.placeholder(R.drawable.ic_newbj)).into(imageView);
            }

        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through AppManager, where NewPhotoActivity registers itself; any
                // exception from it is swallowed here.
                try {
                    AppManager.getAppManager().finishActivity(NewPhotoActivity.class);
                }catch (Exception e){

                }

            }
        });

    }
}
