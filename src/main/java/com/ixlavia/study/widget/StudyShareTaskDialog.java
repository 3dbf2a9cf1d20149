/*
 * Shows a course completion certificate and lets the user save it as a PNG or pass it to a share
 * service. onCreateView inflates the layout and finds the views. setUiBeforShow then writes the
 * user name and a sentence carrying today's date and the course name, and wires the buttons.
 * Saving and both share buttons turn the same llContent view into a bitmap, so the saved or shared
 * image is the certificate as displayed.
 */
package com.ixlavia.study.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonservice.app.service.ShareService;
import com.ixlavia.study.R;
import com.ixlavia.study.app.StudyConstants;
import com.flyco.dialog.widget.base.BaseDialog;
import com.maning.mndialoglibrary.MProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 学习任务分享
 */
public class StudyShareTaskDialog extends BaseDialog<StudyShareTaskDialog> {
    private ImageView ivClose;
    private TextView tvUserTime,tvCourseName,tvDownLoad,tvWeChat,tvWeChatMoment;
    private LinearLayout llContent;
    /**
     * The context is used for inflating, toasts, the scanner broadcast and the share service. The
     * names are kept until setUiBeforShow writes them into the certificate.
     */
    private Context mContext;
    private String userName;
    private String courseName;

    public StudyShareTaskDialog(Context context,String userName,String courseName) {
        super(context);
        this.mContext = context;
        this.userName = userName;
        this.courseName = courseName;
    }

    @Override
    public View onCreateView() {
        // Makes the dialog 80% of the screen width.
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.study_dialog_share_task, null);

        ivClose = (ImageView) inflate.findViewById(R.id.ivClose);
        tvUserTime = (TextView) inflate.findViewById(R.id.tvUserTime);
        tvCourseName = (TextView) inflate.findViewById(R.id.tvCourseName);
        tvDownLoad = (TextView) inflate.findViewById(R.id.tvDownLoad);
        tvWeChat = (TextView) inflate.findViewById(R.id.tvWeChat);
        tvWeChatMoment = (TextView) inflate.findViewById(R.id.tvWeChatMoment);
        llContent = (LinearLayout) inflate.findViewById(R.id.llContent);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvUserTime.setText(userName+" 同志:");
        String context;
        // Four leading tabs indent the sentence, and APPCODE picks the app name inside it. Any
        // value other than 1, 2 or 3 leaves tvCourseName with its text from the layout.
        if (StudyConstants.APPCODE == 1){
            context ="\t\t\t\t于"+getTime()+"在职工教育APP圆满完成课程《"+courseName+"》内容学习，特授此证。";
            tvCourseName.setText(context);
        }else if (StudyConstants.APPCODE == 2){
            context ="\t\t\t\t于"+getTime()+"在职工教育建筑版APP圆满完成课程《"+courseName+"》内容学习，特授此证。";
            tvCourseName.setText(context);
        }else if (StudyConstants.APPCODE == 3){
            context ="\t\t\t\t于"+getTime()+"在广晟云课堂APP圆满完成课程《"+courseName+"》内容学习，特授此证。";
            tvCourseName.setText(context);
        }

        tvDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The certificate is rendered and saved. The dialog closes only on a result of 1
                // and stays open after a failure so the user can try again.
                int result = saveImageToGallery(createBitmap(llContent));
                if (result==1){
                    Toast.makeText(mContext,"保存成功",Toast.LENGTH_SHORT).show();
                    dismiss();
                }else {
                    Toast.makeText(mContext,"保存失败，请重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvWeChat sends type 0 and tvWeChatMoment sends type 1 to the share service.
                share(0);
            }
        });
        tvWeChatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(1);
            }
        });
    }


    /**
     * Joins year, month and day, each followed by its Chinese unit, with no zero padding. For
     * example, a month index of 4 becomes 5 and is written as 5月.
     */
    private String getTime(){
        return getYear()+"年"+getMonth()+"月"+getDay()+"日";
    }

    /**
     * Each getter creates its own Calendar for the current time in the default time zone.
     */
    private int getYear(){
        Calendar calendar = Calendar.getInstance();  //此时打印它获取的是系统当前时间
        return calendar.get(Calendar.YEAR);  //获取年份
    }

    private int getMonth(){
        Calendar calendar = Calendar.getInstance();  //此时打印它获取的是系统当前时间
        return calendar.get(Calendar.MONTH) + 1;  //获取月份，0表示1月份
    }

    private int getDay(){
        Calendar calendar = Calendar.getInstance();  //此时打印它获取的是系统当前时间
        return calendar.get(Calendar.DAY_OF_MONTH);  //获取当前天数
    }

    /**
     * The share service gets the context, this dialog, the type and a fresh certificate bitmap.
     * The progress indicator is dismissed as soon as showShareImage returns on this thread.
     */
    private void share(int type){
        MProgressDialog.showProgress(mContext);
        ARouter.getInstance().navigation(ShareService.class).showShareImage(mContext,this,type,createBitmap(llContent));
        MProgressDialog.dismissProgress();
    }

    /**
     * View生成图片
     */
    private Bitmap createBitmap(View view) {
        // Builds the view's drawing cache and returns the cached bitmap, which stays owned by the
        // view.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".png";
        // A millisecond timestamp names the file, so repeated saves create separate PNGs under
        // Constants.DownLoadPath.
        File file = new File(Constants.DownLoadPath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The quality value does not affect PNG output, because PNG is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The broadcast asks the media scanner to index the file so gallery apps list it.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // Returns 1 on success, and the finally block still closes the stream.
            return 1;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This is reached only after an IOException while opening or writing the file, such as a
        // missing directory.
        return -1;
    }
}
