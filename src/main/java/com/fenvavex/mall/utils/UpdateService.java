/*
 * Requests version info for the given version number through API.checkVersion and passes the
 * returned model to a listener.
 */
package com.fenvavex.mall.utils;

import android.util.Log;

import com.fenvavex.dev_business.model.UpdateVersionModel;
import com.fenvavex.dev_business.model.UpdateVersionResponse;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;

public class UpdateService {


    public static void updateVersion(String versionNo, final VersionListener listener) {
        API.checkVersion(versionNo, new CommonCallback<UpdateVersionResponse>() {
            @Override
            public void onSuccess(UpdateVersionResponse response) {
                // The listener is called only when it, the response and its version info are all
                // non-null; failures are only logged, so the listener never hears of them.
                if (listener != null && response != null && response.getAppVersionInfo() != null) {
                    listener.getVersion(response.getAppVersionInfo());
                }
            }

            @Override
            public void onFailure(String exception, String message) {
                Log.i("", "" + message);
            }
        });
    }

    public interface VersionListener {
        void getVersion(UpdateVersionModel versionModel);
    }


}
