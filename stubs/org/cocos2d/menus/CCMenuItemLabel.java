// cocos2d-android stand-in (engine): activate(), as a tap does, calls target.selector(this).
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

public class CCMenuItemLabel extends CCNode {
	CCNode target;
	String selector;

	public static CCMenuItemLabel item(CCLabel label, CCNode target, String selector) {
		CCMenuItemLabel item = new CCMenuItemLabel();
		item.addChild(label);
		item.target = target;
		item.selector = selector;
		return item;
	}

	/**
	 * Invokes the selector with no enabled check, whereas cocos2d's menu item fires only when
	 * enabled.
	 */
	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
