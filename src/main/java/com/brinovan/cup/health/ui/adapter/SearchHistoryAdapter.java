/*
 * Shows saved search history in a list and narrows it as the user types. The history is read from
 * a comma-separated preference string into HistoryItems. filterHistory and filterHistoryByPinyin
 * rebuild filteredList from the history, capped at maxCount matches, and then refresh the list.
 * Each row's root layout carries its HistoryItem as a tag and passes clicks to the SearchActivity.
 */
package com.brinovan.cup.health.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.SearchActivity;
import com.brinovan.cup.health.utils.SearchTextUtil;
import com.brinovan.cup.health.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
	private Context mContext;

	private ArrayList<HistoryItem> history;

	private final Object mLock = new Object();
	private SearchActivity searchActivity;

	//搜索历史最大条数
	private int maxCount = 10;

	public List<HistoryItem> filteredList;

	public SearchHistoryAdapter(Context context, int max, SearchActivity activity) {
		this.mContext = context;
		this.maxCount = max;
		this.searchActivity = activity;
		loadHistory();
		// Until a filter runs, the adapter shows the history list itself, not a copy.
		filteredList = history;
	}

	/**
	 * An empty stored string leaves the history empty. Otherwise each comma-separated piece
	 * becomes one item, in stored order; for example, "a,b" gives two items.
	 */
	public void loadHistory(){
		String info =  SpUtil.getSearchString(mContext, "search_history");
		history = new ArrayList<>();
		if(info.length()!=0){
			String[] array = info.split(",");
			for(int i=0;i<array.length; i++) {
				HistoryItem item = new HistoryItem().setContent(array[i]);
				history.add(item);
			}
		}
	}
	
	/**
	 * An entry matches when its lowercased text starts with the lowercased prefix, and then the
	 * lowercased text is listed. It also matches when any space-separated word in it starts with
	 * the prefix, and then the original text is listed. Example: the prefix "co" lists "Cold" as
	 * "cold" and "Head Cold" as "Head Cold".
	 */
	public void filterHistory(CharSequence prefix) {
		 if (prefix == null || prefix.length() == 0) {//为空显示所有
            synchronized (mLock) {
            	filteredList = history;
            }
         } else {
            String prefixString = prefix.toString().toLowerCase();

            final int count = history.size();
            ArrayList<HistoryItem> newValues = new ArrayList<HistoryItem>(count);
            for (int i = 0; i < count; i++) {
                final String value = history.get(i).getContent();
                final String valueText = value.toLowerCase();

                if (valueText.contains(prefixString)) {
                }
                if (valueText.startsWith(prefixString)) {
                	//优先选择开头符合
                	newValues.add(new HistoryItem().setContent(valueText));
                } else{
            
                    // Might be the full name 
                    final String[] words = valueText.split(" ");
                    final int wordCount = words.length;

                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                        	newValues.add(new HistoryItem().setContent(value));
                            break;
                        }
                    }
                }
                
                // With maxCount 10, the loop stops once the tenth match is added; a maxCount of 0
                // or less sets no limit.
                if(maxCount>0 && newValues.size() > (maxCount-1))//总数超过最大搜索历史，不再添加
               	 break;
            }
            
            filteredList = newValues;
         }
		 
		 // Runs after both branches so the list redraws from the new filteredList.
		 notifyDataSetChanged();
	}

	/**
	 * Uses the same matching and cap as filterHistory, but passes both the prefix and each entry
	 * through SearchTextUtil.getSearchText first, and both branches list the original entry text.
	 */
	public void filterHistoryByPinyin(CharSequence prefix) {
		if (prefix == null || prefix.length() == 0) {//为空显示所有
			synchronized (mLock) {
				filteredList = history;
			}
		} else {
			String prefixString = SearchTextUtil.getSearchText(prefix.toString());

			final int count = history.size();
			ArrayList<HistoryItem> newValues = new ArrayList<HistoryItem>(count);
			for (int i = 0; i < count; i++) {
				final String value = history.get(i).getContent();
				final String valueText = SearchTextUtil.getSearchText(value);

				if (valueText.contains(prefixString)) {
				}
				if (valueText.startsWith(prefixString)) {
					//优先选择开头符合
					newValues.add(new HistoryItem().setContent(value));
				} else{

					// Might be the full name
					final String[] words = valueText.split(" ");
					final int wordCount = words.length;

					for (int k = 0; k < wordCount; k++) {
						if (words[k].startsWith(prefixString)) {
							newValues.add(new HistoryItem().setContent(value));
							break;
						}
					}
				}

				if(maxCount>0 && newValues.size() > (maxCount-1))//总数超过最大搜索历史，不再添加
					break;
			}

			filteredList = newValues;
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = 0;
		// A null filteredList and an empty one both count as zero rows.
		if (filteredList != null  && filteredList.size() != 0){ 
			count = filteredList.size();
		}
		else {
			count = 0;
		}
		
		return count;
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
		SearchHistoryViewHolder holder = null;
		 if (convertView == null) {
				convertView = LayoutInflater.from(mContext)
						 .inflate(R.layout.auto_seach_list_item, parent, false);
				holder = new SearchHistoryViewHolder();	
				holder.contentText = (TextView) convertView.findViewById(R.id.auto_content);
				holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.root);				
				
				convertView.setTag(holder);
			} else {
				holder = (SearchHistoryViewHolder) convertView.getTag();
			}
		 
		 // Positions index filteredList, the same list that getCount measures.
		 HistoryItem item = filteredList.get(position);
		 if(item!=null){
			 holder.contentText.setText(item.getContent()); 
			 // The item rides on the root layout's tag, so the SearchActivity click handler can
			 // get it back from the clicked view.
			 holder.rootLayout.setTag(item);//绑定数据
			 holder.rootLayout.setOnClickListener(searchActivity);
		 }
		 
		 return convertView;
	}
}
