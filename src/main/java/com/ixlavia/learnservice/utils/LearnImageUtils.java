/*
 * Converts images to and from storage: one method decodes a Base64 string into a Bitmap, the other
 * writes a Bitmap as a JPEG file in a receipt folder under the app root path and asks the media
 * scanner to index it, so the image shows in the gallery; the two methods share no state.
 */
package com.ixlavia.learnservice.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.ixlavia.commonsdk.core.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LearnImageUtils {

    public static Bitmap GetImage(String base64imageData) {
        // Stays null when the string is not valid Base64 (the exception is caught) or when the
        // bytes are not a decodable image.
        Bitmap result = null;
        try
        {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(base64imageData, Base64.DEFAULT);
            result = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        String sdCardDir = Constants.AppRootPath + "/receipt";

        File file = new File(sdCardDir);
        if (!file.exists()) {
            // mkdir creates only the receipt folder itself, so the app root path must already
            // exist or opening the stream below fails and false is returned.
            file.mkdir();
        }

        // The file name is the current time in milliseconds plus .jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG quality the compressor accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed close also reports failure, even though the data was already
                    // written.
                    return false;
                }
            }
        }

        Uri uri = Uri.fromFile(imageFile);
        // Reached only after a successful write and close.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return true;
    }

}
