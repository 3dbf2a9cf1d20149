/*
 * Popup that shows an HTML message, a title and one action button, built on the Flyco BaseDialog
 * with views bound by ButterKnife. The constructor stores the texts, onCreateView inflates the
 * layout and binds it, and setUiBeforShow fills the views. Tapping the button dismisses the dialog
 * and then calls the optional enter listener.
 */
package com.ixlavia.timetable.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zzhoujay.richtext.RichText;

public class ReqDialog extends BaseDialog<ReqDialog> {
    @BindView(R2.id.txtTitle)
    TextView mTxtTitle;
    @BindView(R2.id.txtContent)
    TextView mTxtContent;
    @BindView(R2.id.txtGo)
    TextView mTxtGo;
    private Context context;
    private String content;
    private String title;
    private String btnTxt;
    private OnReqEventListener mOnReqEventListener;

    public ReqDialog(Context context, String content, String title, String btnTxt) {
        super(context);
        this.context = context;
        this.content = content;
        this.title = title;
        this.btnTxt = btnTxt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.time_dialog_req, null);
        // Binding fills the three annotated fields that setUiBeforShow needs, and it also wires
        // the button's click to onViewClicked.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setUiBeforShow() {

        // Renders content as HTML with links not clickable; the scrolling method below lets long
        // text scroll inside the TextView.
        RichText.fromHtml(content).clickable(false).into(mTxtContent);

        mTxtContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // An empty title or button text keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            mTxtTitle.setText(title);
        }

        if (!TextUtils.isEmpty(btnTxt)) {
            mTxtGo.setText(btnTxt);
        }

    }

    public void setOnReqEventListener(OnReqEventListener listener) {
        this.mOnReqEventListener = listener;
    }

    @OnClick(R2.id.txtGo)
    public void onViewClicked() {
        // Dismiss runs before the listener, so the listener sees a dismissed dialog.
        dismiss();
        if (mOnReqEventListener != null) {
            mOnReqEventListener.onEnter();
        }
    }

    public interface OnReqEventListener {
        void onEnter();
    }
}
