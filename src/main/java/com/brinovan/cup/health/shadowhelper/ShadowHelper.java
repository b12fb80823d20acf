package com.brinovan.cup.health.shadowhelper;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ShadowHelper {
    /**
     * 为 view 设置阴影背景；阴影层需要软件绘制
     *
     * @param view   bkg target view
     * @param config builder
     */
    public static void apply(View view, ShadowConfig.Builder config) {
        // This switches the whole view, children included, to software drawing.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, config.build());
    }


}
