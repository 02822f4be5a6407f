/*
 * Sends a feedback message with contact details through ApiRequests and reports the outcome as an
 * integer in submitLiveData.
 */
package com.jalvelor.formatfactory.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvaro.commonlib.network.model.BaseResult;

import app.network.ApiRequests;
import app.network.BaseApiClient;
import app.network.DataCallback;

import io.reactivex.Observable;

public class FeedbackViewModel extends ViewModel {

    public MutableLiveData<Integer> submitLiveData = new MutableLiveData<>();

    public void submitFeedback (String content, String contact) {
        Observable call = ApiRequests.createFeedbackRequest(content, contact);

        BaseApiClient client = new BaseApiClient<BaseResult>();
        client.subscribe2(call, new DataCallback<BaseResult>() {
            @Override
            public void onError(Throwable e) {
                // Any failure is reported as 400, so observers get a code on both paths and cannot
                // tell a transport error from a server reply of 400.
                submitLiveData.setValue(400);
            }

            @Override
            public void onSuccess(BaseResult result) {
                submitLiveData.setValue(result.code);
            }
        });
    }
}
