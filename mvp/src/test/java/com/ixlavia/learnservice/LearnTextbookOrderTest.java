package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookBean;
import com.ixlavia.learnservice.mvp.ui.activity.LearnPayWebActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnTextBookFirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Buying a term's textbooks as the term page starts it: the default address and the postage fill
 * the order, and paying creates the order and opens its pay page.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnTextbookOrderTest extends LearnTestSupport {

    @Test
    public void payCreatesTheOrderAndOpensItsPayPage() throws Exception {
        answer("/api/textbook/queryDeliveryAddressPC", "{\"success\":true,\"data\":{\"addressList\":["
                + "{\"addressId\":\"A1\",\"receiver\":\"王芳\",\"mobile\":\"139\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\",\"defaultAddress\":true}]}}");
        answer("/api/textbook/queryFreight", "{\"success\":true,\"data\":{\"feight\":\"8\"}}");
        answer("/api/textbook/createTextbookOrder", "{\"success\":true,\"data\":\"https://pays.example/textbook/O1\"}");
        LearnServiceConstants.LEARN_STUDENT_ID = "stu-9";
        LearnTextbookBean book = new LearnTextbookBean();
        book.setTextbookId("K1");
        book.setTextbookName("基础会计");
        book.setPrice("12.5");
        ArrayList<LearnTextbookBean> books = new ArrayList<>();
        books.add(book);
        Activity termPage = Robolectric.buildActivity(Activity.class).setup().get();
        LearnTextBookFirmOrderActivity.startActivity(termPage, "T1", false, books);
        Intent started = shadowOf(termPage).getNextStartedActivity();
        ActivityController<LearnTextBookFirmOrderActivity> screen = Robolectric.buildActivity(LearnTextBookFirmOrderActivity.class, started).setup();
        TextView total = screen.get().findViewById(R.id.total);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("¥20.5", total.getText().toString());
        assertEquals("收货人：王芳", ((TextView) screen.get().findViewById(R.id.consignee)).getText().toString());

        screen.get().findViewById(R.id.payBtn).performClick();
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(LearnPayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://pays.example/textbook/O1", pay.getExtras().getString("url"));
        takeAnswered();
        takeAnswered();
        RecordedRequest create = takeAnswered();
        assertTrue(create.getPath(), create.getPath().startsWith("/api/textbook/createTextbookOrder?studentId=stu-9&termId=T1&addressId=A1"));
        screen.destroy();
    }
}
