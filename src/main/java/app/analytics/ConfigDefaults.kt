package app.analytics

/** Builds the default configuration when ConfigHolder first reads it. */
object ConfigDefaults : () -> ConfigData {
    override fun invoke(): ConfigData = ConfigData()
}
