package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalvelor.formatfactory.activity.ListActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group "list", in the form ARouter's compiler generates; kept by hand (no annotation
 * processing runs in this build) and registered by App. A @Route screen of this group adds its
 * line when it is built: ListActivity (/list/activity_list_router, String extras operation and type).
 */
public class ARouter$$Group$$list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/list/activity_list_router", RouteMeta.build(RouteType.ACTIVITY, ListActivity.class, "/list/activity_list_router", "list", new java.util.HashMap<String, Integer>(){{put("operation", 8); put("type", 8); }}, -1, -2147483648));
  }
}
