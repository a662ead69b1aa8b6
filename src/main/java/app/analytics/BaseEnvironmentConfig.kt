package app.analytics

import com.assaabloy.mobilekeys.api.tsm.Environment

/**
 * The server environments the library may talk to, with the versions of the crypto library and of
 * the key interface that it accepts (no limit unless given).
 */
open class BaseEnvironmentConfig(
    val environments: List<Environment>,
    val maxPersonalCryptoLibVersion: Int,
    val minPersonalCryptoLibVersion: Int,
    val maxMobileKeyInterfaceVersion: Int,
    val isDefault: Boolean
) {
    constructor(environments: List<Environment>) : this(environments, Int.MAX_VALUE, 0, Int.MAX_VALUE, true)
}
