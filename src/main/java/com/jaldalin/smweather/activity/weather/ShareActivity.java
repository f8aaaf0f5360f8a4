/*
 * Shows a pager of weather poster pages for the city passed in the intent's "city" extra, each
 * combining a background image, today's date, cached live weather, air quality and a two-line
 * caption. Tapping a save or share button renders the page now shown to an image file through
 * PhotoUtils, then either asks the media scanner to index it or hands the path to a ShareFileUtils
 * share call, after which the pager is rebuilt at the same page. Share callbacks set isFromShare,
 * so the next onResume clears it, records the share with BadgeUtils, may show a coin reward dialog
 * and deletes the temporary share image. Writing the file needs storage permission, asked for
 * through a dialog and EasyPermissions.
 */
package com.jaldalin.smweather.activity.weather;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.db.DBUtils;
import com.jaldalin.smweather.dialog.PunchDialog;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.PhotoUtils;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.ShareFileUtils;
import com.jaldalin.smweather.utils.ToastUtil;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.google.gson.Gson;
import com.snmi.baselibrary.bean.User;
import com.snmi.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ShareActivity extends BaseWhiteBarActivity implements
        EasyPermissions.PermissionCallbacks {
    RelativeLayout rl_back;
    TextView tv_close;
    TextView tv_center;
    ImageView iv_right;
    ViewPager view_pager;
    LinearLayout ll_pager_num;
    LinearLayout ll_share;
    LinearLayout ll_share_save_pic;
    LinearLayout ll_share_moment;
    LinearLayout ll_share_friends;
    LinearLayout ll_share_sina;
    LinearLayout ll_share_qq;
    private String location; //省市区
    private String condition; //天气
    private String conditionId; //天气id
    private String temp; //温度
    private String air; //空气质量
    /**
     * Today's date followed by the weekday, built in initData and written onto every page that has
     * it set.
     */
    private String mDate;
    //viewpager 适配器
    MyPagerAdapter myPagerAdapter;
    /**
     * Background image addresses, one per page; its size is the adapter's page count, so
     * initImages must run before an adapter is attached.
     */
    private List<String> mImageList;
    /**
     * Filled by instantiateItem by page position. optImg picks the view to render from it by the
     * pager's current index.
     */
    SparseArray<View> relativeLayouts = new SparseArray<>();
    /**
     * Page index saved before a save or share so that initData can put the rebuilt pager back on
     * the same page.
     */
    private int currentPos = 0;

    /**
     * Caption texts indexed by page position; each entry holds two parts joined by "#", for
     * example "a#b" gives tv_1 "a" and tv_2 "b".
     */
    List<String> shareList;
    @Override
    public int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        super.initView();
        rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("分享天气");
        iv_right = findViewById(R.id.iv_right);
        view_pager = findViewById(R.id.view_pager);
        ll_pager_num = findViewById(R.id.ll_pager_num);
        ll_share = findViewById(R.id.ll_share);
        ll_share_save_pic = findViewById(R.id.ll_share_save);
        ll_share_moment = findViewById(R.id.ll_share_moment);
        ll_share_friends = findViewById(R.id.ll_share_friends);
        ll_share_sina = findViewById(R.id.ll_share_sina);
        ll_share_qq = findViewById(R.id.ll_share_qq);
        // Saving uses the album mode of optImg, so the file gets a timestamped name and is kept;
        // it does not set isFromShare, so saving never leads to the reward in onResume.
        ll_share_save_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("btn_poster_save");
                optImg(new OnShare() {
                    @Override
                    public void onShare(String path) {
                        ToastUtil.showToast("保存成功！");
                        //通知媒体库扫描新图片
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(path)));
                        sendBroadcast(intent);
                    }
                },true);

            }
        });

        ll_share_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("btn_poser_wxc");
                optImg(new OnShare() {
                    @Override
                    public void onShare(String path) {
                        ShareFileUtils.shareImageToWeChatFriend(ShareActivity.this,path);
                        // Set only after the share call is made, so that the next onResume (on
                        // return from the other app) knows a share happened and grants the reward.
                        isFromShare = true;
                    }
                },false);
            }
        });
        ll_share_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("btn_poster_wx");
                optImg(new OnShare() {
                    @Override
                    public void onShare(String path) {
                        ShareFileUtils.shareImageToWeChat(ShareActivity.this,path);
                        isFromShare = true;
                    }
                },false);

            }
        });
        // QQ sharing goes through the one-argument optImg, which deletes any old temporary file
        // first and reports its own event in addition to the one below.
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("btn_poster_qq");
                optImg(new OnShare() {
                    @Override
                    public void onShare(String path) {
                        ShareFileUtils.shareImageToQQ(ShareActivity.this,path);
                        isFromShare = true;
                    }
                });


            }
        });
        ll_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report("btn_poster_wb");
                optImg(new OnShare() {
                    @Override
                    public void onShare(String path) {
                        ShareFileUtils.shareImageToWeibo(ShareActivity.this,path);
                        isFromShare = true;
                    }
                },false);


            }
        });
        // Builds the pager at the first page; if the "city" extra is empty, initData attaches no
        // adapter and the pager stays empty.
        initData(0);
    }
   
    /**
     * Raised by each share callback and cleared in onResume, so one share yields at most one
     * reward check.
     */
    private boolean isFromShare=false;//是否是分享到第三方后返回的
    @Override
    protected void onResume() {
        super.onResume();
        //分享到第三方后，返回此页面，自动回调奖励
        if (isFromShare) {
            // Cleared before anything else so a later resume, for example after the reward dialog,
            // does not grant the reward again.
            isFromShare = false;
            new BadgeUtils().shareDay();
          Log.i("erictest","share+"+ DBUtils.getTodayGoldCountForShare());
            //根据规则，如果今天的分享回调达到10，则不再回调金币奖励
            if (DBUtils.getTodayGoldCountForShare() < 10) {
                showShareSuccessDialog();
            }
            // This is the same fixed-name path the share buttons write to, so the temporary poster
            // is removed once the share has returned.
            String path = PhotoUtils.getSharePath(this, PhotoUtils.savefileNameShortTime,"img");
            if (new File(path).exists()){
                new File(path).delete();
            }

        }
    }
    /**
     * Rebuilds all page data and a fresh adapter, then selects page pos; it is called on start and
     * after every save or share so the pages are inflated again. Nothing happens when the "city"
     * extra is empty, so fields keep their previous values.
     */
    private void initData(int pos) {
   shareList=ToolUtil.getShareTextList();
        //获取城市及天气状况等
        location = getIntent().getStringExtra("city");
        if (!TextUtils.isEmpty(location)){
            //实时天气
           String live =  ToolUtil.getData(this,location,"live","");
            LogUtils.d("SAVE_KEY_LIVE","获取城市数据",location,"::",live);
            if (!TextUtils.isEmpty(live)){
                NewLiveWeatherBean liveWeatherBean = new Gson().fromJson(live,NewLiveWeatherBean.class);
              if (liveWeatherBean!=null){
                  // The degree sign is appended here, so temp is never empty once a live record
                  // has parsed.
                  temp =liveWeatherBean.getData().getCondition().getTemp()+"°";
                  condition = liveWeatherBean.getData().getCondition().getCondition();
                  conditionId = liveWeatherBean.getData().getCondition().getConditionId();
              }
            }
            //空气质量
           String aqi =  ToolUtil.getData(this,location,"aqi","");
            if (!TextUtils.isEmpty(aqi)){
                AQIForecastBean aqiForecastBean = new Gson().fromJson(aqi, AQIForecastBean.class);
                if (aqiForecastBean!=null){
                    if (aqiForecastBean.getData()!=null){
                        if (aqiForecastBean.getData().getAqiForecast()!=null){
                            if (aqiForecastBean.getData().getAqiForecast().size()>1){
                                air = "空气质量："+WeatherUtil.getQuality(aqiForecastBean.getData().getAqiForecast().get(1).getValue()+"");
                            }
                        }
                    }
                }
            }
            Date date = new Date();
            SimpleDateFormat sdf= new SimpleDateFormat("yyy-MM-dd");
            String format = sdf.format(date);
            // Any 周 in the weekday text is replaced by 星期 so the poster shows the longer weekday
            // form after the date.
            mDate = format+" "+ ToolUtil.getWeek(format).replace("周","星期");
            initImages();
            myPagerAdapter = new MyPagerAdapter(mImageList, view_pager);
            view_pager.setAdapter(myPagerAdapter);
            view_pager.setCurrentItem(pos);

        }


    }

    /**
     * Callback that receives the path of the image file just written, run on the same thread right
     * after saveView.
     */
    private interface OnShare {
        void onShare(String path);
    }

    /**
     * 保存View到本地
     */
    public void optImg(OnShare onShare,boolean isShowInAlbums) {
        // Without write permission the method only shows the explanation dialog; nothing is saved,
        // and the user has to tap the button again after granting.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionsDialog();
        } else {
            try {
                String path;
                currentPos = view_pager.getCurrentItem();
                // Album saves get a name from the current time so each save keeps its own file;
                // share saves reuse one fixed "img" file that is overwritten each time.
                if (isShowInAlbums){
          String timeStamp ="" + System.currentTimeMillis();
                    path = PhotoUtils.getSharePath(this, PhotoUtils.savefileName,
                            timeStamp);
                }else {
                  path = PhotoUtils.getSharePath(this,PhotoUtils.savefileNameShortTime,"img");
                }
                // Renders the view registered for the current page in relativeLayouts, so the page
                // must already have been instantiated by the adapter.
                PhotoUtils.saveView(this, relativeLayouts.get(view_pager.getCurrentItem()), path,isShowInAlbums);
                onShare.onShare(path);
                //重新加载数据
                initData(currentPos);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("保存失败！");
            }


        }
    }
    /**
     * 保存当前页View到本地后分享
     */
    public void optImg(OnShare onShare) {
        ApiUtils.report("btn_share_badge_bottom");
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionsDialog();
        } else {
            try {
                String path;
                currentPos = view_pager.getCurrentItem();
                path = PhotoUtils.getSharePath(this,PhotoUtils.savefileNameShortTime,"img");
                File file=new File(path);
                // The old temporary file is removed first so the new rendering does not land on a
                // stale image.
                if (file.exists()){
                  file.delete();
                }
                Log.i("erictest","view_pager.getCurrentItem()="+view_pager.getCurrentItem());
              PhotoUtils.saveView(this, relativeLayouts.get(view_pager.getCurrentItem()), path,false);

                onShare.onShare(path);
                //重新加载数据
                initData(currentPos);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("保存失败！");
            }


        }
    }
    /**
     * Inflates one poster page per background image and fills it from the activity's fields, so
     * those fields must be set before the adapter is attached.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private ViewPager viewPager;
        private List<View> viewList = new ArrayList<>();

        public MyPagerAdapter(List<String> urls, ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public int getCount() {
            // The count is read from the activity's mImageList.
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(ShareActivity.this).inflate(R.layout.item_share_viewpager_layout,
                    container, false);
            ImageView share_bg = view.findViewById(R.id.share_bg);
            // The size check keeps Glide from being asked for a position past the end of the image
            // list.
            if (mImageList.size()>position)
                Glide.with(share_bg).load(mImageList.get(position)).into(share_bg);
            View rl_share_view = view.findViewById(R.id.rl_share_view);
            // Records the view that optImg renders; a page created again for the same position
            // replaces the earlier entry.
            relativeLayouts.put(position, rl_share_view);
            TextView tv_date = view.findViewById(R.id.tv_date);
            TextView tv_location = view.findViewById(R.id.tv_location);
            TextView tv_air = view.findViewById(R.id.tv_air);
            TextView tv_weather = view.findViewById(R.id.tv_weather);
            TextView tv_tp = view.findViewById(R.id.tv_tp);
            TextView tv_1 = view.findViewById(R.id.tv_1);
            TextView tv_2 = view.findViewById(R.id.tv_2);
            // Text views are filled only when the value is non-empty, so missing weather data
            // leaves the layout's own text in place; the location is always set because initData
            // only builds pages when it is present.
            if (!TextUtils.isEmpty(mDate))
            tv_date.setText(mDate);
            tv_location.setText(location);
            if (!TextUtils.isEmpty(temp))
            tv_tp.setText(temp);
            if (!TextUtils.isEmpty(condition))
            tv_weather.setText(condition);
            if (!TextUtils.isEmpty(air))
            tv_air.setText(air);
            // The caption for this page is split on "#", and the first two parts go to the two
            // caption lines.
            String[] arrShare = shareList.get(position).split("#");
            tv_1.setText(arrShare[0]);
            tv_2.setText(arrShare[1]);

            // The page is added to the viewPager field rather than to container. destroyItem
            // removes it again once the pager lets it go.
            viewPager.addView(view);
            viewList.add(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page from the view tree and from viewList once the pager releases it.
            container.removeView((View) object);
            viewList.remove(object);
        }
    }
//分享背景图片
    private void initImages() {
        mImageList = new ArrayList<String>();
            mImageList.add("http://cdnstore.h5data.com/4fbcece9-9e4b-426c-800c-6569deb7f6a2.png");
            mImageList.add("http://cdnstore.h5data.com/28c19deb-89da-4315-b403-caf0eb2b608e.png");
            mImageList.add("http://cdnstore.h5data.com/cfba9fe6-c05e-4240-be20-75bda58f4077.png");
            mImageList.add("http://cdnstore.h5data.com/23a84754-bd45-4c91-86a8-1e306f138320.png");
            mImageList.add("http://cdnstore.h5data.com/a108f173-fa25-477b-865d-d7bbe4692bc4.png");
            mImageList.add("http://cdnstore.h5data.com/31b242b5-7653-4742-8c4b-35910db4a829.jpg");
            mImageList.add("http://cdnstore.h5data.com/ca9188bd-f045-4424-abe9-2436965e4084.jpg");
            mImageList.add("http://cdnstore.h5data.com/c0ea6b71-fa99-4ac5-89d6-e1df0fb515fb.jpg");
            mImageList.add("http://cdnstore.h5data.com/85a0e281-79bb-4e97-9ff8-adb71b57235f.jpg");
            mImageList.add("http://cdnstore.h5data.com/1c108ffe-4387-4028-837f-41b922a250fd.jpg");

            mImageList.add("http://cdnstore.h5data.com/c95e83ab-3242-4cdd-9ca1-3fb407fd547d.jpg");
            mImageList.add("http://cdnstore.h5data.com/6dfecd7a-97ee-4767-b855-1685ecb8b895.jpg");
            mImageList.add("http://cdnstore.h5data.com/da2e52b4-7eb0-460a-a0fd-2b0c3938069e.jpg");
            mImageList.add("http://cdnstore.h5data.com/7fd42008-356c-4324-8176-d0f559cb505c.jpg");
            mImageList.add("http://cdnstore.h5data.com/97acc42b-8af5-4fb3-a836-dba383f405fc.jpg");
            mImageList.add("http://cdnstore.h5data.com/c8682552-e5ec-4451-9e5c-1a5dc8b72925.jpg");
            mImageList.add("http://cdnstore.h5data.com/7cb18b15-6863-4edb-b2a9-0bde45790d0e.jpg");
            mImageList.add("http://cdnstore.h5data.com/b48ed96f-8930-4c3e-b5d9-e8dbef95fb11.jpg");
            mImageList.add("http://cdnstore.h5data.com/0ac71edc-7d9e-46aa-9ae5-78c02b701aea.jpg");
            mImageList.add("http://cdnstore.h5data.com/164a46dd-acbd-476e-a4dc-b3abc3d0caf6.jpg");

            mImageList.add("http://cdnstore.h5data.com/6249b96d-e971-4df5-93b2-edd8acfdab87.jpg");
            mImageList.add("http://cdnstore.h5data.com/0b34ec7e-342c-45ea-9c65-bfb81547485f.jpg");
            mImageList.add("http://cdnstore.h5data.com/65c8cd8f-461a-4924-86fd-287fa1e650c5.jpg");
            mImageList.add("http://cdnstore.h5data.com/2fb800e2-2de8-45d9-b27f-400b4e51dcee.jpg");
            mImageList.add("http://cdnstore.h5data.com/6ad85281-f712-49f5-b6a8-6364a597f4b5.jpg");
    }
    /**
     * 分享成功，首次分享奖励10金币，之后按权重随机0~5金币
     */
    private void showShareSuccessDialog(){
        // Coins start at zero and the message empty; they are set only on the branches below.
        int num=0;
        String str="";
        // No reward unless a user is known, either as User.USER or from ServiceUtils.
        if (User.USER==null&&ServiceUtils.getUser(this)==null) return;
            // The "firstShare" flag defaults to true and is stored as false on the first reward,
            // so the fixed 10-coin bonus is granted only once per install's saved preferences.
            if (SPUtils.getInstance().getBoolean("firstShare",true)) {
                num = 10;
                SPUtils.getInstance().put("firstShare", false);
                str="获得意外之喜，10金币~";
            }else {
                num = weightRandom();
                // A draw of 0 ends here, with neither a dialog nor a trade; with the weights in
                // weightRandom this happens half the time.
                if (num==0){
                    return;
                }
                if (num==5){
                    str="恭喜获得5个金币，难道你是传说中的欧皇么~";
                }else {
                    str="恭喜获得"+num+"个金币，运气值爆棚~";
                }
            }

        // The dialog and the coin trade use the same amount, so what is shown matches what is
        // credited.
        new PunchDialog("分享成功~", str, num,"0").show();
        ServiceUtils.trade(num,"意外之喜","0");

    }

    /**
     *
     * 权重：
     *      1，20
     *      2，13
     *      3，10
     *      4，5
     *      5，2
     *      0，50
     * @return
     */
    public static int weightRandom() {
        //存放数字和对应的权重
        Map<Integer, Integer> weights = new HashMap<>();
        // The weights sum to 100 (50+20+13+10+5+2), so the list built below has 100 entries and
        // each number's chance is its weight in percent, for example 2 coins with 13 percent.
        weights.put(0, 50);
        weights.put(1, 20);
        weights.put(2, 13);
        weights.put(3, 10);
        weights.put(4, 5);
        weights.put(5, 2);
        //数字集合
        Set<Integer> numberSet = weights.keySet();
        List<Integer> numberList = new ArrayList<>();
        for (Integer number : numberSet) {
            //获取对应权重
            Integer weight = weights.get(number);
            //对应按照权重放入对应个数
            for (int i = 0; i < weight; i++) {
                numberList.add(number);
            }
        }
        //从列表中随机取一个
        return numberList.get(new Random().nextInt(numberList.size()));
    }

    private void showPermissionsDialog() {
        // Explains the storage need first; only the positive button starts the system request,
        // while cancel just closes the dialog.
        new MaterialDialog.Builder(this)
                .title("需要申请权限")
                .content("存储权限：用于存储图片进行保存到相册或分享。")
                .positiveText("授予权限").negativeText("取消")
                .onPositive(((dialog, which) -> {
                    // Asks for write and read storage together under request code 100; the outcome
                    // comes back through onRequestPermissionsResult.
                    EasyPermissions.requestPermissions(this, "需要存储权限", 100, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                })).show();
    }


    //权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions decide whether to call onPermissionsGranted
        // or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting only shows a toast; the save or share that triggered the request is not
        // repeated.
        Toast.makeText(this, "权限已授予", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
        // When a permission is permanently denied the system no longer asks, so the settings
        // dialog is the only way left for the user to grant it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
