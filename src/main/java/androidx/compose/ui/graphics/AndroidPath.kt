package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect

/**
 * A path over an Android path.
 */
class AndroidPath(val internalPath: android.graphics.Path = android.graphics.Path()) : Path {

    val isEmpty: Boolean
        get() = internalPath.isEmpty

    fun addRect(rect: Rect) {
        internalPath.addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CCW)
    }

    /**
     * Sets this path to [path1] combined with [path2]: 0 difference, 1 intersection, 2 union,
     * 3 exclusive or, 4 reverse difference. False when the combination could not be made.
     */
    fun op_N5in7k0(path1: Path, path2: Path, operation: Int): Boolean {
        val op = when (operation) {
            0 -> android.graphics.Path.Op.DIFFERENCE
            1 -> android.graphics.Path.Op.INTERSECT
            3 -> android.graphics.Path.Op.XOR
            4 -> android.graphics.Path.Op.REVERSE_DIFFERENCE
            else -> android.graphics.Path.Op.UNION
        }
        return internalPath.op((path1 as AndroidPath).internalPath, (path2 as AndroidPath).internalPath, op)
    }

    fun reset() {
        internalPath.reset()
    }
}
