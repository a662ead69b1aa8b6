package app.analytics

/** Runs the library's BLE tasks off the Bluetooth callback thread. */
interface TaskExecutor {
    fun execute(task: () -> Unit)
}
