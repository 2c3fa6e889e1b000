// cocos2d-android stand-in (engine): a label keeps its text, draws nothing.
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
	String text;

	public static CCLabel makeLabel(String text, String fontName, float fontSize) {
		CCLabel label = new CCLabel();
		label.text = text;
		return label;
	}

	public void setString(String text) { this.text = text; }
	public String getString() { return text; }
}
