package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity: Unity's engine is not here, so the game's base activity is a
 * plain Activity.
 */
public class UnityPlayerActivity extends Activity {
}
