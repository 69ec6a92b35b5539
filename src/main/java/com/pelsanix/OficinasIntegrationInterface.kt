package com.pelsanix

interface OficinasIntegrationInterface {
    /** URL of the offices database (an SQLite file). */
    val oficinasUrl: String
}
