package com.fendalin.cn.fendalin.ui;

import android.view.View;

/**
 * Click handler that calls dismiss() on what access$100 returns.
 */
class AlarmSetActivity$2 implements View.OnClickListener {
    final AlarmSetActivity this$0;

    AlarmSetActivity$2(AlarmSetActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        AlarmSetActivity.access$100(this.this$0).dismiss();
    }
}
