package com.belnetro.yzy.order;

import static com.belnetro.yzy.order.OrderTesting.cart;
import static com.belnetro.yzy.order.OrderTesting.click;
import static com.belnetro.yzy.order.OrderTesting.fields;
import static com.belnetro.yzy.order.OrderTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.testing.Ui;
import com.belnetro.yzy.ui.activity.SubmitOrderCartActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J67-J77: cart, order confirmation, payment, orders, logistics, reviews, old orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Rule
    public ApiServer server = new ApiServer();

    @Before
    public void signIn() {
        OrderTesting.signIn();
    }

    @Test
    public void cartTabCountsChangesClearsExpiredAndChecksOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", 3)).setup().get();
        ExpandableListView list = main.findViewById(R.id.expand_listview);
        Ui.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2, 5000);
        TextView price = main.findViewById(R.id.txt_price);
        TextView checkout = main.findViewById(R.id.txt_totalnuber);
        click(main.findViewById(R.id.select_all));
        assertEquals("合计：￥180", price.getText().toString());
        assertEquals("结算(3)", checkout.getText().toString());

        View lamp = (View) text(list, "蓝色").getParent().getParent();
        click(lamp.findViewById(R.id.cart_child_tv_add));
        Ui.waitFor(() -> "合计：￥225.5".equals(price.getText().toString()), 5000);
        assertEquals(3, cart().getDatas().get(1).getCartInfo().get(0).getQuantity_count());

        assertNotNull(text(list, "绝版海报"));
        click(text(list, "清空失效商品"));
        Ui.waitFor(() -> text(list, "绝版海报") == null, 5000);
        assertEquals(0, cart().getInvalidCartsData().size());

        click(checkout);
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitOrderCartActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1,2", confirm.getStringExtra("cart_ids"));
    }

    @Test
    public void confirmingACartOrderMakesTheOrderAndTakesItsRowsOutOfTheCart() {
        SubmitOrderCartActivity confirm = Robolectric.buildActivity(SubmitOrderCartActivity.class,
                new Intent().putExtra("cart_ids", "1,2")).setup().get();
        TextView total = confirm.findViewById(R.id.txt_allprice);
        Ui.waitFor(() -> total.getText().toString().contains("运费"), 5000);
        assertEquals("合计：￥180（含运费￥0）", total.getText().toString());
        assertEquals("小星", ((TextView) confirm.findViewById(R.id.txt_addressname)).getText().toString());
        assertNotNull(text(confirm.findViewById(R.id.recyclerView), "商品：演唱会灯牌"));
        assertNotNull(text(confirm.findViewById(R.id.recyclerView), "应援ID："));

        click(confirm.findViewById(R.id.txt_go));
        Ui.waitFor(confirm::isFinishing, 5000);
        assertEquals(0, cart().getDatas().size());
        MyOrderEntity waiting = ApiService.getInstance().getOrderList(fields("order_status", "waitingPay", "virtualuser_id", "10001"))
                .toBlocking().single();
        assertEquals("180.00", waiting.getDatas().get(0).getPay_money());
    }
}
