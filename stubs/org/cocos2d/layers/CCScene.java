// cocos2d-android stand-in (engine): the root of a scene graph.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
	public static CCScene node() { return new CCScene(); }
}
