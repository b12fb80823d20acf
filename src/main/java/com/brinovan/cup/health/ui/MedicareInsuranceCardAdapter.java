/*
 * Adapter over MedicareInsuranceCardActivity.dataList that shows each insurance card's holder name
 * and card number in a recycled row. The holder for a new row goes into its tag and is read back
 * when the list hands that row in again. An optional ItemActionListener can be stored through
 * setItemActionListener and starts as null.
 */
package com.brinovan.cup.health.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.MedicareInsuranceCard;

class MedicareInsuranceCardAdapter extends BaseAdapter {

    final MedicareInsuranceCardActivity activity;
    private ItemActionListener itemActionListener = null;


    MedicareInsuranceCardAdapter(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
    }

    public void setItemActionListener(ItemActionListener listener){
        this.itemActionListener = listener;
    }
    @Override
    public int getCount() {
        // A null dataList is treated as empty.
        return activity.dataList != null ? activity.dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MedicareInsuranceCardViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row layout params from
            // the list without adding it; the list adds the row itself.
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.list_item_minsurance_card, parent, false);
            viewHolder = new MedicareInsuranceCardViewHolder(this,convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MedicareInsuranceCardViewHolder) convertView.getTag();
        }
                // 设置数据项到相应的视图，如TextView、ImageView等
        final MedicareInsuranceCard.DataEntity entity = activity.dataList.get(position);
        viewHolder.nameView.setText(entity.getFullName());
        viewHolder.medicalCardNoView.setText(entity.getCardNumber());

        return convertView;
    }
}
