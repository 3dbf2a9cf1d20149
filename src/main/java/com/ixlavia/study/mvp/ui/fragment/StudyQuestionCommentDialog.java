/*
 * Shows a reply entry dialog with cancel and submit buttons. Cancel dismisses the dialog; submit
 * rejects blank text with a toast, otherwise posts the text on the default EventBus with the tag
 * StudyQuestionComment and leaves the dialog open for the receiver to close.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixlavia.study.R;
import com.ixlavia.study.mvp.ui.event.StudyQuestionCommentEvent;

import org.simple.eventbus.EventBus;

/**
 * Reply entry dialog of a question. Submit posts the text with the tag "StudyQuestionComment";
 * the screen dismisses the dialog when the reply is sent. Cancel only dismisses.
 */
public class StudyQuestionCommentDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.study_dialog_question_comment, container, false);
        EditText content = view.findViewById(R.id.writeCommentContent);
        TextView cancel = view.findViewById(R.id.cancel_dialog);
        TextView submit = view.findViewById(R.id.submit_dialog);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            // Trimming makes a reply of only spaces count as empty.
            if (content.getText().toString().trim().length() == 0) {
                Toast.makeText(getActivity(), "请填写回复内容", Toast.LENGTH_SHORT).show();
            } else {
                // The text is posted untrimmed, and a second tap posts it again while the dialog
                // is still open.
                EventBus.getDefault().post(new StudyQuestionCommentEvent(content.getText().toString()), "StudyQuestionComment");
            }
        });
        return view;
    }
}
