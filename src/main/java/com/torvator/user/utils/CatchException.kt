/*
 * Installs a process-wide handler for uncaught exceptions that appends each crash's stack trace,
 * headed by a timestamp, to a log file at the root of external storage. It then passes the
 * exception on to the handler that was installed before it. init() must be called so that the
 * previous handler is saved in default before this one replaces it.
 */
package com.torvator.user.utils

import android.os.Environment
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter

class CatchException : Thread.UncaughtExceptionHandler {
    var rootdir = Environment.getExternalStorageDirectory().absolutePath

    override fun uncaughtException(t: Thread, e: Throwable?) {
        // Writes on this thread, so the file is complete before the previous handler may end the
        // process.
        try {
            writeSdCard(e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        e?.printStackTrace()
        default?.uncaughtException(t, e)
    }

    private fun writeSdCard(e: Throwable?) {
        var fileName: String = rootdir + "/crash-log.txt"

        val file = File(fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        // The file is opened in append mode, so successive crashes pile up in one file rather than
        // overwriting each other.
        val fileWriter = FileWriter(file, true)
        val printWriter = PrintWriter(fileWriter)

        printWriter.print("${XcTimeUtils.get_yMd_hms(System.currentTimeMillis().toString())}  \\r\\n")
        printWriter.println()
        e?.printStackTrace(printWriter)

        printWriter.println()
        printWriter.println()
        printWriter.println()
        printWriter.println()

        printWriter.close()
        fileWriter.close()
    }

    companion object {
        var default: Thread.UncaughtExceptionHandler? = null
        fun init() {
            default = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CatchException())
        }
    }
}
