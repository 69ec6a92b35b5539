/*
 * Supplies origin and destination products for traspasos, plus card pockets, all read from the
 * cached "CACHE_OVERVIEW" entry. Destination takes accounts and then cards whose destinoFondos is
 * true. Origin follows the same rules as the transfers origin but filters on "Traspasos". Each
 * read rebuilds its list from the cache, and an absent overview gives empty lists.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.features.overview.models.OverviewModel
import com.elroro.core.models.Transferible
import com.elroro.coreutils.CoreUtils
import com.elroro.vo.BolsilloVO
import com.belvara.integration.TraspasosProvider

class TraspasosProviderImpl : TraspasosProvider {
    override val destinationTransferibles: List<Transferible>
        get() {
            // An empty list is returned when there is no overview or when no product is flagged.
            var listaDestino: MutableList<Transferible> = ArrayList()

            val cacheOverview = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)

            if (cacheOverview != null) {
                if (cacheOverview.accounts != null) {
                    for (cuenta in cacheOverview.accounts!!) {
                        // The comparison with true excludes both false and null. Debit cards are
                        // not filtered out here, so a debit card with destinoFondos true shows up
                        // as a destination but never as an origin.
                        if (cuenta.destinoFondos == true) {
                            listaDestino.add(cuenta)
                        }
                    }
                }
            }

            // Cards are appended after accounts, so destination order is always accounts first.
            val cacheOverviewDos = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)

            if (cacheOverviewDos != null) {
                if (cacheOverviewDos.cards != null) {
                    for (tarjeta in cacheOverviewDos.cards!!) {
                        if (tarjeta.destinoFondos == true) {
                            listaDestino.add(tarjeta)
                        }
                    }
                }
            }

            return listaDestino
        }

    /**
     * Nothing here prevents the same product from appearing in both lists. An account with
     * destinoFondos true and no "Traspasos" in ocultas is offered as both origin and destination.
     */
    override val originTransferibles: List<Transferible>
        get() {
            var listaOrigen: MutableList<Transferible> = ArrayList()

            val cacheOverview = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)

            if (cacheOverview != null) {
                if (cacheOverview.accounts != null) {
                    for (cuenta in cacheOverview.accounts!!) {
                        // An account is dropped only when its ocultas mentions "Traspasos", so one
                        // that names only "Transferencias" is still offered here.
                        if (cuenta.ocultas == null || cuenta.ocultas.isNullOrEmpty()) {
                            listaOrigen.add(cuenta)
                        } else {
                            if (!cuenta.ocultas.contains("Traspasos")) {
                                listaOrigen.add(cuenta)
                            }
                        }
                    }
                }
            }

            val cacheOverviewSegunda = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)

            if (cacheOverviewSegunda != null) {
                if (cacheOverviewSegunda.cards != null) {
                    for (tarjeta in cacheOverviewSegunda.cards!!) {
                        if (tarjeta.tipo != "DEBITO") { // tarjetas DEBITO no se muestran en traspasos
                            if (tarjeta.ocultas == null || tarjeta.ocultas.isNullOrEmpty()) {
                                listaOrigen.add(tarjeta)
                            } else {
                                // Same rule for cards: hiding a card from transfers does not hide
                                // it from traspasos.
                                if (!tarjeta.ocultas.contains("Traspasos")) {
                                    listaOrigen.add(tarjeta)
                                }
                            }
                        }
                    }
                }
            }

            return listaOrigen
        }

    override fun commissionErrorAllowsOperation(): Boolean {
        // Returns a constant true, so the caller is told that a commission error still allows the
        // operation.
        return true
    }

    override fun getCardPockets(cardNumber: String): List<BolsilloVO> {
        // Every card whose numeroTarjeta equals cardNumber exactly adds all of its pockets. A card
        // holding two pockets gives two items, and two cached cards with the same number would add
        // both sets. No match gives an empty list.
        val bolsillos: MutableList<BolsilloVO> = ArrayList()

        val cacheOverview = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)

        if (cacheOverview != null) {
            if (cacheOverview.cards != null) {
                for (tarjeta in cacheOverview.cards!!) {
                    if (tarjeta.numeroTarjeta == cardNumber) {
                        // Only the map's values are taken, so the keys are dropped and the order
                        // follows the map's iteration.
                        bolsillos.addAll(tarjeta.bolsillos.values)
                    }
                }
            }
        }

        return bolsillos
    }

    override fun isTransferSmsNotifyAvailable(): Boolean {
        // Returns a constant false, as TransfersProviderImpl does.
        return false
    }
}
