/*
 * Lists textbooks with their cover, name, course and purchase label. When selection mode is turned
 * on through isShowChoice, each unbought row (buy status "0") shows a checkbox that mirrors its
 * bean's flag. showChoice flips a bean's flag, getChoiceBook collects the flagged beans and
 * haveNeedBuy reports whether any bean is still unbought. Selection is stored in the beans, so it
 * survives rebinding and scrolling.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnTextBookAdapter extends BaseQuickAdapter<LearnTextbookBean, BaseViewHolder> {
    private ImageLoader mImageLoader;
    private Context mContext;
    /**
     * Selection-mode switch, false until isShowChoice is called.
     */
    private boolean flag;

    public LearnTextBookAdapter(Context context) {
        super(R.layout.learn_fragment_textbook_adapter_item, null);
        mContext = context;
        // The image loader comes from the app component reached through the given context.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnTextbookBean item) {

        if (!TextUtils.isEmpty(item.getCover())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(item.getCover()).imageView((ImageView) helper.getView(R.id.bookImage)).build());
        }

        if (!TextUtils.isEmpty(item.getTextbookName())) {
            helper.setText(R.id.bookName, item.getTextbookName());
        }


        if (!TextUtils.isEmpty(item.getCourseName())) {
            helper.setText(R.id.bookIntro, item.getCourseName());
        }

        // Only status "1" shows the bought label; null, empty or any other value clears the text.
        if (!TextUtils.isEmpty(item.getBuyStatus())) {
            if ("1".equals(item.getBuyStatus())) {
                helper.setText(R.id.bookStatus, "已购买");

            } else {
                helper.setText(R.id.bookStatus,"");
            }
        } else {
            helper.setText(R.id.bookStatus,"");
        }

        CheckBox checkBox = helper.getView(R.id.choice);
        // The checkbox appears only for status "0" while in selection mode; checked is set both
        // ways because recycled rows keep their old state.
        if (flag && "0".equals(item.getBuyStatus())) {
            checkBox.setVisibility(View.VISIBLE);
            if (item.isFlag()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }

    }


    /**
     * Rebinds every row so checkboxes appear or vanish at once.
     */
    public void isShowChoice(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    /**
     * position indexes getData(), not the adapter position with headers; an index out of range
     * throws IndexOutOfBoundsException.
     */
    public void showChoice(int position) {
        if (getData().get(position).isFlag()) {
            getData().get(position).setFlag(false);
        } else {
            getData().get(position).setFlag(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of flagged beans in data order; it is empty when none are flagged.
     */
    public List<LearnTextbookBean> getChoiceBook(){
        List<LearnTextbookBean> list = new ArrayList<>();
        for (LearnTextbookBean textbookBean : getData()){
            if (textbookBean.isFlag()){
                list.add(textbookBean);
            }
        }
        return list;
    }


    /**
     * Stops at the first bean with status "0"; an empty list gives false.
     */
    public boolean haveNeedBuy(){
        boolean flag = false;
        for (LearnTextbookBean textbookBean : getData()){
            if ("0".equals(textbookBean.getBuyStatus())){
                flag = true;
                break;
            }
        }
        return flag;
    }
}
