/*
 * Builds the "my" page: the avatar, name, signature, badge count and badge grid, plus entry points
 * to settings, sign-in, ranking, badges, widgets, broadcasts and skins. upUserShow fills the
 * profile from one of three sources: User.USER, the login stored through SharedPUtils, or a guest
 * view. It runs when the view is created, on every resume and on a "loginOut" event. upBadgeList
 * fills the grid from BadgeUtils when the view is created and on a "badge" event. onViewCreated
 * registers this object with UserEvent.INFO and BadgeUtils.Event, and onDestroyView unregisters
 * it, so events reach only a fragment whose views exist.
 */
package com.jaldalin.smweather.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.badge.BadgeActivity;
import com.jaldalin.smweather.activity.badge.MyBadgeActivity;
import com.jaldalin.smweather.activity.broad.BroadActivity;
import com.jaldalin.smweather.activity.my.PunchActivity;
import com.jaldalin.smweather.activity.my.SkinListActivity;
import com.jaldalin.smweather.activity.my.WidgetSetActivity;
import com.jaldalin.smweather.activity.rank.RankListActivity;
import com.jaldalin.smweather.activity.setting.SettingActivity;
import com.jaldalin.smweather.activity.user.UserActivity;
import com.jaldalin.smweather.adapter.MyBadgeAdapter;
import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.presenter.BasePresenter;
import com.jaldalin.smweather.utils.AdUtils;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.bean.User;
import com.snmi.baselibrary.event.UserEvent;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.snmi_sugg.SuggestionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Clicks on the menu views arrive through onClick, which Myfragment_ViewBinding attaches. Taps on
 * badge grid cells arrive through onItemClick, which the adapter calls.
 */
public class Myfragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_user_sign)
    TextView tv_user_sign;
    @BindView(R.id.tv_my_badage)
    TextView tv_my_badage;
    @BindView(R.id.rl_my_badge_count)
    RelativeLayout rl_my_badge_count;
    @BindView(R.id.badge_rank_list)
    RecyclerView badge_rank_list;
    @BindView(R.id.rl_empty) RelativeLayout rl_empty;
    @BindView(R.id.tv_my_gold_total) TextView tv_my_gold_total;
    @BindView(R.id.rl_gold_coin) RelativeLayout rl_gold_coin;
    /**
     * The view_new_* views are "new" marker dots. showNewTip sets their visibility from SPUtils
     * flags.
     */
    @BindView(R.id.view_new_badge)
    View view_new_badge;
    @BindView(R.id.view_new_widget)
    View view_new_widget;
    @BindView(R.id.view_new_punch)
    View view_new_punch;
    @BindView(R.id.view_new_specific_bg)
    View view_new_specific_bg;
    @BindView(R.id.view_new_clock)
    View view_new_clock;
    @BindView(R.id.tv_login_bottom)
    TextView tv_login_bottom;
    @BindView(R.id.tv_rank_empty) TextView tv_rank_empty;
    /**
     * flAd is the container for the banner and iv_close is its close button. Both are passed to
     * AdUtils.showBannerAd whenever the fragment becomes unhidden.
     */
    @BindView(R.id.fl_ad)FrameLayout flAd;
    @BindView(R.id.iv_close)ImageView iv_close;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page has no presenter, so the base class receives null.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserEvent.INFO.register(this);
        BadgeUtils.Event.register(this);
        upUserShow();
        // The adapter must be attached before upBadgeList runs, because upBadgeList reads it back
        // from the RecyclerView and casts it.
        MyBadgeAdapter badgeAdapter = new MyBadgeAdapter();
        badge_rank_list.setAdapter(badgeAdapter);
        badgeAdapter.setOnItemClickListener(this);
        upBadgeList();
    }

    /**
     * Each badge name from BadgeUtils becomes an image path: the name x becomes "badge/x.png".
     * upBadges runs on the adapter before setNewData swaps in the list. onItemClick reverses this
     * path format.
     */
    private void upBadgeList() {
        List<String> badges = new ArrayList<>();
        for (String s : BadgeUtils.getInstance().badges()) {
            badges.add(String.format("badge/%s.png", s));
        }
        // This works only after onViewCreated has set a MyBadgeAdapter. Before that, getAdapter
        // returns null and the next call throws.
        MyBadgeAdapter badgeAdapter = (MyBadgeAdapter) badge_rank_list.getAdapter();
        badgeAdapter.upBadges();
        badgeAdapter.setNewData(badges);
    }

    @Subscribe
    public void onEvent(Object obj) {
        if (obj instanceof User) {
            // A login awards this badge and then broadcasts "loginSucess" on the default EventBus.
            BadgeUtils.getInstance().addBadges("立春");
            EventBus.getDefault().post("loginSucess");
        } else if ("badge".equals(obj)) {
            // Both the grid and the count text are refreshed, so they agree after a badge change.
            upBadgeList();
            tv_my_badage.setText(BadgeUtils.getInstance().badges().size() + "枚徽章");
        }else if ("loginOut".equals(obj)) {
            upUserShow();
        }
    }

    /**
     * The first branch runs when User.USER is set. Otherwise SharedPUtils.getUserSuccess chooses
     * between the guest view and a view built from the stored login.
     */
    private void upUserShow() {
        if (User.USER != null) {
            // A local avatar file path stored under "userHead" takes priority. When that path is
            // empty, the default icon is loaded.
            if(TextUtils.isEmpty(SPUtils.getInstance().getString("userHead"))){
                RequestOptions requestOptions = new RequestOptions()
                        .error(R.drawable.icon_head).
                                signature(new MediaStoreSignature("", SPStaticUtils.getLong("headImg",0),0));
                Glide.with(iv_header).load(R.drawable.icon_head).apply(requestOptions).into(iv_header);
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .circleCrop();
                Glide.with(iv_header).load(new File(SPUtils.getInstance().getString("userHead"))).apply(requestOptions).into(iv_header);
            }
            tv_name.setText(User.USER.getNickname());
            rl_gold_coin.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(SPStaticUtils.getString("user_sign"))){
                tv_user_sign.setText(SPStaticUtils.getString("user_sign"));
                tv_user_sign.setVisibility(View.VISIBLE);
            }else{
                tv_user_sign.setText("");
                tv_user_sign.setVisibility(View.GONE);
            }
            // The count row is only ever made visible here, never hidden. An empty badge set
            // therefore leaves it in whatever state it had before.
            if (BadgeUtils.getInstance().badges() != null && BadgeUtils.getInstance().badges().size() > 0) {
                tv_my_badage.setText(BadgeUtils.getInstance().badges().size() + "枚徽章");
                rl_my_badge_count.setVisibility(View.VISIBLE);
            }
            rl_empty.setVisibility(View.GONE);
            badge_rank_list.setVisibility(View.VISIBLE);
        }else {

            // Guest view, used when no login is stored.
            if(!SharedPUtils.getUserSuccess(getActivity())){
                iv_header.setImageResource(R.drawable.icon_head);
                tv_name.setText("未登录");
                tv_user_sign.setVisibility(View.GONE);
                if (BadgeUtils.getInstance().badges() != null && BadgeUtils.getInstance().badges().size() > 0) {
                    tv_my_badage.setText(BadgeUtils.getInstance().badges().size() + "枚徽章");
                    rl_empty.setVisibility(View.GONE);
                    badge_rank_list.setVisibility(View.VISIBLE);
                }else{
                    // With no badges, the empty placeholder replaces the grid. INVISIBLE keeps the
                    // bottom login button's space in the layout.
                    rl_empty.setVisibility(View.VISIBLE);
                    tv_my_badage.setText("0枚徽章");
                    tv_rank_empty.setText("暂无徽章");
                    tv_login_bottom.setVisibility(View.INVISIBLE);
                    badge_rank_list.setVisibility(View.GONE);
                }
                rl_my_badge_count.setVisibility(View.VISIBLE);
            }else{
                // Stored login view. Values saved locally override the stored user's values:
                // "userHead" wins over getHeadimgurl, and "username" wins over getNickname.
                UserBean.User storedUser = SharedPUtils.getUserLogin(getActivity());
                if(TextUtils.isEmpty(SPUtils.getInstance().getString("userHead"))){
                    if(TextUtils.isEmpty(storedUser.getHeadimgurl())){
                        RequestOptions requestOptions = new RequestOptions()
                                .error(R.drawable.icon_head).
                                        signature(new MediaStoreSignature("", SPStaticUtils.getLong("headImg",0),0));
                        Glide.with(iv_header).load(R.drawable.icon_head).apply(requestOptions).into(iv_header);
                    }else{
                        RequestOptions requestOptions = new RequestOptions()
                                .circleCrop();
                        Glide.with(iv_header).load(storedUser.getHeadimgurl()).apply(requestOptions).into(iv_header);
                    }
                }else{
                    RequestOptions requestOptions = new RequestOptions()
                            .circleCrop();
                    Glide.with(iv_header).load(new File(SPUtils.getInstance().getString("userHead"))).apply(requestOptions).into(iv_header);
                }
                String userName = SPStaticUtils.getString("username");
                if(!TextUtils.isEmpty(userName)){
                    tv_name.setText(userName);
                }else{
                    tv_name.setText(storedUser.getNickname());
                }
                rl_gold_coin.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(SPStaticUtils.getString("user_sign"))){
                    tv_user_sign.setText(SPStaticUtils.getString("user_sign"));
                    tv_user_sign.setVisibility(View.VISIBLE);
                }else{
                    tv_user_sign.setText("");
                    tv_user_sign.setVisibility(View.GONE);
                }
                if (BadgeUtils.getInstance().badges() != null && BadgeUtils.getInstance().badges().size() > 0) {
                    tv_my_badage.setText(BadgeUtils.getInstance().badges().size() + "枚徽章");
                    rl_my_badge_count.setVisibility(View.VISIBLE);
                }
                rl_empty.setVisibility(View.GONE);
                badge_rank_list.setVisibility(View.VISIBLE);
                // Like onEvent for a User, this awards the badge and posts "loginSucess". Because
                // upUserShow also runs on each onResume, this happens on every resume while this
                // branch applies.
                BadgeUtils.getInstance().addBadges("立春");
                EventBus.getDefault().post("loginSucess");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These calls undo the registrations made in onViewCreated. Without them, events could
        // reach views that have already been unbound.
        UserEvent.INFO.unregister(this);
        BadgeUtils.Event.unregister(this);
    }

    @OnClick({R.id.rl_feedback, R.id.iv_header, R.id.rl_setting, R.id.badge_rank, R.id.rl_gold_coin,
                R.id.tv_badge, R.id.tv_widget, R.id.tv_clock, R.id.tv_specific_bg, R.id.tv_login_bottom})
    public void onClick(View view) {
        // Several targets are login-gated. They open the login flow when both User.USER and
        // ServiceUtils.getUser are null, and the target screen otherwise.
        switch (view.getId()) {
            case R.id.rl_feedback:
                Intent intent = new Intent(getActivity(), SuggestionActivity.class);
                intent.putExtra("kfNumber","is_me--");
                getActivity().startActivity(intent);
                break;
            case R.id.iv_header:
                if (User.USER == null && ServiceUtils.getUser(getActivity()) == null) {
                    ServiceUtils.startUserLogin(getActivity());
                    ApiUtils.report("btn_login");
                } else {
                    ApiUtils.report("btn_profile");
                    startActivity(new Intent(getActivity(),UserActivity.class));
                }
                break;
            case R.id.rl_setting:
                //跳至设置界面
                ApiUtils.report("btn_setting");
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.badge_rank:
                if (User.USER == null && ServiceUtils.getUser(getActivity()) == null) {
                    ServiceUtils.startUserLogin(getActivity());
                } else {
                    getActivity().startActivity(new Intent(getActivity(), RankListActivity.class));
                }
                break;
            case R.id.rl_gold_coin:
                //跳至签到界面
                if (User.USER == null && ServiceUtils.getUser(getActivity()) == null) {
                    ServiceUtils.startUserLogin(getActivity());
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PunchActivity.class));
                    ApiUtils.report("btn_sign-in");
                }
                break;
            case R.id.tv_badge:
                //跳至徽章界面
                SPUtils.getInstance().put(Const.SP_VIEW_NEW_BADGE,false);
                ApiUtils.report("btn_badge");
                getActivity().startActivity(new Intent(getActivity(), BadgeActivity.class));
                break;
            case R.id.tv_widget:
                //跳至小部件设置界面
                getActivity().startActivity(new Intent(getActivity(), WidgetSetActivity.class));
                ApiUtils.report("btn_widget_set");
                SPUtils.getInstance().put(Const.SP_VIEW_NEW_WIDGET,false);
                break;
            case R.id.tv_clock:
                //跳至播报设置界面
                ApiUtils.report("btn_timing");
                getActivity().startActivity(new Intent(getActivity(), BroadActivity.class));
                SPUtils.getInstance().put(Const.SP_VIEW_NEW_CLOCK,false);
                break;
             case R.id.tv_specific_bg:
                 //跳至特定背景设置界面
                 getActivity().startActivity(new Intent(getActivity(), SkinListActivity.class));
                 ApiUtils.report("btn_bg");
                 SPUtils.getInstance().put(Const.SP_VIEW_NEW_BG,false);
                 break;
            case R.id.tv_login_bottom:
                //登录
                ServiceUtils.startUserLogin(getActivity());
                ApiUtils.report("btn_login_bottom");
                 break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click reverses the path built in upBadgeList: "badge/x.png" becomes "x". Each
        // replace call removes every occurrence of its text, not just the first.
        String badge = ((MyBadgeAdapter) adapter).getItem(position);
        Intent intent = new Intent(getActivity(), MyBadgeActivity.class);
        intent.putExtra("badge", badge.replace("badge/", "").replace(".png", ""));
        startActivity(intent);
    }

    @Override
    public void onResume(){
        // showNewTip runs before upUserShow. When returning from another screen, the dots cleared
        // by onClick disappear and profile edits made there are shown.
        super.onResume();
        showNewTip();
        upUserShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            AdUtils.showBannerAd(getActivity(),getClass().getSimpleName(),flAd,iv_close);
        }
    }

    @Override
    protected void visible(boolean isVisibleToUser) {
    }


    /**
     * The master flag and each per-item flag default to true when unset, so a dot stays visible
     * until its screen has been opened once. Turning the master flag off hides all four dots.
     * INVISIBLE keeps their layout space.
     */
    private void showNewTip(){
        if (SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_SETTING_OPEN,true)) {
            if (SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_BADGE,true)) {
                view_new_badge.setVisibility(View.VISIBLE);
            }else {
                view_new_badge.setVisibility(View.INVISIBLE);
            }
            if (SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_CLOCK,true)) {
                view_new_clock.setVisibility(View.VISIBLE);
            }else {
                view_new_clock.setVisibility(View.INVISIBLE);
            }
            if (SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_BG,true)) {
                view_new_specific_bg.setVisibility(View.VISIBLE);
            }else {
                view_new_specific_bg.setVisibility(View.INVISIBLE);
            }
            if (SPUtils.getInstance().getBoolean(Const.SP_VIEW_NEW_WIDGET,true)) {
                view_new_widget.setVisibility(View.VISIBLE);
            }else {
                view_new_widget.setVisibility(View.INVISIBLE);
            }
        }else{
            view_new_badge.setVisibility(View.INVISIBLE);
            view_new_specific_bg.setVisibility(View.INVISIBLE);
            view_new_clock.setVisibility(View.INVISIBLE);
            view_new_widget.setVisibility(View.INVISIBLE);
        }
    }


}
