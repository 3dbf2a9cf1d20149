/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.view.GSQaView): a live room's question list with
 * its editor. The subclass gives the layout and the ids in it. The send button adds this user's
 * question once the Player has joined a room; the "only mine" switch filters the list to this
 * user's questions and shows the tip while it is on.
 */
package com.gensee.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gensee.adapter.AbstractAdapter;
import com.gensee.entity.QAMsg;

import java.util.ArrayList;
import java.util.List;

public abstract class GSQaView extends FrameLayout implements View.OnClickListener {
    private final List<QAMsg> mQuestions = new ArrayList<>();
    private AbsQaAdapter mAdapter;
    private EditText mEdit;
    private View mRelTip;
    private boolean mOnlySelf;
    private String mSelf;

    public GSQaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSQaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = getView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initView(view);
    }

    protected abstract View getView(Context context);

    protected void initView(View view) {
        ListView listView = view.findViewById(getQaListViewId());
        listView.addHeaderView(LayoutInflater.from(getContext()).inflate(getQaHeadViewLayout(), listView, false));
        mAdapter = getQaAdapter(getContext());
        listView.setAdapter(mAdapter);
        mEdit = view.findViewById(getQaEditId());
        view.findViewById(getQaSendBtnId()).setOnClickListener(this);
        TextView limitSelf = view.findViewById(getLimitSelfQaId());
        limitSelf.setText(getQaShowOwnerTextRes());
        limitSelf.setOnClickListener(this);
        mRelTip = view.findViewById(getRelTipId());
        ((TextView) view.findViewById(getTvTipId())).setText(getRelTipStrId());
        mRelTip.setVisibility(GONE);
    }

    /** The Player sets the joined user's name, or null when not in a room. */
    public void setSelf(String self) {
        mSelf = self;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == getQaSendBtnId()) {
            String question = mEdit.getText().toString().trim();
            if (mSelf == null || TextUtils.isEmpty(question)) return;
            mQuestions.add(new QAMsg(mSelf, question));
            mEdit.setText("");
        } else if (v.getId() == getLimitSelfQaId()) {
            mOnlySelf = !mOnlySelf;
            mRelTip.setVisibility(mOnlySelf ? VISIBLE : GONE);
        }
        List<QAMsg> shown = new ArrayList<>();
        for (QAMsg msg : mQuestions) {
            if (!mOnlySelf || msg.getQuestOwnerName().equals(mSelf)) shown.add(msg);
        }
        mAdapter.notifyData(shown);
    }

    protected abstract int getQaSendBtnId();

    protected abstract int getQaListViewId();

    protected abstract int getQaEditId();

    protected abstract int getLimitSelfQaId();

    protected abstract AbsQaAdapter getQaAdapter(Context context);

    protected abstract int getQaHeadViewLayout();

    protected abstract int getQaShowOwnerTextRes();

    protected abstract int getMeStrRes();

    protected abstract int getRelTipId();

    protected abstract int getRelTipStrId();

    protected abstract int getTvTipId();

    public abstract static class AbsQaAdapter extends AbstractAdapter<QAMsg> {
        public AbsQaAdapter(Context context) {
            super(context);
        }
    }

    /** A question row: the get*Id methods name its views (0 where the row binds its own). */
    public abstract static class AbsQaHolder extends AbstractAdapter.AbstractViewHolder {
        protected View mView;

        public AbsQaHolder(View view) {
            mView = view;
        }

        protected abstract int getQTimeTextViewId();

        protected abstract int getQUserTextViewId();

        protected abstract int getQTextViewId();

        protected abstract int getAnswerGroupViewId();

        protected abstract int getATimeTextViewId();

        protected abstract int getAUserTextViewId();

        protected abstract int getATextViewId();
    }
}
