/*
 * Shows a grid of expression names from a string resource and inserts the tapped one into a given
 * editor. initSmileView must be called before taps do anything: it sets the grid's adapter and
 * click listener. Each tap wraps the name in square brackets and passes the text through
 * SnsContentUtils.showContentFaceView. It then inserts the result at the editor's cursor.
 */
package com.ixlavia.community.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ixlavia.community.R;
import com.ixlavia.community.mvp.ui.adapter.SnsExpressionAdapter;
import com.ixlavia.community.utils.SnsContentUtils;

import java.util.Arrays;

/**
 * 表情面板：点击表情把 [名称] 插入输入框并显示为图片
 */
public class ListFaceView extends LinearLayout {
    private GridView mGridView;

    public ListFaceView(Context context) {
        this(context, null);
    }

    public ListFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself, so the grid lookup that follows finds a
        // child of this view.
        inflate(context, R.layout.sns_view_list_face, this);
        mGridView = (GridView) findViewById(R.id.grid);
    }

    public void initSmileView(final EditText editText) {
        // The same array backs both the adapter and the click handler, so a grid position maps
        // straight to a name.
        final String[] names = getResources().getStringArray(R.array.sns_expressions);
        mGridView.setAdapter(new SnsExpressionAdapter(getContext(), R.layout.sns_row_expression, Arrays.asList(names)));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For a name x, the inserted text is [x].
                SpannableString face = new SpannableString("[" + names[position] + "]");
                // This runs before insertion, so whatever it does to the spannable is already on
                // the text when it enters the editor.
                SnsContentUtils.showContentFaceView(getContext(), face);
                Editable text = editText.getText();
                // getSelectionStart is -1 when the editor has no selection; clamping to 0 inserts
                // at the start instead of failing.
                text.insert(Math.max(editText.getSelectionStart(), 0), face);
            }
        });
    }
}
