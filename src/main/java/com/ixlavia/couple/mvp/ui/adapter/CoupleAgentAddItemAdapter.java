/*
 * Renders the rows of a form for adding an agent item; all five view types share one layout, and
 * the type picks the icon and the extras shown. Type 0 shows up to three executor avatars in place
 * of its icon. Type 2 is the only row whose delete button can appear, and it does so only while
 * editing is allowed. Each row shows its content, or its hint when the content is empty.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentAddItemBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

public class CoupleAgentAddItemAdapter extends BaseMultiItemQuickAdapter<CoupleAgentAddItemBean, BaseViewHolder> {


    private ImageLoader mImageLoader;
    private Context mContext;
    private int status;
    /**
     * Starts true; it only affects the delete button on type 2 rows, and the setter below redraws
     * every row.
     */
    private boolean isCanEdit = true;

    public CoupleAgentAddItemAdapter(Context context, ImageLoader imageLoader) {
        super(null);
        this.mContext = context;
        this.mImageLoader = imageLoader;
        addItemType(0, R.layout.couple_item_agent_add);
        addItemType(1, R.layout.couple_item_agent_add);
        addItemType(2, R.layout.couple_item_agent_add);
        addItemType(3, R.layout.couple_item_agent_add);
        addItemType(4, R.layout.couple_item_agent_add);
    }


    @Override
    protected void convert(BaseViewHolder helper, CoupleAgentAddItemBean item) {
        TextView txtContent = helper.getView(R.id.txtContent);
        ImageView imgIcon = helper.getView(R.id.imgIcon);
        ImageView imgOne = helper.getView(R.id.imgOne);
        ImageView imgTwo = helper.getView(R.id.imgTwo);
        ImageView imgThere = helper.getView(R.id.imgThere);
        // Slots are kept in order so that index i shows the i-th avatar.
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(imgOne);
        imageViews.add(imgTwo);
        imageViews.add(imgThere);
        // With empty content the hint shows and the text is cleared so a recycled row drops its
        // old value; for types 1 to 3 the icon's selected state follows whether content exists.
        if (TextUtils.isEmpty(item.getContent())) {
            txtContent.setHint(item.getHint());
            txtContent.setText("");
            if (helper.getItemViewType() == 1 || helper.getItemViewType() == 2 || helper.getItemViewType() == 3) {
                imgIcon.setSelected(false);
            }
        } else {
            txtContent.setText(item.getContent());
            if (helper.getItemViewType() == 1 || helper.getItemViewType() == 2 || helper.getItemViewType() == 3) {
                imgIcon.setSelected(true);
            }
        }
        if (helper.getItemViewType() == 0) {
            imgIcon.setImageResource(R.mipmap.couple_execute);
            // With avatars present the icon is hidden and the loop fills three slots. For example,
            // two avatars load into slots 0 and 1 and slot 2 is hidden; from a list of five, only
            // the first three are shown.
            if (item.getAvatarList() != null && item.getAvatarList().size() > 0) {
                imgIcon.setVisibility(View.GONE);
                helper.setGone(R.id.layoutAvatar, true);
                for (int i = 0; i < 3; i++) {
                    if (i < item.getAvatarList().size()) {
                        imageViews.get(i).setVisibility(View.VISIBLE);
                        mImageLoader.loadImage(mContext, ImageConfigImpl
                                .builder()
                                .url(item.getAvatarList().get(i))
                                .errorPic(R.mipmap.couple_cluster)
                                .fallback(R.mipmap.couple_cluster)
                                .isCircle(true)
                                .imageView(imageViews.get(i))
                                .build());
                    } else {
                        imageViews.get(i).setVisibility(View.GONE);
                    }

                }
            } else {
                imgIcon.setVisibility(View.VISIBLE);
                helper.setGone(R.id.layoutAvatar, false);
            }
            helper.setGone(R.id.imgDelete, false);
        } else if (helper.getItemViewType() == 1) {
            imgIcon.setImageResource(R.drawable.couple_add_agent_icon_participants_selector);
            imgIcon.setVisibility(View.VISIBLE);
            helper.setGone(R.id.layoutAvatar, false);
            helper.setGone(R.id.imgDelete, false);
        } else if (helper.getItemViewType() == 2) {
            imgIcon.setImageResource(R.drawable.couple_add_agent_icon_deadline_selector);
            imgIcon.setVisibility(View.VISIBLE);
            helper.setGone(R.id.layoutAvatar, false);
            // The deadline row shows its delete button only while editing is allowed.
            if (!isCanEdit) {
                helper.setGone(R.id.imgDelete, false);
            } else {
                helper.setGone(R.id.imgDelete, true);
            }
        } else if (helper.getItemViewType() == 3) {
            imgIcon.setImageResource(R.drawable.couple_add_agent_icon_remind_selector);
            imgIcon.setVisibility(View.VISIBLE);
            helper.setGone(R.id.layoutAvatar, false);
            helper.setGone(R.id.imgDelete, false);
        } else if (helper.getItemViewType() == 4) {
            imgIcon.setImageResource(R.drawable.couple_add_agent_icon_annex_selector);
            imgIcon.setVisibility(View.VISIBLE);
            // The attachment icon is always unselected, whatever the content.
            imgIcon.setSelected(false);
            helper.setGone(R.id.layoutAvatar, false);
            helper.setGone(R.id.imgDelete, false);
        }
        // Registers the delete button as a child click on every row, including rows where it is
        // hidden.
        helper.addOnClickListener(R.id.imgDelete);
    }

    /**
     * Sets the edit flag and redraws the whole list so that the deadline row's delete button
     * updates.
     */
    public void isCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
        notifyDataSetChanged();
    }
}
