/*
 * Scans the current process's memory map for entries that name known hooking or instrumentation
 * tools. getSystemLibs reads every line of /proc/<pid>/maps, and getSuspiciousLibraries checks
 * those lines against the risk list with a case-insensitive substring match. An unreadable map
 * gives an empty result.
 */
package com.elroro.coreutils

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object SecurityUtils {

    /**
     * A new list is built on each call. Every entry is matched as a substring, so a short item
     * such as "flex" hits any map line that contains it.
     */
    private fun getRiskItems(): ArrayList<String> {
        return arrayListOf(
                "fridagadget",
                "substrateinserter",
                "libsubstrate",
                "substrateloader",
                "sslkillswitch2",
                "zzzzzliberty",
                "zzzzzzunsub",
                "cycript",
                "cyinject",
                "flex",
                "httpserverdebug",
                "substitute"
        )
    }

    @JvmStatic
    fun getSuspiciousLibraries(): ArrayList<String> {
        val loadedLibs = getSystemLibs()
        val riskyLibs = getRiskItems()
        val suspiciousLibs = ArrayList<String>()
        for (r in riskyLibs) {
            // Only the first loaded library matching each risk item is reported
            for (lib in loadedLibs) {
                // Each line is a whole maps record, with its address range, permissions and path.
                // A line can be added once for every item it contains, so a path with both
                // "libsubstrate" and "substrateloader" appears twice.
                if (lib.lowercase().contains(r.lowercase())) {
                    suspiciousLibs.add(lib)
                    break
                }
            }
        }
        return suspiciousLibs
    }

    private fun getSystemLibs(): ArrayList<String> {
        val fridaLibs = ArrayList<String>()
        var reader: BufferedReader
        try {
            // If the maps file cannot be opened, an empty list is returned and nothing is reported
            // as suspicious.
            reader = BufferedReader(FileReader("/proc/${android.os.Process.myPid()}/maps"))
        } catch (ignored: IOException) {
            return fridaLibs
        }
        try {
            // useLines closes the reader when reading ends. On an IOException, the lines read
            // before it are kept.
            reader.useLines {
                it.forEach { line -> fridaLibs.add(line) }
            }
        } catch (ignored: IOException) {

        }
        return fridaLibs
    }
}
