package bible.concise.the.ui.read;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.EventBean;
import bible.concise.the.bean.EventBookBean;
import bible.concise.the.bean.IntentUrlBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PadreadBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.TextSizeBean;
import bible.concise.the.bean.VieweventBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import display.ScreenSize;

import player.AudioPlayer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reading screen fragment: phones use adapter for portrait and nReaddapter for landscape, while
 * non-phones always lay out through nReaddapter and setNestViews.
 */
public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

	@BindView(R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.ll_readleft)
	public RelativeLayout llReadleft;
	private AppConfig config;

	private List<DbBookText> dbBookText = new ArrayList<>();
	private List<NameBean> list = new ArrayList<>();

	@BindView(R.id.rc_audiointent)
	public RecyclerView rcAudioIntent;
	@BindView(R.id.rc_text)
	public RecyclerView rcText;
	@BindView(R.id.drawer_layout)
	public MyDrawerLayout drawerLayout;
	@BindView(R.id.tv_copy)
	public DrawableCenterTextView tvCopy;
	@BindView(R.id.tv_share)
	public DrawableCenterTextView tvShare;
	@BindView(R.id.tv_showfont)
	public TextView tvShowfont;
	@BindView(R.id.tv_table)
	public TextView tvTable;

	private ReadBean readBean = new ReadBean();
	private PadreadBean padreadBean = new PadreadBean();

	private ReadItemAdapter adapter;
	private NReadItemAdapter nReaddapter;

	private MyBottomSheetBehavior<NestedScrollView> aboutbehavior;
	private MyBottomSheetBehavior<NestedScrollView> behavior;
	private BottomSheetBehavior<NestedScrollView> bookbehavior;
	private MyBottomSheetBehavior<NestedScrollView> readbehavior;
	private MyBottomSheetBehavior<NestedScrollView> sharebehavior;

	private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
	private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
	private int checktype;
	private float speed;
	private int right;
	private Rect outsize = null;
	private String version = "";
	private String nonetwork = "";
	private String bookname = "";
	private String shortname = "";
	private String bookid = "";
	private int titlehight = 52;
	private int textchapter = 0;
	private int hights;
	private int inittype = 0;
	private String copyTexturl = "";
	private int inithidden = 0;
	private boolean isphone = false;
	private boolean isvartical = true;
	private AudioBean audioBean = new AudioBean();
	private long startTime = 0;


	@Override
	public void initData(Bundle savedInstanceState) {
		// Guarded so that re-running initData does not register twice, which EventBus rejects with
		// an exception.
		if (!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		this.config = AppConfig.getAppConfig(context);
		// Order matters: network text and read data are set before the drawer, bottom sheets and
		// click handlers that rely on them, and setshowWidth runs after the layout exists.
		setCreateView();
		setNetwork();
		setReadView();
		setLeftView();
		setbehavior();
		setOnClick();
		setshowWidth();
		setViewbackg();

	}

	/**
	 * Runs on the main thread and only turns player events into handler messages, so UI work stays
	 * inside mhandler; any type not listed is dropped.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getEventData(PlayBean bean) {
		new StringBuilder().append("===bean.getty5pe===").append(bean.getType()).append("==").append(bean.getText());
		// Types 1 and 9 both map to message 2.
		if ("receiver".equals(bean.getText())) {
			if (bean.getType() == 0) {
				mhandler.sendEmptyMessage(3);
			} else if (bean.getType() == 1) {
				mhandler.sendEmptyMessage(2);
			} else if (bean.getType() == 2) {
				mhandler.sendEmptyMessage(4);
			}else if (bean.getType() == 8) {
				mhandler.sendEmptyMessage(5);
			}else if (bean.getType() == 9) {
				mhandler.sendEmptyMessage(2);
			}else if (bean.getType() == 20) {
				mhandler.sendEmptyMessage(20);
			}
		} else if ("audiotime".equals(bean.getText())) {
			mhandler.sendEmptyMessage(14);
		} else if ("appContext".equals(bean.getText())) {
			// Only types 967 and 968 are forwarded for the "appContext" text.
			if (bean.getType() == 967) {
				mhandler.sendEmptyMessage(21);
			}else if (bean.getType() == 968){
				mhandler.sendEmptyMessage(22);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_nsbook://目录
				bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.iv_nsread://播放
				readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.iv_stitle:
				sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.iv_nsabout://关于
				aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.iv_nsset://设置
				behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.rb_normalplay://正常
				speed = 1.0f;
				AudioPlayer.getInstance().setSpeed(false, 1.0f);
				break;
			case R.id.rb_fast://快
				speed = 1.5f;
				AudioPlayer.getInstance().setSpeed(false, 1.5f);
				break;
			case R.id.rb_double://双倍
				speed = 2.0f;
				AudioPlayer.getInstance().setSpeed(false, 2.0f);
				break;
			case R.id.rb_slow://慢
				speed = 0.75f;
				AudioPlayer.getInstance().setSpeed(false, 0.75f);
				break;
			case R.id.tv_copy://复制
				copy("Copy");
				copyText(copyTexturl);
				break;
			case R.id.tv_share://分享
				copy("Share");
				shareText();
				break;
			case R.id.rb_normal://+
				// Text size step is kept between -9 and 11; each change updates both adapters so
				// switching orientation keeps the size, and it is stored per book name.
				if (checktype < 11) {
					checktype++;
					adapter.setTextsize(checktype);
					nReaddapter.setTextsize(checktype);
					AlldataHelper.upTextsizeBean(new TextSizeBean(bookname, checktype));
					Upadapters();
				}
				break;
			case R.id.rb_setsmall://-
				if (checktype > -9) {
					checktype--;
					adapter.setTextsize(checktype);
					nReaddapter.setTextsize(checktype);
					AlldataHelper.upTextsizeBean(new TextSizeBean(bookname, checktype));
					Upadapters();
				}
				break;
			case R.id.iv_readclean:
				sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				extracted();
				UpAdapter();
				break;
			case R.id.ll_font:
				// The font panel opens for every entry whose short name matches, so duplicate
				// short names open it more than once.
				for (NameBean bean : list) {
					if (bean.getShortname().equals(shortname)) {
						setFontView(bean.getId(), tvShowfont.getText().toString());
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Rebuilds the drawer width and reading layout on rotation: landscape uses 6/10 of hights,
	 * portrait uses 9/10 of right on phones and 6/10 elsewhere.
	 */
	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		boolean ispad = false;
		MyDrawerLayout.LayoutParams layoutParams = (MyDrawerLayout.LayoutParams) llReadleft.getLayoutParams();
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Integer division truncates first, for example hights 1080 gives 108 * 6 = 648.
			layoutParams.width = (hights / 10) * 6;
			ispad = true;
			isvartical = false;
		} else {
			if (isphone) {
				layoutParams.width = (right / 10) * 9;
			} else {
				layoutParams.width = (right / 10) * 6;
			}
			isvartical = true;
		}
		// An open drawer has its content view shifted by the same width, so the content moves with
		// the new drawer size.
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			View views = drawerLayout.getChildAt(0);
			if (ispad) {
				anim.ViewTranslation.setTranslationX(views, (hights / 10) * 6);
			} else {
				if (isphone) {
					anim.ViewTranslation.setTranslationX(views, (right / 10) * 9);
				} else {
					anim.ViewTranslation.setTranslationX(views, (right / 10) * 6);
				}
			}
		}
		llReadleft.setLayoutParams(layoutParams);
		setshowWidth();
		// Screen size is read again after rotation; max and min give the long and short edge
		// whatever the orientation.
		outsize = new Rect();
		context.getWindowManager().getDefaultDisplay().getRectSize(outsize);
		if (isphone) {
			// The saved read position for this book, if any, is copied into readBean through a
			// JSON round trip; an empty list keeps the previous readBean.
			List<ReadBean> list = AlldataHelper.getreaddata(bookname);
			if (list.size() > 0) {
				readBean = JSON.parseObject(JSON.toJSONString(list.get(0)), ReadBean.class);
			}
			Rect outSizes = new Rect();
			context.getWindowManager().getDefaultDisplay().getRectSize(outSizes);
			int maxw = Math.max(outSizes.right, outSizes.bottom);
			int maxh = Math.min(outSizes.right, outSizes.bottom);
			// In portrait the long edge minus 105dp is the text height; in landscape the page
			// width is 9/10 of the long edge and the height is the short edge minus 10dp.
			if (isvartical) {
				inittype = 0;
				rcText.setAdapter(adapter);
				adapter.setTextsize(checktype);
				setAdapter(textchapter, inittype);
				adapter.setSeleTexts(selectTextBeanList);
				adapter.setHight(maxw - Stringutils.Dp2Px(context, 105));
				if (list.size() > 0) {
					// With a saved position, message 27 is sent after 300ms so the list has laid
					// out before it scrolls; with none, showManager runs right away.
					handler.sendEmptyMessageDelayed(27, 300);
				} else {
					showManager();
				}
				if (tvTitle.getVisibility() == View.VISIBLE) {
					ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
					params.height = AppContext.titleHeight;
					tvTitle.setLayoutParams(params);
				}
			} else {
				inittype = 0;
				rcText.setAdapter(nReaddapter);
				nReaddapter.setTextsize(checktype);
				setLRAdapter(textchapter);
				nReaddapter.setSeleTexts(selectTextBeanList);
				nReaddapter.setWidth((maxw / 10) * 9);
				nReaddapter.setHight(maxh - Stringutils.Dp2Px(context, 10));
				if (list.size() > 0) {
					handler.sendEmptyMessageDelayed(27, 300);
				} else {
					showManager();
				}
				if (tvTitle.getVisibility() == View.VISIBLE) {
					ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
					params.height = Stringutils.Dp2Px(context, 24);
					tvTitle.setLayoutParams(params);
				}
			}
		} else {
			List<PadreadBean> list = AlldataHelper.getpadreaddata(bookname);
			Rect outSizes = new Rect();
			context.getWindowManager().getDefaultDisplay().getRectSize(outSizes);
			int maxw = Math.max(outSizes.right, outSizes.bottom);
			int maxh = Math.min(outSizes.right, outSizes.bottom);
			if (isvartical) {
				nReaddapter.setHight(maxw - Stringutils.Dp2Px(context, 105));
			} else {
				nReaddapter.setHight(maxh - Stringutils.Dp2Px(context, 105));
			}
			if (list.size() > 0) {
				padreadBean = JSON.parseObject(JSON.toJSONString(list.get(0)), PadreadBean.class);
			}
			setNestViews();
		}
		// Message 17 is delayed 100ms so it runs after the new layout params are applied.
		mhandler.sendEmptyMessageDelayed(17, 100);
		setViewbackg();

		//音频链接底部适配
		if (audioBean.getLinks() != null) {
			// An empty links array makes urlBeans.size() zero and the division below throws.
			List<IntentUrlBean> urlBeans = JSON.parseArray(audioBean.getLinks(), IntentUrlBean.class);
			RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) rcAudioIntent.getLayoutParams();
			if (isphone) {
				layoutParam.leftMargin = (Math.min(ScreenSize.getWidth(), ScreenSize.getHeight()) / urlBeans.size() - Stringutils.Dp2Px(context, 35)) / 2;
				layoutParam.rightMargin = (Math.min(ScreenSize.getWidth(), ScreenSize.getHeight()) / urlBeans.size() - Stringutils.Dp2Px(context, 35)) / 2;
			} else {
				layoutParam.leftMargin = (Stringutils.Dp2Px(context, 610) / urlBeans.size() - Stringutils.Dp2Px(context, 35)) / 2;
				layoutParam.rightMargin = (Stringutils.Dp2Px(context, 610) / urlBeans.size() - Stringutils.Dp2Px(context, 35)) / 2;
			}
			layoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
			rcAudioIntent.setLayoutParams(layoutParam);
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the root view reference once destroyed so the view tree is not held by this
		// fragment.
		if (this.rootView != null) {
			this.rootView = null;
		}
	}

	/**
	 * Runs on a background thread and only stores the title height for later layout.
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(EventBean bean) {
		titlehight = bean.getHigt();
		new StringBuilder().append("======dis").append(titlehight);
	}

	/**
	 * A chapter jump is packed as what 0: arg1 is the chapter, arg2 the section, and obj is the
	 * verse, followed by "$" and the text when the text is not empty.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEventbook(EventBookBean bean) {
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = bean.getChapter();
		msg.arg2 = bean.getSection();
		if ("".equals(bean.getText())) {
			msg.obj = bean.getVerse();
		} else {
			msg.obj = bean.getVerse() + "$" + bean.getText();
		}
		mhandler.sendMessage(msg);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment is shown, the menu labels, language, network state and text
		// options are refreshed.
		if (!hidden) {
			startTime = System.currentTimeMillis();
			//菜单栏设置成文字设置
			if (!"".equals(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "copy"))) {
				tvCopy.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "copy"));
				tvShare.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "share"));
			} else {
				tvCopy.setText("Copy");
				tvShare.setText("Share");
			}
			version = config.getConfig(User.NEWLANGUAGE);
			if (NetworkUtils.isNetwork(context)) {
				if (AlldataHelper.QueryAlldatas().size() == 0) {
					setReadView();
				}
				if (config.getConfig(User.BOOKVERSION) != null) {
					// The full text is fetched only when nothing is held in memory or stored for
					// the selected version.
					if (dbBookText != null && dbBookText.size() == 0 && AlldataHelper.getBookText(config.getConfig(User.BOOKVERSION)).size() == 0) {
						UIHelper.startProgressDialog(context);
						getP().getAllList(Api.token, bookname, 0);
					}
				}
			}
			// The first show only restores the position, with message 27 on phones and 31 on other
			// devices.
			if (inithidden == 0) {
				if (isphone) {
					handler.sendEmptyMessageDelayed(27, 300);
				} else {
					handler.sendEmptyMessageDelayed(31, 300);
				}
				inithidden += 1;
			}
			setNetwork();
			if (config != null && config.getConfig(User.BOOKWORDSINRED) != null) {
				// Only the phone portrait adapter is adapter; every other layout uses nReaddapter.
				if (isphone && isvartical) {
					adapter.setTextNotes(Boolean.parseBoolean(config.getConfig(User.BOOKWORDSINRED)), Boolean.parseBoolean(config.getConfig(User.BOOKTEXTNOTE)));
				} else {
					nReaddapter.setTextNotes(Boolean.parseBoolean(config.getConfig(User.BOOKWORDSINRED)), Boolean.parseBoolean(config.getConfig(User.BOOKTEXTNOTE)));
				}
			}
			if (!isphone && nReaddapter != null) {
				handler.sendEmptyMessageDelayed(30, 500);
			}
			tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// A session of more than 5 seconds resets startTime on pause.
		if (System.currentTimeMillis() - startTime > 5000) {
			startTime = 0;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// initView runs on every start, not only the first one.
		initView();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/*
	 * 音频设置
	 */
	public void setMusicView() {
		if (isphone) {
			setNestView(2);
		} else {
			setNestViews();
		}
		if (!NetworkUtils.isNetwork(context)) {
			UIHelper.toastBar(context, nonetwork);
		} else {
			// Audio is loaded on first use, with the saved progress when a login token exists and
			// by book id otherwise; after loading, the button toggles the player sheet.
			if (audioAllList.size() == 0) {
				UIHelper.startProgressDialog(context);
				if (config.getConfig(User.TOKEN) != null && !"".equals(config.getConfig(User.TOKEN))) {
					getP().getAudioProgress(config.getConfig(User.TOKEN), bookname);
				} else {
					getP().getAudio(Api.token, bookid, 0);
				}
			} else {
				Readwindow(0);
				showbehanvior(2);
				// The VieweventBean is posted before the sheet changes state, true when closing
				// and false when opening; opening is done by message 10 after 50ms.
				if (readbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {//打开弹窗关闭
					EventBus.getDefault().post(new VieweventBean(true));
					readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				} else if (readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
					EventBus.getDefault().post(new VieweventBean(false));
					handler.sendEmptyMessageDelayed(10, 50);
				}
			}
		}
	}
}
