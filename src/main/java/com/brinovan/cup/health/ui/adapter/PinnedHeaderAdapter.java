/*
 * Adapts an indexed list for a list view with a pinned section header; section rows sit at the
 * positions held in sectionPositions. Position 0 always shows the caller's headerView. Every other
 * row is built from the row or section layout and shows the item's label. getPinnedHeaderState and
 * configurePinnedSectionView, from IPinnedHeader, both find the current section with
 * getSectionForPosition and store it in the shared mCurrentSectionPosition.
 */
package com.brinovan.cup.health.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.model.ListItemWithIndex;
import com.brinovan.cup.health.ui.view.IPinnedHeader;
import com.brinovan.cup.health.ui.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Locale;

public class PinnedHeaderAdapter extends BaseAdapter implements AbsListView.OnScrollListener, Filterable, IPinnedHeader {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_OTHER = 2;

    Context mContext;

    LayoutInflater mLayoutInflater;

    LinearLayout headerView;

    ArrayList<ListItemWithIndex> mListItems;

    ArrayList<Integer> sectionPositions;
    int mCurrentSectionPosition = 0;
    int nextSectionPosition = 0;


    private static final String HEADER_TAG = "HEADER";

    public PinnedHeaderAdapter(Context context, LinearLayout headerView,
                               ArrayList<ListItemWithIndex> listItems, ArrayList<Integer> sectionPositions) {
        super();
        this.mContext = context;
        this.headerView = headerView;
        // The tag marks the header so that getView can recognise it when the list hands it back as
        // a recycled convertView.
        this.headerView.setTag(HEADER_TAG);
        this.mListItems = listItems;
        this.sectionPositions = sectionPositions;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Returning false makes the list ask isEnabled for each row, which turns off section rows.
     */
    @Override
    public boolean areAllItemsEnabled() {

        return false;
    }



    /**
     * Sets the pinned label to the label of the section that the position falls in, and records
     * that section's index. At position 0 the view is left unchanged.
     */
    @Override
    public void configurePinnedSectionView(View v, int position) {
        if(position!=0){
            TextView alphaChar = (TextView) v;

            mCurrentSectionPosition = getSectionForPosition(position);
            ListItemWithIndex rowItem = mListItems.get(mCurrentSectionPosition);

            alphaChar.setText(rowItem.getLabel());
        }
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public Filter getFilter() {

        return null;
    }

    @Override
    public Object getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mListItems.get(position).hashCode();
    }

    /**
     * Only two types are returned, matching getViewTypeCount, so the list recycles row views and
     * section views separately.
     */
    @Override
    public int getItemViewType(int position) {
        return sectionPositions.contains(position) ? VIEW_TYPE_SECTION
                : VIEW_TYPE_NORMAL;
    }

    /**
     * Returns 0 for an empty list, a negative position or a section row, 2 for the last row before
     * the next section, and 1 otherwise. Example with sections [0, 4, 9]: position 3, in section
     * 0, has next section 4, and 3 == 4 - 1 gives 2. Position 10, in section 9, gets 9 itself as
     * the next section, so it gives 1.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (getCount() == 0 || position < 0) {
            return 0;
        }
        if (sectionPositions.indexOf(position) != -1) {
            return 0;
        }
        mCurrentSectionPosition = getSectionForPosition(position);
        nextSectionPosition = getNextSectionPosition(mCurrentSectionPosition);
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup v = null;

        // Position 0 is always the caller's header, never a recycled or inflated row.
        if(position==0){
            v= headerView;
        }else {
            // A fresh row is built when nothing is recycled or when the recycled view is the
            // header. The header shares a view type with other rows and must not be reused for
            // them.
            if(convertView == null || (HEADER_TAG).equals((convertView.getTag() !=null)?convertView.getTag().toString(): "")){
                // Every built row is a LinearLayout wrapping the inflated layout, which the else
                // branch relies on when it casts convertView.
                v = new LinearLayout(mContext);
                LayoutInflater holder = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int itemType = getItemViewType(position);
                int layoutRes=-1;
                switch (itemType) {
                    case (VIEW_TYPE_NORMAL): {
                        layoutRes=R.layout.pinnedheader_listview_row_view;
                        break;
                    }
                    case (VIEW_TYPE_SECTION): {
                        layoutRes=R.layout.pinnedheader_listview_section_row_view;
                        break;
                    }
                    default: {

                    }
                }

                holder.inflate(layoutRes, v, true);
            }else {
                v=(LinearLayout)convertView;
            }
            // Both layouts are searched for row_title, and the label is set only where that view
            // exists.
            View textView = v.findViewById(R.id.row_title);
            if(textView!=null)  ((TextView) textView).setText(mListItems.get(position).getLabel());
        }

        return v;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        return !sectionPositions.contains(position);
    }

    /**
     * Each scroll hands the first visible position to PinnedHeaderListView.configureHeaderView;
     * other list views are ignored.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Uppercases the first character of the row's value with the default locale and returns the
     * index of the first item whose label equals it, or 0 if none does. Example: the value
     * "banana" gives "B", and if item 4 is labelled "B" the result is 4. Values must be non-empty,
     * because substring(0, 1) throws on an empty string.
     */
    public int getSectionForPosition(int position) {
        String firstChar = mListItems.get(position).getValue().substring(0, 1)
                .toUpperCase(Locale.getDefault());
        int i = 0;
        for (; i < mListItems.size(); i++) {
            if (firstChar.equals(mListItems.get(i).getLabel())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the section position after the given one, or the same position for the last section;
     * with [0, 4, 9], 4 gives 9 and 9 gives 9. A position missing from the list yields index -1
     * and therefore the first section.
     */
    public int getNextSectionPosition(int sectionPosition) {
        int index = sectionPositions.indexOf(sectionPosition);
        return (index + 1 < sectionPositions.size()) ? sectionPositions.get(index + 1) : sectionPositions.get(index);
    }



}
