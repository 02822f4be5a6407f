package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalvelor.formatfactory.activity.MemberCenterActivity;
import com.jalvelor.formatfactory.activity.QuestionnaireActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route group "public", in the form ARouter's compiler generates; kept by hand (no annotation
 * processing runs in this build) and registered by App. A @Route screen of this group adds its
 * line when it is built: MainActivity (/public/mainActivity), NewConfigureActivity (/public/comprehensive),
 * PictureSingleShowActivity (/public/lookActivity), QuestionnaireActivity (/public/questionnaireActivity),
 * the member centre (/public/memberActivity).
 */
public class ARouter$$Group$$public implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/public/memberActivity", RouteMeta.build(RouteType.ACTIVITY, MemberCenterActivity.class, "/public/memberactivity", "public", null, -1, -2147483648));
    atlas.put("/public/questionnaireActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireActivity.class, "/public/questionnaireactivity", "public", null, -1, -2147483648));
  }
}
