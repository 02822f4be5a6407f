/*
 * Builds the list of settings options and posts it to setting. Five entries are always present,
 * and two account entries follow only when a stored Authorization value exists.
 */
package com.jalvelor.formatfactory.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalvelor.formatfactory.R;

import app.model.OptionModel;
import app.common2.PrefHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingViewModel extends ViewModel {

    public MutableLiveData<List<OptionModel>> setting = new MutableLiveData<>();

    public void getSetting() {
        List<OptionModel> list = new ArrayList<>();
       OptionModel toLogin = new OptionModel(R.mipmap.icon_dlzc, "登录注册",false,"");
        OptionModel xy = new OptionModel(R.mipmap.icon_yhxy, "用户协议",false,"");
        OptionModel ys = new OptionModel(R.mipmap.icon_yszc, "隐私政策",false,"");
        OptionModel yhqx = new OptionModel(R.mipmap.icon_xtqx, "系统隐私权限",false,"");
        OptionModel gpf = new OptionModel(R.mipmap.icon_pf, "给我们评分",false,"");
        OptionModel dqbb = new OptionModel(R.mipmap.icon_dqbb, "当前版本",true, "1.9.1");
        OptionModel lxkf = new OptionModel(R.mipmap.icon_lxkf, "意见反馈",false, "");
        OptionModel qqGroup = new OptionModel(R.mipmap.icon_lxkf, "QQ交流群",true, "在线客服");
        OptionModel zxzh = new OptionModel(R.mipmap.icon_yszc, "注销账号",false,"");
        OptionModel tcdl = new OptionModel(R.mipmap.icon_yszc, "退出登录",false,"");

        // Display order follows these add calls, not the order in which the options are created.
        list.add(xy);
        list.add(ys);
        list.add(dqbb);
        list.add(lxkf);
        list.add(qqGroup);

        // TextUtils.isEmpty treats both null and "" as empty, so a missing key gives the five-item
        // list and any non-empty value gives seven, with zxzh and tcdl last.
        String authorization = PrefHelper.getInstance().getString("Authorization");
        if (!TextUtils.isEmpty(authorization)) {
            list.add(zxzh);
            list.add(tcdl);
        }

        setting.setValue(list);
    }
}
