/*
 * Holds one shared string constant used as the transfers account option.
 */
package com.fendalor.utilities

object TransfersConstants {
    const val ACC_OPT_TRANSFERS = "Transferencias"
}
