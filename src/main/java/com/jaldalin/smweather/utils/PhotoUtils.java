package com.jaldalin.smweather.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a view as a PNG image in the pictures folder.
 */
public class PhotoUtils {
    /**
     * Folder of the images saved to the album.
     */
    public static String savefileName = "weather";
    /**
     * Folder of the image handed to a share; the screens delete it once back.
     */
    public static String savefileNameShortTime = "weather_share";

    /**
     * Path of the image name.png in the folder dir of the pictures folder.
     */
    public static String getSharePath(Context context, String dir, String name) {
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        File folder = new File(pictures, dir);
        return new File(folder, name + ".png").getPath();
    }

    /**
     * Draws view on white into a PNG at path; with showInAlbums the media scanner is told so that
     * the album lists it.
     */
    public static void saveView(Activity activity, View view, String path, boolean showInAlbums) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (showInAlbums) {
            MediaScannerConnection.scanFile(activity, new String[]{path}, new String[]{"image/png"}, null);
        }
    }
}
