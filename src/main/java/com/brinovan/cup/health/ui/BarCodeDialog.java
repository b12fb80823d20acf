/*
 * A dialog that shows its text as a 300 by 300 code image, drawn by the zxing helper when the
 * dialog is created. The layout is set in the constructor so initViews can find its views in
 * onCreate. The dialog closes only through its close view. A long press on the image frame opens a
 * bottom menu whose single item saves a capture of the frame to the gallery.
 */
package com.brinovan.cup.health.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.dialog.BottomButtonDialog;
import com.brinovan.cup.health.utils.PicUtils;
import com.brinovan.cup.health.utils.TextUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 条形码弹出页面
 */
public class BarCodeDialog extends Dialog {


    private ImageView barcodeImage;
    private String barcodeContent;

    private BottomButtonDialog bottomMenu;
    /**
     * Kept for building the bottom menu and showing the toast, since both run from listeners after
     * construction.
     */
    private Context mContext;

    private View barcodeFrame;

    public BarCodeDialog(Context context, String barcodeContent) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.barcodeContent = barcodeContent;
        setContentView(R.layout.dg_vip_barcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither back nor an outside tap closes the dialog, which leaves the close view as the
        // only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initViews();

        // A blank text leaves the image view empty, with no bitmap set.
        if (!TextUtil.isBlank(barcodeContent)) {
            barcodeImage.setImageBitmap(CodeUtils.createImage(barcodeContent, 300, 300, null));
        }
    }

    private void initViews() {

        this.barcodeFrame = findViewById(R.id.fl_barcode);
        this.barcodeImage = (ImageView) findViewById(R.id.iv_barcode);
        findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        barcodeFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The menu is built on the first long press and reused after, so its single item
                // is added only once.
                if (bottomMenu == null) {
                    bottomMenu = new BottomButtonDialog(mContext);
                    bottomMenu.setOnMenuItemClickListener(new BottomButtonDialog.OnBottomMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(View view, int position, String btnText, Object obj) {
                            // Position 0 is the only item, added below; any exception while
                            // capturing or saving is printed, and the success toast is then
                            // skipped.
                            if (position == 0) {
                                try {
                                    Bitmap bitmap = PicUtils.captureView(barcodeFrame);
                                    PicUtils.saveToGallery(getContext(), bitmap);
                                    Toast.makeText(mContext, "已保存到系统相册", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    bottomMenu.addMenuItem("保存到手机");
                }

                bottomMenu.show();
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });
    }


}
