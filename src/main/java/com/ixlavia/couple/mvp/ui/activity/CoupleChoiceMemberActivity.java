/*
 * Screen for browsing a department tree and picking members. When IS_CAN_SELECT is false, it only
 * browses the tree as an organisation chart and opens chats. Each department level is its own
 * instance of this activity, started for a result with the current selections in the extras.
 * closeActivity sends the selections back as the result, and the parent's onActivityResult takes
 * them over and updates the tapped department row. The presenter answers through
 * addDepartmentList, which puts sub-departments at the top of the adapter, and
 * addDepartmentUserList, which appends users page by page.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentBean;
import com.ixlavia.couple.mvp.model.bean.CoupleDepartmentUserBean;
import com.ixlavia.couple.mvp.presenter.CoupleChoiceMemberPresenter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleChoiceMemberAdapter;
import com.ixlavia.couple.mvp.view.CoupleChoiceMemberView;
import com.ixlavia.couple.widget.CoupleCustomLoadMoreView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class CoupleChoiceMemberActivity extends CoupleMvpActivity<CoupleChoiceMemberPresenter> implements CoupleChoiceMemberView {
    /**
     * Keys shared by the intent that opens a level and by the result intent closeActivity returns,
     * so parent and child read the same names.
     */
    public static final String DEPARTMENT_ID = "departmentId";               //部门id
    public static final String SELECT_LIST = "selectList";                     //已选择的人
    public static final String SELECT_DEPARTMENT_ID_LIST = "selectDepartmentIdList";                 //选择部门的id
    public static final String IS_CAN_SELECT = "isCanSelect";                 //是否可选择
    public static final String ALL_SELECT_DEPARTMENT_LIST = "selectDepartmentList";       //所有选择的部门ID
    /**
     * Only in the result: whether the closing level had any selection, as reported by the
     * adapter's isHasSelect.
     */
    public static final String IS_SELECT = "isSelect";                         //单个是否选择了部门
    public static final int REQUEST_CODE_SELECT = 0x402;

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.edtSearch)
    EditText mEdtSearch;
    @BindView(R2.id.txtSearch)
    TextView mTxtSearch;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.txtConfirm)
    TextView mTxtConfirm;

    /**
     * Page of the user list to request next; reset to 1 before a new search and incremented by
     * addDepartmentUserList after each page arrives.
     */
    private int mCurrentPage = 1;
    private CoupleChoiceMemberAdapter mAdapter;
    private ImageLoader mImageLoader;
    /**
     * "0" is used when no DEPARTMENT_ID extra is given, and it is passed on as the department to
     * load.
     */
    private String departmentId = "0";
    /**
     * Empty means list this department's users; non-empty switches the user query to a name search
     * with an empty department id.
     */
    private String searchName = "";
    /**
     * Selected users carried between levels: filled from the intent, changed by taps and replaced
     * by a child's result, so a selection survives navigation.
     */
    private List<CoupleDepartmentUserBean> mSelectList;         //传进来的已选择的人
    /**
     * Department ids that a child level reported as having selections; used to tick departments in
     * addDepartmentList.
     */
    private List<String> mSelectDepartmentIdList;                 //选择部门的id
    private boolean isCanSelect = true;
    /**
     * Department ids toggled directly by tapping a department's icon.
     */
    private List<String> mSelectDepartmentList;               //所有选择的部门ID

    @Override
    protected CoupleChoiceMemberPresenter createPresenter() {
        return new CoupleChoiceMemberPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_choice_participants;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any list missing from the extras becomes an empty list below, so later add, contains and
        // remove calls need no null checks.
        if (getIntent() != null && getIntent().getExtras() != null) {
            departmentId = getIntent().getExtras().getString(DEPARTMENT_ID, "0");
            mSelectList = getIntent().getExtras().getParcelableArrayList(SELECT_LIST);
            mSelectDepartmentIdList = getIntent().getExtras().getStringArrayList(SELECT_DEPARTMENT_ID_LIST);
            isCanSelect = getIntent().getExtras().getBoolean(IS_CAN_SELECT, true);
            mSelectDepartmentList = getIntent().getExtras().getStringArrayList(ALL_SELECT_DEPARTMENT_LIST);
        }
        if (mSelectList == null){
            mSelectList = new ArrayList<>();
        }
        if (mSelectDepartmentIdList == null){
            mSelectDepartmentIdList = new ArrayList<>();
        }
        if (mSelectDepartmentList == null){
            mSelectDepartmentList = new ArrayList<>();
        }

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action code 2 closes through closeActivity, so the selection result is
                // still sent back.
                if (action == 2) {
                    closeActivity();
                }
            }
        });

        // Browse-only mode hides the confirm button and uses a fixed title.
        if (!isCanSelect){
            mTxtConfirm.setVisibility(View.GONE);
            mTitleBar.getCenterTextView().setText("组织架构");
        }

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new CoupleChoiceMemberAdapter(this, mImageLoader,isCanSelect);
        mRecyclerView.setAdapter(mAdapter);

        View emptyView = View.inflate(this, R.layout.couple_layout_empty, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CoupleCustomLoadMoreView());
        // Each load-more request fetches the next user page with the current searchName and
        // mCurrentPage.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDepartmentUserData();
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Department rows open a child level; user rows toggle selection, or open a chat
                // in browse mode.
                MultiItemEntity object = mAdapter.getItem(position);
                if (object instanceof CoupleDepartmentBean) {
                    CoupleDepartmentBean departmentBean = (CoupleDepartmentBean) object;
                    if (isCanSelect){
                        Intent intent = new Intent(CoupleChoiceMemberActivity.this, CoupleChoiceMemberActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(DEPARTMENT_ID, String.valueOf(departmentBean.id));
                        // Current selections go down so the child can tick already chosen users
                        // and return the updated lists to onActivityResult.
                        bundle.putParcelableArrayList(SELECT_LIST, (ArrayList<? extends Parcelable>) mSelectList);
                        bundle.putStringArrayList(SELECT_DEPARTMENT_ID_LIST, (ArrayList<String>) mSelectDepartmentIdList);
                        bundle.putStringArrayList(ALL_SELECT_DEPARTMENT_LIST, (ArrayList<String>) mSelectDepartmentList);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }else {
                        // Browse mode passes only the department id and IS_CAN_SELECT false, and
                        // expects no result.
                        Intent intent = new Intent(CoupleChoiceMemberActivity.this, CoupleChoiceMemberActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(DEPARTMENT_ID, String.valueOf(departmentBean.id));
                        bundle.putBoolean(IS_CAN_SELECT, false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    CoupleDepartmentUserBean userBean = (CoupleDepartmentUserBean) object;
                    if (isCanSelect){
                        // Bean flag and mSelectList change together; removeSelect matches by id
                        // because the list can hold a different object for the same user, such as
                        // one parcelled in from the intent.
                        if (userBean.isSelect) {
                            userBean.isSelect = false;
                            removeSelect(userBean);
                        } else {
                            userBean.isSelect = true;
                            mSelectList.add(userBean);

                        }
                        mAdapter.notifyDataSetChanged();
                    }else {
                        Intent intent = new Intent(CoupleChoiceMemberActivity.this, CoupleFriendChatActivity.class);
                        intent.putExtra("SOURCE_ID", userBean.account);
                        intent.putExtra("SOURCE_NAME", userBean.name);
                        startActivity(intent);
                    }

                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the imgIcon child select a department itself instead of opening it; for
                // users they toggle selection as a row tap does.
                if (view.getId() == R.id.imgIcon) {
                    MultiItemEntity object = mAdapter.getItem(position);
                    if (object instanceof CoupleDepartmentBean) {
                        CoupleDepartmentBean departmentBean = (CoupleDepartmentBean) object;
                        if (departmentBean.isSelect) {
                            departmentBean.isSelect = false;
                            // The contains checks keep each department id at most once in
                            // mSelectDepartmentList.
                            if (mSelectDepartmentList.contains(String.valueOf(departmentBean.id))) {
                                mSelectDepartmentList.remove(String.valueOf(departmentBean.id));
                            }
                        } else {
                            departmentBean.isSelect = true;
                            if (!mSelectDepartmentList.contains(String.valueOf(departmentBean.id))) {
                                mSelectDepartmentList.add(String.valueOf(departmentBean.id));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        CoupleDepartmentUserBean userBean = (CoupleDepartmentUserBean) object;
                        if (userBean.isSelect) {
                            userBean.isSelect = false;
                            removeSelect(userBean);
                        } else {
                            userBean.isSelect = true;
                            mSelectList.add(userBean);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same reset and reload as the txtSearch
                // button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DeviceUtils.hideSoftKeyboard(CoupleChoiceMemberActivity.this, mEdtSearch);
                    mCurrentPage = 1;
                    searchName = mEdtSearch.getText().toString();
                    // Old results are dropped before reloading; departments are reloaded only when
                    // the search text is empty, so a name search lists users only.
                    mAdapter.getData().clear();
                    if (TextUtils.isEmpty(searchName)) {
                        getDepartmentData();
                    }
                    getDepartmentUserData();
                    return true;
                }
                return false;
            }
        });

        getDepartmentData();
        getDepartmentUserData();
    }

    /**
     * Removes only the first entry with a matching id; does nothing when none matches.
     */
    private void removeSelect(CoupleDepartmentUserBean userBean){
        if (mSelectList != null){
            for (int i = 0; i < mSelectList.size(); i++){
                if (mSelectList.get(i).id == userBean.id){
                    mSelectList.remove(i);
                    break;
                }
            }
        }
    }

    private void getDepartmentData() {
        if (mvpPresenter != null) {
            // Either branch passes departmentId itself; results arrive in addDepartmentList, and
            // nothing is requested while mvpPresenter is null.
            String id = "0";
            if (!departmentId.equals("0")){
                id = departmentId;
            }else {
                id = "0";
            }
            mvpPresenter.getDepartmentList(CoupleGlobal.getCompanyId(), id);
        }
    }

    private void getDepartmentUserData() {
        if (mvpPresenter != null) {
            // With no search term this department's users are requested; with one, the department
            // id is sent empty. The "1" argument is the same in both calls.
            if (TextUtils.isEmpty(searchName)) {
                mvpPresenter.getDepartmentUserList(CoupleGlobal.getCompanyId(), departmentId, "1", searchName, mCurrentPage);
            } else {
                mvpPresenter.getDepartmentUserList(CoupleGlobal.getCompanyId(), "", "1", searchName, mCurrentPage);
            }
        }
    }

    @OnClick({R2.id.txtSearch, R2.id.txtConfirm})
    public void onClick(View view) {
        if (view.getId() == R.id.txtSearch) {
            mCurrentPage = 1;
            searchName = mEdtSearch.getText().toString();
            mAdapter.getData().clear();
            if (TextUtils.isEmpty(searchName)) {
                getDepartmentData();
            }
            getDepartmentUserData();
        } else if (view.getId() == R.id.txtConfirm) {
            // Confirm returns the selections the same way back does.
            closeActivity();
        }
    }

    @Override
    public void addDepartmentList(List<CoupleDepartmentBean> departmentList) {
        if (departmentList == null)
            return;
        // A department is ticked when its id is in mSelectDepartmentIdList; for example, with "12"
        // in the list, a department with id 12 gets isSelect true.
        if (mSelectDepartmentIdList != null && mSelectDepartmentIdList.size() > 0){
            for (int i = 0; i < departmentList.size(); i++){
                for (int j = 0; j < mSelectDepartmentIdList.size(); j++){
                    if (String.valueOf(departmentList.get(i).id).equals(mSelectDepartmentIdList.get(j))){
                        departmentList.get(i).isSelect = true;
                        break;
                    }
                }
            }
        }
        if (departmentList.size() > 0) {
            // Inserted at position 0 so departments sit above the users, which are appended.
            mAdapter.addData(0, departmentList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addDepartmentUserList(List<CoupleDepartmentUserBean> userList, boolean hasMore) {
        if (userList == null)
            return;
        // Users already in mSelectList are ticked by id, so a selection shows on every page and
        // every level.
        if (mSelectList != null && mSelectList.size() > 0){
            for (int i = 0; i < userList.size(); i++){
                for (int j = 0; j < mSelectList.size(); j++){
                    if (userList.get(i).id == mSelectList.get(j).id){
                        userList.get(i).isSelect = true;
                        break;
                    }
                }
            }
        }
        mAdapter.addData(userList);
        mAdapter.notifyDataSetChanged();
        // loadMoreComplete allows another page request; loadMoreEnd stops further requests.
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // The page advances only when a list arrives; a null list returns early and leaves it
        // unchanged.
        mCurrentPage++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            if (data != null) {
                // The child's lists replace this level's lists whole, so selections made below
                // carry up.
                mSelectList = data.getParcelableArrayListExtra(SELECT_LIST);
                mSelectDepartmentIdList = data.getStringArrayListExtra(SELECT_DEPARTMENT_ID_LIST);
                mSelectDepartmentList = data.getStringArrayListExtra(ALL_SELECT_DEPARTMENT_LIST);
                String departmentId = data.getStringExtra(DEPARTMENT_ID);
                boolean isSelect = data.getBooleanExtra(IS_SELECT, false);
                // IS_SELECT says whether the child level had any selection; the child's department
                // id is added to or removed from mSelectDepartmentIdList to match, and the adapter
                // updates that department row.
                if (isSelect){
                    if (!mSelectDepartmentIdList.contains(departmentId))
                        mSelectDepartmentIdList.add(departmentId);
                }else {
                    if (mSelectDepartmentIdList.contains(departmentId))
                        mSelectDepartmentIdList.remove(departmentId);
                }
                mAdapter.changeForDepartmentId(departmentId,isSelect);
            }
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * In selecting mode, back, the title bar close and confirm all return RESULT_OK with the
     * current lists, this level's department id and whether the adapter has any selection; browse
     * mode just finishes.
     */
    public void closeActivity() {
        if (isCanSelect) {
            boolean isSelect = mAdapter.isHasSelect();
            Intent intent = new Intent();
            intent.putExtra(DEPARTMENT_ID, departmentId);
            intent.putParcelableArrayListExtra(SELECT_LIST, (ArrayList<? extends Parcelable>) mSelectList);
            intent.putStringArrayListExtra(SELECT_DEPARTMENT_ID_LIST, (ArrayList<String>) mSelectDepartmentIdList);
            intent.putStringArrayListExtra(ALL_SELECT_DEPARTMENT_LIST, (ArrayList<String>) mSelectDepartmentList);
            intent.putExtra(IS_SELECT, isSelect);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            finish();
        }
    }

    /**
     * Nothing is injected here; the presenter comes from createPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
}
