/*
 * Callbacks for the member picker: one delivers the department list, the other a page of
 * CoupleDepartmentUserBean items with a load-more flag.
 */
package com.ixlavia.couple.mvp.view;

import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentUserBean;

import java.util.List;

/**
 * choice  member
 */
public interface CoupleChoiceMemberView extends CoupleBaseView {
    void addDepartmentList(List<CoupleDepartmentBean> mData);

    void addDepartmentUserList(List<CoupleDepartmentUserBean> mData, boolean loadMore);
}
