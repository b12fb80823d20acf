/*
 * A full-width dialog anchored to the bottom of the screen at 30% of its height; its four buttons
 * all report their view id to one ItemClickListener.
 */
package com.brinovan.cup.health.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brinovan.cup.health.R;

/**
 * 底部弹出的Dialog类
 */
public class ScanDialog extends Dialog {
	/**
	 * Must be set through setItemClickListener before any button is tapped, or the click reaches a
	 * null listener.
	 */
	private ItemClickListener itemClickListener;
	private Context context;
	public ScanDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
	}
	public ScanDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}
	public ScanDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dg_scan);
		// The dialog never dismisses itself, not even for dg_close; closing is left to the
		// listener.
		findViewById(R.id.dg_close).setOnClickListener(clickListener);
		findViewById(R.id.dg_scan).setOnClickListener(clickListener);
		findViewById(R.id.dg_fkm).setOnClickListener(clickListener);
		findViewById(R.id.dg_yhk).setOnClickListener(clickListener);



		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		// For example, a screen 1920 pixels tall gives a dialog 576 pixels high.
		lp.height = (int) (d.heightPixels * 0.3); // 高度设置为屏幕的0.3
		lp.width = (int) (d.widthPixels); // 宽度设置为屏幕
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
	}

	/**
	 * Created by a field initializer, so it already exists when onCreate attaches it to the
	 * buttons.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			itemClickListener.onItemClick(view.getId());
		}
	};

	public void setItemClickListener(ItemClickListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}

	public interface ItemClickListener{
		void onItemClick(int tag);
	}
}
