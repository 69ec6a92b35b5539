package com.braroto.talratia_library;

public final class R {

	public static final class string {
		public static final int app_name = 2131820706;

		public static final int messages_ErrorCrypto = 2131824215;

		public static final int messages_ErrorServer = 2131824216;

		public static final int messages_ExceptionText = 2131824123;

		public static final int messages_ExceptionTitle = 2131824124;
	}
}
