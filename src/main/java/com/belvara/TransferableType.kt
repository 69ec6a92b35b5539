package com.belvara

/**
 * This class defines the types of transferible objects existing on the intervening parties of the transfer
 * process.
 */
enum class TransferableType {
    /**
     * Card and account transfers use separate commission and execution calls in DataSource.
     */
    CARD,
    ACCOUNT
}
