/*
 * Handles the place-info reply that ListActivity requests when batch mode is turned on. Success
 * stores the membership expiry data and turns batch mode on in the activity, the batch button and
 * the list fragment. Failure hides the loading layout and, unless the host could not be resolved,
 * clears the login values in local preferences.
 */
package com.jalvelor.formatfactory.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.jalvelor.formatfactory.R
import com.jalvelor.formatfactory.fragment.FileItemListFragment
import com.ralvaro.commonlib.network.model.BaseResult
import com.jalvelor.formatfactory.model.PlaceInfoData

import app.common2.PrefHelper
import app.network.DataCallback

/**
 * The fragment may be null; view is the batch button, which is selected on success.
 */
class PlaceInfoCallback(
    val fragment: FileItemListFragment?,
    val view: TextView,
    val activity: ListActivity
): DataCallback<BaseResult<PlaceInfoData>> {
    /**
     * A host-resolution failure only shows the network error. Any other error clears the token,
     * vip type and user id and sets IsVipExperience, so the next batch tap opens
     * BatchPictureDialog instead of sending a request.
     */
    override fun onError(t: Throwable) {
        fragment?.loadingLayout?.visibility = View.GONE
        t.message?.apply {
            if (!TextUtils.isEmpty(this) && this.contains("Unable to resolve host")) {
                activity.showToast(activity.getString(R.string.network_error))
                return
            }
        }
        activity.showToast("你的会员已过期或已在其他设备，请重新登录后使用。")
        PrefHelper.getInstance().putString("Authorization","")
        PrefHelper.getInstance().putBoolean("IsVipExperience",true)
        PrefHelper.getInstance().putString("vipType","")
        PrefHelper.getInstance().putInt("UserId",0)
    }

    override fun onSuccess(response: BaseResult<PlaceInfoData>) {
        fragment?.loadingLayout?.visibility = View.GONE
        response.apply {
            // Batch mode is switched on whatever the expiry flag says; the stored flag only
            // decides how later batch taps are routed.
            PrefHelper.getInstance().putBoolean("IsVipExperience",data.isIs_vip_expire)
            PrefHelper.getInstance().putString("ExpiresTime",data.vip_expire_time)
            view.isSelected = true
            activity.isBatch = true
            activity.viewModel?.let {
                it.params.clear()
                it.params["var_click_batch_result"] = activity.getString(R.string.batch_success)
                it.trackJsonObject("b_click_batch")
            }
            fragment?.setBatchSelected(true)
        }
    }

}
