package app.analytics

/** The library's configuration that a tracker is built with. */
class SdkConfig
