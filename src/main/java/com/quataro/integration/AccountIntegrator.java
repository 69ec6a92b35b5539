package com.quataro.integration;

public class AccountIntegrator {

    /**
     * Read as a field by Kotlin callers and through getAccountsProvider by the others.
     */
    public static AccountsProvider accountsProvider;

    /**
     * Returns null until setAccountsProvider is called; the latest call wins.
     */
    public static AccountsProvider getAccountsProvider() {
        return accountsProvider;
    }

    public static void setAccountsProvider(AccountsProvider provider) {
        accountsProvider = provider;
    }
}
