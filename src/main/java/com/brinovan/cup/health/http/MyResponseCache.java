/*
 * Keeps in-memory response data under string keys in several maps. put and putBean share one
 * history list. Once that list holds more than CACHE_LIMIT keys, each removes the oldest key from
 * the map it writes. The order-item, date and time maps have no limit, and this class never
 * removes from them. Callers reach the one shared instance through ResponseCacheManager.
 */
package com.brinovan.cup.health.http;

import com.brinovan.cup.health.http.model.response.DoctorsListV2.DataEntity.RegDateDtoListEntity.TimeRegDtoListEntity;
import com.brinovan.cup.health.ui.model.RegisterDateInfo;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;

public class	MyResponseCache {
	private static	int	CACHE_LIMIT	=	10;
	/**
	 * Records keys in insertion order for both put and putBean, so the limit of 10 counts keys
	 * from both methods together.
	 */
	private	LinkedList<String>	history = new LinkedList<String>();
	/**
	 * A Hashtable, so a null key or value makes put throw NullPointerException after the key is
	 * already in history.
	 */
	private	Hashtable<String,	String>	cache = new Hashtable<String,	String>();
	private	HashMap<String,	Object>	cacheBean = new HashMap<String,	Object>();
	private	HashMap<String,	String>	cacheItem = new HashMap<String,String>();
	private	HashMap<String,	RegisterDateInfo>	DateRegs = new HashMap<String, RegisterDateInfo>();
	private	HashMap<String,	TimeRegDtoListEntity>	TimeRegs = new HashMap<String, TimeRegDtoListEntity>();
	
	public	String	get(String	strItem)	{
		return	cache.get(strItem);
	}
	
	public	Object	getBean(String	strItem)	{
		return	cacheBean.get(strItem);
	}
	public RegisterDateInfo getDatePlanBean(String key) {
		return DateRegs.get(key);
	}
	public HashMap getDateRegs() {
		// Returns the live map, not a copy, so changes made by the caller alter the cache itself.
		return DateRegs;
	}
	public	String	getOrderItem(String	strItem)	{
		return	cacheItem.get(strItem);
	}
	public TimeRegDtoListEntity getTimePlanBean(String key) {
		return TimeRegs.get(key);
	}
	public HashMap getTimeRegs() {
		return TimeRegs;
	}
	public	void	put(String	key,	String	value)	{
		history.add(key);
		// Example: after ten earlier calls, the eleventh raises the size to 11. poll then takes
		// the first key recorded, and that key is removed from cache before the new value is
		// stored.
		if	(history.size()	>	CACHE_LIMIT)	{
			String	strKey	=	history.poll();
			cache.remove(strKey);	
		}
		cache.put(key,	value);		
	}
	
	public	void	putBean(String	key,	Object	bean)	{
		history.add(key);
		if	(history.size()	>	CACHE_LIMIT)	{
			String	strKey	=	history.poll();
			cacheBean.remove(strKey);	
		}
		cacheBean.put(key,	bean);		
	}
	public void putDatePlanBean(String key, RegisterDateInfo bean) {
		DateRegs.put(key, bean);
	}
	public	void	putOrderItem(String	key,	String	value)	{
		cacheItem.put(key,	value);		
	}
	
	public void putTimePlanBean(String key, TimeRegDtoListEntity bean) {
		TimeRegs.put(key, bean);
	}
}
