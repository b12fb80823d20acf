/*
 * Shows the user's medical insurance cards in a pull-to-refresh list with swipe menus, taking them
 * from a cached JSON string when it is under three minutes old and otherwise from the network.
 * Requests and results pass as EventBus BaseEvents keyed by strings: requestCardList posts
 * "get_micard_start", onEventMainThread starts the network call, and later result events refill
 * dataList, the cache and the empty-state text. Deleting works through "delete_micard_start",
 * which removes the row at selectedPosition at once, sends the delete and lowers the stored card
 * count; failed deletes are resent, and a successful one reloads the list.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.MedicareInsuranceCard;
import com.brinovan.cup.health.http.request.MedicareInsuranceCardNetUtil;
import com.brinovan.cup.health.ui.view.PullToRefreshSwipeMenuListView;
import com.brinovan.cup.health.ui.view.pulltorefresh.RefreshTime;
import com.brinovan.cup.health.utils.DensityUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class MedicareInsuranceCardActivity extends BaseCustomBarActivity
        implements AdapterView.OnItemClickListener, PullToRefreshSwipeMenuListView.IXListViewListener {

    @Bind(R.id.listView)
    PullToRefreshSwipeMenuListView mListView;
    private MedicareInsuranceCardAdapter adapter;
    /**
     * Cards in display order; list view positions are this list's indexes plus one, as onItemClick
     * shows.
     */
    List<MedicareInsuranceCard.DataEntity> dataList;
    PopupWindow popupWindow;

    /**
     * Number of delete resends made after failure events, compared against 2.
     */
    private int count;
    /**
     * Id of the card being deleted, kept so that resends after a failure use the same id.
     */
    private String cardId;
    @Bind(R.id.data_info)
    TextView mDataInfo;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    /**
     * Read as a dataList index when "delete_micard_start" arrives.
     */
    int selectedPosition;
    /**
     * Stops overlapping pull refreshes: onRefresh clears it, and each list result event sets it
     * back.
     */
    private boolean canRefresh = true;
    /**
     * Hint text passed to setPullLoadEnable for the load-more area.
     */
    private String note = "温馨提示：点击查余额，左滑可删除";

    private void initListView() {
        dataList = new LinkedList<>();
        adapter = new MedicareInsuranceCardAdapter(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true, note);

        mListView.setXListViewListener(this);
        mListView.setAdapter(adapter);

        MedicareInsuranceSwipeMenuCreator creator = new MedicareInsuranceSwipeMenuCreator(this);
        mListView.setMenuCreator(creator);

        mListView.setOnMenuItemClickListener(new MedicareInsuranceMenuItemClickListener(this));
        mListView.setOnSwipeListener(new MedicareInsuranceSwipeListener(this));

        mListView.setOnItemLongClickListener(new MedicareInsuranceItemLongClickListener(this));
        mListView.setOnItemClickListener(this);

        // The cached list is used only while it is less than three minutes old.
        if (SpUtil.getLongValue(this, "get_micard_time_save") +
                1000 * 60 * 3 < System.currentTimeMillis()) {

            requestCardList();
        } else {
            // The cached string is the raw response stored by the success branch of
            // onEventMainThread, so it is parsed the same way.
            String json = SpUtil.getNetString(MedicareInsuranceCardActivity.this, "get_micard_cache");

            if (json != null) {
                MedicareInsuranceCard card = JsonUtil.fromJson(json, MedicareInsuranceCard.class);
                dataList.clear();
                dataList.addAll(card.getData());

                if (dataList.size() != 0) {
                    adapter.notifyDataSetChanged();

                } else {
                    mDataInfo.setVisibility(View.VISIBLE);

                    // Appending "" turns a null message into the text "null" instead of throwing;
                    // each <br/> becomes a line break.
                    String text = (card.getErrorMsg() + "").replace("<br/>", "\n");
                    mDataInfo.setText(text);
                    mListView.setVisibility(View.GONE);
                }

            } else {
                // No cached string, so the list comes from the network even though the timestamp
                // is recent.
                requestCardList();
            }
        }
    }

    /**
     * Posting the start event instead of calling the network directly routes the request through
     * onEventMainThread, which also shows the loading dialog and hides both views.
     */
    final void requestCardList() {
        BaseEvent event = new BaseEvent("get_micard_start");
        EventBus.getDefault().post(event);
    }

    /**
     * Called after every list result, so the header shows the time stored by the success branch
     * and both indicators stop.
     */
    private void finishRefresh() {
        mListView.setRefreshTime(RefreshTime.getRefreshTime(getApplicationContext()));
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    /**
     * Builds and configures popupWindow for the unbind confirmation but does not display it.
     */
    public void showUnbindPopup() {
        View contentView = View.inflate(this, R.layout.pop_cancel_order, null);

        TextView tv_title = (TextView) contentView.findViewById(R.id.title);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.sure);
        LinearLayout root = (LinearLayout) contentView.findViewById(R.id.root);
        tv_title.setText("解绑该医保卡？");

        MedicareInsuranceDeleteDialogClickListener clickListener = new MedicareInsuranceDeleteDialogClickListener(this);
        tv_cancel.setOnClickListener(clickListener);
        tv_sure.setOnClickListener(clickListener);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The input is 70% of the screen width in pixels, e.g. 756 on a 1080-pixel-wide screen,
        // passed through dip2px and then px2dip.
        int width = DensityUtil.px2dip(DensityUtil.dip2px(dm.widthPixels * 0.7f));
        popupWindow = new PopupWindow(contentView,
                width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOnDismissListener(new MedicareInsurancePopupDismissListener(this));

        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        contentView.setOnTouchListener(new MedicareInsurancePopupTouchListener(this, root));
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque); the
     * attributes must be written back with setAttributes to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalcard);
        // Binding must come before initListView, which uses mListView and mDataInfo.
        ButterKnife.bind(this);
        setNavBarTitle("医保卡");

        // Registration comes before initListView because that may post "get_micard_start", which
        // this activity must receive itself.
        EventBus.getDefault().register(this);
        initListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted BaseEvent; the branch is chosen by
     * the event key.
     */
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();
        if ("get_micard_start".equals(key)) {
            MedicareInsuranceCardNetUtil.getListMedicareInsuranceCard();

            mDialog.show();
            mDialog.setMessage("医保卡列表加载中");
            mListView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);

        } else if ("get_micard_success".equals(key)) {
            mDialog.dismiss();

            // Stores the raw response and the current time, the two values initListView checks for
            // its three-minute cache.
            SpUtil.putNetString(MedicareInsuranceCardActivity.this, "get_micard_cache",
                    event.getEventData().toString());
            SpUtil.putLongPref(MedicareInsuranceCardActivity.this, "get_micard_time_save", System.currentTimeMillis());

            MedicareInsuranceCard card = JsonUtil.fromJson(event.getEventData().toString(), MedicareInsuranceCard.class);
            dataList.clear();
            dataList.addAll(card.getData());

            if (dataList.size() == 0) {
                mDataInfo.setVisibility(View.VISIBLE);

                String text = (card.getErrorMsg() + "").replace("<br/>", "\n");
                mDataInfo.setText(text);
                mListView.setVisibility(View.GONE);
            } else {
                mDataInfo.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
            // Removes the click listener that only the "get_micard_fail" branch sets on mRoot.
            mRoot.setOnClickListener(null);

            // Month-day hour:minute stamp, stored here and read back by finishRefresh for the
            // header label.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            RefreshTime.setRefreshTime(getApplicationContext(), format.format(new Date()));
            finishRefresh();

            canRefresh = true;

        } else if ("get_micard_false".equals(key)) {
            // The server's message stays in the dialog for 800 ms before the scheduled task runs
            // on the Timer's thread.
            mDialog.setMessage(event.getEventData().toString());
            new Timer().schedule(new MedicareInsuranceDismissTask(this), 800);

            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mListView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);

            finishRefresh();
            canRefresh = true;
        } else if ("get_micard_fail".equals(key)) {
            mDialog.setMessage(getString(R.string.data_error));
            new Timer().schedule(new MedicareInsuranceDelayDismissTask(this), 800);

            mListView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(getString(R.string.data_error));
            // The only branch that makes mRoot clickable; the success and "get_micard_false"
            // branches clear it again.
            mRoot.setOnClickListener(new MedicareInsuranceClickListener(this));

            finishRefresh();
            canRefresh = true;

        } else if ("delete_micard_success".equals(key)) {
            // Reloads the list without the start event, so no dialog is shown and the views keep
            // their visibility.
            MedicareInsuranceCardNetUtil.getListMedicareInsuranceCard();

        } else if ("delete_micard_false".equals(key) || "delete_micard_fail".equals(key)) {
            // A failed delete is retried at most twice.
            if (count < 2) {
                MedicareInsuranceCardNetUtil.deleteMedicalCard(cardId);
                count++;
            }
        } else if ("delete_micard_start".equals(key)) {
            // The id is read before the row is removed so that later resends can still use it; the
            // row leaves the list before the server answers.
            cardId = dataList.get(selectedPosition).getId();
            MedicareInsuranceCardNetUtil.deleteMedicalCard(cardId);

            dataList.remove(selectedPosition);
            adapter.notifyDataSetChanged();

            // The stored card count is a numeric string lowered by one, e.g. "3" becomes "2"; a
            // value that is not a number makes parseInt throw NumberFormatException.
            String patientNumber = SpUtil.getNetString(this, "m_insurance_cardnumber");
            SpUtil.putNetString(getApplicationContext(), "m_insurance_cardnumber",
                    (Integer.parseInt(patientNumber) - 1) + "");

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and dataList.size() + 1 are skipped; with 3 cards, positions 1 to 3 open the
        // balance screen for dataList entries 0 to 2, and position 4 does nothing.
        if (position > 0 && position != dataList.size() + 1) {
            Intent i = new Intent(MedicareInsuranceCardActivity.this, CardBalanceActivity.class);
            i.putExtra("payCardId", dataList.get(position - 1).getId());
            startActivity(i);
        }
    }

    @Override
    public void onRefresh() {
        // Goes straight to the network call without the start event, so no loading dialog appears;
        // canRefresh stays false until a result event arrives.
        if (canRefresh) {
            MedicareInsuranceCardNetUtil.getListMedicareInsuranceCard();
            canRefresh = false;
        }
    }

    @Override
    public void onLoadMore() {

    }

}
