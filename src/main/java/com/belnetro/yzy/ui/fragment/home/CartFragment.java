/*
 * Shows the signed-in user's cart as an expandable list of groups of rows, with a footer list of
 * expired rows, a bottom bar for the checked total, and a grid of suggested products when there is
 * nothing at all. Every server call goes through CartPresenter with a map built by params, and
 * each answer comes back to one of the show methods, which redraw the lists and then call
 * onCheckChanged so the select-all box and the bottom bar match the rows. Check marks live on the
 * row beans themselves, and showCart carries them over by cart id each time the list reloads. The
 * editing flag swaps the bar between total and checkout and the two edit actions, and collecting
 * counts the favourite answers still awaited before the checked rows are deleted.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CartEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.SubmitOrderCartActivity;
import com.belnetro.yzy.ui.adapter.CartExpandableAdapter;
import com.belnetro.yzy.ui.adapter.InvalidAdapter;
import com.belnetro.yzy.ui.contract.CartCommodityContract;
import com.belnetro.yzy.ui.presenter.CartPresenter;
import com.belnetro.yzy.ui.remote.CartImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbedex.common.base.BaseFragment;
import com.obbedex.common.utils.PriceFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车：勾选、合计、改数量、编辑模式下删除或移入收藏、清空失效商品、去结算
 */
public class CartFragment extends BaseFragment<CartPresenter, CartImpl> implements CartCommodityContract.CartCommodityView,
        CartExpandableAdapter.CartListener {

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ExpandableListView expandListview;
    CheckBox selectAll;
    TextView txtPrice;
    TextView txtTotalnuber;
    SmartRefreshLayout smartLayout;
    LinearLayout llCart;
    LinearLayout empty;

    private CartExpandableAdapter adapter;
    /**
     * Feeds the expired-rows footer; its data is the source of the ids sent when the footer's
     * clear button is tapped.
     */
    private final InvalidAdapter invalidAdapter = new InvalidAdapter();
    /**
     * Grid of suggested products, filled by showCommodity only after the cart and the expired list
     * both come back empty.
     */
    private final BaseQuickAdapter<CommodityEntity.DatasBean, BaseViewHolder> suggestions =
            new BaseQuickAdapter<CommodityEntity.DatasBean, BaseViewHolder>(R.layout.cart_suggest_item) {
                @Override
                protected void convert(BaseViewHolder helper, CommodityEntity.DatasBean item) {
                    helper.setText(R.id.cart_suggest_tv_name, item.getShop_name())
                            .setText(R.id.cart_suggest_tv_price, "￥" + PriceFormatUtils.format(item.getCurrent_price()));
                    Glide.with(mContext).load(item.getPic_url()).apply(new RequestOptions().centerCrop().error(R.mipmap.default_bg))
                            .into((ImageView) helper.getView(R.id.cart_suggest_iv_img));
                }
            };
    /**
     * Added once under the groups; showCart hides it when there are no expired rows, so its clear
     * button is only reachable with something to clear.
     */
    private View invalidFooter;
    /**
     * When true, the bottom bar deletes the checked rows or moves them to favourites instead of
     * showing the total and checkout; flipped by the right-hand title text.
     */
    private boolean editing;
    /**
     * showResult deletes the checked rows when this drops to exactly zero; a failure sets it to
     * -1, so later answers only push it further below zero and the delete does not run.
     */
    private int collecting;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText(R.string.tab_cart);
        imageClose.setVisibility(View.GONE);
        adapter = new CartExpandableAdapter(this);
        // Inflated with the list as parent but not attached, so addFooterView below can place it
        // with the list's layout params.
        invalidFooter = LayoutInflater.from(getActivity()).inflate(R.layout.cart_invalid_footer, expandListview, false);
        RecyclerView invalidList = invalidFooter.findViewById(R.id.cart_invalid_recycler);
        invalidList.setLayoutManager(new LinearLayoutManager(getActivity()));
        invalidList.setAdapter(invalidAdapter);
        invalidFooter.findViewById(R.id.cart_invalid_tv_clear).setOnClickListener(v -> {
            // Sends every expired row's cart id in one delete, e.g. ids 4 and 9 become cart_ids
            // "4,9"; showDeleteResult then reloads the cart.
            List<Integer> ids = new ArrayList<>();
            for (CartEntity.InvalidCartsDataBean item : invalidAdapter.getData()) {
                ids.add(item.getCart_id());
            }
            presenter.deleteCartItem(params("cart_ids", join(ids)));
        });
        expandListview.addFooterView(invalidFooter);
        expandListview.setAdapter(adapter);
        // Consumes group clicks so a tap on a group header never collapses it; showCart expands
        // each group after every load.
        expandListview.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // showCart and showError both end the refresh animation started here.
        smartLayout.setOnRefreshListener(refreshLayout -> loadCart());
        RecyclerView suggestList = empty.findViewById(R.id.cart_suggest_recycler);
        suggestList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        suggestList.setAdapter(suggestions);
        // Opens the tapped suggestion's product page with its id and type as strings.
        suggestions.setOnItemClickListener((a, v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("shopcommon_id", String.valueOf(suggestions.getData().get(position).getShopcommon_id()));
            bundle.putString("shop_type", suggestions.getData().get(position).getShop_type());
            openActivity(CommodityDetailsActivity.class, bundle);
        });
        txtPrice.setOnClickListener(this::onViewClicked);
        showMode();
    }

    @Override
    protected void initData() {
        loadCart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the tab is shown again, so changes made on other screens appear.
        if (!hidden) {
            loadCart();
        }
    }

    private void loadCart() {
        // A signed-out user gets the empty state through showCart(null) with no request, which
        // also skips the suggestions since those need a login.
        if (!UserUtils.isLoggedIn()) {
            showCart(null);
            return;
        }
        presenter.loadCartList(params());
    }

    /**
     * pairs alternate a String key and its value, so their count must be even; e.g.
     * params("cart_id", 7, "quantity_count", 2) gives the user id, FKEY, cart_id 7 and
     * quantity_count 2. A pair key equal to a fixed key replaces it.
     */
    private HashMap<String, Object> params(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Comma-separated ids in list order, e.g. [3, 5, 9] gives "3,5,9".
     */
    private static String join(List<Integer> ids) {
        StringBuilder text = new StringBuilder();
        for (Integer id : ids) {
            text.append(text.length() > 0 ? "," : "").append(id);
        }
        return text.toString();
    }

    /**
     * Cart ids of checked rows across all groups in display order; used for checkout, delete, the
     * favourites follow-up and keeping checks across reloads.
     */
    private List<Integer> checkedIds() {
        List<Integer> ids = new ArrayList<>();
        for (CartEntity.DatasBean group : adapter.getData()) {
            for (CartEntity.DatasBean.CartInfoBean item : group.getCartInfo()) {
                if (item.isCheck()) {
                    ids.add(item.getCart_id());
                }
            }
        }
        return ids;
    }

    /**
     * Edit mode offers 移入收藏 and 删除 where the total and the checkout are.
     */
    private void showMode() {
        rightTxt.setText(editing ? "完成" : "编辑");
        onCheckChanged();
    }

    @Override
    public void onCheckChanged() {
        // Recomputed from the rows every time: e.g. checked rows at 12.5 x 2 and 30 x 1 give a
        // total of 55 and a count of 3, since the count sums quantities, not rows.
        double total = 0;
        int count = 0;
        // Starts true only if there is at least one group, and any unchecked row clears it, so an
        // empty cart shows select-all unchecked.
        boolean all = adapter.getGroupCount() > 0;
        for (CartEntity.DatasBean group : adapter.getData()) {
            for (CartEntity.DatasBean.CartInfoBean item : group.getCartInfo()) {
                if (item.isCheck()) {
                    total += item.getUnint_price() * item.getQuantity_count();
                    count += item.getQuantity_count();
                } else {
                    all = false;
                }
            }
        }
        selectAll.setChecked(all);
        txtPrice.setText(editing ? "移入收藏" : "合计：￥" + PriceFormatUtils.format(total));
        txtTotalnuber.setText(editing ? "删除" : "结算(" + count + ")");
    }

    @Override
    public void onCountChange(CartEntity.DatasBean.CartInfoBean item, int count, View view, int groupPosition) {
        // Only asks the server; the row bean, the count text and the total are changed in
        // showItemResult, not here.
        presenter.updateCartItem(params("cart_id", item.getCart_id(), "quantity_count", count), groupPosition, count, view,
                String.valueOf(item.getCart_id()), String.valueOf(item.getSsc_id()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_txt:
                editing = !editing;
                showMode();
                break;
            case R.id.select_all:
                // Applies the box's current state to every row, then redraws the list and the bar.
                for (CartEntity.DatasBean group : adapter.getData()) {
                    for (CartEntity.DatasBean.CartInfoBean item : group.getCartInfo()) {
                        item.setCheck(selectAll.isChecked());
                    }
                }
                adapter.notifyDataSetChanged();
                onCheckChanged();
                break;
            case R.id.txt_totalnuber:
                // This text is delete while editing and checkout otherwise; both need at least one
                // checked row.
                List<Integer> ids = checkedIds();
                if (ids.isEmpty()) {
                    showShortToast(editing ? "请选择要删除的商品" : "请选择要结算的商品");
                } else if (editing) {
                    DialogHelper.showDualChoiceDialog(getActivity(), "提示", "确定删除选中的商品？", Gravity.CENTER, new DialogHelper.OnDualClickListener() {
                        @Override
                        public void onCancelClick(View v) {
                        }

                        @Override
                        public void onConfirmClick(View v) {
                            // Deletes the ids captured when the button was tapped, before the
                            // dialog opened.
                            presenter.deleteCartItem(params("cart_ids", join(ids)));
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    // Checkout gets the checked cart ids as one comma-separated string, e.g.
                    // "3,5".
                    bundle.putString("cart_ids", join(ids));
                    openActivity(SubmitOrderCartActivity.class, bundle);
                }
                break;
            case R.id.txt_price:
                // Does nothing outside edit mode or with no row checked.
                if (editing && !checkedIds().isEmpty()) {
                    List<String> products = new ArrayList<>();
                    for (CartEntity.DatasBean group : adapter.getData()) {
                        for (CartEntity.DatasBean.CartInfoBean item : group.getCartInfo()) {
                            // One request per product: checked rows sharing a shopcommon id send a
                            // single favourite request.
                            if (item.isCheck() && !products.contains(String.valueOf(item.getShopcommon_id()))) {
                                products.add(String.valueOf(item.getShopcommon_id()));
                            }
                        }
                    }
                    // Set before the requests go out so showResult can count the answers down.
                    collecting = products.size();
                    for (String product : products) {
                        presenter.collectCommodity(params("shopcommon_id", product, "type", "1"));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCart(CartEntity cart) {
        // Ends any pull-to-refresh first, also on a failed answer.
        smartLayout.finishRefresh();
        // null stands for signed out and is drawn as empty; a result code other than 1 keeps the
        // previous list and only shows the message.
        if (cart != null && cart.getResultCode() != 1) {
            showShortToast(cart.getMsg());
            return;
        }
        List<CartEntity.DatasBean> groups = cart == null || cart.getDatas() == null ? new ArrayList<>() : cart.getDatas();
        List<CartEntity.InvalidCartsDataBean> invalid = cart == null || cart.getInvalidCartsData() == null
                ? new ArrayList<>() : cart.getInvalidCartsData();
        // Read from the old data before setData, so a row checked before the reload stays checked
        // by its cart id, while new rows arrive unchecked.
        List<Integer> checked = checkedIds();
        for (CartEntity.DatasBean group : groups) {
            for (CartEntity.DatasBean.CartInfoBean item : group.getCartInfo()) {
                item.setCheck(checked.contains(item.getCart_id()));
            }
        }
        adapter.setData(groups);
        // Every group is expanded here because group clicks are consumed and cannot open them.
        for (int i = 0; i < groups.size(); i++) {
            expandListview.expandGroup(i);
        }
        invalidAdapter.setNewData(invalid);
        invalidFooter.setVisibility(invalid.isEmpty() ? View.GONE : View.VISIBLE);
        // none shows the suggestion layout in place of the refresh layout; the bottom bar needs at
        // least one valid group, so a cart of only expired rows shows the list without it.
        boolean none = groups.isEmpty() && invalid.isEmpty();
        empty.setVisibility(none ? View.VISIBLE : View.GONE);
        smartLayout.setVisibility(none ? View.GONE : View.VISIBLE);
        llCart.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        onCheckChanged();
        // Asks for the first 10 suggested products only when both lists are empty and the user is
        // signed in.
        if (none && UserUtils.isLoggedIn()) {
            presenter.loadCommodities(params("pageNo", 1, "pageSize", 10));
        }
    }

    /**
     * Products suggested while the cart is empty; a tap opens the product.
     */
    @Override
    public void showCommodity(CommodityEntity commodity) {
        // A failed answer leaves the earlier suggestions as they are.
        if (commodity.getResultCode() == 1) {
            suggestions.setNewData(commodity.getDatas());
        }
    }

    @Override
    public void showItemResult(BaseResult result, int position, int action, View view, String cartId, String commodityId) {
        // On failure the quantity, the count text and the total stay as before.
        if (result.getResultCode() != 1) {
            showShortToast(result.getMsg());
            return;
        }
        // position is the group index; the row is found by comparing cart ids as strings and takes
        // action as its new quantity, e.g. cart id "12" with action 3 sets that row to 3.
        for (CartEntity.DatasBean.CartInfoBean item : adapter.getGroup(position).getCartInfo()) {
            if (String.valueOf(item.getCart_id()).equals(cartId)) {
                item.setQuantity_count(action);
            }
        }
        ((TextView) view).setText(String.valueOf(action));
        // The total and count in the bar follow the new quantity.
        onCheckChanged();
    }

    /**
     * After a delete (of checked or of expired items).
     */
    @Override
    public void showDeleteResult(BaseResult result) {
        // The message shows on success and failure alike; only success reloads the cart.
        showShortToast(result.getMsg());
        if (result.getResultCode() == 1) {
            loadCart();
        }
    }

    /**
     * A checked product is in the favourites (or was already); once all are, the checked rows
     * leave the cart.
     */
    @Override
    public void showResult(BaseResult result) {
        // A "已收藏" message counts as success, since the product is already a favourite.
        if (result.getResultCode() != 1 && !"已收藏".equals(result.getMsg())) {
            showShortToast(result.getMsg());
            collecting = -1;
            return;
        }
        // Uses the rows checked when the last answer arrives; e.g. with three distinct products
        // the third success brings collecting from 1 to 0.
        if (--collecting == 0) {
            presenter.deleteCartItem(params("cart_ids", join(checkedIds())));
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // Ends the pull-to-refresh so a failed load does not leave it spinning.
        smartLayout.finishRefresh();
        showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
