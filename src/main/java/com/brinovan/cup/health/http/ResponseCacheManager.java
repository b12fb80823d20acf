/*
 * Lazily creates one shared MyResponseCache with double-checked locking and returns it to callers.
 */
package com.brinovan.cup.health.http;

public class ResponseCacheManager{

	private static MyResponseCache mInstance;
	
	public static MyResponseCache getInstance(){
		if(mInstance == null){
			synchronized (ResponseCacheManager.class) {
				if(mInstance == null){
					mInstance = new MyResponseCache();
				}
			}
		}
		return mInstance;
	}
}
