/*
 * Converts transfer data between presentation and domain models. Each transform overload is picked
 * by its argument type: transfers, transferables and favorites go from VO to domain, while
 * transferables, favorites and commissions go from domain to VO. The transfer conversion calls the
 * transferable and favorite overloads for its nested objects. Every constructor is called with
 * positional arguments, so the argument order must match the target constructor, or values of the
 * same type swap silently.
 */
package com.belvara.presentation.mapper

import com.belvara.domain.model.Commission
import com.belvara.domain.model.Favorite
import com.belvara.domain.model.InternalTransfer
import com.belvara.domain.model.Transferable
import com.belvara.presentation.model.CommissionVO
import com.belvara.presentation.model.FavoriteVO
import com.belvara.presentation.model.InternalTransferVO
import com.belvara.presentation.model.TransferableVO

class Mapper{
    companion object {
        fun transform(transfer: InternalTransferVO): InternalTransfer {
            var fav: Favorite? = null

            // favorite is a mutable property, so it is not smart-cast after this check and needs
            // the !! below.
            if (transfer.favorite != null) {
                fav = transform(transfer.favorite!!)
            }
            // hostCoin comes from the source and is null when there is no source. Pocket ids
            // become strings only when the pocket exists, so a missing pocket gives null rather
            // than the text "null". The VO's commission is not passed on.
            return InternalTransfer(
                transfer.source?.let { transform(it) },
                transfer.destination?.let { transform(it) },
                transfer.concept,
                transfer.centsAmount,
                transfer.source?.hostCoin,
                transfer.justify,
                fav,
                if (transfer.destinationPocketVO != null) transfer.destinationPocketVO?.bolsilloId.toString() else null,
                if (transfer.sourcePocketVO != null) transfer.sourcePocketVO?.bolsilloId.toString() else null,
                transfer.monthsInstalmentSource?.toString()
            )
        }

        /**
         * Copies each field by position. The VO property is isMultipocket and the domain one is
         * isMultiPocket.
         */
        fun transform(transferable: TransferableVO): Transferable {
            return Transferable(
                transferable.alias,
                transferable.iban,
                transferable.hostCoin,
                transferable.number,
                transferable.balance,
                transferable.notificationHashId,
                transferable.type,
                transferable.typeDescription,
                transferable.isMultipocket
            )
        }

        /**
         * Commission is only mapped from domain to VO, and its amounts stay in cents.
         */
        fun transform(commission: Commission): CommissionVO {
            return CommissionVO(
                commission.centsAmount,
                commission.hostCoin,
                commission.commissionCentsNoFees,
                commission.feesCents
            )
        }

        /**
         * This is private, so only the transfer conversion uses it. The pocket values are passed
         * through as they are.
         */
        private fun transform(favoriteVO: FavoriteVO): Favorite {
            return Favorite(
                favoriteVO.id,
                favoriteVO.description,
                favoriteVO.URL,
                favoriteVO.notificationHashId,
                favoriteVO.commandName,
                favoriteVO.sourcePocketVO,
                favoriteVO.destinyPocketVO,
                favoriteVO.monthsInstalmentSource
            )
        }

        fun transform(favorite: Favorite): FavoriteVO {
            return FavoriteVO(
                favorite.id,
                favorite.description,
                favorite.URL,
                favorite.notificationHashId,
                favorite.commandName,
                favorite.sourcePocketVO,
                favorite.destinyPocketVO,
                favorite.monthsInstalmentSource
            )
        }

        /**
         * Mirrors the TransferableVO overload and keeps the same field order.
         */
        fun transform(transferable: Transferable): TransferableVO {
            return TransferableVO(
                transferable.alias,
                transferable.iban,
                transferable.hostCoin,
                transferable.number,
                transferable.balance,
                transferable.notificationHashId,
                transferable.type,
                transferable.typeDescription,
                transferable.isMultiPocket
            )
        }

    }
}
