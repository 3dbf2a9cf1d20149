/*
 * Renders a group's members as a list with an admin block at the top and alphabetical sections for
 * everyone else. convert picks each row's role label and decides whether to show a section header.
 * To do that it asks getPositionForSection for the first member sharing the row's initial. Both
 * methods rely on getPinYinHeadChar to turn a name into comparable initials. Headers only come out
 * right when the data is already ordered: owner and admins first, then everyone else sorted by
 * initial.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.ImMemberBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class IMGroupMembersAdapter extends BaseQuickAdapter<ImMemberBean, BaseViewHolder> {

    private ImageLoader mImageLoader;

    public IMGroupMembersAdapter(Context mContext) {
        super(R.layout.im_item_group_members, null);

        // Sets the base adapter's inherited context so the image loads in convert have one to use.
        this.mContext = mContext;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, ImMemberBean item) {

        // Group-owner values 0 and 1 form the admin block; every other value is treated as a
        // regular member.
        if (item.getGroupOwner()==0 || item.getGroupOwner()==1){
            // Only the very first row carries the admin header, so the admin block is expected to
            // start at position 0.
            if (helper.getLayoutPosition()==0){
                helper.getView(R.id.catalogArea).setVisibility(View.VISIBLE);
                helper.setText(R.id.catalogArea,"管理员");
            }else{
                helper.getView(R.id.catalogArea).setVisibility(View.GONE);
            }
            // Value 0 gets the red label background and value 1 the orange one.
            if (item.getGroupOwner()==0){
                helper.setText(R.id.userType,"班主任");
                helper.setBackgroundRes(R.id.userType, R.drawable.im_bg_red);
            }else {
                helper.setText(R.id.userType,"管理员");
                helper.setBackgroundRes(R.id.userType, R.drawable.im_bg_org);
            }
        }else {
            // Lowercasing matches getPositionForSection, which also lowercases. An empty name
            // yields "#", so charAt(0) always has a character to read.
            String first = getPinYinHeadChar(item.getName()).toLowerCase().charAt(0)+"";
            // Example: for data [owner, admin, "Li", "Liu", "Wang"], the first non-admin with
            // initial 'l' is index 2. So "Li" shows the header "L" and "Liu" at index 3 hides it.
            // The layout position is compared directly with a data index.
            if (helper.getLayoutPosition() == getPositionForSection(first.charAt(0))) {
                helper.getView(R.id.catalogArea).setVisibility(View.VISIBLE);
                helper.setText(R.id.catalogArea,""+getPinYinHeadChar(item.getName()).toUpperCase().charAt(0));
            } else {
                helper.getView(R.id.catalogArea).setVisibility(View.GONE);
            }
            helper.setText(R.id.userType,"学生");
            helper.setBackgroundRes(R.id.userType, R.drawable.im_bg_blue);
        }




        // An empty picture sets the placeholder directly, so a reused row never keeps another
        // member's avatar.
        if (!TextUtils.isEmpty(item.getUserPic())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getUserPic())
                    .imageView((ImageView) helper.getView(R.id.avatar))
                    .build());
        } else {
            helper.setImageResource(R.id.avatar, R.mipmap.bg_photo);
        }

        helper.setText(R.id.name,item.getName());


    }


    /**
     * Returns the first data index outside the admin section whose lowercased initial equals
     * section, or -1 when none does.
     * It scans every item, so each bound row costs a full pass.
     */
    public int getPositionForSection(int section){
        for(int i=0;i<getItemCount();i++){
            if (getItem(i).getGroupOwner()==0 || getItem(i).getGroupOwner()==1) continue;
            String sortStr = getPinYinHeadChar(getItem(i).getName()).toLowerCase();
            char firstChar = sortStr.charAt(0);
            if(firstChar==section){
                return i;
            }
        }

        return -1;
    }

    /**
     * Builds one letter per character. A Chinese character gives the first letter of its first
     * pinyin reading, and any other character is kept as is: "张A" gives "zA". Polyphonic
     * characters always use their first reading. A member without a name gives "#".
     */
    private static String getPinYinHeadChar(String str) {
        if (TextUtils.isEmpty(str)) return "#";

        String convert = "";

        for (int j = 0; j < str.length(); j++) {

            char word = str.charAt(j);

            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);

            if (pinyinArray != null) {

                // pinyin4j returns readings with a tone digit, such as "zhang1", so only the
                // leading letter is taken.
                convert += pinyinArray[0].charAt(0);

            } else {

                convert += word;

            }

        }

        return convert;

    }



}
