/*
 * initData sets up the article list and the menu button, then asks the presenter for three things
 * about the account: its detail, its menu and the first page of articles. The presenter answers
 * through the *Done callbacks, in any order, and each callback fills one field or view. Menu taps
 * arrive as events on the event bus, which this screen turns on. Both menu links and article taps
 * go through one method that opens the web page route with a "url" bundle.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMicroServerMenu;
import com.ixlavia.couple.di.component.DaggerCouplePublicAccountComponent;
import com.ixlavia.couple.mvp.contract.CouplePublicAccountContract;
import com.ixlavia.couple.mvp.model.bean.CoupleAccountDetailBean;
import com.ixlavia.couple.mvp.model.bean.CoupleArticleDataBean;
import com.ixlavia.couple.mvp.presenter.CouplePublicAccountPresenter;
import com.ixlavia.couple.mvp.ui.event.CoupleMenuClickEvent;
import com.ixlavia.couple.widget.CoupleMicroServerDialog;
import com.ixlavia.couple.widget.CoupleWebImageView;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * A public account's page (extra "ServerAccount"): its detail, its articles (a tap opens the
 * article in the web page) and its menu, shown in a bottom sheet; a menu's link opens in the web
 * page too.
 */
@Route(path = "/couple/PUBLIC_ACCOUNT")
public class CouplePublicAccountActivity extends BaseActivity<CouplePublicAccountPresenter> implements CouplePublicAccountContract.View {

    /**
     * The account id from the intent; all three presenter requests use it.
     */
    private String account;

    /**
     * Set only when the detail arrives. Until then, the menu dialog is given null as the name.
     */
    private String accountName;

    /**
     * Replaced as a whole by getMicroServerMenuDone, and a null result becomes an empty list.
     */
    private List<CoupleMicroServerMenu> menus = new ArrayList<>();

    /**
     * Backs articleAdapter and is refilled as a whole from each article list result.
     */
    private final List<CoupleArticleDataBean.Article> articles = new ArrayList<>();

    private RecyclerView.Adapter<RecyclerView.ViewHolder> articleAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCouplePublicAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_public_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        account = getIntent().getStringExtra("ServerAccount");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        articleAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(24, 16, 24, 16);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CoupleArticleDataBean.Article article = articles.get(position);
                ((TextView) holder.itemView).setText(article.title);
                holder.itemView.setOnClickListener(v -> openUrl(article.url));
            }

            @Override
            public int getItemCount() {
                return articles.size();
            }
        };
        recyclerView.setAdapter(articleAdapter);
        // The dialog is built anew on each tap and reads the fields at that moment. A tap after
        // the results arrive therefore sees the loaded menus and name.
        findViewById(R.id.menuButton).setOnClickListener(v ->
                new CoupleMicroServerDialog(this, menus, getLayoutInflater(), accountName).show());
        mPresenter.accountDetail(account);
        mPresenter.getMicroServerMenu(account);
        // Only page 1 is requested; later pages are not loaded here.
        mPresenter.articleList(account, 1);
    }

    private void openUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Opens the web page route with the URL under "url", for example an article's url or a
        // menu's link.
        ARouter.getInstance().build("/app/CustomWebActivity").with(bundle).navigation(this);
    }

    @Subscriber(tag = "CoupleMenuClick")
    public void onMenuClick(CoupleMenuClickEvent event) {
        if (event.getMenu() != null && event.getMenu().link != null) {
            openUrl(event.getMenu().link);
        }
    }

    @Override
    public boolean useEventBus() {
        // Turning the event bus on is what lets onMenuClick receive menu taps.
        return true;
    }

    @Override
    public void getMicroServerMenuDone(List<CoupleMicroServerMenu> microServerMenus) {
        menus = microServerMenus == null ? new ArrayList<>() : microServerMenus;
    }

    @Override
    public void accountDetailDone(CoupleAccountDetailBean detailBean) {
        // A null detail leaves the header and accountName unchanged.
        if (detailBean == null) return;
        accountName = detailBean.getName();
        ((TextView) findViewById(R.id.name)).setText(detailBean.getName());
        ((TextView) findViewById(R.id.description)).setText(detailBean.getDescription());
        ((CoupleWebImageView) findViewById(R.id.logo)).load(detailBean.getLogo(), R.drawable.couple_icon_microserver);
    }

    @Override
    public void articleListDone(CoupleArticleDataBean articleDataBean) {
        // A missing result or list leaves the current articles on screen. Otherwise the old list
        // is replaced, not appended to.
        if (articleDataBean == null || articleDataBean.getList() == null) return;
        articles.clear();
        articles.addAll(articleDataBean.getList());
        articleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }
}
