/*
 * Customises the SDK question-and-answer view: it supplies its own layouts, view ids and strings
 * through the base class hooks and a list adapter that draws each entry as a coloured question
 * line plus an optional answer line. The base class calls getView and initView; initView then
 * keeps the editor and send button so sendMessage can push text through the base class's own send
 * path.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlavia.live.R;
import com.ixlavia.live.utils.LiveUtils;
import com.gensee.adapter.AbstractAdapter;
import com.gensee.entity.QAMsg;
import com.gensee.view.GSQaView;

import java.util.List;

/**
 * 问答定制界面，对界面显示进行重写
 */

public class LiveImpQaView extends GSQaView {

    private View mSendButton;//发送按钮
    private EditText mEditor;//编辑区

    public LiveImpQaView(Context context) {
        super(context, null);
    }

    public LiveImpQaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveImpQaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getView(Context context) {
        return inflate(context, R.layout.live_qa_layout, null);
    }

    @Override
    protected void initView(View view) {
        // The base class must run first, as it presumably resolves its own views; the lookups
        // below use the same ids the getters report to it.
        super.initView(view);

        mEditor = view.findViewById(getQaEditId());
        mSendButton = view.findViewById(getQaSendBtnId());
    }

    //发送消息
    public void sendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Fills the editor and fakes a send click, so the base class's click handling reads and
        // sends the text as if the user typed it; empty or null messages stop above.
        mEditor.setText(message);
        onClick(mSendButton);
    }

    @Override
    protected int getQaSendBtnId() {
        return R.id.gsQaSend;
    }

    @Override
    protected int getQaListViewId() {
        return R.id.gsQaListView;
    }

    @Override
    protected int getQaEditId() {
        return R.id.gsQaEdit;
    }

    @Override
    protected int getLimitSelfQaId() {
        return R.id.looktaking_tv;
    }

    @Override
    protected AbsQaAdapter getQaAdapter(Context context) {
        return new QaAdapter(context);
    }

    @Override
    protected int getQaHeadViewLayout() {
        return R.layout.live_chat_header_layout;
    }

    @Override
    protected int getQaShowOwnerTextRes() {
        return R.string.live_justlookmyqa;
    }


    @Override
    protected int getMeStrRes() {
        return R.string.live_chat_me;
    }

    @Override
    protected int getRelTipId() {
        return R.id.rl_tip;
    }

    @Override
    protected int getRelTipStrId() {
        return R.string.live_query_self_tip;
    }

    @Override
    protected int getTvTipId() {
        return R.id.tv_tip;
    }

    class QaAdapter extends AbsQaAdapter {
        public QaAdapter(Context adapter) {
            super(adapter);
        }

        @Override
        protected View createView(LayoutInflater layoutInflater) {

            // Null parent: the row is inflated without attaching to the list.
            return layoutInflater.inflate(R.layout.live_qa_item, null);
        }

        //不需要使用base类的view属性
        @Override
        protected AbstractAdapter.AbstractViewHolder createViewHolder(View view) {
            return new QAItemHolder(view);
        }


        public void notifyData(List<QAMsg> list) {
            super.notifyData(list);

        }

        class QAItemHolder extends AbsQaHolder {
            private View mAnswerView;
            private View mQuestionView;

            private TextView mAnswer;//回答
            private TextView mQuestion;//问题

            public QAItemHolder(View view) {
                // The holder does not pass its view up; init fills the views found here directly,
                // not through the id getters below, which return 0.
                super(null);

                mAnswerView = view.findViewById(R.id.answer_layout);
                mQuestionView = view.findViewById(R.id.question_layout);

                mAnswer = view.findViewById(R.id.answer);
                mQuestion = view.findViewById(R.id.question);
            }

            @Override
            public void init(int position) {
                QAMsg item = (QAMsg) getItem(position);
                if (item == null) {
                    return;
                }
                // Others' names use this highlight color; the user's own questions switch to a
                // second color below.
                int color = Color.parseColor("#27DAF1");
                String questionOwner = item.getQuestOwnerName();
                String questionName = item.getQuestion();
                String me = "我";

                boolean isOwner = LiveUtils.isSelf(questionOwner);
                if (isOwner) {
                    color = Color.parseColor("#3392ff");
                    questionOwner = me;

                    // 去掉自己提问前的 "(我)" 前缀
                    if (!TextUtils.isEmpty(questionName) && questionName.startsWith("(" + questionOwner + ")")) {
                        questionName = questionName.substring(3, questionName.length());
                    }
                }
                String questionOwenTv = questionOwner + " 问：";
                String answerOwenTv = "";


                // With no answer the answer row is hidden; otherwise it reads "<answerer> 回答
                // <asker>：<answer>" with only the prefix coloured.
                if (TextUtils.isEmpty(item.getAnswer())) {
                    mAnswerView.setVisibility(View.GONE);
                } else {
                    answerOwenTv = item.getAnswerOwner() + " 回答 " + questionOwner + "：";
                    String answerName = item.getAnswer();
                    mAnswerView.setVisibility(View.VISIBLE);
                    SpannableString txt = new SpannableString(answerOwenTv + answerName);
                    txt.setSpan(new ForegroundColorSpan(color), 0, answerOwenTv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mAnswer.setText(txt);
                }

                SpannableString txt = new SpannableString(questionOwenTv + questionName);
                // The span covers only the "<asker> 问：" prefix; exclusive bounds keep text
                // appended later from inheriting the color.
                txt.setSpan(new ForegroundColorSpan(color), 0, questionOwenTv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mQuestion.setText(txt);

            }

            @Override
            protected int getQTimeTextViewId() {
                return 0;
            }

            @Override
            protected int getQUserTextViewId() {
                return 0;
            }

            @Override
            protected int getQTextViewId() {
                return 0;
            }

            @Override
            protected int getAnswerGroupViewId() {
                return 0;
            }

            @Override
            protected int getATimeTextViewId() {
                return 0;
            }

            @Override
            protected int getAUserTextViewId() {
                return 0;
            }

            @Override
            protected int getATextViewId() {
                return 0;
            }
        }
    }


}
