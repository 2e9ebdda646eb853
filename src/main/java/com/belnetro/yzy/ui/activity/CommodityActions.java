/*
 * Acts as the view of the product-class presenter for a product page, handling the favourite
 * toggle and the bottom spec sheet. open(mode) checks login and sends a request chosen by mode.
 * Balance mode loads deposit orders, which reach showBalance; the other modes load specs, which
 * reach showSpecs. Both build a popup whose confirm button either adds to the cart through the
 * presenter or starts SubmitOrderBuyactivity. The mode stored by open, the current details and the
 * latest popup are shared state between the request and the confirm step, so setDetails must come
 * before anything that uses details.
 */
package com.belnetro.yzy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.ProductclassEntity;
import com.belnetro.yzy.entity.UmShareEntity;
import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.ui.adapter.RetainageDetailsAdapter;
import com.belnetro.yzy.ui.adapter.RetainageDetailsBigAdapter;
import com.belnetro.yzy.ui.contract.ProductClassContract;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.PopContentHost;
import com.belnetro.yzy.view.popwindow.PopupBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.module_base.constant.SharePath;
import com.example.module_base.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the product and support pages do through ProductClassPresenter (this is its view): the
 * favourite, and the spec sheet. For add to cart, buy now and the deposit the sheet lists the
 * specs (one chosen, its count from 1 up to its stock); for the balance, the user's paid deposit
 * orders. Adding to the cart goes through the presenter; buying opens SubmitOrderBuyactivity with
 * the choice. Also the page's share and cart buttons.
 */
public class CommodityActions implements ProductClassContract.ProductClassView {
    public static final int ADD_CART = 0;
    public static final int BUY = 1;
    public static final int DEPOSIT = 2;
    public static final int BALANCE = 3;
    /**
     * Indexed by the mode constants: BUY gives "buy", DEPOSIT gives "deposit" and BALANCE gives
     * "balance". ADD_CART never reaches buyIntent, because confirmSpec returns before building it
     * in that mode.
     */
    private static final String[] PAY_TYPES = {"", "buy", "deposit", "balance"};

    private final Activity activity;
    private final ProductClassContract.ProductClassPresenter presenter;
    private final String shopId;
    private final String shopType;
    private final TextView collectView;
    /**
     * Stays null until the page calls setDetails; share, collect and open do nothing while it is
     * null.
     */
    private DepositEntity.DatasBean details;
    /**
     * Written by open and read later, when the reply arrives and the user confirms, to pick the
     * cart request or the pay_type and price.
     */
    private int mode;
    /**
     * The most recently shown sheet; show replaces it, and startBuy and showCartResult dismiss it.
     */
    private PopContentHost popup;
    /**
     * The spec rows of the open sheet; the adapter and confirmSpec share this same list, so check
     * marks and counts set in the adapter are the ones read on confirm.
     */
    private List<DepositEntity.CataPdBean> specs = new ArrayList<>();

    public CommodityActions(Activity activity, ProductClassContract.ProductClassPresenter presenter, String shopId, String shopType, TextView collectView) {
        this.activity = activity;
        this.presenter = presenter;
        this.shopId = shopId;
        this.shopType = shopType;
        this.collectView = collectView;
    }

    public DepositEntity.DatasBean getDetails() {
        return details;
    }

    /**
     * showCollection reads details at once, so this must receive a non-null value.
     */
    public void setDetails(DepositEntity.DatasBean details) {
        this.details = details;
        showCollection();
    }

    public void share() {
        if (details != null) {
            ShareDialogUtils.showShareDialog(activity, new UmShareEntity(details.getPic_url(), details.getShop_name(), shopId, SharePath.CommodityDetailsPath, 0, shopType));
        }
    }

    public void openCart() {
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra("tag", 3));
    }

    public void collect() {
        if (details != null && UserUtils.loginOrRedirect(activity)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("FKEY", SignUtils.getFkey());
            params.put("virtualuser_id", UserUtils.getVirtualUserId());
            params.put("shopcommon_id", shopId);
            params.put("current_price", details.getCurrent_price());
            // Sends type 2 when the product is already a favourite and type 1 when it is not;
            // showResult flips the local state to match once the server accepts.
            params.put("type", details.getIs_collection() == 1 ? 2 : 1);
            presenter.toggleCollection(params);
        }
    }

    private void showCollection() {
        collectView.setText(String.valueOf(details.getCollection_count()));
        collectView.setSelected(details.getIs_collection() == 1);
    }

    /**
     * Loads what the sheet shows for the mode; the page hands the reply to showSpecs or
     * showBalance.
     */
    public void open(int mode) {
        // Quietly returns before any details are loaded, or when the user is not logged in and is
        // redirected to log in.
        if (details == null || !UserUtils.loginOrRedirect(activity)) {
            return;
        }
        this.mode = mode;
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommon_id", shopId);
        params.put("shop_type", shopType);
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        params.put("FKEY", SignUtils.getFkey());
        // Balance needs the user's deposit orders, which showDeposit passes to showBalance. Every
        // other mode needs the spec list, which showProductClasses passes to showSpecs.
        if (mode == BALANCE) {
            presenter.loadDeposit(params);
        } else {
            presenter.loadProductClasses(params);
        }
    }

    void showSpecs(List<DepositEntity.CataPdBean> list) {
        // A null reply becomes an empty list, so the click loop and confirmSpec can iterate
        // without a null check.
        specs = list == null ? new ArrayList<>() : list;
        final View view = LayoutInflater.from(activity).inflate(R.layout.pop_commodity_spec, null);
        showHeader(view, details == null ? null : details.getPic_url(), details == null ? "" : details.getPrice_section(), "请选择规格");
        RetainageDetailsAdapter adapter = new RetainageDetailsAdapter();
        adapter.setNewData(specs);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            DepositEntity.CataPdBean spec = specs.get(position);
            // Tapping a sold-out spec only toasts and leaves the current selection and counts
            // unchanged.
            if (spec.getSurplus_no() <= 0) {
                ToastUtils.showToast("该商品库存不足", 1000);
                return;
            }
            // Makes the choice single: the tapped spec becomes the only checked row.
            for (DepositEntity.CataPdBean other : specs) {
                other.setCheck(other == spec);
            }
            // The count starts at least 1. A spec first tapped with buyNumber 0 gets 1, even on
            // the add button, because the add branch needs buyNumber > 0. With buyNumber 3 and
            // surplus_no 3, add toasts and stays at 3, and sub goes to 2. Sub never goes below 1.
            int count = Math.max(1, spec.getBuyNumber());
            if (v.getId() == R.id.button_sub && count > 1) {
                count--;
            } else if (v.getId() == R.id.button_add && spec.getBuyNumber() > 0) {
                if (count + 1 > spec.getSurplus_no()) {
                    ToastUtils.showToast("该商品库存不足", 1000);
                } else {
                    count++;
                }
            }
            spec.setBuyNumber(count);
            // After a choice, the header switches from the product's image and price range to the
            // chosen spec's image, price and stock.
            showHeader(view, spec.getCatalog_img(), spec.getCurrent_price(), "库存" + spec.getSurplus_no() + "件");
            a.notifyDataSetChanged();
        });
        show(view, adapter, v -> confirmSpec());
    }

    /**
     * The user's paid deposit orders; each row is the whole order (select mode 1), picked by
     * tapping it.
     */
    void showBalance(List<DepositEntity.YdListBean> orders) {
        // With no orders, or a null list, only a toast appears and no sheet opens.
        if (orders == null || orders.isEmpty()) {
            ToastUtils.showToast("没有待支付尾款的订单", 1000);
            return;
        }
        final View view = LayoutInflater.from(activity).inflate(R.layout.pop_commodity_spec, null);
        showHeader(view, details == null ? null : details.getPic_url(), details == null ? "" : details.getPrice_section(), "请选择订单");
        RetainageDetailsBigAdapter adapter = new RetainageDetailsBigAdapter(activity);
        // The intent is built now, while mode is BALANCE, so pay_type is "balance". The listener
        // below fills current_price as the selection changes.
        Intent intent = buyIntent();
        adapter.setSelectMode(1);
        adapter.setListener(new RetainageDetailsBigAdapter.SelectionListener() {
            @Override
            public void setSurplusNo(int surplusNo) {
            }

            @Override
            public void setCurrentPrice(String currentPrice) {
                ((TextView) view.findViewById(R.id.pop_spec_tv_price)).setText("￥" + currentPrice);
                intent.putExtra("current_price", currentPrice);
            }

            @Override
            public void setSaleNo(String saleNo) {
            }

            @Override
            public void setCatalogImg(String catalogImg) {
            }
        });
        adapter.setNewData(orders);
        // Joins the order numbers of every checked row with commas, for example two checked orders
        // "A" and "B" give "A,B". With none checked, the sheet stays open with a toast.
        show(view, adapter, v -> {
            List<String> chosen = new ArrayList<>();
            for (DepositEntity.YdListBean order : orders) {
                if (order.getIsCheck() == 1) {
                    chosen.add(order.getOrder_num());
                }
            }
            if (chosen.isEmpty()) {
                ToastUtils.showToast("请选择要支付尾款的订单", 1000);
                return;
            }
            intent.putExtra("order_num", TextUtils.join(",", chosen));
            startBuy(intent);
        });
    }

    /** The favourite toggled (FHADMINM/appCollection/save). */
    @Override
    public void showResult(BaseResult result) {
        // On success, flips the favourite locally instead of reloading. For example, is_collection
        // 0 with a count of 5 becomes 1 with 6; removing goes the other way.
        if (result.getResultCode() == 1) {
            boolean collected = details.getIs_collection() != 1;
            details.setIs_collection(collected ? 1 : 0);
            details.setCollection_count(details.getCollection_count() + (collected ? 1 : -1));
            showCollection();
        }
        // The server message is toasted on both success and failure.
        showError(result.getMsg());
    }

    @Override
    public void showProductClasses(ProductclassEntity productClasses) {
        if (productClasses.getResultCode() == 1) {
            showSpecs(productClasses.getDatas());
        } else {
            showError(productClasses.getMsg());
        }
    }

    /** Added to the cart (FHADMINM/appShoppingCart/addCartInfo). */
    @Override
    public void showCartResult(BaseResult result) {
        showError(result.getMsg());
        // The sheet closes only on success, so after a failure the user can adjust and confirm
        // again.
        if (result.getResultCode() == 1 && popup != null) {
            popup.dismiss();
        }
    }

    /** The user's paid deposit orders for the balance (queryDJDetail). */
    @Override
    public void showDeposit(DepositEntity deposit) {
        if (deposit.getResultCode() == 1) {
            showBalance(deposit.getYdList());
        } else {
            showError(deposit.getMsg());
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }

    private void confirmSpec() {
        // The last checked spec wins, and the click handler keeps at most one checked.
        DepositEntity.CataPdBean chosen = null;
        for (DepositEntity.CataPdBean spec : specs) {
            if (spec.isCheck()) {
                chosen = spec;
            }
        }
        if (chosen == null) {
            ToastUtils.showToast("请选择商品规格", 1000);
            return;
        }
        // The cart request goes through the presenter, and the reply arrives in showCartResult,
        // which closes the sheet on success.
        if (mode == ADD_CART) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("virtualuser_id", UserUtils.getVirtualUserId());
            params.put("FKEY", SignUtils.getFkey());
            params.put("shopcommon_id", shopId);
            params.put("ssc_id", chosen.getSsc_id());
            params.put("shop_count", chosen.getBuyNumber());
            presenter.addToCart(params);
            return;
        }
        Intent intent = buyIntent();
        intent.putExtra("ssc_id", chosen.getSsc_id());
        intent.putExtra("shop_count", chosen.getBuyNumber());
        intent.putExtra("catalog_title", chosen.getCatalog_title());
        intent.putExtra("catalog_img", chosen.getCatalog_img());
        // Deposit mode charges the product's deposit; buy mode charges the chosen spec's current
        // price.
        intent.putExtra("current_price", mode == DEPOSIT ? details.getDeposit() : chosen.getCurrent_price());
        startBuy(intent);
    }

    private Intent buyIntent() {
        Intent intent = new Intent(activity, SubmitOrderBuyactivity.class);
        intent.putExtra("shopcommon_id", shopId);
        intent.putExtra("shop_type", shopType);
        intent.putExtra("pay_type", PAY_TYPES[mode]);
        intent.putExtra("shop_name", details == null ? "" : details.getShop_name());
        intent.putExtra("shop_label", details == null ? "" : details.getShop_label());
        return intent;
    }

    private void startBuy(Intent intent) {
        // popup is set by show before any confirm button can call this, so it is non-null here.
        popup.dismiss();
        activity.startActivity(intent);
    }

    private void showHeader(View view, String img, String price, String hint) {
        Glide.with(activity).load(img).apply(new RequestOptions().error(R.mipmap.default_bg))
                .into((ImageView) view.findViewById(R.id.pop_spec_iv_img));
        ((TextView) view.findViewById(R.id.pop_spec_tv_price)).setText("￥" + price);
        ((TextView) view.findViewById(R.id.pop_spec_tv_stock)).setText(hint);
    }

    private void show(View view, RecyclerView.Adapter adapter, View.OnClickListener sure) {
        RecyclerView recyclerView = view.findViewById(R.id.pop_spec_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.pop_spec_tv_sure).setOnClickListener(sure);
        // Each open builds a new popup and replaces the field, so later dismiss calls act on the
        // newest sheet.
        popup = new PopupBuilder.Builder(activity).setStyle(PopupBuilder.PopStyle.PopUp).setContentView(view).getPopup();
        popup.show();
    }
}
