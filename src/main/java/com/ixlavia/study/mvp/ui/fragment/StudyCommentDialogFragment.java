/*
 * Shows a comment-entry dialog with an optional title field and a body field, and on submit posts
 * the text on the default EventBus under one of two tags. newInstance packs the two options into
 * the arguments bundle, and onCreateView reads them back before initView runs. initView wires the
 * buttons, hides the title when asked, schedules the soft keyboard and adds the text watchers. The
 * watchers keep both button colours in step with whether either field has text. The submit handler
 * picks releaseNoTitle or release from the isHideTitle flag, and each validates the fields before
 * posting.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.ui.event.StudyReleaseCommentEvent;
import com.ixlavia.study.mvp.ui.event.StudyReleaseNoTitleCommentEvent;

import org.simple.eventbus.EventBus;

public class StudyCommentDialogFragment extends DialogFragment {
    private View mView;
    private TextView cancel;
    private TextView submit;
    private EditText mWriteCommentTitle;
    private EditText mWriteCommentContent;
    /**
     * Set only from the arguments in onCreateView; when true the title field is hidden and submit
     * takes the no-title path.
     */
    private boolean isHideTitle=false;
    /**
     * Minimum body length held as a decimal string and parsed on each submit, so it must be
     * numeric; a null or empty value makes submit do nothing once the empty-field check passes.
     */
    private String mainWordCount;
    /**
     * Putting both options in the arguments bundle lets them be restored when the system recreates
     * the fragment; onCreateView reads them back under the same keys.
     */
    public static StudyCommentDialogFragment newInstance(boolean isHideTitle,String mainWordCount) {
        StudyCommentDialogFragment fragment = new StudyCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHideTitle", isHideTitle);
        bundle.putString("mainWordCount", mainWordCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host activity, under the name this dialog's code uses (as commonsdk's BaseFragment has it).
     */
    public FragmentActivity getLifecycleActivity() {
        // getActivity returns null once the fragment is detached, which the delayed keyboard task
        // checks for.
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached in mView, so a repeat call detaches it from its old parent and
        // returns it without inflating again; the arguments and listeners from the first call stay
        // in place.
        if (mView != null) {
            final ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_dialog_comment, container, false);
        // Without arguments the flag stays false and mainWordCount stays null, so the title is
        // shown and submit never posts.
        if(getArguments()!=null) {
            isHideTitle=getArguments().getBoolean("isHideTitle");
            mainWordCount=getArguments().getString("mainWordCount");
        }
        initView();
        return mView;
    }

    private void initView() {
        cancel = mView.findViewById(R.id.cancel_dialog);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submit = mView.findViewById(R.id.submit_dialog);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag decides both which fields are required and which event and tag are
                // posted.
                if(isHideTitle) {
                    releaseNoTitle();
                }else{
                    release();
                }
            }
        });

        mWriteCommentTitle = mView.findViewById(R.id.writeCommentTitle);
        mWriteCommentContent = mView.findViewById(R.id.writeCommentContent);
        // GONE removes the field from the layout, but its text is still read and sent in the
        // no-title event.
        if(isHideTitle){
            mWriteCommentTitle.setVisibility(View.GONE);
        }
        // Waits 500 ms through the shared weak handler before asking for the keyboard, giving the
        // dialog window time to appear before showSoftInput targets the body field.
        WeakHandlerTool.Instance().getWeakHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // the dialog may already be gone when the delay ends
                Activity activity = getLifecycleActivity();
                if (activity == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                // Flag 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
                imm.showSoftInput(mWriteCommentContent, 0);
            }
        }, 500);
        initListener();
    }

    private void initListener() {
        mWriteCommentTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers run the same check, so typing in either field updates both
                // buttons: grey while both fields are empty, black once either holds any
                // character, spaces included.
                if (mWriteCommentTitle.getText().toString().length() == 0 && mWriteCommentContent.getText().toString().length() == 0) {

                    submit.setTextColor(Color.GRAY);
                    cancel.setTextColor(Color.GRAY);
                } else {

                    submit.setTextColor(Color.BLACK);
                    cancel.setTextColor(Color.BLACK);
                }
            }
        });

        // Mirrors the title watcher so the colours also follow edits to the body.
        mWriteCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mWriteCommentTitle.getText().toString().length() == 0 && mWriteCommentContent.getText().toString().length() == 0) {

                    submit.setTextColor(Color.GRAY);
                    cancel.setTextColor(Color.GRAY);
                } else {
                    submit.setTextColor(Color.BLACK);
                    cancel.setTextColor(Color.BLACK);
                }
            }
        });
    }
    private void releaseNoTitle() {

        // Only the body is required here; it is trimmed, so a body of spaces alone counts as empty
        // and shows the fill-in toast.
        if(mWriteCommentContent.getText().toString().trim().length() ==0
                ) {
            Toast.makeText(getLifecycleActivity(), "请填完标题或内容", Toast.LENGTH_SHORT)
                    .show();
        }else{
            if(!TextUtils.isEmpty(mainWordCount)) {
                // The length check uses the untrimmed body, so spaces count toward the minimum;
                // with mainWordCount "10", a 10-character body posts and a 9-character one shows
                // the minimum-length toast.
                if (mWriteCommentContent.getText().toString().length() >= Integer.parseInt(mainWordCount)) {
                    // The title text is still passed even though the field is hidden, and the tag
                    // string must match the one the receiving subscriber uses.
                    EventBus.getDefault().post(new StudyReleaseNoTitleCommentEvent(mWriteCommentTitle.getText().toString(), mWriteCommentContent.getText().toString()), "StudyReleaseNoTitleComment");
                } else {
                    Toast.makeText(getLifecycleActivity(), "评论内容要" + Integer.parseInt(mainWordCount) + "个字以上", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }
    private void release() {

        // Both title and body must be non-blank after trimming; either one blank shows the same
        // toast.
        if(mWriteCommentTitle.getText().toString().trim().length() ==0||mWriteCommentContent.getText().toString().trim().length()==0
        ) {
            Toast.makeText(getLifecycleActivity(), "请填完标题或内容", Toast.LENGTH_SHORT)
                    .show();
        }else{
            if(!TextUtils.isEmpty(mainWordCount)) {
                // Same untrimmed minimum-length rule as the no-title path, but a passing comment
                // goes out as StudyReleaseCommentEvent under the tag "StudyReleaseComment".
                if (mWriteCommentContent.getText().toString().length() >= Integer.parseInt(mainWordCount)) {
                    EventBus.getDefault().post(new StudyReleaseCommentEvent(mWriteCommentTitle.getText().toString(), mWriteCommentContent.getText().toString()), "StudyReleaseComment");
                } else {
                    Toast.makeText(getLifecycleActivity(), "评论内容要" + Integer.parseInt(mainWordCount) + "个字以上", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }
}
