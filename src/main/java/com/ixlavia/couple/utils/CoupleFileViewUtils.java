/*
 * Chooses a drawable for a chat file from its extension and builds a view Intent that hands a
 * local file to another app. Both go through one private helper that cuts the lower-cased
 * extension from a name.
 */
package com.ixlavia.couple.utils;

import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.ixlavia.couple.R;

import java.io.File;
import java.util.Locale;

/**
 * The icon of a chat file by its kind, and the Intent that opens a file in another app.
 */
public class CoupleFileViewUtils {

    private CoupleFileViewUtils() {
    }

    private static String extension(String name) {
        // A null name is treated like a name without a dot.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        // Takes the text after the last dot, lower-cased: "Photo.JPG" gives "jpg", "a.tar.gz"
        // gives "gz", "README" and "name." give "".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static int getFileIcon(String name) {
        String ext = extension(name);
        // An empty or unknown extension falls to the default case, which returns the generic file
        // icon.
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp":
                return R.drawable.couple_icon_file_image;
            case "mp3": case "amr": case "wav": case "mp4": case "3gp": case "avi":
                return R.drawable.couple_icon_file_media;
            case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "pdf": case "txt":
                return R.drawable.couple_icon_file_doc;
            default:
                return R.drawable.couple_icon_file_other;
        }
    }

    public static Intent getFileIntent(String path) {
        File file = new File(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the intent; the grant flag lets the receiving
        // app read the file's URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(CoupleAppTools.getUriFromFile(file), type == null ? "*/*" : type);
        return intent;
    }
}
