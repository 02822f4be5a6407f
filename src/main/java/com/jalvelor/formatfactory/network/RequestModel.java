package com.jalvelor.formatfactory.network;

import com.jalvelor.formatfactory.model.OssTokenData;
import com.jalvelor.formatfactory.model.PlaceInfoData;
import com.ralvaro.commonlib.network.model.BaseResult;

import app.network.ApiRequests;

import io.reactivex.Observable;

/**
 * The older screens' name for {@link ApiRequests}: the same requests to the same backend.
 */
public class RequestModel {

    public static Observable<BaseResult<PlaceInfoData>> getPlaceInfo(String authorization) {
        return ApiRequests.createPlaceInfoRequest(authorization);
    }

    public static Observable<BaseResult<OssTokenData>> getOssToken() {
        return ApiRequests.createOssTokenRequest();
    }
}
