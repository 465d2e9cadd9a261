// Stand-in for the base library's image helper, which can't be had: writes a bitmap as a JPEG and has the
// media scanner add it to the gallery.
package com.zhongan.appbasemodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    public static void saveImageToGallery(Context context, Bitmap bmp, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ZALog.e("ImageUtil", "saveImageToGallery: " + e);
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
