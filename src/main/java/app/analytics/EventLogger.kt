/*
 * Implements EventReporter as a pass-through. report builds pieces of an event description but
 * logs nothing, and it hands the same event back to its caller.
 */
package app.analytics

import java.util.Objects

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class EventLogger : EventReporter {

    /**
     * The !! throws if the factory ever returns null, so construction would fail.
     */
    val logger: Logger = LoggerFactory.getLogger(EventLogger::class.java)!!

    override fun report(event: AnalyticsEvent): AnalyticsEvent {
        // values are evaluated but not used
        u3c1u3c1u3c1u3c1u3b6u3c1u3c1.ЗЗ0417З041704170417(
            "",
            (u3c2u3cdu3c2u3c2u3c2u3c2u3c2.љљљ0459љљ0459() xor 0x286f93d5).toChar(),
            (u3c2u3c2u3c2u3cdu3c2u3c2u3c2.љљ0459љ0459љ0459() xor 0x10713c3b).toChar(),
            (u3c2u3c2u3cdu3c2u3c2u3c2u3c2.љљ04590459љљ0459() xor 0x9482534b.toInt()).toChar()
        )
        event.key.id
        Objects.toString(event.attributes)
        return event
    }
}
