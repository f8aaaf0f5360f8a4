/*
 * Builds an editable text poster for a city and saves or shares it as an image. initView fills the
 * text from cached weather data for the intent's city, or else the first cached city. It also
 * shows a three-column city grid whose taps reload the text. Saving and the four share targets all
 * go through optImg, which renders ll_share_top to a file and then runs a per-target callback.
 * Share callbacks set isFromShare, which onResume consumes to add a badge and, for task launches,
 * post an event.
 */
package com.jaldalin.smweather.activity.weather;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.adapter.city.ShareCityListAdapter;
import com.jaldalin.smweather.utils.AdUtils;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.PhotoUtils;
import com.jaldalin.smweather.utils.ShareFileUtils;
import com.jaldalin.smweather.utils.ToastUtil;
import com.jaldalin.smweather.utils.ToolUtil;
import com.snmi.baselibrary.utils.ApiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordReportShareActivity extends BaseWhiteBarActivity {
	RelativeLayout rl_share;
	EditText et_share_info;
	TextView tv_other_jiyu;
	LinearLayout ll_share_save_text, ll_share_moment, ll_share_friends, ll_share_qq, ll_share_sina, ll_share_top;
	LinearLayout ll_share;
	/**
	 * jiYuList starts as the greeting list and is reloaded by every initData call; mList holds the
	 * cached city names and is set in initView.
	 */
	List<String> mList, jiYuList = ToolUtil.getJiYuList();
	StringBuilder stringBuilder = new StringBuilder();
	TextView tv_center,tv_close,tv_location;
	ImageView iv_right;
	RecyclerView city_list;
	/**
	 * shareText is the generated weather text without a greeting; the other-greeting button
	 * appends a random greeting to it.
	 */
	String jiyu,shareText = "";
	RelativeLayout rl_back;
	/**
	 * Set by each share callback and cleared by the next onResume, so the badge and task event
	 * fire once per share.
	 */
	private boolean isFromShare=false;
	/**
	 * Filled by the generated WordReportShareActivity_ViewBinding class, not by findViewById;
	 * onResume hands both views to the banner ad.
	 */
	@BindView(R.id.fl_ad)
	FrameLayout flAd;
	@BindView(R.id.iv_close)
	ImageView iv_close;

	@Override
	public void initView() {
		super.initView();
		tv_center = findViewById(R.id.tv_center);
		tv_center.setText("文字海报");
		iv_right = findViewById(R.id.iv_right);
		iv_right.setVisibility(View.VISIBLE);
		iv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the share panel; tv_close hides it again.
				ll_share.setVisibility(View.VISIBLE);
				stringBuilder.append(jiyu);
				ApiUtils.report("btn_text_share");
			}
		});
		rl_back=findViewById(R.id.rl_back);
		rl_back.setVisibility(View.VISIBLE);
		rl_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tv_close=findViewById(R.id.tv_close);
		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_share.setVisibility(View.GONE);
			}
		});
		rl_share = findViewById(R.id.rl_share);
		ll_share_top = findViewById(R.id.ll_share_top);
		ll_share = findViewById(R.id.ll_share);
		tv_location=findViewById(R.id.tv_location);
		et_share_info = findViewById(R.id.et_share_info);
		tv_other_jiyu = findViewById(R.id.tv_other_jiyu);

		tv_other_jiyu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// Replaces any edits with the base text plus a random greeting. The index is always
			// within [0, size), e.g. 0.12345 gives 12345 % 8 = 1. An empty list throws.
			et_share_info.setText(shareText + jiYuList.get((int) (Math.random() * 100000) % jiYuList.size()));
			ApiUtils.report("btn_text_change");
			}
		});
		ll_share_save_text = findViewById(R.id.ll_share_save);
		ll_share_moment = findViewById(R.id.ll_share_moment);
		ll_share_friends = findViewById(R.id.ll_share_friends);
		ll_share_sina = findViewById(R.id.ll_share_sina);
		ll_share_qq = findViewById(R.id.ll_share_qq);

		ll_share_save_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiUtils.report("btn_poster_save");
				// Album saves pass true, so the image gets a timestamp title. The scan broadcast
				// then asks the media scanner to index newpath.
				optImg(new OnShare() {
					@Override
					public void onShare(final String newpath) {
						ToastUtil.showToast("保存成功！");
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						intent.setData(Uri.fromFile(new File(newpath)));
						sendBroadcast(intent);
					}
				}, true);

			}
		});

		ll_share_moment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiUtils.report("btn_poser_wxc");
				optImg(new OnShare() {
					@Override
					public void onShare(final String newpath) {
						// Each share target receives the saved image path. The flag lets onResume
						// add the badge when this activity resumes after the share.
						ShareFileUtils.shareImageToWeChatFriend(WordReportShareActivity.this, newpath);
						isFromShare=true;
					}
				}, false);
			}
		});
		ll_share_friends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiUtils.report("btn_poster_wx");
				optImg(new OnShare() {
					@Override
					public void onShare(final String newpath) {
						ShareFileUtils.shareImageToWeChat(WordReportShareActivity.this, newpath);
						isFromShare=true;
					}
				}, false);
			}
		});
		ll_share_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiUtils.report("btn_poster_qq");
				optImg(new OnShare() {
					@Override
					public void onShare(final String newpath) {
						ShareFileUtils.shareImageToQQ(WordReportShareActivity.this, newpath);
						isFromShare=true;
					}
				}, false);

			}
		});
		ll_share_sina.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiUtils.report("btn_poster_wb");
				optImg(new OnShare() {
					@Override
					public void onShare(final String newpath) {
						ShareFileUtils.shareImageToWeibo(WordReportShareActivity.this, newpath);
						isFromShare=true;
					}
				}, false);
			}
		});

		et_share_info.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Reports every text change, including the setText calls made by initData and by
				// the greeting button.
				ApiUtils.report("btn_text_edit");
			}
		});

		city_list=findViewById(R.id.city_list);
		// City names are shown in a grid of three columns.
		city_list.setLayoutManager(new GridLayoutManager(this, 3));
		// Cached city names drive both the default city chosen below and the city grid.
		mList= CityHelper.getInstance().getCitysInCache();
		// A city from the intent wins, otherwise the first cached city is used. With neither,
		// initData never runs, so the text stays empty until a greeting is picked.
		if (getIntent()!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
			initData(getIntent().getStringExtra("city"));
			tv_location.setText(getIntent().getStringExtra("city"));
		} else {
			if (mList != null && mList.size() > 0) {
				initData(mList.get(0));
				tv_location.setText(mList.get(0));
			}
		}
		if (mList != null && mList.size() > 0) {
			// The adapter gets the same mList, so the tapped pos indexes it directly.
			ShareCityListAdapter cityListAdapter = new ShareCityListAdapter(this, mList, new ShareCityListAdapter.ShareCityOnClick() {
				@Override
				public void onClick(int pos) {
					initData(mList.get(pos));
					tv_location.setText(mList.get(pos));
				}
			});
			city_list.setAdapter(cityListAdapter);
			city_list.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Asks only for write-external-storage, with request code 1, and asks nothing when it is
	 * already granted.
	 */
	private void requestPermissions() {
		List<String> permissionList = new ArrayList<>();

		if (ContextCompat
				.checkSelfPermission(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!permissionList.isEmpty()) {
			ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
		}

	}

	/**
	 * Reads the city's cached live, air, car-limit, daily and hl strings, each with an empty
	 * default, and builds shareText from them. The edit box is then reset to that text plus the
	 * first greeting, which discards any user edits.
	 */
	private void initData(String city) {
		jiYuList = ToolUtil.getJiYuList();
		String livedata = ToolUtil.getData(this, city, "live", "");
		String airdata = ToolUtil.getData(this, city, "airqu", "");
		String carlimit = ToolUtil.getData(this, city, "carlimit", "");
		String dailyData = ToolUtil.getData(this, city, "daily", "");
		String hlData = ToolUtil.getData(this, city, "hl", "");
		shareText = ToolUtil.getShareText(city, dailyData, livedata, airdata, carlimit, hlData, jiyu, false);
		// Always uses the first greeting, so the initial text is the same for a given city; an
		// empty greeting list throws here.
		et_share_info.setText(shareText + jiYuList.get(0));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The banner ad is set up again on every resume, including returns from a share target.
		AdUtils.showBannerAd(this,this.getClass().getSimpleName(),flAd,iv_close);
		if (isFromShare) {
			isFromShare=false;
			// Only share callbacks set the flag, so album saves never add the badge or post the
			// task event.
			BadgeUtils.getInstance().addBadges("春分");
			// The event is posted only when the intent extra isTask equals exactly "isTask"; a
			// missing or different value skips it.
			if (getIntent()!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("isTask"))&&getIntent().getStringExtra("isTask").equals("isTask")) {
				EventBus.getDefault().post("task1");
			}
		}
	}

	/**
	 * Per-target action, run with the path of the image that optImg has just saved.
	 */
	private interface OnShare {
		void onShare(String path);
	}
	/**
	 * Without storage permission this only asks and returns, and onShare is not called. Any
	 * failure in building the path, saving the view or the callback is printed and toasted.
	 */
	public void optImg(final OnShare onShare, boolean isShowInAlbums) {
		if (ContextCompat
				.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			requestPermissions();
		} else {
			try {
				String newpath;
				// Album saves pass the current milliseconds as the title, which changes from save
				// to save; shares pass the fixed title img with the short-time file-name constant.
				if (isShowInAlbums) {
					String title = System.currentTimeMillis() + "";

					newpath = PhotoUtils.getSharePath(this, PhotoUtils.savefileName, title);
				} else {
					newpath = PhotoUtils.getSharePath(this, PhotoUtils.savefileNameShortTime, "img");
				}
				// The callback and the panel below run only if rendering ll_share_top to newpath
				// did not throw.
				PhotoUtils.saveView(this, ll_share_top, newpath, isShowInAlbums);
				onShare.onShare(newpath);
				// rl_share becomes visible only after both the save and the callback succeed.
				rl_share.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showToast("保存失败！");
			}
		}
	}

	@Override
	public int getLayout() {
		return R.layout.activity_word_report_share;
	}
}
