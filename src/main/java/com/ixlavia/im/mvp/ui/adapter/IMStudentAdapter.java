/*
 * Lists class students with avatars and alphabetical section headers derived from each name's
 * pinyin initials. convert shows a header only on the first student whose lowercase initial
 * matches, found by getPositionForSection. Both methods offset for header rows so layout positions
 * and data indexes line up. The data must be sorted by initial for each letter to get exactly one
 * header.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMStudentBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class IMStudentAdapter extends BaseQuickAdapter<IMStudentBean, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private Context mContext;

    public IMStudentAdapter(Context context) {
        super(R.layout.im_item_myclass, null);

        mContext = context;
        // The image loader comes from the app component reached through the given context.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, IMStudentBean item) {

        String first = getPinYinHeadChar(item.getXM()).toLowerCase().charAt(0)+"";
        // Subtracting the header rows turns the layout position into a data index. Example: with
        // one header, the student at data index 0 sits at layout position 1, and 1 - 1 matches the
        // index returned for its initial.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == getPositionForSection(first.charAt(0))) {
            helper.getView(R.id.catalogArea).setVisibility(View.VISIBLE);
            helper.setText(R.id.catalogArea,""+getPinYinHeadChar(item.getXM()).toUpperCase().charAt(0));
        } else {
            helper.getView(R.id.catalogArea).setVisibility(View.GONE);
        }

        // Every row shows the same student tag image.
        helper.setImageResource(R.id.userType, R.mipmap.im_tag_student);

        if (!TextUtils.isEmpty(item.getZP())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getZP())
                    .imageView((ImageView) helper.getView(R.id.avatar))
                    .build());
        } else {
            helper.setImageResource(R.id.avatar, R.mipmap.bg_photo);
        }

        helper.setText(R.id.name,item.getXM());

    }



    public int getPositionForSection(int section){
        // Scans data indexes from 0, with the header count taken off getItemCount. Returns -1 when
        // no name has that initial.
        for(int i=0;i<getItemCount()-getHeaderLayoutCount();i++){
            String sortStr = getPinYinHeadChar(getItem(i).getXM()).toLowerCase();
            char firstChar = sortStr.charAt(0);
            if(firstChar==section){
                return i;
            }
        }

        return -1;
    }

    private static String getPinYinHeadChar(String str) {

        String convert = "";

        for (int j = 0; j < str.length(); j++) {

            char word = str.charAt(j);

            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);

            if (pinyinArray != null) {

                convert += pinyinArray[0].charAt(0);

            } else {

                convert += word;

            }

        }

        return convert;

    }



}
