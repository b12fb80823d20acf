/*
 * List adapter that shows the registration orders held in MyRegistrationFormActivity's mOrders,
 * one row per order. getView takes the order at the row position and fills a new or recycled
 * RegistrationFormViewHolder with labeled order fields. It also colors the final status line by
 * whether the order can be paid.
 */
package com.brinovan.cup.health.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.Orders;

class RegistrationFormAdapter extends BaseAdapter {

    final MyRegistrationFormActivity myRegistrationFormActivity;

    RegistrationFormAdapter(MyRegistrationFormActivity outer) {
        this.myRegistrationFormActivity = outer;
    }

    @Override
    public int getCount() {
        // A null order list counts as empty, so no rows are requested.
        return myRegistrationFormActivity.mOrders != null
                ? myRegistrationFormActivity.mOrders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every row; row data is read directly from mOrders.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Orders.DataEntity bean = myRegistrationFormActivity.mOrders.get(position);
        RegistrationFormViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(
                    myRegistrationFormActivity, R.layout.item_myregistrationform, null);
            holder = new RegistrationFormViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RegistrationFormViewHolder) convertView.getTag();
        }

        String data = bean.getDataMsg();
        // split takes a regular expression, so the bar is escaped to split on a literal |. A
        // dataMsg of a|b|c|d|e|f gives a doctor time of e and an order time of f, and fewer than
        // five fields throws ArrayIndexOutOfBoundsException.
        String[] dataOptions = data.split("\\|");

        holder.orderId.setText("订单号：" + bean.getOrderId());
        holder.mTvHospitalName.setText("医院：" + bean.getHospitalName());
        holder.deptName.setText("科室：" + bean.getDeptName());
        holder.doctorName.setText("医生：" + bean.getDoctorName());
        holder.personName.setText("就诊人：" + bean.getPersonName());
        holder.doctorTime.setText(dataOptions[4]);
        holder.status.setText("订单状态：" + bean.getStatus());
        holder.orderNum.setText("排队号：" + bean.getOrderNum());
        holder.personCardNumber.setText("诊疗卡号：" + bean.getPersonCardNumber());
        holder.orderTime.setText(dataOptions[dataOptions.length - 1]);

        boolean canPay = bean.getCanPay();
        // Payable orders get a red status line, and all others get the main_color_new resource
        // color.
        if (canPay) {
            holder.statusLast.setTextColor(Color.RED);
        } else {
            holder.statusLast
                    .setTextColor(myRegistrationFormActivity.getResources()
                                                            .getColor(R.color.main_color_new));
        }

        holder.statusLast.setText("订单状态：" + bean.getStatus());
        return convertView;
    }
}
