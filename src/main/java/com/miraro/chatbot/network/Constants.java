package com.miraro.chatbot.network;

/**
 * sdk版本及媒体文件后缀常量
 */

public class Constants {
  public static String versionName = "1.7.4";
  public static String sdkVersion = "1.7.4.2";
  /**
   * Suffixes are lower case and have no leading dot.
   */
  public static final String[] imageSuffixes = {"png", "jpg", "jpeg", "gif"};
  public static final String[] videoSuffixes = {"mp4", "3gp"};
}
