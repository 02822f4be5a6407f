package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalvelor.formatfactory.activity.MainActivity;
import com.jalvelor.formatfactory.activity.MemberCenterActivity;
import com.jalvelor.formatfactory.activity.NewConfigureActivity;
import com.jalvelor.formatfactory.activity.PictureSingleShowActivity;
import com.jalvelor.formatfactory.activity.QuestionnaireActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group "public", in the form ARouter's compiler generates; kept by hand (no annotation
 * processing runs in this build) and registered by App. A @Route screen of this group adds its
 * line when it is built.
 */
public class ARouter$$Group$$public implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/public/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/public/mainactivity", "public", null, -1, -2147483648));
    atlas.put("/public/questionnaireActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireActivity.class, "/public/questionnaireactivity", "public", null, -1, -2147483648));
    atlas.put("/public/lookActivity", RouteMeta.build(RouteType.ACTIVITY, PictureSingleShowActivity.class, "/public/lookactivity", "public", new java.util.HashMap<String, Integer>(){{put("path", 8); put("currentOperation", 8); }}, -1, -2147483648));
    atlas.put("/public/comprehensive", RouteMeta.build(RouteType.ACTIVITY, NewConfigureActivity.class, "/public/comprehensive", "public", null, -1, -2147483648));
    atlas.put("/public/memberActivity", RouteMeta.build(RouteType.ACTIVITY, MemberCenterActivity.class, "/public/memberactivity", "public", null, -1, -2147483648));
  }
}
