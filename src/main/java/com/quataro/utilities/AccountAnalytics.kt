/*
 * Holds compile-time string identifiers for account overview actions and account commands, grouped
 * in one object for reuse.
 */
package com.quataro.utilities

object AccountAnalytics {
    const val ACC_ACCOUNTS_OVERVIEW_OPERATION = "AccPGCuentaOperacion"
    const val ACC_ACCOUNTS_OVERVIEW_OPEN = "AccPGCuentaAbrir"
    const val CMD_MODIFICAR_ALIAS_CUENTA = "CmdModificarAliasCuenta"
    const val CMD_LISTA_CUENTA_ALIAS = "CmdListaCuentaAlias"
    const val CMD_ULTIMOS_MOVIMIENTOS = "CmdUltimosMovimientos"
}
