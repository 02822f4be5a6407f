package app.callback;

import com.jalvelor.formatfactory.model.PlaceInfoData;

/**
 * Result of the place-info (VIP) check that NewConfigureViewModel runs for its screen; onAdClose
 * comes when the reward video closed with a credit, so the screen goes on with the conversion.
 */
public interface PlaceInfoResultCallback {
    void onSuccess(PlaceInfoData data);

    void onError();

    void onAdClose();
}
