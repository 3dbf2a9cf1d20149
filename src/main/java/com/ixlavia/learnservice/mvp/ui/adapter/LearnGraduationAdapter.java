/*
 * Supplies the background images for graduation list rows. Each row's image is chosen from the
 * type given at construction and from the row's position.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;

/**
 * 功能描述：毕业学习上面图片的适配器
 */
public class LearnGraduationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String type;
    public static final String TYPE_OUTSTANDING = "outstanding";
    public static final String TYPE_CEREMONY = "ceremony";

    /**
     * The type is fixed for the adapter's whole life. It must be non-null, because convert calls
     * equals on it.
     */
    public LearnGraduationAdapter(String type) {
        super(R.layout.learn_item_graduation_index, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (type.equals(TYPE_CEREMONY)) {
            helper.setBackgroundRes(R.id.imgShow, R.mipmap.learn_bydl1);
        } else {
            // For any type other than ceremony, the first laid-out row gets the first image and
            // every later row gets the second.
            if (helper.getLayoutPosition() == 0) {
                helper.setBackgroundRes(R.id.imgShow, R.mipmap.learn_yxstudy1);
            } else {
                helper.setBackgroundRes(R.id.imgShow, R.mipmap.learn_yxstudy2);
            }
        }
    }
}
