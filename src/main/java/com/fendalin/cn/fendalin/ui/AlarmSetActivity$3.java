package com.fendalin.cn.fendalin.ui;

import android.util.Log;
import android.view.View;

class AlarmSetActivity$3 implements View.OnClickListener {
    final AlarmSetActivity this$0;

    AlarmSetActivity$3(AlarmSetActivity activity) {
        this.this$0 = activity;
    }

    /**
     * Passes getSelectItem() of the access$100 result to access$202. It then sets the access$200
     * value as text on access$300's view and dismisses.
     */
    @Override
    public void onClick(View view) {
        Log.d("mrs", "=====================select_time========" + AlarmSetActivity.access$100(this.this$0).getSelectItem());
        AlarmSetActivity.access$202(this.this$0,AlarmSetActivity.access$100(this.this$0).getSelectItem());
        AlarmSetActivity.access$300(this.this$0).setText(AlarmSetActivity.access$200(this.this$0));
        AlarmSetActivity.access$100(this.this$0).dismiss();
    }
}
