/*
 * Error info of kind INT that passes its start and end to ErrorInfoBase as two key/value pairs and
 * also keeps them so the getters can read them directly.
 */
package app.analytics;

import kotlin.Pair;

public final class IntRange extends ErrorInfoBase {

    private final int end;
    private final int start;

    public IntRange(int start, int end) {
        super(ErrorKeys.Kind.INT, new Pair[]{new Pair(StringDecoder.decode("", (char) (CharKeyOne.part1() ^ 0x286f932c), (char) (CharKeyB.part2() ^ 0x94825345)), Integer.valueOf(start)), new Pair(StringDecoder.decode("", (char) (CharKeyB.part2() ^ 0x94825356), (char) (CharKeyC.part3() ^ 0x10713c45)), Integer.valueOf(end))});
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }
}
