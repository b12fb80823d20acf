/*
 * Wraps a String-to-Integer searchMap; the setter keeps the caller's map itself, not a copy.
 */
package com.brinovan.cup.health.http.model.request;

import java.util.HashMap;

public class PayedBody {

	private	HashMap<String, Integer>	searchMap;
	
	public	HashMap<String, Integer>	getSearchMap()	{
		return searchMap;
	}
	
	public	void	setSearchMap(HashMap<String, Integer>	searchMap)	{
		this.searchMap	=	searchMap;
	}
}
