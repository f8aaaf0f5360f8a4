/*
 * Connects SearchCityActivity's @BindView fields to the views with matching ids under a root view,
 * by default the window's decor view, and clears them on unbind. Each lookup throws if the id is
 * missing or the view has the wrong type. unbind may be called only once.
 */
package com.jaldalin.smweather.activity.city;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class SearchCityActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind call.
   */
  private SearchCityActivity target;

  @UiThread
  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
    this.target = target;

    target.search_city_edit = Utils.findRequiredViewAsType(source, R.id.search_city_edit, "field 'search_city_edit'", EditText.class);
    target.search_cancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'search_cancel'", TextView.class);
    target.ll_hot_list = Utils.findRequiredViewAsType(source, R.id.ll_hot_list, "field 'll_hot_list'", LinearLayout.class);
    target.hot_citys = Utils.findRequiredViewAsType(source, R.id.hot_citys, "field 'hot_citys'", RecyclerView.class);
    target.search_city_list = Utils.findRequiredViewAsType(source, R.id.search_city_list, "field 'search_city_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityActivity target = this.target;
    // A repeated unbind throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_city_edit = null;
    target.search_cancel = null;
    target.ll_hot_list = null;
    target.hot_citys = null;
    target.search_city_list = null;
  }
}
