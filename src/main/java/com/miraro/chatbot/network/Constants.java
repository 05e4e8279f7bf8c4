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

  /**
   * The support servers' base URL: the setting vellara.chatbot.server (scheme, host and port) when
   * it is set, else the given URL.
   */
  public static String serverBase(String fallback) {
    String base = System.getProperty("vellara.chatbot.server");
    return base == null || base.isEmpty() ? fallback : base;
  }
}
