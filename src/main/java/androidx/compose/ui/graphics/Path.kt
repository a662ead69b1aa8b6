package androidx.compose.ui.graphics

/**
 * A path of the app's geometry helpers; [AndroidPath] is the one kind.
 */
interface Path
