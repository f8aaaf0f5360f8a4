package com.snmi.login.ui.imagePicker;

import android.widget.ImageView;

/**
 * Stand-in for the maker's image picker loader type (com.snmi login library, not published): the
 * picker hands each image file path and the view to show it in to the loader the caller sets.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);
}
