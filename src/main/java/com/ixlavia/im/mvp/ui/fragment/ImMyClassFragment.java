/*
 * Shows the student's class roster. initData sets up the list, the letter index sidebar and the
 * loading states, then getData asks the presenter for the student's classes, and addMyClass
 * handles a received list while getMyClassError handles a failed load. addMyClass always shows the
 * first class and, when there are several, builds a popup whose item clicks switch the shown class
 * through setAdapterData. setAdapterData puts the first member with role "1" into a header with
 * chat and teacher-team links, and lists the remaining members sorted by the pinyin of their
 * names. Login and StudyMajor events trigger a fresh fetch.
 */
package com.ixlavia.im.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonres.SideBar;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.event.LoginEvent;
import com.ixlavia.commonservice.event.StudyMajorEvent;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerImMyClassComponent;
import com.ixlavia.im.mvp.contract.ImMyClassContract;
import com.ixlavia.im.mvp.model.bean.IMMyClassBean;
import com.ixlavia.im.mvp.model.bean.IMMyClassDataBean;
import com.ixlavia.im.mvp.presenter.ImMyClassPresenter;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.activity.ImMyTeacherActivity;
import com.ixlavia.im.mvp.ui.adapter.IMClassPopAdapter;
import com.ixlavia.im.mvp.ui.adapter.ImMyClassAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.simple.eventbus.Subscriber;

/**
 * 我的班级
 */

@Route(path = "/im/Im_MyClass")
public class ImMyClassFragment extends BaseFragment<ImMyClassPresenter> implements ImMyClassContract.View {
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.myClassName)
    TextView myClassName;
    @BindView(R2.id.sidrbar)
    SideBar sidrbar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.imgChangeClass)
    ImageView mImgChangeClass;
    @BindView(R2.id.layoutChangeClass)
    LinearLayout mLayoutChangeClass;
    /**
     * Root view kept across initView calls so the layout is inflated only once per fragment
     * instance.
     */
    private View mView;
    private ImMyClassAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private ImageLoader mImageLoader;
    /**
     * Built only when a list of more than one class arrives and cleared when a single-class list
     * arrives; onViewClicked treats null as "nothing to switch".
     */
    private PopupWindow popupWindow;
    private IMClassPopAdapter popAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerImMyClassComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root may still be attached to the old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.im_fragment_my_class, container, false);
        return mView;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getHeaderView loads avatars with this loader, so it must be set before the first class
        // list arrives.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader();
        if (loading != null) {
            loading.setErrorText(getResources().getString(R.string.api_error));
            loading.setRetryText(getResources().getString(R.string.error_text));
            loading.setEmptyText("等待分配中");
            // Retry switches back to the spinner and repeats the same request as the first load.
            loading.setRetryListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    loading.showLoading();
                    getData();
                }
            });
        }
        DividerLine lineItem = new DividerLine(1);
        lineItem.setSize(1);
        lineItem.setColor(0xFFDDDDDD);
        recyclerView.addItemDecoration(lineItem);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is lowercased before the adapter looks up its section; -1
                // means no member falls under that letter, and the list is left where it is.
                int position = mAdapter.getPositionForSection(s.toLowerCase().charAt(0));
                if (position != -1) {
                    // Adapter positions count header views, so the offset is added: with the
                    // teacher header present, a member at data position 3 sits at adapter position
                    // 4.
                    layoutManager.scrollToPositionWithOffset(position + mAdapter.getHeaderLayoutCount(), 0);
                    layoutManager.setStackFromEnd(true);
                }
            }
        });
        // The sidebar listener above reads mAdapter only when touched, so creating the adapter
        // after registering it is fine.
        mAdapter = new ImMyClassAdapter(getContext());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a classmate only shows a notice; private chat is offered through the
                // header's teacher link.
                disPlayFailMsg("暂不能跟同学私聊");
            }
        });
        recyclerView.setAdapter(mAdapter);
        getData();

    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
    }

    @Override
    protected void loadData() {

    }

    /**
     * Without an injected presenter nothing is requested and the current loading state stays on
     * screen.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getMyClass(IMHelper.getInstance().getStudentId());
        }
    }

    @Override
    public void addMyClass(List<IMMyClassDataBean> data) {
        // An empty or null list shows the "waiting for assignment" empty state; otherwise the
        // first class is shown, and a class switcher exists only for two or more classes.
        if (data != null && data.size() > 0) {
            if (data.size() > 1) {
                // Marks the class shown by default as selected in the popup list.
                data.get(0).setCheck(true);
                initPopWindows(data);
                if (mImgChangeClass != null) {
                    mImgChangeClass.setVisibility(View.VISIBLE);
                }
            } else {
                // Dropping the popup from an earlier multi-class result keeps the switch control
                // from opening stale classes.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                if (mImgChangeClass != null) {
                    mImgChangeClass.setVisibility(View.GONE);
                }
            }
            setAdapterData(data.get(0));
            if (loading != null) {
                loading.showContent();
            }
        } else {
            if (loading != null) {
                loading.showEmpty();
            }
        }
    }

    /**
     * A class without members changes nothing, so the previous list and class name stay visible.
     */
    private void setAdapterData(IMMyClassDataBean data) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            if (mAdapter != null) {
                // Clearing headers first stops headers from piling up when the user switches
                // classes.
                mAdapter.removeAllHeaderView();
                for (int i = 0; i < data.getData().size(); i++) {
                    // Only the first member with role "1" becomes the header; sortData removes
                    // every role "1" member from the list body.
                    if (data.getData().get(i).getRole().equals("1")) {
                        mAdapter.addHeaderView(getHeaderView(data.getData().get(i), data.getClassName(), data.getClassId()));
                        break;
                    }
                }
                mAdapter.setNewData(sortData(data.getData()));
            }
            if (myClassName != null) {
                myClassName.setText(data.getClassName());
            }
        }

    }

    @Override
    public void getMyClassError(String error) {
        // The error text is shown as a message and the layout switches to its error view, whose
        // retry button calls getData.
        disPlayGeneralMsg(error);
        if (loading != null) {
            loading.showError();
        }
    }

    private View getHeaderView(IMMyClassBean data, String className, String classId) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_item_myclass_header, null);
        CircleImageView avatarView = view.findViewById(R.id.avatar);
        TextView nameView = view.findViewById(R.id.name);
        LinearLayout teacherLayout = view.findViewById(R.id.layoutTeacher);
        LinearLayout teacherTeamLayout = view.findViewById(R.id.layoutTeacherTeam);
        nameView.setText(data.getName());
        // With no photo URL the avatar keeps whatever image the header layout defines.
        if (!TextUtils.isEmpty(data.getPhoto())) {
            mImageLoader.loadImage(getActivity(), ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(data.getPhoto())
                    .imageView(avatarView)
                    .build());
        }
        teacherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The chat id is the member id prefixed with "T", so id 42 opens a chat with
                // "T42".
                intent.putExtra("userId", "T" + data.getId());
                intent.putExtra("nickName", data.getName());
                startActivity(intent);
            }
        });
        teacherTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ImMyTeacherActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Builds a new list without the role "1" members, so the bean's own list keeps its order.
     */
    private List<IMMyClassBean> sortData(List<IMMyClassBean> data) {
        List<IMMyClassBean> dataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getRole().equals("1")) {
                dataList.add(data.get(i));
            }
        }
        // Names are compared character by character: the first differing pair decides, and when
        // all shared characters match, the shorter name comes first.
        Collections.sort(dataList, new Comparator<IMMyClassBean>() {
            @Override
            public int compare(IMMyClassBean self, IMMyClassBean comper) {
                String s = self.getName();
                String s1 = comper.getName();
                for (int i = 0; i < s.length() && i < s1.length(); i++) { // 遍历比较的两个字符串
                    int codePointBefore = s.charAt(i); //获取指定字符串索引对应的字符
                    int codePointBefore1 = s1.charAt(i);
                    if (Character.isSupplementaryCodePoint(codePointBefore) || Character.isSupplementaryCodePoint(codePointBefore1)) {
                        i++;
                    }
                    if (codePointBefore != codePointBefore1) { //判断取出的字符是否相等

                        if (Character.isSupplementaryCodePoint(codePointBefore) || Character.isSupplementaryCodePoint(codePointBefore1)) {
                            return codePointBefore - codePointBefore1;
                        }

                        // Only the first pinyin reading is used, so a character with several
                        // readings sorts by that one.
                        String pinyin1 = PinyinHelper.toHanyuPinyinStringArray((char) codePointBefore) == null ? null : PinyinHelper.toHanyuPinyinStringArray((char) codePointBefore)[0];//获取字符a的拼音
                        String pinyin2 = PinyinHelper.toHanyuPinyinStringArray((char) codePointBefore1) == null ? null : PinyinHelper.toHanyuPinyinStringArray((char) codePointBefore1)[0];//获取字符b的拼音
                        // When a character has no pinyin, such as a Latin letter, raw character
                        // codes decide; Latin letters code below CJK characters, so "Amy" sorts
                        // before "李明".
                        if (pinyin1 == null || pinyin2 == null) { //当拼音为空时，取字符串原来的字符进行比较
                            return codePointBefore - codePointBefore1; //将两个不同的字符相减
                        }

                        // Different characters with the same first reading fall through to the
                        // next character position.
                        if (!pinyin1.equals(pinyin2)) { //判断获取的拼音是否相等
                            return pinyin1.compareTo(pinyin2); //比较两个字符串的大小
                        }
                    }
                }
                // Example: "王" against "王小明" matches on the only shared character, so 1 - 3 = -2
                // puts "王" first.
                return s.length() - s1.length(); //字符串匹配前面的字符完全相同，返回字符串的长度差
            }
        });
        return dataList;

    }


    /**
     * The popup lists every class; picking one shows that class in the main list and moves the
     * check mark to it.
     */
    private void initPopWindows(List<IMMyClassDataBean> data) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_layout_class, null);
        // Full screen width, a third of screen height, and focusable, so taps outside and the back
        // key dismiss it together with the transparent background below.
        popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() / 3, true);
        popupWindow.setTouchable(true);//必须设置可以触摸, 因为PopupWindow默认是不能获取焦点不能触摸的.
        popupWindow.setBackgroundDrawable(new ColorDrawable());//必须设置背景, 并且背景是透明色. 因为点击外部和返回键是否能让PopupWindow消失是跟背景有关系
        RecyclerView recyclerView = view.findViewById(R.id.rv_pop_class);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layout);
        popAdapter = new IMClassPopAdapter(data);
        recyclerView.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked class is shown before the check flags are reset, and
                // notifyDataSetChanged redraws the marks after the popup closes.
                IMMyClassDataBean data = popAdapter.getItem(position);
                if (data != null) {
                    setAdapterData(data);
                    for (IMMyClassDataBean item : popAdapter.getData()) {
                        item.setCheck(false);
                    }
                    data.setCheck(true);
                    popupWindow.dismiss();
                    popAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @OnClick(R2.id.layoutChangeClass)
    public void onViewClicked() {
        // With one class or none loaded, tapping the switch area does nothing.
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(mLayoutChangeClass, 0, 0);
        }
    }

    /**
     * After a login or a study-major change, the class list is fetched again for the current
     * student id.
     */
    @Subscriber(tag = "app/login")
    private void updateWithTag(LoginEvent event) {
        getData();
    }
    @Subscriber(tag = "StudyMajor")
    private void updateWithTag(StudyMajorEvent event) {
        getData();
    }

}
