/*
 * Collects this operator's flow directly into the collector through flowCollect.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectUndispatched(
    collector: FlowCollector<T>
) {
    flowCollect(collector)
}
