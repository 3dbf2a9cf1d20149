/*
 * Shows a notice as a bottom dialog: onCreateView sets padding and inflates the layout, then
 * setUiBeforShow fills the text and makes the close icon dismiss it.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlavia.live.R;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.jess.arms.utils.ArmsUtils;

public class LiveNoticeDialog extends BottomBaseDialog<LiveNoticeDialog> {

    private Context context;
    private String noticeContent;

    public LiveNoticeDialog(Context context,String noticeContent) {
        super(context);
        this.context=context;
        this.noticeContent=noticeContent;
    }

    private TextView noticeTip;
    private ImageView noticeClose;


    /*
    填写你的 弹窗内容 layout,初始化 View控件
     */
    @Override
    public View onCreateView() {
        // Pads 20dp on each side and 55dp at the bottom while keeping the base class's top
        // padding, mTop.
        int horizontalPadding = ArmsUtils.dip2px(context.getApplicationContext(), 20);
        padding(horizontalPadding, mTop, horizontalPadding, ArmsUtils.dip2px(context.getApplicationContext(), 55));
        View inflate = View.inflate(context, R.layout.live_dialog_notice, null);

        noticeTip = (TextView) inflate.findViewById(R.id.noticeTip);
        noticeClose = (ImageView) inflate.findViewById(R.id.noticeClose);
        return inflate;
    }

    /*
      在这里写你的UI控件的初始赋值
     */
    @Override
    public void setUiBeforShow() {
        // Runs after onCreateView, so both views exist here.
        noticeTip.setText(noticeContent);
        noticeClose.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
