// cocos2d-android stand-in (engine): the view the director would draw in.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) { super(context); }
}
