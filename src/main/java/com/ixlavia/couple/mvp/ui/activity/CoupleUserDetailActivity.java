/*
 * Shows a contact's profile from the CoupleFriend passed in the launching intent, in a fullscreen
 * layout with a transparent status bar and a collapsing title. When the friend is not the current
 * user, initData wires the album, chat, star-mark and moment-rule buttons and sets their icons
 * from the repositories. On the user's own profile the whole action panel is hidden instead.
 * onClick sends each tapped view to its screen or toggles the star mark, and onActivityResult
 * re-reads the moment rule so its icon matches any change made on the rule screen.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleMomentRuleRepository;
import com.ixlavia.couple.database.CoupleOrganizationRepository;
import com.ixlavia.couple.database.CoupleStarMarkRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.model.bean.CoupleUser;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.widget.CoupleBannerView;
import com.ixlavia.couple.widget.CoupleWebImageView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jess.arms.di.component.AppComponent;

/**
 * 描述：详细信息页面<br/>
 */
public class CoupleUserDetailActivity extends CoupleBaseActivity implements View.OnClickListener {

    /**
     * Read from the intent under CoupleFriend's class name in initData; every view and action
     * below uses it.
     */
    private CoupleFriend friend;
    private CoupleUser self;
    private CoupleWebImageView icon;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.icon) {
            // Opens the photo viewer with the URL the icon view loaded, passing the view itself.
            CoupleAppTools.startPhotoActivity(this, icon.getUrl(), icon);
        } else if (id == R.id.bar_album) {
            Intent intent = new Intent(this, CoupleFriendMomentActivity.class);
            // The album screen receives the friend under the class-name key, while the moment-rule
            // screen below receives it under CoupleFriend.NAME.
            intent.putExtra(CoupleFriend.class.getName(), friend);
            startActivity(intent);
        } else if (id == R.id.bar_menu_momentrule) {
            Intent intent = new Intent(this, CoupleMomentRuleActivity.class);
            intent.putExtra(CoupleFriend.NAME, friend);
            // onActivityResult checks neither this code nor the result code, so the rule icon is
            // refreshed after any return.
            startActivityForResult(intent, 7583);
        } else if (id == R.id.bar_chat) {
            Intent intent = new Intent(this, CoupleFriendChatActivity.class);
            intent.putExtra("SOURCE_ID", friend.account);
            intent.putExtra("SOURCE_NAME", friend.name);
            startActivity(intent);
        } else if (id == R.id.bar_menu_starmark) {
            // The current state is read from the repository on each click, not from the icon. For
            // example, a starred friend is deleted and the icon deselected. The broadcast
            // afterwards lets contact lists reload.
            if (CoupleStarMarkRepository.isStarMark(friend.account)) {
                CoupleStarMarkRepository.delete(friend.account);
                findViewById(R.id.icon_starmark).setSelected(false);
            } else {
                CoupleStarMarkRepository.save(friend.account);
                findViewById(R.id.icon_starmark).setSelected(true);
            }
            CoupleAppTools.sendLocalBroadcast(CoupleAppLifecycleImpl.getInstance(), new Intent("com.farsunset.lvxin.ACTION_RELOAD_CONTACTS"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Queries the same "0" rule as initData and sets the icon both ways, so removing a rule
        // clears it too.
        boolean hasMomentRule = CoupleMomentRuleRepository.hasExist(self.account, friend.account, "0");
        findViewById(R.id.icon_moment_limited).setSelected(hasMomentRule);
    }

    @Override
    public void setStatusBarColor(int statusBarColor) {
        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    @Override
    public void setWindowFullscreen() {
        // The layout extends under the status and navigation bars, and the navigation bar is
        // hidden. Sticky immersive mode hides it again after the user swipes it in.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_user_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarColor(Color.TRANSPARENT);
        setWindowFullscreen();

        friend = (CoupleFriend) getIntent().getSerializableExtra(CoupleFriend.class.getName());
        self = CoupleGlobal.getCurrentUser();

        // Accounts are compared to tell the user's own profile from someone else's.
        if (!self.account.equals(friend.account)) {
            findViewById(R.id.bar_album).setOnClickListener(this);
            findViewById(R.id.bar_menu_starmark).setOnClickListener(this);
            findViewById(R.id.bar_chat).setOnClickListener(this);
            findViewById(R.id.bar_menu_momentrule).setOnClickListener(this);

            // The icons are only set when the rule or mark exists; otherwise they keep their state
            // from the layout.
            boolean hasMomentRule = CoupleMomentRuleRepository.hasExist(self.account, friend.account, "0");
            if (hasMomentRule) {
                findViewById(R.id.icon_moment_limited).setSelected(true);
            }

            if (CoupleStarMarkRepository.isStarMark(friend.account)) {
                findViewById(R.id.icon_starmark).setSelected(true);
            }

        } else {
            findViewById(R.id.bar_panel).setVisibility(View.GONE);
        }

        icon = findViewById(R.id.icon);
        icon.setOnClickListener(this);
        // The account picks the icon URL, and the default head drawable is passed alongside it. In
        // the fields below, gender shows female only for "0"; any other value, null included,
        // shows male.
        icon.load(CoupleFileURLBuilder.getUserIconUrl(friend.account), R.drawable.couple_icon_def_head);
        ((TextView) findViewById(R.id.account)).setText(friend.account);
        ((TextView) findViewById(R.id.email)).setText(friend.email);
        ((TextView) findViewById(R.id.telephone)).setText(friend.telephone);
        ((TextView) findViewById(R.id.org)).setText(CoupleOrganizationRepository.queryOrgName(friend.code));
        ((TextView) findViewById(R.id.motto)).setText(friend.motto);
        ((TextView) findViewById(R.id.gender)).setText("0".equals(friend.gender) ? R.string.couple_common_female : R.string.couple_common_man);

        // Loads only the banner for this account.
        CoupleBannerView banner = findViewById(R.id.banner);
        banner.loadBannerOnly(friend.account);

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        // The friend's name is shown as the collapsing toolbar's title.
        collapsingToolbarLayout.setTitle(friend.name);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
