/*
 * Stand-in for the Cocos2d-x engine's activity: it shows the GL view that the game's subclass
 * makes in onCreateView. The engine itself (renderer, Lua runtime) is not part of this project.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();
}
