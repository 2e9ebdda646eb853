/*
 * Registers the three activity routes of the integral group. loadInto fills a caller's map, keyed
 * by route path, with RouteMeta entries, each pairing an activity class with its route data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.module_signin.mvp.view.activity.IntegralCommodityDetailsActivity;
import com.example.module_signin.mvp.view.activity.IntegralExchangeRecordsActivity;
import com.example.module_signin.mvp.view.activity.SignInActivity;

import java.util.Map;

public class ARouter$$Group$$integral implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry stores the key with its path lowercased, the group "integral", no parameter-type
    // map, priority -1 and extra Integer.MIN_VALUE. The next two entries use the same values.
    atlas.put("/integral/ExchangeSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralExchangeRecordsActivity.class, "/integral/exchangesuccessactivity", "integral", null, -1, Integer.MIN_VALUE));
    atlas.put("/integral/IntegralCommodityDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralCommodityDetailsActivity.class, "/integral/integralcommoditydetailsactivity", "integral", null, -1, Integer.MIN_VALUE));
    atlas.put("/integral/SignInActivity", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/integral/signinactivity", "integral", null, -1, Integer.MIN_VALUE));
  }
}
