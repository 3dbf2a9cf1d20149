/*
 * Handles file messages whose file is expected in the app's download folder. A bubble tap rebuilds
 * the expected path from the message's name and fileType attributes. The file opens only when it
 * resolves inside that folder and exists; otherwise IMShowNormalFileActivity starts with the
 * message. A received, unacknowledged one-to-one message then gets a read receipt.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.im.mvp.ui.activity.IMShowNormalFileActivity;
import com.ixlavia.im.utils.FileOpenUtils;
import com.ixlavia.im.widget.chatrow.ChatRow;
import com.ixlavia.im.widget.chatrow.ChatRowFile;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.IOException;

public class ChatFilePresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter,String receiverName) {
        return new ChatRowFile(cxt,message,position,adapter,receiverName);
    }


    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        String filePath = "";
        String file_name = message.getStringAttribute("name","文件");
        String fileType = message.getStringAttribute("fileType","");
        // Example: name report and fileType pdf give DownLoadPath/report.pdf. An empty fileType
        // drops the dot and extension, and a missing name falls back to the default attribute
        // value.
        filePath = Constants.DownLoadPath+"/"+file_name + (TextUtils.isEmpty(fileType)?"":"."+fileType);
        File file = new File(filePath);
        // The folder check runs first, so a name whose path resolves outside the download folder
        // never reaches the existence check and goes to the viewer screen.
        if(isInsideFolder(new File(Constants.DownLoadPath + "/"), file) && file.exists()){
            FileOpenUtils.openFile(file,(Activity)this.getContext());
        }else{
            getContext().startActivity(new Intent(getContext(), IMShowNormalFileActivity.class).putExtra("msg",message));
        }

        // Same rule as the other file rows: only received, unacknowledged one-to-one messages send
        // a read receipt, and a failure is only printed.
        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException hyphenateException) {
                hyphenateException.printStackTrace();
            }
        }
    }

    /**
     * Compares canonical paths, which resolve '.' and '..' segments; for example, /dl/../x.txt
     * becomes /x.txt and fails the check. A separator is appended to the base, so a folder /dl
     * does not accept /dl2/a.txt. An IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
