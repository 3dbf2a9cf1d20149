package com.ixlavia.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.community.external.SnsInfoServiceImpl;
import com.ixlavia.learnservice.LearnTestSupport;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/**
 * The community tests' server (by path, as LearnTestSupport), the sign-in through the module's
 * own service, and the look-ups of what a screen shows.
 */
public abstract class SnsTestSupport extends LearnTestSupport {

    /** Signs in the way other modules do, through CommunityInfoService, with the server's user. */
    protected void signIn() throws InterruptedException {
        answer("/v1/user/login", "{\"success\":true,\"data\":{\"uid\":\"u1\",\"name\":\"我\",\"phone\":\"138\",\"accessUserToken\":\"T1\",\"oauth_token\":\"o1\",\"oauth_token_secret\":\"s1\"}}");
        new SnsInfoServiceImpl().login(RuntimeEnvironment.getApplication(), "tok", "secret", "S1");
        waitFor(() -> com.ixlavia.community.app.SnsUser.getInstance().isLogin());
    }

    @After
    public void signOut() {
        new SnsInfoServiceImpl().logout();
    }

    /** True when a visible TextView under view shows exactly this text. */
    protected static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The list's row at this adapter position, bound as the list binds it. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
