/*
 * Groups three kinds of helper: precondition checks, Compose RoundRect helpers, and builders that
 * assemble SQLite statement strings by plain concatenation. The SQL builders quote nothing, so
 * table, column and type strings must already be valid SQL text. getClass, getMethod and
 * invokeMethod return null instead of throwing when CrashShieldHandler already marks this object
 * as crashing or when the reflective call fails. A caller therefore cannot tell such a failure
 * from a lookup or method whose result is null.
 */
package com.brivono.fs.trframework

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale

object SqlReflectionUtils {

    @JvmStatic
    fun RoundRect.isSimple(): Boolean = topLeftCornerRadius.let { tl ->
        tl.x == tl.y &&
                tl.x == topRightCornerRadius.x &&
                tl.x == topRightCornerRadius.y &&
                tl.x == bottomRightCornerRadius.x &&
                tl.x == bottomRightCornerRadius.y &&
                tl.x == bottomLeftCornerRadius.x &&
                tl.x == bottomLeftCornerRadius.y
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, message: Any?) = if (expression) Unit else throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun checkArgumentNonnegative(value: Int) = if (value < 0) throw IllegalArgumentException() else value

    @JvmStatic
    fun checkArgumentNonnegative(value: Int, errorMessage: String) = if (value < 0) throw IllegalArgumentException(errorMessage) else value

    @JvmStatic
    fun checkNotNull(obj: Any?, message: Any?) = obj ?: throw NullPointerException("$message")

    @JvmStatic
    fun checkState(expression: Boolean, message: String) = if (expression) Unit else throw IllegalStateException(message)

    @JvmStatic
    fun RoundRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: CornerRadius): RoundRect {
        // The same radius object is applied to all four corners of the 8-argument RoundRect
        // constructor.
        val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
        return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
    }

    @JvmStatic
    fun buildCreateTableWithColumnsSql(tableName: String, columns: Map<String, String>): String = StringBuilder().run {
        append("CREATE TABLE " + tableName + " (")
        var first = true
        for (columnName in columns.keys) {
            append(if (first) "" else ",")
            append(columnName).append(" ").append(columns[columnName])
            first = false
        }
        append(");")
        this
    }.toString()


    @JvmStatic
    fun buildCreateTableSql(table: TableRecord): String = StringBuilder().run {
        append("CREATE TABLE " + table.getTableName() + " (")
        val cols = table.columnNames
        val colDataTypes = table.getColumnTypes()
        if (cols.size != colDataTypes.size) throw RuntimeException("Column Names and Datatypes do not match!")
        for (i in cols.indices) {
            append(cols[i])
            append(" ")
            append(colDataTypes[i])
            if (i < cols.size - 1) append(", ")
        }
        table.getPrimaryKey()?.let { primary -> append(", PRIMARY KEY(").append(primary).append(")") }
        append(");")
        this
    }.toString()

    @JvmStatic
    fun buildTableCopySql(tableName: String, tempTableCreate: String, newTableColumns: Array<String>): String = StringBuilder().run {
        append("INSERT INTO " + tempTableCreate + "(")
        var first = true
        for (col in newTableColumns) {
            append(if (first) "" else ",")
            append(col)
            first = false
        }
        append(")")
        append(" SELECT ")
        first = true
        for (col in newTableColumns) {
            append(if (first) "" else ",")
            append(col)
            first = false
        }
        append(" FROM ").append(tableName).append(";")
        this
    }.toString()

    @JvmStatic
    fun buildRenameTableSql(from: String, to: String): String = "ALTER TABLE %s RENAME TO %s;".format(Locale.US, from, to)

    /**
     * IF EXISTS lets this statement succeed when the table is absent.
     */
    @JvmStatic
    fun buildDropTableSql(tableName: String): String = "DROP TABLE IF EXISTS %s;".format(Locale.US, tableName)

    @JvmStatic
    fun buildAddColumnSql(tableName: String, colName: String, colType: String): String =
            "ALTER TABLE %s ADD COLUMN %s %s;".format(Locale.US, tableName, colName, colType)

    @JvmStatic
    fun getClass(fullyQualifiedName: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        var retVal: Class<*>? = null
        try {
            // Class.forName also initializes the class, running its static initializers. An
            // unknown name gives null; any other throwable is handed to CrashShieldHandler and
            // null is returned.
            retVal = Class.forName(fullyQualifiedName)
        } catch (x: ClassNotFoundException) {
            retVal = null
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, this)
        }
        return retVal
    }

    @JvmStatic
    fun getMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            var retVal: Method? = null
            try {
                // Class.getMethod finds only public methods, including inherited ones, and a
                // missing method gives null.
                retVal = clazz.getMethod(methodName, *parameterTypes)
            } catch (x: NoSuchMethodException) {
                retVal = null
            }
            return retVal
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            var retVal: Any? = null
            try {
                // A non-null obj is cast to clazz first, so a receiver of the wrong type throws
                // ClassCastException, which reaches the outer catch and gives null. A null obj is
                // passed through for static methods. Exceptions thrown by the invoked method
                // arrive as InvocationTargetException and also give null.
                retVal = method.invoke(if (obj != null) clazz.cast(obj) else obj, *args)
            } catch (x: IllegalAccessException) {
                retVal = null
            } catch (x: InvocationTargetException) {
                retVal = null
            }
            return retVal
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return null
        }
    }
}
