/*
 * Sends analytics to Mixpanel and keeps a set of super properties, which the library attaches to
 * every later event. Error events go through a chain of tracking modules. Construction builds the
 * tracking state, the Mixpanel instance and the debug flag, then registers the fixed super
 * properties before any call can track. The reason-based setters register a smaller property map,
 * and one of them may also emit a retry event depending on the tracking state.
 */
package app.analytics

import android.content.Context
import android.content.pm.ApplicationInfo
import com.assaabloy.mobilekeys.api.EventParameters
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MixpanelTracker(
    context: Context,
    private val deviceInfo: DeviceInfo,
    private val sdkConfig: SdkConfig,
    private val token: String,
    private val eventParams: EventParameters,
    private val plugins: List<TrackingModule>,
) : TrackingPlugin {

    /**
     * The state is keyed by the same deviceKey result that setupSuperProperties registers as a
     * super property.
     */
    private val state = TrackingState(deviceKey(deviceInfo), AppSettings.fromContext(context))
    private val mixpanel = createMixpanel(context)
    private val isDebug = isDebuggable(context)

    private val logger: Logger = LoggerFactory.getLogger(MixpanelTracker::class.java)!!

    /**
     * This block must stay below the property initializers. Kotlin runs them in source order, so
     * moving it up would call setupSuperProperties before mixpanel and isDebug are assigned.
     */
    init {
        setupSuperProperties()
    }

    override fun trackEvent(error: ErrorFactory) {
        // The lambda receives every event the module chain yields; with no modules it sees only
        // the original event.
        dispatch(error) { e -> ReportAction(e) }
    }

    override fun startTiming(name: ErrorFactory.Event) {
        // Mixpanel starts a timer under this name and adds the elapsed time when an event of the
        // same name is tracked later; nothing is sent here.
        mixpanel.timeEvent(name.name)
    }

    override fun setupSuperProperties() {
        // The six entries hold the constructor token, the app version, the device key, the opt-in
        // value, a constant false and the debug flag.
        val fixedProps = mapOf<String, Any>(
            StringDecoder.decodeTriple("", (CharMask.value() xor 0x10713c1c).toChar(), (CharSeed.value() xor 0x286f931d).toChar(), (CharMask.value() xor 0x10713c47).toChar()) to token,
            StringDecoder.decodeTriple("", (CharSalt.value() xor 0x948253c2.toInt()).toChar(), (CharSeed.value() xor 0x286f93c9).toChar(), (CharShift.value() xor 0x1006ed24).toChar()) to deviceInfo.appVersion(),
            StringDecoder.decodeTriple("", (CharShift.value() xor 0x1006edf1).toChar(), (CharMask.value() xor 0x10713cfd).toChar(), (CharSeed.value() xor 0x286f93b6).toChar()) to deviceKey(deviceInfo),
            StringDecoder.decodePair("", (CharSeed.value() xor 0x286f9372).toChar(), (CharSeed.value() xor 0x286f93b1).toChar()) to deviceInfo.optedIn(),
            StringDecoder.decodeTriple("", (CharSeed.value() xor 0x286f93af).toChar(), (CharSeed.value() xor 0x286f934f).toChar(), (CharMask.value() xor 0x10713c44).toChar()) to defaultFlag(),
            StringDecoder.decodeTriple("", (CharSalt.value() xor 0x94825397.toInt()).toChar(), (CharShift.value() xor 0x1006ed77).toChar(), (CharShift.value() xor 0x1006ed26).toChar()) to isDebug
        )
        // The map is copied so the optional event-value entry can be added below.
        val props = fixedProps.toMutableMap()
        val eventValue = eventParams.customEventValue()
        // A present custom value is stored as a Short; an absent one unregisters a super property
        // instead.
        if (eventValue != null) {
            props[StringDecoder.decodeTriple("", (CharSeed.value() xor 0x286f93a5).toChar(), (CharShift.value() xor 0x1006ed74).toChar(), (CharShift.value() xor 0x1006ed24).toChar())] = eventValue.toShort()
        } else {
            mixpanel.unregisterSuperProperty(StringDecoder.decodePair("", (CharSalt.value() xor 0x94825354.toInt()).toChar(), (CharMask.value() xor 0x10713c48).toChar()))
        }
        // Registering merges into the existing super properties, so keys missing from this map
        // keep their earlier values.
        mixpanel.registerSuperPropertiesMap(props)
    }

    override fun setSuperPropertiesWithCode(reason: String, code: Int) {
        // Properties are registered before the retry event, so that event already carries the new
        // reason.
        mixpanel.registerSuperPropertiesMap(superProps(reason))
        // state.shouldTrack alone decides whether a RetryEvent is sent; the properties are
        // registered either way.
        if (state.shouldTrack(code)) trackEvent(RetryEvent(code))
    }

    /**
     * Any shared set bit counts: flags 6 and flag 2 give 2, so true; flags 4 and flag 2 give 0, so
     * false.
     */
    fun hasFlag(flags: Int, flag: Int): Boolean = (flags and flag) != 0

    override fun setSuperProperties(reason: String) {
        mixpanel.registerSuperPropertiesMap(superProps(reason))
    }

    /**
     * The parts are joined with no separator: "X", "Y", "12", "3.0" give "XY123.0".
     */
    private fun deviceKey(deviceInfo: DeviceInfo): String =
        "${deviceInfo.model()}${deviceInfo.manufacturer()}${deviceInfo.osVersion()}${deviceInfo.appVersion()}"

    private fun isDebuggable(context: Context): Boolean =
        hasFlag(context.applicationInfo.flags, ApplicationInfo.FLAG_DEBUGGABLE)

    private fun superProps(reason: String?): Map<String, Any> {
        val props = mutableMapOf<String, Any>()
        // A null reason adds no entry, so any earlier value for that key stays registered.
        reason?.let { props[StringDecoder.decodeTriple("", (CharSalt.value() xor 0x94825342.toInt()).toChar(), (CharSalt.value() xor 0x94825317.toInt()).toChar(), (CharShift.value() xor 0x1006ed27).toChar())] = it }
        // This key is always set to an empty string, so every call overwrites its previous value.
        props[StringDecoder.decodePair("", (CharShift.value() xor 0x1006ed58).toChar(), (CharMask.value() xor 0x10713c40).toChar())] = ""
        return props
    }

    private fun createMixpanel(context: Context): MixpanelAPI =
        MixpanelAPI.getInstance(context, StringDecoder.decodePair("", (CharMask.value() xor 0x10713ca3).toChar(), (CharSalt.value() xor 0x94825345.toInt()).toChar()))

    companion object {
        // Encoded property names, decoded when the class is loaded
        private val PROPERTY_KEY_FIRST = StringDecoder.decodePair("", (CharMask.value() xor 0x10713c07).toChar(), (CharSeed.value() xor 0x286f93b3).toChar())
        private val PROPERTY_KEY_SECOND = StringDecoder.decodeTriple("", (CharMask.value() xor 0x10713cca).toChar(), (CharSalt.value() xor 0x94825362.toInt()).toChar(), (CharSalt.value() xor 0x9482534d.toInt()).toChar())
        private val PROPERTY_KEY_THIRD = StringDecoder.decodePair("", (CharMask.value() xor 0x10713cba).toChar(), (CharMask.value() xor 0x10713c47).toChar())
        private val PROPERTY_KEY_FOURTH = StringDecoder.decodePair("", (CharMask.value() xor 0x10713cf9).toChar(), (CharSeed.value() xor 0x286f93b2).toChar())
        private val PROPERTY_KEY_FIFTH = StringDecoder.decodeTriple("", (CharSeed.value() xor 0x286f9351).toChar(), (CharSeed.value() xor 0x286f93ae).toChar(), (CharSeed.value() xor 0x286f93b0).toChar())
        private val PROPERTY_KEY_SIXTH = StringDecoder.decodePair("", (CharMask.value() xor 0x10713c07).toChar(), (CharSeed.value() xor 0x286f93bf).toChar())
        private val PROPERTY_KEY_SEVENTH = StringDecoder.decodeTriple("", (CharMask.value() xor 0x10713c97).toChar(), (CharShift.value() xor 0x1006edb0).toChar(), (CharMask.value() xor 0x10713c46).toChar())
        private val PROPERTY_KEY_EIGHTH = StringDecoder.decodeTriple("", (CharSalt.value() xor 0x9482535a.toInt()).toChar(), (CharShift.value() xor 0x1006ed01).toChar(), (CharSeed.value() xor 0x286f93b7).toChar())
        private val PROPERTY_KEY_NINTH = StringDecoder.decodeTriple("", (CharShift.value() xor 0x1006ed82).toChar(), (CharMask.value() xor 0x10713ccb).toChar(), (CharShift.value() xor 0x1006ed26).toChar())
        private val PROPERTY_KEY_TENTH = StringDecoder.decodePair("", (CharMask.value() xor 0x10713ce7).toChar(), (CharShift.value() xor 0x1006ed21).toChar())
        private val PROPERTY_KEY_ELEVENTH = StringDecoder.decodePair("", (CharSalt.value() xor 0x948253cf.toInt()).toChar(), (CharShift.value() xor 0x1006ed23).toChar())
        private val PROPERTY_KEY_TWELFTH = StringDecoder.decodePair("", (CharShift.value() xor 0x1006edca).toChar(), (CharShift.value() xor 0x1006ed2e).toChar())

        // Always false; it supplies the value of one fixed super property in setupSuperProperties.
        private fun defaultFlag(): Boolean = false
    }

    // Passes the event through every module's chain, then hands each result to builder
    private fun dispatch(
        initial: ErrorFactory,
        builder: (ErrorFactory) -> Unit,
    ) {
        // The fold wraps in list order, so plugins [A, B] give B.wrap(A.wrap(start)) with the last
        // module outermost. An empty list leaves the plain starting chain.
        val pipeline = plugins.fold(Chain.start(initial)) { acc, plugin ->
            plugin.wrap(acc)
        }
        // The builder runs once per element of the final chain, in the chain's iteration order.
        pipeline.forEach { builder(it) }
    }
}
