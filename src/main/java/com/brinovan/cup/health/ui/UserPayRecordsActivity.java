/*
 * Lists the user's payment records page by page in a pull-to-refresh list. Loading runs as a round
 * trip over EventBus: a start event fires the paged request, and success, false, fail and
 * no-more-data events come back to onEventMainThread, which updates the list, the info text, the
 * progress dialog and the root's retry click. The shared records list is the adapter's data, so
 * every change to it is followed by notifyDataSetChanged.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.UserPayRecords;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 * 支付记录
 */
public class UserPayRecordsActivity extends BaseCustomBarActivity {
	@Bind(R.id.pulltoRefreshlistview)
	PullToRefreshListView mPullToRefreshListView;
	@Bind(R.id.tv_data_info)
	TextView mDataInfo;
	@Bind(R.id.root)
	RelativeLayout mRoot;

	/**
	 * Backing data for the adapter; created in initList, so it is null until then.
	 */
	List<UserPayRecords.DataEntity.PageListEntity> records;

	private UserPayRecordsAdapter adapter;

	/**
	 * Page number sent with each request; starts at 1.
	 */
	int mCurrentPage = 1;

	/**
	 * Compared with 1 on success to decide between replacing and appending rows.
	 */
	int pageIndex; // 当前页
	int pageSize = 20; // 每页显示条数
	int totalPage; // 总页数

	/**
	 * Load mode codes: 1 for refresh, 2 for loading more.
	 */
	private final int modeRefresh = 1;
	private final int modeLoadMore = 2;

	/**
	 * Must run before any success event, since that handler writes to records and the adapter
	 * created here.
	 */
	private void initList() {
		// BOTH allows a pull down to refresh and a pull up to load more; only the bottom labels
		// are changed here.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
		mPullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放加载更多");
		mPullToRefreshListView.setOnRefreshListener(new PayRecordsRefreshListener(this));

		mPullToRefreshListView.setOnItemClickListener(new RecordItemClickListener(this));
		records = new LinkedList<>();
		adapter = new UserPayRecordsAdapter(this);
		mPullToRefreshListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userpay_records);
		ButterKnife.bind(this);
		setNavBarTitle("支付记录");
		// Registered before the start event is posted, so this activity's own handler receives it.
		EventBus.getDefault().register(this);
		initList();
		postRecordStartEvent();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	final void postRecordStartEvent() {
		BaseEvent event = new BaseEvent("user_record_start");

		EventBus.getDefault().post(event);
	}


	/**
	 * Called on the main thread for each BaseEvent; the event key alone selects the branch, and
	 * unknown keys are ignored.
	 */
	public void onEventMainThread(BaseEvent event) {
		String eventKey = event.getEventKey();
		if ("user_record_start".equals(eventKey)) {
			// Requests page mCurrentPage of pageSize rows, e.g. page 1 of 20, while the dialog
			// shows and both the list and the info text stay hidden until a reply.
			PaymentNetUtil.getListUserPayItemPageList(mCurrentPage, pageSize);
			mDialog.show();
			mDialog.setMessage("支付记录加载中");
			mDataInfo.setVisibility(View.GONE);
			mPullToRefreshListView.setVisibility(View.GONE);

		} else if ("user_record_success".equals(eventKey)) {
			mDialog.dismiss();
			mPullToRefreshListView.onRefreshComplete();
			// The event data is parsed as JSON into UserPayRecords; totalPage comes from it.
			UserPayRecords modifyDoctors = JsonUtil.fromJson(event.getEventData().toString(), UserPayRecords.class);
			totalPage = modifyDoctors.getData().getTotalPage();
			if (modifyDoctors.getData().getPageList().size() != 0) {
				List<UserPayRecords.DataEntity.PageListEntity> tempList = modifyDoctors.getData().getPageList();
				// Only on page 1 are old rows dropped; otherwise the page is appended, e.g. 20
				// rows then 20 more gives 40.
				if (pageIndex == 1) {           //加载新数据前，集合清空
					records.clear();
				}
				records.addAll(tempList);
				mDataInfo.setVisibility(View.GONE);
				mPullToRefreshListView.setVisibility(View.VISIBLE);
			} else {
				// An empty page shows the server's error message in place of the list.
				mDataInfo.setText("" + modifyDoctors.getErrorMsg());
				mDataInfo.setVisibility(View.VISIBLE);
				mPullToRefreshListView.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged();
			// No retry on tap after a successful load.
			mRoot.setOnClickListener(null);
		} else if ("user_record_false".equals(eventKey)) {
			mDialog.setMessage(event.getEventData().toString());
			// Shows the server's message in the dialog, then dismisses it 800 ms later.
			new Timer().schedule(new DismissDialogTask(this), 800);
			mDataInfo.setText(event.getEventData().toString());
			mDataInfo.setVisibility(View.VISIBLE);
			mPullToRefreshListView.setVisibility(View.GONE);
			mRoot.setOnClickListener(null);
		} else if ("user_record_fail".equals(eventKey)) {
			mDialog.setMessage(getString(R.string.data_error));
			new Timer().schedule(new DismissDialogTimerTask(this), 800);
			mDataInfo.setText(getString(R.string.data_error));
			mDataInfo.setVisibility(View.VISIBLE);
			mPullToRefreshListView.setVisibility(View.GONE);
			// Only on this failure does tapping the root start a reload.
			mRoot.setOnClickListener(new ReloadClickListener(this));
		} else if ("no_not_load_msg".equals(eventKey)) {
			mRoot.setOnClickListener(null);
			mPullToRefreshListView.onRefreshComplete();
			// Both bottom labels change, so pulling up tells the user there is no more data.
			mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("没有更多数据了");
			mPullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("没有更多数据了");
		}
	}

}
