/*
 * Builds the list of products that may serve as a transfer origin, using the cached
 * "CACHE_OVERVIEW" entry. Accounts are added first, then cards. Any product whose ocultas mentions
 * "Transferencias" is skipped, and cards of tipo "DEBITO" are always left out. The list is rebuilt
 * on every property read, so it reflects the cache at that moment and is empty when nothing is
 * cached.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.features.overview.models.OverviewModel
import com.elroro.core.models.Transferible
import com.elroro.coreutils.CoreUtils
import com.fendalor.integration.TransfersProvider

class TransfersProviderImpl : TransfersProvider {
    override fun isTransferSmsNotifyAvailable(): Boolean {
       return false //MODULO SMS NOTIFY DESACTIVADO
    }

    override val originTransferibles: List<Transferible>
        get() {
            // A fresh list is built per read, so adding to or removing from it leaves the cached
            // overview's own lists unchanged.
            var listaOrigen: MutableList<Transferible> = ArrayList()

            val cacheOverview = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)

            if (cacheOverview != null) {
                if (cacheOverview.accounts != null) {
                    for (cuenta in cacheOverview.accounts!!) {
                        // A null or empty ocultas means the account is not hidden. Otherwise the
                        // account is dropped only when "Transferencias" is present, so an ocultas
                        // naming only "Traspasos" still lets it through.
                        if (cuenta.ocultas == null || cuenta.ocultas.isNullOrEmpty()) {
                            listaOrigen.add(cuenta)
                        } else {
                            if (!cuenta.ocultas.contains("Transferencias")) {
                                listaOrigen.add(cuenta)
                            }
                        }
                    }
                }
            }

            // Cards are appended after all accounts, which fixes the order callers see.
            val cacheOverviewSegunda = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)

            if (cacheOverviewSegunda != null) {
                if (cacheOverviewSegunda.cards != null) {
                    for (tarjeta in cacheOverviewSegunda.cards!!) {
                        // The comparison is exact and case-sensitive. A card whose tipo is
                        // "DEBITO" never appears, whatever its ocultas holds.
                        if (tarjeta.tipo != "DEBITO") {
                            if (tarjeta.ocultas == null || tarjeta.ocultas.isNullOrEmpty()) {
                                listaOrigen.add(tarjeta)
                            } else {
                                if (!tarjeta.ocultas.contains("Transferencias")) {
                                    listaOrigen.add(tarjeta)
                                }
                            }
                        }
                    }
                }
            }

            return listaOrigen
        }
}
