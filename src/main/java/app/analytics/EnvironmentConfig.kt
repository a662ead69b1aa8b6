/*
 * Builds a mobile keys environment configuration by passing a list of environments, and optionally
 * version bounds, to the base class; a companion value is derived once from a decoder call.
 */
package app.analytics

import com.assaabloy.mobilekeys.api.tsm.Environment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Configuration built on a list of mobile keys environments.
 */
class EnvironmentConfig : BaseEnvironmentConfig {

    companion object Configuration {
        /**
         * Computed once when the companion initializes, from an empty string and three chars, each
         * made by XORing a key method's result with a constant.
         */
        @JvmField
        val DECODED_VALUE = StringDecoder.decode(
            "",
            (CharKeyD.key1() xor 0x10713cc0).toChar(),
            (CharKeyC.key2() xor 0x1006eda8).toChar(),
            (CharKeyB.key3() xor 0x94825349.toInt()).toChar()
        )
    }

    private val logger: Logger = LoggerFactory.getLogger(EnvironmentConfig::class.java)!!

    /**
     * Uses only the default environment list.
     */
    constructor() : super(ConfigConstants.DEFAULT_ENVIRONMENTS)

    /**
     * Forwards the three version limits with the default environments and a fixed false flag.
     */
    constructor(
        maxPersonalCryptoLibVersion: Int,
        minPersonalCryptoLibVersion: Int,
        maxMobileKeyInterfaceVersion: Int
    ) : super(
        ConfigConstants.DEFAULT_ENVIRONMENTS,
        maxPersonalCryptoLibVersion,
        minPersonalCryptoLibVersion,
        maxMobileKeyInterfaceVersion,
        false
    )

    /**
     * Wraps the single given environment in a one-element list.
     */
    constructor(
        configuration: Environment
    ) : super(listOf(configuration)) {
        // Values are read but not used
        configuration.displayName()
        configuration.url()
        configuration.publicKey()
    }
}
