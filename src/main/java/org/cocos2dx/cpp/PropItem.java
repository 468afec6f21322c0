/*
 * Holds one purchasable item's payment code, display name, price string and description.
 */
package org.cocos2dx.cpp;

public class PropItem {
	public String payPoint;
	public String name;
	public String price;
	public String desc;
	
	PropItem(String point, String n, String p, String d) {
		payPoint = point;
		name = n;
		price = p;
		desc = d;
	}
}
