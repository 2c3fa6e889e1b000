// cocos2d-android stand-in (engine): a layer of the scene graph.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
}
