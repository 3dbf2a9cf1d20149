/*
 * Binds one list that mixes department rows and member rows, each with its own layout, for
 * choosing members. When selection is allowed, a row's icon reflects its isSelect flag, and taps
 * on the icon are passed to the host as child clicks. isHasSelect scans the rows for any
 * selection. changeForDepartmentId sets one department's flag and then redraws the list.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentUserBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class CoupleChoiceMemberAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private boolean isCanSelect; //是否可多选
    private ImageLoader mImageLoader;

    /**
     * These values are the view types, each tied to a layout in the constructor.
     */
    public static final int TYPE_DEPARTMENT = 0; //部门
    public static final int TYPE_DEPARTMENT_USER = 1;//部门下父节点人员

    public CoupleChoiceMemberAdapter(Context context, ImageLoader imageLoader, boolean isCanSelect) {
        // Starts with no data; mContext is then set by hand because avatar loading needs it.
        super(null);
        mContext = context;
        mImageLoader = imageLoader;
        this.isCanSelect = isCanSelect;
        addItemType(TYPE_DEPARTMENT, R.layout.couple_item_choice_participants_sector);
        addItemType(TYPE_DEPARTMENT_USER, R.layout.couple_item_choice_participants_personnel);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The default case falls through to the member branch, so any other view type is cast as a
        // member bean.
        switch (item.getItemType()) {
            case TYPE_DEPARTMENT:
                CoupleDepartmentBean departmentBean = (CoupleDepartmentBean) item;
                ImageView  imgIcon=holder.getView(R.id.imgIcon);
                if(isCanSelect){
                    imgIcon.setSelected(departmentBean.isSelect);
                }else {
                    // With multi-select off, the selection icon is hidden rather than shown
                    // unselected.
                    imgIcon.setVisibility(View.GONE);
                }
                if (departmentBean.userCount > 0) {
                    // The member count is added in full-width parentheses only when it is
                    // positive; e.g. "Sales" with 12 users shows as "Sales（12）".
                    holder.setText(R.id.txtName, departmentBean.departmentName + "（" + departmentBean.userCount + "）");
                } else {
                    holder.setText(R.id.txtName, departmentBean.departmentName);
                }
                break;
            case TYPE_DEPARTMENT_USER:
            default:
                CoupleDepartmentUserBean departmentUserBean = (CoupleDepartmentUserBean) item;
                ImageView  imgIcon1=holder.getView(R.id.imgIcon);
                if(isCanSelect){
                    imgIcon1.setSelected(departmentUserBean.isSelect);
                }else {
                    imgIcon1.setVisibility(View.GONE);
                }
                ImageView imgAvatar = holder.getView(R.id.imgAvatar);
                if (!TextUtils.isEmpty(departmentUserBean.avatar)) {
                    // The placeholder avatar serves as both error and fallback image; the loaded
                    // avatar is cropped to a circle.
                    mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(departmentUserBean.avatar).errorPic(R.mipmap.couple_cluster)
                            .fallback(R.mipmap.couple_cluster).isCircle(true).imageView(imgAvatar).build());
                } else {
                    imgAvatar.setImageResource(R.mipmap.couple_cluster);
                }
                // Falls back to the nickname when the name is empty.
                holder.setText(R.id.txtName, TextUtils.isEmpty(departmentUserBean.name) ? departmentUserBean.nickname : departmentUserBean.name);
                break;
        }
        // Makes the icon a child-click target so the host's child-click handler can toggle
        // selection.
        holder.addOnClickListener(R.id.imgIcon);
    }

    /**
     * Stops at the first selected department or member and returns true; an empty list gives
     * false.
     */
    public boolean isHasSelect(){
        boolean IsSelect=false;
        for (int i=0;i<getData().size();i++){
            if(getData().get(i) instanceof  CoupleDepartmentBean&&((CoupleDepartmentBean)getData().get(i)).isSelect){
                IsSelect=true;
                break;
            }else if(getData().get(i) instanceof  CoupleDepartmentUserBean&&((CoupleDepartmentUserBean)getData().get(i)).isSelect){
                IsSelect=true;
                break;
            }
        }
        return IsSelect;
    }

    public  void  changeForDepartmentId(String id,boolean isSelect){
        for (int i=0;i<getData().size();i++){
            // Compares the department id in its string form, so a numeric id 5 matches "5"; only
            // the first match is changed, and member rows are left as they are.
            if (getData().get(i) instanceof  CoupleDepartmentBean&&String.valueOf(((CoupleDepartmentBean)getData().get(i)).id).equals(id)){
                ((CoupleDepartmentBean)getData().get(i)).isSelect=isSelect;
                break;
            }
        }
        // The whole list is redrawn, even when no department matched.
        notifyDataSetChanged();
    }
}
