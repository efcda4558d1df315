package iptv.online.tv.all.channels.ru.ip.all.channels.tv;

public final class BuildConfig {
  public static final String AD = "https://ads.example/release/ads-iptv";
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "iptv.online.tv.all.channels.ru.ip.all.channels.tv";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.0";
}
