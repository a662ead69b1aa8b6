package atd.info

/** One piece of device information; read() gives its value or why it is unavailable. */
abstract class InfoProvider {
    abstract fun read(): InfoResult
}
