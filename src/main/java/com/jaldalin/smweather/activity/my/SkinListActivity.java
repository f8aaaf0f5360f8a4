/*
 * Shows two three-column grids of backgrounds: a fixed set of built-in defaults that ends in a
 * picker tile, and a set of skins stored through DBRepository, some of which must be bought with
 * gold after a confirmation dialog. Choosing one writes bgId, lableId and bg_custom_path to
 * SPUtils, posts a string event on EventBus, moves the "使用中" status in the database to the chosen
 * row, and calls loadSkins to rebuild both lists from preferences and the database. The adapters
 * hold the same list objects that loadSkins clears and refills, so a refresh needs only
 * notifyDataSetChanged. A picked custom image comes back in onActivityResult under REQ_CODE.
 */
package com.jaldalin.smweather.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.adapter.DefaultSkinListAdapter;
import com.jaldalin.smweather.adapter.SkinListAdapter;
import com.jaldalin.smweather.bean.my.SkinBean;
import com.jaldalin.smweather.db.DBRepository;
import com.jaldalin.smweather.dialog.CommonDialog;
import com.jaldalin.smweather.utils.AdUtils;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.ToastUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.jaldalin.smweather.view.GlideLoader;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.login.ui.imagePicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkinListActivity extends BaseWhiteBarActivity {
    /**
     * Request code passed to ImagePicker.start and matched again in onActivityResult.
     */
    public static final int REQ_CODE = 100;
    DefaultSkinListAdapter defaultSkinListAdapter;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private RelativeLayout rl_back;
    private TextView tv_center;
    private RecyclerView rl_skin_list;
    private RecyclerView rl_skin_list_default;
    private TextView tv_default_bg_status;
    private ImageView iv_bg_useing;
    private LinearLayout ll_using;
    private ImageView iv_punch_add;
    private LinearLayout ll_custom;
    /**
     * The stored skins shown in rl_skin_list. skinListAdapter holds this same instance, so it is
     * only cleared and refilled, never reassigned.
     */
    List<SkinBean> list = new ArrayList<>();
    /**
     * The built-in backgrounds plus the trailing picker tile, shared with defaultSkinListAdapter
     * in the same way as list.
     */
    List<SkinBean> defaultList = new ArrayList<>();
    SkinListAdapter skinListAdapter;
    /**
     * A copy of BadgeUtils' names, filled at the end of initView and read by grid position when a
     * skin is clicked.
     */
    private ArrayList<String> badgeList;

    public int getLayout() {
        return R.layout.activity_skin_list;
    }

    @Override
    public void initView() {
        super.initView();
        rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("个性背景");

        rl_skin_list = findViewById(R.id.rl_skin_list);
        rl_skin_list_default = findViewById(R.id.rl_skin_list_default);
        iv_bg_useing = findViewById(R.id.iv_bg_useing);
        iv_punch_add = findViewById(R.id.iv_punch_add);
        rl_skin_list.setLayoutManager(new GridLayoutManager(this, 3));
        rl_skin_list_default.setLayoutManager(new GridLayoutManager(this, 3));
        skinListAdapter = new SkinListAdapter();
        // The adapters keep these references, so loadSkins can change the lists in place and only
        // needs to notify.
        skinListAdapter.setNewData(list);
        defaultSkinListAdapter = new DefaultSkinListAdapter();
        defaultSkinListAdapter.setNewData(defaultList);
        // Both adapters must exist before this call, because loadSkins ends by calling
        // notifyDataSetChanged on each of them.
        loadSkins(false);
        skinListAdapter.setOnclick(new SkinListAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // badgeList is indexed by the same position as the skin grid, so
                // BadgeUtils.badgeList must stay in skin order. The "badge/" prefix and ".png"
                // suffix are stripped before passing the name on.
                String s = badgeList.get(pos);
                Intent intent = new Intent(SkinListActivity.this, SkinDetailActivity.class);
                intent.putExtra("from", "skin");
                intent.putExtra("badge", s.replace("badge/", "").replace(".png", ""));
                startActivity(intent);
            }

            @Override
            public void onChangeBg(int pos) {
                // Clicking the skin that is already applied only shows a toast and changes
                // nothing.
                if (list.get(pos).getStatus().equals("使用中")) {
                    ToastUtil.showToast("正在使用中！");
                    return;
                }
                if (list.size() <= pos && pos >= 0) {
                    return;
                }
                // Position 0 is applied straight away, whatever its status, with no gold check and
                // no download report.
                if (pos == 0) {
                    SPUtils.getInstance().put("bgId", list.get(pos).getSkinId());
                    SPUtils.getInstance().put("lableId", list.get(pos).getLableId());
                    EventBus.getDefault().post("setBgSuccess");

                    // An empty custom path goes with a real bgId. onActivityResult does the
                    // reverse, storing bgId -1 with a path.
                    SPUtils.getInstance().put("bg_custom_path", "");
                    // Clears the previous "使用中" mark. It matches by index in loadAll() and edits
                    // list at the same index, which relies on list holding the DB rows in load
                    // order (loadSkins fills it that way).
                    List<SkinBean> loadAll = DBRepository.getDaoSession().getSkinBeanDao().loadAll();
                    for (int i = 0; i < loadAll.size(); i++) {
                        if (loadAll.get(i).getStatus().equals("使用中")) {
                            SkinBean usedBean = list.get(i);
                            usedBean.setStatus("使用");
                            DBRepository.getDaoSession().getSkinBeanDao().update(usedBean);
                            break;
                        }
                    }
                    SkinBean skinBean = list.get(pos);
                    skinBean.setStatus("使用中");
                    DBRepository.getDaoSession().getSkinBeanDao().update(skinBean);
                    // false leaves the database statuses as they were just written and only turns
                    // "兑换" into "使用" in memory.
                    loadSkins(false);
                    return;
                }
                // Any status other than "兑換" is treated as owned. That skin is applied as in the
                // position-0 branch, and a download report is also sent.
                if (!list.get(pos).getStatus().equals("兑换")) {
                    SPUtils.getInstance().put("bgId", list.get(pos).getSkinId());
                    SPUtils.getInstance().put("lableId", list.get(pos).getLableId());
                    EventBus.getDefault().post("setBgSuccess");

                    SPUtils.getInstance().put("bg_custom_path", "");
                    List<SkinBean> loadAll = DBRepository.getDaoSession().getSkinBeanDao().loadAll();
                    for (int i = 0; i < loadAll.size(); i++) {
                        if (loadAll.get(i).getStatus().equals("使用中")) {
                            SkinBean usedBean = list.get(i);
                            usedBean.setStatus("使用");
                            DBRepository.getDaoSession().getSkinBeanDao().update(usedBean);
                            break;
                        }
                    }
                    SkinBean skinBean = list.get(pos);
                    skinBean.setStatus("使用中");
                    DBRepository.getDaoSession().getSkinBeanDao().update(skinBean);
                    loadSkins(false);
                    ApiUtils.report("btn_bg_download_success");
                    return;
                }
                // Otherwise a CommonDialog asks the user to spend the skin's getGoldInfo() coins.
                // The trade runs only when its button is clicked.
                new CommonDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The skin is applied only when ServiceUtils.trade returns 0. Any other
                        // result leaves preferences, the database and the lists unchanged.
                        // getGoldInfo must hold a decimal integer, such as the "12" that loadSkins
                        // seeds, or Integer.parseInt throws.
                        if (ServiceUtils.trade(Integer.parseInt(list.get(pos).getGoldInfo()), "背景兑换", "1") == 0) {
                            SPUtils.getInstance().put("bgId", list.get(pos).getSkinId());
                            SPUtils.getInstance().put("lableId", list.get(pos).getLableId());
                            SPUtils.getInstance().put("bg_custom_path", "");
                            EventBus.getDefault().post("setBgSuccess");
                            List<SkinBean> loadAll = DBRepository.getDaoSession().getSkinBeanDao().loadAll();
                            for (int i = 0; i < loadAll.size(); i++) {
                                if (loadAll.get(i).getStatus().equals("使用中")) {
                                    SkinBean usedBean = list.get(i);
                                    usedBean.setStatus("使用");
                                    DBRepository.getDaoSession().getSkinBeanDao().update(usedBean);
                                    break;
                                }
                            }
                            SkinBean skinBean = list.get(pos);
                            skinBean.setStatus("使用中");
                            DBRepository.getDaoSession().getSkinBeanDao().update(skinBean);
                            loadSkins(false);
                            ApiUtils.report("btn_bg_download_success");
                        }

                    }
                }, "你确认花费" + Integer.parseInt(list.get(pos).getGoldInfo()) + "个金币兑换该背景吗？").show();
            }

        });
        // Default backgrounds are never written to the database. Only the preference and the
        // in-memory statuses change.
        defaultSkinListAdapter.setOnclick(new DefaultSkinListAdapter.OnClick() {
            @Override
            public void onChangeBg(int pos) {
                // the last entry opens the picker for a custom image
                if (pos == defaultList.size() - 1) {
                    // Opens a picker for one image, with no camera and no video. The chosen path
                    // comes back in onActivityResult with REQ_CODE.
                    ImagePicker.getInstance()
                            .setTitle("选择图片")
                            .showCamera(false)
                            .showImage(true)
                            .showVideo(false)
                            .setSingleType(true)
                            .setMaxCount(1)
                            .setImageLoader(new GlideLoader())
                            .start(SkinListActivity.this, REQ_CODE);
                    return;
                }
                if (defaultList.get(pos).getStatus().equals("使用中")) {
                    ToastUtil.showToast("正在使用中！");
                    return;
                }
                SPUtils.getInstance().put("bgId", defaultList.get(pos).getSkinId());
                // Built-in backgrounds are saved with lableId -1 rather than a label resource.
                SPUtils.getInstance().put("lableId", -1);
                SPUtils.getInstance().put("bg_custom_path", "");
                EventBus.getDefault().post("setBgSuccess");
                List<SkinBean> loadAll = DBRepository.getDaoSession().getSkinBeanDao().loadAll();
                for (int i = 0; i < loadAll.size(); i++) {
                    if (loadAll.get(i).getStatus().equals("使用中")) {
                        SkinBean skinBean = list.get(i);
                        skinBean.setStatus("使用");
                        DBRepository.getDaoSession().getSkinBeanDao().update(skinBean);
                        break;
                    }
                }
                // true makes loadSkins demote, and persist, any DB skin still marked "使用中".
                loadSkins(true);
            }
        });
        rl_skin_list.setAdapter(skinListAdapter);
        rl_skin_list_default.setAdapter(defaultSkinListAdapter);
        // Fills the two preview images with fixed drawables.
        Glide.with(Utils.getApp()).load(R.drawable.bg_img14).into(iv_bg_useing);
        Glide.with(Utils.getApp()).load(R.drawable.icon_skin_add).into(iv_punch_add);
        // badgeList is filled after the listeners are set. That works because it is read only
        // later, inside click callbacks.
        badgeList = new ArrayList<>();
        for (String s : BadgeUtils.getInstance().badgeList) {
            badgeList.add(s);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested again on every resume, using the class name as its key.
        AdUtils.showBannerAd(this, this.getClass().getSimpleName(), flAd, iv_close);
    }

    /**
     * Rebuilds defaultList from constants and list from the database, then notifies both adapters.
     * isCustomOrDefault is true when a built-in or custom background has just been applied, so any
     * stored skin marked "使用中" must be demoted.
     */
    private void loadSkins(boolean isCustomOrDefault) {
        list.clear();
        defaultList.clear();
        defaultList.add(new SkinBean(R.drawable.bg_img_default1, R.drawable.icon_bg_default_thumb11, "使用", ""));
        defaultList.add(new SkinBean(R.drawable.bg_img_default2, R.drawable.icon_bg_default_thumb22, "使用", ""));
        // The status hard-coded here is overwritten by the loop below, which uses the stored bgId.
        defaultList.add(new SkinBean(R.drawable.bg_img_default3, R.drawable.icon_bg_default_thumb33, "使用中", ""));
        defaultList.add(new SkinBean(R.drawable.bg_img_default4, R.drawable.icon_bg_default_thumb44, "使用", ""));
        defaultList.add(new SkinBean(R.drawable.bg_img14, R.drawable.bg_img14, "使用", ""));
        defaultList.add(new SkinBean(R.drawable.icon_skin_add, R.drawable.icon_skin_add, "自定义", ""));
        // An entry whose skinId equals the stored bgId becomes "使用中", and the other entries are
        // reset to "使用". The last tile keeps "自定义" unless its id matches. For example, if bgId is
        // bg_img_default2, index 1 is marked and index 2 drops back to "使用". If bgId is -1 or
        // belongs to a stored skin, no default entry is marked.
        for (int i = 0; i < defaultList.size(); i++) {
            if (defaultList.get(i).getSkinId() == SPUtils.getInstance().getInt("bgId")) {
                defaultList.get(i).setStatus("使用中");
            } else {
                if (i < defaultList.size() - 1) {
                    defaultList.get(i).setStatus("使用");
                }
            }
        }
        List<SkinBean> skinBeans = DBRepository.getDaoSession().getSkinBeanDao().loadAll();
        // An empty table means first use, so 24 skins are created and inserted.
        if (skinBeans == null || skinBeans.size() == 0) {
            for (int i = 1; i <= 24; i++) {
                // Each skin's drawables are found by name, from icon_bg_1 up to icon_bg_24, with
                // the matching small and label variants.
                int skinid = WeatherUtil.getDrawableId(this, "icon_bg_" + i);
                int skinSmallId = WeatherUtil.getDrawableId(this, "icon_bg_small_" + i + "_new");
                int lableId = WeatherUtil.getDrawableId(this, "icon_bg_lable_" + i);

                SkinBean skinBean = new SkinBean();
                skinBean.setSkinSmallId(skinSmallId);
                skinBean.setSkinId(skinid);
                // The price rises by 4 per skin: i=1 gives 12, i=2 gives 16, and i=24 gives 104.
                skinBean.setGoldInfo((12 + 4 * (i - 1)) + "");
                skinBean.setLableId(lableId);
                skinBean.setStatus("使用");
                list.add(skinBean);
                DBRepository.getDaoSession().getSkinBeanDao().insert(skinBean);
            }
        } else {
            // Rows are copied as they are, except that "兑换" becomes "使用" in the in-memory copy.
            // That change is not saved with update here.
            if (!isCustomOrDefault) {
                for (int i = 0; i < skinBeans.size(); i++) {
                    if (skinBeans.get(i).getStatus().equals("兑换")) {
                        SkinBean skinBean = skinBeans.get(i);
                        skinBean.setStatus("使用");
                        list.add(skinBean);
                    } else {
                        list.add(skinBeans.get(i));
                    }
                }
            } else {
                // A stored skin still marked "使用中" is demoted and saved, because a built-in or
                // custom background is now the active one.
                for (int i = 0; i < skinBeans.size(); i++) {
                    if (skinBeans.get(i).getStatus().equals("使用中")) {
                        SkinBean skinBean = skinBeans.get(i);
                        skinBean.setStatus("使用");
                        DBRepository.getDaoSession().getSkinBeanDao().update(skinBean);
                        list.add(skinBean);
                    } else if (skinBeans.get(i).getStatus().equals("兑换")) {
                        SkinBean skinBean = skinBeans.get(i);
                        skinBean.setStatus("使用");
                        list.add(skinBean);
                    } else {
                        list.add(skinBeans.get(i));
                    }
                }
            }
        }
        // Small thumbnails are reassigned by position. Element 0 gets icon_bg_small_1_new, so each
        // thumbnail follows row order, not the stored id.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSkinSmallId(WeatherUtil.getDrawableId(this, "icon_bg_small_" + (i + 1) + "_new"));
        }

        skinListAdapter.notifyDataSetChanged();
        defaultSkinListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes, and a missing data intent, are ignored.
        if (requestCode == REQ_CODE) {
            if (data == null) {
                return;
            }
            // Only the first path is used, which matches the picker's maximum of one image.
            List<String> images = data.getStringArrayListExtra("selectItems");
            if (images != null && images.size() > 0) {
                // bgId -1 matches none of the built-in ids, so loadSkins marks no default tile as
                // in use.
                SPUtils.getInstance().put("bgId", -1);
                SPUtils.getInstance().put("lableId", -1);
                SPUtils.getInstance().put("bg_custom_path", images.get(0));
                // The event string carries the picked path appended to its prefix.
                EventBus.getDefault().post("setBgSuccessCustom" + images.get(0));
                loadSkins(true);
            }
        }
    }
}
