// cocos2d-android stand-in (engine): keeps the scene graph, draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
	List<CCNode> children = new ArrayList<CCNode>();
	CCNode parent;
	int tag;

	public CCNode addChild(CCNode child) {
		children.add(child);
		child.parent = this;
		return this;
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		parent.children.remove(this);
		parent = null;
	}

	public List<CCNode> getChildren() { return children; }
	public CCNode getParent() { return parent; }
	public void setTag(int tag) { this.tag = tag; }
	public int getTag() { return tag; }

	/**
	 * Discards the position, whereas cocos2d-android stores it on the node.
	 */
	public void setPosition(float x, float y) {}
}
