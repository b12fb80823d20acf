/*
 * Shows the find tab: a list of feature entries plus a contact row with an unread-feedback badge.
 * The entries depend on the API level: 18 and above puts the shake entry first and shifts the
 * others down by one, so onItemClick maps positions separately for each branch. Each action first
 * calls checkLoggedIn, which opens the login screen instead when the user is not logged in. The
 * badge is refreshed from the stored count on create and resume, and from "not_read_feed_success"
 * events.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.core.BaseFragment;
import com.brinovan.cup.health.http.model.response.NotReadFeedBack;
import com.brinovan.cup.health.ui.DoctorFeedbackActivity;
import com.brinovan.cup.health.ui.FeedbackHistoryActivity;
import com.brinovan.cup.health.ui.LoginActivity;
import com.brinovan.cup.health.ui.ShakeCheckActivity;
import com.brinovan.cup.health.ui.WebView.FreeContactActivity;
import com.brinovan.cup.health.ui.WebView.WomanTimeActivity;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

public class TabFindFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

  private FindCategoryAdapter listAdapter;
  String[] titles;//显示的标题
  String[] descriptions;//显示的描述信息
  /**
   * Set per API branch in initFindItems: three icons below API 18 and four from 18 on, each
   * matching its own title and description arrays.
   */
  int[] icons;//显示的图标
  @Bind(R.id.mine_listView) ListView mListView;
  @Bind(R.id.contact_service) RelativeLayout mContactDoctor;
  @Bind(R.id.not_read_feedback) TextView mNotReadFeedback;

  /**
   * Uses the bound views, so it must run after ButterKnife.bind in onCreateView.
   */
  private void initFindItems() {
    mListView.setOnItemClickListener(this);
    mContactDoctor.setOnClickListener(this);
//    搖一搖在API 18以上支援
    if (Build.VERSION.SDK_INT < 18) {
      icons = new int[]{R.mipmap.icon_card, R.mipmap.icon_feedback, R.mipmap.icon_consult};
      titles = mActivity.getResources().getStringArray(R.array.find_item_title_1);
      descriptions = mActivity.getResources().getStringArray(R.array.find_item_title_desc_1);
    } else {
      icons = new int[]{R.mipmap.icon_shake, R.mipmap.icon_card, R.mipmap.icon_feedback,
          R.mipmap.icon_consult};
      titles = mActivity.getResources().getStringArray(R.array.find_item_title);
      descriptions = mActivity.getResources().getStringArray(R.array.find_item_title_desc);
    }
    listAdapter = new FindCategoryAdapter(this);
    mListView.setAdapter(listAdapter);


    //获取未读数
    String s = SpUtil.getUserString(mActivity, "not_read_feed_num", "0");
    if (!s.equals("0")) {
      mNotReadFeedback.setText(s);
      mNotReadFeedback.setVisibility(View.VISIBLE);
    } else {
      mNotReadFeedback.setVisibility(View.GONE);
    }
  }


  /**
   * Returns true when it has started login (request code 1), meaning the caller must not continue;
   * false means the user is already logged in.
   */
  private boolean checkLoggedIn() {
    if (!SpUtil.isLoggedIn(getContext())) {
      Intent intent = new Intent(mActivity, LoginActivity.class);
      startActivityForResult(intent, 1);
      return true;
    }
    return false;
  }

  /**
   * Only the contact row is handled; any other id does nothing once the login check passes.
   */
  @Override
  public void onClick(View v) {
    if (!checkLoggedIn()) {
      switch (v.getId()) {
        case R.id.contact_service:
          Intent intent = new Intent(mActivity, FeedbackHistoryActivity.class);
          startActivity(intent);
          break;
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_find, null);
    ButterKnife.bind(this, root);
    // Paired with unregister in onDestroyView.
    EventBus.getDefault().register(this);//事件总线
    initFindItems();
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(this);
  }

  public void onEventMainThread(BaseEvent event) {
    String eventKey = event.getEventKey();
    if ("not_read_feed_success".equals(eventKey)) {
      String json = event.getEventData().toString();
      NotReadFeedBack data = JsonUtil.fromJson(json, NotReadFeedBack.class);
      // The count is only shown and not stored, so onResume later shows the stored value again. A
      // null count becomes "null", which is not "0" and so shows the badge.
      String notRead = data.getData() + "";
      if (!notRead.equals("0")) {
        mNotReadFeedback.setText(notRead);
        mNotReadFeedback.setVisibility(View.VISIBLE);

      } else {
        mNotReadFeedback.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions follow the same API split as initFindItems: below 18, position 0 opens
    // WomanTimeActivity; from 18 on, position 0 is the shake entry and the others move to 1–3.
    if (Build.VERSION.SDK_INT < 18) {
      switch (position) {
        case 0://看你的排卵期、安全期
          if (!checkLoggedIn()) {
            Intent womanTime = new Intent(mActivity, WomanTimeActivity.class);
            startActivity(womanTime);
          }
          break;
        case 1://意见反馈
          if (!checkLoggedIn()) {
            Intent feedback = new Intent(mActivity, DoctorFeedbackActivity.class);
            startActivity(feedback);
          }
          break;
        case 2://疾病咨询
          if (!checkLoggedIn()) {
            Intent consult = new Intent(mActivity, FreeContactActivity.class);
            startActivity(consult);
          }
          break;
        default:
          break;
      }
    } else {
      switch (position) {
        case 0://摇一摇
          if (!checkLoggedIn()) {
            Intent shake = new Intent(mActivity, ShakeCheckActivity.class);
            startActivity(shake);
          }
          break;

        case 1://看你的排卵期、安全期
          if (!checkLoggedIn()) {
            Intent womanTime = new Intent(mActivity, WomanTimeActivity.class);
            startActivity(womanTime);
          }
          break;
        case 2://意见反馈
          if (!checkLoggedIn()) {
            Intent feedback = new Intent(mActivity, DoctorFeedbackActivity.class);
            startActivity(feedback);
          }
          break;
        case 3://疾病咨询
          if (!checkLoggedIn()) {
            Intent consult = new Intent(mActivity, FreeContactActivity.class);
            startActivity(consult);
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    //获取未读数
    String s = SpUtil.getUserString(mActivity, "not_read_feed_num", "0");
    if (!s.equals("0")) {
      mNotReadFeedback.setText(s);
      mNotReadFeedback.setVisibility(View.VISIBLE);
    } else {
      mNotReadFeedback.setVisibility(View.GONE);
    }
  }
}
