/*
 * Stand-in for LoadingLayout (ezy.ui.layout.LoadingLayout): a FrameLayout whose children from the
 * layout are its content, and which shows one of four states: content, loading, empty or error.
 * The loading, empty and error views are built when first shown: from the layouts given by
 * llLoadingResId/llEmptyResId/llErrorResId or setLoading/setEmpty/setError, else plain ones (a
 * progress bar; an image and a text; an image, a text and a retry button), and each inflation is
 * reported to its OnInflateListener.
 */
package ezy.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayout extends FrameLayout {
    public interface OnInflateListener {
        void onInflate(View inflated);
    }

    private static final int LOADING = 0, EMPTY = 1, ERROR = 2;

    private final List<View> contentViews = new ArrayList<>();
    private final View[] stateViews = new View[3];
    private final int[] stateLayouts = new int[3];
    private final OnInflateListener[] inflateListeners = new OnInflateListener[3];

    private int emptyImage, errorImage;
    private CharSequence emptyText, errorText, retryText;
    private int textColor, buttonTextColor;
    private float textSize;
    private OnClickListener retryListener;
    private final OnClickListener retryButtonListener = v -> {
        if (retryListener != null) retryListener.onClick(v);
    };

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout);
        emptyImage = a.getResourceId(R.styleable.LoadingLayout_llEmptyImage, 0);
        emptyText = orDefault(a.getText(R.styleable.LoadingLayout_llEmptyText), "暂无数据");
        errorImage = a.getResourceId(R.styleable.LoadingLayout_llErrorImage, 0);
        errorText = orDefault(a.getText(R.styleable.LoadingLayout_llErrorText), "加载失败");
        retryText = orDefault(a.getText(R.styleable.LoadingLayout_llRetryText), "重试");
        textColor = a.getColor(R.styleable.LoadingLayout_llTextColor, Color.GRAY);
        textSize = a.getDimension(R.styleable.LoadingLayout_llTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        buttonTextColor = a.getColor(R.styleable.LoadingLayout_llButtonTextColor, Color.DKGRAY);
        stateLayouts[LOADING] = a.getResourceId(R.styleable.LoadingLayout_llLoadingResId, 0);
        stateLayouts[EMPTY] = a.getResourceId(R.styleable.LoadingLayout_llEmptyResId, 0);
        stateLayouts[ERROR] = a.getResourceId(R.styleable.LoadingLayout_llErrorResId, 0);
        a.recycle();
    }

    private static CharSequence orDefault(CharSequence value, String fallback) {
        return value != null ? value : fallback;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) contentViews.add(getChildAt(i));
    }

    public LoadingLayout setLoading(int layoutId) {
        return setLayout(LOADING, layoutId);
    }

    public LoadingLayout setEmpty(int layoutId) {
        return setLayout(EMPTY, layoutId);
    }

    public LoadingLayout setError(int layoutId) {
        return setLayout(ERROR, layoutId);
    }

    private LoadingLayout setLayout(int state, int layoutId) {
        if (stateLayouts[state] != layoutId) {
            stateLayouts[state] = layoutId;
            if (stateViews[state] != null) {
                removeView(stateViews[state]);
                stateViews[state] = null;
            }
        }
        return this;
    }

    public LoadingLayout setOnLoadingInflateListener(OnInflateListener listener) {
        return setInflateListener(LOADING, listener);
    }

    public LoadingLayout setOnEmptyInflateListener(OnInflateListener listener) {
        return setInflateListener(EMPTY, listener);
    }

    public LoadingLayout setOnErrorInflateListener(OnInflateListener listener) {
        return setInflateListener(ERROR, listener);
    }

    private LoadingLayout setInflateListener(int state, OnInflateListener listener) {
        inflateListeners[state] = listener;
        if (listener != null && stateViews[state] != null) listener.onInflate(stateViews[state]);
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage = resId;
        ImageView image = findIn(EMPTY, ImageView.class);
        if (image != null) image.setImageResource(resId);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText = text;
        TextView tv = findIn(EMPTY, TextView.class);
        if (tv != null) tv.setText(text);
        return this;
    }

    public LoadingLayout setErrorImage(int resId) {
        errorImage = resId;
        ImageView image = findIn(ERROR, ImageView.class);
        if (image != null) image.setImageResource(resId);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText = text;
        TextView tv = findIn(ERROR, TextView.class);
        if (tv != null) tv.setText(text);
        return this;
    }

    public LoadingLayout setRetryText(String text) {
        retryText = text;
        Button retry = findIn(ERROR, Button.class);
        if (retry != null) retry.setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        return this;
    }

    /** The first view of the given type in a built-in state view, or null (custom layouts are the caller's). */
    private <T extends View> T findIn(int state, Class<T> type) {
        View view = stateViews[state];
        if (view == null || view.getTag() != this) return null;
        LinearLayout box = (LinearLayout) view;
        for (int i = 0; i < box.getChildCount(); i++) {
            View child = box.getChildAt(i);
            if (child.getClass() == type) return type.cast(child);
        }
        return null;
    }

    public void showContent() {
        show(-1);
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showError() {
        show(ERROR);
    }

    private void show(int state) {
        if (state >= 0 && stateViews[state] == null) {
            View view = stateLayouts[state] != 0
                    ? LayoutInflater.from(getContext()).inflate(stateLayouts[state], this, false)
                    : buildDefault(state);
            stateViews[state] = view;
            addView(view);
            if (inflateListeners[state] != null) inflateListeners[state].onInflate(view);
        }
        for (View content : contentViews) content.setVisibility(state < 0 ? VISIBLE : GONE);
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) stateViews[i].setVisibility(i == state ? VISIBLE : GONE);
        }
    }

    private View buildDefault(int state) {
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setTag(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        box.setClickable(true);
        if (state == LOADING) {
            box.addView(new ProgressBar(context));
            return box;
        }
        ImageView image = new ImageView(context);
        int imageRes = state == EMPTY ? emptyImage : errorImage;
        if (imageRes != 0) image.setImageResource(imageRes);
        box.addView(image);
        TextView text = new TextView(context);
        text.setText(state == EMPTY ? emptyText : errorText);
        text.setTextColor(textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        if (state == ERROR) {
            Button retry = new Button(context);
            retry.setText(retryText);
            retry.setTextColor(buttonTextColor);
            retry.setOnClickListener(retryButtonListener);
            box.addView(retry);
        }
        return box;
    }
}
