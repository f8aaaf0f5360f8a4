/*
 * Ranks the twelve months by how many badges were recorded in each, and shows the current user's
 * avatar and nickname above the list. initView binds the adapter and fills the header from the
 * user, then runs loadData on an IO thread. onSuccess gives the sorted list to the adapter and
 * writes the current month's badge count and 1-based rank into the header. Tapping a row opens
 * MyBadgeActivity with a badge name taken from that row's icon path.
 */
package com.jaldalin.smweather.activity.rank;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldalin.greendao.gen.BadgeDao;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.activity.badge.MyBadgeActivity;
import com.jaldalin.smweather.adapter.RankListAdapter;
import com.jaldalin.smweather.utils.GreenDaoHelper;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.google.common.collect.Ordering;
import com.snmi.baselibrary.bean.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class RankListActivity extends BaseWhiteBarActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rl_back)
    View rl_back;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.rank_icon)
    ImageView rank_icon;
    @BindView(R.id.rank_name)
    TextView rank_name;
    @BindView(R.id.rank_size)
    TextView rank_size;
    @BindView(R.id.rank_number)
    TextView rank_number;
    @BindView(R.id.rank_list)
    RecyclerView rank_list;

    RankListAdapter adapter = new RankListAdapter();
    /**
     * months and monthsIcon are parallel arrays indexed like Calendar.MONTH (0 = January);
     * loadData pairs them by index, and onSuccess finds the current month by its title string.
     */
    private String[] months = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    /**
     * onItemClick builds its extra from these paths by stripping the "badge/" prefix and ".png"
     * suffix, so each entry must keep that shape.
     */
    private String[] monthsIcon = {
            "badge/小寒.png",
            "badge/立春.png",
            "badge/惊蛰.png",
            "badge/清明.png",
            "badge/立夏.png",
            "badge/芒种.png",
            "badge/小暑.png",
            "badge/立秋.png",
            "badge/白露.png",
            "badge/寒露.png",
            "badge/立冬.png",
            "badge/大雪.png",
    };

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // Only rl_back is wired to this handler by the binding.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_rank;
    }

    @Override
    public void initView() {
        super.initView();
        rl_back.setVisibility(View.VISIBLE);
        tv_center.setText("徽章排行");
        rank_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        upUserShow();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<RankListAdapter.Bean>>() {
            @Override
            public List<RankListAdapter.Bean> doInBackground() {
                return loadData();
            }

            @Override
            public void onSuccess(List<RankListAdapter.Bean> result) {
                if (adapter != null) {
                    adapter.setNewData(result);
                }
                // Calendar.MONTH is 0-based, so it indexes months directly; the list is already
                // sorted, so the matching position i gives rank i+1, e.g. the current month sorted
                // to index 2 shows "第3名".
                int month = Calendar.getInstance().get(Calendar.MONTH);
                for (int i = 0; i < result.size(); i++) {
                    RankListAdapter.Bean bean = result.get(i);
                    if (months[month].equals(bean.getTitle())) {
                        rank_size.setText(String.format("已拥有%d枚徽章", bean.getCount()));
                        rank_number.setText(HtmlCompat.fromHtml(String.format("第<big>%d</big>名", i + 1), HtmlCompat.FROM_HTML_MODE_LEGACY));
                        break;
                    }
                }
            }
        });

    }

    private List<RankListAdapter.Bean> loadData() {
        List<RankListAdapter.Bean> beans = new ArrayList<>();
        for (int i = 0; i < months.length; i++) {
            RankListAdapter.Bean bean = new RankListAdapter.Bean();
            // Each pass builds the range for month i of the current year: DATE 0 is the last day
            // of the previous month, and HOUR_OF_DAY 24 rolls it to 00:00 on the 1st of month i;
            // for i = 2 that is March 1 00:00.
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.MONTH, i);
            instance.set(Calendar.DATE, 0);
            instance.set(Calendar.HOUR_OF_DAY, 24);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            long startTime = instance.getTimeInMillis();
            // Adding one month and zeroing the hour gives the next 1st at 00:00 (April 1 for
            // March, January 1 of the next year for December); both bounds are inclusive in the
            // query below.
            instance.add(Calendar.MONTH, 1);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            long endTime = instance.getTimeInMillis();
            long count = GreenDaoHelper.getInstance().getDaoSession().getBadgeDao().queryBuilder()
                    .where(
                            BadgeDao.Properties.Time.ge(new Date(startTime)),
                            BadgeDao.Properties.Time.le(new Date(endTime))
                    ).count();
            bean.setCount(count);
            bean.setTitle(months[i]);
            bean.setIcon(monthsIcon[i]);
            beans.add(bean);
        }
        // sortedCopy returns a new list ordered by count descending, and equal counts keep month
        // order because Guava's sort is stable.
        beans = Ordering.from((Comparator<RankListAdapter.Bean>) (o1, o2) ->
                (int) (o2.getCount() - o1.getCount())).sortedCopy(beans);
        return beans;
    }

    /**
     * 显示头像信息
     */
    private void upUserShow() {
        // With no in-memory user and no stored sign-in, the default head and an empty name are
        // shown.
        if (User.USER == null && ServiceUtils.getUser(this) == null) {
            rank_icon.setImageResource(R.drawable.icon_head);
            rank_name.setText("");
        } else {
            // The signature is keyed on the stored "headImg" value, so Glide's cache key changes
            // whenever that value changes and the cached head_tmp.png is reloaded; a load failure
            // falls back to icon_head.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.icon_head)
                    .signature(new MediaStoreSignature("", SPStaticUtils.getLong("headImg", 0L), 0));
            Glide.with(rank_icon)
                    .load(new File(PathUtils.getExternalAppCachePath(), "head_tmp.png"))
                    .apply(requestOptions)
                    .into(rank_icon);
            // A stored sign-in not yet restored into User.USER gives its own nickname.
            rank_name.setText(User.USER != null ? User.getUSER().getNickname() : ServiceUtils.getUser(this).getNickname());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row icon "badge/X.png" becomes the extra "X" for MyBadgeActivity.
        RankListAdapter.Bean bean = ((RankListAdapter) adapter).getItem(position);
        Intent intent = new Intent(this, MyBadgeActivity.class);
        intent.putExtra("badge", bean.getIcon().replace("badge/", "").replace(".png", ""));
        startActivity(intent);
    }
}
