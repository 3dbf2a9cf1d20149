/*
 * Downloads a chat file, shows its progress on a bar, opens the finished file and closes the
 * screen. initData uses the intent flag isHXFileMessage to choose one of two paths. In the first,
 * the attachment of the passed EMMessage is fetched to the body's own local path. In the second, a
 * name, type and URL are read from message attributes or intent extras, and the file is fetched
 * into the download directory. Both paths post their UI work through the weak handler, send a
 * refresh event on success and delete the file on failure; each success, error or early rejection
 * ends with finish().
 */
package com.ixlavia.im.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.ui.event.FileStatusRefreshEvent;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.FileUtils;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.IOException;

import org.simple.eventbus.EventBus;

public class IMShowNormalFileActivity extends BaseActivity {

    private String fileName;
    private String url;
    private ProgressBar progressBar;
    private String type;
    private boolean isHXFileMessage; //当前要下载的文件是不是环信IM消息

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_show_file;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The non-IM branch accepts a null message here and then reads intent extras instead.
        final EMMessage message=getIntent().getParcelableExtra("msg");
        isHXFileMessage= getIntent().getBooleanExtra("isHXFileMessage",false);
        if(isHXFileMessage){
            // Only file-type bodies carry a local path to download into, so any other body aborts
            // before a callback is registered.
            if (!(message.getBody() instanceof EMFileMessageBody)) {
                disPlayFailMsg("下载出现了错误...");
                finish();
                return;
            }
            // The body's local URL is the download target, so this same File is opened on success
            // or removed on error.
            final File file = new File(((EMFileMessageBody) message.getBody()).getLocalUrl());

            // The status callback is set before downloadAttachment starts so that progress and
            // completion reach this screen; each callback posts its work through the weak handler
            // instead of touching views directly.
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted under the tag imService/login so subscribers on that tag can
                            // refresh file status before the file is opened.
                            EventBus.getDefault().post(new FileStatusRefreshEvent(), "imService/login");
                            FileUtils.openFile(file,IMShowNormalFileActivity.this);
                            finish();
                        }
                    });
                }

                @Override
                public void onError(int i, final String error) {
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // A failed download may leave a partial file, and removing it keeps a
                            // later attempt from finding a stale one.
                            if (file != null && file.exists() && file.isFile()) {
                                file.delete();
                            }
                            Toast.makeText(IMShowNormalFileActivity.this, getResources().getString(R.string.im_Failed_to_download_file) + message, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }

                @Override
                public void onProgress(final int i, String s) {
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The progress value from the callback goes to the bar unchanged.
                            progressBar.setProgress(i);
                        }
                    });
                }

            });
            //下载
            EMClient.getInstance().chatManager().downloadAttachment(message);

        }else{
            // Message attributes take precedence; extras are read only when no message was passed,
            // and every value defaults to the empty string.
            if (message != null) {
                fileName = message.getStringAttribute("name","");
                type = message.getStringAttribute("fileType","");
                url = message.getStringAttribute("url","");
            }else{
                fileName =getIntent().getExtras().getString("name","");
                type =getIntent().getExtras().getString("fileType","");
                url =getIntent().getExtras().getString("url","");
            }
            // The path is the download directory, the name, and a dot plus the type only when a
            // type exists: directory D, name report and type pdf give D/report.pdf, and an empty
            // type gives D/report.
            final String path =Constants.DownLoadPath+"/"+fileName+(!TextUtils.isEmpty(type)?("."+type):"");
            // An empty name would leave the path pointing at the directory itself, so the download
            // is rejected.
            if (TextUtils.isEmpty(fileName)) {
                disPlayFailMsg("下载出现了错误...");
                finish();
                return;
            }
            final File file = new File(path);
            // Names containing separators or .. segments could resolve outside the download
            // directory, so the target is checked before anything is written.
            if (!isInsideDir(new File(Constants.DownLoadPath + "/"), file)) {
                disPlayFailMsg("下载出现了错误...");
                finish();
                return;
            }

            EMClient.getInstance().chatManager().downloadFile(url, path, null, new EMCallBack() {
                @Override
                public void onSuccess() {
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Same success sequence as the attachment path: refresh event, open
                            // the file, close the screen.
                            EventBus.getDefault().post(new FileStatusRefreshEvent(), "imService/login");
                            FileUtils.openFile(file,IMShowNormalFileActivity.this);
                            finish();
                        }
                    });
                }

                @Override
                public void onError(int i, final String error) {
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (file != null && file.exists() && file.isFile()) {
                                file.delete();
                            }
                            Toast.makeText(IMShowNormalFileActivity.this, getResources().getString(R.string.im_Failed_to_download_file) + message, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }

                @Override
                public void onProgress(final int i, String s) {
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(i);
                        }
                    });
                }
            });
        }
    }

    /**
     * Both paths are resolved canonically, which collapses .. segments and links, and then
     * compared by prefix. The separator is appended so that a directory /d does not accept
     * /dx/file as inside it, while /d/a.txt starts with /d/ and passes.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the caller aborts.
            return false;
        }
    }

}
