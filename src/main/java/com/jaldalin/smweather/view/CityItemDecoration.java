package com.jaldalin.smweather.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of the hot-city grid: 5dp on every side of each cell.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (5 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
