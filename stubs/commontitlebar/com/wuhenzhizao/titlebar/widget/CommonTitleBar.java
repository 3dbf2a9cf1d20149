/*
 * Stand-in for CommonTitleBar (com.wuhenzhizao.titlebar.widget.CommonTitleBar): a title bar with a
 * left part (text, image button or custom layout), a centre part (title text, search box or custom
 * layout) and a right part (as the left), set from the ctb_* attributes (stubs/commontitlebar/res).
 * Clicks reach the OnTitleBarListener with the ACTION_* of the part and, for the search box, its text.
 * The text and button parts always exist (hidden unless their type is chosen), so their getters
 * never return null; custom parts exist only when a layout is given.
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.R;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

/**
 * The constructor reads the ctb_ attributes once. It stacks a status-bar strip above mainBar,
 * giving the strip the status bar's height only when ctb_fillStatusBar is set. It then adds the
 * side text and button views, a centred title and a search row to mainBar, shows only those whose
 * type was chosen, and inflates custom layouts. Every click funnels through fire, which drops it
 * while no listener is set, and the search box submits its current text on any editor action. The
 * attributes are not read again, so later changes go through the views the getters return.
 */
public class CommonTitleBar extends RelativeLayout {
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_SEARCH = 5;
    public static final int ACTION_SEARCH_SUBMIT = 6;
    public static final int ACTION_SEARCH_DELETE = 8;
    public static final int ACTION_CENTER_TEXT = 9;

    private static final int TYPE_NONE = 0, TYPE_TEXT = 1, TYPE_BUTTON = 2, TYPE_SEARCH = 2, TYPE_CUSTOM = 3;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final View statusBar;
    private final RelativeLayout mainBar;
    private final TextView leftTextView;
    private final ImageButton leftImageButton;
    private View leftCustomView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private View rightCustomView;
    private final TextView centerTextView;
    private final LinearLayout centerSearchView;
    private final EditText centerSearchEditText;
    private final ImageView centerSearchRightImageView;
    private View centerCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        int barHeight = a.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_titleBarHeight, dp(44));
        int barColor = a.getColor(R.styleable.CommonTitleBar_ctb_titleBarColor, Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(context);

        statusBar = new View(context);
        statusBar.setId(View.generateViewId());
        statusBar.setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_ctb_statusBarColor, barColor));
        int statusHeight = a.getBoolean(R.styleable.CommonTitleBar_ctb_fillStatusBar, false) ? StatusBarUtils.getStatusBarHeight(context) : 0;
        addView(statusBar, new LayoutParams(LayoutParams.MATCH_PARENT, statusHeight));

        mainBar = new RelativeLayout(context);
        mainBar.setBackgroundColor(barColor);
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        mainParams.addRule(BELOW, statusBar.getId());
        addView(mainBar, mainParams);

        // left
        int leftType = a.getInt(R.styleable.CommonTitleBar_ctb_leftType, TYPE_NONE);
        // Built whatever ctb_leftType says, as are the button and their right-side twins, and left
        // GONE when not chosen; the library's CommonTitleBar creates only the chosen kind, so
        // there these getters give null for the others.
        leftTextView = sideText(a.getString(R.styleable.CommonTitleBar_ctb_leftText),
                a.getColor(R.styleable.CommonTitleBar_ctb_leftTextColor, Color.DKGRAY),
                a.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_leftTextSize, sp(16)), ALIGN_PARENT_LEFT, leftType == TYPE_TEXT);
        leftTextView.setOnClickListener(v -> fire(v, ACTION_LEFT_TEXT, null));
        leftImageButton = sideButton(a.getResourceId(R.styleable.CommonTitleBar_ctb_leftImageResource, 0), ALIGN_PARENT_LEFT, leftType == TYPE_BUTTON);
        leftImageButton.setOnClickListener(v -> fire(v, ACTION_LEFT_BUTTON, null));
        int leftLayout = a.getResourceId(R.styleable.CommonTitleBar_ctb_leftCustomView, 0);
        if (leftType == TYPE_CUSTOM && leftLayout != 0) {
            leftCustomView = sideCustom(inflater, leftLayout, ALIGN_PARENT_LEFT);
        }

        // right
        int rightType = a.getInt(R.styleable.CommonTitleBar_ctb_rightType, TYPE_NONE);
        rightTextView = sideText(a.getString(R.styleable.CommonTitleBar_ctb_rightText),
                a.getColor(R.styleable.CommonTitleBar_ctb_rightTextColor, Color.DKGRAY),
                a.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_rightTextSize, sp(16)), ALIGN_PARENT_RIGHT, rightType == TYPE_TEXT);
        rightTextView.setOnClickListener(v -> fire(v, ACTION_RIGHT_TEXT, null));
        rightImageButton = sideButton(a.getResourceId(R.styleable.CommonTitleBar_ctb_rightImageResource, 0), ALIGN_PARENT_RIGHT, rightType == TYPE_BUTTON);
        rightImageButton.setOnClickListener(v -> fire(v, ACTION_RIGHT_BUTTON, null));
        int rightLayout = a.getResourceId(R.styleable.CommonTitleBar_ctb_rightCustomView, 0);
        if (rightType == TYPE_CUSTOM && rightLayout != 0) {
            rightCustomView = sideCustom(inflater, rightLayout, ALIGN_PARENT_RIGHT);
        }

        // centre
        int centerType = a.getInt(R.styleable.CommonTitleBar_ctb_centerType, TYPE_NONE);
        centerTextView = new TextView(context);
        centerTextView.setText(a.getString(R.styleable.CommonTitleBar_ctb_centerText));
        centerTextView.setTextColor(a.getColor(R.styleable.CommonTitleBar_ctb_centerTextColor, Color.BLACK));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_centerTextSize, sp(18)));
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        centerTextView.setVisibility(centerType == TYPE_TEXT ? VISIBLE : GONE);
        centerTextView.setOnClickListener(v -> fire(v, ACTION_CENTER_TEXT, null));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        mainBar.addView(centerTextView, centerParams);

        centerSearchView = new LinearLayout(context);
        centerSearchView.setGravity(Gravity.CENTER_VERTICAL);
        centerSearchView.setVisibility(centerType == TYPE_SEARCH ? VISIBLE : GONE);
        centerSearchEditText = new EditText(context);
        centerSearchEditText.setSingleLine(true);
        centerSearchEditText.setHint(a.getString(R.styleable.CommonTitleBar_ctb_centerSearchHintText));
        centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        centerSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            fire(v, ACTION_SEARCH_SUBMIT, getSearchKey());
            return true;
        });
        centerSearchEditText.setOnClickListener(v -> fire(v, ACTION_SEARCH, null));
        centerSearchView.addView(centerSearchEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        centerSearchRightImageView = new ImageView(context);
        centerSearchRightImageView.setOnClickListener(v -> {
            centerSearchEditText.setText("");
            fire(v, ACTION_SEARCH_DELETE, null);
        });
        centerSearchView.addView(centerSearchRightImageView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        LayoutParams searchParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        searchParams.addRule(CENTER_VERTICAL);
        searchParams.leftMargin = searchParams.rightMargin = dp(56);
        mainBar.addView(centerSearchView, searchParams);

        int centerLayout = a.getResourceId(R.styleable.CommonTitleBar_ctb_centerCustomView, 0);
        if (centerType == TYPE_CUSTOM && centerLayout != 0) {
            centerCustomView = inflater.inflate(centerLayout, mainBar, false);
            LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            p.addRule(CENTER_IN_PARENT);
            mainBar.addView(centerCustomView, p);
        }

        if (a.getBoolean(R.styleable.CommonTitleBar_ctb_showBottomLine, false)) {
            View line = new View(context);
            line.setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_ctb_bottomLineColor, 0xffdddddd));
            LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            p.addRule(ALIGN_PARENT_BOTTOM);
            mainBar.addView(line, p);
        }
        a.recycle();
    }

    private TextView sideText(String text, int color, int sizePx, int side, boolean shown) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setVisibility(shown ? VISIBLE : GONE);
        LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        p.addRule(side);
        mainBar.addView(tv, p);
        return tv;
    }

    private ImageButton sideButton(int image, int side, boolean shown) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        if (image != 0) button.setImageResource(image);
        button.setVisibility(shown ? VISIBLE : GONE);
        LayoutParams p = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        p.addRule(side);
        mainBar.addView(button, p);
        return button;
    }

    private View sideCustom(LayoutInflater inflater, int layout, int side) {
        View custom = inflater.inflate(layout, mainBar, false);
        LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        p.addRule(side);
        p.addRule(CENTER_VERTICAL);
        mainBar.addView(custom, p);
        return custom;
    }

    private void fire(View v, int action, String extra) {
        if (listener != null) listener.onClicked(v, action, extra);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public void setStatusBarColor(int color) {
        statusBar.setBackgroundColor(color);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public EditText getCenterSearchEditText() {
        return centerSearchEditText;
    }

    public ImageView getCenterSearchRightImageView() {
        return centerSearchRightImageView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public String getSearchKey() {
        return centerSearchEditText.getText().toString();
    }
}
