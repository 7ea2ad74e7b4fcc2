package com.galtetec.lrbasecompose;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 0x7f1000b7;

    private string() {}
  }
}
