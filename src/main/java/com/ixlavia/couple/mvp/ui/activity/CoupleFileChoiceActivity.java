/*
 * Opens the system picker as soon as the screen's data is set up, copies the picked content into a
 * file under the app's file cache named by a fresh UUID, and returns a CoupleChatFile that
 * describes that copy. The activity finishes after any picker result, so a cancelled or empty pick
 * hands back the platform's default canceled result with no extra.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import androidx.annotation.NonNull;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleChatFile;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.jess.arms.di.component.AppComponent;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a file to send in a chat through the system file picker; returns it as a CoupleChatFile extra.
 */
public class CoupleFileChoiceActivity extends BaseActivity {

    private static final int REQUEST_PICK = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_empty;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            CoupleChatFile chatFile = new CoupleChatFile();
            chatFile.file = CoupleAppTools.getUUID();
            // the local copy is what the message uploads and what CoupleChatFile.getLocalFile opens
            File local = new File(Constants.CACHE_DIR_FILE, chatFile.file);
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                FileUtils.copyInputStreamToFile(in, local);
            } catch (IOException e) {
                e.printStackTrace();
            }
            chatFile.path = local.getAbsolutePath();
            // The URI's last path segment and the copy's byte length are only fallbacks. If the
            // provider returns a row, its DISPLAY_NAME and SIZE replace both values.
            chatFile.name = uri.getLastPathSegment();
            chatFile.size = local.length();
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    chatFile.name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    chatFile.size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                }
            }
            Intent result = new Intent();
            // The extra is keyed by the bean's class name, so a caller has to read it back under
            // that same key.
            result.putExtra(CoupleChatFile.class.getName(), chatFile);
            setResult(RESULT_OK, result);
        }
        // This runs on every path, including a cancelled pick, so the screen never stays open
        // after the picker returns.
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
