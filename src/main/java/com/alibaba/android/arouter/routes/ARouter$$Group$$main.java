/*
 * Registers the ten activity routes of the main group. loadInto fills a caller's map, keyed by
 * route path, with RouteMeta entries built from each activity class. Entries go in through
 * Map.put, so a key already in the map has its entry replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.ui.activity.AddressListActivity;
import com.belnetro.yzy.ui.activity.BigPhotoActivity;
import com.belnetro.yzy.ui.activity.IdoActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.LogisticsActivity;
import com.belnetro.yzy.ui.activity.NewAddressActivity;
import com.belnetro.yzy.ui.activity.PayActivity;
import com.belnetro.yzy.ui.activity.SuccessPayActivity;
import com.belnetro.yzy.ui.activity.SupportListactivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * The atlas must not be null. The method only adds entries and leaves any other keys already in
   * the map untouched.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The third argument is the key with its letters lowercased, and "main" is the group for every
    // entry here. The null records no parameter types.
    atlas.put("/main/AddressListActivity", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/main/addresslistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/BigPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, BigPhotoActivity.class, "/main/bigphotoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/IdoActivity", RouteMeta.build(RouteType.ACTIVITY, IdoActivity.class, "/main/idoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LogisticsEntity", RouteMeta.build(RouteType.ACTIVITY, LogisticsActivity.class, "/main/logisticsentity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NewAddressActivity", RouteMeta.build(RouteType.ACTIVITY, NewAddressActivity.class, "/main/newaddressactivity", "main", null, -1, Integer.MIN_VALUE));
    // Like every other entry in this group, this one uses priority -1 and extra Integer.MIN_VALUE,
    // so no route here is ranked apart from the rest.
    atlas.put("/main/PayActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/main/payactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SuccessPayActivity", RouteMeta.build(RouteType.ACTIVITY, SuccessPayActivity.class, "/main/successpayactivity", "main", null, -1, Integer.MIN_VALUE));
    // The entries are put in key order, which does not affect lookup, since the map finds each
    // entry by its path key.
    atlas.put("/main/SupportListactivity", RouteMeta.build(RouteType.ACTIVITY, SupportListactivity.class, "/main/supportlistactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
