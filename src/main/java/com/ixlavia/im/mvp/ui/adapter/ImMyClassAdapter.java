/*
 * Binds class members into rows of a contact list grouped by the first letter of each name's
 * pinyin initials. For each row, convert derives the initial, asks getPositionForSection for the
 * first data index with that initial, and shows a letter header only on that row. The list is
 * therefore expected to be sorted by initial already. It then sets the role tag, avatar and name.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMMyClassBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ImMyClassAdapter extends BaseQuickAdapter<IMMyClassBean,BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public ImMyClassAdapter(Context context) {
        super(R.layout.im_item_myclass, null);
        mContext = context;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder holder, IMMyClassBean item) {
        char firstLetter =  getPinYinHeadChar(item.getName()).toLowerCase().charAt(0);
        int position = getPositionForSection(firstLetter);
        // Layout positions count header views, so the header count is subtracted to get a data
        // index; with one header and the first 'z' name at data index 3, only layout position 4
        // shows "Z".
        if(holder.getLayoutPosition() - getHeaderLayoutCount() == position){
            holder.getView(R.id.catalogArea).setVisibility(View.VISIBLE);
            holder.setText(R.id.catalogArea,getPinYinHeadChar(item.getName()).toUpperCase().charAt(0)+"");
        }else{
            holder.getView(R.id.catalogArea).setVisibility(View.GONE);
        }

        ((ImageView) holder.getView(R.id.userType)).setImageDrawable(null);
        // Role "1" gets the teacher tag and any other non-empty role gets the student tag; an
        // empty role keeps the icon cleared above, so a recycled row shows none.
        if(!TextUtils.isEmpty(item.getRole())){
            if(item.getRole().equals("1")){
                holder.setImageResource(R.id.userType,R.mipmap.im_tag_teacher);
            }else{
                holder.setImageResource(R.id.userType,R.mipmap.im_tag_student);
            }
        }

        if(!TextUtils.isEmpty(item.getPhoto())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getPhoto())
                    .imageView((ImageView) holder.getView(R.id.avatar))
                    .build());
        } else {
            holder.setImageResource(R.id.avatar, R.mipmap.bg_photo);
        }

        holder.setText(R.id.name,item.getName());
    }


    /**
     * Scans data items in order and returns the index of the first one whose lowercased initial
     * equals section, or -1 if none matches.
     */
    public int getPositionForSection(int section) {
        int len = getItemCount() - getHeaderLayoutCount();
        for (int i = 0; i < len; i++) {
            String m = getPinYinHeadChar(getItem(i).getName());
            char c = m.toLowerCase().charAt(0);
            if (c == section) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Each character with a Hanyu pinyin reading adds the first letter of its first reading, and
     * any other character, such as a Latin letter or digit, is copied unchanged.
     */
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
