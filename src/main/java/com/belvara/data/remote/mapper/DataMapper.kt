/*
 * Converts between remote DTOs, shared core models and domain models through four companion
 * overloads named transform, each chosen by the type of its argument. A domain transfer becomes
 * its request body. A commission DTO and a transfer DTO become domain objects, and a core
 * Transferible becomes a domain Transferable. Each call stands alone, and no state is shared
 * between calls.
 */
package com.belvara.data.remote.mapper

import com.elroro.core.models.Transferible
import com.elroro.coreutils.CurrencyUtils
import com.belvara.TransferableType
import com.belvara.data.remote.dto.CommissionInfoDTO
import com.belvara.data.remote.dto.InternalTransferDTO
import com.belvara.data.remote.dto.InternalTransferRequestDTO
import com.belvara.domain.model.Commission
import com.belvara.domain.model.Favorite
import com.belvara.domain.model.InternalTransfer
import com.belvara.domain.model.Transferable

class DataMapper {
   companion object {
       /**
        * IMPORTE and IMPORTE_CENTIMOS both come from the same amount, the first formatted by
        * CurrencyUtils as a comma-separated decimal string and the second as its plain toString.
        * The account number and host currency are null when the matching account is null.
        */
       fun transform(internalTransfer: InternalTransfer): InternalTransferRequestDTO {
           return InternalTransferRequestDTO(
               source = internalTransfer.sourceAccount?.number,
               destination = internalTransfer.destinationAccount?.number,
               amount = CurrencyUtils.getCommaSeparatedDecimalString(internalTransfer.amount),
               concept = internalTransfer.concept,
               centsAmount = internalTransfer.amount.toString(),
               justify = internalTransfer.hasJustify.toString(),
               hostCoin = internalTransfer.sourceAccount?.hostCoin,
               destinyPocket = internalTransfer.destinyPocket,
               sourcePocket = internalTransfer.sourcePocket,
               monthsInstalmentSource = internalTransfer.monthsInstalmentSource
           )
       }

       /**
        * Parses the string amounts with toLongOrNull, so text such as "12.50" or a blank value
        * becomes null rather than throwing, while "1250" becomes 1250. Optional fields that are
        * null stay null.
        */
       fun transform(commissionInfoDTO: CommissionInfoDTO): Commission {
           return Commission(
               centsAmount = commissionInfoDTO.centsAmount.toLongOrNull(),
               hostCoin = commissionInfoDTO.hostCoin,
               commissionCentsNoFees = commissionInfoDTO.commissionCentsNoFees?.toLongOrNull(),
               feesCents = commissionInfoDTO.feesCents?.toLongOrNull(),
           )
       }

       /**
        * Only favoriteUrl is read from the DTO, and the notification hash id and command name pass
        * through unchanged.
        */
       fun transform(internalTransferDTO: InternalTransferDTO,
                     notificationHashId: String?,
                     commandName : String): Favorite {
           return Favorite(
               URL = internalTransferDTO.favoriteUrl,
               notificationHashId = notificationHashId,
               commandName = commandName
           )
       }

       /**
        * Only the value of Transferible.TYPE_ACCOUNT maps to ACCOUNT. Any other value,
        * including null, becomes CARD.
        */
       fun transform(srcAccountTemp: Transferible): Transferable {
           // Every field except type is copied as-is, with the core model's Spanish-named
           // properties moved onto the English domain names.
           return Transferable(
				alias = srcAccountTemp.alias,
				iban = srcAccountTemp.iban,
				hostCoin = srcAccountTemp.moneda_host,
				number = srcAccountTemp.numero,
				balance = srcAccountTemp.saldo,
				notificationHashId = srcAccountTemp.notif_hash_id,
				type = if (srcAccountTemp.transferibleType == Transferible.TYPE_ACCOUNT) TransferableType.ACCOUNT else TransferableType.CARD,
				typeDescription = srcAccountTemp.tipo,
				isMultiPocket = srcAccountTemp.isMultiPocket
		   )
       }
   }
}
