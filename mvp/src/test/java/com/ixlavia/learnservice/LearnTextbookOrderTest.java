/*
 * Opens the textbook list by route with the student's id, with answers for the term list and the
 * order list. In the first case, a term's page opens from its row: a chosen book is ordered with
 * the default address and the freight. The order screen then opens the pay page with the URL
 * returned when the order is created. In the second case, the my-orders page shows an order, opens
 * its logistics, and confirms receipt. After the confirmation dialog, the order list is requested
 * again.
 */
package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderLogisticsActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnPayWebActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnTextBookFirmOrderActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnTextbookListActivity;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnTextbookFragment;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnTextbookMyOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The textbooks as the other modules open them (their route with the student's id): a term's
 * page, where chosen books are ordered and paid, and my orders, with their logistics and the
 * confirmation of receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnTextbookOrderTest extends LearnTestSupport {

    /**
     * Set by openTextbooks and read by page(), so page() works only after openTextbooks has run.
     */
    private ActivityController<LearnTextbookListActivity> textbooks;

    /**
     * orders is spliced as the content of the order list answer; an empty string gives no orders.
     */
    private void openTextbooks(String orders) throws Exception {
        answer("/api/textbook/queryTextbookList", "{\"success\":true,\"data\":{\"unfinishedOrder\":1,\"termList\":["
                + "{\"termName\":\"2024春\",\"termId\":\"T1\",\"status\":\"1\",\"totalNumber\":\"1\","
                + "\"textbooks\":[{\"textbookId\":\"K1\",\"textbookName\":\"基础会计\",\"price\":\"12.5\",\"buyStatus\":\"0\"}]}]}}");
        answer("/api/textbook/queryTextbookOrderList", "{\"success\":true,\"data\":{\"orderList\":[" + orders + "]}}");
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-9");
        ARouter.getInstance().build("/learn/LearnTextbookListActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        textbooks = openStarted(LearnTextbookListActivity.class);
        // The one term appears as the second of two rows; the term case reads it at index 1.
        waitFor(() -> rows(textbooks.get().getWindow().getDecorView()).getChildCount() == 2);
        // The term list is requested with only the student id in its query.
        assertEquals("/api/textbook/queryTextbookList?studentId=stu-9", requestTo("/api/textbook/queryTextbookList").getPath());
    }

    private static RecyclerView rows(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Returns the view of the first fragment of that kind in the textbook screen, or null if there
     * is none.
     */
    private View page(Class<? extends Fragment> kind) {
        for (Fragment fragment : textbooks.get().getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) return fragment.getView();
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aTermsChosenBookIsOrderedAndItsPayPageOpens() throws Exception {
        answer("/api/textbook/queryDeliveryAddressPC", "{\"success\":true,\"data\":{\"addressList\":["
                + "{\"addressId\":\"A1\",\"receiver\":\"王芳\",\"mobile\":\"139\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\",\"defaultAddress\":true}]}}");
        answer("/api/textbook/queryFreight", "{\"success\":true,\"data\":{\"feight\":\"8\"}}");
        answer("/api/textbook/createTextbookOrder", "{\"success\":true,\"data\":\"https://pays.example/textbook/O1\"}");
        openTextbooks("");
        View term = rows(textbooks.get().getWindow().getDecorView()).getChildAt(1);
        assertEquals("2024春", text(term, R.id.txt_semester));
        term.performClick();
        View termPage = page(LearnTextbookFragment.class);
        assertEquals("2024春", text(termPage, R.id.termName));
        // totalNumber "1" becomes the count of books shown next to the term.
        assertEquals("(共1本)", text(termPage, R.id.bookTotalNum));
        // Tapping the book's row chooses it; the order button then orders the chosen books.
        rows(termPage).getChildAt(0).performClick();
        termPage.findViewById(R.id.oneBtn).performClick();

        ActivityController<LearnTextBookFirmOrderActivity> order = openStarted(LearnTextBookFirmOrderActivity.class);
        TextView total = order.get().findViewById(R.id.total);
        waitFor(() -> total.getText().length() > 0);
        // The book's price 12.5 plus the freight 8 from queryFreight makes the total 20.5.
        assertEquals("¥20.5", total.getText().toString());
        assertEquals("收货人：王芳", text(order.get().getWindow().getDecorView(), R.id.consignee));
        order.get().findViewById(R.id.payBtn).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The pay page's url is the data returned by createTextbookOrder.
        assertEquals("https://pays.example/textbook/O1", openStarted(LearnPayWebActivity.class).get().getIntent().getStringExtra("url"));
        String create = requestTo("/api/textbook/createTextbookOrder").getPath();
        // The order carries the term's termId and the id of the default address.
        assertTrue(create, create.startsWith("/api/textbook/createTextbookOrder?studentId=stu-9&termId=T1&addressId=A1"));
    }

    @Test
    public void myOrdersShowTheirLogisticsAndConfirmTheReceipt() throws Exception {
        answer("/api/textbook/queryLogistics", "{\"success\":true,\"data\":{\"logisticsComp\":\"顺丰\",\"waybillCode\":\"SF1\","
                + "\"logisticsDetails\":[{\"context\":\"已揽收\",\"time\":\"2024-03-02 10:00\"}]}}");
        answer("/api/textbook/confirmOrder", "{\"success\":true,\"data\":{}}");
        // One order with status 2, distributeId D1, total 20.5 and freight 8.
        openTextbooks("{\"orderCode\":\"O1\",\"distributeId\":\"D1\",\"status\":2,\"totalNumber\":\"1\",\"totalPrice\":\"20.5\",\"freight\":\"8\",\"textbooks\":[]}");
        View myOrders = page(LearnTextbookMyOrderFragment.class);
        waitFor(() -> rows(myOrders).getChildCount() == 1);
        View order = rows(myOrders).getChildAt(0);
        // Status 2 is expected to show the awaiting-receipt label.
        assertEquals("待收货", text(order, R.id.txt_state));
        // totalNumber, totalPrice and freight are combined into one line of text.
        assertEquals("共1件商品 合计：¥20.5(含运费¥8)", text(order, R.id.txt_total));

        order.findViewById(R.id.btn_check_logistics).performClick();
        ActivityController<LearnOrderLogisticsActivity> logistics = openStarted(LearnOrderLogisticsActivity.class);
        View track = logistics.get().getWindow().getDecorView();
        waitFor(() -> text(track, R.id.tv_company).length() > 0);
        assertEquals("待收货", text(track, R.id.tv_state));
        assertEquals("承运公司：顺丰\n运单编号：SF1", text(track, R.id.tv_company));
        // The logistics list uses the lower-case recyclerview id, so rows() cannot be used here
        // and it is laid out by hand.
        RecyclerView steps = track.findViewById(R.id.recyclerview);
        steps.measure(0, 0);
        steps.layout(0, 0, 480, 2000);
        assertEquals("已揽收", text(steps.getChildAt(0), R.id.txt_state));
        // Logistics are asked for by the order's distributeId.
        assertEquals("/api/textbook/queryLogistics?studentId=stu-9&distributeId=D1", requestTo("/api/textbook/queryLogistics").getPath());

        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.btn_confirm_receipt).performClick();
        // Confirming receipt asks first in a dialog, and its button sends the request.
        tapDialogButton("确认收货");
        assertEquals("/api/textbook/confirmOrder?studentId=stu-9&distributeId=D1", requestTo("/api/textbook/confirmOrder").getPath());
        // After the confirmation, the order list must be requested again; requestTo fails if it is
        // not.
        requestTo("/api/textbook/queryTextbookOrderList");
    }
}
