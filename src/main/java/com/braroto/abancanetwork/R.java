package com.braroto.abancanetwork;

public final class R {
    public static final class string {
        public static final int messages_ErrorCrypto;
        public static final int messages_ErrorServer;
        public static final int messages_ExceptionText;
        public static final int messages_ExceptionTitle;

        static {
            messages_ErrorCrypto=2131824215;
            messages_ErrorServer=2131824216;
            messages_ExceptionText=2131824123;
            messages_ExceptionTitle=2131824124;
        }
    }
}
