/*
 * Image loader for the picker: Glide reads the path as a local file and centre-crops it into the
 * given ImageView.
 */
package com.jaldalin.smweather.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.snmi.login.ui.imagePicker.ImageLoader;

import java.io.File;

/**
 * Shows the image picker's files with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(new File(imagePath)).centerCrop().into(imageView);
    }
}
