package com.oblevex.justinmobile.obscured;

/**
 * Calls {@link TagNames#tagFor(Class)} for {@link DeviceUtils} when this class is loaded.
 */
public class StaticInitializer {

  static {
    TagNames.tagFor(DeviceUtils.class);
  }
}
