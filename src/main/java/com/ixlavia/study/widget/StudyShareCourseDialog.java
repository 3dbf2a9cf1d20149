/*
 * Shows a course share card and lets the user save it as a PNG or pass it to a share service.
 * onCreateView inflates the layout and finds the views. setUiBeforShow then fills in the user
 * name, the course name and a learner count, and wires the buttons, so it needs those lookups to
 * have run first. Saving and both share buttons render the same llContent view into a bitmap
 * through createBitmap, so the saved or shared image is the card as it is displayed.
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
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonservice.app.service.ShareService;
import com.ixlavia.study.R;
import com.ixlavia.study.app.StudyConstants;
import com.flyco.dialog.widget.base.BaseDialog;
import com.maning.mndialoglibrary.MProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 课程分享弹框显示
 */
public class StudyShareCourseDialog extends BaseDialog<StudyShareCourseDialog> {

    /**
     * These view references are set only in onCreateView and stay null until it runs.
     */
    private TextView tvTitle,tvUserName,tvCourseName,tvLearnNum,tvDownLoad,tvWeChat,tvWeChatMoment;
    private ImageView ivClose;
    private LinearLayout llContent;
    /**
     * The context is used for inflating, toasts, the scanner broadcast and the share service. The
     * user and course names are held until setUiBeforShow writes them into the card.
     */
    private Context mContext;
    private String userName;
    private String courseName;

    public StudyShareCourseDialog(Context context,String userName,String courseName) {
        super(context);
        this.mContext = context;
        this.userName = userName;
        this.courseName = courseName;
    }

    @Override
    public View onCreateView() {
        // Makes the dialog 80% of the screen width.
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.study_dialog_share_course, null);
        ivClose = (ImageView) inflate.findViewById(R.id.ivClose);
        tvUserName = (TextView) inflate.findViewById(R.id.tvUserName);
        tvCourseName = (TextView) inflate.findViewById(R.id.tvCourseName);
        tvLearnNum = (TextView) inflate.findViewById(R.id.tvLearnNum);
        tvDownLoad = (TextView) inflate.findViewById(R.id.tvDownLoad);
        tvWeChat = (TextView) inflate.findViewById(R.id.tvWeChat);
        tvWeChatMoment = (TextView) inflate.findViewById(R.id.tvWeChatMoment);
        llContent = (LinearLayout) inflate.findViewById(R.id.llContent);
        tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        // Precision 1 keeps only the largest unit of the span from the fixed reference day to
        // today, so the text starts with a whole number of days.
        String fitTimeSpan = TimeUtils.getFitTimeSpan(TimeUtils.getNowString(dformat), "2020-02-09", dformat, 1);
        String[]  array = fitTimeSpan.split("天");
        int iNum = 0;
        // The count grows by 700 per day from 4127. For example, a span text of 10天 splits to 10,
        // giving 4127 + 10*700 = 11127.
        if (array.length!=0){
            iNum = Integer.parseInt(array[0]);
            iNum = 4127+iNum*700;
        }

        tvUserName.setText(userName);
        tvCourseName.setText(courseName);
        tvLearnNum.setText(iNum+"人已学习");
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is rendered to a bitmap and written to disk. The dialog closes only on
                // a result of 1 and stays open after a failure so the user can try again.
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
                // tvWeChat sends type 0 and tvWeChatMoment sends type 1, and showShareImage
                // receives the value unchanged.
                share(0);
            }
        });
        tvWeChatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(1);
            }
        });

        // The title is chosen by StudyConstants.APPCODE; any value other than 1, 2 or 3 leaves the
        // text from the layout.
        if (StudyConstants.APPCODE == 1){
            tvTitle.setText("我在职工教育APP学习了一门好课，邀请你一起来学习，快来吧！");
        }else if (StudyConstants.APPCODE == 2){
            tvTitle.setText("我在职工教育建筑版APP学习了一门好课，邀请你一起来学习，快来吧！");
        }else if (StudyConstants.APPCODE == 3){
            tvTitle.setText("我在广晟云课堂APP学习了一门好课，邀请你一起来学习，快来吧！");
        }
    }

    /**
     * Looks up ShareService through ARouter and passes it the context, this dialog, the type and a
     * fresh bitmap of llContent. The progress indicator is dismissed as soon as showShareImage
     * returns, so it shows only while that call runs on this thread.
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
        // buildDrawingCache renders the view into its cache, and getDrawingCache returns that
        // cached bitmap, which stays owned by the view.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".png";
        // The file is named by the current time in milliseconds, so each save writes a new PNG
        // under Constants.DownLoadPath instead of replacing an earlier one.
        File file = new File(Constants.DownLoadPath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The media scanner broadcast makes the new file visible to gallery apps.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // Returns 1 on success; the finally block still closes the stream before that value
            // reaches the caller.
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
        // This is reached only when opening or writing the file threw an IOException, which
        // includes a missing target directory.
        return -1;
    }

}
