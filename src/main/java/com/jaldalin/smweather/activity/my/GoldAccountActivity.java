/*
 * Shows the gold-coin ledger for one calendar month: the AccountInfo rows whose creation time
 * falls in that month, with income and spend totals. A year/month picker panel opens from the
 * title-bar icon or the date label. As its wheels scroll, the year and month fields track the
 * chosen labels, and OK passes their concatenation to initData, which filters the whole table
 * again. initView starts on the current month, and initData rebuilds the three lists and the
 * totals from scratch on every call.
 */
package com.jaldalin.smweather.activity.my;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseActivity;
import com.jaldalin.smweather.adapter.GoldListAdapter;
import com.jaldalin.smweather.bean.my.AccountInfo;
import com.jaldalin.smweather.db.DBRepository;
import com.jaldalin.smweather.utils.DateUtils;
import com.jaldalin.smweather.view.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GoldAccountActivity extends BaseActivity {

    private RelativeLayout rl_back;
    private ImageView iv_right, iv_gold_bg;
    private TextView tv_center;
    private RecyclerView rl_gold_coin_list;
    private GoldListAdapter goldListAdapter;
    private LinearLayout ll_pickview;
    private TextView tv_cancle, tv_ok;
    private PickerView mPvYear, mPvMonth;
    private ArrayList<String> mYearList = new ArrayList<>();
    private ArrayList<String> mMonthList = new ArrayList<>();
    private String year, month;
    /**
     * Rows of the shown month. This instance is handed to the adapter once, and initData clears
     * and refills it in place before notifying the adapter.
     */
    private ArrayList<AccountInfo> mAccountInfos = new ArrayList<>();
    /**
     * Income and spend subsets of the same month; only the spend list's size is read, for the
     * summary line.
     */
    private ArrayList<AccountInfo> mAccountInfoIncome = new ArrayList<>();
    private ArrayList<AccountInfo> mAccountInfoOut = new ArrayList<>();
    private TextView tv_gold_total, tv_gold_in, tv_gold_out, tv_select_date;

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

        iv_right = findViewById(R.id.iv_right);
        // The picker panel and the iv_gold_bg overlay are always shown or hidden together; the
        // date label below toggles them the same way.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ll_pickview.getVisibility() == View.VISIBLE) {
                    ll_pickview.setVisibility(View.GONE);
                    iv_gold_bg.setVisibility(View.GONE);
                } else {
                    ll_pickview.setVisibility(View.VISIBLE);
                    iv_gold_bg.setVisibility(View.VISIBLE);
                }

            }
        });

        iv_gold_bg = findViewById(R.id.iv_gold_bg);

        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("金币记录");

        tv_select_date = findViewById(R.id.tv_select_date);
        tv_select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ll_pickview.getVisibility() == View.VISIBLE) {
                    ll_pickview.setVisibility(View.GONE);
                    iv_gold_bg.setVisibility(View.GONE);
                } else {
                    ll_pickview.setVisibility(View.VISIBLE);
                    iv_gold_bg.setVisibility(View.VISIBLE);
                }

            }
        });

        tv_gold_total = findViewById(R.id.tv_gold_total);
        tv_gold_in = findViewById(R.id.tv_gold_in);

        rl_gold_coin_list = findViewById(R.id.rl_gold_coin_list);
        tv_gold_out = findViewById(R.id.tv_gold_out);
        rl_gold_coin_list.setLayoutManager(new LinearLayoutManager(this));
        goldListAdapter = new GoldListAdapter();
        goldListAdapter.setNewData(mAccountInfos);
        rl_gold_coin_list.setAdapter(goldListAdapter);

        ll_pickview = findViewById(R.id.ll_pickview);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the panel. year and month keep whatever the wheels last
                // scrolled to, so a later OK uses them.
                ll_pickview.setVisibility(View.GONE);
                iv_gold_bg.setVisibility(View.GONE);

            }
        });

        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_pickview.setVisibility(View.GONE);
                iv_gold_bg.setVisibility(View.GONE);
                // year and month are picker labels, so "2024年" plus "5月" gives "2024年5月", the same
                // "yyyy年M月" form that initData compares against each row's creation time.
                initData(year + month);

            }
        });

        mPvYear = findViewById(R.id.mPvYear);

        // The offered years run from 2020 through the current year.
        for (int i = 2020; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            mYearList.add(i + "年");
        }

        mPvYear.setData(mYearList);

        mPvYear.setOnPickerScrollListener(new PickerView.OnPickerScrollListener() {
            @Override
            public void onScrolled() {
                // The wheel position indexes straight into the label list, so the field always
                // holds a label exactly as shown.
                year = mYearList.get(mPvYear.getCurrentPosition());
            }
        });

        mPvMonth = findViewById(R.id.mPvMonth);

        for (int i = 1; i <= 12; i++) {
            // Months have no leading zero ("5月", not "05月"), so they match the "M月" pattern used
            // to preselect the wheel and to filter rows.
            mMonthList.add(i + "月");
        }

        mPvMonth.setData(mMonthList);

        mPvMonth.setOnPickerScrollListener(new PickerView.OnPickerScrollListener() {
            @Override
            public void onScrolled() {
                month = mMonthList.get(mPvMonth.getCurrentPosition());
            }
        });

        // indexOf finds today's labels and moves each wheel there. For example, in May 2024
        // "2024年" is at index 4 and "5月" is at index 4.
        mPvYear.setChecked(mYearList.indexOf(DateUtils.dateToString(new Date(), "yyyy年")));
        mPvMonth.setChecked(mMonthList.indexOf(DateUtils.dateToString(new Date(), "M月")));

        // Set explicitly so that OK still builds a valid month string when the user never scrolls
        // a wheel.
        year = DateUtils.dateToString(new Date(), "yyyy年");
        month = DateUtils.dateToString(new Date(), "M月");

        initData(DateUtils.dateToString(new Date(), "yyyy年M月"));
    }

    private void initData(String date) {

        Log.i("erictest", "账户信息date" + date);
        tv_select_date.setText(date);

        // All three lists are cleared first, so repeated calls never mix in rows from an earlier
        // month.
        mAccountInfos.clear();
        mAccountInfoIncome.clear();
        mAccountInfoOut.clear();

        int inTotal = 0;
        int outTotal = 0;
        // Every row is loaded and then filtered in memory; no query narrows the rows by date.
        List<AccountInfo> accountInfoList = DBRepository.getDaoSession().getAccountInfoDao().loadAll();

        if (accountInfoList != null && accountInfoList.size() > 0) {

            for (int i = 0; i < accountInfoList.size(); i++) {

                // A row belongs to the month only when its creation time, formatted as "yyyy年M月",
                // equals the requested string exactly.
                if (DateUtils.formatDate(this, accountInfoList.get(i).getCreateTime(), "yyyy年M月").equals(date)) {
                    Log.i("erictest", "账户信息查询日期" + accountInfoList.toString());
                    mAccountInfos.add(accountInfoList.get(i));

                    // A business type of "0" counts as income and any other value counts as spend;
                    // each price is added to an int sum.
                    if (accountInfoList.get(i).getBusinessType().equals("0")) {
                        mAccountInfoIncome.add(accountInfoList.get(i));
                        inTotal = inTotal + accountInfoList.get(i).getBusinessPrice();
                    } else {
                        mAccountInfoOut.add(accountInfoList.get(i));
                        outTotal = outTotal + accountInfoList.get(i).getBusinessPrice();
                    }
                } else {
                    Log.i("erictest", "账户信息查询日期为空" + date);
                }
            }

            Log.i("erictest", "账户信息" + accountInfoList.toString());
        } else {
            // With no rows at all, both totals stay 0 and the list is shown empty.
            inTotal = 0;
            Log.i("erictest", "账户信息为空");
        }

        // Reverses the matching rows relative to the order loadAll returned them in, before the
        // adapter redraws.
        Collections.reverse(mAccountInfos);
        goldListAdapter.notifyDataSetChanged();

        // The summary counts spend rows and their coin total. For example, two spend rows of 10
        // and 5 give "共计消费2笔，合计15个金币".
        tv_gold_total.setText("共计消费" + mAccountInfoOut.size() + "笔，合计" + outTotal + "个金币");
        tv_gold_in.setText("" + inTotal);
        tv_gold_out.setText("" + outTotal);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_gold_account;
    }
}
