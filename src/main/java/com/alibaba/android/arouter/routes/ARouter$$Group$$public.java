package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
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
  }
}
