/*
 * Forwards Android-side events into Unity by calling UnityPlayer.UnitySendMessage, which invokes a
 * named method on a named scene GameObject with one string argument. Callers fetch the shared
 * instance through getInstance, and each method fixes which Unity method receives the call and how
 * its value is turned into text.
 */
package com.yx.uabridge;

import com.unity3d.player.UnityPlayer;

public class UnityHandler {
  /**
   * Created on the first getInstance call and reused by all later calls.
   */
  private static UnityHandler sUnityHandler = null;
  /**
   * Every method below targets this GameObject, so reassigning it redirects all later messages.
   */
  public static String GAMEOBJECT_NAME = "UnityHandler";
  public static String HANDLE = "Handle";
  public static String PURCHASE = "PurchaseSuccess";
  public static String GET_SERVER_TIME = "GetServerTime";
  public static String NEW_QUEST = "NewQuest";
  public static String VIDEOFETCHCOMPLETED = "VideoFetchCompleted";
  public static String VIDEOFETCHFAILED = "VideoFetchFailed";

  public static String VIDEOCOMPLETED = "VideoCompleted";
  public static String VIDEOSTARTED = "VideoStarted";
  public static String VIDEOSHOW = "VideoShow";
  public static String VIDEOHIDE = "VideoHide";
  /**
   * The constant's declared name is the argument sent, so onPause arrives in Unity as "onPause".
   */
  public enum Message {
    onCreate,
    onStart,
    onResume,
    onPause,
    onStop,
    onDestroy,
    onFullScreenClosed,
  }

  public static UnityHandler getInstance() {
    if (sUnityHandler == null)
      sUnityHandler = new UnityHandler();
    return sUnityHandler;
  }

  public void sendMessage(Message message) {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, HANDLE, message.toString());
  }

  public void onPurchaseSuccess(int productId) {
    // The id is sent in decimal form, so 42 arrives as "42".
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, PURCHASE, "" + productId);

  }

  public void onGetServerTime(long serverTime) {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, GET_SERVER_TIME, "" + serverTime);

  }

  public void onNewQuest(String data) {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, NEW_QUEST, data);

  }
  /**
   * The video methods carry no data; the empty string only fills the required argument.
   */
  public void onVideoFetchCompleted() {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOFETCHCOMPLETED, "");
  }
  public void onVideoFetchFailed() {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOFETCHFAILED, "");
  }
  public void onVideoCompleted() {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOCOMPLETED, "");
  }
  public void onVideoStarted() {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOSTARTED, "");
  }
  public void onVideoShow() {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOSHOW, "");
  }
  public void onVideoHide() {
    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOHIDE, "");
  }
}
