/*
 * Bridges a JavaScript "UnionPay" call to a native payment screen. execute stores the callback,
 * pay packs four string arguments into an Intent for TransparentPayActivity with request code 200,
 * and onActivityResult answers the stored callback. Only one callback is kept, so a new execute
 * call replaces the one a pending result answers.
 */
package com.peldevia.webapp.plugins;

import android.content.Intent;
import android.os.Bundle;

import com.peldevia.webapp.unionpay.UPPayConsts;
import com.peldevia.webapp.uppay.TransparentPayActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class OnlinePay extends CordovaPlugin {

    private CallbackContext mCallbackContext;
    
    @Override
    public boolean execute(String action, JSONArray args,
            CallbackContext callbackContext) throws JSONException {
        mCallbackContext = callbackContext;
        boolean ret = false;
        // Any other action, or null args, returns false without starting a payment.
        if ("UnionPay".equals(action)) {
            if(args != null) {
                pay(args);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 200) {
            // Code 1 is RESULT_PAY_SUCCESS from TransparentPayActivity; any other code goes to
            // error, and null data gives a null message.
            if(resultCode == 1) {
                mCallbackContext.success(data.getStringExtra(UPPayConsts.RESULT_PAY_MESSAGE));
            } else {
                mCallbackContext.error(data != null ? data.getStringExtra(UPPayConsts.RESULT_PAY_MESSAGE) : null);
            }
        }
    }
    
    private void pay(JSONArray payparams) {
        try {
            Intent intent = new Intent(cordova.getActivity(), TransparentPayActivity.class);
            Bundle bundle = new Bundle();
            // Arguments are positional: spId, system provider, transaction number, mode; a bad
            // index throws, and the catch reports an error.
            bundle.putString(UPPayConsts.KEY_PAYINFO_SPID, payparams.getString(0));
            bundle.putString(UPPayConsts.KEY_PAYINFO_SYSPROVIDER, payparams.getString(1));
            bundle.putString(UPPayConsts.KEY_PAYINFO_TN, payparams.getString(2));
            bundle.putString(UPPayConsts.KEY_PAYINFO_MODE, payparams.getString(3));
            intent.putExtras(bundle);
            cordova.startActivityForResult(this, intent, 200);
            
        } catch (JSONException e) {
            mCallbackContext.error("订单支付信息异常！|" + e.getMessage());
        }
    }
}
