package com.snmi.login.ui.imagePicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the maker's image picker (com.snmi login library, not published). start() opens
 * ImagePickerActivity, which lists the device's image files through the loader set here and returns
 * the chosen paths as an ArrayList<String> under the result extra "selectItems". The camera,
 * video and type options are accepted; the stand-in offers the device's images only.
 */
public class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    String title;
    int maxCount = 1;
    ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
