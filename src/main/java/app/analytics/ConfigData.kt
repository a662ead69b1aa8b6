package app.analytics

/** The library's configuration, built once by ConfigDefaults and held by ConfigHolder. */
class ConfigData
