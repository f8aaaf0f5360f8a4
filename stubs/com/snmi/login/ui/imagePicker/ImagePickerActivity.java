/*
 * Lists the device's images newest first from MediaStore paths and shows them three to a row
 * through the loader set on the shared ImagePicker. It returns the tapped paths, in tap order,
 * once maxCount is reached or "完成" is tapped.
 */
package com.snmi.login.ui.imagePicker;

import android.database.Cursor;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Stand-in for the maker's picker screen (com.snmi login library, not published): a grid of the
 * device's image files (MediaStore, newest first), each shown through the ImagePicker's loader.
 * Tapping an image selects or unselects it; when maxCount images are chosen, or "完成" is tapped,
 * the paths are returned under "selectItems". An empty device shows "暂无图片".
 */
public class ImagePickerActivity extends AppCompatActivity {

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        if (picker.title != null) {
            setTitle(picker.title);
        }
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setTextSize(16);
        done.setPadding(32, 24, 32, 24);
        done.setOnClickListener(v -> finishWithResult());
        root.addView(done);
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("暂无图片");
            empty.setPadding(32, 24, 32, 24);
            root.addView(empty);
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = images.get(position);
                iv.setPadding(6, 6, 6, 6);
                iv.setBackgroundColor(selected.contains(path) ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
                if (picker.imageLoader != null) {
                    picker.imageLoader.loadImage(iv, path);
                }
                return iv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            if (!selected.remove(path)) {
                selected.add(path);
            }
            if (selected.size() >= picker.maxCount) {
                finishWithResult();
            } else {
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }

    private void finishWithResult() {
        // With nothing selected no result is set, so the caller gets RESULT_CANCELED and no data.
        if (!selected.isEmpty()) {
            Intent data = new Intent();
            data.putStringArrayListExtra("selectItems", selected);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
