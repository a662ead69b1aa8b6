/*
 * Error info of kind INT that gives ErrorInfoBase one key/value pair holding the given integer.
 */
package app.analytics;

import kotlin.Pair;

public final class IntValue extends ErrorInfoBase {
    public IntValue(int value) {
        super(ErrorKeys.Kind.INT, new Pair[]{new Pair(StringDecoder.decode("", (char) (CharKeyOne.part1() ^ 0x286f9301), (char) (CharKeyB.part2() ^ 0x9482534c)), Integer.valueOf(value))});
    }
}
